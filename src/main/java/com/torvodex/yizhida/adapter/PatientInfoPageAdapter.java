/*
 * Shows a fixed list of prepared views as ViewPager pages. Each page object is the view itself. A
 * view is added to the pager's container when its page is created and removed when the page is
 * destroyed, while the list keeps every view so it can be reused.
 */
package com.torvodex.yizhida.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of the patient detail screen, one prepared view each.
 */
public class PatientInfoPageAdapter extends PagerAdapter {

    private final List<View> mViews;

    public PatientInfoPageAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // Adding a view that still has a parent would throw, so a view that is already attached is
        // returned as it is.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
