/*
 * Shows one provider's delivery-fee rule. initMemberData reads the provider ID from the intent and
 * requests the provider through GetProviderByDrug. On success, the title is filled with the
 * provider's name and the body with its rule text. The callback writes to tvTitle and tvContent,
 * so findView must have run before initMemberData.
 */
package com.torvodex.yizhida.activity.medicinemall.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetProviderByDrug;
import com.torvodex.yizhida.bean.MedicineProvider;
import com.torvodex.yizhida.view.TitleBar;

import org.apache.http.Header;

public class ExpressRuleActivity extends TitleBarActivity implements View.OnClickListener {

    TextView tvTitle, tvContent;

    @Override
    public void findView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void initMemberData() {
        getProvider();
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView backBtn = titleBar.inflateView(1, ImageView.class);
        backBtn.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.express_rule));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    private void getProvider() {
        // -1 marks a missing extra. In that case no request is made and both texts stay as the
        // layout sets them.
        int providerid = getIntent().getIntExtra("key_provider_id", -1);
        if (providerid != -1) {
            new GetProviderByDrug(this).request(providerid, new RequestCallBack() {
                @Override
                public void onStart() {
                    // Progress is shown while the request runs and hidden on both failure and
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
                    // Views are filled only when the response reports success; otherwise they stay
                    // unchanged.
                    if (responseData.isSuccessfully()) {
                        MedicineProvider medicineProvider = responseData.getContent(MedicineProvider.class);
                        String rule = medicineProvider.getExpressRule();
                        // The provider's name is inserted into the localized title format.
                        tvTitle.setText(getString(R.string.provider_express_rule, medicineProvider.getProviderName()));
                        tvContent.setText(rule);
                    }
                }
            });
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_express_rule;
    }
}
