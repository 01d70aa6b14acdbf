/*
 * Lists one drug's inventory batches so the user can enter a loss quantity per batch, keeps a
 * running total of lost units and value, and submits the non-zero entries as Loss operations. The
 * intent supplies the drug, its batches and, for rejected audits, the earlier records;
 * initMemberData builds mShowDrugOperateList so each entry sits at the same index as its batch in
 * mOperateInventoryList. Each edit in a row writes into the matching entry and calls
 * refreshBreakageCount, which rebuilds mSaveDrugOperateList, the total text and the confirm button
 * state. Confirm posts mSaveDrugOperateList, and a separate request fills in the latest loss time
 * and operator when the server has one.
 */
package com.torvodex.yizhida.activity.breakage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.audit.AuditListActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateByLatest;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.SaveDrugOperateList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakageActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView iv_drug_image;
	private TextView tv_drug_name, tv_specification, tv_total_inventory,
			tv_difference, tv_last_check_date, tv_operator;
	private LinearLayout llt_last_check;
	private ListView lv_breakage;
	private Button btn_confirm;
	/**
	 * Batches passed in by the intent; their order fixes the row order, and refreshBreakageCount
	 * and the adapter both pair them by index with mShowDrugOperateList.
	 */
	private ArrayList<OperateInventory> mOperateInventoryList;
	/**
	 * mShowDrugOperateList holds one editable entry per row; mSaveDrugOperateList is cleared and
	 * refilled on every refresh with only the entries to submit.
	 */
	private ArrayList<DrugOperate> mShowDrugOperateList, mSaveDrugOperateList;
	/**
	 * Read only when AuditListActivity.mCheckStatusEnum is Reject, to carry group and log IDs onto
	 * the resubmitted entries.
	 */
	private ArrayList<DrugOperate> mAuditDrugOperateList;// 审核状态的盘点信息
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Drug mDrug;
	private Employee mLoginEmployee;
	private boolean mIsAuditEdit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breakage);
		TextView tv_title = findViewById(R.id.tv_title);
		tv_title.setText(R.string.breakage);

		findView();
		initMemberData();
		initView();
		setListener();
	}

	@Override
	public void findView() {
		iv_drug_image = findViewById(R.id.iv_drug_image);
		tv_drug_name = findViewById(R.id.tv_drug_name);
		tv_specification = findViewById(R.id.tv_specification);
		tv_total_inventory = findViewById(R.id.tv_total_inventory);
		tv_difference = findViewById(R.id.tv_difference);
		llt_last_check = findViewById(R.id.llt_last_check);
		tv_last_check_date = findViewById(R.id.tv_last_check_date);
		tv_operator = findViewById(R.id.tv_operator);
		lv_breakage = findViewById(R.id.lv_checking);
		btn_confirm = findViewById(R.id.btn_confirm);
	}

	@Override
	public void initMemberData() {
		// Must exist before refreshBreakageCount runs, because that method clears it first.
		mSaveDrugOperateList = new ArrayList<DrugOperate>();

		mLoginEmployee = ((MedicalApplication) getApplication())
				.getLoginEmployee();
		// The drug must be present: its ID is sent in the next call and its name, specification
		// and units are read right after.
		mDrug = getIntent().getParcelableExtra("breakage_drug");
		mIsAuditEdit = getIntent().getBooleanExtra("is_audit_edit", false);
		// Asynchronous; its result only touches the last-check views, so it can be started before
		// the list is built.
		getDrugOperateByLatest();
		YizhidaUtils.loadDrugImage(mDrug, iv_drug_image);
		tv_drug_name.setText(mDrug.getDrugName());
		tv_specification.setText(mDrug.getSpecification());

		mAuditDrugOperateList = getIntent()
				.getParcelableArrayListExtra("breakage_drug_operate_list");
		mOperateInventoryList = getIntent()
				.getParcelableArrayListExtra("breakage_operate_inventory_list");
		// Must run before the adapter and the first refresh, since both read mShowDrugOperateList
		// by row position.
		initCheckingInventoryList();
		lv_breakage.setAdapter(new BreakageAdapter());
		ViewUtil.setListViewHeightBasedOnChildren(lv_breakage);
		// Every row starts at its batch's full inventory quantity, so the first total is the sum
		// of all non-zero batches.
		refreshBreakageCount();
		StringUtils.showInventoryQuantityAndUnit(getApplicationContext(),
				mDrug, tv_total_inventory);
	}

	@Override
	public void initView() {
	}

	@Override
	public void setListener() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_confirm:
			// With no stock left, no request is sent and only a toast is shown.
			if (mDrug.getInventoryQuantity() == 0) {
				// 当前库存全部报损,则不可操作
				Toast.makeText(getApplicationContext(),
						R.string.can_not_brekage, Toast.LENGTH_SHORT).show();
				return;
			}
			SaveDrugOperateList saveDrugOperateList = new SaveDrugOperateList(
					getApplicationContext());
			// Sends the list as of the last refresh, including any zeroed entries added for a
			// rejected audit.
			saveDrugOperateList.saveDrugOperateList(
					DrugOperateTypeEnum.Loss, mSaveDrugOperateList,
					new RequestCallBack() {

						@Override
						public void onStart() {
							showProgress();
						}

						@Override
						public void onFinish() {
							hideProgress();
						}

						@Override
						public void onFailure(int statusCode,
								Header[] headers, String responseString,
								Throwable throwable) {
							hideProgress();
							Toast.makeText(getApplicationContext(),
									"保存失败，请重试", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(ResponseData responseData) {
							// Only the Normal code counts as saved; any other code shows the
							// server message and keeps the screen open.
							if (responseData.getCode() == ResponseCode.Normal
									.getValue()) {
								setResult(Activity.RESULT_OK);
								finish();
							} else {
								Toast.makeText(getApplicationContext(),
										responseData.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
						}
					});
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK from an activity started here also closes this one; the request code is
		// not checked.
		if (resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	/**
	 * Recomputes what to submit from the current row values. Totals are summed before the reject
	 * merge below, so zeroed originals never count toward the quantity, price or button state.
	 */
	private void refreshBreakageCount() {
		mSaveDrugOperateList.clear();
		float totalPrice = 0;
		int totalQuantity = 0;
		// Walks the batch list and reads mShowDrugOperateList at the same index, so that list must
		// be at least as long.
		for (int i = 0; i < mOperateInventoryList.size(); i++) {
			OperateInventory operateInventory = mOperateInventoryList.get(i);
			DrugOperate drugOperate = mShowDrugOperateList.get(i);
			if (drugOperate.getInventoryQuantity() != 0) {
				drugOperate.setRemark("");
				mSaveDrugOperateList.add(drugOperate);
				totalQuantity += drugOperate.getInventoryQuantity();
				// When purchase unit type is 1 the price is spread over unitConvert small units;
				// e.g. quantity 3, price 1200, convert 10 gives 3*1200/100/10 = 3.6, while any
				// other type gives 3*1200/100 = 36.
				float operateUnitType = 1;
				if (operateInventory.getPurchaseUnitType() == 1) {
					operateUnitType = operateInventory.getUnitConvert();
				}

				totalPrice += (drugOperate.getInventoryQuantity() * operateInventory
						.getPurchasePrice()) / 100f / operateUnitType;
			}
		}

		// Each original record is matched by inventory ID: a match copies group and log ID and is
		// marked Submitted; an unmatched one is appended with quantity 0.
		if (AuditListActivity.mCheckStatusEnum == CheckStatusEnum.Reject) {
			for (DrugOperate orignalDrugOperate : mAuditDrugOperateList) {
				boolean isAdded = false;
				for (DrugOperate drugOperate : mSaveDrugOperateList) {
					if (orignalDrugOperate.getInventoryID() == drugOperate
							.getInventoryID()) {
						drugOperate.setOperateGroup(orignalDrugOperate
								.getOperateGroup());
						// 提交后为待审核状态
						drugOperate.setCheckStatus(CheckStatusEnum.Submitted
								.getValue());
						drugOperate.setLogID(orignalDrugOperate.getLogID());
						isAdded = true;
						break;
					}
				}

				if (!isAdded) {
					// 被审核行为报损行，但本次提交未报损的，置为“0”加入操作记录，以覆写原有数据
					orignalDrugOperate.setCheckStatus(CheckStatusEnum.Submitted
							.getValue());
					orignalDrugOperate.setInventoryQuantity(0);
					mSaveDrugOperateList.add(orignalDrugOperate);
				}
			}
		}

		// The button follows the summed row quantities only, so a rejected audit with every row
		// cleared cannot be submitted even though zeroed originals sit in the save list.
		if (totalQuantity == 0) {
			btn_confirm.setEnabled(false);
		} else {
			btn_confirm.setEnabled(true);
		}
		// Shows units and the negated price, e.g. "3" plus the small unit, "/" and
		// addYuanUnit("-3.6").
		tv_difference.setText(totalQuantity
				+ mDrug.getUnitSmall()
				+ "/"
				+ StringUtils.addYuanUnit(String.valueOf(-totalPrice)));
	}

	/**
	 * Failures are ignored; the last-check section appears only for a Normal code with non-empty
	 * content.
	 */
	private void getDrugOperateByLatest() {
		GetDrugOperateByLatest getDrugOperateByLatest = new GetDrugOperateByLatest(
				getApplicationContext());
		getDrugOperateByLatest.getDrugOperateByLatest(mDrug.getDrugID(),
				DrugOperateTypeEnum.Loss, new RequestCallBack() {

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()
								&& !StringUtils.isEmpty(responseData
										.getContent())) {
							llt_last_check.setVisibility(View.VISIBLE);

							try {
								JSONObject jsonObject = new JSONObject(
										responseData.getContent());
								// Expects a JSON object with OperateTime and OperatorName; a parse
								// error is only printed, leaving the section visible with whatever
								// text it already had.
								tv_last_check_date.setText(jsonObject
										.getString("OperateTime"));
								tv_operator.setText(jsonObject
										.getString("OperatorName"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Loads finished Loss records for the drug and, when any come back, uses them as the rows in
	 * place of the batch-built ones.
	 */
	private void getDrugOperateList() {
		GetDrugOperateList getDrugOperateList = new GetDrugOperateList(
				getApplicationContext());
		getDrugOperateList.getDrugOperateList(mDrug.getDrugID(),
				DrugOperateTypeEnum.Loss, CheckStatusEnum.Done,
				new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							if (!StringUtils.isEmpty(responseData.getContent())) {
								mShowDrugOperateList = responseData
										.getContent(new TypeToken<ArrayList<DrugOperate>>() {
										});
								// Server records are restamped with the logged-in clinic and
								// employee and log ID 0, like rows built locally.
								for (DrugOperate drugOperate : mShowDrugOperateList) {
									drugOperate.setClinicID(mLoginEmployee
											.getClinicID());
									drugOperate.setOperator(mLoginEmployee
											.getEmployeeID());
									drugOperate.setLogID(0);
								}
							} else {
								// No content falls back to rows built from the batches.
								initCheckingInventoryList();
							}

							refreshBreakageCount();

							// A fresh adapter is set because mShowDrugOperateList may now be a new
							// list object.
							lv_breakage.setAdapter(new BreakageAdapter());
							ViewUtil.setListViewHeightBasedOnChildren(lv_breakage);
						}
					}
				});
	}

	/**
	 * Builds one Done-status Loss entry per batch, copying IDs, prices and unit types, starting
	 * the quantity at the batch's inventory quantity and stamping the current time.
	 */
	private void initCheckingInventoryList() {
		mShowDrugOperateList = new ArrayList<DrugOperate>();

		for (OperateInventory operateInventory : mOperateInventoryList) {
			DrugOperate drugOperate = new DrugOperate();
			drugOperate.setCheckStatus(CheckStatusEnum.Done.getValue());
			drugOperate.setDrugID(operateInventory.getDrugID());
			drugOperate.setInventoryID(operateInventory.getInventoryID());
			drugOperate.setInventoryQuantity(operateInventory
					.getInventoryQuantity());
			drugOperate.setOperateTime(new Date(System.currentTimeMillis()));
			drugOperate.setOperateType(DrugOperateTypeEnum.Loss.getValue());
			drugOperate.setOVPrice(operateInventory.getOVPrice());
			drugOperate.setOVUnitType(operateInventory.getOVUnitType());
			drugOperate.setSalePrice(operateInventory.getSalePrice());
			drugOperate.setSaleUnitType(operateInventory.getSaleUnitType());
			drugOperate.setClinicID(mLoginEmployee.getClinicID());
			drugOperate.setOperator(mLoginEmployee.getEmployeeID());
			drugOperate.setLogID(0);

			mShowDrugOperateList.add(drugOperate);
		}
	}

	private class BreakageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Row count comes from the batch list, so mShowDrugOperateList must have an entry for
			// each batch.
			return mOperateInventoryList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_checking_inventory, null);
				holder = new ViewHolder();
				holder.tv_batch_number = convertView
						.findViewById(R.id.tv_batch_number);
				holder.tv_expiration_date = convertView
						.findViewById(R.id.tv_expiration_date);
				holder.tv_quantity = convertView
						.findViewById(R.id.tv_quantity);
				holder.et_quantity = convertView
						.findViewById(R.id.et_quantity);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			OperateInventory operateInventory = mOperateInventoryList
					.get(position);
			final DrugOperate drugOperate = mShowDrugOperateList.get(position);
			holder.tv_batch_number.setText(operateInventory
					.getProductionBatch());
			holder.tv_expiration_date.setText(
					getResources()
							.getString(R.string.expiration_date_with_colon)
							+ DateUtils.getDateStringBySpecificFormat(
									operateInventory.getExpiredDate(),
									new SimpleDateFormat("yyyy-MM-dd")));
			// Maximum loss allowed for the row, e.g. 20 small units minus 5 used gives 15.
			final int diference = operateInventory.getQuantitySmall()
					- operateInventory.getQuantityUse();
			holder.tv_quantity.setText(diference + mDrug.getUnitSmall());
			// The old watcher is detached before setText so binding a reused view does not write
			// this row's text into the row it showed before.
			if (holder.watcher != null) {
				holder.et_quantity.removeTextChangedListener(holder.watcher);
			}
			holder.et_quantity.setHint(R.string.loss);
			// Zero is shown as an empty field so the loss hint appears.
			if (drugOperate.getInventoryQuantity() != 0) {
				holder.et_quantity.setText(String.valueOf(drugOperate
						.getInventoryQuantity()));
			} else {
				holder.et_quantity.setText("");
			}
			if (drugOperate.getInventoryQuantity() < operateInventory
					.getQuantitySmall()) {
				holder.et_quantity.setTextColor(getResources().getColor(
						R.color.color_f23428));
			} else {
				holder.et_quantity.setTextColor(getResources().getColor(
						R.color.color_2480f1));
			}
			final EditText et_quantity = holder.et_quantity;
			ViewUtil.setLoseFocusWhenDoneButtonPress(et_quantity);
			// 报损数量统一显示为红色
				et_quantity.setTextColor(getResources().getColor(
						R.color.color_f23428));
			// On each change the text is parsed and capped at the row maximum; e.g. typing 18 with
			// a maximum of 15 resets the text to 15, moves the cursor to the end and stores 15.
			holder.watcher = new TextWatcher() {

				boolean isManualEdit = false;

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (!isManualEdit) {
						int quantity = 0;
						if (!StringUtils.isEmpty(s.toString())) {
							quantity = Integer.valueOf(s.toString());
							if (quantity > diference) {
								// Set while replacing the text, so the nested onTextChanged from
								// setText skips its own update.
								isManualEdit = true;
								quantity = diference;
								et_quantity.setText(String.valueOf(diference));
								int length = et_quantity.length();
								Selection.setSelection(et_quantity.getText(),
										length);
								isManualEdit = false;
							} else if (quantity < 0) {
								quantity = 0;
							}
						}

						// The watcher is replaced on every bind, so the captured position is the
						// row this field is currently showing.
						final int actualPosition = position;

						KLog.e("actualPosition : " + actualPosition);

						DrugOperate drugOperate = mShowDrugOperateList
								.get(actualPosition);
						drugOperate.setInventoryQuantity(quantity);
						// Every change recomputes totals, the save list and the button state.
						refreshBreakageCount();
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			};
			et_quantity.addTextChangedListener(holder.watcher);

			// On focus loss a zero or empty field is left blank; each setText here runs the row
			// watcher again with quantity 0.
			et_quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						int quantity = 0;
						if (!StringUtils.isEmpty(et_quantity.getText()
								.toString())) {
							quantity = Integer.valueOf(et_quantity.getText()
									.toString());
						}
						if (quantity == 0) {
							et_quantity.setText(String.valueOf(0));
						}
						if (quantity == 0) {
							et_quantity.setText("");
						}
					}
				}
			});

			return convertView;
		}

		/**
		 * Keeps the row's current watcher so the next bind can detach it.
		 */
		class ViewHolder {
			TextView tv_batch_number;
			TextView tv_expiration_date;
			TextView tv_quantity;
			EditText et_quantity;
			TextWatcher watcher;
		}
	}

}
