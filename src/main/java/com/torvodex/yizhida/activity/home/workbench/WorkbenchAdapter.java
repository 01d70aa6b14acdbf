/*
 * Feeds a sticky-header grid from a SparseArray of sections: each entry becomes a section whose
 * header shows a title chosen by its key and whose cells are that entry's MoreItemBean list. One
 * extra last section with no cells uses the footer layout as its header. Each cell shows a name,
 * an icon and a count badge, and a click opens a fragment host, an activity or a stored intent,
 * asking for runtime permissions first when the bean lists them. The owning fragment passes in the
 * same SparseArray, changes counts in it and then asks this adapter for a full refresh.
 */
package com.torvodex.yizhida.activity.home.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.home.ChatListFragment;
import com.torvodex.yizhida.activity.home.DoctorExpandableFragment;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.home.OneFragmentActivity;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.util.CommonUtils;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页工作列表的适配器，多条目，分组头
 */
public class WorkbenchAdapter extends StickyHeaderGridAdapter {
    //头布局
    private final int TYPE_HEADER = 0;
    /**
     * Used as the header type of the extra final section, which selects the footer layout instead
     * of a titled header.
     */
    private final int TYPE_FOOTER = 1;
    //防止点击过快
    private boolean isClick = false;
    //数据集合
    private SparseArray<ArrayList<MoreItemBean>> mSectionSparseArray;
    private Context mContext;

    public WorkbenchAdapter(Context context, SparseArray<ArrayList<MoreItemBean>> arrayList) {
        this.mSectionSparseArray = arrayList;
        this.mContext = context;
    }

    /**
     * 分组类型个数，额外加一个尾部分组
     */
    @Override
    public int getSectionCount() {
        // With no data there are no sections; otherwise one more than the group count, e.g. 3
        // groups give 4 sections, where section 3 is the footer with 0 cells.
        if (mSectionSparseArray == null) {
            return 0;
        }
        return mSectionSparseArray.size() + 1;
    }

    /**
     * 每个分组类型中Item总个数
     *
     * @param i 分组号
     */
    @Override
    public int getSectionItemCount(int i) {
        // Sections are addressed by position through valueAt, not by key, so they appear in the
        // SparseArray's ascending key order; the footer index equals size() and falls through to
        // 0.
        if (i < mSectionSparseArray.size()) {
            return mSectionSparseArray.valueAt(i).size();
        }
        return 0;
    }


