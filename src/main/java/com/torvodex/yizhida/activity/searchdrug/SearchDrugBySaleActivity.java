/*
 * Drives a drug search screen for the sales flow: results are filtered by dosage-form category,
 * storehouse and typed name, shown in pages of 20, and tapped drugs go into the sale list held on
 * MedicalApplication. onCreate runs findView, initMemberData, initViewModel, initView and
 * setListener in that order, because later steps read views, the drug type and the view model set
 * up by earlier ones. Every search goes through getDrugListByDoctorRequest, which isSearch and
 * mSearchPending limit to one request at a time. Western drugs are fetched through
 * SearchDrugViewModel and its LiveData observers; the other types use a GetDrugInfoList callback,
 * and both paths share mPageIndex.
 */
package com.torvodex.yizhida.activity.searchdrug;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.util.KeyboardUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.adapter.DrugCategoryListAdapter;
import com.torvodex.yizhida.adapter.DrugStorehouseListAdapter;
import com.torvodex.yizhida.adapter.NewSearchDrugAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugCategoryList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoList;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugCategoryListBean;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivitySearchDrugBinding;
import com.torvodex.yizhida.dialog.AddDrugDialog;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.ChangeStoreEvent;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.ResizeLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class SearchDrugBySaleActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
		ResizeLinearLayout.OnResizeListener {

	private static final String TAG = "SearchDrugActivity";
	/**
	 * The first popup lists dosage-form categories and the second lists storehouses; both are
	 * built lazily on their first show.
	 */
	private PopupWindow mPopupWindow, mPopupWindow2;
	private View mPopuView, mPopuView2;
	private ListView mRankingTypeListView, mStorehouseTypeListView;
	private View vShadow;
	private TextView TvCancelSearch, tv_category_select;
	private ImageView IvClearSearchKey;
	private EditText EtSearchKey;
	private List<Drug> mDrugsList = new ArrayList<Drug>();
	private LinkedHashMap<String, DrugUse> mDrugUseMap;
	/**
	 * Filled from the "charge_item_list" intent extra, keyed by charge ID; a later item with the
	 * same ID replaces the earlier one.
	 */
	private HashMap<Integer, ChargeItem> mChargeItemMap = new HashMap<Integer, ChargeItem>();
	private RadioGroup rg_classification;
	private int mSearchDrugTypeID = DrugTypeEnum.ChineseDrug.getValue();
	/**
	 * Holds the search text with every single quote and double quote doubled, as the text watcher
	 * builds it; it is null until the first edit.
	 */
	private String mSearchDrugName;
	private boolean mIsChinesePrescription;
	/**
	 * Zero-based result page. It goes back to 0 whenever the query, category or storehouse
	 * changes, rises on load-more, and drops back by one when a page request fails.
	 */
	private int mPageIndex = 0;
	private boolean mIsTextChange = false;
	private Employee mLoginEmployee;
	private ResizeLinearLayout searchRootLayout;
	private List<DrugCategoryListBean> drugCategoryListBeanList = new ArrayList<>();
	private DrugCategoryListBean selectedDrugCategoryListBean;
	private DrugCategoryListAdapter mDrugCategoryListAdapter;
	private NewSearchDrugAdapter newSearchDrugAdapter;
	private DrugTypeEnum mDrugType;
	private RelativeLayout rlt_category;  //西药搜索栏结构布局
	private LinearLayout llt_empty_prompt; // 展示为空的提示布局
	private AddDrugDialog mAddDrugDialog;
	private ActivitySearchDrugBinding binding;
	SearchDrugViewModel model;
	boolean isSearch;
	private boolean mSearchPending;
	/**
	 * Stays null until the storehouse list arrives; until then requests fall back to the intent's
	 * storehouse ID (Western drugs) or "0" (other types).
	 */
	WareHourse selWareHourse;
	List<WareHourse> wareHoursList = new ArrayList<>();
	DrugStorehouseListAdapter mDrugStorehouseListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=ActivitySearchDrugBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// findView must run before initMemberData, because initMemberData reads the drug type and
		// then uses rlt_category and EtSearchKey.
		findView();
		initMemberData();
		initViewModel();
		initView();
		setListener();

	}

	private void initViewModel() {
		// The view model is keyed by the simple class name, so it is kept across configuration
		// changes of this activity.
		model = new ViewModelProvider(this).get(getClass().getSimpleName(), SearchDrugViewModel.class);
		// Delivers a Western-drug page. Page 0 replaces the adapter contents and later pages
		// append. The empty prompt shows only when the whole accumulated list is empty, and
		// finishSearch then releases the in-flight flag.
		model.getDrugListLiveDate().observe(this, drugList -> {
			hideProgress();
			if (mPageIndex == 0) {
				newSearchDrugAdapter.clear();
			}
			newSearchDrugAdapter.addAll(drugList);
			if (newSearchDrugAdapter.getDataList().isEmpty()) {
				llt_empty_prompt.setVisibility(View.VISIBLE);
			} else {
				llt_empty_prompt.setVisibility(View.GONE);
			}
			binding.lrv.refreshComplete(20);
			binding.listviewSearchResult.setRefreshing(false);
			finishSearch();
		});
		// On a failed Western-drug page, the page index steps back so that the next load-more asks
		// for the same page again. For example, a failed page 2 leaves mPageIndex at 1.
		model.getDrugErrorLiveDate().observe(this, msg -> {
			hideProgress();
			if (!TextUtils.isEmpty(msg)) {
				ToastUtil.showCenter(getContext(), msg);
			}
			binding.lrv.refreshComplete(20);
			binding.listviewSearchResult.setRefreshing(false);
			if (mPageIndex > 0) {
				mPageIndex--;
			}
			finishSearch();
		});
		// This general error channel only hides progress and shows the message; it leaves paging
		// and the in-flight flag unchanged.
		model.errorLiveData.observe(this, msg -> {
			hideProgress();
			if (!TextUtils.isEmpty(msg)) {
				ToastUtil.showCenter(getContext(), msg);
			}
		});
		// Makes sure the storehouse with ID "0" is always offered. If the server returns
		// storehouses "3" and "5", the list becomes the default storehouse "0", then "3", then
		// "5".
		model.getListLiveDate().observe(this, list -> {
			boolean existsDefault = false;
			for (WareHourse warehouse : list) {
				if (warehouse.StorehouseID.equals("0")) {
					existsDefault = true;
				}
			}
			if (!existsDefault) {
				list.add(0, new WareHourse("默认库房", "0"));
			}
			wareHoursList.clear();
			wareHoursList.addAll(list);
			initDrugStorehouseList();
		});

		// Starts the storehouse fetch; the result arrives through the list observer above.
		model.getStorehouseList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		showKeyboard();
	}

	/**
	 * 显示系统键盘
	 */
	@Override
	public void showKeyboard() {
		EtSearchKey.requestFocus();
		EtSearchKey.setFocusable(true);
		EtSearchKey.setFocusableInTouchMode(true);
		EtSearchKey.setSelection(EtSearchKey.getText().toString().length());
		// The soft keyboard is requested 200 ms later on the view's queue, not at once, after
		// focus and the caret at the end of the text are set.
		EtSearchKey.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(EtSearchKey, 0);
			}
		}, 200);
	}

	@Override
	public void findView() {
		vShadow = findViewById(R.id.vShadow);
		// The same layout is inflated twice, so each popup owns a separate view tree, because a
		// view can have only one parent.
		mPopuView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_search_local_drug, null);
		mPopuView2 = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_search_local_drug, null);

		mRankingTypeListView = mPopuView.findViewById(R.id.doctor_listview);
		mStorehouseTypeListView = mPopuView2.findViewById(R.id.doctor_listview);
		TvCancelSearch = findViewById(R.id.cancel);
		tv_category_select = findViewById(R.id.tv_category_select);
		IvClearSearchKey = findViewById(R.id.clear_edit);
		EtSearchKey = findViewById(R.id.search_edit);
		rg_classification = findViewById(R.id.rg_classification);
		rlt_category = findViewById(R.id.rlt_category);
		llt_empty_prompt = findViewById(R.id.llt_empty_prompt);
		searchRootLayout = findViewById(R.id.layout_root_search_patient);
		searchRootLayout.setOnResizeListener(this);

		initAdapter();
	}

	private void initAdapter() {
		newSearchDrugAdapter = new NewSearchDrugAdapter(this);
		newSearchDrugAdapter.setFromSale(true);
		// Positions from the wrapping adapter index straight into newSearchDrugAdapter's data
		// list.
		LuRecyclerViewAdapter lAdapter = new LuRecyclerViewAdapter(newSearchDrugAdapter);
		lAdapter.setOnItemClickListener((view, i) -> {
			Drug drug = newSearchDrugAdapter.getDataList().get(i);
			// Fetches the full drug record before adding it, so the cart and the dialog use server
			// data rather than the list row.
			new GetDrugByID(getApplicationContext()).getDrugByID(drug.getDrugID(), new RequestCallBack() {
				@Override
				public void onStart() {
					showProgress();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					hideProgress();
				}

				@Override
				public void onFinish() {
					hideProgress();
				}

				@Override
				public void onSuccess(ResponseData response) {
					if (response.getCode() == ResponseCode.Normal.getValue()) {
						Drug tempDrug = response.getContent(Drug.class);
						// If the response carries no drug, the tapped list row is used instead.
						tempDrug = tempDrug == null ? drug : tempDrug;
						SaleRecord record = MedicalApplication.sInstance.findSaleRecordByID(tempDrug.getDrugID());
						// A drug already in the sale list gets one more unit, and no dialog opens.
						if (record != null) {
							record.setSaleQuantity(record.getSaleQuantity() + 1);
							ToastUtil.show(getString(R.string.already_add_to_shopping_cart, tempDrug.getDrugName()));
						} else {
							// Stock is taken from the tapped list row. Zero stock blocks the add
							// only when the clinic does not allow zero-inventory outbound.
							if (drug.getInventoryQuantity() == 0 && !MedicalApplication.sInstance.getClinic().isSupportZeroInventoryEXWarehouse()) {
								ToastUtil.show(getString(R.string.inventory_insufficient, tempDrug.getDrugName()));
							} else {
								// The add dialog is created once and reused; setDrug swaps in the
								// drug and the confirm callback.
								if (mAddDrugDialog == null) {
									mAddDrugDialog = new AddDrugDialog(SearchDrugBySaleActivity.this);
								}
								// tempDrug is reassigned above, so the lambda needs this
								// effectively final copy.
								Drug finalTempDrug = tempDrug;
								mAddDrugDialog.setDrug(tempDrug, (quantity, isGenericUnit) -> {
									addToShoppingCart(quantity, isGenericUnit, finalTempDrug);
									refreshShoppingCartCount();
								});
								mAddDrugDialog.show();
							}
						}
					}
				}
			});

		});

		binding.lrv.setLayoutManager(new LinearLayoutManager(this));
		binding.lrv.setAdapter(lAdapter);

		PullToRefreshUtils.initSuperSwipeRefreshLayout(this, binding.listviewSearchResult, new PullToRefreshUtils.OnRefreshEvent() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh always reloads from page 0 with a progress indicator.
				mPageIndex = 0;
				showProgress();
				getDrugListByDoctorRequest();
			}
		});
		binding.lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// While a request is in flight, load-more only closes the footer. It neither
				// queues a request nor advances the page, so no page is skipped.
				if (isSearch) {
					binding.lrv.refreshComplete(20);
					return;
				}
				mPageIndex++;
				getDrugListByDoctorRequest();
			}
		});

	}

	@Override
	public void initView() {
		new GetDrugCategoryList(SearchDrugBySaleActivity.this).getDrugCategoryList(new RequestCallBack() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(ResponseData response) {
				Log.d(TAG, "onSuccess: " + response.getContent());
				if (response.getCode() == ResponseCode.Normal.getValue()) {
					// 将返回的json直接转换成对象
					List<DrugCategoryListBean> content = response.getContent(response.getContent(), new TypeToken<List<DrugCategoryListBean>>() {
					});
					// Keeps the header entries (TypeID 0) plus the categories for the current drug
					// type. Chinese keeps the ChineseDrug entries; Western keeps both WesternDrug
					// and ChinesePatentDrug entries.
					if (mDrugType == DrugTypeEnum.ChineseDrug) { //中药
						Iterator<DrugCategoryListBean> iterator = content.iterator();
						while (iterator.hasNext()) {
							DrugCategoryListBean drugCategoryListBean = iterator.next();
							if ((drugCategoryListBean.TypeID != DrugTypeEnum.ChineseDrug.getValue()) &&
									(drugCategoryListBean.TypeID != 0)) // 其它都为头
							{
								iterator.remove();
							}
						}
					} else if (mDrugType == DrugTypeEnum.WesternDrug) {   //西药
						Iterator<DrugCategoryListBean> iterator = content.iterator();
						while (iterator.hasNext()) {
							DrugCategoryListBean drugCategoryListBean = iterator.next();
							if ((drugCategoryListBean.TypeID != DrugTypeEnum.WesternDrug.getValue()) &&
									(drugCategoryListBean.TypeID != DrugTypeEnum.ChinesePatentDrug.getValue())
									&& (drugCategoryListBean.TypeID != 0)) // 其它都为头
							{
								iterator.remove();
							}
						}
					} else { //耗材
						// Any other drug type, consumables included, keeps only the ConsumableItem
						// categories and the headers.
						Iterator<DrugCategoryListBean> iterator = content.iterator();
						while (iterator.hasNext()) {
							DrugCategoryListBean drugCategoryListBean = iterator.next();
							if ((drugCategoryListBean.TypeID != DrugTypeEnum.ConsumableItem.getValue()) && (drugCategoryListBean.TypeID != 0)) // 其它都为头
							{
								iterator.remove();
							}
						}
					}
					// The list is sorted by DrugCategoryListBean's own ordering, and the first
					// sorted entry becomes the default category. That entry must be set before the
					// first search, because getDrugListByDoctorRequest returns early while it is
					// null.
					drugCategoryListBeanList.addAll(content);
					Collections.sort(drugCategoryListBeanList);
					initDrugCategoryList(); // 初始化剂型列表
					selectedDrugCategoryListBean = drugCategoryListBeanList.get(0);
					getDrugListByDoctorRequest();
				}
			}
		});
	}


	private void initDrugCategoryList() {
		mDrugCategoryListAdapter = new DrugCategoryListAdapter(this);
		mDrugCategoryListAdapter.setDataList(drugCategoryListBeanList);
		mRankingTypeListView.setAdapter(mDrugCategoryListAdapter);
		setListViewHeight(mRankingTypeListView);
		mRankingTypeListView.setSelection(0);
		mDrugCategoryListAdapter.setSelectItem(0);
	}

	private void initDrugStorehouseList() {

		mDrugStorehouseListAdapter = new DrugStorehouseListAdapter(this);
		mDrugStorehouseListAdapter.setDataList(wareHoursList);
		mStorehouseTypeListView.setAdapter(mDrugStorehouseListAdapter);
		setListViewHeight(mStorehouseTypeListView);

		// The storehouse to highlight comes from the intent (default 0), unless one is already
		// chosen, so a later delivery of the list keeps the current choice.
		int WherehouseID = getIntent().getIntExtra("KEY_STOREHOUSE_ID", 0);

		if (selWareHourse != null) {
			// Storehouse IDs must be numeric strings for this parse to succeed.
			WherehouseID = Integer.parseInt(selWareHourse.StorehouseID);
		}
		// The matching entry becomes the selection and its name is shown. If the intent asks for 5
		// and the list is "0", "3", "5", index 2 is chosen. If nothing matches, the selection and
		// label stay unchanged.
		for (int i = 0; i < wareHoursList.size(); i++) {
			if (wareHoursList.get(i).StorehouseID
					.equals(String.valueOf(WherehouseID))) {
				mPageIndex = 0;
				selWareHourse = wareHoursList.get(i);
				binding.tvStorehouseSelect.setText(selWareHourse.StorehouseName);
				mStorehouseTypeListView.setSelection(i);
				mDrugStorehouseListAdapter.setSelectItem(i);
				break;
			}

		}


		mStorehouseTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				mPageIndex = 0;
				selWareHourse = wareHoursList.get(position);
				// Announces the new storehouse on the default EventBus for any subscribers, then
				// reloads page 0 for it.
				EventBus.getDefault().post(new ChangeStoreEvent(selWareHourse));
				binding.tvStorehouseSelect.setText(selWareHourse.StorehouseName);
				mStorehouseTypeListView.setSelection(position);
				mDrugStorehouseListAdapter.setSelectItem(position);
				mPopupWindow2.dismiss();
				showProgress();
				getDrugListByDoctorRequest();
			}
		});

	}


	@Override
	public void initMemberData() {
		// The intent must carry key_drug_type, because the switch below on a null enum would throw
		// a NullPointerException.
		mDrugType = (DrugTypeEnum) getIntent().getSerializableExtra("key_drug_type");
		mIsChinesePrescription = (mDrugType == DrugTypeEnum.ChineseDrug) ? true : false;
		ArrayList<ChargeItem> chargeItemList = getIntent().getParcelableArrayListExtra("charge_item_list");
		chargeItemList = chargeItemList == null ? new ArrayList<ChargeItem>() : chargeItemList;
		for (ChargeItem chargeItem : chargeItemList) {
			mChargeItemMap.put(chargeItem.getChargeID(), chargeItem);
		}
		switch (mDrugType) {
			case WesternDrug://西药
				// mDrugUseMap refers to the application-wide map for the type, not to a copy.
				mDrugUseMap = MedicalApplication.sWesternDrugUseMap;
				break;
			case ChineseDrug://中药
				mDrugUseMap = MedicalApplication.sChineseDrugUseMap;
				break;
			case ConsumableItem://耗材
				mDrugUseMap = MedicalApplication.sConsumableItemDrugUseMap;
				break;
			default:
				break;
		}

		rlt_category.setVisibility(View.VISIBLE);
		EtSearchKey.setHint(R.string.search_drug_hint);

		mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
	}

	@Override
	public void setListener() {

		binding.tvStorehouseSelect.setOnClickListener(this);
		TvCancelSearch.setOnClickListener(this);
		tv_category_select.setOnClickListener(this);
		IvClearSearchKey.setOnClickListener(this);
		EtSearchKey.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit re-reads the whole field and doubles the quotes, so O'Neil becomes
				// O''Neil.
				mSearchDrugName = EtSearchKey.getText().toString().replace("'", "''").replace("\"", "\"\"");
				mPageIndex = 0;
				if (TextUtils.isEmpty(mSearchDrugName)) {
					IvClearSearchKey.setVisibility(View.INVISIBLE);
				} else {
					IvClearSearchKey.setVisibility(View.VISIBLE);
				}
				// Every keystroke requests page 0. Keystrokes that arrive while a request runs
				// merge into one pending request, which reads the latest text when it fires:
				// typing "abc" quickly sends "a" and then "abc".
				getDrugListByDoctorRequest();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		rg_classification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked ID not listed, or a cleared group, sets the type to -1. The change
				// resets the page and the local list but starts no request.
				switch (checkedId) {
					case R.id.rb_western_medicine:
						mSearchDrugTypeID = DrugTypeEnum.WesternDrug.getValue();
						break;
					case R.id.rb_chinese_medicine:
						mSearchDrugTypeID = DrugTypeEnum.ChineseDrug.getValue();
						break;
					case R.id.rb_chinese_patent_medicine:
						mSearchDrugTypeID = DrugTypeEnum.ChinesePatentDrug.getValue();
						break;
					case R.id.rb_health_product:
						mSearchDrugTypeID = DrugTypeEnum.HealthFood.getValue();
						break;

					default:
						mSearchDrugTypeID = -1;
						break;
				}
				refreshDrugListView();
			}
		});
		// Picking a category resets to page 0, updates the label and highlight, closes the popup
		// and searches.
		mRankingTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mPageIndex = 0;
				selectedDrugCategoryListBean = drugCategoryListBeanList.get(position);
				tv_category_select.setText(selectedDrugCategoryListBean.getCategoryName());
				mRankingTypeListView.setSelection(position);
				mDrugCategoryListAdapter.setSelectItem(position);
				mPopupWindow.dismiss();
				getDrugListByDoctorRequest();
			}
		});
	}

	private void showPopuWindow() {
		if (mPopupWindow == null) {
			// The popup is 100 dp wide and focusable, and its shadow overlay is hidden on every
			// dismiss, however the dismiss happens.
			mPopupWindow = new PopupWindow(mPopuView, DisplayUtils.dp2Px(this, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(false);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 这个是为了点击“返回Back”也能使其消失，并且不会影响你的背景
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					vShadow.setVisibility(View.GONE);
				}
			});
		}
		vShadow.setVisibility(View.VISIBLE);
		mPopupWindow.showAsDropDown(tv_category_select, DisplayUtils.dp2Px(this, 0), DisplayUtils.dp2Px(this, 0));
	}


	private void showPopuWindow2() {
		if (mPopupWindow2 == null) {
			mPopupWindow2 = new PopupWindow(mPopuView2, DisplayUtils.dp2Px(this, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
			mPopupWindow2.setFocusable(true);
			mPopupWindow2.setOutsideTouchable(false);
			mPopupWindow2.setBackgroundDrawable(new BitmapDrawable());// 这个是为了点击“返回Back”也能使其消失，并且不会影响你的背景
			mPopupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					vShadow.setVisibility(View.GONE);
				}
			});
		}
		vShadow.setVisibility(View.VISIBLE);
		mPopupWindow2.showAsDropDown(binding.tvStorehouseSelect, DisplayUtils.dp2Px(this, 0), DisplayUtils.dp2Px(this, 0));
	}

	/**
	 * 设置listview高度表现不全的问题
	 *
	 * @param listView
	 */
	private void setListViewHeight(ListView listView) {
		// 获取listview的adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// 固定列表高度
		int totalHeight = 0;
		// The list grows to at most four rows and then scrolls, measured from the first row. With
		// 60 px rows, 3 items give 180 px and 6 items give 240 px; the width is fixed at 180 dp.
		int maxCount = 4;
		int count = listAdapter.getCount();
		View listItem = listAdapter.getView(0, null, listView);
		listItem.measure(0, 0);// 计算子项View的宽高
		int view_height = listItem.getMeasuredHeight();
		totalHeight = view_height * count;
		// 设置listview的高度
		ViewGroup.LayoutParams params;
		if (count <= maxCount) {
			params = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 180), totalHeight);// 设置高度
		} else {
			params = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 180), view_height * maxCount);// 设置高度
		}
		listView.setLayoutParams(params);
	}

	private void refreshDrugListView() {
		mPageIndex = 0;
		mDrugsList.clear();
	}

	private void finishSearch() {
		isSearch = false;
		// Releases the in-flight flag, then sends one merged pending request if any call arrived
		// meanwhile.
		if (mSearchPending) {
			mSearchPending = false;
			getDrugListByDoctorRequest();
		}
	}

	private void getDrugListByDoctorRequest() {
		// isSearch lets only one request run at a time. A call made while one is pending is
		// remembered and sent once it completes. Every completion path must call finishSearch.
		if (selectedDrugCategoryListBean == null) return; // 剂型列表未加载时不请求，避免崩溃
		if (isSearch) {
			mSearchPending = true;
			return;
		}
		isSearch = true;
		// The Western-drug path returns without waiting; its result comes back through the view
		// model observers, which call finishSearch.
		if (mDrugType == DrugTypeEnum.WesternDrug) { //西药
			int WherehouseID = getIntent().getIntExtra("KEY_STOREHOUSE_ID", 0);
			model.getWesternDrugListByDoctor(selectedDrugCategoryListBean.getCategoryID(), selWareHourse == null ? WherehouseID + "" : selWareHourse.StorehouseID, TextUtils.isEmpty(mSearchDrugName) ? "" : mSearchDrugName, mPageIndex);
			return;
		}

		// The other drug types request pages of 20, which matches the count given to
		// refreshComplete, and they use storehouse "0" while none is selected.
		new GetDrugInfoList(getApplicationContext()).getDrugInfoList(mDrugType.getValue(), selectedDrugCategoryListBean.getCategoryID(), true, mSearchDrugName,
				mPageIndex, 20, selWareHourse == null ? "0" : selWareHourse.StorehouseID, new RequestCallBack() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						// On failure the progress indicator, refresh spinner, load-more footer,
						// page index and in-flight flag are reset.
						hideProgress();
						binding.lrv.refreshComplete(20);
						binding.listviewSearchResult.setRefreshing(false);
						if (mPageIndex > 0) {
							mPageIndex--;
						}
						finishSearch();
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onSuccess(ResponseData response) {
						hideProgress();
						// A non-normal response code is handled like a transport failure: the page
						// steps back and the flag is released.
						if (response.getCode() != ResponseCode.Normal.getValue()) {
							binding.lrv.refreshComplete(20);
							binding.listviewSearchResult.setRefreshing(false);
							if (mPageIndex > 0) {
								mPageIndex--;
							}
							finishSearch();
							return;
						}
						List<Drug> drugList = response.getContent(new TypeToken<List<Drug>>() {
						});
						// Page 0 replaces the list, so a new query does not mix with old results;
						// later pages append.
						if (mPageIndex == 0) {
							newSearchDrugAdapter.clear();
						}
						newSearchDrugAdapter.addAll(drugList);
						if (newSearchDrugAdapter.getDataList().isEmpty()) {
							llt_empty_prompt.setVisibility(View.VISIBLE);
						} else {
							llt_empty_prompt.setVisibility(View.GONE);
						}
						binding.lrv.refreshComplete(20);
						binding.listviewSearchResult.setRefreshing(false);
						finishSearch();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
				finish();
				break;
			case R.id.clear_edit:
				// Setting the text to empty runs the text watcher, which hides the clear icon and
				// searches page 0 with no name.
				v.setVisibility(View.GONE);
				EtSearchKey.setText("");
				break;
			case R.id.tv_category_select:
				KeyboardUtils.hideSoftInput(EtSearchKey);
				showPopuWindow();
				break;

			case R.id.tv_storehouse_select:
				KeyboardUtils.hideSoftInput(EtSearchKey);
				showPopuWindow2();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}


	@Override
	protected void onPause() {
		super.onPause();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(EtSearchKey.getWindowToken(), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With request code 17 and result code 35, the result is passed on unchanged to this
		// activity's caller, and this screen closes.
		if (requestCode == 17 && resultCode == 35) {
			setResult(resultCode, data);
			finish();
		}
		if (resultCode == RESULT_OK && requestCode == 50) {
			// Clearing the text starts a new page-0 search through the watcher, and the keyboard
			// is then toggled back on.
			EtSearchKey.setText("");
			EtSearchKey.requestFocus();
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	@Override
	public void OnResize(int w, int h, int oldw, int oldh) {
	}

	private void addToShoppingCart(int quantity, boolean isGenericUnit, Drug tempDrug) {
		SaleRecord saleRecord = MedicalApplication.sInstance.findSaleRecordByID(tempDrug.getDrugID());
		// A new sale record starts checked and editable, with the dialog's quantity, the chosen
		// unit and the real sale price for that unit.
		if (saleRecord == null) {
			saleRecord = new SaleRecord();
			saleRecord.tempDrug = tempDrug;
			saleRecord.setDrugID(tempDrug.getDrugID());
			saleRecord.setClinicID(tempDrug.getClinicID());
			saleRecord.setEmployeeUpdater(mLoginEmployee.getEmployeeID());
			// Unit type 1 marks the generic unit and 2 marks the small unit, and the unit name is
			// chosen to match.
			saleRecord.setSaleUnitType(isGenericUnit ? 1 : 2);
			saleRecord.setIsChecked(true);
			if (isGenericUnit) {
				saleRecord.setSaleUnit(tempDrug.getUnitGeneric());
			} else {
				saleRecord.setSaleUnit(tempDrug.getUnitSmall());
			}
			saleRecord.setSalePrice(tempDrug.getRealSalePriceByUnit(isGenericUnit));
			saleRecord.setSaleQuantity(quantity);
			saleRecord.setIsEdit(true);

			MedicalApplication.sInstance.getSaleMedicineList().add(saleRecord);
		} else {
			// An existing record gains exactly one unit, whatever quantity the dialog returned.
			saleRecord.setSaleQuantity(saleRecord.getSaleQuantity() + 1);
		}
		ToastUtil.show(getString(R.string.already_add_to_shopping_cart, tempDrug.getDrugName()));
	}

	private void refreshShoppingCartCount() {
		int count = MedicalApplication.sInstance.getSaleMedicineList().size();
		binding.tvCount.setText(String.valueOf(count));
		// The badge shows the number of distinct sale records, not the total quantity, and is
		// hidden at zero.
		binding.tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}
}
