/*
 * Shows treatment charge items in a RecyclerView as collapsible groups, built on the
 * advrecyclerview expandable and swipeable adapter contract. Each group has one header per time
 * period, and its charge items are the child rows. The item manager asks this adapter for counts,
 * stable ids and view types, then calls the create and bind methods. All of these read the same
 * list of TreatmentGroup objects passed in at construction. Headers show the period's time text, a
 * row count and a background that marks the period now in progress. Child rows are either an empty
 * placeholder or a patient row, and tapping a patient row opens LocalItemActivity with that item's
 * identifiers.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.torvodex.yizhida.MedicalConstant;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.chargeitem.ChargeTypeEnum;
import com.torvodex.yizhida.activity.chargeitem.RobinTreatmentType;
import com.torvodex.yizhida.activity.treatmentroom.localtreatment.LocalItemActivity;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.TreatmentGroup;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.yongchun.library.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 治疗列表适配器
 */
public class TreatmentExpandableAdapter extends AbstractExpandableItemAdapter<TreatmentExpandableAdapter.GroupViewHolderChild, RecyclerView.ViewHolder> implements ExpandableSwipeableItemAdapter {
    private static final String TAG = TreatmentExpandableAdapter.class.getSimpleName();
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Any Context, despite the field name. It supplies string and colour resources, feeds the
     * dp-to-pixel conversion, and starts the detail activity.
     */
    private Context mFragment;
    /**
     * The caller's list is held by reference, not copied. Changes made to it elsewhere appear only
     * after the adapter is notified.
     */
    private ArrayList<TreatmentGroup> mTreatmentGroupArrayList;
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    private Calendar mCalendar = Calendar.getInstance();

