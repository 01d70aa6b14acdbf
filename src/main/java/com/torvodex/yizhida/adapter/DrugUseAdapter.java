/*
 * Shows prescription drug entries in a list, one row per DrugUse. The constructor merges copies of
 * the global western and Chinese usage lists and loads the frequency map from a resource array.
 * getView fills the group header, single dosage, usage, frequency and remark at once, then
 * requests the drug's details to fill in name, quantity and unit price when the reply arrives. A
 * group header and divider appear only where the group number changes from the previous row.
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
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.util.ResourceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;

public class DrugUseAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The caller's list is used directly, not copied, so changes to it show after the adapter is
	 * refreshed.
	 */
	private ArrayList<DrugUse> mDrugUseList;
	/* 所有用法用量，包括西药和中药 */
	private List<String> mAllDirectionMap;
	/* 频率 */
	private LinkedHashMap<String, String> mFrequencyMap;

	public DrugUseAdapter(Context context, ArrayList<DrugUse> drugUseList) {
		mContext = context;
		mDrugUseList = drugUseList;
		// 复制一份，避免修改全局的西药用法列表
		mAllDirectionMap = new ArrayList<String>(MedicalApplication.sWesternDrugDirectionMap);
		// Both global lists are read only here, so later changes to them are not seen by this
		// adapter.
		mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);
		// Frequency codes from DrugUse are used as keys, and an unknown code gives null from get.
		mFrequencyMap = ResourceUtils.getLinkedHashMapByResource(context,
				R.array.drug_frequency_map);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view;
		// Row views are reused through the tag, so every field must be set on every call.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_patient_appointment_prescription_drug, null);
			viewHolder.tv_group_name = (TextView) view
					.findViewById(R.id.tv_group_name);
			viewHolder.tv_drug_name = (TextView) view
					.findViewById(R.id.tv_drug_name);
			viewHolder.tv_quantity = (TextView) view
					.findViewById(R.id.tv_quantity);
			viewHolder.tv_unit_price = (TextView) view
					.findViewById(R.id.tv_unit_price);
			viewHolder.tv_single_dosage = (TextView) view
					.findViewById(R.id.tv_single_dosage);
			viewHolder.tv_direction = (TextView) view
					.findViewById(R.id.tv_direction);
			viewHolder.tv_frequency = (TextView) view
					.findViewById(R.id.tv_frequency);
			viewHolder.tvRemark = view.findViewById(R.id.tvRemark);

			viewHolder.view_divider = view.findViewById(R.id.view_divider);
			view.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		final DrugUse drugUse = mDrugUseList.get(position);
		/*处理数据*/
		// 根据药品ID获取到药品名称，包装，规格
		final ViewHolder viewHolder1 = viewHolder;
		// The row is tagged with its current entry. onSuccess compares by identity and drops a
		// reply that arrives after the row was rebound to another entry.
		viewHolder1.tv_drug_name.setTag(drugUse);
		// Each getView call sends a new request, including when scrolling back to a row; nothing
		// is cached here.
		new GetDrugInfoByID(mContext).getDrugInfoByID(drugUse.getDrugID(),
				new RequestCallBack() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (viewHolder1.tv_drug_name.getTag() != drugUse) return;

						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							Drug drug = responseData.getContent(Drug.class);
							if (drug == null) return;
							String dosage = String.valueOf(drug.getDosage());
							String dosageUnit = String.valueOf(drug
									.getDosageUnit());
							String unit = "";
							// A sale unit type of 1 uses the generic unit, and any other value
							// uses the small unit.
							if (drugUse.getSaleUnitType() == 1) {
								unit = drug.getUnitGeneric();
							} else {
								unit = drug.getUnitSmall();
							}

							if (drug != null) {
								viewHolder1.tv_drug_name.setText(drugUse.getDrugName());
								// For example, dosage 250, dosage unit "mg", sale quantity 2 and
								// unit "box" give "250mgx2box".
								viewHolder1.tv_quantity.setText(drug.getDosage()
										+ drug.getDosageUnit() + "x"
										+ drugUse.getSaleQuantity() + unit);
							}

							// The sale price is divided by 100 and shown with two decimals, e.g.
							// 1250 becomes "12.50/box".
							viewHolder1.tv_unit_price.setText(String.format("%.02f",drugUse.getSalePrice() / 100f) + "/" + unit);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String content, Throwable error) {

					}

					@Override
					public void onFinish() {

					}
				});
		/*处理数据end*/

		viewHolder.tv_group_name.setText("分组" + drugUse.getGroupNo());
		// Row 0 always shows its header, and later rows show it only when their group differs from
		// the row above. For groups 1, 1, 2, headers appear on rows 0 and 2.
		if (position == 0) {
			viewHolder.tv_group_name.setVisibility(View.VISIBLE);
			viewHolder.view_divider.setVisibility(View.VISIBLE);
		} else {
			int preIndex = position - 1;
			if (preIndex >= 0) {
				DrugUse preDrugUse = mDrugUseList.get(preIndex);

				if (preDrugUse.getGroupNo() != drugUse.getGroupNo()) {
					viewHolder.tv_group_name.setVisibility(View.VISIBLE);
					viewHolder.view_divider.setVisibility(View.VISIBLE);
				} else {
					viewHolder.tv_group_name.setVisibility(View.GONE);
					viewHolder.view_divider.setVisibility(View.GONE);
				}
			}
		}

		viewHolder.tv_single_dosage.setText(drugUse.getTake()
				+ drugUse.getTakeUnit());
		// Looked up in the merged list, so a code from either the western or the Chinese usage
		// list can resolve to a name.
		viewHolder.tv_direction.setText(ResourceUtils.getValueByKey(
				mAllDirectionMap, drugUse.getTakeType()));
		viewHolder.tv_frequency.setText(mFrequencyMap
				.get(drugUse.getFrequency()));
		viewHolder.tvRemark.setText(drugUse.getRemark());

		return view;
	}

	class ViewHolder {
		TextView tv_group_name;
		TextView tv_drug_name;
		TextView tv_quantity;
		TextView tv_unit_price;
		TextView tv_single_dosage;
		TextView tv_direction;
		TextView tv_frequency;
		TextView tvRemark;
		View view_divider;
	}
}
