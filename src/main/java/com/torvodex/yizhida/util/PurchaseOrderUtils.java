package com.torvodex.yizhida.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.PayDrugBillingByShopCart;
import com.torvodex.yizhida.api.server.global.SaveDrugShopCart;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.BillingDrugDetail;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.apache.http.Header;

public class PurchaseOrderUtils {

    /**
     * Shows a toast and returns when WeChat is not installed; when the app reports an API level
     * below the checked minimum, nothing is sent and no message appears.
     */
    public static void toWechatService(Context context) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.please_install_wechat, Toast.LENGTH_LONG).show();
            return;
        }
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // 企业微信的corpid
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }
    }

//web wechat pay

    private static class PayWebViewClient extends WebViewClient {
        /**
         * Used both to launch the external app and to show the toast.
         */
        Activity acActivity;

        public PayWebViewClient(Activity activity) {
            this.acActivity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://")) {// 如果是微信Scheme协议
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    // Request code 0, so any result comes back to this activity's
                    // onActivityResult.
                    acActivity.startActivityForResult(intent, 0);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(acActivity, R.string.please_install_wechat, Toast.LENGTH_LONG).show();
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            WebSettings webSettings = view.getSettings();
            webSettings.setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }

    }
    public static void saveDrugShopCart(final BaseView baseView, ArrayList<BillingDrugDetail> submitDrugs, boolean deliveryFlag){
        ArrayList<SaveDrugShopCart.DrugShowCart> drugShowCarts = new ArrayList<>();
        // Converts each detail with fromBillingDrugDetail, then sends the whole list and
        // deliveryFlag in one request.
        for (BillingDrugDetail info : submitDrugs) {
        	drugShowCarts.add(SaveDrugShopCart.DrugShowCart.fromBillingDrugDetail(info));
        }
        
        new SaveDrugShopCart(baseView.getContext()).request(drugShowCarts, deliveryFlag, new RequestCallBack() {

            @Override
            public void onSuccess(ResponseData responseData) {

                // A successful HTTP response can still carry a business error; only
                // ResponseCode.Normal counts as added, and any other code shows the server's
                // message.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                	ToastUtil.show(R.string.already_add_to_cart);
                } else {
                	ToastUtil.show(responseData.getMessage());
                }
            }

            @Override
            public void onStart() {
                baseView.showProgress();
            }

            @Override
            public void onFinish() {
                baseView.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable error) {
                // Covers transport failures, as opposed to error codes returned inside a response.
                ToastUtil.show("添加至购物车失败");
            }
        });
    }

    public static void payDrugBillingByShopCart(final BaseView baseView, BillingDrug billingDrug){

        // Sends the clinic, provider and billing IDs taken from billingDrug; the progress
        // indicator is hidden on failure and again on finish.
        new PayDrugBillingByShopCart(baseView.getContext()).request(billingDrug.getClinicID(), billingDrug.getProviderID(), billingDrug.getBillingID(), new RequestCallBack() {

            @Override
            public void onSuccess(ResponseData responseData) {
                responseData.getCode();
                ResponseCode.Normal.getValue();
            }

            @Override
            public void onStart() {
                baseView.showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable error) {
                baseView.hideProgress();
            }

            @Override
            public void onFinish() {
                baseView.hideProgress();
            }
        });
    }
    
    public static void toWechatPay(Activity activity,String wxString) {
		WebView webview = new WebView(activity);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Without this client, redirects would not pass through shouldOverrideUrlLoading.
		webview.setWebViewClient(new PayWebViewClient(activity));
		webview.loadUrl(wxString);
	}
    
    public static boolean isExceedSaleCountLimit(int actualSaleCount , int saleCountLimit){
        
        // A limit of 0 means no limit. Otherwise the limit is exceeded only when the count is
        // strictly greater: with a limit of 5, a count of 5 returns false and 6 returns true.
        if(saleCountLimit == 0){
            return false;

        }else if (saleCountLimit != 0 &&  actualSaleCount > saleCountLimit){
            return true;

        }else{
            return false;
        }
    }
}
