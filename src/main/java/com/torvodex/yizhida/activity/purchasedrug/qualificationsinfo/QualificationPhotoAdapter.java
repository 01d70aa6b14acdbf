/*
 * Shows qualification photos in a RecyclerView, in one of two modes fixed at construction. With
 * the example shown, it lists the photos, then an upload slot while below the limit, then a final
 * example tile. Without it, it lists the photos with an audit status badge, or one placeholder
 * when there are none. Taps and deletions go to the IQualificationContract view, which changes the
 * same list the adapter reads; after a delete the adapter redraws every item. Photos load through
 * Glide from URLs built with the logged-in employee's clinic ID.
 */
package com.torvodex.yizhida.activity.purchasedrug.qualificationsinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.ClinicCertification;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.enumobject.ClinicCertificationTypeEnum;
import com.torvodex.yizhida.util.GetPhotoTool;
import com.yongchun.library.model.LocalMedia;

import java.util.ArrayList;

public class QualificationPhotoAdapter extends RecyclerView.Adapter<QualificationPhotoAdapter.PhotoViewHolder> {
    private final int NORMAL_TYPE = 0;
    private final int EXAMPLE_TYPE = 1;
    /**
     * Replaced by the constructor with the caller's list itself, not a copy, so removals the view
     * makes through the delete callback show on the next rebind.
     */
    private ArrayList<LocalMedia> localMediaArrayList = new ArrayList<>();
    private IQualificationContract mView;
    /**
     * Caps how many photos example mode lists; the constructor replaces this default.
     */
    private int maxSelectPhotoNum = 1;
    private LayoutInflater inflater;
    ClinicCertification mCertification;

    private PhotoAdapterAddPhotoInterface photoAdapterAddPhotoInterface;

    private boolean mIsShowExample;
    private int mExampleResId;

    private Employee mLoginEmployee;

    public QualificationPhotoAdapter(IQualificationContract mView, ClinicCertification certification, ArrayList<LocalMedia> localMediaArrayList, boolean isShowExample, int maxPhotoNum, int exampleResId) {
        this.localMediaArrayList = localMediaArrayList;
        this.mView = mView;
        this.maxSelectPhotoNum = maxPhotoNum;
        this.inflater = LayoutInflater.from(mView.getContext());
        this.mIsShowExample = isShowExample;
        this.mExampleResId = exampleResId;
        // Read once here; showSelectedPhoto dereferences it for the clinic ID, so it must be
        // non-null while photos are bound.
        this.mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        this.mCertification = certification;
    }

    public PhotoAdapterAddPhotoInterface getPhotoAdapterAddPhotoInterface() {
        return photoAdapterAddPhotoInterface;
    }

    public void setPhotoAdapterAddPhotoInterface(PhotoAdapterAddPhotoInterface photoAdapterAddPhotoInterface) {
        this.photoAdapterAddPhotoInterface = photoAdapterAddPhotoInterface;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_TYPE) {
            View view = inflater.inflate(R.layout.item_qulification_photo, parent, false);
            return new PhotoViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_qulification_example_photo, parent, false);
            return new PhotoViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the example tile, so where it lands depends on the count from
        // getItemCount.
        if (mIsShowExample && position == getItemCount() - 1) {
            //显示示例
            return EXAMPLE_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);

