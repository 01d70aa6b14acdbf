/*
 * Runs the main screen after login. It builds a bottom tab bar and a sectioned workbench menu from
 * the employee's role bits. It switches tab fragments by hiding and showing them. It also keeps a
 * side drawer with the employee's appointment counts. onCreate must call initViewModel,
 * initMemberData, findView, initView and setListener in that order, because each step reads fields
 * that an earlier one sets. A main-thread Handler polls patient messages every 15 seconds and the
 * doctor list every 20 seconds and stores both in LitePal, while EventBus events update tab
 * badges, queue appointment dialogs and log out or switch accounts.
 */
package com.torvodex.yizhida.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.check.ui.TakeStockActivity;
import com.torvodex.yizhida.activity.check.ui.TakeStockRecordActivity;
import com.torvodex.yizhida.activity.druglist.DrugListActivity;
import com.torvodex.yizhida.activity.guide_screen.GuideScreenSettingActivity;
import com.torvodex.yizhida.activity.home.model.MainViewModel;
import com.torvodex.yizhida.activity.home.model.WaringDayInfo;
import com.torvodex.yizhida.activity.home.model.WorkbenchCountInfo;
import com.torvodex.yizhida.activity.home.workbench.WorkbenchFragment;
import com.torvodex.yizhida.activity.inventory_batch.InventoryBatchActivity;
import com.torvodex.yizhida.activity.inventoryalert.ExpiryDateWarningListActivity;
import com.torvodex.yizhida.activity.inventoryalert.InventoryAlertListNewActivity;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.activity.medicinemall.MedicineMallListFragment;
import com.torvodex.yizhida.activity.purchasedrug.PurchaseDrugSettingActivity;
import com.torvodex.yizhida.activity.purchaseorder.PurchaseOrderListFragment;
import com.torvodex.yizhida.activity.saledrug.SaleDrugListActivity;
import com.torvodex.yizhida.activity.saledrug.SaleRecordListActivity;
import com.torvodex.yizhida.activity.shipment.ShipmentListActivity;
import com.torvodex.yizhida.activity.shipment.ShipmentListRecordActivity;
import com.torvodex.yizhida.activity.treatmentroom.ExaminationRoomFragment;
import com.torvodex.yizhida.activity.treatmentroom.InspectionRoomFragment;
import com.torvodex.yizhida.activity.treatmentroom.TreatmentFragment;
import com.torvodex.yizhida.activity.warehousing.AddProviderActivity;
import com.torvodex.yizhida.activity.warehousing.OneBottomDialogFragment;
import com.torvodex.yizhida.activity.warehousing.WareHousingRecordActivity;
import com.torvodex.yizhida.activity.warehousing.WarehousingListNewActivity;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.adapter.bean.MoreItemBeanBuilder;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.DoctorAppointmentCount;
import com.torvodex.yizhida.api.server.clinic.GetChargeItemListByTakeType;
import com.torvodex.yizhida.api.server.clinic.GetDoctorInfoList;
import com.torvodex.yizhida.api.server.clinic.GetDrugUsageList;
import com.torvodex.yizhida.api.server.clinic.GetPatientMessageList;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.DrugUsage;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.bean.RefreshMsg;
import com.torvodex.yizhida.constant.Consts;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.db.PatitentMessageCount;
import com.torvodex.yizhida.dialog.AppointmentDialog;
import com.torvodex.yizhida.dialog.LoadingDialog;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent;
import com.torvodex.yizhida.eventbus.NetworkAvailableEvent;
import com.torvodex.yizhida.eventbus.NotifyRefreshCountEvent;
import com.torvodex.yizhida.permissionLibrary.PermissionsManager;
import com.torvodex.yizhida.permissionLibrary.PermissionsResultAction;
import com.torvodex.yizhida.util.AddressUtils;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.VipFeeHelper;
import com.torvodex.yizhida.view.BadgeRadioButton;
import com.torvodex.yizhida.view.DragLayout;
import com.torvodex.yizhida.web.NoTitleWebActivity;
import com.torvodex.yizhida.web.WebActivity;
import com.torvodex.yizhida.web.WebFragment;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements MainView so MainPresenter can deliver results such as setAppointmentCount, and
 * DragLayout.DragListener so that opening the drawer loads its counts. The onClick, onClose and
 * onDrag hooks are empty.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, MainView, DragLayout.DragListener {

    /**
     * Static flag that switchContent sets to true only when the fragment being shown is a
     * DoctorExpandableFragment or a ChatListFragment. Because it is static it outlives this
     * instance, and onDestroy sets it back to false.
     */
    public static boolean sIsWaitingRoomOrChatFragment;
    /**
     * The chat tab views stay null unless the 0x800000 role bit adds a chat tab within the
     * three-tab limit. setListener, selectChatTab and the unread-count observer check for null
     * before using them.
     */
    private PercentLinearLayout ll_chat;
    private ImageView iv_chat;
    private TextView tv_chat;
    private AppCompatTextView tv_noRead;
    /**
     * Last unread count seen by showNoRead. A RefreshMsg event is posted only when a new positive
     * count differs from this value.
     */
    public int lastNoReadMsg = 0;

    private static final String TAG = "MainActivity";
    /**
     * Caps only the role-specific tabs. The workbench and personal center tabs are added after the
     * cap is applied, so the bar can end up with at most five buttons.
     */
    private static final int TAB_NUMBER = 3;
    /**
     * Captured once when the activity is built. The drawer shows this date and requests its
     * counts, so the date does not move forward at midnight while the activity stays alive.
     */
    public Date mDate = new Date(System.currentTimeMillis());

    private DragLayout mDragLayout;
    private RadioGroup rg_navigation;

    /**
     * Only flips mIsConnectionServiceBound, so that onDestroy and message 1022 call unbindService
     * only while the service is actually bound.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mIsConnectionServiceBound = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            mIsConnectionServiceBound = false;
        }
    };
    /**
     * Same bookkeeping for mIsANRServiceBound, which onDestroy checks before it unbinds this
     * connection.
     */
    private ServiceConnection mConnectionANR = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mIsANRServiceBound = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            mIsANRServiceBound = false;
        }
    };
    /**
     * Flat list of the menu items that initModuleByRole builds, in build order. The call-number
     * settings item is put into section 21 only, not into this list.
     */
    private List<MoreItemBean> moreItemBeanList = new ArrayList<>();
    /**
     * Maps a section key to its items. initModuleByRole pads each list to a multiple of five and
     * passes the whole array to WorkbenchFragment. valueAt walks the keys in ascending order, from
     * 17 up to 22.
     */
    SparseArray<ArrayList<MoreItemBean>> mSectionSparseArray = new SparseArray<>();
    private TextView tv_waitingCount;
    private TextView tv_passedCount;
    private TextView tv_finishedCount;
    private TextView tv_totalCount;
    private TextView tv_week;
    private TextView tv_date;
    private boolean mIsConnectionServiceBound = false;
    private boolean mIsANRServiceBound = false;
    private LoadingDialog mLoadingDialog;
    private MainPresenter mPresenter;
    /**
     * Role bitmask from the employee_role extra, or 0 when the extra is absent. Modules are
     * enabled by testing masks such as 0x4000, 0x800000 and 0x80 against it.
     */
    private int mRole;
    private Dialog mDialog;
    private Employee mLoginEmployee;
    private Resources mResources;
    /**
     * Fragment currently shown in layout_content. switchTab replaces it after each switchContent,
     * and switchContent hides it when another tab is chosen.
     */
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    /**
     * The position of each fragment here equals the child index and the view id of its button in
     * rg_navigation. switchTab and refreshCount both depend on this match.
     */
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
    private AppointmentDialog mAppointmentDialog;
    /**
     * Appointment info that arrived through EventBus. onResume shows it in mAppointmentDialog and
     * then clears the field, so each info object opens the dialog once.
     */
    private AppointmentInfo appointmentDialogInfo;
    /**
     * True from onPause until the next onResume.
     */
    boolean isPause;
    private MainViewModel mainViewModel;

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * A restart refreshes the workbench badge counts and runs the daily billing check again. The
     * check is posted to the handler, so it runs on a later turn of the main loop, not inside this
     * callback.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mainViewModel.getGetWorkbenchCount();
        mMainHandler.post(this::checkBillingPush);
    }

    /**
     * Fetches the doctor list for a yyyy-MM-dd date and upserts each doctor into LitePal. onResume
     * and the 20-second 1004 message both call it. A failed request is only logged, so the local
     * table keeps the rows it had before.
     */
    private void getDoctorList(String date) {
        GetDoctorInfoList getDoctorInfoList = new GetDoctorInfoList(getApplicationContext());
        getDoctorInfoList.GetDoctorInfoList(date, new RequestCallBack() {
            @Override
            public void onStart() {
                Log.d(TAG, "onStart: 开始请求GetDoctorInfoList ");
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e(TAG, "GetDoctorInfoList出错 onFailure: ", throwable);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                KLog.d(TAG, "GetDoctorInfoList成功 onSuccess: " + responseData.getContent());
                // Only a Normal response code is stored. Any other code leaves the doctor table
                // unchanged.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    List<Doctor> doctorList = new ArrayList<Doctor>();
                    List<Doctor> doctors = responseData.getContent(new TypeToken<List<Doctor>>() {
                    });

                    doctorList.addAll(doctors);

                    // Uses Doctor's own compareTo, so rows are written to the database in that
                    // order.
                    Collections.sort(doctorList);

                    for (Doctor doctor : doctorList) {
                        // saveOrUpdate updates the row whose DoctorID matches or inserts a new
                        // one. Repeated polls therefore refresh doctors instead of duplicating
                        // them.
                        doctor.saveOrUpdate("DoctorID=?", String.valueOf(doctor.getDoctorID()));
                    }


                }
            }
        });

    }




    /**
     * Notification channels exist only from Android 8.0, API 26. Older versions return here
     * without creating anything.
     */
    private void setChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Creating a channel again with the same id does not add a second channel, so running this
        // on every onCreate leaves a single chat channel.
        String id = "chat";
        String channelName = "咨询消息";
        int importance = NotificationManager.IMPORTANCE_MAX;
        createNotificationChannel(id, channelName, importance);

    }

    /**
     * Builds a channel that shows the launcher badge and registers it with NotificationManager.
     * getSystemService can return null, so registration is skipped in that case.
     */
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Stores the logged-in employee under login_employee when the activity is recreated.
     * onRestoreInstanceState reads it back into mLoginEmployee.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("login_employee", mLoginEmployee);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mLoginEmployee = savedInstanceState.getParcelable("login_employee");
    }

    /**
     * Creates the file, image and recorder directories if they are missing. mkdirs also creates
     * any missing parent folders, and its result is ignored. initMemberData runs this on a new
     * thread so the disk work stays off the main thread.
     */
    private void createFile() {
        File v_dir = new File(Consts.getFile_path(getApplicationContext()));
        if (!v_dir.exists() && !v_dir.isDirectory()) {
            v_dir.mkdirs();
        }
        File v_global_dir = new File(Consts.getImg_file_path(getApplicationContext()));
        if (!v_global_dir.exists() && !v_global_dir.isDirectory()) {
            v_global_dir.mkdirs();
        }
        File v_recorders_dir = new File(Consts.getRecorders_file_path(getApplicationContext()));
        if (!v_recorders_dir.exists() && !v_recorders_dir.isDirectory()) {
            v_recorders_dir.mkdirs();
        }
    }


    /**
     * Only stores the info. The dialog opens on the next onResume, so an event that arrives while
     * the activity is already resumed waits until the activity is resumed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAppointmentInfo(AppointmentInfo appointmentDialogInfo) {
        this.appointmentDialogInfo = appointmentDialogInfo;
    }

    /**
     * Sets a tab badge from the event. The event names a fragment class, the first fragment of
     * that class in mFragmentArrayList gives an index, and the button at the same child index
     * shows the count. Classes that have no tab, such as TreatmentFragment, which appears only as
     * a workbench item, give index -1 and change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCount(NotifyRefreshCountEvent notifyRefreshCountEvent) {
        int index = -1;
        new NotifyRefreshCountEvent(TreatmentFragment.class, 0);
        for (int i = 0; i < mFragmentArrayList.size(); i++) {
            if (notifyRefreshCountEvent.fragment.isInstance(mFragmentArrayList.get(i))) {
                index = i;
                break;
            }
        }
        // Covers both a class that has no fragment and a fragment index beyond the number of
        // buttons in the bar.
        if (index < 0 || index >= rg_navigation.getChildCount()) return;
        View findView = rg_navigation.getChildAt(index);
        // Only BadgeRadioButton children can show a count, so any other child at that index is
        // left unchanged.
        if (findView instanceof BadgeRadioButton) {
            BadgeRadioButton button = (BadgeRadioButton) findView;
            button.setCount(notifyRefreshCountEvent.count);
        }
    }

    /**
     * Handles a logout or an account switch. It wipes WaringConfig, clears the VIP fee helper,
     * cancels the handler work and finishes. A positive role relaunches MainActivity with that
     * role and the chat-tab flag, while a role of 0 or less just closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutOrSwitchAccount(LogoutOrSwitchAccountEvent logoutOrSwitchAccountEvent) {

        SharedPreferences preferences = getSharedPreferences("WaringConfig", MODE_PRIVATE);
        // Clearing removes lastTime and WaringJson, so checkBillingPush in the next instance takes
        // the first-start branch and fetches the warning config again.
        preferences.edit().clear().apply();

        VipFeeHelper.INSTANCE.clear();
        finish();
        // The 15- and 20-second polling ends with the account, not at onDestroy, which comes later.
        mMainHandler.removeCallbacksAndMessages(null);
        if (logoutOrSwitchAccountEvent.role > 0) {
            Intent goMain = new Intent(getApplicationContext(), MainActivity.class);
            goMain.putExtra("employee_role", logoutOrSwitchAccountEvent.role);
            goMain.putExtra("navigate_to_chat_tab", logoutOrSwitchAccountEvent.navigateToChatTab);
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities that sit above an existing
            // MainActivity in the task when the new one is launched.
            goMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goMain);
        }
    }

    /**
     * Binds SignalRService again whenever the network becomes available. BIND_AUTO_CREATE creates
     * the service if it is not already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChange(NetworkAvailableEvent networkAvailableEvent) {
        if (networkAvailableEvent.isAvailable) {
            startConnectionService();
        }
    }

    /**
     * Must run before initView, which reads mDragLayout and rg_navigation, and before the drawer
     * fills tv_week, tv_date and the count labels.
     */
    private void findView() {
        mDragLayout = findViewById(R.id.drag_layout);
        rg_navigation = findViewById(R.id.rg_navigation);
        tv_waitingCount = findViewById(R.id.waiting_count);
        tv_passedCount = findViewById(R.id.passed_count);
        tv_finishedCount = findViewById(R.id.finished_count);
        tv_totalCount = findViewById(R.id.total_count);
        tv_week = findViewById(R.id.week);
        tv_date = findViewById(R.id.date);
    }

    /**
     * Sets mRole, the presenter, the fragment manager, the appointment dialog and mLoginEmployee.
     * It then starts requests for complaint templates, employees, charge items and the Western and
     * Chinese drug usages, and sends the push device token. initView depends on mRole and
     * mLoginEmployee being set here.
     */
    private void initMemberData() {

        //创建文件路径
        new Thread(new Runnable() {
            @Override
            public void run() {
                createFile();
            }
        }).start();

        // A missing extra gives 0, which turns off every module gated on v_role bits. Modules
        // gated on mLoginEmployee.hasRole are not affected.
        mRole = getIntent().getIntExtra("employee_role", 0);
        mPresenter = new MainPresenterImpl(this);

        mPresenter.getChiefComplaintTemplateList();
        // 获取员工列表
        mPresenter.getEmployeeList();
        //更新推送的token
        mPresenter.updateDeviceToken(MedicalApplication.sInstance.getDeviceToken());

        mFragmentManager = getSupportFragmentManager();

        mAppointmentDialog = new AppointmentDialog(MainActivity.this);

        mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();

        getChargeItemListByTakeType();
        //西药
        initUsage(2, false);
        //中药
        initUsage(3, true);

        PreferenceUtils.getPrefString(getApplicationContext(), "update_ticks", "-1");
    }

    /**
     * Reads this employee's PatitentMessageCount rows from LitePal, and only while the chat tab
     * button is visible. It therefore needs ll_chat to exist.
     */
    private void getMessageCount() {
        if (ll_chat.getVisibility() == View.VISIBLE) {//获取消息数量
            List<PatitentMessageCount> patientMessageCounts = LitePal.where("DoctorID = ?", String.valueOf(mLoginEmployee.getEmployeeID()))
                    .find(PatitentMessageCount.class);
            for (PatitentMessageCount count : patientMessageCounts
            ) {
                count.getCount();

            }
        }
    }

    //切换到指定位置的Fragment
    private void switchTab(int pos) {
        // Positions out of range are ignored. This includes the -1 that the chat click produces
        // when no ChatListFragment exists.
        if (pos < 0 || pos >= mFragmentArrayList.size()) return;
        Fragment v_fragment = mFragmentArrayList.get(pos);
        switchContent(mCurrentFragment, v_fragment);
        mCurrentFragment = v_fragment;
    }

    /**
     * Decides whether the drawer can open, then builds the tabs and requests the first workbench
     * counts. The tabs are built first so that handlerBadgeCount finds the buttons when the counts
     * arrive.
     */
    private void initView() {

        // The 2 bit of mRole keeps the drawer from opening. Without that bit the drawer can be
        // pulled open.
        if ((mRole & 2) == 2) {
            mDragLayout.setCanOpen(false);
        } else {
            mDragLayout.setCanOpen(true);
        }

        mResources = getResources();
        try {
            initModuleByRole(mRole);
            mainViewModel.getGetWorkbenchCount();
        } catch (Exception ex) {

        }
    }


    /**
     * Inflates a tab button and inserts it at the child index equal to the current fragment count,
     * using the same value as its view id. The caller must add the matching fragment right after
     * this call, or switchTab will show the wrong fragment. A width of 0 with weight 1 makes all
     * tabs share the bar evenly.
     */
    private void addRadioButton(String title, int drawableTopId) {
        RadioButton rb = (RadioButton) LayoutInflater.from(MainActivity.this).inflate(R.layout.radiobutton_main, null, false);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        int size = mFragmentArrayList.size();
        rb.setId(size);
        rb.setText(title);
        rb.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableTopId, 0, 0);
        rg_navigation.addView(rb, size, layoutParams);
    }

    /**
     * Appends an item to the list for a section key and creates the list the first time the key is
     * used. A section therefore exists only once it holds at least one item.
     */
    private void putToSection(int section, MoreItemBean dataBean) {
        ArrayList<MoreItemBean> table = mSectionSparseArray.get(section);
        if (table == null) {
            table = new ArrayList<>();
            mSectionSparseArray.put(section, table);
        }
        table.add(dataBean);
    }


    /**
     * Builds tabs and menu items from the v_role bits and from mLoginEmployee.hasRole. mTabNum
     * counts role tabs, and once it passes TAB_NUMBER a module gets only its workbench item.
     * Example: a lobby tab (1), a waiting room tab (2) and management (3) leave chat at 4, so chat
     * gets no tab but still appears in section 17. The workbench and personal center tabs follow,
     * making five buttons.
     */
    private void initModuleByRole(int v_role) {
        int mTabNum = 0;
        Intent intent;
        if ((v_role & 0x4000) == 0x4000) {
            // The lobby tab also needs role 2, while the lobby menu item below needs only the
            // 0x4000 bit. This tab is the first one counted, so it never exceeds the limit.
            if (mLoginEmployee.hasRole(2)) {
                mTabNum++;
                addRadioButton(getString(R.string.waiting_lobby), R.drawable.selector_rb_bg_main_tab_waiting_lobby);
                NurseHomeFragment v_fragment = new NurseHomeFragment();
                mFragmentArrayList.add(v_fragment);
            }


            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.waiting_lobby)
                    .withName(getString(R.string.waiting_lobby))
                    .withFragment(NurseHomeFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }

        //候诊室
        if (mLoginEmployee.hasRole(1) || mLoginEmployee.hasDoctorAssistant()) {
            // Doctor assistants get the waiting room item but no tab. Only role 1 counts toward
            // the tab limit.
            if (mLoginEmployee.hasRole(1)) {
                mTabNum++;
                if (mTabNum <= TAB_NUMBER) {//3个tab
                    addRadioButton(getString(R.string.waiting_room), R.drawable.selector_rb_bg_main_tab_waiting_room);

                    DoctorExpandableFragment v_doctor = new DoctorExpandableFragment();
                    mFragmentArrayList.add(v_doctor);


                }
            }
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.waiting_room)
                    .withName(getString(R.string.waiting_room))
                    .withFragment(DoctorExpandableFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }


        //经营管理
        if (mLoginEmployee.hasRole(131072) && mLoginEmployee.hasRole(128)) {
            // Management needs both role 131072 and role 128, and it adds only a tab, never a
            // workbench item.
            mTabNum++;
            if (mTabNum <= TAB_NUMBER) {//3个tab

                addRadioButton(getString(R.string.management), R.drawable.selector_rb_bg_main_tab_report);
                WebFragment fragment = new WebFragment();
                // Today's date range is passed to the web page as JSON under pageInfo. For a day
                // d, BeginDate is "d 00:00:00", EndDate is "d 23:59:59" and DateType is 0.
                Map<String, Object> params = new ArrayMap<>();
                params.put("BeginDate", String.format("%s 00:00:00", DateUtils.getYearMonthDayWithDash(new Date())));
                params.put("EndDate", String.format("%s 23:59:59", DateUtils.getYearMonthDayWithDash(new Date())));
                params.put("DateType", 0);
                Bundle bundle = new Bundle();
                bundle.putString("pageInfo", GsonUtils.getGson().toJson(params));
                bundle.putBoolean("isShowBack", false);
                fragment.setArguments(bundle);
                mFragmentArrayList.add(fragment);
            }
        }


        //在线咨询
        if ((v_role & 0x800000) == 0x800000) {
            mTabNum++;
            if (mTabNum <= TAB_NUMBER) {
                // The chat tab is a custom layout inflated as a plain View, so it is added by hand
                // at the same index as its fragment. Its clicks are handled through ll_chat in
                // setListener.
                View radiobutton_chat = LayoutInflater.from(MainActivity.this).inflate(R.layout.radiobutton_chat, null, false);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                rg_navigation.addView(radiobutton_chat, mFragmentArrayList.size(), layoutParams);
                ChatListFragment chatListFragment = new ChatListFragment();
                mFragmentArrayList.add(chatListFragment);
                // Starts the message polling. Pending 1002 messages are removed before a new one
                // is sent 1 ms later, so only one 15-second chain runs.
                mMainHandler.sendEmptyMessageDelayed(1021, 0);
                mMainHandler.removeMessages(1002);
                mMainHandler.sendEmptyMessageDelayed(1002, 1);
                mMainHandler.sendEmptyMessageDelayed(1003, 2);
                ll_chat = radiobutton_chat.findViewById(R.id.ll_chat);
                iv_chat = radiobutton_chat.findViewById(R.id.iv_chat);
                tv_chat = radiobutton_chat.findViewById(R.id.tv_chat);
                tv_noRead = radiobutton_chat.findViewById(R.id.tv_noRead);
            }
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.chatting_room)
                    .withName(getString(R.string.chat))
                    .withFragment(ChatListFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }
        //收银台
        if ((v_role & 0x10) == 0x10) {
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.cashier)
                    .withName(getString(R.string.cashier))
                    .withFragment(CashierFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }


        //诊疗室
        if ((v_role & 0x800) == 0x800) {
            // The treatment, examination and inspection rooms, like the cashier and reports, are
            // only section 17 items and never tabs. refreshCount therefore finds no button for
            // them.
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.treatment_room)
                    .withName(getString(R.string.treatment))
                    .withFragment(TreatmentFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }

        //检查室
        if ((v_role & 0x10000000) == 0x10000000) {
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.ic_examination_room)
                    .withName(getString(R.string.examination_room))
                    .withFragment(ExaminationRoomFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }


        //检验室
        if ((v_role & 0x8000000) == 0x8000000) {
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.ic_inspection)
                    .withName(getString(R.string.inspection))
                    .withFragment(InspectionRoomFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }


        //报表
        if ((v_role & 0x80) == 0x80) {
            // The report item opens WebActivity with no extras.
            intent = new Intent(this, WebActivity.class);
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.report_sel)
                    .withName("报表")
                    .withIntent(intent)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(17, moreItemBean);
        }

        //采购
        if ((v_role & 0x4000000) == 0x4000000) {
            // Purchasing can take a tab while the limit allows. It always adds the mall and
            // purchase order items to section 18 and the drug purchase settings to section 21.
            mTabNum++;
            if (mTabNum <= TAB_NUMBER) {
                addRadioButton(getString(R.string.medicine_mall), R.drawable.selector_rb_bg_main_tab_medicine_mall);
                MedicineMallListFragment fragment = new MedicineMallListFragment();
                mFragmentArrayList.add(fragment);
            }

            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.medicine_mall)
                    .withName(getString(R.string.medicine_mall))
                    .withFragment(MedicineMallListFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(18, moreItemBean);

            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.purchase_order_workbench)
                    .withName(getString(R.string.purchase_order))
                    .withFragment(PurchaseOrderListFragment.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(18, moreItemBean);

            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.purchase_drug)
                    .withName(getString(R.string.drug_purchase))
                    .withActivity(PurchaseDrugSettingActivity.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(21, moreItemBean);
        }


        //设置
        if ((mLoginEmployee.EmployeeSubjoin & 1) != 0) {
            // Bit 1 of EmployeeSubjoin adds the call-number settings item to section 21 only. It
            // is not added to moreItemBeanList.
            putToSection(21, MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.ic_guide_screen)
                    .withName("叫号设置")
                    .withActivity(GuideScreenSettingActivity.class)
                    .build()
            );
        }


        //销售模块
        if ((v_role & 0x20) == 0x20) {
            // Sales adds the sale and sale-record screens to section 19.
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.sale_drug)
                    .withName(getString(R.string.sale_medicine))
                    .withActivity(SaleDrugListActivity.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(19, moreItemBean);

            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.sale_record)
                    .withName(getString(R.string.sale_medicine_record))
                    .withActivity(SaleRecordListActivity.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(19, moreItemBean);
        }


        //库存模块
        if (mLoginEmployee.hasRole(1024)) {
            // Role 1024 fills section 20 with the drug, warehousing, shipment, stocktake, warning,
            // supplier and batch screens. The two stocktake items switch to web pages when the
            // clinic uses the new inventory mode.
            MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.drug_info)
                    .withName(getString(R.string.drug_info))
                    .withActivity(DrugListActivity.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);

            //入库
            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.warehouse)
                    .withName(getString(R.string.warehousing))
                    .withIntent(new Intent(this, WarehousingListNewActivity.class))
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);

            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.ic_waresing_in)
                    .withName("入库记录")
                    .withIntent(new Intent(this, WareHousingRecordActivity.class))
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);

            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.return_inventory)
                    .withName("出库")
                    .withIntent(new Intent(this, ShipmentListActivity.class))
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);


            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.ic_return_inventory_record)
                    .withName("出库记录")
                    .withIntent(new Intent(this, ShipmentListRecordActivity.class))
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);

            //盘点
            if (MedicalApplication.sInstance.getClinic().isNewInventory()) {
                // In the new mode, stocktake opens NoTitleWebActivity with the checking-inventory
                // barcode function. In the old mode, TakeStockActivity gets the same extra.
                intent = new Intent(this, NoTitleWebActivity.class);
                intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.CHECKING_INVENTORY);
                moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                        .withImgId(R.drawable.check_inventory)
                        .withName(getString(R.string.check_inventory))
                        .withIntent(intent)
                        .build();
                moreItemBeanList.add(moreItemBean);
                putToSection(20, moreItemBean);
            } else {
                intent = new Intent(this, TakeStockActivity.class);
                intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.CHECKING_INVENTORY);
                moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                        .withImgId(R.drawable.check_inventory)
                        .withName(getString(R.string.check_inventory))
                        .withIntent(intent)
                        .build();
                moreItemBeanList.add(moreItemBean);
                putToSection(20, moreItemBean);
            }

            //盘点记录
            if (MedicalApplication.sInstance.getClinic().isNewInventory()) {
                intent = new Intent(this, NoTitleWebActivity.class);
                // The record page URL is the employee's base URL followed by the web app route for
                // stocktake records.
                intent.putExtra("url", MedicalApplication.sInstance.getLoginEmployee().getURL() + "/webapp/#/checkRecordView");
                moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                        .withImgId(R.drawable.ic_check_inventory_record)
                        .withName("盘点记录")
                        .withIntent(intent)
                        .build();
                moreItemBeanList.add(moreItemBean);
                putToSection(20, moreItemBean);

            } else {
                moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                        .withImgId(R.drawable.ic_check_inventory_record)
                        .withName("盘点记录")
                        .withIntent(new Intent(this, TakeStockRecordActivity.class))
                        .build();
                moreItemBeanList.add(moreItemBean);
                putToSection(20, moreItemBean);
            }

            // Employee management sits inside the 1024 block, so it needs both that role and the
            // 0x80000 bit, and it goes into section 22.
            if ((v_role & 0x80000) == 0x80000) {
                //员工管理
                intent = new Intent(this, NoTitleWebActivity.class);
                intent.putExtra("url", MedicalApplication.sInstance.getLoginEmployee().getURL() + "/webapp/#/employeeManager");
                moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                        .withImgId(R.drawable.ic_employee_setting)
                        .withName("员工管理")
                        .withIntent(intent)
                        .build();
                moreItemBeanList.add(moreItemBean);
                putToSection(22, moreItemBean);
            }

            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.inventory_warning)
                    .withName(getString(R.string.inventory_warning))
                    .withActivity(InventoryAlertListNewActivity.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);


            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.ic_expirydate_warning)
                    .withName("效期预警")
                    .withActivity(ExpiryDateWarningListActivity.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);


            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.provider)
                    .withName(getString(R.string.suppliers))
                    .withActivity(AddProviderActivity.class)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);

            intent = new Intent(this, InventoryBatchActivity.class);
            moreItemBean = MoreItemBeanBuilder.aMoreItemBean()
                    .withImgId(R.drawable.ic_inventory_batch)
                    .withName("库存批次")
                    .withIntent(intent)
                    .build();
            moreItemBeanList.add(moreItemBean);
            putToSection(20, moreItemBean);
        }

        //每个模块的item数量用空item补齐为5的倍数
        if (mSectionSparseArray.size() > 0) {
            // Pads each section with empty items up to a multiple of five. Example: 7 items give 5
            // - 7 % 5 = 3 blanks, for 10 in total. Exactly 5 items give left = 5, which the check
            // below skips, so no empty row is added.
            for (int i = 0; i < mSectionSparseArray.size(); i++) {
                ArrayList<MoreItemBean> moreItemBeans = mSectionSparseArray.valueAt(i);
                int left = 5 - moreItemBeans.size() % 5;
                if (left != 0 && left != 5) {
                    for (int j = 0; j < left; j++) {
                        moreItemBeans.add(new MoreItemBean());
                    }
                }
            }
            // The workbench tab is added only when at least one section exists, and it always
            // comes after the role tabs.
            addRadioButton(getString(R.string.workbench), R.drawable.selector_rb_bg_main_tab_more);
            WorkbenchFragment fragment = new WorkbenchFragment(mSectionSparseArray);
            mFragmentArrayList.add(fragment);
        }


        // The personal center tab is added for every role and is always the last button.
        addRadioButton(getString(R.string.home_me), R.drawable.selector_rb_bg_main_tab_personal_center);
        PersonCenterFragment fragment = new PersonCenterFragment();
        mFragmentArrayList.add(fragment);
    }

    /**
     * Hides the current fragment and either shows the target or adds it, so each tab fragment is
     * added once and keeps its state while hidden. If the target is null or is already the current
     * fragment, the method returns before committing anything.
     */
    private void switchContent(Fragment from, Fragment to) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (to == null || from == to) return;
        // Keeps sIsWaitingRoomOrChatFragment true only while the waiting room or the chat list is
        // the fragment in front.
        if (to instanceof DoctorExpandableFragment || to instanceof ChatListFragment) {
            sIsWaitingRoomOrChatFragment = true;
        } else {
            sIsWaitingRoomOrChatFragment = false;
        }
        if (from != null && from.isAdded()) {
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.layout_content, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        } else {
            // With no current fragment, the target is only added. A target that is already added
            // is left as it is.
            if (!to.isAdded()) {
                transaction.add(R.id.layout_content, to).commit();
            }
        }
    }

    /**
     * Loads the drug usage options for the given day argument and stores them as "code|name"
     * strings in a static list on MedicalApplication. The list is the Chinese one when chinese is
     * true and the Western one otherwise. A loading dialog stays up from onStart until onFinish or
     * onFailure dismisses it.
     */
    private void initUsage(int day, boolean chinese) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        Dialog successDialog = loadingDialog.initText(getResources().getString(R.string.pull_to_refresh_refreshing_label));

        GetDrugUsageList getDrugUsageList = new GetDrugUsageList(getApplicationContext());
        getDrugUsageList.getDrugUsageList("", day, new RequestCallBack() {
            @Override
            public void onStart() {
                successDialog.show();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                successDialog.dismiss();
            }

            @Override
            public void onFinish() {
                successDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // An empty body returns early, so the list already stored on
                    // MedicalApplication stays in place.
                    if (StringUtils.isEmpty(responseData.getContent())) return;
                    ArrayList<DrugUsage> drugUsages = responseData.getContent(new TypeToken<ArrayList<DrugUsage>>() {
                    });

                    // A usage with code A and name B becomes the string "A|B" at the same position
                    // as in the response.
                    String[] usages = new String[drugUsages.size()];
                    for (int i = 0; i < drugUsages.size(); i++) {
                        KLog.e("DrugUsages.index:" + i + "," + drugUsages.get(i).getUsageCode() + "|" + drugUsages.get(i).getUsageName());
                        usages[i] = drugUsages.get(i).getUsageCode() + "|" + drugUsages.get(i).getUsageName();
                    }
                    List<String> drugUsageList = new ArrayList<>();
                    for (int i = 0; i < usages.length; i++) {
                        // Entries are kept as "code|name". The split limit of 2 keeps any '|'
                        // inside the name, and parts[1] always exists because the string was joined
                        // with '|' just above.
                        String[] parts = usages[i].split("\\|", 2);
                        drugUsageList.add(parts[0] + "|" + parts[1]);
                    }
                    if (chinese) {
                        MedicalApplication.sChineseDrugDirectionMap = drugUsageList;
                    } else {
                        MedicalApplication.sWesternDrugDirectionMap = drugUsageList;
                    }

                }
            }
        });
    }

    /**
     * Stores the raw charge item response body in preferences under GetChargeItemListByTakeType.
     * The response code is not checked first. The same loading dialog pattern as initUsage
     * surrounds the request.
     */
    private void getChargeItemListByTakeType() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        Dialog successDialog = loadingDialog.initText(getResources().getString(R.string.pull_to_refresh_refreshing_label));

        GetChargeItemListByTakeType getChargeItemListByTakeType = new GetChargeItemListByTakeType(getApplicationContext());
        getChargeItemListByTakeType.getChargeItemListByTakeType(new RequestCallBack() {
            @Override
            public void onStart() {
                successDialog.show();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                successDialog.dismiss();
            }

            @Override
            public void onFinish() {
                successDialog.dismiss();

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                String content = responseData.getContent();
                PreferenceUtils.setPrefString(getApplicationContext(), "GetChargeItemListByTakeType", content);
            }
        });
    }

    /**
     * Wires up the drawer, the chat tab and the tab group, then selects the starting tab. It must
     * run after initView, because ll_chat exists only once the chat tab has been built.
     */
    private void setListener() {
        mDragLayout.setDragListener(this);

        if (ll_chat != null) {
            ll_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clearCheck unchecks every radio tab so that none looks selected while chat
                    // is shown. The change listener then sees NO_ID and returns early.
                    rg_navigation.clearCheck();
                    int index = -1;
                    for (int i = 0; i < mFragmentArrayList.size(); i++) {
                        if (mFragmentArrayList.get(i) instanceof ChatListFragment) {
                            index = i;
                            break;
                        }
                    }
                    switchTab(index);
                    selectChatTab(true);
                }
            });
        }

        rg_navigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // NO_ID comes from clearCheck when the chat tab is clicked, so no fragment switch
                // happens for it.
                if (checkedId == View.NO_ID) {
                    return;
                }

                View view = findViewById(checkedId);

                if (view != null && view instanceof RadioButton) {

                    if (!((RadioButton) view).isChecked()) {
                        return;
                    }
                    if (view instanceof BadgeRadioButton) {
                        // The workbench tab is matched by its title text, and its counts refresh
                        // each time it is selected. This depends on the workbench string resource
                        // reading 工作台.
                        if (((BadgeRadioButton) view).getText().equals("工作台")) {
                            for (int i = 0; i < mFragmentArrayList.size(); i++) {
                                if (mFragmentArrayList.get(i) instanceof WorkbenchFragment) {
                                    ((WorkbenchFragment) mFragmentArrayList.get(i)).getCount();
                                    break;
                                }
                            }
                        }
                    }

                }
                // checkedId is the button id, which addRadioButton set equal to the fragment's
                // index.
                switchTab(checkedId);
                selectChatTab(false);
            }
        });
        // A relaunch from logoutOrSwitchAccount can ask to open the chat tab. Otherwise the button
        // with id 0, which is the first radio tab added when one was added first, is checked.
        if (getIntent().getBooleanExtra("navigate_to_chat_tab", false) && ll_chat != null) {
            ll_chat.performClick();
        } else {
            rg_navigation.check(0);
        }


    }

    /**
     * Marks the chat icon and label as selected or not. Both views must exist, which happens only
     * when a chat tab was built.
     */
    private void selectChatTab(boolean select) {
        if (iv_chat != null & tv_chat != null) {
            iv_chat.setSelected(select);
            tv_chat.setSelected(select);
        }
    }


    /**
     * Request 17 handles appointment results. Result 4 shows a toast with the assigned OP number,
     * and result 17 opens the appointment dialog unless the 1 bit of mRole is set. Request 22 with
     * RESULT_OK logs out to LoginActivity, clears the saved password and sets loginStatus to 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 17) {
            if (data != null) {
                // The date is reset before the info is checked, so even a result without
                // appointment data moves DoctorHomeFragment.mDate to now.
                DoctorHomeFragment.mDate = new Date(System.currentTimeMillis());
                AppointmentInfo info = data.getParcelableExtra("appointment");
                if (info == null) {
                    return;
                }
                switch (resultCode) {
                    case 4:
                        Toast.makeText(getApplicationContext(), "分配成功：" + info.getOPNo(), Toast.LENGTH_SHORT).show();
                        break;
                    case 17:
                        if ((mRole & 1) == 1) {
                            return;
                        }
                        mAppointmentDialog.show(info);
                        break;
                }
            }
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // The login employee is cleared before the screen switch. The preference writes after
            // finish still run, because finish only schedules the activity to close.
            Intent intent = new Intent(this, LoginActivity.class);
            ((MedicalApplication) getApplication()).setLoginEmployee(null);
            startActivity(intent);
            finish();
            // 清除保存的密码
            PreferenceUtils.setPrefString(getApplicationContext(), "password", "");
            // 重置登录状态
            PreferenceUtils.setPrefInt(getApplicationContext(), "loginStatus", 2);
        }
    }

    /**
     * The order matters. The view model and member data come before the views are built, the views
     * before the listeners, and EventBus registration before any event can reach this instance.
     * The 20-second doctor refresh starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Crash reports are tagged "clinicId,employeeId", for example "12,345". This line and
        // checkBillingPush read the application's clinic and login employee, which must already be
        // set when this activity starts.
        CrashReport.setUserId(String.format("%d,%d", MedicalApplication.sInstance.getClinic().getClinicID(),
                MedicalApplication.sInstance.getLoginEmployee().getEmployeeID()));
        try {
            // Any exception while loading city data is printed and ignored, so the main screen
            // still opens.
            AddressUtils.INSTANCE.getAllCits(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The view model must exist first, because initView asks it for workbench counts and
        // initViewModel itself runs checkBillingPush.
        initViewModel();

        initMemberData();
        EventBus.getDefault().register(this);
        DisplayUtils.setStatusBarColor(this, R.color.colorMain);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // findView, initView and setListener must stay in this order. initView needs the views,
        // and setListener needs the chat views that initView creates.
        findView();
        initView();
        setListener();
        setChannel();


        //推送
        initUmengPush();
        // Binds SignalRService while this activity lives. networkChange binds it again when the
        // network returns.
        startConnectionService();

        // Starts the 20-second doctor list refresh after 2 ms. Each run schedules the next one.
        mMainHandler.sendEmptyMessageDelayed(1004, 2);
    }

    /**
     * Observes the view model's workbench counts, unread count and provider list for the lifetime
     * of this activity, then runs the daily billing check once.
     */
    private void initViewModel() {
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Each new workbench count value updates the badges of every BadgeRadioButton tab.
        mainViewModel.workbenchCountInfoMutableLiveData.observe(this, workbenchCountInfo -> {
            handlerBadgeCount(workbenchCountInfo);
        });
        // The unread badge is hidden for zero or less. Otherwise it shows the count, and anything
        // over 99 is shown as "99+". The badge is skipped when there is no chat tab.
        mainViewModel.unreadCountInfoMutableLiveData.observe(this, integer -> {
            if (tv_noRead != null) {
                if (integer <= 0) {
                    tv_noRead.setVisibility(View.GONE);
                } else {
                    tv_noRead.setText(integer > 99 ? "99+" : String.valueOf(integer));
                    tv_noRead.setVisibility(View.VISIBLE);
                }
            }
        });

        // Receives the provider list JSON. While the clinic is not expired, the first provider's
        // DayWarning, such as "30|7", becomes one WaringDayInfo per number, all flagged for
        // warning. After sorting, the first entry is marked isNeedAlways. lastTime is set to today
        // in every case, so later checkBillingPush calls take the daily branch.
        mainViewModel.providerListLiveDate.observe(this, s -> {

            if (!TextUtils.isEmpty(s)) {
                if (!DateUtils.isExpired(DateUtils.toDate(MedicalApplication.sInstance.getClinic().ExpiredTime, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)))) {
                    ArrayList<Provider> list = GsonUtils.getGson().fromJson(s, new TypeToken<ArrayList<Provider>>() {
                    }.getType());
                    if (!list.isEmpty()) {
                        Provider data = list.get(0);
                        if (!TextUtils.isEmpty(data.DayWarning)) {
                            String[] str = data.DayWarning.split("\\|");
                            if (str.length > 0) {
                                try {
                                    List<WaringDayInfo> waringDayInfoList = new ArrayList<>();
                                    for (String item : str
                                    ) {
                                        WaringDayInfo info = new WaringDayInfo();
                                        info.isNeedWaring = true;
                                        // A part that is not a number throws here. The catch drops
                                        // the whole list, so handlerWaring does not run for this
                                        // config.
                                        int s1 = Integer.parseInt(item);
                                        info.waringDays = s1;
                                        waringDayInfoList.add(info);
                                    }
                                    Collections.sort(waringDayInfoList);
                                    // The order comes from WaringDayInfo's own comparison, so it
                                    // decides which threshold becomes the always entry.
                                    waringDayInfoList.get(0).isNeedAlways = true;
                                    handlerWaring(waringDayInfoList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
            }

            SharedPreferences preferences = getSharedPreferences("WaringConfig", MODE_PRIVATE);
            String now_date = DateUtils.getYearMonthDayWithChinese(new Date());
            preferences.edit().putString("lastTime", now_date).apply();
        });
        checkBillingPush();
    }

    /**
     * Compares the days the clinic has left, as given by DateUtils.daysBetween for the expiry
     * date, with each threshold. Any active threshold that is reached triggers one dialog, and a
     * threshold that is not the always entry is then turned off. Example with entries 30 and 7,
     * where 7 is the always entry: at 20 days left, 30 fires once and is switched off. At 5 days
     * left, 7 fires and stays on.
     */
    private void handlerWaring(List<WaringDayInfo> data) {
        Date endDate = DateUtils.toDate(MedicalApplication.sInstance.getClinic().ExpiredTime, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        int lastTime = DateUtils.daysBetween(endDate);
        boolean hasExpire = false;
        for (int i = data.size() - 1; i >= 0; i--) {
            WaringDayInfo info = data.get(i);
            if (lastTime <= info.waringDays && info.isNeedWaring) {
                if (!info.isNeedAlways) {
                    info.isNeedWaring = false;
                }
                hasExpire = true;
            }
        }
        if (hasExpire) {

            // Only one dialog with the expiry date is shown, even when several thresholds match at
            // once.
            OneBottomDialogFragment.newInstance("我知道了", "系统到期时间" + DateUtils.getYearMonthDayWithChinese(endDate), false, false, true, new OneBottomDialogFragment.OnDelClickListener() {
                @Override
                public void onRightClick() {

                }
            }).show(getSupportFragmentManager(), "OneBottomDialogFragment");
        }
        // The updated flags are saved as WaringJson, so checkBillingPush can replay them on later
        // days without another fetch.
        SharedPreferences preferences = getSharedPreferences("WaringConfig", MODE_PRIVATE);
        String json = GsonUtils.getGson().toJson(data);
        preferences.edit().putString("WaringJson", json).apply();
    }


    private void initUmengPush() {
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.onAppStart();
    }


    /**
     * Stops all handler work, unbinds whichever services are bound, unregisters from EventBus,
     * dismisses open dialogs and clears the helpers and fragment list before the application state
     * is cleared.
     */
    @Override
    protected void onDestroy() {
        sIsWaitingRoomOrChatFragment = false;
        mMainHandler.removeMessages(1002);
        mMainHandler.removeMessages(1003);
        mMainHandler.removeMessages(1004);
        // Passing null removes every pending message and posted runnable, so the polling chains
        // and any posted checkBillingPush stop as well.
        mMainHandler.removeCallbacksAndMessages(null);
        if (mIsConnectionServiceBound) {
            unbindService(mConnection);
            mIsConnectionServiceBound = false;
        }
        if (mIsANRServiceBound) {
            unbindService(mConnectionANR);
            mIsANRServiceBound = false;
        }
        EventBus.getDefault().unregister(this);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mAppointmentDialog != null && mAppointmentDialog.isShowing()) {
            mAppointmentDialog.dismiss();
        }
        VipFeeHelper.INSTANCE.clear();
        mFragmentArrayList.clear();

        MedicalApplication.clearApplication();
        super.onDestroy();
    }

    /**
     * Restarts the 15-second message poll 1 ms from now, whether or not a chat tab exists. The
     * earlier removal means two chains never run. It then shows a queued appointment dialog and
     * refreshes the doctor list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        mMainHandler.removeMessages(1002);
        mMainHandler.sendEmptyMessageDelayed(1002, 1);
        if (appointmentDialogInfo != null) {
            mAppointmentDialog.show(appointmentDialogInfo);
            appointmentDialogInfo = null;
        }
        getDoctorList(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Applies the latest workbench counts to every BadgeRadioButton tab. Other children, such as
     * the chat view, are skipped.
     */
    public void handlerBadgeCount(WorkbenchCountInfo info) {
        for (int i = 0; i < rg_navigation.getChildCount(); i++) {
            View view = rg_navigation.getChildAt(i);
            if (view instanceof BadgeRadioButton) {
                BadgeRadioButton btn = (BadgeRadioButton) view;
                setBtnCout(info, btn);
            }
        }
    }

    /**
     * Matches buttons by their title. "候诊大厅" gets WaitingCount, "候诊室" gets WaitingCount2, and
     * every other title keeps its badge. The titles must match the string resources that
     * initModuleByRole uses.
     */
    public void setBtnCout(WorkbenchCountInfo info, BadgeRadioButton btn) {
        String title = btn.getText().toString();
        switch (title) {
            case "候诊大厅":
                btn.setCount(info.WaitingCount);
                break;
            case "候诊室":
                btn.setCount(info.WaitingCount2);
                break;
            default:
                break;
        }
    }


    /**
     * Permissions requested by requestPower. Its length, 14, is the full count that
     * onRequestPermissionsResult compares against.
     */
    private String[] permissionList = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.READ_SYNC_SETTINGS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.WRITE_APN_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Number of granted permissions from permissionList in the most recent result.
     */
    private int allow = 0;

    /**
     * Counts the granted entries that appear in permissionList. The result passes if that count
     * equals either the list length or the number of permissions in this request. Otherwise it
     * asks again, and on the third failed result it shows a toast and resets. Example: 14 asked
     * and 12 granted gives allow 12, so checkTimes becomes 1 and requestPower runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        allow = 0;
        int length = permissions.length;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.CALL_PHONE)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.PROCESS_OUTGOING_CALLS)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.WRITE_SETTINGS)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.READ_SYNC_SETTINGS)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.READ_CONTACTS)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.CHANGE_WIFI_STATE)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.WRITE_APN_SETTINGS)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                allow++;
            }
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                allow++;
            }
        }

        if (allow != permissionList.length && allow != length) {
            allow = 0;
            checkTimes++;
            if (checkTimes > 2) {
                checkTimes = 0;
                Toast.makeText(getApplicationContext(), "没有必要权限，请手动开启", Toast.LENGTH_LONG).show();
            } else {
                requestPower();
            }
        }

    }


    /**
     * Failed permission results in a row. It goes back to 0 after the toast.
     */
    private int checkTimes = 0;

    /**
     * Requests all of permissionList through PermissionsManager. The result callbacks passed here
     * are empty.
     */
    private void requestPower() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissionList, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        }, true);
    }

    /**
     * Each call binds again. The bound flag is set only when the connection reports that the
     * service is connected.
     */
    private void startConnectionService() {
        bindService(new Intent(this, com.torvodex.yizhida.service.SignalRService.class), mConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDrag(float percent) {

    }


    /**
     * Opening the drawer fills the weekday and date from mDate. It then asks the presenter for
     * counts for a one-item list that holds only the logged-in employee, and the results arrive in
     * setAppointmentCount.
     */
    @Override
    public void onOpen() {
        tv_week.setText(DateUtils.getWeekDay(mDate));
        tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));


        Doctor doctor = new Doctor();
        doctor.setDoctorID(mLoginEmployee.getEmployeeID());
        List<Doctor> doctors = new ArrayList<>();
        doctors.add(doctor);
        mPresenter.getAppointmentCountForDoctor(mDate, doctors);
    }

    @Override
    public void setAppointmentCount(int doctorID, DoctorAppointmentCount doctorAppointmentCount) {
        // The drawer shows the logged-in employee's counts only.
        if (doctorID != mLoginEmployee.getEmployeeID()) {
            return;
        }
        // The finished, missed, waiting and total counts each go to their own label. The missed
        // count fills the passed label.
        this.tv_finishedCount.setText(String.valueOf(doctorAppointmentCount.getFinishedCount()));
        this.tv_passedCount.setText(String.valueOf(doctorAppointmentCount.getMissedCount()));
        this.tv_waitingCount.setText(String.valueOf(doctorAppointmentCount.getWaitingCount()));
        this.tv_totalCount.setText(String.valueOf(doctorAppointmentCount.getTotalCount()));
    }

    /**
     * Main-thread message loop for timed work. 1002 polls patient messages every 15 seconds, 1004
     * refreshes doctors every 20 seconds, 1001 opens the drawer, and 1022 unbinds the connection
     * service before posting 1021. Each polling case schedules its next run before doing its work,
     * so a failed request does not stop the chain.
     */
    protected Handler mMainHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1022:
                    if (mIsConnectionServiceBound) {
                        unbindService(mConnection);
                        mIsConnectionServiceBound = false;
                    }
                    mMainHandler.sendEmptyMessageDelayed(1021, 0);
                    break;
                case 1002:
                    // 每15秒拉取一次新的咨询消息
                    mMainHandler.removeMessages(1002);
                    // Pending 1002 messages are removed just before this call, so this stays the
                    // only queued poll even when onResume or the chat tab has started another.
                    mMainHandler.sendEmptyMessageDelayed(1002, 15 * 1000);
                    // Requests only messages above the highest AutoID stored locally. With an
                    // empty table max returns null, and 0 is sent instead.
                    Integer integer = LitePal.max(PatientMessage.class, "AutoID", Integer.class);
                    getPatientMessageList(mLoginEmployee.getEmployeeID(), -1, integer == null ? 0 : integer);
                    break;
                case 1004:
                    // 每20秒刷新一次医生列表
                    mMainHandler.sendEmptyMessageDelayed(1004, 20 * 1000);
                    getDoctorList(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

                    break;
                case 1001:
                    mDragLayout.open();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Wraps the base context so Calligraphy can apply its custom fonts to every view inflated in
     * this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * 返回键：回到桌面，不结束当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so the activity is not finished and only
        // moves behind the launcher. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts unread messages in LitePal for the logged-in doctor where ToPatient is 0. It shows
     * the count on tv_noRead, using "…" from 100 upward, and posts RefreshMsg when a positive
     * count changes. It needs tv_noRead, which exists only with a chat tab.
     */
    private synchronized void showNoRead() {
        Integer count = LitePal.where("hasread =? and DoctorID=? and ToPatient=?", String.valueOf(0),
                String.valueOf(mLoginEmployee.getEmployeeID()), String.valueOf(0)).count(PatientMessage.class);
        if (count > 0) {
            tv_noRead.setVisibility(View.VISIBLE);
            String countStr = String.valueOf(count);
            if (count >= 100) {
                countStr = "…";
            }
            tv_noRead.setText(countStr);
            if (lastNoReadMsg != count) {
                EventBus.getDefault().post(new RefreshMsg());
            }
            lastNoReadMsg = count;
        } else {
            tv_noRead.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the messages for an employee that come after maxAutoID. The poller passes -1 as the
     * patient id. The batch is saved on a new thread so the LitePal writes stay off the main
     * thread.
     */
    private void getPatientMessageList(int employeeId, int patientId, int maxAutoID) {
        GetPatientMessageList getPatientMessageList = new GetPatientMessageList(getApplicationContext());
        getPatientMessageList.getPatientMessageList(employeeId, patientId, maxAutoID, 2000, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                KLog.d(TAG, "getPatientMessageList -> onSuccess()");
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    List<PatientMessage> patientMessageArrayList = responseData.getContent(new TypeToken<ArrayList<PatientMessage>>() {
                    });
                    if (patientMessageArrayList.size() > 0) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, Integer> maxAutoIds = new HashMap<>();
                                for (PatientMessage message : patientMessageArrayList) {
                                    // The loop stops at the first message whose AutoID is 0, so
                                    // that message and the rest of the batch are not saved.
                                    if (message.getAutoID() == 0) {
                                        return;
                                    }

                                    // Upserts on patient, clinic, doctor and AutoID, so a message
                                    // polled twice is updated instead of duplicated.
                                    message.saveOrUpdate("PatientID = ? and ClinicID = ? and DoctorID = ? and AutoID=?",
                                            String.valueOf(message.getPatientID()), String.valueOf(message.getClinicID()),
                                            String.valueOf(message.getDoctorID())
                                            , String.valueOf(message.getAutoID()));

                                    // Tracks the highest AutoID for each "doctorId,patientId" key.
                                    // For example, AutoIDs 5 and then 3 under "7,9" leave that
                                    // entry at 5.
                                    String map_key = message.getDoctorID() + "," + message.getPatientID();
                                    Integer temp_max_id = maxAutoIds.get(map_key);
                                    if (temp_max_id == null) {
                                        maxAutoIds.put(map_key, 0);
                                        temp_max_id = 0;
                                    }
                                    maxAutoIds.put(map_key, message.getAutoID() > temp_max_id ? message.getAutoID() : temp_max_id);

                                }
                            }
                        }).start();

                    }
                }
            }
        });
    }

    /**
     * A new intent with returnType "0" sent to the running instance checks the button with id 0.
     * Other values and a missing extra change nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("returnType");
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "0":
                    rg_navigation.check(0);
                    break;
            }
        }
    }

    /**
     * Runs the daily expiry warning for employees with role 1 << 19 (524288) whose clinic has
     * billing push enabled. With no lastTime stored, it asks the view model for the config, whose
     * observer saves lastTime. Otherwise, while the clinic is not expired and the date has
     * changed, it replays WaringJson through handlerWaring and stores today's date. Example: a
     * lastTime from yesterday gives one replay today, and later calls that day do nothing.
     */
    public void checkBillingPush() {
        if (!MedicalApplication.sInstance.getLoginEmployee().hasRole(1 << 19)) return;
        if (!MedicalApplication.sInstance.getClinic().hasPushBilling()) return;

        SharedPreferences preferences = getSharedPreferences("WaringConfig", MODE_PRIVATE);
        String last_time = preferences.getString("lastTime", "");
        String now_date = DateUtils.getYearMonthDayWithChinese(new Date());

        if (TextUtils.isEmpty(last_time)) {//第一次启动
            mainViewModel.getDiskWaringConfig();
        } else {//不是第一次启动
            // After the clinic expires, neither the replay nor the lastTime update happens.
            if (!DateUtils.isExpired(DateUtils.toDate(MedicalApplication.sInstance.getClinic().ExpiredTime, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)))) {
                if (!now_date.equals(last_time)) {
                    String json = preferences.getString("WaringJson", "");
                    if (!TextUtils.isEmpty(json)) {
                        List<WaringDayInfo> list = GsonUtils.getGson().fromJson(json, new TypeToken<List<WaringDayInfo>>() {
                        }.getType());
                        handlerWaring(list);
                    }
                }
                preferences.edit().putString("lastTime", now_date).apply();
            }
        }
    }
}