    public TreatmentExpandableAdapter(Context Fragment, RecyclerViewExpandableItemManager manager, ArrayList<TreatmentGroup> treatmentGroups) {
        mFragment = Fragment;
        mExpandableItemManager = manager;
        mTreatmentGroupArrayList = treatmentGroups;

        // With stable ids on, getGroupId and getChildId must return the same value for the same
        // item across data changes. Groups use their group id and children use their OP number.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return mTreatmentGroupArrayList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // The child count is the full size of the group's item list, including the placeholder,
        // because the placeholder is itself a ChargeItem in that list and is fetched at its
        // position when bound.
        return mTreatmentGroupArrayList.get(groupPosition).getChargeItemArrayList().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mTreatmentGroupArrayList.get(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the OP number, so two items in one group with the same OPNo would
        // share an id.
        return getChildByBothPosition(groupPosition, childPosition).getOPNo();
    }

    /**
     * There is no bounds check here. Both positions must be valid, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    private ChargeItem getChildByBothPosition(int groupPosition, int childPosition) {
        return mTreatmentGroupArrayList.get(groupPosition).getChargeItemArrayList().get(childPosition);
    }

    @Override
    public GroupViewHolderChild onCreateGroupViewHolder(ViewGroup parent, int viewType) { //布局文件R.layout.item_expandable_group
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable_group, null);
        return new GroupViewHolderChild(view);

    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // View type 17 is the placeholder's type, as returned by getChargeItemViewType. Every
         // other value gets the patient layout, so any new type falls into the patient branch
         // unless handled here and in onBindChildViewHolder.
         if (viewType == 17) {//空视图
            View view = inflater.inflate(R.layout.item_expandable_empty, null);
            return new ChildEmptyViewHolderChild(view);
        } else {//病人视图
            View view = inflater.inflate(R.layout.item_treatment_list, null);
            return new TreatmentExpandableAdapter.ChildPatientViewHolder(view);
        }

    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolderChild holder, int groupPosition, int viewType) {

        TreatmentGroup treatmentGroup = mTreatmentGroupArrayList.get(groupPosition);
        // The header text comes from the group's period, turned into a time string by TimeUtil.
        String time = calcTime(treatmentGroup.getGroupType(), treatmentGroup.getOpDatePeriod());
        holder.tv_group_name.setText(time);
        holder.tv_group_name.setTypeface(MedicalConstant.NotoSans_Regular);

        // Only NORMAL groups show their item count. Any other group type shows zero, even if its
        // list holds items.
        int count = 0;
        if (treatmentGroup.getGroupType() == TreatmentGroup.GroupType.NORMAL) {
            count = treatmentGroup.getChargeItemArrayList().size();
        }
        //病人数量
        String group_num = mFragment.getResources().getString(R.string.group_num, count);
        holder.tv_group_num.setText(group_num);

        //设置时间段颜色
        if (holder.getExpandState().isExpanded()) {
            if (isCurrentHour(mTreatmentGroupArrayList.get(groupPosition).getOpDatePeriod())) {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#E8F6FF"));
            } else {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#EAEBEC"));
            }
        } else {
            if (isCurrentHour(mTreatmentGroupArrayList.get(groupPosition).getOpDatePeriod())) {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#E8F6FF"));
            } else {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }


    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        final ChargeItem chargeItem = getChildByBothPosition(groupPosition, childPosition);
        // The item is fetched before the type check, so the placeholder row also needs a valid
        // ChargeItem at its position.
        if (viewType == 17) {//空视图
            ChildEmptyViewHolderChild childEmptyViewHolderChild = (ChildEmptyViewHolderChild) holder;
            childEmptyViewHolderChild.tv_tips.setText(R.string.no_treatment_tips);
            // Clears the click listener so tapping the placeholder does nothing.
            childEmptyViewHolderChild.itemView.setOnClickListener(null);
        } else {
            ChildPatientViewHolder childPatientViewHolder = (ChildPatientViewHolder) holder;
            int chargeType = chargeItem.getChargeType();
            // The pattern keeps at least four digits and always shows the trailing point. For
            // example, OPNo 42 is shown as "0042." and 12345 as "12345.".
            DecimalFormat df = new DecimalFormat("0000.");
            childPatientViewHolder.tvNumber.setText(df.format(chargeItem.getOPNo()));
            childPatientViewHolder.tvNumber.setTypeface(MedicalConstant.NotoSans_Regular);
            childPatientViewHolder.tvPatientName.setText(chargeItem.getPatientName());
            childPatientViewHolder.tvTreatment.setText(chargeItem.getChargeName() + "x");
            // The times count is fixed at 1 for every row.
            childPatientViewHolder.tvTimes.setText(mFragment.getResources().getString(R.string.times_placeholder, 1));
            childPatientViewHolder.tvSex.setText(StringUtils.getPatientGenderStr(chargeItem.getPatientGender()));
            childPatientViewHolder.tvAge.setText(StringUtils.getAge(chargeItem.getPatientDOB()));
            boolean isPendingExecute = chargeItem.getBillingStatus() == BillingStatusEnum.Todo.getValue();
            String billingStatusName;
            // Lab delivery items awaiting execution show the local pending text. Every other case
            // shows the status name carried on the item.
            if (chargeType == ChargeTypeEnum.LabDelivery.getType()){
                if (isPendingExecute){
                    billingStatusName = mFragment.getString(R.string.pending_execute);
                }else {
                    billingStatusName = chargeItem.getBillingStatusName();
                }
            }else {
                billingStatusName = chargeItem.getBillingStatusName();
            }
            childPatientViewHolder.tvStatus.setText(billingStatusName);
            childPatientViewHolder.tvStatus.setTextColor(isPendingExecute ? mFragment.getResources().getColor(R.color.color_ff6a15) : mFragment.getResources().getColor(R.color.colorMain));
            childPatientViewHolder.tvTime.setText(TimeUtil.fromToday(chargeItem.getBillingTime()));
            //标签
            if (chargeItem.getLabID() != 0) {
                // Falls back to the charge category name when the lab has no short name.
                if (TextUtils.isEmpty(((ChargeItem) chargeItem).LabSimpleName)) {
                    childPatientViewHolder.tvCategory.setText(chargeItem.ChargeCategoryName);

                } else {
                    childPatientViewHolder.tvCategory.setText(((ChargeItem) chargeItem).LabSimpleName);
                }
                // The stroke is 1.5dp and the corner radius 12dp, both converted to pixels for the
                // screen. LabelColor must be a string Color.parseColor accepts, otherwise it
                // throws IllegalArgumentException and the bind fails. An empty value uses #808080
                // for both stroke and text.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
                gradientDrawable.setStroke(ScreenUtils.dip2px(mFragment, 1.5f),
                        TextUtils.isEmpty(((ChargeItem) chargeItem).LabelColor) ? Color.parseColor("#808080") : Color.parseColor(((ChargeItem) chargeItem).LabelColor));
                gradientDrawable.setCornerRadius(ScreenUtils.dip2px(mFragment, 12));
                childPatientViewHolder.tvCategory.setTextColor(Color.parseColor(!TextUtils.isEmpty(((ChargeItem) chargeItem).LabelColor) ? ((ChargeItem) chargeItem).LabelColor : "#808080"));
                childPatientViewHolder.tvCategory.setBackground(gradientDrawable);
            } else {
                childPatientViewHolder.tvCategory.setText(chargeItem.ChargeCategoryName);
                childPatientViewHolder.tvCategory.setTextColor(Color.parseColor("#808080"));
                childPatientViewHolder.tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
            }

            // The listener captures this row's item, so each bind installs a fresh listener. A
            // recycled holder therefore never opens the previous row's item.
            childPatientViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether the item counts as a delivery item depends on both its charge type
                    // and its category.
                    RobinTreatmentType robinTreatmentType = RobinTreatmentType.getRobinTreatmentType(chargeItem.getChargeType(),chargeItem.getChargeCategory());
                    Intent intent = new Intent(mFragment, LocalItemActivity.class);
                    intent.putExtra("key_charge_item_auto_id", chargeItem.getAutoID());
                    intent.putExtra("key_patient_id", chargeItem.getPatientID());
                    intent.putExtra("key_billing_id", chargeItem.getBillingID());
                    intent.putExtra("key_lab_id", chargeItem.getLabID());
                    intent.putExtra("key_clinic_id", chargeItem.getClinicID());
                    // The delivery flag is added only for DeliveryItem. For other types the extra
                    // is absent rather than false, so the receiver must read it with a default.
                    if (robinTreatmentType == RobinTreatmentType.DeliveryItem) {
                        intent.putExtra("key_is_delivery_item", true);
                    }
                    mFragment.startActivity(intent);
                }
            });
        }
    }

    private String calcTime(TreatmentGroup.GroupType groupType, int period) {
        return TimeUtil.getTimeByPeriod(period);
    }

    /**
     * Converts the present time to a period with the same TimeUtil scheme and compares the two.
     * The result is true only when the group's period is the one now in progress.
     */
    private boolean isCurrentHour(int period) {
        int currentPeriod = TimeUtil.getPeriodByTimeString(new Date());
        return period == currentPeriod;
    }


    /**
     * 返回item view 类型
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // The view type is stored on the item itself. This is how placeholder and patient rows are
        // told apart when holders are created and bound.
        return getChildByBothPosition(groupPosition, childPosition).getChargeItemViewType();
    }

    @Override
    public int onGetGroupItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int x, int y) {
        // Group headers never react to swipes. Only child rows can be swiped, in either horizontal
        // direction.
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;

    }

    @Override
    public int onGetChildItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;

    }


    @Override
    public void onSetGroupItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int result) {

    }

    @Override
    public void onSetChildItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int result) {

    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolderChild holder, int groupPosition, int x, int y, boolean expand) {
        // Every tap on a header is allowed to expand or collapse it.
        return true;
    }

    //手指触摸后立即滑动调用的 (也就是第一次听有手势按下的时候起作用)
    @Override
    public void onSwipeGroupItemStarted(RecyclerView.ViewHolder holder, int groupPosition) {
        // Starting a swipe on a group or a child rebinds every visible row, which also recomputes
        // the header highlights.
        notifyDataSetChanged();

    }

    @Override
    public void onSwipeChildItemStarted(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        notifyDataSetChanged();
    }

    @Override
    public SwipeResultAction onSwipeChildItem(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(RecyclerView.ViewHolder holder, int groupPosition, int result) {
        return null;
    }



    /**
     * Holder for the placeholder row, which takes part in neither swiping nor expansion.
     */
    class ChildEmptyViewHolderChild extends RecyclerView.ViewHolder {
        private TextView tv_tips;

        //空布局的item
        public ChildEmptyViewHolderChild(View view) {
            super(view);
            tv_tips = view.findViewById(R.id.tv_tips);
        }

    }

    /**
     * Holder for a swipeable patient row. Its base class is the swipeable holder, so it keeps its
     * own ExpandableItemState to meet the expandable interface. The item manager reads and writes
     * that state through the three methods below.
     */
    class ChildPatientViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder{
        private final ExpandableItemState expandState = new ExpandableItemState();

        public ConstraintLayout cltContainer;

        private TextView tvNumber;
        private TextView tvCategory;
        private TextView tvPatientName;
        private TextView tvTreatment;
        private TextView tvSex;
        private TextView tvAge;
        private TextView tvTime;
        private TextView tvStatus;
        private TextView tvTimes;

        public ChildPatientViewHolder(View itemView) {
            super(itemView);
            cltContainer = itemView.findViewById(R.id.cltContainer);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvPatientName = itemView.findViewById(R.id.tvPatientName);
            tvTreatment = itemView.findViewById(R.id.tvTreatment);
            tvSex = itemView.findViewById(R.id.tvSex);
            tvAge = itemView.findViewById(R.id.tvAge);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTimes = itemView.findViewById(R.id.tvTimes);

        }
        @Override
        public View getSwipeableContainerView() {
            // This container is the view the swipe library moves when the row is dragged sideways.
            return cltContainer;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            expandState.setFlags(flags);
        }

        @Override
        public int getExpandStateFlags() {
            return expandState.getFlags();
        }

        @Override
        public ExpandableItemState getExpandState() {
            return expandState;
        }
    }

    /**
     * Holder for group headers. The expand state it inherits from its base class is what
     * onBindGroupViewHolder reads to pick the background.
     */
    class GroupViewHolderChild extends AbstractExpandableItemViewHolder {

        private View viewMargin;
        public RelativeLayout rltContainer;
        private TextView tv_group_name;
        private TextView tv_group_num;

        public GroupViewHolderChild(View itemView) {
            super(itemView);
            viewMargin = itemView.findViewById(R. id.viewMargin);
            rltContainer = itemView.findViewById(R.id.rltContainer);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            tv_group_num = itemView.findViewById(R.id.tv_group_num);
        }
    }

}
