/*
 * Lets a cashier split a bill across payment channels and confirm the split. Each channel is a
 * row: clicking it toggles its label's selected state, and its YuanEditText holds that channel's
 * amount in hundredths of a yuan (the /100f display shows the unit). initMemberData fills the
 * real-fee and coupon fields either from a billing-detail JSON extra or, in drug-return mode, from
 * a Billing extra. refreshFee keeps coupon and real fee consistent, and mCheckCount and yetOperate
 * let a lone selected channel mirror the real fee. Confirm either returns the payment list through
 * setResult or, in return mode, posts it to the server.
 */
package com.torvodex.yizhida.activity.settlement;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.ReturnDrugBilling;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.YuanEditText;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick dispatches by view id: the seven channel rows go to checkPayment, and btn_confirm
 * validates and submits.
 */
public class SettlementConfirmActivity extends TitleBarActivity implements View.OnClickListener {

	/**
	 * One row per payment channel; checkPayment maps a row's id back to its label and amount
	 * field.
	 */
	private LinearLayout lltCashPay;
	private LinearLayout lltWechatPay;
	private LinearLayout lltAlipay;
	private LinearLayout lltCardPay;
	private LinearLayout lltMedicarePay;
	private LinearLayout lltScorecardPay;
	private LinearLayout lltBonusPointsPay;

	/**
	 * A label's selected state is what marks a channel as chosen. calculateAllPay,
	 * createPaymentList and the single-channel lookup all read it, not the field text.
	 */
	private TextView tvCashPay;
	private TextView tvWechatPay;
	private TextView tvAlipay;
	private TextView tvCardPay;
	private TextView tvMedicarePay;
	private TextView tvScorecardPay;
	private TextView tvBonusPointsPay;
	/**
	 * Shows the patient's total points; the points row caps its amount at this value.
	 */
	private TextView tvBonusPointsBalance;


	/**
	 * Amount field of the one selected channel when mCheckCount is 1; refreshFee copies the real
	 * fee into it. checkPayment re-picks it, and initMemberData leaves it at the last restored
	 * channel.
	 */
	private YuanEditText yetOperate;
	/**
	 * Amount to collect, or to refund in refund and return modes. calculateAllPay compares the
	 * channel sum against it.
	 */
	private YuanEditText yetRealFee;
	private YuanEditText yetCashPay;
	private YuanEditText yetWechatPay;
	private YuanEditText yetAliPay;
	private YuanEditText yetCardPay;
	private YuanEditText yetMedicarePay;
	private YuanEditText yetScorecardPay;
	private YuanEditText yetBonusPointsPay;

	/**
	 * Shows the patient's stored-value balance; hidden in refund and return modes.
	 */
	private YuanTextView ytvScorecardBalance;
	private YuanEditText yetCoupon;

	private Button btn_confirm;
	private LinearLayout llt_coupon;

	/**actual receivable**/
	private int mTotalFeeAdjust;
	/**actual receipts**/
	private int mTotalFeeReal;
	/**
	 * Bill total from the JSON, shown as the receivable hint and used for the initial real fee.
	 */
	private int mTotalFee;

	private TextView tvFormula;
	private TextView tv_receivable_fee;

	private TextView tv_minus;

	private TextView tv_real_fee;
	private LinearLayout llt_already_pay;
	private TextView tv_already_pay;

	/**
	 * Re-entrancy guard for refreshFee. Its own setText calls fire the coupon and real-fee
	 * watchers again, which would otherwise recurse.
	 */
	private boolean mIsTextChangeManual;
	/**
	 * Number of selected channels. Restored payments, the text watchers (on first non-empty text)
	 * and checkPayment toggles all change it.
	 */
	private int mCheckCount;
	/**
	 * True when the amount already received is at least the adjusted receivable and the receivable
	 * is positive. It switches the fee formulas to real − adjust + coupon and skips the balance
	 * checks.
	 */
	private boolean mIsRefund;

