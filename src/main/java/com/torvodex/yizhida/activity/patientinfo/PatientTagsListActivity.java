/*
 * Lets the user choose up to ten of the clinic's labels for one patient. initMemberData reads the
 * patient id and any preselected label ids from the intent, shows the count in the title, then
 * requests the clinic label list; a successful response fills settingLabels and attaches the
 * adapter. Each row tap toggles its id in the shared selectedLabels set, marks the screen changed
 * and redraws the title and list. Saving from the title bar or the back dialog sends the set to
 * the server, and on success posts a refresh event and finishes.
 */
package com.torvodex.yizhida.activity.patientinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetClinicSettingLabelList;
import com.torvodex.yizhida.api.server.clinic.SavePatientLabelList;
import com.torvodex.yizhida.bean.ClinicSettingLabel;
import com.torvodex.yizhida.eventbus.PatientTagsRefreshEvent;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class PatientTagsListActivity extends TitleBarActivity implements View.OnClickListener {

    private ListView lv_setting;
    /**
     * Replaced wholesale by the server response, and stays empty if the response has no content,
     * so the list then shows no rows.
     */
    private ArrayList<ClinicSettingLabel> settingLabels = new ArrayList<ClinicSettingLabel>();
    /**
     * Label ids chosen for the patient, read by both the adapter rows and save; because it is a
     * set, an id passed twice in the intent counts once.
     */
    private HashSet<Integer> selectedLabels = new HashSet<Integer>();// 已选择的标签
    private int patientId;
    /**
     * Set on any row tap and never cleared, so back asks to save even after a tap that undid
     * another or was refused at the limit.
     */
    private boolean isChanged;
    private PatientTagsAdapter mAdapter;
    /**
     * Only feeds the title text; the tap handler checks its own limit of 10.
     */
    private int maxTags = 10;

    @Override
    public int getContentLayout() {
        return R.layout.activity_patient_tags_list;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setBackgroundColor(R.color.colorMain);

        TextView tv_save = titleBar.inflateView(2, TextView.class);
        tv_save.setText(R.string.save);
    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMemberData() {
        Intent intent = getIntent();
        // Falls back to -1 when the caller passes no id, and that value is sent unchanged on save.
        patientId = intent.getIntExtra("key_patient_id", -1);
        ArrayList<Integer> selectTags = intent.getIntegerArrayListExtra("key_patient_tags_array");
        if (selectTags != null) {
            for (int tagId : selectTags) {
                selectedLabels.add(tagId);
            }
        }
        // Runs before the label list arrives, so the title shows the preselected count at once;
        // for example, three ids in the intent give a count of 3 out of 10.
        refreshSelectedCount();
        getClinicSettingLabelList();
    }

    private void refreshSelectedCount() {
        mTitleBar.setTitle(getString(R.string.set_patient_tags,selectedLabels.size(),maxTags));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
        // With unsaved taps the user chooses between saving, which finishes only after a
        // successful request, and discarding, which finishes at once; without taps back just
        // closes.
        if (isChanged) {
            new AlertDialog.Builder(PatientTagsListActivity.this).setMessage(R.string.str_save_content)
                    .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            save();
                        }
                    }).setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).create().show();
        } else {
            finish();
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Skips the change check, so the current selection is sent even when nothing was toggled.
        save();// 保存已选择的标签
    }

    /**
     * 保存所有已选择的标签
     */
    private void save() {
        // The request takes a list, so the set is copied; the order follows HashSet iteration, not
        // tap order.
        ArrayList<Integer> selectLabels = new ArrayList<Integer>();
        for(Integer labelId:selectedLabels){
            selectLabels.add(labelId);
        }
        new SavePatientLabelList(this).request(patientId, selectLabels, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Posted before finish so subscribers to PatientTagsRefreshEvent learn of the
                    // new tags.
                    EventBus.getDefault().post(new PatientTagsRefreshEvent());
                    finish();
                } else {
                    // A non-normal response code keeps the screen open with the selection intact,
                    // so the user can retry.
                    Toast.makeText(PatientTagsListActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(PatientTagsListActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 获取诊所标签列表
     */
    private void getClinicSettingLabelList() {
        new GetClinicSettingLabelList(getApplicationContext()).request(new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Empty content leaves the earlier list in place, yet the adapter is still
                // attached below.
                if (!StringUtils.isEmpty(responseData.getContent())) {
                    settingLabels = responseData.getContent(new TypeToken<ArrayList<ClinicSettingLabel>>() {
                    });
                }
                // The adapter is created only here, after a successful response; on failure the
                // list gets no adapter and no message is shown.
                mAdapter = new PatientTagsAdapter();
                lv_setting.setAdapter(mAdapter);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }
        });
    }

    /**
     * 标签适配器
     */
    class PatientTagsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows map one-to-one onto settingLabels; getView reads the list directly rather than
            // through getItem.
            return settingLabels.size();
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
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // Holder reuse: child views are looked up once per inflated row and cached in the
            // view's tag.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_patient_tags, null);
                holder = new ViewHolder();
                holder.rlt_item_root = view.findViewById(R.id.rlt_item_root);
                holder.tv_left_1 = view.findViewById(R.id.tv_left_1);
                holder.iv_selected = view.findViewById(R.id.iv_selected);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final ClinicSettingLabel label = settingLabels.get(position);
            holder.tv_left_1.setText(label.getLabelName());


            if (selectedLabels.contains(label.getLabelID())) {
                holder.iv_selected.setImageResource(R.drawable.blue_selected);
            } else {
                holder.iv_selected.setImageResource(R.drawable.blue_normal);
            }
            // The listener is reattached on every bind because it captures this position's label;
            // otherwise a recycled row would toggle the label it showed before.
            holder.rlt_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int labelID = label.getLabelID();
                    if (selectedLabels.contains(labelID)) {// 已选择则取消
                        // On a HashSet this boxes the int and removes by value.
                        selectedLabels.remove(labelID);
                    } else {
                        // Adding is refused with a toast once ten ids are chosen; for example,
                        // with 10 selected an eleventh tap only shows the message.
                        if (selectedLabels.size() < 10) {
                            selectedLabels.add(labelID);
                        } else {
                            ToastUtil.show(R.string.ten_max);
                        }
                    }
                    isChanged = true;
                    refreshSelectedCount();
                    notifyDataSetChanged();
                }
            });

            return view;
        }

        class ViewHolder {
            RelativeLayout rlt_item_root;
            TextView tv_left_1;
            ImageView iv_selected;
        }
    }
}
