/*
 * Shows the price policies defined in resources and saves the one the user taps as the clinic's
 * policy. initMemberData loads three parallel string arrays of codes, labels and tips, which the
 * adapter reads by row position, marking the row whose code equals the current clinic's policy. A
 * tap saves a clone of the clinic carrying the new code through SaveClinic. Only on a normal
 * response does it write the code into the application's clinic and close the screen.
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

public class PricePolicyActivity extends TitleBarActivity implements View.OnClickListener {

    private ListView lv_setting;
    /**
     * Codes, labels and tips are matched by index, and getCount uses the code array's length, so
     * the other two arrays must hold at least as many entries.
     */
    private String[] mPricePolicyCode;
    private String[] mPricePolicyString;
    private String[] mPricePolicyTips;

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_price_policy;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView iv_back = titleBar.inflateView(1, ImageView.class);
        iv_back.setImageResource(R.drawable.back);

        titleBar.setTitle(getResources().getString(R.string.price_policy));

        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        // Loading here relies on findView having already set lv_setting, since the adapter is
        // attached at the end.
        mPricePolicyCode = getResources().getStringArray(R.array.price_policy_code);
        mPricePolicyString = getResources().getStringArray(R.array.price_policy_string);
        mPricePolicyTips = getResources().getStringArray(R.array.price_policy_tips);
        lv_setting.setAdapter(new PricePolicyAdapter());

    }

    @Override
    public void onRightClick(View titleBarRight) {
        super.onRightClick(titleBarRight);
    }

    class PricePolicyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPricePolicyCode.length;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_price_policy, null);
                holder = new ViewHolder();
                holder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
                holder.tv_left_2 = convertView.findViewById(R.id.tv_left_2);
                holder.iv_selected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_left_1.setText(mPricePolicyString[position]);
            holder.tv_left_2.setText(mPricePolicyTips[position]);
            // The check is made against the clinic held by MedicalApplication each time a row is
            // drawn, so the mark follows that shared object rather than any state in this
            // activity.
            if (MedicalApplication.sInstance.getClinic().getPricePolicy()
                    .equals(mPricePolicyCode[position])) {
                holder.iv_selected.setVisibility(View.VISIBLE);
            }
            else {
                holder.iv_selected.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_left_1;
            TextView tv_left_2;
            ImageView iv_selected;
        }

    }

    @Override
    public void setListener() {
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The code is final so the callback below can use it once the request returns.
                final String pricePolicy = mPricePolicyCode[position];

                // The new policy goes on the object returned by clone(). The shared clinic's
                // policy is set only in onSuccess, after the server answers with a normal code.
                Clinic newClinic = MedicalApplication.sInstance.getClinic().clone();
                newClinic.setPricePolicy(pricePolicy);
                new SaveClinic(getApplicationContext()).saveClinic(newClinic,
                        new RequestCallBack() {

                            @Override
                            public void onStart() {
                                showProgress();
                            }

                            @Override
                            public void onFinish() {
                                hideProgress();
                            }

                            @Override
                            public void onFailure(int errorCode, Header[] headers, String body,
                                    Throwable unqiueErrorCode) {
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(ResponseData establishData) {
                                // Any other code leaves the screen open with no message and the
                                // shared clinic's policy unchanged.
                                if (establishData.getCode() == ResponseCode.Normal.getValue()) {
                                    MedicalApplication.sInstance.getClinic().setPricePolicy(
                                            pricePolicy);
                                    finish();
                                }
                            }
                        });
            }
        });
    }

}
