/*
 * Shows the WeChat account bound to the logged-in employee, or a bind section when there is none;
 * tapping bind starts a WeChat authorisation request. onCreate inflates the view binding and sets
 * it as the content before it calls findView, initMemberData, initView and setListener in that
 * order, because the last two read the binding field.
 */
package com.torvodex.yizhida.activity.wechat;

import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.databinding.ActivityWechatBindBinding;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

/**
 * Shows the WeChat account bound to the logged-in employee; without one, "bind" asks WeChat for
 * authorisation.
 */
public class WechatBindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any other method here runs; initView and setListener dereference it.
     */
    private ActivityWechatBindBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWechatBindBinding.inflate(getLayoutInflater());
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
    }

    @Override
    public void initView() {
        Employee employee = MedicalApplication.sInstance.getLoginEmployee();
        // An empty WeChat name counts as unbound, so the bind section is shown instead of the
        // account row.
        boolean bound = !StringUtils.isEmpty(employee.getWeChatName());
        binding.tvFirstNote.setVisibility(View.GONE);
        binding.btnIgnoreStep.setVisibility(View.GONE);
        binding.btnOperation.setVisibility(View.GONE);
        // Exactly one of the account row and the bind row is visible.
        binding.lltWechat.setVisibility(bound ? View.VISIBLE : View.GONE);
        binding.rltBind.setVisibility(bound ? View.GONE : View.VISIBLE);
        // The name is set even when unbound; the row holding it is hidden then.
        binding.tvWechatUsername.setText(employee.getWeChatName());
    }

    @Override
    public void setListener() {
        binding.btnBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The third argument turns off the SDK's signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // If WeChat is missing, the user gets a centred toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showCenter(this, getString(R.string.please_install_wechat));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // sendReq only hands the request to WeChat; this method does not receive the authorisation
        // result.
        api.sendReq(req);
    }
}
