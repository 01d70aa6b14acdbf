/*
 * Lists the trade platforms defined in two resource arrays and saves the one the user taps as the
 * clinic's trade platform. trade_platform_code and trade_platform_string are parallel: index i
 * gives both the stored code and the shown label. The row count comes from the code array, so the
 * label array must be at least as long. A tap puts the code on a clone() of the shared clinic and
 * sends it with SaveClinic; only a Normal response code copies it into the shared clinic and
 * closes the screen. The adapter marks the row whose code equals the clinic's current trade
 * platform.
 */
package com.torvodex.yizhida.activity.management;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.SaveClinic;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.view.TitleBar;

import org.apache.http.Header;

public class ChargeMethodActivity extends TitleBarActivity implements View.OnClickListener {

    private ListView lv_setting;

    /**
     * Codes sent to the server, indexed by list position.
     */
    private String[] mTradePlatformCode;
    /**
     * Display labels, matched to mTradePlatformCode by index.
     */
    private String[] mTradePlatformString;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.charge_method));
        titleBar.setBackgroundColor(R.color.colorMain);

    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);
    }

    @Override
    public void initMemberData() {
        // Both arrays are loaded before the adapter is attached, because getCount and getView read
        // them as soon as the list draws.
        mTradePlatformCode = getResources().getStringArray(R.array.trade_platform_code);
        mTradePlatformString = getResources().getStringArray(R.array.trade_platform_string);
        lv_setting.setAdapter(new PricePolicyAdapter());
    }

    @Override
    public void initView() {

    }

    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_charge_method;
    }

    @Override
    public void setListener() {
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Declared final so onSuccess can store the same code after the request returns;
                // tapping row 2 sends mTradePlatformCode[2].
                final String chargeMethod = mTradePlatformCode[position];

                Clinic clinic = MedicalApplication.sInstance.getClinic().clone();
                clinic.setTradePlatform(chargeMethod);

                // The shared clinic is left alone here and changed only in onSuccess, so a failed
                // request keeps the previous selection marked.
                new SaveClinic(getApplicationContext()).saveClinic(clinic, new RequestCallBack() {

                    @Override
                    public void onStart() {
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
                        // Any other response code leaves the shared clinic unchanged and keeps the
                        // list open.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            MedicalApplication.sInstance.getClinic().setTradePlatform(chargeMethod);
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    class PricePolicyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count follows the code array, so adding a platform needs an entry in both arrays
            // at the same index.
            return mTradePlatformCode.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if (convertView == null)
            {
                convertView = getLayoutInflater().inflate(R.layout.item_charge_method, null);
                holder = new ViewHolder();
                holder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
                holder.iv_selected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_left_1.setText(mTradePlatformString[position]);
            // Compares with equals against the shared clinic's value; one row is marked when the
            // stored code appears once in the array, and none when it is absent. Both branches set
            // visibility so a recycled row never keeps an old mark.
            if(MedicalApplication.sInstance.getClinic().getTradePlatform().equals(mTradePlatformCode[position])){
                holder.iv_selected.setVisibility(View.VISIBLE);
            }else{
                holder.iv_selected.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
        /**
         * Caches the row's views in the row's tag so a recycled row skips findViewById.
         */
        class ViewHolder {
            TextView tv_left_1;
            ImageView iv_selected;
        }
    }
}
