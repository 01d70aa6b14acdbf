/*
 * Shows the detail of one drug operation under audit (warehousing, price adjustment, stock check,
 * breakage or supplier return) taken from a list the caller passes in, and lets the user step
 * through that list, pass or reject the entry, or open an editor for it. The first entry comes
 * entirely from intent extras read in initMemberData; each later entry is loaded by
 * getAuditDetail, which chains requests (drug by id, then operation info, then per-type batch
 * data) and ends by calling initView to redraw. The inner adapter draws three fixed rows plus one
 * row per inventory batch, reading the activity fields mDrug, mDrugOperateInfo, mInventory,
 * mDetailDrugOperateList and mOperateInventoryList directly, so those must be filled before any
 * redraw. Passing or rejecting removes the current entry from mAuditDrugOperateList and loads the
 * next one, closing the screen when none remain. The static AuditListActivity.mCheckStatusEnum
 * decides which controls, icons and quantity formulas are used.
 */
package com.torvodex.yizhida.activity.audit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.breakage.BreakageActivity;
import com.torvodex.yizhida.activity.check.ui.CheckingInventoryActivity;
import com.torvodex.yizhida.activity.inventoryreturn.InventoryReturnActivity;
import com.torvodex.yizhida.activity.priceajustment.PriceAdjustmentActivity;
import com.torvodex.yizhida.activity.warehousing.WareHousingActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CompleteDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventory;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryListByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateInfo;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateListByGroup;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.YizhidaUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.Header;

/**
 * Every clickable view registers this activity as its listener in setListener, so all clicks
 * arrive in onClick and are told apart by view id.
 */
public class AuditDetailActivity extends BaseActivity implements OnClickListener {

	private TextView tv_title;
	private TextView tv_top_right;

	private ListView lv_audit;

	private ImageView iv_back;
	private ImageView iv_up;
	private ImageView iv_down;

	private LinearLayout llt_top_right;
	private LinearLayout llt_btn;

	private Button btn_pass;
	private Button btn_reject;

	/**
	 * Toggled by the breakage summary row's hide/detail text; while true, getCount returns only
	 * the three fixed rows for Loss, so the per-batch rows disappear. Starts false, so batches are
	 * shown at first.
	 */
	private boolean mIsBreakageDetailHidden;
	/**
	 * Read from the "audit_is_drug_approve" extra; when true, submitted entries show the
	 * pass/reject buttons and hide the status icon instead of showing the top-right text.
	 */
	private boolean mIsFromPersonCenter;

	/**
	 * Position of the shown entry inside mAuditDrugOperateList. Must stay within 0..size-1,
	 * because getAuditDetail and the check and return bindings read the entry at this index.
	 */
	private int mIndexAtAuditDrugOperateList;
	/**
	 * The two request codes tell onActivityResult what came back: a reject removes the entry and
	 * advances, an edit closes this screen.
	 */
	private final int ACTIVITY_TO_REJECT = 0;
	private final int ACTIVITY_TO_EDIT = 1;

	private Drug mDrug;
	private DrugOperate mDrugOperateInfo;
	/**
	 * Entries the user can step through with the arrows; pass and reject remove from it, so its
	 * size shrinks as the audit proceeds.
	 */
	private ArrayList<DrugOperate> mAuditDrugOperateList;
	/**
	 * Per-batch operation records of the current operation group, used by the check, breakage and
	 * return types to match batches by inventory id.
	 */
	private ArrayList<DrugOperate> mDetailDrugOperateList;
	private Inventory mInventory;
	private DrugOperateTypeEnum mOperateType;
	/**
	 * Batch rows of the current entry; for check, breakage and return its size sets how many rows
	 * follow the three fixed ones.
	 */
	private ArrayList<OperateInventory> mOperateInventoryList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findView, or every findViewById call returns null.
		setContentView(R.layout.activity_audit_detail);

