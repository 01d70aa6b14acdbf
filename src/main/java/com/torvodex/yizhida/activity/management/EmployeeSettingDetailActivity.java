/*
 * Edits an existing clinic employee, or creates a new one when no employee arrives in the intent,
 * and then saves the result to the server. onCreate binds the views and reads the extras. It then
 * starts an async department-list request, and only that request's success fills the form through
 * refreshData. Wheel dialogs, a birthday picker, a photo popup and several child settings screens
 * all write the user's choices straight into the shared mEmployee object. Saving validates the
 * form and then chains callbacks: register (new employee only), department links, an optional
 * avatar upload, the employee save and the status save. In some cases a renewal capacity query
 * follows, and its LiveData observer decides whether the screen finishes or goes on to save.
 */
package com.torvodex.yizhida.activity.management;

import ando.widget.pickerview.builder.TimePickerBuilder;
import ando.widget.pickerview.view.TimePickerView;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.android.common.logging.Log;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.util.KeyboardUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.EmployeeStringSettingActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.password.VerifyCodeActivity;
import com.torvodex.yizhida.activity.warehousing.OneBottomDialogFragment;
import com.torvodex.yizhida.adapter.StringSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDepartmentList;
import com.torvodex.yizhida.api.server.clinic.SaveDepartmentEmployee;
import com.torvodex.yizhida.api.server.fileserver.SaveFileOnOSS;
import com.torvodex.yizhida.api.server.global.CheckEmployeePhone;
import com.torvodex.yizhida.api.server.global.RegisterEmployee;
import com.torvodex.yizhida.api.server.global.SaveEmployee;
import com.torvodex.yizhida.api.server.global.SaveEmployeeStatus;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Department;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.EmployeeDepartment;
import com.torvodex.yizhida.bean.Role;
import com.torvodex.yizhida.databinding.ActivityEmployeeSettingDetailBinding;
import com.torvodex.yizhida.enumobject.CertificationTypeEnum;
import com.torvodex.yizhida.enumobject.EmployeeStringSettingTypeEnum;
import com.torvodex.yizhida.renewal.model.RenewalBaseInfo;
import com.torvodex.yizhida.renewal.model.RenewalViewModel;
import com.torvodex.yizhida.util.BitUtils;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GetPhotoPop;
import com.torvodex.yizhida.util.MD5Util;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.ToolPicture;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its rows and as a DatePickerDialog date listener; onDateSet also
 * receives the dates picked in the TimePickerView birthday picker.
 */
public class EmployeeSettingDetailActivity extends BaseActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener {

    /**
     * Editable inputs that saveNewDataInEmployee reads. et_account is made visible only for a new
     * employee; otherwise the read-only tv_account stays on screen.
     */
    private EditText et_account,et_passcode,et_confirm_passcode,et_phone,et_name,et_nickname;
    private ImageView iv_back,iv_close,iv_close_ds;
    /**
     * Row containers. The six doctor-only rows (verification, tags, title, fee, resume, profile)
     * are shown or hidden together by switchOnlyDoctorShowView.
     */
    private RelativeLayout rlt_phone,rlt_confirm_passcode,rlt_examineAndVerify,rltProTags,rltPersonalTitle,rltFeeDescription,
            rlt_account_status,rlt_role,rlt_permission,rlt_profile,rlt_avatar,rlt_birthday,rlt_sex,rlt_account,rlt_passcode,rlt_expiry_date,rlt_resume,
            rlt_practice_subject,rlt_name;
    private LinearLayout llt_account_status;
    private TextView tv_account,tv_account_title,tv_passcode_title,tv_confirm_passcode_title,tv_phone,tv_name,tv_nickname,tv_birthday,tv_role_title,tv_resume_txt,tv_profile_txt,
            tv_account_status,tv_role,tv_title,tv_permission,tv_sex,tv_examineAndVerify,tvProTags,tvPersonalTitle,tvFeeDescription,tv_birthday_title,tv_expiration_date,
            tv_practice_subject,tv_permission_title,tv_practice_subject_title;
    private CircleImageView civ_avatar;
    private WheelView wheelView1;
    /**
     * dialog_wheelView holds the single wheelView1 that the role, sex and account-status pickers
     * share. dialog_wheelView_doctors holds the list used to choose a support doctor.
     */
    private Dialog dialog_wheelView,dialog_wheelView_doctors;
    private PopupWindow mPopupWindow;
    private View  view_sex,view_avatar,view_permission,view_phone;
    /**
     * Employees passed in under EMPLOYEE_LIST. Index 0 is skipped when doctorNameList is built,
     * because position 0 of the list dialog is the not-assigned entry.
     */
    private List<Employee> eDoctors;
    /**
     * Department list from getEMRTypeListRequest, handed to the practice-subject screen. It stays
     * null until that request succeeds.
     */
    private ArrayList<Department> mSubjectArray;
    /**
     * Role definitions that YizhidaUtils turns into the main permission text (mRoleArray) and the
     * additional permission text (mAddRoleArray).
     */
    private ArrayList<Role> mRoleArray,mAddRoleArray;
    private GetPhotoPop mGetPhotoPop;
    /**
     * Display strings whose indexes are the wheel positions. Sex: 0 male, 1 female. Status: 0
     * disabled, 1 normal, 2 unactivated. Role: 0 doctor, 1 nurse, 2 other.
     */
    private String[] mSexArray,mRoleStrings,mAccountStatusArray;
    /**
     * The record every edit writes into. A blank one is created when the intent carried none, and
     * registerEmployeeAction replaces it with the server's copy.
     */
    private Employee mEmployee;
    /**
     * Status when the screen opened. On save it is compared with the current status to detect an
     * account moving from 0 or 16 to 1.
     */
    int srcStatus;
    /**
     * Id of the view last passed to onClick. The wheel scroll listener uses it to tell which field
     * the shared wheel is editing.
     */
    private int mWheelview1_set_flag;
    private RelativeLayout rltExternalDoctor;
    /**
     * Request codes that tell the child screens apart in onActivityResult. Gallery (1), camera
     * (2), crop (3) and verify code (22) use literal numbers instead.
     */
    private final int REQUEST_CODE_PERMISSION = 0x100;

