/*
 * A bottom-sheet dialog that lets the user pick one item of a list on a WheelView, labelling each
 * item by its toString. When a scroll finishes, the wheel's position goes into mIndex.
 * getSelectedText uses mIndex to return the original object, and setIndex moves the index and the
 * wheel together. A callback on the sheet's BottomSheetBehavior turns any drag back into the
 * expanded state, so the sheet cannot be dragged down; the close icon dismisses it.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.OnWheelScrollListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.torvodex.yizhida.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class SelectStringBottomSheetDialog<T> extends BottomSheetDialog implements OnWheelScrollListener, View.OnClickListener {

    private WheelView wheelView;
    private ImageView imgClose;

    /**
     * Holds the caller's list itself. The wheel labels are copied from it once in the constructor,
     * so later changes to the list alter what getSelectedText returns but not what the wheel
     * shows.
     */
    ArrayList<T> mStringArray;

    private OnWheelScrollListener onWheelScrollListener;

    /**
     * Starts at 0, matching the wheel's first item.
     */
    private int mIndex = 0;

    public SelectStringBottomSheetDialog(Context context, ArrayList<T> stringArray) {
        super(context);
        View layout = LinearLayout.inflate(context, R.layout.dialog_string_wheelview, null);
        wheelView = layout.findViewById(R.id.wheelView);

        imgClose = layout.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        setContentView(layout);

        // This lookup and the layout.getParent() call below rely on setContentView having already
        // placed the layout inside the bottom-sheet container.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        mStringArray = stringArray;
        String[] texts = new String[mStringArray.size()];
        for (int i = 0; i < mStringArray.size(); i++) {
            texts[i] = mStringArray.get(i).toString();
        }

        initWheelView(0, context, wheelView, texts);
        setmBottomSheetCallback((View) layout.getParent());
    }

    private void initWheelView(int index, Context context, WheelView wheelView, String[] values) {
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(context, values));
        wheelView.addScrollingListener(this);
    }

    public T getSelectedText() {
        // An empty list makes this throw IndexOutOfBoundsException, since mIndex is at least 0.
        return mStringArray.get(mIndex);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }

    public void setOnWheelChangedListener(OnWheelScrollListener listener){
        onWheelScrollListener = listener;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The index is stored before the event is passed on, so the external listener can already
        // read the new choice through getSelectedText.
        mIndex = wheel.getCurrentItem();
        if (onWheelScrollListener != null){
            onWheelScrollListener.onScrollingFinished(wheel);
        }
    }

    public void setIndex(int index) {
        mIndex = index;
        wheelView.setCurrentItem(index);
    }

    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public void setmBottomSheetCallback(View bottomSheet) {
        // The behavior is looked up once and reused; a second call only registers the callback
        // again.
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        }
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }
}
