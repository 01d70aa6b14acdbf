// Stand-in for javakam's ando picker view, which no registry serves: receives the confirmed date and
// the view the picker was shown for.
package ando.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
