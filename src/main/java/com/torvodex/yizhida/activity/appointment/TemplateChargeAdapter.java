/*
 * Binds each charge item to a row that shows a selection mark, name, fee, optional remark and
 * category label, plus a tappable marker when the item has a MedicareCode. Tapping the mark flips
 * the item's own isSel flag and redraws that row. It then reports the new state and the item's
 * AutoID to onChargeClickListener, so selection state lives in the data objects. Tapping the
 * marker opens an XPopup bubble anchored to the marker that shows the code.
 */
package com.torvodex.yizhida.activity.appointment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.util.StringUtils;
import com.yongchun.library.utils.ScreenUtils;

/**
 * 收费项目列表Adapter
 */
public class TemplateChargeAdapter extends ListBaseAdapter<ChargeItem> {

    public TemplateChargeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_charge;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Rows are recycled, so each view below is set in both branches of every check; dropping
        // one branch would let a reused row keep the previous item's remark, marker or label
        // style.
        final ChargeItem chargeItem = getDataList().get(position);
        ImageView ivSel = holder.getView(R.id.ivSel);
        final TextView tvCategory = holder.getView(R.id.tvCategory);
        TextView tvItem = holder.getView(R.id.tvItem);
        TextView tvFee = holder.getView(R.id.tvFee);
        TextView tv_remark = holder.getView(R.id.tv_remark);
        final View vMedicalInsurance = holder.getView(R.id.vMedicalInsurance);
        View vMedicalInsuranceClick = holder.getView(R.id.vMedicalInsuranceClick);
        ivSel.setImageResource(chargeItem.isSel ? R.drawable.blue_selected : R.drawable.blue_normal);
        if (TextUtils.isEmpty(chargeItem.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(chargeItem.getRemark());
        }
        tvItem.setText(chargeItem.getChargeName());
        // The total fee is formatted by StringUtils.centToYuanKeepZero and suffixed with 元/次.
        tvFee.setText(StringUtils.centToYuanKeepZero(chargeItem.getTotalFee()) + "元/次");
        if(!TextUtils.isEmpty(chargeItem.MedicareCode)) {
            vMedicalInsurance.setVisibility(View.VISIBLE);
            vMedicalInsuranceClick.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so that the closure captures this row's item and
            // marker view. The popup is destroyed on dismiss rather than kept.
            vMedicalInsuranceClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Context context = mContext;
                    if(!TextUtils.isEmpty(chargeItem.MedicareCode)) {
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .atView(vMedicalInsurance)
                                .hasShadowBg(false)
                                .asCustom(new CustomBubbleAttachPopup(context, "医保编码-" + chargeItem.MedicareCode).setArrowWidth(XPopupUtils.dp2px(context, 5)).setArrowHeight(XPopupUtils.dp2px(context, 6)).setArrowRadius(XPopupUtils.dp2px(context, 3)))
                                .show();
                    }
                }
            });
        } else {
            vMedicalInsurance.setVisibility(View.GONE);
            vMedicalInsuranceClick.setVisibility(View.GONE);
        }
        // The flag is flipped before notifyItemChanged so the rebind draws the new icon; the
        // listener gets the flipped value, e.g. an unselected item reports onSelect(true, autoID).
        ivSel.setOnClickListener(v -> {
            chargeItem.isSel = !chargeItem.isSel;
            notifyItemChanged(position);
            if(onChargeClickListener != null) {
                onChargeClickListener.onSelect(chargeItem.isSel, chargeItem.getAutoID());
            }
        });
        // Nonzero LabID: the text is ChargeTypeName, falling back to ChargeCategoryName, in an
        // outlined pill whose stroke and text use LabelColor, or #808080 when it is empty.
        // LabelColor must be a string Color.parseColor accepts, or the bind throws. LabID 0 uses
        // the fixed grey background.
        if(chargeItem.getLabID() != 0) {
            if(TextUtils.isEmpty(chargeItem.ChargeTypeName)) {
                tvCategory.setText(chargeItem.ChargeCategoryName);
            } else {
                tvCategory.setText(chargeItem.ChargeTypeName);
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
            gradientDrawable.setStroke(ScreenUtils.dip2px(mContext, 1.5F), TextUtils.isEmpty(chargeItem.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(chargeItem.LabelColor));
            gradientDrawable.setCornerRadius(ScreenUtils.dip2px(mContext, 12f));
            tvCategory.setTextColor(Color.parseColor(TextUtils.isEmpty(chargeItem.LabelColor) ? "#808080" : chargeItem.LabelColor));
            tvCategory.setBackground(gradientDrawable);
        } else {
            tvCategory.setText(chargeItem.ChargeCategoryName);
            tvCategory.setTextColor(Color.parseColor("#808080"));
            tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
        }
        tvCategory.setVisibility(View.VISIBLE);
    }

    /**
     * Optional; when it is null, taps still update isSel but no one is told.
     */
    public OnChargeClickListener onChargeClickListener;
    public interface OnChargeClickListener {void onSelect(boolean isSel, int autoID);}
}
