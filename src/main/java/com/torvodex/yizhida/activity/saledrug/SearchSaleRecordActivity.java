/*
 * Looks up drug sale billings by a typed sale record number and opens the sale detail of a tapped
 * result. Each edit of the search box resets paging and asks for page 0, twenty per page, with no
 * date bounds. Stopping the scroll at the last row asks for the next page. Every request keeps the
 * search text it was sent with, and its reply is used only if the box still holds that text, so
 * replies for older text are dropped. When the detail screen finishes with RESULT_OK, this screen
 * closes as well.
 */
package com.torvodex.yizhida.activity.saledrug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.adapter.SaleBillingAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugBillingList;
import com.torvodex.yizhida.api.server.clinic.GetDrugSaleListByBilling;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.ResizeLinearLayout;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 提供快速搜索多个销售记录
 */
public class SearchSaleRecordActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener, View.OnClickListener, ResizeLinearLayout.OnResizeListener {

    private SaleBillingAdapter mAdapter;

    private ArrayList<Billing> mBillingList = new ArrayList<Billing>();
    /**
     * Zero-based result page. It is set to 0 on each new search text and goes up by one per
     * load-more request.
     */
    private int mPageIndex = 0;

    private Employee mLoginEmployee;

    /**
     * The text in the search box, kept up to date by the TextWatcher; replies are checked against
     * it.
     */
    private String mSearchSaleRecordNO;

