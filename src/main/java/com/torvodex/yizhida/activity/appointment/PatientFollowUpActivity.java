/*
 * Lets a user write the follow-up text for one appointment, pick a follow-up day and time, and
 * save the follow-up record to the server or pass it on to a template list. onCreate reads the
 * intent extras into the appointment and the follow-up record. When no appointment arrives, it
 * finishes the screen before any view setup or listeners. A calendar dialog and a time wheel both
 * feed mDate. On save, the text, date and appointment ids are copied into the shared record before
 * the request is posted, and a successful answer closes the screen. Back compares the current text
 * with the saved text and asks before leaving unsaved text.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.template.PatientTemplateListActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitFollowup;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.OfficeVisitFollowup;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.formatter.YearMonthTitleFormatter;
import com.torvodex.yizhida.view.SelectTimeBottomSheetDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Date;

import org.apache.http.Header;
import org.joda.time.DateTime;

/**
 * <p>预约挂号 - 患者预约详情 - 做随访</p>
 */
public class PatientFollowUpActivity extends BaseActivity implements View.OnClickListener,OnDateSelectedListener{
    private ImageView iv_back;
    private TextView tv_title,tv_top_right,tv_add;
    private EditText et_description;


    /**
     * Midnight at the start of the day this activity was created. The calendar decorator disables
     * every day before this instant, so past days cannot be picked while today stays selectable.
     */
    private Date today= DateUtils.getStartOfDay(new Date());
    private AppointmentInfo mAppointmentInfo;
    private OfficeVisitFollowup mOfficeVisitFollowup;
    /** The text as saved, for the back check: the record gets the unsaved text before a save or the template list. */
    private String mSavedText;
    /**
     * The chosen follow-up date and time. It is set in init, replaced on calendar confirm, and
     * copied into the record by setFollowupData.
     */
    private Date mDate;
    private Dialog dialog_calendar;
    private MaterialCalendarView materialCalendarView;
    private boolean isUserTemplate = false;
    /**
     * Read from the intent, but the add button always opens the list with
     * TemplateTypeEnum.Followup.
     */
    private TemplateTypeEnum templateTypeEnum ;
    /**
     * Passed through unchanged to the template list. Like mVisitID, it defaults to 0 when the
     * extra is absent.
     */
    private int patient_id;
    private int mVisitID;
    private TextView tvFollowUpTime,tvCancel,tvConfirm,tvSelectTime;
    private ConstraintLayout cltSelectTime;
    private SelectTimeBottomSheetDialog dialogTimeRangeWheel;
    private ImageView ivArrow;
    Handler handler ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_follow_up_edit);
        handler =new Handler();
        findViewById();
        init();
        // init may already have called finish() for a missing appointment, and the later setup
        // would dereference mAppointmentInfo, so it is skipped.
        if (mAppointmentInfo == null) {
            return;
        }
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initMemberData() {

    }

    private void findViewById(){
        iv_back = findViewById(R.id.iv_back);
        cltSelectTime = findViewById(R.id.cltSelectTime);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_add = findViewById(R.id.tv_add);
        tvFollowUpTime =findViewById(R.id.tvFollowUpTime);
        et_description = findViewById(R.id.et_description);
        // The root's height is known only after layout, so the max height is applied in a posted
        // runnable. It caps the editor at half of the root height.
        et_description.post(() -> et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight()/2));
    }

    private void init() {
        tv_title.setText(R.string.follow_up);
        tv_top_right.setText(R.string.save);
        mAppointmentInfo = getIntent().getParcelableExtra("appointment");
        mOfficeVisitFollowup = getIntent().getParcelableExtra("appointment_office_follow_up");
        mVisitID = getIntent().getIntExtra("patient_template_visit_id",0);
        templateTypeEnum = getIntent().getParcelableExtra("patient_template_enum");
        patient_id = getIntent().getIntExtra("patient_template_patient_id",0);
        if (mAppointmentInfo == null) {
            finish();
            return;
        }
        // When an existing record is passed in, its date and text are reused, and the cursor is
        // placed after the text. Otherwise mSavedText stays null, which never equals the editor
        // text, so back always asks before leaving.
        if(mOfficeVisitFollowup!=null) {
            mDate = mOfficeVisitFollowup.getFollowupDate();
            String content = mOfficeVisitFollowup.getContent();
            mSavedText = content;
            if(!TextUtils.isEmpty(content)) {
                et_description.setText(content);
                int length = et_description.length();
                Selection.setSelection(et_description.getText(), length);
            }
        }else{
            mOfficeVisitFollowup = new OfficeVisitFollowup();
        }

        if(mDate==null){
            // Default when no date came with the record: tomorrow at 20:00:00 local time. For
            // example, opened on the 10th, it gives the 11th at 20:00.
            mDate = new DateTime().plusDays(1).withHourOfDay(20).withMinuteOfHour(0).withSecondOfMinute(0).toDate();
        }
        // The record is always tied to the current appointment's OPID, including a record that was
        // passed in.
        mOfficeVisitFollowup.setOPID(mAppointmentInfo.getOPID());
    }


    @Override
    public void initView() {
        tvFollowUpTime.setText(DateUtils.getYearMonthDayHourMinuteWithDash(mDate));
        dialog_calendar = new Dialog(this,R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_follow_up);
        materialCalendarView = dialog_calendar.findViewById(R.id.calendarView);
        materialCalendarView.setTitleFormatter(new YearMonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        materialCalendarView.setOnDateChangedListener(this);
        // Opens the calendar on mDate's day, so confirming without tapping keeps the current day.
        materialCalendarView.setSelectedDate(mDate);
        materialCalendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return day.getDate().getTime()<today.getTime();
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
            }
        });

        tvSelectTime = dialog_calendar.findViewById(R.id.tvSelectTime);
        tvCancel =dialog_calendar.findViewById(R.id.tvCancel);
        tvConfirm = dialog_calendar.findViewById(R.id.tvConfirm);
        ivArrow = dialog_calendar.findViewById(R.id.ivArrow);

        // The wheel is built with the dialog's context so it shows above the calendar dialog. Each
        // change writes "hour:minute" into tvSelectTime, which the confirm button later parses.
        dialogTimeRangeWheel =new SelectTimeBottomSheetDialog(dialog_calendar.getContext());
        dialogTimeRangeWheel.setTimeChangeListener(new SelectTimeBottomSheetDialog.TimeChangeListener() {
            @Override
            public void onChangeTime(String hour, String minute) {
                tvSelectTime.setText(hour+":"+minute);
            }

            @Override
            public void onFinishInput() {
            }
        });
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        cltSelectTime.setOnClickListener(this);
        tv_top_right.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivArrow.setOnClickListener(this);

    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {}

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                // The text is compared with the last saved text, not with empty. Any difference,
                // including cleared text, opens the save prompt.
                if(!et_description.getText().toString().equals(mSavedText)){
                    showSelectDialog();
                }else{
                    finish();
                }
                break ;
            case R.id.cltSelectTime:
                // Primes both the label and the wheel from mDate before the dialog opens. For
                // example, 20:00 yields "20:00", split into "20" and "00".
                String time = DateUtils.getHourMinuteWithDash(mDate);
                tvSelectTime.setText(time);
                String[] timeArray = time.split(":");
                dialogTimeRangeWheel.setHour(timeArray[0]);
                dialogTimeRangeWheel.setMinute(timeArray[1]);
                dialog_calendar.show();
                break;
            case R.id.ivArrow:
                dialogTimeRangeWheel.show();
                break;
            case R.id.tvCancel:
                dialog_calendar.dismiss();
                break;
            case R.id.tvConfirm:
                // Combines the calendar's day with the hour and minute typed into the label. For
                // example, a selected day of the 15th plus "09:30" gives the 15th at 09:30. Only
                // the hour and minute are replaced.
                mDate = materialCalendarView.getSelectedDate().getDate();
                time = tvSelectTime.getText().toString();
                timeArray = time.split(":");
                Date date = new DateTime(mDate)
                        .withHourOfDay(Integer.valueOf(timeArray[0]))
                        .withMinuteOfHour(Integer.valueOf(timeArray[1])).toDate();
                mDate = date;
                tvFollowUpTime.setText(DateUtils.getYearMonthDayHourMinuteWithDash(date));
                dialog_calendar.dismiss();
                break;
            case R.id.tv_add :
                // jumpToTemplateListActivity fills the record from the screen first, so the list
                // receives the current text and date.
                jumpToTemplateListActivity(TemplateTypeEnum.Followup);
                break ;
            case R.id.tv_top_right:
                isUserTemplate = false;
                saveFollowup();
                break;
        }
    }
    /**
     * Copies the screen state and appointment ids into the shared record. The creator is the
     * logged-in employee and the creation time is now. Template id, status and follow-up type are
     * fixed at 0, 1 and 0. Every save and every jump to the template list runs this first.
     */
    private void setFollowupData(){
        String mContent = et_description.getText().toString();
        mOfficeVisitFollowup.setContent(mContent);
        mOfficeVisitFollowup.setCreatedBy(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID());
        mOfficeVisitFollowup.setCreatedTime(new Date());
        mOfficeVisitFollowup.setTemplateID(0);
        mOfficeVisitFollowup.setClinicID(mAppointmentInfo.getClinicID());
        mOfficeVisitFollowup.setFollowupDate(mDate);
        mOfficeVisitFollowup.setPatientID(mAppointmentInfo.getPatientID());
        mOfficeVisitFollowup.setStatus(1);
        mOfficeVisitFollowup.setDoctorID(mAppointmentInfo.getDoctorID());
        mOfficeVisitFollowup.setVisitID(mVisitID);
        mOfficeVisitFollowup.setFollowupType(0);
    }

    private void saveFollowup() {
        setFollowupData();
        saveOfficeVisitFollowup();
    }

    private void saveOfficeVisitFollowup(){
        // Posts the record with the appointment's clinic id and OPID. The progress indicator shows
        // on start and is hidden on failure or finish.
        new SaveOfficeVisitFollowup(getApplicationContext()).saveOfficeVisitFollowup(
                mAppointmentInfo.getClinicID(),
                mAppointmentInfo.getOPID(),
                mOfficeVisitFollowup,
                new RequestCallBack() {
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
                        // Only a Normal response code closes the screen. Any other code leaves the
                        // screen open with the text still in place.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            if(isUserTemplate) {
                                mOfficeVisitFollowup.setContent(et_description.getText().toString());
                                jumpToTemplateListActivity(TemplateTypeEnum.Followup);
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends the filled record, the visit id and the patient id to the template list, using request
     * code 0.
     */
    private void jumpToTemplateListActivity(TemplateTypeEnum templateTypeEnum){
        setFollowupData();
        Intent i = new Intent(this, PatientTemplateListActivity.class);
        i.putExtra("patient_template_enum",templateTypeEnum);
        i.putExtra("patient_template_patient_id",patient_id);
        i.putExtra("patient_template_visit_id",mVisitID);
        i.putExtra("appointment_office_follow_up",mOfficeVisitFollowup);
        startActivityForResult(i,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started activity closes this screen too, whatever the request code.
        if(resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * Shown only from back when the text differs from the saved text. Save runs the same path as
     * the top-right button, and discard closes the screen without a request.
     */
    private void showSelectDialog(){
        new AlertDialog.Builder(this)
                .setMessage(R.string.str_save_content)
                .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isUserTemplate = false;
                        saveFollowup();
                    }
                })
                .setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending posts on this handler before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
