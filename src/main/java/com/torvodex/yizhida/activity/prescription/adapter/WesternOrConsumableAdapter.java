/*
 * Renders each DrugUse as a drug or consumable row. A row holds the name with an optional
 * group-type prefix, the dosage with a highlighted sale quantity, the price per sale unit, a
 * direction line (take amount, frequency label from the given map, days and take method), a remark
 * and medical-insurance markers. Tapping the name, remark or insurance marker opens an anchored
 * bubble popup. Taps on the row, delete icon, name and select icon go through OnItemClickListener,
 * and the select icon also flips isSel on the DrugUse itself. justShow, canSelect and canEdit are
 * read on each bind and decide which controls appear. The list and the frequency map are held by
 * reference.
 */
package com.torvodex.yizhida.activity.prescription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.CustomBubbleAttachPopup;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.util.StringUtils;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class WesternOrConsumableAdapter extends RecyclerView.Adapter<WesternOrConsumableViewHolder> {

    /**
     * Shared with the caller by reference; setData replaces it, and onBindViewHolder and
     * getItemCount read it directly.
     */
    public List<DrugUse> drugUses = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    boolean justShow = false;
    /**
     * canSelect shows the select icon; when canSelect is set or canEdit is not, the edit icon is
     * hidden. Both are read only on bind, so rows already shown keep their state until rebound.
     */
    public boolean canSelect = false, canEdit;
    private Context context;
    /**
     * Maps a drug's frequency value to the label used in the direction line.
     */
    private LinkedHashMap<String, String> mFrequencyMap;
    /**
     * Half the screen width from ScreenUtils, using integer division.
     */
    int groupViewWith;

    public WesternOrConsumableAdapter(List<DrugUse> drugUses, View vRoot, LinkedHashMap<String, String> frequencyMap, boolean justShow) {
        this.context = vRoot.getContext();
        this.drugUses = drugUses;
        this.mFrequencyMap = frequencyMap;
        groupViewWith = (ScreenUtils.getScreenWidth(vRoot.getContext()) / 2);
        this.justShow = justShow;
    }

    public void setData(List<DrugUse> drugUses) {
        this.drugUses = drugUses;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public WesternOrConsumableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_western_drug, parent, false);
        return new WesternOrConsumableViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull WesternOrConsumableViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DrugUse drugUse = drugUses.get(position);
        // With selection on or editing off, the edit icon goes away and the direction text is
        // constrained top and bottom to vMedicalInsurance and to the right of the insurance-name
        // view, which centres it vertically on that marker.
        if (canSelect || !canEdit) {
            holder.ivEdit.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.tvDirection.getLayoutParams();
            lp.topToTop = R.id.vMedicalInsurance;
            lp.bottomToBottom = R.id.vMedicalInsurance;
            lp.leftToRight = R.id.tvMedicalInsuranceName;
        }
        holder.ivSel.setImageResource(drugUse.isSel ? R.drawable.blue_selected : R.drawable.blue_normal);
        if (canSelect) {
            holder.ivSel.setVisibility(View.VISIBLE);
        } else {
            holder.ivSel.setVisibility(View.GONE);
        }
        // Flips isSel on the shared DrugUse, reports the new state with the TDUID, then rebinds
        // the row at the position captured at bind time.
        holder.ivSel.setOnClickListener(v -> {
            drugUse.isSel = !drugUse.isSel;
            if (onItemClickListener != null) {
                onItemClickListener.onSelected(drugUse.isSel, drugUse.getTDUID());
            }
            notifyItemChanged(position);
        });
        if (justShow) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivSort.setVisibility(View.GONE);
        }

        // Outside show-only mode, a consumable that already has a charge ID keeps the delete icon
        // hidden. Example: ChargeID 12 gives GONE, ChargeID 0 gives VISIBLE. Every other type gets
        // the delete icon.
        if (!justShow) {
            if (drugUse.getTypeID() == DrugTypeEnum.ConsumableItem.getValue()) {
                holder.ivDelete.setVisibility(drugUse.getChargeID() != 0 ? View.GONE : View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
            }
        }

        holder.cltRoot.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(drugUse);
            }
        });
        holder.itemView.setBackgroundResource(drugUse.getInventoryQuantityBackground());
        // A non-empty GroupType is shown in brackets before the name; for example, GroupType "A"
        // and name "Drug" give "[A]Drug".
        if (TextUtils.isEmpty(drugUse.GroupType)) {
            holder.tvDrugName.setText(drugUse.getDrugName());

        } else {
            holder.tvDrugName.setText(String.format("[%s]%s", drugUse.GroupType, drugUse.getDrugName()));

        }

        // Shows the name, specification and manufacturer on three lines in a bubble anchored to
        // the name, then also reports the tap through onDrugName.
        holder.tvDrugName.setOnClickListener(v -> {
            String pubComment = String.format("%s\n%s\n%s", drugUse.getDrugName(), drugUse.getSpecification(), drugUse.Manufacturer);
            new XPopup.Builder(v.getContext())
                    .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，建议设置这个
                    .atView(holder.tvDrugName)
                    .hasShadowBg(false)
                    .asCustom(new CustomBubbleAttachPopup(v.getContext(), pubComment)
                            .setArrowWidth(XPopupUtils.dp2px(v.getContext(), 5))
                            .setArrowHeight(XPopupUtils.dp2px(v.getContext(), 6))
                            .setArrowRadius(XPopupUtils.dp2px(v.getContext(), 3)))
                    .show();

            if (onItemClickListener != null) {
                onItemClickListener.onDrugName(drugUse);
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDelete(drugUse);
            }
        });
        // The dosage text comes first, and the sale part is appended after a literal x.
        holder.tvSpecification.setText(StringUtils.floatZeroToInt(drugUse.getDosage() + "") + drugUse.getDosageUnit());


        // When the clinic's isOfficeQuanNeedFloat is true, the sale quantity's raw float text is
        // kept; otherwise it goes through floatZeroToInt, as the dosage does.
        if (MedicalApplication.sInstance.getClinic().isOfficeQuanNeedFloat()) {
            holder.tvSpecification.append("x" + drugUse.getSaleQuantity() + drugUse.getSaleUnit());
        } else {
            holder.tvSpecification.append("x" + StringUtils.floatZeroToInt(drugUse.getSaleQuantity() + "") + drugUse.getSaleUnit());
        }
        // highlight the sale quantity after "x"
        String temp = holder.tvSpecification.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(temp);

        // An x is always appended above, so indexOf finds one, and everything after the first x is
        // coloured and bolded. Example: "10mgx2box" has x at index 4, so characters 5 to 9,
        // "2box", are styled.
        int index = temp.indexOf("x");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index + 1, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index + 1, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvSpecification.setText(spannableStringBuilder);

        // Price per sale unit: the sale price passed through centToYuan, then the currency label,
        // a slash and the sale unit.
        holder.tvQuantity.setText(StringUtils.centToYuan(drugUse.getSalePrice()) + "元/" + drugUse.getSaleUnit());

        holder.tvRemark.setText(drugUse.getRemark());
        // The remark is checked again on tap, so an empty remark opens no popup.
        holder.tvRemark.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(drugUse.getRemark())) {
                String pubComment = drugUse.getRemark();
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，建议设置这个
                        .atView(holder.tvRemark)
                        .hasShadowBg(false)
                        .asCustom(new CustomBubbleAttachPopup(context, pubComment)
                                .setArrowWidth(XPopupUtils.dp2px(context, 5))
                                .setArrowHeight(XPopupUtils.dp2px(context, 6))
                                .setArrowRadius(XPopupUtils.dp2px(context, 3)))
                        .show();

            }
        });


        // Direction line: the take amount with its unit, the frequency label with the day count,
        // then the take method, each part preceded by two spaces. Example: "1tablet", label "tid",
        // 3 days and "oral" give "  1tablet  tidx3天  oral".
        String takeTimes = StringUtils.floatZeroToInt(drugUse.getTake() + "") + drugUse.getTakeUnit();
        String frequencyAndDays = mFrequencyMap.get(drugUse.getFrequency()) + "x" + drugUse.getDays() + "天";
        holder.tvDirection.setText(String.format("%s%s%s%s%s%s", "  ", takeTimes, "  ", frequencyAndDays, "  ", drugUse.getTakeTypeName()));
        // In select mode the markers are first set from StandardCode alone; the block further down
        // runs for every row and sets the same three views again from the chosen code, so its
        // result is the one that stays.
        if (canSelect) {
            if (TextUtils.isEmpty(drugUse.StandardCode)) {
                holder.vMedicalInsurance.setVisibility(View.INVISIBLE);
                holder.vMedicalInsuranceClick.setVisibility(View.GONE);
                holder.tvMedicalInsuranceType.setVisibility(View.GONE);
            } else {
                holder.tvMedicalInsuranceType.setText(drugUse.getMedicareTypeText());
                holder.tvMedicalInsuranceType.setVisibility(View.VISIBLE);
                holder.vMedicalInsurance.setVisibility(View.VISIBLE);
                holder.vMedicalInsuranceClick.setVisibility(View.VISIBLE);
            }

        }
        // MedicareCode takes precedence over StandardCode
        String medicareCode = "";
        // Example: StandardCode "S1" with an empty MedicareCode gives "S1"; both empty gives "",
        // which hides the markers and makes the tap do nothing.
        if (!TextUtils.isEmpty(drugUse.StandardCode)) {
            medicareCode = drugUse.StandardCode;
        }
        if (!TextUtils.isEmpty(drugUse.MedicareCode)) {
            medicareCode = drugUse.MedicareCode;
        }
        // An effectively final copy, so the click lambda can capture it.
        String finalMedicareCode = medicareCode;
        holder.vMedicalInsuranceClick.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(finalMedicareCode)) {
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，建议设置这个
                        .atView(holder.vMedicalInsurance)
                        .hasShadowBg(false)
                        .asCustom(new CustomBubbleAttachPopup(context, "医保编码-" + finalMedicareCode)
                                .setArrowWidth(XPopupUtils.dp2px(context, 5))
                                .setArrowHeight(XPopupUtils.dp2px(context, 6))
                                .setArrowRadius(XPopupUtils.dp2px(context, 3)))
                        .show();

            }
        });
        // INVISIBLE keeps the marker's space while the click area and type label are removed; when
        // a code exists, the type label shows only if getMedicareTypeText is non-empty.
        if (TextUtils.isEmpty(medicareCode)) {
            holder.vMedicalInsurance.setVisibility(View.INVISIBLE);
            holder.vMedicalInsuranceClick.setVisibility(View.GONE);
            holder.tvMedicalInsuranceType.setVisibility(View.GONE);
        } else {
            String medicalInsuranceType = drugUse.getMedicareTypeText();
            holder.tvMedicalInsuranceType.setVisibility(TextUtils.isEmpty(medicalInsuranceType) ? View.GONE : View.VISIBLE);
            holder.tvMedicalInsuranceType.setText(medicalInsuranceType);
            holder.vMedicalInsurance.setVisibility(View.VISIBLE);
            holder.vMedicalInsuranceClick.setVisibility(View.VISIBLE);
        }

        // The remark row shows only when the remark is non-empty.
        if (TextUtils.isEmpty(drugUse.getRemark())) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return drugUses.size();
    }


    /**
     * Row callbacks; onDrugName fires after the name popup is shown, and onSelected receives the
     * new isSel value and the TDUID, not the item itself.
     */
    public interface OnItemClickListener {

        void onItemClick(DrugUse drugUse);

        void onDelete(DrugUse drugUse);

        void onDrugName(DrugUse drugUse);

        void onSelected(boolean isSel, int TDUID);

    }
}
