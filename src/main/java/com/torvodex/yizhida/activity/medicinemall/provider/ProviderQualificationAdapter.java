/*
 * Shows a provider's certification photos as a grid of image cells, one per URL, loading each with
 * Glide centre-cropped and a tenth-size thumbnail first. Taps are passed to the ViewContract along
 * with the fixed parent position and the tapped photo's index.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvodex.yizhida.R;

import java.util.ArrayList;

public class ProviderQualificationAdapter extends RecyclerView.Adapter<ProviderQualificationAdapter.PhotoViewHolder> {

    private ViewContract viewContract;
    private ArrayList<String> certificationPhotoURLList;
    /**
     * This stays 0 when the two-argument constructor is used. It lets an owner that nests this
     * adapter in an outer list know which outer row a tap came from.
     */
    private int parentPosition;

    public ProviderQualificationAdapter(ViewContract viewContract, ArrayList<String> certificationPhotoURLList) {
        this.viewContract = viewContract;
        this.certificationPhotoURLList = certificationPhotoURLList;
    }

    public ProviderQualificationAdapter(ViewContract viewContract, ArrayList<String> certificationPhotoURLList, int position) {
        this.viewContract = viewContract;
        this.certificationPhotoURLList = certificationPhotoURLList;
        this.parentPosition = position;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(viewContract.getContext()).inflate(R.layout.item_medicine_provider_qulification, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the holder is bound and is reported as the child
                // index.
                viewContract.onItemClick(parentPosition, position);
            }
        });
        String photoUrl = certificationPhotoURLList.get(position);
        Glide.with(viewContract.getContext())
                .load(photoUrl)
                .centerCrop()
                .thumbnail(0.1f)
                .into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return certificationPhotoURLList.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }

    /**
     * The owner supplies the Context used for inflating and for Glide, and receives the photo
     * taps.
     */
    interface ViewContract {
        Context getContext();

        void onItemClick(int parentPosition, int childPosition);
    }
}
