/*
 * Binds a list of DrugUse prescription rows to list-item views, reusing inflated rows through a
 * ViewHolder kept in each view's tag. Each getView call sets the group header, dose, direction,
 * frequency, remark, checkbox and edit view at once. It also starts an asynchronous drug lookup
 * whose callback fills name, quantity and unit price, but only while the holder still shows the
 * same DrugUse. When the adapter is selectable, checked state lives in a set of TDUIDs rather than
 * in the views, and each change is passed to the optional MyBiConsumer.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.CustomBubbleAttachPopup;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.listener.MyBiConsumer;
import com.torvodex.yizhida.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

public class WesternDrugUseAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<DrugUse> mDrugUseList;
    /**
     * Western direction entries followed by the Chinese ones, so a take type from either list can
     * be turned into display text.
     */
    private List<String> mAllDirectionMap;
    private boolean mIsSelectable;
    /**
     * Frequency code to display text, read once from the drug_frequency_map array resource; a code
     * missing from the map gives null, which String.format prints as "null".
     */
    private LinkedHashMap<String, String> mFrequencyMap;
    /**
     * TDUIDs of checked rows; this set, not the CheckBox, holds selection, because a recycled
     * CheckBox would otherwise keep whichever state its last row had.
     */
    private final Set<Integer> mCheckedTduids = new HashSet<>();
    /**
     * Read only during getView, so rows already on screen keep their old edit visibility until
     * they are bound again.
     */
    public boolean isEdit = false;

    /**
     * Optional listener told (TDUID, checked) after each checkbox change; when null nobody is
     * told.
     */
    private MyBiConsumer<Integer, Boolean> myBiConsumer;

    public WesternDrugUseAdapter(Context context, boolean isSelectable, ArrayList<DrugUse> dataList) {
        this.mContext = context;
        // Kept by reference, so changes the caller makes to this list appear once the list view is
        // refreshed.
        this.mDrugUseList = dataList;
        // copy so the shared western direction list is not extended on every construction
        this.mAllDirectionMap = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
        this.mIsSelectable = isSelectable;
        // Appends to the copy, leaving both shared direction lists unchanged.
        mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);
        mFrequencyMap = ResourceUtils.getLinkedHashMapByResource(context, R.array.drug_frequency_map);
    }

    @Override
    public int getCount() {
        return mDrugUseList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDrugUseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than rows when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final View view;
        // Only a new row is inflated and has its child views looked up; a recycled convertView
        // already carries its ViewHolder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_patient_appointment_prescription_drug,parent,false);
            holder.tv_group_name = view.findViewById(R.id.tv_group_name);
            holder.tv_drug_name = view.findViewById(R.id.tv_drug_name);
            holder.tv_quantity = view.findViewById(R.id.tv_quantity);
            holder.tv_unit_price = view.findViewById(R.id.tv_unit_price);
            holder.tv_single_dosage = view.findViewById(R.id.tv_single_dosage);
            holder.tv_direction = view.findViewById(R.id.tv_direction);
            holder.tv_frequency = view.findViewById(R.id.tv_frequency);
            holder.tvRemark = view.findViewById(R.id.tvRemark);
            holder.cbSelected = view.findViewById(R.id.cbSelected);
            holder.vEdit = view.findViewById(R.id.vEdit);
            holder.view_divider = view.findViewById(R.id.view_divider);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        final DrugUse drugUse = mDrugUseList.get(position);
        // Records which row this holder now shows; the lookup callback compares against it so a
        // late reply for an earlier row cannot overwrite a recycled view.
        holder.boundDrugUse = drugUse;
        // Blanks the three asynchronous fields so a recycled view does not show the previous row's
        // drug until the lookup ends.
        holder.tv_drug_name.setText("");
        holder.tv_quantity.setText("");
        holder.tv_unit_price.setText("");

        // Each bind starts a fresh lookup by drug ID. Drug name, quantity and unit price are
        // filled when it ends, from the drug it returns or else from the row's own drug data;
        // every other field below is set synchronously.
        new GetDrugInfoByID(mContext).getDrugInfoByID(drugUse.getDrugID(), new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (holder.boundDrugUse != drugUse) {
                    return;
                }
                // Another code, or no answer at all (onFailure), finds no drug either.
                Drug drug = responseData.getCode() == ResponseCode.Normal.getValue() ? responseData.getContent(Drug.class) : null;
                if (drug == null) {
                    drug = drugUse.toDrug();
                }
                String dosage = String.valueOf(drug.getDosage());
                String dosageUnit = String.valueOf(drug.getDosageUnit());
                String salesUnit = "";
                // Sale unit type 1 picks the generic unit and any other value the small unit; the
                // chosen unit ends both the quantity text and the price text.
                if (drugUse.getSaleUnitType() == 1) {
                    //大单位
                    salesUnit = drug.getUnitGeneric();
                } else {
                    //小单位
                    salesUnit = drug.getUnitSmall();
                }


                if (drug != null) {
                    holder.tv_drug_name.setText(drugUse.getDrugName());
                    // Builds dosage, dosage unit, "x", sale quantity and sale unit, e.g. 250, mg,
                    // 2 and 盒 give "250mgx2盒".
                    holder.tv_quantity.setText(drug.getDosage() + drug.getDosageUnit() + "x" + drugUse.getSaleQuantity() + salesUnit);
                    String drug_quantityStr = holder.tv_quantity.getText().toString();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_quantity.getText().toString());
                    // The first "x" marks where emphasis starts: color and bold cover everything
                    // after it, the sale quantity and its unit.
                    int startI = drug_quantityStr.indexOf("x");
                    //设置文字前景颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    spannableStringBuilder.setSpan(colorSpan, startI + 1, drug_quantityStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableStringBuilder.setSpan(boldSpan, startI + 1, drug_quantityStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_quantity.setText(spannableStringBuilder);
                }
                // Sale price is kept in hundredths and shown with two decimals: 1250 with unit 盒
                // becomes "12.50/盒".
                holder.tv_unit_price.setText(String.format("%.02f", drugUse.getSalePrice()  / 100f) + "/" + salesUnit);


            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Sends the failure through onSuccess with an empty ResponseData, so the same
                // stale-row check and display code run.
                onSuccess(new ResponseData());
            }
        });


        // Label reads 分组 followed by the group number, e.g. "分组2".
        holder.tv_group_name.setText("分组" + drugUse.getGroupNo());
        holder.tv_group_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Header and divider show only on the first row of each run of equal group numbers: groups
        // 1, 1, 2 show them at positions 0 and 2. Every branch sets both visibilities because a
        // recycled view keeps the last ones it had.
        if (position == 0) {
            holder.tv_group_name.setVisibility(View.VISIBLE);
            holder.view_divider.setVisibility(View.VISIBLE);
        } else {
            int lastPosition = position - 1;
            if (lastPosition >= 0) {
                if (mDrugUseList.get(lastPosition).getGroupNo() != drugUse.getGroupNo()) {
                    holder.tv_group_name.setVisibility(View.VISIBLE);
                    holder.view_divider.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_group_name.setVisibility(View.GONE);
                    holder.view_divider.setVisibility(View.GONE);
                }
            }
        }

        holder.tv_single_dosage.setText(drugUse.getTake() + drugUse.getTakeUnit());
        holder.tv_direction.setText(ResourceUtils.getValueByKey(mAllDirectionMap,drugUse.getTakeType()));
        // Mapped frequency, "x", the day count and 天, e.g. a mapped "tid" and 7 days give
        // "tidx7天".
        holder.tv_frequency.setText(String.format("%sx%d天",mFrequencyMap.get(drugUse.getFrequency()),drugUse.getDays()));
        holder.tvRemark.setText(drugUse.getRemark());
        holder.cbSelected.setVisibility(mIsSelectable ? View.VISIBLE : View.GONE);
        if (mIsSelectable) {
            // Detaches the old listener before setChecked, so restoring a recycled row's state
            // does not fire the previous row's listener and change the set.
            holder.cbSelected.setOnCheckedChangeListener(null);
            holder.cbSelected.setChecked(mCheckedTduids.contains(drugUse.getTDUID()));
            holder.cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uses the captured DrugUse, not the position, so the set records the row this
                    // view was bound to.
                    int tduid = drugUse.getTDUID();
                    if (isChecked) {
                        mCheckedTduids.add(tduid);
                    } else {
                        mCheckedTduids.remove(tduid);
                    }
                    if (null != myBiConsumer) {
                        myBiConsumer.accept(tduid, isChecked);
                    }
                }
            });
        }
        final ViewHolder viewHolder = holder;
        // Tapping the name shows a bubble popup anchored to it with name, specification and
        // manufacturer on three lines; the popup is destroyed on dismiss.
        holder.tv_drug_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item_string_1 = String.format("%s\n%s\n%s", drugUse.getDrugName(), drugUse.getSpecification(), drugUse.Manufacturer);
                XPopup.Builder builder = new XPopup.Builder(mContext).isDestroyOnDismiss(true).atView(viewHolder.tv_drug_name).hasShadowBg(false);
                CustomBubbleAttachPopup customPopup = (CustomBubbleAttachPopup) new CustomBubbleAttachPopup(mContext, item_string_1)
                        .setArrowWidth(XPopupUtils.dp2px(mContext, 5f))
                        .setArrowHeight(XPopupUtils.dp2px(mContext, 6f))
                        .setArrowRadius(XPopupUtils.dp2px(mContext, 3f));
                builder.asCustom(customPopup).show();
            }
        });

        // The edit view shows only when editing and the list is not selectable; every branch sets
        // it because views are recycled.
        if (!isEdit) {
            holder.vEdit.setVisibility(View.GONE);
        } else {
            if (!mIsSelectable) {
                holder.vEdit.setVisibility(View.VISIBLE);
            } else {
                holder.vEdit.setVisibility(View.GONE);
            }

        }
        return view;
    }

    /**
     * Child views cached per row view, plus the DrugUse last bound to it, which the lookup
     * callback checks to drop stale replies.
     */
    class ViewHolder {
        TextView tv_group_name, tv_drug_name, tv_quantity, tv_unit_price, tv_single_dosage, tv_direction, tv_frequency;
        TextView tvRemark;
        CheckBox cbSelected;
        View vEdit,view_divider;
        DrugUse boundDrugUse;
    }

    public MyBiConsumer<Integer, Boolean> getMyBiConsumer() {
        return myBiConsumer;
    }

    public void setMyBiConsumer(MyBiConsumer<Integer, Boolean> myBiConsumer) {
        this.myBiConsumer = myBiConsumer;
    }
}
