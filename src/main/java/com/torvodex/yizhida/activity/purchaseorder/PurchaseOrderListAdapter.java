/*
 * Shows purchase orders in a RecyclerView, one card per BillingDrug from a list held by the
 * fragment. The constructor stores the list reference as given, so the fragment's changes to it
 * show once the adapter is notified. Each bind picks an image strip or a single drug's details
 * from the order's detail count, picks status text and buttons from billing and pay status, and
 * formats the price. Buttons start cancel, purchase-again and pay flows. Tapping the card opens
 * the order detail screen. Context, progress display and screen navigation all come from the
 * fragment.
 */
package com.torvodex.yizhida.activity.purchaseorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.purchaseorder.cancel.CancelBillingActivity;
import com.torvodex.yizhida.activity.purchaseorder.detail.PurchaseBillingDetailActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.PayDrugBillingByShopCart;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.BillingDrugDetail;
import com.torvodex.yizhida.enumobject.DrugBillingPayStatusEnum;
import com.torvodex.yizhida.enumobject.PurchaseOrderBillingStatusEnum;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;

public class PurchaseOrderListAdapter extends RecyclerView.Adapter<PurchaseOrderListAdapter.ViewHolder> {

    private ArrayList<BillingDrug> mBillingDrugArrayList;
    private PurchaseOrderListFragment fragment;

