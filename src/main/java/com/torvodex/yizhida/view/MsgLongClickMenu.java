/*
 * Shows a pop-up menu next to a long-pressed message, or at a tapped point, over the activity's
 * content view. The constructor inflates the layout and caches the screen size and a 10dp offset.
 * show(Rect, boolean) and the private show() then work out a horizontal position that keeps the
 * menu inside fixed side margins. They also pick an up- or down-pointing arrow whose start margin
 * lines it up with the target's centre. The public show(View) and show(Point) only store their
 * target in fields before calling show(), which prefers a stored view over a stored point.
 */
package com.torvodex.yizhida.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.utils.PxUtil;

public class MsgLongClickMenu extends PopupWindow {

    private static final String TAG = "MsgLongClickMenu";
    private static final int ANCHORED_GRAVITY = Gravity.START | Gravity.TOP;

    private View mMenuV;
    private ImageView mIvIconUp;
    private ImageView mIvIconDown;
    private TextView tvContent;
    private Activity mActivity;
    private String mContent;
    /**
     * Content view of the activity, passed to every showAtLocation call as the view whose window
     * the popup attaches to.
     */
    private View mParentView;


    /**
     * Set by show(View) and never cleared, so once set it takes precedence over any later click
     * point in show().
     */
    private View mClickView;
    private int mClickX;
    private int mClickY;


    /**
     * Gap in pixels between a tapped point and the menu edge, used only by the point branch of
     * show().
     */
    private int mVerticalOffset;
    private Point mScreenPoint;

    private boolean mIsSend;

    public MsgLongClickMenu(Activity activity, String content) {

        mActivity = activity;
        mContent = content;
        mParentView = mActivity.findViewById(android.R.id.content);
        // initView must run first because it is what finds tvContent.
        initView();
        setText(mContent);
    }
    private void initView() {

        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);


        mMenuV = LayoutInflater.from(mActivity).inflate(R.layout.layout_msg_long_click_menu, null);
        mIvIconUp = mMenuV.findViewById(R.id.iv_icon_up);
        mIvIconDown = mMenuV.findViewById(R.id.iv_icon_down);
        tvContent = mMenuV.findViewById(R.id.tvContent);

