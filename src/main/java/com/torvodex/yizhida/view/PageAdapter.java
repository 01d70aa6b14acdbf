/*
 * Pages a list of fragments and can remove every fragment this adapter has attached to a given
 * container. The list is held by reference, so getCount and getItem reflect later changes to it.
 */
package com.torvodex.yizhida.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    private FragmentTransaction mCurTransaction;
    private FragmentManager mFragmentManger;

    public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT.
        this(fm, fragments, 0);
    }

    public PageAdapter(FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        mFragments = fragments;
        mFragmentManger = fm;
    }

    @Override
    public int getCount() {
        // Both branches yield the list size, so an empty list gives 0 pages.
        return mFragments.size() == 0 ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void clear(ViewGroup container) {
        // Reuses a pending transaction if there is one, otherwise opens a new one.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManger.beginTransaction();
        }
        for (int i = 0; i < mFragments.size(); i++) {
            long itemId = getItemId(i);
            // 按照FragmentPagerAdapter的结构，容器id相同，itemid即position
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManger.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // Runs the removals synchronously and without throwing if the manager's state has already
        // been saved.
        mCurTransaction.commitNowAllowingStateLoss();
        // a committed transaction cannot be reused
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        // Matches the tag format FragmentPagerAdapter gives the fragments it attaches, so
        // findFragmentByTag can find them.
        return "android:switcher:" + viewId + ":" + id;
    }
}
