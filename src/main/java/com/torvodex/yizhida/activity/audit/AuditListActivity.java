/*
 * Lists drug operations of one kind, taken from the launching intent, that are awaiting audit,
 * have passed or were rejected, depending on the tab chosen in rg_selection, and lets the user
 * pass or reject them. Each load asks the server for one page of rows and for the pending count;
 * scrolling to the bottom appends the next page, and pulling down reloads page 0. Pass and reject
 * use either one row's ID, from the swipe menu, or several IDs chosen by checkbox in edit mode.
 * Warehouse and Discount rows each carry their own LogID; for Loss, Check and InventoryReturn, a
 * row stands for a drug, and the LogIDs of all its submitted operations are fetched and kept in
 * mLogIDMap. refreshCheckCount joins those IDs into mLogIDList, which the pass request and
 * AuditRejectActivity read. Tapping a row chains several requests to fill an intent for
 * AuditDetailActivity, and a RESULT_OK from either child screen reloads the current tab.
 */
package com.torvodex.yizhida.activity.audit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CompleteDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.GetDrugAuditCount;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventory;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryListByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateInfo;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateListByAudit;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateListByGroup;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.AuditRadioView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核
 */
public class AuditListActivity extends BaseActivity implements AuditRadioView.SelectListener,
        View.OnClickListener, PullToRefreshBase.OnRefreshListener<SwipeMenuListView>, AdapterView.OnItemClickListener {

    /**
     * Status of the tab being shown. onSelect sets it, and the swipe-menu creator and onItemClick
     * read it. Because it is static, it belongs to the class rather than to one screen, so
     * onCreate resets it to Submitted, which makes each new screen start on the pending status.
     */
    public static CheckStatusEnum mCheckStatusEnum = CheckStatusEnum.Submitted;

    /**
     * Action codes stored on the two swipe-menu items by createSwipeMenu and matched again in
     * onMenuItemClick to tell pass from reject.
     */
    private static final int ACTION_PASS = 1;
    private static final int ACTION_REJECT = 2;

    private TextView tv_title;
    private TextView tv_top_right;
    private AuditRadioView rg_selection;
    private RelativeLayout rlt_empty_prompt;
    private LinearLayout llt_select;
    private CheckBox cb_select_all;
    private ImageView iv_tips;
    private TextView tv_no_data_tips_1;

    private PullToRefreshSwipeMenuListView lv_audit;
    private Button btn_pass;
    private Button btn_reject;

    /**
     * Rows backing the adapter. A page-0 load replaces them and a scroll load appends to them.
     * Swipe-menu positions and click positions index into this list.
     */
    private ArrayList<DrugOperate> mDrugOperateList = new ArrayList<DrugOperate>();
    private AuditListAdapter mAdapter = new AuditListAdapter();
    /**
     * Employee ID of the logged-in user; it stays 0 when the application has no login employee.
     */
    private int mDoctorId = 0;
    private List<Integer> mOpenItemIndex = new ArrayList<Integer>();
    /**
     * Formats each row's operate time as month-day and hour:minute in the default locale.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Taken from the "audit_is_drug_approve" extra. Only when it is true do the edit toggle and
     * the pass/reject swipe buttons appear, and it is passed on to AuditDetailActivity.
     */
    private boolean mIsFromPersonCenter;
    /**
     * Batch-selection mode. The top-right toggle switches it, and onSelect turns it off. getView
     * reads it to show the row checkboxes, and the menu creator reads it to hide the swipe
     * buttons.
     */
    private boolean mIsEdit;
    private Employee mEmployee;
    /**
     * Operation kind from the "audit_function" extra. It decides the title, which pending count is
     * shown, how quantities are drawn and whether IDs come from rows directly or from a per-drug
     * fetch.
     */
    private DrugOperateTypeEnum mOperateType;
    /**
     * Comma-joined LogIDs that passAudit sends and the reject button forwards. A swipe action
     * overwrites it with a single row or drug, and refreshCheckCount rebuilds it from the current
     * selection.
     */
    private String mLogIDList = "";
    /**
     * Page requested by getDrugOperateListByAudit. onSelect resets it to 0, and the scroll
     * listener increments it before each load of the next page.
     */
    private int mPageIndex = 0;
    /**
     * Maps DrugID, as a string, to the comma-joined LogIDs of that drug's submitted operations.
     * Only Check, InventoryReturn and Loss use it. It is cleared on every onSelect and when
     * select-all is unchecked.
     */
    private HashMap<String, String> mLogIDMap = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static status is reset before any load, so the first request made from initView asks
        // for submitted rows.
        super.onCreate(savedInstanceState);
        mCheckStatusEnum = CheckStatusEnum.Submitted;
        setContentView(R.layout.activity_audit_list);
        // Views must be found first, because initMemberData writes to tv_title and tv_top_right,
        // and initView starts the first request through onSelect.
        findView();
        initMemberData();
        initData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        rg_selection = findViewById(R.id.rg_selection);
        rlt_empty_prompt = findViewById(R.id.rlt_empty_prompt);
        llt_select = findViewById(R.id.llt_select);
        cb_select_all = findViewById(R.id.cb_select_all);
        iv_tips = findViewById(R.id.iv_tips);
        tv_no_data_tips_1 = findViewById(R.id.tv_no_data_tips_1);

        lv_audit = findViewById(R.id.pull_swipeListView);
        btn_pass = findViewById(R.id.btn_pass);
        btn_reject = findViewById(R.id.btn_reject);
    }

    @Override
    public void initMemberData() {
        // When true, the top-right view becomes the edit toggle. It still starts invisible and is
        // shown only after a load of the Submitted tab returns rows.
        mIsFromPersonCenter = getIntent().getBooleanExtra("audit_is_drug_approve", false);
        if (mIsFromPersonCenter) {
            tv_top_right.setText(R.string.edit);
            tv_top_right.setOnClickListener(this);
        }
        tv_top_right.setVisibility(View.INVISIBLE);
        // The caller must supply this extra: a switch on a null enum throws NullPointerException.
        // A value not listed below leaves the layout's title.
        mOperateType = (DrugOperateTypeEnum) getIntent().getSerializableExtra("audit_function");
        switch (mOperateType) {
            case Warehouse:
                tv_title.setText(R.string.warehousing_audit);
                break;
            case Loss:
                tv_title.setText(R.string.breakage_audit);
                break;
            case Check:
                tv_title.setText(R.string.check_audit);
                break;
            case InventoryReturn:
                tv_title.setText(R.string.inventory_return_audit);
                break;
            case Discount:
                tv_title.setText(R.string.price_adjust_audit);
                break;
        }
    }

    @Override
    public void initView() {
        // With no rows, the list shows the empty prompt, whose image and text onSelect sets for
        // the current tab.
        lv_audit.setEmptyView(rlt_empty_prompt);
        lv_audit.setAdapter(mAdapter);

        // Loads page 0 for whatever tab the radio view reports as current.
        refreshAppiontmentList();
    }

    @Override
    public void onSelect(int select) {
        // Every tab change, refresh, successful pass or child RESULT_OK comes through here.
        // Paging, the per-drug ID map and edit mode are reset before page 0 is requested, so no
        // selection survives a reload.
        mPageIndex = 0;
        mLogIDMap.clear();
        mIsEdit = false;
        tv_top_right.setVisibility(View.INVISIBLE);
        llt_select.setVisibility(View.GONE);
        // Tabs 0, 1 and 2 map to Submitted, Finished and Reject. Any other value only performs the
        // resets above and loads nothing.
        switch (select) {
            case 0:
                iv_tips.setImageResource(R.drawable.waiting2);
                tv_no_data_tips_1.setText(R.string.not_audit_pending_data);
                mCheckStatusEnum = CheckStatusEnum.Submitted;
                getDrugOperateListByAudit(mOperateType, false);
                break;
            case 1:
                iv_tips.setImageResource(R.drawable.pass2);
                tv_no_data_tips_1.setText(R.string.not_audit_pass_data);
                mCheckStatusEnum = CheckStatusEnum.Finished;
                getDrugOperateListByAudit(mOperateType, false);
                break;
            case 2:
                iv_tips.setImageResource(R.drawable.refuse2);
                tv_no_data_tips_1.setText(R.string.not_audit_reject_data);
                mCheckStatusEnum = CheckStatusEnum.Reject;
                getDrugOperateListByAudit(mOperateType, false);
                break;
        }
    }

    /**
     * 获取当前用户待审核数量
     */
    private void getDrugAuditCount() {
        // Fetches the pending counts of all five operation kinds in one call, and picks the one
        // matching mOperateType for the first tab's label. Its onFinish also completes the
        // pull-to-refresh, just as the list request does.
        GetDrugAuditCount getDrugAuditCount = new GetDrugAuditCount(getApplicationContext());
        getDrugAuditCount.getDrugAuditCount(new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
                lv_audit.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData.getContent());
                        int count = 0;
                        // getInt throws JSONException when any of the five keys is missing, which
                        // skips the label update entirely, even when the current kind's key is
                        // present.
                        int warehousingCount = jsonObject.getInt("WarehousingCount");
                        int checkingCount = jsonObject.getInt("CheckingCount");
                        int losingCount = jsonObject.getInt("LosingCount");
                        int returnCount = jsonObject.getInt("ReturnCount");
                        int discountCount = jsonObject.getInt("DiscountCount");
                        switch (mOperateType) {
                            case Warehouse:
                                count = warehousingCount;
                                break;
                            case Loss:
                                count = losingCount;
                                break;
                            case Check:
                                count = checkingCount;
                                break;
                            case InventoryReturn:
                                count = returnCount;
                                break;
                            case Discount:
                                count = discountCount;
                                break;
                        }
                        // 显示待审核数量
                        if (count == 0) {
                            rg_selection.getRadiotext1().setText(getResources().getString(R.string.audit_pending));
                        } else {
                            rg_selection.getRadiotext1().setText(
                                    getResources().getString(R.string.audit_pending) + "(" + count + ")");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                hideProgress();
            }
        });
    }

    @Override
    public void setListener() {
        rg_selection.setSelectListener(this);

        lv_audit.setOnRefreshListener(this);
        // Row taps open the detail screen through onItemClick.
        lv_audit.getRefreshableView().setOnItemClickListener(this);

        lv_audit.getRefreshableView().setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(final int position, final SwipeMenu menu, int index) {
                // The swipe position indexes mDrugOperateList directly, whereas onItemClick
                // subtracts one first.
                final DrugOperate drugOperate = mDrugOperateList.get(position);
                switch (menu.getMenuItem(index).getAction()) {
                    case ACTION_PASS:
                        // Warehouse and Discount rows are single operations, so their own LogID is
                        // sent. For the other kinds, the row stands for a drug, and every
                        // submitted operation of that drug is fetched first.
                        if (mOperateType == DrugOperateTypeEnum.Warehouse
                                || mOperateType == DrugOperateTypeEnum.Discount) {
                            // Overwrites mLogIDList, so any IDs gathered from checkboxes are
                            // replaced by this one row's ID before passing.
                            mLogIDList = String.valueOf(drugOperate.getLogID());
                            passAudit();
                        } else {
                            // 获取operatelist
                            GetDrugOperateList getDrugOperateList = new GetDrugOperateList(getApplicationContext());
                            getDrugOperateList.getDrugOperateList(drugOperate.getDrugID(), mOperateType,
                                    CheckStatusEnum.Submitted, new RequestCallBack() {

                                        @Override
                                        public void onStart() {
                                            showProgress();
                                        }

                                        @Override
                                        public void onFinish() {
                                            hideProgress();
                                        }

                                        @Override
                                        public void onSuccess(ResponseData responseData) {
                                            if (responseData.getCode() == ResponseCode.Normal.getValue()
                                                    && !StringUtils.isEmpty(responseData.getContent())) {
                                                ArrayList<DrugOperate> operateList = responseData
                                                        .getContent(new TypeToken<ArrayList<DrugOperate>>() {
                                                        });
                                                // Joins the IDs with a trailing comma and then trims
                                                // it, for example IDs 5 and 9 give "5,9," and then
                                                // "5,9". An empty reply list returns without sending
                                                // anything.
                                                mLogIDList = "";
                                                for (DrugOperate operate : operateList) {
                                                    mLogIDList += operate.getLogID() + ",";
                                                }
                                                if (mLogIDList.length() == 0) {
                                                    return;
                                                }
                                                mLogIDList = mLogIDList.substring(0, mLogIDList.length() - 1);
                                                passAudit();
                                            }
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String errorString,
                                                Throwable throwable) {
                                            hideProgress();
                                        }
                                    });
                        }
                        break;
                    case ACTION_REJECT:
                        // The reject screen receives the kind and the ID list. Its RESULT_OK comes
                        // back through onActivityResult and reloads the tab.
                        final Intent intent = new Intent(AuditListActivity.this, AuditRejectActivity.class);
                        intent.putExtra("audit_function", mOperateType);
                        if (AuditListActivity.this.mOperateType == DrugOperateTypeEnum.Warehouse
                                || AuditListActivity.this.mOperateType == DrugOperateTypeEnum.Discount) {
                            intent.putExtra("audit_log_id_list", String.valueOf(drugOperate.getLogID()));
                            startActivityForResult(intent, 0);
                        } else {
                            // 获取operatelist
                            GetDrugOperateList getDrugOperateList = new GetDrugOperateList(getApplicationContext());
                            getDrugOperateList.getDrugOperateList(drugOperate.getDrugID(), mOperateType,
                                    CheckStatusEnum.Submitted, new RequestCallBack() {

                                        @Override
                                        public void onStart() {
                                            showProgress();
                                        }

                                        @Override
                                        public void onFinish() {
                                            hideProgress();
                                        }

                                        @Override
                                        public void onSuccess(ResponseData responseData) {
                                            if (responseData.getCode() == ResponseCode.Normal.getValue()
                                                    && !StringUtils.isEmpty(responseData.getContent())) {
                                                ArrayList<DrugOperate> operateList = responseData
                                                        .getContent(new TypeToken<ArrayList<DrugOperate>>() {
                                                        });
                                                // A local string is built here, so rejecting from
                                                // the swipe menu leaves mLogIDList untouched, unlike
                                                // the pass branch.
                                                String LogIDList = "";
                                                for (DrugOperate operate : operateList) {
                                                    LogIDList += operate.getLogID() + ",";
                                                }
                                                if (LogIDList.length() == 0) {
                                                    return;
                                                }
                                                LogIDList = LogIDList.substring(0, LogIDList.length() - 1);
                                                intent.putExtra("audit_log_id_list", LogIDList);
                                                startActivityForResult(intent, 0);
                                            }
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String errorString,
                                                Throwable throwable) {
                                            hideProgress();
                                        }
                                    });
                        }
                        break;
                }
                return false;
            }
        });

        lv_audit.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set by onScroll when the last item is visible, and cleared only once a load is
            // started. So one stop at the bottom triggers one next-page request.
            boolean isLastRow = false;

            /**
             * 滑动状态改变时被调用
             */
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The page number must be incremented before the call, because
                    // getDrugOperateListByAudit reads mPageIndex when it builds the request.
                    ++mPageIndex;
                    isLastRow = false;
                    getDrugOperateListByAudit(mOperateType, true);
                }
            }

            /**
             * 当前可见页中的第一条项目索引序号、 当前可见的项目数量、
             * 当前的项目数量可见的最后一个列表
             */
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The visible range reaches the end of the list, and the list counts more than one
                // item.
                if (((firstVisibleItem + visibleItemCount) == totalItemCount) && totalItemCount > 1) {
                    isLastRow = true;
                }
            }
        });
        // This sets the flag on every item directly, rebinds the rows and rebuilds the ID list.
        // For aggregated types it fetches the per-drug IDs of every selected row.
        cb_select_all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A checkbox toggles its own state before its click listener runs, so this already
                // reads the new value.
                boolean selectAll = cb_select_all.isChecked();
                for (DrugOperate drugOperate : mDrugOperateList) {
                    drugOperate.setIsChecked(selectAll);
                    // For aggregated kinds, each newly checked row starts its own fetch. The
                    // replies arrive in any order, and each one fills its map entry before
                    // recounting.
                    if (selectAll && mOperateType != DrugOperateTypeEnum.Warehouse
                            && mOperateType != DrugOperateTypeEnum.Discount) {
                        fetchDrugLogIDs(drugOperate, new Runnable() {
                            @Override
                            public void run() {
                                // A row unchecked before the reply keeps no IDs.
                                if (!drugOperate.isChecked()) {
                                    mLogIDMap.remove(String.valueOf(drugOperate.getDrugID()));
                                }
                                refreshCheckCount();
                            }
                        });
                    }
                }
                // Unchecking all drops every per-drug ID at once; item flags were already cleared
                // in the loop.
                if (!selectAll) {
                    mLogIDMap.clear();
                }
                // Rebinding is safe because getView detaches each row's change listener before
                // setting the checkbox state, so no fetch or removal fires here.
                mAdapter.notifyDataSetChanged();
                // The immediate recount enables the buttons at once. For aggregated kinds,
                // mLogIDList holds only the drugs whose replies have already arrived, until the
                // remaining callbacks recount.
                refreshCheckCount();
            }
        });
        btn_pass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends whatever mLogIDList holds at the moment of the click, as last rebuilt by
                // refreshCheckCount.
                passAudit();
            }
        });
        btn_reject.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Forwards the current batch ID list to the reject screen, with request code 0
                // like every other child launch here.
                final Intent intent = new Intent(AuditListActivity.this, AuditRejectActivity.class);
                intent.putExtra("audit_function", mOperateType);
                intent.putExtra("audit_log_id_list", mLogIDList);
                startActivityForResult(intent, 0);
            }
        });
    }

    private void passAudit() {
        // Sends mLogIDList with an empty second argument and true for the kind being audited. The
        // ID string must already be joined, because this method only reads the field.
        CompleteDrugOperateList completeDrugOperateList = new CompleteDrugOperateList(getApplicationContext());
        completeDrugOperateList.completeDrugOperateList(mLogIDList, "", mOperateType, true, new RequestCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // On a normal code, onSelect(0) reloads the pending status from page 0, whichever
                // tab was showing. Any other code shows the server's message as a toast.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    onSelect(0);
                } else {
                    Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {

            }
        });
    }

    private void initData() {
        // The login employee comes from the application object. When it is null, mDoctorId keeps
        // its initial 0.
        mEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
        if (mEmployee != null) {
            mDoctorId = mEmployee.getEmployeeID();
        }
    }

    /**
     * Fetches all submitted operations of the drug and keeps their LogIDs, joined with commas,
     * under its DrugID in mLogIDMap (no entry when there are none). Then, on a normal reply, runs
     * done.
     */
    private void fetchDrugLogIDs(final DrugOperate drugOperate, final Runnable done) {
        // 获取operatelist
        GetDrugOperateList getDrugOperateList = new GetDrugOperateList(getApplicationContext());
        getDrugOperateList.getDrugOperateList(drugOperate.getDrugID(), mOperateType,
                CheckStatusEnum.Submitted, new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // done runs only on a normal code, even when the content is empty. On any
                        // other code or a failure it never runs, so the caller's flag and count
                        // stay as they were.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            if (!StringUtils.isEmpty(responseData.getContent())) {
                                ArrayList<DrugOperate> operateList = responseData
                                        .getContent(new TypeToken<ArrayList<DrugOperate>>() {
                                        });
                                String LogIDList = "";
                                for (DrugOperate operate : operateList) {
                                    LogIDList += operate.getLogID() + ",";
                                }
                                if (LogIDList.length() > 0) {
                                    LogIDList = LogIDList.substring(0, LogIDList.length() - 1);
                                    // Keyed by DrugID, so fetching the same drug again replaces
                                    // its entry instead of adding a second copy.
                                    mLogIDMap.put(String.valueOf(drugOperate.getDrugID()), LogIDList);
                                }
                            }
                            done.run();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                        hideProgress();
                    }
                });
    }

    private void refreshCheckCount() {
        // Rebuilds mLogIDList from scratch on each call. selectAll stays true only if no row is
        // unchecked, which includes an empty list, and isSelect records whether any row is
        // checked.
        boolean selectAll = true;
        boolean isSelect = false;
        mLogIDList = "";
        for (int i = 0; i < mDrugOperateList.size(); i++) {
            if (mDrugOperateList.get(i).isChecked()) {
                // For Warehouse and Discount, the IDs come straight from the checked rows, for
                // example rows with LogIDs 3 and 7 give "3,7,".
                if (mOperateType == DrugOperateTypeEnum.Warehouse || mOperateType == DrugOperateTypeEnum.Discount) {
                    mLogIDList += mDrugOperateList.get(i).getLogID() + ",";
                }
                isSelect = true;
            } else {
                selectAll = false;
            }
        }

        // Map values are already comma-joined, for example {"12":"4,5","20":"9"} gives "4,5,9,".
        // HashMap iteration order is unspecified, so the order of the groups can vary.
        if (mOperateType == DrugOperateTypeEnum.Check || mOperateType == DrugOperateTypeEnum.InventoryReturn
                || mOperateType == DrugOperateTypeEnum.Loss) {
            for (Map.Entry<String, String> entry : mLogIDMap.entrySet()) {
                mLogIDList += entry.getValue() + ",";
            }
        }
        // Trims the one trailing comma; an empty string stays empty.
        if (mLogIDList.length() > 0) {
            mLogIDList = mLogIDList.substring(0, mLogIDList.length() - 1);
        }
        // Pass and reject are enabled exactly when at least one row is checked.
        if (isSelect) {
            btn_pass.setEnabled(true);
            btn_reject.setEnabled(true);
        } else {
            btn_pass.setEnabled(false);
            btn_reject.setEnabled(false);
        }
        // setChecked does not invoke the checkbox's click listener, so updating select-all here
        // does not start another select-all pass.
        cb_select_all.setChecked(selectAll);
    }

    private void createSwipeMenu() {
        // The list calls the creator for each view type. The first call for a menu builds the two
        // buttons, and later calls only change their visibility.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                if (menu.getMenuItems().size() == 0) {
                    int viewType = menu.getViewType();
                    // The view type is the current tab index, taken from getItemViewType, so
                    // buttons are built only for the pending tab, only when opened for approval,
                    // and only outside edit mode.
                    if (mIsFromPersonCenter && viewType == 0 && !mIsEdit) {
                        SwipeMenuItem passAction = new SwipeMenuItem(getApplicationContext());
                        passAction.setTitle(R.string.pass);
                        passAction.setBackground(R.drawable.selector_btn_bg_blue_swell);
                        passAction.setTitleSize(17);
                        passAction.setTitleColor(Color.WHITE);
                        passAction.setAction(ACTION_PASS);
                        // Each button is 120 dp wide, converted to pixels by Tools.dip2px.
                        passAction.setWidth(Tools.dip2px(getApplicationContext(), 120));

                        SwipeMenuItem refuseAction = new SwipeMenuItem(getApplicationContext());
                        refuseAction.setTitle(R.string.reject);
                        refuseAction.setBackground(R.drawable.selector_btn_bg_red_rectangle);
                        refuseAction.setTitleSize(17);
                        refuseAction.setTitleColor(Color.WHITE);
                        refuseAction.setAction(ACTION_REJECT);
                        refuseAction.setWidth(Tools.dip2px(getApplicationContext(), 120));

                        // Visible only while the status is Submitted, which matches tab 0 after
                        // onSelect.
                        if (mCheckStatusEnum == CheckStatusEnum.Submitted) {
                            passAction.setVisable(true);
                            refuseAction.setVisable(true);
                        } else {
                            passAction.setVisable(false);
                            refuseAction.setVisable(false);
                        }

                        menu.addMenuItem(passAction);
                        menu.addMenuItem(refuseAction);

                    }
                } else {
                    SwipeMenuItem passAction = menu.getMenuItemBayAction(ACTION_PASS);
                    SwipeMenuItem refuseAction = menu.getMenuItemBayAction(ACTION_REJECT);

                    // For a menu that was already built, the buttons are hidden in edit mode or on
                    // a non-Submitted status.
                    if (mCheckStatusEnum == CheckStatusEnum.Submitted && !mIsEdit) {
                        passAction.setVisable(true);
                        refuseAction.setVisable(true);
                    } else {
                        passAction.setVisable(false);
                        refuseAction.setVisable(false);
                    }
                }
            }
        };
        // A new creator is installed after each successful load, so its checks see the current
        // status and edit flag.
        lv_audit.getRefreshableView().setMenuCreator(creator);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_top_right:
                String string = tv_top_right.getText().toString();
                // Edit mode is chosen by comparing the label text with the edit and finish
                // strings. Entering edit mode shows the selection bar.
                if (string.equals(getResources().getString(R.string.edit))) {
                    tv_top_right.setText(R.string.finish);
                    llt_select.setVisibility(View.VISIBLE);
                    // getView and the menu creator read mIsEdit the next time they run; this
                    // handler does not rebind the rows itself.
                    mIsEdit = true;
                } else if (string.equals(getResources().getString(R.string.finish))) {
                    tv_top_right.setText(R.string.edit);
                    llt_select.setVisibility(View.GONE);
                    // Leaving edit mode hides the bar but keeps the item flags and mLogIDList as
                    // they were.
                    mIsEdit = false;
                }
                break;
        }
    }

    private class AuditListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * Every row gets the current tab index as its view type, and the swipe-menu creator reads
         * that value as menu.getViewType().
         */
        @Override
        public int getItemViewType(int position) {
            return rg_selection.getCurrentSelect();
        }

        public int getCount() {
            return mDrugOperateList.size();
        }

        public Object getItem(int position) {
            return mDrugOperateList.get(position);
        }

        public long getItemId(int position) {
            // Item IDs are positions in mDrugOperateList.
            return position;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            // No row is ever a pinned section header.
            return false;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Rows are inflated once and reused. Their child views are cached in a ViewHolder
            // stored as the view's tag, so recycled views skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_audit_list, null);
                holder.cb_check = view.findViewById(R.id.cb_check);
                holder.btn_click = view.findViewById(R.id.btn_click);
                holder.tv_drug_name = view.findViewById(R.id.tv_drug_name);
                holder.tv_detail = view.findViewById(R.id.tv_detail);
                holder.tv_quantity = view.findViewById(R.id.tv_quantity);
                holder.tv_ov_price = view.findViewById(R.id.tv_ov_price);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // In edit mode, the checkbox and an overlay button are shown, and the button toggles
            // the checkbox.
            if (mIsEdit) {
                holder.cb_check.setVisibility(View.VISIBLE);
                holder.btn_click.setVisibility(View.VISIBLE);
                holder.btn_click.setEnabled(true);
                final ViewHolder finalHolder = holder;
                holder.btn_click.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Toggling through setChecked fires the change listener attached below, so
                        // tapping the overlay selects the row just like tapping the box.
                        finalHolder.cb_check.setChecked(!finalHolder.cb_check.isChecked());
                    }

                });
            } else {
                holder.cb_check.setVisibility(View.GONE);
                holder.btn_click.setVisibility(View.GONE);
                holder.btn_click.setEnabled(false);
            }

            final DrugOperate drugOperate = mDrugOperateList.get(position);

            // The listener from the view's previous row and item is detached before the checked
            // state is applied, so a change here on a recycled view reaches no listener.
            holder.cb_check.setOnCheckedChangeListener(null);
            holder.cb_check.setChecked(drugOperate.isChecked());

            holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    // For Warehouse and Discount, the flag and count update at once. For the other
                    // kinds, a check waits for fetchDrugLogIDs, and the flag is set only in its
                    // callback, while an uncheck drops the drug's IDs immediately.
                    if (mOperateType == DrugOperateTypeEnum.Warehouse || mOperateType == DrugOperateTypeEnum.Discount) {
                        drugOperate.setIsChecked(isChecked);
                        refreshCheckCount();
                    } else {
                        if (isChecked) {
                            fetchDrugLogIDs(drugOperate, new Runnable() {
                                @Override
                                public void run() {
                                    drugOperate.setIsChecked(isChecked);
                                    refreshCheckCount();
                                }
                            });
                        } else {
                            mLogIDMap.remove(String.valueOf(drugOperate.getDrugID()));
                            drugOperate.setIsChecked(isChecked);
                            refreshCheckCount();
                        }
                    }
                }
            });

            holder.tv_drug_name.setText(drugOperate.getDrugName());

            // The detail line is the operate time in month-day hour:minute form, a space, and the
            // operator name.
            String detail = DateUtils.getDateStringBySpecificFormat(drugOperate.getOperateTime(), mSimpleDateFormat)
                            + " " + drugOperate.getOperatorName();
            holder.tv_detail.setText(detail);

            switch (mOperateType) {
                case Warehouse:
                    // Quantity followed by the small unit, with the unit shrunk to 80%. For
                    // example, 12 and "ml" give "12ml", with the span over the last two
                    // characters.
                    String quantity = drugOperate.getInventoryQuantity() + drugOperate.getUnitSmall();
                    SpannableStringBuilder builder = new SpannableStringBuilder(quantity);
                    builder.setSpan(new RelativeSizeSpan(0.8f), quantity.length() - drugOperate.getUnitSmall().length(),
                            quantity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_quantity.setText(builder);
                    break;
                case Loss:

                    // The text is grey, the number part is red and the unit is shrunk, giving the
                    // same layout as the Warehouse case.
                    holder.tv_quantity.setTextColor(getResources().getColor(R.color.color_818081));
                    String quantityLoss = drugOperate.getInventoryQuantity() + drugOperate.getUnitSmall();
                    SpannableStringBuilder builderLoss = new SpannableStringBuilder(quantityLoss);
                    builderLoss.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.color_f23428)),
                            0,
                            String.valueOf(drugOperate.getInventoryQuantity()).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builderLoss.setSpan(new RelativeSizeSpan(0.8f), quantityLoss.length()
                            - drugOperate.getUnitSmall().length(), quantityLoss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tv_quantity.setText(builderLoss);
                    break;
                case Check:
                    // Shows quantity "/" quantity0 followed by the unit, for example 8 and 10 with
                    // "ml" give "8/10ml". The first number turns red only when the two differ.
                    String countQuantity = String.valueOf(drugOperate.getInventoryQuantity());
                    String countQuantityText = drugOperate.getInventoryQuantity0() + drugOperate.getUnitSmall();
                    String countQuantityTotal = countQuantity + "/" + countQuantityText;
                    SpannableStringBuilder checkString = new SpannableStringBuilder(countQuantityTotal);
                    if (drugOperate.getInventoryQuantity() != drugOperate.getInventoryQuantity0()) {
                        checkString.setSpan(
                                new ForegroundColorSpan(getResources().getColor(R.color.color_f23428)),
                                0,
                                countQuantity.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    checkString.setSpan(new RelativeSizeSpan(0.8f), countQuantityTotal.length()
                            - drugOperate.getUnitSmall().length(), countQuantityTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_quantity.setText(checkString);
                    break;
                case Discount:
                    holder.tv_quantity.setTextColor(getResources().getColor(R.color.color_818081));

                    // The price is divided by 100 as a float, for example 1250 becomes "12.5",
                    // then passed through StringUtils.addYuanUnit. The label, price and sale unit
                    // are joined with "/".
                    String priceString = StringUtils.addYuanUnit(String.valueOf((float) drugOperate.getSalePrice() / 100));
                    String discount = getString(R.string.sale_asterisk) + priceString + "/" + drugOperate.getSaleUnit();
                    SpannableStringBuilder distringcount = new SpannableStringBuilder(discount);
                    // Part of the price is coloured red only when the sale price differs from
                    // SalePrice0; the span's bounds are fixed offsets from index 2.
                    if (drugOperate.getSalePrice() != drugOperate.getSalePrice0()) {
                        distringcount.setSpan(
                                new ForegroundColorSpan(getResources().getColor(R.color.color_f23428)),
                                2,
                                2 + priceString.length() - 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.tv_quantity.setText(distringcount);

                    // The second line follows the same rules for the OV price and unit, checking
                    // against OVPrice0. It is made visible only in this case.
                    String ovPriceString = StringUtils.addYuanUnit(String.valueOf((float) drugOperate.getOVPrice() / 100));
                    String ovDiscount = getString(R.string.ov_asterisk) + ovPriceString + "/" + drugOperate.getOVUnit();
                    SpannableStringBuilder disovstringcount = new SpannableStringBuilder(ovDiscount);
                    if (drugOperate.getOVPrice() != drugOperate.getOVPrice0()) {
                        disovstringcount.setSpan(
                                new ForegroundColorSpan(getResources().getColor(R.color.color_f23428)),
                                2, 
                                2 + ovPriceString.length() - 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.tv_ov_price.setText(disovstringcount);
                    holder.tv_ov_price.setVisibility(View.VISIBLE);
                    break;
                case InventoryReturn:
                    holder.tv_quantity.setTextColor(getResources().getColor(R.color.color_818081));

                    String returnCount = drugOperate.getInventoryQuantity() + drugOperate.getUnitSmall();
                    SpannableStringBuilder returnBuilder = new SpannableStringBuilder(returnCount);
                    // Every character before the unit, which is the quantity, is red, and the unit
                    // is shrunk to 80%.
                    returnBuilder.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.color_f23428)),
                            0,
                            returnCount.length() - drugOperate.getUnitSmall().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    returnBuilder.setSpan(new RelativeSizeSpan(0.8f), returnCount.length()
                            - drugOperate.getUnitSmall().length(), returnCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tv_quantity.setText(returnBuilder);
                    break;
            }

            return view;
        }

        class ViewHolder {
            Button btn_click;
            CheckBox cb_check;
            TextView tv_drug_name;
            TextView tv_detail;
            TextView tv_quantity;
            TextView tv_ov_price;
        }

    }

    public void refreshAppiontmentList() {
        // Reloads page 0 of whichever tab is current, the same as a pull-down refresh.
        int select = rg_selection.getCurrentSelect();
        onSelect(select);
    }

    @Override
    public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        // Pull-down reload. The request's onFinish calls onRefreshComplete to end the refresh
        // animation.
        int select = rg_selection.getCurrentSelect();
        onSelect(select);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Subtracts one to map the list position onto mDrugOperateList, so position 1 opens the
        // first row.
        final int clickPosition = position - 1;
        final DrugOperate clickDrugOperate = mDrugOperateList.get(clickPosition);
        GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
        // Starts a chain of requests: drug info, then operation info, then kind-specific lists.
        // The detail screen opens only when every step returns a normal code, and a failure at any
        // step opens nothing.
        getDrugInfoByID.getDrugInfoByID(clickDrugOperate.getDrugID(), new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            // Progress shown here is hidden by the second request's onFinish, so the spinner
            // covers both steps.
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    final Drug mDrug = responseData.getContent(Drug.class);

                    final Intent intent = new Intent();
                    intent.setClass(AuditListActivity.this, AuditDetailActivity.class);
                    intent.putExtra("audit_function", mOperateType);
                    intent.putExtra("audit_is_drug_approve", mIsFromPersonCenter);
                    // The whole list and the clicked index are passed, so the detail screen has
                    // the full list and knows which row was tapped.
                    intent.putExtra("audit_list_data", mDrugOperateList);
                    intent.putExtra("audit_list_index", clickPosition);
                    intent.putExtra("audit_drug", mDrug);

                    int id = 0;
                    // Aggregated kinds look up their operation by OperateGroup; Warehouse and
                    // Discount look it up by the row's own LogID.
                    if (mOperateType != DrugOperateTypeEnum.Warehouse
                            && mOperateType != DrugOperateTypeEnum.Discount) {
                        id = clickDrugOperate.getOperateGroup();
                    } else {
                        id = clickDrugOperate.getLogID();
                    }

                    GetDrugOperateInfo getDrugOperateInfo = new GetDrugOperateInfo(getApplicationContext());
                    getDrugOperateInfo.getDrugOperateInfo(id, mOperateType, new RequestCallBack() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                            hideProgress();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                final DrugOperate operate = responseData.getContent(DrugOperate.class);
                                // If the server returns no object, the clicked row stands in as
                                // the operation info. The Warehouse branch below applies the same
                                // fallback.
                                if (operate == null) {
                                    intent.putExtra("audit_drug_operate_info", clickDrugOperate);
                                } else {
                                    intent.putExtra("audit_drug_operate_info", operate);
                                }

                                switch (mOperateType) {
                                    case Warehouse:
                                        GetDrugInventory getDrugInventory = new GetDrugInventory(getApplicationContext());
                                        final DrugOperate inventoryOperate = operate == null ? clickDrugOperate : operate;
                                        // Warehouse needs the single inventory record named by the
                                        // operation before the detail screen opens.
                                        getDrugInventory.getDrugInventory(inventoryOperate.getDrugID(), inventoryOperate.getInventoryID(), new RequestCallBack() {

                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onFinish() {
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                                            }

                                            @Override
                                            public void onSuccess(ResponseData responseData) {
                                                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                                    final Inventory mInventory = responseData.getContent(Inventory.class);
                                                    intent.putExtra("audit_inventory", mInventory);
                                                    startActivityForResult(intent, 0);
                                                }
                                            }
                                        });
                                        break;
                                    case Loss:
                                    case Check:
                                    case InventoryReturn:
                                        // On the Submitted status, Check and InventoryReturn
                                        // gather every submitted operation of the drug. Loss
                                        // always uses the group query below, as do the other two
                                        // kinds on any other status.
                                        if ((mOperateType == DrugOperateTypeEnum.Check || mOperateType == DrugOperateTypeEnum.InventoryReturn)
                                                && mCheckStatusEnum == CheckStatusEnum.Submitted) {
                                            GetDrugOperateList getDrugOperateList = new GetDrugOperateList(getApplicationContext());
                                            getDrugOperateList.getDrugOperateList(clickDrugOperate.getDrugID(), mOperateType,
                                                    CheckStatusEnum.Submitted, new RequestCallBack() {

                                                        @Override
                                                        public void onStart() {
                                                            showProgress();
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            hideProgress();
                                                        }

                                                        @Override
                                                        public void onSuccess(ResponseData responseData) {
                                                            if (responseData.getCode() == ResponseCode.Normal.getValue()
                                                                    && !StringUtils.isEmpty(responseData.getContent())) {
                                                                ArrayList<DrugOperate> operateList = responseData
                                                                        .getContent(new TypeToken<ArrayList<DrugOperate>>() {
                                                                        });
                                                                intent.putExtra("audit_drug_operate_list",
                                                                        operateList);

                                                                // The inventory IDs of the listed operations are
                                                                // joined with commas, for example 31 and 32 give
                                                                // "31,32". An empty list returns without opening the
                                                                // detail screen.
                                                                String InventoryIDList = "";
                                                                for (DrugOperate drugOperate : operateList) {
                                                                    InventoryIDList += drugOperate.getInventoryID() + ",";
                                                                }
                                                                if (InventoryIDList.length() == 0) {
                                                                    return;
                                                                }
                                                                InventoryIDList = InventoryIDList.substring(0, InventoryIDList.length() - 1);
                                                                getDrugInventoryListByID(InventoryIDList, intent);
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(int statusCode, Header[] headers, String errorString,
                                                                Throwable throwable) {
                                                            hideProgress();
                                                        }
                                                    });
                                        } else {
                                            GetDrugOperateListByGroup getDrugOperateListByGroup = new GetDrugOperateListByGroup(getApplicationContext());
                                            getDrugOperateListByGroup.getDrugOperateListByGroup(clickDrugOperate.getOperateGroup(),
                                                    mOperateType, mCheckStatusEnum, new RequestCallBack() {

                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                        }

                                                        @Override
                                                        public void onFailure(int statusCode, Header[] headers, String errorString,
                                                                Throwable throwable) {
                                                        }

                                                        @Override
                                                        public void onSuccess(ResponseData responseData) {
                                                            // Stops on a non-normal code or empty content,
                                                            // leaving the detail screen unopened.
                                                            if (responseData.getCode() != ResponseCode.Normal.getValue()
                                                                    || StringUtils.isEmpty(responseData.getContent())) {
                                                                return;
                                                            }
                                                            ArrayList<DrugOperate> operateList = responseData
                                                                    .getContent(new TypeToken<ArrayList<DrugOperate>>() {
                                                                    });
                                                            intent.putExtra("audit_drug_operate_list",
                                                                    operateList);

                                                            String InventoryIDList = "";
                                                            for (DrugOperate drugOperate : operateList) {
                                                                InventoryIDList += drugOperate.getInventoryID() + ",";
                                                            }
                                                            if (InventoryIDList.length() == 0) {
                                                                return;
                                                            }
                                                            InventoryIDList = InventoryIDList.substring(0, InventoryIDList.length() - 1);
                                                            getDrugInventoryListByID(InventoryIDList, intent);
                                                        }
                                                    });
                                        }
                                        break;
                                    case Discount:
                                        // Discount needs no inventory data, so the detail screen
                                        // opens right after the operation info arrives.
                                        startActivityForResult(intent, 0);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void getDrugInventoryListByID(String InventoryIDList, final Intent intent) {
        GetDrugInventoryListByID getDrugInventoryListByID = new GetDrugInventoryListByID(getApplicationContext());
        // Fetches the inventory records for the comma-joined IDs, adds them as
        // "audit_operate_inventory_list" and opens the detail screen. On a non-normal code or a
        // failure, nothing opens.
        getDrugInventoryListByID.getDrugInventoryListByID(InventoryIDList, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    final ArrayList<OperateInventory> OperateInventoryList = responseData
                            .getContent(new TypeToken<ArrayList<OperateInventory>>() {
                            });
                    intent.putExtra("audit_operate_inventory_list", OperateInventoryList);
                    startActivityForResult(intent, 0);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable e) {

            }
        });
    }

    private void getDrugOperateListByAudit(DrugOperateTypeEnum operateType, final boolean isLoadMoreData) {
        // The pending count is refreshed on every list load, including each scroll-triggered page.
        getDrugAuditCount();
        GetDrugOperateListByAudit getDrugOperateListByAudit = new GetDrugOperateListByAudit(getApplicationContext());
        getDrugOperateListByAudit.getDrugOperateListByAudit(mPageIndex, operateType, mCheckStatusEnum,
                new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                        lv_audit.onRefreshComplete();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            // A fresh load clears the rows only inside a normal reply, so a failed
                            // reload keeps the rows already shown.
                            if (!isLoadMoreData) {
                                mDrugOperateList.clear();
                            }
                            if (!StringUtils.isEmpty(responseData.getContent())) {
                                ArrayList<DrugOperate> operateList = responseData
                                        .getContent(new TypeToken<ArrayList<DrugOperate>>() {
                                        });
                                mDrugOperateList.addAll(operateList);

                                // The edit toggle appears only for the Submitted status when
                                // opened for approval and when the page has rows. onSelect hid it
                                // first, so an empty page leaves it hidden.
                                if (mCheckStatusEnum == CheckStatusEnum.Submitted
                                        && mIsFromPersonCenter) {
                                    tv_top_right.setText(R.string.edit);
                                    tv_top_right.setVisibility(View.VISIBLE);
                                }
                            }
                            // Rows are rebound and the menu creator reinstalled even when the
                            // content is empty, so the empty prompt and the menu match the new
                            // status.
                            mAdapter.notifyDataSetChanged();
                            createSwipeMenu();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                        hideProgress();
                        lv_audit.onRefreshComplete();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen is started with request code 0, so only the result code is checked.
        // RESULT_OK reloads the current tab from page 0.
        if (resultCode == RESULT_OK) {
            onSelect(rg_selection.getCurrentSelect());
        }

    }
}
