package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.databinding.ItemSearchDetailBinding;

/**
 * The full rows of the patient search: avatar, name, age, phone, ID card, VIP and WeChat marks,
 * and the actions 挂号 (appointment) and 插队 (cut in line), which a screen that only picks a
 * patient hides.
 */
public class SearchDetailAdapter<T extends Patient> extends SimpleAdapter<T> {

    public interface AppointmentCallBack {
        void onAppointment(Patient patient);

        void onCutInLine(Patient patient);
    }

    public boolean isFromExamination;
    private final AppointmentCallBack mCallBack;
    private final boolean mHideActions;

    /**
     * Nurse and doctor registrations differ only in what the search screen does with the callback
     * (isFromNurseHomeFragment); the rows look the same.
     */
    public SearchDetailAdapter(Context context, AppointmentCallBack callBack, boolean hideActions, boolean isFromNurseHomeFragment) {
        super(context, ViewHolder.class);
        mCallBack = callBack;
        mHideActions = hideActions;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_search_detail;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, View convertView) {
        ((ViewHolder) holder).binding = ItemSearchDetailBinding.bind(convertView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, View convertView) {
        ItemSearchDetailBinding binding = ((ViewHolder) holder).binding;
        final T patient = getItem(position);
        binding.head.loadImage(patient.getJointPhotoUrl());
        binding.name.setText(patient.getPatientName());
        binding.age.setText(patient.getGenderStr() + " " + patient.getAge());
        binding.phone.setText(patient.getPhone());
        binding.idCard.setText(patient.getIDCard());
        boolean vip = !TextUtils.isEmpty(patient.VIPTypeName);
        binding.ivLevel.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.ivHome.setVisibility(vip && !TextUtils.isEmpty(patient.VIPGroup) && !"0".equals(patient.VIPGroup)
                ? View.VISIBLE : View.GONE);
        binding.ivWechat.setVisibility(TextUtils.isEmpty(patient.getPushID()) ? View.GONE : View.VISIBLE);

        binding.tvAction1.setText("挂号");
        binding.tvAction2.setText("插队");
        int actions = mHideActions || isFromExamination || mCallBack == null ? View.GONE : View.VISIBLE;
        binding.tvAction1.setVisibility(actions);
        binding.tvAction2.setVisibility(actions);
        binding.tvAction1.setOnClickListener(v -> mCallBack.onAppointment(patient));
        binding.tvAction2.setOnClickListener(v -> mCallBack.onCutInLine(patient));
    }

    static class ViewHolder extends BaseViewHolder {
        ItemSearchDetailBinding binding;
    }
}
