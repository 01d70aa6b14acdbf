/*
 * Shows one drug's stock detail as a list: a header row with the drug's basic data, a summary row
 * with stock count and remaining purchase value, then either one row per inventory batch or two
 * price rows. onCreate binds the views, reads the Drug from the launching intent, attaches the
 * adapter and requests the batch list from the server. A successful response fills
 * mOperateInventoryList, reverses it, adds the remaining purchase value into totalCount and
 * redraws the list. The adapter reads that list together with totalCount and mIsDetailHidden. The
 * top-right button opens a popup of five stock operations, each started for a result, and any
 * RESULT_OK from them closes this screen with RESULT_OK as well.
 */
package com.torvodex.yizhida.activity.druglist;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugNewActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.breakage.BreakageActivity;
import com.torvodex.yizhida.activity.check.ui.CheckingInventoryActivity;
import com.torvodex.yizhida.activity.inventoryreturn.InventoryReturnActivity;
import com.torvodex.yizhida.activity.priceajustment.PriceAdjustmentActivity;
import com.torvodex.yizhida.activity.warehousing.WareHousingActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryList;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.Header;

/**
 * Drug detail.
 *
 */

public class DrugDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Row view types: 0 is the header, 1 the summary, 2 a batch row, and 3 and 4 the sale and OV
	 * price rows shown only while details are hidden; every value must stay below
	 * getViewTypeCount, which returns 5.
	 */
	private static final int TYPE_ITEM_0 = 0;
	private static final int TYPE_ITEM_1 = 1;
	private static final int TYPE_ITEM_2 = 2;
	private static final int TYPE_ITEM_3 = 3;
	private static final int TYPE_ITEM_4 = 4;

	/**
	 * Taken from the intent in initMemberData; every binder, the server requests and each popup
	 * action read it.
	 */
	private Drug mDrug;
	private boolean mIsFromPersonCenter;

	private TextView tv_top_right;
	private ListView lv_detail;

	// Pop up window.
	private View mPopupView;
	private PopupWindow mPopupWindow;
	private LinearLayout llt_warehousing;
	private LinearLayout llt_check_inventory;
	private LinearLayout llt_breakage;
	private LinearLayout llt_refund;
	private LinearLayout llt_price_adjust;

	// listView adapter.
	private DrugListDetailAdapter mAdapter;

	/**
	 * Running sum of remaining purchase value over all batches; countRemainPrice only adds to it,
	 * so refreshData zeroes it before fetching again.
	 */
	private float totalCount;
	/**
	 * Batches returned by the server, in reversed order; the check, breakage and return screens
	 * receive this same list.
	 */
	private ArrayList<OperateInventory> mOperateInventoryList = new ArrayList<OperateInventory>();

	/**
	 * Toggled from the summary row; when true, the two price rows replace the batch rows.
	 */
	private boolean mIsDetailHidden = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drug_detail);

		// findView must run before initMemberData, which attaches the adapter to lv_detail and
		// reads the popup views through setListener afterwards.
		findView();
		initMemberData();
		initView();
		setListener();
	}

	@Override
	public void findView() {
		tv_top_right = findViewById(R.id.tv_top_right);
		lv_detail = findViewById(R.id.lv_detail);

		mPopupView = LayoutInflater.from(this).inflate(
				R.layout.layout_popoupwindow_drug_detail, null);
		llt_warehousing = mPopupView
				.findViewById(R.id.llt_warehousing);
		llt_check_inventory = mPopupView
				.findViewById(R.id.llt_check_inventory);
		llt_breakage = mPopupView
				.findViewById(R.id.llt_breakage);
		llt_refund = mPopupView.findViewById(R.id.llt_refund);
		llt_price_adjust = mPopupView
				.findViewById(R.id.llt_price_adjust);
	}

	@Override
	public void initView() {
		// No use
	}

	@Override
	public void initMemberData() {
		mDrug = getIntent().getParcelableExtra("drug_detail_drug_info");

		mAdapter = new DrugListDetailAdapter();
		lv_detail.setAdapter(mAdapter);

		// Until the response arrives getCount returns 2, so only the header and summary rows are
		// shown.
		getDrugInventoryList();
	}

	@Override
	public void setListener() {
		// top bar click listener
		tv_top_right.setOnClickListener(this);

		llt_warehousing.setOnClickListener(this);
		llt_check_inventory.setOnClickListener(this);
		llt_breakage.setOnClickListener(this);
		llt_refund.setOnClickListener(this);
		llt_price_adjust.setOnClickListener(this);

	}

	// Show the operation popup below the top-right button.
	private void showPopuWindow() {
		// The popup is built on first use and the same instance is reused for every later opening.
		if (mPopupWindow == null) {
			mPopupWindow = new PopupWindow(mPopupView,
					Tools.dip2px(this, 130), ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(false);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		}

		int tvWidth = tv_top_right.getMeasuredWidth();
		int width = Tools.dip2px(DrugDetailActivity.this, 130);
		int margin = PxUtil.dip2px(getApplicationContext(), 5);
		// Shifts the popup left so it sits roughly centred under the button, 10 px short of
		// centre; e.g. a 60 px wide button and a 260 px popup give an x offset of -((260 - 60) / 2
		// - 10) = -90, and the y offset lifts it by 5 dp.
		mPopupWindow.showAsDropDown(tv_top_right, -(Math.abs((width - tvWidth)
				/ 2) - 10), -margin);
	}

	// Calculate total price.
	private void countRemainPrice() {
		if (mOperateInventoryList != null) {

			for (OperateInventory inventory : mOperateInventoryList) {
				// Remaining small units are quantitySmall minus quantityUse, clamped at 0 so a
				// used-up batch adds nothing.
				int quantity = inventory.getQuantitySmall()
						- inventory.getQuantityUse();
				if (quantity < 0) {
					quantity = 0;
				}

				double purchasePrice = inventory.getPurchasePrice();
                int purchaseUnitType = inventory.getPurchaseUnitType();
                // For purchaseUnitType 1 the price is divided by unitConvert, with 0 treated as 1,
                // to get a price per small unit; e.g. price 12.0, unitConvert 10, quantitySmall 25
                // and quantityUse 5 add 20 * 1.2 = 24 to totalCount.
                if (purchaseUnitType == 1) {
                    int unitConvert = inventory.getUnitConvert();
                    if (unitConvert == 0) {
                        unitConvert = 1;
                    }
                    purchasePrice = purchasePrice / unitConvert;
                }
				// The double product is narrowed into the float totalCount by the compound
				// assignment.
				totalCount += purchasePrice * quantity;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_top_right:
			showPopuWindow();
			break;
		case R.id.llt_warehousing:
			mPopupWindow.dismiss();
			// The warehousing screen receives a new Inventory prefilled with the drug's clinic,
			// IDs, prices, unit types, unit conversion and small unit.
			Inventory inventory = new Inventory();
			inventory.setClinicID(mDrug.getClinicID());
			inventory.setDrugID(mDrug.getDrugID());
			inventory.setOVPrice(mDrug.getOVPrice());
			inventory.setOVUnitType(mDrug.getOVUnitType());
			inventory.setSalePrice(mDrug.getSalePrice());
			inventory.setSaleUnitType(mDrug.getSaleUnitType());
			inventory.setUnitConvert(mDrug.getUnitConvert());
			inventory.setUnitSmall(mDrug.getUnitSmall());
			Intent intent = new Intent(this, WareHousingActivity.class);
			intent.putExtra("warehousing_drug_detail", mDrug);
			intent.putExtra("warehousing_inventory", inventory);
			// Every operation uses request code 0; onActivityResult looks only at the result code.
			startActivityForResult(intent, 0);
			break;
		case R.id.llt_check_inventory:
			mPopupWindow.dismiss();
			// Check, breakage and return each need stock on hand; with zero inventory they show a
			// toast and open nothing.
			if (mDrug.getInventoryQuantity() == 0) {
				Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
				return;
			}
			Intent checkingIntent = new Intent(this, CheckingInventoryActivity.class);
			checkingIntent.putExtra("checking_operate_inventory_list", mOperateInventoryList);
			checkingIntent.putExtra("checking_list_drug", mDrug);
			startActivityForResult(checkingIntent, 0);
			break;
		case R.id.llt_breakage:
			mPopupWindow.dismiss();
			if (mDrug.getInventoryQuantity() == 0) {
				hideProgress();
				Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent3 = new Intent(this, BreakageActivity.class);
			intent3.putExtra("breakage_operate_inventory_list",mOperateInventoryList);
			intent3.putExtra("breakage_drug", mDrug);
			startActivityForResult(intent3, 0);
			break;
		case R.id.llt_refund:
			mPopupWindow.dismiss();

			if (mDrug.getInventoryQuantity() == 0) {
				hideProgress();
				Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
				return;
			}

			Intent intent4 = new Intent(this, InventoryReturnActivity.class);
			intent4.putExtra("inventory_return_operate_inventory_list", mOperateInventoryList);
			intent4.putExtra("inventory_return_drug", mDrug);
			startActivityForResult(intent4, 0);
			break;
		case R.id.llt_price_adjust:
			mPopupWindow.dismiss();
			Intent intent5 = new Intent(this, PriceAdjustmentActivity.class);
			intent5.putExtra("price_adjustment_drug", mDrug);
			startActivityForResult(intent5, 0);
			break;
		default:
			break;
		}
	}

	private void getDrugInventoryList() {
		// Fetches this drug's batches; progress is shown on start and hidden on both failure and
		// finish.
		new GetDrugInventoryList(getApplicationContext()).getDrugInventoryList(
				mDrug.getDrugID(), 0, 8, new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String errorString, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						// The list is changed only for a Normal response code with non-empty
						// content; any other response leaves the current rows and shows no
						// message.
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							if (!StringUtils.isEmpty(responseData.getContent())) {
								// Results are appended, not replaced, so callers must clear the
								// list first or batches would appear twice.
								mOperateInventoryList.addAll(responseData
										.getContent(new TypeToken<ArrayList<OperateInventory>>() {
										}));

								// Reverses the whole list, so the rows show the batches in the
								// opposite order from the response.
								Collections.reverse(mOperateInventoryList);

								// Count total amount money.
								countRemainPrice();

								mAdapter.notifyDataSetChanged();
							}
						}
					}
				});
	}

	// listView显示多种item, 需要重载此三个方法.
	private class DrugListDetailAdapter extends BaseAdapter {

		@Override
		public int getViewTypeCount() {
			// Five layouts exist, matching TYPE_ITEM_0 to TYPE_ITEM_4, so ListView keeps a
			// separate recycle pool for each.
			return 5;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return TYPE_ITEM_0;
			} else if (position == 1) {
				return TYPE_ITEM_1;
			} else if (mIsDetailHidden) {
				// With details hidden, position 2 is the sale price row and position 3 the OV
				// price row; otherwise every position from 2 on is a batch row.
				return position == 2 ? TYPE_ITEM_3 : TYPE_ITEM_4;
			} else {
				return TYPE_ITEM_2;
			}
		}

		@Override
		public int getCount() {
		    if (mIsDetailHidden) {
		        // Hidden mode always has exactly four rows (header, summary and the two price
		        // rows), however many batches were loaded.
		        return 2 + 2;
            }
			// Two fixed rows come before the batches, so 3 batches give 5 rows.
			return 2 + mOperateInventoryList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The returned type is discarded; the layout is chosen by position below, and that
			// choice must match getItemViewType, because a recycled convertView is cast to the
			// holder type of its own layout.
			getItemViewType(position);

			BaseHolder holder;
			if (convertView == null) {
				holder = null;
				if (position == 0) {
					convertView = getLayoutInflater().inflate(
							R.layout.item_drug_detail_type_0, null);
					holder = createPosition0Holder(convertView);
				} else if (position == 1) {
					convertView = getLayoutInflater().inflate(
							R.layout.item_drug_detail_type_1, null);
					holder = createPosition1Holder(convertView);
				} else if (position >= 2) {
				    if (mIsDetailHidden) {
				        if (position == 2) {
                            convertView = getLayoutInflater().inflate(R.layout.item_drug_detail_type_3, null);
                            holder = createPosition3Holder(convertView);
                        } else {
                            convertView = getLayoutInflater().inflate(R.layout.item_drug_detail_type_4, null);
                            holder = createPosition4Holder(convertView);
                        }
                    } else {
                        convertView = getLayoutInflater().inflate(R.layout.item_drug_detail_type_2, null);
                        holder = createPosition2Holder(convertView);
                    }
				}

				// The holder is kept in the view's tag so a recycled row can skip the findViewById
				// lookups.
				convertView.setTag(holder);
			} else {
				holder = (BaseHolder) convertView.getTag();
			}

			if (position == 0) {
				bindType0Data(holder);
			} else if (position == 1) {
				bindType1Data(holder);
			} else if (position >= 2) {
			    if (mIsDetailHidden) {
			        if (position == 2) {
                        bindType3Data(holder);
                    } else {
			            bindType4Data(holder);
                    }
                } else {
                    bindType2Data(holder, position);
                }
			}

			return convertView;
		}

		private void bindType0Data(BaseHolder baseHolder) {
			ViewHolder0 holder = (ViewHolder0) baseHolder;

			holder.tv_drug_name.setText(mDrug.getDrugName());
			holder.tv_specification.setText(mDrug.getSpecification());
            holder.tvManufacturer.setText(mDrug.getManufacturer());

			holder.tv_total_inventory.setText(mDrug.getInventoryQuantityString());

			// The listener is attached again on every bind; tapping the header loads the full drug
			// and, on a Normal response, opens it in the edit screen.
			holder.rlt_root.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Load the full drug and open it for editing.
					new GetDrugByID(getApplicationContext()).getDrugByID(
							mDrug.getDrugID(), new RequestCallBack() {

								@Override
								public void onFailure(int statusCode,
										Header[] headers, String errorString,
										Throwable throwable) {
									hideProgress();
								}

								@Override
								public void onFinish() {
									hideProgress();
								}

								@Override
								public void onStart() {
									showProgress();
								}

								@Override
								public void onSuccess(ResponseData responseData) {
									if (responseData.getCode() == ResponseCode.Normal
											.getValue()) {
										Drug drug = responseData.getContent(Drug.class);

										Intent intent = new Intent(DrugDetailActivity.this, AddDrugNewActivity.class);
										intent.putExtra("edit_drug", drug);
										intent.putExtra("from_warehousing_activity", true);
										startActivityForResult(intent, 0);
									}
								}
							});
				}
			});
		}

		private void bindType1Data(BaseHolder baseHolder) {
			ViewHolder1 holder = (ViewHolder1) baseHolder;

			// Shows the inventory quantity followed by the small unit name, e.g. 30 and "box" give
			// "30box".
			holder.tv_warehouse_quantity.setText(mDrug.getInventoryQuantity()
					+ mDrug.getUnitSmall());

			// totalCount reaches the screen only when this row is rebound, which
			// notifyDataSetChanged triggers after each fetch.
			holder.tv_warehouse_amount.setText(StringUtils.addYuanUnit(totalCount));

			if (mIsDetailHidden) {
			    holder.tv_hide.setText(R.string.detail);
            } else {
			    holder.tv_hide.setText(R.string.hide);
            }

			holder.tv_hide.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
                    // Flipping the flag changes both getCount and the view types, and
                    // notifyDataSetChanged redraws the list to match.
                    mIsDetailHidden = !mIsDetailHidden;
                    mAdapter.notifyDataSetChanged();
				}
			});
			
			// Refresh data.
			holder.ivRefresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					refreshData();
				}
			});
		}

		private void bindType2Data(BaseHolder baseHolder, int position) {
			ViewHolder2 holder = (ViewHolder2) baseHolder;

			// Subtracting 2 skips the header and summary rows, so position 2 shows the first
			// batch.
			OperateInventory operateInventory = mOperateInventoryList
					.get(position - 2);

			holder.tv_batch_number.setText(operateInventory.getProductionBatch());
			holder.tv_expiration_date
					.setText(getResources().getString(R.string.expiration_date_with_colon)
							+ DateUtils.getYearMonthDayWithDash(operateInventory.getExpiredDate()));

			int quantity = operateInventory.getQuantitySmall()
					- operateInventory.getQuantityUse();
			if (quantity < 0) {
				quantity = 0;
			}

			int unitConvert = operateInventory.getUnitConvert();
			if (unitConvert == 0) {
				unitConvert = 1;
			}
			// Splits the remaining small units into whole generic units and leftover small units;
			// e.g. 25 units with unitConvert 10 give 2 generic and 5 small, and 0 units leave the
			// text empty.
			int convert = quantity / unitConvert;
			int remain = quantity % unitConvert;

			StringBuffer stringBuffer = new StringBuffer();
			if (convert != 0) {
				// Unit names come from mDrug, while the conversion factor comes from the batch.
				stringBuffer.append(convert + mDrug.getUnitGeneric());
			}
			if (remain != 0) {
				stringBuffer.append(remain + mDrug.getUnitSmall());
			}
			holder.tv_quantity.setText(stringBuffer.toString());

			// Shows the batch's purchase price as stored, without the unit-type conversion that
			// countRemainPrice applies.
			float price = (float) operateInventory.getPurchasePrice();

			holder.tv_price.setText(StringUtils.addYuanUnit(price));
		}

		private void bindType3Data(BaseHolder baseHolder) {
			ViewHolder3 holder = (ViewHolder3) baseHolder;
			
			// Sale price is divided by 100 for display, and the amount is that price times
			// inventory quantity divided by unitConvert; e.g. 1250, quantity 30 and unitConvert 10
			// give 12.5 per unit and 37.5 in total.
			holder.tv_sale_quantity.setText(StringUtils.addYuanUnit(String.valueOf(mDrug
					.getSalePrice() / 100f)) + "/" + mDrug.getSaleUnit());

			float amount = mDrug.getSalePrice() / 100f
					* mDrug.getInventoryQuantity() / mDrug.getUnitConvert();
			holder.tv_sale_amount.setText(StringUtils.addYuanUnit(String.valueOf(amount)));
		}
		
		private void bindType4Data(BaseHolder baseHolder) {
			ViewHolder4 holder = (ViewHolder4) baseHolder;
			
			holder.tv_ov_price.setText(StringUtils.addYuanUnit(String.valueOf(mDrug
					.getOVPrice() / 100f)) + "/" + mDrug.getOVUnit());

			// Same calculation as the sale row, using the OV price and OV unit; e.g. 800, quantity
			// 30 and unitConvert 10 give 8.0 and 24.0.
			float amount = mDrug.getOVPrice() / 100f
					* mDrug.getInventoryQuantity() / mDrug.getUnitConvert();
			holder.tv_ov_amount.setText(StringUtils.addYuanUnit(String.valueOf(amount)));
		}

		private BaseHolder createPosition0Holder(View convertView) {
			// Each create method looks up the row's views once; the binders use these views on
			// every later bind.
			BaseHolder holder = new ViewHolder0();
			
			((ViewHolder0) holder).rlt_root = convertView
					.findViewById(R.id.rlt_root);
			((ViewHolder0) holder).iv_drug_image = convertView
					.findViewById(R.id.iv_drug_image);
			((ViewHolder0) holder).tv_drug_name = convertView
					.findViewById(R.id.tv_drug_name);
			((ViewHolder0) holder).tvManufacturer = convertView.findViewById(R.id.tvManufacturer);
			((ViewHolder0) holder).tv_specification = convertView
					.findViewById(R.id.tv_specification);
			((ViewHolder0) holder).tv_total_inventory = convertView.findViewById(
					R.id.tv_total_inventory);

			return holder;
		}

		private BaseHolder createPosition1Holder(View convertView) {
			BaseHolder holder = new ViewHolder1();

			((ViewHolder1) holder).tv_warehouse_quantity = convertView
					.findViewById(R.id.tv_warehouse_quantity);
			((ViewHolder1) holder).tv_warehouse_amount = convertView
					.findViewById(R.id.tv_warehouse_amount);
			((ViewHolder1) holder).tv_hide = convertView
					.findViewById(R.id.tv_hide);
			((ViewHolder1) holder).ivRefresh = convertView.findViewById(R.id.ivRefresh);

			return holder;
		}

		private BaseHolder createPosition2Holder(View convertView) {
			BaseHolder holder = new ViewHolder2();

			((ViewHolder2) holder).tv_batch_number = convertView
					.findViewById(R.id.tv_batch_number);
			((ViewHolder2) holder).tv_expiration_date = convertView
					.findViewById(R.id.tv_expiration_date);
			((ViewHolder2) holder).tv_quantity = convertView
					.findViewById(R.id.tv_quantity);
			((ViewHolder2) holder).tv_price = convertView
					.findViewById(R.id.tv_price);

			return holder;
		}
		
		private BaseHolder createPosition3Holder(View view) {
			BaseHolder holder = new ViewHolder3();
			
			((ViewHolder3) holder).tv_sale_quantity = view.findViewById(R.id.tv_sale_quantity);
			((ViewHolder3) holder).tv_sale_amount = view.findViewById(R.id.tv_sale_amount);
			
			return holder;
		}
		
		private BaseHolder createPosition4Holder(View view) {
			BaseHolder holder = new ViewHolder4();
			
			((ViewHolder4) holder).tv_ov_price = view.findViewById(R.id.tv_ov_price);
			((ViewHolder4) holder).tv_ov_amount = view.findViewById(R.id.tv_ov_amount);
			
			return holder;
		}

		/**
		 * Empty marker type so getView can hold any row's holder in one variable; each binder
		 * casts it to the subclass for its position.
		 */
		private class BaseHolder {
		}

		private class ViewHolder0 extends BaseHolder {
			RelativeLayout rlt_root;
			ImageView iv_drug_image;
			TextView tv_drug_name;
			TextView tvManufacturer;
			TextView tv_specification;
			TextView tv_total_inventory;
		}

		private class ViewHolder1 extends BaseHolder {
			TextView tv_warehouse_quantity;
			TextView tv_warehouse_amount;
			TextView tv_hide;
			ImageView ivRefresh;
		}

		private class ViewHolder2 extends BaseHolder {
			TextView tv_batch_number;
			TextView tv_expiration_date;
			TextView tv_quantity;
			TextView tv_price;
		}
		
		private class ViewHolder3 extends BaseHolder {
			TextView tv_sale_quantity;
			TextView tv_sale_amount;
		}
		
		private class ViewHolder4 extends BaseHolder {
			TextView tv_ov_price;
			TextView tv_ov_amount;
		}
	}

	// Refresh data.
	private void refreshData() {
		// Zeroes the total and clears the list because the fetch appends and countRemainPrice
		// accumulates; the first notify removes the old batch rows while the new request runs.
		totalCount = 0;
		mOperateInventoryList.clear();
		mAdapter.notifyDataSetChanged();
		getDrugInventoryList();
	}

	// Receive data from other.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A RESULT_OK from any child screen is passed on to this screen's caller and closes this
		// screen; any other result leaves it open with its current data.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