    /**
     * 返回 getSectionHeaderViewType 中索引为section的HeaderType类型的视图对象
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        //header 类型
        if (headerType == TYPE_HEADER) {
            // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_workbench, parent, false);
            return new WorkbenchHeader(view);
        } else {
            // The footer layout is also wrapped in WorkbenchHeader, but binding never sets its
            // text since its type is TYPE_FOOTER.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_workbench, parent, false);
            return new WorkbenchHeader(view);
        }
    }

    /**
     * 返回 getSectionItemViewType 中索引为section的ItemType类型的视图对象
     */
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench, parent, false);
        return new WorkbenchItem(view);
    }

    @Override
    public boolean isSectionHeaderSticky(int i) {
        // No section header pins to the top while scrolling.
        return false;
    }

    /**
     * 决定每个section中header视图类型
     */
    @Override
    public int getSectionHeaderViewType(int section) {
        // For 3 groups, sections 0 to 2 get TYPE_HEADER and section 3 gets TYPE_FOOTER.
        return section < mSectionSparseArray.size() ? TYPE_HEADER : TYPE_FOOTER;
    }


    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int i) {
        int type = getSectionHeaderViewType(i);
        if (type == TYPE_HEADER) {
            WorkbenchHeader item = (WorkbenchHeader) viewHolder;
            // keyAt turns the section position back into its key, e.g. key SECTION_COMMON (17)
            // gives the common_module string.
            item.tvSection.setText(getSectionText(mSectionSparseArray.keyAt(i)));
        }
    }

    /**
     * 获取指定key的分组标题文字
     */
    private String getSectionText(int key) {
        // Keys are the WorkbenchFragment section constants; any other key gives an empty title.
        switch (key) {
            case WorkbenchFragment.SECTION_COMMON:
                return mContext.getString(R.string.common_module);
            case WorkbenchFragment.SECTION_MEDICINE_MALL:
                return mContext.getString(R.string.medicine_mall);
            case WorkbenchFragment.SECTION_PHARMACY:
                return mContext.getString(R.string.pharmacy);
            case WorkbenchFragment.SECTION_DRUG_STORAGE:
                return mContext.getString(R.string.drug_storage);
            case WorkbenchFragment.SECTION_DRUG_PURCHASE:
                return mContext.getString(R.string.operation_setting);
            case WorkbenchFragment.SECTION_DRUG_MANAGER:
                return "管理";
            default:
                return "";
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, final int section, int offset) {
        final WorkbenchItem item = (WorkbenchItem) viewHolder;
        ArrayList<MoreItemBean> moreItemBeen = mSectionSparseArray.valueAt(section);
        final MoreItemBean moreItemBean = moreItemBeen.get(offset);
        // A bean with a null or empty name is a blank filler cell: all views are hidden and the
        // click listener is removed, because a recycled holder may still carry a listener from a
        // real entry.
        if (TextUtils.isEmpty(moreItemBean.getName())) {
            item.tvModule.setVisibility(View.INVISIBLE);
            item.ivLogo.setVisibility(View.INVISIBLE);
            item.tvWorkCount.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(null);
        } else {
            String countStr = "";
            // Badge text: 150 becomes "99+", 12 stays "12", and 7 becomes " 7 " so a single digit
            // is padded on both sides.
            if (moreItemBean.count > 99) {
                countStr = "99+";
            } else {
                countStr += moreItemBean.count;
            }
            //如果是一个数字，就改两边加空格
            if (countStr.length() == 1) {
                countStr = " " + countStr + " ";
            }
            item.tvWorkCount.setText(countStr);
            // Visibility is set on every bind because holders are reused; a count of 0 or below
            // keeps the badge hidden even though its text is set.
            item.tvWorkCount.setVisibility(moreItemBean.count > 0 ? View.VISIBLE : View.INVISIBLE);
            item.tvModule.setVisibility(View.VISIBLE);
            item.ivLogo.setVisibility(View.VISIBLE);
            item.tvModule.setText(moreItemBean.getName());
            item.ivLogo.setImageResource(moreItemBean.getImgId());
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that CommonUtils.isFastClick reports as too quick are dropped before
                    // any navigation.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    // Targets are tried in order (fragment, then activity, then intent), and only
                    // the first non-null one is used.
                    if (moreItemBean.getFragment() != null) {
                        if (moreItemBean.getFragment() == DoctorExpandableFragment.class || moreItemBean.getFragment() == ChatListFragment.class) {
                            // The waiting-room and chat fragments raise this static MainActivity
                            // flag before launch; WorkbenchFragment.onResume clears it again.
                            MainActivity.sIsWaitingRoomOrChatFragment = true;
                        }
                        Intent intent = new Intent(mContext, OneFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole bean travels as the serializable "DATA" extra, so
                        // OneFragmentActivity gets the fragment class from it.
                        bundle.putSerializable("DATA", moreItemBean);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if (moreItemBean.getActivity() != null) {
                        Intent intent = new Intent(mContext, moreItemBean.getActivity());
                        mContext.startActivity(intent);
                    } else if (moreItemBean.getIntent() != null) {
                        if (moreItemBean.getPermissions() != null) {
                            // The permission request completes asynchronously: the stored intent
                            // starts only in onGranted, and a denial shows a toast telling the
                            // user to enable the permission in system settings.
                            AndPermission.with(mContext)
                                    .runtime()
                                    .permission(moreItemBean.getPermissions())
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            mContext.startActivity(moreItemBean.getIntent());
                                        }
                                    }).onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    Toast.makeText(mContext, "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
                                }
                            })
                                    .start();
                        } else {
                            // The report entry is recognised by its display name and gets today's
                            // query parameters added before launch.
                            if (moreItemBean.getName().equals("报表")){
                                if (!isClick){
                                    isClick = true;
                                    Intent intentReport = moreItemBean.getIntent();
                                    ArrayMap<String, Object> params = new ArrayMap<>();
                                    // The range covers the current day from 00:00:00 to 23:59:59
                                    // with DateType 0, and the map is sent as a JSON string in the
                                    // "pageInfo" extra.
                                    params.put("BeginDate", String.format("%s 00:00:00", DateUtils.getYearMonthDayWithDash(new Date())));
                                    params.put("EndDate", String.format("%s 23:59:59", DateUtils.getYearMonthDayWithDash(new Date())));
                                    params.put("DateType",0);
                                    intentReport.putExtra("pageInfo", GsonUtils.getGson().toJson(params));
                                    mContext.startActivity(intentReport);
                                    // The Handler is created on the thread running the click
                                    // listener, and the reset runs there 1000 ms later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isClick = false;
                                        }
                                    },1000);
                                }

                            }else {
                                mContext.startActivity(moreItemBean.getIntent());
                            }
                        }
                    }
                }
            });
        }
        // Assumes 5 columns. Column 0 gets a bottom-left radius only when offset + 5 equals the
        // list size, and column 4 gets a bottom-right radius only when it is the last item. With
        // 10 items, offsets 5 and 9 are rounded; with 7 items neither test holds, so corners round
        // only when the last row is full.
        int resId = R.drawable.shape_rectangle_white_no_radius;
        if (offset % 5 == 0 && (offset + 5) == moreItemBeen.size()) {
            resId = R.drawable.shape_rectangle_white_bottom_left_radius;
        } else if (offset % 5 == 4 && (offset + 1) == moreItemBeen.size()) {
            resId = R.drawable.shape_rectangle_white_bottom_right_radius;
        }
        item.itemView.setBackgroundResource(resId);
    }

    /**
     * Item布局初始化组件
     */
    class WorkbenchItem extends ItemViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;

        @BindView(R.id.tvModule)
        TextView tvModule;

        @BindView(R.id.tvWorkCount)
        TextView tvWorkCount;

        public WorkbenchItem(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching ViewBinding class; it must run
            // before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header布局初始化组件
     */
    class WorkbenchHeader extends HeaderViewHolder {
        TextView tvSection;

        public WorkbenchHeader(View header) {
            super(header);
            // A plain lookup here, so for the footer layout the field is only read when the header
            // type is TYPE_HEADER.
            tvSection = header.findViewById(R.id.tvSection);
        }
    }
}
