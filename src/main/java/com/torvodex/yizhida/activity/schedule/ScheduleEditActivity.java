/*
 * Lets the user create or edit a clinic schedule: a name, an enabled switch and up to three time
 * ranges, saved to the server. In edit mode the schedule passed in the intent is shown at once and
 * then replaced by a fresh copy fetched with GetClinicSchedule; in new mode nothing is loaded and
 * schedule ID 0 is sent. Clicking a range view binds the shared HourMinuteWheelView to it, and
 * when a range reports finished input, onFinishInput merges overlapping ranges into fewer views.
 * Saving reads the three views back through DateUtils.timeToHour, skips unset ones and gives each
 * period the autoID of the loaded period in the same slot. isNew, scheduleSetting and periodList
 * are state shared by the title, load and save paths.
 */
package com.torvodex.yizhida.activity.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetClinicSchedule;
import com.torvodex.yizhida.api.server.clinic.SaveClinicSchedule;
import com.torvodex.yizhida.bean.ClinicSchedulePeriod;
import com.torvodex.yizhida.bean.ScheduleSetting;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.HourMinuteWheelView;
import com.torvodex.yizhida.view.TimeRangView;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

public class ScheduleEditActivity extends TitleBarActivity implements View.OnClickListener, TimeRangView.TimeRangChangeListener {

