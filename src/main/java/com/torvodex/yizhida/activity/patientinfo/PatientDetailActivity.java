/*
 * Shows one patient's record as an eight-page pager: summary and histories, past visits, report,
 * VIP group, family, charge-item sets, follow-ups and drug purchases. It also starts appointments
 * or visits from the record. onCreate binds views, reads the patient id and login employee and
 * builds the pages, then onResume asks the presenter for the patient. showPatient and updateView
 * fire the per-page requests, and the presenter answers through the PatientDetailView callbacks,
 * which append into list fields that back the adapters. Each list keeps its own page index, which
 * is reset to 0 together with a list clear before a fresh load and raised by scroll listeners.
 * Child screens handle appointment creation, write-off, tags and edits, and onActivityResult turns
 * their result codes into reloads or into finishing with a forwarded result.
 */
package com.torvodex.yizhida.activity.patientinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.ImageActivity;
import com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity;
import com.torvodex.yizhida.activity.appointment.PatientAppointmentActivity;
import com.torvodex.yizhida.activity.appointment.PatientFollowDetailActivity;
import com.torvodex.yizhida.activity.appointment.patientsets.PatientSetOperateListActivity;
import com.torvodex.yizhida.activity.doctorlist.DoctorSelectListActivity;
import com.torvodex.yizhida.activity.doctorlist.RegisterFeeViewModel;
import com.torvodex.yizhida.activity.home.DoctorHomeFragment;
import com.torvodex.yizhida.activity.home.model.BillingCountCashier;
import com.torvodex.yizhida.activity.saledrug.SaleRecordDetailActivity;
import com.torvodex.yizhida.activity.symptom.SymptomActivity;
import com.torvodex.yizhida.activity.vip.VIPGroupView;
import com.torvodex.yizhida.adapter.AnamnesisAdapter;
import com.torvodex.yizhida.adapter.DrugRecordAdapter;
import com.torvodex.yizhida.adapter.FamilyAdapter;
import com.torvodex.yizhida.adapter.FollowupAdapter;
import com.torvodex.yizhida.adapter.PatientInfoPageAdapter;
import com.torvodex.yizhida.adapter.SetsAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.ExecuteOfficeVisitBillingChargeItemSetOperate;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfo;
import com.torvodex.yizhida.api.server.clinic.GetDrugBillingInfoByInsurance;
import com.torvodex.yizhida.api.server.clinic.GetDrugBillingListByPatient;
import com.torvodex.yizhida.api.server.clinic.GetFollowup;
import com.torvodex.yizhida.api.server.clinic.GetFollowupCount;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatientDiagnosisTagList;
import com.torvodex.yizhida.api.server.clinic.GetPatientLabelList;
import com.torvodex.yizhida.api.server.clinic.UpdateAppointment;
import com.torvodex.yizhida.bean.Anamnesis;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DiagnosisTag;
import com.torvodex.yizhida.bean.DrugsRecord;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Familier;
import com.torvodex.yizhida.bean.Followup;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemSetDetail;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PatientLabel;
import com.torvodex.yizhida.bean.PatientOtherInfo;
import com.torvodex.yizhida.bean.RegisterInfo;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.bean.Symptom;
import com.torvodex.yizhida.db.dao.SymptomDao;
import com.torvodex.yizhida.eventbus.FinishSearchEvent;
import com.torvodex.yizhida.eventbus.PatientExpandSetsEvent;
import com.torvodex.yizhida.eventbus.PatientSelectSetsCountEvent;
import com.torvodex.yizhida.eventbus.PatientTagsRefreshEvent;
import com.torvodex.yizhida.util.CommonUtils;
import com.torvodex.yizhida.util.DataHolder;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.torvodex.yizhida.view.TagTextView;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the PatientDetailView that the presenter created in initMemberData pushes its results
 * into. It also serves as the single click listener for the header buttons, the tab labels and
 * icons, and the dialog's edit icon, all routed by view id in onClick.
 */
public class PatientDetailActivity extends PatientCommonActivity implements OnClickListener, PatientDetailView {
	/**
	 * Request code for SaleRecordDetailActivity. A RESULT_OK reply to it makes onActivityResult
	 * reset the drug purchase paging to 0 and reload that list.
	 */
	public final static int SALE_DRUG_CODE = 0x12;
	// 患者头像
	private CircleImageView circleHeadImage;
	private TagTextView tvPatientTags;
	// 订单按钮看中间的那个
	private Button btnOpt;
	private Button btn_start;
	private ImageView btn_patient_detail;
	// 返回按钮
	private ImageView mBackImg;
	private TextView tvTag;
	private View viewBg;
	private TagGroup mTagGroup;
	private SwipeRefreshLayout pull_to_refresh;

	private YuanTextView tvTotalConsumption;
	private YuanTextView tvPrincipalBalance;
	private YuanTextView tvTotalPrepay;
	private TextView tvWriteOff;
	private YuanTextView tvCouponBalance;
	private TextView tvVipType;
	private TextView tvTotalPoints;
	private TextView tvOvCount;
	private YuanTextView ytvTotalFee;
	private TextView tvAppointmentCount;
	private YuanTextView tvTotalBalance;
	private YuanTextView ytvMaxConsumption;
	private TextView tvRevisitRate;
	private YuanTextView ytvAverageConsumption;
	private TextView tv_emergency;

	private ListView lv_anamnesis;
	private ListView lv_allergic;
	private String officeVisitInfoString;
	private ListView lvDrugStoreView;
	private ListView lvFollowView;

	/**
	 * Zero-based page of the drug purchase list. The scroll listener increments it, and
	 * getDrugStoreRecord clears the list before adding rows only when it is 0.
	 */
	private int mPageIndex_DrugStore;

	private RegisterInfo registerInfo;

	private ListView lvFamilyView;
	private ListView lvMySets;
	private PatientInfoPageAdapter mPatientInfoPageAdapter;
	private AnamnesisAdapter mAnamnesisAdapter;
	private AnamnesisAdapter mAllergicAdapter;
	private DrugRecordAdapter mDrugRecordAdapter;
	private FollowupAdapter mFollowupAdapter;
	VIPGroupView vipGroupView;
	private ArrayList<View> mViewContainer;
	private Dialog dialog_patient_detail;

	private ArrayList<Anamnesis> mAnamnesisList = new ArrayList<>();
	private ArrayList<Followup> mFollowupList = new ArrayList<>();
	private ArrayList<Anamnesis> mAllergicList = new ArrayList<>();
	private ArrayList<DrugsRecord> mDrugStoreList = new ArrayList<>();

	/**
	 * Read from the key_patient_id extra, and 0 when the extra is absent. Most requests here use
	 * it, while writeOff, getFollowupCount and the diagnosis tag request take the id from mPatient
	 * instead.
	 */
	private int patientId;
	/**
	 * Zero-based pages for past visits, allergy history and follow-ups. Each is reset to 0
	 * alongside a list clear and increments when its list is scrolled to the end.
	 */
	private int mAnamnesisPageIndex;
	private int mAllergicPageIndex;
	private int mFollowupPageIndex;
	private Employee loginEmployee;
	private TabLayout followupTabLayout;

	private RelativeLayout rlAnamnesisNone, rlFamilyNone, rlSetNone, rlDrugStoreNone, rlFollowNone;

	private TextView tvTwoNum, tvThreeNum, tvFourNum, tvFiveNum, tvOneNum,tvAddTag;
	/**
	 * Set from the launching intent. It turns btn_start into a cut-in-line button, routes
	 * appointments through doctor selection, and makes finishResult post the new appointment on
	 * EventBus.
	 */
	private boolean isFromNurseHomeFragment = false;
	// 所有套餐
	List<OfficeVisitBillingChargeItemSetDetail> mPatientSetsList = new ArrayList<>();

	/**
	 * Only true for the duration of the tv_emergency click around the synchronous
	 * createAppointment call, so only that appointment and nothing built afterwards is flagged as
	 * an emergency.
	 */
	private boolean isEmergency;
	/**
	 * Set by btn_start outside the nurse flow. finishResult reads it to start the visit at once
	 * instead of handing the new appointment back to the caller.
	 */
	private boolean isStart = false;
	private SymptomDao mSymptomDao;
	private PatientDetailPresenter mPresenter;
	/**
	 * Null until the presenter answers the getPatient call made in onResume. Handlers that
	 * dereference it, such as createAppointment and writeOff, assume that answer has already
	 * arrived.
	 */
	private Patient mPatient;

