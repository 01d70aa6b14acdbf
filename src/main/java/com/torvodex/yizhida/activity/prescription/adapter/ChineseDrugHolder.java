/*
 * Caches the child views of one drug row, looking each one up by id once when the holder is
 * created, so ChineseDrugAdapter can bind rows without repeated findViewById calls.
 */
package com.torvodex.yizhida.activity.prescription.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;

public class ChineseDrugHolder extends RecyclerView.ViewHolder {
    public TextView tvDrugName, tvQuantity, tvMedicalInsuranceName, tvDirection, tvRemake;
    public View vMedicalInsurance, vClick, vMedicalInsuranceClick;
    public ImageView ivDelete, ivSort, ivEdit, ivSel;

    /**
     * findViewById returns null for an id not found in the inflated layout, so each field is
     * usable only if the row layout defines that id; vMedicalInsurance is the popup anchor and
     * vMedicalInsuranceClick takes the tap.
     */
    public ChineseDrugHolder(@NonNull View itemView) {
        super(itemView);
        tvDrugName = itemView.findViewById(R.id.tvDrugName);
        tvQuantity = itemView.findViewById(R.id.tvQuantity);
        tvMedicalInsuranceName = itemView.findViewById(R.id.tvMedicalInsuranceName);
        vMedicalInsurance = itemView.findViewById(R.id.vMedicalInsurance);
        tvDirection = itemView.findViewById(R.id.tvDirection);
        ivDelete = itemView.findViewById(R.id.ivDelete);
        ivSort = itemView.findViewById(R.id.ivSort);
        ivEdit = itemView.findViewById(R.id.ivEdit);
        vClick = itemView.findViewById(R.id.vClick);
        tvRemake = itemView.findViewById(R.id.tvRemake);
        ivSel = itemView.findViewById(R.id.ivSel);
        vMedicalInsuranceClick = itemView.findViewById(R.id.vMedicalInsuranceClick);
    }
}
