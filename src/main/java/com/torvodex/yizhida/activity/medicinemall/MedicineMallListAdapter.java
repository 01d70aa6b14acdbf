/*
 * Shows drugs in a RecyclerView, one row per DrugInfo, and handles taps on each row.
 * onBindViewHolder fills a row from the drug at that position: the photo through Glide, the text
 * fields, a discount marker, and a price whose amount is enlarged and bold. Taps go three ways.
 * The whole row goes to the ViewContract; the provider name, arrow and enter views open
 * MedicineProviderActivity with the drug's provider id; the cart icon sends a one-unit cart save
 * request and posts RefreshCartCountEvent when the server accepts it.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.medicinemall.adapter.ViewContract;
import com.torvodex.yizhida.activity.medicinemall.provider.MedicineProviderActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.SaveDrugShopCart;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.eventbus.RefreshCartCountEvent;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class MedicineMallListAdapter extends RecyclerView.Adapter<MedicineMallListAdapter.ViewHolder> {

    /**
     * The caller's list is stored without copying. getItemCount and onBindViewHolder read it
     * directly, so the caller must notify the adapter after changing it.
     */
    private ArrayList<DrugInfo> mDrugInfos;

    private ViewContract viewContract;
    /**
     * When true, every bound row hides groupEnter.
     */
    private boolean isProviderActivity;

    public MedicineMallListAdapter(ViewContract viewContract, ArrayList<DrugInfo> mDrugInfos, boolean isProviderActivity) {
        this.viewContract = viewContract;
        this.mDrugInfos = mDrugInfos;
        this.isProviderActivity = isProviderActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_mall_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Adapter position maps one-to-one to the list index.
        DrugInfo drugInfo = mDrugInfos.get(position);
        Context context = holder.itemView.getContext();
        //加载图片
        Glide.with(context)
                .load(drugInfo.getDrugPhotoURL())
                .centerCrop()
                .placeholder(R.drawable.defaul_medicine_img_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_white)
                .into(holder.ivMedicine);
        // Name and specification are joined with no separator between them.
        holder.tvMedicineName.setText(drugInfo.getDrugName() + drugInfo.getSpecification());
        // The views are filled by position in the layout, not by field name: tvSpecification
        // receives the manufacturer and tvManufacturer receives the expiry text built with the
        // context.
        holder.tvSpecification.setText(drugInfo.getManufacturer());
        holder.tvManufacturer.setText(drugInfo.getExpiredTimeString(context));
        holder.tvProvider.setText(drugInfo.getProviderName());

        // The discount icon shows only while TimeUtil.isExpired says the expired-time price has
        // not passed. Both branches set visibility, because a recycled holder would otherwise keep
        // the previous row's state.
        boolean expired = TimeUtil.isExpired(drugInfo.getExpiredTimePrice());
        holder.ivDiscounts.setVisibility(expired ? View.GONE : View.VISIBLE);

        // centToYuan converts the purchase price from cents, and the result is prefixed with the
        // yuan sign.
        String price = StringUtils.centToYuan(drugInfo.getPurchasePrice());
        String priceText = "¥" + price;
        Spannable spannable = new SpannableString(priceText);
        //设置文本大小
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 1, 1 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置粗体
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 1, 1 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(spannable);

        // Each bind replaces the listener left by the holder's previous row. The captured drugInfo
        // makes the click report the drug shown at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewContract.onItemClick(drugInfo);
            }
        });

        if (isProviderActivity) {
            holder.groupEnter.setVisibility(View.GONE);
        }
        //跳转至企业页面
        holder.tvProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MedicineProviderActivity.class);
                intent.putExtra("key_provider_id", drugInfo.getProviderID());
                context.startActivity(intent);
            }
        });
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MedicineProviderActivity.class);
                intent.putExtra("key_provider_id", drugInfo.getProviderID());
                context.startActivity(intent);
            }
        });
        holder.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MedicineProviderActivity.class);
                intent.putExtra("key_provider_id", drugInfo.getProviderID());
                context.startActivity(intent);
            }
        });
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MedicineProviderActivity.class);
                intent.putExtra("key_provider_id", drugInfo.getProviderID());
                context.startActivity(intent);
            }
        });

        //添加至购物车
        holder.ivAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a single cart entry from this drug with the quantity forced to 1, then
                // wraps it in a list because request takes a list.
                SaveDrugShopCart.DrugShowCart drugShowCart = SaveDrugShopCart.DrugShowCart.fromDrugInfo(drugInfo);
                drugShowCart.SaleQuantity = 1;
                ArrayList<SaveDrugShopCart.DrugShowCart> drugList = new ArrayList<>();
                drugList.add(drugShowCart);
                SaveDrugShopCart saveDrugShopCart = new SaveDrugShopCart(context);
                saveDrugShopCart.request(drugList, true, new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // A success callback still carries a server code, and only
                        // ResponseCode.Normal counts as added. That case shows the added-to-cart
                        // string and posts RefreshCartCountEvent on the default EventBus so
                        // subscribers can refresh the cart count. Any other code shows the
                        // server's own message.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            ToastUtil.show(R.string.already_add_to_cart);
                            EventBus.getDefault().post(new RefreshCartCountEvent());
                        } else {
                            ToastUtil.show(responseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // Request failures show one fixed message and drop the status, headers and
                        // throwable.
                        ToastUtil.show("添加至购物车失败");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the live size of the caller's list.
        return mDrugInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMedicine)
        ImageView ivMedicine;
        @BindView(R.id.ivDiscounts)
        ImageView ivDiscounts;
        @BindView(R.id.ivAddToCart)
        ImageView ivAddToCart;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvMedicineName)
        TextView tvMedicineName;
        @BindView(R.id.tvSpecification)
        TextView tvSpecification;
        @BindView(R.id.tvManufacturer)
        TextView tvManufacturer;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvProvider)
        TextView tvProvider;
        @BindView(R.id.tvEnter)
        TextView tvEnter;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.groupEnter)
        Group groupEnter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
