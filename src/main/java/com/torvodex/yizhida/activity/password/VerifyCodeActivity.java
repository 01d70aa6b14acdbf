package com.torvodex.yizhida.activity.password;

import android.os.Bundle;
import android.view.View;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.databinding.ActivityVerifyCodeBinding;

import java.util.Locale;
import java.util.Random;

/**
 * Confirms a phone number ("phone") with a verification code and finishes with RESULT_OK when the
 * entered code matches. Stand-in: no SMS service can be had, so the code is made here and
 * delivered as a toast instead of a text message.
 */
public class VerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVerifyCodeBinding binding;
    private String mPhone;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initMemberData() {
        mPhone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {
        binding.prompt.setText("请输入发送至 " + mPhone + " 的验证码");
    }

    @Override
    public void setListener() {
        binding.getAuthCode.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code:
                mCode = String.format(Locale.CHINA, "%06d", new Random().nextInt(1000000));
                showToast("【验证码】" + mCode);
                break;
            case R.id.btn_confirm:
                if (mCode == null || !mCode.equals(binding.inputAuthCode.getText().toString().trim())) {
                    showToast("验证码错误");
                    return;
                }
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
