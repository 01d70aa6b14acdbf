/*
 * Shows and edits one prescription category (western, Chinese or consumable) of the current visit,
 * working directly on the shared drug-use maps and fee lists held as static fields of
 * MedicalApplication. Each edit arrives either as an EventBus event or as a delete from a group
 * view. It then goes through refreshChargeItem2, which adjusts the take-type-bound charge items,
 * their consumable materials and the office-visit fees by the change in each group's use count,
 * before refreshData rebuilds the grouped views. Per-group use counts are remembered between
 * edits, so a later edit adds or removes only the difference. Saving first refreshes take-type
 * group charges, stamps doctor, visit and time data on the records, posts the drug uses and then
 * the charge items, and closes the screen once both succeed.
 */
package com.torvodex.yizhida.activity.prescription;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.ChargeHelper;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChargeItem;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.SaveChargeItemForOV;
import com.torvodex.yizhida.api.server.clinic.SaveDrugUseForOV;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.databinding.ActivityPrescriptionListBinding;
import com.torvodex.yizhida.db.dao.FeeDao;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.AddDrugEvent;
import com.torvodex.yizhida.eventbus.DrugTakeGroupEvent;
import com.torvodex.yizhida.eventbus.DrugUseChangeEvent;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.FeeHelper;
import com.torvodex.yizhida.util.FeeUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.DrugListShowView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处方列表
 */

