/*
 * Binds the activity_doctor_more_statistics layout: a LinearLayout root with two arrow Buttons, a
 * CustomDateView, a back ImageView, a StickyListHeadersListView, four RadioButtons, a RadioGroup,
 * two RelativeLayouts, two TextViews and a RiseNumberTextView. inflate creates the tree and passes
 * it to bind. bind resolves all fifteen children one by one and only then calls the private
 * constructor. If any is absent, bind stops at the first missing one in its lookup order and
 * throws a NullPointerException with that id's resource name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CustomDateView;
import com.torvodex.yizhida.view.RiseNumberTextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityDoctorMoreStatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLeftArrow;

    @NonNull
    public final Button btnRightArrow;

    @NonNull
    public final CustomDateView customDate;

    @NonNull
    public final ImageView ivBack;

    /**
     * List view from the StickyListHeaders library; the lookup in bind returns it already typed,
     * because findChildViewById infers its return type from the variable it is assigned to.
     */
    @NonNull
    public final StickyListHeadersListView lvDoctorDetail;

    @NonNull
    public final RadioButton rbCustom;

    @NonNull
    public final RadioButton rbDay;

    @NonNull
    public final RadioButton rbMonth;

    @NonNull
    public final RadioButton rbYear;

    @NonNull
    public final RadioGroup rgPeriod;

    @NonNull
    public final RelativeLayout rltBtn;

    @NonNull
    public final RelativeLayout rltTitle;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RiseNumberTextView tvTotalIncome;

    /**
     * Parameters follow the same order as the fields and as the arguments passed from bind. Where
     * neighbours share a type, such as the four RadioButtons or the two arrow Buttons, reordering
     * one side alone would silently store views in the wrong fields, with no compile error.
     */
    private ActivityDoctorMoreStatisticsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeftArrow,
            @NonNull Button btnRightArrow, @NonNull CustomDateView customDate, @NonNull ImageView ivBack,
            @NonNull StickyListHeadersListView lvDoctorDetail, @NonNull RadioButton rbCustom,
            @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear,
            @NonNull RadioGroup rgPeriod, @NonNull RelativeLayout rltBtn, @NonNull RelativeLayout rltTitle,
            @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull RiseNumberTextView tvTotalIncome) {
        this.rootView = rootView;
        this.btnLeftArrow = btnLeftArrow;
        this.btnRightArrow = btnRightArrow;
        this.customDate = customDate;
        this.ivBack = ivBack;
        this.lvDoctorDetail = lvDoctorDetail;
        this.rbCustom = rbCustom;
        this.rbDay = rbDay;
        this.rbMonth = rbMonth;
        this.rbYear = rbYear;
        this.rgPeriod = rgPeriod;
        this.rltBtn = rltBtn;
        this.rltTitle = rltTitle;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvTotalIncome = tvTotalIncome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctorMoreStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctorMoreStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is this layout's own top view; when attachToParent is true,
        // parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_doctor_more_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctorMoreStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is updated before each one so that, after a break, it
        // still names the view that failed. For example, if the first nine views resolve but
        // rg_period does not, id equals R.id.rg_period when control leaves the block.
        missingId: {
            id = R.id.btn_left_arrow;
            Button btnLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (btnLeftArrow == null) {
                break missingId;
            }

            id = R.id.btn_right_arrow;
            Button btnRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (btnRightArrow == null) {
                break missingId;
            }

            id = R.id.custom_date;
            CustomDateView customDate = ViewBindings.findChildViewById(rootView, id);
            if (customDate == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lv_doctor_detail;
            StickyListHeadersListView lvDoctorDetail = ViewBindings.findChildViewById(rootView, id);
            if (lvDoctorDetail == null) {
                break missingId;
            }

            id = R.id.rb_custom;
            RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbCustom == null) {
                break missingId;
            }

            // Each radio button is fetched by its own id rather than through rgPeriod, so each is
            // required independently of the group view.
            id = R.id.rb_day;
            RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
            if (rbDay == null) {
                break missingId;
            }

            id = R.id.rb_month;
            RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbMonth == null) {
                break missingId;
            }

            id = R.id.rb_year;
            RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
            if (rbYear == null) {
                break missingId;
            }

            id = R.id.rg_period;
            RadioGroup rgPeriod = ViewBindings.findChildViewById(rootView, id);
            if (rgPeriod == null) {
                break missingId;
            }

            id = R.id.rlt_btn;
            RelativeLayout rltBtn = ViewBindings.findChildViewById(rootView, id);
            if (rltBtn == null) {
                break missingId;
            }

            id = R.id.rlt_title;
            RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
            if (rltTitle == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_income;
            RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIncome == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null views; the cast requires the
            // root to be a LinearLayout.
            return new ActivityDoctorMoreStatisticsBinding((LinearLayout) rootView, btnLeftArrow, btnRightArrow,
                    customDate, ivBack, lvDoctorDetail, rbCustom, rbDay, rbMonth, rbYear, rgPeriod, rltBtn, rltTitle,
                    tvDate, tvTitle, tvTotalIncome);
        }
        // Converts the numeric id to its resource name, so the message identifies the missing view
        // in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
