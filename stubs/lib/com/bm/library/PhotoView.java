// Stand-in for bm's PhotoView, which no registry serves: only layouts name it (a big chat image), so
// it is a plain ImageView.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
