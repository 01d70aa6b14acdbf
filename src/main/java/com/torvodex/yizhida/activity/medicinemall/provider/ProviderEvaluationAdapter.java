/*
 * Lists a provider's buyer evaluations, each with a masked reviewer name, comment time, text and
 * an optional four-column photo grid. onBindViewHolder masks the name and gives each row a new
 * ProviderQualificationAdapter, built with this adapter as its ViewContract and with the row
 * position. A photo tap comes back through onItemClick with the row and photo indexes, which opens
 * a preview of that row's photos starting at the tapped one. The fragment supplies context and
 * activity, and the evaluation list is held as passed rather than copied.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.BillingDrugEvaluation;
import com.torvodex.yizhida.util.DateUtils;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;

import java.util.ArrayList;

public class ProviderEvaluationAdapter extends RecyclerView.Adapter<ProviderEvaluationAdapter.ItemHolder>
        implements ProviderQualificationAdapter.ViewContract {

    ProviderEvaluationsFragment fragment;
    private ArrayList<BillingDrugEvaluation> billingDrugEvaluations;

    public ProviderEvaluationAdapter(ProviderEvaluationsFragment fragment, ArrayList<BillingDrugEvaluation> billingDrugEvaluations) {
        this.fragment = fragment;
        this.billingDrugEvaluations = billingDrugEvaluations;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the fragment's context, so the fragment must be attached when
        // rows are created.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_medicine_provider_evaluation, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Context context = fragment.getContext();
        BillingDrugEvaluation billingDrugEvaluation = billingDrugEvaluations.get(position);
        String name;
        // A creator id of 0 shows the stored name as it is, with no masking, and a hidden review
        // shows the anonymous string instead.
        if (billingDrugEvaluation.getCreatorID() == 0) {
            name = billingDrugEvaluation.getCreatorName();
        } else {
            if (billingDrugEvaluation.isHidden()) {
                name = context.getString(R.string.anonymous);
            } else {
                name = billingDrugEvaluation.getCreatorName();

                // 只显示首尾字符
                String first = "";
                String last = "";
                // Only the first and last characters are kept: "Alice" gives "A**e", the
                // one-letter name "Z" gives "Z**", and an empty or null name gives "**".
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() > 0) {
                        first = String.valueOf(name.charAt(0));
                    }
                    if (name.length() > 1) {
                        last = String.valueOf(name.charAt(name.length() - 1));
                    }
                }

                name = first + "**" + last;
            }
        }
        holder.tvName.setText(name);
        holder.tvDate.setText(DateUtils.getYearMonthDayHourMinuteWithDash(billingDrugEvaluation.getCommentedTime()));
        holder.tvEvaluation.setText(billingDrugEvaluation.getComment());

        ArrayList<String> photoUrlList = billingDrugEvaluation.getPhotoUrlList();
        if (photoUrlList != null && photoUrlList.size() > 0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and grid adapter are made on every bind, so a recycled row
            // never keeps another row's photos.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            // Passing the position lets the grid report which row a tap came from.
            ProviderQualificationAdapter providerQualificationAdapter = new ProviderQualificationAdapter(this, photoUrlList, position);
            holder.recyclerView.setAdapter(providerQualificationAdapter);
        } else {
            // The grid is hidden when the photo list is null or empty.
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return billingDrugEvaluations.size();
    }

    @Override
    public void onItemClick(int positionA, int positionB) {
        // positionA is the evaluation row and positionB the photo within it; the preview opens at
        // positionB.
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        ArrayList<String> photoUrlList = billingDrugEvaluations.get(positionA).getPhotoUrlList();
        for (int i = 0; i < photoUrlList.size(); i++) {
            String photoUrl = photoUrlList.get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPhotoURL(photoUrl);
            // Each item gets a local path built from its index, so the paths differ between
            // photos.
            localMedia.setImageLocalPath("image_just_for_show" + i);
            localMediaList.add(localMedia);
        }
        ImagePreviewActivity.startOnlyPreview(fragment.getActivity(), localMediaList, positionB);
    }

    @Override
    public Context getContext() {
        // Supplies the grid adapter with the fragment's context through ViewContract.
        return fragment.getContext();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDate;
        private TextView tvEvaluation;
        private RecyclerView recyclerView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvEvaluation = itemView.findViewById(R.id.tvEvaluation);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
