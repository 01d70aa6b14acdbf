/*
 * Shows the clinic's call-mode choices as a list with a tick beside the current one, and saves a
 * new choice when a row is tapped. Labels and codes come from two string arrays read by position,
 * so entry i of each must describe the same mode. A tap applies the chosen code to the object
 * returned by clone() of the application's clinic and sends it with SaveClinic. Only after a
 * Normal response is the code written to the shared clinic and the screen closed.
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

public class GuidePatientCallModeActivity extends TitleBarActivity implements View.OnClickListener {

    private ListView lv_setting;
    /**
     * Parallel arrays of display labels and of the codes stored on the clinic. The list length
     * comes from the codes array, so the labels array must have at least as many entries.
     */
    private String[] mGuidePatientCallModeString, mGuidePatientCallModeCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_guide_patient_call_mode;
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
        // The arrays are loaded before the adapter is set, because getCount and getView read them.
        mGuidePatientCallModeCode = getResources().getStringArray(R.array.guide_patient_call_mode_code);
        mGuidePatientCallModeString = getResources().getStringArray(R.array.guide_patient_call_mode_string);
        lv_setting.setAdapter(new PricePolicyAdapter());
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String autoPrintReceipt = mGuidePatientCallModeCode[position];
                Clinic mClinic = MedicalApplication.sInstance.getClinic().clone();
                mClinic.setNavigationType(autoPrintReceipt);
                SaveClinic saveClinic = new SaveClinic(getApplicationContext());
                saveClinic.saveClinic(mClinic, new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            // Because the shared clinic changes only here, a rejected or failed
                            // save leaves the current mode, and so the tick, unchanged. Any
                            // non-Normal code keeps the screen open without a message.
                            MedicalApplication.sInstance.getClinic().setNavigationType(autoPrintReceipt);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          org.apache.http.Header[] headers,
                                          String responseString,
                                          Throwable error) {
                        hideProgress();
                    }
                });
            }
        });
    }

    /**
     * Adapter over the code array. getItem and getItemId return fixed placeholders, so rows are
     * driven by position alone.
     */
    class PricePolicyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGuidePatientCallModeCode.length;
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
            // Rows are recycled: a new row is inflated, and its views cached in a ViewHolder tag,
            // only when no convertView is supplied.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_guide_patient_call_mode, null);
                holder = new ViewHolder();
                holder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
                holder.iv_selected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_left_1.setText(mGuidePatientCallModeString[position]);
            // The tick is recomputed on every bind from the application's clinic, so a row reused
            // for another position never keeps a stale tick. INVISIBLE rather than GONE keeps the
            // row's layout the same in both states.
            String autoPrintReceiptCodeString = MedicalApplication.sInstance.getClinic().getNavigationType();
            if (autoPrintReceiptCodeString.equals(mGuidePatientCallModeCode[position])) {
                holder.iv_selected.setVisibility(View.VISIBLE);
            } else {
                holder.iv_selected.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_left_1;
            ImageView iv_selected;
        }
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.guide_patient_call_mode));
        titleBar.setBackgroundColor(R.color.colorMain);
    }
}
