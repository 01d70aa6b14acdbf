/*
 * Shows the doctor's chat list: one row per patient, holding the newest locally stored
 * PatientMessage for the logged-in doctor and clinic. refreshList rebuilds the list from the
 * LitePal database and runs on onResume and on each RefreshMsg event. Pull-to-refresh asks the
 * server for messages after the highest local AutoID, saves them on a background thread, then
 * posts RefreshMsg so the rebuild runs on the main thread. Every shown row then gets the patient's
 * gender and photo from a GetPatient request. The fragment registers with EventBus in onCreateView
 * and unregisters in onDestroyView, and it marks its visibility in Consts.CURRENT_FRAGMENT_CHAT.
 */
package com.torvodex.yizhida.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.login.SwitchAccountActivity;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeListByWeChat;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.api.server.clinic.GetPatientMessageList;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.RefreshMsg;
import com.torvodex.yizhida.constant.Consts;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.eventbus.ShowDot;
import com.torvodex.yizhida.itemViewBinder.ChatListViewBinder;
import com.torvodex.yizhida.loadmoreWrappers.LoadMoreWrappers;
import com.torvodex.yizhida.permissionLibrary.PermissionsManager;
import com.torvodex.yizhida.permissionLibrary.PermissionsResultAction;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.SystemUtil;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ChatListFragment extends BaseFragment {
    private String TAG = "ChatListFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_more1)
    ImageView ivMore1;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noMsg)
    LinearLayout llNoMsg;
    @BindView(R.id.srl_refresh_msg)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    /**
     * mItems backs mAdapter, and loadMoreWrapper wraps mAdapter and is what recyclerView shows;
     * initAdapter recreates all three on every refreshList, while onEventList reuses them.
     */
    private LoadMoreWrappers loadMoreWrapper;
    private MultiTypeAdapter mAdapter;
    private Items mItems;

    /**
     * String forms of the login employee's IDs, because the LitePal where() arguments are strings.
     */
    private String ClinicID;
    private String DoctorID;

    /**
     * Read again on every onResume; refreshList skips the database query while it is null, but
     * onEventList reads it without a check.
     */
    private Employee loginEmployee;

    /**
     * After newestMessagePerPatient it holds one message per patient, sorted; addItemsData and
     * updateItems copy it into mItems.
     */
    List<PatientMessage> patientMessageArrayList = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Cached value of the MSG_TOAST preference that showMsgToast reads and writes.
     */
    private int countToast = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chat_list, null);
        // Views must be bound before initViews and setListener touch them; the EventBus
        // registration is paired with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews(view);
        setListener();
        back(view);
        getEmployeeListByWeChat();
        return view;
    }

    /**
     * When the server returns a non-empty employee list, the hidden back icon becomes a
     * switch-account button. The null check on ivBack matters because the reply can arrive after
     * unbind has set the bound views to null.
     */
    private void getEmployeeListByWeChat() {
        GetEmployeeListByWeChat api = new GetEmployeeListByWeChat(getContext());
        api.getEmployeeListByWeChat(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                if (swipeRefreshLayout != null) {
                    // Stores the time this request finished, in milliseconds, as a string in the
                    // refresh layout's tag.
                    swipeRefreshLayout.setTag(System.currentTimeMillis() + "");
                }
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<Employee> listItem = responseData.getContent(new TypeToken<ArrayList<Employee>>() {});
                    if (listItem != null && listItem.size() > 0 && ivBack != null) {
                        ivBack.setVisibility(View.VISIBLE);
                        ivBack.setImageResource(R.drawable.switch_account);
                        ivBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), SwitchAccountActivity.class);
                                intent.putExtra("navigate_to_chat_tab", true);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * When notifications are off for the app, shows a dialog whose positive button builds a
     * settings intent picked by SDK level: notification settings with the package extras from
     * Lollipop on, or the app details page on older releases.
     */
    private void checkNotifySwitch() {
        boolean isOpened = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (!isOpened) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("请在“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());

                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("app_package", getActivity().getPackageName());
                                intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                                startActivity(intent);
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            }
                            startActivity(intent);

                        }
                    }).create();
            dialog.show();
            // The dialog's buttons can only be fetched after show(), so the colors are set here
            // and not on the builder.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

        }

    }

    /**
     * Offers the notification-settings dialog when notifications are off, depending on the stored
     * MSG_TOAST count. A stored Consts.DONT_SHOW_AGAIN ends the method at once.
     */
    private void showMsgToast() {
        countToast = PreferenceUtils.getPrefInt(getActivity().getApplicationContext(), "MSG_TOAST", 0);
        if (countToast == Consts.DONT_SHOW_AGAIN) {
            return;
        }
        // The dialog shows only when the count is a multiple of 5. The default 0 shows it, and a
        // stored 3 does not.
        if (countToast % 5 == 0) {

            if (!SystemUtil.isNotificationEnabled(getActivity())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("“新消息提醒”未开启，是否跳转到“通知管理”页面设置");
                // 点击“现在设置”按钮触发
                builder.setPositiveButton("现在设置", (dialog, which) -> {
                    PreferenceUtils.setPrefInt(getActivity().getApplicationContext(), "MSG_TOAST", countToast++);
                    SystemUtil.goToSet(getActivity());
                    dialog.dismiss();
                });
                // 点击“不再提示按钮”触发
                builder.setNegativeButton("不再提示", (dialog, which) -> {
                    // Storing DONT_SHOW_AGAIN makes every later call return at the check above.
                    PreferenceUtils.setPrefInt(getActivity().getApplicationContext(), "MSG_TOAST", Consts.DONT_SHOW_AGAIN);
                    dialog.dismiss();
                });
                builder.create().show();
            }
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            Consts.CURRENT_FRAGMENT_CHAT = "gone";
        } else {
            Consts.CURRENT_FRAGMENT_CHAT = "show";
            EventBus.getDefault().post(new ShowDot(false));
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login employee can change while the fragment is paused, for example after switching
        // accounts, so it is read again before the rebuild.
        loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        KLog.e("FragmentMsg:onResume()");
        refreshList();
    }


    /**
     * Requests fine location and phone state permissions through PermissionsManager; the grant and
     * deny callbacks do nothing.
     */
    private void requestPower() {
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        };
        PermissionsManager mPermissionsManager = PermissionsManager.getInstance();
        mPermissionsManager.requestPermissionsIfNecessaryForResult(getActivity(), PERMISSIONS_STORAGE, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {

            }
        }, true);
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    private void setListener() {
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPatientActivity.class);
                intent.putExtra("isChatSearch", true);
                // Started through the host activity with request code 17, so the result goes to
                // the activity's onActivityResult and not to this fragment.
                getActivity().startActivityForResult(intent, 17);

            }
        });
        ivMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    /**
     * Rebuilds the list from the local database. It queries one row per patient and clinic,
     * replaces each with that patient's newest message, then makes a new adapter and fills it.
     * With no login employee, the previous patientMessageArrayList is shown again.
     */
    private void refreshList() {
        if (loginEmployee != null) {
            DoctorID = loginEmployee.getEmployeeID() + "";
            ClinicID = loginEmployee.getClinicID() + "";

            // The group by is placed inside the where string, so LitePal adds it to the WHERE
            // clause. SQLite may return any row of a group for non-aggregated columns, so
            // newestMessagePerPatient has to pick the newest one.
            patientMessageArrayList = LitePal.where("DoctorID = ? and ClinicID = ?  group by PatientID,ClinicID ",
                    DoctorID, ClinicID)
                    .order("CreatedTime DESC")
                    .find(PatientMessage.class);
            newestMessagePerPatient();
        }
        initAdapter();

        addItemsData();
        listSetAdapter();
    }

    private void addItemsData() {
        // Leaves mItems empty when there are no messages, so listSetAdapter takes its empty
        // branch.
        if (patientMessageArrayList.size() > 0) {
            mItems.addAll(patientMessageArrayList);
        }
    }

    private void initViews(View view) {
        ivBack.setVisibility(View.INVISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.drawable.main_search);
        tvTitle.setText(R.string.chat_list);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // On pull-to-refresh, the highest local AutoID is sent to the server as the point to fetch
        // after. An empty table makes LitePal.max return null, which becomes 0.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(getContext(), swipeRefreshLayout, () -> {
            Log.d(TAG, "onRefresh: onRefresh");

            Integer patientMessageAutoId =
                    LitePal.max(PatientMessage.class, "AutoID", Integer.class);

            int AutoID = patientMessageAutoId == null ? 0 : patientMessageAutoId;
            // Reads the employee from the application and not from loginEmployee, so a pull does
            // not depend on onResume having run.
            int employeeID = ((MedicalApplication) getActivity().getApplication()).getLoginEmployee().getEmployeeID();
            // Passed as the flag argument of getPatientMessageList.
            int waitFinishCount = -1;
            getPatientMessageList(employeeID, waitFinishCount, AutoID);
        });


    }

    private void initAdapter() {
        mItems = new Items();
        mAdapter = new MultiTypeAdapter(mItems);
        loadMoreWrapper = new LoadMoreWrappers(mAdapter);
        // The load-more footer is inflated against recyclerView but not attached, and
        // setLoadMore(false) keeps it off.
        loadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.loading_more, recyclerView, false));
        // PatientMessage is the only registered type, and only PatientMessage objects are added,
        // so the casts in refreshPatientHead and refreshPatient hold.
        mAdapter.register(PatientMessage.class, new ChatListViewBinder());

    }


    /**
     * Attaches the wrapper with load-more off. With rows, it hides the no-message view and leaves
     * the spinner to the GetPatient callbacks; with no rows, it stops the spinner here because no
     * request will do it.
     */
    private void listSetAdapter() {

        loadMoreWrapper.loadingComplete();
        recyclerView.setAdapter(loadMoreWrapper);
        loadMoreWrapper.setLoadMore(false);
        loadMoreWrapper.notifyDataSetChanged();

        if (mItems.size() > 0) {
            llNoMsg.setVisibility(View.GONE);

            refreshPatientHead();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends one GetPatient request per row, so a list of N patients makes N requests. Each reply
     * updates the matching rows.
     */
    private void refreshPatientHead() {
        for (int i = 0; i < mItems.size(); i++) {
            PatientMessage patientMessage = (PatientMessage) mItems.get(i);
            refreshPatient(patientMessage.getPatientID());
        }
    }

    /**
     * Fetches one patient and copies gender and photo URL into every row with that PatientID. Each
     * callback stops the refresh spinner, and each first checks that the view is still bound.
     */
    private void refreshPatient(final int patientID) {
        new GetPatient(getActivity()).getPatient(patientID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Patient patient = responseData.getContent(Patient.class);
                    for (int i = 0; i < mItems.size(); i++) {

                        PatientMessage patientMessage = (PatientMessage) mItems.get(i);
                        // Compares by PatientID and does not stop at the first match, so every row
                        // for that patient is updated and redrawn.
                        if (patient.getPatientID() == patientMessage.getPatientID()) {
                            patientMessage.setPatientMsg(patient.getGender(), patient.getJointPhotoUrl());
                            mItems.set(i, patientMessage);
                            loadMoreWrapper.notifyItemChanged(i);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView. The unbind after it sets the
        // views to null, which is why the async callbacks check swipeRefreshLayout for null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also counts as leaving the chat tab, so the flag is reset even without a hide
        // transaction.
        Consts.CURRENT_FRAGMENT_CHAT = "gone";
    }

    /**
     * Runs on the main thread for each PatientMessage posted to EventBus. It rebuilds the data
     * inside the existing adapter: it clears mItems and refills it through updateItems instead of
     * making a new adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventList(PatientMessage chat_message) {
        KLog.e(TAG + ", getMsg : " + chat_message.toString());
        DoctorID = loginEmployee.getEmployeeID() + "";
        ClinicID = loginEmployee.getClinicID() + "";
        // This query matches with LIKE and groups by PatientID only. As in refreshList, the newest
        // message per patient is then re-selected and the list sorted.
        patientMessageArrayList = LitePal.where("DoctorID like ? and ClinicID like ? group by PatientID", DoctorID, ClinicID)
                .order("CreatedTime desc")
                .find(PatientMessage.class);
        newestMessagePerPatient();
        mItems.clear();
        updateItems();

    }

    /** Replaces each grouped row of patientMessageArrayList with the newest message of that patient, then sorts. */
    private void newestMessagePerPatient() {
        // Replace each grouped row with the newest message of that patient
        for (int i = 0; i < patientMessageArrayList.size(); i++) {
            PatientMessage patientMessage = patientMessageArrayList.get(i);
            // findFirst with CreatedTime DESC picks the newest message for the same doctor, clinic
            // and patient as the grouped row.
            patientMessageArrayList.set(i, LitePal.where("DoctorID = ? and ClinicID = ? and  PatientID=?",
                    patientMessage.getDoctorID() + "", patientMessage.getClinicID() + "", patientMessage.getPatientID() + "")
                    .order("CreatedTime DESC")
                    .findFirst(PatientMessage.class));

        }
        // Sorts by PatientMessage's own compareTo.
        Collections.sort(patientMessageArrayList);
    }

    /**
     * RefreshMsg is posted from the background save thread in getPatientMessageList; MAIN mode
     * moves the rebuild onto the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(RefreshMsg msg) {
        Log.d(TAG, "onRefreshMsg: 开始刷新...");
        refreshList();
    }

    /**
     * Appends to mItems, redraws the wrapper with load-more off, starts the GetPatient requests
     * for every row and hides the no-message view.
     */
    private void updateItems() {
        mItems.addAll(patientMessageArrayList);
        loadMoreWrapper.loadingComplete();
        loadMoreWrapper.setLoadMore(false);
        loadMoreWrapper.notifyDataSetChanged();
        refreshPatientHead();
        llNoMsg.setVisibility(View.GONE);

    }

    /**
     * Asks the server for this employee's messages after AutoID, with a fixed 2000 argument.
     * Spinner handling is in onFinish and onFailure. Nothing changes on screen here; the list
     * updates only through the RefreshMsg posted after the messages are saved.
     */
    private void getPatientMessageList(int currentUserEmployeeID, int flag, int AutoID) {
        GetPatientMessageList api = new GetPatientMessageList(getContext());
        api.getPatientMessageList(currentUserEmployeeID, flag, AutoID, 2000, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                Log.d(TAG, "onSuccess: k==========");
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // This local variable shadows the field of the same name, so the background
                    // thread saves the server's list and does not touch the displayed one.
                    ArrayList<PatientMessage> patientMessageArrayList = responseData.getContent(new TypeToken<ArrayList<PatientMessage>>() {});
                    // An empty reply saves nothing and posts no RefreshMsg.
                    if (patientMessageArrayList.size() > 0) {
                        // Store the fetched messages off the main thread, then ask the list to reload
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, Integer> selectMap = new HashMap<>();
                                for (PatientMessage patientMessage : patientMessageArrayList) {
                                    // Skips only this message; later messages are still saved
                                    // and RefreshMsg is still posted.
                                    if (patientMessage.getAutoID() == 0) {
                                        continue;
                                    }
                                    // saveOrUpdate updates a row that matches all four IDs or else
                                    // inserts one, so fetching the same message again does not
                                    // duplicate it.
                                    patientMessage.saveOrUpdate("PatientID = ? and ClinicID = ? and DoctorID = ? and AutoID=?",
                                            String.valueOf(patientMessage.getPatientID()),
                                            String.valueOf(patientMessage.getClinicID()),
                                            String.valueOf(patientMessage.getDoctorID()),
                                            String.valueOf(patientMessage.getAutoID()));

                                    // selectMap keeps the highest AutoID per doctor and patient.
                                    // For example, AutoIDs 7 and 9 for doctor 3 and patient 12
                                    // leave "3,12" mapped to 9.
                                    String key = patientMessage.getDoctorID() + "," + patientMessage.getPatientID();
                                    Integer integer = selectMap.get(key);
                                    if (integer == null) {
                                        selectMap.put(key, 0);
                                        integer = 0;
                                    }
                                    selectMap.put(key, patientMessage.getAutoID() > integer ? patientMessage.getAutoID() : integer);
                                }
                                // The map entries are only logged.
                                for (Map.Entry<String, Integer> entry : selectMap.entrySet()) {
                                    Log.d(TAG, "onSuccess: " + entry.getKey() + " " + entry.getValue());
                                    String[] split = entry.getKey().split(",");
                                }

                                // Posted once after the whole batch is stored, so the list
                                // rebuilds one time per fetch.
                                EventBus.getDefault().post(new RefreshMsg());

                            }

                        }).start();

                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


}
