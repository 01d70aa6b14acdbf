package com.torvodex.yizhida.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvodex.yizhida.R;

/**
 * The bar at the top of a TitleBarActivity: a title in the middle, a left slot (1) and a right
 * slot (2) that screens fill through inflateView. A click on a slot's view goes to the
 * OnTitleBarClickListener.
 */
public class TitleBar extends FrameLayout {

    private static final int LEFT = 1;

    public interface OnTitleBarClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    private final FrameLayout mLeft;
    private final FrameLayout mRight;
    private final TextView mTitleView;
    private OnTitleBarClickListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(dp(64), 0, dp(64), 0);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER));

        mLeft = new FrameLayout(context);
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mRight = new FrameLayout(context);
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
        setMinimumHeight(height);
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        mListener = listener;
    }

    /**
     * Puts a new view of the given class into slot 1 (left) or 2 (right) and returns it.
     */
    public <T extends View> T inflateView(int position, Class<T> viewClass) {
        if (viewClass == RelativeLayout.class) {
            return viewClass.cast(inflateView(position, R.layout.title_bar_relativelayout));
        }
        T view;
        try {
            view = viewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + viewClass.getName(), e);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setGravity(Gravity.CENTER);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        view.setPadding(dp(14), 0, dp(14), 0);
        putInSlot(position, view);
        return view;
    }

    /**
     * Inflates the layout into slot 1 (left) or 2 (right) and returns its root.
     */
    public View inflateView(int position, int layoutId) {
        FrameLayout slot = slot(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutId, slot, false);
        putInSlot(position, view);
        return view;
    }

    private void putInSlot(int position, View view) {
        FrameLayout slot = slot(position);
        slot.removeAllViews();
        slot.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // An id, so that the slot's view can be found (and tapped) like the views of a layout.
        if (view.getId() == View.NO_ID) {
            view.setId(position == LEFT ? R.id.title_bar_left : R.id.title_bar_right);
        }
        // Screens may set their own listener on the view instead.
        view.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            if (position == LEFT) {
                mListener.onLeftClick(v);
            } else {
                mListener.onRightClick(v);
            }
        });
    }

    private FrameLayout slot(int position) {
        return position == LEFT ? mLeft : mRight;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * Takes a colour resource (R.color.*), as the screens pass; a plain colour value is used as is.
     */
    @Override
    public void setBackgroundColor(int color) {
        try {
            super.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        } catch (Resources.NotFoundException e) {
            super.setBackgroundColor(color);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
