/*
 * Lists the warehouse rows behind one billing record. initMemberData reads a BillingDrug from the
 * "billing_drug" extra, and initView attaches a PurchaseSnapshotAdapter that holds this activity's
 * list object. On every onResume, getBillingDrugDetail asks the server for that billing's
 * warehouse rows. A success response with the normal code is parsed with Gson and appended to the
 * shared list, and then the adapter is told to redraw.
 */
package com.torvodex.yizhida.activity.purchaseorder.snapshot;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetWarehouseOrderByHeHui;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.BillingDrugWarehouse;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.Header;

public class PurchaseSnapshotActivity extends TitleBarActivity implements View.OnClickListener {

    RecyclerView mRecyclerView;

    /**
     * The same list object is given to the adapter, so rows added here show up after
     * notifyDataSetChanged without a new adapter.
     */
    ArrayList<BillingDrugWarehouse> billingDrugWarehouseArrayList = new ArrayList<>();
    private PurchaseSnapshotAdapter mAdapter;
    /**
     * Supplies the clinic, provider and billing IDs for the request, so it must be set before
     * onResume runs the fetch.
     */
    private BillingDrug billingDrug;

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initTitleBar(TitleBar pTitleBar) {
        ImageView backView = pTitleBar.inflateView(1, ImageView.class);
        backView.setImageResource(R.drawable.back);

        pTitleBar.setBackgroundColor(R.color.colorMain);
        pTitleBar.setTitle(getString(R.string.purchase_snapshot));
    }

    @Override
    public void findView() {
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initMemberData() {
        billingDrug = getIntent().getParcelableExtra("billing_drug");
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new PurchaseSnapshotAdapter(billingDrugWarehouseArrayList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_purchase_snapshot;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fetch runs on every resume, including a return from another screen, not only on
        // first display.
        getBillingDrugDetail();
    }

    private void getBillingDrugDetail() {
        GetWarehouseOrderByHeHui heHui = new GetWarehouseOrderByHeHui(this);
        // The request is keyed by the clinic, provider and billing IDs of the BillingDrug read
        // from the intent.
        heHui.request(
                billingDrug.getClinicID(),
                billingDrug.getProviderID(),
                billingDrug.getBillingID(),
                new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Both failure and finish hide the progress indicator, so it is gone
                        // whichever callbacks the request delivers.
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData pResponseData) {
                        // Only the normal response code is parsed. Any other code leaves the list
                        // and the screen unchanged.
                        if (pResponseData.getCode() == ResponseCode.Normal.getValue()) {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // BillingDrugWarehouse objects instead of generic maps.
                            Type type = new TypeToken<ArrayList<BillingDrugWarehouse>>() {
                            }.getType();
                            ArrayList<BillingDrugWarehouse> billingDrugWarehouseList = GsonUtils.getGson().fromJson(pResponseData.getContent(), type);
                            // Rows are added to the existing list without clearing it first, and
                            // then every visible row is rebound.
                            billingDrugWarehouseArrayList.addAll(billingDrugWarehouseList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
