/*
 * Feeds an expandable, swipeable RecyclerView of appointment groups from the list passed to the
 * constructor, reading that list by group and child index. Group rows show a period title and a
 * patient count, with a background chosen by expand state and by whether the group's period is the
 * current one. Child rows use one of two layouts picked by getChildItemViewType: a tip row for
 * view type 6, or a patient row. The patient row's colours, icon, action buttons and left-swipe
 * width come from the appointment's status bit flags and type. A left swipe sets the appointment's
 * swipe flag, and every later bind reopens or closes the row from that flag. Clicks on the row and
 * its action buttons go to the owning fragment, each button passing its Integer tag.
 */
package com.torvodex.yizhida.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.MedicalConstant;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.home.DoctorExpandableFragment;
import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.enumobject.AppointmentTypeEnum;
import com.torvodex.yizhida.util.SkxDrawableHelper;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.yongchun.library.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Children are typed as plain RecyclerView.ViewHolder because two holder classes are used, and
 * onBindChildViewHolder casts to the right one by view type.
 */
public class DoctorExpandableAdapter extends AbstractExpandableItemAdapter<DoctorExpandableAdapter.GroupViewHolderChild, RecyclerView.ViewHolder>
        implements ExpandableSwipeableItemAdapter {

    private static final String TAG = "DoctorExpandableAdapter";
    /**
     * Used by the swipe result actions to rebind a single child by group and child position rather
     * than by flat adapter position.
     */
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * The groups and their appointments, shared with the caller; the swipe result actions change
     * appointments in it through setSwipeLeft, and every position-based lookup here indexes into
     * it directly.
     */
    private ArrayList<AppointmentGroup> mAppointmentGroupArrayList;

    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Supplies resources, context and string lookups, and receives the row and menu click
     * callbacks.
     */
    private DoctorExpandableFragment mFragment;

    public DoctorExpandableAdapter(DoctorExpandableFragment fragment, RecyclerViewExpandableItemManager expMgr, ArrayList<AppointmentGroup> appointmentGroupArrayList) {
        mFragment = fragment;
        mExpandableItemManager = expMgr;
        mAppointmentGroupArrayList = appointmentGroupArrayList;
        // Stable ids come from getGroupId and from each appointment's OPNo, so these values need
        // to stay distinct for RecyclerView to match rows across updates.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return mAppointmentGroupArrayList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Tip rows are appointments in the same list too, so they count as children here.
        return mAppointmentGroupArrayList.get(groupPosition).getAppointmentInfoArrayList().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mAppointmentGroupArrayList.get(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is its OPNo.
        return getChildByBothPosition(groupPosition, childPosition).getOPNo();
    }

    private AppointmentInfo getChildByBothPosition(int groupPosition, int childPosition) {
        return mAppointmentGroupArrayList.get(groupPosition).getAppointmentInfoArrayList().get(childPosition);
    }

    @Override
    public GroupViewHolderChild onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout's own root layout_* attributes are not
        // resolved against the parent.
        View viewGroup = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable_group, null);
        return new GroupViewHolderChild(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The type comes from getAppointmentType; only 6 gets the tip layout and any other value
        // gets the patient layout, so onBindChildViewHolder must use the same test before casting.
        if (viewType == 6) {
            View viewChild = inflater.inflate(R.layout.item_expandable_empty, null);
            return new ChildEmptyViewHolderChild(viewChild);
        } else {
            View viewChild = inflater.inflate(R.layout.item_expandable_patient, null);
            return new ChildPatientViewHolder(viewChild);
        }
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolderChild holder, int groupPosition, int viewType) {
        // group item
        final AppointmentGroup group = mAppointmentGroupArrayList.get(groupPosition);

        // DIAGNOSING and EMERGENCY groups get a fixed title; other groups get a time text from
        // their period.
        String groupTime = calcTime(group.getGroupType(), group.getOpDatePeriod());
        holder.tv_group_name.setText(groupTime);
        holder.tv_group_name.setTypeface(MedicalConstant.NotoSans_Regular);
        // The count is formatted into the group_num resource string.
        String strNum = mFragment.getResources().getString(R.string.group_num, group.getPatientNum());
        holder.tv_group_num.setText(strNum);

        // Expanded groups show the arrow at 0 degrees and collapsed ones at -180. A group in the
        // current period gets the same light blue in both states; otherwise an expanded group is
        // grey and a collapsed one white.
        if (holder.getExpandState().isExpanded()) {
            holder.ivArrow.animate().rotation(0);
            if (isCurrentHour(group.getOpDatePeriod())) {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#E8F6FF"));
            } else {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#F2F3F5"));
            }
        } else {
            holder.ivArrow.animate().rotation(-180);
            if (isCurrentHour(group.getOpDatePeriod())) {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#E8F6FF"));
            } else {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Fetched before the view-type branch, so both row kinds are backed by an AppointmentInfo.
        final AppointmentInfo appointmentInfo = getChildByBothPosition(groupPosition, childPosition);

        if (viewType == 6) {
            final ChildEmptyViewHolderChild rightHolder = (ChildEmptyViewHolderChild) holder;

            // Matched against the whole status value, not single bits. Any status other than 16 or
            // 4 leaves tv_tips as the layout or a recycled holder left it, because 64 falls into
            // the empty default.
            switch (appointmentInfo.getOPStatus()) {
                case 16:
                    rightHolder.tv_tips.setText(R.string.current_time_nobody_finish);
                    break;
                case 4:
                    rightHolder.tv_tips.setText(R.string.current_time_nobody_waiting);
                    break;
                case 64:
                    rightHolder.tv_tips.setText(R.string.current_time_nobody_pass);
                default:
                    break;
            }
        } else {
            final ChildPatientViewHolder leftHolder = (ChildPatientViewHolder) holder;

            // Pads OPNo to four digits and adds a dot: 7 becomes "0007." and 123 becomes "0123.".
            DecimalFormat decimalFormat = new DecimalFormat("0000.");
            leftHolder.tvSquencesNmeber.setText(decimalFormat.format(appointmentInfo.getOPNo()));
            leftHolder.tvSquencesNmeber.setTypeface(MedicalConstant.NotoSans_Regular);
            leftHolder.tvPatientName.setText(appointmentInfo.getPatientName());
            leftHolder.tvRemark.setText(appointmentInfo.getRemark());

            // Bit tests below read this value: 8 picks the highlighted look, and 4 enables the
            // swipe actions.
            long status = appointmentInfo.getOPStatus();
            leftHolder.tv_long_time.setText(TimeUtil.fromToday(appointmentInfo.getCreateTime()));
            leftHolder.tvPatientSex.setText(appointmentInfo.getPatientGenderStr());
            // Both branches reset every colour because holders are recycled. For example, status
            // 12 has bit 8 set and gets box1_on with white text and a cleared age; status 4 gets a
            // white background, black text and an age from the birth date.
            if ((status & 8) == 8) {
                leftHolder.rltContainer.setBackgroundResource(R.drawable.box1_on);
                leftHolder.tvPatientAge.setText("");
                leftHolder.age_text2.setVisibility(View.VISIBLE);
                leftHolder.tvPatientAge.setTextColor(Color.WHITE);
                leftHolder.tvPatientName.setTextColor(Color.WHITE);
                leftHolder.tvSquencesNmeber.setTextColor(Color.WHITE);
                leftHolder.tvRemark.setTextColor(Color.WHITE);
                leftHolder.tv_long_time.setVisibility(View.VISIBLE);
                leftHolder.tv_long_time.setTextColor(Color.WHITE);
            } else {
                leftHolder.rltContainer.setBackgroundColor(mFragment.getResources().getColor(android.R.color.white));
                leftHolder.age_text2.setVisibility(View.GONE);
                leftHolder.tv_long_time.setTextColor(Color.parseColor("#374043"));
                leftHolder.tvPatientAge.setText(StringUtils.getAge(appointmentInfo.getPatientDOB()));
                leftHolder.tvPatientAge.setTextColor(Color.BLACK);
                leftHolder.tvPatientName.setTextColor(Color.BLACK);
                leftHolder.tvSquencesNmeber.setTextColor(Color.BLACK);
                leftHolder.tvRemark.setTextColor(Color.GRAY);
            }

            Log.d(TAG, "onBindChildViewHolder: 支付状态=== === === === "+appointmentInfo.getOPStatus());
            // The not-paid label shows only when bit 0x10 is set and bit 0x200 is clear: status
            // 0x10 shows it, while 0x210 hides it.
            if (((appointmentInfo.getOPStatus() & 0x10) != 0) && (appointmentInfo.getOPStatus() & 0x200) == 0) {
                leftHolder.tv_not_paid.setVisibility(View.VISIBLE);
            } else {
                leftHolder.tv_not_paid.setVisibility(View.GONE);
            }

            // 显示预约标志
            if (appointmentInfo.getOPType() == AppointmentTypeEnum.Online.getValue() ||
                    appointmentInfo.getOPType() == AppointmentTypeEnum.OnlineService.getValue() ||
                    appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoomPlus.getValue() ||
                    appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoomScreen.getValue() ||
                    appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoom.getValue()) {

                // Online appointments always show the booking icon; tvAction3 stays hidden but is
                // still given its label and tag 6.
                if (appointmentInfo.getOPType() == AppointmentTypeEnum.Online.getValue()) {
                    leftHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                    leftHolder.tvAction3.setVisibility(View.GONE);
                    leftHolder.tvAction3.setText("签到");
                    leftHolder.tvAction3.setTag(6);
                    Log.d(TAG, "onBindChildViewHolder: ---------------------------------------1");

                    // Bit 8 picks the light icon variant used on the highlighted background.
                    boolean selected = (appointmentInfo.getOPStatus() & 8) != 0;
                    leftHolder.iv_booking_icon.setImageResource(selected ? R.drawable.booking2 : R.drawable.booking);

                    // With bit 0x800 set, the elapsed time counts from the signed time instead of
                    // the creation time, the icon changes, and tvAction3 switches to tag 7.
                    if ((appointmentInfo.getOPStatus() & 0x800) != 0) {//已经签到
                        leftHolder.tv_long_time.setText(TimeUtil.fromToday(appointmentInfo.getSignedTime()));
                        leftHolder.iv_booking_icon.setImageResource(selected ? R.mipmap.register_white : R.mipmap.register);
                        leftHolder.tvAction3.setVisibility(View.GONE);
                        leftHolder.tvAction3.setText("取消签到");
                        leftHolder.tvAction3.setTag(7);
                    } else {
                        // Without bit 0x800, the creation-time text set earlier is cleared for
                        // online appointments.
                        leftHolder.tv_long_time.setText("");
                    }
                } else {
                    // Other waiting-room types hide the icon unless one of the checks below shows
                    // it again.
                    leftHolder.iv_booking_icon.setVisibility(View.GONE);
                    leftHolder.tvAction3.setVisibility(View.GONE);
                    leftHolder.tvAction3.setText("签到");
                    leftHolder.tvAction3.setTag(6);
                    boolean selected = (appointmentInfo.getOPStatus() & 8) != 0;
                    leftHolder.iv_booking_icon.setImageResource(selected ? R.drawable.booking2 : R.drawable.booking);

                    if ((appointmentInfo.getOPStatus() & 0x800) != 0) {//已经签到
                        leftHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                        leftHolder.tv_long_time.setText(TimeUtil.fromToday(appointmentInfo.getSignedTime()));
                        leftHolder.iv_booking_icon.setImageResource(selected ? R.mipmap.register_white : R.mipmap.register);
                        // The register icon just set is tinted grey, so it differs from the online
                        // case.
                        Drawable drawable = leftHolder.iv_booking_icon.getDrawable();
                        leftHolder.iv_booking_icon.setImageDrawable(SkxDrawableHelper.tintDrawable(drawable, Color.parseColor("#808080")));
                        leftHolder.tvAction3.setVisibility(View.GONE);
                        leftHolder.tvAction3.setText("取消签到");
                        leftHolder.tvAction3.setTag(7);
                    }

                    // The Plus type always ends with the plus icon, replacing any signed-in icon
                    // chosen above.
                    if (appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoomPlus.getValue()) {
                        leftHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                        leftHolder.iv_booking_icon.setImageResource(R.mipmap.plus);
                    }

                    if (selected) {
                        leftHolder.tvAction3.setVisibility(View.GONE);
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift for types with no marker.
                leftHolder.iv_booking_icon.setVisibility(View.INVISIBLE);
                leftHolder.tvAction3.setVisibility(View.GONE);
            }

            // Emergency overrides whatever icon the type branches chose, again using bit 8 to pick
            // the light variant.
            if (appointmentInfo.isEmergency()) {
                leftHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                if ((appointmentInfo.getOPStatus() & 8) != 0) {
                    leftHolder.iv_booking_icon.setImageResource(R.drawable.emergency2);
                } else {
                    leftHolder.iv_booking_icon.setImageResource(R.drawable.emergency);
                }
            }


            // Each visible action button adds 84dp of swipe travel.
            final int swipeWitdh = ScreenUtils.dip2px(mFragment.requireContext(), 84);
            // 等待就诊
            float swipeAmount = 0F;
            // Only rows with bit 4 get a width. Any other row keeps swipeAmount at 0, so its
            // maximum left swipe is 0 and it cannot slide open.
            if ((status & 4) != 0) {
                if ((status & 8) == 8) {
                    leftHolder.tvAction1.setVisibility(View.GONE);
                    leftHolder.tvAction2.setText(R.string.opt_finish);
                    leftHolder.tvAction2.setTag(4);
                } else {
                    // tvAction1 shows only when the clinic's navigation screen value is nonzero.
                    boolean visible = MedicalApplication.sInstance.getClinic().getNavigationScreen() != 0;
                    leftHolder.tvAction1.setVisibility(visible ? View.VISIBLE : View.GONE);
                    leftHolder.tvAction1.setTag(1);
                    leftHolder.tvAction2.setText(R.string.opt_pass);
                    leftHolder.tvAction2.setTag(3);
                }

                // The width sums the visible buttons: with tvAction1 and tvAction2 visible at a
                // density of 2, 84dp is 168 px and swipeAmount is 336. Every type branch above
                // sets tvAction3 to GONE, so it adds nothing on those paths.
                if (leftHolder.tvAction1.getVisibility() == View.VISIBLE) {
                    swipeAmount = swipeAmount + swipeWitdh;
                }

                if (leftHolder.tvAction2.getVisibility() == View.VISIBLE) {
                    swipeAmount = swipeAmount + swipeWitdh;
                }

                if (leftHolder.tvAction3.getVisibility() == View.VISIBLE) {
                    swipeAmount = swipeAmount + swipeWitdh;
                }
            }


            // Proportional mode is off, so the max and slide amounts below are in pixels; left is
            // negative.
            leftHolder.setProportionalSwipeAmountModeEnabled(false);
            leftHolder.setMaxLeftSwipeAmount(-swipeAmount);
            leftHolder.setMaxRightSwipeAmount(0.0F);
            // Reapplies the stored swipe flag on every bind, which is how an opened row stays open
            // after rebinding or recycling.
            leftHolder.setSwipeItemHorizontalSlideAmount(appointmentInfo.isSwipeLeft() ? -swipeAmount : 0F);

            // Listeners are replaced on every bind and capture this appointment, so a recycled
            // holder reports the row it currently shows.
            leftHolder.rltContainer.setOnClickListener(view -> {
                mFragment.jumpToAppointment(appointmentInfo);
            });

            leftHolder.tvAction1.setOnClickListener(view -> {
                // The tag is read at click time, so the value comes from the latest bind.
                mFragment.onMenuItemClick(appointmentInfo, (Integer) leftHolder.tvAction1.getTag());
            });

            leftHolder.tvAction2.setOnClickListener(view -> {
                mFragment.onMenuItemClick(appointmentInfo, (Integer) leftHolder.tvAction2.getTag());
            });

            leftHolder.tvAction3.setOnClickListener(view -> {
                Log.d(TAG, "onBindChildViewHolder: 点击签到按钮...");
                mFragment.onMenuItemClick(appointmentInfo, (Integer) leftHolder.tvAction3.getTag());
            });
        }

    }

    /**
     * The period is shifted down by one before TimeUtil formats it, while isCurrentHour shifts
     * TimeUtil's period up by one, so both treat group periods the same way. If TimeUtil reports
     * period 3 now, group period 4 is current and is titled with TimeUtil period 3.
     */
    private String calcTime(AppointmentGroup.GroupType type, int opDatePeriod) {
        if (type == AppointmentGroup.GroupType.DIAGNOSING) {
            return mFragment.getString(R.string.diagnosing);
        }

        if (type == AppointmentGroup.GroupType.EMERGENCY) {
            return mFragment.getString(R.string.emergency);
        }

        return TimeUtil.getTimeByPeriod(opDatePeriod - 1);
    }

    private boolean isCurrentHour(int period) {
        // Reads the clock on every call, so a rebind after the hour changes can move the
        // highlight.
        int currentPeriod = TimeUtil.getPeriodByTimeString(new Date()) + 1;
        return period == currentPeriod;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // The appointment's type value is the view type, and 6 selects the tip layout.
        return getChildByBothPosition(groupPosition, childPosition).getAppointmentType();
    }

    @Override
    public SwipeResultAction onSwipeChildItem(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int result) {
        // A cancelled swipe leaves the row as it is, a left swipe opens it, and any other result
        // closes it.
        switch (result) {
            case SwipeableItemConstants.RESULT_CANCELED:
                return null;
            case SwipeableItemConstants.RESULT_SWIPED_LEFT:
                // The actions keep the positions captured now and look the appointment up again
                // when they run.
                return new ChildSwipeLeftResultAction(this, groupPosition, childPosition);
            default:
                return new RecoverSwipeLeftResultAction(this, groupPosition, childPosition);
        }
    }

    @Override
    public void onSwipeGroupItemStarted(RecyclerView.ViewHolder holder, int groupPosition) {
        // Rebinds every row, so each row's slide amount is reset from its stored flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSwipeChildItemStarted(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // Rebinds every row when a child swipe starts, so each other row is reopened or closed
        // from its flag.
        notifyDataSetChanged();
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolderChild holder, int groupPosition, int x, int y, boolean expand) {
        // Any group may expand or collapse, wherever the touch lands.
        return true;
    }

    @Override
    public int onGetChildItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // Children react to both horizontal directions, but the right swipe amount is 0 and any
        // right result reaches the default branch of onSwipeChildItem, which closes the row.
        return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int x, int y) {
        // Group rows never swipe.
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
    }

    @Override
    public void onSetChildItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int type) {

    }

    @Override
    public void onSetGroupItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int type) {

    }

    @Override
    public SwipeResultAction onSwipeGroupItem(RecyclerView.ViewHolder holder, int groupPosition, int result) {
        return null;
    }

    /**
     * The result for a non-left, non-cancelled swipe: clears the appointment's open flag so the
     * next bind closes the row.
     */
    class RecoverSwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private DoctorExpandableAdapter mAdapter;
        private final int mGroupPosition;
        private final int mChildPosition;

        RecoverSwipeLeftResultAction(DoctorExpandableAdapter adapter, int groupPosition, int childPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            // The superclass call runs first, before the flag is changed and the child is rebound.
            super.onPerformAction();
            AppointmentInfo appointmentInfo = mAdapter.getChildByBothPosition(mGroupPosition, mChildPosition);

            // The rebind is requested only when the flag actually changes.
            if (appointmentInfo.isSwipeLeft()) {
                // need to send notification to adapter
                appointmentInfo.setSwipeLeft(false);
                // Goes through the expandable manager because the positions are group and child
                // positions, not flat adapter positions.
                mAdapter.mExpandableItemManager.notifyChildItemChanged(mGroupPosition, mChildPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            // After cleanup mAdapter is null, so onPerformAction must not run on this instance
            // afterwards.
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * The result for a left swipe: sets the appointment's open flag so later binds keep the row
     * slid to its full action width.
     */
    class ChildSwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private DoctorExpandableAdapter mAdapter;
        private final int mGroupPosition;
        private final int mChildPosition;

        ChildSwipeLeftResultAction(DoctorExpandableAdapter adapter, int groupPosition, int childPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            AppointmentInfo appointmentInfo = mAdapter.getChildByBothPosition(mGroupPosition, mChildPosition);

            // The rebind is requested only when the row was not already marked open.
            if (!appointmentInfo.isSwipeLeft()) {
                // need to send notification to adapter
                appointmentInfo.setSwipeLeft(true);
                mAdapter.mExpandableItemManager.notifyChildItemChanged(mGroupPosition, mChildPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            // After cleanup mAdapter is null, so this action cannot be performed again.
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * The swipeable patient row; it keeps its own expand state because the library asks children
     * for it through ExpandableItemViewHolder.
     */
    class ChildPatientViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder {

        private ImageView iv_booking_icon;
        private TextView tvSquencesNmeber;
        private TextView tvPatientName;
        private TextView tvPatientSex;
        private TextView tvPatientAge;
        private TextView tvRemark;

        public RelativeLayout rltContainer;

        private TextView tv_not_paid;

        /**
         * Holds the flags the expandable manager writes through setExpandStateFlags.
         */
        private final ExpandableItemState expandState = new ExpandableItemState();

        /**
         * Action buttons whose Integer tags are passed to the fragment's onMenuItemClick.
         */
        private TextView tvAction1, tvAction2, tvAction3;

        private TextView tv_long_time;

        /**
         * Shown instead of the age text on highlighted rows and hidden otherwise.
         */
        private TextView age_text2;

        public ChildPatientViewHolder(View itemView) {
            super(itemView);
            rltContainer = itemView.findViewById(R.id.rltContainer);
            tvSquencesNmeber = itemView.findViewById(R.id.sequence_number);
            tv_not_paid = itemView.findViewById(R.id.tv_not_paid);

            iv_booking_icon = itemView.findViewById(R.id.iv_booking_icon);
            tvPatientName = itemView.findViewById(R.id.name_text);
            tvPatientSex = itemView.findViewById(R.id.sex_text);
            tvPatientAge = itemView.findViewById(R.id.age_text);
            tvRemark = itemView.findViewById(R.id.remark_text);

            tvAction1 = itemView.findViewById(R.id.tvAction1);
            tvAction2 = itemView.findViewById(R.id.tvAction2);
            tvAction3 = itemView.findViewById(R.id.tvAction3);
            tv_long_time = itemView.findViewById(R.id.tv_long_time);

            age_text2 = itemView.findViewById(R.id.age_text2);
        }

        /**
         * Only this container moves during a swipe, using the amounts set in
         * onBindChildViewHolder.
         */
        @Override
        public View getSwipeableContainerView() {
            return rltContainer;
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
     * The tip row; it is not swipeable and its text is set from the exact status value.
     */
    class ChildEmptyViewHolderChild extends RecyclerView.ViewHolder {
        private TextView tv_tips;

        public ChildEmptyViewHolderChild(View itemView) {
            super(itemView);
            tv_tips = itemView.findViewById(R.id.tv_tips);
        }
    }

    /**
     * The group row; its expand state from AbstractExpandableItemViewHolder drives the arrow
     * rotation and background in onBindGroupViewHolder.
     */
    class GroupViewHolderChild extends AbstractExpandableItemViewHolder {

        /**
         * Public so the bind code can set its background colour directly.
         */
        public RelativeLayout rltContainer;
        private TextView tv_group_name;
        private TextView tv_group_num;
        private ImageView ivArrow;
        private View viewMargin;

        public GroupViewHolderChild(View itemView) {
            super(itemView);
            viewMargin = itemView.findViewById(R.id.viewMargin);
            rltContainer = itemView.findViewById(R.id.rltContainer);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            tv_group_num = itemView.findViewById(R.id.tv_group_num);
            ivArrow = itemView.findViewById(R.id.ivArrow);
        }
    }

}
