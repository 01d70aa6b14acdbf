/*
 * Management screen that shows today's clinic figures and opens the statistics and settings
 * screens. Each time the fragment is created, resumed or unhidden, initData works out the current
 * day's start and end and sends two requests for that range. The billing request fills the visit
 * count and the three income views, and the appointment-count request fills the online reservation
 * view. A shared progress indicator spans the pair. Taps on the rows, buttons and income text all
 * go through one onClick that starts an activity chosen by view ID.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.management.ClinicSettingActivity;
import com.torvodex.yizhida.activity.statistics.CashierOverviewStatisticsActivity;
import com.torvodex.yizhida.activity.statistics.ClinicStatisticsActivity;
import com.torvodex.yizhida.activity.statistics.FinanceStatisticsActivity;
import com.torvodex.yizhida.activity.statistics.PharmacyStatisticsActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentCountForClinic;
import com.torvodex.yizhida.api.server.clinic.GetBillingCount;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;

import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能简要描述 ：管理界面
 */
public class ManagementFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; findView reads every widget from it, so it must be set
     * before findView runs.
     */
    private View mMainView;
    private TextView tv_setting;
    /**
     * Shows today's total income and is also clickable, opening the cashier overview.
     */
    private TextView tv_today_income;

    /**
     * Filled only by initData's callbacks; until a successful response arrives they keep the
     * layout's text or the last loaded values.
     */
    private TextView tv_outpatient_numbers;
    private TextView tv_outpatients_incom;
    private TextView tv_pharmacy_income;
    private TextView tv_online_reservations;

    /**
     * Each row opens the same activity as the matching clinic or pharmacy statistics button.
     */
    private RelativeLayout rlt_clinic_statistics;
    private RelativeLayout rlt_pharmacy_statistics;

    private Button btn_clinic_statistics;
    private Button btn_pharmacy_statistics;
    private Button btn_finance_statistics;
    private Button btn_cashier_statistics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set at creation; onHiddenChanged later switches between this colour and colorMain as the
        // fragment is shown or hidden.
        DisplayUtils.setStatusBarColor(getActivity(), R.color.color_fc8e0e);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_management, null);

        // The order matters: findView fills the fields that setListener and initData use, so
        // calling either of them earlier would hit null views.
        findView();
        initView();
        setListener();
        initData();
        back(mMainView);
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the figures on every resume, so returning from a statistics or settings screen
        // shows fresh numbers.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again it restores its own status bar colour and reloads. When
        // it is hidden it hands back the main colour.
        if (!hidden) {
            DisplayUtils.setStatusBarColor(getActivity(), R.color.color_fc8e0e);
            initData();
        } else {
            DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
        }
    }

    private void findView() {

        tv_setting = mMainView.findViewById(R.id.tv_setting);
        tv_today_income = mMainView.findViewById(R.id.tv_today_income);

        tv_outpatient_numbers = mMainView.findViewById(R.id.tv_outpatient_numbers);
        tv_outpatients_incom = mMainView.findViewById(R.id.tv_outpatients_incom);
        tv_pharmacy_income = mMainView.findViewById(R.id.tv_pharmacy_income);
        tv_online_reservations = mMainView.findViewById(R.id.tv_online_reservations);

        rlt_clinic_statistics = mMainView.findViewById(R.id.rlt_clinic_statistics);
        rlt_pharmacy_statistics = mMainView.findViewById(R.id.rlt_pharmacy_statistics);

        btn_clinic_statistics = mMainView.findViewById(R.id.btn_clinic_statistics);
        btn_pharmacy_statistics = mMainView.findViewById(R.id.btn_pharmacy_statistics);
        btn_finance_statistics = mMainView.findViewById(R.id.btn_finance_statistics);
        btn_cashier_statistics = mMainView.findViewById(R.id.btn_cashier_statistics);
    }

    private void initView() {
    }

    private void setListener() {
        tv_setting.setOnClickListener(this);
        tv_today_income.setOnClickListener(this);
        rlt_clinic_statistics.setOnClickListener(this);
        rlt_pharmacy_statistics.setOnClickListener(this);

        btn_clinic_statistics.setOnClickListener(this);
        btn_pharmacy_statistics.setOnClickListener(this);
        btn_finance_statistics.setOnClickListener(this);
        btn_cashier_statistics.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initData() {
        // Both bounds come from the current time, so the range covers today from its start to its
        // end.
        Date beginDate = DateUtils.getStartOfDay(new Date(System.currentTimeMillis()));
        Date endDate = DateUtils.getEndOfDay(new Date(System.currentTimeMillis()));

        // The two requests are issued one after the other, and each callback updates only its own
        // views.
        GetBillingCount getBillingCount = new GetBillingCount(getActivity());
        getBillingCount.getBillingCount(beginDate, endDate, new RequestCallBack() {

            @Override
            public void onStart() {
                // This is the only place the progress indicator is shown. It is hidden by this
                // request's failure or by the appointment-count request finishing or failing.
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Any code other than Normal leaves every view unchanged.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData.getContent());
                        // All four values are parsed before any view is set, so a missing key
                        // throws before the first setText and no view changes.
                        double ovFee = jsonObject.getDouble("OVFee");        //总门诊收入
                        double totalFee = jsonObject.getDouble("TotalFee");  //今日总收入
                        double drugFee = jsonObject.getDouble("DrugFee");    //药房收入
                        int count = jsonObject.getInt("Count");            //就诊人数

                        // 门急诊
                        tv_outpatient_numbers.setText(String.valueOf(count));
                        // 门诊收入
                        tv_outpatients_incom.setText(StringUtils.formatCurrency(ovFee / 100.0));
                        // 今日收入
                        tv_today_income.setText(StringUtils.formatCurrency(totalFee / 100.0));
                        // 药房收入
                        tv_pharmacy_income.setText(StringUtils.formatCurrency(drugFee / 100.0));
                    } catch (JSONException e) {
                        // A parse failure is only logged, and the views keep their previous
                        // values.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // This request's onFinish does nothing, so a successful billing response on its
                // own does not hide the indicator.
                hideProgress();
            }

            @Override
            public void onFinish() {
            }
        });

        GetAppointmentCountForClinic getAppointmentCountForClinic = new GetAppointmentCountForClinic(getActivity());
        getAppointmentCountForClinic.getAppointmentCountForClinic(beginDate, endDate, new RequestCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Hides the progress shown by the billing request's onStart, whatever the outcome
                // of this request.
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only OnlineCount reaches the screen; FinishedCount is parsed but not displayed.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData.getContent());
                        int finishedCount = jsonObject.getInt("FinishedCount");  //就诊完成人数
                        int onlineCount = jsonObject.getInt("OnlineCount");      //在线预约人数
                        //线上预约
                        tv_online_reservations.setText(String.valueOf(onlineCount));


                    } catch (JSONException e) {
                        // Logged only, and the online reservation view keeps its previous value.
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Dispatches on view ID. Each row and the button with the same subject start the same
        // activity, and both the income text and the cashier button open the cashier overview. Any
        // other ID does nothing.
        switch (v.getId()) {
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), ClinicSettingActivity.class));
                break;

            case R.id.tv_today_income:
                startActivity(new Intent(getActivity(), CashierOverviewStatisticsActivity.class));
                break;

            case R.id.rlt_clinic_statistics:
                startActivity(new Intent(getActivity(), ClinicStatisticsActivity.class));
                break;

            case R.id.rlt_pharmacy_statistics:
                startActivity(new Intent(getActivity(), PharmacyStatisticsActivity.class));
                break;

            case R.id.btn_clinic_statistics:
                startActivity(new Intent(getActivity(), ClinicStatisticsActivity.class));
                break;

            case R.id.btn_pharmacy_statistics:
                startActivity(new Intent(getActivity(), PharmacyStatisticsActivity.class));
                break;

            case R.id.btn_finance_statistics:
                startActivity(new Intent(getActivity(), FinanceStatisticsActivity.class));
                break;

            case R.id.btn_cashier_statistics:
                startActivity(new Intent(getActivity(), CashierOverviewStatisticsActivity.class));
                break;

            default:
                break;
        }
    }
}
