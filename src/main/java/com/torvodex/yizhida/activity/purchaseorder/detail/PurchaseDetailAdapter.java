/*
 * Shows one purchase bill as a grouped RecyclerView list with a single group. The group has a
 * header with the bill's order, amount, status, freight, address and remark, followed by one child
 * row per drug line in the bill's detail list. Header and child rows both read from the one
 * BillingDrug passed in at construction, and the child count is read from its detail list on each
 * call. Child rows hand taps back to the owning PurchaseBillingDetailActivity, either to add a
 * line to the cart or to open the drug detail screen.
 */
package com.torvodex.yizhida.activity.purchaseorder.detail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.BillingDrugDetail;
import com.torvodex.yizhida.enumobject.DrugBillingPayStatusEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

public class PurchaseDetailAdapter extends GroupedRecyclerViewAdapter {
    private BillingDrug billingDrug;
    private PurchaseBillingDetailActivity mActivity;
    private final int CHILD_ORDER_DETAIL = 1;
    private final int CHILD_MEDICINE = 2;

    public PurchaseDetailAdapter(PurchaseBillingDetailActivity activity, BillingDrug billingDrug) {
        super(activity);
        this.mActivity = activity;
        this.billingDrug = billingDrug;
    }

    @Override
    public int getGroupCount() {
        // The whole bill is the only group, so the group position is always 0 and child positions
        // index the detail list directly.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per drug line; the detail list must be non-null before the list is laid out,
        // or size() throws a NullPointerException.
        return billingDrug.getDetailList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // No footer, so onBindFooterViewHolder and getFooterLayout are left empty.
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final ImageView ivExpand = holder.get(R.id.ivExpand);
        final Group group = holder.get(R.id.group);
        TextView tvSupplier = holder.get(R.id.tvSupplier);
        TextView tvPurchaseAmount = holder.get(R.id.tvPurchaseAmount);
        TextView tvOrderNo = holder.get(R.id.tvOrderNo);
        TextView tvOrderTime = holder.get(R.id.tvOrderTime);
        TextView tvOrderStatus = holder.get(R.id.tvOrderStatus);
        TextView tvFreight = holder.get(R.id.tvFreight);
        TextView tvReceiveAddress = holder.get(R.id.tvReceiveAddress);
        TextView tvRemark = holder.get(R.id.tvRemark);

        tvOrderNo.setText(billingDrug.getOrderNo());
        tvSupplier.setText(billingDrug.getProviderName());

        // The goods amount leaves out freight. It is the real total fee minus the express fee: a
        // total of 120 with 10 freight shows a yuan-formatted 110.
        String price = StringUtils.addYuanUnit(billingDrug.getTotalFeeReal() - billingDrug.getExpressFee());
        String purchase = price + " " + mContext.getString(R.string.medicine_count, billingDrug.getDetailList().size());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(purchase);
        // Only the price prefix, from index 0 to price.length(), is coloured; the medicine-count
        // text after the space keeps the default colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff6a15)), 0,
                price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPurchaseAmount.setText(spannableStringBuilder);
        tvOrderTime.setText(DateUtils.getYearMonthDayHourMinuteWithDash(billingDrug.getCreatedTime()) + " " +
                billingDrug.getCreatorName());
        // The label comes from comparing payStatus with the Paid enum value, so every other status
        // value shows the unpaid label.
        tvOrderStatus.setText(billingDrug.getPayStatus() == DrugBillingPayStatusEnum.Paid.getValue() ? "已支付" : "未支付");
        // A zero express fee shows a dedicated string instead of a formatted zero amount.
        tvFreight.setText(billingDrug.getExpressFee() == 0 ? mContext.getString(R.string.express_fee_zero) :
                StringUtils.addYuanUnit(billingDrug.getExpressFee()));
        tvReceiveAddress.setText(billingDrug.getRecipientName() + " " + billingDrug.getRecipientPhone() + "\n" +
                billingDrug.getRecipientAddress());
        tvRemark.setText(billingDrug.getCustomerRemark());

        // Tapping the icon hides it and shows the detail group; nothing in this adapter collapses
        // the group again.
        ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivExpand.setVisibility(View.INVISIBLE);
                group.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_purchase_detail_child;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_purchase_detail_header;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Context context = holder.itemView.getContext();
        // childPosition is used as a direct index into the detail list because there is only one
        // group.
        final BillingDrugDetail drugInfo = billingDrug.getDetailList().get(childPosition);
        ImageView ivMedicine = holder.get(R.id.ivMedicine);
        TextView tvMedicineName = holder.get(R.id.tvMedicineName);
        TextView tvSpecification = holder.get(R.id.tvSpecification);
        TextView tvManufacturer = holder.get(R.id.tvManufacturer);
        TextView tvPrice = holder.get(R.id.tvPrice);
        TextView tvQuantity = holder.get(R.id.tvQuantity);
        TextView tvAddToCart = holder.get(R.id.tvAddToCart);

        Glide.with(context)
                .load(drugInfo.getDrugPhotoURL())
                .centerCrop()
                .placeholder(R.drawable.defaul_medicine_img_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_white)
                .into(ivMedicine);

        tvMedicineName.setText(drugInfo.getDrugName());
        tvSpecification.setText(drugInfo.getSpecification());
        tvManufacturer.setText(drugInfo.getManufacturer());

        final float price = drugInfo.getPurchasePrice();

        // The row total is the unit purchase price times the sale quantity, computed as a float.
        // For example, 12.5 with quantity 4 shows 50, while tvQuantity shows the unit price
        // followed by "*4".
        tvPrice.setText(StringUtils.addYuanUnit(price * drugInfo.getSaleQuantity()));
        String format = StringUtils.addYuanUnit(price) + "*" + drugInfo.getSaleQuantity();
        tvQuantity.setText(format);

        tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only forwards the tapped line; the cart logic lives in the activity.
                mActivity.addSingleDrugToCart(drugInfo);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MedicineDetailActivity.class);
                // The tapped detail line is passed under the key medicine_mall_drug_info.
                intent.putExtra("medicine_mall_drug_info", drugInfo);
                mActivity.startActivity(intent);
            }
        });
    }
}
