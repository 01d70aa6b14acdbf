/*
 * Edits the clinic's fee templates in one of three modes picked by intent extras: print display,
 * default charge with an editable amount, or display in the charge list. On start the clinic's
 * template list is loaded, and if it comes back empty the reference templates are loaded instead.
 * Either result becomes mFees and is shown through PricePolicyAdapter. Tapping a row flips that
 * fee's flag for the current mode, and in default-charge mode the amount field writes cents back
 * into the fee as the user types. Saving sends all of mFees to the server and, on a normal
 * response, replaces the clinic's locally stored fees with the displayed ones before closing.
 */
package com.torvodex.yizhida.activity.management;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.SaveFeeTemplateList;
import com.torvodex.yizhida.api.server.global.GetFeeTemplateReferenceList;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.db.dao.FeeDao;
import com.torvodex.yizhida.util.DecimalDigitsInputFilter;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;

import org.apache.http.Header;

public class DefaultChargeOrShowChargeOrPrintShowActivity extends TitleBarActivity implements View.OnClickListener {

	private ListView lv_setting;

	/**
	 * Working list shared by the adapter, the row toggles and the amount watcher; a load with
	 * content replaces it whole, and a save sends it whole.
	 */
	private ArrayList<Fee> mFees = new ArrayList<>();

	private PricePolicyAdapter mAdapter;
	private boolean mIsDefaultShow;//默认收费、显示收费
	private boolean mIsPrintShow;//   是否打印、显示收费

	@Override
	public int getContentLayout() {
		return R.layout.activity_default_charge_or_show_charge_or_print_show;
	}

	/**
	 * The mode flags read here are set from the intent in initMemberData, so that must have run
	 * for the title to match the mode; print mode wins over default mode when both extras are set,
	 * the same order the adapter uses.
	 */
	@Override
	public void initTitleBar(TitleBar titleBar) {
		// left
		titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
		// center
		if (mIsPrintShow){
			titleBar.setTitle(getResources().getString(R.string.print_show));
		}else if(mIsDefaultShow){
			titleBar.setTitle(getResources().getString(R.string.default_charge));
		}else{
			titleBar.setTitle(getResources().getString(R.string.show_charge));
		}
		titleBar.setBackgroundColor(R.color.colorMain);
		// right
		titleBar.inflateView(2, TextView.class).setText(R.string.save);
	}

	@Override
	public void findView() {
		lv_setting = findViewById(R.id.lv_setting);
	}

	@Override
	public void setListener() {
	}

	@Override
	public void initMemberData() {
		mIsDefaultShow = getIntent().getBooleanExtra("is_default_show", false);
		mIsPrintShow = getIntent().getBooleanExtra("is_print_show",false);
		// Loading starts as soon as the mode is known; until a response arrives the list has no
		// adapter and shows nothing.
		getFeeTemplateListAction();
	}

