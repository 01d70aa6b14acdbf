/*
 * Shows one inventory batch of a drug as an editable form and saves the changes. The drugID and
 * inventoryID extras from the intent select the batch, which InventoryBatchViewModel loads;
 * setInfo fills the form from it. save() writes the edited fields back into that same
 * InventoryInfo object and sends it through the view model. isEdit records any edit so that
 * leaving asks whether to save. Supplier names load through WarehousingListViewModel on the first
 * tap and are kept in providers. save() needs setInfo to have run first, because it reads and
 * changes inventoryInfo.
 */
package com.torvodex.yizhida.activity.inventory_batch;

import ando.widget.pickerview.builder.TimePickerBuilder;
import ando.widget.pickerview.view.TimePickerView;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryBatchViewModel;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryInfo;
import com.torvodex.yizhida.activity.warehousing.ConfirmDrugDialogFragment;
import com.torvodex.yizhida.activity.warehousing.viewmodel.ClinicProvider;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingListViewModel;
import com.torvodex.yizhida.databinding.ActivityInventoryInfoBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SelectTextBottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InventoryInfoActivity extends BaseViewBindingActivity<ActivityInventoryInfoBinding> implements View.OnClickListener {
    /**
     * Set to true by focusing a quantity field, typing in the batch number field or picking a
     * supplier or date. While true, the back button asks whether to save before leaving.
     */
    boolean isEdit = false;
    private InventoryBatchViewModel inventoryBatchViewModel;
    private InventoryInfo inventoryInfo;
    /**
     * True when the small and generic units are the same. The form then shows a single quantity
     * field, and save() forces PurchaseUnitType to 1.
     */
    private boolean isSameUnit;
    private TextWatcher watcher;
    /**
     * Taken from the "isFinish" extra. It decides what happens after a save succeeds: return
     * RESULT_OK and close, or open InventoryBatchActivity.
     */
    private boolean isFinish=false;
    private WarehousingListViewModel warehousingListViewModel;
    private SelectTextBottomSheetDialog selectProvidesDialog;
    /**
     * Filled once from the server by the clinicProviderListLiveData observer. The supplier dialog
     * is built on this same list object.
     */
    private List<String> providers = new ArrayList<>();
    /**
     * Built on the first date tap and reused after that, so its initial date is fixed when it is
     * first built.
     */
    private TimePickerView pvTime;
    @Override
    public ActivityInventoryInfoBinding getViewBinding() {
        return ActivityInventoryInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
       // A missing extra counts as false.
       isFinish = getIntent().getBooleanExtra("isFinish",false);
       viewBinding.ilProvider.tvContent.setOnClickListener(this);
       viewBinding.ilExpireDate.tvContent.setOnClickListener(this);
       viewBinding.tvSave.setOnClickListener(this);
       viewBinding.ilCount.tvTitle.setText("已用数量");
       viewBinding.ilCount.tvContent.setText("");
        viewBinding.tvWarehousingQuantityTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>批次库存"));
       viewBinding.ilProvider.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>供应商"));
       viewBinding.ilProvider.tvContent.setHint("供应商");
       viewBinding.ilExpireDate.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>有效期至"));
       viewBinding.ilExpireDate.tvContent.setHint("有效期至");
       viewBinding.ilWarehousingDate.tvTitle.setText("入库时间");
       viewBinding.ilWarehousingDate.tvContent.setHint("入库时间");
       viewBinding.ilEmployee.tvTitle.setText("操作员");
       viewBinding.ilEmployee.tvContent.setHint("操作员");
       viewBinding.ilUpdate.tvTitle.setText("更新时间");
       viewBinding.ilUpdate.tvContent.setHint("更新时间");
       viewBinding.ilUpdateEmployee.tvTitle.setText("更新员");
       viewBinding.ilUpdateEmployee.tvContent.setHint("更新员");
       viewBinding.ilType.tvTitle.setText("入库类型");
       viewBinding.ilType.tvContent.setHint("入库类型");
       viewBinding.ilSoreName.tvTitle.setText("入库库房");
       viewBinding.ilSoreName.tvContent.setHint("入库库房");
       viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
       viewBinding.ilTitleBar.tvTitle.setText("库存信息");
       // Giving focus to either quantity field marks the form as edited, even when the value is
       // left unchanged.
       viewBinding.etWarehousingQuantity.setOnFocusChangeListener((v, hasFocus) -> {
           if (hasFocus) {
               isEdit=true;
           }
       });
        viewBinding.etWarehousingSmallQuantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isEdit=true;
            }
        });
        // Only ever attached to the batch number field, in setInfo. onDestroy detaches it.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        initViewModel();
    }


    private void initViewModel() {
        // Missing extras default to 0 and are passed on unchanged.
        int drugID = getIntent().getIntExtra("drugID", 0);
        int inventoryID = getIntent().getIntExtra("inventoryID", 0);
        inventoryBatchViewModel = new ViewModelProvider(this).get(InventoryBatchViewModel.class);
        inventoryBatchViewModel.errorLiveData.observe(this, errorString -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), errorString);
        });
        // The loading dialog shown below is hidden when the info arrives here or on an error.
        inventoryBatchViewModel.inventoryInfoLiveData.observe(this, info -> {
            hideProgress();
            setInfo(info);
        });
        getLoadingDialog().show();
        inventoryBatchViewModel.getDrugInventory(getContext(),drugID,inventoryID);

        warehousingListViewModel = new ViewModelProvider(this).get(WarehousingListViewModel.class);
        warehousingListViewModel.errorLiveData.observe(this, errorString -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), errorString);
        });
        // Appends each supplier name and then opens the dialog. This reply is the answer to the
        // fetch started by the first tap on the supplier field.
        warehousingListViewModel.clinicProviderListLiveData.observe(this, clinicProviders -> {
            for (ClinicProvider clinicProvider : clinicProviders) {
                providers.add(clinicProvider.ProviderName);
            }
            hideProgress();
            showProviderDialog();
        });

        // Fires after saveInfo succeeds. If isFinish is false it starts InventoryBatchActivity but
        // does not finish this one.
        inventoryBatchViewModel.updateLiveData.observe(this, message -> {
            hideProgress();
            if (isFinish){
                setResult(RESULT_OK);
                finish();
            }else {
                startActivity(new Intent(this,InventoryBatchActivity.class));
            }
        });
    }

    private void setInfo(InventoryInfo inventoryInfo) {
        this.inventoryInfo = inventoryInfo;
        viewBinding.ilDrugInfo.tvDrugName.setText(inventoryInfo.DrugName);
        viewBinding.ilDrugInfo.tvSpecification.setText(inventoryInfo.Specification);
        viewBinding.ilDrugInfo.tvManufacturer.setText(inventoryInfo.Manufacturer);
        viewBinding.ilDrugInfo.tvTotalInventory.setText(inventoryInfo.InventoryQuantityString);
        viewBinding.ilSoreName.tvContent.setText(inventoryInfo.StorehouseName);
        // An empty SourceStorehouseID shows "采购入库". Any other value shows "调拨入库".
        viewBinding.ilType.tvContent.setText(TextUtils.isEmpty(inventoryInfo.SourceStorehouseID)?"采购入库":"调拨入库");
        viewBinding.ilCount.tvContent.setText(inventoryInfo.QuantityUseString);
        isSameUnit = false;
        // When both units are equal, the small-unit field and its label are hidden. The generic
        // unit label is re-anchored to the parent's end with no margin so that it fills the gap.
        if (inventoryInfo.UnitSmall.equals(inventoryInfo.UnitGeneric)) {
            isSameUnit = true;
            ConstraintLayout.LayoutParams fl = (ConstraintLayout.LayoutParams) viewBinding.tvWarehouseUnit.getLayoutParams();
            fl.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            fl.endToStart = ConstraintLayout.LayoutParams.UNSET;
            fl.setMarginEnd(0);
            viewBinding.tvWarehouseUnit.setLayoutParams(fl);
            ConstraintLayout.LayoutParams fl1 = (ConstraintLayout.LayoutParams) viewBinding.etWarehousingSmallQuantity.getLayoutParams();
            fl1.startToStart = R.id.g1;
            viewBinding.etWarehousingSmallQuantity.setLayoutParams(fl1);
            viewBinding.etWarehousingSmallQuantity.setVisibility(View.GONE);
            viewBinding.tvWarehouseSmallUnit.setVisibility(View.GONE);
            viewBinding.tvWarehouseUnit.setText(inventoryInfo.UnitGeneric);
        } else {
            viewBinding.tvWarehouseUnit.setText(inventoryInfo.UnitGeneric);
            viewBinding.tvWarehouseSmallUnit.setText(inventoryInfo.UnitSmall);
        }
        viewBinding.etPurchaseContent.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        viewBinding.scSingleDosage.setText(inventoryInfo.UnitSmall, inventoryInfo.UnitGeneric);
        // Splits the stock held in small units into whole generic units plus a remainder. For
        // example, QuantitySamll 25 with UnitConvert 10 gives generic 2 and small 5. A part that
        // is 0 leaves its field empty. UnitConvert must not be 0, because integer division by zero
        // throws.
        int generic = inventoryInfo.QuantitySamll / inventoryInfo.UnitConvert;
        int small = inventoryInfo.QuantitySamll % inventoryInfo.UnitConvert;
        if (generic != 0)
            viewBinding.etWarehousingQuantity.setText(String.valueOf(generic));
        if (small != 0)
            viewBinding.etWarehousingSmallQuantity.setText(String.valueOf(small));
        // Filled before the watcher is attached at the end of this method, so loading the data
        // does not count as an edit.
        if (!TextUtils.isEmpty(inventoryInfo.ProductionBatch)) {
            viewBinding.etNumContent.setText(inventoryInfo.ProductionBatch);
        }
        if (!TextUtils.isEmpty(inventoryInfo.Provider)) {
            viewBinding.ilProvider.tvContent.setText(inventoryInfo.Provider);
        }
        if (!TextUtils.isEmpty(inventoryInfo.ExpiredDateString)) {
            viewBinding.ilExpireDate.tvContent.setText(inventoryInfo.ExpiredDateString);
        }
        if (inventoryInfo.WarehouseDate != null) {
            String yearMonthDayTime = DateUtils.getYearMonthDayWithDash(inventoryInfo.WarehouseDate);
            viewBinding.ilWarehousingDate.tvContent.setText(yearMonthDayTime);
        }
        if (!TextUtils.isEmpty(inventoryInfo.Opertor)) {
            viewBinding.ilEmployee.tvContent.setHint(inventoryInfo.Opertor);
        }else {
            viewBinding.ilEmployee.tvContent.setHint(inventoryInfo.Opertor);
        }
        if (!TextUtils.isEmpty(inventoryInfo.UpdatedTime)) {
            // Shows only the text before the first space of UpdatedTime.
            viewBinding.ilUpdate.tvContent.setHint(inventoryInfo.UpdatedTime.split(" ")[0]);
        }
        if (!TextUtils.isEmpty(inventoryInfo.Updater)) {
            viewBinding.ilUpdateEmployee.tvContent.setHint(inventoryInfo.Updater);
        }
        if (!TextUtils.isEmpty(inventoryInfo.PurchasePriceTotalString)) {
            viewBinding.etPurchaseContent.setText(inventoryInfo.PurchasePriceYuan);
        }
        // PurchaseUnitType 1 selects index 1 and any other value selects index 0. save() maps
        // index 1 back to 1 and everything else to 2.
        viewBinding.scSingleDosage.setSelectedIndex(inventoryInfo.PurchaseUnitType == 1 ? 1 : 0);
        // 监听填写内容变化
        viewBinding.etNumContent.addTextChangedListener(watcher);

    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            if (isEdit) {
                // The dialog's cancel callback saves. Its confirm callback closes the screen
                // without saving.
                ConfirmDrugDialogFragment.newInstance(
                        getString(R.string.str_no_save), getString(R.string.str_save),
                        getString(R.string.str_save_content), new ConfirmDrugDialogFragment.OnDelClickListener() {
                            @Override
                            public void onCancel() {
                                save();
                            }
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }).show(getSupportFragmentManager(), "ConfirmDrugDialogFragment");
            } else {
                finish();
            }
        } else if (v == viewBinding.ilProvider.tvContent) {
            // The first tap fetches the suppliers, and the observer then opens the dialog. Later
            // taps reuse the cached list. If the server returns no suppliers, each tap fetches
            // again.
            if (providers.isEmpty()) {
                getLoadingDialog().show();
                warehousingListViewModel.getClinicProvider(getContext(), getMedicalApplication().getClinic().getClinicID());
            } else {
                showProviderDialog();
            }
        } else if (v == viewBinding.ilExpireDate.tvContent) {
            // Closes the soft keyboard of the focused field before the picker opens.
            if (getCurrentFocus() != null)
                hideKeyboardAndCleanFor(getCurrentFocus());
            showDateDialog();
        } else if (v == viewBinding.tvSave) {
            save();
        }
    }

    /**
     * The dialog is created once, on the providers list, and reused after that. Choosing an entry
     * copies its text into the supplier field and marks the form as edited.
     */
    public void showProviderDialog() {
        if (selectProvidesDialog == null) {
            selectProvidesDialog = new SelectTextBottomSheetDialog<String>(InventoryInfoActivity.this, (ArrayList<String>) providers);
            selectProvidesDialog.onConfirmListener = (dialog, selectedIndex) -> {
                isEdit = true;
                String text = (String) dialog.getSelectedText();
                viewBinding.ilProvider.tvContent.setText(text);
                dialog.dismiss();
            };
        }
        selectProvidesDialog.show();
    }


    /**
     * Opens a day-precision picker for the expiry date. The initial date is the loaded
     * ExpiredDate, or now if none was loaded. The picker allows dates from today through 31
     * December 2099. The picked date is written as dash-formatted text, and save() parses that
     * text back into a Date.
     */
    private void showDateDialog() {
        //时间选择器    有效期至
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(inventoryInfo.ExpiredDate == null ? new Date(System.currentTimeMillis()) : inventoryInfo.ExpiredDate);

        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 11 is December.
        endDate.set(2099, 11, 31);
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, (selectedDate1, view) -> {
                String endAt = DateUtils.getYearMonthDayWithDash(selectedDate1);
                isEdit = true;
                viewBinding.ilExpireDate.tvContent.setText(endAt);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setTitleSize(16)//标题文字大小
                    .setTitleText("入库日期")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(getColor(R.color.color_333333))
                    .setTitleBgColor(getColor(R.color.thin_divider_ebedf0))
                    .setSubmitColor(getColor(R.color.color_2480f1))
                    .setCancelColor(getColor(R.color.color_2480f1))
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("", "", "", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setOutSideColor(0x00000000)
                    .build();
        }
        // Shows the picker over the root layout.
        pvTime.show(findViewById(R.id.clRoot), true);
    }

    /**
     * Only hides the soft keyboard for the given view's window; it clears nothing.
     */
    public void hideKeyboardAndCleanFor(View view) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Rebuilds the batch quantity in small units and rejects it if it falls below the quantity
     * already used. Otherwise it copies the form into inventoryInfo and sends it. Empty quantity
     * fields count as 0.
     */
    public void save() {
        String warehousingQuantity = viewBinding.etWarehousingQuantity.getText().toString();
        String warehousingSmallQuantity = viewBinding.etWarehousingSmallQuantity.getText().toString();

        int warehousingQuantityGo = TextUtils.isEmpty(warehousingQuantity) ? 0 : Integer.parseInt(warehousingQuantity);
        int warehousingQuantitySo = TextUtils.isEmpty(warehousingSmallQuantity) ? 0 : Integer.parseInt(warehousingSmallQuantity);
        // For example, UnitConvert 10 with 2 generic and 5 small gives 25. If QuantityUse is 30,
        // the toast shows and nothing is sent.
        int smallCount = inventoryInfo.UnitConvert * warehousingQuantityGo + warehousingQuantitySo;
        if ( smallCount< inventoryInfo.QuantityUse){
            ToastUtil.showCenter(getContext(),"批次库存不能低于已用库存");
            return;
        }
        inventoryInfo.InventoryGeneric = warehousingQuantityGo;
        inventoryInfo.InventorySmall = warehousingQuantitySo;
        String purchaseContent = viewBinding.etPurchaseContent.getText().toString();
        // Equal units always store 1. Otherwise the selector decides: index 1 stores 1 and index 0
        // stores 2.
        inventoryInfo.PurchaseUnitType = isSameUnit||viewBinding.scSingleDosage.getSelectedIndex() == 1 ? 1 : 2;
        // The price is entered in yuan and stored in hundredths, rounded to the nearest one, so
        // "12.5" becomes 1250 and "16.80" 1680. An empty field, or text that is no number such as
        // ".", stores 0.
        inventoryInfo.PurchasePrice = StringUtils.trimUnitToYuan(purchaseContent);
        inventoryInfo.Provider = viewBinding.ilProvider.tvContent.getText().toString();
        inventoryInfo.ProductionBatch = viewBinding.etNumContent.getText().toString();
        // Parsed back from the dash-formatted text that the picker or setInfo put in the label.
        inventoryInfo.ExpiredDate = DateUtils.yearMonthDayToDate(viewBinding.ilExpireDate.tvContent.getText().toString());
        getLoadingDialog().show();
        // The loading dialog stays up until updateLiveData or errorLiveData fires.
        inventoryBatchViewModel.saveInfo(getContext(),inventoryInfo);
    }

    @Override
    protected void onDestroy() {
        // Detaches the watcher that setInfo attached to the batch number field.
        if (watcher != null)
            viewBinding.etNumContent.removeTextChangedListener(watcher);
        super.onDestroy();
    }
}
