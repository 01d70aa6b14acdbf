/*
 * Shows the result of a finished activation or renewal, built entirely from intent extras sent by
 * ActivationOrRenewSelectActivity. In activation mode, one employee's name, account and expiry
 * fill a fixed panel and the back button is shown. Otherwise, a list shows each renewed employee
 * with their expiry advanced by the renewed number of years. The back button only finishes the
 * screen.
 */
package com.torvodex.yizhida.activity.management;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;

/**
 * 激活或续费成功界面
 *
 */
public class ActivationOrRenewSuccessActivity extends TitleBarActivity {
	private ArrayList<Employee> mEmployeeList = new ArrayList<Employee>();

	// mIsActivation:true激活成功状态
	private boolean mIsActivation;
	/**
	 * Defaults to 0 when the extra is absent, so the list passes 0 years to DateUtils.plusYears.
	 */
	private int mRenewYears;
	

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public int getContentLayout() {
		return R.layout.activity_activation_or_renew_success;
	}

	@Override
	public void initTitleBar(TitleBar titlebar) {
		titlebar.inflateView(1, ImageView.class)
		.setImageResource(R.drawable.back);
		// The title depends on mIsActivation, which initMemberData reads from the "is_activation"
		// extra.
		if (mIsActivation) {
			titlebar.setTitle(getResources().getString(R.string.activate_success));
		} else {
			titlebar.setTitle(getResources().getString(R.string.renew_success));
		}
		titlebar.setBackgroundColor(R.color.colorMain);
	}

	private LinearLayout llt_activate;
	
	private ListView lv_employee;
	// 标题
	private TextView tv_success;
	private TextView tv_success_tips;

	private TextView tv_employee_name;
	private TextView tv_employee_account;
	private TextView tv_expiration_date;
	
	private Button btn_back;

	@Override
	public void findView() {
		llt_activate = findViewById(R.id.llt_activate);
		lv_employee = findViewById(R.id.lv_employee);
		tv_success = findViewById(R.id.tv_success);
		tv_success_tips = findViewById(R.id.tv_success_tips);
		tv_employee_name = findViewById(R.id.tv_employee_name);
		tv_employee_account = findViewById(R.id.tv_employee_account);
		tv_expiration_date = findViewById(R.id.tv_expiration_date);
		btn_back = findViewById(R.id.btn_back);
	}

	@Override
	public void initView() {
	
	}

	@Override
	public void initMemberData() {
		// In activation mode the sender puts no "renew_employee_list" extra, so mEmployeeList is
		// read but the list is not used.
		mIsActivation = getIntent().getBooleanExtra("is_activation", false);
		mEmployeeList = getIntent().getParcelableArrayListExtra("renew_employee_list");
		mRenewYears = getIntent().getIntExtra("renew_years", 0);
		if (mIsActivation) {
			// 激活界面
			llt_activate.setVisibility(View.VISIBLE);
			lv_employee.setVisibility(View.GONE);
			btn_back.setVisibility(View.VISIBLE);
			tv_success.setText(R.string.activate_success);
			tv_success_tips.setText(R.string.activate_employees_success);
			
			// This is the employee fetched again after payment, so its expiry is the one the
			// server returned.
			Employee thisEmployee = getIntent().getParcelableExtra("activation_employee");
			tv_employee_name.setText(thisEmployee.getEmployeeName());
			tv_employee_account.setText(getString(R.string.account) + ":  " + thisEmployee.getLoginID());
			tv_expiration_date.setText(getString(R.string.expiration_date) + ":  " + DateUtils.getYearMonthDayWithDash(thisEmployee.getExpiredTime()));
		} else {
			// Renewal mode leaves the activation panel and back button as the layout defines them
			// and fills only the list.
			lv_employee.setAdapter(new RenewSuccessAdapter());
		}
	}

	@Override
	public void onRightClick(View v) {
		super.onRightClick(v);
	}

	@Override
	public void setListener() {
		// The back button just closes this screen; the selection screen has already been finished.
		btn_back.setOnClickListener(new View.OnClickListener () {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Reuses the confirm screen's row layout with the selection icon hidden, and shows the expiry
	 * after renewal instead of the stored one.
	 */
	class RenewSuccessAdapter extends BaseAdapter {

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
			// Hidden on every bind, because each row comes from a layout that contains the icon.
			holder.iv_selected.setVisibility(View.GONE);
			holder.tv_name.setText(employee.getEmployeeName());
			holder.tv_login_id.setText(employee.getLoginID());
			// A null expiry gives empty text; otherwise the stored expiry and mRenewYears go
			// through DateUtils.plusYears, and the result is formatted with dashes.
			if (employee.getExpiredTime() == null) {
				holder.tv_date.setText("");
			} else {
				holder.tv_date
						.setText(DateUtils.getYearMonthDayWithDash(
								DateUtils.plusYears(employee.getExpiredTime(), mRenewYears)));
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
}
