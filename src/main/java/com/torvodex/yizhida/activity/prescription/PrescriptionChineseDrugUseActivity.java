/*
 * Lets the user edit the dose, number of days and usage of one Chinese-medicine prescription
 * entry. The entry arrives in the intent under "prescription_drug_use", and on save it is returned
 * under the same key with RESULT_OK. onCreate finds the views and builds a bottom-sheet dialog
 * that holds a wheel. init then fills the fields and asks the server for the usage list, which is
 * stored as "code|name" strings in mChineseDrugDirectionMap. Tapping the usage text opens the
 * wheel only after that list has loaded, and stopping a scroll writes the chosen code back into
 * mDrugUse.
 */
package com.torvodex.yizhida.activity.prescription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugUsageList;
import com.torvodex.yizhida.bean.DrugUsage;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.dialog.LoadingDialog;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.socks.library.KLog;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 中药处方患者用药activity
 */
public class PrescriptionChineseDrugUseActivity extends Activity implements
		View.OnClickListener {
	private ImageView iv_back;
	private ImageView iv_close;
	private TextView tv_title;
	private TextView tv_top_right;
	private TextView tv_direction;
	/* 用法选择滑轮*/
	private WheelView wheelView1;
	private EditText et_dose;
	private EditText et_days;

	/* 滑轮dialog*/
	private Dialog dialog_wheelView;

	private DrugUse mDrugUse;
	private LoadingDialog mLoadingDialog;

	/**
	 * Filled from the usage-list response and read only inside that success callback.
	 */
	private ArrayList<DrugUsage> DrugUsages = null;

	/* 用法，格式为 编码|名称*/
	private List<String> mChineseDrugDirectionMap;

	/**
	 * Created on first use, so the instance shown in onStart is the same one dismissed in
	 * onFailure and onFinish.
	 */
	protected LoadingDialog getLoadingDialog() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}
		return mLoadingDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prescription_chinese_druguse);
		// Views must be found before init writes text into them and before setListener attaches
		// listeners to them.
		findViewById();
		init();
		setListener();
	}

	private void findViewById() {
		iv_back = findViewById(R.id.iv_back);

		tv_title = findViewById(R.id.tv_title);
		tv_top_right = findViewById(R.id.tv_top_right);

		tv_direction = findViewById(R.id.tv_direction);
		et_dose = findViewById(R.id.et_dose);
		et_days = findViewById(R.id.et_days);

		//-------------------wheelView1------------------------------
		dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
		dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
		// The dialog is built once: full width, wrapped height and bottom gravity make it a bottom
		// sheet. iv_close and wheelView1 are looked up in the dialog's content, not in the
		// activity layout.
		Window window = dialog_wheelView.getWindow();
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.action_sheet_animation);
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		iv_close = dialog_wheelView.findViewById(R.id.iv_close);
		wheelView1 = dialog_wheelView.findViewById(R.id.wheelview1);

	}

	private void setListener() {
		iv_back.setOnClickListener(this);
		iv_close.setOnClickListener(this);
		tv_top_right.setOnClickListener(this);
		tv_direction.setOnClickListener(this);
		//------------------wheelview1 滚动监听，即选项变化-----------------------
		wheelView1.addScrollingListener(new OnWheelScrollListener() {

			/*滚动停止*/
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The wheel shows names only, so the name at the current item is passed with the
				// "code|name" list to ResourceUtils.getKeyByValue. Its result, not the display
				// text, becomes the take type.
				AbstractWheelTextAdapter adapter = (AbstractWheelTextAdapter) wheel
						.getViewAdapter();
				String wheel1CurrentText = adapter.getItemText(
						wheel.getCurrentItem()).toString();
				String tag = ResourceUtils.getKeyByValue(
						mChineseDrugDirectionMap, wheel1CurrentText);

				mDrugUse.setTakeType(tag);
				tv_direction.setText(wheel1CurrentText);
			}

			/*开始滚动*/
			@Override
			public void onScrollingStarted(WheelView wheel) {

			}
		});

		/*获取焦点时，输入所有整数部分。不带单位。失去焦点时，自动添加单位*/
		et_dose.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// On focus, the text is replaced by StringUtils.trimUnit's result and all of it is
				// selected, so typing overwrites it. On blur, non-empty text must parse as an
				// integer; the dose unit string is then appended, e.g. "3" becomes 3 followed by
				// the dose unit.
				String mDose = et_dose.getText().toString();
				if (hasFocus) {
					mDose = StringUtils.trimUnit(mDose);
					et_dose.setText(mDose);
					et_dose.selectAll();
				} else {
					if (!StringUtils.isEmpty(mDose)) {
						int d = Integer.valueOf(mDose);
						et_dose.setText(d + getString(R.string.dose));
					}
				}
			}
		});

		/*获取焦点时，输入所有整数部分。不带单位。失去焦点时，自动添加单位*/
		et_days.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// The same focus handling as the dose field, with the single-day unit appended on
				// blur.
				String mDays = et_days.getText().toString();
				if (hasFocus) {
					mDays = StringUtils.trimUnit(mDays);
					et_days.setText(mDays);
					et_days.selectAll();
				} else {
					if (!StringUtils.isEmpty(mDays)) {
						int d = Integer.valueOf(mDays);
						et_days.setText(d + getString(R.string.single_day));
					}
				}
			}
		});

		// 完成设置
		ViewUtil.setLoseFocusWhenDoneButtonPress(et_dose);
		ViewUtil.setLoseFocusWhenDoneButtonPress(et_days);
	}

	private void init() {
		// Every later step dereferences mDrugUse, so the caller must always put this extra in the
		// intent.
		mDrugUse = getIntent().getParcelableExtra(
				"prescription_drug_use");
		tv_title.setText(R.string.chinese_medicine_prscription);
		tv_top_right.setText(R.string.save);

		// The (int) cast truncates any fractional take before the unit is appended.
		et_dose.setText((int) mDrugUse.getTake() + getString(R.string.dose));
		et_days.setText(mDrugUse.getDays() + getString(R.string.single_day));

		initUsage();
	}

	/**
	 * 初始化用法
	 */
	private void initUsage() {
		// The request carries the current take type name and the constant 3. The loading dialog is
		// shown in onStart and dismissed in both onFailure and onFinish.
		new GetDrugUsageList(PrescriptionChineseDrugUseActivity.this)
				.getDrugUsageList(mDrugUse.getTakeTypeName(), 3,
						new RequestCallBack() {

							@Override
							public void onStart() {
								getLoadingDialog().show();
							}

							@Override
							public void onSuccess(ResponseData content) {

								// The list is built only for a Normal code with non-empty content.
								// Otherwise mChineseDrugDirectionMap stays null, and tapping the
								// usage text does nothing.
								if (content.getCode() == ResponseCode.Normal
										.getValue()) {
									if (!StringUtils.isEmpty(content
											.getContent())) {
										DrugUsages = content
												.getContent(new TypeToken<ArrayList<DrugUsage>>() {
												});
										
										String[] allDirectionStr = new String[DrugUsages
												.size()];
										String[] allDirectionStr_name = new String[DrugUsages
												.size()];
										for (int i = 0; i < DrugUsages.size(); i++) {
											KLog.e("DrugUsages.index:" + i + ","
													+ DrugUsages.get(i).getUsageCode()
													+ "|"
													+ DrugUsages.get(i).getUsageName());
											allDirectionStr[i] = DrugUsages.get(i).getUsageCode()
													+ "|"
													+ DrugUsages.get(i).getUsageName();
											allDirectionStr_name[i] = DrugUsages.get(i).getUsageCode()
													+ "|"
													+ DrugUsages.get(i).getUsageName()
													+ "："
													+ (StringUtils.isEmpty(DrugUsages.get(i).getRemarkData())?"无":DrugUsages.get(i).getRemarkData().replace("|","、"));
										}
										
										List<String> temp_mWesternGroupMap = new ArrayList<String>();
										// Every entry was built with a "|" between code and name,
										// so the split always yields two parts. The limit of 2
										// keeps any "|" inside the name in items[1].
										for (int i = 0; i < allDirectionStr.length; i++) {
											String[] items = allDirectionStr[i]
													.split("\\|",2);
											temp_mWesternGroupMap.add(items[0]
													+ "|" + items[1]);
										}
										mChineseDrugDirectionMap = temp_mWesternGroupMap;
										
										// With no stored name, the display text is looked up from
										// the stored code. Otherwise the stored name is shown as
										// is. In both cases the code is then recomputed from the
										// shown text, so takeType matches the loaded list.
										String direction = "";
										if(StringUtils.isEmpty(mDrugUse.getTakeTypeName())){
											direction = ResourceUtils.getValueByKey(mChineseDrugDirectionMap,
													mDrugUse.getTakeType());
										}else{
											direction = mDrugUse.getTakeTypeName();
										}
										tv_direction.setText(direction);
										mDrugUse.setTakeType( ResourceUtils.getKeyByValue(mChineseDrugDirectionMap, direction));
										
									}
								}
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers,
									String responseString, Throwable error) {
								getLoadingDialog().dismiss();
							}

							@Override
							public void onFinish() {
								getLoadingDialog().dismiss();
							}

						});
	}

	/**
	 * A whole float prints without decimals, e.g. 3.0f gives "3" plus the unit, while 2.5f gives
	 * "2.5" plus the unit.
	 */
	private String addUnit(float dose, String unit) {
		int d = (int) dose;
		if (dose == d) {
			return d + unit;
		} else {
			return dose + unit;

		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_top_right:
			// 保存
			int take = 0;
			int days = 0;
			// Units are trimmed before parsing, and an empty field is saved as 0 for both take and
			// days.
			String dose = StringUtils.trimUnit(et_dose.getText().toString());
			if (!StringUtils.isEmpty(dose)) {
				take = Integer.valueOf(dose);
			}
			mDrugUse.setTake(take);
			// The name is taken from the visible text, while takeType was already set by the load
			// or by the wheel.
			mDrugUse.setTakeTypeName(tv_direction.getText().toString());
			String mDays = StringUtils.trimUnit(et_days.getText().toString());
			if (!StringUtils.isEmpty(mDays)) {
				days = Integer.valueOf(mDays);
			}
			mDrugUse.setDays(days);

			Intent intent = new Intent();
			intent.putExtra("prescription_drug_use", mDrugUse);
			// The caller receives the edited object under the same key it was passed in with.
			setResult(RESULT_OK, intent);
			finish();
			break;

		case R.id.iv_back:
			// Finishing without setResult leaves the default RESULT_CANCELED, so edits are
			// discarded.
			finish();
			break;

		case R.id.iv_close:
			dialog_wheelView.dismiss();
			break;

		case R.id.tv_direction:
			// 显示用法选择框
			if (mChineseDrugDirectionMap == null) {
				break;
			}
			// The wheel lists only the part after the first "|" of each "code|name" entry, in list
			// order, so wheel positions match list indices.
			String[] allDirectionStr = new String[mChineseDrugDirectionMap
					.size()];
			for (int i = 0, max = mChineseDrugDirectionMap.size(); i < max; i++) {
				String[] ketSplit = mChineseDrugDirectionMap.get(i).split(
						"\\|");
				allDirectionStr[i] = ketSplit[1];
			}

			wheelView1.setViewAdapter(new ArrayWheelAdapter<String>(this,
					allDirectionStr,wheelView1));

			// 找到当前row 在用法中的位置
			int rowUseIndex = ResourceUtils.getKeyIndex(
					mChineseDrugDirectionMap, mDrugUse.getTakeType() + "|" + ResourceUtils
							.getValueByKey(mChineseDrugDirectionMap, mDrugUse.getTakeType()));
			// The index comes from searching the list for the full "code|name" string of the
			// current code. A result of -1 leaves the wheel at its previous position.
			if (rowUseIndex != -1) {
				wheelView1.setCurrentItem(rowUseIndex);
			}

			dialog_wheelView.show();
			break;
		}
	}
}
