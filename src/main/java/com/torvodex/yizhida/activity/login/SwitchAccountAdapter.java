/*
 * Shows each employee account as a row with clinic name, employee name, expiry date and avatar,
 * and marks the row of the employee who is logged in. The list is held by reference, exactly as
 * the constructor received it. A tapped row is passed to the OnSwitchAccountListener, which
 * SwitchAccountActivity implements.
 */
package com.torvodex.yizhida.activity.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CircleImageView;

import java.util.List;

public class SwitchAccountAdapter extends RecyclerView.Adapter<SwitchAccountAdapter.ViewHolder> {

    public static final String TAG = "SwitchAccountAdapter";
    private List<Employee> mEmployeeList;
    private OnSwitchAccountListener mOnSwitchAccountListener;

    /**
     * The caller's list is stored, not copied, and must not be null, since getItemCount reads its
     * size directly.
     */
    public SwitchAccountAdapter(List<Employee> employeeList, OnSwitchAccountListener onSwitchAccountListener) {
        this.mEmployeeList = employeeList;
        this.mOnSwitchAccountListener = onSwitchAccountListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Employee employee = mEmployeeList.get(position);
        holder.tvClinicName.setText(employee.getClinicName());
        holder.tvName.setText(employee.getEmployeeName());
        // The row text is the expiration_date string resource, a single space, and the date from
        // DateUtils.getYearMonthDayWithDash.
        holder.tvExpiryDate.setText(holder.itemView.getContext().getString(R.string.expiration_date) + " " + DateUtils.getYearMonthDayWithDash(employee.getExpiredTime()));

        Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        // The current login employee is re-read from the application on every bind, so the check
        // mark follows whoever is logged in when the row is drawn.
        holder.ivSelected.setVisibility(employee.getEmployeeID() == loginEmployee.getEmployeeID() ? View.VISIBLE : View.GONE);

        // A gender of 1 shows head_man; any other value shows head_lady.
        if (employee.getGender() == 1) {
            holder.civhead.setImageResource(R.drawable.head_man);
        } else {
            holder.civhead.setImageResource(R.drawable.head_lady);
        }

        // The default avatar is set first, so a recycled row whose employee has no photo URL shows
        // the default rather than a previous row's photo.
        if (!StringUtils.isEmpty(employee.getPhotoUrl())) {
            holder.civhead.loadImage(employee.getPhotoUrl());
        }

        // The listener is replaced on every bind and captures this position's employee, so a
        // recycled view always reports the employee it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwitchAccountListener != null) {
                    mOnSwitchAccountListener.switchAccount(employee);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEmployeeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView civhead;
        private TextView tvClinicName;
        private TextView tvExpiryDate;
        private TextView tvName;
        private View ivSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            civhead = itemView.findViewById(R.id.civ_head);
            tvClinicName = itemView.findViewById(R.id.tv_clinic_name);
            tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }
    }

    public interface OnSwitchAccountListener {
        void switchAccount(Employee employee);
    }
}
