/*
 * Shows a list of image URLs as banner pages for MedicineDetailActivity. onCreateHolder builds one
 * full-size ImageView per page, and onBindView fills it through Glide and sets a tap that reports
 * the page position back to the activity's onBannerClick. The activity is held both as the Glide
 * request scope and as the click target.
 */
package com.torvodex.yizhida.activity.medicinemall.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvodex.yizhida.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

    private MedicineDetailActivity mActivity;

    public ImageAdapter(MedicineDetailActivity activity, ArrayList<String> mDatas) {
        super(mDatas);
        this.mActivity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The default drawable is visible in a fresh page before any bind has run.
        imageView.setImageResource(R.drawable.defaul_medicine_img_white);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, final int position, int size) {
        // Placeholder and error use the same drawable, so a slow or failed load leaves the default
        // picture in place. DiskCacheStrategy.ALL caches both the source and the transformed
        // image.
        Glide.with(mActivity)
                .load(data)
                .fitCenter()
                .placeholder(R.drawable.defaul_medicine_img_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_white)
                .into(holder.imageView);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when this page was bound is the one passed to
                // onBannerClick.
                if (mActivity != null) {
                    mActivity.onBannerClick(position);
                }
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
