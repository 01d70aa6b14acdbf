/*
 * Shows up to four evaluation photos in a RecyclerView, plus an optional trailing "add" cell. The
 * caller's list of LocalMedia is shared by reference. getItemCount and onBindViewHolder both use
 * the list size, MAX_SELECT_PHOTO_NUM and misCanBeAdd to decide whether the last cell is the add
 * icon. Taps on the add icon or on a photo go to the PhotoAdapterAddPhotoInterface listener if one
 * is set. Without a listener, a photo tap opens ImageActivity. The delete icon removes the item
 * from the shared list and redraws every cell.
 */
package com.torvodex.yizhida.activity.purchaseorder.evaluate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.ImageActivity;
import com.torvodex.yizhida.util.StringUtils;
import com.socks.library.KLog;
import com.yongchun.library.model.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class EvaluatePhotoAdapter extends RecyclerView.Adapter<EvaluatePhotoAdapter.PhotoViewHolder> {

    /**
     * Caps both the number of cells and the list size below which the add cell is shown.
     */
    public static final int MAX_SELECT_PHOTO_NUM = 4;

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The constructor replaces this list with the caller's own list object, so deletions made here
     * also change the caller's list.
     */
    private ArrayList<LocalMedia> localMediaArrayList = new ArrayList<>();

    private PhotoAdapterAddPhotoInterface photoAdapterAddPhotoInterface;

    /**
     * When false, no add cell is ever shown and the item count is exactly the list size.
     */
    private boolean misCanBeAdd;

    public EvaluatePhotoAdapter(Context pContext, ArrayList<LocalMedia> pLocalMediaArrayList, boolean pIsCanBeAdd) {
        localMediaArrayList = pLocalMediaArrayList;
        mContext = pContext;
        inflater = LayoutInflater.from(mContext);
        misCanBeAdd = pIsCanBeAdd;
    }

    public PhotoAdapterAddPhotoInterface getPhotoAdapterAddPhotoInterface() {
        return photoAdapterAddPhotoInterface;
    }

    public void setPhotoAdapterAddPhotoInterface(PhotoAdapterAddPhotoInterface pPhotoAdapterAddPhotoInterface) {
        photoAdapterAddPhotoInterface = pPhotoAdapterAddPhotoInterface;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluate_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Holders are recycled, so the click listener and bitmap from a previous binding are
        // cleared before either branch sets new ones.
        holder.ivPhoto.setOnClickListener(null);
        holder.ivPhoto.setImageBitmap(null);

        // The add cell is the slot just past the last photo. Example: with 2 photos, position 2 is
        // the add cell. With 4 photos the first test fails, so no add cell is drawn.
        if (localMediaArrayList.size() < MAX_SELECT_PHOTO_NUM && position == localMediaArrayList.size() && misCanBeAdd) {
            // 加号
            Glide.with(mContext).clear(holder.ivPhoto);
            // Glide's clear call just above cancels any load still aimed at this recycled view, so
            // a late photo cannot overwrite the plus drawable.
            holder.ivPhoto.setImageResource(R.drawable.evaluate_upload_image);
            holder.ivDelete.setVisibility(View.GONE);

            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A registered listener takes the tap, so the host decides how new photos are
                    // picked.
                    if (photoAdapterAddPhotoInterface != null) {
                        photoAdapterAddPhotoInterface.onClickAddIcon();
                    } else {
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        LocalMedia localMedia = localMediaArrayList.get(position);
                        String photoURL = localMedia.getPhotoURL();
                        intent.putExtra("employee_photo_url", photoURL);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            // icon
            holder.ivDelete.setVisibility(View.VISIBLE);

            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the tapped index is passed on. Otherwise ImageActivity is
                    // opened with this item's photo URL under the extra "employee_photo_url".
                    if (photoAdapterAddPhotoInterface != null) {
                        photoAdapterAddPhotoInterface.onClickPhoto(position);
                    } else {
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        LocalMedia localMedia = localMediaArrayList.get(position);
                        String photoURL = localMedia.getPhotoURL();
                        intent.putExtra("employee_photo_url", photoURL);
                        mContext.startActivity(intent);
                    }
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from the shared list, then refreshes everything so each cell is
                    // rebound and captures its new position. Example: deleting one of 4 photos
                    // leaves 3 photos and brings back the add cell.
                    localMediaArrayList.remove(position);
                    notifyDataSetChanged();
                }
            });

            LocalMedia localMedia = localMediaArrayList.get(position);
            String imageURL = localMedia.getYiDeGuanImageURL();
            String photoURL = localMedia.getPhotoURL();

            KLog.e("imageURL:" + imageURL);
            KLog.e("photoURL:" + photoURL);
            if (!StringUtils.isEmpty(photoURL)) {
                Glide.with(mContext)
                        .load(photoURL)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(holder.ivPhoto);
            } else if (!StringUtils.isEmpty(imageURL) && imageURL.startsWith("image://")) {
                // The LocalMedia object itself is handed to Glide as the model, not the URL
                // string.
                Glide.with(mContext)
                        .load(localMedia)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(holder.ivPhoto);
            } else {
                Glide.with(mContext)
                        .load(new File(imageURL))
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(holder.ivPhoto);
            }

        }

    }

    @Override
    public int getItemCount() {
        // With adding allowed, the count is size+1 below the cap and the cap otherwise. Example: 3
        // photos give 4 cells, and 4 photos also give 4 cells.
        if (misCanBeAdd) {
            int itemCounts = 0;
            if (localMediaArrayList.size() < MAX_SELECT_PHOTO_NUM && misCanBeAdd) {
                itemCounts = localMediaArrayList.size() + 1;
            } else {
                itemCounts = MAX_SELECT_PHOTO_NUM;
            }
            return itemCounts;
        } else {
            return localMediaArrayList.size();
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private ImageView ivDelete;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);

            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            ivDelete = itemView.findViewById(R.id.ivDelete);

        }
    }

    /**
     * Callbacks that let the host take over the add-icon and photo taps in place of the adapter's
     * default handling.
     */
    public interface PhotoAdapterAddPhotoInterface {
        void onClickAddIcon();

        void onClickPhoto(int position);
    }
}
