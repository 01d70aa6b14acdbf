/*
 * Searches patients by keyword as the user types and shows the matches in one list, through either
 * a compact or a detailed adapter. Which adapter is used depends on whether the keyboard is shown.
 * Each edit resets paging and asks the presenter for page 0, scrolling to the end and stopping
 * asks for the next page, and updateResult merges each page into mPatientsList, which both
 * adapters share. Tapping a result returns the patient to the caller, opens lab billing, opens
 * patient details or fills the keyword box, depending on launch flags and the current mode. The
 * detailed list's buttons start an appointment flow, or open a chat in chat mode, and results from
 * child screens or two event-bus events finish this screen.
 */
package com.torvodex.yizhida.activity.searchpatient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chat.ChatActivity;
import com.torvodex.yizhida.activity.doctorlist.DoctorSelectListActivity;
import com.torvodex.yizhida.activity.home.SettingUrlActivity;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientDetailActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.symptom.SymptomActivity;
import com.torvodex.yizhida.activity.treatmentroom.singlecheck.UpdateLabBillingActivity;
import com.torvodex.yizhida.adapter.SearchDetailAdapter;
import com.torvodex.yizhida.adapter.SearchSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.LogoutEmployee;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.Symptom;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.db.dao.SymptomDao;
import com.torvodex.yizhida.eventbus.CreateLabBillingSuccessEvent;
import com.torvodex.yizhida.eventbus.FinishSearchEvent;
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.torvodex.yizhida.view.ResizeLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 1、病人列表点击跳转到病人信息界面
 * 2、文字搜索跳转到病人列表
 */
public class SearchPatientActivity extends BaseActivity implements AdapterView.OnItemClickListener, SearchPatientView, TextView.OnEditorActionListener, View.OnClickListener, ResizeLinearLayout.OnResizeListener {

    private static final String TAG = SearchPatientActivity.class.getSimpleName();
    private ImageView iv_clear_search_keyword;
    private TextView tv_search_tips1, tv_search_tips2, tv_cancel_search;
    private RelativeLayout rlt_add_person;
    private LinearLayout llt_search_prompt;
    private EditText et_search_keyword;
    private ListView lv_search_result;
    private SearchSimpleAdapter searchSimpleAdapter;
    private SearchDetailAdapter<Patient> searchDetailAdapter;
    /**
     * The same list object is handed to both adapters, so clearing or adding here and then
     * notifying both keeps either view in step without copying data.
     */
    private List<Patient> mPatientsList = new ArrayList<Patient>();
    private ResizeLinearLayout searchRootLayout;
    /**
     * Set by OnResize from the keyboard state and read by showDetail, onItemClick and updateResult
     * to pick the adapter and the tap behaviour.
     */
    private boolean mIsDetail; // 是否是详情模式，默认为false

