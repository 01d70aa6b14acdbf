/*
 * Shows the employee's template messages (common phrases), parsed from a JSON intent extra, in a
 * RecyclerView and lets the user delete or reorder them. A deletion arrives as an EventBus event
 * carrying the entry; the entry is removed on the server first and then from both local lists. The
 * top-right button toggles sort mode, which enables dragging and flags each entry to show its sort
 * mark. A second tap sends the IDs, in the order of the shared UseItem.items list, to the server.
 * Each drag exchange event schedules a delayed adapter refresh through a handler that holds the
 * activity weakly.
 */
package com.torvodex.yizhida.activity.chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.RemoveEmployeeTemplateMessage;
import com.torvodex.yizhida.api.server.clinic.SortEmployeeTemplateMessage;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.EmployeeTemplateMessageModify;
import com.torvodex.yizhida.itemViewBinder.ModifyMsgViewBinder;
import com.torvodex.yizhida.recyevent.ExChangeEvent;
import com.torvodex.yizhida.recyevent.RecyclerItemTouchHelperCallback;
import com.torvodex.yizhida.recyevent.UseItem;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常用语管理
 */

public class ManagerUsuallyMsgActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    private Handler mHandler = new PreHandler(this);
    private TextView tv_top_right;
    private TextView tv_title;
    /**
     * Holds the same objects that setListener copies into items, so the sort flags set here show
     * up in the adapter rows.
     */
    private List<EmployeeTemplateMessageModify> employeeTemplateMessageList;
    private ImageView iv_back;
    private Employee loginEmployee;
    /**
     * The `what` code of the delayed refresh message posted after a drag exchange.
     */
    private final static int EXCHANGE_EVENT = 1;

    private Items items;
    private MultiTypeAdapter adapter;
    private RecyclerItemTouchHelperCallback itemTouchHelperCallback = null;
    /**
     * True while not in sort mode: the next tap on the top-right button enters sort mode instead
     * of saving.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manager_usually);
        // Paired with the unregister in onDestroy, so both subscriber methods receive events only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        findViewById();
        // init must run before setListener, because setListener copies the list that init parses
        // into the adapter items.
        init();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {

    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void initView() {

    }

    private void init() {
        tv_title.setText(R.string.treatment_msg_manager);
        tv_top_right.setText(R.string.sort_msg);
        tv_top_right.setOnClickListener(this);

        String data = getIntent().getStringExtra("TemplateMessageArrayList");
        // The TypeToken keeps the generic element type at runtime, so Gson builds
        // EmployeeTemplateMessageModify objects rather than maps.
        employeeTemplateMessageList = GsonUtils.getGson().fromJson(data, new TypeToken<List<EmployeeTemplateMessageModify>>(){}.getType());
    }

    /**
     * 拖动排序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenChange(ExChangeEvent event) {
        // Nothing is de-duplicated: each event posts its own message, so three quick exchanges
        // give three refreshes, each about 200 ms after its event.
        mHandler.sendEmptyMessageDelayed(EXCHANGE_EVENT, 200);
    }

    /**
     * 删除常用语
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenChange(final EmployeeTemplateMessageModify event) {
        // The index is captured now and used after the server replies. The entry at that index in
        // the adapter items is removed, and the same entry is then removed from the parsed list.
        final int position = event.getPosition();
        new RemoveEmployeeTemplateMessage(this).removeEmployeeTemplateMessage(event.getAutoID(), new RequestCallBack() {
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
                // Only a Normal response code removes the entry; any other code leaves both lists
                // untouched.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Object removed = items.remove(position);
                    // Because removed is typed Object, this calls remove(Object) and drops the
                    // first equal element, not the element at an index.
                    employeeTemplateMessageList.remove(removed);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setListener() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(EmployeeTemplateMessageModify.class, new ModifyMsgViewBinder());

        itemTouchHelperCallback = new RecyclerItemTouchHelperCallback(adapter);
        // Dragging starts off; showSortTag switches it on only while sort mode is active.
        itemTouchHelperCallback.setDragEnable(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The adapter list gets the same element references as employeeTemplateMessageList, and
        // showSortTag depends on that.
        items.addAll(employeeTemplateMessageList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_top_right:
                // The first tap only switches the label and enters sort mode; saving happens on
                // the following tap.
                if (isFirst) {
                    tv_top_right.setText("保存");
                    isFirst = false;
                    showSortTag(true);
                } else {
                    // 保存
                    StringBuilder builder = new StringBuilder();
                    // Reads the order from the shared UseItem.items, which showSortTag pointed at
                    // this activity's items, so the current on-screen order is what gets sent.
                    for (int i = 0; i < UseItem.items.size(); i++) {
                        EmployeeTemplateMessageModify binder = (EmployeeTemplateMessageModify) UseItem.items.get(i);
                        builder.append(",");
                        builder.append(binder.getAutoID());
                    }
                    // For IDs 5, 9 and 12 the builder holds ",5,9,12"; dropping the leading comma
                    // and wrapping it gives "[5,9,12]".
                    if (!StringUtils.isEmpty(builder.toString())) {
                        String s = builder.substring(1);
                        builder = new StringBuilder("[" + s + "]");
                    }
                    KLog.e("sortJson", builder.toString());

                    new SortEmployeeTemplateMessage(this).sortEmployeeTemplateMessage(loginEmployee.getEmployeeID(), builder.toString(), new RequestCallBack() {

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
                            // Runs on any success callback without checking the response code. On
                            // failure the activity stays in sort mode with the save label, so the
                            // user can tap again.
                            tv_top_right.setText("排序");
                            isFirst = true;
                            showSortTag(false);
                        }
                    });
                }
        }
    }

    /**
     * 切换排序模式：开关拖动并显示或隐藏排序标记
     */
    private void showSortTag(boolean flag) {
        // Set on both entering and leaving sort mode, so the save loop always reads this
        // activity's list.
        UseItem.items = items;
        itemTouchHelperCallback.setDragEnable(flag);
        // With no entries it returns before refreshing, but the drag state and the shared list
        // have already been updated.
        if (employeeTemplateMessageList == null || employeeTemplateMessageList.size() == 0) {
            return;
        }
        for (int i = 0; i < employeeTemplateMessageList.size(); i++) {
            EmployeeTemplateMessageModify messageModify = employeeTemplateMessageList.get(i);
            if (flag) {
                messageModify.setShowSort(true);
            } else {
                messageModify.setShowSort(false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    private class PreHandler extends Handler {
        WeakReference<Activity> weakReference;

        public PreHandler(ManagerUsuallyMsgActivity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The refresh is skipped once the activity is finishing, so a message still queued
            // after finish does nothing.
            if (weakReference != null && !weakReference.get().isFinishing()) {
                if (msg.what == EXCHANGE_EVENT) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
