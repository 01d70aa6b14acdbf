/*
 * Binds appointment data to a RecyclerView that shows collapsible groups of patient rows, built on
 * the advrecyclerview expandable and swipe library. Groups come from the AppointmentGroup list,
 * and each group's children are its AppointmentInfo entries, which appear either as a placeholder
 * message or as a patient row. The appointment status is read as a set of bit flags. Those flags
 * decide the row's colours, its icons, the not-paid marker and which of three action buttons are
 * shown behind the row. The count of visible buttons sets how far the row can be swiped left. The
 * swipe result actions store the open or closed state in AppointmentInfo.isSwipeLeft so that
 * rebinding can restore it, and clicks go back to the owning activity.
 */
package com.torvodex.yizhida.activity.waiting;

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
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.MedicalConstant;
import com.torvodex.yizhida.R;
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
 * 候诊室分组列表
 */
public class WaitingRoomExpandableAdapter extends AbstractExpandableItemAdapter<WaitingRoomExpandableAdapter.GroupViewHolderChild, RecyclerView.ViewHolder> implements ExpandableSwipeableItemAdapter {
    private static final String TAG = "WaitingRoomExpandableAdapter";
    /**
     * Owning screen. It supplies resources and strings, and it receives row taps through
     * jumpToAppointment and button taps through onMenuItemClick.
     */
    private WaitingRoomExpandableActivity mActivity;
    /**
     * Used by the swipe result actions to refresh one child by group and child position, because
     * the library maps those positions to flat adapter positions.
     */
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Held by reference, not copied. Counts, ids, binding and the swipe actions all read this same
     * list, so any change to it must be followed by a notify call on the adapter or manager.
     */
    private ArrayList<AppointmentGroup> mAppointmentGroupArrayList;//预约数据分组
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * Stable ids are enabled, so getGroupId and getChildId must keep returning the same value for
     * the same item across data updates.
     */
    public WaitingRoomExpandableAdapter(WaitingRoomExpandableActivity activity, RecyclerViewExpandableItemManager expandableItemManager, ArrayList<AppointmentGroup> appointmentGroupArrayList) {
        this.mActivity = activity;
        mExpandableItemManager = expandableItemManager;
        this.mAppointmentGroupArrayList = appointmentGroupArrayList;
        setHasStableIds(true);
    }

    //组下标,子条目下标，获取子条目的数据
    private AppointmentInfo getChildByBothPosition(int groupPosition, int childPosition) {
        // No bounds or null checks are made here, so a stale position throws
        // IndexOutOfBoundsException. Ids, view types, binding and both swipe actions all go
        // through this lookup.
        return mAppointmentGroupArrayList.get(groupPosition).getAppointmentInfoArrayList().get(childPosition);
    }

