/*
 * Extends RadioGroup so radio buttons nested inside child layouts, not just direct children, act
 * as one exclusive set. When a ViewGroup child is added, its buttons are collected depth-first and
 * given ids if missing. Each gets a listener that routes a check through check(int), whose
 * re-entry guard stops the resulting state changes from looping. Removing the child strips those
 * listeners. Only buttons already inside the child when it is added are hooked.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

public class MultiRowsRadioGroup extends RadioGroup {


    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiRowsRadioGroup(Context context) {
        super(context);
        init();
    }

    private void init() {
        // 使用HierarchyChangeListener监听来钩住所有RadioGroup中的RadioButton
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Direct RadioButton children are not ViewGroups, so they are skipped here.
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    for (RadioButton radioButton : getRadioButtonFromGroup((ViewGroup) child)) {
                        int id = radioButton.getId();
                        if (id == View.NO_ID) {
                            // 这里确保RadioButton都有id
                            id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                                    ? View.generateViewId() : radioButton.hashCode();
                            radioButton.setId(id);
                        }
                        // A button already checked in the layout becomes the group's checked id.
                        if (radioButton.isChecked()) {
                            check(id);
                        }
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    // The listener is detached while check runs, so this button's
                                    // own state change during the call is not handled again; it is
                                    // reattached afterwards.
                                    radioButton.setOnCheckedChangeListener(null);
                                    check(buttonView.getId());
                                    radioButton.setOnCheckedChangeListener(this);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    for (RadioButton radioButton : getRadioButtonFromGroup((ViewGroup) child)) {
                        radioButton.setOnCheckedChangeListener(null);
                    }
                }
            }
        });
    }

    private boolean checking = false;

    @Override
    public void check(int id) {
        // Changing a button's state inside super.check can call back into check; such nested calls
        // return at once.
        if (checking) {
            return;
        }
        checking = true;
        super.check(id);
        checking = false;
    }

    /**
     * 递归获取嵌套在viewgroup中的radiobutton
     */
    private ArrayList<RadioButton> getRadioButtonFromGroup(ViewGroup viewgroup) {
        // A null group yields an empty list instead of an exception.
        if (viewgroup == null) {
            return new ArrayList<RadioButton>();
        }
        ArrayList<RadioButton> array = new ArrayList<RadioButton>();
        getRadioButtonFromGroup(viewgroup, array);
        return array;
    }

    private void getRadioButtonFromGroup(ViewGroup vg, ArrayList<RadioButton> array) {
        // Depth-first in child order, so buttons come back in layout order.
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof RadioButton) {
                array.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                getRadioButtonFromGroup((ViewGroup)child, array);
            }
        }
    }
}
