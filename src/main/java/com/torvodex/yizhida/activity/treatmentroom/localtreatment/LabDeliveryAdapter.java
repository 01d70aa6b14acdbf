/*
 * Renders each ChargeItem of a shared list as a row with name and count, fee, remark, and either
 * one sub-row per sample or a single sample text, and wires the row's actions. The constructor
 * keeps the caller's list reference. A confirmed delete removes the item from that list, posts a
 * DeleteChargeIdEvent with the removed charge id on the default EventBus, and refreshes with
 * notifyDataSetChanged. A sample's scan action asks for camera permission and then opens
 * BarcodeScanActivity with the row position and sample index. A reported sample opens
 * ReportActivity with the item's result URL.
 */
package com.torvodex.yizhida.activity.treatmentroom.localtreatment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.treatmentroom.report.ReportActivity;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.enumobject.PayStatusEnum;
import com.torvodex.yizhida.eventbus.DeleteChargeIdEvent;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabDeliveryAdapter extends RecyclerView.Adapter<LabDeliveryAdapter.ViewHolder> {

    /**
     * Context for inflating sample rows, building dialogs, asking for permissions and starting
     * activities.
     */
    private LocalItemActivity mActivity;
    /**
     * The same list object the caller passed in; a row delete removes from it directly.
     */
    private ArrayList<ChargeItem> mChargeItemList;

    public LabDeliveryAdapter(LocalItemActivity activity, ArrayList<ChargeItem> chargeItemList) {
        this.mChargeItemList = chargeItemList;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_lab_delivery_barcode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ChargeItem chargeItem = mChargeItemList.get(position);

        KLog.e("chargeItem:" + chargeItem);

        // Only decides whether each sample row shows its unpaid label.
        boolean isPaid = (chargeItem.getPayStatus()
                == PayStatusEnum.Paid.getValue());

        // executed or reported items can no longer be deleted
        boolean isLocked = (chargeItem.getBillingStatus()
                == BillingStatusEnum.Executed.getValue() ||
                chargeItem.getBillingStatus() == BillingStatusEnum.Reported.getValue());

        // Holders are recycled, so sample rows left over from a previously bound item are removed
        // before rebuilding; the container stays hidden unless this item has samples.
        holder.llSpecimen.removeAllViews();
        holder.llSpecimen.setVisibility(View.GONE);

        // A null or empty sample list falls through to the single tv_part text instead.
        if (null != chargeItem.getSampleList() && chargeItem.getSampleList().size() > 0) {
            holder.tv_part.setVisibility(View.GONE);
            holder.llSpecimen.setVisibility(View.VISIBLE);

            for (int i = 0; i < chargeItem.getSampleList().size(); i++) {
                SampleDetail sampleDetail = chargeItem.getSampleList().get(i);
                int sampleStatus = sampleDetail.getBillingStatus();
                // Joins four sample fields with slashes in this order, e.g. container a, capacity
                // b, type c and storage d give "a/b/c/d"; any null field appears as the text null
                // through string concatenation.
                String sampleStr = sampleDetail.getContainerType()
                        + "/" + sampleDetail.getSampleCapacity()
                        + "/" + sampleDetail.getSampleType()
                        + "/" + sampleDetail.getStorageCondition();

                // Inflated with no parent, so the row gets explicit LinearLayout params: the full
                // width of the container and a height that wraps its content.
                View templateView = LayoutInflater.from(mActivity).inflate(R.layout.item_sample_lab_delivery, null);
                templateView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                TextView tvSampleName = templateView.findViewById(R.id.tvSampleName);
                tvSampleName.setText(sampleStr);
                // The left drawable is a shape tinted with the sample's container color, 12 dp in
                // size, with 2 dp of padding between it and the text.
                tvSampleName.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.
                        setShapeColor(mActivity, sampleDetail.getContainerColor(), PxUtil.dip2px(mActivity, 12)), null, null, null);
                tvSampleName.setCompoundDrawablePadding(PxUtil.dip2px(mActivity, 2));

                // The barcode line is made visible only when the sample has a barcode; otherwise
                // it keeps the visibility set in the layout.
                if (!TextUtils.isEmpty(sampleDetail.getBarcode())) {
                    TextView tvBarcode = templateView.findViewById(R.id.tvBarcode);
                    tvBarcode.setText(sampleDetail.getBarcode());
                    tvBarcode.setVisibility(View.VISIBLE);
                }

                if (!isPaid) {
                    templateView.findViewById(R.id.tvNoPaid).setVisibility(View.VISIBLE);
                }

                TextView tvScan = templateView.findViewById(R.id.tvScan);
                tvScan.setVisibility(View.GONE);

                // pending samples can be scanned, reported samples show the report link
                if (sampleStatus == BillingStatusEnum.Todo.getValue()) {
                    tvScan.setVisibility(View.VISIBLE);
                } else if (sampleStatus == BillingStatusEnum.Reported.getValue()) {
                    // The URL comes from the charge item, not from the sample, so every reported
                    // sample of one item opens the same report.
                    TextView tvCheckReport = templateView.findViewById(R.id.tvCheckReport);
                    tvCheckReport.setVisibility(View.VISIBLE);

                    tvCheckReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ReportActivity.class);
                            intent.putExtra("key_report_url", chargeItem.getResultURL());
                            mActivity.startActivity(intent);
                        }
                    });
                }

                // Copy of the loop index, since the anonymous listener can capture only an
                // effectively final value.
                final int subIndex = i;
                tvScan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On grant, BarcodeScanActivity starts for the treatment function with the
                        // row position and sample index as extras, so the two indexes point at
                        // this item and this sample; on denial only a short toast is shown.
                        AndPermission.with(mActivity)
                                .runtime()
                                .permission(Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        Intent intent = new Intent(mActivity, BarcodeScanActivity.class);
                                        intent.putExtra("barcode_scan_function",
                                                BarcodeFunctionEnum.TREATMENT);

                                        // position is fixed at bind time; it stays in step with
                                        // the list because a delete calls notifyDataSetChanged,
                                        // which rebinds the rows.
                                        intent.putExtra("key_scan_barcode_index",
                                                position);

                                        intent.putExtra("key_scan_barcode_sub_index",
                                                subIndex);
                                        mActivity.startActivity(intent);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        Toast.makeText(mActivity.getApplicationContext(), "\u8bf7\u53bb\u7cfb\u7edf\u6743\u9650\u8bbe\u7f6e\u5904\u6253\u5f00\u6444\u50cf\u5934\u4f7f\u7528\u6743\u9650",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .start();
                    }
                });

                holder.llSpecimen.addView(templateView);
            }
        } else {
            // Without samples, tv_part shows the item's sample detail text, or is hidden when that
            // text is empty.
            if (!StringUtils.isEmpty(chargeItem.getSampleDetail())) {
                holder.tv_part.setVisibility(View.VISIBLE);
                holder.tv_part.setText(chargeItem.getSampleDetail());
            } else {
                holder.tv_part.setVisibility(View.GONE);
            }
        }

        // The remark row appears only when there is remark text.
        if (TextUtils.isEmpty(chargeItem.getRemark())) {
            holder.tv_remark.setVisibility(View.GONE);
        } else {
            holder.tv_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText(chargeItem.getRemark());
        }

        // getTotalFee goes through StringUtils.centToYuan and gets a fixed suffix.
        holder.tv_fee.setText(StringUtils.centToYuan(chargeItem.getTotalFee()) + "\u5143 ");

        // Builds name + "x" + times + suffix, and only the part after the x is colored. For name
        // "AB" and times 3, itemName is "ABx" with length 3, so the span runs from index 3 to the
        // end and covers the "3" and its suffix.
        String itemName = chargeItem.getChargeName() + "x";
        String times = chargeItem.getTimes() + "\u6b21";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(itemName + times);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.color_ff6a15)), itemName.length(),
                spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tv_item_name.setText(spannableStringBuilder);

        // Locked items keep the delete icon's space with INVISIBLE, so rows stay aligned, and
        // disabling the icon also stops its clicks.
        holder.iv_delete.setVisibility(isLocked ? View.INVISIBLE : View.VISIBLE);
        holder.iv_delete.setEnabled(!isLocked);

        // Deleting needs confirmation; the negative button just closes the dialog.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mActivity)
                        .setMessage(R.string.confirm_to_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position was captured at bind time, so this size check skips the
                                // removal and the event when the list has since shrunk to that
                                // index or below, e.g. for a dialog opened from an earlier bind.
                                if (mChargeItemList.size() > position) {
                                    ChargeItem item = mChargeItemList.get(position);
                                    mChargeItemList.remove(position);

                                    // Posted after the removal, carrying the removed item's charge
                                    // id.
                                    EventBus.getDefault().post(
                                            new DeleteChargeIdEvent(item.getChargeID()));
                                }
                                // Sits outside the check so the list is redrawn even when nothing
                                // was removed; the full refresh also rebinds the positions
                                // captured in other rows' listeners.
                                notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so outside changes appear only after a notify call.
        return mChargeItemList.size();
    }

    /**
     * ButterKnife.bind fills these fields from the item view when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_item_name)
        TextView tv_item_name;
        @BindView(R.id.tv_part)
        TextView tv_part;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_fee)
        TextView tv_fee;
        @BindView(R.id.tvTimes)
        TextView tvTimes;
        @BindView(R.id.llSpecimen)
        LinearLayout llSpecimen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
