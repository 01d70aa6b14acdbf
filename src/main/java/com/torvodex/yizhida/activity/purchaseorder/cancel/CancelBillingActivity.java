/*
 * Lets the user pick one cancellation reason for a purchase order and sends the cancellation to
 * the server. The reasons come from a string array resource and are listed by an inner adapter
 * that shares selectedIndex with the activity. Choosing the last reason reveals a text box whose
 * content replaces that reason. The order arrives as a parcelable extra, and a Normal response
 * sets RESULT_OK and closes the screen.
 */
package com.torvodex.yizhida.activity.purchaseorder.cancel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.CancelDrugBilling;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.TitleBar;

import org.apache.http.Header;

public class CancelBillingActivity extends TitleBarActivity implements View.OnClickListener {
    String[] cancelReasons;
    EditText etInput;
    RecyclerView mRecyclerView;
    private CancelBillingAdapter mAdapter;
    private BillingDrug billingDrug;
    /**
     * Index into cancelReasons of the chosen reason, or -1 while nothing is chosen; the adapter
     * writes it and cancelOrder reads it.
     */
    int selectedIndex = -1;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView back = titleBar.inflateView(1, ImageView.class);
        back.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.cancel_reason));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        etInput = findViewById(R.id.etInput);
    }

    @Override
    public void initMemberData() {
        cancelReasons = getResources().getStringArray(R.array.cancel_reason);
        // The order to cancel; its clinic, provider and billing IDs are sent with the request.
        billingDrug = (BillingDrug) getIntent().getParcelableExtra("billing_drug");
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CancelBillingAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                cancelOrder();
                break;
        }
    }

    private void cancelOrder() {
        // Nothing is chosen yet, so the user is prompted and nothing is sent.
        if (selectedIndex == -1) {
            ToastUtil.show(R.string.select_cancel_reason);
            return;
        }
        String cancelReason = cancelReasons[selectedIndex];
        // The last array entry stands for a typed reason, so the text box must be filled; for
        // example, with five reasons, choosing index 4 sends the typed text instead of the fifth
        // entry.
        if (selectedIndex == cancelReasons.length - 1) {
            if (TextUtils.isEmpty(etInput.getText().toString())) {
                ToastUtil.show(R.string.input_cancel_reason);
                return;
            }
            // 最后一项使用手动输入的原因
            cancelReason = etInput.getText().toString();
        }
        ((MdgAppliction) getApplicationContext()).getLoginEmployee().getClinicID();
        // Only a Normal response code closes the screen; a failure or any other code leaves it
        // open with the selection kept.
        new CancelDrugBilling(this).request(cancelReason, billingDrug.getClinicID(), billingDrug.getProviderID(), billingDrug.getBillingID(), new RequestCallBack() {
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
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The result is set before finishing so that the calling screen receives
                    // RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_cancel_billing;
    }

    /**
     * Has one row per reason, so an adapter position is also an index into cancelReasons.
     */
    class CancelBillingAdapter extends RecyclerView.Adapter<CancelBillingAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_billing_reason, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String cancelReason = cancelReasons[position];
            holder.tvItem.setText(cancelReason);
            // The row at selectedIndex is the only one checked, and no row is checked while it is
            // -1.
            holder.cbSelected.setChecked(selectedIndex == position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected(position);
                }
            });
            // A tap on the checkbox toggles it, but selected then rebinds every row, so tapping
            // the chosen reason again leaves it checked rather than clearing it.
            holder.cbSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected(position);
                }
            });
        }

        /**
         * Records the choice, shows the text box only for the last reason, and rebinds all rows so
         * the previous row's check is cleared.
         */
        private void selected(int position) {
            selectedIndex = position;
            etInput.setVisibility(position == cancelReasons.length - 1 ? View.VISIBLE : View.GONE);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return cancelReasons.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvItem)
            TextView tvItem;
            @BindView(R.id.cbSelected)
            CheckBox cbSelected;

            /**
             * ButterKnife.bind fills tvItem and cbSelected from the item view through the matching
             * binding class, which fails if either id is missing.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
