/*
 * Lets the user pick which departments an employee practices in, from a department list passed in
 * the intent, and saves or returns that choice. initMemberData reads the employee and the list,
 * preselects rows from the employee's comma-separated EMRType and attaches the adapter. Item
 * clicks toggle positions in mSelectedPosition, which the adapter reads when drawing each row. A
 * right title-bar click sends the selected departments with SaveDepartmentEmployee and, only on a
 * normal response, saves the employee with the new EMRType through saveEmployeeAction before
 * returning it as the result. A left click returns the same data as the result without any
 * request.
 */
package com.torvodex.yizhida.activity.management;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveDepartmentEmployee;
import com.torvodex.yizhida.api.server.global.SaveEmployee;
import com.torvodex.yizhida.bean.Department;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.EmployeeDepartment;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.HashSet;

import org.apache.http.Header;

public class PracticeSubjectSettingActivity extends TitleBarActivity implements View.OnClickListener {

	private ListView lv_setting;
	/**
	 * Adapter positions, that is indices into mSubjectArray, of the checked rows. The adapter, the
	 * click listener and both title-bar handlers all read this set, so it only has meaning while
	 * mSubjectArray keeps its order.
	 */
	private HashSet<Integer> mSelectedPosition = new HashSet<>();	
	private Employee mEmployee;
	private ArrayList<Department> mSubjectArray;	

	@Override
	public void onClick(View v) {

	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_practice_subject_setting;
	}

	@Override
	public void initTitleBar(TitleBar titleBar) {
		ImageView iv_back = titleBar.inflateView(1, ImageView.class);
		iv_back.setImageResource(R.drawable.back);

		titleBar.setTitle(getResources().getString(R.string.practice_subject));

		titleBar.setBackgroundColor(R.color.colorMain);
		
		TextView tvSave = titleBar.inflateView(2, TextView.class);
		tvSave.setText(getResources().getString(R.string.save));
		tvSave.setVisibility(View.INVISIBLE);
	}

	@Override
	public void findView() {
		lv_setting = findViewById(R.id.lv_setting);

	}

	@Override
	public void initView() {

	}

	@Override
	public void initMemberData() {

		mEmployee = getIntent().getParcelableExtra("employee_detail_info");
		String emrType = mEmployee.getEMRType();
		mSubjectArray = getIntent().getParcelableArrayListExtra("employee_emr_type_array");
		// EMRType holds department names joined by commas, as built on save. A row is preselected
		// when its name equals one of the comma-separated names in that string. For example, "A,B"
		// preselects the rows named A and B. A null EMRType leaves nothing selected.
		if (null != emrType) {
			List<String> emrTypeNames = Arrays.asList(emrType.split(","));
			for (int i = 0; i < mSubjectArray.size(); i++) {
				if (emrTypeNames.contains(mSubjectArray.get(i).getDepartmentName())) {
					mSelectedPosition.add(i);
				}
			}
		}
		// Attaching here relies on findView having already set lv_setting, and the adapter draws
		// each row's icon from the mSelectedPosition filled just above.
		lv_setting.setAdapter(new PricePolicyAdapter());		
	}
	
