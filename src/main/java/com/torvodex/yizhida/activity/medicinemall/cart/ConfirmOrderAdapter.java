/*
 * Lays out the order confirmation list as groups. Group 0 is a single receiver row filled from the
 * clinic held by the application. Each later group is one provider's cart items, read through
 * valueAt(group - 1) from the SparseArray that ConfirmPurchaseActivity fills and passes in.
 * Provider groups get a header with subtotal, item count and delivery fee text, medicine rows that
 * open the detail screen, and a footer whose remark box writes into every item of that provider.
 * Those writes change the shared ShopCartDrugInfo objects, so the activity sends them when it
 * builds the order.
 */
package com.torvodex.yizhida.activity.medicinemall.cart;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.ProviderExpressFee;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;

import java.util.ArrayList;

public class ConfirmOrderAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Child view types returned by getChildViewType; getChildLayout checks for the literal 1,
     * which is CHILD_RECEIVER.
     */
    private final int CHILD_RECEIVER = 1;
    private final int CHILD_MEDICINE = 2;

    private ConfirmPurchaseActivity mActivity;
    /**
     * The constructor replaces this empty initial value with the activity's own SparseArray
     * reference, so both objects see the same lists and items.
     */
    private SparseArray<ArrayList<ShopCartDrugInfo>> arrayListSparseArray = new SparseArray<>();

    public ConfirmOrderAdapter(ConfirmPurchaseActivity context, SparseArray<ArrayList<ShopCartDrugInfo>> arrays) {
        super(context);
        mActivity = context;
        arrayListSparseArray = arrays;
    }

    @Override
    public int getGroupCount() {
        // One group per provider plus the receiver group in front; for example, two providers give
        // three groups.
        return arrayListSparseArray.size() + 1;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            return 1;
        }
        // Provider groups start at 1, so group 1 maps to valueAt(0). Group order follows the
        // SparseArray's ascending provider-ID keys.
        return arrayListSparseArray.valueAt(groupPosition - 1).size();
    }



    @Override
    public boolean hasHeader(int groupPosition) {
        // The receiver group has neither header nor footer, so the header bind only ever sees
        // groups from 1 upward.
        if (groupPosition == 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        if (groupPosition == 0) {
            return false;
        }
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_confirm_order_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_confirm_order_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        // Type 1 (CHILD_RECEIVER) gets the address layout; every other type gets the medicine row.
        if (viewType == 1) {
            return R.layout.item_confirm_order_receiver;
        }
        return R.layout.item_confirm_order_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ArrayList<ShopCartDrugInfo> shopCartDrugInfos = arrayListSparseArray.valueAt(groupPosition - 1);
        // The group's first item stands for its provider: name and fee settings are read from it,
        // because the activity grouped the items by provider ID.
        ShopCartDrugInfo shopCartDrugInfo = arrayListSparseArray.valueAt(groupPosition - 1).get(0);
        ProviderExpressFee expressFeeInfo = shopCartDrugInfo.getExpressFeeInfo();
        // Subtotal is the sum of price times quantity, e.g. 12.5 × 2 + 5 × 3 = 40.
        float amount = 0;
        for (ShopCartDrugInfo shopCartInfo : shopCartDrugInfos) {
            amount += shopCartInfo.getPurchasePrice() * shopCartInfo.getSaleQuantity();
        }
        TextView tvProvider = holder.get(R.id.tvProvider);
        TextView tvPurchaseAmount = holder.get(R.id.tvPurchaseAmount);
        TextView tvFreightList = holder.get(R.id.tvFreightList);
        //快递费
        String expressFeeStr;
        // getTotalFee is the order amount above which delivery is free, and getExpressFee is the
        // charge below it.
        int orderFullAmount = expressFeeInfo.getTotalFee();
        int expressFee = expressFeeInfo.getExpressFee();
        // Free delivery whenever no threshold is set or the fee itself is 0.
        if (orderFullAmount == 0 || expressFee == 0) {
            //未设置满额或运费为0，包邮
            expressFeeStr = mContext.getString(R.string.express_fee_zero);
        } else {
            float curMountFee = 0;
            for (ShopCartDrugInfo shopCartInfo : shopCartDrugInfos) {
                curMountFee += shopCartInfo.getPurchasePrice() * shopCartInfo.getSaleQuantity();
            }
            // Otherwise delivery is free only when the subtotal is strictly above the threshold.
            // With a subtotal of 40, a threshold of 50 and a fee of 8, the text shows 8; with a
            // subtotal of 60 it shows free.
            if (curMountFee > orderFullAmount) {
                expressFeeStr = mContext.getString(R.string.express_fee_zero);
            } else {
                expressFeeStr = StringUtils.addYuanUnit(expressFee);
            }
        }
        tvFreightList.setText(expressFeeStr);
        tvProvider.setText(shopCartDrugInfo.getProviderName());
        String purchaseAmount = StringUtils.addYuanUnit(amount);
        // Builds the amount followed by a space and the count of items in this group.
        String replace = purchaseAmount + " " + mContext.getString(R.string.medicine_count, shopCartDrugInfos.size());
        SpannableStringBuilder style = new SpannableStringBuilder(replace);
        // Only the leading amount part is coloured, from index 0 to the length of the amount
        // string.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff6a15)), 0, purchaseAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPurchaseAmount.setText(style);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        Context context = holder.itemView.getContext();
        // hasFooter is false for group 0, so this only keeps valueAt(-1) from being reached.
        if (groupPosition == 0) {
            return;
        }
        // Every item in a group carries the same remark because the watcher writes to all of them,
        // so the first item's remark is the group's remark.
        ShopCartDrugInfo shopCartDrugInfo = arrayListSparseArray.valueAt(groupPosition - 1).get(0);
        EditText etRemark = holder.get(R.id.etRemark);
        // Rows are recycled. The watcher from the previous bind is detached before the text is set;
        // otherwise setting it, or typing, would write into the group this row showed before.
        if (etRemark.getTag() != null) {
            etRemark.removeTextChangedListener((TextWatcher) etRemark.getTag());
        }
        // Runs before the new watcher is attached, so restoring the stored text does not trigger a
        // write.
        etRemark.setText(shopCartDrugInfo.getCustomerRemark());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole current text, not just the changed part.
                String customerRemark = etRemark.getText().toString();
                // groupPosition is the one captured at this bind; this stays right because the
                // watcher is removed when the row is bound again.
                ArrayList<ShopCartDrugInfo> list = arrayListSparseArray.valueAt(groupPosition - 1);
                for (ShopCartDrugInfo drugInfo : list) {
                    drugInfo.setCustomerRemark(customerRemark);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        etRemark.addTextChangedListener(textWatcher);
        // Keeps the watcher on the view so the next bind of this recycled row can find it and
        // detach it.
        etRemark.setTag(textWatcher);
    }






    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Context context = holder.itemView.getContext();
        if (groupPosition == 0) {
            // Receiver data comes from the application's current clinic, not from the cart items.
            Clinic clinic = MedicalApplication.sInstance.getClinic();
            // 地址
            String address = clinic.getAddress();
        String receiver = clinic.getReceiver();      // 联系人
        String receiverPhone = clinic.getReceiverPhone();    // 联系人电话
        TextView tvReceiver = holder.get(R.id.tvReceiver);
        TextView tvAddress = holder.get(R.id.tvAddress);
        // Contact name and phone are joined by a single space on one line.
        tvReceiver.setText(receiver + " " + receiverPhone);
        tvAddress.setText(address);
        } else {
            ShopCartDrugInfo drugInfo = arrayListSparseArray.valueAt(groupPosition - 1).get(childPosition);
            ImageView ivMedicine = holder.get(R.id.ivMedicine);
            TextView tvMedicineName = holder.get(R.id.tvMedicineName);
            TextView tvSpecification = holder.get(R.id.tvSpecification);
            TextView tvManufacturer = holder.get(R.id.tvManufacturer);
            TextView tvPrice = holder.get(R.id.tvPrice);
            TextView tvQuantity = holder.get(R.id.tvQuantity);
            // Photos are cached on disk, and a failed load shows a gray colour.
            Glide.with(context).load(drugInfo.getDrugPhotoURL()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.colorGray_)
                    .into(ivMedicine);
            tvMedicineName.setText(drugInfo.getDrugName());
            tvSpecification.setText(drugInfo.getSpecification());
            tvManufacturer.setText(drugInfo.getManufacturer());
            TimeUtil.isExpired(drugInfo.getExpiredTimePrice());
            float purchasePrice = drugInfo.getPurchasePrice();
            // Line total, e.g. price 12.5 × quantity 2 gives 25. The quantity line then reads the
            // unit price, "*", the quantity and the unit name.
            float price = purchasePrice * drugInfo.getSaleQuantity();
            tvPrice.setText(StringUtils.addYuanUnit(price));
            tvQuantity.setText(StringUtils.addYuanUnit(purchasePrice) + "*" + drugInfo.getSaleQuantity() + drugInfo.getUnitGeneric());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, MedicineDetailActivity.class);
                    // The item is passed as a parcelable extra; it arrived in the activity through
                    // getParcelableArrayListExtra.
                    intent.putExtra("medicine_mall_drug_info", drugInfo);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Only group 0 uses the receiver layout; all provider groups use the medicine layout.
        if (groupPosition == 0) {
            return CHILD_RECEIVER;
        } else {
            return CHILD_MEDICINE;
        }
    }
}
