/*
 * Searches drugs page by page for one prescription type and turns the picked drug into a new
 * DrugUse for the usage screen. The drug type from the intent chooses two things. It picks the
 * shared MedicalApplication map that backs the count badge. It also picks the search path: western
 * searches go through SearchDrugViewModel and its LiveData, while other types call GetDrugInfoList
 * directly. Both paths end in showDrugList or in an error branch that clears isSearch and steps
 * the page back. Text changes, pull-to-refresh and load-more share mPageIndex and isSearch.
 * Picking a drug fetches its full record, builds the use in newDrugUse and opens, or returns to,
 * PrescriptionDrugUseDetailActivity.
 */
package com.torvodex.yizhida.activity.searchdrug;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.prescription.PrescriptionDrugUseDetailActivity;
import com.torvodex.yizhida.adapter.NewSearchDrugAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.databinding.ActivitySearchDrugBinding;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * 处方搜索药品. 选中的药品生成一条新的用药, 打开 PrescriptionDrugUseDetailActivity 填写用法:
 * 处方列表进来时是新增 (可以连续添加, 右下角按钮回到处方), 从用药详情进来时 (prescription_drug_detail
 * 是被替换的用药) 替换那一条并回到详情.
 */
public class SearchDrugActivity extends BaseActivity implements View.OnClickListener {
	private ActivitySearchDrugBinding binding;
	private NewSearchDrugAdapter mAdapter;
	private SearchDrugViewModel model;
	private DrugTypeEnum mDrugType;
	/**
	 * One of MedicalApplication's static maps, chosen by drug type; onResume reads its size for
	 * the badge.
	 */
	private LinkedHashMap<String, DrugUse> mDrugUseMap;
	/**
	 * The drug use being replaced, or null when drugs are added.
	 */
	private DrugUse mReplacedDrugUse;
	/**
	 * Comes from an int extra, so it is "0" when KEY_STOREHOUSE_ID is absent; newDrugUse parses it
	 * back with Integer.parseInt.
	 */
	private String mStorehouseID;
	/**
	 * Search text after quote doubling; the empty string asks for all drugs of the type.
	 */
	private String mSearchDrugName = "";
	/**
	 * Zero-based page of 20; page 0 replaces the list and higher pages append to it.
	 */
	private int mPageIndex = 0;
	/**
	 * True while a search is pending; searchDrug returns at once while it is set, so a load-more
	 * during a request is dropped.
	 */
	private boolean isSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySearchDrugBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// initMemberData must run before initView, because searchDrug needs mDrugType,
		// mStorehouseID and model. The first western result still reaches showDrugList after
		// setListener, because LiveData hands its latest value to a newly added observer.
		findView();
		initMemberData();
		initView();
		setListener();
	}

	@Override
	public void findView() {
		mAdapter = new NewSearchDrugAdapter(this);
		LuRecyclerViewAdapter lAdapter = new LuRecyclerViewAdapter(mAdapter);
		// The click position indexes the inner NewSearchDrugAdapter's data list.
		lAdapter.setOnItemClickListener((view, i) -> pickDrug(mAdapter.getDataList().get(i)));
		binding.lrv.setLayoutManager(new LinearLayoutManager(this));
		binding.lrv.setAdapter(lAdapter);
	}

	@Override
	public void initMemberData() {
		mDrugType = (DrugTypeEnum) getIntent().getSerializableExtra("key_drug_type");
		mReplacedDrugUse = getIntent().getParcelableExtra("prescription_drug_detail");
		mStorehouseID = String.valueOf(getIntent().getIntExtra("KEY_STOREHOUSE_ID", 0));
		// Switching on a null enum throws NullPointerException, so callers must pass
		// key_drug_type.
		switch (mDrugType) {
			case WesternDrug:
				mDrugUseMap = MedicalApplication.sWesternDrugUseMap;
				break;
			case ChineseDrug:
				mDrugUseMap = MedicalApplication.sChineseDrugUseMap;
				break;
			default:
				mDrugUseMap = MedicalApplication.sConsumableItemDrugUseMap;
				break;
		}
		// The ViewModel is keyed by the class's simple name, so it survives configuration changes
		// of this activity.
		model = new ViewModelProvider(this).get(getClass().getSimpleName(), SearchDrugViewModel.class);
	}

	@Override
	public void initView() {
		// The prescription's type decides what is searched, so the type and category filters of
		// this layout stay hidden.
		binding.rltCategory.setVisibility(View.GONE);
		binding.rgClassification.setVisibility(View.GONE);
		// The bottom buttons are shown only when adding drugs; in a replacement the pick itself
		// ends the screen.
		binding.lltBtns.setVisibility(mReplacedDrugUse == null ? View.VISIBLE : View.GONE);
		binding.searchHead.searchEdit.setHint(R.string.search_drug_hint);
		searchDrug();
	}

	@Override
	public void setListener() {
		binding.searchHead.cancel.setOnClickListener(this);
		binding.searchHead.clearEdit.setOnClickListener(this);
		binding.btnShoppingCart.setOnClickListener(this);
		binding.searchHead.searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Quotes are doubled as the other drug searches do: O'Neil is sent as O''Neil.
				mSearchDrugName = s.toString().replace("'", "''").replace("\"", "\"\"");
				binding.searchHead.clearEdit.setVisibility(TextUtils.isEmpty(mSearchDrugName) ? View.INVISIBLE : View.VISIBLE);
				// New text restarts at page 0, and clearing isSearch lets the new query go out
				// even while an earlier request is still pending.
				mPageIndex = 0;
				isSearch = false;
				searchDrug();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		PullToRefreshUtils.initSuperSwipeRefreshLayout(this, binding.listviewSearchResult, () -> {
			mPageIndex = 0;
			searchDrug();
		});
		// The page is incremented before the request; every error branch decrements it, so after a
		// failed page 3 the next load-more asks for page 3 again.
		binding.lrv.setOnLoadMoreListener(() -> {
			mPageIndex++;
			searchDrug();
		});
		// Successful western searches arrive here; the other types call showDrugList from their
		// own callback.
		model.getDrugListLiveDate().observe(this, this::showDrugList);
		model.getDrugErrorLiveDate().observe(this, msg -> {
			isSearch = false;
			if (mPageIndex > 0) {
				mPageIndex--;
			}
			hideProgress();
			// An empty error message ends the loading state without a toast.
			if (!TextUtils.isEmpty(msg)) {
				ToastUtil.showCenter(getContext(), msg);
			}
			// The 20 passed to refreshComplete matches the page size requested.
			binding.lrv.refreshComplete(20);
			binding.listviewSearchResult.setRefreshing(false);
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The badge counts the drugs of this type already on the prescription.
		int count = mDrugUseMap.size();
		binding.tvCount.setText(String.valueOf(count));
		binding.tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Western prescriptions search western and Chinese patent drugs together through the view
	 * model; other types ask for their own type. 20 drugs a page, all categories, in the
	 * prescription's storehouse.
	 */
	private void searchDrug() {
		if (isSearch) return;
		isSearch = true;
		if (mDrugType == DrugTypeEnum.WesternDrug) {
			// No callback is passed here; the result comes back through the two LiveData observers
			// registered in setListener.
			model.getWesternDrugListByDoctor(0, mStorehouseID, mSearchDrugName, mPageIndex);
			return;
		}
		new GetDrugInfoList(getApplicationContext()).getDrugInfoList(mDrugType.getValue(), 0, true, mSearchDrugName,
				mPageIndex, 20, mStorehouseID, new RequestCallBack() {
					// This path shows no progress dialog; hideProgress in showDrugList is then a
					// no-op.
					@Override
					public void onStart() {
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						isSearch = false;
						if (mPageIndex > 0) {
							mPageIndex--;
						}
						binding.lrv.refreshComplete(20);
						binding.listviewSearchResult.setRefreshing(false);
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onSuccess(ResponseData response) {
						if (response.getCode() == ResponseCode.Normal.getValue()) {
							// The TypeToken preserves List<Drug> for Gson; a null content is
							// handled in showDrugList.
							showDrugList(response.getContent(new TypeToken<List<Drug>>() {
							}));
						} else {
							isSearch = false;
							if (mPageIndex > 0) {
								mPageIndex--;
							}
							ToastUtil.showCenter(getContext(), response.getMessage());
							binding.lrv.refreshComplete(20);
							binding.listviewSearchResult.setRefreshing(false);
						}
					}
				});
	}

	private void showDrugList(List<Drug> drugList) {
		// isSearch is cleared first, so the next load-more or text change can start a request.
		isSearch = false;
		hideProgress();
		// Page 0 replaces the list, later pages append.
		if (mPageIndex == 0) {
			mAdapter.clear();
		}
		if (drugList != null) {
			mAdapter.addAll(drugList);
		}
		// The empty prompt checks the whole list rather than this page, so an empty later page
		// keeps the earlier results and shows no prompt.
		binding.lltEmptyPrompt.setVisibility(mAdapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
		binding.lrv.refreshComplete(20);
		binding.listviewSearchResult.setRefreshing(false);
	}

	/**
	 * Fetches the drug's full record (the list row stands in when the server has none) and opens
	 * the usage screen with a new drug use for it.
	 */
	private void pickDrug(Drug listDrug) {
		new GetDrugInfoByID(getApplicationContext()).getDrugInfoByID(listDrug.getDrugID(), new RequestCallBack() {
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
				// Non-Normal replies are dropped without a message; onFinish still closes the
				// progress dialog.
				if (response.getCode() != ResponseCode.Normal.getValue()) {
					return;
				}
				Drug drug = response.getContent(Drug.class);
				// Falls back to the list row when the reply has no content, so the usage screen
				// always gets a Drug.
				drug = drug == null ? listDrug : drug;
				Intent intent = new Intent(SearchDrugActivity.this, PrescriptionDrugUseDetailActivity.class);
				intent.putExtra("key_drug_type", mDrugType);
				intent.putExtra("prescription_is_chinese_prescription", mDrugType == DrugTypeEnum.ChineseDrug);
				// The use takes the drug's details from the full record and its inventory from the
				// list row.
				intent.putExtra("prescription_drug_use", newDrugUse(drug, listDrug));
				// Outgoing, this key carries the picked Drug; incoming, the same key carries the
				// DrugUse being replaced.
				intent.putExtra("prescription_drug_detail", drug);
				// A drug added from the prescription list takes the last used group there.
				intent.putExtra("is_add_drug", getIntent().getBooleanExtra("from_prescription_list", false));
				// When adding, this screen stays on the back stack, so the user can pick more
				// drugs; the cart button or cancel returns to the prescription.
				if (mReplacedDrugUse == null) {
					startActivity(intent);
				} else {
					// The usage screen that started this search takes the replacement in
					// onNewIntent.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	/**
	 * A drug use of the current visit for the drug. A replacement keeps the replaced use's group
	 * and usage.
	 */
	private DrugUse newDrugUse(Drug drug, Drug listDrug) {
		// Every field set below overwrites the template's value; fields not set here keep the
		// template's value.
		DrugUse use = MedicalApplication.sDrugUseAddTemplate.clone();
		use.DrugID = drug.getDrugID();
		use.DrugName = drug.getDrugName();
		use.Specification = drug.getSpecification();
		use.Manufacturer = drug.getManufacturer();
		use.TypeID = drug.TypeID;
		use.TakeType = drug.TakeType;
		use.TakeTypeName = drug.TakeTypeName;
		use.Frequency = drug.Frequency;
		use.Take = drug.getDosageSingle();
		use.TakeUnit = drug.getDosageSingleUnit();
		use.Dosage = drug.Dosage;
		use.DosageUnit = drug.DosageUnit;
		use.UnitGeneric = drug.getUnitGeneric();
		use.UnitSmall = drug.getUnitSmall();
		use.UnitConvert = drug.getUnitConvert();
		use.SaleUnitType = drug.getSaleUnitType();
		use.SaleUnit = drug.getSaleUnit();
		use.SalePrice = drug.getSalePrice();
		use.OVPrice = drug.getOVPrice();
		use.OVUnitType = drug.getOVUnitType();
		use.MedicareType = drug.MedicareType;
		use.StandardCode = drug.StandardCode;
		use.SpecialOffer = drug.SpecialOffer;
		use.StorehouseID = Integer.parseInt(mStorehouseID);
		// Inventory is taken from the list row, which was searched in this storehouse, not from
		// the by-ID record.
		use.InventoryQuantity = listDrug.getInventoryQuantity();
		use.InventoryQuantityString = listDrug.getInventoryQuantityString();
		// Without KEY_WESTERN_LAST_GROUP, the template's own GroupNo is kept.
		use.GroupNo = getIntent().getIntExtra("KEY_WESTERN_LAST_GROUP", use.GroupNo);
		// A replacement overrides the take type, frequency and other usage copied from the drug
		// above. For example, a replaced use with three days keeps three days on the new drug.
		if (mReplacedDrugUse != null) {
			use.GroupType = mReplacedDrugUse.GroupType;
			use.TakeType = mReplacedDrugUse.TakeType;
			use.TakeTypeName = mReplacedDrugUse.TakeTypeName;
			use.Frequency = mReplacedDrugUse.Frequency;
			use.Days = mReplacedDrugUse.Days;
			use.Remark = mReplacedDrugUse.Remark;
		}
		return use;
	}

	@Override
	public void onClick(View v) {
		// Both buttons finish the screen; the prescription or usage screen underneath reads the
		// shared drug use map itself.
		if (v == binding.searchHead.cancel || v == binding.btnShoppingCart) {
			finish();
		} else if (v == binding.searchHead.clearEdit) {
			// Clearing the text runs the search again for all drugs.
			binding.searchHead.searchEdit.setText("");
		}
	}
}