	@Override
	public void onRightClick(View titleBarRight) {
		super.onRightClick(titleBarRight);
		
		// Rows are walked in list order, not click order, so both the request list and the name
		// string follow mSubjectArray. For example, checking row 2 (C) and then row 0 (A) gives
		// "A,C," before trimming.
		final ArrayList<EmployeeDepartment> employeeDepartment = new ArrayList<>();
		String emrTypeString = "";
		for (int i = 0; i < mSubjectArray.size(); i++) {
			if (mSelectedPosition.contains(i)) {
				final Department department = mSubjectArray.get(i);
				final String departmentName = department.getDepartmentName();
				emrTypeString += departmentName + ",";
				final EmployeeDepartment serverEmployeeDepartment = new EmployeeDepartment();
				serverEmployeeDepartment.setClinicID(mEmployee.getClinicID());
				serverEmployeeDepartment.setEmployeeID(mEmployee.getEmployeeID());
				serverEmployeeDepartment.setDepartmentID(department.getDepartmentID());
				serverEmployeeDepartment.setDepartmentName(department.getDepartmentName());
				serverEmployeeDepartment.setCreatedTime(new Date());
				employeeDepartment.add(serverEmployeeDepartment);
			}
		}

		// Drops the trailing comma, so "A,C," becomes "A,C". The trim runs only when
		// StringUtils.isEmpty rejects the string; with no selection the loop adds nothing, and
		// trimming an empty string would call substring(0, -1), which throws.
		final String finalStringOfEMRType = StringUtils.isEmpty(emrTypeString)
				? emrTypeString
				: emrTypeString.substring(0, emrTypeString.length() - 1);

		new SaveDepartmentEmployee(PracticeSubjectSettingActivity.this).request(
				mEmployee.getEmployeeID(),
				employeeDepartment,
				new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					// Left empty so the progress shown in onStart stays up through the follow-up
					// saveEmployeeAction request, whose callbacks hide it. Failure and a
					// non-normal code hide it here instead.
					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(int errorCode, Header[] headers, String body,
										   Throwable unqiueErrorCode) {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData establishData) {
						if (establishData.getCode() == ResponseCode.Normal.getValue()) {
							// The local employee takes the new EMRType before the second request,
							// because saveEmployeeAction sends mEmployee as it stands.
							mEmployee.setEMRType(finalStringOfEMRType);
							saveEmployeeAction(finalStringOfEMRType);
						}
						else {
							hideProgress();
							showToast(establishData.getMessage());
						}
					}
				});
	}

	/**
	 *  保存员工信息
	 * @param finalStringOfEMRType 科室名称字符串
	 */
	private void saveEmployeeAction(final String finalStringOfEMRType) {
		new SaveEmployee(getApplicationContext()).saveEmployee(mEmployee, new RequestCallBack() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData establishData) {
				if (establishData.getCode() == ResponseCode.Normal.getValue()) {
					// When the edited employee has the same ID as the logged-in one, the
					// application's stored login employee gets the same EMRType and is stored
					// back.
					Employee currentEmployee = MedicalApplication.sInstance.getLoginEmployee();
					if (currentEmployee.getEmployeeID() == mEmployee.getEmployeeID()) {
						currentEmployee.setEMRType(finalStringOfEMRType);
						MedicalApplication.sInstance.setLoginEmployee(currentEmployee);
					}

					// The caller receives the joined names under "employee_emr_type". The result
					// is set before finish so that it goes back with the closing screen.
					Intent data = new Intent();
					data.putExtra("employee_emr_type", finalStringOfEMRType);
					setResult(RESULT_OK, data);

					finish();
				}
				else {
					showToast(establishData.getMessage());
				}
			}
		});
	}

	@Override
	public void onLeftClick(View titleBarLeft) {

		// Back navigation returns the current selection without contacting the server. It builds
		// the same request list and name string as onRightClick, and also adds the list itself
		// under "employee_emr_type_list".
		final ArrayList<EmployeeDepartment> employeeDepartment = new ArrayList<>();
		String emrTypeString = "";
		for (int i = 0; i < mSubjectArray.size(); i++) {
			if (mSelectedPosition.contains(i)) {
				final Department department = mSubjectArray.get(i);
				final String departmentName = department.getDepartmentName();
				emrTypeString += departmentName + ",";
				final EmployeeDepartment serverEmployeeDepartment = new EmployeeDepartment();
				serverEmployeeDepartment.setClinicID(mEmployee.getClinicID());
				serverEmployeeDepartment.setEmployeeID(mEmployee.getEmployeeID());
				serverEmployeeDepartment.setDepartmentID(department.getDepartmentID());
				serverEmployeeDepartment.setDepartmentName(department.getDepartmentName());
				serverEmployeeDepartment.setCreatedTime(new Date());
				employeeDepartment.add(serverEmployeeDepartment);
			}
		}

		final String finalStringOfEMRType = StringUtils.isEmpty(emrTypeString)
				? emrTypeString
				: emrTypeString.substring(0, emrTypeString.length() - 1);

		Intent data = new Intent();
		data.putExtra("employee_emr_type", finalStringOfEMRType);
		data.putExtra("employee_emr_type_list", employeeDepartment);
		setResult(RESULT_OK, data);

		finish();

		super.onLeftClick(titleBarLeft);
	}

	class PricePolicyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mSubjectArray.size();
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
			// Row views are recycled: a new one is inflated and its ViewHolder stored as the tag
			// only when convertView is null. Both branches below reset the icon from
			// mSelectedPosition, so a reused view shows the current row's state.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_module_setting, null);
				holder = new ViewHolder();
				holder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
				holder.iv_selected = convertView.findViewById(R.id.iv_selected);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_left_1.setText(mSubjectArray.get(position).getDepartmentName());

			if (mSelectedPosition.contains(position)) {
				holder.iv_selected.setImageResource(R.drawable.sel_icon2);
			}
			else {
				holder.iv_selected.setImageResource(R.drawable.sel_nor);
			}
			return convertView;

		}

		class ViewHolder {
			TextView tv_left_1;
			ImageView iv_selected;
		}

	}

	@Override
	public void setListener() {
		lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the clicked row's icon is switched here, with no adapter refresh. getView
				// reads the same set, so rows redrawn later stay consistent.
				ImageView imageView = view.findViewById(R.id.iv_selected);
				if (!mSelectedPosition.contains(position)) {
					mSelectedPosition.add(position);
					imageView.setImageResource(R.drawable.sel_icon2);
				}
				else {
					// remove receives the boxed position, matching the Integer added above.
					mSelectedPosition.remove(position);
					imageView.setImageResource(R.drawable.sel_nor);
				}
			}
		});
	}

}