    @Override
    public int getGroupCount() {//数据组的总个数
        return mAppointmentGroupArrayList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {//每组数据中 item 的总个数
        return mAppointmentGroupArrayList.get(groupPosition).getAppointmentInfoArrayList().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id comes straight from the model and serves as the group's stable id.
        return mAppointmentGroupArrayList.get(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child's stable id is its OPNo. Two children in one group with the same OPNo would
        // share an id.
        return this.getChildByBothPosition(groupPosition, childPosition).getOPNo();
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // The appointment type doubles as the view type. The value 6 selects the placeholder
        // layout both in onCreateChildViewHolder and in onBindChildViewHolder, so the two checks
        // must stay in step with this value.
        return getChildByBothPosition(groupPosition, childPosition).getAppointmentType();
    }

    @Override
    public GroupViewHolderChild onCreateGroupViewHolder(ViewGroup parent, int viewType) {//创建组布局
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_expandable_group, null);
        return new GroupViewHolderChild(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {//创建item布局
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only type 6 gets the placeholder. Every other type, including any new one, is inflated
        // as a patient row and cast to ChildPatientViewHolder when bound.
        if (viewType == 6) {//空条目
            View view = inflater.inflate(R.layout.item_expandable_empty, null);
            return new ChildEmptyViewHolderChild(view);
        } else {
            View view = inflater.inflate(R.layout.item_expandable_patient, null);
            return new ChildPatientViewHolder(view);
        }
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolderChild holder, int groupPosition, int viewType) {//绑定组布局
        AppointmentGroup appointmentGroup = mAppointmentGroupArrayList.get(groupPosition);

        //设置分组的时间点
        String time_text = calcTime(appointmentGroup.getGroupType(), appointmentGroup.getOpDatePeriod());
        holder.tv_group_name.setText(time_text);
        holder.tv_group_name.setTypeface(MedicalConstant.NotoSans_Regular);

        //设置分组人数
        String group_num = mActivity.getResources().getString(R.string.group_num, appointmentGroup.getPatientNum());
        holder.tv_group_num.setText(group_num);

        //设置组容器背景颜色
        final ExpandableItemState expandState = holder.getExpandState();
        if (expandState.isExpanded()) {
            if (isCurrentHour(appointmentGroup.getOpDatePeriod())) {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#E8F6FF"));
            } else {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#EAEBEC"));
            }
        } else {
            if (isCurrentHour(appointmentGroup.getOpDatePeriod())) {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#E8F6FF"));
            } else {
                holder.rltContainer.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {//绑定子条目布局
        AppointmentInfo appointmentInfo = getChildByBothPosition(groupPosition, childPosition);

        if (viewType == 6) {
            ChildEmptyViewHolderChild viewHolder = (ChildEmptyViewHolderChild) holder;

            // The status is matched as a whole value here, not as bit flags, so only exactly 4, 16
            // or 64 set a message. Any other value leaves whatever text the recycled holder had
            // before.
            switch (appointmentInfo.getOPStatus()) {
                case 4://诊断中：无候诊患者
                    viewHolder.tv_tips.setText(R.string.current_time_nobody_waiting);
                    break;
                case 16://已完成：无完成就诊患者
                    viewHolder.tv_tips.setText(R.string.current_time_nobody_finish);
                    break;
                case 64://过号：无过号患者
                    viewHolder.tv_tips.setText(R.string.current_time_nobody_pass);
                    break;
                default:
            }
        } else {
            ChildPatientViewHolder viewHolder = (ChildPatientViewHolder) holder;
            // The pattern pads to at least four digits and always adds the decimal separator. For
            // example OPNo 12 shows as "0012." and 12345 shows as "12345.".
            final DecimalFormat decimalFormat = new DecimalFormat("0000.");//序列号格式化
            //设置就诊序号
            viewHolder.tvSquencesNmeber.setText(decimalFormat.format(appointmentInfo.getOPNo()));
            viewHolder.tvSquencesNmeber.setTypeface(MedicalConstant.NotoSans_Regular);

            //设置就诊信息
            viewHolder.tvPatientName.setText(appointmentInfo.getPatientName());
            viewHolder.tvRemark.setText(appointmentInfo.getRemark());
            // Kept as a long so the bit tests on the action buttons below can use it without
            // calling the getter again.
            long opStatus = appointmentInfo.getOPStatus();


            //设置就诊时间
            viewHolder.tv_long_time.setText(TimeUtil.fromToday(appointmentInfo.getCreateTime()));
            //就诊中项目
            if ((8L & opStatus) == 8L){
                viewHolder.rltContainer.setBackgroundResource(R.drawable.box1_on);
                viewHolder.tvPatientAge.setText("");
                viewHolder.tvPatientSex.setText("");
                viewHolder.age_text2.setVisibility(View.VISIBLE);
                viewHolder.tvPatientAge.setTextColor(Color.WHITE);
                viewHolder.tvPatientName.setTextColor(Color.WHITE);
                viewHolder.tvSquencesNmeber.setTextColor(Color.WHITE);
                viewHolder.tvRemark.setTextColor(Color.WHITE);
                viewHolder.tv_long_time.setVisibility(View.VISIBLE);
                viewHolder.tv_long_time.setTextColor(Color.WHITE);
            } else {
                viewHolder.tv_long_time.setTextColor(Color.parseColor("#374043"));
                viewHolder.rltContainer.setBackgroundColor(mActivity.getResources().getColor(android.R.color.white));
                viewHolder.tvPatientAge.setText(StringUtils.getAge(appointmentInfo.getPatientDOB()));
                viewHolder.age_text2.setVisibility(View.GONE);
                viewHolder.tvPatientSex.setText(appointmentInfo.getPatientGenderStr());
                viewHolder.tvPatientAge.setTextColor(Color.BLACK);
                viewHolder.tvPatientName.setTextColor(Color.BLACK);
                viewHolder.tvSquencesNmeber.setTextColor(Color.BLACK);
                viewHolder.tvRemark.setTextColor(Color.GRAY);
            }

            //判断预约项显示布局
            if (appointmentInfo.getOPType() == AppointmentTypeEnum.Online.getValue() || appointmentInfo.getOPType() == AppointmentTypeEnum.OnlineService.getValue() || appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoomPlus.getValue() || appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoomScreen.getValue() || appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoom.getValue()) {
                // Online appointments: when bit 8 is set, the sign-in button is hidden. Otherwise,
                // if bit 0x800 is set, the sign-in time is shown and the button becomes a cancel
                // action tagged 7; if not, the time is cleared and the plain booking icon is used.
                if (appointmentInfo.getOPType() == AppointmentTypeEnum.Online.getValue()) {
                    viewHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                    viewHolder.tvAction3.setVisibility(View.VISIBLE);
                    viewHolder.tvAction3.setText("签到");
                    viewHolder.tvAction3.setTag(6);
                    boolean isSigned = (appointmentInfo.getOPStatus() & 8) != 0;
                    Log.d(TAG, "onBindChildViewHolder: ---------------------------------------1");
                    viewHolder.iv_booking_icon.setImageResource(isSigned ? R.mipmap.register_white : R.mipmap.register);
                    if (isSigned) {//已签到，隐藏签到
                        viewHolder.tvAction3.setVisibility(View.GONE);
                    } else {//取消签到
                        if ((appointmentInfo.getOPStatus() & 0x800) != 0) {//预约已签到
                            viewHolder.tv_long_time.setText(appointmentInfo.getSignedTime()!=null?TimeUtil.fromToday(appointmentInfo.getSignedTime()):"");//签到时间
                            viewHolder.tvAction3.setVisibility(View.VISIBLE);
                            viewHolder.tvAction3.setText("取消签到");
                            viewHolder.tvAction3.setTag(7);
                        }else {
                            viewHolder.tv_long_time.setText("");//签到时间
                            viewHolder.iv_booking_icon.setImageResource(isSigned ? R.drawable.booking2 : R.drawable.booking);
                        }
                    }
               } else {
                    // The other waiting-room types start with no icon and a sign-in button tagged
                    // 6. The icon appears, tinted grey, only when bit 0x800 is set.
                    viewHolder.iv_booking_icon.setVisibility(View.GONE);
                    viewHolder.tvAction3.setVisibility(View.VISIBLE);
                    viewHolder.tvAction3.setText("签到");
                    viewHolder.tvAction3.setTag(6);
                    boolean isSigned = (appointmentInfo.getOPStatus() & 8) != 0;
                    viewHolder.iv_booking_icon.setImageResource(isSigned ? R.drawable.booking2 : R.drawable.booking);

                    // Bit 8 together with 0x800 shows a grey register icon and no button. Bit
                    // 0x800 alone shows the sign-in time and a cancel button tagged 7.
                    if (isSigned) {//已签到，隐藏签到
                        viewHolder.tvAction3.setVisibility(View.GONE);
                        if ((appointmentInfo.getOPStatus() & 0x800) != 0) {//预约已签到
                            viewHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                            //设置已签到icon图标
                            viewHolder.iv_booking_icon.setImageResource(R.mipmap.register_white);
                            Drawable drawable = viewHolder.iv_booking_icon.getDrawable();
                            viewHolder.iv_booking_icon.setImageDrawable(SkxDrawableHelper.tintDrawable(drawable, Color.parseColor("#808080")));
                        }
                    } else {//取消签到
                        if ((appointmentInfo.getOPStatus() & 0x800) != 0) {//预约已签到
                            viewHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                            viewHolder.tv_long_time.setText(TimeUtil.fromToday(appointmentInfo.getSignedTime()));//签到时间
                            viewHolder.iv_booking_icon.setImageResource(isSigned ? R.mipmap.register_white : R.mipmap.register);
                            viewHolder.tvAction3.setVisibility(View.VISIBLE);
                            viewHolder.tvAction3.setText("取消签到");
                            viewHolder.tvAction3.setTag(7);
                            Drawable drawable = viewHolder.iv_booking_icon.getDrawable();
                            viewHolder.iv_booking_icon.setImageDrawable(SkxDrawableHelper.tintDrawable(drawable, Color.parseColor("#808080")));
                        }
                    }
                    // The plus-type appointment always shows the plus icon, which replaces any
                    // sign-in icon chosen just above.
                    if (appointmentInfo.getOPType() == AppointmentTypeEnum.WaitingRoomPlus.getValue()){
                        //添加加号
                        viewHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                        viewHolder.iv_booking_icon.setImageResource(R.mipmap.plus);
                    }
                }
            } else {
                // INVISIBLE rather than GONE, so the icon keeps its space and the row's layout
                // stays aligned with the other rows.
                viewHolder.iv_booking_icon.setVisibility(View.INVISIBLE);
                viewHolder.tvAction3.setVisibility(View.GONE);
            }

            //急诊显示醒目图标
            if (appointmentInfo.isEmergency()) {
                viewHolder.iv_booking_icon.setVisibility(View.VISIBLE);
                if ((appointmentInfo.getOPStatus() & 8) != 0) {
                    viewHolder.iv_booking_icon.setImageResource(R.drawable.emergency2);
                } else {
                    viewHolder.iv_booking_icon.setImageResource(R.drawable.emergency);
                }
            }
            //是否展示未计费图标
            Log.d(TAG, "onBindChildViewHolder: --------------------------------------------------");
            // The marker shows when bit 0x10 is set without 0x200, or when bit 1 is set without 4
            // and 0x200. For example 0x11 shows it, 0x211 hides it, and 0x05 hides it because bit
            // 4 wins.
            if ((appointmentInfo.getOPStatus() & 0x10) != 0 && (appointmentInfo.getOPStatus() & 0x200) == 0) {
                viewHolder.tv_not_paid.setVisibility(View.VISIBLE);
            } else {
                if ((appointmentInfo.getOPStatus() & 4) != 0){
                    viewHolder.tv_not_paid.setVisibility(View.GONE);
                }else if ((appointmentInfo.getOPStatus() & 1) != 0 && (appointmentInfo.getOPStatus() & 0x200) == 0){
                    viewHolder.tv_not_paid.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.tv_not_paid.setVisibility(View.GONE);
                }
            }

            //设置子条目事件,动态更改
            viewHolder.rltContainer.setOnClickListener(view -> mActivity.jumpToAppointment(appointmentInfo));//跳转就诊界面
            //设置按钮显示和隐藏
            final int MENU_ITEM_WIDTH = ScreenUtils.dip2px(mActivity, 84);
            // Bit 4 shows the second button. With bit 8 also set, it is the finish action tagged 4
            // and the first button is hidden. Otherwise it is the pass action tagged 3, and the
            // first button, tagged 1, is shown only when a navigation screen is configured.
            if ((opStatus & 4) != 0) {//诊断中：就诊、过号、已完成按钮
                viewHolder.tvAction2.setVisibility(View.VISIBLE);
                if ((8L & opStatus) == 8L) {//已完成
                    viewHolder.tvAction1.setVisibility(View.GONE);
                    viewHolder.tvAction2.setText(R.string.opt_finish);
                    viewHolder.tvAction2.setTag(4);
                } else {
                    // The clinic's navigationScreen setting is read from the application singleton
                    // on each bind, so a change to it takes effect the next time the row is bound.
                    boolean isNavigationOn = MedicalApplication.sInstance.getClinic().getNavigationScreen() != 0;
                    viewHolder.tvAction1.setVisibility(isNavigationOn ? View.VISIBLE : View.GONE);
                    viewHolder.tvAction1.setTag(1);

                    viewHolder.tvAction2.setText(R.string.opt_pass);
                    viewHolder.tvAction2.setTag(3);
                }
            } else {
                viewHolder.tvAction1.setVisibility(View.GONE);
                viewHolder.tvAction2.setVisibility(View.GONE);
            }
            // This check runs after the bit-4 block and overrides it. Bit 0x40 leaves only the
            // rebuild action tagged 5, plus the cancel-sign-in action tagged 7 for Online
            // appointments that have bit 0x800.
            if ((opStatus & 0x40) == 0x40) {//过号：重建
                viewHolder.tvAction1.setVisibility(View.GONE);
                viewHolder.tvAction2.setText(R.string.opt_rebuild);
                viewHolder.tvAction2.setTag(5);
                viewHolder.tvAction2.setVisibility(View.VISIBLE);
                viewHolder.tvAction3.setVisibility(View.GONE);
                if ((appointmentInfo.getOPStatus() & 0x800) != 0 && appointmentInfo.getOPType() == AppointmentTypeEnum.Online.getValue()){
                    viewHolder.tvAction3.setVisibility(View.VISIBLE);
                    viewHolder.tvAction3.setText("取消签到");
                    viewHolder.tvAction3.setTag(7);
                }
            }
            // This check comes last and hides all three buttons, which also makes the swipe
            // distance below zero.
            if ((opStatus & 0x10) == 0x10) {//隐藏所有按钮
                viewHolder.tvAction1.setVisibility(View.GONE);
                viewHolder.tvAction2.setVisibility(View.GONE);
                viewHolder.tvAction3.setVisibility(View.GONE);
            }
            //设置按钮数量,动态修改
            float slideReservedWidth = 0;
            if (viewHolder.tvAction1.getVisibility() == View.VISIBLE) slideReservedWidth += MENU_ITEM_WIDTH;
            if (viewHolder.tvAction2.getVisibility() == View.VISIBLE) slideReservedWidth += MENU_ITEM_WIDTH;
            if (viewHolder.tvAction3.getVisibility() == View.VISIBLE) slideReservedWidth += MENU_ITEM_WIDTH;

            //保留空间属性
            viewHolder.setProportionalSwipeAmountModeEnabled(false);
            viewHolder.setMaxLeftSwipeAmount(-slideReservedWidth);
            viewHolder.setMaxRightSwipeAmount(0);

            // The open or closed position is restored from the model flag, so a recycled holder
            // slides to the state of the item it now shows, not the state of the item it showed
            // before.
            viewHolder.setSwipeItemHorizontalSlideAmount(appointmentInfo.isSwipeLeft() ? -slideReservedWidth : 0);

            //设置按钮的事件
            viewHolder.tvAction1.setOnClickListener(view -> mActivity.onMenuItemClick(appointmentInfo, (Integer) viewHolder.tvAction1.getTag()));
            viewHolder.tvAction2.setOnClickListener(view -> mActivity.onMenuItemClick(appointmentInfo, (Integer) viewHolder.tvAction2.getTag()));
            viewHolder.tvAction3.setOnClickListener(view -> {
                Log.d(TAG, "onBindChildViewHolder: xxxxxxxxxxxxxxxxxxx");
                mActivity.onMenuItemClick(appointmentInfo, (Integer) viewHolder.tvAction3.getTag());
            });
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolderChild holder, int groupPosition, int x, int y, boolean expand) {//点击控制
        // Returning true lets every tap anywhere on a group header expand or collapse it.
        return true;
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(RecyclerView.ViewHolder holder, int groupPosition, int result) {
        // Groups never produce a swipe result; onGetGroupItemSwipeReactionType also returns 0 for
        // them.
        return null;
    }

    @Override
    public SwipeResultAction onSwipeChildItem(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int result) {//手势完成后主动滑动到左侧
        // A result of 1 takes no action. A result of 2 leaves the row open by setting isSwipeLeft.
        // Any other result closes the row by clearing that flag.
        switch (result) {
            case 1:
                return null;
            case 2:
                return new ChildSwipeLeftResultAction(this, groupPosition, childPosition);
            default:
                return new RecoverSwipeLeftResultAction(this, groupPosition, childPosition);
        }
    }

    @Override
    public void onSetGroupItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int type) {

    }

    @Override
    public void onSetChildItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int type) {

    }

    @Override
    public int onGetGroupItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int x, int y) {//滑动监听
        return 0;
    }

    @Override
    public int onGetChildItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // The same reaction flags are returned for every child, whatever its type or touch point.
        // Placeholder rows also go through this path.
        return 8194;
    }

    @Override
    public void onSwipeGroupItemStarted(RecyclerView.ViewHolder viewHolder, int groupPosition) {
        // Rebinding every row re-applies each row's slide amount from its own isSwipeLeft flag
        // when a swipe begins.
        notifyDataSetChanged();
    }

    @Override
    public void onSwipeChildItemStarted(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {
        // Same as the group case: a full rebind so that rows other than the one being dragged snap
        // back to their stored open or closed positions.
        notifyDataSetChanged();
    }

    /**
     * 向左滑
     */
    class ChildSwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        /**
         * The adapter is kept only so the manager can be reached in onPerformAction; it is
         * released in onCleanUp.
         */
        private WaitingRoomExpandableAdapter mAdapter;
        private final int mGroupPosition;
        private final int mChildPosition;

        ChildSwipeLeftResultAction(WaitingRoomExpandableAdapter adapter, int groupPosition, int childPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // The positions were captured when the swipe finished, so the item is looked up again
            // here from the shared list.
            AppointmentInfo appointmentInfo = getChildByBothPosition(mGroupPosition, mChildPosition);

            // The flag is written and the row refreshed only when the state actually changes,
            // which avoids a redundant rebind of a row that is already open.
            if (!appointmentInfo.isSwipeLeft()) {
                appointmentInfo.setSwipeLeft(true);
                mAdapter.mExpandableItemManager.notifyChildItemChanged(mGroupPosition, mChildPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            // Dropping the adapter reference after the action finishes keeps it from being
            // retained through this action object.
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * 恢复原状
     */
    class RecoverSwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private WaitingRoomExpandableAdapter mAdapter;
        private final int mGroupPosition;
        private final int mChildPosition;

        RecoverSwipeLeftResultAction(WaitingRoomExpandableAdapter adapter, int groupPosition, int childPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // Looks up the item by the positions captured when the swipe finished, as the open
            // action does.
            AppointmentInfo appointmentInfo = getChildByBothPosition(mGroupPosition, mChildPosition);

            // Clears the flag and refreshes the row only when it was open, so the next bind slides
            // it back to 0.
            if (appointmentInfo.isSwipeLeft()) {
                appointmentInfo.setSwipeLeft(false);
                mAdapter.mExpandableItemManager.notifyChildItemChanged(mGroupPosition, mChildPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }


    /**
     * The group header holder takes its expand state from the library base class, and
     * onBindGroupViewHolder reads that state to choose the background.
     */
    class GroupViewHolderChild extends AbstractExpandableItemViewHolder {

        private View viewMargin;
        public RelativeLayout rltContainer;
        private TextView tv_group_name;
        private TextView tv_group_num;


        public GroupViewHolderChild(View itemView) {
            super(itemView);

            viewMargin = itemView.findViewById(R.id.viewMargin);
            rltContainer = itemView.findViewById(R.id.rltContainer);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            tv_group_num = itemView.findViewById(R.id.tv_group_num);

        }
    }


    /**
     * Holder for type-6 placeholder rows. Only the tips text changes when it is bound.
     */
    class ChildEmptyViewHolderChild extends RecyclerView.ViewHolder {

        private TextView tv_tips;

        public ChildEmptyViewHolderChild(View itemView) {
            super(itemView);

            tv_tips = itemView.findViewById(R.id.tv_tips);
        }
    }

    /**
     * Combines the swipeable base with its own ExpandableItemState, which the expandable manager
     * writes and reads through the three methods below.
     */
    class ChildPatientViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder {

        private final ExpandableItemState expandState = new ExpandableItemState();

        public RelativeLayout rltContainer;
        private TextView tvSquencesNmeber;//就诊序号
        private TextView tv_not_paid;//未计费
        private ImageView iv_booking_icon;
        private TextView tvPatientName;//病人名字
        private TextView tvPatientSex;//病人性别
        private TextView tvPatientAge;//病人年龄
        private TextView tvRemark;//病人备注名称
        private TextView tvAction1;
        private TextView tvAction2;
        private TextView tvAction3;
        private TextView tv_long_time;//排队时长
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

        /**
         * The swipe moves this container, and the same view also carries the row's background and
         * its click listener.
         */
        @Override
        public View getSwipeableContainerView() {
            return rltContainer;
        }
    }

    /**
     * Named groups get a fixed label. Other groups pass opDatePeriod minus one to
     * TimeUtil.getTimeByPeriod; for example, a stored period of 10 is looked up as period 9.
     */
    private String calcTime(AppointmentGroup.GroupType groupType, int opDatePeriod) {
        if (groupType == AppointmentGroup.GroupType.DIAGNOSING) {
            return mActivity.getString(R.string.diagnosing);
        } else if (groupType == AppointmentGroup.GroupType.EMERGENCY) {
            return mActivity.getString(R.string.emergency);
        }
        return TimeUtil.getTimeByPeriod(opDatePeriod - 1);
    }


    private boolean isCurrentHour(int opDatePeriod) {
        // The current period is shifted by one to match the stored numbering used in calcTime. If
        // TimeUtil returns 9 for the current time, only groups with opDatePeriod 10 count as
        // current.
        int currentPeriod = TimeUtil.getPeriodByTimeString(new Date()) + 1;
        return opDatePeriod == currentPeriod;
    }

}
