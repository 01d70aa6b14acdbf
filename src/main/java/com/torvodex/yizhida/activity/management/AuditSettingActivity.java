/*
 * Shows a two-row Enable/Disable list for the clinic's drug-audit flag and saves the choice to the
 * server. findView must run before initMemberData and setListener, since both use lv_setting. A
 * row tap sets the flag on a clone() of the application-wide clinic and sends it with SaveClinic.
 * Only when the response code equals ResponseCode.Normal is the same flag written to the shared
 * clinic and the screen closed. The adapter reads that shared clinic to decide which row shows the
 * check mark: row 0 when isDrugAudit() is true, row 1 when it is false.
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

public class AuditSettingActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Holds the two option rows; assigned in findView and then used by the adapter setup and the
     * click listener.
     */
    private ListView lv_setting;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.guide_patient_call_mode));
        titleBar.setBackgroundColor(R.color.colorMain);

    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);
    }

    @Override
    public void initMemberData() {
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
        return R.layout.activity_audit_setting;
    }

    @Override
    public void setListener() {
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Edits a clone() and touches the shared clinic only inside onSuccess, so the tap
                // itself does not change what the list shows. Position 0 maps to true, any other
                // position to false.
                Clinic clinic = MedicalApplication.sInstance.getClinic().clone();
                if (position == 0) {
                    clinic.setDrugAudit(true);
                } else {
                    clinic.setDrugAudit(false);
                }
                // The request gets the application context, while the callbacks drive this
                // activity's progress indicator: shown in onStart, hidden in onFailure and
                // onFinish.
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
                        // On any code other than Normal nothing is written and the activity stays
                        // open, so the user can pick again.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            // Repeats the position mapping used for the request so the shared
                            // clinic holds the value the server just accepted; position is final
                            // so this callback can read it.
                            if (position == 0) {
                                MedicalApplication.sInstance.getClinic().setDrugAudit(true);
                            } else {
                                MedicalApplication.sInstance.getClinic().setDrugAudit(false);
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


    class PricePolicyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed at two rows, 0 for Enable and 1 for Disable; getItem and getItemId return null
            // and 0 because the click listener works from position alone.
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
                convertView = getLayoutInflater().inflate(R.layout.item_guide_patient_call_mode, null);
                holder = new ViewHolder();
                holder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
                holder.iv_selected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Resets the mark first because convertView may be a recycled row last drawn as
            // selected; without this both rows could show a check.
            holder.iv_selected.setVisibility(View.INVISIBLE);

            // Example: with isDrugAudit() true, row 0 reads Enable and shows the mark, while row 1
            // reads Disable and stays unmarked.
            if (position == 0) {
                holder.tv_left_1.setText(getString(R.string.enable));
                if (MedicalApplication.sInstance.getClinic().isDrugAudit()) {
                    holder.iv_selected.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_left_1.setText(getString(R.string.disable));
                if (!MedicalApplication.sInstance.getClinic().isDrugAudit()) {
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
