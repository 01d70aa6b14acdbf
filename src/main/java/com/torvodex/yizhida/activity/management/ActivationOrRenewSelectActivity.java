/*
 * Lets a clinic user pay through WeChat either to activate one employee or to renew a chosen set
 * of employees for one to three years. Intent extras set the mode in initMemberData. The selected
 * IDs in mEmployeeIDSet and the year count in mYears feed GetRenewalTotalFee, and the fee it
 * returns is sent with them to GetRenewalBillingPrepay, which supplies the WeChat payment request.
 * When the screen resumes after the hand-off to WeChat, onResume checks the outcome, by
 * GetEmployee in activation mode or by GetRenewalBilling otherwise. It then opens
 * ActivationOrRenewSuccessActivity or shows the failure panel.
 */
package com.torvodex.yizhida.activity.management;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.ProtocolActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployee;
import com.torvodex.yizhida.api.server.clinic.GetRenewalBilling;
import com.torvodex.yizhida.api.server.clinic.GetRenewalBillingPrepay;
import com.torvodex.yizhida.api.server.clinic.GetRenewalTotalFee;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活，续费，选择页面
 *
 */
public class ActivationOrRenewSelectActivity extends TitleBarActivity implements
        View.OnClickListener {
	/**
	 * Becomes true only after sendReq has handed a payment to WeChat, so the next onResume knows
	 * to check the payment outcome.
	 */
	private boolean mIsAlreadySwitch2Wechat;
	/**
	 * Either this flag or mIsActivation selects the single-employee activation layout and the
	 * GetEmployee check; when both are false, the screen renews a list of employees.
	 */
	private boolean mIsCreateNewEmployee;
	private boolean mIsActivation;
	
	/**
	 * In renewal mode this holds the logged-in employee at index 0, followed by the employees from
	 * the intent; list row positions index directly into it.
	 */
	private ArrayList<Employee> mEmployeeList = new ArrayList<Employee>();
	
	/**
	 * Selected employee IDs; being a set, an ID that appears twice in the list is counted once. It
	 * is copied into a list for the fee and prepay requests, and when it is empty the confirm
	 * button is disabled.
	 */
	private HashSet<Integer> mEmployeeIDSet = new HashSet<Integer>();
	
	// 续费年限，默认值为1
	private int mYears = 1;
	
	// 支付金额
	private int mTotalFee = 0;
	// 预支付返回的订单号
	private int mBillingID;
	
	/**
	 * Set only in activation modes from the "activation_employee" extra; after payment, its ID is
	 * queried again.
	 */
	private Employee mEmployee;
	

	@Override
	protected void onResume() {
		super.onResume();
		// The check runs only after a hand-off to WeChat that WXPayEntryActivity did not flag as
		// cancelled, and the flag is cleared first so a later resume does not repeat it.
		if (mIsAlreadySwitch2Wechat && !WXPayEntryActivity.mIsCancelByUser) {
			mIsAlreadySwitch2Wechat = false;
			if (mIsActivation || mIsCreateNewEmployee) {
				getEmployeeAction();
			} else {
				getRenewalBillingAction();
			}
		}
		// Reset on every resume so that a cancel from an earlier payment cannot suppress the check
		// for the next one.
		WXPayEntryActivity.mIsCancelByUser = false;
	}


	@Override
	public int getContentLayout() {
		return R.layout.activity_activation_or_renew_select;
	}

	@Override
	public void initTitleBar(TitleBar titlebar) {
		titlebar.inflateView(1, ImageView.class)
		.setImageResource(R.drawable.back);
		if (mIsActivation || mIsCreateNewEmployee) {
			titlebar.setTitle(getResources().getString(R.string.activate));
		} else {
			titlebar.setTitle(getResources().getString(R.string.renew));
		}
		titlebar.setBackgroundColor(R.color.colorMain);
	}

	private LinearLayout llt_activate;
	
	private RelativeLayout rlt_renew_fail;
	
	private ListView lv_employee;
	// 年限选择
	private RadioGroup rg_renew;
	
	private TextView tv_yideguan;
	// 标题
	private TextView tv_create_success;
	private TextView tv_create_success_tips;

	private TextView tv_employee_name;
	
	private TextView tv_employee_account;
	
	private TextView tv_limit;
	
	private TextView tv_confirm_protocol;
	// 总金额
	private TextView tv_total_sum;
	
	private Button btn_confirm;

	@Override
	public void findView() {
		llt_activate = findViewById(R.id.llt_activate);
		rlt_renew_fail = findViewById(R.id.rlt_renew_fail);
		lv_employee = findViewById(R.id.lv_employee);
		rg_renew = findViewById(R.id.rg_renew);
		tv_yideguan = findViewById(R.id.tv_yideguan);
		tv_create_success = findViewById(R.id.tv_create_success);
		tv_create_success_tips = findViewById(R.id.tv_create_success_tips);
		tv_employee_name = findViewById(R.id.tv_employee_name);
		tv_employee_account = findViewById(R.id.tv_employee_account);
		tv_limit = findViewById(R.id.tv_limit);
		tv_confirm_protocol = findViewById(R.id.tv_confirm_protocol);
		tv_total_sum = findViewById(R.id.tv_total_sum);
		btn_confirm = findViewById(R.id.btn_confirm);
	}

	@Override
	public void initView() {
	
	}

	@Override
	public void initMemberData() {
		// These extra keys match the ones the success screen reads, so employee lists pass between
		// the two screens under the same names.
		mEmployeeList = getIntent().getParcelableArrayListExtra("renew_employee_list");
		mIsCreateNewEmployee = getIntent().getBooleanExtra("is_new_create_employee", false);
		mIsActivation = getIntent().getBooleanExtra("is_activation", false);
		// Activation mode: one employee, the confirm button is enabled at once, and the selectable
		// list is replaced by a fixed employee panel.
		if (mIsCreateNewEmployee || mIsActivation) {
			tv_limit.setText(R.string.activate_limit);
			tv_confirm_protocol.setText(R.string.confirm_activate_then_accept);
			btn_confirm.setEnabled(true);
			btn_confirm.setText(R.string.confirm_activate);
			tv_yideguan.setVisibility(View.GONE);
			lv_employee.setVisibility(View.GONE);
			llt_activate.setVisibility(View.VISIBLE);
			if (mIsActivation) {
				// 激活已有员工时隐藏创建成功标题
				tv_create_success.setVisibility(View.GONE);
				tv_create_success_tips.setVisibility(View.GONE);
			}
			
			mEmployee = getIntent()
					.getParcelableExtra("activation_employee");
			// The set holds only this employee's ID, so the fee and prepay requests cover exactly
			// one employee.
			mEmployeeIDSet.add(mEmployee.getEmployeeID());
			tv_employee_name.setText(mEmployee.getEmployeeName());
			tv_employee_account.setText(getString(R.string.account) + ":  "+ mEmployee.getLoginID());

			// The fee is requested straight away, using the default of one year.
			getRenewalTotalFeeAction();
		} else {
			// 本医院医生续费
			mEmployeeList.add(0, MedicalApplication.sInstance.getLoginEmployee());
			for (Employee employee : mEmployeeList) {
				mEmployeeIDSet.add(employee.getEmployeeID());
			}
			// The confirm button is enabled and a fee requested only when at least one ID is
			// selected.
			if (mEmployeeIDSet.size() > 0) {
				btn_confirm.setEnabled(true);
				getRenewalTotalFeeAction();
			}
			lv_employee.setAdapter(new RenewConfirmAdapter());
		}
	}

	@Override
	public void onRightClick(View v) {
		super.onRightClick(v);
	}

	@Override
	public void setListener() {
		findViewById(R.id.tv_servie_terms).setOnClickListener(this);
		lv_employee.setOnItemClickListener(new AdapterView.OnItemClickListener () {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tap toggles membership of this row's ID; position matches mEmployeeList
				// because the adapter's count comes from that list.
				int employeeID = mEmployeeList.get(position).getEmployeeID();
				// The tapped row's icon is changed in place, and getView draws the same icon from
				// the set when rows are rebound.
				ImageView iv_selected = view.findViewById(R.id.iv_selected);
				if (mEmployeeIDSet.contains(employeeID)) {
					// 此时，取消选中该项(此时一定至少有一项)，从集合中移除该项,更改标识
					mEmployeeIDSet.remove(employeeID);
					iv_selected.setImageResource(R.drawable.sel_nor);
				} else {
					// 此时，选中该项(此时可能有零项或多项)，向集合中添加该项,更改标识
					mEmployeeIDSet.add(employeeID);
					iv_selected.setImageResource(R.drawable.sel_icon2);
				}
				// Clearing every selection disables confirm and makes no fee request, so
				// tv_total_sum keeps showing the last fee.
				if (mEmployeeIDSet.size() == 0) {
					// 此时，取消了所有项
					btn_confirm.setEnabled(false);
				} else {
					btn_confirm.setEnabled(true);
					// 重新获取总金额
					getRenewalTotalFeeAction();
				}
			}
		});
		
		rg_renew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A checked ID outside the three cases leaves mYears unchanged, but the fee is
				// still requested again.
				switch (checkedId) {
				case R.id.rb_one_year:
					mYears = 1;
					break;
				case R.id.rb_two_year:
					mYears = 2;
					break;
				case R.id.rb_three_year:
					mYears = 3;
					break;
				}
				getRenewalTotalFeeAction();// 更新总额度
				
			}
		});
	}
	
	private void getRenewalTotalFeeAction() {
		// With nothing selected, no request is made and mTotalFee keeps its previous value.
		if (mEmployeeIDSet.size() == 0) {
			return;
		}
		// The first argument is true in either activation mode; progress is hidden in both
		// onFailure and onFinish.
		new GetRenewalTotalFee(getApplicationContext()).getRenewalTotalFee(mIsCreateNewEmployee || mIsActivation,
				new ArrayList<Integer>(mEmployeeIDSet),
				mYears,
				new RequestCallBack() {
					
					@Override
					public void onStart() {
						showProgress();
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						hideProgress();
					}
					
					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						// Only a normal response code updates the fee. The content is parsed as an
						// integer and divided by 100 for display: for example, 3000 gives "30.0"
						// before addYuanUnit is applied.
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							mTotalFee = Integer.valueOf(responseData.getContent());
							tv_total_sum.setText(StringUtils.addYuanUnit(String.valueOf(mTotalFee / 100f)));
						}
						
					}
				});
	}

	/** 微信支付和请求续费入口 */
	private void getRenewalBillingPrepayAction() {
		// Sends the current selection, mYears and the last fetched mTotalFee, so the amount
		// charged is the one shown after the most recent fee response.
		new GetRenewalBillingPrepay(getApplicationContext())
				.getRenewalBillingPrepay(mIsCreateNewEmployee,
						new ArrayList<Integer>(mEmployeeIDSet),
						mYears,
						mTotalFee,
						new RequestCallBack() {

							@Override
							public void onStart() {
								showProgress();
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, String responseString,
									Throwable throwable) {
								hideProgress();
							}

							@Override
							public void onFinish() {
								hideProgress();
							}

							@Override
							public void onSuccess(ResponseData responseData) {
								if (responseData.getCode() == ResponseCode.Normal
										.getValue()) {
								
									try {
										JSONObject obj = new JSONObject(responseData.getContent());
										// 保存orderID
										mBillingID = obj.getInt("BillingID");
										
										// Every request field except packageValue comes from the
										// server response; a missing key throws JSONException, and
										// no payment is sent.
										PayReq req = new PayReq();
										// appid 应用ID
										req.appId = obj.getString("AppID");
										req.partnerId = obj.getString("PartnerID");
										// 预支付交易会话ID
										req.prepayId = obj.getString("PrepayID");
										// 扩展字段
										req.packageValue = "Sign=WXPay";
										// 随机字符串
										req.nonceStr = obj.getString("NonceStr");
										/** 时间戳 */
										req.timeStamp = obj.getString("TimeStamp");
										/** 签名 */
										req.sign = obj.getString("Sign");
										// The flag is set only after sendReq, so a parse failure
										// leaves onResume with nothing to check.
										IWXAPI api = WXAPIFactory.createWXAPI(
												getApplicationContext(),
												"YOUR_WECHAT_APP_ID", false);
										api.sendReq(req);
										mIsAlreadySwitch2Wechat = true;
									} catch (JSONException e) {
										e.printStackTrace();
									}

								} else {
									// A response code other than normal shows the server's message
									// and does not open WeChat.
									showToast(responseData.getMessage());
								}

							}
						});
	}
	// 另一请求：请求订单状态
	private void getRenewalBillingAction() {
		// Queries the order saved from the last successful prepay response; before any prepay has
		// succeeded, mBillingID is still 0.
		new GetRenewalBilling(getApplication()).getRenewalBilling(mBillingID,
				new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							try {
								JSONObject obj = new JSONObject(responseData
										.getContent());
								int statusID = obj.getInt("BillingStatus");
								// Status 1 shows the failure panel, whose refresh and repay
								// buttons lead back here or to a new prepay; status 2 opens the
								// success screen; any other value changes nothing.
								switch (statusID) {
								case 1:
									// 显示续费失败界面
									rlt_renew_fail.setVisibility(View.VISIBLE);
									break;
								case 2:
									// 成功	跳入续费成功界面
									ArrayList<Employee> currSuccessEmployeeList = new ArrayList<Employee>();
									// Keeps the list order but only selected IDs: for example, a
									// list [A, B, C] with the set {A, C} gives [A, C].
									for (Employee employee : mEmployeeList) {
										if (mEmployeeIDSet.contains(employee.getEmployeeID())) {
											currSuccessEmployeeList.add(employee);
										}
									}
									
									Intent intent = new Intent (ActivationOrRenewSelectActivity.this, ActivationOrRenewSuccessActivity.class);
									intent.putExtra("renew_employee_list", currSuccessEmployeeList);
									intent.putExtra("renew_years", mYears);
									startActivity(intent);
									// Finishing removes this screen from the back stack, so
									// pressing Back on the success screen does not return to the
									// payment screen.
									finish();
									break;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}
	
	/** 工作人员填写信息，激活时验证 */
	private void getEmployeeAction() {
		// In activation mode, the result is judged by fetching the employee again and reading
		// their status.
		new GetEmployee(getApplicationContext()).getEmployee(
				mEmployee.getEmployeeID(), new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							Employee employee = responseData
									.getContent(Employee.class);

							// 对激活状态进行判断后，调转不同的界面
							switch (employee.getStatus()) {
							// Status 16 keeps this screen unchanged. Any other status opens the
							// success screen in activation mode with the freshly fetched employee,
							// whose expiry that screen displays.
							case 16:
								break;
							default:
								Intent intent = new Intent (ActivationOrRenewSelectActivity.this, ActivationOrRenewSuccessActivity.class);
								intent.putExtra("is_activation", true);
								intent.putExtra("activation_employee", (Parcelable) employee);
								startActivity(intent);
								finish();
								break;
							}
						}
					}
				});
	}

	/**
	 * Draws one row per mEmployeeList entry, with a selection icon that reflects mEmployeeIDSet.
	 */
	class RenewConfirmAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mEmployeeList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The first use inflates the row and caches its views in a ViewHolder tag; recycled
			// rows reuse the holder instead of searching for the views again.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_renew_confirm, null);
				holder = new ViewHolder();
				holder.iv_selected = convertView.findViewById(R.id.iv_selected);
				holder.tv_name = convertView.findViewById(R.id.tv_name);
				holder.tv_login_id = convertView.findViewById(R.id.tv_login_id);
				holder.tv_date = convertView.findViewById(R.id.tv_date);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Employee employee = mEmployeeList.get(position);
			// The icon is set on every bind, in both branches, so a recycled row never keeps the
			// previous employee's selection state.
			if (mEmployeeIDSet.contains(employee.getEmployeeID())) {
				holder.iv_selected.setImageResource(R.drawable.sel_icon2);
			} else {
				holder.iv_selected.setImageResource(R.drawable.sel_nor);
			}
			holder.tv_name.setText(employee.getEmployeeName());
			holder.tv_login_id.setText(employee.getLoginID());
			
			// A null expiry shows empty text instead of being passed to DateUtils.
			if (employee.getExpiredTime() == null) {
				holder.tv_date
						.setText("");
			} else {
				holder.tv_date
						.setText(DateUtils.getYearMonthDayWithDash(employee
								.getExpiredTime()));
			}
			
			return convertView;
		}
		
		class ViewHolder{
			ImageView iv_selected;
			TextView tv_name;
			TextView tv_login_id;
			TextView tv_date;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 服务条款
		case R.id.tv_servie_terms:
			Intent intent = new Intent(ActivationOrRenewSelectActivity.this,
					ProtocolActivity.class);
			startActivity(intent);
			break;
		// 微信支付
		case R.id.btn_confirm:
			// WeChat must be installed before a prepay request is made; otherwise a centred toast
			// asks the user to install it.
			IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
			if (!api.isWXAppInstalled()) {
				ToastUtil.showCenter(this, getString(R.string.please_install_wechat));
			} else {
				getRenewalBillingPrepayAction();
			}
			break;
		// 重新查询续费是否成功
		case R.id.btn_refresh:
			// Repeats the status query for the same mBillingID without paying again.
			getRenewalBillingAction();
			break;
		// 重新支付	与微信支付为相同方法
		case R.id.btn_repay:
			// Same as confirm: a new prepay request, whose success replaces mBillingID with the
			// new order's ID.
			IWXAPI api1 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
			if (!api1.isWXAppInstalled()) {
				ToastUtil.showCenter(this, getString(R.string.please_install_wechat));
			} else {
				getRenewalBillingPrepayAction();
			}
			break;

		default:
			break;
		}
		
	}
}
