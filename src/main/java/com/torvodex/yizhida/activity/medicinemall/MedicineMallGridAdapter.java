/*
 * Binds DrugInfo entries into grid cards for a RecyclerView: photo, name with an optional category
 * label, specification, manufacturer, provider, a discount icon and a styled price. A tap on the
 * card goes to the ViewContract's onItemClick. The provider name, the enter text and the arrow
 * each open MedicineProviderActivity with the drug's provider id under "key_provider_id". The
 * adapter keeps the caller's list by reference, so the caller changes that list and notifies the
 * adapter to refresh.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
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
import com.torvodex.yizhida.activity.medicinemall.adapter.ViewContract;
import com.torvodex.yizhida.activity.medicinemall.provider.MedicineProviderActivity;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;

import java.util.ArrayList;

public class MedicineMallGridAdapter extends RecyclerView.Adapter<MedicineMallGridAdapter.ViewHolder> {

    /**
     * This is the caller's own list; getItemCount and onBindViewHolder read it by position.
     */
    private ArrayList<DrugInfo> mDrugInfos;
    private ViewContract viewContract;
    private boolean isProviderActivity;

    public MedicineMallGridAdapter(ViewContract viewContract, ArrayList<DrugInfo> drugInfos, boolean isProviderActivity) {
        this.viewContract = viewContract;
        mDrugInfos = drugInfos;
        this.isProviderActivity = isProviderActivity;
    }

    @Override
    public MedicineMallGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medicine_mall_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MedicineMallGridAdapter.ViewHolder holder, int position) {
        final DrugInfo drugInfo = mDrugInfos.get(position);
        final Context context = holder.itemView.getContext();
        // Glide shows the same default image while loading and when loading fails, and caches on
        // disk under DiskCacheStrategy.ALL.
        Glide.with(context).load(drugInfo.getDrugPhotoURL())
                .centerCrop()
                .placeholder(R.drawable.defaul_medicine_img_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_white)
                .into(holder.ivMedicine);
        holder.tvSpecification.setText(drugInfo.getSpecification());
        // The field is set to true just before the test below, so that test always passes: the
        // category label is hidden and the plain name is shown, whatever the constructor received.
        isProviderActivity = true;
        if (TextUtils.isEmpty(drugInfo.getSimpleName()) || isProviderActivity) {
            holder.tvCategory.setVisibility(View.INVISIBLE);
            holder.tvMedicineName.setText(drugInfo.getDrugName());
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(drugInfo.getSimpleName())) {
                // The loop pads four spaces for each category character plus two more, leaving
                // room at the start of the name for tvCategory; a three-character category gives
                // 14 spaces.
                for (int i = 0; i < drugInfo.getSimpleName().length(); i++) {
                    stringBuilder.append("    ");
                }
                stringBuilder.append("  ");
            }
            stringBuilder.append(drugInfo.getDrugName());
            holder.tvMedicineName.setText(stringBuilder.toString());
            holder.tvCategory.setVisibility(View.VISIBLE);
            holder.tvCategory.setText(drugInfo.getSimpleName());
        }
        holder.tvManufacturer.setText(drugInfo.getManufacturer());
        holder.tvProvider.setText(drugInfo.getProviderName());
        // The discount icon shows only while TimeUtil reports the price's expiry time as not yet
        // passed.
        boolean priceExpired = TimeUtil.isExpired(drugInfo.getExpiredTimePrice());
        holder.ivDiscounts.setVisibility(priceExpired ? View.GONE : View.VISIBLE);
        String priceStr = StringUtils.centToYuan(drugInfo.getPurchasePrice());
        String priceText = "¥" + priceStr;
        Spannable spannable = new SpannableString(priceText);
        // Both spans cover the digits after the "¥". For "12.50" the text is "¥12.50" and the
        // spans run from index 1 to 6, so the number is drawn bold at 16dp and the sign keeps the
        // view's own size.
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 1, priceStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 1, priceStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(spannable);
        // Listeners are set on every bind because a recycled holder would otherwise keep the
        // earlier drug.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewContract.onItemClick(drugInfo);
            }
        });
        // The three listeners here are identical, so any of these views opens the same provider
        // page.
        holder.tvProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MedicineProviderActivity.class);
                intent.putExtra("key_provider_id", drugInfo.getProviderID());
                context.startActivity(intent);
            }
        });
        holder.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MedicineProviderActivity.class);
                intent.putExtra("key_provider_id", drugInfo.getProviderID());
                context.startActivity(intent);
            }
        });
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MedicineProviderActivity.class);
                intent.putExtra("key_provider_id", drugInfo.getProviderID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDrugInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMedicine)
        ImageView ivMedicine;
        @BindView(R.id.ivDiscounts)
        ImageView ivDiscounts;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
