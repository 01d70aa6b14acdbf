/*
 * Shows a bottom-sheet picker with one or two scrolling string wheels and reports the chosen
 * positions to a listener. The constructor fills the wheels from the given arrays. A finished
 * scroll updates the stored left or right index and passes both to onItemChange, and the confirm
 * button passes them to onItemConfirm and closes the sheet. The setters move a wheel to a matching
 * string or replace the right column. The getters read the strings at the stored indices, so they
 * reflect the last finished scroll or setter call.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.OnWheelScrollListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.torvodex.yizhida.view.wheel.adapter.ArrayWheelAdapter;

/**
 * 两个滚轮模式
 **/
public class SelectTwoColumnBottomSheetDialog extends BottomSheetDialog implements OnWheelScrollListener, View.OnClickListener {
    private WheelView leftWheelView;
    private WheelView rightWheelView;
    private TextView tvCancel;
    private TextView tvConfirm;

    private String[] leftColumnArray = null;
    private String[] rightColumnArray = null;
    /**
     * Optional; every call on it is guarded by a null check, so the dialog works without a
     * listener.
     */
    private ItemChangeListener mItemChangeListener;
    /**
     * Zero-based positions into the two arrays, written by finished scrolls and by the setters
     * below.
     */
    private int mLeftColumnIndex = 0;
    private int mRightColumnIndex = 0;

    public interface ItemChangeListener {
        void onItemChange(int leftIndex, int rightIndex);

        void onItemConfirm(int leftIndex, int rightIndex);
    }

    public SelectTwoColumnBottomSheetDialog(Context context, String[] leftItemArray, String[] rightItemArray) {
        super(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_select_two_column, null);

        leftWheelView = view.findViewById(R.id.leftWheelView);
        rightWheelView = view.findViewById(R.id.rightWheelView);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        setContentView(view);
        // Looked up after setContentView, when the sheet's container exists; making it transparent
        // leaves only the inflated layout's own background visible.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        leftColumnArray = leftItemArray;
        rightColumnArray = rightItemArray;
        leftWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, leftColumnArray));
        leftWheelView.addScrollingListener(this);
        // A null right array hides the right wheel, and its stored index stays at 0.
        if (rightItemArray != null) {
            rightWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, rightColumnArray));
            rightWheelView.addScrollingListener(this);
        } else {
            rightWheelView.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the right column, for example with entries that depend on the left choice, and
     * resets both the wheel and the stored index to the first entry so the index cannot point past
     * a shorter array.
     */
    public void setRightArray(String[] rightItemArray){
        rightColumnArray = rightItemArray;
        rightWheelView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), rightItemArray));
        rightWheelView.setCurrentItem(0);
        mRightColumnIndex = 0;
    }

    public String getSelectedHour() {
        return leftColumnArray[mLeftColumnIndex];
    }

    public void setLeftItem(String item) {
        if (item == null) {
            leftWheelView.setCurrentItem(0);
            return;
        }
        // Linear search by equals, so array entries must be non-null; if no entry matches, neither
        // the stored index nor the wheel changes.
        for (int i = 0; i < leftColumnArray.length; i++) {
            if (leftColumnArray[i].equals(item)) {
                mLeftColumnIndex = i;
                leftWheelView.setCurrentItem(mLeftColumnIndex);
                break;
            }
        }
    }

    public String getSelectedRightItem(){
        // Needs a right array to have been supplied, either in the constructor or through
        // setRightArray.
        return rightColumnArray[mRightColumnIndex];
    }

    public void setRightItem(String item){
        if (item == null) {
            rightWheelView.setCurrentItem(0);
            return;
        }
        for (int i = 0; i < rightColumnArray.length; i++) {
            if (rightColumnArray[i].equals(item)) {
                mRightColumnIndex = i;
                rightWheelView.setCurrentItem(mRightColumnIndex);
                break;
            }
        }
    }


    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        int selectedIndex = wheel.getCurrentItem();
        // One listener serves both wheels, so the wheel's layout id decides which stored index to
        // update.
        if (wheel.getId() == R.id.leftWheelView) {
            mLeftColumnIndex = selectedIndex;
        } else if (wheel.getId() == R.id.rightWheelView) {
            mRightColumnIndex = selectedIndex;
        }
        if (mItemChangeListener != null) {
            mItemChangeListener.onItemChange(mLeftColumnIndex, mRightColumnIndex);
        }
        // Any finished scroll on either wheel enables the confirm button.
        tvConfirm.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            dismiss();

        } else if (id == R.id.tvConfirm) {
            if (mItemChangeListener != null) {
                mItemChangeListener.onItemConfirm(mLeftColumnIndex, mRightColumnIndex);
            }
            dismiss();
        }
    }


    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        mItemChangeListener = itemChangeListener;
    }

    /**
     * Sets the starting indices that onItemConfirm reports until a scroll or setter overwrites
     * them; the wheels themselves are not scrolled here.
     */
    public void setItemChangeListener(ItemChangeListener itemChangeListener, int leftIndex, int rightIndex) {
        mLeftColumnIndex = leftIndex;
        mRightColumnIndex = rightIndex;
        mItemChangeListener = itemChangeListener;
    }
}
