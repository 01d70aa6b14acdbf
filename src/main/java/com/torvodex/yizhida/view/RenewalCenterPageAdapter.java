/*
 * Serves a fixed list of fragments to a ViewPager, with titles[i] naming fragments.get(i).
 * getCount follows the list while getPageTitle indexes the array directly, so the array needs at
 * least as many titles as there are fragments.
 */
package com.torvodex.yizhida.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the renewal centre, one fragment per tab title.
 */
public class RenewalCenterPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public RenewalCenterPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Only the page on screen is moved to RESUMED; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
