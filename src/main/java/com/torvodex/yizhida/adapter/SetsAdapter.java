/*
 * Shows a list of charge-item sets, each row with its name, category label, remaining and total
 * uses, expiry date, a type icon and a selection toggle, and, when isShowAll is false, one extra
 * last row for expanding the list. Selection lives in a HashSet of autoIDs passed in by the caller
 * and changed in place on each tap, so the caller sees the change without copying it back. Taps do
 * not call back directly: they post PatientExpandSetsEvent or PatientSelectSetsCountEvent on the
 * default EventBus, and whichever subscriber handles those decides what happens next.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemSetDetail;
import com.torvodex.yizhida.eventbus.PatientExpandSetsEvent;
import com.torvodex.yizhida.eventbus.PatientSelectSetsCountEvent;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetsAdapter extends BaseAdapter {

    private Context mContext;
    private List<OfficeVisitBillingChargeItemSetDetail> dataList;
    /**
     * Shared with the caller and holds the autoIDs of selected rows; the toggle click handler adds
     * to and removes from it directly.
     */
    private HashSet<Integer> selectedItem;
    /**
     * When false, getCount adds one expand row after all the data rows.
     */
    private boolean isShowAll;

    private static final int TYPE_ITEM_COUNT = 2;
    /**
     * Values returned by getItemViewType to tell the trailing expand row from a data row.
     */
    private static final int TYPE_ITEM_EXPAND = 11;
    private static final int TYPE_ITEM_NORMAL = 10;

    public SetsAdapter(List<OfficeVisitBillingChargeItemSetDetail> datas,
                       Context context, HashSet<Integer> selectedItem, boolean isShowAll) {
        this.dataList = datas;
        this.mContext = context;
        this.selectedItem = selectedItem;
        this.isShowAll = isShowAll;
    }

    @Override
    public int getCount() {
        if (isShowAll) {
            return dataList.size();
        } else {
            // Example: 4 sets with isShowAll false give 5 rows, positions 0 to 3 for data and
            // position 4 for the expand row.
            return dataList.size() + 1;
        }
    }

    @Override
    public OfficeVisitBillingChargeItemSetDetail getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position of a list not showing all is the expand row; every other position
        // maps one-to-one onto dataList.
        if (isShowAll || position != getCount() - 1) {
            return TYPE_ITEM_NORMAL;
        } else {
            return TYPE_ITEM_EXPAND;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The expand row is handled first and returns early, so getItem is never called with
        // position dataList.size(), which would be past the end of the list.
        if (getItemViewType(position) == TYPE_ITEM_EXPAND) {
            View expandView = LayoutInflater.from(mContext).inflate(R.layout.item_patient_sets_expand, null);
            expandView.findViewById(R.id.cltRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not change its own data here; it only posts the event.
                    EventBus.getDefault().post(new PatientExpandSetsEvent());
                }
            });
            return expandView;
        }

        // A new row is inflated on every call, so colors and visibility set for an earlier item
        // never carry into this one.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_patient_sets, null);
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.cltRoot = convertView.findViewById(R.id.cltRoot);
        viewHolder.ivSelected = convertView.findViewById(R.id.ivSelected);
        viewHolder.ivType = convertView.findViewById(R.id.ivType);
        viewHolder.tvChargeCategoryName = convertView.findViewById(R.id.tvChargeCategoryName);
        viewHolder.tvSetName = convertView.findViewById(R.id.tvSetName);
        viewHolder.tvCount = convertView.findViewById(R.id.tvCount);
        viewHolder.tvExpirationDate = convertView.findViewById(R.id.tvExpirationDate);
        convertView.setTag(viewHolder);
        final OfficeVisitBillingChargeItemSetDetail item = getItem(position);
        if (item != null) {
            viewHolder.tvSetName.setText(item.getChargeName());
            String simpleName = item.getLabSimpleName();
            // Prefers the lab short name, falls back to the category name, and hides the label
            // when both are empty.
            if (TextUtils.isEmpty(simpleName)) {
                simpleName = item.getChargeCategoryName();
            }
            if (TextUtils.isEmpty(simpleName)) {
                viewHolder.tvChargeCategoryName.setVisibility(View.GONE);
            } else {
                viewHolder.tvChargeCategoryName.setVisibility(View.VISIBLE);
                viewHolder.tvChargeCategoryName.setText(simpleName);
            }

            final int total = item.getTimes();
            // left is the number of uses still available; runOut is true only when it is exactly
            // zero.
            final int left = total - item.getTimesUse();
            boolean runOut = left == 0;
            String leftAndTotal = mContext.getString(R.string.left_and_total, left, total);
            if (!runOut) {
                SpannableStringBuilder builder = new SpannableStringBuilder(leftAndTotal);
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff6a15));
                // Colors the digits of left, provided the formatted text ends with left, one
                // separator character and total. Example: left 3, total 10 and a 9-character text
                // give start 9-(2+1+1)=5 and end 9-(2+1)=6, so the single character at index 5 is
                // colored.
                builder.setSpan(yellowSpan, leftAndTotal.length() - (String.valueOf(total).length() + String.valueOf(left).length() + 1)
                        , leftAndTotal.length() - (String.valueOf(total).length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvCount.setText(builder);
            } else {
                // A run-out set shows its count as plain grey text with no span.
                viewHolder.tvCount.setText(leftAndTotal);
                viewHolder.tvCount.setTextColor(mContext.getResources().getColor(R.color.grey));
            }

            String validTime;
            // A null expiry time shows the forever string instead of a date.
            if (item.getExpiredTime() == null) {
                validTime = mContext.getString(R.string.forever);
            } else {
                validTime = DateUtils.getYearMonthDayWithDash(item.getExpiredTime());
            }
            viewHolder.tvExpirationDate.setText(mContext.getString(R.string.expiration_date_with_colon) + validTime);
                final int autoID = item.getAutoID();
                // The toggle state is read from the shared set, so a row built again after
                // scrolling keeps its earlier selection.
                viewHolder.ivSelected.setSelected(selectedItem.contains(autoID));
                viewHolder.ivSelected.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Checks left <= 0, so a set whose used count exceeds its total is also
                        // refused here, even though runOut counts it as not run out.
                        if (left <= 0) {
                            ToastUtil.show(mContext.getString(R.string.consumable_already_used, item.getChargeName()));
                            return;
                        }

                        if (selectedItem.contains(autoID)) {
                            selectedItem.remove(autoID);
                            viewHolder.ivSelected.setSelected(false);
                        } else {
                            selectedItem.add(autoID);
                            viewHolder.ivSelected.setSelected(true);
                        }
                        // Posted after each change so a subscriber can recount the selection from
                        // the shared set.
                        EventBus.getDefault().post(new PatientSelectSetsCountEvent());
                    }
                });

            int resourceID;
            // The icon depends on two flags: VIP group leader or personal, and run out or not.
            if (item.isVIPGroupLeader()) {
                //VIP项目
                if (runOut) {
                    resourceID = R.drawable.vip_item_used;
                } else {
                    resourceID = R.drawable.vip_item_no_use;
                }
            } else {
                //个人项目
                if (runOut) {
                    resourceID = R.drawable.personal_item_used;
                } else {
                    resourceID = R.drawable.personal_item_no_use;
                }
            }
            viewHolder.ivType.setImageResource(resourceID);
            viewHolder.tvChargeCategoryName.setTextColor(runOut ? mContext.getResources().getColor(R.color.grey) : mContext.getResources().getColor(R.color.color_818081));
            viewHolder.tvSetName.setTextColor(runOut ? mContext.getResources().getColor(R.color.grey) : mContext.getResources().getColor(R.color.black));
            // This overrides the tvCount color set in the run-out branch above, with the same grey
            // result.
            viewHolder.tvCount.setTextColor(runOut ? mContext.getResources().getColor(R.color.grey) : mContext.getResources().getColor(R.color.color_818081));
            viewHolder.tvExpirationDate.setTextColor(runOut ? mContext.getResources().getColor(R.color.grey) : mContext.getResources().getColor(R.color.color_818081));
        }
        return convertView;
    }

    /**
     * Holds the row's child views; it is attached with setTag, although each call still inflates a
     * new row.
     */
    class ViewHolder {
        private ConstraintLayout cltRoot;
        private ImageView ivSelected;
        private ImageView ivType;

        private TextView tvChargeCategoryName;
        private TextView tvSetName;
        private TextView tvCount;
        private TextView tvExpirationDate;

    }

}
