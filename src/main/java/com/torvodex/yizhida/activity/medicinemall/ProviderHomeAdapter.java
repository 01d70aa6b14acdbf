/*
 * Builds a provider's home page as one RecyclerView with four row kinds in a fixed order: a header
 * with the notice and express rule, one row per detail photo, one recommend row, and then one cell
 * per drug. getItemViewType derives the kind from position and imageSize alone. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder recomputes the kind and casts the holder to
 * fill it. imageSize is fixed in the constructor, while drugs are read live from mDrugInfos. Drug
 * taps go to the fragment's onItemClick.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.medicinemall.provider.ProviderHomeFragment;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.bean.MedicineProvider;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;

import java.util.ArrayList;

public class ProviderHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-kind codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they must
     * stay distinct.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_IMAGE = 1;
    private final int TYPE_RECOMMEND = 2;
    private final int TYPE_ITEM = 3;

    private ArrayList<DrugInfo> mDrugInfos;
    private ProviderHomeFragment mFragment;
    private MedicineProvider medicineProvider;

    /**
     * Number of detail photos, left at 0 when the provider has no photo list; all position
     * arithmetic below depends on it.
     */
    private int imageSize = 0;


    public ProviderHomeAdapter(ProviderHomeFragment fragment, ArrayList<DrugInfo> drugInfos, MedicineProvider medicineProvider) {
        mFragment = fragment;
        mDrugInfos = drugInfos;
        this.medicineProvider = medicineProvider;
        // medicineProvider itself must be non-null. A null photo list only leaves imageSize at 0.
        if (medicineProvider.getDetailPhotoURLList() != null) {
            imageSize = medicineProvider.getDetailPhotoURLList().size();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the drugs, the detail photos, the header and the recommend row.
        return mDrugInfos.size() + imageSize + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with imageSize 2, position 0 is the header, 1 and 2 are photos, 3 is the
        // recommend row, and 4 onward are drugs. With no photos, the recommend row sits at 1.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position > 0 && position <= imageSize) {
            return TYPE_IMAGE;
        }
        if (position == imageSize + 1) {
            return TYPE_RECOMMEND;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_home_header, parent, false);
            return new HeaderHolder(view);
        }
        if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_home_image, parent, false);
            return new ImageHolder(view);
        }
        if (viewType == TYPE_RECOMMEND) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_home_recommend, parent, false);
            return new RecommendHolder(inflate);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_mall_grid, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputing the type from position keeps each cast in step with the holder class created
        // for that type. A recommend row falls through every branch and gets no data.
        int itemViewType = getItemViewType(position);

        if (itemViewType == TYPE_HEADER) {
            HeaderHolder viewHolder = (HeaderHolder) holder;
            viewHolder.tvAnnouncementContent.setText(medicineProvider.getNotice());
            viewHolder.tvExpressRule.setText(medicineProvider.getExpressRule());
            return;
        }

        if (itemViewType == TYPE_IMAGE) {
            ImageHolder viewHolder = (ImageHolder) holder;
            //加载图片
            String url = medicineProvider.getDetailPhotoURLList().get(position - 1);
            // Loads through the fragment's context, with no placeholder and a gray color shown if
            // loading fails.
            Glide.with(mFragment.getContext())
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.colorGray_)
                    .into(viewHolder.ivImage);
            return;
        }

        if (itemViewType == TYPE_ITEM) {
            ItemHolder viewHolder = (ItemHolder) holder;
            // Removes the header, the photo rows and the recommend row from position. With 2 photos,
            // position 4 reads the first drug.
            DrugInfo drugInfo = mDrugInfos.get(position - imageSize - 2);
            //加载图片
            Glide.with(mFragment.getContext())
                    .load(drugInfo.getDrugPhotoURL())
                    .centerCrop()
                    .placeholder(R.drawable.defaul_medicine_img_white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.defaul_medicine_img_white)
                    .into(viewHolder.ivMedicine);

            //设置药品名称
            StringBuilder stringBuilder = new StringBuilder();
            // When a short name exists, the drug name is prefixed with four spaces per short-name
            // character plus two more. For example, a 2-character short name gives 10 leading
            // spaces. tvCategory then shows the short name itself.
            if (!TextUtils.isEmpty(drugInfo.getSimpleName())) {
                int length = drugInfo.getSimpleName().length();
                for (int i = 0; i < length; i++) {
                    stringBuilder.append("    ");
                }
                stringBuilder.append("  ");
            }
            stringBuilder.append(drugInfo.getDrugName());
            viewHolder.tvMedicineName.setText(stringBuilder.toString());
            //设置说明
            viewHolder.tvSpecification.setText(drugInfo.getSpecification());
            //设置分类
            if (TextUtils.isEmpty(drugInfo.getSimpleName())) {
                viewHolder.tvCategory.setVisibility(View.GONE);
            } else {
                viewHolder.tvCategory.setVisibility(View.VISIBLE);
                viewHolder.tvCategory.setText(drugInfo.getSimpleName());
            }

            //设置企业
            viewHolder.tvProvider.setText(drugInfo.getManufacturer());

            // The discount icon shows only while the expired-time price is still valid, as in the
            // list adapter.
            boolean expired = TimeUtil.isExpired(drugInfo.getExpiredTimePrice());
            viewHolder.ivDiscounts.setVisibility(expired ? View.GONE : View.VISIBLE);

            // The size span starts at index 1 so the "¥" keeps the default size. For example,
            // "¥8.00" enlarges indices 1 to 5; unlike the list row, no bold span is added.
            String price = StringUtils.centToYuan(drugInfo.getPurchasePrice());
            String priceText = "¥" + price;
            Spannable spannable = new SpannableString(priceText);
            //设置文本大小
            spannable.setSpan(new AbsoluteSizeSpan(16, true), 1, 1 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvPrice.setText(spannable);

            // The listener is replaced on every bind and captures the drug shown at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragment.onItemClick(drugInfo);
                }
            });
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {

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

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields, so the recommend row shows only what its layout contains.
     */
    class RecommendHolder extends RecyclerView.ViewHolder {

        public RecommendHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAnnouncementContent)
        TextView tvAnnouncementContent;
        @BindView(R.id.tvExpressRule)
        TextView tvExpressRule;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