    public PurchaseOrderListAdapter(PurchaseOrderListFragment fragment , ArrayList<BillingDrug> billingDrugArrayList) {
        this.fragment = fragment;
        this.mBillingDrugArrayList = billingDrugArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position past the end returns early and leaves the holder showing whatever it had
        // before.
        if (position >= mBillingDrugArrayList.size()) {
            return;
        }
        final BillingDrug billingDrug = mBillingDrugArrayList.get(position);
        Context context = fragment.getContext();
        ArrayList<BillingDrugDetail> detailList = billingDrug.getDetailList();

        // Every button starts hidden, so a status or pay value not handled below leaves it hidden
        // and the status text null.
        int visibilityCancel = View.GONE;
        int visibilityAgain = View.GONE;
        int visibilityPay = View.GONE;
        String status = null;

        // Any count other than one takes this branch, zero included. The text lines are hidden and
        // the three image slots shown. Both branches set every visibility because holders are
        // recycled between one-drug and many-drug orders.
        if (detailList.size() != 1) {
            holder.ivMedicine2.setVisibility(View.VISIBLE);
            holder.ivMedicine3.setVisibility(View.VISIBLE);

            holder.tvMedicineName.setVisibility(View.GONE);
            holder.tvSpecification.setVisibility(View.GONE);
            holder.tvManufacturer.setVisibility(View.GONE);

            for (int i = 0; i < detailList.size(); i++) {
                BillingDrugDetail billingDrugDetail = detailList.get(i);
                ImageView ivPortrait = null;
                // Only the first three details get an image. With five details, indices 0 to 2
                // fill the slots and the loop stops at index 3.
                if (i > 2) {
                    break;
                }
                if (i == 0) {
                    ivPortrait = holder.ivMedicine1;
                } else if (i == 1) {
                    ivPortrait = holder.ivMedicine2;
                } else if (i == 2){
                    ivPortrait = holder.ivMedicine3;
                }
                Glide.with(context).load(billingDrugDetail.getDrugPhotoURL()).centerCrop()
                        .placeholder(R.drawable.defaul_medicine_img_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.defaul_medicine_img_white).into(ivPortrait);
            }
        } else {
            // One detail fills the first image slot plus the name, specification and manufacturer
            // lines, and hides the other two slots.
            BillingDrugDetail billingDrugDetail = detailList.get(0);
            holder.ivMedicine2.setVisibility(View.GONE);
            holder.ivMedicine3.setVisibility(View.GONE);

            holder.tvMedicineName.setVisibility(View.VISIBLE);
            holder.tvSpecification.setVisibility(View.VISIBLE);
            holder.tvManufacturer.setVisibility(View.VISIBLE);

            Glide.with(context).load(billingDrugDetail.getDrugPhotoURL()).centerCrop()
                    .placeholder(R.drawable.defaul_medicine_img_white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.defaul_medicine_img_white).into(holder.ivMedicine1);
            holder.tvMedicineName.setText(billingDrugDetail.getDrugName());
            holder.tvSpecification.setText(billingDrugDetail.getSpecification());
            holder.tvManufacturer.setText(billingDrugDetail.getManufacturer());
        }

        // Cancelled, sent, pending-to-send and finished orders can be purchased again. Only an
        // already-submitted order can be cancelled.
        PurchaseOrderBillingStatusEnum enumStatus = PurchaseOrderBillingStatusEnum.valueOf(billingDrug.getBillingStatus());
        switch (enumStatus) {
            case Cancel :
                visibilityAgain = View.VISIBLE;
                status = context.getString(R.string.cancel_status);
                break;
            case AlreadySubmit:
                visibilityCancel = View.VISIBLE;
                status = context.getString(R.string.submit_status);
                break;
            case PendToSend:
                visibilityAgain = View.VISIBLE;
                status = context.getString(R.string.pend_to_send_status);
                break;
            case AlreadySend:
                visibilityAgain = View.VISIBLE;
                status = context.getString(R.string.already_send_status);
                break;
            case Finish:
                visibilityAgain = View.VISIBLE;
                status = context.getString(R.string.finish_status);
                break;
        }

        holder.tvPurchaseAgain.setVisibility(visibilityAgain);
        holder.tvCancelBilling.setVisibility(visibilityCancel);

        // The pay button depends only on pay status: shown for Not_pay and hidden for Paid or any
        // other value.
        if (billingDrug.getPayStatus() == DrugBillingPayStatusEnum.Not_pay.getValue()) {
            visibilityPay = View.VISIBLE;
        } else if (billingDrug.getPayStatus() == DrugBillingPayStatusEnum.Paid.getValue()) {
            visibilityPay = View.GONE;
        }
        holder.tvPay.setVisibility(visibilityPay);

        // A listener is attached only to a button that is shown. A hidden button can't be tapped,
        // so a listener left on a recycled holder from an earlier row is never reached.
        if (visibilityCancel != View.GONE) {
            holder.tvCancelBilling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling takes two steps: the dialog confirms, then CancelBillingActivity
                    // receives the whole order under the billing_drug extra. The negative button
                    // has no listener and only closes the dialog.
                    new AlertDialog.Builder(fragment.getContext())
                            .setMessage(R.string.confirm_cancel_order)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(fragment.getContext(), CancelBillingActivity.class);
                                    intent.putExtra("billing_drug", billingDrug);
                                    fragment.startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create()
                            .show();
                }
            });
        }
        if (visibilityAgain != View.GONE) {
            holder.tvPurchaseAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts every detail of this order back into the shopping cart through
                    // PurchaseOrderUtils.
                    PurchaseOrderUtils.saveDrugShopCart(fragment, billingDrug.getDetailList(), true);
                }
            });
        }
        if (visibilityPay != View.GONE) {
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay request is keyed by the order's clinic, provider and billing IDs.
                    // Progress is shown on start and hidden on any answer or failure. A Normal
                    // response with non-empty content passes that content to toWechatPay; another
                    // code shows its message.
                    new PayDrugBillingByShopCart(fragment.getActivity()).request(billingDrug.getClinicID(), billingDrug.getProviderID(),
                            billingDrug.getBillingID(), new RequestCallBack() {
                        @Override
                        public void onStart() {
                            fragment.showProgress();
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                String data = responseData.getContent();
                                // Normal content that is empty just hides progress, with no
                                // payment and no message.
                                if (!TextUtils.isEmpty(data)) {
                                    PurchaseOrderUtils.toWechatPay(fragment.getActivity(), data);
                                }
                                fragment.hideProgress();
                            } else {
                                fragment.hideProgress();
                                ToastUtil.show(responseData.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            // A transport failure hides progress and shows nothing else.
                            fragment.hideProgress();
                        }
                    });
                }
            });
        }

        holder.tvStatus.setText(status);

        holder.tvProvider.setText(billingDrug.getProviderName());

        // The total is converted from cents to a yuan string and prefixed with the currency sign
        // at index 0.
        String price = StringUtils.centToYuan(billingDrug.getTotalFeeReal());

        String priceString = "¥" + price;
        Spannable spannable = new SpannableString(priceString);
        // The span starts after the sign and covers the whole amount at 16dp. If centToYuan
        // returns "12.50", the text is "¥12.50" and the span covers indices 1 to 6.
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 1, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(spannable);

        // The count is the number of detail lines in the order, not the sum of their quantities.
        holder.tvCount.setText(context.getString(R.string.count_num, detailList.size()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is told the position captured at bind time before the detail screen
                // opens with the whole order under the billing_drug extra.
                fragment.toOtherActivity(position);
                Intent intent = new Intent(fragment.getActivity(), PurchaseBillingDetailActivity.class);
                intent.putExtra("billing_drug", billingDrug);
                fragment.getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list the fragment shares.
        return mBillingDrugArrayList.size();
    }

    /**
     * Holds one card's views. The fields are package-private so the binding class can assign them
     * directly, and ButterKnife.bind in the constructor fills them from the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProvider)
        TextView tvProvider;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.ivMedicine1)
        ImageView ivMedicine1;
        @BindView(R.id.ivMedicine2)
        ImageView ivMedicine2;
        @BindView(R.id.ivMedicine3)
        ImageView ivMedicine3;
        @BindView(R.id.tvMedicineName)
        TextView tvMedicineName;
        @BindView(R.id.tvSpecification)
        TextView tvSpecification;
        @BindView(R.id.tvManufacturer)
        TextView tvManufacturer;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvPurchaseAgain)
        TextView tvPurchaseAgain;
        @BindView(R.id.tvPay)
        TextView tvPay;
        @BindView(R.id.tvCancelBilling)
        TextView tvCancelBilling;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
