/*
 * Decides whether the soft keyboard is showing. On each global layout of a window's decor view, it
 * compares the root height with the visible display frame. Register with an Activity or a
 * Fragment, which must already be attached for requireActivity, and unregister when done, since
 * the observer keeps a reference to this object. The listener is called only when the worked-out
 * state changes, never on each layout.
 */
package com.torvodex.yizhida.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

/**
 * 监听软键盘的弹出和收起：窗口可见区域比根视图矮出一定比例时认为键盘弹出。
 */
public class KeyboardStatusDetector implements ViewTreeObserver.OnGlobalLayoutListener {

    /** 可见区域被遮住超过根视图高度的这一比例时认为键盘弹出 */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    /**
     * Called with true when the keyboard is judged shown, and false when judged hidden.
     */
    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }

    private View mRootView;
    private KeyboardVisibilityListener mVisibilityListener;
    /**
     * The last reported state; it starts false, so layouts with the keyboard hidden report
     * nothing.
     */
    private boolean mKeyboardVisible;

    public void registerActivity(Activity activity) {
        registerView(activity.getWindow().getDecorView());
    }

    public void registerFragment(Fragment fragment) {
        registerView(fragment.requireActivity().getWindow().getDecorView());
    }

    private void registerView(View rootView) {
        // Any earlier registration is removed first, so one detector never listens on two windows.
        unRegister();
        mRootView = rootView;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The argument is ignored; this removes whatever view is currently registered.
     */
    public void unRegisterView(Activity activity) {
        unRegister();
    }

    public void unRegisterView(Fragment fragment) {
        unRegister();
    }

    private void unRegister() {
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mRootView = null;
        }
    }

    public void setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (mRootView == null) {
            return;
        }
        Rect visible = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mRootView.getRootView().getHeight();
        // Example: a root of 2000 px with a 1200 px visible frame hides 800 px, which is more than
        // 2000 × 0.15 = 300, so the keyboard counts as shown. The rootHeight > 0 test avoids a
        // false result before the first measure.
        boolean keyboardVisible = rootHeight > 0 && rootHeight - visible.height() > rootHeight * KEYBOARD_MIN_RATIO;
        if (keyboardVisible != mKeyboardVisible) {
            mKeyboardVisible = keyboardVisible;
            if (mVisibilityListener != null) {
                mVisibilityListener.onVisibilityChanged(keyboardVisible);
            }
        }
    }
}
