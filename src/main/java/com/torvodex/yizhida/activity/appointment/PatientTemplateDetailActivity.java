/*
 * Shows one medical-record template the doctor picked and applies it to the current office visit.
 * initMemberData reads the template type, the template and the visit data from the launching
 * intent. It then starts the one fetch that matches that type, and the fetch callback fills the
 * matching section of the layout and keeps the parsed content in a field or in a view. The apply
 * button switches on the same type to a save method that merges the template into the visit data
 * the caller passed in. Most save methods either post the merged record and finish on a normal
 * response, or return the merged text through setResult, chosen by
 * isFromPatientAppointmentActivity; present illness, follow-up and diagnosis post whatever that
 * flag says. Drug and fee sections are filled only for diagnosis templates.
 */
package com.torvodex.yizhida.activity.appointment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.adapter.WesternDrugUseAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChiefComplaintTemplate;
import com.torvodex.yizhida.api.server.clinic.GetDiagnosisTemplate;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetEMRRemarkTemplate;
import com.torvodex.yizhida.api.server.clinic.GetPresentIllnessTemplate;
import com.torvodex.yizhida.api.server.clinic.GetTemplateDoctorAdvice;
import com.torvodex.yizhida.api.server.clinic.GetTemplateFollowup;
import com.torvodex.yizhida.api.server.clinic.GetTreatmentPlanTemplate;
import com.torvodex.yizhida.api.server.clinic.GetVitalSignTemplate;
import com.torvodex.yizhida.api.server.clinic.SaveChiefComplaint;
import com.torvodex.yizhida.api.server.clinic.SaveDrugUseForOV;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitFollowup;
import com.torvodex.yizhida.api.server.clinic.UpdateOfficeVisitByTemplate;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.bean.Diagnosis;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.OfficeVisitFollowup;
import com.torvodex.yizhida.bean.PresentIllness;
import com.torvodex.yizhida.bean.TemplateChild;
import com.torvodex.yizhida.bean.VitalSigns;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several template types share views. EMR remark text goes into the chief-complaint views, and
 * treatment plan and vital-sign remark text go into the present-history views. The EMR remark,
 * treatment plan and doctor advice apply handlers read their text back from those views, so
 * changing which view a fetch writes to also changes what gets saved.
 */
public class PatientTemplateDetailActivity extends TitleBarActivity {

	/**
	 * Reads the template name from mTemplateChild, so the intent extra must already be loaded;
	 * while mTemplateChild is still null, getTemplateName throws a NullPointerException.
	 */
	@Override
	public void initTitleBar(TitleBar titleBar) {
		ImageView iv = titleBar.inflateView(1, ImageView.class);
		iv.setImageResource(R.drawable.back);
		titleBar.setBackgroundColor(R.color.colorMain);
		titleBar.setTitle(mTemplateChild.getTemplateName());
	}

	/**
	 * Template picked by the user, taken from the patient_template_child extra; its template ID
	 * keys every fetch request and its name becomes the title.
	 */
	private TemplateChild mTemplateChild;

	private Button btn_apply;

	private TextView tvTitle;
	/**
	 * Shows chief complaint or EMR remark text; saveEMRRemarkRequest reads its current text as the
	 * remark to apply.
	 */
	private TextView tv_chief_complaint;
	private TextView tvDoctorAdvice;
	private TextView tvFollowUp;
	/**
	 * Shows present illness, treatment plan or vital-sign remark text, depending on the template
	 * type; saveTreatmentPlanRequest reads its text back.
	 */
	private TextView tv_present_history;
	private TextView tv_diagnosis;
	private TextView tv_fee_amount;
	private TextView tv_fee_item;
	private TextView tv_western_drug_amount;
	private TextView tv_chinese_drug_amount;
	private TextView tv_chinese_direction;
	private LinearLayout llt_chief_complaint;
	private LinearLayout lltDoctorAdvice;
	private LinearLayout lltFollowUp;
	private LinearLayout llt_present_history;
	private LinearLayout llt_diagnosis;
	/**
	 * Bound to the layout id llt_prescription, not to an id with the field's own name.
	 */
	private LinearLayout llt_western_prescription;
	private LinearLayout llt_fee;
	private LinearLayout llt_fee_item;
	private LinearLayout llt_chinese_drug;
	private LinearLayout llt_chinese_drug_item;

	private ListView lv_drug_use;
	/**
	 * Western and Chinese patent drug uses from a diagnosis template, in sorted order and with
	 * sale price replaced by the template price; cleared at the start of each parse.
	 */
	private ArrayList<DrugUse> mWesternDrugUseList = new ArrayList<>();
	/**
	 * Chinese herbal drug uses from a diagnosis template. The row layout draws a group header
	 * whenever the group number changes from the previous entry, so drugs of one group share a
	 * header only when they are adjacent here.
	 */
	private ArrayList<DrugUse> mChineseDrugUseList = new ArrayList<>();
	private ArrayList<Diagnosis> mDiagnosisList = new ArrayList<>();
	/**
	 * Fee items of a diagnosis template; each parse replaces the list instead of adding to it.
	 */
	private ArrayList<OfficeVisitFee> mOfficeVisitFeeList = new ArrayList<>();

	/**
	 * Follow-up record from the appointment_office_follow_up extra, read only for follow-up
	 * templates; the fetch callback writes the template content and ID into it, and
	 * saveOfficeVisitFollowup posts it.
	 */
	private OfficeVisitFollowup mOfficeVisitFollowup;
	private PresentIllness mPresentIllness;
	/**
	 * Parsed result of the chief complaint, EMR remark or treatment plan fetch, since all three
	 * decode into ChiefComplaint; only saveChiefComplaintRequest reads it back, and a null value
	 * there makes apply just close the screen.
	 */
	private ChiefComplaint mChiefComplaint;
	/**
	 * Vital-sign template content; its remark is the text saveVitalSign merges into the visit
	 * record.
	 */
	private VitalSigns mVitalSigns;
	private AppointmentInfo mAppointment;
	private TemplateTypeEnum mTemplateTypeEnum;
	private Employee mLoginEmployee;
	/**
	 * True when launched from the appointment screen, and apply then posts to the server;
	 * otherwise the merged text goes back to the caller under patient_template_content.
	 */
	private boolean isFromPatientAppointmentActivity;

	/**
	 * Visit and patient IDs from the intent; both are 0 when the extra is absent, and they are
	 * stamped onto records before saving.
	 */
	private int mVisitID;
	private int mPatientID;
	/**
	 * Visit record handed in by the caller; the present illness, EMR remark, treatment plan,
	 * doctor advice and vital-sign apply paths change it in place and use it without a null check.
	 */
	private OfficeVisitEMR mOfficeVisitEMR;
	/**
	 * TemplateID from the diagnosis fetch response; it stays 0 until that response arrives and is
	 * also 0 when the key is absent, because optInt is used.
	 */
	private int diagnosisTemplateId;

