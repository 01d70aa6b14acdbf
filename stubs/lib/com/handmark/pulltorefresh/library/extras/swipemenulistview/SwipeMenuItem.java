// Stand-in for the handmark "extras" swipe-menu list, which no registry serves: one button of a
// row's menu.
package com.handmark.pulltorefresh.library.extras.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {
    private final Context context;
    String title;
    int background, titleSize, titleColor, width;
    boolean visible = true;
    private int action;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackground(int drawableRes) {
        background = drawableRes;
    }

    public void setTitleSize(int sp) {
        titleSize = sp;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setWidth(int px) {
        width = px;
    }

    public void setVisable(boolean visible) {
        this.visible = visible;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
