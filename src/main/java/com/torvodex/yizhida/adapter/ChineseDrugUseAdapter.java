/*
 * Renders a list of Chinese-medicine prescription items as rows grouped by group number. A group
 * header and divider appear on the first row of each run of equal group numbers. The last row of
 * each run also shows that group's usage line, taken from the first matching entry in the shared
 * MedicalApplication.sChineseGroupDrugUseList. Every row shows the drug name, sale quantity with
 * unit, and an optional remark in parentheses. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 中药用法
 *
 */
public class ChineseDrugUseAdapter extends BaseAdapter {


    private Context mContext;

    private ArrayList<DrugUse> mChineseDrugUseList;

    private List<String> mAllDirectionMap;

    private LinkedHashMap<String, String> mFrequencyMap;

    public ChineseDrugUseAdapter(Context context, ArrayList<DrugUse> chineseDrugUseList) {
        this.mContext = context;
        // The caller's list is kept by reference, not copied, so later changes to it show up in
        // getCount and getView.
        this.mChineseDrugUseList = chineseDrugUseList;
        mAllDirectionMap = new ArrayList<String>(MedicalApplication.sWesternDrugDirectionMap);
        mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);
        mFrequencyMap = ResourceUtils.getLinkedHashMapByResource(context, R.array.drug_frequency_map);
    }

    @Override
    public int getCount() {
        return mChineseDrugUseList.size();
    }

    @Override
    public Object getItem(int position) {
        return mChineseDrugUseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_patient_appointment_chinese_drug, null);
            holder.tv_group_name = view.findViewById(R.id.tv_group_name);
            holder.tv_left_1 = view.findViewById(R.id.tv_left_1);
            holder.tv_left_2 = view.findViewById(R.id.tv_left_2);
            holder.tv_left_3 = view.findViewById(R.id.tv_left_3);
            holder.tv_chinese_direction = view.findViewById(R.id.tv_chinese_direction);
            holder.view_divider = view.findViewById(R.id.view_divider);
            // Storing the holder in the tag lets a recycled convertView reuse its looked-up views
            // instead of calling findViewById again.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        DrugUse drugUse = mChineseDrugUseList.get(position);
        holder.tv_group_name.setText("分组" + drugUse.getGroupNo());
        // Runs of equal group numbers share one header. For groups [1,1,2], the header and divider
        // show at positions 0 and 2 and are hidden at 1.
        if (position == 0) {
            holder.tv_group_name.setVisibility(View.VISIBLE);
            holder.view_divider.setVisibility(View.VISIBLE);
        } else {
            if (position - 1 >= 0) {
                DrugUse preDrugUse = mChineseDrugUseList.get(position - 1);
                if (preDrugUse.getGroupNo() != drugUse.getGroupNo()) {
                    holder.tv_group_name.setVisibility(View.VISIBLE);
                    holder.view_divider.setVisibility(View.VISIBLE);
                } else {

                    // Recycled rows may still have a visible header, so it is hidden explicitly
                    // here.
                    holder.tv_group_name.setVisibility(View.GONE);
                    holder.view_divider.setVisibility(View.GONE);

                }

            }
        }

        DrugUse drugUseGroup = null;
        DrugUse nextDrugUse = null;
        // A next item is read only when one exists. At the last position nextDrugUse stays null,
        // and the short-circuit || on the following condition never dereferences it there.
        if (position + 1 <= mChineseDrugUseList.size() - 1) {
            nextDrugUse = mChineseDrugUseList.get(position + 1);
        }

        // 分组的最后一项显示该组的用法
        if (position == mChineseDrugUseList.size() - 1 || drugUse.getGroupNo() != nextDrugUse.getGroupNo()) {

            // The first entry in the shared group list with a matching group number supplies the
            // usage. If none matches, the direction view is hidden.
            for (DrugUse candidate : MedicalApplication.sChineseGroupDrugUseList) {

                if (drugUse.getGroupNo() == candidate.getGroupNo()) {

                    drugUseGroup = candidate;
                    break;

                }
            }

            if (drugUseGroup != null) {
                String chineseTakeTypeName = drugUseGroup.getTakeTypeName();

                // The int cast drops any fraction, so the text always shows a whole number of
                // doses per day.
                int take = (int) drugUseGroup.getTake();
                String takeStr = "每日" + take + "剂";

                String daysStr = "服用天数:" + drugUseGroup.getDays() + "日";
                holder.tv_chinese_direction.setVisibility(View.VISIBLE);
                // The three parts are joined with full-width semicolons, for example a take-type
                // name, then 每日2剂, then 服用天数:7日.
                holder.tv_chinese_direction.setText(String.format("%s；%s；%s", chineseTakeTypeName, takeStr, daysStr));

            } else {
                holder.tv_chinese_direction.setVisibility(View.GONE);
            }

        } else {

            // Rows that are not the last of their group must hide the usage line, since a recycled
            // view may have shown one.
            holder.tv_chinese_direction.setVisibility(View.GONE);
        }


        holder.tv_left_1.setText(drugUse.getDrugName());


        if (!StringUtils.isEmpty(drugUse.getRemark())) {

            holder.tv_left_3.setText("(" + drugUse.getRemark() + ")");

        } else {
            // Clearing the remark keeps a recycled row from showing the previous item's text.
            holder.tv_left_3.setText("");
        }

        // String concatenation puts quantity and unit together with no separator, so 10 and g
        // become 10g.
        holder.tv_left_2.setText(drugUse.getSaleQuantity() + drugUse.getSaleUnit());


        return view;

    }


    /**
     * Caches the row's views once per inflated layout so getView only sets text and visibility.
     */
    class ViewHolder {

        TextView tv_group_name;
        TextView tv_left_1;
        TextView tv_left_2;
        TextView tv_left_3;

        TextView tv_chinese_direction;

        View view_divider;

    }


}
