// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup that inflates its layout
// (getImplLayoutId) into a full-screen dialog window, calls onCreate once the views exist, and closes
// on an outside tap or back as its options say.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    /** Holds the popup's own layout; the rest of the window is the (shaded) outside. */
    protected final FrameLayout box;
    protected View atView;
    private boolean dismissOnTouchOutside = true, dismissOnBackPressed = true, destroyOnDismiss, shadowBg = true;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        box = new FrameLayout(context);
        box.setClickable(true);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * This stub calls only onCreate as a hook, while XPopup also calls onShow and onDismiss on its
     * popups.
     */
    protected void onCreate() {
    }

    /** The options an XPopup.Builder collected. */
    public void setOptions(boolean dismissOnTouchOutside, boolean dismissOnBackPressed, boolean destroyOnDismiss,
                           boolean shadowBg, View atView) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.destroyOnDismiss = destroyOnDismiss;
        this.shadowBg = shadowBg;
        this.atView = atView;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOnDismissListener(d -> onDismissed());
        }
        dialog.setCancelable(dismissOnBackPressed);
        if (!created) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, true);
            created = true;
            onCreate();
        }
        setBackgroundColor(shadowBg ? 0x66000000 : 0);
        // The popup appears at once with no animation in this stub, unlike XPopup, which animates
        // a popup in on show and out on dismiss.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            onDismissed();
        }
    }

    /** Hides the keyboard first, then closes. */
    public void smartDismiss() {
        KeyboardUtils.hideSoftInput(this);
        dismiss();
    }

    private void onDismissed() {
        if (!destroyOnDismiss || dialog == null || dialog.isShowing()) return;
        box.removeAllViews();
        created = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            Rect inside = new Rect();
            box.getHitRect(inside);
            if (!inside.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }
}
