/*
 * Builds one spannable string. Each tag is padded with non-breaking spaces and coloured white on
 * blue over the padded range, then followed by a plain space; the content text comes last.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A line of tags, each on its own coloured background, followed by an optional text.
 */
public class TagTextView extends AppCompatTextView {

    private static final int TAG_TEXT_COLOR = Color.WHITE;
    private static final int TAG_BACKGROUND = Color.parseColor("#2F80ED");

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                int start = builder.length();
                // The non-breaking spaces widen the coloured box around the tag, and a line cannot
                // break at them.
                builder.append('\u00A0').append(tag).append('\u00A0');
                builder.setSpan(new BackgroundColorSpan(TAG_BACKGROUND), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(TAG_TEXT_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The separating space is appended after the spans are set, so it stays uncoloured
                // between tags.
                builder.append(' ');
            }
        }
        // Null tags or content are skipped; if both are null, the view gets empty text.
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }
}