		// Order matters: initMemberData toggles visibility on views that findView looks up, and it
		// creates the adapter that initView then refreshes.
		findView();
		initMemberData();
		initView();
		setListener();
	}

	@Override
	public void findView() {
		tv_title = findViewById(R.id.tv_title);
		tv_top_right = findViewById(R.id.tv_top_right);

		lv_audit = findViewById(R.id.lv_audit);

		iv_back = findViewById(R.id.iv_back);
		iv_up = findViewById(R.id.iv_up);
		iv_down = findViewById(R.id.iv_down);

		llt_top_right = findViewById(R.id.llt_top_right);
		llt_btn = findViewById(R.id.llt_btn);

		btn_pass = findViewById(R.id.btn_pass);
		btn_reject = findViewById(R.id.btn_reject);
	}

	@Override
	public void initMemberData() {
		// Defaults to false when the caller passes no such extra.
		mIsFromPersonCenter = getIntent().getBooleanExtra("audit_is_drug_approve", false);

		/*
		 * 需要根据审核列表界面提交到本界面的审核状态数据决定显示逻辑
		 */
		switch (AuditListActivity.mCheckStatusEnum) {
		// Pending entries: from the person center the pass/reject bar appears; otherwise the
		// top-right text, whose click opens the type's editor, replaces llt_top_right.
		case Submitted:// 待审核
			if (mIsFromPersonCenter) {
				llt_btn.setVisibility(View.VISIBLE);
			} else {
				tv_top_right.setVisibility(View.VISIBLE);
				llt_top_right.setVisibility(View.GONE);
			}
			break;
		// Passed entries only hide llt_top_right outside the person center; the top-right text
		// stays as laid out, so no editor is offered here.
		case Finished:// 已通过
			if (!mIsFromPersonCenter) {
				llt_top_right.setVisibility(View.GONE);
			}
			break;
		// Rejected entries outside the person center get the same editable header as pending ones;
		// from the person center nothing is changed.
		case Reject:// 被拒
			if (!mIsFromPersonCenter) {
				tv_top_right.setVisibility(View.VISIBLE);
				llt_top_right.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}

		// The operate type drives every switch in this class, including the adapter's; a switch on
		// a null enum throws NullPointerException, so this extra must be present.
		mOperateType = (DrugOperateTypeEnum) getIntent().getSerializableExtra("audit_function");
		// The first entry is drawn straight from these extras with no request; getAuditDetail
		// overwrites the same fields for later entries.
		mDrug = getIntent().getParcelableExtra("audit_drug");
		mDrugOperateInfo = getIntent().getParcelableExtra("audit_drug_operate_info");
		mOperateInventoryList = getIntent().getParcelableArrayListExtra("audit_operate_inventory_list");
		mDetailDrugOperateList = getIntent().getParcelableArrayListExtra("audit_drug_operate_list");
		mInventory = getIntent().getParcelableExtra("audit_inventory");
		mAuditDrugOperateList = getIntent().getParcelableArrayListExtra("audit_list_data");
		// Defaults to the first entry when no index is passed.
		mIndexAtAuditDrugOperateList = getIntent().getIntExtra("audit_list_index", 0);

		// The adapter is created here, after the extras are read, because getCount and the bind
		// methods read those fields as soon as the list lays out.
		mAdapter = new AuditDetailAdapter();
		lv_audit.setAdapter(mAdapter);
	}

	/**
	 * Sets the up/down arrows from the index and list size, then redraws; getAuditDetail calls it
	 * once each request chain has filled the fields.
	 */
	@Override
	public void initView() {
		// 列表为一个对象

		// 重置箭头图标
		if (mAuditDrugOperateList.size() == 1) {
			// With a single entry both arrows are dimmed to 0.4 alpha and disabled. With three
			// entries, index 0 disables only up, index 2 disables only down, and index 1 enables
			// both.
			iv_up.setAlpha(0.4f);
			iv_down.setAlpha(0.4f);
			iv_up.setEnabled(false);
			iv_down.setEnabled(false);
		} else {
			if (mIndexAtAuditDrugOperateList == 0) {
				iv_up.setAlpha(0.4f);
				iv_up.setEnabled(false);
				iv_down.setAlpha(1.0f);
				iv_down.setEnabled(true);
			} else if (mIndexAtAuditDrugOperateList == mAuditDrugOperateList.size() - 1) {
				iv_up.setAlpha(1.0f);
				iv_up.setEnabled(true);
				iv_down.setAlpha(0.4f);
				iv_down.setEnabled(false);
			} else {
				iv_up.setAlpha(1.0f);
				iv_up.setEnabled(true);
				iv_down.setAlpha(1.0f);
				iv_down.setEnabled(true);
			}
		}

		// Redraws every row, so the adapter picks up whatever fields the latest requests replaced.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Shared by initView, the breakage toggle and initMemberData; it is assigned once and never
	 * replaced.
	 */
	private AuditDetailAdapter mAdapter;

	/**
	 * Loads the entry at mIndexAtAuditDrugOperateList. The drug request's onStart shows the
	 * progress indicator; it is hidden in the operation-info request's onFinish, or here when the
	 * drug request returns a non-normal code.
	 */
	private void getAuditDetail() {
		// Taken once, so all the nested callbacks below work on the same entry.
		final DrugOperate clickDrugOperate = mAuditDrugOperateList.get(mIndexAtAuditDrugOperateList);

		GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
		getDrugInfoByID.getDrugInfoByID(clickDrugOperate.getDrugID(), new RequestCallBack() {

			@Override
			public void onFinish() {

			}

			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				// Only a normal response code continues the chain; mDrug is replaced before the
				// operation info is asked for.
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					mDrug = responseData.getContent(Drug.class);
					// 获取操作信息
					int operateGroupID;

					// Warehousing and price adjustment look up the operation by its log id; the
					// other three types look it up by operate group.
					if ((mOperateType == DrugOperateTypeEnum.Warehouse) || (mOperateType == DrugOperateTypeEnum.Discount)) {
						operateGroupID = clickDrugOperate.getLogID();
					} else {
						operateGroupID = clickDrugOperate.getOperateGroup();
					}

					GetDrugOperateInfo getDrugOperateInfo = new GetDrugOperateInfo(getApplicationContext());
					getDrugOperateInfo.getDrugOperateInfo(operateGroupID, mOperateType, new RequestCallBack() {

						@Override
						public void onStart() {
						}

						@Override
						public void onSuccess(ResponseData responseData) {
							if (responseData.getCode() == ResponseCode.Normal.getValue()) {
								// An empty body returns without redrawing, so the screen keeps
								// showing the previous operation.
								if (StringUtils.isEmpty(responseData.getContent())) {
									return;
								}
								mDrugOperateInfo = responseData.getContent(DrugOperate.class);

								switch (mOperateType) {
								// Warehousing also needs the batch record, because its summary row
								// reads purchase price, unit type and dates from mInventory.
								case Warehouse:// 入库
									// 获取库存批次信息
									GetDrugInventory getDrugInventory = new GetDrugInventory(getApplicationContext());
									getDrugInventory.getDrugInventory(mDrugOperateInfo.getDrugID(), mDrugOperateInfo.getInventoryID(),
											new RequestCallBack() {

												@Override
												public void onStart() {
												}

												@Override
												public void onSuccess(ResponseData responseData) {
													if (responseData.getCode() == ResponseCode.Normal.getValue()) {
														mInventory = responseData.getContent(Inventory.class);

														initView();
													}
												}

												@Override
												public void onFinish() {
												}

												@Override
												public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
												}
											});
									break;
								// Price adjustment needs only mDrug and mDrugOperateInfo, so the
								// list can be redrawn at once.
								case Discount:// 调价
									initView();
									break;
								// Check, breakage and return share one path: fetch every record of
								// the group, then fetch the batches those records point at.
								case Check:// 盘点
								case Loss:// 报损
								case InventoryReturn:// 退供
								{
									/*
									 * 通过GetDrugOperateListByGroup获取详情，
									 * 再根据详情里面的操作记录的InventoryID获取库存批次信息
									 */
									GetDrugOperateListByGroup getDrugOperateListByGroup = new GetDrugOperateListByGroup(
											getApplicationContext());
									// The group lookup is filtered by the status chosen on the
									// list screen, so it returns records of that status only.
									getDrugOperateListByGroup.getDrugOperateListByGroup(clickDrugOperate.getOperateGroup(), mOperateType,
											AuditListActivity.mCheckStatusEnum, new RequestCallBack() {

												@Override
												public void onStart() {
												}

												@Override
												public void onSuccess(ResponseData responseData) {
													if (responseData.getCode() != ResponseCode.Normal.getValue()) {
														return;
													}
													ArrayList<DrugOperate> detailDrugOperateList = responseData
															.getContent(new TypeToken<ArrayList<DrugOperate>>() {
															});
													// Returning on an empty list keeps the substring
													// below from running on an empty string, where
													// length minus one would be negative.
													if (detailDrugOperateList == null || detailDrugOperateList.isEmpty()) {
														return;
													}
													mDetailDrugOperateList = detailDrugOperateList;
													// Builds a comma-separated id list: inventory ids 5
													// and 9 give "5,9," and the trim below turns it into
													// "5,9".
													String groupIdList = "";

													for (DrugOperate drugOperate : mDetailDrugOperateList) {
														groupIdList += drugOperate.getInventoryID() + ",";
													}

													groupIdList = groupIdList.substring(0, groupIdList.length() - 1);

													GetDrugInventoryListByID getDrugInventoryListByID = new GetDrugInventoryListByID(
															getApplicationContext());
													getDrugInventoryListByID.getDrugInventoryListByID(groupIdList, new RequestCallBack() {

														@Override
														public void onStart() {
														}

														@Override
														public void onSuccess(ResponseData responseData) {
															if (responseData.getCode() == ResponseCode.Normal.getValue()) {
																// Both lists are replaced before initView, so the
																// row count and the inventory-id matching use data
																// from the same group.
																mOperateInventoryList = responseData
																		.getContent(new TypeToken<ArrayList<OperateInventory>>() {
																		});

																initView();
															}
														}

														@Override
														public void onFinish() {
														}

														@Override
														public void onFailure(int statusCode, Header[] headers, String responseString,
																Throwable throwable) {
														}
													});
												}

												@Override
												public void onFinish() {
												}

												@Override
												public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
												}
											});
								}
									break;
								default:
									break;
								}
							}
						}

						@Override
						public void onFinish() {
							// The progress indicator shown by the drug request is hidden here; the
							// warehousing and group requests that follow run without it.
							hideProgress();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						}
					});
				} else {
					// The drug request's onFinish does nothing, so a non-normal code must hide the
					// indicator here.
					hideProgress();
				}
			}
		});
	}

	/**
	 * All six views share this activity's onClick.
	 */
	@Override
	public void setListener() {
		iv_back.setOnClickListener(this);
		iv_up.setOnClickListener(this);
		iv_down.setOnClickListener(this);
		tv_top_right.setOnClickListener(this);
		btn_pass.setOnClickListener(this);
		btn_reject.setOnClickListener(this);
	}

	/**
	 * 执行审核通过
	 */
	private void passAudit(String idList) {
		CompleteDrugOperateList completeDrugOperateList = new CompleteDrugOperateList(getApplicationContext());
		completeDrugOperateList.completeDrugOperateList(idList, "", mOperateType, true, new RequestCallBack() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					setResult(RESULT_OK);

					// Removing by index shifts later entries down, so the same index now names the
					// entry that followed.
					mAuditDrugOperateList.remove(mIndexAtAuditDrugOperateList);

					// The last entry has been handled, so the screen closes; RESULT_OK was already
					// set above.
					if (mAuditDrugOperateList.size() == 0) {
						finish();
						return;
					}

					// The index wraps to the first entry only when the removed entry was last.
					// With three entries, passing index 1 keeps index 1 (the old third entry);
					// passing index 2 leaves two entries, and since 2 is not below 2 the index
					// resets to 0.
					if (mIndexAtAuditDrugOperateList < mAuditDrugOperateList.size()) {
						getAuditDetail();
					} else {
						mIndexAtAuditDrugOperateList = 0;
						getAuditDetail();
					}
				} else {
					Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}

	/**
	 * 确认通过
	 */
	private void confirmPassAudit() {
		if ((mOperateType == DrugOperateTypeEnum.Warehouse) || (mOperateType == DrugOperateTypeEnum.Discount)) {
			String idList = String.valueOf(mDrugOperateInfo.getLogID());
			passAudit(idList);
		} else {
			GetDrugOperateList getDrugOperateList = new GetDrugOperateList(getApplicationContext());
			getDrugOperateList.getDrugOperateList(mDrugOperateInfo.getDrugID(), mOperateType, CheckStatusEnum.Submitted, new RequestCallBack() {

				@Override
				public void onStart() {
					showProgress();
				}

				@Override
				public void onSuccess(ResponseData responseData) {
					if (responseData.getCode() == ResponseCode.Normal.getValue()) {
						// An empty body means there is nothing to pass, so no completion request
						// is sent.
						if (StringUtils.isEmpty(responseData.getContent())) {
							return;
						}

						ArrayList<DrugOperate> drugOperateList = responseData.getContent(new TypeToken<ArrayList<DrugOperate>>() {
						});

						String idList = "";
						for (DrugOperate drugOperate : drugOperateList) {
							idList += drugOperate.getLogID() + ",";
						}

						// An empty result list leaves idList empty; returning here keeps the trim
						// below from failing.
						if (idList.length() == 0) {
							return;
						}

						// Drops the trailing comma left by the loop, e.g. "12,13," becomes
						// "12,13".
						idList = idList.substring(0, idList.length() - 1);

						passAudit(idList);
					}
				}

				@Override
				public void onFinish() {
					hideProgress();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					hideProgress();
				}
			});

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:// 关闭
			// Even a plain close reports RESULT_OK, so the list screen refreshes after any visit.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.iv_up:// 上调
			// Guards the first entry even though initView disables the arrow there, so the index
			// never goes below 0.
			if (mIndexAtAuditDrugOperateList <= 0) {
				break;
			}
			mIndexAtAuditDrugOperateList--;

			getAuditDetail();
			break;
		case R.id.iv_down:// 下调
			// The matching guard at the last entry keeps the index below the list size.
			if (mIndexAtAuditDrugOperateList >= mAuditDrugOperateList.size() - 1) {
				break;
			}
			mIndexAtAuditDrugOperateList++;

			getAuditDetail();
			break;
		// Opens the editor for the current type; every branch uses ACTIVITY_TO_EDIT, so a
		// successful edit closes this screen in onActivityResult.
		case R.id.tv_top_right:
			switch (mOperateType) {
			case Warehouse:// 入库
				// 进入编辑入库界面
				Intent warehousingIntent = new Intent(AuditDetailActivity.this, WareHousingActivity.class);
				// The warehousing editor gets the drug, its batch and the operation, plus flags
				// that put it into local audit-edit mode.
				warehousingIntent.putExtra("warehousing_drug_detail", mDrug);
				warehousingIntent.putExtra("warehousing_inventory", mInventory);

				warehousingIntent.putExtra("warehousing_is_local_edit", true);
				warehousingIntent.putExtra("is_audit_edit", true);
				warehousingIntent.putExtra("warehousing_drug_operate_data", mDrugOperateInfo);

				startActivityForResult(warehousingIntent, ACTIVITY_TO_EDIT);
				break;
			case Discount:// 调价
				Intent priceAdjustmentIntent = new Intent(AuditDetailActivity.this, PriceAdjustmentActivity.class);
				priceAdjustmentIntent.putExtra("price_adjustment_drug", mDrug);
				priceAdjustmentIntent.putExtra("price_adjustment_drug_operate_data", mDrugOperateInfo);
				priceAdjustmentIntent.putExtra("is_audit_edit", true);

				startActivityForResult(priceAdjustmentIntent, ACTIVITY_TO_EDIT);
				break;
			case Check:// 盘点
				// Check, breakage and return all refuse to open their editor when the drug has
				// zero stock, showing a toast and returning from onClick.
				if (mDrug.getInventoryQuantity() == 0) {
					Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
					return;
				}
				// 进入编辑盘点界面
				Intent checkingIntent = new Intent(AuditDetailActivity.this, CheckingInventoryActivity.class);
				checkingIntent.putExtra("checking_list_drug", mDrug);
				checkingIntent.putExtra("is_audit_edit", true);
				checkingIntent.putExtra("checking_edit_data_list", mDetailDrugOperateList);
				checkingIntent.putExtra("checking_operate_inventory_list", mOperateInventoryList);

				startActivityForResult(checkingIntent, ACTIVITY_TO_EDIT);
				break;
			case Loss:// 报损
				if (mDrug.getInventoryQuantity() == 0) {
					Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
					return;
				}
				// 进入编辑报损界面
				// 获取库存批次
				GetDrugInventoryList getDrugInventoryList = new GetDrugInventoryList(getApplicationContext());
				// Fetches the drug's batches (with arguments 0 and 8) so the editor can show every
				// batch, not only those in this operation.
				getDrugInventoryList.getDrugInventoryList(mDrug.getDrugID(), 0, 8, new RequestCallBack() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							ArrayList<OperateInventory> allOperateInventoryList = responseData
									.getContent(new TypeToken<ArrayList<OperateInventory>>() {
									});
							// 给库存批次中对应选中的库存批次设置报损数量
							for (DrugOperate selectedDrugOperate : mDetailDrugOperateList) {
								for (OperateInventory allOperateInventory : allOperateInventoryList) {
									if (selectedDrugOperate.getInventoryID() == allOperateInventory.getInventoryID()) {
										allOperateInventory.setInventoryQuantity(selectedDrugOperate.getInventoryQuantity());
										break;
									}
								}
							}

							Intent breakageIntent = new Intent(AuditDetailActivity.this, BreakageActivity.class);

							breakageIntent.putExtra("breakage_drug", mDrug);
							breakageIntent.putExtra("is_audit_edit", true);
							breakageIntent.putExtra("breakage_operate_inventory_list", allOperateInventoryList);
							breakageIntent.putExtra("breakage_drug_operate_list", mDetailDrugOperateList);

							startActivityForResult(breakageIntent, ACTIVITY_TO_EDIT);
						}
					}

					@Override
					public void onFinish() {
						// Both callbacks hide the indicator, whether the batch request succeeds or
						// fails.
						hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						hideProgress();
					}
				});
				break;
			case InventoryReturn:// 退供
				if (mDrug.getInventoryQuantity() == 0) {
					Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
					return;
				}
				// 进入编辑退供界面
				// 获取库存批次
				GetDrugInventoryList getInventoryList = new GetDrugInventoryList(getApplicationContext());
				getInventoryList.getDrugInventoryList(mDrug.getDrugID(), 0, 8, new RequestCallBack() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							ArrayList<OperateInventory> allOperateInventoryList = responseData
									.getContent(new TypeToken<ArrayList<OperateInventory>>() {
									});
							// 选中已选择
							// 给库存批次中对应选中的库存批次绑定ischeck
							for (DrugOperate selectedDrugOperate : mDetailDrugOperateList) {
								for (OperateInventory allOperateInventory : allOperateInventoryList) {
									if (selectedDrugOperate.getInventoryID() == allOperateInventory.getInventoryID()) {
										allOperateInventory.setIsChecked(true);
										break;
									}
								}
							}

							Intent inventoryReturnIntent = new Intent(AuditDetailActivity.this, InventoryReturnActivity.class);

							inventoryReturnIntent.putExtra("inventory_return_drug", mDrug);
							inventoryReturnIntent.putExtra("is_audit_edit", true);
							inventoryReturnIntent.putExtra("inventory_return_operate_inventory_list", allOperateInventoryList);
							inventoryReturnIntent.putExtra("inventory_return_drug_operate_list", mDetailDrugOperateList);

							startActivityForResult(inventoryReturnIntent, ACTIVITY_TO_EDIT);
						}
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						hideProgress();
					}
				});
				break;
			default:
				break;
			}
			break;
		case R.id.btn_reject:// 拒绝
			// Declared final so the request callback below can add the id list to it before
			// starting the reject screen.
			final Intent auditRejectIntent = new Intent(AuditDetailActivity.this, AuditRejectActivity.class);

			auditRejectIntent.putExtra("audit_function", mOperateType);

			// Warehousing and price adjustment reject one log id; the other types collect the log
			// ids of every submitted operation of the drug, as confirmPassAudit does.
			if ((mOperateType == DrugOperateTypeEnum.Warehouse) || (mOperateType == DrugOperateTypeEnum.Discount)) {
				auditRejectIntent.putExtra("audit_log_id_list", String.valueOf(mDrugOperateInfo.getLogID()));

				startActivityForResult(auditRejectIntent, ACTIVITY_TO_REJECT);
			} else {
				GetDrugOperateList getDrugOperateList = new GetDrugOperateList(getApplicationContext());
				getDrugOperateList.getDrugOperateList(mDrugOperateInfo.getDrugID(), mOperateType, CheckStatusEnum.Submitted, new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							if (StringUtils.isEmpty(responseData.getContent())) {
								return;
							}

							ArrayList<DrugOperate> drugOperateList = responseData.getContent(new TypeToken<ArrayList<DrugOperate>>() {
							});

							String idList = "";
							for (DrugOperate drugOperate : drugOperateList) {
								idList += drugOperate.getLogID() + ",";
							}

							// No submitted operations means nothing to reject, so the reject
							// screen is not opened.
							if (idList.length() == 0) {
								return;
							}

							idList = idList.substring(0, idList.length() - 1);

							auditRejectIntent.putExtra("audit_log_id_list", idList);

							startActivityForResult(auditRejectIntent, ACTIVITY_TO_REJECT);
						}
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						hideProgress();
					}
				});
			}
			break;
		case R.id.btn_pass:
			// Asks for confirmation before passing, reusing an existing tip-dialog layout and
			// relabelling its tv_bind view as the confirm button.
			final Dialog dialog = new Dialog(this, R.style.custom_dialog);
			dialog.setContentView(R.layout.dialog_wechat_bind_tips);

			// This local tv_title hides the activity field of the same name and refers to the
			// dialog's title view.
			TextView tv_title = dialog.findViewById(R.id.tv_title);
			tv_title.setText(R.string.tips);

			TextView tv_message = dialog.findViewById(R.id.tv_message);
			tv_message.setText(R.string.confirm_pass_audit);

			TextView btn_confirm = dialog.findViewById(R.id.tv_bind);
			btn_confirm.setText(R.string.confirm);
			btn_confirm.setTextColor(getResources().getColor(R.color.color_2373f1));
			btn_confirm.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the request starts, so a second confirm click
					// cannot be made on it.
					dialog.dismiss();

					confirmPassAudit();
				}
			});

			dialog.findViewById(R.id.btn_cancle).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Only RESULT_OK from the child screen does anything; a cancelled reject or edit leaves the
	 * current entry in place.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 拒绝或编辑后都需要通知审核列表刷新
			setResult(RESULT_OK);

			switch (requestCode) {
			case ACTIVITY_TO_REJECT:
				// A completed reject removes the entry and advances with the same index rule as
				// passAudit.
				mAuditDrugOperateList.remove(mIndexAtAuditDrugOperateList);

				if (mAuditDrugOperateList.size() == 0) {
					finish();
					return;
				}

				if (mIndexAtAuditDrugOperateList < mAuditDrugOperateList.size()) {
					getAuditDetail();
				} else {
					mIndexAtAuditDrugOperateList = 0;
					getAuditDetail();
				}
				break;
			case ACTIVITY_TO_EDIT:
				// After an edit the screen closes instead of reloading; RESULT_OK is already set,
				// so the list screen refreshes.
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Row 0 holds type and status, row 1 the drug, row 2 a type-specific summary, and each row
	 * from 3 on shows the batch at position minus 3 in mOperateInventoryList.
	 */
	private class AuditDetailAdapter extends BaseAdapter {

		/**
		 * The first three positions each get their own view type and all batch rows share type 3,
		 * which is why getViewTypeCount returns 4.
		 */
		private static final int TYPE_ITEM_POSITION_0 = 0;
		private static final int TYPE_ITEM_POSITION_1 = 1;
		private static final int TYPE_ITEM_POSITION_2 = 2;
		private static final int TYPE_ITEM_POSITION_3 = 3;

		@Override
		public Object getItem(int position) {
			// Rows are bound from the activity's fields by position, so no item objects or ids are
			// needed.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getCount() {
			// Warehousing and price adjustment always have three rows. Check with two batches
			// gives 2 + 3 = 5; breakage gives 3 while its details are hidden. Any other type gives
			// 0 and the list stays empty.
			switch (mOperateType) {
			case Warehouse:// 入库// 细节只一个
			case Discount:// 调价// 细节只一个
				return 3;
			case Check:// 盘点
				// For check, breakage and return, mOperateInventoryList must be non-null when the
				// list lays out.
				return mOperateInventoryList.size() + 3;
			case Loss:// 报损
				if (mIsBreakageDetailHidden) {
					return 3;
				} else {
					return mOperateInventoryList.size() + 3;
				}
			case InventoryReturn:// 退供
				return mOperateInventoryList.size() + 3;
			default:
				return 0;
			}
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return TYPE_ITEM_POSITION_0;
			} else if (position == 1) {
				return TYPE_ITEM_POSITION_1;
			} else if (position == 2) {
				return TYPE_ITEM_POSITION_2;
			} else {
				return TYPE_ITEM_POSITION_3;
			}
		}

		@Override
		public int getViewTypeCount() {
			return 4;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The view type picks the layout; for row 2 the operate type also picks it.
			// mOperateType is set only in initMemberData, so a recycled row-2 view always matches
			// the holder in its tag.
			int viewType = getItemViewType(position);

			BaseHolder holder;
			if (convertView == null) {
				holder = null;

				if (viewType == TYPE_ITEM_POSITION_0) {
					convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_0, null);
					holder = createPosition0Holder(convertView);
				} else if (viewType == TYPE_ITEM_POSITION_1) {
					convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_1, null);
					holder = createPosition1Holder(convertView);
				} else if (viewType == TYPE_ITEM_POSITION_2) {
					switch (mOperateType) {
					case Warehouse:// 入库
						convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_2_warehousing, null);
						holder = createPosition2WarehousingHolder(convertView);
						break;
					case Discount:// 调价
						convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_2_price_adjustment, null);
						holder = createPosition2PriceAdjustmentHolder(convertView);
						break;
					case Check:// 盘点
						convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_2_check_inventory, null);
						holder = createPosition2CheckingInventoryHolder(convertView);
						break;
					case Loss:// 报损
						convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_2_breakage, null);
						holder = createPosition2BreakageHolder(convertView);
						break;
					case InventoryReturn:// 退供
						convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_2_inventory_return, null);
						holder = createPosition2InventoryReturnHolder(convertView);
						break;
					default:
						break;
					}
				} else {
					// 其他
					convertView = getLayoutInflater().inflate(R.layout.item_audit_detail_position_3, null);
					holder = createPosition3Holder(convertView);
				}

				// Storing the holder in the tag lets recycled views skip the findViewById lookups.
				convertView.setTag(holder);
			} else {
				holder = (BaseHolder) convertView.getTag();
			}

			// 绑定数据
			if (viewType == TYPE_ITEM_POSITION_0) {
				bindPosition0Data(holder);
			} else if (viewType == TYPE_ITEM_POSITION_1) {
				bindPosition1Data(holder);
			} else if (viewType == TYPE_ITEM_POSITION_2) {
				switch (mOperateType) {
				case Warehouse:// 入库
					bindPosition2WarehousingData(holder);
					break;
				case Discount:// 调价
					bindPosition2PriceAdjustmentData(holder);
					break;
				case Check:// 盘点
					bindPosition2CheckInventoryData(holder);
					break;
				case Loss:// 报损
					bindPosition2BreakageData(holder);
					break;
				case InventoryReturn:// 退供
					bindPosition2InventoryReturnData(holder);
					break;
				default:
					break;
				}
			} else {
				bindPosition3Data(holder, position);
			}

			return convertView;
		}

		/**
		 * 功能 上次同步时间
		 * 
		 * @param holder
		 */
		private void bindPosition0Data(BaseHolder holder) {
			ViewHoler0 h0 = (ViewHoler0) holder;

			String titleString;
			switch (mOperateType) {
			case Warehouse:// 入库
				titleString = getResources().getString(R.string.warehousing);
				break;
			case Discount:// 调价
				titleString = getResources().getString(R.string.price_adjustment);
				break;
			case Check:// 盘点
				titleString = getResources().getString(R.string.check_inventory);
				break;
			case Loss:// 报损
				titleString = getResources().getString(R.string.breakage);
				break;
			case InventoryReturn:// 退供
				titleString = getResources().getString(R.string.refund);
				break;
			default:
				titleString = "";
				break;
			}
			tv_title.setText(titleString);
			h0.tv_function.setText(titleString);

			// 上次同步时间 + 上次修改人
			h0.tv_last_check.setText(DateUtils.getMonthDayHourMinuteWithDash(mDrugOperateInfo.getOperateTime()) + " "
					+ mDrugOperateInfo.getOperatorName());

			// From the person center a pending entry's icon is made INVISIBLE, which keeps its
			// space in the layout; a rejected entry also reveals the reject reason taken from the
			// operation's remark.
			switch (AuditListActivity.mCheckStatusEnum) {
			case Submitted:// 待审核
				if (mIsFromPersonCenter) {
					h0.iv_status.setVisibility(View.INVISIBLE);
				} else {
					h0.iv_status.setImageResource(R.drawable.waiting);
				}
				break;
			case Finished:// 已通过
				h0.iv_status.setImageResource(R.drawable.pass);
				break;
			case Reject:// 被拒
				h0.iv_status.setImageResource(R.drawable.refuse);

				h0.tv_reject_reason.setVisibility(View.VISIBLE);
				h0.tv_reject_reason.setText(mDrugOperateInfo.getRemark());
				break;
			default:
				break;
			}
		}

		/**
		 * 基本信息
		 * 
		 * @param holder
		 */
		private void bindPosition1Data(BaseHolder holder) {
			ViewHolder1 h1 = (ViewHolder1) holder;

			// The drug picture and text all come from mDrug, so this row changes only when
			// getAuditDetail replaces it.
			YizhidaUtils.loadDrugImage(mDrug, h1.iv_drug_image);
			h1.tv_drug_name.setText(mDrug.getDrugName());
			h1.tv_specification.setText(mDrug.getSpecification());
			h1.tv_manufacture.setText(mDrug.getManufacturer());
		}

		/**
		 * 入库功能特有
		 * 
		 * @param holder
		 */
		private void bindPosition2WarehousingData(BaseHolder holder) {
			ViewHoler2_Warehousing h2_warehousing = (ViewHoler2_Warehousing) holder;

			// 本次入库
			h2_warehousing.tv_warehousing_quantity.setText(mDrugOperateInfo.getInventoryQuantity() + mDrug.getUnitSmall());

			// Example: 20 units at purchase price 1500 give 20 * 1500 / 100 = 300.0; with purchase
			// unit type 1 and a conversion rate of 10, the division below makes it 30.0.
			float totalPurchasePrice = mDrugOperateInfo.getInventoryQuantity() * mInventory.getPurchasePrice() / 100.0f;
			// 保证对应，进货单位类型为大单位，则要除以转化率，得到大单位的进货价格
			if (mInventory.getPurchaseUnitType() == 1) {
				totalPurchasePrice = totalPurchasePrice / mInventory.getUnitConvert();
			}
			// String.valueOf is not rounded, so a total such as 300.0 is shown with a single
			// decimal.
			h2_warehousing.tv_warehousing_total_price.setText(StringUtils.addYuanUnit(String.valueOf(totalPurchasePrice)));

			// OV价
			h2_warehousing.tv_ov_price.setText(StringUtils.addYuanUnit(String.valueOf(mDrugOperateInfo.getOVPrice() / 100.0f)) + "/"
					+ mDrugOperateInfo.getOVUnit());
			// 零售价
			h2_warehousing.tv_sale_price.setText(StringUtils.addYuanUnit(String.valueOf(mDrugOperateInfo.getSalePrice() / 100.0f)) + "/"
					+ mDrugOperateInfo.getSaleUnit());

			// 有效期
			h2_warehousing.tv_expiration_date.setText(DateUtils.getDateStringBySpecificFormat(mInventory.getExpiredDate(), new SimpleDateFormat(
					"yyyy-MM-dd", Locale.CHINA)));
			// 生产日期
			h2_warehousing.tv_production_date.setText(DateUtils.getDateStringBySpecificFormat(mInventory.getProductionDate(),
					new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
			// 批号
			h2_warehousing.tv_batch_number.setText(mInventory.getProductionBatch());
			// 供货商
			h2_warehousing.tv_suppliers.setText(mInventory.getProvider());
			// 进货单号
			h2_warehousing.tv_purchase_number.setText(mInventory.getWarehouseNo());
		}

		/**
		 * 盘点功能特有
		 * 
		 * @param holder
		 */
		private void bindPosition2CheckInventoryData(BaseHolder holder) {
			ViewHolder2_CheckInventory h2_CheckInventory = (ViewHolder2_CheckInventory) holder;

			int oldInventoryQuantity = mAuditDrugOperateList.get(mIndexAtAuditDrugOperateList).getInventoryQuantity0();
			int newInventoryQuantity = mAuditDrugOperateList.get(mIndexAtAuditDrugOperateList).getInventoryQuantity();
			h2_CheckInventory.tv_old_inventory_quantity.setText(oldInventoryQuantity + mDrug.getUnitSmall());
			if (newInventoryQuantity != oldInventoryQuantity) {
				String str = newInventoryQuantity + mDrug.getUnitSmall();
				SpannableStringBuilder builder = new SpannableStringBuilder(str);

				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
				// The span covers only the number, leaving the unit uncoloured: old 50 and new 47
				// with unit "box" give "47box" with "47" red.
				builder.setSpan(redSpan, 0, String.valueOf(newInventoryQuantity).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				h2_CheckInventory.tv_check_quantity.setText(builder);
			} else {
				h2_CheckInventory.tv_check_quantity.setText(newInventoryQuantity + mDrug.getUnitSmall());
			}

			int difference = newInventoryQuantity - oldInventoryQuantity;
			String str = difference + mDrug.getUnitSmall();

			if (difference != 0) {
				SpannableStringBuilder builder = new SpannableStringBuilder(str);

				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
				// A negative difference keeps its sign inside the span: -3 has length 2, so "-3"
				// is red in "-3box".
				builder.setSpan(redSpan, 0, String.valueOf(difference).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				h2_CheckInventory.tv_check_difference.setText(builder);
			} else {
				h2_CheckInventory.tv_check_difference.setText(str);
			}
		}

		/**
		 * 报损功能特有
		 * 
		 * @param holder
		 */
		private void bindPosition2BreakageData(BaseHolder holder) {
			ViewHolder2_Breakage h2_breakage = (ViewHolder2_Breakage) holder;

			// 自动计算报损数量，以及报损金额（基于进货价）
			float totalSalePrice = 0;
			int totalQuantity = 0;

			for (DrugOperate drugOperate : mDetailDrugOperateList) {
				totalQuantity += drugOperate.getInventoryQuantity();

				for (OperateInventory operateInventory : mOperateInventoryList) {
					if (operateInventory.getInventoryID() == drugOperate.getInventoryID()) {

						float convertUnit = 1.0f;
						// 保证对应，进货单位类型为大单位，则要除以转化率，得到大单位的进货价格
						if (operateInventory.getPurchaseUnitType() == 1) {
							convertUnit = operateInventory.getUnitConvert();
						}

						// Example: quantity 4, purchase price 250, unit type 1 and conversion rate
						// 10 give 4 * 250 / 100 / 10 = 1.0 added to the total; a record with no
						// matching batch adds its quantity but no cost.
						totalSalePrice += (double) drugOperate.getInventoryQuantity() * operateInventory.getPurchasePrice() / 100.0 / convertUnit;
						break;
					}
				}
			}

			h2_breakage.tv_breakage_quantity.setTextColor(getResources().getColor(R.color.color_818081));

			// Negating the total makes a loss of 1.0 read as -1.0.
			String saleInfo = StringUtils.addYuanUnit(String.valueOf(-totalSalePrice));
			String str = totalQuantity + mDrug.getUnitSmall() + "/" + saleInfo;
			SpannableStringBuilder builder = new SpannableStringBuilder(str);

			ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
			// The quantity digits are red; the price span runs from the start of saleInfo to one
			// character before the end, so the last character stays uncoloured.
			builder.setSpan(redSpan, 0, String.valueOf(totalQuantity).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan priceRedSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
			builder.setSpan(priceRedSpan, str.length() - saleInfo.length(), str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			h2_breakage.tv_breakage_quantity.setText(builder);

			if (mIsBreakageDetailHidden) {
				h2_breakage.tv_hide.setText(R.string.detail);
			} else {
				h2_breakage.tv_hide.setText(R.string.hide);
			}
			// A new listener is set on each bind; flipping the flag and notifying changes getCount
			// for breakage, which adds or removes the batch rows.
			h2_breakage.tv_hide.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mIsBreakageDetailHidden = !mIsBreakageDetailHidden;
					mAdapter.notifyDataSetChanged();
				}
			});
		}

		/**
		 * 退供功能特有
		 * 
		 * @param holder
		 */
		private void bindPosition2InventoryReturnData(BaseHolder holder) {
			ViewHolder2_InventoryReturn h2_inventory_return = (ViewHolder2_InventoryReturn) holder;

			// 计算退供总金额
			float totalPurchasePrice = 0;
			if (AuditListActivity.mCheckStatusEnum == CheckStatusEnum.Submitted) {
				// 详情列表与mOperateInventoryList按索引对应
				for (int i = 0; i < mDetailDrugOperateList.size(); i++) {
					DrugOperate detailDrugOperate = mDetailDrugOperateList.get(i);
					OperateInventory operateInventory = mOperateInventoryList.get(i);

					float convertUnit = 1.0f;
					// 保证对应，进货单位类型为大单位，则要除以转化率，得到大单位的进货价格
					if (operateInventory.getPurchaseUnitType() == 1) {
						convertUnit = operateInventory.getUnitConvert();
					}

					// Example: 6 units at purchase price 200 with unit type 0 add 6 * 200 / 100 /
					// 1 = 12.0.
					totalPurchasePrice += (double) detailDrugOperate.getInventoryQuantity() * operateInventory.getPurchasePrice() / 100.0 / convertUnit;
				}
			} else {
				// 使用库存批次中的退供数量
				for (OperateInventory operateInventory : mOperateInventoryList) {
					float convertUnit = 1.0f;
					// 保证对应，进货单位类型为大单位，则要除以转化率，得到大单位的进货价格
					if (operateInventory.getPurchaseUnitType() == 1) {
						convertUnit = operateInventory.getUnitConvert();
					}

					totalPurchasePrice += (double) operateInventory.getQuantityReturn() * operateInventory.getPurchasePrice() / 100.0
							/ convertUnit;
				}
			}

			// This view shows getInventoryQuantity0 of the list entry; the red figure below is
			// that entry's return quantity.
			h2_inventory_return.tv_new_inventory_quantity
					.setText(mAuditDrugOperateList.get(mIndexAtAuditDrugOperateList).getInventoryQuantity0() + mDrug.getUnitSmall());

			String str = mAuditDrugOperateList.get(mIndexAtAuditDrugOperateList).getInventoryQuantity() + mDrug.getUnitSmall();
			SpannableStringBuilder builder = new SpannableStringBuilder(str);

			ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
			// The red span ends where the unit text starts, so only the number is coloured.
			builder.setSpan(redSpan, 0, str.length() - mDrug.getUnitSmall().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			h2_inventory_return.tv_inventory_return_quantity.setText(builder);

			// Unlike the other totals this one is formatted to two decimals, e.g. 3.5 shows as
			// 3.50.
			h2_inventory_return.tv_inventory_return_total_price
					.setText(StringUtils.addYuanUnit(String.format("%.2f", Float.valueOf(totalPurchasePrice))));
		}

		/**
		 * 调价功能特有
		 * 
		 * @param holder
		 */
		private void bindPosition2PriceAdjustmentData(BaseHolder holder) {
			ViewHolder2_PriceAdjustment h2_priceAdjustment = (ViewHolder2_PriceAdjustment) holder;

			// 原零售价
			h2_priceAdjustment.tv_old_sale_price.setText(StringUtils.addYuanUnit(String.valueOf(mDrug.getSalePrice() / 100.0f)) + "/"
					+ mDrug.getSaleUnit());
			// 新零售价
			String saleInfo = StringUtils.addYuanUnit(String.valueOf(mDrugOperateInfo.getSalePrice() / 100.0f));
			String str = saleInfo + "/" + mDrugOperateInfo.getSaleUnit();
			SpannableStringBuilder builder = new SpannableStringBuilder(str);

			if (mDrug.getSalePrice() != mDrugOperateInfo.getSalePrice()) {
				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
				// The span stops one character before the end of the price text, so its last
				// character stays uncoloured.
				builder.setSpan(redSpan, 0, saleInfo.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			h2_priceAdjustment.tv_new_sale_price.setText(builder);

			// 原OV价
			h2_priceAdjustment.tv_old_ov_price.setText(StringUtils.addYuanUnit(String.valueOf(mDrug.getOVPrice() / 100.0f)) + "/" + mDrug.getOVUnit());
			// 新OV价
			String ovInfo = StringUtils.addYuanUnit(String.valueOf(mDrugOperateInfo.getOVPrice() / 100.0f));
			str = ovInfo + "/" + mDrugOperateInfo.getOVUnit();
			builder = new SpannableStringBuilder(str);
			if (mDrug.getOVPrice() != mDrugOperateInfo.getOVPrice()) {
				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
				builder.setSpan(redSpan, 0, ovInfo.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			h2_priceAdjustment.tv_new_ov_price.setText(builder);
		}

		/**
		 * 其他
		 * 
		 * @param holder
		 * @param position
		 */
		private void bindPosition3Data(BaseHolder holder, int position) {
			ViewHolder3 h3 = (ViewHolder3) holder;

			OperateInventory operateInventory = mOperateInventoryList.get(position - 3);
			DrugOperate idMatchedDrugOperate = null;
			// 查找库存批次对应的操作记录
			for (DrugOperate drugOperate : mDetailDrugOperateList) {
				if (operateInventory.getInventoryID() == drugOperate.getInventoryID()) {
					idMatchedDrugOperate = drugOperate;
					break;
				}
			}

			h3.tv_batch_number.setText(operateInventory.getProductionBatch());
			h3.tv_expiration_date.setText(getResources().getString(R.string.expiration_date_with_colon)
					+ DateUtils.getYearMonthDayWithDash(operateInventory.getExpiredDate()));

			// Both texts are reset to grey on each bind, because recycled rows are reused across
			// positions.
			h3.tv_price.setTextColor(getResources().getColor(R.color.color_818081));
			h3.tv_quantity.setTextColor(getResources().getColor(R.color.color_818081));

			switch (mOperateType) {
			case Check:// 盘点
				String str = null;
				int matchedIndex;
				int matchedQuantity;

				// Pending checks compare the counted quantity with current stock, quantitySmall
				// minus quantityUse: 100 and 30 give 70, so a count of 68 shows "68/70box" with
				// "68" red. Other statuses compare against the record's original quantity.
				if (AuditListActivity.mCheckStatusEnum == CheckStatusEnum.Submitted) {
					// 待审核：盘点数量 / 当前库存数量
					matchedIndex = idMatchedDrugOperate.getInventoryQuantity();
					matchedQuantity = operateInventory.getQuantitySmall() - operateInventory.getQuantityUse();
				} else {
					// 拒绝或者已完成：盘点数量 / 原始库存数量
					matchedIndex = idMatchedDrugOperate.getInventoryQuantity();
					matchedQuantity = idMatchedDrugOperate.getInventoryQuantity0();
				}

				str = matchedIndex + "/" + matchedQuantity + mDrug.getUnitSmall();

				if (matchedIndex != matchedQuantity) {
					// 显示差值
					SpannableStringBuilder builder = new SpannableStringBuilder(str);
					ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
					builder.setSpan(redSpan, 0, String.valueOf(matchedIndex).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					h3.tv_quantity.setText(builder);
				} else {
					h3.tv_quantity.setText(str);
				}

				// Check and breakage rows show no price, so that view is hidden.
				h3.tv_price.setVisibility(View.GONE);
				break;
			case Loss:// 报损
				// The unit here comes from mDrugOperateInfo, while the other branches use mDrug's
				// unit.
				str = idMatchedDrugOperate.getInventoryQuantity() + mDrugOperateInfo.getUnitSmall();
				SpannableStringBuilder builder = new SpannableStringBuilder(str);
				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
				builder.setSpan(redSpan, 0, String.valueOf(idMatchedDrugOperate.getInventoryQuantity()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				h3.tv_quantity.setText(builder);

				h3.tv_price.setVisibility(View.GONE);
				break;
			case InventoryReturn:// 退供
				// Pending and rejected returns copy the recorded quantity into the batch before
				// StringUtils.getReturnPrice receives it; passed returns show the batch's stored
				// return quantity as is.
				if (AuditListActivity.mCheckStatusEnum == CheckStatusEnum.Submitted || AuditListActivity.mCheckStatusEnum == CheckStatusEnum.Reject) {
					str = idMatchedDrugOperate.getInventoryQuantity() + mDrug.getUnitSmall();
					operateInventory.setQuantityReturn(idMatchedDrugOperate.getInventoryQuantity());
				} else {
					str = operateInventory.getQuantityReturn() + mDrug.getUnitSmall();
				}

				SpannableStringBuilder temp = new SpannableStringBuilder(str);
				redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f23428));
				temp.setSpan(redSpan, 0, str.length() - mDrug.getUnitSmall().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				h3.tv_quantity.setText(temp);

				h3.tv_price.setText(StringUtils.getReturnPrice(operateInventory));
				break;
			default:
				break;
			}
		}

		/**
		 * Holder for row 0 (type, time and operator, status icon, reject reason).
		 */
		private class ViewHoler0 extends BaseHolder {
			TextView tv_function;
			TextView tv_last_check;
			TextView tv_reject_reason;
			ImageView iv_status;
		}

		private class ViewHolder1 extends BaseHolder {
			ImageView iv_drug_image;

			TextView tv_drug_name;
			TextView tv_specification;
			TextView tv_manufacture;
		}

		/**
		 * Holder for the warehousing summary row; the views are filled by
		 * bindPosition2WarehousingData.
		 */
		private class ViewHoler2_Warehousing extends BaseHolder {
			TextView tv_warehousing_quantity;
			TextView tv_warehousing_total_price;
			TextView tv_ov_price;
			TextView tv_sale_price;
			TextView tv_expiration_date;
			TextView tv_production_date;
			TextView tv_batch_number;
			TextView tv_suppliers;
			TextView tv_purchase_number;
		}

		private class ViewHolder2_CheckInventory extends BaseHolder {
			TextView tv_old_inventory_quantity;
			TextView tv_check_quantity;
			TextView tv_check_difference;
		}

		private class ViewHolder2_InventoryReturn extends BaseHolder {
			TextView tv_new_inventory_quantity;
			TextView tv_inventory_return_quantity;
			TextView tv_inventory_return_total_price;
		}

		private class ViewHolder2_Breakage extends BaseHolder {
			TextView tv_breakage_quantity;
			TextView tv_hide;
		}

		private class ViewHolder2_PriceAdjustment extends BaseHolder {
			TextView tv_old_sale_price;
			TextView tv_new_sale_price;
			TextView tv_old_ov_price;
			TextView tv_new_ov_price;
		}

		/**
		 * Holder shared by every batch row from position 3 on, whatever the operate type.
		 */
		private class ViewHolder3 extends BaseHolder {
			TextView tv_batch_number;
			TextView tv_expiration_date;
			TextView tv_quantity;
			TextView tv_price;
		}

		/**
		 * Empty common type so getView can keep any holder in a view tag and each bind method can
		 * cast it back to the holder its row type needs.
		 */
		private class BaseHolder {
		}

		/**
		 * Each create method looks up one layout's views once and returns them in the matching
		 * holder, which getView then stores in the view tag.
		 */
		private BaseHolder createPosition0Holder(View view) {
			ViewHoler0 h = new ViewHoler0();

			h.tv_function = view.findViewById(R.id.tv_function);
			h.tv_last_check = view.findViewById(R.id.tv_last_check);
			h.tv_reject_reason = view.findViewById(R.id.tv_reject_reason);
			h.iv_status = view.findViewById(R.id.iv_status);

			return h;
		}

		private BaseHolder createPosition1Holder(View view) {
			ViewHolder1 h = new ViewHolder1();

			h.iv_drug_image = view.findViewById(R.id.iv_drug_image);
			h.tv_drug_name = view.findViewById(R.id.tv_drug_name);
			h.tv_specification = view.findViewById(R.id.tv_specification);
			h.tv_manufacture = view.findViewById(R.id.tv_manufacture);

			return h;
		}

		/**
		 * The IDs looked up here must exist in the warehousing row-2 layout, or the bind method
		 * fails on a null view.
		 */
		private BaseHolder createPosition2WarehousingHolder(View view) {
			ViewHoler2_Warehousing holder = new ViewHoler2_Warehousing();

			holder.tv_warehousing_quantity = view.findViewById(R.id.tv_warehousing_quantity);
			holder.tv_warehousing_total_price = view.findViewById(R.id.tv_warehousing_total_price);

			holder.tv_ov_price = view.findViewById(R.id.tv_ov_price);
			holder.tv_sale_price = view.findViewById(R.id.tv_sale_price);

			holder.tv_expiration_date = view.findViewById(R.id.tv_expiration_date);
			holder.tv_production_date = view.findViewById(R.id.tv_production_date);

			holder.tv_batch_number = view.findViewById(R.id.tv_batch_number);
			holder.tv_suppliers = view.findViewById(R.id.tv_suppliers);
			holder.tv_purchase_number = view.findViewById(R.id.tv_purchase_number);

			return holder;
		}

		private BaseHolder createPosition2CheckingInventoryHolder(View view) {
			ViewHolder2_CheckInventory holder = new ViewHolder2_CheckInventory();

			holder.tv_old_inventory_quantity = view.findViewById(R.id.tv_old_inventory_quantity);
			holder.tv_check_quantity = view.findViewById(R.id.tv_check_quantity);
			holder.tv_check_difference = view.findViewById(R.id.tv_check_difference);

			return holder;
		}

		private BaseHolder createPosition2InventoryReturnHolder(View view) {
			ViewHolder2_InventoryReturn holder = new ViewHolder2_InventoryReturn();

			holder.tv_new_inventory_quantity = view.findViewById(R.id.tv_new_inventory_quantity);
			holder.tv_inventory_return_quantity = view.findViewById(R.id.tv_inventory_return_quantity);
			holder.tv_inventory_return_total_price = view.findViewById(R.id.tv_inventory_return_total_price);

			return holder;
		}

		private BaseHolder createPosition2BreakageHolder(View view) {
			ViewHolder2_Breakage holder = new ViewHolder2_Breakage();

			holder.tv_breakage_quantity = view.findViewById(R.id.tv_breakage_quantity);
			holder.tv_hide = view.findViewById(R.id.tv_hide);

			return holder;
		}

		private BaseHolder createPosition2PriceAdjustmentHolder(View view) {
			ViewHolder2_PriceAdjustment holder = new ViewHolder2_PriceAdjustment();

			holder.tv_old_sale_price = view.findViewById(R.id.tv_old_sale_price);
			holder.tv_new_sale_price = view.findViewById(R.id.tv_new_sale_price);

			holder.tv_old_ov_price = view.findViewById(R.id.tv_old_ov_price);
			holder.tv_new_ov_price = view.findViewById(R.id.tv_new_ov_price);

			return holder;
		}

		/**
		 * Built for the layout that every batch row shares; bindPosition3Data hides tv_price for
		 * the check and breakage types.
		 */
		private BaseHolder createPosition3Holder(View view) {
			ViewHolder3 holder = new ViewHolder3();

			holder.tv_batch_number = view.findViewById(R.id.tv_batch_number);
			holder.tv_expiration_date = view.findViewById(R.id.tv_expiration_date);
			holder.tv_quantity = view.findViewById(R.id.tv_quantity);
			holder.tv_price = view.findViewById(R.id.tv_price);

			return holder;
		}
	}
}
