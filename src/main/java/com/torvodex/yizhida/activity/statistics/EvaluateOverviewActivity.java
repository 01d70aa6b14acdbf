/*
 * Shows one doctor's patient evaluations for a date range, filtered by score, as a paged list in
 * which each row can be replied to, hidden, pinned or opened. The start and end dates, the
 * selected doctor and the doctor list come from the launching Intent. Choosing another doctor in
 * the popup, another score in the radio group or another date range sets mPageIndex to 0, clears
 * mEvaluationCountList and calls getOfficeVisitEvaluationListRequest again, while scrolling to the
 * bottom fetches the next page and appends it. EvaluateOverviewAdapter draws mEvaluationCountList
 * and opens a bottom menu per row; each successful save edits the cached evaluation, re-sorts the
 * list and redraws it instead of reloading. Viewing a record chains the office-visit and
 * appointment requests into PatientAnamnesisActivity, and viewing a consultation fetches the
 * patient and opens ChatActivity.
 */
package com.torvodex.yizhida.activity.statistics;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chat.ChatActivity;
import com.torvodex.yizhida.adapter.DoctorSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfo;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitEvaluationList;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEvaluationFeedback;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEvaluationHidden;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEvaluationTop;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitEvaluation;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.CustomDateView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.torvodex.yizhida.view.RatingBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

/**
 * Serves as the click listener for the patient dialog's close icon and the back control, and as
 * the CustomDateView listener, so a new date range reloads the list from the first page.
 */
public class EvaluateOverviewActivity extends BaseActivity implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {

    private RadioGroup rg_rank;
    private Doctor mSelectedDoctor;
    private Date mStartDate;
    private Date mEndDate;
    private int mScoreRank = 0;//0-all, 1-very bad ... 5-very satisfying
    /**
     * Zero-based page number sent with every list request. The scroll listener increments it, a
     * failed page load rolls it back, and every filter change resets it to 0.
     */
    private int mPageIndex;

    /* 就诊评价列表*/
    private ArrayList<OfficeVisitEvaluation> mEvaluationCountList = new ArrayList<>();
    private ListView lv_evaluate;
    private LinearLayout llt_very_satisfying;
    private TextView tv_very_satisfying;
    private LinearLayout llt_satisfying;
    private TextView tv_satisfying;
    private LinearLayout llt_ordinary;
    private TextView tv_ordinary;
    private LinearLayout llt_bad;
    private TextView tv_bad;
    private LinearLayout llt_very_bad;
    private TextView tv_very_bad;

    /**
     * One adapter instance, created in initMemberData. Every request callback that changes
     * mEvaluationCountList calls notifyDataSetChanged on it afterwards.
     */
    private EvaluateOverviewAdapter mAdapter;

