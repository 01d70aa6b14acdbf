/*
 * Lists the barcodes fetched for one lab sample and returns the one the user picks. onCreate finds
 * views, reads the current barcode from the "key_sample_barcode" extra and wires the adapter to
 * the shared mBarcodeList. It then issues a single request, and each successful batch of items is
 * appended to that list before the adapter is refreshed. A row tap goes through the adapter to
 * selectedBarcode, which stores the choice and runs the same back handling as the back key. That
 * handling sets RESULT_OK with the new barcode only when it is non-empty and differs from the one
 * passed in; otherwise the activity finishes with no result data.
 */
package com.torvodex.yizhida.activity.treatmentroom.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingChargeItemResultBarcodeForMatch;
import com.torvodex.yizhida.bean.ChargeItem;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

public class ChooseBarcodeListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ChooseBarcodeListActivity.class.getSimpleName();
    private TextView tv_title;
    private TextView tv_top_right;
    RecyclerView mRecyclerView;
    private ChooseBarcodeListAdapter mAdapter;
    private int mPageIndex;
    /**
     * Same list instance the adapter reads, so appending here and calling notifyDataSetChanged is
     * how new rows appear.
     */
    ArrayList<ChargeItem> mBarcodeList = new ArrayList<>();
    /**
     * Starts as the incoming barcode and is replaced only by selectedBarcode; handlerBack compares
     * it with the incoming extra.
     */
    private String mSelectedBarcode;
    /**
     * Set once a successful response holds no items; after that, scroll events no longer advance
     * mPageIndex.
     */
    private boolean isNoMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_barcode_list);
        findView();
        // Order matters: initMemberData uses views that findView looked up, and initView attaches
        // the adapter that initMemberData creates.
        initMemberData();
        initView();
        setListener();
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initMemberData() {
        tv_top_right.setVisibility(View.GONE);
        tv_title.setText(R.string.choose_barcode);
        mSelectedBarcode = getIntent().getStringExtra("key_sample_barcode");
        mAdapter = new ChooseBarcodeListAdapter(ChooseBarcodeListActivity.this, mSelectedBarcode, mBarcodeList);
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNoMore) {
                    return;
                }
                if (isSlideToBottom(recyclerView)) {
                    mPageIndex++;
                }
            }
        });
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Visible height plus scrolled distance reaching the content height means the bottom is
        // showing: with range 2000 and extent 800, offset 1200 gives 2000 and returns true, while
        // offset 1100 returns false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void getData() {
        // A missing "KEY_SAMPLE_LABID" extra reads as -1, which is sent as an empty string rather
        // than "-1".
        int sampleLabId = getIntent().getIntExtra("KEY_SAMPLE_LABID", -1);
        new GetOfficeVisitBillingChargeItemResultBarcodeForMatch(getApplicationContext())
                .request("", new Date(), sampleLabId == -1 ? "" : String.valueOf(sampleLabId), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Responses with any other code leave the list and the adapter untouched.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            ArrayList<ChargeItem> items = responseData.getContent(new TypeToken<ArrayList<ChargeItem>>() {
                            });
                            if (items == null || items.size() == 0) {
                                isNoMore = true;
                            } else {
                                mBarcodeList.addAll(items);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
        mPageIndex++;
    }

    public void selectedBarcode(String barcode) {
        mSelectedBarcode = barcode;
        // Reuses the back handling, so one tap both records the choice and closes the screen with
        // the result.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon takes the same path as the system back key.
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private void handlerBack() {
        String dataSource = getIntent().getStringExtra("key_sample_barcode");

        // With an empty selection no result is set, so the caller gets RESULT_CANCELED and no
        // data.
        if (TextUtils.isEmpty(mSelectedBarcode)) {
            finish();
            return;
        }

        // Picking the barcode that came in also returns nothing: incoming "A1" and chosen "A1"
        // finishes without a result, while chosen "B2" returns RESULT_OK with "B2".
        if (mSelectedBarcode.equals(dataSource)) {
            finish();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("key_sample_barcode", mSelectedBarcode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back key also goes through handlerBack, which
        // finishes the activity on every path.
        handlerBack();
    }
}