	private String selectedDiagnosisName; // 如果为null，则查询所有诊断记录
	/**
	 * Charge-item set IDs ticked for write-off. The same set instance is handed to every
	 * SetsAdapter, so selections survive a list refresh until a successful writeOff clears it.
	 */
	private HashSet<Integer> selectedSetToWriteOff = new HashSet<>();
	/**
	 * Once expandSets turns it on it stays on, so every later set reload asks for all sets and
	 * every new SetsAdapter is built in expanded mode.
	 */
	private boolean isShowPatientAllSets;
	/**
	 * Status filter sent with follow-up requests. The initial 2 matches tab 1, which
	 * initFollowView selects; the tab listener maps the other tabs to 0, 1 and -1.
	 */
	private int mSelectedFollowupStatus = 2;
	private LinearLayout lltOtherInfoMenstrualHistory;
	private TextView tvOtherInfoPastHistory;
	private TextView tvOtherInfoFamilyHistory;
	private TextView tvOtherInfoPersonalHistory;
	private TextView tvOtherInfoMenstrualHistory;
	private TextView tvOtherInfoAllergyHistory;
	/**
	 * Role bit mask of the login employee, read once in onCreate. The follow-up item click accepts
	 * either bit 1 or bit 2.
	 */
	private int mRole;
	private RegisterFeeViewModel viewModel;
	private PatientBasicLayout patientBasicLayout;
	/**
	 * Labels from the last getPatientTags answer. It may be null, which the loops there guard
	 * against.
	 */
	private ArrayList<PatientLabel> patientLabelArrayList;


	/**
	 * Order matters. findView binds the header views, initMemberData reads the intent and login
	 * employee that initView tests, and initView creates the list views that setListener attaches
	 * to. The EventBus registration here pairs with the unregister in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRole = MedicalApplication.sInstance.getLoginEmployee().getEmployeeRole();
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_patient_detail);
		findView();
		initMemberData();
		initView();
		setListener();
		initViewModel();
	}

	/**
	 * Binds the header views and tab count labels on top of the base class's views, and always
	 * hides the rlt_btn container.
	 */
	@Override
	public void findView() {
		super.findView();
		tvAddTag = findViewById(R.id.tvAddTag);

		tv_emergency = findViewById(R.id.tv_emergency);
		circleHeadImage = findViewById(R.id.headimg);
		mBackImg = findViewById(R.id.back);
		btnOpt = findViewById(R.id.btn_opt);
		btn_start = findViewById(R.id.btn_start);
		btn_patient_detail = findViewById(R.id.btn_patient_detail);

		tvOneNum = findViewById(R.id.tv_tab_one);
		tvTwoNum = findViewById(R.id.tv_tab_two);
		tvThreeNum = findViewById(R.id.tv_tab_three);
		tvFourNum = findViewById(R.id.tv_tab_four);
		tvFiveNum = findViewById(R.id.tv_tab_five);

		findViewById(R.id.rlt_btn).setVisibility(View.GONE);

		tvPatientTags = findViewById(R.id.tvPatientTags);

	}

	@Override
	public void initView() {
		super.initView();
		// In the nurse flow btn_start becomes a green cut-in-line button for everyone. Otherwise
		// it is shown only when the employee has role bit 1.
		if (isFromNurseHomeFragment) {
			btn_start.setVisibility(View.VISIBLE);
			btn_start.setText(R.string.cut_in_line);
			btn_start.setBackgroundResource(R.drawable.selector_btn_bg_green_rectangle);
		} else {
			// 如果有开始的权限才显示开始look
			if ((loginEmployee.getEmployeeRole() & 1) != 0) {
				btn_start.setVisibility(View.VISIBLE);
			} else {
				btn_start.setVisibility(View.GONE);
			}
		}
		// Pages are appended in a fixed order that must match the indexes used in onClick: 0
		// summary, 1 past visits, 2 report, 3 VIP group, 4 family, 5 sets, 6 follow-ups and 7 drug
		// purchases.
		mViewContainer = new ArrayList<>();
		patientBasicLayout = new PatientBasicLayout(this) ;
		// Bottom-sheet style dialog holding the basic patient layout. Its edit icon goes to
		// onClick under R.id.iv_edit, which dismisses the dialog and opens the editor with request
		// 23.
		dialog_patient_detail = new Dialog(PatientDetailActivity.this,R.style.patient_detail_dialog);
		//设置layout
		dialog_patient_detail.setContentView(patientBasicLayout);
		//修改病例
		ImageView iv_edit  = patientBasicLayout.findViewById(R.id.iv_edit);
		iv_edit.setOnClickListener(this);
		Window dialogWindow = dialog_patient_detail.getWindow();
		// Full width, content height and anchored to the bottom. The changed attributes are
		// written back with setAttributes so that the new gravity takes effect.
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.action_sheet_animation);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.BOTTOM;

		dialogWindow.setAttributes(lp);

		// 病例和其他信息
		View view = getLayoutInflater().inflate(R.layout.viewpager_item_other_information, null);
		lltOtherInfoMenstrualHistory = view.findViewById(R.id.lltOtherInfoMenstrualHistory);
		tvOtherInfoPastHistory = view.findViewById(R.id.tvOtherInfoPastHistory);
		tvOtherInfoFamilyHistory = view.findViewById(R.id.tvOtherInfoFamilyHistory);
		tvOtherInfoPersonalHistory = view.findViewById(R.id.tvOtherInfoPersonalHistory);
		tvOtherInfoMenstrualHistory = view.findViewById(R.id.tvOtherInfoMenstrualHistory);
		tvOtherInfoAllergyHistory = view.findViewById(R.id.tvOtherInfoAllergyHistory);

		tvVipType = view.findViewById(R.id.tvVipType);
		tvTotalPoints = view.findViewById(R.id.tvTotalPoints);
		tvOvCount = view.findViewById(R.id.tvOvCount);
		tvAppointmentCount = view.findViewById(R.id.tvAppointmentCount);
		tvRevisitRate = view.findViewById(R.id.tvRevisitRate);

		tvTotalBalance = view.findViewById(R.id.tvTotalBalance);
		tvPrincipalBalance = view.findViewById(R.id.tvPrincipalBalance);
		tvCouponBalance = view.findViewById(R.id.tvCouponBalance);
		tvTotalPrepay = view.findViewById(R.id.tvTotalPrepay);
		tvTotalConsumption = view.findViewById(R.id.tvTotalConsumption);
		ytvTotalFee = view.findViewById(R.id.ytvTotalFee);
		ytvMaxConsumption = view.findViewById(R.id.ytvMaxConsumption);
		ytvAverageConsumption = view.findViewById(R.id.ytvAverageConsumption);
		mViewContainer.add(view);

		// 病历
		View viewpagerItemAnamnesis = getLayoutInflater().inflate(R.layout.viewpager_item_anamnesis, null);
		lv_anamnesis = viewpagerItemAnamnesis.findViewById(R.id.listview);
		rlAnamnesisNone = viewpagerItemAnamnesis.findViewById(R.id.rl_none);
		mViewContainer.add(viewpagerItemAnamnesis);

		//报告
		initReport();
		// initReport and initVipGroup must run here so that the report and the VIP group take
		// pages 2 and 3, between past visits and family.
		initVipGroup();
		// tvTag sits on the past-visits page and toggles the diagnosis tag group together with its
		// dimmed background.
		tvTag = viewpagerItemAnamnesis.findViewById(R.id.tvTag);

