/*
 * Offers an Enable/Disable choice for the clinic's integer systemSetting and saves it through
 * SaveClinic. Row 0 stands for 1 and row 1 for 0. A tap sets that value on a clone() of the
 * application-wide clinic and sends it; on a Normal response code the same value is written into
 * the shared clinic and the activity finishes. The adapter derives the check mark from the shared
 * clinic, so the list reflects the last value accepted by the server. findView must run before
 * initMemberData and setListener, since both use lv_setting.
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

public class ClinicBillNotificationActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * The two option rows; assigned in findView before the adapter and the click listener use it.
     */
    private ListView lv_setting;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.clinic_bill_notification));
        titleBar.setBackgroundColor(R.color.colorMain);

    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);
    }

    @Override
    public void initMemberData() {
        lv_setting.setAdapter(new ClinicBillNotificationAdapter());
    }

    @Override
    public void initView() {

    }

    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_clinic_bill_notification;
    }

    @Override
    public void setListener() {
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Mapping is position 0 to 1 and any other position to 0. The shared clinic is
                // written only inside onSuccess, so a failed request or a non-Normal code leaves
                // it as it was.
                Clinic clinic = MedicalApplication.sInstance.getClinic().clone();
                if (position == 0) {
                    clinic.setSystemSetting(1);
                } else {
                    clinic.setSystemSetting(0);
                }
                // onStart shows the progress indicator; onFailure and onFinish both hide it.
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
                        // On any code other than Normal nothing is stored and the screen stays
                        // open for another choice.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            // Must mirror the mapping used for the request so the shared clinic
                            // holds the value the server just accepted.
                            if (position == 0) {
                                MedicalApplication.sInstance.getClinic().setSystemSetting(1);
                            } else {
                                MedicalApplication.sInstance.getClinic().setSystemSetting(0);
                            }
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


    class ClinicBillNotificationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Two fixed rows; getItem and getItemId return null and 0 because the click listener
            // works from position only.
            return 2;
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
                convertView = getLayoutInflater().inflate(R.layout.item_clinic_bill_notification, null);
                holder = new ViewHolder();
                holder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
                holder.iv_selected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Hidden first since a recycled row can carry a visible mark from another position.
            holder.iv_selected.setVisibility(View.INVISIBLE);

            if (position == 0) {
                holder.tv_left_1.setText(getString(R.string.enable));
                // Example: systemSetting 1 marks Enable and 0 marks Disable; any other value, such
                // as 2, matches neither test and leaves both rows unmarked.
                if (MedicalApplication.sInstance.getClinic().getSystemSetting() == 1) {
                    holder.iv_selected.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_left_1.setText(getString(R.string.disable));
                if (MedicalApplication.sInstance.getClinic().getSystemSetting() ==0) {
                    holder.iv_selected.setVisibility(View.VISIBLE);
                }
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
