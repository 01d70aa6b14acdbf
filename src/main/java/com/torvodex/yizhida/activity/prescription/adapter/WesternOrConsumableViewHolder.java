/*
 * Holds the child views of one drug or consumable row, looking each one up by id once when the
 * holder is created, so WesternOrConsumableAdapter can bind rows without searching the view tree
 * again.
 */
package com.torvodex.yizhida.activity.prescription.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;

public class WesternOrConsumableViewHolder extends RecyclerView.ViewHolder {
    public TextView  tvDrugName, tvSpecification, tvQuantity, tvDirection, tvGroup,tvRemark, tvMedicalInsuranceType;
    public ConstraintLayout cltRoot;
    public ImageView ivDelete, ivSort, ivEdit, ivSel;

    public View vMedicalInsurance, vEdit, vMedicalInsuranceClick;

    /**
     * tvMedicalInsuranceType is bound to the view with id tvMedicalInsuranceName, the same id the
     * adapter uses as a constraint anchor for tvDirection, and cltRoot takes the whole-row click.
     * An id missing from item_appointment_western_drug leaves its field null.
     */
    public WesternOrConsumableViewHolder(@NonNull View itemView) {
        super(itemView);
        ivSel = itemView.findViewById(R.id.ivSel);
        tvGroup = itemView.findViewById(R.id.tvGroup);
        tvDrugName = itemView.findViewById(R.id.tvDrugName);
        tvSpecification = itemView.findViewById(R.id.tvSpecification);
        tvQuantity = itemView.findViewById(R.id.tvQuantity);
        tvDirection = itemView.findViewById(R.id.tvDirection);
        ivDelete = itemView.findViewById(R.id.ivDelete);
        ivSort = itemView.findViewById(R.id.ivSort);
        vEdit = itemView.findViewById(R.id.vEdit);
        ivEdit = itemView.findViewById(R.id.ivEdit);
        vMedicalInsurance = itemView.findViewById(R.id.vMedicalInsurance);
        vMedicalInsuranceClick = itemView.findViewById(R.id.vMedicalInsuranceClick);
        tvMedicalInsuranceType = itemView.findViewById(R.id.tvMedicalInsuranceName);
        tvRemark = itemView.findViewById(R.id.tvRemark);
        cltRoot = itemView.findViewById(R.id.cltRoot);
    }
}
