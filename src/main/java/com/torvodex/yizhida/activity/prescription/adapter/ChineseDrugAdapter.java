/*
 * Renders each DrugUse as a row showing the drug name, the per-take amount with its unit, an
 * optional remark and medical-insurance details, inflated from item_appointment_chinese_drug into
 * a ChineseDrugHolder. The list is shared with the caller by reference. Row taps on the select
 * icon, the row and the delete icon are reported through OnItemClickListener, and the select icon
 * also writes isSel straight onto the DrugUse. The remark text and the insurance code each open an
 * anchored bubble popup. canSel and justShow only change which controls show: canSel shows the
 * selection icon, and justShow hides delete and sort.
 */
package com.torvodex.yizhida.activity.prescription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.CustomBubbleAttachPopup;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChineseDrugAdapter extends RecyclerView.Adapter<ChineseDrugHolder> {
    /**
     * Held by reference and not copied; the constructor and setDrugUseList replace it, and
     * onBindViewHolder and getItemCount index it directly.
     */
    public List<DrugUse> drugUseList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    /**
     * Read on each bind, so a change affects only rows bound afterwards; visible rows keep the old
     * state until the adapter is notified.
     */
    public boolean canSel;
    Context context;
    /**
     * When true, each bind hides the delete and sort icons; when false, their visibility is left
     * as the layout or an earlier bind set it.
     */
    boolean justShow = false;

    /**
     * Only the root view's Context is kept, for building popups; the list passed in becomes the
     * adapter's list as is.
     */
    public ChineseDrugAdapter(List<DrugUse> drugUseList, View itemRooView, boolean justShow) {
        this.justShow = justShow;
        this.drugUseList = drugUseList;
        this.itemRooView = itemRooView;
        context = itemRooView.getContext();
    }

    View itemRooView;

    /**
     * Swaps in a new list and rebinds every row; the list is not copied, so later changes by the
     * caller show up on the next bind.
     */
    public void setDrugUseList(List<DrugUse> drugUseList) {
        this.drugUseList = drugUseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChineseDrugHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_chinese_drug, parent, false);
        return new ChineseDrugHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChineseDrugHolder holder, @SuppressLint("RecyclerView") int position) {

        // The click lambdas below capture this DrugUse, so each listener acts on the item this
        // holder was bound to most recently.
        DrugUse drugUse = drugUseList.get(position);
        if (canSel) {
            holder.ivSel.setVisibility(View.VISIBLE);
        } else {
            holder.ivSel.setVisibility(View.GONE);
        }
        if (justShow) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivSort.setVisibility(View.GONE);
        }
        holder.ivSel.setImageResource(drugUse.isSel ? R.drawable.blue_selected : R.drawable.blue_normal);
        // Flips isSel on the shared DrugUse, reports the new state with the TDUID, then rebinds
        // the row at the position captured at bind time. Example: isSel false, tap, isSel becomes
        // true, onSelected(true, id) fires, and the row is redrawn with blue_selected.
        holder.ivSel.setOnClickListener(v -> {
            drugUse.isSel = !drugUse.isSel;
            if (onItemClickListener != null) {
                onItemClickListener.onSelected(drugUse.isSel, drugUse.getTDUID());
            }
            notifyItemChanged(position);
        });
        // The background drawable resource comes from the item itself through
        // getInventoryQuantityBackground.
        holder.itemView.setBackgroundResource(drugUse.getInventoryQuantityBackground());
        holder.tvDrugName.setText(drugUse.getDrugName());
        // The take value is turned into text, passed through floatZeroToInt, and the take unit is
        // appended.
        holder.tvQuantity.setText(StringUtils.floatZeroToInt(drugUse.getTake() + "") + drugUse.getTakeUnit());
        // The remark row collapses to GONE when the remark is null or empty.
        holder.tvRemake.setVisibility(TextUtils.isEmpty(drugUse.getRemark()) ? View.GONE : View.VISIBLE);
        holder.tvRemake.setText(drugUse.getRemark());

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.tvQuantity.getLayoutParams();
        holder.tvQuantity.setLayoutParams(params);
        // MedicareCode takes precedence over StandardCode
        String medicalInsuranceCode = "";
        // Example: StandardCode "S1" with an empty MedicareCode gives "S1"; both set gives the
        // MedicareCode; both empty leaves "", which hides the marker and makes its tap do nothing.
        if (!TextUtils.isEmpty(drugUse.StandardCode)) {
            medicalInsuranceCode = drugUse.StandardCode;
        }
        if (!TextUtils.isEmpty(drugUse.MedicareCode)) {
            medicalInsuranceCode = drugUse.MedicareCode;
        }

        // The insurance type label is removed when its text is empty.
        holder.tvMedicalInsuranceName.setVisibility(TextUtils.isEmpty(drugUse.getMedicareTypeText()) ? View.GONE : View.VISIBLE);
        holder.tvMedicalInsuranceName.setText(drugUse.getMedicareTypeText());

        // Copied into an effectively final variable because the click lambda cannot capture the
        // reassigned local.
        String finalMedicalInsuranceCode = medicalInsuranceCode;
        // Shows a one-off bubble anchored to vMedicalInsurance holding a fixed label followed by
        // the chosen code.
        holder.vMedicalInsuranceClick.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(finalMedicalInsuranceCode)) {
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，建议设置这个
                        .atView(holder.vMedicalInsurance)
                        .hasShadowBg(false)
                        .asCustom(new CustomBubbleAttachPopup(context, "医保编码-" + finalMedicalInsuranceCode)
                                .setArrowWidth(XPopupUtils.dp2px(context, 5))
                                .setArrowHeight(XPopupUtils.dp2px(context, 6))
                                .setArrowRadius(XPopupUtils.dp2px(context, 3)))
                        .show();

            }
        });

        // INVISIBLE rather than GONE keeps the marker's space in the layout when no code exists.
        holder.vMedicalInsurance.setVisibility(TextUtils.isEmpty(medicalInsuranceCode) ? View.INVISIBLE : View.VISIBLE);

        // The remark is checked again on tap, so an empty remark opens no popup.
        holder.tvRemake.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(drugUse.getRemark())) {
                String pubComment = drugUse.getRemark();
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，建议设置这个
                        .atView(holder.tvRemake)
                        .hasShadowBg(false)
                        .asCustom(new CustomBubbleAttachPopup(context, pubComment)
                                .setArrowWidth(XPopupUtils.dp2px(context, 5))
                                .setArrowHeight(XPopupUtils.dp2px(context, 6))
                                .setArrowRadius(XPopupUtils.dp2px(context, 3)))
                        .show();
            }
        });

        // vClick and ivDelete pass along the bound item; with no listener set, these taps do
        // nothing.
        holder.vClick.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(drugUse);
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDelete(drugUse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return drugUseList.size();
    }

    /**
     * Row callbacks; onSelected receives the new isSel value and the item's TDUID, not the item
     * itself.
     */
    public interface OnItemClickListener {

        void onItemClick(DrugUse drugUse);

        void onDelete(DrugUse drugUse);

        void onSelected(boolean isSel, int TDUID);

    }
}
