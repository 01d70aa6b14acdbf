/*
 * Shows a centered popup where the user edits the registration fee for the doctor it was given.
 * The field is prefilled with the doctor's fee, converted from cents to yuan. The caller must set
 * the public doctor field before the popup is shown, because onCreate reads it. Confirm posts the
 * typed text on EventBus as a TakeRegisterFeeEvent and dismisses the popup; cancel only dismisses
 * it.
 */
package com.torvodex.yizhida.activity.doctorlist;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.TakeRegisterFeeEvent;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class RegistrationFeeDialog extends CenterPopupView implements View.OnClickListener {
    public Doctor doctor;
    private EditText et;
    private TextView tvCancel;
    private TextView tvConfirm;

    public RegistrationFeeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et = findViewById(R.id.et);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Fails if doctor has not been set before the popup is created.
        et.setText(StringUtils.centToYuan(doctor.RegistrationFee));
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Turns a leading "." into "0." and allows at most two decimal places
        et.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Returning null keeps the typed text unchanged. For dest "12.5" the dot is at index 2
            // and ".5" has length 2, so another digit is accepted. For "12.50" the length is 3, so
            // a digit typed after the dot is rejected with "". Digits typed before the dot are
            // still allowed.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                if (mlength == 3 && dstart > index) {
                    return "";
                }
            }
            return null;
        }});
    }

    @Override
    public void onClick(View v) {
        if (v == tvConfirm) {
            String string = et.getText().toString();
            // The filter still lets text such as "3." through, so a trailing dot is caught here
            // before posting.
            if (string.endsWith(".")) {
                ToastUtil.showCenter(getContext(), "金额不能以.结尾");
                return;
            }
            EventBus.getDefault().post(new TakeRegisterFeeEvent(string));
            smartDismiss();
        } else if (v == tvCancel) {
            smartDismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_registration_fee;
    }
}
