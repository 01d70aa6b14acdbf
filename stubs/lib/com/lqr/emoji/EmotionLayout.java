// Stand-in for the lqr emoji library, which no registry serves: only layouts name it (the chat
// screen's emoji panel), so it is a plain container.
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EmotionLayout extends LinearLayout {
    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