public class PrescriptionListActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "PrescriptionListActivity";
	private TextView tv_title, tv_top_right, tv_amount;
	private ListView lv_drug;
	private Dialog dialog_menu;
	private LinearLayout llt_fee_buttons;
	private Button btn_cancel;
	/**
	 * Counts onResume calls; onResume compares it with 1 to close the screen when the user comes
	 * back from the drug search opened in onCreate without having added anything.
	 */
	private int mCount;
	private DrugTypeEnum mDrugType;
	private Employee mLoginEmployee;
	private boolean mIsChinesePrescription;
	/**
	 * Fee templates from GetFeeTemplateList. The list stays empty until that response arrives, so
	 * a save made earlier finds no CLF fee and DrugCalcUtil receives an empty list.
	 */
	private ArrayList<Fee> mFeeArrayList = new ArrayList<>();
	/**
	 * Western direction entries followed by Chinese ones. ResourceUtils translates take-type keys
	 * to names and back through this list, so refreshData, getView and refreshChargeItem2 all
	 * depend on it.
	 */
	private List<String> mAllDirectionMap;
	/**
	 * Frequency entries from the drug_frequency_map array resource, passed to each western group
	 * view.
	 */
	private LinkedHashMap<String, String> mFrequencyMap;
	/**
	 * Points at one of the static drug-use maps in MedicalApplication, chosen by mDrugType.
	 * Entries are keyed by drug ID followed by group number, as the remove calls in
	 * refreshChargeItem2 build the key. Because this is the same object, every edit made here
	 * changes the shared map.
	 */
	private LinkedHashMap<String, DrugUse> mAlreadyAddedDrugUseMap;
	/**
	 * 已选择的药品明细
	 */
	private ArrayList<DrugUse> mDrugUseList = new ArrayList<DrugUse>();
	private PrescriptionAdapter mAdapter;
	
	/**
	 * mAllTakeTypeBindingChargeItems is every charge item bound to a take type, read from cached
	 * JSON. mSelectedTakeTypeBindingChargeItemList holds the items actually charged for this
	 * visit, each with a times count that addChargeItem and removeChargeItem raise and lower.
	 */
	private ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList,
		mAllTakeTypeBindingChargeItems;

	/**
	 * Request codes passed to startActivityForResult for the drug edit, Chinese group edit and
	 * drug search screens.
	 */
	private final int TO_EDIT_DRUG_USE_ACTIVITY = 16;
	private final int TO_EDIT_CHINESE_GROUP_DRUG_USE_ACTIVITY = 17;
	private final int TO_LOCAL_SEARCH_DRUG_ACTIVITY = 18;
	public static final int REQUEST_CODE_ADD_DRUG = 0;
	public static final int REQUEST_CODE_EDIT_DRUG = 1;

	/**
	 * Set by the first save call while the asynchronous group-charge refresh runs, and cleared by
	 * either save path. A second save call made while it is set takes the immediate save branch
	 * instead of starting another refresh.
	 */
	private boolean mSavingAfterRefreshGroupCharge = false;
	/**
	 * Maps a group number to the largest use count of that group as last charged, following
	 * getUseTimes. refreshChargeItem2 compares new counts against it so that only the difference
	 * is charged; for example, a group stored as 6 that now peaks at 8 adds 2 more times.
	 */
	private HashMap<Integer, Integer> mPreviousGroupMaxFrequencyAndTakeType
		=new HashMap<>();
	/**
	 * Taken once in onCreate; the back handler compares it with the current amount to decide
	 * whether to ask about saving.
	 */
	private float mAmount = 0;//收费列表的总金额
	Map<OfficeVisitFee, List<DrugUse>> recalculateMap;
    private ActivityPrescriptionListBinding binding;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The binding's root becomes the content view, so the plain findViewById calls in the
		// private findViewById method resolve against the same inflated layout.
		binding = ActivityPrescriptionListBinding.inflate(getLayoutInflater());
		  setContentView(binding.getRoot());
		// Registered before any edit screen can post events; onDestroy unregisters, so the bus
		// drops its reference to this activity.
		EventBus.getDefault().register(this);

		findViewById();

		// init must run after the views are found, because it sets the title and the adapter on
		// them. It also assigns mDrugType, which onResume switches on.
		init();

		setListener();

		// When nothing is prescribed yet in this category, the drug search opens at once. onResume
		// then closes the screen if the user comes back and there are still no drugs.
		if(mAlreadyAddedDrugUseMap == null || mAlreadyAddedDrugUseMap.size() == 0){
			addDrug();
		}
		mAmount = FeeUtil.calculateAmountByDrugType(mDrugType);//记住第一次进到这个界面的收费
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the static map reference on every resume, so refreshData below iterates the map
		// that MedicalApplication currently holds for this category.
		switch (mDrugType) {
		case WesternDrug:
			mAlreadyAddedDrugUseMap = MedicalApplication.sWesternDrugUseMap;
			break;
		case ChineseDrug:
			mAlreadyAddedDrugUseMap = MedicalApplication.sChineseDrugUseMap;
			break;
		case ConsumableItem:
			mAlreadyAddedDrugUseMap = MedicalApplication.sConsumableItemDrugUseMap;

			break;

		}
		refreshData();
		FeeUtil.calculateFeeListAmountAndShowInTextView(tv_amount, mDrugType);

		// 想要一加入处方，就打开添加药品的界面，但当执行finish之后（addDrug()方法中startActivityForResult
		// 执行之后），就会执行下面的语句，并因此退出本界面，所以设置成第一次，而不finish
		if (mCount == 1) {
			// mCount equals 1 only on the second resume, the first one after returning from a
			// screen started from onCreate. The increment before return keeps this check from
			// firing again.
			if (mAlreadyAddedDrugUseMap == null
					|| mAlreadyAddedDrugUseMap.size() == 0) {
				finish();
				mCount++;
				return;
			}
		}
		try {
			// addDrugUse is set by onAddDrug. The scroll is posted so that it runs after the
			// current work, once the group views rebuilt by refreshData are in the layout.
			// goToDrugPos clears the field, so each added drug scrolls only once.
			if (addDrugUse != null) {
                binding.getRoot().post(this::goToDrugPos);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		mCount++;
	}

	/**
	 * Adds up the heights of the group views above the one whose group matches the added drug,
	 * then scrolls there. Example: groups 200 and 150 high before the match scroll to 350. If no
	 * group matches, the scroll goes past every view. The cast holds because initDrugView adds
	 * only DrugListShowView children.
	 */
	private void goToDrugPos() {

        LinearLayout ll_drug = binding.llDrug;
        int scrollY = 0;
        for (int i = 0; i < ll_drug.getChildCount(); i++) {
            DrugListShowView view = (DrugListShowView) ll_drug.getChildAt(i);
            if (view.getGroup() == addDrugUse.getGroupNo()) {
                break;

            }
            scrollY += view.getHeight();
        }
        binding.nsv.smoothScrollTo(0, scrollY);
        addDrugUse = null;
    }

	@Override
	public void findView() {

	}

	/**
	 * Looks up the title, amount and list views, and builds the fee menu dialog as a full-width
	 * sheet pinned to the bottom of the window with its own animation. Its cancel button is kept
	 * for setListener.
	 */
	private void findViewById() {
		tv_title = findViewById(R.id.tv_title);
		tv_top_right = findViewById(R.id.tv_top_right);
		tv_amount = findViewById(R.id.tv_amount);
		lv_drug = findViewById(R.id.lv_drug);
		dialog_menu = new Dialog(this, R.style.patient_detail_dialog);
		dialog_menu.setContentView(R.layout.dialog_prescription);
		Window dialogWindow = dialog_menu.getWindow();
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.action_sheet_animation);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
		llt_fee_buttons = dialog_menu
				.findViewById(R.id.llt_fee_button);
		btn_cancel = dialog_menu.findViewById(R.id.btn_cancel);
	}

	@Override
	public void initView() {
	}

	@Override
	public void initMemberData() {
	}

	private void init() {
		// The cached JSON stored under GetChargeItemListByTakeType becomes the full list of
		// take-type charge items. An absent or empty preference leaves an empty list, so later
		// lookups simply match nothing.
		String jsonStr = PreferenceUtils.getPrefString(this,
				"GetChargeItemListByTakeType",
				"");
		if ( !StringUtils.isEmpty (
				jsonStr)){
			ResponseData rd = new ResponseData ( );
			rd.setContent (
					jsonStr);
			mAllTakeTypeBindingChargeItems = rd.getContent (
					new TypeToken<ArrayList<ChargeItem>> ( ) {			} );
		}else{
			mAllTakeTypeBindingChargeItems = new ArrayList<ChargeItem> ( );

		}
		// Copies the western directions before appending the Chinese ones, so the static list in
		// MedicalApplication is not extended.
		mAllDirectionMap = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
		mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);
		mFrequencyMap = ResourceUtils.getLinkedHashMapByResource(this,
				R.array.drug_frequency_map);
		mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
		// The caller must supply key_drug_type; a switch on a null enum value throws a
		// NullPointerException.
		mDrugType = (DrugTypeEnum) getIntent().getSerializableExtra(
				"key_drug_type");
		mIsChinesePrescription = mDrugType == DrugTypeEnum.ChineseDrug; // 是否是中药处方

		// Charge items already selected for this visit arrive with the intent. A missing extra
		// starts an empty list, which the add and remove methods then fill.
		mSelectedTakeTypeBindingChargeItemList = getIntent ( )
				.getParcelableArrayListExtra (
						"charge_item_list"  );
		if (mSelectedTakeTypeBindingChargeItemList==null){
			mSelectedTakeTypeBindingChargeItemList = new ArrayList<ChargeItem> ( );

		}
		// Binds the category to its shared static map and its title. This must happen before
		// createPreviousMaxFrequencyMap, which reads the map through getCollection.
		switch (mDrugType) {
		case WesternDrug:
			// 西药处方
			mAlreadyAddedDrugUseMap = MedicalApplication.sWesternDrugUseMap;
			tv_title.setText(R.string.western_medicine_precription);
			break;
		case ChineseDrug:
			// 中药处方单味药列表
			mAlreadyAddedDrugUseMap = MedicalApplication.sChineseDrugUseMap;
			tv_title.setText(R.string.chinese_medicine_prscription);
			break;
		case ConsumableItem:
			// 一次性材料列表
			mAlreadyAddedDrugUseMap = MedicalApplication.sConsumableItemDrugUseMap;
			tv_title.setText(R.string.consumable_item);
		default:
			break;
		}

		// Snapshot of each group's use count before any edit; refreshChargeItem2 measures every
		// change against it.
		mPreviousGroupMaxFrequencyAndTakeType = createPreviousMaxFrequencyMap ( );
		tv_top_right.setText(R.string.save);

		// 开始时加载之前订单里的药品
		mAdapter = new PrescriptionAdapter();
		lv_drug.setAdapter(mAdapter);
		// Sets the list height from its current rows; mDrugUseList is still empty at this point
		// and is filled by refreshData in onResume.
		ViewUtil.setListViewHeightBasedOnChildren(lv_drug);

		FeeUtil.calculateFeeListAmountAndShowInTextView(tv_amount, mDrugType);

		// Fills mFeeArrayList asynchronously; save relies on it to find the CLF fee.
		getFeeTemplateListRequest();
	}
	/**
	 * Chinese prescriptions are counted per group through the group-level entries in
	 * sChineseGroupDrugUseList, which hold the take, days and total dosage of the whole group.
	 * Other categories count each drug in the active map.
	 */
	private Collection<DrugUse> getCollection( ) {
		return mDrugType==DrugTypeEnum.ChineseDrug
				?MedicalApplication.sChineseGroupDrugUseList
				:mAlreadyAddedDrugUseMap.values ( );
	}

	/**
	 * 创建保存每一组及其对应的最大服用次数的map
	 * return
	 */
	private HashMap<Integer, Integer> createPreviousMaxFrequencyMap() {
		// Keeps the largest getUseTimes value among the entries of each group number. Example:
		// group 1 entries counting 6 and 9 give {1=9}, and a group seen only once keeps its single
		// value.
		HashMap<Integer, Integer> lMap=new HashMap<> ( );
		int lTempUseTimes ;
		Integer lCurrentMaxUseTimes ;
		for(DrugUse lDrugUse:getCollection ( )){
			lTempUseTimes=getUseTimes ( lDrugUse );
			lCurrentMaxUseTimes =lMap.get ( lDrugUse.getGroupNo () );
			if ( lCurrentMaxUseTimes==null ){
				lMap.put ( lDrugUse.getGroupNo () ,
						lTempUseTimes );
			}else{
				if (lCurrentMaxUseTimes<lTempUseTimes){
					lMap.put ( lDrugUse.getGroupNo () ,
							lTempUseTimes );

				}
			}
		}
		return lMap;
	}


	@Override
	public void setListener() {
		tv_top_right.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		// Row taps fetch the current drug record before opening the detail screen. When the server
		// returns no drug, one is built from the drug use so that the screen still opens. A
		// response code other than normal opens nothing.
		lv_drug.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The list position indexes mDrugUseList directly, because the adapter's rows come
				// from that same list.
				final DrugUse drugUse = mDrugUseList.get(position);
				new GetDrugInfoByID(getApplicationContext()).getDrugInfoByID(
						drugUse.getDrugID(), new RequestCallBack() {

							@Override
							public void onSuccess(ResponseData rd) {

								if (rd.getCode() == ResponseCode.Normal
										.getValue()) {
									Drug drug = rd.getContent(Drug.class);
									if(drug == null){
										drug = drugUse.toDrug();
									}
									Intent intent = new Intent(
											PrescriptionListActivity.this,
											PrescriptionDrugUseDetailActivity.class);
									intent.putExtra(
											"prescription_is_chinese_prescription",
											mIsChinesePrescription);
									intent.putExtra("key_drug_type", PrescriptionListActivity.this.mDrugType);
									intent.putExtra("prescription_drug_use", drugUse);
									intent.putExtra("from_prescription_list", true);
									intent.putExtra("prescription_drug_detail", drug);
									startActivity(intent);
								}
							}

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
						});
			}
		});
	}

	/**
	 * Caches the row's views, so getView looks them up only when a row view is first inflated.
	 */
	class ViewHolder {
		TextView tv_group_name, tvSingleDosage, tv_single_dosage_title, tv_drug_name, tv_quantity, tv_single_dosage, tv_direction,
				tv_frequency,tvRemark;
		TextView tv_chinese_drug_prescription;
		RelativeLayout rltName;
		LinearLayout lltChineseDrugUse, lltDetail;
		ImageView iv_delete;

	}

	/**
	 * Backs the list view with mDrugUseList, which refreshData fills and sorts before it calls
	 * notifyDataSetChanged.
	 */
	private class PrescriptionAdapter extends BaseAdapter {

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
			ViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_prescription_drug, null);
				holder = new ViewHolder();
				holder.tv_group_name = convertView
						.findViewById(R.id.tv_group_name);
				holder.tv_drug_name = convertView
						.findViewById(R.id.tv_drug_name);
				holder.tvSingleDosage = convertView
						.findViewById ( R.id.tvSingleDosage );
				holder.tv_quantity = convertView
						.findViewById(R.id.tv_quantity);
				holder.tv_single_dosage_title = convertView
						.findViewById(R.id.tv_single_dosage_title);
				holder.tv_single_dosage = convertView
						.findViewById(R.id.tv_single_dosage);
				holder.tv_direction = convertView
						.findViewById(R.id.tv_direction);
				holder.tv_frequency = convertView
						.findViewById(R.id.tv_frequency);
				holder.tvRemark = convertView
						.findViewById ( R.id.tvRemark );
				holder.tv_chinese_drug_prescription = convertView
						.findViewById(R.id.tv_chinese_drug_prescription);
				holder.iv_delete = convertView
						.findViewById(R.id.iv_delete);

				holder.lltDetail=convertView.findViewById ( R.id.lltDetail );
				holder.rltName=convertView.findViewById ( R.id.rltName );
				holder.lltChineseDrugUse=convertView.findViewById ( R.id.lltChineseDrugUse );
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			DrugUse drugUse = mDrugUseList.get(position);
			KLog.e ( "DrugUse药品："+drugUse.toString() );
			holder.tv_group_name.setText("分组" + drugUse.getGroupNo());

			// The group header shows only on the first row of each group, which relies on the rows
			// of one group being adjacent after the sort in refreshData. Example: groups [1, 1, 2]
			// show headers on rows 0 and 2.
			if (position == 0) {
				holder.tv_group_name.setVisibility(View.VISIBLE);
			} else if (position -1 >= 0) {
				DrugUse previousDrugUse = mDrugUseList.get(position - 1);
				if (previousDrugUse.getGroupNo() != drugUse.getGroupNo()) {
					holder.tv_group_name.setVisibility(View.VISIBLE);
				} else {
					holder.tv_group_name.setVisibility(View.GONE);
				}
			}

			// Hidden first because row views are recycled, and a recycled view could still show
			// another group's summary.
			holder.lltChineseDrugUse .setVisibility (
					View.GONE );
			// 中药
			if (mIsChinesePrescription) {
				// For Chinese prescriptions the group summary goes on the last row of each group:
				// the final row, or a row whose successor has another group number. With groups
				// [1, 1, 2] it shows on rows 1 and 2.
				boolean isNeedShow = false;
				if (position == mDrugUseList.size() - 1) {
					isNeedShow = true;
				} 
				if (position + 1 < mDrugUseList.size()) {
					DrugUse nextDrugUse = mDrugUseList.get(position + 1);

					if (drugUse.getGroupNo() == nextDrugUse.getGroupNo()) {
						isNeedShow = false;
					} else {
						isNeedShow = true;
					}
				}
				if (isNeedShow) {
					// Looks up the group-level entry for this row's group; if none matches, the
					// summary stays hidden.
					for (DrugUse groupDrugUse : MedicalApplication.sChineseGroupDrugUseList) {
						if (groupDrugUse.getGroupNo() == drugUse.getGroupNo()) {
							KLog.e ( "groupDrugUse.getTakeType():"+groupDrugUse.getTakeType());
							// Prefers the stored take-type name and falls back to translating the
							// take-type key through mAllDirectionMap.
							String takeType = StringUtils .isEmpty (
									groupDrugUse.getTakeTypeName ())
									?ResourceUtils.getValueByKey(mAllDirectionMap, groupDrugUse.getTakeType())
									:groupDrugUse.getTakeTypeName ( );
							// The daily dose is cast to int, so a take of 1.5 is shown as 1.
							String doseText ="每日"+ (int)groupDrugUse.getTake() + "剂";
							String daysText = "服用天数:" + groupDrugUse.getDays() + "日";
							String showText = takeType + "；" + doseText + "；" + daysText;
							holder.tv_chinese_drug_prescription.setText(
									showText);
							holder.lltChineseDrugUse .setVisibility (
									View.VISIBLE );
							break;
						}
					}
				}

			} 

			holder.tv_drug_name.setText(drugUse.getDrugName());
			// Only Chinese prescriptions hide the per-drug detail block; for them, the summary
			// line carries the group's dosing.
			if(mIsChinesePrescription){
				holder.lltDetail.setVisibility ( View.GONE );
			}

			// Tapping the summary opens the group editor for this row's group number. The listener
			// is set on every row, but the text is visible only on the last row of a group.
			holder.tv_chinese_drug_prescription.setOnClickListener(v -> {
                for (DrugUse groupDrugUse : MedicalApplication.sChineseGroupDrugUseList) {
                    if (groupDrugUse.getGroupNo() == drugUse.getGroupNo()) {
                        Intent intent = new Intent(
                                PrescriptionListActivity.this,
                                PrescriptionChineseGroupDrugUseActivity.class);
                        intent.putExtra(
                                "chinese_drug_group_no",
								groupDrugUse.getGroupNo());
                        startActivityForResult(intent,
                                TO_EDIT_CHINESE_GROUP_DRUG_USE_ACTIVITY);
                        break;
                    }
                }
            });

			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back compares the amount recorded in onCreate with the current one. Any difference asks
		// whether to save, and choosing save runs the normal save flow, which finishes the screen
		// only after both server calls succeed.
		case R.id.iv_back:
			if (mAmount != FeeUtil.calculateAmountByDrugType(mDrugType)) {
				new AlertDialog.Builder(this)
						.setMessage(R.string.str_save_content)
						.setPositiveButton(R.string.str_save,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										save();
									}
								})
						.setNegativeButton(R.string.str_no_save,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								}).create().show();
			} else {
				finish();
			}
			break;
		case R.id.tv_top_right:
			save ( );
			break;
		case R.id.btn_cancel:
			dialog_menu.dismiss();
			break;
		case R.id.rlt_drug:
			addDrug();
			break;
		// The fee menu opens only when the local database holds fees for the login employee's
		// clinic; otherwise a toast reports that the list is empty.
		case R.id.rlt_fee:
			List<Fee> fees = FeeDao.getInstance(getApplicationContext())
					.getFeesByClinicID(
							((MedicalApplication) getApplication())
									.getLoginEmployee().getClinicID());
			if (fees == null || fees.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.fee_list_empty,
						Toast.LENGTH_SHORT).show();
			} else {
				dialog_menu.show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @Title save
	 * @Description 保存药品
	 */
	private void save ( ) {
		// On the first call, marks the save as in progress and lets ChargeHelper refresh every
		// take-type group charge, then continues in saveAfterRefreshGroupCharge. Only a call made
		// while that flag is still set falls through to the immediate save below, which clears the
		// flag.
		if ( !mSavingAfterRefreshGroupCharge ) {
			mSavingAfterRefreshGroupCharge = true;
			ChargeHelper helper = new ChargeHelper ( );
			helper.refreshAllTakeTypeGroupCharges (
					mAllTakeTypeBindingChargeItems ,
					mSelectedTakeTypeBindingChargeItemList ,
					new Runnable ( ) {
						@Override public void run ( ) {
							saveAfterRefreshGroupCharge ( );
						}
					} );
			return;
		}
		mSavingAfterRefreshGroupCharge = false;
		// Collects drug uses from all three categories, not only the one shown, so one request
		// saves the visit's whole prescription. Take-type names go through StringUtils.isEmpty, so
		// whatever that check treats as empty is sent as an empty string.
		List<DrugUse> drugUseList=new ArrayList<DrugUse> ( );
		for ( DrugUse item : MedicalApplication.sChineseDrugUseMap.values ( ) ) {

			item.setTakeTypeName (
					StringUtils.isEmpty(item.getTakeTypeName())
							? ""
							: item.getTakeTypeName()
			);
			drugUseList.add ( item );
		}
		for ( DrugUse item : MedicalApplication.sWesternDrugUseMap.values ( ) ) {
			item.setTakeTypeName (
					StringUtils.isEmpty(item.getTakeTypeName())
							? ""
							: item.getTakeTypeName()
			);
			drugUseList.add ( item );
		}
		for ( DrugUse item : MedicalApplication.sConsumableItemDrugUseMap.values ( ) ) {
			item.setTakeTypeName (
					StringUtils.isEmpty(item.getTakeTypeName())
							? ""
							: item.getTakeTypeName()
			);
			drugUseList.add ( item );
		}
		// Stamps each selected charge item and its fees with the logged-in doctor, the current
		// time, and the patient and visit from sDrugUseAddTemplate before upload.
		for ( int i = 0 ; i<mSelectedTakeTypeBindingChargeItemList.size ( ) ;i++ ) {
			ChargeItem item=mSelectedTakeTypeBindingChargeItemList.get (i);
			item.setDoctorID ( mLoginEmployee.getEmployeeID ( ) );
			item.setUpdatedTime ( new Date (System.currentTimeMillis ( )) );
			for ( Fee fee:item.getFeeList ()){
				fee.setDoctorID ( mLoginEmployee.getEmployeeID ( ) );
				fee.setPatientID (
						MedicalApplication.sDrugUseAddTemplate.getPatientID ( )
				);
				fee.setVisitID (
						MedicalApplication.sDrugUseAddTemplate.getVisitID ( )
				);
			}
		}

		// Every office-visit fee of the visit is attributed to the current login employee.
		for ( OfficeVisitFee officeVisitFee : MedicalApplication.sOfficeVisitFeeList ) {
			officeVisitFee.setDoctorID (
					((MedicalApplication)getApplication ( )).getLoginEmployee ( ).getEmployeeID ( )
			);
		}
        // Group-level Chinese entries are stamped only when this screen is the Chinese
        // prescription; their update time is stored as a formatted date string.
        if ( mDrugType == DrugTypeEnum.ChineseDrug ) {
            for ( DrugUse drugUse : MedicalApplication.sChineseGroupDrugUseList ) {
                drugUse.setClinicID ( mLoginEmployee.getClinicID ( ) );
                drugUse.setTakeTypeName (
                        StringUtils.isEmpty(drugUse.getTakeTypeName())
                                ? ""
                                : drugUse.getTakeTypeName()
                );
                drugUse.setVisitID (
                        MedicalApplication.sDrugUseAddTemplate.getVisitID ( )
                );
                drugUse.setUpdatedTime (
                        DateUtils.getDateStringBySpecificDate (
                                new Date (System.currentTimeMillis ( )) ) );
            }
        }
		// Only the first fee template with code CLF is applied; it binds the collected drug uses
		// to the office-visit fee list. With no templates loaded, this step is skipped.
		for ( Fee fee : mFeeArrayList ) {
			if ( fee.getFeeCode ( ).equals ( "CLF" ) ) {
				FeeHelper.INSTANCE.handlerBindItem ( fee ,
						drugUseList ,
						MedicalApplication.sOfficeVisitFeeList );
				break;
			}
		}
			saveDrugUseForOVRequest ( drugUseList ,
					MedicalApplication.sOfficeVisitFeeList );
	}

	/**
	 * Opens drug search for this category. It passes the Chinese group entries and the storehouse
	 * id from this screen's own intent, which is 0 if absent.
	 */
	private void addDrug() {
		Intent intent = new Intent(this, SearchDrugActivity.class);
		intent.putExtra("prescription_is_chinese_prescription",
				mIsChinesePrescription);
		intent.putExtra("key_drug_type", this.mDrugType);
		intent.putExtra ( "prescription_drug_use" ,
				MedicalApplication.sChineseGroupDrugUseList );
		intent.putExtra("from_prescription_list", true);
		intent.putExtra ( "KEY_STOREHOUSE_ID" ,
				getIntent ( ).getIntExtra (
						"KEY_STOREHOUSE_ID" ,
						0
				)
		);
		startActivityForResult ( intent ,
				TO_LOCAL_SEARCH_DRUG_ACTIVITY );
	}


	/**
	 * Uploads the selected take-type charge items for the visit as the second save step. Only
	 * success finishes the screen; a failure leaves it open with no message.
	 */
	private void saveChargeItemForOVRequest() {
		new SaveChargeItemForOV(getApplicationContext()).saveChargeItemForOV(
				MedicalApplication.sDrugUseAddTemplate.getVisitID(),
				mSelectedTakeTypeBindingChargeItemList,
				new RequestCallBack() {

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
							Throwable throwable) {

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(ResponseData rd) {
						finish ( );
					}

				});

	}

	/**
	 * Lets DrugCalcUtil adjust the drug fees against the office-visit fees and the templates, then
	 * saves drug uses, office-visit fees and Chinese group entries in one request. Charge items
	 * are saved only after a normal response code, so a failed first step never uploads them.
	 */
	private void saveDrugUseForOVRequest(
			List<DrugUse> lDrugUseList , List<OfficeVisitFee> lOfficeVisitFeeList ) {


		DrugCalcUtil
				.handlerDrugFee ( lDrugUseList ,
						lOfficeVisitFeeList ,
						mFeeArrayList ,
						recalculateMap );
		new SaveDrugUseForOV ( getApplicationContext ( ) ).saveDrugUseForOV (
				MedicalApplication.sDrugUseAddTemplate.getVisitID ( ) ,
				lDrugUseList ,
				lOfficeVisitFeeList ,
				MedicalApplication.sChineseGroupDrugUseList ,
				new RequestCallBack ( ) {

					@Override
					public void onFailure ( int statusCode ,
							Header[] headers ,
							String responseString ,
							Throwable throwable ) {
						hideProgress ( );
					}

					@Override
					public void onFinish ( ) {
						hideProgress ( );
					}

					@Override
					public void onStart ( ) {
						showProgress ( );
					}

					@Override
					public void onSuccess (
							ResponseData rd ) {
						if ( rd.getCode ( ) == ResponseCode.Normal.getValue ( ) ) {
							saveChargeItemForOVRequest ( );
						}
					}

				} );

	}

	/**
	 * Completion target of the group-charge refresh started in save. It first clears the
	 * in-progress flag, so the next save starts a new refresh, and then prepares and sends the
	 * same records as the immediate branch of save.
	 */
	private void saveAfterRefreshGroupCharge ( ) {
		mSavingAfterRefreshGroupCharge = false;
		List<DrugUse> drugUseList=new ArrayList<DrugUse> ( );
		for ( DrugUse item : MedicalApplication.sChineseDrugUseMap.values ( ) ) {
			item.setTakeTypeName (
					StringUtils.isEmpty(item.getTakeTypeName())
							? ""
							: item.getTakeTypeName()
			);
			drugUseList.add ( item );
		}
		for ( DrugUse item : MedicalApplication.sWesternDrugUseMap.values ( ) ) {
			item.setTakeTypeName (
					StringUtils.isEmpty(item.getTakeTypeName())
							? ""
							: item.getTakeTypeName()
			);
			drugUseList.add ( item );
		}
		for ( DrugUse item : MedicalApplication.sConsumableItemDrugUseMap.values ( ) ) {
			item.setTakeTypeName (
					StringUtils.isEmpty(item.getTakeTypeName())
							? ""
							: item.getTakeTypeName()
			);
			drugUseList.add ( item );
		}
		for ( int i = 0 ; i<mSelectedTakeTypeBindingChargeItemList.size ( ) ;i++ ) {
			ChargeItem item=mSelectedTakeTypeBindingChargeItemList.get (i);
			item.setDoctorID ( mLoginEmployee.getEmployeeID ( ) );
			item.setUpdatedTime ( new Date (System.currentTimeMillis ( )) );
			for ( Fee fee:item.getFeeList ()){
				fee.setDoctorID ( mLoginEmployee.getEmployeeID ( ) );
				fee.setPatientID (
						MedicalApplication.sDrugUseAddTemplate.getPatientID ( )
				);
				fee.setVisitID (
						MedicalApplication.sDrugUseAddTemplate.getVisitID ( )
				);
			}
		}

		for ( OfficeVisitFee officeVisitFee : MedicalApplication.sOfficeVisitFeeList ) {
			officeVisitFee.setDoctorID (
					((MedicalApplication)getApplication ( )).getLoginEmployee ( ).getEmployeeID ( )
			);
		}
		if ( mDrugType == DrugTypeEnum.ChineseDrug ) {
			for ( DrugUse drugUse : MedicalApplication.sChineseGroupDrugUseList ) {
				drugUse.setClinicID ( mLoginEmployee.getClinicID ( ) );
				drugUse.setTakeTypeName (
						StringUtils.isEmpty(drugUse.getTakeTypeName())
								? ""
								: drugUse.getTakeTypeName()
				);
				drugUse.setVisitID (
						MedicalApplication.sDrugUseAddTemplate.getVisitID ( )
				);
				drugUse.setUpdatedTime (
						DateUtils.getDateStringBySpecificDate (
								new Date (System.currentTimeMillis ( )) ) );
			}
		}
		for ( Fee fee : mFeeArrayList ) {
			if ( fee.getFeeCode ( ).equals ( "CLF" ) ) {
				FeeHelper.INSTANCE.handlerBindItem ( fee ,
						drugUseList ,
						MedicalApplication.sOfficeVisitFeeList );
				break;
			}
		}
		saveDrugUseForOVRequest ( drugUseList ,
				MedicalApplication.sOfficeVisitFeeList );
	}

	/**
	 * On a non-empty response the parsed templates replace mFeeArrayList, and a null parse result
	 * becomes an empty list so later loops need no null check. An empty response or a failure
	 * keeps the earlier list.
	 */
	private void getFeeTemplateListRequest() {
		new GetFeeTemplateList(getApplicationContext())
				.getFeeTemplateList(new RequestCallBack() {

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
					public void onSuccess(ResponseData rd) {
						if (!StringUtils.isEmpty(rd.getContent())) {
							mFeeArrayList = GsonUtils.getGson()
									.fromJson(rd.getContent(),
											new TypeToken<List<Fee>>() {
											}.getType());
							if (mFeeArrayList == null) {
								mFeeArrayList = new ArrayList<>();
							}
						}
					}
				});
	}

	/**
	 * 
	 * @Title refreshData
	 * @Description 刷新数据
	 */
	private void refreshData() {
		// Rebuilds mDrugUseList from the active map, keeping entries whose type matches the
		// screen. The western screen also lists Chinese patent drugs; the other screens list only
		// their own type.
		mDrugUseList.clear();
		binding.llDrug.removeAllViews();
		for (DrugUse drugUse : mAlreadyAddedDrugUseMap.values()) {
			boolean isAdd = false;
			switch (mDrugType) {
			case WesternDrug:
				if (drugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()
						|| drugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()){
					isAdd = true;
				}
				break;
			case ChineseDrug:
				if (drugUse.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
					isAdd = true;
				}
				break;
			case ConsumableItem:
				if (drugUse.getTypeID() == DrugTypeEnum.ConsumableItem
						.getValue()) {
					isAdd = true;
				}
				break;
			}
			if (isAdd) {
				mDrugUseList.add(drugUse);
			}
		}
		// Take-type names are overwritten from the direction table on every refresh, so the stored
		// take-type key, not an earlier name, decides what is shown.
		for (DrugUse drugUse : mDrugUseList) {
			drugUse.setTakeTypeName(ResourceUtils.getValueByKey(mAllDirectionMap,
					drugUse.getTakeType()));
		}
		Log.i("mDrugUseList", GsonUtils.getGson().toJson(mDrugUseList));
		// Sorted by DrugUse's own ordering; the group header logic in getView needs the rows of a
		// group to end up adjacent.
		Collections.sort(mDrugUseList);

		initDrugView(mDrugUseList);
		mAdapter.notifyDataSetChanged();

	}

    /**
     * drugListShowViewList holds one group view per group number and drugMap holds the drug uses
     * of each group number; initDrugView rebuilds both.
     */
    List<DrugListShowView> drugListShowViewList = new ArrayList<>();
    ArrayMap<Integer, List<DrugUse>> drugMap = new ArrayMap<>();

    /**
     * Groups the filtered drug uses by group number and adds one DrugListShowView per group to the
     * container, wiring its callbacks. Both caches and the container are cleared first, so
     * repeated calls do not stack views.
     */
    private void initDrugView(ArrayList<DrugUse> drugUses) {
        drugListShowViewList.clear();
        binding.llDrug.removeAllViews();
        drugMap.clear();
        for (DrugUse drugUse : drugUses) {
            int groupNo = drugUse.getGroupNo();
            List<DrugUse> lists = drugMap.get(groupNo);
            if (lists == null) {
                lists = new ArrayList<>();
                drugMap.put(groupNo, lists);
            }
            lists.add(drugUse);
        }

        Set<Integer> keySet = drugMap.keySet();
        for (Integer key : keySet) {
            DrugListShowView view = new DrugListShowView(this);
            drugListShowViewList.add(view);
            // Tapping a drug opens its detail screen for editing. Deleting asks for confirmation,
            // then removes the drug and its charges through refreshChargeItem2, with the same
            // object as old and new value, and finally lets handleDelDrugAfter redo the take-type
            // group charges.
            view.clickListener = new DrugListShowView.OnViewClickListener() {
                @Override
                public void onViewClick(DrugUse drugUse) {
                    clickDrugUse(drugUse);
                }

                @Override
                public void onSelected(boolean isChecked, int pos) {

                }

                @Override
                public void onDrugName(DrugUse drugUse) {

                }

                @Override
                public void onDrugDelete(DrugUse drugUse) {
                    AlertDialog alertDialog = new AlertDialog.Builder(PrescriptionListActivity.this)
                            .setMessage(R.string.confirm_to_delete)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    refreshChargeItem2(drugUse, drugUse, true);
                                    handleDelDrugAfter(drugUse);
                                }
                            })
                            .create();
                    alertDialog.show();
                }
            };
            // Each group view reuses the container's own layout params.
            view.setLayoutParams(binding.llDrug.getLayoutParams());
            binding.llDrug.addView(view);
            List<DrugUse> lists = drugMap.get(key);
            // A Chinese group is drawn from its group-level entry, which gets the default recipe
            // type when that field is empty. If no group entry matches, the view is added but
            // never initialized.
            if (mDrugType == DrugTypeEnum.ChineseDrug) {
                //中药
                for (DrugUse d : MedicalApplication.sChineseGroupDrugUseList) {
                    if (d.getGroupNo() == key.intValue()) {
                        if (TextUtils.isEmpty(d.RecipelType)) {
                            d.RecipelType = "饮片";
                        }
                        view.initChinese(d, key, lists, mAllDirectionMap, mAlreadyAddedDrugUseMap, false, false);
                        break;
                    }
                }
            } else {
                view.initWesternList(key, lists, mFrequencyMap, mAlreadyAddedDrugUseMap, false, false);
            }
        }

        binding.llDrug.setVisibility(View.VISIBLE);
    }

	/**
	 * Set by onAddDrug and consumed by goToDrugPos; a non-null value means a scroll is pending for
	 * the next onResume.
	 */
	DrugUse addDrugUse;
	/**
	 * Runs on the main thread for each edit event. A missing old value marks a newly added drug: a
	 * clone of the new one, flagged as newly added, stands in for it, so refreshChargeItem2
	 * charges the whole group count.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addDrugAttachChargeItem(DrugUseChangeEvent event) {

		DrugUse newDrugUse = event.getNewDrugUse();
		DrugUse itemDrugUse = event.getOldDrugUse();
		//由于此处可能是删除的事件，所以可能oldDrugUse是空的，但是newDrugUse肯定有值
		if (itemDrugUse == null) {
			itemDrugUse = newDrugUse.clone();
			itemDrugUse.setNewAdd(true);
		}
		if (newDrugUse != null) {
			refreshChargeItem2(itemDrugUse, newDrugUse, false);
			// For non-Chinese drugs whose take-type key changed, the old take type's group charge
			// is refreshed as well, with an empty completion callback.
			if(!mIsChinesePrescription && !TextUtils.equals(itemDrugUse.getTakeType(), newDrugUse.getTakeType())){
				new ChargeHelper().refreshTakeTypeGroupCharge(itemDrugUse.getTakeType(),
						mAllTakeTypeBindingChargeItems,
						mSelectedTakeTypeBindingChargeItemList,
						new Runnable() {
							@Override
							public void run() {

							}
						});
			}
		}
	}
	/**
	 * Handles a take-group event with the default thread mode. It goes on only if a bound charge
	 * item with a nonzero group charge for the event's take type is already selected; otherwise it
	 * hides progress and returns.
	 */
	@Subscribe
	public void setChargeItemList(DrugTakeGroupEvent dtge){
		showProgress();
		String targetTakeType=dtge.drug.getTakeType ( );
		boolean hasTakeTypeItem=false;
		boolean hasGroupCharge=false;
		// hasGroupCharge is true when any bound item for the take type has a group charge;
		// hasTakeTypeItem additionally needs that item's charge ID to appear in the selected list.
		for ( int i=0;i<mAllTakeTypeBindingChargeItems.size ( );i++ ){
			ChargeItem item=mAllTakeTypeBindingChargeItems.get (i);
			if ( item.getTakeType ().equals ( targetTakeType )&&
					item.TakeGroupCharge.intValue ()!=0){
				if ( mSelectedTakeTypeBindingChargeItemList!=null  ){
					for ( ChargeItem find:mSelectedTakeTypeBindingChargeItemList) {
						if (find.getChargeID () == item.getChargeID ( )) {
							hasTakeTypeItem = true;
						}
					}
				}
				hasGroupCharge=true;

			}
		}
		if ( !hasTakeTypeItem ) {
			hideProgress ( );
			return;
		}
		// Collects the western drugs that use the target take type, grouped by group number.
		final Map<Integer , List<DrugUse>> drugUseMap
				=new ArrayMap<Integer , List<DrugUse>> ( );
		for ( Map.Entry<String , DrugUse> drugUseEntry
				: MedicalApplication.sWesternDrugUseMap.entrySet ( ) ) {
			final DrugUse drugUse
					=drugUseEntry.getValue ( );
			Integer groupNo= ( Integer ) drugUse.getGroupNo ( );
			if ( !drugUseMap.containsKey (
					groupNo )
					&&drugUse.getTakeType ( ).equals ( targetTakeType ) ) {
				drugUseMap.put ( groupNo , new ArrayList<DrugUse> ( ) );
			}
			if ( drugUse.getTakeType ( ).equals ( targetTakeType ) ) {
				drugUseMap.get ( groupNo ).add ( drugUse );
			}
		}
		// Group numbers are sorted with 0 moved to the end, so {0, 3, 1} becomes [1, 3, 0].
		List<Integer> keySet=new ArrayList<> ( drugUseMap.keySet ( ) );
		boolean isExistNullElement=keySet.contains ( 0 );
		if ( isExistNullElement ) {
			keySet.remove ( Integer.valueOf ( 0 ) );
		}
		Collections.sort ( keySet );
		if ( isExistNullElement ) {
			keySet.add ( 0 );
		}
		// Takes the first drug in that order with the target take type and records its group and
		// ceil(frequency factor × days); for example, a factor of 2 over 3 days gives 6.
		int oldMaxCount=-1
				,oldFirstGroupNo=-1;
		for ( Integer groupNo : keySet ) {
			for ( DrugUse drugUse : drugUseMap.get ( groupNo ) ) {
				if ( drugUse.getTakeType ( ).equals (
						targetTakeType ) ) {
					if ( oldMaxCount==-1 ) {//第一组数使用频率最高的一个
						oldFirstGroupNo=drugUse
								.getGroupNo ( );
						oldMaxCount=(int) Math.ceil (DrugCalcUtil.getFrequencyFactorByFrequency ( drugUse.getFrequency ())*drugUse.getDays ());
					}
					break;
				}
			}
		}
		for ( Integer groupNo : keySet ) {
			if ( groupNo!=oldFirstGroupNo ){
				List<DrugUse> groupDrugUseList=drugUseMap.get ( groupNo );
				for ( final DrugUse drugUse : groupDrugUseList ) {

					if ( !drugUse.getTakeType ().equals ( targetTakeType ) ) {
						continue;
					}
					break;
				}
			}
		}
        // Only when a group charge exists and ChargeHelper reports that the take type needs
        // grouping is the selected list published as sInspectionItemList and the group charge
        // handled. hideProgress runs as the completion callback there, and directly on the other
        // paths.
        if ( hasGroupCharge ) {
            ChargeHelper helper= new ChargeHelper();
            if ( helper.hasNeedGroup ( dtge.drug.getTakeType () ) ) {
                MedicalApplication.sInspectionItemList=mSelectedTakeTypeBindingChargeItemList;
                helper.handlerGroupCharge ( dtge.drug.getTakeType () ,
                        dtge.newItem ,
                        ( ) -> hideProgress ( ) ,
                        mSelectedTakeTypeBindingChargeItemList );
            }else{
                hideProgress ();
            }
        } else {
            hideProgress ( );
        }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 *  获取使用的次数  西药和中成药 是天数，中药 和中草药是总量
	 * @param drugUse
	 * @return
	 */
	private int getUseTimes(DrugUse drugUse) {
		int result = 0;
		// The branch follows the screen's mDrugType, not the drug's own type. Chinese: TotalDosage
		// wins and is rounded up, so "12.5" gives 13; without it, take × days is truncated, so 1.5
		// × 3 gives 4. Other types round up frequency factor × days, so 0.5 × 3 gives 2. A
		// TotalDosage that is not a number makes parseFloat throw.
		if (mDrugType == DrugTypeEnum.ChineseDrug) {
			if (TextUtils.isEmpty(drugUse.TotalDosage)){
				result = (int) (drugUse.getTake() * drugUse.getDays());
			}else{
				result = (int)Math.ceil(Float.parseFloat(drugUse.TotalDosage));
			}

		} else {
			result =(int) Math.ceil (DrugCalcUtil.getFrequencyFactorByFrequency (
					drugUse.getFrequency ())*drugUse.getDays ());

		}
		return result;
	}

	/**
	 * 重新刷新收费项目
	 *
	 * @param itemDrugUse
	 * @param newDrugUse
	 */
	private void refreshChargeItem2(DrugUse itemDrugUse, DrugUse newDrugUse, boolean isDel) {

		// A delete removes the entry under the key drug ID plus group number. On the Chinese
		// screen, the group-level entry is also dropped once no drug of that group remains.
		if (isDel) {
			int group = newDrugUse.getGroupNo();
			mAlreadyAddedDrugUseMap.remove(String.valueOf(newDrugUse.getDrugID()) + group);
			if (mIsChinesePrescription) {
				boolean isHaveGroup = false;
				for (DrugUse drugUse : mAlreadyAddedDrugUseMap.values()) {
					if (drugUse.getGroupNo() == itemDrugUse.getGroupNo()) {
						isHaveGroup = true;
						break;
					}
				}
				if (!isHaveGroup) {
					Iterator<DrugUse> iterator = MedicalApplication.sChineseGroupDrugUseList.iterator();
					while (iterator.hasNext()) {
						DrugUse drugUse = iterator.next();
						if (drugUse.getGroupNo() == itemDrugUse.getGroupNo()) {
							iterator.remove();
							break;
						}
					}
				}

			}

		}

		// Names are mapped back to take-type keys through the direction table, because the charge
		// lists are matched by key.
		String itemTakeType = ResourceUtils.getKeyByValue(mAllDirectionMap, itemDrugUse.getTakeTypeName());
		String newTakeType = ResourceUtils.getKeyByValue(mAllDirectionMap, newDrugUse.getTakeTypeName());

		boolean itemGroup = newDrugUse.getGroupNo() == itemDrugUse.getGroupNo();
		boolean isTakeTypeSame = newDrugUse.getTakeTypeName().equals(itemDrugUse.getTakeTypeName());

		int itemDrugTime = getUseTimes(itemDrugUse);

		int newTime = getUseTimes(newDrugUse);

		// Charges stay untouched only for an existing drug kept in the same group, with the same
		// take type and the same use count. Additions, deletions and any such change go through
		// the recount below.
		boolean isFrequencySame = itemGroup && itemTakeType.equals(newTakeType) && itemDrugTime == newTime;
		if (itemDrugUse.isNewAdd() || isDel || !isFrequencySame) {
			int itemTotalTimes = 0;
			int newTotalTimes = 0;
			boolean isHaveGroup = false;
			// Recomputes the largest use count still present in the old group and in the new
			// group. isHaveGroup tells whether the old group still has any drug left.
			for (DrugUse drugUse : mAlreadyAddedDrugUseMap.values()) {
				if (itemDrugUse.getGroupNo() == drugUse.getGroupNo()) {
					int time = getUseTimes(drugUse);
					if (time > itemTotalTimes) {
						itemTotalTimes = time;
					}
					isHaveGroup = true;
				}
				if (newDrugUse.getGroupNo() == drugUse.getGroupNo()) {
					int time = getUseTimes(drugUse);
					if (time > newTotalTimes) {
						newTotalTimes = time;
					}
				}
			}


			// On the Chinese screen, the group-level entry decides both counts instead.
			if (mIsChinesePrescription) {
				for (DrugUse drugUse : MedicalApplication.sChineseGroupDrugUseList) {
					if (itemDrugUse.getGroupNo() == drugUse.getGroupNo()) {
						itemTotalTimes = getUseTimes(drugUse);
					}

					if (newDrugUse.getGroupNo() == drugUse.getGroupNo()) {
						newTotalTimes = getUseTimes(drugUse);
					}
				}

			}
			// itemOldMaxCount is the count the old group was charged for; a group never recorded
			// counts as 0.
			Integer itemOldMaxCount = mPreviousGroupMaxFrequencyAndTakeType.get(itemDrugUse.getGroupNo());
			Log.i("itemDrugUseTime", itemTotalTimes + " " + newTotalTimes + " " + isHaveGroup + " " + itemOldMaxCount);
			if (itemOldMaxCount == null) {
				itemOldMaxCount = 0;
			}
			// changeTimes is how many times to take back. With the same take type it is the drop
			// in the group's peak, so 6 charged and now 4 gives 2. With a changed take type it is
			// the whole old count when the drug stays in its group. When the drug left a group
			// that still has drugs, it is only the excess of this drug's count over the old count.
			// For an emptied group it is the whole old count.
			int changeTimes = 0;
			if (isTakeTypeSame) {
				changeTimes = itemOldMaxCount - itemTotalTimes;

			} else if (isHaveGroup) {
				if (itemGroup) {
					changeTimes = itemOldMaxCount;
				} else {
					if (itemDrugTime > itemOldMaxCount) {
						changeTimes = itemDrugTime - itemOldMaxCount;
					}
				}
			} else {
				changeTimes = itemOldMaxCount;
			}
			// Runs for a positive change or an emptied group, and reduces the charge only when a
			// bound charge item exists for the old take type.
			if (changeTimes > 0 || !isHaveGroup) {
				System.out.println("=============================resultRemoveTimes " + changeTimes + " " + isHaveGroup);
				boolean isHaveTakeTypeItem = false;
				boolean isDelNotChargedDrugUse = false;
				for (ChargeItem chargeItem : mAllTakeTypeBindingChargeItems) {
					String takeType = chargeItem.getTakeType();
					if (takeType.equals(itemTakeType)) {
						isHaveTakeTypeItem = true;
						break;
					}
				}
				// When deleting a western drug whose selected charge item has times 1, the
				// reduction is skipped if any western drug with that take type remains in the map.
				// The deleted entry was already removed above, so only other drugs count.
				if (isDel && newDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()) {
					ChargeItem resultLastChargeItem = null;
					for (ChargeItem chargeItem : mSelectedTakeTypeBindingChargeItemList) {
						String takeType = chargeItem.getTakeType();
						if (takeType.equals(itemTakeType)) {
							resultLastChargeItem = chargeItem;
							break;
						}
					}
					if (resultLastChargeItem != null && resultLastChargeItem.getTimes() == 1) {
						for (DrugUse drugUse : MedicalApplication.sWesternDrugUseMap.values()) {
							String takeType = drugUse.getTakeType();
							if (takeType.equals(resultLastChargeItem.getTakeType())) {
								isDelNotChargedDrugUse = true;
								break;
							}
						}
					}
				}
				if (!isDelNotChargedDrugUse && isHaveTakeTypeItem) {
					removeChargeItem(itemTakeType, changeTimes);
				}


				// Records the old group's new peak even when nothing was removed.
				mPreviousGroupMaxFrequencyAndTakeType.put(itemDrugUse.getGroupNo(), itemTotalTimes);
			}

			// When the same group keeps its take type and its peak dropped, the reduction above
			// has already settled the change, and nothing is added.
			boolean changeTakeTypeAndGroupWithOtherDrugUse = false;
			if (changeTimes > 0 && itemDrugUse.getGroupNo() == newDrugUse.getGroupNo() && isTakeTypeSame) {
				changeTakeTypeAndGroupWithOtherDrugUse = true;
			}

			// oldCount is read after the put above, so for the same group it is the peak that was
			// just stored.
			Integer oldCount = mPreviousGroupMaxFrequencyAndTakeType.get(newDrugUse.getGroupNo());
			// When the old value carries getNewGroupOldTakeType, the charge of that take type is
			// reduced by the new group's stored count, and the new take type is then charged the
			// full new count.
			boolean newUseTakeTypeIsRequest = !TextUtils.isEmpty(itemDrugUse.getNewGroupOldTakeType());
			if (newUseTakeTypeIsRequest) {
				if (oldCount != null && oldCount.intValue() > 0) {
					removeChargeItem(itemDrugUse.getNewGroupOldTakeType(), oldCount);
				}
			}
			if (!changeTakeTypeAndGroupWithOtherDrugUse) {

				if (oldCount == null) {
					oldCount = 0;
				}
				// addTakeTypeTimes is the full new peak for a take-type change or when a new-group
				// old take type is set, and otherwise the rise over the stored count. Example:
				// stored 6 and a new peak of 8 gives 2; a peak of 5 gives -3 and adds nothing.
				int addTakeTypeTimes;
				if (newUseTakeTypeIsRequest) {
					addTakeTypeTimes = newTotalTimes;
				} else if (isTakeTypeSame) {
					addTakeTypeTimes = newTotalTimes - oldCount;
				} else {
					addTakeTypeTimes = newTotalTimes;
				}

				if (addTakeTypeTimes > 0) {
					// Consumables never add a take-type charge, but the new peak is still stored.
					if (newDrugUse.getTypeID() != DrugTypeEnum.ConsumableItem.getValue()) {
						addChargeItem(newTakeType, addTakeTypeTimes);
					}
					mPreviousGroupMaxFrequencyAndTakeType.put(newDrugUse.getGroupNo(), newTotalTimes);
				}
			}

		}
		if (mIsChinesePrescription) {
			resetChineseItemTime(newDrugUse, isDel);
		}
		// After a western or Chinese edit, the consumable materials bound to the old take type's
		// selected charge item follow the edited drug's days and frequency, and the charge item's
		// times become that material's use count. Only materials whose consumable entry carries
		// the same charge ID are updated.
		if (newDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue() || newDrugUse.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
			if (!isDel) {//修改了西药的天数，可能会影响一次性材料的数量
				ChargeItem lastChargeItem = null;
				for (ChargeItem chargeItem : mSelectedTakeTypeBindingChargeItemList) {
					String takeType = chargeItem.getTakeType();
					if (takeType.equals(itemTakeType)) {
						lastChargeItem = chargeItem;
						break;
					}
				}
				if (lastChargeItem != null) {
					List<DrugUse> materialList = lastChargeItem.getMaterialList();
					if (materialList != null && materialList.size() > 0) {
						for (DrugUse drugUse : materialList) {
							DrugUse searchDrugUse = null;
							for (Map.Entry<String , DrugUse> drugUseEntry
									: MedicalApplication.sConsumableItemDrugUseMap.entrySet ( ) ) {
								String id = String.valueOf ( drugUse.getDrugID ( ) );
								if(String.valueOf ( drugUseEntry.getValue ().getDrugID ( ) ).equals ( id )
										&&drugUseEntry.getValue ().getChargeID ()!=0){
									searchDrugUse =drugUseEntry.getValue ();
									break;
								}
							}
							if (searchDrugUse != null && searchDrugUse.getChargeID() == drugUse.getChargeID()) {
								searchDrugUse.setDays(newDrugUse.getDays());
								searchDrugUse.setFrequency(newDrugUse.getFrequency());
								lastChargeItem.setTimes(getUseTimes(searchDrugUse));
								searchDrugUse.setSaleQuantity(getUseTimes(searchDrugUse));
							}

						}
					}
				}
			}
		}

		// Redraws the list and the amount after every path, deletes included.
		refreshData();
		FeeUtil.calculateFeeListAmountAndShowInTextView(tv_amount, mDrugType);
	}

	/**
	 * 处理中医收费重新计算
	 * @param newDrugUse 新加入的
	 * @param isDelete 是否删除
	 */
	private void resetChineseItemTime(DrugUse newDrugUse, boolean isDelete) {
		// Maps each selected charge item to the Chinese group entries that share its take type;
		// one group entry can fall under several items.
		ArrayMap<ChargeItem,List<DrugUse>> map = new ArrayMap<>();
		for (DrugUse drugUse : MedicalApplication.sChineseGroupDrugUseList) {
			String takeType = drugUse.getTakeType();
			if (mSelectedTakeTypeBindingChargeItemList.size() > 0){
				for (ChargeItem chargeItem: mSelectedTakeTypeBindingChargeItemList) {
					if(chargeItem.getTakeType().equals(takeType)){
						List<DrugUse> list = map.get(chargeItem);
						if (list == null){
							list = new ArrayList<>();
							map.put(chargeItem,list);
						}
						list.add(drugUse);
					}
				}
			}

		}

		// After a Chinese drug is deleted and no group matches any selected item, the first
		// selected item with the deleted drug's take type is removed if no group still uses that
		// take type.
		if (newDrugUse.getTypeID() == DrugTypeEnum.ChineseDrug.getValue() && isDelete && map.isEmpty()) {
			if (mSelectedTakeTypeBindingChargeItemList.size() > 0){
				List<DrugUse> list = new ArrayList<>();
				for (DrugUse drugUse: MedicalApplication.sChineseGroupDrugUseList) {
					String takeType = drugUse.getTakeType();
					if(takeType.equals(newDrugUse.getTakeType())){
						list.add(drugUse);
					}
				}
				if (list.size() == 0){
					Iterator<ChargeItem> iterator = mSelectedTakeTypeBindingChargeItemList.iterator();
					while (iterator.hasNext()) {
						ChargeItem chargeItem = iterator.next();
						if(chargeItem.getTakeType().equals(newDrugUse.getTakeType())) {
							iterator.remove();
							break;
						}
					}
				}
			}
		} else {
			// Otherwise, each matched charge item's times becomes the sum of its groups' totals:
			// TotalDosage rounded up, or take × days truncated. Example: a group with TotalDosage
			// "7" and one with take 2 over 3 days give 13.
			for (ChargeItem chargeItem : map.keySet()) {
				if (map.get(chargeItem) != null) {
					List<DrugUse> list = map.get(chargeItem);
					int count = 0;
					for (DrugUse drugUse : list) {
						count += TextUtils.isEmpty ( drugUse.TotalDosage )
								? (int) (drugUse.getTake ( ) * drugUse.getDays ( ))
								: (int)Math.ceil ( Float.parseFloat ( drugUse.TotalDosage ) );
					}
					chargeItem.setTimes(count);
				}
			}
		}

	}

	/**
	 * 移除对应药的次数
	 * @param targetTakeType 服用方式id
	 * @param count 次数
	 */
	private void removeChargeItem(String targetTakeType, int count) {
		ChargeItem lastChargeItem = null;
		ChargeItem resultLastChargeItem = null;
		List<Fee> fees = null;


		// Uses the first bound charge item for the take type. If none is found, or the item has no
		// fee list, nothing changes.
		for (ChargeItem chargeItem : mAllTakeTypeBindingChargeItems) {
			String takeType = chargeItem.getTakeType();
			if (takeType.equals(targetTakeType)) {
				lastChargeItem = chargeItem;
				fees = lastChargeItem.getFeeList();
				break;
			}
		}
		if (fees != null) {
			List<DrugUse> materialList = lastChargeItem.getMaterialList();
			if (materialList != null && materialList.size() > 0) {
				// Each bound material lowers its consumable's sale quantity by count, and the
				// consumable leaves the map at zero or below; for example, 5 minus 2 leaves 3.
				for (DrugUse drugUse : materialList) {
					DrugUse searchDrugUse = null;
					for (Map.Entry<String , DrugUse> drugUseEntry
							: MedicalApplication.sConsumableItemDrugUseMap.entrySet ( ) ) {
						String id = String.valueOf ( drugUse.getDrugID ( ) );
						// A consumable is matched when its drug ID equals the material's drug ID
						// and its charge ID is nonzero; the first such entry is used.
						if(String.valueOf ( drugUseEntry.getValue ().getDrugID ( ) ).equals ( id )
								&&drugUseEntry.getValue ().getChargeID ()!=0){
							searchDrugUse =drugUseEntry.getValue ();
							break;
						}
					}
					if (searchDrugUse != null) {
						float saleQuantity = searchDrugUse.getSaleQuantity() - count;
						if (saleQuantity <= 0) {
							MedicalApplication.sConsumableItemDrugUseMap.remove ( String.valueOf ( searchDrugUse.getDrugID () )+searchDrugUse.getGroupNo () );
						} else {
							searchDrugUse.setSaleQuantity(saleQuantity);

						}
					}

				}
			}

			// The selected item with the same charge ID loses count times and is removed at zero
			// or below. Otherwise its materials' quantities drop by the same count, and each
			// material is dropped at zero or below.
			Iterator<ChargeItem> iterator = mSelectedTakeTypeBindingChargeItemList.iterator();
			while (iterator.hasNext()) {
				ChargeItem chargeItem = iterator.next();
				if (lastChargeItem.getChargeID() != chargeItem.getChargeID()) {
					continue;
				}
				resultLastChargeItem = chargeItem;
				int times = resultLastChargeItem.getTimes() - count;
				if (times <= 0) {
					iterator.remove();
				} else {
					resultLastChargeItem.setTimes(times);
					List<DrugUse> materials = resultLastChargeItem.getMaterialList();
					if (materials != null && materials.size() > 0) {
						Iterator<DrugUse> drugUseIterator = materials.iterator();
						while (drugUseIterator.hasNext()) {
							DrugUse drugUse = drugUseIterator.next();
							float saleQuantity = drugUse.getSaleQuantity() - count;
							if (saleQuantity <= 0) {
								drugUseIterator.remove();
							} else {
								drugUse.setSaleQuantity(saleQuantity);
							}
						}
					}

				}
				break;
			}
			// Each fee of the charge item lowers the office-visit fee with the same fee ID and
			// charge ID by the fee total × count, so 30 minus 5 × 2 leaves 20. A result of 0 or
			// less removes that office-visit fee.
			if (fees != null) {
				for (Fee fee : fees) {
					Iterator<OfficeVisitFee> iterator1 = MedicalApplication.sOfficeVisitFeeList.iterator();
					while (iterator1.hasNext()) {
						OfficeVisitFee officeVisitFee = iterator1.next();
						if (officeVisitFee.getFeeID() == fee.getFeeID() && officeVisitFee.getChargeID() == fee.getChargeID()) {
							int totalFee = officeVisitFee.getTotalFee() - fee.getTotalFee() * count;
							if (totalFee <= 0) {
								iterator1.remove();
							} else {
								officeVisitFee.setTotalFee(totalFee);
							}
							break;
						}
					}
				}
			}
		}
	}
	/**
	 * 增加对应药的次数
	 * @param targetTakeType 服用方式id
	 * @param count 次数
	 */

	private void addChargeItem(String targetTakeType, int count) {
		ChargeItem lastChargeItem = null;
		ChargeItem resultLastChargeItem = null;
		List<Fee> fees = null;

		// The loop does not stop at a match, so the last bound charge item for the take type is
		// used. No match means no change.
		for (ChargeItem chargeItem : mAllTakeTypeBindingChargeItems) {
			String takeType = chargeItem.getTakeType();
			if (takeType.equals(targetTakeType)) {
				lastChargeItem = chargeItem;
			}
		}
		if (lastChargeItem == null)
			return;
		fees = lastChargeItem.getFeeList();
		List<DrugUse> materialList = lastChargeItem.getMaterialList();
		if (materialList != null && materialList.size() > 0) {
			Iterator<DrugUse> drugUseIterator = materialList.iterator();
			// groupCountMax is found once, before the loop, as the highest group number among
			// consumables, so every material cloned in this call gets that number plus 1.
			int groupCountMax = 0;
			if (MedicalApplication.sConsumableItemDrugUseMap.entrySet ( ).size ( )>0) {
				for ( DrugUse addDrugUse : MedicalApplication.sConsumableItemDrugUseMap.values ( ) ) {
					if ( addDrugUse.getTypeID () == DrugTypeEnum.ConsumableItem.getValue () ) {
						groupCountMax = Math.max ( groupCountMax , addDrugUse.getGroupNo () );
					}
				}
			}

			while (drugUseIterator.hasNext()) {
				DrugUse drugUse = drugUseIterator.next();
				DrugUse searchDrugUse = null;
				// A material matches a consumable with the same drug ID and charge ID, and a match
				// gains count in sale quantity. Otherwise a clone priced at the material's OV
				// price is stored under drug ID plus group number.
				for (Map.Entry<String , DrugUse> drugUseEntry
						: MedicalApplication.sConsumableItemDrugUseMap.entrySet ( ) ) {
					String id = String.valueOf ( drugUse.getDrugID ( ) );
					if(String.valueOf ( drugUseEntry.getValue ().getDrugID ( ) ).equals ( id )
							&&drugUseEntry.getValue ().getChargeID ()==drugUse.getChargeID ()){
						searchDrugUse =drugUseEntry.getValue ();
						break;
					}
				}
                //key=药品ID+组号
				if (searchDrugUse != null ) {
					float saleQuantity = searchDrugUse.getSaleQuantity() + count;
					searchDrugUse.setChargeID(drugUse.getChargeID()); //修改的时候需要
					searchDrugUse.setSaleQuantity(saleQuantity);
				} else {
					DrugUse clone = drugUse.clone();
					clone.setGroupNo(groupCountMax + 1);
					clone.setSaleQuantity(count);
					clone.setSalePrice(drugUse.getOVPrice());
					clone.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
					clone.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
					clone.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
					MedicalApplication.sConsumableItemDrugUseMap.put ( String.valueOf ( clone.getDrugID () ) + clone.getGroupNo ( ) , clone );
				}
			}
		}

		// An already selected item with the same charge ID gains count times, and its materials
		// gain the same quantity. Otherwise the bound item itself, not a copy, is stamped with
		// times equal to count and the visit data, and added to the selected list.
		Iterator<ChargeItem> iterator = mSelectedTakeTypeBindingChargeItemList.iterator();
		boolean isHaveChargeItem = false;
		while (iterator.hasNext()) {
			ChargeItem chargeItem = iterator.next();
			if (lastChargeItem.getChargeID() != chargeItem.getChargeID()) {
				continue;
			}
			resultLastChargeItem = chargeItem;
			isHaveChargeItem = true;
			int times = resultLastChargeItem.getTimes() + count;
			resultLastChargeItem.setTimes(times);
			List<DrugUse> materials = resultLastChargeItem.getMaterialList();
			if (materials != null && materials.size() > 0) {
				for (DrugUse drugUse : materials) {
					float saleQuantity = drugUse.getSaleQuantity() + count;
					drugUse.setSaleQuantity(saleQuantity);
				}
			}
			break;
		}
		if (!isHaveChargeItem) {
			lastChargeItem.setTimes(count);
			lastChargeItem.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
			lastChargeItem.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
			lastChargeItem.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
			mSelectedTakeTypeBindingChargeItemList.add(lastChargeItem);
			List<DrugUse> materials = lastChargeItem.getMaterialList();
			if (materials != null && materials.size() > 0) {
				for (DrugUse drugUse : materials) {
					drugUse.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
					drugUse.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
					drugUse.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
					drugUse.setSaleQuantity(count);
				}
			}
		}
		if (fees != null) {
			for (Fee fee : fees) {
				// Office-visit fee names take the fee name up to its first full-width opening
				// parenthesis, then the charge name in full-width parentheses, so fee
				// "Dressing（old）" with charge "IV" becomes "Dressing（IV）". A fee with the same ID
				// and name grows by fee total × count; otherwise a new fee with that total is
				// added, using the fee total as its price.
				String feeName = fee.getFeeName ( ).split ( "（" )[0]+"（"+lastChargeItem.getChargeName ( )+"）";
				Iterator<OfficeVisitFee> iterator1 = MedicalApplication.sOfficeVisitFeeList.iterator();
				boolean isHave = false;
				while (iterator1.hasNext()) {
					OfficeVisitFee officeVisitFee = iterator1.next();
					if (officeVisitFee.getFeeID() != fee.getFeeID()||!officeVisitFee.getFeeName ().equals ( feeName )) {
						continue;
					}
					isHave = true;
					int totalFee = officeVisitFee.getTotalFee() + fee.getTotalFee() * count;
					officeVisitFee.setTotalFee(totalFee);
					break;
				}
				if (!isHave) {
					OfficeVisitFee officeVisitFee = fee.toOfficeVisitFee();
					officeVisitFee.setFeeName (fee.getFeeName ( ).split ( "（" )[0]+"（"+lastChargeItem.getChargeName ( )+"）");
					officeVisitFee.setTotalFee(fee.getTotalFee() * count);
					officeVisitFee.setPrice(fee.getTotalFee());
					officeVisitFee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
					MedicalApplication.sOfficeVisitFeeList.add(officeVisitFee);
				}
			}
		}
	}

	/**
	 * 删除药品后逻辑
	 *
	 * @param drugUse
	 */
	void handleDelDrugAfter(DrugUse drugUse) {
		// Only western and Chinese patent drugs trigger this. Progress is shown, and each exit
		// either hides it or passes hideProgress on as the final callback.
		int targetUseType = drugUse.getTypeID();
		if (targetUseType == DrugTypeEnum.WesternDrug.getValue() || targetUseType == DrugTypeEnum.ChinesePatentDrug.getValue()) {
			//刷新服用方式收费列表
			showProgress();
			ChargeItem lastChargeItem = null;
			final ChargeHelper lChargeHelper=new ChargeHelper ( );
			for (ChargeItem chargeItem : mAllTakeTypeBindingChargeItems) {
				String takeType = chargeItem.getTakeType();
				if (takeType.equals(drugUse.getTakeType())) {
					lastChargeItem = chargeItem;
					break;
				}
			}
			if (lastChargeItem == null) {
				hideProgress();
				return;
			}
			// Stops when ChargeHelper's first count for the take type is 0 or less.
			if (lChargeHelper.getCountAndSecondCount ( drugUse.getTakeType ( ) ).first <=0){
				hideProgress();
				return;
			}

			// If nothing of this take type is still selected, the bound charge is copied through a
			// JSON round trip, so the template entry stays unchanged. The copy is stamped with the
			// visit's patient, visit, clinic and the current time, handed to the group charge
			// handler, and handleChargeNext then continues.
			boolean hasBuyGroupCharge=false;
			for ( ChargeItem item : mSelectedTakeTypeBindingChargeItemList ) {
				if ( item.getTakeType ().equals ( drugUse.getTakeType () ) ) {
					hasBuyGroupCharge=true;
					break;
				}
			}
			if ( !hasBuyGroupCharge ){
				final ChargeItem bindCharge=GsonUtils.getGson ().fromJson (
						GsonUtils.getGson ().toJson (
								lastChargeItem
						) , ChargeItem.class
				);
				bindCharge.setPatientID (
						MedicalApplication.sDrugUseAddTemplate.getPatientID ( )
				);
				bindCharge.setVisitID (
						MedicalApplication.sDrugUseAddTemplate.getVisitID ( )
				);
				bindCharge.setClinicID (
						MedicalApplication.sDrugUseAddTemplate.getClinicID ( )
				);
				bindCharge.setUpdatedTime (new Date ( System.currentTimeMillis ( ) ) );
				final ChargeItem finalLastChargeItem = lastChargeItem;
				lChargeHelper.handlerGroupCharge (
						drugUse.getTakeType () ,
						bindCharge , new Runnable ( ) {
							@Override public void run ( ) {
								handleChargeNext ( drugUse,finalLastChargeItem,lChargeHelper );
							}
						} , mSelectedTakeTypeBindingChargeItemList
				);
			}else{
				handleChargeNext(drugUse,lastChargeItem,lChargeHelper);
			}

		}
	}

	/**
	 * When the bound item names a nonzero TakeGroupCharge, that charge item is fetched, the
	 * selected list is published as sInspectionItemList, and the item goes to the group charge
	 * handler. A failed fetch hides progress and shows a retry toast. Without a group charge, only
	 * the progress is hidden.
	 */
	private void handleChargeNext(DrugUse drugUse,ChargeItem lastChargeItem, ChargeHelper lChargeHelper) {
		    if ( lastChargeItem.TakeGroupCharge!=null
				    &&lastChargeItem.TakeGroupCharge.intValue ()!=0){
			    new GetChargeItem(getApplicationContext()).getChargeItem(lastChargeItem.TakeGroupCharge.intValue (),new RequestCallBack ( ) {
					@Override public void onStart ( ) {

					}

					@Override public void onFinish ( ) {

					}

					@Override public void onFailure ( int i , Header[] headers , String s , Throwable throwable ) {
						hideProgress ();
						Toast.makeText(getApplicationContext(), "获取分组收费失败，请重试", Toast.LENGTH_SHORT).show();

					}

					@Override public void onSuccess ( ResponseData rd ) {

						MedicalApplication.sInspectionItemList = mSelectedTakeTypeBindingChargeItemList;
						ChargeItem bindCharge = rd.getContent ( new TypeToken<ChargeItem> ( ) {
						} );
						lChargeHelper.handlerGroupCharge (
								drugUse.getTakeType ( ) ,
								bindCharge , ( ) -> hideProgress ( ) , mSelectedTakeTypeBindingChargeItemList
						);
					}
			    });
		    } else {

				hideProgress ( );

		    }

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Remembers the added drug for the scroll in onResume. On the Chinese screen, its group's
	 * TotalDosage is reset to the take rounded up, times the days, so a take of 1.5 over 3 days
	 * stores "6".
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddDrug(AddDrugEvent event) {
		addDrugUse = event.drugUse;
		if (mIsChinesePrescription && MedicalApplication.sChineseGroupDrugUseList != null) {
			for (DrugUse dUse : MedicalApplication.sChineseGroupDrugUseList) {
				if (dUse.getGroupNo() == addDrugUse.getGroupNo()) {
					dUse.TotalDosage = Math.round(Math.ceil(dUse.getTake()) * dUse.getDays()) + "";
					break;
				}
			}
		}

	}

   //点击药品，跳药品详情
	private void clickDrugUse(DrugUse drugUse){

		// Same lookup and fallback as a list row tap, except that the detail screen is started for
		// a result with TO_EDIT_DRUG_USE_ACTIVITY.
		new GetDrugInfoByID ( getApplicationContext ( ) ).getDrugInfoByID (
				drugUse.getDrugID ( ) ,
				new RequestCallBack ( ) {

					@Override
					public void onSuccess (
							ResponseData rd ) {

						if ( rd.getCode ( ) == ResponseCode.Normal.getValue ( ) ) {
							Drug drug = rd.getContent ( Drug.class );
							if ( drug==null ){
								drug=drugUse.toDrug ();
							}
							Intent intent = new Intent (
									PrescriptionListActivity.this ,
									PrescriptionDrugUseDetailActivity.class );
							intent.putExtra (
									"prescription_is_chinese_prescription" ,
									mIsChinesePrescription );



							intent.putExtra (
									"prescription_drug_use" ,
									drugUse );
							intent.putExtra (
									"key_drug_type" ,
									mDrugType );
							intent.putExtra (
									"from_prescription_list" ,
									true );
							intent.putExtra (
									"prescription_drug_detail" ,
									drug );
							startActivityForResult (
									intent ,
									TO_EDIT_DRUG_USE_ACTIVITY );
						}
					}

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
				} );
	}
}
