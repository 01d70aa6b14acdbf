/*
 * Builder for MoreItemBean: aMoreItemBean starts an empty builder, each with* call stores one
 * value and returns the builder for chaining, and build copies all five values into a new
 * MoreItemBean through its setters. Any value never set is passed on as null. The builder keeps
 * its values afterwards, so calling build again makes another bean with the same contents.
 */
package com.torvodex.yizhida.adapter.bean;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class MoreItemBeanBuilder {
    private Integer imgId;
    private String name;
    private Class<? extends Fragment> fragment;
    private Class<? extends Activity> activity;
    private Intent intent;

    /**
     * Private, so instances come only from aMoreItemBean.
     */
    private MoreItemBeanBuilder() {
    }

    public static MoreItemBeanBuilder aMoreItemBean() {
        return new MoreItemBeanBuilder();
    }

    public MoreItemBeanBuilder withImgId(Integer imgId) {
        this.imgId = imgId;
        return this;
    }

    public MoreItemBeanBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public MoreItemBeanBuilder withFragment(Class<? extends Fragment> fragment) {
        this.fragment = fragment;
        return this;
    }

    public MoreItemBeanBuilder withActivity(Class<? extends Activity> activity) {
        this.activity = activity;
        return this;
    }

    public MoreItemBeanBuilder withIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public MoreItemBean build() {
        MoreItemBean moreItemBean = new MoreItemBean();
        moreItemBean.setImgId(imgId);
        moreItemBean.setName(name);
        moreItemBean.setFragment(fragment);
        moreItemBean.setActivity(activity);
        moreItemBean.setIntent(intent);
        return moreItemBean;
    }
}
