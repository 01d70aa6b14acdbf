/*
 * Shows a confirmation alert with an appointment's number and patient name, keeping at most one
 * such dialog open per instance.
 */
package com.torvodex.yizhida.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.torvodex.yizhida.bean.AppointmentInfo;

/**
 * Tells the front desk the number and patient of an appointment just made.
 */
public class AppointmentDialog {

    private final Context mContext;
    private AlertDialog mDialog;

    public AppointmentDialog(Context context) {
        mContext = context;
    }

    public void show(AppointmentInfo info) {
        // Closing the previous dialog first keeps a repeat call from stacking a second alert over
        // an orphaned one.
        dismiss();
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle("挂号成功")
                .setMessage("号码：" + info.getOPNo() + "\n患者：" + info.getPatientName())
                .setPositiveButton("确定", null)
                .create();
        mDialog.show();
    }

    public boolean isShowing() {
        // False before the first show, when mDialog is still null.
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }
}
