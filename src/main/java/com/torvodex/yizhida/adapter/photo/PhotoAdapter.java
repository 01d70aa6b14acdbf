/*
 * Shows a grid of LocalMedia photos and, while adding is allowed and fewer than maxCount photos
 * exist, one upload tile right after them. getItemCount and onBindViewHolder agree that this tile
 * sits at position list size. Taps go to the PhotoAdapterAddPhotoInterface when one is set;
 * otherwise a photo tap opens ImageActivity with its photo URL. Images load through Glide from a
 * photo URL, a local file path or the LocalMedia itself, in that order of preference.
 */
package com.torvodex.yizhida.adapter.photo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.ImageActivity;
import com.torvodex.yizhida.util.StringUtils;
import com.socks.library.KLog;
import com.yongchun.library.model.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {


    /**
     * Optional tap handler; when null, a photo tap opens ImageActivity instead.
     */
    private PhotoAdapterAddPhotoInterface photoAdapterAddPhotoInterface;

    private ArrayList<LocalMedia> localMediaArrayList = new ArrayList<>();
    private Context                  mContext;
    private boolean                  misCanBeAdd;
    /**
     * Cap on shown photos; public, so callers may change it, and it also bounds the item count.
     */
    public int                       maxCount;
    private LayoutInflater           inflater;

    public PhotoAdapter(Context context, ArrayList<LocalMedia> imageList, boolean canBeAdd, int maxCount) {
        localMediaArrayList = imageList;
        mContext = context;
        inflater = LayoutInflater.from(context);
        misCanBeAdd = canBeAdd;
        this.maxCount = maxCount;
    }

    public PhotoAdapterAddPhotoInterface getPhotoAdapterAddPhotoInterface() {
        return photoAdapterAddPhotoInterface;
    }

    public void setPhotoAdapterAddPhotoInterface(PhotoAdapterAddPhotoInterface photoAdapterAddPhotoInterface) {
        this.photoAdapterAddPhotoInterface = photoAdapterAddPhotoInterface;
    }

    public PhotoAdapter(Context context, ArrayList<LocalMedia> imageList, boolean canBeAdd) {
        // Default cap is 8 photos.
        this(context, imageList, canBeAdd, 8);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_photo, parent, false);
        return new PhotoViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // Clears the previous listener and bitmap first, since one holder may switch between the
        // upload tile and a photo.
        holder.ivPhoto.setOnClickListener(null);
        holder.ivPhoto.setImageBitmap(null);

        // Example: 3 photos, cap 8 and adding allowed put photos at positions 0 to 2 and the
        // upload tile at 3.
        if (localMediaArrayList.size() < maxCount && position == localMediaArrayList.size() && misCanBeAdd) {
            // Cancels any Glide load still pending on this view so a late photo cannot replace the
            // upload icon.
            Glide.with(mContext).clear(holder.ivPhoto);
            holder.ivPhoto.setImageResource(R.mipmap.upload);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoAdapterAddPhotoInterface!=null){
                        photoAdapterAddPhotoInterface.onClickAddIcon();
                    }else if (position < localMediaArrayList.size()) {
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        intent.putExtra("employee_photo_url", localMediaArrayList.get(position).getPhotoURL());
                        mContext.startActivity(intent);
                    }

                }
            });
        } else {
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoAdapterAddPhotoInterface!=null){
                        // The position equals the photo's list index because the upload tile
                        // always comes after all photos.
                        photoAdapterAddPhotoInterface.onClickPhoto(position);
                    }else {
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        intent.putExtra("employee_photo_url", localMediaArrayList.get(position).getPhotoURL());
                        mContext.startActivity(intent);
                    }

                }
            });

            LocalMedia localMedia = localMediaArrayList.get(position);
            String imageURL = localMedia.getYiDeGuanImageURL();
            String photoURL = localMedia.getPhotoURL();
            KLog.e("imageURL:" + imageURL);
            KLog.e("photoURL:" + photoURL);

            if (!StringUtils.isEmpty(photoURL)){
                Glide.with(mContext).load(photoURL).centerCrop().thumbnail(0.1f).into(holder.ivPhoto);
            }else if (!StringUtils.isEmpty(imageURL) && !imageURL.startsWith("image://")) {
                Glide.with(mContext).load(new File(imageURL)).centerCrop().thumbnail(0.1f).into(holder.ivPhoto);
            } else {
                Glide.with(mContext).load(localMedia).centerCrop().thumbnail(0.1f).into(holder.ivPhoto);
            }
        }
    }


    @Override
    public int getItemCount() {
        // With adding allowed, size plus one while below the cap, otherwise exactly maxCount, so
        // only the first maxCount photos show; without adding, every photo.
        if (misCanBeAdd) {
            if (localMediaArrayList.size() < maxCount && misCanBeAdd) {
                return localMediaArrayList.size() + 1;
            } else {
                return maxCount;
            }
        } else {
            return localMediaArrayList.size();
        }

    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }

    }
    /**
     * Callbacks for the upload tile and for a photo tap with its list index.
     */
    public interface  PhotoAdapterAddPhotoInterface{
        void onClickAddIcon();
        void onClickPhoto(int index);
    }
}
