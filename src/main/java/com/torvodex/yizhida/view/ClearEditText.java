/*
 * The end compound-drawable slot holds the clear icon only while the icon is shown.
 * updateClearButton recomputes it after every text change and focus change, and onTouchEvent
 * treats a release over that slot as a tap on the button. The other three drawable slots are
 * passed through as they are.
 */
package com.torvodex.yizhida.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit field with a clear button at its end, shown while it has focus and text; tapping the
 * button empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system clear-cancel icon; if it cannot be loaded, the button is never shown.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // 20 dp in pixels, e.g. 60 at density 3. setCompoundDrawables uses the drawable's own
            // bounds, so they must be set here.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Text set from XML arrives during super(), before the watcher exists, so the icon state
        // is synced once here.
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = clearDrawable != null && hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // Hits only the strip at the right edge: with width 300, right padding 10 and a 60 px
        // icon, x from 230 counts.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // Clearing fires the watcher, which hides the icon again.
            setText("");
            // Consumed, so the release does not go on to the default touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