	/**
	 * Absolute value of the coupon passed in, so a negative extra becomes a positive deduction.
	 */
	private int mCouponFee;
	private Patient mPatient;
	/**
	 * Overwritten by BillingType from the JSON when parsing reaches that key.
	 */
	private int mBillingType = 3;
	private int mBillingID;
	/**
	 * Set only in return mode; refreshFee reads its totals there.
	 */
	private Billing mBilling;

	/**
	 * Hides the stored-value and points rows.
	 */
	private boolean mIsFromSaleDrug;
	/**
	 * Drug-return mode: fees come from mBilling and confirm posts a return request instead of
	 * returning a result.
	 */
	private boolean mIsReturnSaleDrug;
	/**
	 * Read from the intent with a default of 1.
	 */
	private int mTradePlatform;

	@Override
	public void initTitleBar(TitleBar titleBar) {

		// Slot 1 gets the back icon.
		titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
		titleBar.setTitle(getResources().getString(R.string.settlement));
		titleBar.setBackgroundColor(R.color.colorMain);

	}


	@Override
	public void findView() {
		llt_coupon = findViewById(R.id.llt_coupon);
		llt_already_pay = findViewById(R.id.llt_already_pay);

		lltCashPay = findViewById(R.id.lltCashPay);
		lltWechatPay = findViewById(R.id.lltWechatPay);
		lltAlipay = findViewById(R.id.lltAlipay);
		lltCardPay = findViewById(R.id.lltCardPay);
		lltMedicarePay = findViewById(R.id.lltMedicarePay);
		lltScorecardPay = findViewById(R.id.lltScorecardPay);
		lltBonusPointsPay = findViewById(R.id.lltBonusPointsPay);

		tvFormula = findViewById(R.id.tvFormula);
		tv_receivable_fee = this.findViewById(R.id.tv_receivable_fee);
		yetCoupon = this.findViewById(R.id.yetCoupon);

		tv_minus = this.findViewById(R.id.tv_minus);
		tv_real_fee = this.findViewById(R.id.tv_real_fee);
		tv_already_pay = this.findViewById(R.id.tv_already_pay);
		tvCashPay = findViewById(R.id.tvCashPay);
		tvWechatPay = findViewById(R.id.tvWechatPay);
		tvAlipay = findViewById(R.id.tvAlipay);
		tvCardPay = findViewById(R.id.tvCardPay);
		tvMedicarePay = findViewById(R.id.tvMedicarePay);
		tvScorecardPay = findViewById(R.id.tvScorecardPay);
		tvBonusPointsPay = findViewById(R.id.tvBonusPointsPay);
		tvBonusPointsBalance = findViewById(R.id.tvBonusPointsBalance);
		yetRealFee = findViewById(R.id.yetRealFee);
		yetCashPay = findViewById(R.id.yetCashPay);
		yetWechatPay = findViewById(R.id.yetWechatPay);
		yetAliPay = findViewById(R.id.yetAliPay);
		yetCardPay = findViewById(R.id.yetCardPay);
		yetMedicarePay = findViewById(R.id.yetMedicarePay);
		yetScorecardPay = findViewById(R.id.yetScorecardPay);
		yetBonusPointsPay = findViewById(R.id.yetBonusPointsPay);
		ytvScorecardBalance = findViewById(R.id.ytvScorecardBalance);
		btn_confirm = this.findViewById(R.id.btn_confirm);
	}

	@Override
	public void initView() {


	}