    private DatePickerDialog datePickerDialog;
    private TimePickerView pvTime;
    private final int REQUEST_CODE_ADD_PERMISSION = 0x200;
    private final int REQUEST_CODE_SUBJECT = 0x101;
    private final int REQUEST_CODE_EXAMINE = 0x102;
    private final int REQUEST_CODE_BOOKING = 0x103;
    private final int REQUEST_CODE_PROFILE = 0x104;
    private final int REQUEST_CODE_DOCTOR_STRING_SETTING = 0x105;
    private final int REQUEST_CODE_EXPANSION = 0x106;
    /**
     * Department links returned by the practice-subject screen. The save chains stamp and send
     * them, and this stays null until that screen returns a result.
     */
    private ArrayList<EmployeeDepartment> employeeDepartmentArrayList;
    private ListView lv_list;
    private SwitchButton switchSupportDoctor,switchExternalDoctor;
    private RelativeLayout rlt_supportDoctor;
    private TextView tv_supportDoctor;
    /**
     * Labels for the support-doctor list. Position 0 is the not-assigned label, and position p (p
     * ≥ 1) is the name of eDoctors.get(p).
     */
    private ArrayList<String> doctorNameList;
    /**
     * True when the intent carried no employee. It selects the register path and makes the
     * capacity observer finish the screen.
     */
    private boolean mIsAddEmployee = false;
    private boolean isOnlySave=false;
    /**
     * Activity-scoped ViewModel whose base-info LiveData answers the capacity query made when
     * saving.
     */
    RenewalViewModel renewalViewModel;
    private ActivityEmployeeSettingDetailBinding binding;
    /**
     * Views must be found before initMemberData writes to them. Listeners are attached last, so
     * the setChecked calls in initMemberData trigger no change listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmployeeSettingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if( mGetPhotoPop.isShowing() ){
            mGetPhotoPop.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if( dialog_wheelView != null && dialog_wheelView.isShowing() ){
            dialog_wheelView.dismiss();
        }
        if( dialog_wheelView_doctors != null && dialog_wheelView_doctors.isShowing() ){
            dialog_wheelView_doctors.dismiss();
        }
        if (mGetPhotoPop.getTempFile().exists()) {
            mGetPhotoPop.getTempFile().delete();
        }
    }

    @Override
    public void findView() {
        llt_account_status = findViewById(R.id.llt_account_status);
        rlt_account = findViewById(R.id.rlt_account);
        rlt_passcode = findViewById(R.id.rlt_passcode);
        rlt_permission = findViewById(R.id.rlt_permission);
        rlt_supportDoctor = findViewById(R.id.rlt_supportDoctor);
        rltExternalDoctor = findViewById(R.id.rltExternalDoctor);
        rlt_confirm_passcode = findViewById(R.id.rlt_confirm_passcode);
        switchSupportDoctor = findViewById(R.id.switchSupportDoctor);
        switchExternalDoctor = findViewById(R.id.switchExternalDoctor);
        civ_avatar = findViewById(R.id.civ_avatar);
        iv_back = findViewById(R.id.iv_back);
        view_permission = findViewById(R.id.view_permission);
        view_avatar = findViewById(R.id.view_avatar);
        view_sex = findViewById(R.id.view_sex);
        view_phone = findViewById(R.id.view_phone);
        rlt_account_status = findViewById(R.id.rlt_account_status);
        rlt_expiry_date = findViewById(R.id.rlt_expiry_date);
        rlt_role = findViewById(R.id.rlt_role);
        rlt_birthday = findViewById(R.id.rlt_birthday);
        rlt_sex = findViewById(R.id.rlt_sex);
        rlt_examineAndVerify = findViewById(R.id.rlt_examineAndVerify);
        rltProTags = findViewById(R.id.rltProTags);
        rltPersonalTitle = findViewById(R.id.rltPersonalTitle);
        rltFeeDescription = findViewById(R.id.rltFeeDescription);
        rlt_resume = findViewById(R.id.rlt_resume);
        rlt_profile = findViewById(R.id.rlt_profile);
        rlt_avatar = findViewById(R.id.rlt_avatar);
        rlt_name = findViewById(R.id.rlt_name);
        rlt_phone = findViewById(R.id.rlt_phone);
        rlt_practice_subject = findViewById(R.id.rlt_practice_subject);
        tv_title = findViewById(R.id.tv_title);
        tv_account_title = findViewById(R.id.tv_account_title);
        tv_passcode_title = findViewById(R.id.tv_passcode_title);
        tv_confirm_passcode_title = findViewById(R.id.tv_confirm_passcode_title);
        tv_role_title = findViewById(R.id.tv_role_title);
        tv_name = findViewById(R.id.tv_name);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_birthday_title = findViewById(R.id.tv_birthday_title);
        tv_practice_subject_title = findViewById(R.id.tv_practice_subject_title);
        tv_phone = findViewById(R.id.tvPhone);
        tv_account_status = findViewById(R.id.tv_account_status);
        tv_expiration_date = findViewById(R.id.tv_expiration_date);
        tv_account = findViewById(R.id.tv_account);
        tv_role = findViewById(R.id.tv_role);
        tv_permission = findViewById(R.id.tv_permission);
        tv_supportDoctor = findViewById(R.id.tv_supportDoctor);
        tv_permission_title = findViewById(R.id.tv_permission_title);
        tv_sex = findViewById(R.id.tv_sex);
        tv_examineAndVerify = findViewById(R.id.tv_examineAndVerify);
        tvProTags = findViewById(R.id.tvProTags);
        tvPersonalTitle = findViewById(R.id.tvPersonalTitle);
        tvFeeDescription = findViewById(R.id.tvFeeDescription);
        tv_resume_txt = findViewById(R.id.tv_resume_txt);
        tv_profile_txt = findViewById(R.id.tv_profile_txt);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_practice_subject = findViewById(R.id.tv_practice_subject);
        et_account = findViewById(R.id.et_account);
        et_passcode = findViewById(R.id.et_passcode);
        et_confirm_passcode = findViewById(R.id.et_confirm_passcode);
        et_phone = findViewById(R.id.et_phone);
        et_name = findViewById(R.id.et_name);
        et_nickname = findViewById(R.id.et_nickname);
        // This one dialog is reused; onClick swaps the wheel's adapter and starting item before
        // each show.
        dialog_wheelView = new Dialog( this, R.style.patient_detail_dialog );
        dialog_wheelView.setContentView( R.layout.dialog_wheel_view );
        Window window = dialog_wheelView.getWindow();
        window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        iv_close = dialog_wheelView.findViewById( R.id.iv_close );
        wheelView1 = dialog_wheelView.findViewById( R.id.wheelview1 );
    }

    /**
     * Reads the intent extras, decides between add and edit mode, adjusts labels for that mode,
     * and starts the department request that later fills the form.
     */
    @Override
    public void initMemberData() {
        mAccountStatusArray = new String[]{getString(R.string.disable),getString(R.string.normal),getString(R.string.unactivated)};
        mRoleStrings = new String[]{getString(R.string.doctor),getString(R.string.nurse),getString(R.string.other)};
        mSexArray = new String[]{getString(R.string.male),getString(R.string.female)};
        // Either role list may be null if the caller omitted it. Both are passed on to
        // YizhidaUtils and the permission screens unchanged.
        mRoleArray = getIntent().getParcelableArrayListExtra("employee_role_list");
        mAddRoleArray = getIntent().getParcelableArrayListExtra("EMPLOYEE_ADD_ROLE_LIST");
        mEmployee = getIntent().getParcelableExtra("employee_detail_info");
        // Unchecked cast of a Serializable extra. The size loop below assumes the list is present.
        eDoctors = (List<Employee>) getIntent().getSerializableExtra("EMPLOYEE_LIST");
        doctorNameList = new ArrayList<>();
        // Puts the not-assigned label first so list positions line up with eDoctors indexes. For
        // example, tapping position 2 selects eDoctors.get(2).
        doctorNameList.add(getString(R.string.not_assign));
        // Sets the initial switch states for an existing employee. Because setListener has not run
        // yet, these setChecked calls change no role or subjoin bits.
        if (mEmployee != null) {
            boolean hasSupportDoctor = mEmployee.hasDoctorAssistant();
            rlt_supportDoctor.setVisibility(hasSupportDoctor?View.VISIBLE :View.GONE);
            switchSupportDoctor.setChecked(hasSupportDoctor);
            switchExternalDoctor.setChecked(mEmployee.hasRole(0x1000000));
        }
        // Starts at 1 so the labels stay aligned with eDoctors indexes after the not-assigned
        // entry at position 0.
        for (int i = 1; i < eDoctors.size(); i++) {
            doctorNameList.add(eDoctors.get(i).getEmployeeName());
        }
        // Add mode: a fresh Employee with defaults, an editable account field, and red-marked
        // required labels.
        if( mEmployee == null ){
            mIsAddEmployee = true;
            tv_title.setText(R.string.new_employee);
            mEmployee = new Employee();
            // Role 2 is the bit refreshData shows as nurse, and gender 2 falls into the female
            // branch of refreshData.
            mEmployee.setEmployeeRole(2);
            mEmployee.setGender(2);
            // 10dp padding on every side of the account row; the value is converted to pixels for
            // the device density.
            int paddingTop = PxUtil.dip2px(getApplicationContext(), 10);
            rlt_account.setPadding(paddingTop, paddingTop, paddingTop, paddingTop);
            llt_account_status.setVisibility(View.GONE);
            tv_account.setVisibility(View.GONE);
            et_account.setVisibility(View.VISIBLE);
            // Each required label gets its first character colored red by a span over [0,1),
            // repeated for account, passcode, confirm passcode, role, name, nickname, birthday,
            // practice subject and phone.
            SpannableStringBuilder accountSp = new SpannableStringBuilder(getString(R.string.account_asterisk));
            ForegroundColorSpan accountForeSpan = new ForegroundColorSpan(Color.RED);
            accountSp.setSpan(accountForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_account_title.setText(accountSp);

            SpannableStringBuilder passcodeSp = new SpannableStringBuilder(getString(R.string.passcode_asterisk));
            ForegroundColorSpan passcodeForeSpan = new ForegroundColorSpan(Color.RED);
            passcodeSp.setSpan(passcodeForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_passcode_title.setText(passcodeSp);
            SpannableStringBuilder confirmPasscodeSp = new SpannableStringBuilder(getString(R.string.confirm_passcode_asterisk));
            ForegroundColorSpan confirmPasscodeForeSpan = new ForegroundColorSpan(Color.RED);
            confirmPasscodeSp.setSpan(confirmPasscodeForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_confirm_passcode_title.setText(confirmPasscodeSp);
            SpannableStringBuilder rolePermissionSp = new SpannableStringBuilder(getString(R.string.role_asterisk));
            ForegroundColorSpan roleForeSpan = new ForegroundColorSpan(Color.RED);
            rolePermissionSp.setSpan(roleForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_role_title.setText(rolePermissionSp);
            SpannableStringBuilder nameSp = new SpannableStringBuilder(getString(R.string.name_asterisk));
            ForegroundColorSpan nameForeSpan = new ForegroundColorSpan(Color.RED);
            nameSp.setSpan(nameForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(nameSp);
            SpannableStringBuilder nickNameSp = new SpannableStringBuilder(getString(R.string.nickname_asterisk));
            ForegroundColorSpan nickNameForeSpan = new ForegroundColorSpan(Color.RED);
            nickNameSp.setSpan(nickNameForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_nickname.setText(nickNameSp);
            SpannableStringBuilder birthdaySp = new SpannableStringBuilder(getString(R.string.birthday_asterisk));
            ForegroundColorSpan birthdayForeSpan = new ForegroundColorSpan(Color.RED);
            birthdaySp.setSpan(birthdayForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_birthday_title.setText(birthdaySp);
            SpannableStringBuilder practiceSubjectSp = new SpannableStringBuilder(getString(R.string.practice_subject_asterisk));
            ForegroundColorSpan ractiveSubjectForeSpan = new ForegroundColorSpan(Color.RED);
            practiceSubjectSp.setSpan(ractiveSubjectForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_practice_subject_title.setText(practiceSubjectSp);
            SpannableStringBuilder phoneSp = new SpannableStringBuilder(getString(R.string.phone_asterisk));
            ForegroundColorSpan phoneForeSpan = new ForegroundColorSpan(Color.RED);
            phoneSp.setSpan(phoneForeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_phone.setText(phoneSp);
            // Shows the permission, avatar and sex dividers and hides the phone divider in add
            // mode only.
            view_permission.setVisibility(View.VISIBLE);
            view_avatar.setVisibility(View.VISIBLE);
            view_sex.setVisibility(View.VISIBLE);
            view_phone.setVisibility(View.GONE);

        }else {
            // Edit mode titles the screen with the name and drops the required marks from the
            // passcode labels, since changing the password is optional there.
            tv_title.setText(mEmployee.getEmployeeName());

            tv_passcode_title.setText(R.string.passcode);
            tv_confirm_passcode_title.setText(R.string.confirm_passcode);
        }
        // A leftover temp file is deleted at startup because save() uploads whenever that file
        // exists; a stale crop would otherwise be sent as this employee's avatar.
        mGetPhotoPop = new GetPhotoPop(this);
        if (mGetPhotoPop.getTempFile().exists()) {
            mGetPhotoPop.getTempFile().delete();
        }
        // Captured after mEmployee is settled, so a new employee records the status of the blank
        // object.
        srcStatus = this.mEmployee.getStatus();
        // Asynchronous. The form fields are filled only when this request succeeds, through
        // refreshData.
        getEMRTypeListRequest();
    }

    @Override
    public void initView() {
        dialog_wheelView_doctors = new Dialog( this, R.style.patient_detail_dialog );
        dialog_wheelView_doctors.setContentView( R.layout.dialog_listview );
        Window window = dialog_wheelView_doctors.getWindow();
        window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        iv_close_ds = dialog_wheelView_doctors.findViewById( R.id.iv_close );
        lv_list = dialog_wheelView_doctors.findViewById( R.id.lv_list );
        initViewMode();
    }

    /**
     * Observes capacity info and errors. The capacity result arrives after tv_save for a
     * reactivation, or after a new employee has been fully saved.
     */
    private void initViewMode() {
        renewalViewModel = new ViewModelProvider(this).get(RenewalViewModel.class);
        renewalViewModel.getBaseInfoLiveData().observe(this, new Observer<RenewalBaseInfo>() {
            @Override
            public void onChanged(RenewalBaseInfo renewalBaseInfo) {
                // Hides the progress indicator left showing by the save chain that led to this
                // query.
                hideProgress();
                // Free capacity is TotalAccount minus UsedAccount, parsed from strings. For
                // example, "20" and "20" give 0 and take this branch; "20" and "19" give 1 and go
                // on.
                if(Integer.parseInt(renewalBaseInfo.TotalAccount)-Integer.parseInt(renewalBaseInfo.UsedAccount)<=0){
                    // Builds a bottom dialog with a cancel label and a capacity-exhausted message;
                    // its button callback does nothing.
                    OneBottomDialogFragment.newInstance("取消","数据容量不足\n请联系客户经理进行扩容",false,false,true,()->{

                    });
                    // For a new employee the record is already saved before this query runs, so
                    // the screen closes whether or not capacity remains.
                    if(mIsAddEmployee){
                        finish();
                    }
                }else{
                    if(mIsAddEmployee){
                        finish();
                    }else{
                        // Edit path with free capacity: the reactivation is allowed, so validation
                        // and saving continue.
                        saveNewDataInEmployee();
                    }
                }
            }
        });
        renewalViewModel.errorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // Server or request errors from the ViewModel are shown centred; empty messages
                // are ignored.
                if (!TextUtils.isEmpty(data))
                    ToastUtil.showCenter(EmployeeSettingDetailActivity.this, data);
            }
        });
    }

    /**
     * Copies mEmployee into every form field. It runs only from getEMRTypeListRequest's success,
     * after the views and arrays exist.
     */
    private void refreshData() {

        if (mEmployee == null) {
            return;
        }
        // Status 16 reads as inactive and hides the expiry row, 0 reads as disabled, and any other
        // value reads as normal.
        if (mEmployee.getStatus() == 16) {
            rlt_expiry_date.setVisibility(View.GONE);
            tv_account_status.setText(R.string.inactivate);
            tv_account_status.setTextColor(getResources().getColor(R.color.color_2480f1));
        } else if (mEmployee.getStatus() == 0) {
            tv_account_status.setText(mAccountStatusArray[0]);
        } else {
            tv_account_status.setText(mAccountStatusArray[1]);
        }
        if (mEmployee.getExpiredTime() != null) {
            tv_expiration_date.setText(DateUtils.getYearMonthDayWithDash(mEmployee.getExpiredTime()));
        }
        et_account.setText(mEmployee.getLoginID());
        // Role text priority: the doctor bit wins over nurse (2), which wins over other (0x20000).
        // Only the doctor case reveals the doctor-only rows here.
        if (mEmployee.hasRole(1)) {
            tv_role.setText(mRoleStrings[0]);
            switchOnlyDoctorShowView();
        } else if ((mEmployee.getEmployeeRole() & 2) != 0) {
            tv_role.setText(mRoleStrings[1]);
        } else if ((mEmployee.getEmployeeRole() & 0x20000) != 0) {
            tv_role.setText(mRoleStrings[2]);
        }
        // Bit 0x1000000 reveals the external-doctor row. This method never hides it.
        if ((mEmployee.getEmployeeRole() & 0x1000000) != 0) {
            rltExternalDoctor.setVisibility(View.VISIBLE);
        }
        // The main and additional permission texts are rebuilt from the role lists and the current
        // bit values.
        tv_permission.setText(YizhidaUtils.getRoleStringByEmployee(getApplicationContext(), mRoleArray, mEmployee));
        binding.tvAdditionalPermission.setText(YizhidaUtils.getAddRoleStringByEmployee(getApplicationContext(), mAddRoleArray, mEmployee));
        refreshSupportDoctor();
        et_name.setText(mEmployee.getEmployeeName());
        // Moves the cursor to the end of the prefilled name, and does the same for the nickname
        // below.
        int index1 = et_name.length();
        Selection.setSelection(et_name.getText(), index1);
        et_nickname.setText(mEmployee.getEmployeeNickName());
        int index2 = et_nickname.length();
        Selection.setSelection(et_nickname.getText(), index2);
        // Gender 1 shows the male placeholder and every other value shows the female one.
        if( mEmployee.getGender() == 1 ){
            civ_avatar.setImageDrawable(getResources().getDrawable(R.drawable.head_man));
            tv_sex.setText(mSexArray[0]);
        }else{
            civ_avatar.setImageDrawable(getResources().getDrawable(R.drawable.head_lady));
            tv_sex.setText(mSexArray[1]);
        }
        // Loads the real photo only when both the clinic ID and photo SID are non-zero. The tag
        // then stops later sex changes from swapping the picture for a placeholder.
        if( mEmployee.getClinicID() != 0 && mEmployee.getPhotoSID() != 0 ){
            civ_avatar.loadImage(mEmployee.getPhotoUrl());
            civ_avatar.setTag(R.id.already_set_image, true);
        }
        if (mEmployee.getDOB() != null) {
            tv_birthday.setText(DateUtils.getYearMonthDayWithDash(mEmployee.getDOB()));
        }
        et_phone.setText(mEmployee.getWorkPhone());
        Editable etext = et_phone.getText();
        Selection.setSelection(etext, etext.length());
        tv_practice_subject.setText(mEmployee.getEMRType());
        refreshVerifyText();
        tvProTags.setText(mEmployee.getResumeTag());
        tvPersonalTitle.setText(mEmployee.getResumeTitle());
        tvFeeDescription.setText(mEmployee.getFeeDescription());
        // The booking tip and resume texts are hidden entirely when empty, rather than shown
        // blank.
        tv_resume_txt.setText( StringUtils.isEmpty(mEmployee.getBookingTip())?"":mEmployee.getBookingTip() );
        tv_resume_txt.setVisibility( StringUtils.isEmpty(mEmployee.getBookingTip())?View.GONE:View.VISIBLE );
        tv_profile_txt.setText( !StringUtils.isEmpty(mEmployee.getResume())?mEmployee.getResume():"" );
        tv_profile_txt.setVisibility( !StringUtils.isEmpty(mEmployee.getResume())?View.VISIBLE:View.GONE );
    }

    /**
     * Builds the verification label. Failed certification shows no-pass. Otherwise the appointment
     * and counsel labels are joined by a comma for each certification bit set, e.g. both bits give
     * "appointment, counsel".
     */
    private void refreshVerifyText() {
        String verifyString = null;
        if( mEmployee.isHasCertificationPass() == false ){
            verifyString = getString(R.string.no_pass);
        }else{
            if( BitUtils.hasBit( mEmployee.isHasCertification(), CertificationTypeEnum.CertificationTypeAppointment.getValue()) ){
                verifyString = getString(R.string.appointment_available);
            }
            if( BitUtils.hasBit( mEmployee.isHasCertification(),CertificationTypeEnum.CertificationTypeInquiry.getValue() )){
                if( verifyString != null ){
                    verifyString += ","+getString(R.string.counsel_available);
                }else{
                    verifyString = getString(R.string.counsel_available);
                }
            }
        }
        // If certification passed but neither bit is set, verifyString stays null and the TextView
        // shows empty text.
        tv_examineAndVerify.setText(verifyString);
    }

    /**
     * Shows the six doctor-only rows exactly when hasRole(1) is true, and hides them otherwise.
     */
    private void switchOnlyDoctorShowView(){
        boolean isShow = mEmployee.hasRole(1);
        rlt_examineAndVerify.setVisibility(isShow?View.VISIBLE:View.GONE);
        rltProTags.setVisibility(isShow?View.VISIBLE:View.GONE);
        rltPersonalTitle.setVisibility(isShow?View.VISIBLE:View.GONE);
        rltFeeDescription.setVisibility(isShow?View.VISIBLE:View.GONE);
        rlt_resume.setVisibility(isShow?View.VISIBLE:View.GONE);
        rlt_profile.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * Syncs the support-doctor row with hasDoctorAssistant. Without an assistant, the support
     * doctor ID is reset to 0 so it is not saved.
     */
    private void refreshSupportDoctor() {
        boolean hasSupportDoctor = mEmployee.hasDoctorAssistant();
        if (hasSupportDoctor) {
            rlt_supportDoctor.setVisibility(View.VISIBLE);
            if (mEmployee.getSupportDoctorID() == 0) {
                // ID 0 means no support doctor, shown with the not-assigned label.
                tv_supportDoctor.setText("未指定");
            }else {
                // Linear search by employee ID. If no match is found, the text keeps its previous
                // value.
                for (int i = 0; i < eDoctors.size(); i++) {
                    if (eDoctors.get(i).getEmployeeID() == mEmployee.getSupportDoctorID()) {
                        tv_supportDoctor.setText(eDoctors.get(i).getEmployeeName());
                        break;
                    }
                }
            }
        }else {
            mEmployee.setSupportDoctorID(0);
            rlt_supportDoctor.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        binding.rltAdditionalPermission.setOnClickListener( this );
        findViewById( R.id.tv_save).setOnClickListener( this );
        iv_close.setOnClickListener( this );
        // The doctor list dialog closes itself; it does not go through onClick, so it leaves
        // mWheelview1_set_flag unchanged.
        iv_close_ds.setOnClickListener( v -> {
            dialog_wheelView_doctors.dismiss();
        } );
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KLog.e("SupportDoctorID:" + eDoctors.get(position).getEmployeeID());
                // Position 0 is the not-assigned entry and maps to ID 0; any other position p uses
                // eDoctors.get(p)'s employee ID, matching how doctorNameList was built.
                int doctorID = position != 0 ? eDoctors.get(position).getEmployeeID() : 0;

                mEmployee.setSupportDoctorID(doctorID);
                refreshSupportDoctor();
                dialog_wheelView_doctors.dismiss();
            }
        });
        // The choice is applied when scrolling stops, not when the dialog closes, so every stop
        // writes into mEmployee immediately.
        wheelView1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {  }
            @Override
            public void onScrollingFinished(WheelView wheel) {
                final int currentItem = wheel.getCurrentItem();
                // Reads the label at the settled position, which becomes the row's displayed text.
                String showSelect = ((AbstractWheelTextAdapter)wheel.getViewAdapter()).getItemText( currentItem ).toString();
                switch ( mWheelview1_set_flag ){
                    case R.id.rlt_role:
                        // Clears whichever of the doctor (1), nurse (2) and other (0x20000) bits
                        // are set, then sets the chosen one and keeps all other bits. For example,
                        // 0x1000001 with nurse picked becomes 0x1000000 and then 0x1000002.
                        int roleValue = mEmployee.getEmployeeRole();
                        if (mEmployee.hasRole(1)) {
                            roleValue = roleValue ^ 1;
                        }
                        if (mEmployee.hasRole(2)) {
                            roleValue = roleValue ^ 2;
                        }
                        if (mEmployee.hasRole(0x20000)) {
                            roleValue = roleValue ^ 0x20000;
                        }
                        if (currentItem == 0) {
                            roleValue = roleValue | 1;
                        }else if (currentItem == 1) {
                            roleValue = roleValue | 2;
                        }else if (currentItem == 2) {
                            roleValue = roleValue | 0x20000;
                        }
                        mEmployee.setEmployeeRole(roleValue);
                        tv_role.setText(showSelect);
                        // In add mode the doctor-only rows are not toggled by role changes.
                        if( !mIsAddEmployee ){
                            switchOnlyDoctorShowView();
                        }
                        break;
                    case R.id.rlt_sex:
                        if( currentItem == 0 ){
                            // Swaps the placeholder only when no real or cropped photo has been
                            // set on the avatar.
                            if( civ_avatar.getTag(R.id.already_set_image) == null || !(boolean) civ_avatar.getTag(R.id.already_set_image) ){
                                civ_avatar.setImageDrawable(getResources().getDrawable(R.drawable.head_man));
                            }
                            mEmployee.setGender( 1 );
                        }else{
                            if( civ_avatar.getTag(R.id.already_set_image) == null || !(boolean) civ_avatar.getTag(R.id.already_set_image) ){
                                civ_avatar.setImageDrawable(getResources().getDrawable(R.drawable.head_lady));
                            }
                            mEmployee.setGender( 2 );
                        }
                        tv_sex.setText(showSelect);
                        break;
                    case R.id.rlt_account_status:
                        // Wheel positions map to status codes: 0 → 0 (disabled), 1 → 1 (normal), 2
                        // → 16 (unactivated).
                        if (currentItem == 0){
                            mEmployee.setStatus(0);
                        }else if (currentItem == 1){
                            mEmployee.setStatus(1);
                        }else {
                            mEmployee.setStatus(16);
                        }
                        tv_account_status.setText(showSelect);
                        break;
                    case R.id.rlt_practice_subject:
                        // Stores the selected label directly as the EMR type string.
                        mEmployee.setEMRType(showSelect);
                        tv_practice_subject.setText(showSelect);
                        break;
                    default:
                        break;
                }
            }
        });

        switchSupportDoctor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Adds 8 to the subjoin value when checked and subtracts 8 when unchecked. For
                // example, 3 becomes 11 and then returns to 3. refreshSupportDoctor then re-reads
                // hasDoctorAssistant to show or hide the row.
                int subJoinRightValue = mEmployee.EmployeeSubjoin;
                if (isChecked) {
                    mEmployee.EmployeeSubjoin = subJoinRightValue + 8;
                }else {
                    mEmployee.EmployeeSubjoin = subJoinRightValue - 8;
                }
                binding.tvAdditionalPermission.setText(YizhidaUtils.getAddRoleStringByEmployee(getApplicationContext(), mAddRoleArray, mEmployee));
                refreshSupportDoctor();
            }
        });
        switchExternalDoctor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking ORs in bit 0x1000000. Unchecking XORs it, which clears the bit set
                    // while the switch was on; e.g. 0x1000002 becomes 2.
                    mEmployee.setEmployeeRole(mEmployee.EmployeeRole | 0x1000000);
                }else {
                    mEmployee.setEmployeeRole(mEmployee.EmployeeRole ^ 0x1000000);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        mWheelview1_set_flag = v.getId();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                dialog_wheelView.dismiss();
                break;
            case R.id.rlt_role:
                // The wheel starts on doctor when bit 1 is set, and on nurse in every other case,
                // including the other role.
                wheelView1.setViewAdapter( new ArrayWheelAdapter<String>( this, mRoleStrings,wheelView1 ) );
                if ((mEmployee.getEmployeeRole() & 1) != 0) {
                    wheelView1.setCurrentItem(0);
                }else {
                    wheelView1.setCurrentItem(1);
                }
                dialog_wheelView.show();
                break;
            case R.id.rlt_sex:
                wheelView1.setViewAdapter( new ArrayWheelAdapter<String>( this, mSexArray,wheelView1 ) );
                if( mEmployee.getGender() == 1 ){
                    wheelView1.setCurrentItem( 0 );
                }else{
                    wheelView1.setCurrentItem( 1 );
                }
                dialog_wheelView.show();
                break;
            case R.id.rltFeeDescription:
                // The current fee description is split on commas into a list for the editing
                // screen; an empty value sends an empty list.
                Intent intentFeeDescription = new Intent(this,EmployeeStringSettingActivity.class);
                intentFeeDescription.putExtra("key_employee_string_setting_type", EmployeeStringSettingTypeEnum.FEE_DESCRIPTION);
                ArrayList<String> feeDescriptionStringArray = new ArrayList<>();
                if( !TextUtils.isEmpty(mEmployee.getFeeDescription()) ){
                    String[] customLabels = mEmployee.getFeeDescription().split(",");
                    if( customLabels != null ){
                        for (String customLabel:customLabels) {
                            feeDescriptionStringArray.add(customLabel);
                        }
                    }
                }
                intentFeeDescription.putExtra("key_employee_string_array",feeDescriptionStringArray);
                startActivityForResult(intentFeeDescription,REQUEST_CODE_DOCTOR_STRING_SETTING);
                break;
            case R.id.rlt_account_status:
                // The starting position is the reverse of the listener's mapping: status 0 → 0, 16
                // → 2, anything else → 1.
                wheelView1.setViewAdapter( new ArrayWheelAdapter<String>( this, mAccountStatusArray,wheelView1 ) );
                if( mEmployee.getStatus() == 0 ){
                    wheelView1.setCurrentItem( 0 );
                }else if( mEmployee.getStatus() == 16 ){
                    wheelView1.setCurrentItem( 2 );
                }else{
                    wheelView1.setCurrentItem( 1 );
                }
                dialog_wheelView.show();
                break;
            case R.id.rlt_permission:
                // Both permission screens receive the whole employee. They return their result
                // under the same "employee_permission" key, and onActivityResult uses the request
                // code to route it to EmployeeRole or EmployeeSubjoin.
                Intent intent = new Intent(this,PermissionSettingActivity.class);
                intent.putExtra("employee_detail_info",(Parcelable) mEmployee);
                intent.putExtra("employee_role_list",mRoleArray);
                startActivityForResult(intent, REQUEST_CODE_PERMISSION);
                break;
            case R.id.rlt_additional_permission:
                // The additional-permission variant passes the add-role list and sets
                // IS_ADD_PERMISSION to true.
                Intent addIntent = new Intent(this,PermissionSettingActivity.class);
                addIntent.putExtra("employee_detail_info",(Parcelable) mEmployee);
                addIntent.putExtra("employee_role_list",mAddRoleArray);
                addIntent.putExtra("IS_ADD_PERMISSION", true);
                startActivityForResult(addIntent, REQUEST_CODE_ADD_PERMISSION);
                break;
            case R.id.rlt_birthday:
                showDialog();
                break;
            case R.id.rlt_avatar:
                // Tapping the avatar row toggles the photo popup anchored at the bottom of the
                // window.
                if( mGetPhotoPop.isShowing() ){
                    mGetPhotoPop.dismiss();
                }else{
                    mGetPhotoPop.showAtLocation(getWindow().getDecorView(),
                            Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rlt_practice_subject:
                // Passes the employee and the department list loaded at startup; the list is null
                // if that request has not succeeded.
                Intent practiceSubject = new Intent(this,PracticeSubjectSettingActivity.class);
                practiceSubject.putExtra("employee_detail_info", (Parcelable) mEmployee);
                practiceSubject.putExtra("employee_emr_type_array", mSubjectArray);
                startActivityForResult(practiceSubject, REQUEST_CODE_SUBJECT);
                break;
            case R.id.rlt_examineAndVerify:
                // Passes the certification bits and the certificate number for editing;
                // REQUEST_CODE_EXAMINE brings them back.
                Intent intentExamine = new Intent(this,ExamineAndVerifySettingActivity.class);
                intentExamine.putExtra("HasCertification",mEmployee.isHasCertification());
                intentExamine.putExtra("ZiGeNo",mEmployee.getZiGeNo());
                startActivityForResult(intentExamine, REQUEST_CODE_EXAMINE);
                break;
            case R.id.rltProTags:
                // Same comma split and screen as the fee description. The enum extra tells the
                // result which field to fill.
                Intent intentProTags = new Intent(this,EmployeeStringSettingActivity.class);
                intentProTags.putExtra("key_employee_string_setting_type",EmployeeStringSettingTypeEnum.PRO_TAGS);
                ArrayList<String> proTagsStringArray = new ArrayList<>();
                if( !TextUtils.isEmpty(mEmployee.getResumeTag()) ){
                    String[] customLabels = mEmployee.getResumeTag().split(",");
                    if( customLabels != null ){
                        for (String customLabel:customLabels) {
                            proTagsStringArray.add(customLabel);
                        }
                    }
                }
                intentProTags.putExtra("key_employee_string_array",proTagsStringArray);
                startActivityForResult(intentProTags,REQUEST_CODE_DOCTOR_STRING_SETTING);
                break;
            case R.id.rltPersonalTitle:
                Intent intentPersonalTitle = new Intent(this,EmployeeStringSettingActivity.class);
                intentPersonalTitle.putExtra("key_employee_string_setting_type",EmployeeStringSettingTypeEnum.PERSONAL_TITLE);
                ArrayList<String> personalTitleStringArray = new ArrayList<>();
                if( !TextUtils.isEmpty(mEmployee.getResumeTitle()) ){
                    String[] customLabels = mEmployee.getResumeTitle().split(",");
                    if( customLabels != null ){
                        for (String customLabel:customLabels) {
                            personalTitleStringArray.add(customLabel);
                        }
                    }
                }
                intentPersonalTitle.putExtra("key_employee_string_array",personalTitleStringArray);
                startActivityForResult(intentPersonalTitle,REQUEST_CODE_DOCTOR_STRING_SETTING);
                break;
            case R.id.rlt_resume:
                // Booking tips and profile each go out under a string extra and come back under
                // the same key.
                Intent intentResume = new Intent(this,BookingTipsSettingActivity.class);
                intentResume.putExtra("BOOKINGTIPS",mEmployee.getBookingTip());
                startActivityForResult(intentResume, REQUEST_CODE_BOOKING);
                break;
            case R.id.rlt_profile:
                Intent intentProfile = new Intent(this,ProfileSettingActivity.class);
                intentProfile.putExtra("resume",mEmployee.getResume());
                startActivityForResult(intentProfile, REQUEST_CODE_PROFILE);
                break;
            case R.id.tv_save:
                isOnlySave = true;
                // An account moving from disabled (0) or unactivated (16) to normal (1) first
                // checks account capacity; the observer then decides whether to save. Any other
                // change saves directly.
                if ((srcStatus == 0 || srcStatus == 16)&& mEmployee.getStatus()==1){
                    renewalViewModel.getRenewalInfo(""+
                            MedicalApplication.sInstance.getClinic().getClinicID());
                } else{
                    saveNewDataInEmployee();
                }
                break;
            case R.id.rlt_supportDoctor:
                // A new adapter over doctorNameList is set on every open of the list dialog.
                StringSimpleAdapter adapter = new StringSimpleAdapter(this);
                adapter.setDataList(doctorNameList);
                lv_list.setAdapter(adapter);
                dialog_wheelView_doctors.show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the gender placeholder only when the employee has no stored photo (photo SID 0): sex 1
     * gives male and anything else gives female.
     */
    public void showPhoto(int sex){
        if( mEmployee.getPhotoSID() == 0 ){
            if( sex == 1 ){
                civ_avatar.setImageDrawable(getResources().getDrawable(R.drawable.head_man));
            }else{
                civ_avatar.setImageDrawable(getResources().getDrawable(R.drawable.head_lady));
            }
        }
    }

    /**
     * Opens the birthday picker, limited to dates between the 1900 start and now. It starts on the
     * current birthday, or 2000-01-01 when none is set.
     */
    public void showDialog() {
        KeyboardUtils.hideSoftInput(this.getWindow());
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        // Day 0 of January rolls back, under Calendar's lenient default, to 31 December 1899.
        calendarStart.set(1900, 0, 0);

        String date;
        if (TextUtils.isEmpty(tv_birthday.getText().toString())) {
            date = "2000-01-01";
        } else {
            date = tv_birthday.getText().toString();
        }
        Calendar calendar = Calendar.getInstance();
        // A text in any format other than yyyy-MM-dd fails to parse, and the picker starts on
        // today's date instead.
        try{
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            calendar.setTime(sf.parse(date));
        }catch (ParseException e){
            e.printStackTrace();
        }

        // The picker is built once and reused. Later opens only reset its date from the birthday
        // text.
        if ( pvTime == null){
            // Writes the dash-formatted date, then passes the year, 0-based month and day to
            // onDateSet, which checks the date against today and rewrites the text.
            pvTime = new TimePickerBuilder(this, (date1, v) -> {
                String choiceDate = DateUtils.getYearMonthDayWithDash(date1);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date1);
                tv_birthday.setText( choiceDate );
                onDateSet(null, calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
            })
                    .setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认")
                    .setTitleSize(16).setTitleText("选择生日").setOutSideCancelable(true).isCyclic(false)
                    .setTitleColor(getColor(R.color.color_333333))
                    .setTitleBgColor(getColor(R.color.thin_divider_ebedf0))
                    .setSubmitColor(getColor(R.color.color_2480f1)).setCancelColor(getColor(R.color.color_2480f1))
                    .setRangDate(calendarStart, calendarEnd)
                    .setDate(calendar).setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false).isDialog(false)
                    .setOutSideColor(0).build();
        } else {
            // With an empty birthday text, the parse throws ParseException; the catch keeps the
            // picker on the date it last showed.
            try {
                String selectDate = tv_birthday.getText().toString();
                if (!TextUtils.isEmpty(date)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Date date2 = formatter.parse(selectDate);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date2);
                    pvTime.setDate(calendar2);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Shows the picker attached to the main layout, which must exist in the bound content
        // view.
        pvTime.show(findViewById(R.id.add_person_main_layout), true);
    }

    //拿到选择的时间
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Refuses a date later than today with a toast. Otherwise it writes year-month-day without
        // zero padding; month arrives 0-based, so (1990, 2, 5) becomes "1990-3-5".
        Calendar calendar_today = Calendar.getInstance();
        calendar_today.setTime(new Date(System.currentTimeMillis()));

        Calendar calendar_Contrast = Calendar.getInstance();
        // Both calendars come from getInstance, so both carry the current time of day. Only the
        // year, month and day are overwritten.
        calendar_Contrast.set(calendar_today.get(Calendar.YEAR), calendar_today.get(Calendar.MONTH), calendar_today.get(Calendar.DAY_OF_MONTH));

        Calendar calendar_select = Calendar.getInstance();
        calendar_select.set(year, month, dayOfMonth);

        long today_Contrast = calendar_Contrast.getTimeInMillis();
        long day_select = calendar_select.getTimeInMillis();
        long time = day_select - today_Contrast;

        // A positive difference means the selected date lies after today, and the text is not
        // rewritten.
        if (time > 0) {
            Toast.makeText(getApplicationContext(), R.string.birthday_no_more_than_today, Toast.LENGTH_SHORT).show();
            return;
        } else{
            tv_birthday.setText(year+"-"+ (month + 1)+"-"+dayOfMonth);
        }

    }

    /**
     * Validates the form in a fixed order, stopping at the first problem with a toast. Then it
     * copies the values into mEmployee and picks the register, direct save or phone-check path.
     */
    private void saveNewDataInEmployee() {
        String account = et_account.getText().toString();
        if (StringUtils.isEmpty(account)) {
            showToast( R.string.input_accout );
            return;
        }
        // A changed account must be exactly 11 characters; an unchanged login ID skips the check.
        // For example, a 10-character new account is rejected.
        if (!account.equals(mEmployee.getLoginID()) && account.length() != 11) {
            showToast(R.string.accout_only_support_phone);
            return;
        }
        String loginPwd = et_passcode.getText().toString();
        String loginConfirmPwd = et_confirm_passcode.getText().toString();
        // A new employee must enter both passcodes and they must match. The login ID is set before
        // the passcode checks.
        if( mIsAddEmployee ){
            mEmployee.setLoginID(account);

            if (StringUtils.isEmpty(loginPwd)) {
                showToast( R.string.input_passcode );
                return;
            }
            if (StringUtils.isEmpty(loginConfirmPwd)) {
                showToast( R.string.input_confirm_passcode );
                return;
            }
            if (!loginConfirmPwd.equals(loginPwd)) {
                showToast( R.string.not_same_passcode );
                return;
            }
            // Only the MD5 digest of the passcode is stored on the employee sent to the server.
            mEmployee.setLoginPwd(MD5Util.MD5(loginPwd));
        }else{
            // When editing, two empty fields leave the password unchanged. Filling either field
            // requires both, and they must match.
            if( !StringUtils.isEmpty(loginPwd) || !StringUtils.isEmpty(loginConfirmPwd) ){
                if (StringUtils.isEmpty(loginPwd)) {
                    showToast( R.string.input_passcode );
                    return;
                }
                if (StringUtils.isEmpty(loginConfirmPwd)) {
                    showToast( R.string.input_confirm_passcode );
                    return;
                }
                if (!loginConfirmPwd.equals(loginPwd)) {
                    showToast( R.string.not_same_passcode );
                    return;
                }
            }
            // After the checks above, both fields being non-empty means a valid change, so the new
            // digest replaces the old one.
            if( !StringUtils.isEmpty(loginPwd) && !StringUtils.isEmpty(loginConfirmPwd) ){
                mEmployee.setLoginPwd(MD5Util.MD5(loginPwd));
            }
        }

        if (et_name.getText() == null || et_name.getText().toString().equals("")) {
            // The toast asks for a name. The name is copied into mEmployee only after this check
            // passes.
            showToast("请输入姓名");
            return;
        }

        mEmployee.setEmployeeName(et_name.getText().toString());
        if (et_nickname.getText() == null || et_nickname.getText().toString().equals("")) {
            showToast( R.string.please_input_nickname );
            return;
        }
        mEmployee.setEmployeeNickName(et_nickname.getText().toString());

        if (tv_birthday.getText() == null || tv_birthday.getText().toString().equals("")) {
            showToast( R.string.choose_birthday );
            return;
        }


        // The birthday text, whether dash-padded from the picker or unpadded from onDateSet, is
        // parsed as yyyy-MM-dd into the DOB.
        mEmployee.setDOB(DateUtils.toDate(tv_birthday.getText().toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
        String practiceSubject = tv_practice_subject.getText().toString();
        if( StringUtils.isEmpty(practiceSubject)){
            showToast( R.string.input_pratice_subject );
            return;
        }
        mEmployee.setEMRType(practiceSubject);

        // The phone toast asks for a phone number. The work phone is required in both modes.
        if (et_phone.getText() == null || et_phone.getText().toString().equals("")) {
            showToast("请输入手机号码");
            return;
        }


        mEmployee.setWorkPhone(et_phone.getText().toString());

        // New employees register. Edits with an unchanged account save directly; a changed account
        // is first checked with the server.
        if( mIsAddEmployee ){
            registerEmployeeAction();
        }else{
            if (account.equals(mEmployee.getLoginID())) {
                save();
            }else {
                new CheckEmployeePhone(getApplicationContext()).checkEmployeePhone(account, new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        // A Normal response means another employee already uses this phone. Any
                        // other code is taken as free, and save() runs.
                        if( data.getCode() == ResponseCode.Normal.getValue() ){
                            showToast(R.string.phone_already_use);
                        }else{
                            save();
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens the verify-code screen for the given phone. Request code 22, when it returns OK, leads
     * to save().
     */
    private void navigateToVerfyCode(String phone){
        Intent intent = new Intent(this, VerifyCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("employee_account_captcha", true);
        startActivityForResult(intent, 22);
    }

    /**
     * Writes the account into the login ID. A cropped avatar file still on disk is uploaded first,
     * and that upload then calls saveEmployeeAction; otherwise the employee is saved at once.
     */
    private void save() {
        String account = et_account.getText().toString();
        mEmployee.setLoginID(account);
        if( mGetPhotoPop.getTempFile().exists() ){
            saveFileAction( mGetPhotoPop.getTempFile(), 0 );
        }else{
            saveEmployeeAction();
        }
    }

    /**
     * Saves the employee, then its status, then, when a department list exists, the department
     * links. Each step runs only on a Normal response, and any failure hides progress and shows
     * the message.
     */
    private void saveEmployeeAction(){
        new SaveEmployee(getApplicationContext()).saveEmployee(mEmployee, new RequestCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
                showToast("保存失败");
            }

            @Override
            public void onSuccess(ResponseData data) {
                if( data.getCode() == ResponseCode.Normal.getValue() ){
                    // A newly registered employee is saved with status 16, which refreshData shows
                    // as inactive.
                    if (mIsAddEmployee) {
                        mEmployee.setStatus(16);
                    }
                    new SaveEmployeeStatus(getApplicationContext()).saveEmployeeStatus(mEmployee, new RequestCallBack() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            hideProgress();
                            showToast("保存失败");
                        }

                        @Override
                        public void onSuccess(ResponseData data) {
                            if( data.getCode() == ResponseCode.Normal.getValue() ){
                                if (employeeDepartmentArrayList != null) {
                                    // Sends the department links from the practice-subject screen
                                    // for this employee ID.
                                    new SaveDepartmentEmployee(getApplicationContext()).request(mEmployee.getEmployeeID(), employeeDepartmentArrayList, new RequestCallBack() {

                                        @Override
                                        public void onStart() {
                                            showProgress();
                                        }

                                        @Override
                                        public void onFinish() {
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            hideProgress();
                                        }

                                        @Override
                                        public void onSuccess(ResponseData data) {
                                            if (data.getCode() == ResponseCode.Normal.getValue()) {
                                                // After the last step, a new employee goes on to the
                                                // capacity query, whose observer finishes the
                                                // screen. An edit finishes right away.
                                                if (mIsAddEmployee)
                                                    renewalViewModel.getRenewalInfo(""+
                                                            MedicalApplication.sInstance.getClinic().getClinicID());
                                                else
                                                    finish();
                                            }else {
                                                hideProgress();
                                                showToast(data.getMessage());
                                            }
                                        }
                                    });
                                } else{
                                    // Same ending as above when no department list was ever
                                    // returned.
                                    if (mIsAddEmployee)
                                        renewalViewModel.getRenewalInfo(""+
                                                MedicalApplication.sInstance.getClinic().getClinicID());
                                    else
                                        finish();
                                }
                            }else{
                                hideProgress();
                                showToast(data.getMessage());
                            }
                        }
                    });
                }else {
                    hideProgress();
                    showToast(data.getMessage());
                }
            }
        });
    }

    /**
     * Registers a new employee, then links departments, uploads the avatar if one was cropped, and
     * finally runs the regular save chain.
     */
    private void registerEmployeeAction(){
        showProgress();
        new RegisterEmployee(getApplicationContext()).registerEmployee(mEmployee, new RequestCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
                showToast("保存失败");
            }

            @Override
            public void onSuccess(ResponseData data) {
                if( data.getCode() == ResponseCode.Normal.getValue() ){
                    // The server's returned employee replaces the local object. Later steps send
                    // this copy, with its assigned employee and clinic IDs.
                    mEmployee = data.getContent(Employee.class);
                    // Each department link is stamped with the new employee and clinic IDs before
                    // it is sent.
                    if( employeeDepartmentArrayList != null ){
                        for (EmployeeDepartment employeeDepartment :
                                employeeDepartmentArrayList) {
                            employeeDepartment.setEmployeeID(mEmployee.getEmployeeID());
                            employeeDepartment.setClinicID(mEmployee.getClinicID());
                        }
                    }
                    new SaveDepartmentEmployee(getApplicationContext()).request(mEmployee.getEmployeeID(), employeeDepartmentArrayList, new RequestCallBack() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData data) {

                            // On success this reuses the same upload-or-save choice as save(), so
                            // the employee record is written after registration.
                            if( data.getCode() == ResponseCode.Normal.getValue() ){
                                if (mGetPhotoPop.getTempFile().exists()) {
                                    saveFileAction(mGetPhotoPop.getTempFile(), 0);
                                } else {
                                    saveEmployeeAction();
                                }
                            }else {
                                hideProgress();
                                showToast(data.getMessage());
                            }
                        }
                    });
                }else {
                    hideProgress();
                    showToast(data.getMessage());
                }
            }
        });
    }

    /**
     * Uploads the cropped avatar. On success it stores the returned FileID as both photo IDs and
     * continues with saveEmployeeAction.
     */
    private void saveFileAction( File file, final int flag ){
        new SaveFileOnOSS(EmployeeSettingDetailActivity.this).request2(file, new RequestCallBack(){

            @Override
            public void onStart() {
                // Changes the loading dialog's text to an uploading message before showing it.
                getLoadingDialog().initText("正在上传...");
                showProgress();
            }

            @Override
            public void onFailure(int code, Header[] headers, String responseString, Throwable throwable) {
                // On upload failure only a toast appears; the employee is not saved on this path.
                Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Progress is hidden and the temp file is deleted at the end of every upload
                // attempt, so the next save does not upload that same file again.
                hideProgress();
                mGetPhotoPop.getTempFile().delete();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if( data.getCode() == ResponseCode.Normal.getValue() ){
                    try {
                        JSONObject jsonObject = new JSONObject(data.getContent());
                        // optInt returns 0 when FileID is missing or not a number.
                        int photoSID = jsonObject.optInt("FileID");
                        mEmployee.setPhotoSID(photoSID);
                        mEmployee.setPhotoID(photoSID);
                        //更新当前账号头像
                        Employee employee = ((MedicalApplication)getApplication()).getLoginEmployee();
                        // When the edited employee is the logged-in one, the in-memory login
                        // employee gets the same photo IDs so the new avatar shows elsewhere.
                        if( mEmployee.getEmployeeID() == employee.getEmployeeID() ) {
                            employee.setPhotoID(photoSID);
                            employee.setPhotoSID(photoSID);
                        }
                        // Clears the image loader's disk and memory caches so a cached old picture
                        // is not shown for the new photo.
                        ImageLoader.getInstance().clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        saveEmployeeAction();
                    } catch (JSONException e) {
                        // a malformed response is ignored
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Loads the department list used by the practice-subject screen, and on success fills the
     * form. A failure leaves both the list and the form fields unfilled.
     */
    private void getEMRTypeListRequest(){
        GetDepartmentList getDepartmentList = new GetDepartmentList(getApplicationContext());
        getDepartmentList.getEMRTypeList(new RequestCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(ResponseData data) {
                if( data.getCode() == ResponseCode.Normal.getValue() ){
                    // Deserialises the response into a list of Department through a Gson
                    // TypeToken.
                    mSubjectArray = data.getContent(new TypeToken<ArrayList<Department>>(){});
                    refreshData();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DOCTOR_STRING_SETTING && resultCode == Activity.RESULT_OK){
            EmployeeStringSettingTypeEnum employeeStringSettingType = (EmployeeStringSettingTypeEnum) data.getSerializableExtra("key_employee_string_setting_type");
            ArrayList<String> stringArrayList = data.getStringArrayListExtra("key_employee_string_array");
            String newStringValue = "";
            // Joins the returned labels with commas and no spaces: ["A","B"] gives "A,B", and an
            // empty list gives "".
            for (int i =0;i<stringArrayList.size();i++){
                String customLabel = stringArrayList.get(i);
                if (i != 0){
                    newStringValue +=",";
                }
                newStringValue += customLabel;
            }
            switch (employeeStringSettingType){
                case PRO_TAGS:
                    mEmployee.setResumeTag(newStringValue);
                    tvProTags.setText(mEmployee.getResumeTag());
                    break;
                case PERSONAL_TITLE:
                    mEmployee.setResumeTitle(newStringValue);
                    tvPersonalTitle.setText(mEmployee.getResumeTitle());
                    break;
                case FEE_DESCRIPTION:
                    mEmployee.setFeeDescription(newStringValue);
                    tvFeeDescription.setText(mEmployee.getFeeDescription());
                    break;
                default:
                    break;
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION && resultCode == Activity.RESULT_OK){
            // The returned value replaces the whole role bit set. A missing extra gives 0, and
            // refreshSupportDoctor then re-evaluates the assistant row.
            int permission = data.getIntExtra("employee_permission", 0);
            mEmployee.setEmployeeRole(permission );
            tv_permission.setText(YizhidaUtils.getRoleStringByEmployee(getApplicationContext(), mRoleArray, mEmployee));
            refreshSupportDoctor();
        }else if (requestCode == REQUEST_CODE_ADD_PERMISSION && resultCode == Activity.RESULT_OK){
            int permission = data.getIntExtra("employee_permission", 0);
            // The additional-permission result replaces the entire subjoin value, which drives
            // hasDoctorAssistant.
            mEmployee.EmployeeSubjoin = permission;
            binding.tvAdditionalPermission.setText(YizhidaUtils.getAddRoleStringByEmployee(getApplicationContext(), mAddRoleArray, mEmployee));
            refreshSupportDoctor();
        } else if (requestCode == REQUEST_CODE_SUBJECT && resultCode == Activity.RESULT_OK){
            String subject = data.getStringExtra("employee_emr_type");
            // Keeps the department links for the save chains, alongside the subject string shown
            // in the row.
            employeeDepartmentArrayList = data.getParcelableArrayListExtra("employee_emr_type_list");
            mEmployee.setEMRType(subject);
            tv_practice_subject.setText(subject);
        }else if (requestCode == 1) {
            // picked from gallery
            if( data != null ){
                // The picked image's URI is handed to the popup, which starts the crop step that
                // later returns with code 3.
                Uri uri = data.getData();
                mGetPhotoPop.setImageUri(uri);
                mGetPhotoPop.cropImageUri(mGetPhotoPop.getImageUri());
            }

        }else if (requestCode == 2) {
            // taken with camera
            File file_photo = new File(mGetPhotoPop.getRealFilePath( this, mGetPhotoPop.getImageUri()));
            if (file_photo.exists()) {
                // Reads the photo's rotation in degrees from the file at the camera URI. A
                // non-zero value means it must be turned upright before cropping.
                int orientation = ToolPicture.readPictureDegree(Tools.getPathFromUri(this, mGetPhotoPop.getImageUri()));
                Log.i("HQL",  "orientation : " + orientation);
                if (Math.abs(orientation) > 0) {
                    Bitmap bitmap = ToolPicture.rotaingBitmap(orientation, ToolPicture.getBitmapFromUri(mGetPhotoPop.getImageUri(), this));
                    // The rotated bitmap is inserted into the media store, and the URI it returns
                    // is what gets cropped.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null,null));
                    mGetPhotoPop.cropImageUri(uri);
                }else {
                    mGetPhotoPop.cropImageUri(mGetPhotoPop.getImageUri());
                }
            }
        } else if( requestCode == 3 && resultCode == Activity.RESULT_OK ){
            // crop finished
            if( mGetPhotoPop.getTempFile().exists() ){
                Bitmap newBitmap;
                // Decodes the cropped image into the avatar and tags it as set, so later sex
                // changes keep it. The stream closes automatically through try-with-resources.
                try (InputStream cropStream = getContentResolver().openInputStream(mGetPhotoPop.getTempUriForCrop())) {
                    newBitmap = BitmapFactory.decodeStream(cropStream);
                    civ_avatar.setImageBitmap(newBitmap);
                    civ_avatar.setTag(R.id.already_set_image, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK){
            // A confirmed verification code continues straight into save().
            save();
        } else if (requestCode == REQUEST_CODE_EXAMINE && resultCode == Activity.RESULT_OK){
            // Stores the certificate number and certification bits (default 0 when missing), then
            // rebuilds the verification label.
            String zigeNo = data.getStringExtra("ZiGeNo");
            int hasCertification = data.getIntExtra("HasCertification",0);
            KLog.e("REQUEST_CODE_EXAMINE:" + zigeNo + "," + hasCertification);
            mEmployee.setZiGeNo(zigeNo);
            mEmployee.setHasCertification(hasCertification);
            refreshVerifyText();
        }
        else if (requestCode == REQUEST_CODE_BOOKING && resultCode == Activity.RESULT_OK){
            // Updates the booking tip, hiding its text when empty, the same way refreshData does.
            String tip = data.getStringExtra("BOOKINGTIPS");
            mEmployee.setBookingTip(tip);
            tv_resume_txt.setText( StringUtils.isEmpty(mEmployee.getBookingTip())?"":mEmployee.getBookingTip() );
            tv_resume_txt.setVisibility( StringUtils.isEmpty(mEmployee.getBookingTip())?View.GONE:View.VISIBLE );
        }
        else if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK){
            // Updates the profile text with the same empty-means-hidden rule.
            String resume = data.getStringExtra("resume");
            mEmployee.setResume(resume);
            tv_profile_txt.setText( !StringUtils.isEmpty(mEmployee.getResume())?mEmployee.getResume():"" );
            tv_profile_txt.setVisibility( !StringUtils.isEmpty(mEmployee.getResume())?View.VISIBLE:View.GONE );
        }else if (requestCode == REQUEST_CODE_EXPANSION && resultCode == Activity.RESULT_OK){
            // Repeats the save click, including the reactivation capacity check, by calling
            // onClick with the save view.
            onClick(findViewById(R.id.tv_save));
        }
    }
}