	/**
	 * Only defers to the superclass and never calls setIntent, so getIntent() keeps returning the
	 * first intent and the new intent's extras are ignored.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_patient_template_detail;
	}



	/**
	 * Must run before initMemberData, whose switch writes to tvTitle.
	 */
	@Override
	public void findView() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tv_chief_complaint = (TextView) findViewById(R.id.tv_chief_complaint);
		tvDoctorAdvice = (TextView) findViewById(R.id.tvDoctorAdvice);
		tvFollowUp = (TextView) findViewById(R.id.tvFollowUp);
		tv_present_history = (TextView) findViewById(R.id.tv_present_history);
		tv_diagnosis = (TextView) findViewById(R.id.tv_diagnosis);
		tv_fee_amount = (TextView) findViewById(R.id.tv_fee_amount);
		tv_fee_item = (TextView) findViewById(R.id.tv_fee_item);
		tv_western_drug_amount = (TextView) findViewById(R.id.tv_western_drug_amount);
		tv_chinese_drug_amount = (TextView) findViewById(R.id.tv_chinese_drug_amount);
		tv_chinese_direction = (TextView) findViewById(R.id.tv_chinese_direction);

		llt_chief_complaint = (LinearLayout) findViewById(R.id.llt_chief_complaint);
		lltDoctorAdvice = (LinearLayout) findViewById(R.id.lltDoctorAdvice);
		lltFollowUp = (LinearLayout) findViewById(R.id.lltFollowUp);
		llt_present_history = (LinearLayout) findViewById(R.id.llt_present_history);
		llt_diagnosis = (LinearLayout) findViewById(R.id.llt_diagnosis);
		llt_western_prescription = (LinearLayout) findViewById(R.id.llt_prescription);
		llt_fee = (LinearLayout) findViewById(R.id.llt_fee);
		llt_fee_item = (LinearLayout) findViewById(R.id.llt_fee_item);
		llt_chinese_drug = (LinearLayout) findViewById(R.id.llt_chinese_drug);
		llt_chinese_drug_item = (LinearLayout) findViewById(R.id.llt_chinese_drug_item);
		lv_drug_use = (ListView) findViewById(R.id.lv_drug_use);
		btn_apply = (Button) findViewById(R.id.btn_apply);
	}

	@Override
	public void initView() {

	}

	/**
	 * Covers the same eight template types that initMemberData fetches; any other enum value makes
	 * the button do nothing, and a null type throws when the switch runs.
	 */
	@Override
	public void setListener() {

		btn_apply.setOnClickListener(view -> {
			switch (mTemplateTypeEnum) {
				case DoctorAdvice:
					saveDoctorAdviceRequest();
					break;
				case ChiefComplaint:
					saveChiefComplaintRequest();
					break;
				case Followup:
					saveOfficeVisitFollowup();
					break;
				case PresentIllness:
					savePresentIllnessRequest();
					break;
				case EMRRemark:
					saveEMRRemarkRequest();
					break;
				case TreatmentPlan:
					saveTreatmentPlanRequest();
					break;
				case Diagnosis:
					saveDiagnosisRequest();
					break;
				case Examination:
					saveVitalSign();
					break;
			}
		});
	}

	/**
	 * Western direction entries followed by Chinese ones, searched by ResourceUtils.getValueByKey
	 * when the direction line of a Chinese drug group is built.
	 */
	private List<String> mAllDirectionMap;

	/**
	 * Reads all intent extras and starts one fetch for the template type. The fetch completes
	 * later on its callback, so fields such as mChiefComplaint stay null until then, and a tap on
	 * apply before that sees the empty state.
	 */
	@Override
	public void initMemberData() {
		// combined copy, so the shared western direction list is left unchanged
		mAllDirectionMap = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
		mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);


		mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
		// A missing extra leaves this null, and the switch below then throws a
		// NullPointerException.
		mTemplateTypeEnum = (TemplateTypeEnum) getIntent().getSerializableExtra("patient_template_enum");
		mTemplateChild = getIntent().getParcelableExtra("patient_template_child");
		mAppointment = getIntent().getParcelableExtra("anamnesis_appointment");
		mVisitID = getIntent().getIntExtra("patient_template_visit_id", 0);
		mPatientID = getIntent().getIntExtra("patient_template_patient_id", 0);
		mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");

		// Defaults to false, so the merged result is returned to the caller rather than saved.
		isFromPatientAppointmentActivity = getIntent().getBooleanExtra("patient_template_is_from_appointment_activity", false);

		switch (mTemplateTypeEnum) {
			case ChiefComplaint:
				getChiefComplaintTemplateRequest();
				break;
			case PresentIllness:
				getPresentIllnessTemplateRequest();
				break;
			case Diagnosis:
				getDiagnosisTemplateRequest();
				break;
			case Examination:
				// Only these five types set a title here; chief complaint, present illness and
				// diagnosis keep the title text from the layout.
				tvTitle.setText(R.string.examination);
				getVitalSignTemplateRequest();
				break;
			case TreatmentPlan:
				tvTitle.setText(R.string.treatment_plan);
				getTreatmentPlanTemplate();
				break;
			case EMRRemark:
				tvTitle.setText(R.string.comment);
				getEMRRemarkTemplate();
				break;
			case DoctorAdvice:
				tvTitle.setText(R.string.doctor_advice);
				getDoctorAdviceTemplateRequest();
				break;
			case Followup:
				tvTitle.setText(R.string.follow_up);
				// Read here, before the fetch starts, because the fetch callback writes the
				// template content into this object.
				mOfficeVisitFollowup = getIntent().getParcelableExtra("appointment_office_follow_up");
				getTemplateFollowupRequest();
				break;
		}

	}

	/**
	 * Fetches an EMR remark template with no progress indicator and shows its description in the
	 * chief-complaint section, where saveEMRRemarkRequest later reads it.
	 */
	private void getEMRRemarkTemplate() {
		new GetEMRRemarkTemplate(getApplicationContext()).getEMRRemarkTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					// The remark decodes as ChiefComplaint into mChiefComplaint; on any non-normal
					// code the section is left untouched.
					mChiefComplaint = responseData.getContent(ChiefComplaint.class);
					llt_chief_complaint.setVisibility(View.VISIBLE);
					tv_chief_complaint.setVisibility(View.VISIBLE);
					if (mChiefComplaint != null) {
						tv_chief_complaint.setText(mChiefComplaint.getDescription());
					}
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	/**
	 * Same shape as the EMR remark fetch, but the description goes to the present-history section,
	 * where saveTreatmentPlanRequest reads it.
	 */
	private void getTreatmentPlanTemplate() {
		new GetTreatmentPlanTemplate(getApplicationContext()).getTreatmentPlanTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					mChiefComplaint = responseData.getContent(ChiefComplaint.class);
					llt_present_history.setVisibility(View.VISIBLE);
					tv_present_history.setVisibility(View.VISIBLE);
					if (mChiefComplaint != null) {
						tv_present_history.setText(mChiefComplaint.getDescription());
					}
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	/**
	 * Loads the chief complaint template behind a progress indicator; on a normal code the section
	 * is shown even if the content decodes to null, and then the text keeps its layout value and
	 * mChiefComplaint stays null.
	 */
	private void getChiefComplaintTemplateRequest() {
		new GetChiefComplaintTemplate(getApplicationContext()).getChiefComplaintTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {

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
					mChiefComplaint = responseData.getContent(ChiefComplaint.class);
					llt_chief_complaint.setVisibility(View.VISIBLE);
					tv_chief_complaint.setVisibility(View.VISIBLE);
					if (mChiefComplaint != null) {
						tv_chief_complaint.setText(mChiefComplaint.getDescription());
					}
				}

			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}

	/**
	 * Shows the present-history section on a normal code but sets its text only when the present
	 * illness is non-empty; the whole PresentIllness object, with its other history fields, is
	 * kept for savePresentIllnessRequest.
	 */
	private void getPresentIllnessTemplateRequest() {
		new GetPresentIllnessTemplate(getApplicationContext()).getPresentIllnessTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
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
					llt_present_history.setVisibility(View.VISIBLE);
					mPresentIllness = responseData.getContent(PresentIllness.class);
					if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getPresentIllness())) {
						tv_present_history.setText(mPresentIllness.getPresentIllness());
					}
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}

	/**
	 * Parses a composite diagnosis template with the keys TemplateID, the diagnosis list, the drug
	 * use list, the per-group Chinese drug directions and the fee list. It fills the diagnosis,
	 * western prescription, Chinese drug and fee sections in that order.
	 */
	private void getDiagnosisTemplateRequest() {
		new GetDiagnosisTemplate(getApplicationContext()).getDiagnosisTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {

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
				// On a non-normal code no section changes and diagnosisTemplateId keeps its
				// earlier value.
				if (responseData.getCode() != ResponseCode.Normal.getValue()) return;
				try {
					JSONObject object = new JSONObject(responseData.getContent());
					diagnosisTemplateId = object.optInt("TemplateID");
					// getString throws when a key is missing, and the catch below then skips every
					// later section; a missing drug key therefore leaves drugs and fees unshown.
					String jsonDiagnoses = object.getString("TemplateDiagnosisList");
					if (StringUtils.isEmpty(jsonDiagnoses)) {
						llt_diagnosis.setVisibility(View.GONE);
					} else {
						llt_diagnosis.setVisibility(View.VISIBLE);
						mDiagnosisList = GsonUtils.getGson().fromJson(jsonDiagnoses, new TypeToken<ArrayList<Diagnosis>>() {
						}.getType());
						String strDiagnosisName = "";
						// Joins diagnosis names with newlines and no trailing one, so names A, B
						// and C become three lines.
						for (int i = 0; i < mDiagnosisList.size(); i++) {
							Diagnosis diagnosis = mDiagnosisList.get(i);
							strDiagnosisName += diagnosis.getDiagnosisName();
							if (i != mDiagnosisList.size() - 1) { // 如果是最后一个，则不需要再加回车
								strDiagnosisName += "\n";
							}
						}
						tv_diagnosis.setVisibility(View.VISIBLE);
						tv_diagnosis.setText(strDiagnosisName);
					}

					// 模板取出处方
					String jsonDrugUseList = object.getString("TemplateDrugUseList");
					// Cleared before parsing so a repeated response does not add to earlier
					// results.
					mWesternDrugUseList.clear();
					mChineseDrugUseList.clear();
					if (!StringUtils.isEmpty(jsonDrugUseList)) {
						ArrayList<DrugUse> drugUses = GsonUtils.getGson().fromJson(jsonDrugUseList, new TypeToken<ArrayList<DrugUse>>() {
						}.getType());
						// Sorting uses DrugUse's own ordering and happens before the split, so
						// both lists keep that order.
						Collections.sort(drugUses);
						for (DrugUse drugUse : drugUses) {
							// 模板药品的售价取模板单价
							drugUse.setSalePrice(drugUse.getOVPrice());
							// Western and Chinese patent drugs share the western list and adapter;
							// drug uses of any other type are not displayed.
							DrugTypeEnum drugTypeEnum = DrugTypeEnum.fromInt((drugUse.getTypeID()));
							switch (drugTypeEnum) {
								case WesternDrug:
								case ChinesePatentDrug:
									mWesternDrugUseList.add(drugUse);
									break;
								case ChineseDrug:
									mChineseDrugUseList.add(drugUse);
									break;
								default:
									break;
							}
						}
					}
					if (mWesternDrugUseList.size() > 0) {
						llt_western_prescription.setVisibility(View.VISIBLE);
						lv_drug_use.setVisibility(View.VISIBLE);
						lv_drug_use.setAdapter(new WesternDrugUseAdapter(getApplicationContext(), mWesternDrugUseList));
						ViewUtil.setListViewHeightBasedOnChildren(lv_drug_use);

						//获取药品总金额
						float totalFee = 0.0f;
						for (DrugUse drugUse : mWesternDrugUseList) {
							// Prices are in hundredths. OVPrice 1250 with sale quantity 2 adds
							// 12.5 × 2 = 25.0, which String.valueOf turns into 25.0 before the
							// unit is added.
							totalFee += ((float) drugUse.getOVPrice() / 100) * drugUse.getSaleQuantity();
						}
						String totalFeeStr = StringUtils.addYuanUnit(String.valueOf(totalFee));
						String totalFeeStrComplete = getString(R.string.total_sum) + totalFeeStr;
						SpannableStringBuilder builder = new SpannableStringBuilder(totalFeeStrComplete);
						ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
						// The color span starts where totalFeeStr begins and ends one character
						// before the end of the text, so the last character keeps the default
						// color.
						builder.setSpan(redSpan, totalFeeStrComplete.length() - totalFeeStr.length(), totalFeeStrComplete.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						tv_western_drug_amount.setText(builder);

					} else {
						llt_western_prescription.setVisibility(View.GONE);
					}
					if (mChineseDrugUseList.size() > 0) {
						llt_chinese_drug.setVisibility(View.VISIBLE);
						llt_chinese_drug_item.removeAllViews();
						// Group-level entries that hold each group's take type, daily doses and
						// days; parsed only when there are Chinese drugs.
						String jsonChineseDrugUseList = object.getString("TemplateDrugUseListChinese");
						if (!StringUtils.isEmpty(jsonChineseDrugUseList)) {
							mChineseGroupDrugUseList = GsonUtils.getGson().fromJson(jsonChineseDrugUseList, new TypeToken<ArrayList<DrugUse>>() {
							}.getType());
						}
						//为空时，new一个，防止添加时空指针
						if (mChineseGroupDrugUseList == null) {
							mChineseGroupDrugUseList = new ArrayList<>();
						}
						// each row shows up to two drugs of the same group; i is advanced inside the loop
						for (int i = 0; i < mChineseDrugUseList.size(); ) {
							LinearLayout llt_chinese_drug_item_sub = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);
							TextView tv_group_name = (TextView) llt_chinese_drug_item_sub.findViewById(R.id.tv_group_name);
							View view_divider = llt_chinese_drug_item_sub.findViewById(R.id.view_divider);
							TextView tv_left_1 = (TextView) llt_chinese_drug_item_sub.findViewById(R.id.tv_left_1);
							final TextView tv_left_2 = (TextView) llt_chinese_drug_item_sub.findViewById(R.id.tv_left_2);
							TextView tv_right_1 = (TextView) llt_chinese_drug_item_sub.findViewById(R.id.tv_right_1);
							final TextView tv_right_2 = (TextView) llt_chinese_drug_item_sub.findViewById(R.id.tv_right_2);
							// This local shadows the activity field of the same name, so each
							// row's own direction view is set, not the one for the whole screen.
							TextView tv_chinese_direction = (TextView) llt_chinese_drug_item_sub.findViewById(R.id.tv_chinese_direction);
							final DrugUse leftDrugUse = mChineseDrugUseList.get(i);
							tv_group_name.setText("分组" + leftDrugUse.getGroupNo());
							// The group header and divider appear on the first row, and on any row
							// whose left drug has a different group number from the entry just
							// before it.
							if (i == 0) {
								tv_group_name.setVisibility(View.VISIBLE);
								view_divider.setVisibility(View.VISIBLE);
							} else {
								if (i - 1 >= 0) {
									DrugUse priviousDrugUse = mChineseDrugUseList.get(i - 1);
									if (priviousDrugUse.getGroupNo() != leftDrugUse.getGroupNo()) {
										tv_group_name.setVisibility(View.VISIBLE);
										view_divider.setVisibility(View.VISIBLE);
									} else {
										tv_group_name.setVisibility(View.GONE);
										view_divider.setVisibility(View.GONE);
									}
								}
							}
							// From here i indexes the candidate right-hand drug, one past the left
							// one.
							i++;
							// i was below size before the increment, so it is at most size here
							// and this block runs for every row.
							if (i <= mChineseDrugUseList.size() || i == mChineseDrugUseList.size() - 1) {
								boolean isItemCheck = false;
								DrugUse nextDrugUse;
								// Taken when at least two entries follow the left drug; the entry
								// after this row decides whether the row closes its group. If the
								// right slot holds the same group it looks at i + 1 instead, which
								// is in range because i is at most size - 2 here.
								if (i != mChineseDrugUseList.size() && i != mChineseDrugUseList.size() - 1) {
									nextDrugUse = mChineseDrugUseList.get(i);
									if (nextDrugUse.getGroupNo() == leftDrugUse.getGroupNo()) {
										int i1 = i + 1;
										if (i1 < mChineseDrugUseList.size()) {
											nextDrugUse = mChineseDrugUseList.get(i1);
										}
									}
									// A different group right after the row means this is the
									// group's last row, so the matching group entry supplies the
									// direction; when no group entry matches, isItemCheck stays
									// false and no direction line is shown.
									if (nextDrugUse.getGroupNo() != leftDrugUse.getGroupNo()) {
										for (DrugUse chineseGroupDrugUse : mChineseGroupDrugUseList) {
											if (leftDrugUse.getGroupNo() == chineseGroupDrugUse.getGroupNo()) {
												isItemCheck = true;
												nextDrugUse = chineseGroupDrugUse;
												break;
											}
										}
									}
								} else {
									// Near the end of the list the row is always the last of its
									// group, so the lookup runs without comparing groups; the last
									// drug assigned here is only a fallback and is never
									// displayed.
									nextDrugUse = mChineseDrugUseList.get(mChineseDrugUseList.size() - 1);
									for (DrugUse chineseGroupDrugUse : mChineseGroupDrugUseList) {
										if (leftDrugUse.getGroupNo() == chineseGroupDrugUse.getGroupNo()) {
											isItemCheck = true;
											nextDrugUse = chineseGroupDrugUse;
											break;
										}
									}
								}
								if (isItemCheck) {
									// Direction text combines the take type looked up in the
									// combined direction list, the daily dose count cut to an int,
									// and the number of days.
									String typeId = ResourceUtils.getValueByKey(mAllDirectionMap, nextDrugUse.getTakeType());
									String take = "每日" + ((int) nextDrugUse.getTake()) + "剂";
									String days = "服用天数:" + nextDrugUse.getDays() + "日";
									tv_chinese_direction.setVisibility(View.VISIBLE);
									tv_chinese_direction.setText(typeId + "; " + take + "; " + days);
								}

							}
							tv_left_1.setText(leftDrugUse.getDrugName());

							// Each drug's quantity is fetched separately and written into its row
							// when the response arrives, so rows appear before their amounts;
							// after a failure or a non-normal code the slot keeps its layout text.
							new GetDrugInfoByID(getApplicationContext()).getDrugInfoByID(leftDrugUse.getDrugID(), new RequestCallBack() {
								@Override
								public void onStart() {
								}

								@Override
								public void onFinish() {
								}

								@Override
								public void onSuccess(ResponseData responseData) {
									if (responseData.getCode() == ResponseCode.Normal.getValue()) {
										Drug drug = responseData.getContent(Drug.class);
										String drugNum = DrugCalcUtil.calculateAmount(drug, leftDrugUse) + leftDrugUse.getSaleUnit();
										tv_left_2.setText(drugNum);
									}
								}

								@Override
								public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
								}
							});

							// The right slot takes the next drug only if it is in the same group,
							// and i then moves past it; otherwise the next pass starts a new row
							// with that drug on the left.
							if (i < mChineseDrugUseList.size()) {
								final DrugUse rightDrugUse = mChineseDrugUseList.get(i);
								if (rightDrugUse.getGroupNo() == leftDrugUse.getGroupNo()) {
									tv_right_1.setText(rightDrugUse.getDrugName());
									new GetDrugInfoByID(getApplicationContext()).getDrugInfoByID(rightDrugUse.getDrugID(), new RequestCallBack() {
										@Override
										public void onStart() {
										}

										@Override
										public void onFinish() {
										}

										@Override
										public void onSuccess(ResponseData responseData) {
											if (responseData.getCode() == ResponseCode.Normal.getValue()) {
												Drug drug = responseData.getContent(Drug.class);
												String drugNum = DrugCalcUtil.calculateAmount(drug, rightDrugUse) + rightDrugUse.getSaleUnit();
												tv_right_2.setText(drugNum);
											}
										}

										@Override
										public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
										}
									});
									i++;
								}
							}

							// Rows are added as soon as they are built; removeAllViews above
							// clears rows left from an earlier response.
							llt_chinese_drug_item.addView(llt_chinese_drug_item_sub);
						}
					} else {
						llt_chinese_drug.setVisibility(View.GONE);
					}

					// 模板取出费用
					String jsonOfficeVisitFeeList = object.getString("TemplateFeeTemplateList");
					// An empty fee string hides the fee section.
					if (StringUtils.isEmpty(jsonOfficeVisitFeeList)) {
						llt_fee.setVisibility(View.GONE);
					} else {
						mOfficeVisitFeeList = GsonUtils.getGson().fromJson(jsonOfficeVisitFeeList, new TypeToken<ArrayList<OfficeVisitFee>>() {
						}.getType());
						// A list that parses to zero items returns here, so the fee section's
						// visibility stays as the layout or an earlier response left it.
						if (mOfficeVisitFeeList.size() <= 0) return;
						llt_fee.setVisibility(View.VISIBLE);
						float totalFee = 0f;
						String feeStr = "";
						for (int i = 0; i < mOfficeVisitFeeList.size(); i++) {
							OfficeVisitFee fee = mOfficeVisitFeeList.get(i);
							totalFee += fee.getTotalFee();
							feeStr += (fee.getFeeName() + ":" + StringUtils.addYuanUnit(String.valueOf(fee.getTotalFee() / (float) 100)));
							if (i != mOfficeVisitFeeList.size() - 1) {
								feeStr += "\n";
							}
						}

						llt_fee_item.removeAllViews();

						// Two fees per row and ceil(n / 2) rows: with 3 fees, row 0 shows fees 0
						// and 1, and row 1 shows fee 2 with an empty right slot.
						for (int i = 0; i < Math.ceil((double) mOfficeVisitFeeList.size() / 2); i++) {
							LinearLayout llt_diagnosis_item_sub = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);
							TextView tv_left_1 = (TextView) llt_diagnosis_item_sub.findViewById(R.id.tv_left_1);
							TextView tv_left_2 = (TextView) llt_diagnosis_item_sub.findViewById(R.id.tv_left_2);
							TextView tv_right_1 = (TextView) llt_diagnosis_item_sub.findViewById(R.id.tv_right_1);
							TextView tv_right_2 = (TextView) llt_diagnosis_item_sub.findViewById(R.id.tv_right_2);

							OfficeVisitFee leftFee = mOfficeVisitFeeList.get(i * 2);
							String feeName = leftFee.getFeeName();
							String fee = StringUtils.addYuanUnit(String.valueOf(leftFee.getTotalFee() / (float) 100));
							tv_left_1.setText(feeName + ":" + fee);

							if (i * 2 + 1 < mOfficeVisitFeeList.size()) {
								// 有右边的项目且右边对应数据在索引范围内
								OfficeVisitFee rightDiagnosis = mOfficeVisitFeeList.get(i * 2 + 1);
								String rightFeeName = rightDiagnosis.getFeeName();
								String rightFee = StringUtils.addYuanUnit(String.valueOf(rightDiagnosis.getTotalFee() / (float) 100));
								tv_right_1.setText(rightFeeName + ":" + rightFee);
							}

							llt_fee_item.addView(llt_diagnosis_item_sub);
						}
						// 查找总费用
						String totalFeeStr = StringUtils.addYuanUnit(String.valueOf(totalFee / 100));
						String totalFeeStrComplete = getString(R.string.total_sum) + totalFeeStr;
						SpannableStringBuilder builder = new SpannableStringBuilder(totalFeeStrComplete);
						ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
						builder.setSpan(redSpan, totalFeeStrComplete.length() - totalFeeStr.length(), totalFeeStrComplete.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						tv_fee_amount.setText(builder);
					}
				} catch (JSONException e) {
					// Reached when a required key is missing or the content is not a JSON object;
					// sections filled before the failure stay as they are.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}

	/**
	 * Vital-sign templates reuse the present-history section to show the remark; the whole
	 * VitalSigns object is kept for saveVitalSign.
	 */
	private void getVitalSignTemplateRequest() {
		new GetVitalSignTemplate(getApplicationContext()).getVitalSignTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {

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
					llt_present_history.setVisibility(View.VISIBLE);
					mVitalSigns = responseData.getContent(VitalSigns.class);
					if (mVitalSigns != null && !TextUtils.isEmpty(mVitalSigns.getRemark())) {
						tv_present_history.setText(mVitalSigns.getRemark());
					}
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}

	/**
	 * Reads the doctor advice Content with optString, so a missing key shows an empty section
	 * instead of throwing; saveDoctorAdviceRequest reads the text back from the view.
	 */
	private void getDoctorAdviceTemplateRequest() {
		new GetTemplateDoctorAdvice(getApplicationContext()).getDoctorAdviceTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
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
					try {
						JSONObject jsonObject = new JSONObject(responseData.getContent());
						String content = jsonObject.optString("Content");
						lltDoctorAdvice.setVisibility(View.VISIBLE);
						tvDoctorAdvice.setVisibility(View.VISIBLE);
						tvDoctorAdvice.setText(content);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}

	/**
	 * Loads the follow-up template content and its FollowupTID into mOfficeVisitFollowup, which
	 * must already hold the intent extra; if it is null the callback throws.
	 */
	private void getTemplateFollowupRequest() {
		new GetTemplateFollowup(getApplicationContext()).getTemplateFollowup(mTemplateChild.getTemplateID(), new RequestCallBack() {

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
					try {
						JSONObject jsonObject = new JSONObject(responseData.getContent());
						String content = jsonObject.optString("Content");
						int followupTid = jsonObject.optInt("FollowupTID");
						// optInt gives 0 when FollowupTID is absent, and that 0 is stored as the
						// template ID.
						mOfficeVisitFollowup.setContent(content);
						mOfficeVisitFollowup.setTemplateID(followupTid);
						lltFollowUp.setVisibility(View.VISIBLE);
						tvFollowUp.setText(content);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}


	/**
	 * Merges a template entry into a comma-separated value. If any comma piece of fromServer
	 * equals content, fromServer is returned unchanged; otherwise content goes in front. Example:
	 * content cough with fromServer fever,cough returns fever,cough; content headache returns
	 * headache,fever,cough.
	 */
	private String removeSameTemplate(String content, String fromServer) {
		boolean isHasSame = false;
		if (!TextUtils.isEmpty(fromServer)) {
			String[] split = fromServer.split(",");
			for (int i = 0; i < split.length; i++) {
				String markSplit = split[i];
				// Exact, case-sensitive match per piece, with no trimming, so cough does not match
				// a piece written as " cough".
				if (markSplit.equals(content)) {
					isHasSame = true;
				}
			}
		}
		//本地不存在相同备注
		if (!isHasSame) {
			// When fromServer is empty, the result is the content alone.
			if (!TextUtils.isEmpty(fromServer)) {
				content = content + "," + fromServer;
			}
		} else {
			content = fromServer;
		}
		return content;
	}

	/**
	 * Applies a chief complaint template. With no template loaded it closes the screen without
	 * setting a result.
	 */
	private void saveChiefComplaintRequest() {
		if (mChiefComplaint == null) {
			finish();
			return;
		}
		// The caller's current chief complaint must be in the intent; its description is the
		// existing value the template is merged into.
		ChiefComplaint chiefComplaint = getIntent().getParcelableExtra("appointment_chief_complaint");
		String description = removeSameTemplate(mChiefComplaint.getDescription(), chiefComplaint.getDescription());
		mChiefComplaint.setDescription(description);

		//模板没有图片，取传入的图片
		if (mChiefComplaint.getPhotoList() == null && chiefComplaint.getPhotoList() != null) {
			mChiefComplaint.setPhotoList(chiefComplaint.getPhotoList());
		}

		// Outside the appointment screen only the merged description is returned; the photo list
		// copied above is not part of that result.
		if (!isFromPatientAppointmentActivity) {
			Intent intent = new Intent();
			intent.putExtra("patient_template_content", description);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			// Stamps the logged-in clinic and doctor plus this patient and visit before posting;
			// the screen closes only on a normal response code and stays open otherwise.
			mChiefComplaint.setClinicID(mLoginEmployee.getClinicID());
			mChiefComplaint.setDoctorID(mLoginEmployee.getEmployeeID());
			mChiefComplaint.setPatientID(mPatientID);
			mChiefComplaint.setVisitID(mVisitID);
			new SaveChiefComplaint(getApplicationContext()).saveChiefComplaint(mChiefComplaint, new RequestCallBack() {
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
						// No intent data is returned on this path; the caller gets only RESULT_OK.
						setResult(RESULT_OK);
						finish();
					}
				}

				@Override
				public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
					hideProgress();
				}
			});
		}
	}

	/**
	 * Merges every history field of a present illness template into mOfficeVisitEMR, then posts
	 * the record whatever isFromPatientAppointmentActivity says. With no template loaded it only
	 * closes the screen.
	 */
	private void savePresentIllnessRequest() {
		if (mPresentIllness == null) {
			finish();
			return;
		}
		mPresentIllness.setClinicID(mLoginEmployee.getClinicID());
		mPresentIllness.setDoctorID(mLoginEmployee.getEmployeeID());
		mPresentIllness.setVisitID(mVisitID);
		mPresentIllness.setPatientID(mPatientID);

		// Each block below follows one rule. An empty template value becomes the empty string. A
		// non-empty existing value is kept if it already contains the template value, and
		// otherwise gets the template value appended after a comma. An empty existing value is
		// replaced by the template value. Example: existing fever with template cough gives
		// fever,cough.
		String presentIllness = StringUtils.isEmpty(mPresentIllness.getPresentIllness()) ? "" : mPresentIllness.getPresentIllness();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getPresentIllness())) {
			// contains is a substring test, so an empty template value always matches and leaves
			// the existing text alone; a template value found inside a longer entry also counts as
			// present.
			if (mOfficeVisitEMR.getPresentIllness().contains(presentIllness)) {
				presentIllness = mOfficeVisitEMR.getPresentIllness();
			} else {
				presentIllness = mOfficeVisitEMR.getPresentIllness() + "," + presentIllness;
			}
		}
		mOfficeVisitEMR.setPresentIllness(presentIllness);

		String chiefComplaint = StringUtils.isEmpty(mPresentIllness.getChiefComplaint()) ? "" : mPresentIllness.getChiefComplaint();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getChiefComplaint())) {
			if (mOfficeVisitEMR.getChiefComplaint().contains(chiefComplaint)) {
				chiefComplaint = mOfficeVisitEMR.getChiefComplaint();
			} else {
				chiefComplaint = mOfficeVisitEMR.getChiefComplaint() + "," + chiefComplaint;
			}
		}
		mOfficeVisitEMR.setChiefComplaint(chiefComplaint);

		String pastHistory = StringUtils.isEmpty(mPresentIllness.getPastHistory()) ? "" : mPresentIllness.getPastHistory();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getPastHistory())) {
			if (mOfficeVisitEMR.getPastHistory().contains(pastHistory)) {
				pastHistory = mOfficeVisitEMR.getPastHistory();
			} else {
				pastHistory = mOfficeVisitEMR.getPastHistory() + "," + pastHistory;
			}
		}
		mOfficeVisitEMR.setPastHistory(pastHistory);

		String menstrualHistory = StringUtils.isEmpty(mPresentIllness.getMenstrualHistory()) ? "" : mPresentIllness.getMenstrualHistory();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getMenstrualHistory())) {
			if (mOfficeVisitEMR.getMenstrualHistory().contains(menstrualHistory)) {
				menstrualHistory = mOfficeVisitEMR.getMenstrualHistory();
			} else {
				menstrualHistory = mOfficeVisitEMR.getMenstrualHistory() + "," + menstrualHistory;
			}
		}
		mOfficeVisitEMR.setMenstrualHistory(menstrualHistory);

		String reproductiveHistory = StringUtils.isEmpty(mPresentIllness.getMaritalReproductiveHistory()) ? "" : mPresentIllness.getMaritalReproductiveHistory();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getMaritalReproductiveHistory())) {
			if (mOfficeVisitEMR.getMaritalReproductiveHistory().contains(reproductiveHistory)) {
				reproductiveHistory = mOfficeVisitEMR.getMaritalReproductiveHistory();
			} else {
				reproductiveHistory = mOfficeVisitEMR.getMaritalReproductiveHistory() + "," + reproductiveHistory;
			}
		}
		mOfficeVisitEMR.setMaritalReproductiveHistory(reproductiveHistory);

		String personalHistory = StringUtils.isEmpty(mPresentIllness.getPersonalHistory()) ? "" : mPresentIllness.getPersonalHistory();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getPersonalHistory())) {
			if (mOfficeVisitEMR.getPersonalHistory().contains(personalHistory)) {
				personalHistory = mOfficeVisitEMR.getPersonalHistory();
			} else {
				personalHistory = mOfficeVisitEMR.getPersonalHistory() + "," + personalHistory;
			}
		}
		mOfficeVisitEMR.setPersonalHistory(personalHistory);

		String familyHistory = StringUtils.isEmpty(mPresentIllness.getFamilyHistory()) ? "" : mPresentIllness.getFamilyHistory();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getFamilyHistory())) {
			if (mOfficeVisitEMR.getFamilyHistory().contains(familyHistory)) {
				familyHistory = mOfficeVisitEMR.getFamilyHistory();
			} else {
				familyHistory = mOfficeVisitEMR.getFamilyHistory() + "," + familyHistory;
			}
		}
		mOfficeVisitEMR.setFamilyHistory(familyHistory);

		String vitalSign = StringUtils.isEmpty(mPresentIllness.getVitalSign()) ? "" : mPresentIllness.getVitalSign();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getVitalSign())) {
			if (mOfficeVisitEMR.getVitalSign().contains(vitalSign)) {
				vitalSign = mOfficeVisitEMR.getVitalSign();
			} else {
				vitalSign = mOfficeVisitEMR.getVitalSign() + "," + vitalSign;
			}
		}
		mOfficeVisitEMR.setVitalSign(vitalSign);

		String treatmentPlan = StringUtils.isEmpty(mPresentIllness.getTreatmentPlan()) ? "" : mPresentIllness.getTreatmentPlan();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getTreatmentPlan())) {
			if (mOfficeVisitEMR.getTreatmentPlan().contains(treatmentPlan)) {
				treatmentPlan = mOfficeVisitEMR.getTreatmentPlan();
			} else {
				treatmentPlan = mOfficeVisitEMR.getTreatmentPlan() + "," + treatmentPlan;
			}
		}
		mOfficeVisitEMR.setTreatmentPlan(treatmentPlan);

		String emrRemark = StringUtils.isEmpty(mPresentIllness.getEMRRemark()) ? "" : mPresentIllness.getEMRRemark();
		if (!StringUtils.isEmpty(mOfficeVisitEMR.getEMRRemark())) {
			if (mOfficeVisitEMR.getEMRRemark().contains(emrRemark)) {
				emrRemark = mOfficeVisitEMR.getEMRRemark();
			} else {
				emrRemark = mOfficeVisitEMR.getEMRRemark() + "," + emrRemark;
			}
		}
		mOfficeVisitEMR.setEMRRemark(emrRemark);

		// Posting happens here for both launch paths.
		saveOfficeVisitEMRRequest();
	}

	/**
	 * Reads the remark from the chief-complaint view, where getEMRRemarkTemplate put it, and
	 * merges it in front of the visit's existing remark by removeSameTemplate's rule.
	 */
	private void saveEMRRemarkRequest() {
		String remark = (String) tv_chief_complaint.getText();
		remark = removeSameTemplate(remark, mOfficeVisitEMR.getEMRRemark());
		mOfficeVisitEMR.setEMRRemark(remark);

		if (isFromPatientAppointmentActivity) {
			saveOfficeVisitEMRRequest();
		} else {
			Intent intent = new Intent();
			intent.putExtra("patient_template_content", remark);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Reads the treatment plan from the present-history view filled by getTreatmentPlanTemplate;
	 * the posted record or the returned text carries the merged value.
	 */
	private void saveTreatmentPlanRequest() {
		String treatmentPlan = (String) tv_present_history.getText();
		treatmentPlan = removeSameTemplate(treatmentPlan, mOfficeVisitEMR.getTreatmentPlan());
		mOfficeVisitEMR.setTreatmentPlan(treatmentPlan);
		if (isFromPatientAppointmentActivity) {
			saveOfficeVisitEMRRequest();
		} else {
			Intent intent = new Intent();
			intent.putExtra("patient_template_content", treatmentPlan);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Same merge-then-post-or-return flow, using the advice text shown by
	 * getDoctorAdviceTemplateRequest.
	 */
	private void saveDoctorAdviceRequest() {
		String doctorAdvice = (String) tvDoctorAdvice.getText();
		doctorAdvice = removeSameTemplate(doctorAdvice, mOfficeVisitEMR.getDoctorAdvice());
		mOfficeVisitEMR.setDoctorAdvice(doctorAdvice);

		if (isFromPatientAppointmentActivity) {
			saveOfficeVisitEMRRequest();
		} else {
			Intent intent = new Intent();
			intent.putExtra("patient_template_content", doctorAdvice);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	/**
	 * Posts the follow-up filled by the template fetch, using its own clinic ID and OPID, on both
	 * launch paths; the screen closes only on a normal response.
	 */
	private void saveOfficeVisitFollowup() {
		new SaveOfficeVisitFollowup(getApplicationContext()).saveOfficeVisitFollowup(mOfficeVisitFollowup.getClinicID(), mOfficeVisitFollowup.getOPID(), mOfficeVisitFollowup, new RequestCallBack() {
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
					setResult(RESULT_OK);
					finish();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}

	/**
	 * Asks the server to apply the diagnosis template to this visit by sending its TemplateID as a
	 * one-element list; if the template has not loaded, the ID sent is 0. No progress indicator is
	 * shown, and a failure leaves the screen open.
	 */
	private void saveDiagnosisRequest() {
		ArrayList<Integer> dtids = new ArrayList<>();
		dtids.add(diagnosisTemplateId);
		// Built with the activity rather than the application context, unlike the other requests
		// here.
		new UpdateOfficeVisitByTemplate(this).request(mVisitID, dtids, new RequestCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ResponseData response) {
				if (response.getCode() == ResponseCode.Normal.getValue()) {
					setResult(RESULT_OK);
					finish();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {

			}
		});
	}

	/**
	 * Applies a vital-sign template; with nothing loaded it only closes the screen.
	 */
	private void saveVitalSign() {
		if (mVitalSigns == null) {
			finish();
			return;
		}
		mVitalSigns.setClinicID(mLoginEmployee.getClinicID());
		mVitalSigns.setDoctorID(mLoginEmployee.getEmployeeID());
		mVitalSigns.setVisitID(mVisitID);
		mVitalSigns.setPatientID(mPatientID);

		if (TextUtils.isEmpty(mOfficeVisitEMR.getVitalSign())) {
			mOfficeVisitEMR.setVitalSign("");
		}
		// removeSameTemplate treats null and empty alike, so when the visit has no vital sign yet
		// the result is the template remark alone.
		String vitalSign = removeSameTemplate(mVitalSigns.getRemark(), mOfficeVisitEMR.getVitalSign());
		mOfficeVisitEMR.setVitalSign(vitalSign);
		if (isFromPatientAppointmentActivity) {
			saveOfficeVisitEMRRequest();
		} else {
			Intent intent = new Intent();
			intent.putExtra("patient_template_content", vitalSign);
			setResult(RESULT_OK, intent);
			finish();
		}
	}


	/**
	 * Posts the merged visit record; a normal code sets RESULT_OK and closes, and any other
	 * outcome leaves the screen open for another try.
	 */
	private void saveOfficeVisitEMRRequest() {
		new SaveOfficeVisitEMR(getApplicationContext()).saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {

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
					setResult(RESULT_OK);
					finish();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				hideProgress();
			}
		});
	}

	/**
	 * Per-group Chinese drug entries parsed from TemplateDrugUseListChinese; they persist across
	 * responses and are replaced only when that key is non-empty.
	 */
	private ArrayList<DrugUse> mChineseGroupDrugUseList;

	/**
	 * Builds a drug-use save for this visit. It merges this template's drugs into the
	 * application-wide drug maps, collects everything in those maps, and stamps each entry with
	 * the login clinic and doctor, this patient and visit, and a DUID of 0. It then passes them,
	 * with the shared fee list, to saveDrugUseForOVRequest.
	 */
	private void saveDrugUseChineseForOVRequest() {
		List<DrugUse> templateListTemp = new ArrayList<>();
		for (DrugUse drugUse : mWesternDrugUseList) {
			// The key is the drug ID text followed by the group number, so drug 12 in group 3
			// gives 123; an entry with the same key replaces the earlier one.
			MedicalApplication.sWesternDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
		}
		for (DrugUse drugUse : mChineseDrugUseList) {
			MedicalApplication.sChineseDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
		}
		// Values come from the shared maps, so drug uses put there by other code are included
		// along with this template's; Chinese entries are listed before western ones.
		for (DrugUse drugUse : MedicalApplication.sChineseDrugUseMap.values()) {
			templateListTemp.add(drugUse);
		}
		for (DrugUse drugUse : MedicalApplication.sWesternDrugUseMap.values()) {
			templateListTemp.add(drugUse);
		}

		// These are the same objects held in the shared maps, so the stamping changes them there
		// as well.
		for (DrugUse drugUse : templateListTemp) {
			drugUse.setClinicID(mLoginEmployee.getClinicID());
			drugUse.setDoctorID(mLoginEmployee.getEmployeeID());
			drugUse.setPatientID(mPatientID);
			drugUse.setDUID(0);
			drugUse.setVisitID(mVisitID);
		}

		List<OfficeVisitFee> officeVisitFeeList = new ArrayList<>();
		// Copies the shared fee list into a new list, so later removals leave the shared list as
		// it was, while the doctor ID is set on the shared fee objects themselves.
		for (OfficeVisitFee OfficeVisitFee : MedicalApplication.sOfficeVisitFeeList) {
			OfficeVisitFee.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
			officeVisitFeeList.add(OfficeVisitFee);
		}
		// Group entries, when present, get the same stamping and are sent; otherwise null is
		// passed in their place.
		if (mChineseGroupDrugUseList != null) {
			for (DrugUse drugUse : mChineseGroupDrugUseList) {
				drugUse.setClinicID(mLoginEmployee.getClinicID());
				drugUse.setDoctorID(mLoginEmployee.getEmployeeID());
				drugUse.setPatientID(mPatientID);
				drugUse.setDUID(0);
				drugUse.setVisitID(mVisitID);
			}
			saveDrugUseForOVRequest(templateListTemp, officeVisitFeeList, mChineseGroupDrugUseList);
		} else {
			saveDrugUseForOVRequest(templateListTemp, officeVisitFeeList, null);
		}
	}

	/**
	 * Recomputes the drug fees before posting. It sums quantity times sale price for western,
	 * Chinese patent and Chinese drugs, drops any existing XY, ZY and ZCY fee entries, and adds
	 * one fresh fee entry for each type that has a drug. Example: western quantity 2 at 350 plus
	 * patent quantity 1 at 1000 gives an XY fee of 700, a ZCY fee of 1000 and no ZY fee.
	 */
	private void saveDrugUseForOVRequest(List<DrugUse> drugUses,
										 List<OfficeVisitFee> officeVisitFees, ArrayList<DrugUse> groupDrugUse) {
		int totalXY = 0;
		int totalZY = 0;
		int totalZCY = 0;
		boolean hasXY = false, hasZY = false, hasZCY = false;
		for (DrugUse drugUse : drugUses) {
			if ((drugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue())) { // 类型为西药
				// Drug uses of any type other than these three add nothing and produce no fee row.
				totalXY += drugUse.getSaleQuantity() * drugUse.getSalePrice();
				hasXY = true;
			} else if (drugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) { // 类型为中成药
				totalZCY += drugUse.getSaleQuantity() * drugUse.getSalePrice();
				hasZCY = true;
			} else if (drugUse.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) { // 类型为中药
				totalZY += drugUse.getSaleQuantity() * drugUse.getSalePrice();
				hasZY = true;
			}
		}

		// Removes through the iterator so the loop stays valid; one entry can match at most one
		// code, so each entry is removed at most once. Every fee code must be non-null here.
		for (Iterator<OfficeVisitFee> ite = officeVisitFees.iterator(); ite
				.hasNext(); ) {
			OfficeVisitFee OfficeVisitFee = ite.next();
			if (OfficeVisitFee.getFeeCode().equals("XY")) {
				ite.remove();
			}
			if (OfficeVisitFee.getFeeCode().equals("ZY")) {
				ite.remove();
			}
			if (OfficeVisitFee.getFeeCode().equals("ZCY")) {
				ite.remove();
			}
		}

		if (hasXY) { // 有西药时，添加西药费用
			OfficeVisitFee OfficeVisitFee = new OfficeVisitFee();
			OfficeVisitFee.setTotalFee(totalXY);
			OfficeVisitFee.setFeeName("西药");
			OfficeVisitFee.setFeeCode("XY");
			OfficeVisitFee.setDoctorID(((MedicalApplication) getApplication())
					.getLoginEmployee().getEmployeeID());
			// Patient and visit come from MedicalApplication.sDrugUseAddTemplate, not from
			// mPatientID and mVisitID, so that shared object must already be set.
			OfficeVisitFee.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
			OfficeVisitFee.setClinicID(mLoginEmployee.getClinicID());
			OfficeVisitFee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
			OfficeVisitFee.setUpdatedTime(new Date(System.currentTimeMillis()));
			officeVisitFees.add(OfficeVisitFee);
		}

		if (hasZCY) { // 有中成药时，添加中成药费用
			OfficeVisitFee OfficeVisitFee = new OfficeVisitFee();
			OfficeVisitFee.setTotalFee(totalZCY);
			OfficeVisitFee.setFeeName("中成药");
			OfficeVisitFee.setFeeCode("ZCY");
			OfficeVisitFee.setDoctorID(((MedicalApplication) getApplication())
					.getLoginEmployee().getEmployeeID());
			OfficeVisitFee.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
			OfficeVisitFee.setClinicID(mLoginEmployee.getClinicID());
			OfficeVisitFee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
			OfficeVisitFee.setUpdatedTime(new Date(System.currentTimeMillis()));
			officeVisitFees.add(OfficeVisitFee);
		}
		if (hasZY) { // 有中药时，添加中药费用
			OfficeVisitFee OfficeVisitFee = new OfficeVisitFee();
			OfficeVisitFee.setTotalFee(totalZY);
			OfficeVisitFee.setFeeName("中药");
			OfficeVisitFee.setFeeCode("ZY");
			OfficeVisitFee.setDoctorID(((MedicalApplication) getApplication())
					.getLoginEmployee().getEmployeeID());
			OfficeVisitFee.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
			OfficeVisitFee.setClinicID(mLoginEmployee.getClinicID());
			OfficeVisitFee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
			OfficeVisitFee.setUpdatedTime(new Date(System.currentTimeMillis()));
			officeVisitFees.add(OfficeVisitFee);
		}

		// Sends the drugs, the adjusted fees and the group entries for mVisitID; no progress is
		// shown at the start, but it is hidden when the request finishes or fails.
		new SaveDrugUseForOV(getApplicationContext()).saveDrugUseForOV(
				mVisitID, drugUses, officeVisitFees, groupDrugUse,
				new RequestCallBack() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onFailure(int arg0, Header[] arg1, String arg2,
										  Throwable arg3) {
						hideProgress();
					}
				});
	}

}
