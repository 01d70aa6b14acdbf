/*
 * Shows a bottom sheet with one wheel listing the given items, each labelled by its toString().
 * The wheel's scroll-finished events record the settled index in mIndex and are passed on to an
 * optional outside listener. Cancel dismisses the sheet, and confirm hands the dialog and mIndex
 * to OnConfirmListener without dismissing. A BottomSheetBehavior callback puts the sheet back to
 * expanded whenever a drag starts.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.OnWheelScrollListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.torvodex.yizhida.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class SelectTextBottomSheetDialog<T> extends BottomSheetDialog implements OnWheelScrollListener, View.OnClickListener {
    private WheelView wheelView;
    private TextView imgClose;
    private TextView tvTitle;

    public OnConfirmListener onConfirmListener;
    private OnWheelScrollListener onWheelScrollListener;


    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * The caller's list is kept by reference. The wheel labels are built from it once in the
     * constructor, while getSelectedText reads the list each time it is called.
     */
    ArrayList<T> mStringArray;

    /**
     * Starts at 0 and changes only through onScrollingFinished or setIndex, so it can trail the
     * wheel while a scroll is still running.
     */
    private int mIndex = 0;

    public SelectTextBottomSheetDialog(Context context, ArrayList<T> data, String title) {
        super(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_text_wheelview, null);
        wheelView = view.findViewById(R.id.wheelView);
        tvTitle = view.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        imgClose = view.findViewById(R.id.tvCancel);
        imgClose.setOnClickListener(this);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);
        setContentView(view);
        // The material bottom sheet container gets a transparent background, so only what the
        // inflated layout draws is visible around the content.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        this.mStringArray = data;
        // Each label comes from toString(), so a null element throws NullPointerException here.
        // Label i matches list element i, which is what lets a wheel index be used directly as a
        // list index.
        String[] arrayValues = new String[mStringArray.size()];
        for (int i = 0; i < mStringArray.size(); i++) {
            arrayValues[i] = mStringArray.get(i).toString();
        }
        initWheelView(0, context, wheelView, arrayValues);
        // After setContentView, the inflated layout's parent is the bottom sheet container, which
        // carries the BottomSheetBehavior that BottomSheetBehavior.from needs.
        setmBottomSheetCallback((View) view.getParent());
    }

    public SelectTextBottomSheetDialog(Context context, ArrayList<T> data) {
        this(context, data, "");
    }

    private void initWheelView(int position, Context context, WheelView wheelView, String[] values) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, values);
        wheelView.setViewAdapter(adapter);
        wheelView.addScrollingListener(this);
    }

    public void setTopTitle(String msg) {
        tvTitle.setText(msg);
    }

    /**
     * Reads the list at mIndex. An empty list makes even the default index 0 throw
     * IndexOutOfBoundsException.
     */
    public T getSelectedText() {
        return mStringArray.get(mIndex);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                if (onConfirmListener != null) {
                    getSelectedText();
                    // The index sent is the last settled one, not a wheel position taken at click
                    // time. The dialog stays open, so dismissing is up to the listener.
                    onConfirmListener.onConfirm(this, mIndex);
                }
                break;
        }
    }

    public void setOnWheelChangedListener(OnWheelScrollListener onWheelScrollListener) {
        this.onWheelScrollListener = onWheelScrollListener;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Recording the index only when scrolling stops means a confirm during a fling reports the
        // previous item. The outside listener is told after mIndex is updated, so it can call
        // getSelectedText.
        mIndex = wheel.getCurrentItem();
        if (onWheelScrollListener != null) {
            onWheelScrollListener.onScrollingFinished(wheel);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(SelectTextBottomSheetDialog dialog, int index);
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Every drag is answered by setting the state to expanded, so the user cannot pull the
            // sheet down into a collapsed or hidden state.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }


        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The behavior is looked up once and then reused. setBottomSheetCallback replaces any callback
     * set before, so calling this again does not stack callbacks.
     */
    public void setmBottomSheetCallback(View view) {
        //获取到behavior
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(view);
        }
         //设置回调
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    /**
     * Both the cached index and the wheel are set, so getSelectedText and confirm reflect
     * selectedIndex straight away. The value must be a valid list index.
     */
    public void setIndex(int selectedIndex){
        mIndex = selectedIndex;
        wheelView.setCurrentItem(selectedIndex);
    }
}