        mMenuV.setFocusable(true);
        mMenuV.setFocusableInTouchMode(true);
        // Returning false leaves key events, back included, unconsumed so they keep their default
        // handling.
        mMenuV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                return false;
            }
        });
        setContentView(mMenuV);

        // Screen size is read once here and never re-read by this instance.
        mScreenPoint = getScreenMetrics(mActivity);
        mVerticalOffset = dip2px(mActivity, 10);
    }

    private Point getScreenMetrics(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return new Point(width, height);
    }

    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    private void refreshMenu() {

        // UNSPECIFIED specs let the content report its natural size, which the point branch of
        // show() needs before the popup has been laid out.
        int w = View.MeasureSpec.makeMeasureSpec(0,   View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,   View.MeasureSpec.UNSPECIFIED);
        mMenuV.measure(w, h);
    }

    public void show(View view) {

        mClickView = view;
        show();
    }

    public void show(Point clickPoint) {

        mClickX = clickPoint.x;
        mClickY = clickPoint.y;
        show();
    }

    public void setText(String content) {

        tvContent.setText(content);
    }

    public void show(Rect rect, boolean isSend) {

        View contentView = getContentView();
        Context context = contentView.getContext();

        // A second call while the menu is visible does nothing, so the position is not recomputed.
        if (isShowing()) {
            return;
        }

        if (Build.VERSION.SDK_INT < 21) {


            // Colour 0 is fully transparent; below API 21 this replaces the null background set in
            // initView.
            setBackgroundDrawable(new ColorDrawable(0));
        }



        int viewRight = 0;
        int viewTop = 0;
        int viewG = 0;

        // With the three locals at zero this clamps the rect to (0, 0, screen width, screen
        // height). The caller's Rect is changed in place, and if it lies wholly off-screen
        // intersect leaves it unchanged.
        rect.intersect(viewRight, viewTop, viewG + mScreenPoint.x, viewG + mScreenPoint.y);
        int top =  rect.top;

        int statusHeight = PxUtil.dip2px(context, 48);
        int bottomHeight = PxUtil.dip2px(context, 20);

        int itemWidth = PxUtil.dip2px(context, 50);
        int paddingW = PxUtil.dip2px(context, 6);

        int itemCount = 6;
        int maxCount = 5;
        // min(5, 6) is 5, so the width is five items plus padding; e.g. itemWidth 100 and paddingW
        // 12 give 512px.
        int popWidth = itemWidth * Math.min(maxCount, itemCount) + paddingW;


        int centerX = rect.centerX();
        int leftMargin = PxUtil.dip2px(context, 14);
        int iconWidth = PxUtil.dip2px(context, 16);
        int left = 0;
        // Sent messages are right-aligned against the right margin when centring would overflow
        // it, then held at least leftMargin from the left. E.g. screen 1080, popWidth 512,
        // leftMargin 28, centerX 900: 900 + 256 > 1052, so left = 1080 - 28 - 512 = 540.
        if (isSend) {
            if (centerX + popWidth/2 > mScreenPoint.x - leftMargin) {
                left = mScreenPoint.x - leftMargin - popWidth;
            } else {
                left = centerX - popWidth / 2;
            }

            if (left < leftMargin) {
                left = leftMargin;
            }
        }
        else {
            // Other messages are centred, clamped to the left margin, then to the right margin.
            // The right clamp runs last, so it wins when the screen is narrower than popWidth plus
            // both margins.
            left = centerX - popWidth / 2;
            if (left < leftMargin) {
                left = leftMargin;
            }

            if (left + popWidth + leftMargin > mScreenPoint.x) {
                left = mScreenPoint.x - leftMargin - popWidth;
            }
        }


        if (top > (viewRight + statusHeight + bottomHeight)) {//当上面有空间时，显示在上面
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvIconDown.getLayoutParams();
            // Puts the arrow's centre over the target's centre; with the numbers above and
            // iconWidth 32, the margin is 900 - 540 - 16 = 344.
            params.setMarginStart(centerX - left - iconWidth / 2);
            mIvIconDown.setLayoutParams(params);
            mIvIconDown.setVisibility(View.VISIBLE);
            mIvIconUp.setVisibility(View.GONE);

            showAtLocation(mParentView, ANCHORED_GRAVITY, left, top - viewTop);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvIconUp.getLayoutParams();
            params.setMarginStart(centerX - left - iconWidth / 2);
            mIvIconUp.setLayoutParams(params);
            mIvIconDown.setVisibility(View.GONE);
            mIvIconUp.setVisibility(View.VISIBLE);
            int btnHeight = PxUtil.dip2px(context, 60);
            // The menu goes at the target's bottom when at least 60dp of screen remains under it,
            // otherwise at its vertical middle.
            int y = 0;
            if (rect.bottom + viewRight + btnHeight <= mScreenPoint.y) {
                y = rect.bottom;
            }
            else {
                y = rect.top + (rect.bottom - rect.top) / 2 ;
            }
            showAtLocation(mParentView, ANCHORED_GRAVITY, left, y);
        }
    }

    private void show() {

        if (isShowing()) {
            return;
        }

        if (Build.VERSION.SDK_INT < 21) {


            setBackgroundDrawable(new ColorDrawable(0));
        }


        // Uses the view's on-screen visible rect, which, unlike in show(Rect, boolean), is not
        // clamped to the screen. Here the left-margin clamp applies only to non-sent messages.
        if (mClickView != null) {
            Rect rect = new Rect();
            mClickView.getGlobalVisibleRect(rect);
            int top =  rect.top;

            int statusHeight = PxUtil.dip2px(mClickView.getContext(), 48);
            int bottomHeight = PxUtil.dip2px(mClickView.getContext(), 20);




        int itemWidth = PxUtil.dip2px(mClickView.getContext(), 50);
        int paddingW = PxUtil.dip2px(mClickView.getContext(), 6);

        int itemCount = 6;
        int maxCount = 5;
        int popWidth = itemWidth * Math.min(maxCount, itemCount) + paddingW;


        int centerX = rect.centerX();
        int leftMargin = PxUtil.dip2px(mClickView.getContext(), 14);
        int iconWidth = PxUtil.dip2px(mClickView.getContext(), 16);
        int left = 0;
        if (mIsSend) {
            if (centerX + popWidth/2 > mScreenPoint.x - leftMargin) {
                left = mScreenPoint.x - leftMargin - popWidth;
            } else {
                left = centerX - popWidth / 2;
            }
        }
        else {
            left = centerX - popWidth / 2;
            if (left < leftMargin) {
                left = leftMargin;
            }
        }


        // Here the down-arrow variant is chosen when the view's top is more than 68dp below the
        // screen top, the same test as show(Rect, boolean).
        if (top > (statusHeight + bottomHeight)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvIconDown.getLayoutParams();
            params.setMarginStart(centerX - left - iconWidth / 2);
            mIvIconDown.setLayoutParams(params);
            mIvIconDown.setVisibility(View.VISIBLE);
            mIvIconUp.setVisibility(View.GONE);
            showAtLocation(mParentView, ANCHORED_GRAVITY, left, top);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvIconUp.getLayoutParams();
            params.setMarginStart(centerX - left - iconWidth / 2);
            mIvIconUp.setLayoutParams(params);
            mIvIconDown.setVisibility(View.GONE);
            mIvIconUp.setVisibility(View.VISIBLE);
            int btnHeight = PxUtil.dip2px(mClickView.getContext(), 60);
            int y = 0;
            if (rect.bottom + btnHeight <= mScreenPoint.y) {
                y = rect.bottom;
            }
            else {
                y = rect.top + (rect.bottom - rect.top) / 2 ;
            }
            showAtLocation(mParentView, ANCHORED_GRAVITY, left, y);
        }
        }
        else {//空白处打开时
            // Measures first so getMeasuredWidth and getMeasuredHeight hold valid values for the
            // maths below.
            refreshMenu();

            // A tap in the left half opens the menu rightward from the tap; one in the right half
            // ends it at the tap. The menu drops below the tap if it fits, else it sits above,
            // with mVerticalOffset between. E.g. screen 1080x1920, tap (800, 1800), menu 400x300,
            // offset 20: x = 400, and since 2100 >= 1920, y = 1800 - 300 - 20 = 1480.
            if (mClickX <= mScreenPoint.x / 2) {
                if (mClickY + mMenuV.getMeasuredHeight() < mScreenPoint.y) {
                    showAtLocation(mParentView, ANCHORED_GRAVITY,mClickX, mClickY + mVerticalOffset);
                } else {
                    showAtLocation(mParentView, ANCHORED_GRAVITY,mClickX, mClickY - mMenuV.getMeasuredHeight() - mVerticalOffset);
                }

            } else {
                if (mClickY + mMenuV.getMeasuredHeight() < mScreenPoint.y) {
                    showAtLocation(mParentView, ANCHORED_GRAVITY,mClickX - mMenuV.getMeasuredWidth(), mClickY + mVerticalOffset);
                } else {
                    showAtLocation(mParentView, ANCHORED_GRAVITY,mClickX - mMenuV.getMeasuredWidth(), mClickY - mMenuV.getMeasuredHeight() - mVerticalOffset);
                }

            }
        }


    }
}
