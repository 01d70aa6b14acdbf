/*
 * Shows the support name and phone number carried on the logged-in Employee. Tapping the phone row
 * opens the dialer with that number. The view-bound layout is set before the four setup steps run,
 * so initView and setListener can use the binding.
 */
package com.torvodex.yizhida.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.databinding.ActivityContactBinding;

/**
 * 联系我们: the clinic's support contact, as the login reply gives it; tapping the number dials it.
 */
public class ContactActivity extends BaseActivity {

    private ActivityContactBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initView();
        setListener();
        initMemberData();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
        binding.save.setVisibility(View.GONE);
        // Read from the application's login state. With nobody logged in, both fields keep the
        // text the layout gives them.
        Employee employee = MedicalApplication.sInstance.getLoginEmployee();
        if (employee != null) {
            binding.tvSupportName.setText(employee.SupportName);
            binding.tvMobilPhoneNumber.setText(employee.SupportPhone);
        }
    }

    @Override
    public void setListener() {
        binding.back.setOnClickListener(v -> finish());
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed. The
        // number is taken from the text view at tap time, whatever it shows then.
        binding.layoutMobilphone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + binding.tvMobilPhoneNumber.getText()))));
    }

    @Override
    public void initMemberData() {
    }
}
