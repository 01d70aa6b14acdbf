/*
 * Order confirmation screen. It reads the cart items passed in the intent, groups them by provider
 * into a SparseArray shared with ConfirmOrderAdapter, and shows the grand total including delivery
 * fees on the confirm button. After the user confirms in a dialog, confirmOrder sends every item
 * in one create-billing request. When that succeeds and WeChat is installed, the first returned
 * billing goes to pay. Otherwise the screen opens the purchase order list and finishes. findView
 * must run before initMemberData, which writes tvConfirm, and initMemberData before initView,
 * which hands the filled SparseArray to the adapter.
 */
package com.torvodex.yizhida.activity.medicinemall.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.home.OneFragmentActivity;
import com.torvodex.yizhida.activity.purchaseorder.PurchaseOrderListFragment;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.adapter.bean.MoreItemBeanBuilder;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.CreateDrugBillingByShopCart;
import com.torvodex.yizhida.api.server.global.PayDrugBillingByShopCart;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.ProviderExpressFee;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 确认订单
 */
public class ConfirmPurchaseActivity extends TitleBarActivity implements View.OnClickListener {

    private TextView tvConfirm;
    RecyclerView mRecyclerView;
    private Employee mSelectedEmployee;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Cart items grouped by provider ID. Iterating with valueAt visits providers in ascending ID
     * order, and the adapter uses the same order for its groups.
     */
    private SparseArray<ArrayList<ShopCartDrugInfo>> arrayListSparseArray = new SparseArray<>();
    private ConfirmOrderAdapter mAdapter;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView backBtn = titleBar.inflateView(1, ImageView.class);
        backBtn.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.confirm_order));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    @Override
    public void initMemberData() {
        mSelectedEmployee = ((MdgAppliction)getApplicationContext()).getLoginEmployee();
        // The caller must put this list in the intent; the loop below needs it to be non-null.
        ArrayList<ShopCartDrugInfo> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("medicine_mall_confirm_order_list");
        // Items keep their intent order inside each provider's list. A list is created only when
        // its first item is added, so no list is ever empty, and later code relies on get(0).
        for (ShopCartDrugInfo info : parcelableArrayListExtra) {
            int providerID = info.getProviderID();
            ArrayList<ShopCartDrugInfo> infoArrayList = arrayListSparseArray.get(providerID);
            if (infoArrayList == null) {
                infoArrayList = new ArrayList<>();
                arrayListSparseArray.put(providerID, infoArrayList);
            }
            infoArrayList.add(info);
        }
        // Grand total is each provider's subtotal plus its delivery charge where one applies.
        float totalAmount = 0;
        for (int i = 0; i < arrayListSparseArray.size(); i++) {
            ArrayList<ShopCartDrugInfo> shopCartDrugInfos = arrayListSparseArray.valueAt(i);
            float amount = 0;
            for (ShopCartDrugInfo shopCartInfo : shopCartDrugInfos) {
                amount += shopCartInfo.getPurchasePrice() * shopCartInfo.getSaleQuantity();
            }
            ShopCartDrugInfo shopCartDrugInfo = shopCartDrugInfos.get(0);
            ProviderExpressFee expressFeeInfo = shopCartDrugInfo.getExpressFeeInfo();
            // Despite the local name, this is the free-delivery threshold, not the fee.
            int expressFee = expressFeeInfo.getTotalFee();
            // The charge is added only when the subtotal is below the threshold. With a subtotal
            // of 40, a threshold of 50 and a fee of 8, that provider contributes 48; with a
            // subtotal of 60 it contributes 60. A threshold of 0 never adds a charge.
            if (amount < expressFee) {
                amount += expressFeeInfo.getExpressFee();
            }
            totalAmount += amount;
        }
        tvConfirm.setText(getString(R.string.confirm_order_price, StringUtils.addYuanUnit(totalAmount)));
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives this same SparseArray, so remarks typed in its footers land on the
        // items that confirmOrder later sends.
        mAdapter = new ConfirmOrderAdapter(this, arrayListSparseArray);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The confirm button places the order only after the user agrees in a dialog;
            // cancelling does nothing.
            case R.id.tvConfirm:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.confirm_order_to_provider)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                confirmOrder();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
                break;
        }
    }

    private void confirmOrder() {
        // Flattens all providers' items, in provider-ID order, into one list of request entries.
        ArrayList<CreateDrugBillingByShopCart.SaveDrugInfo> saveDrugInfos = new ArrayList<>();
        for (int i = 0; i < arrayListSparseArray.size(); i++) {
            ArrayList<ShopCartDrugInfo> shopCartDrugInfos = arrayListSparseArray.valueAt(i);
            for (ShopCartDrugInfo shopCartDrugInfo : shopCartDrugInfos) {
                CreateDrugBillingByShopCart.SaveDrugInfo saveDrugInfo = CreateDrugBillingByShopCart.SaveDrugInfo.fromShopCartDrugInfo(shopCartDrugInfo);
                saveDrugInfos.add(saveDrugInfo);
            }
        }
        // Nothing to send: a toast is shown and no request is made.
        if (saveDrugInfos.size() == 0) {
            Toast.makeText(getApplicationContext(), R.string.please_select_medicine, Toast.LENGTH_SHORT).show();
            return;
        }
        new CreateDrugBillingByShopCart(this).request(saveDrugInfos, new RequestCallBack() {
            @Override
            public void onStart() {
                // Progress is shown for the whole request and hidden on both failure and finish.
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
                // Any response code other than Normal leaves the screen open with no further step.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                            .withImgId(R.drawable.medicine_mall_more)
                            .withName(getString(R.string.purchase_order))
                            .withFragment(PurchaseOrderListFragment.class)
                            .build();
                    // Whether WeChat is installed decides the path: installed goes on to payment,
                    // otherwise the order list opens.
                    boolean wxPay = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false).isWXAppInstalled();
                    if (wxPay) {
                        // 获取支付信息，然后发起微信支付
                        ArrayList<BillingDrug> drugBillingIDs = responseData.getContent(new TypeToken<ArrayList<BillingDrug>>() {
                        });
                        if (drugBillingIDs.size() > 0) {
                            BillingDrug billingDrug = drugBillingIDs.get(0);
                            pay(billingDrug);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.please_install_wechat, Toast.LENGTH_LONG).show();
                        // Opens the purchase order list through OneFragmentActivity, passing the
                        // item under "DATA", then finishes this screen with RESULT_OK.
                        Intent intent = new Intent(ConfirmPurchaseActivity.this, OneFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", moreItemBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });

    }

    private void pay(BillingDrug billingDrug) {
        // Pays one billing, identified by clinic, provider and billing ID together.
        new PayDrugBillingByShopCart(this).request(billingDrug.getClinicID(), billingDrug.getProviderID(), billingDrug.getBillingID(), new RequestCallBack() {
            @Override
            public void onStart() {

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
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // With more than one provider, the screen goes to the purchase order list
                    // instead of starting a payment.
                    if (arrayListSparseArray.size() > 1) {
                        Intent intent = new Intent(ConfirmPurchaseActivity.this, OneFragmentActivity.class);
                        MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                                .withImgId(R.drawable.purchase_order_workbench)
                                .withName(getString(R.string.purchase_order))
                                .withFragment(PurchaseOrderListFragment.class)
                                .build();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", moreItemBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // With a single provider, the response content is handed to
                        // PurchaseOrderUtils.toWechatPay. Empty content leaves the screen open and
                        // sets no result.
                        String content = responseData.getContent();
                        if (!TextUtils.isEmpty(content)) {
                            PurchaseOrderUtils.toWechatPay(ConfirmPurchaseActivity.this, content);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_confirm_puchase;
    }
}
