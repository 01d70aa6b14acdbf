/*
 * Screen for one charge-item set of a patient: a header with the set's name, category,
 * remaining-of-total count, type icon and expiry date, above a list of its operation records.
 * onCreate runs findView, initMemberData, initView and setListener in that order, so views exist
 * before initMemberData writes to them and the adapter exists before initView attaches it.
 * refreshData requests the records for the set's billing, parent, lab and charge IDs and refills
 * the list shared with the adapter; the adapter also calls it after a successful withdrawal. When
 * no records come back, the header block is hidden and a no-records message is shown.
 */
package com.torvodex.yizhida.activity.appointment.patientsets;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChargeItemSetOperateList;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemSetDetail;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemSetOperate;
import com.torvodex.yizhida.util.DateUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class PatientSetOperateListActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView mRecyclerView;
    TextView tvChargeCategoryName;
    TextView tvSetName;
    TextView tvCount;
    TextView tvExpirationDate;
    ImageView ivType;
    private PatientSetOperateAdapter mAdapter;
    /**
     * Handed to the adapter as the same instance; it must be refilled in place, never reassigned,
     * or the adapter would keep showing the old list.
     */
    private ArrayList<OfficeVisitBillingChargeItemSetOperate> chargeItemSetOperateArrayList = new ArrayList<>();
    private OfficeVisitBillingChargeItemSetDetail setDetail;
    private ConstraintLayout cltInfo;
    private TextView tvNoRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_set_operate);

        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
        cltInfo = findViewById(R.id.cltInfo);
        mRecyclerView = findViewById(R.id.recyclerView);
        tvChargeCategoryName = findViewById(R.id.tvChargeCategoryName);
        tvSetName = findViewById(R.id.tvSetName);
        tvCount = findViewById(R.id.tvCount);
        tvExpirationDate = findViewById(R.id.tvExpirationDate);
        tvNoRecords = findViewById(R.id.tvNoRecords);
        ivType = findViewById(R.id.ivType);
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initMemberData() {
        // The intent must carry the set detail under this key, since setDetail is used below and
        // in refreshData without a null check.
        setDetail = getIntent().getParcelableExtra("KEY_PATIENT_SET_DETAIL");
        mAdapter = new PatientSetOperateAdapter(this, chargeItemSetOperateArrayList);
        // Needs both setDetail and mAdapter, which the two lines above set.
        refreshData();

        tvSetName.setText(setDetail.getChargeName());
        String categoryName = setDetail.getChargeCategoryName();
        if (TextUtils.isEmpty(categoryName)) {
            tvChargeCategoryName.setVisibility(View.GONE);
        } else {
            tvChargeCategoryName.setVisibility(View.VISIBLE);
            tvChargeCategoryName.setText(categoryName);
        }
        int times = setDetail.getTimes();
        // times_use holds the remaining count, total minus used; e.g. 10 total with 3 used gives
        // 7.
        int times_use = setDetail.getTimes() - setDetail.getTimesUse();
        String text = getString(R.string.left_and_total, times_use, times);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The span arithmetic assumes the formatted text ends with the remaining count, one
        // separator character and the total. With a text ending in "7/10", start is length minus 4
        // and end is length minus 3, so only the "7" is coloured.
        int start = text.length() - (String.valueOf(times).length() + String.valueOf(times_use).length() + 1);
        int end = text.length() - (String.valueOf(times).length() + 1);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(style);
        // isUsed is true when nothing remains; together with the VIP group leader flag it picks
        // one of four icons.
        boolean isUsed = times_use == 0;
        int imgResId = setDetail.isVIPGroupLeader() ?
                (isUsed ? R.drawable.vip_item_used : R.drawable.vip_item_no_use) :
                (isUsed ? R.drawable.personal_item_used : R.drawable.personal_item_no_use);
        ivType.setImageResource(imgResId);
        String date;
        // A set with no expiry time shows the "forever" text instead of a date.
        if (setDetail.getExpiredTime() == null) {
            date = getString(R.string.forever);
        } else {
            date = DateUtils.getYearMonthDayWithDash(setDetail.getExpiredTime());
        }
        tvExpirationDate.setText(getString(R.string.expiration_date_with_colon) + date);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon's id is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Public because the adapter calls it after a withdrawal to reload the records.
     */
    public void refreshData() {
        final GetChargeItemSetOperateList getProcessingRecords = new GetChargeItemSetOperateList(this);
        getProcessingRecords.request(setDetail.getBillingID(), setDetail.getParentID(), setDetail.getLabID(),
                setDetail.getChargeID(), new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData response) {

                        if (response.getCode() == ResponseCode.Normal.getValue()) {

                            ArrayList<OfficeVisitBillingChargeItemSetOperate> rows = response.getContent(
                                    new TypeToken<ArrayList<OfficeVisitBillingChargeItemSetOperate>>() {
                                    });
                            // A non-normal code, a null result or an empty result all fall through
                            // to showNoRecords. The list is cleared only when rows arrive, so a
                            // refresh that returns nothing leaves the earlier rows in the list.
                            if (rows != null && rows.size() != 0) {
                                chargeItemSetOperateArrayList.clear();
                                chargeItemSetOperateArrayList.addAll(response.getContent(
                                        new TypeToken<ArrayList<OfficeVisitBillingChargeItemSetOperate>>() {
                                        }));
                                mAdapter.notifyDataSetChanged();
                                return;
                            }

                        }
                        showNoRecords();
                    }

                    // On failure nothing on screen changes.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Nothing in this class makes cltInfo visible again, so the header stays hidden even if a
     * later refresh returns rows.
     */
    private void showNoRecords() {
        cltInfo.setVisibility(View.GONE);
        tvNoRecords.setVisibility(View.VISIBLE);
    }
}
