package com.torvodex.yizhida.adapter.bean;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * An entry of the workbench and "more" grids: icon, name, what it opens (a fragment hosted by
 * OneFragmentActivity, an activity or an intent) and the count on its badge. It travels to
 * OneFragmentActivity as a Serializable, so the intent is not part of its serialized form.
 */
public class MoreItemBean implements Serializable {

    private Integer imgId;
    private String name;
    private Class<? extends Fragment> fragment;
    private Class<? extends Activity> activity;
    private transient Intent intent;
    private String[] permissions;
    public int count;

    public Integer getImgId() {
        return imgId;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public void setFragment(Class<? extends Fragment> fragment) {
        this.fragment = fragment;
    }

    public Class<? extends Activity> getActivity() {
        return activity;
    }

    public void setActivity(Class<? extends Activity> activity) {
        this.activity = activity;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * The runtime permissions to ask for before the intent starts; null when none are needed.
     */
    public String[] getPermissions() {
        return permissions;
    }
}
