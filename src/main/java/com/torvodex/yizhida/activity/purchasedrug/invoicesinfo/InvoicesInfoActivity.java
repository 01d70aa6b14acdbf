/*
 * Lets a clinic view and edit its invoice details. initMemberData loads the clinic from the server
 * through GetClinic, caches it on the application and fills the invoice-type label, the
 * electronic-invoice switch and three text fields. The Save button in the title bar reads those
 * same views back and sends them with UpdateClinicInvoice, closing the screen on success and
 * showing a toast otherwise. The invoice type goes over the wire as 2 for "专业发票" and 1 for "普通发票",
 * mapped both ways by comparing the label text. initView relies on findView having assigned the
 * view fields.
 */
package com.torvodex.yizhida.activity.purchasedrug.invoicesinfo;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetClinic;
import com.torvodex.yizhida.api.server.global.UpdateClinicInvoice;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.view.SelectTwoColumnBottomSheetDialog;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;

import org.apache.http.Header;

/**
 * 发票
 */

public class InvoicesInfoActivity extends TitleBarActivity implements View.OnClickListener {

    TextView tvInvoiceType;
    TextView tvCompanyName;
    TextView tvTaxpayerIdentifyNumber;
    TextView tvAddress;
    EditText etCompanyName;
    EditText etTaxpayerIdentifyNumber;
    EditText etAddress;
    SwitchButton switchBillNotification;

    /**
     * Created on first use in showSelectDialog and then reused, so its listener is attached only
     * once.
     */
    private SelectTwoColumnBottomSheetDialog selectTwoColumnBottomSheetDialog;

    @Override
    public void initTitleBar(TitleBar titleView) {
        ImageView ivLeft = titleView.inflateView(1, ImageView.class);
        ivLeft.setImageResource(R.drawable.back);

        TextView tvRight = titleView.inflateView(2, TextView.class);
        // The right-hand title view acts as the Save button; its click runs save.
        tvRight.setText("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        titleView.setTitle(getResources().getString(R.string.invoices_info));
        titleView.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_invoices_info;
    }

    @Override
    public void initView() {
        // Colours each caption by character position: index 0 red, then a dark span, then the rest
        // light grey. For a 10-character caption, char 0 is red, chars 1 to 5 dark and 6 to 9
        // grey. The string must be at least 6 characters long or setSpan throws.
        String name = getString(R.string.invoice_company_name);
        SpannableStringBuilder spannable = new SpannableStringBuilder(name);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EB3232")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 1, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF969799")), 6, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCompanyName.setText(spannable);

        // Same three-colour scheme, with the dark span covering indices 1 to 7, so this caption
        // needs at least 8 characters.
        String number = getString(R.string.invoice_taxpayer_identify_number);
        spannable = new SpannableStringBuilder(number);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EB3232")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 1, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF969799")), 8, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTaxpayerIdentifyNumber.setText(spannable);

        // Dark span covers indices 1 to 3 here, so the address caption needs at least 4
        // characters.
        String address = getString(R.string.invoice_address);
        spannable = new SpannableStringBuilder(address);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EB3232")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF969799")), 4, address.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddress.setText(spannable);

        // Switch starts on until the server response in getClinic replaces it with the stored
        // value.
        switchBillNotification.setChecked(true);
    }

    @Override
    public void findView() {
        tvInvoiceType = findViewById(R.id.tvInvoiceType);
        tvCompanyName = findViewById(R.id.tvCompanyName);
        tvTaxpayerIdentifyNumber = findViewById(R.id.tvTaxpayerIdentifyNumber);
        tvAddress = findViewById(R.id.tvAddress);
        etCompanyName = findViewById(R.id.etCompanyName);
        etTaxpayerIdentifyNumber = findViewById(R.id.etTaxpayerIdentifyNumber);
        etAddress = findViewById(R.id.etAddress);
        switchBillNotification = findViewById(R.id.switchBillNotification);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMemberData() {
        getClinic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void showSelectDialog() {
        if (null == selectTwoColumnBottomSheetDialog) {
            // The order matters: onItemConfirm uses the chosen left index to look up the label in
            // this array.
            final String[] invoiceTypeString = {"普通发票", "专业发票"};

            // Only a left column is given; the right column is null.
            selectTwoColumnBottomSheetDialog = new SelectTwoColumnBottomSheetDialog(this, invoiceTypeString, null);

            selectTwoColumnBottomSheetDialog.setItemChangeListener(new SelectTwoColumnBottomSheetDialog.ItemChangeListener() {
                @Override
                public void onItemConfirm(int leftIndex, int rightIndex) {

                    tvInvoiceType.setText(invoiceTypeString[leftIndex]);
                }

                @Override
                public void onItemChange(int leftIndex, int rightIndex) {

                }
            });
        }

        // Preselects whatever label is currently shown, so reopening the dialog starts on the last
        // choice.
        String currentInvoiceType = tvInvoiceType.getText().toString();

        selectTwoColumnBottomSheetDialog.setLeftItem(currentInvoiceType);
        selectTwoColumnBottomSheetDialog.show();
    }

    private void getClinic() {
        GetClinic getClinic = new GetClinic(this);
        getClinic.getClinic(new RequestCallBack() {
            @Override
            public void onStart() {
                // The progress indicator covers the request; it is hidden on failure and again on
                // finish.
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only a Normal response code updates the views; any other code leaves the
                // defaults silently.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                    Clinic clinic = responseData.getContent(Clinic.class);

                    // Caches the clinic on the application so other screens can read it without
                    // another request.
                    MedicalApplication.sInstance.setClinic(clinic);

                    // Type 2 shows "专业发票"; any other value, including 1, shows "普通发票".
                    tvInvoiceType.setText(clinic.getInvoiceType() == 2 ? "专业发票" : "普通发票");
                    switchBillNotification.setChecked(clinic.isElectronicInvoice());
                    etCompanyName.setText(clinic.getInvoiceTitle());
                    etTaxpayerIdentifyNumber.setText(clinic.getInvoiceSN());
                    etAddress.setText(clinic.getInvoiceAddress());
                }
            }
        });
    }

    private void save() {
        // The clinic to update is taken from the logged-in employee, not from the clinic loaded in
        // getClinic.
        Employee employee = ((MedicalApplication) getApplication()).getLoginEmployee();

        String invoiceTitle = etCompanyName.getText().toString();
        String invoiceSN = etTaxpayerIdentifyNumber.getText().toString();
        String invoiceAddress = etAddress.getText().toString();
        // Reverse of the mapping in getClinic: only the exact "专业发票" label sends 2, and every
        // other label, even an empty one, sends 1.
        int invoiceType = "专业发票".equals(tvInvoiceType.getText().toString()) ? 2 : 1;

        UpdateClinicInvoice updateClinicInvoice = new UpdateClinicInvoice(this);
        // Sends all five invoice fields in one request, so fields the user left untouched are
        // written back unchanged.
        updateClinicInvoice.request(employee.getClinicID(), invoiceType, switchBillNotification.isChecked(),
                invoiceTitle, invoiceSN, invoiceAddress, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // On success the screen closes; a non-Normal code shows the same "保存失败" (save
                // failed) toast as a network failure.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    finish();
                } else {
                    Toast.makeText(InvoicesInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Network or HTTP failure keeps the screen open so the user can try saving again.
                Toast.makeText(InvoicesInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Only the invoice-type row is handled; it opens the picker.
        switch (v.getId()) {
            case R.id.tvInvoiceType:
                showSelectDialog();
                break;
            default:
                break;
        }
    }
}
