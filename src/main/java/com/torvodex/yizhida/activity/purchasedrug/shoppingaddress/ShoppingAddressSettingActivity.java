/*
 * Lets the user edit the receiver name and phone for the clinic's shipping address. initView fills
 * the screen from the Clinic cached on MedicalApplication; the clinic name and address are only
 * displayed. The title bar's save action calls save, which sends the receiver and phone with the
 * logged-in employee's clinic ID through UpdateClinicReceiver. On a Normal response the cached
 * Clinic is updated and the screen closes; any other outcome shows a toast and keeps the screen
 * open. initView writes into the views that findView looks up, so findView has to run first.
 */
package com.torvodex.yizhida.activity.purchasedrug.shoppingaddress;

import android.content.Intent;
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
import com.torvodex.yizhida.api.server.global.UpdateClinicReceiver;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.view.TitleBar;

import org.apache.http.Header;

public class ShoppingAddressSettingActivity extends TitleBarActivity implements View.OnClickListener{

    TextView tvClinic;
    TextView tvShippingAddress;
    EditText etReceiver;
    EditText etReceivePhone;

    @Override
    public int getContentLayout() {
        return R.layout.activity_shopping_address_setting;
    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void initTitleBar(TitleBar bar) {
        // Slot 1 only gets the back icon here; no click listener is attached to it in this class.
        bar.inflateView(1,ImageView.class).setImageResource(R.drawable.back);

        TextView tvSave = bar.inflateView(2,TextView.class);
        tvSave.setText("保存");
        // The save text in slot 2 is the only trigger for save in this class.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        bar.setTitle(getResources().getString(R.string.shipping_address));
        bar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        tvClinic = findViewById(R.id.tvClinic);
        tvShippingAddress = findViewById(R.id.tvShippingAddress);
        etReceiver = findViewById(R.id.etReceiver);
        etReceivePhone = findViewById(R.id.etReceivePhone);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {
        // Reads the cached Clinic through the static instance, so the fields show the last values
        // stored by setClinic, including those stored by an earlier successful save.
        MedicalApplication application = MedicalApplication.sInstance;
        Clinic clinic = application.getClinic();
        String clinicName = clinic.getClinicName();
        String address = clinic.getAddress();
        String receiver = clinic.getReceiver();
        String receiverPhone = clinic.getReceiverPhone();
        tvClinic.setText(clinicName);
        tvShippingAddress.setText(address);
        etReceiver.setText(receiver);
        etReceivePhone.setText(receiverPhone);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * The values are read once at tap time into finals, so the callback writes back exactly what
     * was sent even if the fields change while the request runs.
     */
    private void save() {
        final String receiver = etReceiver.getText().toString();
        final String receivePhone = etReceivePhone.getText().toString();
        MedicalApplication application = (MedicalApplication) getApplication();
        Employee loginEmployee = application.getLoginEmployee();
        // Argument order is clinic ID, phone, then receiver name; the phone goes before the name.
        new UpdateClinicReceiver(this).request(loginEmployee.getClinicID(), receivePhone, receiver, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only a Normal code counts as saved; any other code is treated like a transport
                // failure.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Updates the cached Clinic in place and passes it back through setClinic, so
                    // later readers of the application's clinic see the new receiver and phone.
                    Clinic clinic = MedicalApplication.sInstance.getClinic();
                    clinic.setReceiver(receiver);
                    clinic.setReceiverPhone(receivePhone);
                    MedicalApplication.sInstance.setClinic(clinic);
                    finish();
                } else {
                    Toast.makeText(ShoppingAddressSettingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A transport failure shows the same toast as a rejected save and leaves the
                // activity open, so the user can tap save again.
                Toast.makeText(ShoppingAddressSettingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
