/*
 * Binds drug records to grid items and forwards clicks to the owning fragment. Each item shows the
 * drug image through Glide, a name padded to leave room for its category label, the specification
 * and manufacturer, a discount badge, and the price in yuan with the digits set larger. The drug
 * list is held by reference, so the fragment changes it and the adapter reads it on each bind.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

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
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;

import java.util.ArrayList;

public class ProviderMedicineListAdapter extends RecyclerView.Adapter<ProviderMedicineListAdapter.ViewHolder> {

    /**
     * Shared with the fragment; getItemCount and onBindViewHolder read its current contents.
     */
    private ArrayList<DrugInfo> mDrugInfos;
    private ProviderMedicineListFragment mFragment;

    public ProviderMedicineListAdapter(ProviderMedicineListFragment fragment, ArrayList<DrugInfo> drugInfos) {
        this.mFragment = fragment;
        this.mDrugInfos = drugInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_mall_grid, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DrugInfo drugInfo = mDrugInfos.get(position);
        // The grey placeholder shows while loading and again if the load fails;
        // DiskCacheStrategy.ALL caches the image on disk.
        Glide.with(mFragment.getContext()).load(drugInfo.getDrugPhotoURL()).centerCrop()
                .placeholder(R.drawable.defaul_medicine_img_grey)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_grey)
                .into(holder.ivMedicine);

        // Adds four spaces per character of the simple name plus two more before the drug name,
        // leaving blank room at the start. Example: a two-character simple name gives 10 spaces.
        // An empty simple name adds no padding and hides the category view below.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(drugInfo.getSimpleName())) {
            for (int i = 0; i < drugInfo.getSimpleName().length(); i++) {
                builder.append("    ");
            }
            builder.append("  ");
        }
        builder.append(drugInfo.getDrugName());
        holder.tvMedicineName.setText(builder.toString());
        holder.tvSpecification.setText(drugInfo.getSpecification());

        if (TextUtils.isEmpty(drugInfo.getSimpleName())) {
            holder.tvCategory.setVisibility(View.GONE);
        } else {
            holder.tvCategory.setVisibility(View.VISIBLE);
            holder.tvCategory.setText(drugInfo.getSimpleName());
        }
        holder.tvProvider.setText(drugInfo.getManufacturer());

        // The discount badge shows only while TimeUtil.isExpired reports the price's expiry time
        // as not passed.
        boolean isDiscounts = TimeUtil.isExpired(drugInfo.getExpiredTimePrice());
        holder.ivDiscounts.setVisibility(isDiscounts ? View.GONE : View.VISIBLE);

        String priceSB = StringUtils.centToYuan(drugInfo.getPurchasePrice());
        String textPrice = "¥" + priceSB;
        Spannable spannable = new SpannableString(textPrice);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        // The span covers every character after "¥". Example: centToYuan giving "12.50" makes
        // "¥12.50", and indices 1 to 6 are drawn at 16, where true means the size is in dip.
        spannable.setSpan(absoluteSizeSpan, 1, priceSB.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(spannable);

        // A new listener is set on every bind, capturing this position's drug, so a reused holder
        // never keeps the old item's click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onItemClick(drugInfo);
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
        @BindView(R.id.tvProvider)
        TextView tvProvider;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView once, when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