	@Override
	public void initMemberData() {
		mPatient = getIntent().getParcelableExtra("cashier_patient");
		// An empty Patient stands in so the later getTotalBalance and getTotalPoint calls have an
		// object to call on.
		if (mPatient == null) {
			mPatient = new Patient();
		}

		mIsFromSaleDrug = getIntent().getBooleanExtra("settlement_is_from_sale_drug", false);
		mIsReturnSaleDrug = getIntent().getBooleanExtra("is_return_sale_drug", false);

		if (mIsFromSaleDrug) {
			lltScorecardPay.setVisibility(View.GONE);
			lltBonusPointsPay.setVisibility(View.GONE);
		}

		// Return mode locks the coupon and real-fee fields, since refreshFee recomputes both from
		// mBilling.
		if (mIsReturnSaleDrug) {
			lltBonusPointsPay.setVisibility(View.GONE);
			yetCoupon.setEnabled(false);
			tvFormula.setText(R.string.refund_formula);//refund formula
			tv_real_fee.setText(R.string.real_refund);//real refund
			yetRealFee.setEnabled(false);
			lltMedicarePay.setVisibility(View.VISIBLE);
			float amount = getIntent().getFloatExtra("return_sale_drug_amount", 0);
			// This value and the hint at 183 are overwritten below (189, 191) by amounts derived
			// from mBilling.
			String fee = StringUtils.addYuanUnit(String.valueOf(amount));
			yetRealFee.setText(fee);
			tv_already_pay.setHint(fee);
			llt_already_pay.setVisibility(View.VISIBLE);
			mBilling = getIntent().getParcelableExtra("return_billing");
			// Example: getTotalFee() 12345 gives the hint "123.45" followed by the yuan string.
			tv_receivable_fee.setHint(String.format("%.2f", mBilling.getTotalFee() / 100f) + getResources().getString(R.string.yuan));
			int couponFee = Math.abs(mBilling.getTotalFeeOnSale());
			yetCoupon.setYuanWithUnit(couponFee);
			// Example: TotalFeeReal 5000, TotalFee 8000 and coupon 500 give |5000 − 8000 + 500| =
			// 2500 to refund.
			yetRealFee.setYuanWithUnit(Math.abs(mBilling.getTotalFeeReal() - mBilling.getTotalFee() + couponFee));
			llt_already_pay.setVisibility(View.VISIBLE);
			tv_already_pay.setHint(String.format("%.2f", mBilling.getTotalFeeReal() / 100f) + getResources().getString(R.string.yuan));
			ytvScorecardBalance.setVisibility(View.GONE);
		} else {
			String billingDetailJson = getIntent().getStringExtra("cashier_billing_detail");
			// The extra key is read exactly as spelled; another spelling would silently fall back
			// to 1.
			mTradePlatform = getIntent().getIntExtra("cashier_trade_platfrom", 1);
			try {
				// Keys are read in order. A JSONException stops at the failing key, so the fields
				// after it keep their defaults (0, or 3 for mBillingType).
				JSONObject jsonObject = new JSONObject(billingDetailJson);
				mTotalFeeAdjust = jsonObject.getInt("TotalFeeAdjust");
				mTotalFee = jsonObject.getInt("TotalFee");
				mTotalFeeReal = jsonObject.getInt("TotalFeeReal");
				mBillingID = jsonObject.getInt("BillingID");
				mBillingType = jsonObject.getInt("BillingType");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The already-paid row is shown only when something has been received. INVISIBLE keeps
			// its space in the layout.
			if (mTotalFeeReal > 0) {
				tv_already_pay.setHint(String.format("%.2f", mTotalFeeReal / 100f) + getResources().getString(R.string.yuan));
				llt_already_pay.setVisibility(View.VISIBLE);
			} else {
				llt_already_pay.setVisibility(View.INVISIBLE);
			}
			// Example: adjust 8000 with 10000 received makes this a refund of 2000. Adjust 0 never
			// enters this branch, whatever was received.
			if ((mTotalFeeReal >= mTotalFeeAdjust) && (mTotalFeeAdjust > 0)) {
				lltMedicarePay.setVisibility(View.VISIBLE);
				lltBonusPointsPay.setVisibility(View.GONE);
				mIsRefund = true;
				// When received equals receivable exactly, the button and label keep their normal
				// text.
				if (mTotalFeeReal != mTotalFeeAdjust) {
					btn_confirm.setText(R.string.confirm_refund);
					tv_real_fee.setText(R.string.real_refund);// real refund
				}
				// The real fee cannot take focus here, so refreshFee's focus-driven branches never
				// run while refunding.
				yetRealFee.setFocusable(false);
				yetCoupon.setYuanWithUnit(mTotalFeeReal - mTotalFeeAdjust);
				ytvScorecardBalance.setVisibility(View.GONE);
			} else {
				yetCoupon.setYuanWithUnit(0);
				// group members who are not the leader pay from the leader's balance and points
				if (!TextUtils.isEmpty(mPatient.VIPGroup)
						&& !mPatient.VIPGroupLeader
						&& !mPatient.VIPGroup.equals("0")
						) {
					tvScorecardPay.setText("\u7ec4\u957f\u50a8\u503c\u652f\u4ed8\u4f59\u989d");
					tvBonusPointsPay.setText("\u7ec4\u957f\u79ef\u5206");
				}
			}

			// The coupon extra overrides the coupon set at 221 or 224 in both branches.
			mCouponFee = getIntent().getIntExtra("settlement_coupon", 0);
			mCouponFee = Math.abs(mCouponFee);

			KLog.e("billingDetailJson:" + mCouponFee);

			String totalFeeString = String.format("%.2f", mTotalFee / 100f);
			tv_receivable_fee.setHint(totalFeeString + getResources().getString(R.string.yuan));
			yetCoupon.setYuanWithUnit(mCouponFee);
			// Example: total 10000, received 3000, coupon 500 gives 6500 still to collect. Refunds
			// overwrite this at 289.
			yetRealFee.setYuanWithUnit(mTotalFee - mTotalFeeReal - mCouponFee);

			ArrayList<PaymentBase> paymentList = getIntent().getParcelableArrayListExtra("settlement_payment_list");

			if ((paymentList != null) && (paymentList.size() > 0)) {
				// Starts at the list size and drops by one for each platform string not matched
				// below. Scorecard and BonusPoints entries are therefore not restored or counted.
				mCheckCount = paymentList.size();
				if ((paymentList != null) && (paymentList.size() > 0)) {
					// Each matched entry selects its label and fills its field. yetOperate ends as
					// the last matched channel.
					for (PaymentBase payment : paymentList) {
						String tradePlatformString = payment.getTradePlatform();
						int paymentValue = payment.getTotalFeePart();
						switch (tradePlatformString) {
							case "Cash":
								tvCashPay.setSelected(true);
								yetCashPay.setYuanWithUnit(paymentValue);
								yetOperate = yetCashPay;
								break;
							case "WeChat":
								tvWechatPay.setSelected(true);
								yetWechatPay.setYuanWithUnit(paymentValue);
								yetOperate = yetWechatPay;
								break;
							case "Alipay":
								tvAlipay.setSelected(true);
								yetAliPay.setYuanWithUnit(paymentValue);
								yetOperate = yetAliPay;
								break;
							case "Unionpay":
								tvCardPay.setSelected(true);
								yetCardPay.setYuanWithUnit(paymentValue);
								yetOperate = yetCardPay;
								break;
							case "Medicare":
								tvMedicarePay.setSelected(true);
								yetMedicarePay.setYuanWithUnit(paymentValue);
								yetOperate = yetMedicarePay;
								break;
							default:
								mCheckCount--;
								break;
						}
					}
				}
			}
			ytvScorecardBalance.setYuanWithUnit(mPatient.getTotalBalance());
			tvBonusPointsBalance.setText(String.valueOf(mPatient.getTotalPoint()));
			if (mIsRefund) {
				// Example: received 10000, adjust 8000, coupon 0 gives a real fee of 2000. The
				// coupon here is the value from the extra.
				yetRealFee.setYuanWithUnit(mTotalFeeReal - mTotalFeeAdjust + mCouponFee);
			}
		}
	}

	@Override
	public void setListener() {
		yetCashPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts a channel once, on its first non-empty text. Clearing the text does not
				// deselect it or lower mCheckCount; only checkPayment does that.
				if (!TextUtils.isEmpty(s.toString())) {
					if (!tvCashPay.isSelected()) {
						tvCashPay.setSelected(true);
						mCheckCount++;
					}
				}
			}
		});

		yetWechatPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					if (!tvWechatPay.isSelected()) {
						tvWechatPay.setSelected(true);
						mCheckCount++;
					}
				}
			}
		});

		yetAliPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					if (!tvAlipay.isSelected()) {
						tvAlipay.setSelected(true);
						mCheckCount++;
					}
				}
			}
		});

		yetCardPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					if (!tvCardPay.isSelected()) {
						tvCardPay.setSelected(true);
						mCheckCount++;
					}
				}
			}
		});

		yetMedicarePay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					if (!tvMedicarePay.isSelected()) {
						tvMedicarePay.setSelected(true);
						mCheckCount++;
					}
				}
			}
		});

		yetScorecardPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					if (!tvScorecardPay.isSelected()) {
						tvScorecardPay.setSelected(true);
						mCheckCount++;
					}
				}
			}
		});

		yetBonusPointsPay.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					if (!tvBonusPointsPay.isSelected()) {
						tvBonusPointsPay.setSelected(true);
						mCheckCount++;
					}
				}
			}
		});

		// Changes to the coupon or real fee, including programmatic ones, call refreshFee, which
		// relies on mIsTextChangeManual to stop looping.
		yetCoupon.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshFee();
			}
		});

		yetRealFee.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshFee();
			}
		});
	}

	/**
	 * Recomputes whichever of real fee and coupon the user is not editing. The mode or focused
	 * field picks the branch, and the single selected channel (if any) is then synced to the
	 * resulting amount.
	 */
	private void refreshFee() {
		KLog.e("billingDetailJson:refreshFee()");
		if (!mIsTextChangeManual) {
			mIsTextChangeManual = true;
			int amount = 0;

			amount = yetRealFee.getYuanInt();

			int coupon = yetCoupon.getYuanInt();

			KLog.e("billingDetailJson:" + yetCoupon.getYuanInt());

			// Return mode ignores the typed real fee and rebuilds it from mBilling with the
			// current coupon.
			if (mIsReturnSaleDrug) {
				int totalFee = mBilling.getTotalFee();
				amount = Math.abs(mBilling.getTotalFeeReal() - totalFee + coupon);
				yetRealFee.setYuanWithUnit(amount);
			} else if (mIsRefund) {
				amount = mTotalFeeReal - mTotalFeeAdjust + coupon;
				yetRealFee.setYuanWithoutUnit(amount);
			} else if (yetRealFee.isFocused()) {
				if (amount > (mTotalFeeAdjust - mTotalFeeReal)) {
					amount = (mTotalFeeAdjust - mTotalFeeReal);
					yetRealFee.setYuanWithoutUnit(amount);
				}

				coupon = (-mTotalFeeReal + mTotalFeeAdjust - amount);
				// The coupon is floored at 0 so it never becomes a negative deduction.
				if (coupon < 0) {
					coupon = 0;
				}
				KLog.e("billingDetailJson:" + coupon);
				yetCoupon.setYuanWithUnit(coupon);
			} else if (yetCoupon.isFocused()) {
				if (coupon > (mTotalFeeAdjust - mTotalFeeReal)) {
					coupon = (mTotalFeeAdjust - mTotalFeeReal);
					KLog.e("billingDetailJson:" + coupon);
					yetCoupon.setYuanWithoutUnit(coupon);
				}

				amount = (mTotalFeeAdjust - mTotalFeeReal - coupon);
				yetRealFee.setYuanWithUnit(amount);
			}

			// With exactly one channel selected, its field mirrors the amount, so a single-channel
			// payment always matches calculateAllPay.
			if (mCheckCount == 1) {
				if (yetOperate != null) {
					yetOperate.setYuanWithoutUnit(amount);
				}
			}
			// Cleared only after every programmatic write above, so the nested watcher calls
			// return at once.
			mIsTextChangeManual = false;
		}
	}

	/**
	 * Toggles one channel and refills amounts: a lone channel gets the whole real fee, and a newly
	 * added extra channel gets the remainder.
	 */
	private void checkPayment(LinearLayout linearLayout) {
		TextView tvOperate = null;
		// This local shadows the field; writes to the field use this.yetOperate.
		YuanEditText yetOperate = null;

		switch (linearLayout.getId()) {
			case R.id.lltCashPay:
				tvOperate = tvCashPay;
				yetOperate = yetCashPay;
				break;

			case R.id.lltWechatPay:
				tvOperate = tvWechatPay;
				yetOperate = yetWechatPay;
				break;

			case R.id.lltAlipay:
				tvOperate = tvAlipay;
				yetOperate = yetAliPay;
				break;

			case R.id.lltCardPay:
				tvOperate = tvCardPay;
				yetOperate = yetCardPay;
				break;

			case R.id.lltMedicarePay:
				tvOperate = tvMedicarePay;
				yetOperate = yetMedicarePay;
				break;

			case R.id.lltScorecardPay:
				tvOperate = tvScorecardPay;
				yetOperate = yetScorecardPay;
				break;

			case R.id.lltBonusPointsPay:
				tvOperate = tvBonusPointsPay;
				yetOperate = yetBonusPointsPay;
				break;

		}

		boolean isSelected = !tvOperate.isSelected();
		tvOperate.setSelected(isSelected);
		if (isSelected) {
			mCheckCount++;
		} else {
			mCheckCount--;
			// Clearing the field fires its watcher, but empty text neither re-selects nor recounts
			// it.
			yetOperate.setText("");
		}

		// With one channel left (after adding or removing), that channel is found in fixed order
		// and given the full real fee.
		if (mCheckCount == 1) {
			if (tvCashPay.isSelected()) {
				this.yetOperate = yetCashPay;
			} else if (tvWechatPay.isSelected()) {
				this.yetOperate = yetWechatPay;
			} else if (tvAlipay.isSelected()) {
				this.yetOperate = yetAliPay;
			} else if (tvCardPay.isSelected()) {
				this.yetOperate = yetCardPay;
			} else if (tvMedicarePay.isSelected()) {
				this.yetOperate = yetMedicarePay;
			} else if (tvScorecardPay.isSelected()) {
				this.yetOperate = yetScorecardPay;
			} else if (tvBonusPointsPay.isSelected()) {
				this.yetOperate = yetBonusPointsPay;
			}

			int amount = yetRealFee.getYuanInt();

			// Outside refunds, stored value and points are capped by the patient's holdings.
			// Example: real fee 5000 with balance 3000 puts 3000 in the stored-value field.
			if (!mIsRefund) {
				if (this.yetOperate == yetScorecardPay) {
					if (amount > mPatient.getTotalBalance()) {
						amount = mPatient.getTotalBalance();
					}
				} else if (this.yetOperate == yetBonusPointsPay) {
					if (amount > mPatient.getTotalPoint()) {
						amount = mPatient.getTotalPoint();
					}
				}
			}

			this.yetOperate.setYuanWithUnit(amount);
		}

		// Adding a channel to an existing split fills it with what is still unpaid. Example: real
		// fee 10000 with cash 6000 leaves 4000 for the new channel, subject to the same caps.
		if ((mCheckCount > 1) && isSelected) {
			int nextAmount = calculateAllPay();
			if (yetOperate == yetScorecardPay) {
				if (nextAmount > mPatient.getTotalBalance()) {
					nextAmount = mPatient.getTotalBalance();
				}
			} else if (yetOperate == yetBonusPointsPay) {
				if (nextAmount > mPatient.getTotalPoint()) {
					nextAmount = mPatient.getTotalPoint();
				}
			}
			// A zero or negative remainder leaves the new channel's field as it was.
			if (nextAmount > 0) {
				yetOperate.setYuanWithUnit(nextAmount);
			}
		}
	}

	/**
	 * Returns the real fee minus the sum of the selected channels' fields. Positive means
	 * underpaid, negative overpaid, and 0 exact; fields of unselected channels are ignored even if
	 * they hold text.
	 */
	private int calculateAllPay() {
		int total = 0;
		int nextAmount = 0;
		total = yetRealFee.getYuanInt();
		if (tvCashPay.isSelected()) {
			nextAmount += yetCashPay.getYuanInt();
		}

		if (tvWechatPay.isSelected()) {
			nextAmount += yetWechatPay.getYuanInt();
		}

		if (tvAlipay.isSelected()) {
			nextAmount += yetAliPay.getYuanInt();
		}

		if (tvCardPay.isSelected()) {
			nextAmount += yetCardPay.getYuanInt();
		}

		if (tvMedicarePay.isSelected()) {
			nextAmount += yetMedicarePay.getYuanInt();
		}

		if (tvScorecardPay.isSelected()) {
			nextAmount += yetScorecardPay.getYuanInt();
		}

		if (tvBonusPointsPay.isSelected()) {
			nextAmount += yetBonusPointsPay.getYuanInt();
		}
		total = total - nextAmount;
		return total;
	}

	/**
	 * Builds one PaymentBase per selected channel, in the fixed order cash, WeChat, Alipay, card,
	 * medicare, stored value, points, using each field's amount.
	 */
	private ArrayList<PaymentBase> createPaymentList() {
		ArrayList<PaymentBase> list = new ArrayList<>();
		if (tvCashPay.isSelected()) {
			int amount = yetCashPay.getYuanInt();
			PaymentBase payment = new PaymentBase();
			// In refund mode the cash amount is stored negated; the other channels keep the sign
			// typed.
			payment.setTotalFeePart(mIsRefund ? -amount : amount);
			payment.setTradePlatform(PaymentBase.PaymentType.Cash.toString());
			list.add(payment);
		}

		if (tvWechatPay.isSelected()) {
			int amount = yetWechatPay.getYuanInt();
			PaymentBase payment = new PaymentBase();
			payment.setTotalFeePart(amount);
			payment.setTradePlatform(PaymentBase.PaymentType.WeChat.toString());
			list.add(payment);
		}

		if (tvAlipay.isSelected()) {
			int amount = yetAliPay.getYuanInt();
			PaymentBase payment = new PaymentBase();
			payment.setTotalFeePart(amount);
			payment.setTradePlatform(PaymentBase.PaymentType.Alipay.toString());
			list.add(payment);
		}

		if (tvCardPay.isSelected()) {
			int amount = yetCardPay.getYuanInt();
			PaymentBase payment = new PaymentBase();
			payment.setTotalFeePart(amount);
			payment.setTradePlatform(PaymentBase.PaymentType.Unionpay.toString());
			list.add(payment);
		}

		if (tvMedicarePay.isSelected()) {
			int amount = yetMedicarePay.getYuanInt();
			PaymentBase payment = new PaymentBase();
			payment.setTotalFeePart(amount);
			payment.setTradePlatform(PaymentBase.PaymentType.Medicare.toString());
			list.add(payment);
		}

		if (tvScorecardPay.isSelected()) {
			int amount = yetScorecardPay.getYuanInt();
			PaymentBase payment = new PaymentBase();
			payment.setTotalFeePart(amount);
			payment.setTradePlatform(PaymentBase.PaymentType.Scorecard.toString());
			list.add(payment);
		}

		if (tvBonusPointsPay.isSelected()) {
			int amount = yetBonusPointsPay.getYuanInt();
			PaymentBase payment = new PaymentBase();
			payment.setTotalFeePart(amount);
			payment.setTradePlatform(PaymentBase.PaymentType.BonusPoints.toString());
			list.add(payment);
		}

		return list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.lltCashPay:
				checkPayment(lltCashPay);
				break;

			case R.id.lltWechatPay:
				checkPayment(lltWechatPay);
				break;

			case R.id.lltAlipay:
				checkPayment(lltAlipay);
				break;

			case R.id.lltCardPay:
				checkPayment(lltCardPay);
				break;

			case R.id.lltMedicarePay:
				checkPayment(lltMedicarePay);
				break;

			case R.id.lltScorecardPay:
				checkPayment(lltScorecardPay);
				break;

			case R.id.lltBonusPointsPay:
				checkPayment(lltBonusPointsPay);
				break;


			case R.id.btn_confirm:

				// Return mode skips the local balance and total checks and goes straight to the
				// server request.
				if (mIsReturnSaleDrug) {
					inventoryReturnRequest();
				} else {
					// In a refund, stored-value and point amounts are not checked against the
					// patient's holdings.
					if (!mIsRefund) {
						int scorecardAmount = yetScorecardPay.getYuanInt();
						if (scorecardAmount > mPatient.getTotalBalance()) {
							Toast.makeText(getApplicationContext(), R.string.insufficient_score_card, Toast.LENGTH_SHORT).show();
							return;
						}
						int pointsAmount = yetBonusPointsPay.getYuanInt();
						if (pointsAmount > 0) {
							if (pointsAmount > mPatient.getTotalPoint()) {
								Toast.makeText(getApplicationContext(), R.string.insufficient_bonus_point, Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}

					// The selected channels must add up to the real fee exactly, e.g. real 5000
					// with cash 3000 and WeChat 2500 gives −500 and is rejected as overpaid.
					int remainAmount = calculateAllPay();
					if (remainAmount > 0) {
						Toast.makeText(getApplicationContext(), R.string.not_less_than_real_pay, Toast.LENGTH_SHORT).show();
						return;
					} else if (remainAmount < 0) {
						Toast.makeText(getApplicationContext(), R.string.not_more_than_real_pay, Toast.LENGTH_SHORT).show();
						return;
					}

					ArrayList<PaymentBase> payList = createPaymentList();
					int couponFee = yetCoupon.getYuanInt();
					// In refund mode, entries whose getTradePlatformString() equals this literal
					// have their sign flipped.
					if (mIsRefund) {
						for (PaymentBase payment : payList) {
							if (payment.getTradePlatformString().equals("\u50a8\u503c\u5361")) {
								payment.setTotalFeePart(-payment.getTotalFeePart());
							}
						}
					}

					// The caller gets the list, the coupon amount and the real-fee field text as
					// displayed, unit included if set with one.
					Intent intent = new Intent();
					intent.putParcelableArrayListExtra("settlement_payment_list", payList);
					intent.putExtra("settlement_coupon", couponFee);
					intent.putExtra("REAL_TOTAL", yetRealFee.getText().toString());
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
		}
	}

	/**
	 * Posts the drug return. Every payment amount is negated first, and the billing id falls back
	 * to −1 when the extra is absent.
	 */
	private void inventoryReturnRequest() {
		ArrayList<PaymentBase> payList = createPaymentList();
		int billingID = getIntent().getIntExtra("inventory_return_billing_id", -1);

		for (PaymentBase payment : payList) {
			payment.setTotalFeePart(-payment.getTotalFeePart());
		}

		ArrayList cartDataList = getIntent().getParcelableArrayListExtra("return_cart_data_list");
		ArrayList returnDrugDataList = getIntent().getParcelableArrayListExtra("SALE_ITEM_LIST");

		ReturnDrugBilling returnDrugBillingApi = new ReturnDrugBilling(getApplicationContext());
		returnDrugBillingApi.returnDrugBilling(billingID, cartDataList,returnDrugDataList, new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// On failure the progress indicator is hidden and no message is shown; the screen
				// stays open.
				hideProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData response) {
				// Only ResponseCode.Normal closes the screen with RESULT_OK. Any other code shows
				// the server message, if non-empty, and stays open.
				if (response.getCode() == ResponseCode.Normal.getValue()) {
					setResult(RESULT_OK);
					finish();
				} else {
					if (!TextUtils.isEmpty(response.getMessage())) {
						ToastUtil.showCenter(getContext(), response.getMessage());
					}
				}
			}
		}, payList);
	}


	@Override
	public int getContentLayout() {
		return R.layout.activity_settlement_confirm;
	}

}