		// 家人
		View viewpagerItemUserFamily = getLayoutInflater().inflate(R.layout.viewpager_item_family, null);
		lvFamilyView = viewpagerItemUserFamily.findViewById(R.id.listview);
		rlFamilyNone = viewpagerItemUserFamily.findViewById(R.id.rl_none);
		mViewContainer.add(viewpagerItemUserFamily);
		// 套餐
		View viewpagerSets = getLayoutInflater().inflate(R.layout.viewpager_item_set, null);
		tvWriteOff = viewpagerSets.findViewById(R.id.tvWriteOff);
		// Shows how many sets are chosen for write-off, starting at 0. PatientSelectSetsCountEvent
		// and a successful writeOff keep it in step with selectedSetToWriteOff.
		tvWriteOff.setText(getString(R.string.write_off, 0));
		tvWriteOff.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// With at least one set chosen, the user must confirm before writeOff sends them.
				// With none chosen, a toast asks for a choice and nothing is sent.
				if (selectedSetToWriteOff.size() > 0) {
					new AlertDialog.Builder(PatientDetailActivity.this).setMessage(R.string.confirm_write_off)
							.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									writeOff();
								}
							}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).create().show();
				} else if (selectedSetToWriteOff.size() == 0) {
					ToastUtil.show(R.string.choose_write_off_item);
				}

			}
		});
		lvMySets = viewpagerSets.findViewById(R.id.listview);
		pull_to_refresh = viewpagerSets.findViewById(R.id.pull_to_refresh);
		rlSetNone = viewpagerSets.findViewById(R.id.rl_none);
		mViewContainer.add(viewpagerSets);
		// Pull-to-refresh reloads the sets with the current expand flag. updatePatientSetsListData
		// stops the spinner when the presenter answers.
		pull_to_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				mPresenter.getPatientSetsData(patientId, isShowPatientAllSets);
			}
		});

		// 随访
		initFollowView();
		// 药房留样
		View viewpagerDrugstore = getLayoutInflater().inflate(R.layout.viewpager_item_drugstore, null);
		lvDrugStoreView = viewpagerDrugstore.findViewById(R.id.listview);
		rlDrugStoreNone = viewpagerDrugstore.findViewById(R.id.rl_none);
		mViewContainer.add(viewpagerDrugstore);
		// This listener reads mTagGroup and viewBg, which are only assigned a few lines below.
		// That works because no click can arrive before initView has finished.
		tvTag.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mTagGroup.getVisibility() == View.VISIBLE) {
					mTagGroup.setVisibility(View.GONE);
					viewBg.setVisibility(View.GONE);
				} else {
					mTagGroup.setVisibility(View.VISIBLE);
					viewBg.setVisibility(View.VISIBLE);
				}
			}
		});
		// Tapping either the dimmed background or the group itself hides both of them.
		viewBg = viewpagerItemAnamnesis.findViewById(R.id.viewBg);
		viewBg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mTagGroup.setVisibility(View.GONE);
				viewBg.setVisibility(View.GONE);
			}
		});
		mTagGroup = viewpagerItemAnamnesis.findViewById(R.id.tagGroup);
		mTagGroup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mTagGroup.setVisibility(View.GONE);
				viewBg.setVisibility(View.GONE);
			}
		});
		mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {

			@Override
			public void onTagClick(String tag) {
				// Tags are built in updateView as name(frequency), so cutting at the last
				// parenthesis gives the bare diagnosis name. For example Fever(4) becomes Fever,
				// which then filters the past-visit list through changeAnamnesisTag.
				String tagName = tag.substring(0, tag.lastIndexOf("("));
				tvTag.setText(tagName);
				mTagGroup.setVisibility(View.GONE);
				viewBg.setVisibility(View.GONE);

				changeAnamnesisTag(tagName);
				mTagGroup.submitTag();
			}
		});

		View view_allergic = getLayoutInflater().inflate(R.layout.viewpager_item_allergic_history, null);
		lv_allergic = view_allergic.findViewById(R.id.listview);


		// 填充内容
		mPatientInfoPageAdapter = new PatientInfoPageAdapter(mViewContainer);
		// Keeps all eight pages alive, so their loaded rows and scroll positions are not discarded
		// when the user swipes away.
		mViewpager.setOffscreenPageLimit(mViewContainer.size());

		mViewpager.setAdapter(mPatientInfoPageAdapter);
		mAnamnesisAdapter = new AnamnesisAdapter(mAnamnesisList, this);
		lv_anamnesis.setAdapter(mAnamnesisAdapter);
		mAllergicAdapter = new AnamnesisAdapter(mAllergicList, this);
		lv_allergic.setAdapter(mAllergicAdapter);
		mDrugRecordAdapter = new DrugRecordAdapter(mDrugStoreList, this);
		lvDrugStoreView.setAdapter(mDrugRecordAdapter);
		// Loads the first drug purchase page straight away. It needs only patientId, so it does
		// not wait for the patient to load.
		getDrugStoreRecord();

	}

	/**
	 * Builds the follow-up page with a status tab bar. Tab 1 is selected before the listener is
	 * attached, so that selection sends no request, and the field's initial 2 keeps the filter in
	 * step with it.
	 */
	private void initFollowView() {
		View viewpagerItemFollow = getLayoutInflater().inflate(R.layout.viewpager_item_followup, null);
		followupTabLayout = viewpagerItemFollow.findViewById(R.id.followupTabLayout);

		String[] tabItemArray = new String[]{getString(R.string.all), getString(R.string.follow_up_executed), getString(R.string.follow_up_todo), getString(R.string.follow_up_cancel)};
		for (int i = 0; i < 4; i++) {
			followupTabLayout.addTab(followupTabLayout.newTab().setText(tabItemArray[i]));
		}
		followupTabLayout.getTabAt(1).select();
		followupTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int position = tab.getPosition();
				// Tab positions map to status values 0, 2, 1 and -1. For example, picking position
				// 2 sends status 1.
				switch (position) {
					case 0:
						mSelectedFollowupStatus = 0;
						break;
					case 1:
						mSelectedFollowupStatus = 2;
						break;
					case 2:
						mSelectedFollowupStatus = 1;
						break;
					case 3:
						mSelectedFollowupStatus = -1;
						break;
				}
				// A new filter restarts paging at page 0 with an empty list, because
				// updatePatientFollowupData only ever appends.
				mFollowupPageIndex = 0;
				mFollowupList.clear();
				mPresenter.getPatientFollowupList(patientId, mSelectedFollowupStatus, mFollowupPageIndex);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		lvFollowView = viewpagerItemFollow.findViewById(R.id.listview);
		rlFollowNone = viewpagerItemFollow.findViewById(R.id.rl_none);

		mViewContainer.add(viewpagerItemFollow);
		mFollowupAdapter = new FollowupAdapter(mFollowupList, this);
		lvFollowView.setAdapter(mFollowupAdapter);

	}

	void initVipGroup() {
		vipGroupView = new VIPGroupView(this);
		mViewContainer.add(vipGroupView);
	}

	void initReport(){
		PatientReportView rView = new PatientReportView(this);
		mViewContainer.add(rView);

		// post defers initInfo to a later main-loop pass, after onCreate has returned. patientId
		// has already been set by initMemberData at that point.
		btn_start.post(() -> rView.initInfo(patientId,this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume reloads the patient, and through showPatient and updateView most page data,
		// so edits made in child screens appear on return.
		mPresenter.getPatient(patientId);
	}

	@Override
	public void initMemberData() {
		super.initMemberData();
		Intent intent = getIntent();
		if (null != intent) {
			// patientId falls back to 0 when the extra is missing, and the nurse flag falls back
			// to false.
			patientId = intent.getIntExtra("key_patient_id", 0);
			isFromNurseHomeFragment = intent.getBooleanExtra("is_from_nurse_home_fragment", false);
		}
		loginEmployee = ((MedicalApplication) getApplicationContext()).getLoginEmployee();
		mPresenter = new PatientDetailPresenterImpl(this);
		mSymptomDao = SymptomDao.getInstance(PatientDetailActivity.this);
		// Fired here because findView has already bound tvPatientTags. The answer arrives
		// asynchronously.
		getPatientTags();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The login employee is saved and restored because initView, createAppointment and the
		// click handlers read its role and IDs.
		outState.putParcelable("login_employee", loginEmployee);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		loginEmployee = savedInstanceState.getParcelable("login_employee");
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPatientTagsRereshEvent(PatientTagsRefreshEvent event) {
		// Reloads the header labels whenever another screen posts this event, for example after
		// tags have been edited.
		getPatientTags();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventBus(PatientSelectSetsCountEvent event) {
		// The count comes from the shared selection set; the event itself carries nothing that is
		// read.
		tvWriteOff.setText(getString(R.string.write_off, selectedSetToWriteOff.size()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventBus(PatientExpandSetsEvent event) {
		expandSets();
	}

	/**
	 * Switches the sets page to show all sets for the rest of this screen's life and reloads it at
	 * once.
	 */
	public void expandSets() {
		isShowPatientAllSets = true;
		mPresenter.getPatientSetsData(patientId, true);
	}

	private void getPatientTags() {

		GetPatientLabelList getCostomLabelList = new GetPatientLabelList(this);
		getCostomLabelList.request(patientId, new RequestCallBack() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					patientLabelArrayList = data.getContent(new TypeToken<ArrayList<PatientLabel>>() {
					});

					List<String> tagsList = new ArrayList<>();
					// A null label list is treated as empty.
					for (PatientLabel info : patientLabelArrayList != null ? patientLabelArrayList : new ArrayList<PatientLabel>()) {
						tagsList.add(info.getLabelName());


					}

					// mSubLabelNames stays null for a null list and is empty for an empty one.
					// Each label adds a trailing space, so any label makes it non-empty and shows
					// the tags; otherwise the tag view is cleared. The add button is shown in both
					// cases.
					String mSubLabelNames = null;

					if (patientLabelArrayList != null) {
						StringBuilder nameBuilder = new StringBuilder();
						for (PatientLabel label : patientLabelArrayList) {
							nameBuilder.append(label.getLabelName()).append(" ");
						}
						mSubLabelNames = nameBuilder.toString();
					}

					if (!TextUtils.isEmpty(mSubLabelNames)) {
						tvPatientTags.setContentAndTag(null, tagsList);
						tvAddTag.setVisibility(View.VISIBLE);

					} else {
						tvAddTag.setVisibility(View.VISIBLE);
						tvPatientTags.setContentAndTag(null, null);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}
		});
	}

	/**
	 * 核销商品
	 */
	private void writeOff() {

		// IDs are copied out of the HashSet, so their order in the request is not defined. The
		// request uses mPatient, so the patient must already be loaded.
		ArrayList<Integer> chargeItemSetIdList = new ArrayList<>();
		for (Integer chargeItemSetId : selectedSetToWriteOff) {
			chargeItemSetIdList.add(chargeItemSetId);
		}
		ExecuteOfficeVisitBillingChargeItemSetOperate executeOfficeVisitBillingChargeItemSetOperate = new ExecuteOfficeVisitBillingChargeItemSetOperate(this);
		executeOfficeVisitBillingChargeItemSetOperate.request(mPatient.getPatientID(), chargeItemSetIdList, new RequestCallBack() {

			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					// 看诊进来核销直接退出，其他界面不退出
					if (getIntent().getBooleanExtra("IS_EXAMINATION_ROOM", false)) {
						EventBus.getDefault().post(new FinishSearchEvent());
						finish();
					}
					selectedSetToWriteOff.clear();
					tvWriteOff.setText(getString(R.string.write_off, selectedSetToWriteOff.size()));
					mPresenter.getPatientSetsData(patientId, isShowPatientAllSets);
				} else if (!TextUtils.isEmpty(data.getMessage())) {
					ToastUtil.showCenter(getContext(), data.getMessage());
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});

	}

	@Override
	public void setListener() {
		super.setListener();
		tvAddTag.setOnClickListener(this);
		tv_emergency.setOnClickListener(this);
		mBackImg.setOnClickListener(this);
		circleHeadImage.setOnClickListener(this);
		btnOpt.setOnClickListener(this);
		btn_start.setOnClickListener(this);
		btn_patient_detail.setOnClickListener(this);

		TvTabOne.setOnClickListener(this);
		TvTabTwo.setOnClickListener(this);
		TvTabThree.setOnClickListener(this);
		TvTabFour.setOnClickListener(this);
		tvTabFive.setOnClickListener(this);
		tvTabSix.setOnClickListener(this);
		tvTabSeven.setOnClickListener(this);

		ivTabOne.setOnClickListener(this);
		ivTabTwo.setOnClickListener(this);
		ivTabThree.setOnClickListener(this);
		ivTabFour.setOnClickListener(this);
		ivTabFive.setOnClickListener(this);
		ivTabSix.setOnClickListener(this);
		ivTabSeven.setOnClickListener(this);

		// Tab one starts out selected so that it matches pager page 0.
		TvTabOne.setSelected(true);
		ivTabOne.setSelected(true);


		lvFollowView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 护士也可以查看
				if (((mRole & 1) != 0) || ((mRole & 2) != 0)) {
					Followup followup = mFollowupList.get(position);
					jumpToFollowupDetailActivity(followup.getFollowupID());
				}

			}
		});

		lv_anamnesis.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				final Anamnesis anamnesis = mAnamnesisList.get(position);
				// When the clinic has this permission turned on, only the doctor who owns the
				// record may open it. Anyone else gets a toast and nothing more happens.
				if (MedicalApplication.sInstance.getClinic().hasAnamnesisPremission()) {
					if (anamnesis.getDoctorID() != MedicalApplication.sInstance.getLoginEmployee().getEmployeeID()) {
						ToastUtil.showCenter(PatientDetailActivity.this, "无法查看门诊记录");
						return;
					}
				}
				final ArrayList<Anamnesis> anamnesisArrayList = new ArrayList<>();
				anamnesisArrayList.add(anamnesis);
				// 查找复诊的记录
				int firstVisitId = 0;
				if (anamnesis.isFirstVisit()) {
					firstVisitId = anamnesis.getVisitID();
				} else {
					firstVisitId = anamnesis.getFirstVisitID();
				}
				for (Anamnesis temp_anamnesis : mAnamnesisList) {
					if ((temp_anamnesis.getVisitID() != anamnesis.getVisitID())
							&& ((temp_anamnesis.getVisitID() == firstVisitId)
							|| temp_anamnesis.getFirstVisitID() == firstVisitId)) {
						anamnesisArrayList.add(temp_anamnesis);
					}
				}
				// The chain is sorted by Anamnesis's natural order and then reversed.
				Collections.sort(anamnesisArrayList);
				Collections.reverse(anamnesisArrayList);

				// Progress is shown here and hidden by the callback in getAppointmentInfoAction.
				// onFinish is left empty so the indicator stays up across both chained requests;
				// non-normal codes and failures hide it here.
				new GetOfficeVisitInfo(getApplicationContext()).getOfficeVisitInfo(anamnesis.getOPID(),
						new RequestCallBack() {

							@Override
							public void onStart() {
								showProgress();
							}

							@Override
							public void onFinish() {

							}

							@Override
							public void onSuccess(ResponseData data) {
								if (data.getCode() == ResponseCode.Normal.getValue()) {
									String content = data.getContent();
									getAppointmentInfoAction(anamnesis.getOPID(), content, anamnesisArrayList);
								} else {
									hideProgress();
									ToastUtil.showCenter(getContext(), data.getMessage());
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, String responseString,
												   Throwable throwable) {
								hideProgress();
							}
						});
			}
		});

		lvDrugStoreView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Drops rapid repeated taps so that only one billing request and one detail screen
				// start.
				if (CommonUtils.isFastClick()) {
					return;
				}

				DrugsRecord mDrugRecord = mDrugStoreList.get(position);

				// A Billing is rebuilt from the list row so the detail screen gets the header
				// fields. The server's answer then adds the store name, the total fee cast to int,
				// and the drug sale and charge item lists.
				final Billing mBilling = new Billing();
				mBilling.setCreatedTime(StringUtils.parseDate(mDrugRecord.getCreatedTime()));
				mBilling.setCashierName(mDrugRecord.getCashierName());
				mBilling.setBillingNo(mDrugRecord.getBillingNo());
				mBilling.setBillingID(mDrugRecord.getBillingID());
				mBilling.setBillingType(mDrugRecord.getBillingType());
				mBilling.setTradeTime(mDrugRecord.getTradeTime());
				mBilling.setTotalFeeAdjust(mDrugRecord.getTotalFeeAdjust());
				mBilling.setTotalFeeReal(mDrugRecord.getTotalFeeReal());

				GetDrugBillingInfoByInsurance getDrugBillingInfoByInsurance = new GetDrugBillingInfoByInsurance(getApplicationContext());
				getDrugBillingInfoByInsurance.getOfficeVisitBillingList("" + mBilling.getBillingID(), new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
										   Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData data) {
						hideProgress();
						if (data.isSuccess()) {
							BillingCountCashier billingCount = data.getContent(BillingCountCashier.class);
							Intent intent = new Intent(getContext(), SaleRecordDetailActivity.class);
							ArrayList<SaleRecord> mDrugSaleList = billingCount.DrugSaleList;
							ArrayList<ChargeItem> mChargeItemList = (ArrayList<ChargeItem>) billingCount.ChargeItemList;
							intent.putExtra("SALE_RECORD_LIST", mDrugSaleList);
							mBilling.StorehouseName = billingCount.StorehouseName;
							mBilling.setTotalFee((int) billingCount.TotalFee);
							intent.putExtra("SALE_BILLING", mBilling);
							intent.putExtra("SALE_ITEM_LIST", mChargeItemList);
							startActivityForResult(intent, SALE_DRUG_CODE);
						} else if (!TextUtils.isEmpty(data.getMessage())) {
							ToastUtil.showCenter(getContext(), data.getMessage());
						}
					}
				});

			}
		});
		lv_allergic.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Allergy records open only for role bit 1, and they skip the visit-chain search
				// used for past visits, so only the tapped record is passed on.
				if ((loginEmployee.getEmployeeRole() & 1) != 0) {
					final Anamnesis anamnesis = mAllergicList.get(position);
					final ArrayList<Anamnesis> anamnesisArrayList = new ArrayList<>();
					anamnesisArrayList.add(anamnesis);

					new GetOfficeVisitInfo(PatientDetailActivity.this.getApplicationContext())
							.getOfficeVisitInfo(anamnesis.getOPID(), new RequestCallBack() {

								@Override
								public void onStart() {
									showProgress();
								}

								@Override
								public void onSuccess(ResponseData data) {
									if (data.getCode() == ResponseCode.Normal.getValue()) {
										String content = data.getContent();
										getAppointmentInfoAction(anamnesis.getOPID(), content, anamnesisArrayList);
									} else {
										hideProgress();
										ToastUtil.showCenter(getContext(), data.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}

								@Override
								public void onFailure(int statusCode, Header[] headers, String responseString,
													   Throwable throwable) {
									hideProgress();
								}
							});

				}
			}
		});

		// Same paging pattern for all four lists. onScroll marks that the last row is visible
		// (first visible plus visible count equals the total, with more than one row), and when
		// scrolling settles to idle the next page is requested once and the mark reset. For
		// example, first 15, visible 5 and total 20 mark the end. The index advances even if that
		// page comes back empty.
		lvFollowView.setOnScrollListener(new OnScrollListener() {
			boolean isLastRow = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (isLastRow && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					mFollowupPageIndex++;
					isLastRow = false;
					mPresenter.getPatientFollowupList(patientId, mSelectedFollowupStatus, mFollowupPageIndex);

				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//计算滚动到底部时的处理方法
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 1) {
					isLastRow = true;
				}

			}
		});

		lv_anamnesis.setOnScrollListener(new OnScrollListener() {
			boolean isLastRow = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (isLastRow && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					mAnamnesisPageIndex++;
					isLastRow = false;
					// The next page keeps the current diagnosis filter, with 20 rows per page as
					// everywhere in this screen.
					mPresenter.getPatientMedicalHistory(false, patientId, selectedDiagnosisName, mAnamnesisPageIndex,
							20);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//计算滚动到底部时的处理方法
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 1) {
					isLastRow = true;
				}

			}
		});

		lv_allergic.setOnScrollListener(new OnScrollListener() {
			boolean isLastRow = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (isLastRow && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					mAllergicPageIndex++;
					isLastRow = false;
					// Allergy history always loads unfiltered.
					mPresenter.getPatientMedicalHistory(true, patientId, null, mAllergicPageIndex, 20);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//计算滚动到底部时的处理方法
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 1) {
					isLastRow = true;
				}

			}
		});
		lvDrugStoreView.setOnScrollListener(new OnScrollListener() {
			boolean isLastRow = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (isLastRow && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					mPageIndex_DrugStore++;
					isLastRow = false;
					// Drug purchases page through getDrugStoreRecord, which appends because the
					// index is no longer 0.
					getDrugStoreRecord();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//计算滚动到底部时的处理方法
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 1) {
					isLastRow = true;
				}

			}
		});
	}

	private synchronized void getDrugStoreRecord() {
		new GetDrugBillingListByPatient(this).getDrugBillingListByPatient(patientId, mPageIndex_DrugStore,
				20, new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
										   Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData data) {
						// Page 0 replaces the list and later pages append. A null content leaves
						// both the list and the tab label untouched.
						ArrayList<DrugsRecord> drugsRecords = data.getContent(new TypeToken<ArrayList<DrugsRecord>>() {
						});
						if (drugsRecords != null) {
							if (mPageIndex_DrugStore == 0) {
								mDrugStoreList.clear();
							}
							mDrugStoreList.addAll(drugsRecords);
							// The drug tab counts only loaded records with a nonzero real fee. For
							// example, 20 loaded rows of which 3 have TotalFeeReal 0 show 17 in
							// the label.
							int len = 0;
							for (int i = 0; i < mDrugStoreList.size(); i++) {
								if (mDrugStoreList.get(i).getTotalFeeReal() != 0) {
									len++;
								}
							}
							tvTabSeven.setText("购药(" + len + ")");
							mDrugRecordAdapter.notifyDataSetChanged();
						}
					}
				});
		// When the screen was opened from the examination room, every call also posts a click on
		// the sets tab, which lands the pager on page 5. This includes paging and reloads.
		if (getIntent().getBooleanExtra("IS_EXAMINATION_ROOM", false)) {
			tvMySets.post(new Runnable() {
				@Override
				public void run() {
					tvMySets.performClick();
				}
			});
		}
	}

	private void getAppointmentInfoAction(final int opid, final String content,
										   final ArrayList<Anamnesis> anamnesisArrayList) {

		new GetAppointmentInfo(getApplicationContext()).getAppointmentInfo(opid, new RequestCallBack() {

			@Override
			public void onStart() {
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
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {

					KLog.e("PatientAnamnesisActivity_from:PatientDetailActivity");
					Intent mIntent = new Intent(PatientDetailActivity.this, PatientAnamnesisActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putString("appointment_appointment_info", data.getContent());

					// The office visit JSON passes to the next screen through a static field on
					// PatientAnamnesisActivity. The appointment JSON, the visit chain and a fresh
					// appointment template go in the bundle.
					PatientAnamnesisActivity.sShowOfficeVisitInfo = content;

					mBundle.putParcelableArrayList("appointment_anamnesis_list", anamnesisArrayList);
					mBundle.putParcelable("anamnesis_appointment", createAnamnesisAppointment());
					mBundle.putBoolean("appointment_anamnesis_from_patient_detail", true);
					// A bundle too large for the intent is parked in DataHolder under large_data,
					// with a flag on the intent, instead of being attached to it.
					if (DataHolder.isOversize(mBundle)) {
						mIntent.putExtra("is_data_too_large", true);
						DataHolder.getInstance().setData("large_data", mBundle);
					} else {
						mIntent.putExtras(mBundle);
					}
					// Request 32. A RESULT_OK answer makes onActivityResult record the revisit ID,
					// pass the result up and finish.
					startActivityForResult(mIntent, 32);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.btn_opt:
				// The order button books a plain appointment through createAppointment, without
				// inserting it at the top of the queue.
				createAppointment(mPatient, false);
				break;
			case R.id.btn_start:
				// In the nurse flow this inserts the new appointment at the top of the queue.
				// Otherwise it sets isStart so that finishResult starts the visit right away.
				if (isFromNurseHomeFragment) {
					createAppointment(mPatient, true);

				} else {
					isStart = true;
					createAppointment(mPatient, false);

				}
				break;
			case R.id.headimg:
				Intent photoIntent = new Intent(PatientDetailActivity.this, ImageActivity.class);
				// The intent is built before this check, but nothing opens until a patient has
				// loaded.
				if (mPatient == null) {
					return;
				}

				photoIntent.putExtra("employee_photo_url", mPatient.getJointPhotoUrl());
				photoIntent.putExtra("employee_gender", mPatient.getGender());
				startActivity(photoIntent);
				break;
			case R.id.btn_patient_detail:
				Intent editIntent = new Intent(PatientDetailActivity.this, PatientEditActivity.class);
				editIntent.putExtra("key_patient", mPatient);
				// Request 23. A result of 40 that carries a patient extra makes onActivityResult
				// run updateView with the edited patient.
				startActivityForResult(editIntent, 23);
				break;
			case R.id.tv_emergency:
				// isEmergency is true only during this synchronous call, so only the appointment
				// built by this createAppointment is flagged.
				isEmergency = true;
				createAppointment(mPatient, false);
				isEmergency = false;
				break;
			// Each tab label and icon pair highlights its tab through handleTab and selects the
			// pager page with the same index. The sets pair uses tvMySets and ivMySets for page 5.
			case R.id.tv_tab_five:
			case R.id.iv_tag_five:
				handleTab(4);
				mViewpager.setCurrentItem(4);
				break;
			case R.id.tvMySets:
			case R.id.ivMySets:
				handleTab(5);
				mViewpager.setCurrentItem(5);
				break;
			case R.id.tv_tab_six:
			case R.id.iv_tag_six:
				handleTab(6);
				mViewpager.setCurrentItem(6);
				break;
			case R.id.tv_tab_seven:
			case R.id.iv_tag_seven:
				handleTab(7);
				mViewpager.setCurrentItem(7);
				break;
			case R.id.iv_edit:
				dialog_patient_detail.dismiss();
				Intent mIntent = new Intent(PatientDetailActivity.this, PatientEditActivity
						.class);
				mIntent.putExtra("key_patient",mPatient);
				startActivityForResult(mIntent,23);
				break;
			case R.id.tv_tab_one:
			case R.id.iv_tag_one:
				handleTab(0);
				mViewpager.setCurrentItem(0);
				break;
			case R.id.tv_tab_two:
			case R.id.iv_tag_two:
				handleTab(1);
				mViewpager.setCurrentItem(1);
				break;
			case R.id.tv_tab_three:
			case R.id.iv_tag_three:
				handleTab(2);
				mViewpager.setCurrentItem(2);
				break;
			case R.id.tv_tab_four:
			case R.id.iv_tag_four:
				handleTab(3);
				mViewpager.setCurrentItem(3);
				break;
			case R.id.tvAddTag:
				toAddTag();
				break;
			default:

				break;
		}
	}

	private void toAddTag() {
		GetPatientLabelList getCostomLabelList = new GetPatientLabelList(this);
		// Refetches the labels instead of reusing patientLabelArrayList, then passes their IDs to
		// PatientTagsListActivity under request 53. The id falls back to patientId while the
		// patient is not loaded.
		getCostomLabelList.request( mPatient != null ? mPatient.getPatientID() : patientId, new RequestCallBack() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					ArrayList<PatientLabel> patientLabelArrayList = data.getContent(new TypeToken<ArrayList<PatientLabel>>() {
					});
					if (patientLabelArrayList == null) {
						patientLabelArrayList = new ArrayList<>();
					}

					ArrayList<String> tags = new ArrayList<>();

					for (PatientLabel info : patientLabelArrayList) {
						tags.add(info.getLabelName());


					}


					Intent intent = new Intent(PatientDetailActivity.this, PatientTagsListActivity.class);



					ArrayList<Integer> patientLabelID = new ArrayList<>();
					for (PatientLabel patientLabel : patientLabelArrayList) {
						patientLabelID.add(patientLabel.getLabelID());
					}
					intent.putExtra("key_patient_id", mPatient != null ? mPatient.getPatientID() : patientId);
					intent.putExtra("key_patient_tags_array", patientLabelID);
					startActivityForResult(intent, 53);

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 544 from any request is forwarded and finishes the screen. The checks below still
		// run afterwards.
		if (resultCode == 544) {
			setResult(544);
			finish();
		}
		// Request 17 covers the appointment, set, family and visit screens. Result 35 is passed
		// up, so a chain of nested patient screens unwinds one by one.
		if (requestCode == 17 && resultCode == 35) {
			setResult(resultCode, data);
			finish();
		} else if (requestCode == 23 && resultCode == 40) {
			if (data != null) {
				mPatient = data.getParcelableExtra("key_patient");
				if (mPatient != null) {
					updateView(mPatient, 0);
				}
			}
		} else if (requestCode == 32) {
			if (resultCode == RESULT_OK) {
				// 更新复诊号
				DoctorHomeFragment.mSubsequentVisitOPID = data.getIntExtra("anamnesis_appointment_id", -1);
				setResult(RESULT_OK, data);
				finish();
			}
		} else if (resultCode == 666) {
			// 666 from any other request is forwarded together with its data, and this screen
			// finishes.
			setResult(resultCode, data);
			finish();
		} else if (requestCode == SALE_DRUG_CODE && resultCode == RESULT_OK) {
			mPageIndex_DrugStore = 0;
			getDrugStoreRecord();
		}
	}

	private void changeAnamnesisTag(String tagName) {
		// Resets past-visit paging for the new filter. The list is cleared first because
		// updateAnamnesisData only appends.
		selectedDiagnosisName = tagName;
		mAnamnesisList.clear();
		mAnamnesisAdapter.notifyDataSetChanged();
		mAnamnesisPageIndex = 0;
		mPresenter.getPatientMedicalHistory(false, patientId, selectedDiagnosisName, 0, 20);
	}

	@Override
	protected void updateView(Patient mPatient, long delayTime)
	{
		//页面切换 基本信息更新
		super.updateView(mPatient, delayTime);

		patientBasicLayout.initData(mPatient);

		circleHeadImage.loadImage(mPatient.getJointPhotoUrl());
		// 请求
		mPresenter.getPatientOtherInfo(patientId);
		mPresenter.GetPatientListByFamily(patientId);

		// 让其刷新数据
		mPresenter.getPatientSetsData(patientId, isShowPatientAllSets);

		mAnamnesisList.clear();
		mAnamnesisAdapter.notifyDataSetChanged();
		mAnamnesisPageIndex = 0;
		mPresenter.getPatientMedicalHistory(false, patientId, selectedDiagnosisName, 0, 20);


		new GetPatientDiagnosisTagList(PatientDetailActivity.this).getPatientDiagnosisTagList(this.mPatient.getPatientID(), new RequestCallBack() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					List<DiagnosisTag> diagnosisTagList = data
							.getContent(new TypeToken<List<DiagnosisTag>>() {
							});
					// Each tag is the trimmed diagnosis name followed by its frequency in
					// parentheses. For example, a name of " Fever " with frequency 4 gives
					// Fever(4), the format onTagClick cuts apart.
					String[] tags = new String[diagnosisTagList.size()];
					for (int i = 0; i < diagnosisTagList.size(); i++) {
						DiagnosisTag tag = diagnosisTagList.get(i);
						tags[i] = tag.getDiagnosisName().trim() + "(" + tag.getFrequency()
								+ ")";
					}
					mTagGroup.setTags(tags);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}
		});

		mAllergicList.clear();
		mAllergicAdapter.notifyDataSetChanged();
		mAllergicPageIndex = 0;
		mPresenter.getPatientMedicalHistory(true, patientId, null, 0, 20);
	}

	@Override
	public void updateAnamnesisData(boolean isAllergy, ArrayList<Anamnesis> anamnesisList) {
		// Appends one page of rows; callers clear the list before asking for page 0. An empty
		// total makes the list INVISIBLE, so it keeps its space in the layout.
		if (isAllergy) {
			mAllergicList.addAll(anamnesisList);
			if (mAllergicList.size() == 0) {
				lv_allergic.setVisibility(View.INVISIBLE);
			} else {
				lv_allergic.setVisibility(View.VISIBLE);
			}
			mAllergicAdapter.notifyDataSetChanged();
		} else {
			this.mAnamnesisList.addAll(anamnesisList);
			if (this.mAnamnesisList.size() == 0) {
				lv_anamnesis.setVisibility(View.INVISIBLE);
			} else {
				lv_anamnesis.setVisibility(View.VISIBLE);
			}
			mAnamnesisAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updatePatientFamilyInfoData(final List<Familier> Familiers) {
		// Builds a new adapter on every call, and hides the empty placeholder when there is at
		// least one family member.
		tvFiveNum.setText(getString(R.string.my_family, Familiers.size()));
		if (Familiers.size() > 0) {
			rlFamilyNone.setVisibility(View.GONE);
		}
		lvFamilyView.setAdapter(new FamilyAdapter(Familiers, this));
		lvFamilyView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A family member opens another instance of this activity under request 17, so a
				// result of 35 from it makes this screen finish too.
				Intent intent = new Intent(PatientDetailActivity.this, PatientDetailActivity.class);
				intent.putExtra("key_patient_id", Familiers.get(position).getPatientID());
				startActivityForResult(intent, 17);
			}
		});
	}

	@Override
	public void updatePatientOtherInfoData(PatientOtherInfo patientOtherInfo) {
		if (null != patientOtherInfo) {

			tvTwoNum.setText("既往就诊(" + patientOtherInfo.getCountOV() + ")");
			// The report label shows a count only when it is above zero.
			if (patientOtherInfo.CountReport > 0) {
				tvThreeNum.setText(String.format("报告(%d)",patientOtherInfo.CountReport));

			} else
				tvThreeNum.setText("报告");
			// The empty placeholders for drug purchases, past visits and follow-ups are hidden
			// based on the counts in this summary, not on the list loads.
			if (patientOtherInfo.getCountDrugBilling() > 0) {
				rlDrugStoreNone.setVisibility(View.GONE);
			}
			if (patientOtherInfo.getCountOV() > 0) {
				rlAnamnesisNone.setVisibility(View.GONE);
			}
			if (patientOtherInfo.getCountFollowup() > 0) {
				rlFollowNone.setVisibility(View.GONE);
			}
			if (StringUtils.isEmpty(patientOtherInfo.getPastMedicalHistory())) {
				tvOtherInfoPastHistory.setVisibility(View.GONE);
			} else {
				tvOtherInfoPastHistory.setText(StringUtils.trimString(patientOtherInfo.getPastMedicalHistory()));
				tvOtherInfoPastHistory.setVisibility(View.VISIBLE);
			}

			if (StringUtils.isEmpty(patientOtherInfo.getFamilyHistory())) {
				tvOtherInfoFamilyHistory.setVisibility(View.GONE);
			} else {
				tvOtherInfoFamilyHistory.setText(StringUtils.trimString(patientOtherInfo.getFamilyHistory()));
				tvOtherInfoFamilyHistory.setVisibility(View.VISIBLE);
			}
			if (StringUtils.isEmpty(patientOtherInfo.getPersonalHistory())) {
				tvOtherInfoPersonalHistory.setVisibility(View.GONE);
			} else {
				tvOtherInfoPersonalHistory.setText(StringUtils.trimString(patientOtherInfo.getPersonalHistory()));
				tvOtherInfoPersonalHistory.setVisibility(View.VISIBLE);
			}
			// Any gender value other than 1 shows the menstrual history block. Its text is hidden
			// inside that block when the history is empty.
			if (mPatient.getGender() != 1) {// 非男性
				lltOtherInfoMenstrualHistory.setVisibility(View.VISIBLE);
				tvOtherInfoMenstrualHistory.setText(StringUtils
						.trimString(patientOtherInfo.getMenstrualHistory()));
				tvOtherInfoMenstrualHistory.setVisibility(View.VISIBLE);
				if (StringUtils.isEmpty(patientOtherInfo.getMenstrualHistory())) {
					tvOtherInfoMenstrualHistory.setVisibility(View.GONE);
				}
			} else {
				lltOtherInfoMenstrualHistory.setVisibility(View.GONE);
			}
			if (StringUtils.isEmpty(patientOtherInfo.getAllergyHistory())) {
				tvOtherInfoAllergyHistory.setVisibility(View.GONE);
			} else {
				tvOtherInfoAllergyHistory.setText(patientOtherInfo.getAllergyHistory());
				tvOtherInfoAllergyHistory.setVisibility(View.VISIBLE);
			}
			//vip
			tvVipType.setText(patientOtherInfo.getVIPTypeName());

			// The VIP row shows only when a type name exists. Its home icon needs a VIPGroup that
			// is non-empty and not "0".
			if(!TextUtils.isEmpty(patientOtherInfo.getVIPTypeName())){
				this.tvVip.setText(patientOtherInfo.getVIPTypeName());
				if(!TextUtils.isEmpty(patientOtherInfo.VIPGroup) && !patientOtherInfo.VIPGroup.equals("0") ){
					ivVIPHome.setVisibility(View.VISIBLE);
				}else {
					ivVIPHome.setVisibility(View.GONE);
				}
				clVIP.setVisibility(View.VISIBLE);

			}else {
				clVIP.setVisibility(View.GONE);
			}

			int imgID = Patient.getVIPImage(patientOtherInfo.VIPLevel);
			// getVIPImage returns -1 when there is no image for the level, and the level icon is
			// then hidden.
			if(imgID != -1){
				ivLevel.setImageResource(imgID);
				ivLevel.setVisibility(View.VISIBLE);
			}else {
				ivLevel.setVisibility(View.GONE);
			}

			tvTotalBalance.setYuanWithUnit(patientOtherInfo.getTotalBalance());
			tvPrincipalBalance.setYuanWithUnit(patientOtherInfo.getBalancePrepay());
			tvCouponBalance.setYuanWithUnit(patientOtherInfo.getBalanceDonation());
			tvTotalPrepay.setYuanWithUnit(patientOtherInfo.getTotalPrepay());
			tvTotalConsumption.setYuanWithUnit(patientOtherInfo.getTotalConsumption());

			tvTotalPoints.setText(String.valueOf(patientOtherInfo.getTotalPoint()));
			tvOvCount.setText(String.valueOf(patientOtherInfo.getCountOVPaid()));
			ytvTotalFee.setYuanWithUnit(patientOtherInfo.getTotalFeeReal());
			tvAppointmentCount.setText(String.valueOf(patientOtherInfo.getCountOnline()));
			ytvMaxConsumption.setYuanWithUnit(patientOtherInfo.getFeeMax());
			// The revisit rate is a fraction formatted as a percentage with up to two decimals.
			// For example, 0.4567 shows as 45.67%.
			tvRevisitRate.setText(new DecimalFormat("#.##%").format(patientOtherInfo.getRevisitRate()));
			ytvAverageConsumption.setYuanWithUnit(patientOtherInfo.getFeeAvg());
		}
	}

	@Override
	public void updatePatientSetsListData(List<OfficeVisitBillingChargeItemSetDetail> mPatientSetsList) {
		// The parameter shadows the field. The field is cleared and refilled so that the click
		// listener below reads the current list, and every new SetsAdapter shares
		// selectedSetToWriteOff and the expand flag.
		pull_to_refresh.setRefreshing(false);
		this.mPatientSetsList.clear();
		this.mPatientSetsList.addAll(mPatientSetsList);
		tvMySets.setText(getString(R.string.my_sets, this.mPatientSetsList.size()));
		if (mPatientSetsList.size() > 0) {
			rlSetNone.setVisibility(View.GONE);
		}
		lvMySets.setAdapter(new SetsAdapter(this.mPatientSetsList, PatientDetailActivity.this, selectedSetToWriteOff, isShowPatientAllSets));
		lvMySets.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(PatientDetailActivity.this, PatientSetOperateListActivity.class);
				intent.putExtra("KEY_PATIENT_SET_DETAIL", PatientDetailActivity.this.mPatientSetsList.get(position));
				// Request 17, so a result of 35 from the set screen makes this screen finish as
				// well.
				startActivityForResult(intent, 17);
			}
		});
	}

	@Override
	public void showPatient(Patient patient) {
		mPatient = patient;
		// The VIP group page is filled on a later main-loop pass via post.
		tv_emergency.post(() -> vipGroupView.initInfo(patient,this));
		updateView(patient, 0);
		// Follow-up counts and the first follow-up page load only while nothing is loaded. A
		// resume therefore does not append the same rows again.
		if (mFollowupList.size() == 0) {
			getFollowupCount();
		}
	}




	private void createAppointment(Patient mPatient, boolean insertTop) {
		// Symptoms come from the local database. A null or empty result skips the symptom step.
		List<Symptom> symptoms = mSymptomDao.getSymptoms();

		final AppointmentInfo appointmentInfo = new AppointmentInfo();
		appointmentInfo.setOPDate(new Date(System.currentTimeMillis()));
		appointmentInfo.setPatientID(mPatient.getPatientID());
		if (isEmergency) {
			appointmentInfo.setEmergency(true);
		}
		Intent intent = new Intent();
		// 医生并且非护士插队
		if ((loginEmployee.getEmployeeRole() & 1) != 0 && !isFromNurseHomeFragment) {
			appointmentInfo.setDoctorID(loginEmployee.getEmployeeID());
			appointmentInfo.setOPEMR(loginEmployee.getEMRType());
			appointmentInfo.setDoctorName(loginEmployee.getEmployeeName());
			appointmentInfo.setClinicID(loginEmployee.getClinicID());
			if (symptoms == null || symptoms.size() == 0) {
				mPresenter.saveAppointment(appointmentInfo, insertTop);
				return;
			} else {// 跳转症状
				intent.setClass(this, SymptomActivity.class);
			}
		} else {
			// 护士或者有症状插队直接跳出症状再到选择医生界面
			if (symptoms == null || symptoms.size() == 0) {
				intent.putExtra("key_appointment_is_cut_in_line", insertTop);
				intent.setClass(this, DoctorSelectListActivity.class);
			} else {
				intent.setClass(this, SymptomActivity.class);
			}

		}

		intent.putExtra("appointment", appointmentInfo);
		// Request 17. A result of 35 or 666 is forwarded by onActivityResult, and this screen
		// finishes.
		startActivityForResult(intent, 17);
	}

	private AppointmentInfo createAnamnesisAppointment() {
		// Builds the same template as createAppointment but without navigation. The doctor fields
		// are filled only for role bit 1, and mPatient must be loaded.
		List<Symptom> symptoms = mSymptomDao.getSymptoms();

		final AppointmentInfo appointmentInfo = new AppointmentInfo();
		appointmentInfo.setOPDate(new Date(System.currentTimeMillis()));
		appointmentInfo.setPatientID(mPatient.getPatientID());
		if (isEmergency) {
			appointmentInfo.setEmergency(true);
		}
		if ((loginEmployee.getEmployeeRole() & 1) != 0) {
			appointmentInfo.setDoctorID(loginEmployee.getEmployeeID());
			appointmentInfo.setOPEMR(loginEmployee.getEMRType());
			appointmentInfo.setDoctorName(loginEmployee.getEmployeeName());
			appointmentInfo.setClinicID(loginEmployee.getClinicID());
		}
		return appointmentInfo;
	}

	@Override
	public void finishResult(int resultCode, AppointmentInfo appointment) {

		// With isStart set, this posts FinishSearchEvent and moves the appointment to status 8 on
		// the server through startNow. Otherwise it returns the appointment with result 666, also
		// posts it on EventBus in the nurse flow, and finishes.
		if (isStart) {
			EventBus.getDefault().post(new FinishSearchEvent());
			appointment.setOPStatus(8);
			startNow(appointment, 8);
		} else {
			Intent intent = new Intent();
			intent.putExtra("appointment", appointment);
			setResult(666, intent);
			if (isFromNurseHomeFragment) {
				EventBus.getDefault().post(appointment);
			}
			finish();

		}
	}

	private void startNow(final AppointmentInfo appointmentInfo, int opStatus) {
		UpdateAppointment updateAppointment = new UpdateAppointment(this);
		// Only a normal response opens the visit. Other codes go to requestError, failures show a
		// toast, and the progress indicator hides in onFinish.
		updateAppointment.updateAppointment(appointmentInfo.getOPID(), opStatus, new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					jumpToAppointment(appointmentInfo, -1);
				} else {
					requestError(data.getCode(), data.getMessage());
				}
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				showToast(R.string.request_error);
			}
		});

	}

	/**
	 * 进入问病例
	 */
	private void jumpToAppointment(AppointmentInfo appointmentInfo, int appointmentListIndex) {
		int appointmentType = appointmentInfo.getAppointmentType();
		// Appointment types 5 and 6 open nothing.
		if (appointmentType == 5 || appointmentType == 6) {
			return;
		}
		appointmentInfo.setDoctorName(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeName());

		ArrayList<AppointmentInfo> appointments = new ArrayList<>();

		Intent intent = new Intent(PatientDetailActivity.this, PatientAppointmentActivity.class);
		// An empty list with index -1 is passed, so the visit screen receives only the single
		// appointment extra. This screen finishes right after starting it.
		intent.putParcelableArrayListExtra("appointment_list", appointments);
		intent.putExtra("appointment_list_index", appointmentListIndex);
		intent.putExtra("appointment", appointmentInfo);
		intent.putExtra("appointment_is_today", DateUtils.isToday(new Date(System.currentTimeMillis())));
		startActivityForResult(intent, 17);

		finish();

	}

	private void jumpToFollowupDetailActivity(int followupId) {
		GetFollowup getFollowup = new GetFollowup(getApplicationContext());
		// Fetches the full follow-up before opening its detail screen. Non-normal codes open
		// nothing.
		getFollowup.getFollowup(followupId, new RequestCallBack() {

			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					Followup followup = data.getContent(Followup.class);
					Intent intent = new Intent(PatientDetailActivity.this, PatientFollowDetailActivity.class);
					intent.putExtra("appointment_office_follow_up", followup);
					startActivity(intent);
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

	private void getFollowupCount() {
		int clinicId = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
		GetFollowupCount getFollowupCount = new GetFollowupCount(this);
		getFollowupCount.getFollowupCount(mPatient.getPatientID(), clinicId, new RequestCallBack() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.isSuccess()) {
					// Clears the follow-ups and loads the current filter's page first. Then each
					// tab is labelled with its count from the JSON content: for example, Count 5
					// and ExecutedCount 3 put 5 on the all tab and the follow-up header, and 3 on
					// executed.
					mFollowupList.clear();

					mPresenter.getPatientFollowupList(patientId, mSelectedFollowupStatus, mFollowupPageIndex);
					// 随访(1)
					try {
						// Every key is read before any label is set, so a missing key throws
						// JSONException and leaves all the labels unchanged.
						JSONObject jsonObject = new JSONObject(data.getContent());
						int count = jsonObject.getInt("Count");
						int cancelCount = jsonObject.getInt("CancelCount");
						int executedCount = jsonObject.getInt("ExecutedCount");
						int todoCount = jsonObject.getInt("TodoCount");

						followupTabLayout.getTabAt(0).setText((getString(R.string.all)) + "" + count);
						tvTabSix.setText("随访(" + count + ")");
						followupTabLayout.getTabAt(1).setText((getString(R.string.follow_up_executed)) + "" + executedCount);
						followupTabLayout.getTabAt(2).setText((getString(R.string.follow_up_todo)) + "" + todoCount);
						followupTabLayout.getTabAt(3).setText((getString(R.string.follow_up_cancel)) + "" + cancelCount);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}
		});
	}

	@Override
	public void updatePatientFollowupData(ArrayList<Followup> followupArrayList) {
		// Appends one page. When the total is empty the list is made INVISIBLE, and it is made
		// VISIBLE again once rows arrive.
		this.mFollowupList.addAll(followupArrayList);
		if (mFollowupList.size() == 0) {
			lvFollowView.setVisibility(View.INVISIBLE);
		} else {
			lvFollowView.setVisibility(View.VISIBLE);
		}
		mFollowupAdapter.notifyDataSetChanged();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so events stop reaching this screen once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}

	private void initViewModel() {
	}

}
