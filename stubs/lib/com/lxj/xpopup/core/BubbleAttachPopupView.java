// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a bubble beside the view given to
// XPopup.Builder.atView (below it, or above when there is no room), its arrow pointing at the view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class BubbleAttachPopupView extends BasePopupView {
    private int arrowWidth, arrowHeight, arrowRadius;
    private boolean below = true;
    private float arrowX;

    public BubbleAttachPopupView(Context context) {
        super(context);
        arrowWidth = XPopupUtils.dp2px(context, 8);
        arrowHeight = XPopupUtils.dp2px(context, 6);
        arrowRadius = XPopupUtils.dp2px(context, 2);
        ((LayoutParams) box.getLayoutParams()).gravity = Gravity.TOP | Gravity.START;
        box.setBackground(new Bubble());
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }

    @Override
    public BasePopupView show() {
        int pad = XPopupUtils.dp2px(getContext(), 8);
        box.setPadding(pad, pad + arrowHeight, pad, pad + arrowHeight);
        return super.show();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (atView == null) return;
        int[] at = new int[2], me = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(me);
        float x = at[0] - me[0], y = at[1] - me[1];
        below = y + atView.getHeight() + box.getHeight() <= getHeight() || y < box.getHeight();
        float boxX = Math.max(0, Math.min(x + atView.getWidth() / 2f - box.getWidth() / 2f, getWidth() - box.getWidth()));
        box.setTranslationX(boxX);
        box.setTranslationY(below ? y + atView.getHeight() : y - box.getHeight());
        arrowX = x + atView.getWidth() / 2f - boxX;
        box.invalidate();
    }

    /** White rounded body with a grey edge and the arrow on the side facing the view. */
    private final class Bubble extends Drawable {
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), edge = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bubble() {
            // The bubble here is always white with a light grey edge, while XPopup's bubble popup
            // lets setBubbleBgColor change the fill.
            fill.setColor(Color.WHITE);
            edge.setColor(Color.LTGRAY);
            edge.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float top = b.top + arrowHeight, bottom = b.bottom - arrowHeight, r = XPopupUtils.dp2px(getContext(), 4);
            canvas.drawRoundRect(b.left, top, b.right, bottom, r, r, fill);
            canvas.drawRoundRect(b.left, top, b.right, bottom, r, r, edge);
            Path arrow = new Path();
            float base = below ? top : bottom, tip = below ? b.top : b.bottom;
            arrow.moveTo(arrowX - arrowWidth / 2f, base);
            arrow.lineTo(arrowX, tip);
            arrow.lineTo(arrowX + arrowWidth / 2f, base);
            arrow.close();
            fill.setPathEffect(new CornerPathEffect(arrowRadius));
            canvas.drawPath(arrow, fill);
            fill.setPathEffect(null);
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
