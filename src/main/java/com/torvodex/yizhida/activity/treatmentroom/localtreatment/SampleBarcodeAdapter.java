/*
 * Lists result entries as rows with a checkbox, an item name, and a line holding the result,
 * reference range and unit, where numeric results are rounded up to two decimals. The constructor
 * keeps the passed list. Each checkbox writes its state straight into its
 * OfficeVisitBillingChargeItemResult, so that list holds the selection. Tapping a row calls
 * toSettingReportActivity on the owning activity.
 */
package com.torvodex.yizhida.activity.treatmentroom.localtreatment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemResult;
import com.torvodex.yizhida.util.StringUtils;

import java.util.ArrayList;

public class SampleBarcodeAdapter extends RecyclerView.Adapter<SampleBarcodeAdapter.ViewHolder> {

    private final LocalItemActivity mActivity;
    private ArrayList<OfficeVisitBillingChargeItemResult> mChargeItemResults;

    public SampleBarcodeAdapter(LocalItemActivity mActivity, ArrayList<OfficeVisitBillingChargeItemResult> list) {
        this.mActivity = mActivity;
        mChargeItemResults = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_sample_barcode, parent, false);
        return new ViewHolder(view);
    }
    /**
     * One builder is reused by every bind and cleared with setLength(0) before use, so it holds
     * only the current row's text.
     */
    StringBuilder sb = new StringBuilder();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OfficeVisitBillingChargeItemResult item = mChargeItemResults.get(position);

        holder.tvItemName.setText(item.getItemName());

        String itemValue = item.getItemValue();
        // numeric results are rounded up to two decimals
        if (StringUtils.isNumeric(itemValue)) {
            // Rounds up at the second decimal, e.g. "3.141" becomes 314.1, then ceil gives 315, so
            // the result is 3.15. The sign of the value is kept.
            double value = Math.ceil((Double.parseDouble(itemValue) * 100)) / 100;
            // Concatenation uses Double's string form, so 3.15 prints as "3.15" and a whole value
            // such as 3 prints as "3.0".
            itemValue = value + "";
        }

        sb.setLength(0);
        sb.append(mActivity.getString(R.string.result_colon, itemValue));
        sb.append("    ");
        sb.append(mActivity.getString(R.string.reference_range_colon, item.getItemValueReference()));
        sb.append("    ");
        sb.append(mActivity.getString(R.string.unit_colon, item.getUnit()));

        holder.tvItemValue.setText(sb.toString());

        // The new listener is set before setChecked; otherwise, on a recycled holder, the old
        // listener would write this row's state into the previous item. If the state changes,
        // setChecked fires the new listener, which stores the same value again.
        holder.cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        holder.cbSelected.setChecked(item.isChecked());

        // A tap anywhere on the row opens the activity's report settings, whatever the checkbox
        // state.
        holder.itemView.setOnClickListener(v -> {
            mActivity.toSettingReportActivity();
        });
    }

    @Override
    public int getItemCount() {
        return mChargeItemResults.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbSelected)
        CheckBox cbSelected;
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.tvItemValue)
        TextView tvItemValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