        if (itemViewType == NORMAL_TYPE) {
            // Holders are recycled, so the listeners, image and delete button are cleared before
            // this position sets its own.
            holder.ivPhoto.setOnClickListener(null);
            holder.ivPhoto.setImageBitmap(null);
            holder.ivDelete.setOnClickListener(null);
            holder.ivDelete.setVisibility(View.GONE);

            boolean isShowData = false;
            if (mIsShowExample) {
                if (position != getItemCount() - 1) {
                    isShowData = true;
                    // isMax() is true while there are fewer photos than the limit, so the slot
                    // right after the last photo becomes the upload button. Example: limit 3 with
                    // one photo gives a count of 3, with the photo at 0, upload at 1 and example
                    // at 2.
                    if (position == localMediaArrayList.size() && isMax()) {
                        //显示上传按钮
                        holder.ivPhoto.setImageResource(R.drawable.click_to_upload);
                        holder.ivDelete.setVisibility(View.GONE);
                    } else {
                        // Once the list reaches the limit, every position before the last is below
                        // maxSelectPhotoNum and so holds a photo.
                        LocalMedia media = localMediaArrayList.get(position);
                        holder.ivDelete.setVisibility(View.VISIBLE);
                        showSelectedPhoto(holder.ivPhoto, media);
                    }
                }
            } else {
                // Without the example, an empty list still yields one item: the not-submitted
                // placeholder with no listener.
                if (localMediaArrayList.size() == 0 && position == 0) {
                    holder.ivPhoto.setImageResource(R.drawable.quanlification_no_submit);
                } else {
                    LocalMedia media = localMediaArrayList.get(position);
                    showSelectedPhoto(holder.ivPhoto, media);
                    //status
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    // Status values other than 1, 2 or 3 keep the grey not-yet-audited defaults
                    // set just below.
                    int status = mCertification.getAuditStatus();
                    String statusValue = mView.getContext().getString(R.string.not_yet_audit);
                    int resourceId = R.drawable.shape_grey_btn_bg;
                    // 1: not yet audited, 2: audited by admin, 3: declined
                    switch (status) {
                        case 1:
                            statusValue = mView.getContext().getString(R.string.not_yet_audit);
                            resourceId = R.drawable.shape_grey_btn_bg;
                            break;
                        case 2:
                            statusValue = mView.getContext().getString(R.string.audit_admin);
                            resourceId = R.drawable.shape_orange_btn_bg;
                            break;
                        case 3:
                            statusValue = mView.getContext().getString(R.string.audit_decline);
                            resourceId = R.drawable.shape_red_btn_bg;
                            break;
                    }
                    holder.tvStatus.setText(statusValue);
                    holder.tvStatus.setBackgroundResource(resourceId);
                    // In this mode tapping a photo opens the example preview rather than the
                    // picker.
                    holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mView.toExamplePreview(ClinicCertificationTypeEnum.SaleContract);
                        }
                    });
                }

            }

            // isShowData is set only in example mode, for positions before the last, so only those
            // items (the upload slot included) get the select and delete handlers.
            if (isShowData) {
                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes SaleContract together with the position captured at bind time.
                        mView.selectRecyclerViewImage(ClinicCertificationTypeEnum.SaleContract, position);
                    }
                });

                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.deleteRecyclerViewImage(ClinicCertificationTypeEnum.SaleContract, position);
                        // A full refresh follows because the item count and which slot is the
                        // upload button both shift after a removal.
                        notifyDataSetChanged();
                    }
                });
            }

        } else if (itemViewType == EXAMPLE_TYPE) {
            // The whole example tile, not only its image, opens the preview.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.toExamplePreview(ClinicCertificationTypeEnum.SaleContract);
                }
            });


        }
    }

    private void showSelectedPhoto(ImageView ivPhoto, LocalMedia media) {
        // The URL combines the media's photo ID with the clinic of the employee captured in the
        // constructor.
        String photoUrl = GetPhotoTool.getPhotoUrl(media.getPhotoID(), mLoginEmployee.getClinicID());

        // The same drawable serves as the placeholder while loading and as the fallback on
        // failure; DiskCacheStrategy.ALL caches both the source image and the center-cropped
        // result.
        Glide.with(mView.getContext())
                .load(photoUrl)
                .placeholder(R.drawable.quanlification_no_submit)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.quanlification_no_submit)
                .into(ivPhoto);
    }


    /**
     * True while the list is below the limit, meaning there is room for another upload.
     */
    private boolean isMax() {
        return localMediaArrayList.size() < maxSelectPhotoNum;
    }

    @Override
    public int getItemCount() {
        // In example mode, below the limit the count is photos plus the upload slot plus the
        // example, so one photo with limit 3 gives 3. At or above the limit it is exactly the
        // limit plus the example, so photos beyond the limit are not listed.
        if (mIsShowExample) {
            if (isMax()) {
                return localMediaArrayList.size() + 2;
            } else {
                //最多张数+示例
                return maxSelectPhotoNum + 1;
            }
        } else {
            if (localMediaArrayList.size() == 0) {
                return 1;
            }
            return localMediaArrayList.size();
        }
    }


    /**
     * Both layouts share this holder, and its views are looked up once for each inflated item.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView ivDelete;
        private TextView tvStatus;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }


    public interface PhotoAdapterAddPhotoInterface {
        void onClickPhoto(int position);
    }

}
