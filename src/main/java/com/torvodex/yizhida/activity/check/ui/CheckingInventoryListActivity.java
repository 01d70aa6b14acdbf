/*
 * Shows a drug stocktaking list in two tabs, not yet checked and already checked, and reloads the
 * selected tab from the server whenever the screen starts, the tab changes or the list is pulled
 * to refresh. The inner adapter draws rows from the shared mCheckList field. The
 * mIsSelectAlreadyCheckTab flag is set before each load and decides both the empty-state prompt
 * and which quantity columns a row shows. Tapping a row fetches the drug's details and then its
 * inventory records, the second request starting inside the first one's success callback, and
 * opens CheckingInventoryActivity with both. The top-right button completes the checking list on
 * the server and returns to the unchecked tab.
 */
package com.torvodex.yizhida.activity.check.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CompleteDrugCheckingList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoListByCheck;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryList;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CheckInventoryRadioView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 盘点清单界面
 *
 */
public class CheckingInventoryListActivity extends BaseActivity implements
		CheckInventoryRadioView.CheckInventorySelectListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<SwipeMenuListView>, AdapterView.OnItemClickListener {

	private CheckInventoryRadioView rg_selection;
	private RelativeLayout rlt_empty_prompt;
	private ImageView iv_tips;
	private TextView tv_no_data_tips_1;
	private TextView tv_no_data_tips_2;
	private PullToRefreshSwipeMenuListView lv_checking;
	private Employee mEmployee;

	/**
	 * Written by onSelect before a load starts, then read by getDrugInfoListByCheck to choose the
	 * empty prompt and by getView each time a row is drawn.
	 */
	private boolean mIsSelectAlreadyCheckTab;// 是否选中了已盘点标签

	/**
	 * Replaced with a new object on each successful load, so the adapter must read this field on
	 * every call and never keep its own reference to the list.
	 */
	private ArrayList<CheckList> mCheckList = new ArrayList<CheckList>();
	private CheckInventoryListAdapter mAdapter = new CheckInventoryListAdapter();

	/**
	 * Stays 0 when the application has no logged-in employee.
	 */
	private int mDoctorId = 0;// 当前医生Id
	private List<Integer> mOpenItemIndex = new ArrayList<Integer>();// 已打开组列表索引
	private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checking_inventory_list);

		// The view fields must be found first, because initView and setListener dereference them
		// straight away.
		findView();
		initData();
		initView();
		setListener();
	}

	@Override
	public void findView() {
		rg_selection = findViewById(R.id.rg_selection);
		rlt_empty_prompt = findViewById(R.id.rlt_empty_prompt);
		iv_tips = findViewById(R.id.iv_tips);
		tv_no_data_tips_1 = findViewById(R.id.tv_no_data_tips_1);
		tv_no_data_tips_2 = findViewById(R.id.tv_no_data_tips_2);
		lv_checking = findViewById(R.id.pull_swipeListView);

		((TextView) findViewById(R.id.tv_title))
				.setText(R.string.check_list);
		((TextView) findViewById(R.id.tv_top_right))
				.setText(R.string.finish);
		((TextView) findViewById(R.id.tv_top_right))
				.setOnClickListener(this);
	}

	@Override
	public void initView() {
		// The pull list shows this view whenever the adapter count is 0; its image and texts are
		// set per tab in getDrugInfoListByCheck.
		lv_checking.setEmptyView(rlt_empty_prompt);
		lv_checking.setAdapter(mAdapter);
	}

	@Override
	public void initMemberData() {
	}

	@Override
	public void onSelect(int currentSelect) {
		// Tab index 0 loads Prepare items and 1 loads Done items; any other index changes neither
		// the flag nor the list.
		switch (currentSelect) {
		case 0:// 未盘点
			// The flag is set before the request so that getDrugInfoListByCheck configures the
			// matching empty prompt.
			mIsSelectAlreadyCheckTab = false;
			getDrugInfoListByCheck(CheckStatusEnum.Prepare);
			break;
		case 1:// 已盘点
			mIsSelectAlreadyCheckTab = true;
			getDrugInfoListByCheck(CheckStatusEnum.Done);
			break;
		default:
			break;
		}
	}

	@Override
	public void setListener() {
		rg_selection.setCheckInventorySelectListener(this);
		lv_checking.setOnRefreshListener(this);
		lv_checking.getRefreshableView().setOnItemClickListener(this);
	}

	private void initData() {
		// When getLoginEmployee returns null, mDoctorId keeps its default of 0.
		mEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
		if (null != mEmployee) {
			mDoctorId = mEmployee.getEmployeeID();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs each time the activity becomes visible, so the current tab is fetched again after
		// coming back from the detail screen.
		refreshAppiontmentList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_top_right: {
				// On success the data for tab 0 is loaded through onSelect(0) and the radio view
				// is moved to tab 0 with checkView(0); a failure leaves the screen unchanged.
				CompleteDrugCheckingList completeDrugCheckingList = new CompleteDrugCheckingList(
						getApplicationContext());
				completeDrugCheckingList
						.completeDrugCheckingList(new RequestCallBack() {

							@Override
							public void onSuccess(ResponseData response) {
								onSelect(0);
								rg_selection.checkView(0);
							}

							@Override
							public void onStart() {
							}

							@Override
							public void onFinish() {
							}

							@Override
							public void onFailure(int statusCode,
												   Header[] headers, String content, Throwable error) {
							}
						});

				break;
			}
			default:
				break;
		}
	}

	public void refreshAppiontmentList() {
		// Reloads whichever tab is currently selected, as a pull-to-refresh does.
		onSelect(rg_selection.getCurrentSelect());
	}

	@Override
	public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		onSelect(rg_selection.getCurrentSelect());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		// Item positions here run one ahead of mCheckList indexes because the pull-to-refresh list
		// puts a header row first, so tapping position 3 opens element 2.
		final CheckList checkList = mCheckList.get(position - 1);
		// 获取药品详情
		GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(
				getApplicationContext());
		// The progress indicator appears when this first request starts and is hidden in the
		// finish and failure callbacks of both requests.
		getDrugInfoByID.getDrugInfoByID(checkList.getDrugID(),
				new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onSuccess(ResponseData response) {
						final Drug drug = response.getContent(Drug.class);
						// 获取当前药品的所有库存情况
						GetDrugInventoryList getDrugInventoryList = new GetDrugInventoryList(
								getApplicationContext());
						// The inventory request starts only after the drug has been parsed, so the
						// drug and its inventory records can travel in the same intent.
						getDrugInventoryList.getDrugInventoryList(
								checkList.getDrugID(), 0, 8,
								new RequestCallBack() {

									@Override
									public void onStart() {
									}

									@Override
									public void onSuccess(ResponseData response) {
										// For any code other than Normal nothing happens and no
										// screen opens.
										if (response.getCode() == ResponseCode.Normal
												.getValue()) {
											ArrayList<OperateInventory> operateList = new ArrayList<OperateInventory>();
                                            // With empty content the list stays empty, and the
                                            // detail screen still opens with zero inventory
                                            // records.
                                            if (!StringUtils.isEmpty(response.getContent())){
                                                operateList = response
														.getContent(new TypeToken<ArrayList<OperateInventory>>() {
														});
                                            }
											Intent intent = new Intent(
													CheckingInventoryListActivity.this,
													CheckingInventoryActivity.class);
											intent.putExtra(
													"checking_operate_inventory_list",
													operateList);
											intent.putExtra("checking_list_drug",
													drug);

											startActivity(intent);
										}
									}

									@Override
									public void onFinish() {
										hideProgress();
									}

									@Override
									public void onFailure(int statusCode,
												   Header[] headers, String content,
												   Throwable error) {
										hideProgress();
									}
								});
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String content, Throwable error) {
						hideProgress();
					}
				});
	}

	/**
	 * 页面数据填充适配器。
	 */
	private class CheckInventoryListAdapter extends BaseAdapter implements
			PinnedSectionListView.PinnedSectionListAdapter {

		@Override
		public int getCount() {
			// Counts whatever list mCheckList points to at the time of the call, so a replaced
			// list is seen after notifyDataSetChanged.
			return mCheckList.size();
		}

		@Override
		public Object getItem(int position) {
			return mCheckList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position, since there is no stable key per item.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows keep their ViewHolder in the view tag, so the lookups run only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.item_checking_inventory_list, null);
				holder.tv_drug_name = convertView
						.findViewById(R.id.tv_drug_name);
				holder.tv_specification = convertView
						.findViewById(R.id.tv_specification);
				holder.tv_amount = convertView
						.findViewById(R.id.tv_amount);
				holder.tv_check_quantity = convertView.findViewById(R.id.tv_check_quantity);
				holder.tv_inventory_quantity = convertView.findViewById(R.id.tv_inventory_quantity);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			CheckList checkList = mCheckList.get(position);
			holder.tv_drug_name.setText(checkList.getDrugName());
			holder.tv_specification.setText(checkList.getSpecification());

			// 动态更改库存单位为字体变小
			if (checkList.getCheckQuantity() != checkList.getInventoryQuantity()) {
				// One colour marks a counted quantity that differs from the book inventory,
				// another marks one that matches.
				holder.tv_check_quantity.setTextColor(getResources().getColor(R.color.color_f23428));
			} else {
				holder.tv_check_quantity.setTextColor(getResources().getColor(R.color.color_2480f1));
			}
			// Only the final character is greyed and shrunk to 0.8 size; for quantity 12 and a
			// one-character unit the text is three characters long and the span covers index 2 to
			// 3. A unit of several characters gets only its last character styled.
			String checkQuantity = checkList.getCheckQuantity() + checkList.getInventoryUnit();
			SpannableStringBuilder builder = new SpannableStringBuilder(checkQuantity);
			ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.color_818081));
			builder.setSpan(color, checkQuantity.length() - 1, checkQuantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
			builder.setSpan(span, checkQuantity.length() - 1, checkQuantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tv_check_quantity.setText(builder);

			// Every branch sets all three visibilities because a recycled row may still carry the
			// other tab's state. INVISIBLE keeps the hidden view's space in the layout, so the
			// columns do not shift between tabs.
			if (mIsSelectAlreadyCheckTab) {
				// On the checked tab, tv_amount is filled but hidden, while the counted and book
				// quantities are shown.
				holder.tv_amount.setText(checkList.getCheckQuantityString());
				holder.tv_inventory_quantity.setText(checkList.getInventoryQuantityString());
				holder.tv_amount.setVisibility(View.INVISIBLE);
				holder.tv_check_quantity.setVisibility(View.VISIBLE);
				holder.tv_inventory_quantity.setVisibility(View.VISIBLE);
			} else {
				// On the unchecked tab, only the book quantity is visible, shown in tv_amount.
				holder.tv_amount.setText(checkList.getInventoryQuantityString());
				holder.tv_inventory_quantity.setText(checkList.getInventoryQuantityString());
				holder.tv_amount.setVisibility(View.VISIBLE);
				holder.tv_check_quantity.setVisibility(View.INVISIBLE);
				holder.tv_inventory_quantity.setVisibility(View.INVISIBLE);
			}

			return convertView;
		}

		@Override
		public boolean isItemViewTypePinned(int viewType) {
			// Returns false for every view type, so no row is ever pinned as a section header.
			return false;
		}

		class ViewHolder {
			TextView tv_drug_name;
			TextView tv_specification;
			TextView tv_amount;
			TextView tv_check_quantity;
			TextView tv_inventory_quantity;
		}

	}

	/**
	 * 根据盘点状态获取药品盘点列表
	 *
	 */
	private void getDrugInfoListByCheck(CheckStatusEnum checkStatus) {

		// The empty prompt is set before the request, so it is already correct if the new list
		// comes back empty.
		if (!mIsSelectAlreadyCheckTab){
			iv_tips.setImageResource(R.drawable.finish);
			tv_no_data_tips_1.setText(R.string.all_check);
			tv_no_data_tips_2.setVisibility(View.VISIBLE);
		}else{
			iv_tips.setImageResource(R.drawable.record);
			tv_no_data_tips_1.setText(R.string.not_has_check_record);
			tv_no_data_tips_2.setVisibility(View.INVISIBLE);
		}

		GetDrugInfoListByCheck GetDrugInfoListByCheck = new GetDrugInfoListByCheck(
				getApplicationContext());
		GetDrugInfoListByCheck.getDrugInfoListByCheck(checkStatus,
				new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onSuccess(ResponseData response) {
						// If the code is not Normal, the previous list and its rows stay on
						// screen.
						if (response.getCode() == ResponseCode.Normal
								.getValue()) {
							// The old list is cleared first, so empty content leaves an empty list
							// and the empty view appears.
							mCheckList.clear();
                            if (!StringUtils.isEmpty(response.getContent())){
							mCheckList = response
									.getContent(new TypeToken<ArrayList<CheckList>>() {
									});
                            }
							// The adapter reads the field again after this call, so it picks up
							// the newly assigned list.
							mAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFinish() {
						hideProgress();
						// Both the finish and failure callbacks end the pull-to-refresh animation,
						// so the list is not left stuck in its refreshing state.
						lv_checking.onRefreshComplete();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String content, Throwable error) {
						hideProgress();
						lv_checking.onRefreshComplete();
					}
				});
	}

}