    private TextView TvCancelSearch;// 取消按钮
    private ImageView IvClearSearchKey;// 清除关键键
    private EditText EtSearchKey;// 查询关键词
    private LinearLayout llt_empty_prompt; // 为空提示
    private ListView lv_search_result; // 快速搜索结果显示
    private TextView tv_search_tips1, tv_search_tips2; // 提示
    private ResizeLinearLayout searchRootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sale_record);

        findView();
        initView();
        initMemberData();
        setListener();
    }

    @Override
    public void findView() {
        TvCancelSearch = findViewById(R.id.cancel);
        IvClearSearchKey = findViewById(R.id.clear_edit);
        EtSearchKey = findViewById(R.id.search_edit);
        llt_empty_prompt = findViewById(R.id.llt_empty_prompt);
        tv_search_tips1 = findViewById(R.id.tv_search_tips1);
        tv_search_tips2 = findViewById(R.id.tv_search_tips2);

        lv_search_result = findViewById(R.id.lv_search_result);

        searchRootLayout=findViewById(R.id.layout_root_search_patient);
        searchRootLayout.setOnResizeListener(this);
    }
    @Override
    public void initView() {

    }
    @Override
    public void initMemberData() {

        EtSearchKey.setHint(R.string.sale_record_no);
        // Shows a numeric keyboard for the record number.
        EtSearchKey.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        mLoginEmployee = ((MedicalApplication) getApplication())
                .getLoginEmployee();

        mAdapter = new SaleBillingAdapter( getApplicationContext(),
                mBillingList,true);
        lv_search_result.setAdapter(mAdapter);
        lv_search_result.setEmptyView(llt_empty_prompt);
    }

    @Override
    public void setListener() {
        lv_search_result.setOnItemClickListener(this);
        EtSearchKey.setOnEditorActionListener(this);
        //快速搜索 返回和清楚搜索
        TvCancelSearch.setOnClickListener(this);
        IvClearSearchKey.setOnClickListener(this);

        EtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mSearchSaleRecordNO = s.toString();
                // Empty text shows the prompt tips and sends no request. Any other text clears the
                // list on screen at once and starts a fresh search from page 0.
                if (StringUtils.isEmpty(mSearchSaleRecordNO)) {
                    tv_search_tips1.setText(R.string.quick_search_sale_record);
                    tv_search_tips2.setText(R.string.input_sale_record_no);

                } else {
                    IvClearSearchKey.setVisibility(View.VISIBLE);
                    tv_search_tips1.setText("");
                    tv_search_tips2.setText("");
                    mPageIndex = 0;
                    mBillingList.clear();
                    mAdapter.notifyDataSetChanged();
                    GetDrugBillingList(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        lv_search_result.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set by onScroll when the last row is showing and read once scrolling stops, so each
            // stop at the bottom asks for one more page.
            boolean isLastRow = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    mPageIndex++;
                    isLastRow = false;
                    GetDrugBillingList(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Example: with 20 rows, first visible 12 and 8 visible gives 12 + 8 = 20, so the
                // flag is set. Lists of 0 or 1 row never set it.
                if (((firstVisibleItem + visibleItemCount) == totalItemCount) && totalItemCount > 1) {
                    isLastRow = true;
                }
            }
        });
    }

    /**
     * isLoadMoreData picks between replacing the results (a new search) and appending a further
     * page. With an empty key, only the prompt tips are shown.
     */
    private void GetDrugBillingList(final boolean isLoadMoreData) {
        if (!StringUtils.isEmpty(mSearchSaleRecordNO)) {

            // Kept as the key this request was sent with, so the callbacks can tell whether the
            // user has typed since.
            final String searchString = mSearchSaleRecordNO;
            GetDrugBillingList mGetDrugBillingList = new GetDrugBillingList(getApplicationContext());
            mGetDrugBillingList.getDrugBillingList(searchString,null,null,
                    mPageIndex, 20, new RequestCallBack() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // A failed load-more for the current key steps mPageIndex back, so the
                            // next stop at the bottom asks for the same page again.
                            if (isLoadMoreData && searchString.equals(mSearchSaleRecordNO)) {
                                mPageIndex--;
                            }

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(ResponseData response) {
                            if (response.getCode() == ResponseCode.Normal.getValue()) {
                                // A reply for older text is ignored. For a fresh search the list
                                // is cleared again here, so rows added in the meantime do not mix
                                // with the new results.
                                if (searchString.equals(mSearchSaleRecordNO)) {

                                    if (!isLoadMoreData) {
                                        mBillingList.clear();
                                    }

                                    // An empty content body is not parsed and adds nothing to the
                                    // list.
                                    if (!StringUtils.isEmpty(response.getContent())) {
                                        ArrayList<Billing> billings = response.getContent(new TypeToken<ArrayList<Billing>>() {
                                        });
                                        mBillingList.addAll(billings);
                                    }

                                    // With no rows in the list after this reply, the tips report
                                    // no match.
                                    if (mBillingList.size() == 0) {
                                        tv_search_tips1.setText(R.string.no_match);
                                        tv_search_tips2.setText(R.string.not_sale_drug_record_data);
                                    }

                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    });

        } else {
            tv_search_tips1.setText(R.string.quick_search_sale_record);
            tv_search_tips2.setText(R.string.input_sale_record_no);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        final Billing clickBilling = mBillingList.get(position);

        // Asks for the tapped billing's sale lines by billing id and type, with a progress
        // indicator during the request.
        GetDrugSaleListByBilling mGetDrugSaleListByBilling = new GetDrugSaleListByBilling(getMedicalAppliction());

        mGetDrugSaleListByBilling.getDrugSaleListByBilling(clickBilling.getBillingID(), clickBilling.getBillingType(), new RequestCallBack() {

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
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<SaleRecord> saleRecord = response.getContent(new TypeToken<ArrayList<SaleRecord>>() {
                    });

                    Intent intent = new Intent(SearchSaleRecordActivity.this,
                            SaleRecordDetailActivity.class);
                    intent.putExtra("SALE_RECORD_LIST", saleRecord);
                    intent.putExtra("SALE_BILLING", clickBilling);
                    // Started for a result, so onActivityResult can close this screen when the
                    // detail returns RESULT_OK.
                    startActivityForResult(intent,0);
                }
            }
        });
    }


    /**
     * Any editor action only hides the keyboard and is marked as handled by returning true.
     * Searching is driven by the TextWatcher, not by this action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //快速搜索 返回和清楚搜索
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.clear_edit:
                // Setting the text to empty fires afterTextChanged, which puts back the prompt
                // tips and sends no request.
                IvClearSearchKey.setVisibility(View.GONE);
                EtSearchKey.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK closes this screen; any other result keeps the search and its results.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        int count = mBillingList.size();
    }
}
