// Stand-in for lidong's android_pdf, which no registry serves: only a layout that no screen opens
// names it, so it is a plain view.
package com.lidong.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
