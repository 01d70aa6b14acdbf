/*
 * Shows and edits the charge list for an appointment visit. Fee templates are fetched from the
 * server, given a VIP discount, and shown as buttons in a bottom-sheet menu; tapping a button adds
 * that fee to the list and to the shared MedicalApplication.sOfficeVisitFeeList. Rows can be
 * deleted, which also updates the shared lists, or edited in EditFeeActivity, whose result is
 * copied back into the row. Saving posts drug uses and fees, then on a normal response posts the
 * shared inspection charge items; on the cash path it then asks BillingViewModel to update the
 * appointment and returns its info to the caller. onCreate's order matters: the adapter must exist
 * before findViewById attaches it, and init must create the dialog's cancel button before
 * setListener uses it.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.settlement.model.BillingViewModel;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.SaveChargeItemForOV;
import com.torvodex.yizhida.api.server.clinic.SaveDrugUseForOV;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.VIPInfo;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.VipFeeHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

/**
 * 预约收费界面
 *
 */
public class AppointmentFeeListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AppointmentFeeListActivity.class.getSimpleName();
    /**
     * Fee templates from the server after the VIP discount is applied, one per menu button, in
     * server order.
     */
    private ArrayList<OfficeVisitFee> mFees = new ArrayList<OfficeVisitFee>(); //费用列表
    private AppointmentFeeAdapter feeAdapter;
    /**
     * Set when the user adds, deletes or edits a fee; onBackPressed uses it to decide whether to
     * offer saving.
     */
    private boolean isUpdate = false;
    private TextView tv_top_right;
    private TextView tvCoupe;
    private ImageView iv_back;
    private TextView tv_amount;
    private Dialog dialog_menu; //选项弹出菜单
    private LinearLayout llt_fee_buttons; //可添加的收费项目按钮
    /**
     * Initial rows: taken from the intent, or in the editable non-cash case the very same list
     * object as MedicalApplication.sOfficeVisitFeeList, not a copy.
     */
    private ArrayList<OfficeVisitFee> feeList; //已添加的收费项目列表
    private int patientID = 0;
    private int visitID = 0;
    private TextView tv_title;
    /**
     * When false, the bottom bar is collapsed, the save text is blanked and not clickable, and the
     * adapter and edit screen get read-only mode.
     */
    boolean canAllEdit = true; //是否可以编辑
    /**
     * On the cash path the initial rows come from the intent, and a successful save updates the
     * appointment through the view model instead of just finishing.
     */
    boolean isFromCash = false;  // 是否从现金界面进入
    private Button btn_cancel;  // 菜单取消按钮
    private BillingViewModel billingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0 ids, editable, and not from cash.
        patientID = getIntent().getIntExtra("PATIENT_ID", 0);
        visitID = getIntent().getIntExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", 0);
        canAllEdit = getIntent().getBooleanExtra("canEdit", true);
        isFromCash = getIntent().getBooleanExtra("isFromCash", false);
        setContentView(R.layout.activity_appointment_fee_list);
        // The adapter reports editType 0 for delete and any other value for edit.
        feeAdapter = new AppointmentFeeAdapter(this, canAllEdit, (editType, feeEntry) -> {
            // 0：删除，其他：编辑
            if (editType == 0) {
                requestDelete(feeEntry);
            } else {
                // The row's position is stored so onActivityResult can find the row to patch when
                // the edit screen returns.
                editIndex = feeAdapter.getDataList().indexOf(feeEntry);
                Intent intent = new Intent(getContext(), EditFeeActivity.class);
                intent.putExtra("fee", feeEntry);
                intent.putExtra("isFromCash", isFromCash);
                intent.putExtra("canEdit", canAllEdit);
                // Request code 281 is the one onActivityResult checks for.
                startActivityForResult(intent, 281);
            }
        });
        findViewById();
        initViewModel();
        init();
        setListener();
    }

    private void initViewModel() {
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        // A posted billing info means the appointment update succeeded; it is returned as "ovInfo"
        // with RESULT_OK and the screen closes. In this file updateAppointment is only called on
        // the cash path.
        billingViewModel.getBillingInfoLiveDate().observe(this, info -> {
            hideProgress();
            Intent intent = new Intent();
            intent.putExtra("ovInfo", info);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Errors only stop the progress indicator; a toast appears only for a non-empty message.
        billingViewModel.errorLiveData.observe(this, errorMessage -> {
            hideProgress();
            if (!TextUtils.isEmpty(errorMessage)) {
                showToast(errorMessage);
            }
        });
    }

    private void requestDelete(OfficeVisitFee fee) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_to_delete)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Marked as changed as soon as the user confirms, before the checks below.
                        isUpdate = true;

                        //判断是否存在西药，中成药
                        int westernDrug = 0;
                        int chinesePatentDrug = 0;
                        // The western map can hold both western and Chinese patent drugs, told
                        // apart by TypeID.
                        for (DrugUse drugUse : MedicalApplication.sWesternDrugUseMap.values()) {
                            if (drugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()) {
                                westernDrug = 1;
                            } else if (drugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {
                                chinesePatentDrug = 1;
                            }
                        }
                        //判断是否存在中药
                        int chineseDrug = 0;
                        for (DrugUse drugUse : MedicalApplication.sChineseDrugUseMap.values()) {
                            if (drugUse.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
                                chineseDrug = 1;
                            }
                        }
                        // A fee of code XY, ZCY, ZY or CLF cannot be removed while a matching drug
                        // use or consumable is still recorded; the dialog simply closes. For
                        // example, deleting the XY fee while one western drug is in the map leaves
                        // the list unchanged.
                        if (fee.getFeeCode().equals("XY") && westernDrug == 1) {
                            return;
                        } else if (fee.getFeeCode().equals("ZCY") && chinesePatentDrug == 1) {
                            return;
                        } else if (fee.getFeeCode().equals("ZY") && chineseDrug == 1) {
                            return;
                        } else if (fee.getFeeCode().equals("CLF") && MedicalApplication.sConsumableItemDrugUseMap.size() > 0) {
                            return;
                        }
                        int index = feeAdapter.getDataList().indexOf(fee);
                        feeAdapter.remove(index);
                        KLog.e("setFeeId:", fee.getFeeID());
                        // A non-zero FeeID is also the id given to that fee's menu button in
                        // initMenu, so showing the button again lets the fee be re-added.
                        if (fee.getFeeID() != 0) {
                            llt_fee_buttons.findViewById(fee.getFeeID()).setVisibility(View.VISIBLE);
                        }
                        // Saved entries (AutoID non-zero) are matched by AutoID, unsaved ones by
                        // FeeID. Only the first match is removed, and the break is needed because
                        // continuing a for-each loop after removing from the list would throw
                        // ConcurrentModificationException.
                        for (OfficeVisitFee drugFee : MedicalApplication.sOfficeVisitFeeList) {
                            if (fee.getAutoID() != 0) {  //已保存
                                if (fee.getAutoID() == drugFee.getAutoID()) {
                                    MedicalApplication.sOfficeVisitFeeList.remove(drugFee);
                                    break;
                                }
                            } else {  //仅当前存在
                                if (fee.getFeeID() == drugFee.getFeeID()) {
                                    MedicalApplication.sOfficeVisitFeeList.remove(drugFee);
                                    break;
                                }
                            }
                        }
                        // Each inspection charge item drops its first Fee with the same FeeID and
                        // recomputes its total as the sum of what remains; fees of 500 and 300
                        // with the 300 removed give a total of 500.
                        for (ChargeItem chargeItem : MedicalApplication.sInspectionItemList) {
                            List<Fee> feeList = chargeItem.getFeeList();
                            for (Fee feeItem : feeList) {
                                if (feeItem.getFeeID() == fee.getFeeID()) {
                                    chargeItem.getFeeList().remove(feeItem);
                                    break;
                                }
                            }
                            int totalFee = 0;
                            feeList = chargeItem.getFeeList();
                            for (Fee feeItem : feeList) {
                                totalFee += feeItem.getTotalFee();
                            }
                            chargeItem.setTotalFee(totalFee);
                        }
                        //计算总价
                        calculateTotalPrice();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * 找到控件
     */
    private void findViewById() {
        tvCoupe = findViewById(R.id.tvCoupe);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_amount = findViewById(R.id.tv_amount);
        iv_back = findViewById(R.id.iv_back);
        // Read-only mode collapses the bottom button bar by setting its height to 0.
        if (!canAllEdit) {
            View bottomView = findViewById(R.id.llt_btn);
            bottomView.getLayoutParams().height = 0;
        }
        // feeAdapter must already exist here; onCreate creates it before calling this method.
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(feeAdapter);
    }

    @Override
    public void findView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // The save text only gets a listener when editing is allowed.
        if (canAllEdit) {
            tv_top_right.setOnClickListener(this);
        }
        iv_back.setOnClickListener(this);
        // btn_cancel comes from the dialog built in init, which must run before this method.
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    /**
     * 初始化
     */
    private void init() {
        if (canAllEdit) {
            tv_top_right.setText(R.string.save);
        } else {
            tv_top_right.setText("");
            tv_top_right.setClickable(false);
        }
        tv_title.setText(R.string.fee);
        // The menu is a full-width, content-height dialog pinned to the bottom with a slide
        // animation; initMenu fills its llt_fee_button container once the templates arrive.
        dialog_menu = new Dialog(this, R.style.patient_detail_dialog);
        dialog_menu.setContentView(R.layout.dialog_prescription);
        Window window_menu = dialog_menu.getWindow();
        window_menu.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽，高
        window_menu.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams params = window_menu.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window_menu.setAttributes(params);
        llt_fee_buttons = dialog_menu.findViewById(R.id.llt_fee_button);
        btn_cancel = dialog_menu.findViewById(R.id.btn_cancel);
        // initMenu runs only from a successful non-empty response, so the rows and the total are
        // shown only after the templates load.
        getFeeTemplateListRequest();
    }

    @Override
    public void initMemberData() {

    }

    /**
     * 添加费用bar
     */
    private void addFeeLayout(OfficeVisitFee fee) {
        //将已选收费项目添加到列表中
        feeAdapter.add(fee);
        //计算收费总额
        calculateTotalPrice();
        //隐藏弹出菜单
        dialog_menu.dismiss();
    }

    /**
     * 请求费用模板列表
     */
    private void getFeeTemplateListRequest() {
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
                // An empty response leaves the menu unbuilt and the list empty.
                if (!StringUtils.isEmpty(responseData.getContent())) {
                    ArrayList<Fee> feeList = responseData.getContent(new TypeToken<ArrayList<Fee>>() {});
                    Collections.reverse(mFees);
                    for (Fee fee : feeList) {
                        OfficeVisitFee officeVisitFee = fee.toOfficeVisitFee();

                        // The patient's VIP record and the visit's department decide whether the
                        // discount applies.
                        VIPInfo vipInfo = VipFeeHelper.INSTANCE.getVipInfo(patientID);
                        // The undiscounted amount is kept before the total is changed, so the
                        // discount can be derived below.
                        officeVisitFee.TotalFeeOriginal = officeVisitFee.getTotalFee();
                        Integer departmentId = VipFeeHelper.INSTANCE.getVisitDepInfo(visitID);
                        int newFee = officeVisitFee.getTotalFee();
                        // The discount applies when the VIP record covers every department
                        // (DepartmentID 0) or the visit's department.
                        if (vipInfo != null && (departmentId == vipInfo.DepartmentID || vipInfo.DepartmentID == 0)) {
                            // The rate is a percentage and the cast truncates. A fee of 5000 at
                            // rate 80 becomes 4000; a fee of 999 at rate 85 gives 849.15, stored
                            // as 849.
                            newFee = (int) (newFee * (VipFeeHelper.INSTANCE.getFeeRate(fee.getFeeCode(), vipInfo) / 100F));
                        }
                        officeVisitFee.setTotalFee(newFee);
                        // The difference is the discount; it is 0 when no VIP rate applied.
                        officeVisitFee.TotalDiscount = officeVisitFee.TotalFeeOriginal - newFee;
                        mFees.add(officeVisitFee);
                    }
                    // Buttons are built only after every template has been converted.
                    initMenu();
                }
            }
        });
    }

    /**
     * 保存费用
     */
    private void saveDrugUseForOVRequest(List<DrugUse> drugUseList, List<OfficeVisitFee> feeList) {
        // The visit id comes from MedicalApplication.sDrugUseAddTemplate, and the shared Chinese
        // group list is sent along with the drug uses and fees.
        new SaveDrugUseForOV(getApplicationContext()).saveDrugUseForOV(MedicalApplication.sDrugUseAddTemplate.getVisitID(), drugUseList, feeList, MedicalApplication.sChineseGroupDrugUseList, new RequestCallBack() {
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
                // The charge items are posted only after this request returns the normal code; a
                // failure or other code leaves the screen open with no message.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    saveChargeItemForOVRequest();
                }
            }
        });
    }

    /**
     * 保存待收费项目
     */
    private void saveChargeItemForOVRequest() {
        // Sends the shared inspection items, including any fee removals and recalculated totals
        // from requestDelete.
        new SaveChargeItemForOV(getApplicationContext()).saveChargeItemForOV(MedicalApplication.sDrugUseAddTemplate.getVisitID(), MedicalApplication.sInspectionItemList, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // On the cash path, "opID" from the intent and the visit id go to
                    // updateAppointment; the observers in initViewModel then finish the screen or
                    // show the error.
                    if (isFromCash) {
                        int opID = getIntent().getIntExtra("opID", 0);
                        billingViewModel.updateAppointment(opID, visitID);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 计算收费总额
     */
    private void calculateTotalPrice() {
        // Amounts are stored in hundredths of a yuan and shown in yuan with two decimals: rows of
        // 1500 and 2050 display 35.50元.
        float totalFee = 0;
        float coupe = 0;
        for (OfficeVisitFee fee : feeAdapter.getDataList()) {
            totalFee += (fee.getTotalFee() / 100f);
            coupe += (fee.TotalDiscount / 100f);
        }
        tv_amount.setText(String.format("%.02f", totalFee) + "元");
        tvCoupe.setText(String.format("优惠：%.02f", coupe) + "元");
    }

    /**
     * 初始化费用列表
     */
    private void initMenu() {
        // The row source depends on the mode: the intent's "feeList" when read-only or on the cash
        // path, otherwise the shared visit fee list.
        feeList = new ArrayList<OfficeVisitFee>();
        if (!canAllEdit) {
            feeList = getIntent().getParcelableArrayListExtra("feeList");
        } else if (isFromCash) {
            feeList = getIntent().getParcelableArrayListExtra("feeList");
        } else {
            feeList = MedicalApplication.sOfficeVisitFeeList;
        }
        feeAdapter.addAll(feeList);
        // One button per template; its id is the FeeID so requestDelete can find and show it
        // again.
        for (int i = 0; i < mFees.size(); i++) {
            final Button button = (Button) getLayoutInflater().inflate(R.layout.button_prescription_fee, null);
            final OfficeVisitFee item = mFees.get(i);
            button.setText(item.getFeeName());
            button.setId(item.getFeeID());
            llt_fee_buttons.addView(button);
            LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) button.getLayoutParams();
            // Each button is 55dp tall, and every button except the last gets a -1dp bottom margin
            // so it overlaps the next by 1dp.
            layoutParams.height = PxUtil.dip2px(getApplicationContext(), 55);
            if (i != mFees.size() - 1) {
                layoutParams.bottomMargin = PxUtil.dip2px(getApplicationContext(), -1);
            }
            button.setLayoutParams(layoutParams);
            // A template already in the initial rows has its button hidden, so the same fee cannot
            // be added twice from the menu.
            for (OfficeVisitFee fee : feeList) {
                if (fee.getFeeID() == item.getFeeID()) {
                    button.setVisibility(View.GONE);
                    break;
                }
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The template object itself goes into the shared list and the adapter, then
                    // its button is hidden until the row is deleted.
                    MedicalApplication.sOfficeVisitFeeList.add(item);
                    isUpdate = true;
                    addFeeLayout(item);
                    button.setVisibility(View.GONE);
                }
            });
        }
        // Shows the total for the initial rows, even when no templates came back.
        calculateTotalPrice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog_menu.dismiss();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // Opens the bottom-sheet menu of fee templates that can still be added.
            case R.id.rlt_fee:
                v.requestFocus();
                dialog_menu.show();
                break;
            case R.id.tv_top_right: //保存
                save();
                break;
        }
    }

    /**
     * Each row in the adapter is stamped with the patient and visit from sDrugUseAddTemplate and
     * the logged-in doctor's id, then sent with all drug uses from the Chinese, western and
     * consumable maps in that order.
     */
    private void save() {
        List<OfficeVisitFee> feeList = new ArrayList<OfficeVisitFee>();
        for (OfficeVisitFee fee : feeAdapter.getDataList()) {
            fee.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
            fee.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
            fee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
            feeList.add(fee);
        }
        List<DrugUse> drugUseList = new ArrayList<DrugUse>();
        for (DrugUse drugUse : MedicalApplication.sChineseDrugUseMap.values()) {
            drugUseList.add(drugUse);
        }
        for (DrugUse drugUse : MedicalApplication.sWesternDrugUseMap.values()) {
            drugUseList.add(drugUse);
        }
        for (DrugUse drugUse : MedicalApplication.sConsumableItemDrugUseMap.values()) {
            drugUseList.add(drugUse);
        }
        saveDrugUseForOVRequest(drugUseList, feeList);
    }

    /**
     * Row position saved when the edit screen is opened, read back in onActivityResult.
     */
    private int editIndex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 281 && resultCode == RESULT_OK) {
            // The edit screen reports "isUpdate"; when it is false the row is left unchanged.
            boolean isUpdate = data.getBooleanExtra("isUpdate", false);
            if (isUpdate) {
                this.isUpdate = true;
                OfficeVisitFee fee = data.getParcelableExtra("fee");
                // Only the three amount fields are copied onto the existing row object, so its
                // other fields stay as they were, and only that row is redrawn.
                OfficeVisitFee currentFee = feeAdapter.getDataList().get(editIndex);
                currentFee.TotalFeeOriginal = fee.TotalFeeOriginal;
                currentFee.TotalDiscount = fee.TotalDiscount;
                currentFee.setTotalFee(fee.getTotalFee());
                feeAdapter.notifyItemChanged(editIndex);
                calculateTotalPrice();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The save prompt appears only after a change while editable. Choosing save finishes the
        // screen only after both requests succeed, or on the cash path after the appointment
        // update; choosing not to save closes at once.
        if (isUpdate && canAllEdit) {
            new AlertDialog.Builder(AppointmentFeeListActivity.this)
                    .setMessage(R.string.str_save_content)
                    .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            save();
                        }
                    })
                    .setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .create()
                    .show();
        } else {
            finish();
        }
    }
}