    private boolean mIsFromTreatmentRoom;
    private boolean mIsOnlySelectPatient;
    private Employee loginEmployee;
    private SymptomDao mSymptomDao;
    /**
     * Being static, this is shared by every instance, so onResume and onActivityResult copy
     * mIsChatSearch back into it and this screen's own mode applies while it is in front.
     */
    public static boolean isChatSearch = false;
    private boolean mIsChatSearch = false;
    /**
     * Zero-based page of the current search: reset to 0 on every text change and incremented by
     * the scroll listener for each further page.
     */
    private int mPageIndex = 0;
    private TextView tvChatTips;
    private boolean isFromNurseHomeFragment = false;
    private SearchPatientPresenter presenter;
    private boolean isFromExamination = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before anything else and unregistered in onDestroy, so the finish events can
        // reach this screen for its whole life.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Order matters: initMemberData creates the adapters and presenter that initView and
        // setListener use, so it must run before them.
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isChatSearch = mIsChatSearch;
        et_search_keyword.requestFocus();
        et_search_keyword.setFocusable(true);
        et_search_keyword.setFocusableInTouchMode(true);
        et_search_keyword.setSelection(et_search_keyword.getText().toString().length());
        // Focus is requested at once, but the soft keyboard is only asked for 200 ms later, from a
        // posted runnable.
        et_search_keyword.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) SearchPatientActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_search_keyword, 0);
            }
        }, 200);
    }

    @Override
    public void findView() {
        tv_cancel_search = findViewById(R.id.cancel);
        iv_clear_search_keyword = findViewById(R.id.clear_edit);
        et_search_keyword = findViewById(R.id.search_edit);
        tv_search_tips1 = findViewById(R.id.search_prompt_title);
        tv_search_tips2 = findViewById(R.id.search_prompt_value);
        rlt_add_person = findViewById(R.id.add_person_layout);
        tvChatTips = findViewById(R.id.tvChatTips);
        // The add-patient row and the chat tip stay hidden until a search or a tap reveals one of
        // them.
        rlt_add_person.setVisibility(View.GONE);
        tvChatTips.setVisibility(View.GONE);
        llt_search_prompt = findViewById(R.id.search_prompt);
        lv_search_result = findViewById(R.id.search_result_listview);
        searchRootLayout = findViewById(R.id.layout_root_search_patient);
        // Size changes of this root layout drive OnResize, which is how keyboard show and hide
        // switch between compact and detail mode.
        searchRootLayout.setOnResizeListener(SearchPatientActivity.this);
    }

    @Override
    public void initView() {

        // The screen starts in compact mode, and the prompt layout is the list's empty view, so
        // the prompt texts show whenever no rows are loaded.
        lv_search_result.setAdapter(searchSimpleAdapter);
        lv_search_result.setEmptyView(llt_search_prompt);
        // 初始化无数据显示
        handleEmpty(false);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The login employee comes from the application object; it is saved here and read back in
        // onRestoreInstanceState so onClick still has a clinic ID after recreation.
        outState.putParcelable("login_employee", loginEmployee);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        loginEmployee = savedInstanceState.getParcelable("login_employee");
    }

    @Override
    public void initMemberData() {
        // The chat flag is copied into both the static field and the instance field, so this
        // screen can restore the static value later.
        isChatSearch = getIntent().getBooleanExtra("isChatSearch", false);
        mIsChatSearch = isChatSearch;
        isFromNurseHomeFragment = getIntent().getBooleanExtra("is_from_nurse_home_fragment", false);
        mIsFromTreatmentRoom = getIntent().getBooleanExtra("key_is_from_treatment_room", false);
        mIsOnlySelectPatient = getIntent().getBooleanExtra("key_is_just_select_patient", false);
        isFromExamination = getIntent().getBooleanExtra("IS_EXAMINATION_ROOM", false);
        Log.d(TAG, "initMemberData: isChatSearch=" + isChatSearch);
        MedicalApplication medicalApplication = (MedicalApplication) getApplication();
        loginEmployee = medicalApplication.getLoginEmployee();

        searchSimpleAdapter = new SearchSimpleAdapter(this);
        // The third argument is true when any of the treatment-room, select-only or examination
        // flags is set; the non-short-circuit | gives the same result as ||.
        searchDetailAdapter = new SearchDetailAdapter<>(this, mAppointmentCallBack, mIsFromTreatmentRoom | mIsOnlySelectPatient | isFromExamination, isFromNurseHomeFragment);
        searchDetailAdapter.isFromExamination = isFromExamination;
        searchSimpleAdapter.setDataList(mPatientsList);
        searchDetailAdapter.setDataList(mPatientsList);
        mSymptomDao = SymptomDao.getInstance(this);
        presenter = new SearchPatientPresenterImpl(this);
    }

    @Override
    public void setListener() {
        lv_search_result.setOnItemClickListener(this);
        rlt_add_person.setOnClickListener(this);

        et_search_keyword.setOnEditorActionListener(this);
        tv_cancel_search.setOnClickListener(this);
        iv_clear_search_keyword.setOnClickListener(this);
        lv_search_result.setOnScrollListener(new AbsListView.OnScrollListener() {
            // onScroll marks that the last row is visible, and onScrollStateChanged loads more
            // only once scrolling stops after that. For example, with first visible 12, 8 visible
            // and 20 total, 12 + 8 = 20, so going idle requests page 1.
            boolean isLastRow = false;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (isLastRow && i == SCROLL_STATE_IDLE) {
                    mPageIndex++;
                    // Clearing the flag makes one stop at the bottom request one page; the next
                    // request needs the last row to come into view again.
                    isLastRow = false;
                    presenter.searchPatient(et_search_keyword.getText().toString(), mPageIndex, isChatSearch);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The totalItemCount > 1 check keeps a single-row list from triggering paging.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 1) {
                    isLastRow = true;
                }
            }
        });

        et_search_keyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts from page 0 and empties the shared list before the new
                // request, so stale rows never mix with the new results.
                mPageIndex = 0;
                mPatientsList.clear();
                searchSimpleAdapter.notifyDataSetChanged();
                searchDetailAdapter.notifyDataSetChanged();
                // With an empty box no request is made; the prompt texts return and the
                // add-patient row, chat tip and clear icon are hidden.
                if (StringUtils.isEmpty(et_search_keyword.getText().toString())) {
                    rlt_add_person.setVisibility(View.GONE);
                    tvChatTips.setVisibility(View.GONE);
                    iv_clear_search_keyword.setVisibility(View.INVISIBLE);
                    tv_search_tips1.setText(R.string.search_prompt_title);
                    tv_search_tips2.setText(R.string.search_prompt_value);
                    return;
                }
                iv_clear_search_keyword.setVisibility(View.VISIBLE);
                presenter.searchPatient(et_search_keyword.getText().toString(), mPageIndex, isChatSearch);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 处理搜索无数据的情况
     */
    public void handleEmpty(boolean isEmpty) {
        // 提示（无数据时）
        if (isEmpty) {
            // Chat searches show a chat tip instead of the add-patient row, because new patients
            // are only offered outside chat mode.
            if (!isChatSearch) {
                rlt_add_person.setVisibility(View.VISIBLE);
            } else {
                tvChatTips.setVisibility(View.VISIBLE);
            }
            tv_search_tips1.setText(R.string.no_match);
            tv_search_tips2.setText(R.string.no_match_patient_value);
        } else {
            tv_search_tips1.setText(R.string.search_prompt_title);
            tv_search_tips2.setText(R.string.search_prompt_value);
        }
    }

    /**
     * 展示详情病人列表
     *
     * @param isDetail
     */
    public void showDetail(boolean isDetail) {
        // Called through mHandler after a keyboard resize. It records the mode and, when no rows
        // are loaded, switches the prompt to the no-match texts.
        mIsDetail = isDetail;
        // 病人为空的情况和键盘状态
        if (mPatientsList.size() == 0) {
            handleEmpty(true);
        }
        // setAdapter resets the scroll position, so the first visible row is read before the swap
        // and restored after it.
        int firstVisiblePosition = lv_search_result.getFirstVisiblePosition();
        if (isDetail) {
            if (!isChatSearch) {
                rlt_add_person.setVisibility(View.VISIBLE);
            } else {
                tvChatTips.setVisibility(View.VISIBLE);
            }
            lv_search_result.setAdapter(searchDetailAdapter);
        } else {
            rlt_add_person.setVisibility(View.GONE);
            tvChatTips.setVisibility(View.GONE);
            lv_search_result.setAdapter(searchSimpleAdapter);
        }
        lv_search_result.setSelection(firstVisiblePosition);
        // Both adapters are notified only while the activity is not finishing.
        if (!isFinishing()) {
            searchDetailAdapter.notifyDataSetChanged();
            searchSimpleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Patient patient = mPatientsList.get(position);
        if (parent == null) {
            return;
        }
        // The flags are checked in a fixed priority: select-only first, then treatment room, then
        // detail mode, and compact mode last.
        if (mIsOnlySelectPatient) {
            // 当只需要选择病人不需要开诊单的情况
            Intent resultData = new Intent();
            resultData.putExtra("key_patient", patient);
            setResult(Activity.RESULT_OK, resultData);
            finish();
        } else if (mIsFromTreatmentRoom) {
            // 从治疗室进入，选择病人后跳转到计费界面
            Intent intent = new Intent(this, UpdateLabBillingActivity.class);

            intent.putExtra("key_patient", patient);
            Doctor doctor = getIntent().getParcelableExtra("doctor");
            intent.putExtra("doctor", doctor);
            // Request code 33 has no case of its own in onActivityResult, so its result is passed
            // on to this screen's caller by the generic handling there.
            startActivityForResult(intent, 33);
        } else if (mIsDetail) {
            //当前是搜索详情界面
            Intent intent = new Intent(this, PatientDetailActivity.class);
            intent.putExtra("key_patient_id", patient.getPatientID());
            intent.putExtra("is_from_nurse_home_fragment", isFromNurseHomeFragment);
            intent.putExtra("IS_EXAMINATION_ROOM", isFromExamination);
            // Request code 17 is also used by createAppointment, so results from both paths take
            // the same generic handling.
            startActivityForResult(intent, 17);
        } else {
            //当前不是搜索详情界面
            if (!isChatSearch) {
                rlt_add_person.setVisibility(View.VISIBLE);
            } else {
                tvChatTips.setVisibility(View.VISIBLE);
            }
            // In compact mode a tap hides the keyboard; if the layout grows as a result, OnResize
            // moves the list into detail mode.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Setting the text fires the TextWatcher, which clears the list and starts a fresh
            // page-0 search for the chosen patient's name.
            et_search_keyword.setText(mPatientsList.get(position).getPatientName());
            et_search_keyword.setSelection(et_search_keyword.getText().toString().length());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the IME search action and the Enter key are handled, and the event is consumed even
        // when the box is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Holds whether the keyword box has any text.
            boolean searchKeyEmpty = et_search_keyword.getText().length() > 0;
            if (searchKeyEmpty) {
                // One fixed keyword opens the server URL settings screen instead of searching; a
                // RESULT_OK from it under code 101 triggers the logout in onActivityResult.
                if (v.getText().toString().equals("DemoVendor")) {
                    Intent intent = new Intent(this, SettingUrlActivity.class);
                    startActivityForResult(intent, 101);

                    return true;
                }
                if (!isChatSearch) {
                    rlt_add_person.setVisibility(View.VISIBLE);
                } else {
                    tvChatTips.setVisibility(View.VISIBLE);
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                int firstVisiblePosition = lv_search_result.getFirstVisiblePosition();
                // Enter switches straight to the detail adapter, keeping the scroll position, but
                // mIsDetail is left unchanged.
                lv_search_result.setAdapter(searchDetailAdapter);
                lv_search_result.setSelection(firstVisiblePosition);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_person_layout:
                // Opens the patient editor with a new patient prefilled with the clinic and the
                // typed keyword as the name, and with a registration time set 30 days before now.
                Intent intent = new Intent(this, PatientEditActivity.class);
                Patient patient = new Patient();
                patient.setClinicID(loginEmployee.getClinicID());
                patient.setPatientName(et_search_keyword.getText().toString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                Date lastTime = calendar.getTime();
                patient.setRegistrationTime(lastTime);
                intent.putExtra("key_patient", patient);
                intent.putExtra("isAdd", true);
                intent.putExtra("key_is_from_treatment_room", mIsFromTreatmentRoom);
                intent.putExtra("is_from_doctor_room", getIntent().getBooleanExtra("is_from_doctor_room", false));
                intent.putExtra("is_from_nurse_home_fragment", getIntent().getBooleanExtra("is_from_nurse_home_fragment", false));
                // Request code 666: on RESULT_OK, onActivityResult re-runs the search and, from
                // the treatment room, goes straight to billing with the new patient.
                startActivityForResult(intent, 666);
                break;
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.clear_edit:
                v.setVisibility(View.GONE);
                // Clearing the text fires the TextWatcher, which resets the list, the paging and
                // the prompt texts.
                et_search_keyword.setText("");
                break;
            default:
                break;
        }

    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread wherever the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CreateLabBillingSuccessEvent event) {
        finish();
    }

    /**
     * Uses the default thread mode, so it runs on whichever thread posts the event.
     */
    @Subscribe
    public void finishSearch(FinishSearchEvent event) {
        finish();
    }

    private PatientMessage getPatientMessage(Patient patient) {
        PatientMessage patientMessage = new PatientMessage();
        // Chat entries built here carry an auto ID of 0 and empty content; only the patient's
        // identity fields are copied over.
        patientMessage.setAutoID(0);
        patientMessage.setClinicID(patient.getClinicID());
        patientMessage.setPatientID(patient.getPatientID());
        patientMessage.setPatientName(patient.getPatientName());
        patientMessage.setPatientGUID(patient.getPatientGUID());
        patientMessage.setContent("");
        return patientMessage;
    }

    /**
     * 直接帮病人创建挂号单，帮助病人取号
     *
     * @param patient
     */
    private void createAppointment(Patient patient, boolean isCutInLine) {
        // In chat mode no appointment is made; the chosen patient's chat screen opens and this
        // screen stays open.
        if (isChatSearch) {
            PatientMessage patientMessage = getPatientMessage(patient);
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("PatientMessage", patientMessage);
            startActivity(intent);
            return;
        }
        // Whether any symptoms are stored locally decides whether the symptom screen comes next.
        List<Symptom> symptoms = mSymptomDao.getSymptoms();
        AppointmentInfo appointmentInfo = new AppointmentInfo();
        appointmentInfo.setOPDate(new Date(System.currentTimeMillis()));
        appointmentInfo.setSignedTime(new Date(System.currentTimeMillis()));
        appointmentInfo.setPatientID(patient.getPatientID());

        Intent intent = new Intent();
        // 当存在症状的时候去选症状,不存在症状的时候看当前登录用户是否医生
        if (!isFromNurseHomeFragment && loginEmployee.isDoctorRole()) {
            appointmentInfo.setDoctorID(loginEmployee.getEmployeeID());
            appointmentInfo.setOPEMR(loginEmployee.getEMRType());
            appointmentInfo.setDoctorName(loginEmployee.getEmployeeName());
            appointmentInfo.setClinicID(loginEmployee.getClinicID());

            // 设置挂号单挂号时段
            int period = TimeUtil.getPeriodByTimeString(new Date());
            appointmentInfo.setOPDatePeriod(period + 1);

            if (symptoms == null || symptoms.size() == 0) {
                presenter.saveAppointment(appointmentInfo, isCutInLine);
                return;
            } else {
                intent.setClass(this, SymptomActivity.class);
            }
        } else {
            // Everyone else picks a doctor when no symptoms exist, with the cut-in-line and
            // main-screen flags passed along; otherwise the symptom screen comes next.
            if (symptoms == null || symptoms.size() == 0) {
                intent.putExtra("key_appointment_is_cut_in_line", isCutInLine);
                intent.putExtra("IS_FROM_MAIN", getIntent().getBooleanExtra("IS_FROM_MAIN", false));
                intent.setClass(this, DoctorSelectListActivity.class);
            } else {
                intent.setClass(this, SymptomActivity.class);
            }
        }
        intent.putExtra("appointment", appointmentInfo);
        // Request code 17 covers both the symptom and doctor-select screens.
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        isChatSearch = mIsChatSearch;
        // Result code 544 finishes the screen but does not return, so the checks below still run.
        if (resultCode == 544) {
            finish();
        }

        // 更新本地ip，切换账号
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            new LogoutEmployee(getApplicationContext()).logoutEmployee(new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData response) {
                    int code = response.getCode();
                    if (code == ResponseCode.Normal.getValue()) {

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onFinish() {
                    // Marks the login status and clears the stored password, so the login screen
                    // will not sign in again with the old credentials.
                    PreferenceUtils.setPrefInt(getApplicationContext(), "loginStatus", 2);
                    PreferenceUtils.setPrefString(getApplicationContext(), "password", "");
                    // 退出所有activity
                    AppManager.getAppManager().finishAllActivity();

                    EventBus.getDefault().post(new LogoutOrSwitchAccountEvent());
                    Intent intent = new Intent(SearchPatientActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("clear", true);
                    startActivity(intent);
                }
            });

            return;
        }

        // For all other results the child's code and data are passed on to this screen's own
        // caller.
        setResult(resultCode, data);
        // Result code 666 from any child also finishes this screen, carrying the result just set
        // back to the caller.
        if (resultCode == 666) {
            finish();
        }
        // 计费界面点击新建病人返回病人信息界面，直接跳转计费界面
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            // The text is blanked and then restored so the TextWatcher runs again even though the
            // keyword is unchanged, reloading page 0 so a newly added patient shows up.
            String search = et_search_keyword.getText().toString();
            et_search_keyword.setText("");
            et_search_keyword.setText(search);
            if (mIsFromTreatmentRoom) {
                // The patient editor is expected to return the saved patient under key_patient.
                Patient patient = data.getParcelableExtra("key_patient");
                Intent intent = new Intent(this, UpdateLabBillingActivity.class);
                intent.putExtra("key_patient", patient);
                Doctor doctor = getIntent().getParcelableExtra("doctor");
                intent.putExtra("doctor", doctor);
                startActivityForResult(intent, 33);
            }
        }
    }

    @Override
    public void updateResult(List<Patient> patients) {
        // An empty page only changes the prompt texts; rows already loaded stay, so paging past
        // the end keeps the list as it is.
        if (patients == null || patients.size() == 0) {
            tv_search_tips1.setText(R.string.no_match);
            tv_search_tips2.setText(R.string.no_match_patient_value);
        } else {
            // Page 0 replaces the list and re-attaches the adapter for the current mode, while
            // later pages are appended and only notified.
            if (mPageIndex == 0) {
                mPatientsList.clear();
            }
            mPatientsList.addAll(patients);
            if (mPageIndex == 0) {
                if (mIsDetail) {
                    lv_search_result.setAdapter(searchDetailAdapter);
                } else {
                    lv_search_result.setAdapter(searchSimpleAdapter);
                }
            }
            searchDetailAdapter.notifyDataSetChanged();
            searchSimpleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishResult(int code, AppointmentInfo info) {
        // Unless launched from the doctor room, the saved appointment goes back to the caller
        // under result code 666 and is also posted on the event bus; the screen finishes either
        // way.
        if (!getIntent().getBooleanExtra("is_from_doctor_room", false)) {
            Intent intent = new Intent();
            intent.putExtra("appointment", info);
            setResult(666, intent);
            EventBus.getDefault().post(info);
        }
        finish();
    }

    /**
     * 监控键盘高度案的回调
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        // A shrinking height means the keyboard opened, which gives compact mode; growth or no
        // change gives detail mode. For example, oldh 1800 and h 1000 give 800 > 0, so the list
        // turns compact.
        if (oldh - h > 0) {
            mIsDetail = false;
        } else {
            mIsDetail = true;
        }
        // With no rows only the mode is recorded; the adapter is swapped on the next resize that
        // finds rows.
        if (mPatientsList.size() == 0) {
            return;
        }
        // showDetail runs from a posted message rather than inside the resize callback.
        mHandler.sendEmptyMessage(0);
    }

    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            showDetail(mIsDetail);
            return false;
        }
    });
    /**
     * The detail adapter's two actions differ only in the cut-in-line flag passed to
     * createAppointment.
     */
    private SearchDetailAdapter.AppointmentCallBack mAppointmentCallBack = new SearchDetailAdapter.AppointmentCallBack() {

        @Override
        public void onAppointment(Patient patient) {
            createAppointment(patient, false);
        }

        @Override
        public void onCutInLine(Patient patient) {
            createAppointment(patient, true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
