/*
 * Runs an incremental drug search and routes the tapped result to the next screen. Each edit of
 * the search box resets paging and sends a remote query; the barcode function extra chooses which
 * of three list endpoints is used. Responses are appended to mDrugsList, which the inner adapter
 * draws, and scrolling to the bottom requests the next page. A response is kept only if its
 * captured key still equals the current key, so replies to older keystrokes are dropped. A tap
 * either fetches details for the drug-list or cart flows, or checks clinic ownership and
 * dispatches by barcode function to warehousing, return, breakage, price adjustment, stock-take or
 * sale screens.
 */
package com.torvodex.yizhida.activity.searchdrug;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugActivity;
import com.torvodex.yizhida.activity.adddrug.AddDrugNewActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.breakage.BreakageActivity;
import com.torvodex.yizhida.activity.check.model.TakeStockViewModel;
import com.torvodex.yizhida.activity.check.ui.TakeStockDetailActivity;
import com.torvodex.yizhida.activity.druglist.DrugDetailActivity;
import com.torvodex.yizhida.activity.inventory_batch.InventoryInfoActivity;
import com.torvodex.yizhida.activity.priceajustment.PriceAdjustmentActivity;
import com.torvodex.yizhida.activity.saledrug.SaleDrugListActivity;
import com.torvodex.yizhida.activity.shipment.ShipmentListDetailActivity;
import com.torvodex.yizhida.activity.warehousing.DelDrugDialogFragment;
import com.torvodex.yizhida.activity.warehousing.WareHousingActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoListByCheck;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryInfoList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.dialog.AddDrugDialog;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.ResizeLinearLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

public class SearchDrugByApprovalNoActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, TextView.OnEditorActionListener,
		View.OnClickListener,ResizeLinearLayout.OnResizeListener{

	private TextView TvCancelSearch;
	private ImageView IvClearSearchKey;
	private EditText EtSearchKey;
	private RelativeLayout rlt_add_drug;
	private LinearLayout llt_empty_prompt;
	private TextView tv_search_tips1;
	private TextView tv_search_tips2;
	private ListView lv_search_result;

	private TextView tvCount;
	private ResizeLinearLayout searchRootLayout;
	private ConstraintLayout cltBtns;


	private Employee mLoginEmployee;
	/**
	 * Current text of the search box, written on every edit; each network callback compares its
	 * own captured key against this field to decide whether its result is still wanted.
	 */
	private String mSearchDrugAppovalNO;
	private DrugAdapter mDrugAdapter;
	/**
	 * Backing list for DrugAdapter. It is cleared on every new search and appended to on each
	 * later page; onItemClick indexes it directly by list position.
	 */
	private List<Drug> mDrugsList = new ArrayList<Drug>();
	/**
	 * Row the user last tapped. Async callbacks read this field when they complete, not the value
	 * it had at tap time.
	 */
	private Drug clickDrug;
	/**
	 * Read from the launching intent; together with mIsFromSaleDrugList it sends taps down the
	 * detail-fetch branch instead of the barcode-function branch.
	 */
	private boolean mIsFromDrugList;
	// 是否是从销售药品列表进入的
	private boolean mIsFromSaleDrugList;
	/**
	 * Null when the launching intent carries no "barcode_scan_function" extra; the null checks
	 * before comparisons below allow for that. It picks the endpoint, the row layout and the
	 * screen a tap leads to.
	 */
	private BarcodeFunctionEnum mBarcodeFunctionEnum;

	/**
	 * Zero-based page number sent with list requests. search resets it to 0, reaching the bottom
	 * of the list raises it, and a failed load-more for the same key lowers it again.
	 */
	private int mPageIndex = 0;

	/**
	 * Created on first use in the cart flow and reused for later taps.
	 */
	private AddDrugDialog mAddDrugDialog;
	private TakeStockViewModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_drug_by_approval_no);

		// Views must be looked up first, because initMemberData and setListener call methods on
		// them straight away.
		findView();
		initView();
		initMemberData();
		setListener();
	}

	@Override
	public void findView() {
		TvCancelSearch = findViewById(R.id.cancel);
		IvClearSearchKey = findViewById(R.id.clear_edit);
		EtSearchKey = findViewById(R.id.search_edit);
		rlt_add_drug = findViewById(R.id.rlt_add_drug);
		llt_empty_prompt = findViewById(R.id.llt_empty_prompt);

		cltBtns = findViewById(R.id.lltBtns);

		tv_search_tips1 = findViewById(R.id.tv_search_tips1);
		tv_search_tips2 = findViewById(R.id.tv_search_tips2);
		tvCount = findViewById(R.id.tvCount);

		lv_search_result = findViewById(R.id.lv_search_result);

		searchRootLayout = findViewById(R.id.layout_root_search_patient);
		searchRootLayout.setOnResizeListener(this);
	}

	@Override
	public void initView() {

	}

	@Override
	public void initMemberData() {
		// Absent extras default to false, so a plain launch takes the barcode-function path in
		// onItemClick.
		mIsFromDrugList = getIntent().getBooleanExtra("search_approval_from_drug_list", false);
		mIsFromSaleDrugList = getIntent().getBooleanExtra("from_sale_drug_list", false);
		mBarcodeFunctionEnum = (BarcodeFunctionEnum) getIntent().getSerializableExtra("barcode_scan_function");

		EtSearchKey.setHint(R.string.search_medicine_mall);
		EtSearchKey.requestFocus();

		// Used later to compare clinic IDs with a fetched drug and to stamp the employee on new
		// cart records.
		mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();

		mDrugAdapter = new DrugAdapter();
		lv_search_result.setAdapter(mDrugAdapter);
		// The ListView shows llt_empty_prompt by itself whenever the adapter reports zero rows, so
		// clearing mDrugsList is enough to bring the prompt back.
		lv_search_result.setEmptyView(llt_empty_prompt);

		// In sale-list mode the cart bar and count are shown. The cart button just finishes this
		// screen, leaving the cart contents in the application object.
		if (mIsFromSaleDrugList) {
			cltBtns.setVisibility(View.VISIBLE);
			refreshShoppingCartCount();
			findViewById(R.id.btnShoppingCart).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	@Override
	public void setListener() {
		lv_search_result.setOnItemClickListener(this);
		EtSearchKey.setOnEditorActionListener(this);

		TvCancelSearch.setOnClickListener(this);
		IvClearSearchKey.setOnClickListener(this);
		EtSearchKey.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each non-empty edit starts a new search with no delay. For example, typing "ab"
				// sends a request for "a" and then one for "ab"; if the "a" reply arrives last,
				// addDrugList drops it because the key no longer matches.
				mSearchDrugAppovalNO = s.toString();
				if (StringUtils.isEmpty(mSearchDrugAppovalNO)) {
					// An empty key only restores the prompt texts here; the list was already
					// cleared by the search that ran before.
					tv_search_tips1.setText(R.string.quick_search_tips);
					tv_search_tips2.setText(R.string.input_approval_or_drug_name);
				} else {
					IvClearSearchKey.setVisibility(View.VISIBLE);
					search();
				}
			}
		});

		// isLastRow is set in onScroll when the last row is visible and is used once the fling
		// stops. For example, with 20 rows, firstVisibleItem 12 and 8 visible give 20, so the flag
		// is set; on SCROLL_STATE_IDLE the next page is loaded and the flag is cleared.
		lv_search_result.setOnScrollListener(new AbsListView.OnScrollListener() {
			boolean isLastRow = false;

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (isLastRow && scrollState == this.SCROLL_STATE_IDLE) {
					mPageIndex++;
					isLastRow = false;
					searchDrug(true);
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem + visibleItemCount == totalItemCount
						&& totalItemCount > 1) {
					isLastRow = true;
				}
			}
		});
	}

	/**
	 * Clears the list and notifies the adapter before the request, so old rows vanish at once;
	 * page 0 is then fetched with isLoadMoreData false.
	 */
	private void search() {
		tv_search_tips1.setText("");
		tv_search_tips2.setText("");
		mPageIndex = 0;
		mDrugsList.clear();
		mDrugAdapter.notifyDataSetChanged();
		// Any search hides the add-drug entry; onEditorAction shows it again afterwards for the
		// functions that allow it.
		rlt_add_drug.setVisibility(View.GONE);
		searchDrug(false);
	}

	private void searchDrug(boolean isLoadMoreData) {
		if (!StringUtils.isEmpty(mSearchDrugAppovalNO)) {
			// The key is copied into a local so that each callback can later check whether it
			// still matches mSearchDrugAppovalNO.
			String searchString = mSearchDrugAppovalNO;

			if (mBarcodeFunctionEnum == BarcodeFunctionEnum.INVENTORY_BATCH) {// 批次管理
				// Store ID comes from the launching intent and is forwarded unchanged to the batch
				// endpoint.
				String storeID = getIntent().getStringExtra("storeID");

				new GetDrugInventoryInfoList(getApplicationContext()).getDrugTypeList(searchString,
						mPageIndex, storeID, new RequestCallBack() {
							@Override
							public void onStart() {
							}

							@Override
							public void onFinish() {

							}

							@Override
							public void onSuccess(ResponseData responseData) {
								if (responseData.getCode() == ResponseCode.Normal.getValue()) {
									addDrugList(responseData, searchString, isLoadMoreData);
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
								// Rolls the page back only for a failed load-more of the
								// still-current key. For example, page 2 fails, so mPageIndex
								// returns to 1 and the next bottom-of-list idle asks for page 2
								// again.
								if (isLoadMoreData && searchString.equals(mSearchDrugAppovalNO)) {
									mPageIndex--;
								}
							}
						});
			}
			else if (mBarcodeFunctionEnum == BarcodeFunctionEnum.CHECKING_INVENTORY) {// 盘点
				// The "isCheck" extra chooses CheckStatusEnum.Done when true and Prepare otherwise
				// for the stock-check query.
				boolean ischeck = getIntent().getBooleanExtra("isCheck",false);
				String storeID = getIntent().getStringExtra("storeID");
				new GetDrugInfoListByCheck(getApplicationContext()).getDrugInfoListByCheck(0,
						0, ischeck?CheckStatusEnum.Done:CheckStatusEnum.Prepare,
						mPageIndex,searchString,storeID ,new RequestCallBack() {
							@Override
							public void onStart() {
							}

							@Override
							public void onFinish() {
							}

							@Override
							public void onSuccess(ResponseData responseData) {
								// A reply whose code is not Normal adds nothing and does not roll
								// the page index back.
								if (responseData.getCode() == ResponseCode.Normal.getValue()) {
									addDrugList(responseData, searchString, isLoadMoreData);
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
								if (isLoadMoreData && searchString.equals(mSearchDrugAppovalNO)) {
									mPageIndex--;
								}
							}
						});
			}
			else {
				String storeID = getIntent().getStringExtra("storeID");
				// Default branch, taken for every other function and also when
				// mBarcodeFunctionEnum is null; only this call passes an explicit 20 alongside the
				// page index.
				new GetDrugInfoList(getApplicationContext()).getDrugInfoList(
						0, 0, true, searchString, mPageIndex, 20, storeID,
						new RequestCallBack() {
							@Override
							public void onStart() {
							}

							@Override
							public void onFinish() {
							}

							@Override
							public void onSuccess(ResponseData responseData) {
								if (responseData.getCode() == ResponseCode.Normal.getValue()) {
									addDrugList(responseData, searchString, isLoadMoreData);
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
								if (isLoadMoreData && searchString.equals(mSearchDrugAppovalNO)) {
									mPageIndex--;
								}
							}
						});

			}
		}
		else {
			// Reached when a load-more fires after the box was emptied; it restores the prompt
			// tips instead of sending a request.
			tv_search_tips1.setText(R.string.quick_search_tips);
			tv_search_tips2.setText(R.string.input_approval_or_drug_name);
		}
	}

	/**
	 * Merges one page of results into mDrugsList, but only if the reply belongs to the current
	 * key. A first-page reply clears the list again, so the first page replaces anything already
	 * shown. The content is parsed as a JSON array of Drug, and an empty body adds nothing.
	 */
	private void addDrugList(ResponseData responseData, String searchString, boolean isLoadMoreData) {
		if (searchString.equals(mSearchDrugAppovalNO)) {
			if (!isLoadMoreData) {
				mDrugsList.clear();
			}

			if (!StringUtils.isEmpty(responseData.getContent())) {
				Type type = new TypeToken<ArrayList<Drug>>() {
				}.getType();
				List<Drug> drugList = GsonUtils.getGson().fromJson(
						responseData.getContent(), type);
				if (null != mBarcodeFunctionEnum && mBarcodeFunctionEnum == BarcodeFunctionEnum.INVENTORY_BATCH) {
					// In batch mode each page is sorted by Drug's natural ordering before
					// appending. Sorting is per page, so rows are ordered within a page but not
					// across page boundaries.
					Collections.sort(drugList);
				}
				mDrugsList.addAll(drugList);
			}
			// The no-match tips appear only when the merged list is still empty, so an empty later
			// page leaves existing rows and tips alone.
			if (mDrugsList.size() == 0) {
				tv_search_tips1.setText(R.string.no_match);
				tv_search_tips2.setText(R.string.not_found_drug_by_approval_no);
			}
			mDrugAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position maps straight to mDrugsList because the list has no header rows.
		clickDrug = mDrugsList.get(position);
		if (mIsFromDrugList || mIsFromSaleDrugList) { // 从药品列表或销售药品列表进入
			new GetDrugInfoByID(getApplicationContext()).getDrugInfoByID(clickDrug.getDrugID(), new RequestCallBack() {
				@Override
				public void onStart() {
					showProgress();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
					hideProgress();
				}

				@Override
				public void onSuccess(ResponseData responseData) {
					// If the detail body does not parse to a Drug, the tapped row's own data is
					// used instead.
					Drug drugDetail = responseData.getContent(Drug.class);
					if (drugDetail == null) {
						drugDetail = clickDrug;
					}
					if (mIsFromSaleDrugList) {
						SaleRecord saleRecord = MedicalApplication.sInstance.findSaleRecordByID(drugDetail.getDrugID());
						// A drug already in the cart gets its quantity raised by one without the
						// quantity dialog; for example, 2 becomes 3.
						if (saleRecord != null) {
							saleRecord.setSaleQuantity(saleRecord.getSaleQuantity() + 1);
							ToastUtil.show(getString(R.string.already_add_to_shopping_cart, drugDetail.getDrugName()));
						} else {
							// A new cart entry with zero stock is refused unless the clinic
							// setting allows leaving the warehouse at zero inventory.
							if (drugDetail.getInventoryQuantity() == 0 && !MedicalApplication.sInstance.getClinic().isSupportZeroInventoryEXWarehouse()) {
								ToastUtil.show(getString(R.string.inventory_insufficient, drugDetail.getDrugName()));
							} else {
								if (mAddDrugDialog == null) {
									mAddDrugDialog = new AddDrugDialog(SearchDrugByApprovalNoActivity.this);
								}
								// drugDetail is reassigned above, so it is not effectively final;
								// this copy lets the anonymous listener capture it.
								Drug finalDrugDetail = drugDetail;
								mAddDrugDialog.setDrug(drugDetail, new AddDrugDialog.OnConfirmListener() {
									@Override
									public void confirm(int qty, boolean isBig) {
										addToShoppingCart(qty, isBig, finalDrugDetail);
										// The count is refreshed after each confirm so the badge
										// matches the application-wide cart size.
										refreshShoppingCartCount();
									}
								});
								mAddDrugDialog.show();
							}
						}
					} else {
						// Drug-list mode: fetches inventory records for the drug, then opens the
						// detail screen and closes this one.
						new GetDrugInventoryList(getApplicationContext()).getDrugInventoryList(clickDrug.getDrugID(), 0,
								8, new RequestCallBack() {
									@Override
									public void onStart() {
									}

									@Override
									public void onFailure(int statusCode, Header[] headers, String content,
														   Throwable error) {
										hideProgress();
									}

									@Override
									public void onSuccess(ResponseData responseData) {
										if (responseData.getCode() == ResponseCode.Normal.getValue()) {
											ArrayList<OperateInventory> drugInventoryList = null;
											// The list extra stays null when the response body is
											// empty; the detail screen gets the tapped row, not
											// the fetched detail.
											if (!StringUtils.isEmpty(responseData.getContent())) {
												drugInventoryList = responseData.getContent(new TypeToken<ArrayList<OperateInventory>>() {
												});
											}
											Intent intent = new Intent(SearchDrugByApprovalNoActivity.this,
													DrugDetailActivity.class);
											intent.putExtra("drug_detail_operate_inventory_list", drugInventoryList);
											intent.putExtra("drug_detail_drug_info", clickDrug);
											startActivity(intent);
											finish();
										}
									}

									@Override
									public void onFinish() {
										hideProgress();
									}

								});
					}
				}

				@Override
				public void onFinish() {
					hideProgress();
				}

			});

		} else {
			// Batch and stock-check taps navigate straight away from the row's own fields, with no
			// network call.
			if (null != mBarcodeFunctionEnum && mBarcodeFunctionEnum == BarcodeFunctionEnum.INVENTORY_BATCH) {// 批次管理
				Intent intent = new Intent(SearchDrugByApprovalNoActivity.this, InventoryInfoActivity.class);
				intent.putExtra("drugID", clickDrug.getDrugID());
				intent.putExtra("inventoryID", clickDrug.InventoryID);
				startActivity(intent);
			}
			else if (null != mBarcodeFunctionEnum && mBarcodeFunctionEnum == BarcodeFunctionEnum.CHECKING_INVENTORY) {// 盘点
				jumpToTakeStockDetail(clickDrug);
			}
			else {
				new GetDrugByID(getApplicationContext()).getDrugByID(clickDrug.getDrugID(),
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
							public void onSuccess(ResponseData responseData) {
								if (responseData.getCode() == ResponseCode.Normal.getValue()) {
									Drug drugDB = responseData.getContent(Drug.class);
									// Only a drug owned by the logged-in employee's clinic goes on
									// to getDrugInfo; any other drug must first be added by
									// warehousing.
									if (mLoginEmployee.getClinicID() == drugDB.getClinicID()) {
										getDrugInfo(drugDB.getDrugID());
									} else { // 仓库药品 跳转到入库页面入库后才能使用该功能
										hideProgress();
										switch (mBarcodeFunctionEnum) {
											case WAREHOUSING:
												Intent intent = new Intent(SearchDrugByApprovalNoActivity.this, AddDrugActivity.class);
												intent.putExtra("edit_drug", drugDB);
												intent.putExtra("is_add_drug", true);
												intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.WAREHOUSING);
												// If AddDrugActivity returns RESULT_OK,
												// onActivityResult closes this screen as well.
												startActivityForResult(intent, 0);
												break;
											default:
												Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
												InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
												// Hides the keyboard using the tapped row view's
												// window token so the toast is not covered.
												imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
												break;
										}
									}
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
								hideProgress();
							}
						});
			}
		}
	}

	/**
	 * Fetches full drug info and dispatches on mBarcodeFunctionEnum. Some branches finish this
	 * activity after starting the next screen, and others leave it open so the user can pick
	 * again.
	 */
	private void getDrugInfo(int drugID) {
		new GetDrugInfoByID(getApplicationContext()).getDrugInfoByID(drugID,
				new RequestCallBack() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							final Drug drugDetail = responseData.getContent(Drug.class);
							switch (mBarcodeFunctionEnum) {
								case WAREHOUSING:
									hideProgress();
									// The inventory prefill copies prices, unit types, the
									// conversion factor and the small unit from the fetched
									// detail.
									Inventory inventory = new Inventory();
									inventory.setClinicID(drugDetail.getClinicID());
									inventory.setDrugID(drugDetail.getDrugID());
									inventory.setOVPrice(drugDetail.getOVPrice());
									inventory.setOVUnitType(drugDetail.getOVUnitType());
									inventory.setSalePrice(drugDetail.getSalePrice());
									inventory.setSaleUnitType(drugDetail.getSaleUnitType());
									inventory.setUnitConvert(drugDetail.getUnitConvert());
									inventory.setUnitSmall(drugDetail.getUnitSmall());
									// 入库默认大单位
									clickDrug.setPurchaseUnitType(1);
									Intent inventoryIntent = new Intent(SearchDrugByApprovalNoActivity.this, WareHousingActivity.class);
									inventoryIntent.putExtra("warehousing_drug_detail", clickDrug);
									// unitPriceType is passed on from this screen's own launching
									// intent, defaulting to 0.
									inventoryIntent.putExtra("unitPriceType", getIntent().getIntExtra("unitPriceType", 0));
									inventoryIntent.putExtra("warehousing_inventory", inventory);
									startActivity(inventoryIntent);
									finish();
									break;
								case Inventory_Return:
									// The stock check uses the tapped row's quantity, and the row
									// is sent as a Parcelable in a Bundle.
									if (clickDrug.getInventoryQuantity() == 0) {
										hideProgress();
										Toast.makeText(getApplicationContext(), "【" + drugDetail.getDrugName() + "】库存不足，无法出库", Toast.LENGTH_SHORT).show();
									} else {
										Intent returnIntent = new Intent(SearchDrugByApprovalNoActivity.this, ShipmentListDetailActivity.class);
										Bundle bundle = new Bundle();
										bundle.putParcelable("warehousing_drug_detail", clickDrug);
										returnIntent.putExtras(bundle);
										startActivity(returnIntent);
									}
									break;
								case INVENTORY_BATCH:// 批次管理
									Intent intent = new Intent(SearchDrugByApprovalNoActivity.this, InventoryInfoActivity.class);
									intent.putExtra("drugID", drugDetail.getDrugID());
									intent.putExtra("inventoryID", drugDetail.InventoryID);
									startActivity(intent);
									break;
								case CHECKING_INVENTORY:// 盘点
									// An already-checked drug asks for confirmation first. The
									// dialog's onCancel callback opens the stock-take detail,
									// while onConfirm returns without doing anything.
									if(drugDetail.IsChecking){
										DelDrugDialogFragment delDrugDialog = DelDrugDialogFragment.newInstance("取消", "确认", "该药品已盘点，是否重新盘点", new DelDrugDialogFragment.OnDelClickListener() {
											@Override
											public void onCancel() {
												jumpToTakeStockDetail(drugDetail);
											}
											@Override
											public void onConfirm() {

											}
										});
										delDrugDialog.show(getSupportFragmentManager(), "DelDrugDialogFragment");
									}else {
										jumpToTakeStockDetail(drugDetail);
									}
									break;

								case BREAKAGE:
									// Zero stock shows the warehouse-first toast; otherwise
									// inventory records are fetched before BreakageActivity opens
									// and this screen closes.
									if (drugDetail.getInventoryQuantity() == 0){
										hideProgress();
										Toast.makeText(getApplicationContext(), R.string.warehouse_drug_first, Toast.LENGTH_SHORT).show();
									} else {
										new GetDrugInventoryList(getApplicationContext()).getDrugInventoryList(drugDetail.getDrugID(), 0, 8,
												new RequestCallBack() {
													@Override
													public void onStart() {
													}
													@Override
													public void onFinish() {
														hideProgress();
													}

													@Override
													public void onSuccess(ResponseData responseData) {
														if (responseData.getCode() == ResponseCode.Normal.getValue()) {
															ArrayList<OperateInventory> drugInventoryList = responseData.getContent(new TypeToken<ArrayList<OperateInventory>>() {});
															Intent intent = new Intent(SearchDrugByApprovalNoActivity.this, BreakageActivity.class);
															intent.putExtra("breakage_operate_inventory_list", drugInventoryList);
															intent.putExtra("breakage_drug", drugDetail);
															startActivity(intent);
															finish();
														}
													}

													@Override
													public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
														hideProgress();
													}
												});
									}
									break;
								case PRICE_ADJUSTMENT:
									hideProgress();
									Intent priceAdjustIntent = new Intent(SearchDrugByApprovalNoActivity.this, PriceAdjustmentActivity.class);
									priceAdjustIntent.putExtra("price_adjustment_drug", drugDetail);
									startActivity(priceAdjustIntent);
									finish();
									break;
								case SALE_MEDICINE:
									hideProgress();
									// Sale mode adds one big unit straight away, then opens the
									// sale list for a result; RESULT_OK from it closes this
									// screen.
									addToShoppingCart(1, true, drugDetail);

									Intent saleIntent = new Intent(SearchDrugByApprovalNoActivity.this, SaleDrugListActivity.class);
									startActivityForResult(saleIntent, 0);
									break;
								default:
									break;
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
						hideProgress();
					}
				});
	}

	/**
	 * Adds to the cart list held by MedicalApplication, keyed by drug ID. A new record takes qty
	 * and the unit type (1 for big, 2 for small), with unit name and price picked to match. An
	 * existing record is raised by exactly one, whatever qty is; for example, confirming 3 for a
	 * drug already in the cart adds 1.
	 */
	private void addToShoppingCart(int qty, boolean isBig, Drug tempDrug) {
		MedicalApplication app = (MedicalApplication) getApplication();
		List<SaleRecord> mSaleMedicineList = app.getSaleMedicineList();

		SaleRecord saleRecord = MedicalApplication.sInstance.findSaleRecordByID(tempDrug.getDrugID());

		if (saleRecord == null) {
			SaleRecord recorddb = new SaleRecord();
			recorddb.setDrugID(tempDrug.getDrugID());
			recorddb.setClinicID(tempDrug.getClinicID());
			recorddb.setEmployeeUpdater(mLoginEmployee.getEmployeeID());

			recorddb.setSaleUnitType(isBig ? 1 : 2);
			recorddb.setIsChecked(true); // 默认选中
			if (isBig) {
				recorddb.setSaleUnit(tempDrug.getUnitGeneric());
			} else {
				recorddb.setSaleUnit(tempDrug.getUnitSmall());
			}
			recorddb.setSalePrice(tempDrug.getRealSalePriceByUnit(isBig));
			recorddb.setSaleQuantity(qty);
			recorddb.setIsEdit(true);

			// The record goes into the application's list, so it stays after this activity
			// finishes.
			mSaleMedicineList.add(recorddb);
		} else {
			saleRecord.setSaleQuantity(saleRecord.getSaleQuantity() + 1);
		}
		ToastUtil.show(getString(R.string.already_add_to_shopping_cart, tempDrug.getDrugName()));
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		EtSearchKey.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		search();
		// Must run after search(), which hides rlt_add_drug; only the warehousing and add-drug
		// functions show the add entry.
		if(null != mBarcodeFunctionEnum) {
			switch (mBarcodeFunctionEnum) {
				case WAREHOUSING:
				case ADD_DRUG:
					rlt_add_drug.setVisibility(View.VISIBLE);
					break;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			onBackPressed();
			break;
		case R.id.clear_edit:
			// Clearing the text fires afterTextChanged with an empty key, which restores the
			// prompt tips.
			v.setVisibility(View.GONE);
			EtSearchKey.setText("");
			break;
		case R.id.rlt_add_drug:
			// Opens the add-drug form prefilled with the typed text and the current function;
			// RESULT_OK closes this screen through onActivityResult.
			Intent intent = new Intent(SearchDrugByApprovalNoActivity.this, AddDrugNewActivity.class);
			intent.putExtra("is_add_drug", true);
			intent.putExtra("add_drug_name", EtSearchKey.getText().toString());
			intent.putExtra("barcode_scan_function", mBarcodeFunctionEnum);
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads mDrugsList directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	private class DrugAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDrugsList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDrugsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Uses the view-holder pattern. The layout is chosen only when a row view is first
			// inflated, which works because the barcode function does not change while the
			// activity is alive.
			ViewHolder holder = null;
			if (convertView == null) {
				if (null != mBarcodeFunctionEnum && mBarcodeFunctionEnum == BarcodeFunctionEnum.INVENTORY_BATCH) {
					convertView = getLayoutInflater().inflate(R.layout.item_search_drug_by_approval_no2, null);
				}else {
					convertView = getLayoutInflater().inflate(R.layout.item_search_drug_by_approval_no, null);
				}
				holder = new ViewHolder();
				holder.rltRoot = convertView.findViewById(R.id.rltRoot);
				holder.tv_drug_name = convertView.findViewById(R.id.tv_drug_name);
				holder.tvSpecification = convertView.findViewById(R.id.tvSpecification);
				holder.tv_manufacturer = convertView.findViewById(R.id.tv_manufacturer);
				holder.tvCheckQuantity = convertView.findViewById(R.id.tvCheckQuantity);
				holder.tvOvPrice = convertView.findViewById(R.id.tvOvPrice);
				holder.tvSalePrice = convertView.findViewById(R.id.tvSalePrice);
				holder.tv_batch = convertView.findViewById(R.id.tv_batch);// 生产批号
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Drug drug = mDrugsList.get(position);
			// Stock and alert limit are both converted to big units before comparing. For example,
			// stock 3 against limit 5 gives color_FFF2CC; stock 0 or less overrides that with
			// color_FCE8F3; otherwise rows use color_ffffff.
			int drugQuantityBigUnit = StringUtils.toBigUnitByConvert(drug.getInventoryQuantity(), drug.getInventoryStatus(), drug.getUnitConvert());
			int bigUnitAlertLimit = StringUtils.toBigUnitByConvert(drug.getAlertLimit(), drug.getAlertLimitUnitType(), drug.getUnitConvert());

			int color = drugQuantityBigUnit <= bigUnitAlertLimit ? R.color.color_FFF2CC : R.color.color_ffffff;
			if (drugQuantityBigUnit <= 0) {
				color = R.color.color_FCE8F3;
			}
			holder.rltRoot.setBackgroundColor(convertView.getContext().getResources().getColor(color));

			holder.tv_drug_name.setText(drug.getDrugName());
			holder.tvSpecification.setText(drug.getSpecification());
			holder.tv_manufacturer.setText(drug.getManufacturer());
			holder.tvCheckQuantity.setText(drug.getInventoryQuantityString());
			// Prices are formatted with StringUtils.centToYuan and followed by the unit name for
			// sale and OV prices.
			holder.tvSalePrice.setText("售: " + StringUtils.centToYuan(drug.getSalePrice()) + "/" + drug.getSaleUnit());
			holder.tvOvPrice.setText("处: " + StringUtils.centToYuan(drug.getOVPrice()) + "/" + drug.getOVUnit());

			// The batch label is filled and shown only in batch mode; the other layout keeps the
			// label's default visibility.
			if (null != mBarcodeFunctionEnum && mBarcodeFunctionEnum == BarcodeFunctionEnum.INVENTORY_BATCH) {
				holder.tv_batch.setText("生产批号:"+drug.ProductionBatch);
				holder.tv_batch.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		class ViewHolder {
			RelativeLayout rltRoot;
			TextView tv_drug_name;
			TextView tvSpecification;
			TextView tv_manufacturer;
			TextView tvCheckQuantity;
			TextView tvOvPrice;
			TextView tvSalePrice;
			TextView tv_batch;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores the request code; any child screen that returns RESULT_OK closes this one too.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void OnResize(int w, int h, int oldw, int oldh) {
	}
	/**
	 * 刷新购物车
	 */
	private void refreshShoppingCartCount() {
		// The badge counts cart records, not summed quantities; for example, one drug with
		// quantity 5 shows 1. The badge is hidden when the count is zero.
		int size = ((MedicalApplication) getApplication()).getSaleMedicineList().size();
		tvCount.setText(String.valueOf(size));
		tvCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
	}
	/**
	 * Opens stock-take detail with the drug ID and CheckQuantity, plus isCheck and storeID taken
	 * from this screen's own intent. This screen stays open afterwards.
	 */
	private void jumpToTakeStockDetail(Drug detail){
		Intent checkIntent = new Intent(SearchDrugByApprovalNoActivity.this, TakeStockDetailActivity.class);
		checkIntent.putExtra("drugID", detail.getDrugID());
		checkIntent.putExtra("isCheck", getIntent().getBooleanExtra("isCheck",false));
		checkIntent.putExtra("storeID", getIntent().getStringExtra("storeID"));
		checkIntent.putExtra("checkQuantity", detail.CheckQuantity);
		startActivity(checkIntent);
	}
}
