/*
 * Lets the user switch an employee's roles on and off and hands the result back to the calling
 * screen. It edits the main role bits, or the extra subjoin bits when the IS_ADD_PERMISSION extra
 * is true. The employee and the selectable roles arrive as intent extras, and each role's
 * getValue() is tested against one working integer, mEmplyeeRole, which row clicks add to or
 * subtract from. There is no save request: leaving by the back key or the title bar's left button
 * returns that integer under employee_permission with RESULT_OK and finishes.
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

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Role;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;

public class PermissionSettingActivity extends TitleBarActivity implements View.OnClickListener {

    private ListView lv_setting;

    private Employee mEmployee;
    private ArrayList<Role> mRoleArray;
    /**
     * Working set of role bits being edited; it starts from EmployeeSubjoin in add-permission mode
     * and from getEmployeeRole() otherwise.
     */
    private int mEmplyeeRole;
    boolean isAddPermission = false;

    @Override
    public void initView() {
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        // 1 = left slot, 2 = right slot of the title bar
        ImageView iv_back_button = titleBar.inflateView(1, ImageView.class);
        iv_back_button.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.permission));
        if (getIntent().getBooleanExtra("IS_ADD_PERMISSION", false)) {
            titleBar.setTitle("附加权限");
        }
        titleBar.setBackgroundColor(R.color.colorMain);

        TextView tv_save_button = titleBar.inflateView(2, TextView.class);
        tv_save_button.setText(getResources().getString(R.string.save));
        // The save button is hidden, so the result is returned on leaving rather than on a
        // right-click.
        tv_save_button.setVisibility(View.INVISIBLE);
    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);
    }

    @Override
    public void initMemberData() {
        mEmployee = getIntent().getParcelableExtra("employee_detail_info");
        mRoleArray = getIntent().getParcelableArrayListExtra("employee_role_list");
        isAddPermission = getIntent().getBooleanExtra("IS_ADD_PERMISSION", false);
        if (isAddPermission) {
            setTitle("附加权限");
        }
        // Removes the roles whose names match these two strings before the adapter is built, so
        // they are never listed or toggled. The iterator's remove is used because removing from
        // the list inside a for-each loop would throw ConcurrentModificationException.
        if (mRoleArray != null && mRoleArray.size() > 0) {
            Iterator<Role> it = mRoleArray.iterator();
            while (it.hasNext()) {
                Role role = it.next();
                if (role.getRoleName().equals("医生助理") || role.getRoleName().equals("外聘医生")) {
                    it.remove();
                }
            }
        }
        // mEmployee comes from the employee_detail_info extra and must be present, since both
        // branches dereference it.
        if (isAddPermission) {
            mEmplyeeRole = mEmployee.EmployeeSubjoin;
        } else {
            mEmplyeeRole = mEmployee.getEmployeeRole();
        }

        PricePolicyAdapter adapter = new PricePolicyAdapter();
        lv_setting.setAdapter(adapter);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }
    /**
     * 左边按钮点击事件回调
     *
     * @param view
     */
    @Override
    public void onLeftClick(View view) {
        // returnAction sets the result and calls finish, so the result is in place before the base
        // class handles the click.
        returnAction();
        super.onLeftClick(view);
    }

    @Override
    public void onBackPressed() {
        // super is not called; finish inside returnAction closes the screen, so leaving by back
        // always delivers a result.
        returnAction();
    }

    private void returnAction() {
        int mPermission = mEmplyeeRole;
        // Outside add-permission mode, bits 0x1, 0x2, 0x20000 and 0x200000 are taken again from
        // the employee's original role. For example, an original role of 0x3 with every listed row
        // cleared still returns 0x3.
        if (!isAddPermission) {
            // keep the role bits that are not editable in this list
            if ((mEmployee.getEmployeeRole() & 0x1) != 0) {
                mPermission = mPermission | 0x1;
            }
            if ((mEmployee.getEmployeeRole() & 0x2) != 0) {
                mPermission = mPermission | 0x2;
            }
            if ((mEmployee.getEmployeeRole() & 0x200000) != 0) {
                mPermission = mPermission | 0x200000;
            }
            if ((mEmployee.getEmployeeRole() & 0x20000) != 0) {
                mPermission = mPermission | 0x20000;
            }
        }
        Intent intent = new Intent();
        // In add-permission mode the edited subjoin bits are returned as they are.
        intent.putExtra("employee_permission", mPermission);
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    public void setListener() {
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Role role = mRoleArray.get(position);

                ImageView iv_selected = view.findViewById(R.id.iv_selected);

                // A role counts as selected when any of its bits are in mEmplyeeRole, and a click
                // adds or subtracts its value. For example, 0x5 with a role value of 0x4 becomes
                // 0x1, and a second click gives 0x5 again.
                if ((mEmplyeeRole & role.getValue()) == 0) {
                    mEmplyeeRole += role.getValue();
                    iv_selected.setImageResource(R.drawable.sel_icon2);
                } else {
                    mEmplyeeRole -= role.getValue();
                    iv_selected.setImageResource(R.drawable.sel_nor);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_permission_setting;
    }

    class PricePolicyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRoleArray.size();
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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_module_setting, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
                viewHolder.iv_selected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Role role = mRoleArray.get(position);

            viewHolder.tv_left_1.setText(role.getRoleName());

            // The icon is recomputed from mEmplyeeRole on every draw, so recycled rows show the
            // current selection.
            int selectedRole = mEmplyeeRole;
            if ((role.getValue() & selectedRole) != 0) {
                viewHolder.iv_selected.setImageResource(R.drawable.sel_icon2);
            } else {
                viewHolder.iv_selected.setImageResource(R.drawable.sel_nor);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_left_1;
            ImageView iv_selected;
        }
    }
}
