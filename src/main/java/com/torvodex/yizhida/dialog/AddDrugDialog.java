/*
 * Modal dialog for picking a quantity and unit of one drug. The constructor inflates and binds the
 * views, sizes the window and blocks outside-touch cancel. setDrug must run before show, because
 * show reads the stored drug to fill the unit buttons, name and specification. Each show resets
 * the quantity to 1 and installs the confirm handler that validates the number and reports it with
 * the chosen unit to the listener.
 */
package com.torvodex.yizhida.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.ToastUtil;

public class AddDrugDialog extends Dialog implements View.OnClickListener {
    public AddDrugDialog(Context context) {
        // Uses the app's appointment dialog theme when no theme is given.
        this(context, R.style.appointmentDialog);
    }

    public AddDrugDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with no parent; the size comes from the window layout set below, not from the
        // root's own params.
        View inflate = LinearLayout.inflate(getContext(), R.layout.dialog_add_drug, null);
        tvDrugName = inflate.findViewById(R.id.tvDrugName);
        tvDrugUnit = inflate.findViewById(R.id.tvDrugUnit);
        rgSingleDosage = inflate.findViewById(R.id.rgSingleDosage);
        rbSingle0 = inflate.findViewById(R.id.rbSingle0);
        rbSingle1 = inflate.findViewById(R.id.rbSingle1);
        etNum = inflate.findViewById(R.id.etNum);

        tvConfirm = inflate.findViewById(R.id.tvConfirm);
        // This listener only dismisses; show replaces it with the validating handler.
        tvConfirm.setOnClickListener(this);

        setContentView(inflate);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Dialog width is 90% of the screen, e.g. 1080 px wide gives (int)(1080 * 0.9) = 972 px;
        // height wraps its content.
        int width = (int) (displayMetrics.widthPixels * 0.9);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    protected AddDrugDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private Drug mDrug;
    private OnConfirmListener onConfirmListener;
    private TextView tvDrugName;
    private TextView tvDrugUnit;
    private RadioGroup rgSingleDosage;
    private RadioButton rbSingle0;
    private RadioButton rbSingle1;
    private EditText etNum;
    private TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setDrug(Drug drug, OnConfirmListener onConfirmListener) {
        // A null drug is ignored, keeping any earlier drug and listener; the listener itself may
        // be null, in which case confirm just dismisses.
        if (drug == null) {
            return;
        }
        this.mDrug = drug;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void show() {
        // The views are filled after super.show, on every show, so reopening the dialog refreshes
        // them and resets the quantity.
        super.show();
        rbSingle0.setText(mDrug.getUnitSmall());
        rbSingle1.setText(mDrug.getUnitGeneric());

        // When both units are the same, only the generic button stays, with a single-segment
        // background instead of the right-hand half of a pair.
        if (mDrug.getUnitGeneric().equals(mDrug.getUnitSmall())) {
            rbSingle0.setVisibility(View.GONE);
            rbSingle1.setBackgroundResource(R.drawable.selector_radio_single_blue_bg);
        } else {
            rbSingle0.setVisibility(View.VISIBLE);
            rbSingle1.setBackgroundResource(R.drawable.selector_radio_right_without_left_blue_bg);
        }

        tvDrugName.setText(mDrug.getDrugName());
        tvDrugUnit.setText("(" + mDrug.getSpecification() + ")");

        etNum.setText("1");
        // Cursor goes to index 1, the end of the one-character text "1".
        etNum.setSelection(1);

        // A new handler is installed on every show, replacing the constructor's dismiss-only one.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    // Empty input shows a toast and returns, leaving the dialog open for
                    // correction.
                    if (TextUtils.isEmpty(etNum.getText().toString())) {
                        ToastUtil.showCenter(getContext(), "请输入数量");
                        return;
                    }
                    int num;
                    try {
                        // Text that is not an integer or exceeds int range, e.g. "99999999999",
                        // throws and gets the same toast.
                        num = Integer.parseInt(etNum.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showCenter(getContext(), "请输入数量");
                        return;
                    }
                    // The flag is true when the generic-unit button is checked, false for the
                    // small unit.
                    onConfirmListener.confirm(num, rbSingle1.isChecked());
                }
                // Reached with or without a listener, so confirm always closes the dialog once
                // input is valid.
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface OnConfirmListener {
        void confirm(int num, boolean isChecked);
    }
}