	@Override
	public void initView() {
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onRightClick(View v) {
		super.onRightClick(v);
		// Every fee goes to the server, displayed or not, with all flags and amounts as edited.
		new SaveFeeTemplateList(getApplicationContext()).saveFeeTemplateList(mFees, new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					ArrayList<Fee> list = new ArrayList<>();
					// Only displayed fees are kept locally, whatever their print or required
					// flags.
					for(Fee fee : mFees){
						if(fee.isDisplayed()){
							list.add(fee);
						}
					}

					FeeDao feeDao = FeeDao.getInstance(getApplicationContext());
					// Deleting before saving leaves the local store holding exactly this list for
					// the clinic, with no rows left over from an earlier save.
					feeDao.deleteAllFeesByClinicID(MedicalApplication.sInstance.getLoginEmployee().getClinicID());
					feeDao.saveFees(list);

					finish();
				}
			}
		});
	}

	private void getFeeTemplateListAction() {
		new GetFeeTemplateList(getApplicationContext()).getFeeTemplateList(new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				// Empty content keeps the current list, which on first load is the empty initial
				// list, so the size check below then falls back to the reference templates.
				if (!StringUtils.isEmpty(responseData.getContent())){
					mFees = responseData.getContent(new TypeToken<ArrayList<Fee>>(){});
				}

				if(mFees.size() == 0){
					getFeeTemplateReferenceListAction();
				}else{
					mAdapter = new PricePolicyAdapter();
					lv_setting.setAdapter(mAdapter);
				}
			}
		});
	}

	private void getFeeTemplateReferenceListAction() {
		new GetFeeTemplateReferenceList(getApplicationContext()).getFeeTemplateReferenceList(new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (!StringUtils.isEmpty(responseData.getContent())){
					mFees = responseData.getContent(new TypeToken<ArrayList<Fee>>(){});
				}

				// The adapter is set even if the reference list also came back empty, which gives
				// an empty list on screen.
				mAdapter = new PricePolicyAdapter();
				lv_setting.setAdapter(mAdapter);
			}
		});
	}

	class PricePolicyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mFees.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (null == convertView) {
				convertView = getLayoutInflater().inflate(R.layout.item_show_charge, null);

				holder = new ViewHolder();

				holder.rlt_item_root = convertView.findViewById(R.id.rlt_item_root);
				holder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
				holder.iv_selected = convertView.findViewById(R.id.iv_selected);
				holder.et_fee = convertView.findViewById(R.id.et_fee);

				// Each recycled row gets one watcher; every bind retargets it to the row's
				// position instead of adding another listener.
				holder.mWatcher = new MutableWatcher();
				holder.et_fee.addTextChangedListener(holder.mWatcher);

				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}

			Fee fee = mFees.get(position);

			holder.tv_left_1.setText(fee.getFeeType());

			boolean isSelected = false;
			if (mIsPrintShow){
				isSelected = fee.isPrintShow();
			}
			else if (mIsDefaultShow){
				isSelected = fee.isRequired();

				// keep the watcher quiet while the text is filled in programmatically
				holder.mWatcher.setActive(false);
				holder.et_fee.setVisibility(View.VISIBLE);
				holder.et_fee.setFilters(new InputFilter[]{ new DecimalDigitsInputFilter(2)});
				// Stored cents become yuan with the unit appended: 1250 shows as 12.5 and 1200 as
				// 12.0, each followed by the yuan string.
				holder.et_fee.setText(String.valueOf(mFees.get(position).getTotalFee() / 100f) + getString(R.string.yuan));
				// The position changes only after the programmatic text is in place and before the
				// watcher is turned back on, so the edit cannot land on the fee this view showed
				// before.
				holder.mWatcher.setPosition(position);
				holder.mWatcher.setActive(true);

			}else{
				isSelected = fee.isDisplayed();
			}

			if(isSelected){
				holder.iv_selected.setImageResource(R.drawable.sel_icon2);
			}else{
				holder.iv_selected.setImageResource(R.drawable.sel_nor);
			}

			// The listener is replaced on every bind so it toggles the fee at this row's current
			// position, choosing the flag in the same mode order as above; notifyDataSetChanged
			// then redraws the icons.
			holder.rlt_item_root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Fee fee = mFees.get(position);
					if (mIsPrintShow){
						fee.setPrintShow(!fee.isPrintShow());
					}
					else if (mIsDefaultShow){
						fee.setRequired(!fee.isRequired());
					}else{
						fee.setDisplayed(!fee.isDisplayed());
					}

					mAdapter.notifyDataSetChanged();
				}
			});

			holder.et_fee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					EditText editText = (EditText)view;
					String text = editText.getText().toString();

					// On focus the unit is trimmed and the whole value selected, so typing
					// replaces it; on blur the yuan string is appended again, and that text also
					// passes through the active watcher, which trims the unit before parsing.
					if(hasFocus){
						text = StringUtils.trimUnit(text);
						editText.setText(text);
						editText.setSelectAllOnFocus(true);
						editText.selectAll();
					}else{
						editText.setText(text + getString(R.string.yuan));
					}
				}
			});

			return convertView;
		}

		/**
		 * mActive decides whether an edit is written to mFees at all, and mPosition picks which
		 * fee receives the parsed amount.
		 */
		class MutableWatcher implements TextWatcher{
			private int mPosition;
			private boolean mActive;

			void setPosition(int position){
				mPosition = position;
			}

			void setActive(boolean active){
				mActive = active;
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (mActive){
					// fee is stored in cents
					String text = StringUtils.trimUnit(editable.toString());
					int value = 0;
					if (!StringUtils.isEmpty(text)) {
						// Converts yuan to cents, rounded to the nearest cent: "12.5" gives 1250,
						// and empty text stores 0.
						try {
							value = Math.round(Float.valueOf(text) * 100);
						} catch (NumberFormatException e) {
							value = 0;
						}
					}
					mFees.get(mPosition).setTotalFee(value);
				}
			}
		}

		class ViewHolder {
			RelativeLayout rlt_item_root;
			TextView tv_left_1;
			ImageView iv_selected;
			MutableWatcher mWatcher;
			EditText et_fee;
		}
	}
}