    private Employee mLoginEmployee;
    /**
     * Holds the most recent row menu so a second tap cannot stack another menu on top of a visible
     * one, and so the back control can dismiss it.
     */
    private BottomMenuFragment bottomMenuFragment;
    private CheckBox cb_doctor_name;
    private ListView mDoctorListView;
    private PopupWindow mPopupWindow;
    private ArrayList<Doctor> mDoctorsList = new ArrayList<>();
    private DoctorSimpleAdapter mDoctorNameAdapter;
    /**
     * Position in mDoctorsList that the popup scrolls to and highlights. It starts at 0 and
     * changes only when a doctor is picked from the popup.
     */
    private int mCurrentSelectedDoctorIndex;
    /**
     * Inflated once in findView and reused as the content of the PopupWindow that showPopuWindow
     * builds on first use.
     */
    private View mPopuView;
    private PatientBasicLayout mPatientBasicLayout;
    private Dialog dialog_patient_detail;
    private AlertDialog mAlertDialog;
    private LinearLayout lltInput;
    private EditText etContent;
    private Button btnSend;
    /**
     * Index into mEvaluationCountList of mFeedbackEvaluation, the evaluation chosen for Reply. It is
     * looked up again on send, because the list may have been re-sorted since.
     */
    private int mFeedbackPosition;
    /**
     * Kept as an object so the send button can find its row with indexOf, which still works after
     * re-sorting moves the row to another index.
     */
    private OfficeVisitEvaluation mFeedbackEvaluation;
    private LinearLayout lltAll;
    private TextView tvAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initMemberData writes to the views that findView looks up and issues
        // the first list request, and only then does setListener attach the filter, paging and
        // send listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_overview);
        DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
        findView();
        initMemberData();
        setListener();
    }

    @Override
    public void findView() {
        // The popup layout is inflated without a parent so it can be handed to the PopupWindow
        // later; the doctor ListView lives inside it, not in the activity layout.
        mPopuView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_listview, null);
        mDoctorListView = mPopuView.findViewById(R.id.doctor_listview);
        cb_doctor_name = findViewById(R.id.cb_doctor_name);
        rg_rank = findViewById(R.id.rg_rank);
        lltAll = findViewById(R.id.lltAll);
        llt_very_satisfying = findViewById(R.id.llt_very_satisfying);
        llt_satisfying = findViewById(R.id.llt_satisfying);
        llt_ordinary = findViewById(R.id.llt_ordinary);
        llt_bad = findViewById(R.id.llt_bad);
        llt_very_bad = findViewById(R.id.llt_very_bad);
        lltInput = findViewById(R.id.lltInput);
        tvAll = findViewById(R.id.tvAll);
        tv_very_satisfying = findViewById(R.id.tv_very_satisfying);
        tv_satisfying = findViewById(R.id.tv_satisfying);
        tv_ordinary = findViewById(R.id.tv_ordinary);
        tv_bad = findViewById(R.id.tv_bad);
        tv_very_bad = findViewById(R.id.tv_very_bad);
        etContent = findViewById(R.id.etContent);
        btnSend = findViewById(R.id.btnSend);
        lv_evaluate = findViewById(R.id.lv_evaluate);
    }

    @Override
    public void initMemberData() {
        // The four extras are read here. mSelectedDoctor is dereferenced on the next line and
        // again by every list request, so the launching Intent must supply it.
        mStartDate = (Date) getIntent().getSerializableExtra("doctor_statistics_start_date");
        mEndDate = (Date) getIntent().getSerializableExtra("doctor_statistics_end_date");
        mSelectedDoctor = getIntent().getParcelableExtra("doctor_statistics_selected_doctor");
        cb_doctor_name.setText(mSelectedDoctor.getDoctorName());

        // The same doctor list backs the dropdown adapter and the index lookup in the popup's item
        // click listener.
        mDoctorsList = getIntent().getParcelableArrayListExtra("doctor_statistics_doctor_list");
        mDoctorNameAdapter = new DoctorSimpleAdapter(this);
        mDoctorNameAdapter.setDataList(mDoctorsList);
        mDoctorListView.setAdapter(mDoctorNameAdapter);
        mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();

        mAdapter = new EvaluateOverviewAdapter();
        lv_evaluate.setAdapter(mAdapter);
        mPatientBasicLayout = new PatientBasicLayout(this);
        // The patient-details dialog reuses PatientBasicLayout's edit icon as a close button: its
        // image becomes the delete drawable and its clicks reach onClick, which dismisses the
        // dialog.
        ImageView iv_edit = mPatientBasicLayout.findViewById(R.id.iv_edit);
        iv_edit.setOnClickListener(this);
        iv_edit.setImageResource(R.drawable.box_delete);
        dialog_patient_detail = new Dialog(this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(mPatientBasicLayout);
        // A full-width, content-height window pinned to the bottom with the action-sheet
        // animation, so the dialog opens as a sheet rising from the bottom of the screen.
        Window dialogWindow = dialog_patient_detail.getWindow();
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // First load, using the Intent's doctor and dates, mScoreRank 0 (all scores) and page 0.
        getOfficeVisitEvaluationListRequest();
    }

    @Override
    public void setListener() {
        // Picking a doctor records its index for the next popup highlight, closes the popup and
        // restarts the list with page 0, cleared rows and a fresh request.
        mDoctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentSelectedDoctorIndex = position;
                mSelectedDoctor = mDoctorsList.get(position);
                cb_doctor_name.setText(mSelectedDoctor.getDoctorName());
                mPopupWindow.dismiss();
                mPageIndex = 0;
                mEvaluationCountList.clear();
                getOfficeVisitEvaluationListRequest();
            }
        });
        rg_rank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The radio ids map onto score ranks out of screen order: for example rb_very_bad
                // gives 1 and rb_very_satisfying gives 5. An id that matches no case keeps the
                // previous rank but still reloads.
                switch (checkedId) {
                    case R.id.rbAll:
                        mScoreRank = 0;
                        break;
                    case R.id.rb_bad:
                        mScoreRank = 2;
                        break;
                    case R.id.rb_ordinary:
                        mScoreRank = 3;
                        break;
                    case R.id.rb_satisfying:
                        mScoreRank = 4;
                        break;
                    case R.id.rb_very_bad:
                        mScoreRank = 1;
                        break;
                    case R.id.rb_very_satisfying:
                        mScoreRank = 5;
                        break;
                }
                // Every score change restarts paging; without the clear, rows from the previous
                // score would stay above the new ones.
                mPageIndex = 0;
                mEvaluationCountList.clear();
                getOfficeVisitEvaluationListRequest();
            }
        });
        lv_evaluate.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Flag shared by the two callbacks below: onScroll raises it and onScrollStateChanged
            // consumes it.
            boolean isLastRow = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page loads only once scrolling has stopped with the last row in view,
                // so one fling yields one request instead of one per scroll frame. Lowering the
                // flag means another load needs another scroll to the bottom.
                if (isLastRow && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
                    mPageIndex = mPageIndex + 1;
                    isLastRow = false;
                    getOfficeVisitEvaluationListRequest();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 8 and visibleItemCount 4 with totalItemCount 12 gives
                // 12 == 12, so the flag is raised. The totalItemCount > 1 test keeps an empty or
                // single-row list from paging.
                if (((firstVisibleItem + visibleItemCount) == totalItemCount) && (totalItemCount > 1)) {
                    isLastRow = true;
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                // Empty text shows a hint and leaves the input bar open so the user can type
                // again.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getApplicationContext(), R.string.sendFeedbackHint, Toast.LENGTH_SHORT).show();
                } else {
                    // The keyboard and the input bar are closed before the request is sent,
                    // whatever the request's outcome.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                    lltInput.setVisibility(View.GONE);
                    // A result of -1 means the chosen evaluation is no longer in the list, for
                    // example after a filter change cleared it, and then nothing is sent.
                    mFeedbackPosition = mEvaluationCountList.indexOf(mFeedbackEvaluation);
                    if (mFeedbackPosition >= 0) {
                        saveOfficeVisitEvaluationFeedback(mFeedbackPosition, content);
                    }
                }
            }
        });
    }

    /**
     * Shows the count under the score block being viewed: all six blocks are hidden, then the one
     * matching mScoreRank gets the text. For example rank 3 with count 17 leaves only llt_ordinary
     * visible, showing 17. INVISIBLE keeps the hidden blocks' space, so the header does not shift,
     * and a rank outside 0..5 leaves every block hidden.
     */
    private void refreshEvaluationNum(String evaluationNum) {
        lltAll.setVisibility(View.INVISIBLE);
        llt_very_satisfying.setVisibility(View.INVISIBLE);
        llt_satisfying.setVisibility(View.INVISIBLE);
        llt_ordinary.setVisibility(View.INVISIBLE);
        llt_bad.setVisibility(View.INVISIBLE);
        llt_very_bad.setVisibility(View.INVISIBLE);
        switch (mScoreRank) {
            case 1:
                llt_very_bad.setVisibility(View.VISIBLE);
                tv_very_bad.setText(evaluationNum);
                break;
            case 2:
                llt_bad.setVisibility(View.VISIBLE);
                tv_bad.setText(evaluationNum);
                break;
            case 3:
                llt_ordinary.setVisibility(View.VISIBLE);
                tv_ordinary.setText(evaluationNum);
                break;
            case 4:
                llt_satisfying.setVisibility(View.VISIBLE);
                tv_satisfying.setText(evaluationNum);
                break;
            case 5:
                llt_very_satisfying.setVisibility(View.VISIBLE);
                tv_very_satisfying.setText(evaluationNum);
                break;
            case 0:
                lltAll.setVisibility(View.VISIBLE);
                tvAll.setText(evaluationNum);
                break;
        }
    }

    /**
     * Builds the doctor popup on first use and reuses it afterwards. Its dismiss listener unchecks
     * cb_doctor_name, so the checkbox state follows the popup however it closes.
     */
    private void showPopuWindow() {
        // 创建一个PopuWidow对象
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopuView, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            // The popup is focusable and has a background drawable, which lets touches outside it
            // and the back key close it on platform versions that need a background for that.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    cb_doctor_name.setChecked(false);
                }
            });
        }

        // Shifts the popup left by half the gap between 200dp and the checkbox width. Example: a
        // checkbox 120px wide and 200dp = 400px at density 2 give abs((400 - 120) / 2) = 140, so a
        // popup 200dp wide sits centred under the checkbox.
        int doctorWeight = cb_doctor_name.getMeasuredWidth();
        int dip = Tools.dip2px(this, 200);
        int updateWeight = Math.abs((dip - doctorWeight) / 2);
        // Scrolls to and highlights the current doctor each time before the popup is shown.
        mDoctorListView.setSelection(mCurrentSelectedDoctorIndex);
        mDoctorNameAdapter.setSelectItem(mCurrentSelectedDoctorIndex);
        mPopupWindow.showAsDropDown(cb_doctor_name, -updateWeight, 0);
    }

    /**
     * @Description: 读取数据
     */
    private void getOfficeVisitEvaluationListRequest() {
        // The page number is captured so the failure callback can tell whether mPageIndex still
        // refers to the page this request asked for.
        final int pageIndex = mPageIndex;
        GetOfficeVisitEvaluationList getOfficeVisitEvaluationList = new GetOfficeVisitEvaluationList(getApplicationContext());
        // Every filter is sent on each request: doctor ID, score rank (0 for all), page, and the
        // start and end dates.
        getOfficeVisitEvaluationList.getOfficeVisitEvaluationList(mSelectedDoctor.getDoctorID(), mScoreRank, mPageIndex, mStartDate, mEndDate, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
                // Rollback example: page 2 fails while mPageIndex is still 2, so it drops back to
                // 1 and the next scroll to the bottom asks for page 2 again. If a filter change
                // already reset mPageIndex to 0, the two differ and nothing changes, and page 0 is
                // never decremented.
                if (pageIndex > 0 && mPageIndex == pageIndex) {
                    mPageIndex--;
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        // The body is a JSON object: Count goes to the header through
                        // refreshEvaluationNum, and EvaluationList holds the rows of this page.
                        JSONObject jsonObject = new JSONObject(responseData.getContent());
                        int count = jsonObject.getInt("Count");
                        refreshEvaluationNum(String.valueOf(count));

                        ArrayList<OfficeVisitEvaluation> officeVisitEvaluations = StringUtils.getInstanceByJsonString(jsonObject.getString("EvaluationList"), new TypeToken<ArrayList<OfficeVisitEvaluation>>() {
                        });
                        // Each page is sorted with OfficeVisitEvaluation's natural ordering before
                        // it is appended; later saves re-sort the whole list with the same
                        // ordering.
                        Collections.sort(officeVisitEvaluations);
                        mEvaluationCountList.addAll(officeVisitEvaluations);
                        mAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A malformed body is logged and leaves the list as it was.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /*隐藏点评*/
    private void saveOfficeVisitEvaluationHiddenRequest(final int position,long billID,final int billType,final boolean isHidden) {
        // On success, the flag is set on the row at the given position, then the whole list is
        // re-sorted with the natural ordering and redrawn, with no reload from the server.
        new SaveOfficeVisitEvaluationHidden(this).saveOfficeVisitEvaluationHidden(billID,isHidden,billType, new RequestCallBack() {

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
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mEvaluationCountList.get(position).setHidden(isHidden);
                    Collections.sort(mEvaluationCountList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*回复点评*/
    private void saveOfficeVisitEvaluationFeedback(final int position, final String feedback) {
        // Null or empty feedback deletes the reply: feedbackerID stays 0 and feedbackerName null,
        // and the same values are written into the local evaluation on success, so getView hides
        // the feedback block, which it shows only for non-empty text.
        String feedbackerName = null;
        int feedbackerID = 0;
        if (!TextUtils.isEmpty(feedback)) {
            feedbackerID = ((MedicalApplication) getApplication()).getLoginEmployee().getId();
            feedbackerName = ((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeName();
        }
        // Final copies so the anonymous callback can use the values that were sent.
        final String feedbackerName2 = feedbackerName;
        final int feedbackerID2 = feedbackerID;
        final OfficeVisitEvaluation officeVisitEvaluation = mEvaluationCountList.get(position);
        // Type 1 evaluations are addressed by OPID and every other type by BillingID; the hide and
        // pin requests use the same rule.
        long billID = officeVisitEvaluation.getEvaluationType() == 1 ? officeVisitEvaluation.getOPID():officeVisitEvaluation.getBillingID();

        new SaveOfficeVisitEvaluationFeedback(this).saveOfficeVisitEvaluationFeedback(billID,officeVisitEvaluation.getEvaluationType(),feedback, feedbackerName, feedbackerID,new RequestCallBack() {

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
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The captured object is updated rather than the row at the given index, so
                    // the right evaluation changes even if sorting has moved it.
                    officeVisitEvaluation.setFeedback(feedback);
                    officeVisitEvaluation.setFeedbackerName(feedbackerName2);
                    officeVisitEvaluation.setFeedbackerID(feedbackerID2);
                    Collections.sort(mEvaluationCountList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * @Description: 获取患者信息
     */
    private void getPatientRequest(int patientID, final boolean isGetInquiryEvaluation) {
        // Loads one patient for two uses: with isGetInquiryEvaluation true it opens a chat with
        // that patient, otherwise it fills and shows the bottom patient-details dialog.
        GetPatient getPatient = new GetPatient(this);
        getPatient.getPatient(patientID, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    final Patient patient = responseData.getContent(Patient.class);
                    if (isGetInquiryEvaluation) {
                        // The chat is seeded with a new PatientMessage (AutoID 0, empty content)
                        // carrying the patient's clinic, ID, name and GUID, which ChatActivity
                        // receives as the "PatientMessage" extra.
                        PatientMessage chatMessage = new PatientMessage();
                        chatMessage.setAutoID(0);
                        chatMessage.setClinicID(patient.getClinicID());
                        chatMessage.setPatientID(patient.getPatientID());
                        chatMessage.setPatientName(patient.getPatientName());
                        chatMessage.setPatientGUID(patient.getPatientGUID());
                        chatMessage.setContent("");

                        Intent intent = new Intent(EvaluateOverviewActivity.this, ChatActivity.class);
                        intent.putExtra("PatientMessage", chatMessage);
                        startActivity(intent);
                    } else {
                        mPatientBasicLayout.initData(patient);
                        dialog_patient_detail.show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                // The progress indicator is hidden here for every outcome.
                hideProgress();
            }
        });
    }

    /**
     * 获取看诊记录
     */
    private void getOfficeVisitInfoRequest(final long opID) {
        // First step of viewing an office-visit record: the visit info is fetched, and on success
        // it is handed to getAppointmentInfoRequest together with the same opID.
        GetOfficeVisitInfo getOfficeVisitInfo = new GetOfficeVisitInfo(getApplicationContext());
        getOfficeVisitInfo.getOfficeVisitInfo(opID, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            // Left empty so the progress indicator stays up while the chained appointment request
            // runs; that request hides it.
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    getAppointmentInfoRequest(opID, responseData.getContent());
                }
            }
        });
    }

    private void getAppointmentInfoRequest(final long opID, final String officeVisitInfo) {
        GetAppointmentInfo getInfo = new GetAppointmentInfo(getApplicationContext());
        getInfo.getAppointmentInfo(opID, new RequestCallBack() {

            @Override
            public void onStart() {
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
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Intent intent = new Intent(EvaluateOverviewActivity.this, PatientAnamnesisActivity.class);
                    // The appointment goes both as raw JSON and as a parsed AppointmentInfo. The
                    // office-visit JSON is passed through the static
                    // PatientAnamnesisActivity.sShowOfficeVisitInfo, set before startActivity so
                    // it is in place when the new activity starts.
                    intent.putExtra("appointment_appointment_info", responseData.getContent());
                    intent.putExtra("anamnesis_appointment", (Parcelable) responseData.getContent(AppointmentInfo.class));
                    PatientAnamnesisActivity.sShowOfficeVisitInfo = officeVisitInfo;
                    intent.putExtra("anamnesis_from_activity", 4);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Adapter over mEvaluationCountList. Each row's listeners capture the position and evaluation
     * as they were at bind time, and the actions they start either change that list and re-sort it
     * or open another screen or dialog.
     */
    private class EvaluateOverviewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mEvaluationCountList.size();
        }

        @Override
        public Object getItem(int i) {
            return mEvaluationCountList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row ID, so IDs change when the list is re-sorted.
            return i;
        }

        /**
         * Recycles rows through a ViewHolder stored as the view's tag. Every bound field is set on
         * every call, in both branches, so a reused row never shows another evaluation's data.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_evaluate_overview, null);
                holder.iv_avatar = view.findViewById(R.id.iv_avatar);
                holder.raingBar = view.findViewById(R.id.raingBar);
                holder.lltRoot = view.findViewById(R.id.lltRoot);
                holder.llt_upper_layer = view.findViewById(R.id.llt_upper_layer);
                holder.llt_detail = view.findViewById(R.id.llt_detail);
                holder.tv_patient_name = view.findViewById(R.id.tv_patient_name);
                holder.tv_time = view.findViewById(R.id.tv_time);
                holder.tv_evaluate = view.findViewById(R.id.tv_evaluate);
                holder.ivEvaluationType = view.findViewById(R.id.ivEvaluationType);
                holder.tvEvaluationType = view.findViewById(R.id.tvEvaluationType);
                holder.tvStickTop = view.findViewById(R.id.tvStickTop);
                holder.cltFeedback = view.findViewById(R.id.cltFeedback);
                holder.viewHidden = view.findViewById(R.id.viewHidden);
                holder.ivFeedback = view.findViewById(R.id.ivFeedback);
                holder.tvFeedbackName = view.findViewById(R.id.tvFeedbackName);
                holder.tvFeedback = view.findViewById(R.id.tvFeedback);
                holder.ivStickTop = view.findViewById(R.id.ivStickTop);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final OfficeVisitEvaluation officeVisitEvaluation = mEvaluationCountList.get(position);

            // A PatientPhotoSID of 0 means no photo, so the default head drawable is used instead
            // of loading getPatientPhotoURL.
            if (officeVisitEvaluation.getPatientPhotoSID() == 0) {
                holder.iv_avatar.setImageResource(R.drawable.head_man);
            } else {
                holder.iv_avatar.loadImage(officeVisitEvaluation.getPatientPhotoURL());
            }
            // Type 1 shows the office-visit icon and label; any other type shows the consultation
            // ones.
            holder.ivEvaluationType.setImageResource(officeVisitEvaluation.getEvaluationType() == 1 ? R.drawable.officevisit : R.drawable.consultation );
            holder.tvEvaluationType.setText(officeVisitEvaluation.getEvaluationType() == 1 ? R.string.office_visit:R.string.consultation );
            // The pin label toggles with the state, and the pin icon shows only on pinned rows.
            holder.tvStickTop.setText(officeVisitEvaluation.isTop() ? R.string.cancel_stick_stop:R.string.stick_stop);
            holder.ivStickTop.setVisibility(officeVisitEvaluation.isTop() ? View.VISIBLE : View.GONE);
            holder.raingBar.setStar(officeVisitEvaluation.getScore());
            holder.tv_patient_name.setText(officeVisitEvaluation.getPatientName());
            holder.tv_evaluate.setText(officeVisitEvaluation.getComment());
            holder.tv_time.setText(DateUtils.getYearMonthDayHourMinuteSecondWithDash(officeVisitEvaluation.getCommentedTime()));
            // The feedback block appears only when there is reply text; its avatar falls back to
            // the default head when getWeChatShareURL is empty.
            if (!TextUtils.isEmpty(officeVisitEvaluation.getFeedback())) {
                holder.cltFeedback.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(officeVisitEvaluation.getWeChatShareURL())) {
                    holder.ivFeedback.setImageResource(R.drawable.head_man);
                } else {
                    holder.ivFeedback.loadImage(officeVisitEvaluation.getWeChatShareURL());
                }
                holder.tvFeedbackName.setText(officeVisitEvaluation.getFeedbackerName());
                holder.tvFeedback.setText(officeVisitEvaluation.getFeedback());
            } else {
                holder.cltFeedback.setVisibility(View.GONE);
            }
            // Hidden evaluations stay in the list and are marked by the overlay view instead of
            // being removed.
            if (officeVisitEvaluation.isHidden()) {
                holder.viewHidden.setVisibility(View.VISIBLE);
            } else {
                holder.viewHidden.setVisibility(View.GONE);
            }

            final int itemPadding = PxUtil.dip2px(getApplicationContext(), 10);
            holder.llt_upper_layer.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);

            holder.llt_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while a menu is already showing, so menus do not stack.
                    if (bottomMenuFragment != null && bottomMenuFragment.isVisible()) {
                        return;
                    }
                    // The labels depend on the row's state: the first item is the reply label with
                    // no feedback and the delete label with feedback, then hide or show, pin or
                    // unpin, and view visit or view consultation record. onItemClick dispatches on
                    // the tapped text, not on its index.
                    ArrayList<String> menuList = new ArrayList<>();
                    menuList.add(TextUtils.isEmpty(officeVisitEvaluation.getFeedback()) ? "回复" : "删除");
                    menuList.add(officeVisitEvaluation.isHidden() ? "显示" : "隐藏");
                    menuList.add(officeVisitEvaluation.isTop() ? "取消置顶" : "置顶");
                    menuList.add(officeVisitEvaluation.getEvaluationType() == 1 ? "查看就诊记录":"查看咨询记录");

                    ArrayList<MenuItem> menuItems = new ArrayList<>();
                    for (String menu : menuList) {
                        menuItems.add(new MenuItem(menu));
                    }

                    bottomMenuFragment = new BottomMenuFragment(EvaluateOverviewActivity.this).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(TextView textView, int pos) {
                            String item = textView.getText().toString();
                            if ("删除".equals(item)) {
                                // Passing null feedback clears the reply on the server and
                                // locally.
                                saveOfficeVisitEvaluationFeedback(position, null);
                            } else if ("回复".equals(item)) {
                                lltInput.setVisibility(View.VISIBLE);
                                // The send button later looks this evaluation up again to know
                                // which row the reply belongs to.
                                mFeedbackPosition = position;
                                mFeedbackEvaluation = officeVisitEvaluation;
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                // The keyboard is forced open and focus moved to the input so the
                                // user can type the reply at once.
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                etContent.requestFocus();
                            } else if ("隐藏".equals(item)) {
                                // Both the hide and show branches send the opposite of the current
                                // flag, with the billID chosen by the type rule used everywhere.
                                long billID = officeVisitEvaluation.getEvaluationType() == 1 ? officeVisitEvaluation.getOPID() : officeVisitEvaluation.getBillingID();
                                saveOfficeVisitEvaluationHiddenRequest(position,billID,officeVisitEvaluation.getEvaluationType(),!officeVisitEvaluation.isHidden());
                            } else if ("显示".equals(item)) {
                                long billID = officeVisitEvaluation.getEvaluationType() == 1 ? officeVisitEvaluation.getOPID() : officeVisitEvaluation.getBillingID();
                                saveOfficeVisitEvaluationHiddenRequest(position,billID,officeVisitEvaluation.getEvaluationType(),!officeVisitEvaluation.isHidden());
                            } else if ("置顶".equals(item) || "取消置顶".equals(item)) {
                                setTop(officeVisitEvaluation, position);
                            } else if ("查看就诊记录".equals(item)) {
                                // Office-visit records open via the visit and appointment request
                                // chain; consultation records open a chat with the patient.
                                getOfficeVisitInfoRequest(officeVisitEvaluation.getOPID());
                            } else if ("查看咨询记录".equals(item)) {
                                getPatientRequest(officeVisitEvaluation.getPatientID(),true);
                            }
                        }
                    });
                    bottomMenuFragment.addMenuItems(menuItems);
                    bottomMenuFragment.show();
                }
            });

            // Tapping the avatar loads the patient and shows the details dialog, not the chat.
            holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPatientRequest(officeVisitEvaluation.getPatientID(),false);
                }
            });

            // Pin shortcut on the row itself, doing the same as the pin item in the menu.
            holder.tvStickTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTop(officeVisitEvaluation, position);
                }
            });

            // Registering a listener makes the root clickable, so taps on the row background are
            // consumed here and do nothing.
            holder.lltRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return view;
        }

        /**
         * Sends the opposite of the row's current pin state. On success it stores that state on
         * the row at the given position, re-sorts with the natural ordering and redraws.
         */
        private void setTop(final OfficeVisitEvaluation officeVisitEvaluation, final int position) {
            final boolean isTop = !officeVisitEvaluation.isTop();
            long billID = officeVisitEvaluation.getEvaluationType() == 1 ? officeVisitEvaluation.getOPID() : officeVisitEvaluation.getBillingID();
            new SaveOfficeVisitEvaluationTop(getApplicationContext()).saveOfficeVisitEvaluationTop(billID,officeVisitEvaluation.getEvaluationType(), isTop, new RequestCallBack() {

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
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        mEvaluationCountList.get(position).setTop(isTop);
                        Collections.sort(mEvaluationCountList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Caches the row's child views, found once per inflated view in getView.
         */
        class ViewHolder {
            RelativeLayout lltRoot;
            CircleImageView iv_avatar;
            RatingBar raingBar;
            TextView tv_patient_name;
            TextView tv_time;
            TextView tv_evaluate;
            ImageView ivEvaluationType;
            TextView tvEvaluationType;
            LinearLayout llt_upper_layer;
            LinearLayout llt_detail;
            TextView tvStickTop;
            ConstraintLayout cltFeedback;
            View viewHidden;
            CircleImageView ivFeedback;
            TextView tvFeedbackName;
            TextView tvFeedback;
            ImageView ivStickTop;
        }
    }

    @Override
    public void onClick(View v) {
        // iv_edit is the patient dialog's close icon. iv_back closes any open row menu and the
        // keyboard before finishing the activity.
        switch (v.getId()) {
            case R.id.iv_edit:
                dialog_patient_detail.dismiss();
                break;
            case R.id.iv_back:
                if (bottomMenuFragment != null && bottomMenuFragment.isVisible()) {
                    bottomMenuFragment.dismiss();
                }
                hideKeyboard(etContent);
                finish();
                break;
        }
    }

    @Override
    public void initView() {

    }

    /**
     * A new date range restarts the list like the other filters: page 0, cleared rows, fresh
     * request.
     */
    @Override
    public void afterCustomDateSelect(Date startDate, Date endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        mPageIndex = 0;
        mEvaluationCountList.clear();
        getOfficeVisitEvaluationListRequest();
    }
}
