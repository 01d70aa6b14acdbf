/*
 * Screen from which the drug-purchase settings are reached. The title bar gets a back icon and a
 * localized title, the layout is supplied to the TitleBarActivity base, and the other lifecycle
 * hooks the base defines are left empty. onClick maps three row ids to the qualifications, invoice
 * and shipping-address screens and starts the one chosen.
 */
package com.torvodex.yizhida.activity.purchasedrug;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.purchasedrug.invoicesinfo.InvoicesInfoActivity;
import com.torvodex.yizhida.activity.purchasedrug.qualificationsinfo.QualificationsInfoActivity;
import com.torvodex.yizhida.activity.purchasedrug.shoppingaddress.ShoppingAddressSettingActivity;
import com.torvodex.yizhida.view.TitleBar;

import java.text.SimpleDateFormat;

public class PurchaseDrugSettingActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Pattern gives a four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initTitleBar(TitleBar titleView) {
        // The back icon is created by the title bar itself and only given its drawable here.
        ImageView ivLeft = titleView.inflateView(1, ImageView.class);
        ivLeft.setImageResource(R.drawable.back);

        titleView.setTitle(getResources().getString(R.string.drug_purchase_setting));
        titleView.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_purchase_drug_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMemberData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        // A single Intent is built up front; the switch only fills in which activity it targets.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.tvQualifications:
                intent.setClass(PurchaseDrugSettingActivity.this, QualificationsInfoActivity.class);
                break;
            case R.id.tvInvoicesInfo:
                intent.setClass(PurchaseDrugSettingActivity.this, InvoicesInfoActivity.class);
                break;
            case R.id.tvShippingAddress:
                intent.setClass(PurchaseDrugSettingActivity.this, ShoppingAddressSettingActivity.class);
                break;
            default:
                break;
        }

        // Launches whatever target the switch chose, with no extras, so each settings screen loads
        // its own data.
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
