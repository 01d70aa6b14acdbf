/*
 * Shows the clinic's shift settings as a list of rows and lets the user add, edit or delete
 * shifts. Each onResume clears the rows and asks the presenter for the list again. Rows are built
 * in updateScheduleListName, a ScheduleTableView callback. Tapping a row's name reveals its edit
 * and delete controls. Editing and adding open ScheduleEditActivity, and deleting calls
 * RemoveClinicSchedule and reloads the list only when the server answers with the normal code.
 */
package com.torvodex.yizhida.activity.schedule;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.RemoveClinicSchedule;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Schedule;
import com.torvodex.yizhida.bean.ScheduleSetting;
import com.torvodex.yizhida.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;

public class ScheduleSettingActivity extends TitleBarActivity
        implements ScheduleTableView, View.OnClickListener {
    /**
     * Container for the shift rows; it is emptied before every reload so rows are not duplicated.
     */
    private LinearLayout llt_diagnosis;
    private SimpleDateFormat dateDf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    private SimpleDateFormat dateDF_title = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    /**
     * Holds the most recent list passed to updateScheduleListName.
     */
    private List<ScheduleSetting> scheduleListNames = new ArrayList<>();
    private String TAG = "ScheduleSettingActivity:";
    private String[]listNames;
    /**
     * Day of the week as an index, with Monday = 0 and Sunday = 6.
     */
    private long whatDayIs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar cal = Calendar.getInstance(); // 获得一个日历

        cal.setTime(new Date(System.currentTimeMillis())); // 设置时间，当前时间不用设置
        // Monday = 0 ... Sunday = 6
        whatDayIs = cal.get(Calendar.DAY_OF_WEEK) - 2;
        // Sunday gives 1 - 2 = -1, which is wrapped to 6 so that the range stays 0..6.
        if (whatDayIs == -1) {
            whatDayIs = 6;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * onResume uses this without a null check, so initMemberData must have set it first.
     */
    private ScheduleTablePresenter mPresenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_schedule_setting;
    }

    @Override
    public void findView() {
        llt_diagnosis = findViewById(R.id.llt_diagnosis);

    }
    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView ivBack = titleBar.inflateView(1, ImageView.class);
        ivBack.setImageResource(R.drawable.back);
        TextView tv_add = titleBar.inflateView(2, TextView.class);
        tv_add.setText("新增");
        tv_add.setTextColor(Color.WHITE);
        tv_add.setTextSize(17.0f);
        titleBar.setTitle("班次设置");
        titleBar.setBackgroundColor( R.color.colorMain);
    }

    @Override
    public void initMemberData() {
        mPresenter = new ScheduleTablePresenterImp(this);
    }

    @Override
    public void setListener() {
    }

    /**
     * The title bar's right-hand "新增" button opens the editor in create mode with isNew = true.
     */
    @Override
    public void onRightClick(View titleView) {
        Intent toEditr=new Intent(ScheduleSettingActivity.this,ScheduleEditActivity.class);
        toEditr.putExtra("isNew",true);
        startActivity(toEditr);
    }

    @Override
    public void initView() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the editor triggers onResume, so the old rows are dropped before the
        // fresh list is added.
        llt_diagnosis.removeAllViews();
        mPresenter.GetClinicScheduleList(0);

    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void updateEmployees(List<Employee> employeeList) {

    }

    @Override
    public void updateSchedules(List<Schedule> scheduleList) {

    }

    @Override
    public void updateEmployeeScheduleSetting() {

    }

    @Override
    public void updateScheduleListName(List<ScheduleSetting> scheduleListName) {
        // Keeps a reference to the caller's list rather than a copy.
        scheduleListNames=scheduleListName;
       for(int i=0;i<scheduleListName.size();i++){
           // skip a leading "rest" entry
           if(!scheduleListName.get(i).getScheduleName().equals("休息")||i!=0){
               addDiagnosis(scheduleListName.get(i),i);
           }
       }
    }
    /**
     * Builds one 55dp row for a shift and wires its buttons. The listeners capture
     * scheduleSetting, so each row edits or deletes its own shift.
     */
    private void addDiagnosis(final ScheduleSetting scheduleSetting,final int i){
        // The row is inflated with no parent. After addView, the LinearLayout gives it
        // LinearLayout.LayoutParams, so the cast below works only after the row is added.
        final RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_schedule_setting, null);
        llt_diagnosis.addView(layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout
                .getLayoutParams();
        // Converts 55dp to pixels for this device's density.
        params.height = PxUtil.dip2px(getApplicationContext(), 55);
        layout.setLayoutParams(params);

        final EditText et_diagnosis = layout.findViewById(R.id.et_diagnosis);
        final TextView tvDiagnosis=layout.findViewById(R.id.tvDiagnosis);
        final TextView tv_delete=layout.findViewById(R.id.tv_delete);
        final TextView tv_high=layout.findViewById(R.id.tv_high);
        tvDiagnosis.setText(scheduleSetting.getScheduleName());
        final ImageView iv_delete=layout.findViewById(R.id.iv_delete);
        // Tapping the name switches the row into action mode: the delete icon and the edit option
        // are shown and tv_delete is hidden.
        tvDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_delete.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                tv_high.setVisibility(View.VISIBLE);



            }
        });
        tv_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor in edit mode with the row's ScheduleSetting as an extra. This
                // only compiles if the bean is Serializable or Parcelable.
                Intent toEditr=new Intent(ScheduleSettingActivity.this,ScheduleEditActivity.class);
                toEditr.putExtra("isNew",false);
                toEditr.putExtra("ScheduleSetting",scheduleSetting);
                startActivity(toEditr);
            }
        });
        // Hides itself and shows the name and the edit option again.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_delete.setVisibility(View.GONE);
                tv_high.setVisibility(View.VISIBLE);
                tvDiagnosis.setVisibility(View.VISIBLE);

            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only on confirm; the cancel button has no listener, so it just
                // closes the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(ScheduleSettingActivity.this).setMessage(R.string.confirm_to_delete).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        reMoveScheduleSetting(scheduleSetting.getScheduleID());
                    }
                }).setNegativeButton(R.string.cancel, null).create();
                alertDialog.show();
            }
        });
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();

    }
    /**
     * Sends the delete request for one shift ID and shows a progress indicator while it runs.
     */
    private void reMoveScheduleSetting(int ID) {
        RemoveClinicSchedule removeClinicSchedule=new RemoveClinicSchedule(this);
        removeClinicSchedule.removeClinicSchedule(ID,new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the progress indicator is hidden and the rows stay as they are.
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
            @Override
            public void onSuccess(ResponseData responseData) {
                // Only the normal response code rebuilds the list; any other code leaves the
                // deleted row on screen.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    llt_diagnosis.removeAllViews();
                    mPresenter.GetClinicScheduleList(0);
                }

            }
        });
    }
}