    private TitleBar titleBar;
    private TextView titleTextRight;
    private EditText et_scheduleName;
    private TimeRangView rang_time1;
    private TimeRangView rang_time2;
    private TimeRangView rang_time3;
    /**
     * One picker shared by all three range views; onClick rebinds it to whichever range was
     * clicked before showing it.
     */
    private HourMinuteWheelView mTimeRangWheelView;
    private SwitchButton btn_switch;
    /**
     * Stays null in new mode, so every use outside the edit-only paths is guarded by isNew; in
     * edit mode it first comes from the intent and is then replaced by the server copy.
     */
    private ScheduleSetting scheduleSetting;
    /**
     * Periods of the last shown schedule, in slot order (index 0 feeds rang_time1 and so on);
     * onRightClick reads autoIDs from it by position, and it stays null in new mode.
     */
    private List<ClinicSchedulePeriod> periodList;
    //是否是新建班次
    private boolean isNew = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_schedule_edit;
    }

    @Override
    public void findView() {
        et_scheduleName = findViewById(R.id.et_scheduleName);
        rang_time1 = findViewById(R.id.rang_time1);
        rang_time2 = findViewById(R.id.rang_time2);
        rang_time3 = findViewById(R.id.rang_time3);
        btn_switch = findViewById(R.id.btn_switch);
        mTimeRangWheelView = findViewById(R.id.layout_content);
    }

    @Override
    public void initView() {
        // Default for a new schedule; in edit mode refreshViews later overwrites it with the
        // schedule's own enabled flag.
        btn_switch.setChecked(true);
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView back = titleBar.inflateView(1, ImageView.class);
        back.setImageResource(R.drawable.back);
        TextView title_right = titleBar.inflateView(2, TextView.class);
        titleTextRight = title_right;
        this.titleBar = titleBar;
        title_right.setText("保存");
        title_right.setTextColor(Color.WHITE);
        title_right.setTextSize(17);
        titleBar.setTitle("编辑班次");
        titleBar.setBackgroundColor(R.color.colorMain);
        // Reads isNew, which only initMemberData sets, so the new-schedule title appears only if
        // that has already run when the title bar is built.
        if (isNew) {
            titleBar.setTitle("新增班次");
        }

    }

    @Override
    public void initMemberData() {
        Intent intent = getIntent();
        // A missing extra counts as edit mode, which then needs a "ScheduleSetting" extra, since
        // scheduleSetting is used right away.
        isNew = intent.getBooleanExtra("isNew", false);
        if (isNew) {
            return;
        }
        scheduleSetting = (ScheduleSetting) intent.getSerializableExtra("ScheduleSetting");
        // Shows the intent's copy immediately; getSchedule re-renders with the server copy only if
        // that request succeeds with a normal code.
        refreshViews();
        getSchedule(scheduleSetting.getScheduleID());

    }

    private void refreshViews() {
        et_scheduleName.setText(scheduleSetting.getScheduleName());
        // Puts the cursor after the existing name so typing appends to it.
        et_scheduleName.setSelection(et_scheduleName.getText().toString().length());
        btn_switch.setChecked(scheduleSetting.isEnabled());
        periodList = scheduleSetting.getPeriodList();
        // All three views are cleared first so that a reload with fewer periods does not leave
        // earlier ranges showing; periodList must not be null here.
        rang_time1.reset();
        rang_time2.reset();
        rang_time3.reset();
        // An empty period list leaves all three ranges in their reset state.
        if (periodList.size() == 0) {
            return;
        }
        // Only the first three periods have a view; later ones are not shown, and since saving
        // builds its list from the views alone they are not sent back either.
        for (int i = 0; i < periodList.size(); i++) {
            ClinicSchedulePeriod period = periodList.get(i);
            int beginHour = period.getBeginHour();
            int endHour = period.getEndHour();
            if (i == 0) {
                rang_time1.setBeginTime(DateUtils.minToTimeRange(beginHour));
                rang_time1.setEndTime(DateUtils.minToTimeRange(endHour));
            } else if (i == 1) {
                rang_time2.setBeginTime(DateUtils.minToTimeRange(beginHour));
                rang_time2.setEndTime(DateUtils.minToTimeRange(endHour));
            } else if (i == 2) {
                rang_time3.setBeginTime(DateUtils.minToTimeRange(beginHour));
                rang_time3.setEndTime(DateUtils.minToTimeRange(endHour));
            }

        }

    }

    @Override
    public void setListener() {
        rang_time1.setOnClickListener(this);
        rang_time2.setOnClickListener(this);
        rang_time3.setOnClickListener(this);
        rang_time1.setTimeRangChangeListener(this);
        rang_time2.setTimeRangChangeListener(this);
        rang_time3.setTimeRangChangeListener(this);
        et_scheduleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the name field closes the picker if it is open.
                if (mTimeRangWheelView.isShown()) {
                    mTimeRangWheelView.close();
                }
            }
        });

    }

    @Override
    public void onRightClick(View v) {

        KLog.e("rang_time1,start:" + rang_time1.getBeginTime() +
                ",rang_time1,end:" + rang_time1.getEndTime() +
                ",rang_time2,start:" + rang_time2.getBeginTime() +
                ",rang_time2,end:" + rang_time2.getEndTime() +
                ",rang_time3,start:" + rang_time3.getBeginTime() +
                ",rang_time3,end:" + rang_time3.getEndTime());
        // A blank name stops the save with a prompt before any period is built.
        if (StringUtils.isEmpty(et_scheduleName.getText().toString())) {
            showToast("请设置班次名称");
            return;
        }
        String name = et_scheduleName.getText().toString();
        final List<ClinicSchedulePeriod> list = new ArrayList<>();
        // A begin text containing "时间" is treated as an unset range and skipped, so only ranges
        // that show a time become periods.
        if (!rang_time1.getBeginTime().contains("时间")) {
            ClinicSchedulePeriod period = new ClinicSchedulePeriod();
            period.setScheduleID(isNew ? 0 : scheduleSetting.getScheduleID());
            period.setBeginHour(DateUtils.timeToHour(rang_time1.getBeginTime()));
            period.setEndHour(DateUtils.timeToHour(rang_time1.getEndTime()));
            int autoID = 0;
            // autoID is matched by slot, not by position in list: editing a schedule that loaded
            // two periods and setting rang_time3 gives that third period autoID 0, and if
            // rang_time1 is unset, list's first entry still takes periodList's second autoID.
            if (!isNew && periodList != null && periodList.size() >= 1) {
                autoID = periodList.get(0).getAutoID();
            }
            period.setAutoID(autoID);
            list.add(period);
        }
        if (!rang_time2.getBeginTime().contains("时间")) {
            ClinicSchedulePeriod period = new ClinicSchedulePeriod();
            period.setScheduleID(isNew ? 0 : scheduleSetting.getScheduleID());
            period.setBeginHour(DateUtils.timeToHour(rang_time2.getBeginTime()));
            period.setEndHour(DateUtils.timeToHour(rang_time2.getEndTime()));
            int autoID = 0;
            if (!isNew && periodList != null && periodList.size() >= 2) {
                autoID = periodList.get(1).getAutoID();
            }
            period.setAutoID(autoID);
            list.add(period);
        }
        if (!rang_time3.getBeginTime().contains("时间")) {
            ClinicSchedulePeriod period = new ClinicSchedulePeriod();
            period.setScheduleID(isNew ? 0 : scheduleSetting.getScheduleID());
            period.setBeginHour(DateUtils.timeToHour(rang_time3.getBeginTime()));
            period.setEndHour(DateUtils.timeToHour(rang_time3.getEndTime()));
            int autoID = 0;
            if (!isNew && periodList != null && periodList.size() >= 3) {
                autoID = periodList.get(2).getAutoID();
            }
            period.setAutoID(autoID);
            list.add(period);
        }
        // At least one set range is required to save.
        if (list.size() == 0) {
            showToast("请设置班次时段");
            return;
        }
        // The switch state is sent as 1 for enabled and 0 for disabled.
        final int isEnable = btn_switch.isChecked() ? 1 : 0;
        SaveClinicSchedule saveClinicSchedule = new SaveClinicSchedule(this);

        // Schedule ID 0 is sent for a new schedule; otherwise the ID of the schedule being edited.
        saveClinicSchedule.saveClinicSchedule(isNew ? 0 : scheduleSetting.getScheduleID(), name, isEnable, list, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both the failure and finish callbacks hide the progress indicator.
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // A response with any code other than the normal one returns without a message and
                // leaves the screen open.
                if (responseData.getCode() != ResponseCode.Normal.getValue()) {
                    return;
                }
                if(isNew){
                    showToast("新增班次成功");
                }else{
                    showToast("修改班次完成");
                }

                // Closes the screen only after a normal-code save.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rang_time1:
                rang_time1.setEditing(true);
                // Converts the range's texts into picker positions: if timeToHour gives 540 for
                // the begin and 600 for the end, the picker starts at 18 and ends at 600/30 - 1 =
                // 19.
                int beginTime = DateUtils.timeToHour(rang_time1.getBeginTime()) / 30;
                int endTime = (DateUtils.timeToHour(rang_time1.getEndTime()) / 30) - 1;
                KLog.e("rang_time:beginTime:" + beginTime + ",endTime:" + endTime);
                mTimeRangWheelView.setTimeChangeListener(rang_time1, String.valueOf(beginTime), String.valueOf(endTime));
                break;
            case R.id.rang_time2:
                rang_time2.setEditing(true);
                beginTime = DateUtils.timeToHour(rang_time2.getBeginTime()) / 30;
                endTime = (DateUtils.timeToHour(rang_time2.getEndTime()) / 30) - 1;
                mTimeRangWheelView.setTimeChangeListener(rang_time2, String.valueOf(beginTime), String.valueOf(endTime));
                break;
            case R.id.rang_time3:
                rang_time3.setEditing(true);
                beginTime = DateUtils.timeToHour(rang_time3.getBeginTime()) / 30;
                endTime = (DateUtils.timeToHour(rang_time3.getEndTime()) / 30) - 1;
                mTimeRangWheelView.setTimeChangeListener(rang_time3, String.valueOf(beginTime), String.valueOf(endTime));
                break;
        }
        // Runs for every click this listener receives; setListener registers it only on the three
        // range views.
        mTimeRangWheelView.show();
        hiddenKeyBoard(view);
    }

    private void hiddenKeyBoard(View v) {
        // Hides the soft keyboard using the clicked view's window token so it does not stay open
        // while the picker is shown.
        InputMethodManager inputManger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManger.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onFinishInput(TimeRangView parent) {
        // All three ranges are re-read on every call, whichever view finished input, so merging
        // always considers the full current state.
        int aV1 = DateUtils.timeToHour(rang_time1.getBeginTime());
        int aV2 = DateUtils.timeToHour(rang_time1.getEndTime());
        int bV1 = DateUtils.timeToHour(rang_time2.getBeginTime());
        int bV2 = DateUtils.timeToHour(rang_time2.getEndTime());
        int cV1 = DateUtils.timeToHour(rang_time3.getBeginTime());
        int cV2 = DateUtils.timeToHour(rang_time3.getEndTime());
        // 将三个时段展开为逐值列表，依次合并后重设时段
        List<Integer> a = new ArrayList<>();
        List<Integer> b = new ArrayList<>();
        List<Integer> c = new ArrayList<>();
        // Each range becomes its inclusive run of values, e.g. begin 3 and end 5 give [3, 4, 5];
        // an end before the begin gives an empty list. Ranges that only touch, such as [3..5] and
        // [6..8], share no value and are never merged.
        for (int i = 0; i < aV2 - aV1 + 1; i++) {
            a.add(aV1 + i);
        }
        for (int i = 0; i < bV2 - bV1 + 1; i++) {
            b.add(bV1 + i);
        }

        for (int i = 0; i < cV2 - cV1 + 1; i++) {
            c.add(cV1 + i);
        }
        // Range 3, when it overlaps range 2, is folded into range 2's values and then cleared, so
        // range 2 then spans the lowest to highest value of both.
        if (!Collections.disjoint(b, c)) {
            KLog.e("cVb：执行");
            // The union keeps each value once; the merged range spans its lowest to highest value
            // and fills any gap, so b = [4..6] and c = [6..9] make range 2 run from 4 to 9.
            Set<Integer> set = new HashSet<>();
            set.addAll(c);
            set.addAll(b);
            rang_time3.reset();
            b = new ArrayList<>(set);
            List<Integer> combinationAList = new ArrayList<Integer>(set);
            Collections.sort(combinationAList);
            if (combinationAList.size() == 0) {
                return;
            }
            // A merged set holding only 0 ends the method here, after the range reset above but
            // before any view is given the merged span.
            if (combinationAList.get(0) == 0 && combinationAList.get(combinationAList.size() - 1) == 0) {
                return;
            }
            rang_time2.setBeginTime(DateUtils.minToTimeRange(combinationAList.get(0)));
            rang_time2.setEndTime(DateUtils.minToTimeRange(combinationAList.get(combinationAList.size() - 1)));

            // b now holds the merged range 2 values, so range 1 is checked against them; on
            // overlap range 2 is cleared and range 1 takes the combined span.
            if (!Collections.disjoint(a, b)) {
                KLog.e("aVb：执行");
                Set<Integer> mergedSet = new HashSet<>();
                mergedSet.addAll(a);
                mergedSet.addAll(b);
                rang_time2.reset();
                a = new ArrayList<>(mergedSet);
                List<Integer> combinationAList2 = new ArrayList<Integer>(mergedSet);
                Collections.sort(combinationAList2);
                if (combinationAList2.size() == 0) {
                    return;
                }
                if (combinationAList2.get(0) == 0 && combinationAList2.get(combinationAList2.size() - 1) == 0) {
                    return;
                }
                rang_time1.setBeginTime(DateUtils.minToTimeRange(combinationAList2.get(0)));
                rang_time1.setEndTime(DateUtils.minToTimeRange(combinationAList2.get(combinationAList2.size() - 1)));
            }

        }
        // Range 3 may already have been reset, so this pass merges range 1 with whatever values c
        // still holds from the start of the method, when they overlap.
        if (!Collections.disjoint(a, c)) {
            KLog.e("aVc：执行");
            Set<Integer> set = new HashSet<>();
            set.addAll(a);
            set.addAll(c);
            rang_time3.reset();
            a = new ArrayList<>(set);
            List<Integer> combinationAList = new ArrayList<Integer>(set);
            Collections.sort(combinationAList);
            if (combinationAList.size() == 0) {
                return;
            }
            if (combinationAList.get(0) == 0 && combinationAList.get(combinationAList.size() - 1) == 0) {
                return;
            }
            rang_time1.setBeginTime(DateUtils.minToTimeRange(combinationAList.get(0)));
            rang_time1.setEndTime(DateUtils.minToTimeRange(combinationAList.get(combinationAList.size() - 1)));

            // Range 1's values now include c; if they also meet range 2, range 2 is cleared and
            // its span folded into range 1.
            if (!Collections.disjoint(a, b)) {
                KLog.e("aVb：执行");
                Set<Integer> mergedSet = new HashSet<>();
                mergedSet.addAll(a);
                mergedSet.addAll(b);
                rang_time2.reset();
                b = new ArrayList<>(mergedSet);
                List<Integer> combinationAList2 = new ArrayList<Integer>(mergedSet);
                Collections.sort(combinationAList2);
                if (combinationAList2.size() == 0) {
                    return;
                }
                if (combinationAList2.get(0) == 0 && combinationAList2.get(combinationAList2.size() - 1) == 0) {
                    return;
                }
                rang_time1.setBeginTime(DateUtils.minToTimeRange(combinationAList2.get(0)));
                rang_time1.setEndTime(DateUtils.minToTimeRange(combinationAList2.get(combinationAList2.size() - 1)));
            }
        }
        // Final pass: if range 1 still overlaps range 2, range 2 is cleared and range 1 covers
        // both; a keeps the union for the check that follows.
        if (!Collections.disjoint(a, b)) {
            KLog.e("aVb：执行");
            Set<Integer> set = new HashSet<>();
            set.addAll(a);
            set.addAll(b);
            rang_time2.reset();
            a = new ArrayList<>(set);
            List<Integer> combinationAList = new ArrayList<Integer>(set);
            Collections.sort(combinationAList);
            if (combinationAList.size() == 0) {
                return;
            }
            if (combinationAList.get(0) == 0 && combinationAList.get(combinationAList.size() - 1) == 0) {
                return;
            }
            rang_time1.setBeginTime(DateUtils.minToTimeRange(combinationAList.get(0)));
            rang_time1.setEndTime(DateUtils.minToTimeRange(combinationAList.get(combinationAList.size() - 1)));

            // If the union also meets the original range 3 values, range 3 is cleared; range 1 is
            // set again from the same union of a and b, so its span does not change here.
            if (!Collections.disjoint(a, c)) {
                KLog.e("aVc：执行");
                Set<Integer> mergedSet = new HashSet<>();
                mergedSet.addAll(a);
                mergedSet.addAll(b);
                rang_time3.reset();
                a = new ArrayList<>(mergedSet);
                List<Integer> combinationAList2 = new ArrayList<Integer>(set);
                Collections.sort(combinationAList2);
                if (combinationAList2.size() == 0) {
                    return;
                }
                if (combinationAList2.get(0) == 0 && combinationAList2.get(combinationAList2.size() - 1) == 0) {
                    return;
                }
                rang_time1.setBeginTime(DateUtils.minToTimeRange(combinationAList2.get(0)));
                rang_time1.setEndTime(DateUtils.minToTimeRange(combinationAList2.get(combinationAList2.size() - 1)));
            }
        }
        // An empty a means range 1's end came before its begin and no merge added values, so range
        // 1 is cleared.
        if (a.size() == 0) {
            rang_time1.reset();
        }


    }

    @Override
    public void onTimeRangChange(TimeRangView parent, String begin, String end) {

    }

    @Override
    public void onResetTime(TimeRangView parent) {

    }

    /**
     * Loads the schedule from the server and re-renders with it; progress is shown while the
     * request runs.
     */
    private void getSchedule(int scheduleID) {
        new GetClinicSchedule(this).getClinicSchedule(scheduleID, new RequestCallBack() {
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
                // Only a normal code replaces scheduleSetting and refreshes the views; any other
                // code keeps the intent's copy on screen.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    scheduleSetting = responseData.getContent(ScheduleSetting.class);
                    refreshViews();
                }
            }
        });
    }
}
