/*
 * Bubble popup attached to a view that shows the given text and closes itself when that text is
 * tapped.
 */
package com.torvodex.yizhida.activity.appointment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.torvodex.yizhida.R;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {
    String text;

    public CustomBubbleAttachPopup(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The text view only exists once the layout from getImplLayoutId has been inflated, so the
        // text is set here.
        TextView tv = findViewById(R.id.tv);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

}
