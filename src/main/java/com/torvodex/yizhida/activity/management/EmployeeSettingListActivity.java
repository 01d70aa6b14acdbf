/*
 * Shows a searchable list of clinic employees, filtered by a status chosen from a popup, and opens
 * detail or renewal screens from it. On each resume the view model is asked for the role list. Its
 * role and add-role LiveData fill mRoleArray and mAddRoleArray, and an add-role update starts an
 * employee request. Typing in the search box or choosing a status also starts a request, and a
 * sequence counter lets only the newest success replace mEmployeeList, which the inner adapter
 * reads directly. Both role arrays and a doctor-only subset of the list are forwarded in intents
 * to EmployeeSettingDetailActivity.
 */
package com.torvodex.yizhida.activity.management;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.util.KeyboardUtils;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.management.model.EmployeeSettingViewModel;
import com.torvodex.yizhida.adapter.PatientReportTypeListAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeInfoList;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Role;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class EmployeeSettingListActivity extends TitleBarActivity implements View.OnClickListener {

    private LinearLayout rl_none;
    private TextView tvType;
    private RelativeLayout rlt_add_employee;
    private EditText search_edit;
    private ListView lv_employee;
    private ConstraintLayout clType;
    private EmployeeSettingViewModel employeeSettingViewModel;
    private EmployeeSettingAdapter mAdapter;
    /**
     * Each successful response replaces this list rather than refilling it, so the adapter and
     * click handlers read the field at use time instead of holding a reference.
     */
    private ArrayList<Employee> mEmployeeList = new ArrayList<>();
    /**
     * Filled from the view model's role LiveData; each row's permission text is built from it, and
     * it is forwarded to the detail screen.
     */
    private ArrayList<Role> mRoleArray = new ArrayList<>();
    /**
     * Filled from the add-role LiveData, whose arrival also triggers an employee fetch.
     */
    private ArrayList<Role> mAddRoleArray = new ArrayList<>();
    /**
     * Rebuilt on each click as the subset of employees whose role mask has bit value 1 set.
     */
    private List<Employee> employeeList;
    /**
     * Incremented once per request, and a response whose captured number differs is dropped.
     * Example: typing two characters fires requests 1 and 2; if 1 answers after 2, its number 1
     * differs from the field's 2, so it is ignored.
     */
    private int mEmployeeRequestSeq;

    @Override
    protected void onResume() {
        super.onResume();
        // This needs employeeSettingViewModel to have been created in initMemberData. Roles are
        // reloaded on every return to this screen, and the employee list refreshes when the view
        // model posts the add-role list.
        employeeSettingViewModel.getEmployeeRoleList();
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.employee_setting));
        titleBar.setBackgroundColor(R.color.colorMain);
        // The right-hand title view opens the detail screen without an employee extra, unlike a
        // row click, but still passes both role lists and the doctor subset.
        View inflateView = titleBar.inflateView(2, R.layout.layout_employee_right);
        inflateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                employeeList = new ArrayList<>();
                // This is the same doctor filter as the row click: an employee with role 3 (bits 1
                // and 2) is included, one with role 2 is not.
                for (int i = 0; i < mEmployeeList.size(); i++) {
                    Employee employee = mEmployeeList.get(i);
                    // bit 1: doctor role
                    if ((employee.getEmployeeRole()&1)!=0){
                        employeeList.add(employee);
                    }
                }
                Intent intent = new Intent(EmployeeSettingListActivity.this, EmployeeSettingDetailActivity.class);
                intent.putExtra("employee_role_list",mRoleArray);
                intent.putExtra("EMPLOYEE_ADD_ROLE_LIST",mAddRoleArray);
                intent.putExtra("EMPLOYEE_LIST", (Serializable) employeeList);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_employee_setting_list;
    }

    @Override
    public void findView() {
        rl_none = findViewById(R.id.rl_none);
        tvType = findViewById(R.id.tvType);
        rlt_add_employee = findViewById(R.id.rlt_add_employee);
        lv_employee = findViewById(R.id.lv_employee);
        clType= findViewById(R.id.clType);
        search_edit = findViewById(R.id.search_edit);

        // Every text change, including each typed or deleted character, sends a new request with
        // the current text; the sequence check in the callback discards answers that arrive out of
        // order.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getEmployeeInfoListAction();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only hides the keyboard, because results were already
                // requested as the text changed; returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(search_edit);
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initMemberData() {
        // The adapter is attached before any data arrives; getCount reads mEmployeeList, so the
        // list stays empty until the first successful response.
        mAdapter = new EmployeeSettingAdapter();
        lv_employee.setAdapter(mAdapter);

        employeeSettingViewModel = new ViewModelProvider(this).get(EmployeeSettingViewModel.class);
        // Errors always clear the progress indicator, but an empty message shows no toast.
        employeeSettingViewModel.errorLiveData.observe(this, message -> {
            hideProgress();
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showCenter(this, message);
            }
        });

        // Contents are copied into the existing list, so the field keeps the same instance.
        employeeSettingViewModel.getRoleListLiveData().observe(this, newList -> {
            mRoleArray.clear();
            mRoleArray.addAll(newList);
        });

        employeeSettingViewModel.getAddRoleListLiveData().observe(this, newList -> {
            mAddRoleArray.clear();
            mAddRoleArray.addAll(newList);
            getEmployeeInfoListAction();
        });
    }

    /**
     * Builds the request from the search text and from the status code derived from tvType's
     * label.
     */
    private void getEmployeeInfoListAction() {//获取员工列表
        GetEmployeeInfoList getEmployeeInfoList = new GetEmployeeInfoList(getApplicationContext());
        // The counter is incremented before sending and captured as final, so the callback can
        // compare it with the field when the reply arrives.
        final int requestSeq = ++mEmployeeRequestSeq;
        String key = search_edit.getText().toString();
        String status = getEmployeeStatus();
        getEmployeeInfoList.getEmployeeInfoList(key, status, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only the newest request may replace the list.
                if (requestSeq != mEmployeeRequestSeq) {
                    return;
                }
                // Any code other than Normal leaves the list and the empty-state view unchanged.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mEmployeeList.clear();
                    // The parsed response replaces the field; the clear() call above only empties
                    // the previous instance.
                    mEmployeeList = responseData.getContent(new TypeToken<ArrayList<Employee>>() {
                    });
                    // Each employee's signature is nulled, so rows and the objects later put into
                    // intents carry none.
                    for (Employee employee : mEmployeeList) {
                        employee.setESignature(null);
                    }
                    // The empty-state view shows only when the newest successful response holds no
                    // employees.
                    rl_none.setVisibility(mEmployeeList.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Passes the list as currently filtered by search text and status to the activation and
        // renewal screen.
        Intent intent = new Intent(this, ActivationOrRenewSelectActivity.class);
        intent.putExtra("renew_employee_list",mEmployeeList);
        startActivity(intent);
    }

    @Override
    public void setListener() {
        clType.setOnClickListener(this);
        lv_employee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rebuilt on each click from the whole current list, not just the clicked row.
                employeeList = new ArrayList<>();
                for (int i = 0; i < mEmployeeList.size(); i++) {
                    Employee employee = mEmployeeList.get(i);
                    if ((employee.getEmployeeRole() & 1) != 0) {
                        employeeList.add(employee);
                    }
                }
                // The position indexes mEmployeeList directly, because the adapter's getItem
                // returns null and getItemId returns 0.
                Employee employee = mEmployeeList.get(position);
                employee.setESignature(null);
                Intent intent = new Intent(EmployeeSettingListActivity.this, EmployeeSettingDetailActivity.class);
                // The cast selects the Parcelable overload of putExtra, while the doctor subset is
                // sent as Serializable.
                intent.putExtra("employee_detail_info", (Parcelable) employee);
                intent.putExtra("EMPLOYEE_LIST", (Serializable) employeeList);
                intent.putExtra("employee_role_list",mRoleArray);
                intent.putExtra("EMPLOYEE_ADD_ROLE_LIST",mAddRoleArray);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clType:
                showPop();
                break;
        }
    }

    PatientReportTypeListAdapter mDrugStorehouseListAdapter;
    ListView mStorehouseTypeListView;
    PopupWindow popupWindow;
    View popView;
    /**
     * Tracks the last chosen label, but the request reads tvType's text through getEmployeeStatus,
     * not this field.
     */
    String selTypeName="使用中";
    /**
     * Filled only when the popup is first built, so later openings do not add duplicate entries.
     */
    List<String> typeList=new ArrayList<>();

    public void showPop() {
        // The popup is built once and reused; later calls only show the shadow and the popup
        // again.
        if (popupWindow == null) {
            popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popoupwindow_search_local_drug, null);
            mStorehouseTypeListView = popView.findViewById(R.id.doctor_listview);
            mDrugStorehouseListAdapter = new PatientReportTypeListAdapter(this);
            typeList.add("使用中");
            typeList.add("停用");
            typeList.add("未激活");
            mDrugStorehouseListAdapter.setDataList(typeList);
            mStorehouseTypeListView.setAdapter(mDrugStorehouseListAdapter);
            // The first entry is highlighted at creation, whatever text tvType holds at that
            // moment.
            mStorehouseTypeListView.setSelection(0);
            mDrugStorehouseListAdapter.setSelectItem(0);
            mStorehouseTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing a label updates the highlight, closes the popup, writes the label
                    // into tvType and refetches; getEmployeeStatus then maps that label to the
                    // status that is sent.
                    selTypeName = typeList.get(position);
                    mStorehouseTypeListView.setSelection(position);
                    mDrugStorehouseListAdapter.setSelectItem(position);
                    popupWindow.dismiss();
                    tvType.setText(selTypeName);
                    getEmployeeInfoListAction();
                }
            });
            // The width is a fixed 100dp converted to pixels, and the height wraps the content.
            popupWindow = new PopupWindow(popView, DisplayUtils.dp2Px(getContext(), 100), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable, together with a background drawable, lets a tap outside or the back
            // key dismiss the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The shadow view shown before each display is hidden on any dismissal, whether by a
            // selection or by an outside tap.
            popupWindow.setOnDismissListener(()->findViewById(R.id.vShadow).setVisibility(View.GONE));
        }
        findViewById(R.id.vShadow).setVisibility(View.VISIBLE);
        // Dropped 8dp below tvType with no horizontal offset.
        popupWindow.showAsDropDown(findViewById(R.id.tvType), DisplayUtils.dp2Px(getContext(), 0), DisplayUtils.dp2Px(getContext(), 8));
    }

    /**
     * Maps the status label to the code sent to the server: "使用中" gives "1", "停用" gives "0", and
     * any other text, including "未激活", gives "16". These match the status values the adapter
     * checks for its disabled and not-activated badges.
     */
    public String getEmployeeStatus() {
        String tvStr = tvType.getText().toString();
        if(tvStr.equals("使用中")) {
            return "1";
        }else if(tvStr.equals("停用")) {
            return "0";
        }
        return "16";
    }

    /**
     * Reads mEmployeeList and mRoleArray from the activity on each call, so calling
     * notifyDataSetChanged after the list field is replaced is enough to redraw.
     */
    class EmployeeSettingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mEmployeeList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are inflated once, and their child views are cached in a tag holder that
            // recycled rows reuse.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_employee_setting, null);
                viewHolder.civ_avatar = view.findViewById(R.id.civ_avatar);
                viewHolder.tv_status = view.findViewById(R.id.tv_status);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                viewHolder.tv_role = view.findViewById(R.id.tv_role);
                viewHolder.tv_permission = view.findViewById(R.id.tv_permission);
                viewHolder.iv_wechat = view.findViewById(R.id.iv_wechat);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            Employee employee = mEmployeeList.get(i);
            // Gender 1 gets the male placeholder and any other value the female one, before
            // loadImage is given the photo URL.
            if (employee.getGender() == 1) {
                viewHolder.civ_avatar.setImageResource(R.drawable.head_man);
            } else {
                viewHolder.civ_avatar.setImageResource(R.drawable.head_lady);
            }
            viewHolder.civ_avatar.loadImage(employee.getPhotoUrl());
            viewHolder.tv_name.setText(employee.getEmployeeName());
            // status 16: not activated, 0: disabled
            if (employee.getStatus() == 16){
                viewHolder.tv_status.setBackgroundResource(R.drawable.shape_employee_status_2);
                viewHolder.tv_status.setTextColor(getResources().getColor(R.color.color_ffffff));
                viewHolder.tv_status.setText(R.string.inactivate);
            }else if (employee.getStatus() == 0) {
                viewHolder.tv_status.setBackgroundResource(R.drawable.shape_employee_status_2);
                viewHolder.tv_status.setTextColor(getResources().getColor(R.color.color_ffffff));
                viewHolder.tv_status.setText(R.string.disable);
            }else if (DateUtils.isAlmostExpired(employee.getExpiredTime())){
                viewHolder.tv_status.setBackgroundResource(R.drawable.shape_employee_status_1);
                viewHolder.tv_status.setText(R.string.almost_overdue);
                viewHolder.tv_status.setTextColor(getResources().getColor(R.color.color_f23428));
            }else if (DateUtils.isExpired(employee.getExpiredTime())){//判断是否过期
                viewHolder.tv_status.setBackgroundResource(R.drawable.shape_employee_status_1);
                viewHolder.tv_status.setText(R.string.overdue);
                viewHolder.tv_status.setTextColor(getResources().getColor(R.color.color_f23428));
            }else {
                // Background and text are reset because a recycled row would otherwise keep the
                // previous row's badge.
                viewHolder.tv_status.setBackgroundResource(0);
                viewHolder.tv_status.setText("");
            }
            // The first matching role bit decides the label. Role 3 (bits 1 and 2) shows the EMR
            // type plus the doctor text, not the nurse text, and a mask with none of 1, 2,
            // 0x200000 or 0x20000 shows an empty label.
            if ((employee.getEmployeeRole() & 1) != 0) {
                viewHolder.tv_role.setText(employee.getEMRType() +
                        getString(R.string.doctor));
            } else if ((employee.getEmployeeRole() & 2) != 0) {
                viewHolder.tv_role.setText(getString(R.string.nurse));
            } else if ((employee.getEmployeeRole() & 0x200000) != 0) {
                viewHolder.tv_role.setText(getString(R.string.laboratory_physician));
            } else if ((employee.getEmployeeRole() & 0x20000) != 0) {
                viewHolder.tv_role.setText(getString(R.string.other));
            } else {
                viewHolder.tv_role.setText("");
            }

            // Permission text is built from mRoleArray as it stands when the row is drawn, so rows
            // drawn before roles arrive use whatever it holds then.
            viewHolder.tv_permission.setText(YizhidaUtils.getRoleStringByEmployee(
                    getApplicationContext(),mRoleArray,employee));
            // The WeChat icon shows only when OpenIDYZD is non-empty.
            viewHolder.iv_wechat.setVisibility(TextUtils.isEmpty(employee.OpenIDYZD) ? View.GONE : View.VISIBLE);
            return view;
        }

        class ViewHolder {
            CircleImageView civ_avatar;
            TextView tv_status;
            TextView tv_name;
            TextView tv_role;
            TextView tv_permission;
            ImageView iv_wechat;
        }
    }

   }
