/*
 * Records a stock-take count for one drug. initView reads the drug ID, store and check flag from
 * the launching Intent, wires the two quantity fields, and asks TakeStockViewModel for the drug
 * and its latest check operation. When the drug arrives, the screen fills in the drug details and
 * splits a quantity into a large-unit field and a small-unit field. A TextWatcher shared by both
 * fields recolours them whenever the counted total differs from recorded stock. Confirm sends the
 * total to the ViewModel, and on completion the screen opens TakeStockActivity with Done status
 * and finishes.
 */
package com.torvodex.yizhida.activity.check.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.model.DrugViewModel;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.check.model.TakeStockViewModel;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.databinding.ActivityTakeStockDetailBinding;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.ViewUtil;

public class TakeStockDetailActivity extends BaseViewBindingActivity<ActivityTakeStockDetailBinding> implements View.OnClickListener {
    private TakeStockViewModel takeStockViewModel;
    private DrugViewModel drugViewModel;
    /**
     * Stays null until drugLiveData delivers; onClick and checkEditModify return early while it is
     * null.
     */
    Drug drug;
    boolean isModify;
    private int checkQuantity;
    /**
     * True when the drug's small unit equals its generic unit, so only the main field is shown and
     * quantities are not split; setViewData recomputes it each time it runs.
     */
    private boolean isSameUnit;
    /**
     * initView overwrites this default with the Intent extra, which can be null, so every request
     * falls back to "-1" through TextUtils.isEmpty.
     */
    String store = "-1";
    private int drugID;
    private boolean isCheck;
    /**
     * Held in a field so onDestroy can detach this same instance from both inputs.
     */
    private TextWatcher textWatcher;

    @Override
    public ActivityTakeStockDetailBinding getViewBinding() {
        return ActivityTakeStockDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        store = getIntent().getStringExtra("storeID");
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ilTitleBar.tvTitle.setText("盘点");
        // Defaults to 0 when the extra is absent.
        drugID = getIntent().getIntExtra("drugID", 0);
        isCheck = getIntent().getBooleanExtra("isCheck", false);
        viewBinding.btnConfirm.setOnClickListener(this);
        ViewUtil.setLoseFocusWhenDoneButtonPress(viewBinding.etWarehousingQuantity);
        ViewUtil.setLoseFocusWhenDoneButtonPress(viewBinding.etWarehousingSmallQuantity);
        // On losing focus the text is normalised: empty becomes "0" and Integer.valueOf drops
        // leading zeros, so "007" becomes "7". The setText also fires the watcher. On gaining
        // focus all text is selected, so typing replaces the old value.
        viewBinding.etWarehousingQuantity.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                isModify = true;
                int bigQuantity = StringUtils.isEmpty(viewBinding.etWarehousingQuantity.getText().toString()) ? 0 : Integer.valueOf(viewBinding.etWarehousingQuantity.getText().toString());
                viewBinding.etWarehousingQuantity.setText(String.valueOf(bigQuantity));
            } else
                viewBinding.etWarehousingQuantity.selectAll();
        });
        viewBinding.etWarehousingSmallQuantity.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                isModify = true;
                int smallQuantity = StringUtils.isEmpty(viewBinding.etWarehousingSmallQuantity.getText().toString()) ? 0 : Integer.valueOf(viewBinding.etWarehousingSmallQuantity.getText().toString());
                viewBinding.etWarehousingSmallQuantity.setText(String.valueOf(smallQuantity));
            } else
                viewBinding.etWarehousingSmallQuantity.selectAll();
        });
        // One watcher serves both fields, so an edit to either, including programmatic setText
        // calls, re-runs checkEditModify.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEditModify();
            }
        };
        viewBinding.etWarehousingSmallQuantity.addTextChangedListener(textWatcher);
        viewBinding.etWarehousingQuantity.addTextChangedListener(textWatcher);
        // Runs last, after the listeners above are attached, because it registers observers and
        // starts the data requests.
        initViewModel();
    }

    /**
     * Adjusts the layout for single-unit drugs, then fills in the starting count. The drug's small
     * unit is compared with equals, so getUnitSmall must not be null here.
     */
    private void setViewData(Drug drug) {
        isSameUnit = false;
        ConstraintLayout.LayoutParams params;
        if (drug.getUnitSmall().equals(drug.getUnitGeneric())) {
            // Only one unit: hide the small-unit input and let the main input take its place
            isSameUnit = true;
            ConstraintLayout.LayoutParams smallLayoutParams;
            params = (ConstraintLayout.LayoutParams) viewBinding.tvWarehouseUnit.getLayoutParams();
            // 0 is ConstraintLayout's parent ID and -1 is UNSET, so the unit label is pinned to
            // the parent's end and its endToStart constraint is cleared.
            params.endToEnd = 0;
            params.endToStart = -1;
            params.setMarginEnd(0);
            viewBinding.tvWarehouseUnit.setLayoutParams(params);

            smallLayoutParams = (ConstraintLayout.LayoutParams) viewBinding.etWarehousingQuantity.getLayoutParams();
            // The main input now starts at R.id.g1 and fills the space left by the hidden
            // small-unit views.
            smallLayoutParams.startToStart = R.id.g1;
            viewBinding.etWarehousingQuantity.setLayoutParams(smallLayoutParams);
            viewBinding.etWarehousingSmallQuantity.setVisibility(View.GONE);
            viewBinding.tvWarehouseSmallUnit.setVisibility(View.GONE);
            viewBinding.tvWarehouseUnit.setText(drug.getUnitGeneric());
        } else {
            viewBinding.tvWarehouseUnit.setText(drug.getUnitGeneric());
            viewBinding.tvWarehouseSmallUnit.setText(drug.getUnitSmall());
        }
        // A nonzero checkQuantity extra takes precedence; when it is 0 or absent, the drug's own
        // CheckQuantity is used.
        int checkQuantity = getIntent().getIntExtra("checkQuantity", 0);
        initCheckCount(drug, checkQuantity == 0 ? drug.CheckQuantity : checkQuantity);
    }

    /**
     * Shows a nonzero count as given, split by unitConvert when there are two units. For example,
     * 25 with a unitConvert of 10 gives big 2 and small 5. When the count is 0 the recorded
     * inventory is shown instead, split the same way.
     */
    private void initCheckCount(Drug drug, int checkQuantity) {
        if (checkQuantity != 0) {
            if (isSameUnit) {
                viewBinding.etWarehousingQuantity.setText(String.format("%d", checkQuantity));
            } else {
                int smallCount = checkQuantity % drug.getUnitConvert();
                int bigCount = checkQuantity / drug.getUnitConvert();
                viewBinding.etWarehousingQuantity.setText(String.format("%d", bigCount));
                viewBinding.etWarehousingSmallQuantity.setText(String.format("%d", smallCount));
            }
        } else {
            if (isSameUnit) {
                int bigCount = drug.getInventoryQuantity();
                viewBinding.etWarehousingQuantity.setText(String.format("%d", bigCount));
            } else {
                int smallCount = drug.getInventoryQuantity() % drug.getUnitConvert();
                int bigCount = drug.getInventoryQuantity() / drug.getUnitConvert();
                viewBinding.etWarehousingQuantity.setText(String.format("%d", bigCount));
                viewBinding.etWarehousingSmallQuantity.setText(String.format("%d", smallCount));
            }
        }
    }

    private void initViewModel() {
        takeStockViewModel = new ViewModelProvider(this).get(TakeStockViewModel.class);
        // Each callback that ends a request hides the progress indicator first.
        takeStockViewModel.errorLiveData.observe(this, errorMessage -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), errorMessage);
        });
        takeStockViewModel.drugLiveData.observe(this, drug -> {
            hideProgress();
            // The field is set before setInfo because setInfo's setText calls trigger
            // checkEditModify, which returns early while drug is null.
            this.drug = drug;
            checkQuantity = drug.CheckQuantity;
            setInfo(drug);
        });
        takeStockViewModel.operateLiveData.observe(this, drugOperate -> {
            // A null operation means no earlier check exists, so the label is cleared. Otherwise
            // it shows the operation time and the operator's name.
            if (drugOperate == null)
                viewBinding.tvLastCheck.setText("");
            else
                viewBinding.tvLastCheck.setText(DateUtils.getYearMonthDayHourMinuteSecondWithDash(drugOperate.getOperateTime()) + " " + drugOperate.getOperatorName());
        });
        takeStockViewModel.completeLiveData.observe(this, s -> {
            hideProgress();
            // After a successful submit, this screen is replaced by TakeStockActivity with Done
            // status.
            Intent intent = new Intent(TakeStockDetailActivity.this, TakeStockActivity.class);
            intent.putExtra("checkStatus", CheckStatusEnum.Done);
            startActivity(intent);
            finish();
        });
        // Both requests start as soon as the observers are registered, and their results arrive
        // through the LiveData callbacks above.
        takeStockViewModel.requestDrugInventory(drugID, isCheck, TextUtils.isEmpty(store) ? "-1" : store);
        takeStockViewModel.getDrugOperateByLatest(drugID, DrugOperateTypeEnum.Check);
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            onBackPressed();
        } else if (v == viewBinding.btnConfirm) {
            // Confirm does nothing until the drug has loaded.
            if (drug == null)
                return;
            addCheckQuantity();
        }
    }

    /**
     * With one unit, the main field must not be empty; with two units, at least one field must
     * hold text. Each non-empty field goes through the drug's getCheckBigCount or
     * getCheckSmallCount, an empty field counts as 0, and the sum is submitted along with the
     * recorded inventory quantity.
     */
    private void addCheckQuantity() {
        if (isSameUnit) {
            if (TextUtils.isEmpty(viewBinding.etWarehousingQuantity.getText().toString())) {
                ToastUtil.showCenter(getContext(), "请输入盘点数量");
                return;
            }
        } else {
            if (TextUtils.isEmpty(viewBinding.etWarehousingQuantity.getText().toString()) && TextUtils.isEmpty(viewBinding.etWarehousingSmallQuantity.getText().toString())) {
                ToastUtil.showCenter(getContext(), "请输入盘点数量");
                return;
            }
        }
        getLoadingDialog().show();

        int bigQuantity = 0;
        int smallQuantity = 0;
        if (!TextUtils.isEmpty(viewBinding.etWarehousingQuantity.getText().toString())) {
            int warehousingQuantity = Integer.parseInt(viewBinding.etWarehousingQuantity.getText().toString());
            bigQuantity = drug.getCheckBigCount(warehousingQuantity);
        }
        if (!TextUtils.isEmpty(viewBinding.etWarehousingSmallQuantity.getText().toString())) {
            int warehousingSmallQuantity = Integer.parseInt(viewBinding.etWarehousingSmallQuantity.getText().toString());
            smallQuantity = drug.getCheckSmallCount(warehousingSmallQuantity);
        }
        int totalSky = bigQuantity + smallQuantity;
        showProgress();
        // The store falls back to "-1" here too, matching the initial request.
        takeStockViewModel.checkDrugQuantity(drugID, totalSky, drug.getInventoryQuantity(), TextUtils.isEmpty(store) ? "-1" : store);
    }

    /**
     * Fills the drug details, then hands off to setViewData for the unit layout and starting
     * count.
     */
    public void setInfo(Drug drug) {
        viewBinding.ilDrugInfo.tvDrugName.setText(drug.getDrugName());
        viewBinding.ilDrugInfo.tvSpecification.setText(drug.getSpecification());
        viewBinding.ilDrugInfo.tvManufacturer.setText(drug.getManufacturer());
        viewBinding.ilDrugInfo.tvTotalInventory.setText(drug.getInventoryQuantityString());
        setViewData(drug);
    }

    /**
     * Works out the total the same way addCheckQuantity does and compares it with the recorded
     * inventory. The fields turn orange when the two differ and dark grey when they match, so a
     * count of 2 big plus 5 small is grey only if the helpers' sum equals getInventoryQuantity.
     */
    public void checkEditModify() {
        if (drug == null)
            return;
        int inventoryQuantity = drug.getInventoryQuantity();
        int bigQuantity = 0;
        int smallQuantity = 0;
        if (!TextUtils.isEmpty(viewBinding.etWarehousingQuantity.getText().toString())) {
            int quantity = Integer.parseInt(viewBinding.etWarehousingQuantity.getText().toString());
            bigQuantity = drug.getCheckBigCount(quantity);
        }
        if (!TextUtils.isEmpty(viewBinding.etWarehousingSmallQuantity.getText().toString())) {
            int warehousingSmallQuantity = Integer.parseInt(viewBinding.etWarehousingSmallQuantity.getText().toString());
            smallQuantity = drug.getCheckSmallCount(warehousingSmallQuantity);
        }

        int totalSky = bigQuantity + smallQuantity;
        // Highlight the inputs when the counted total differs from the stock on record
        if (totalSky != inventoryQuantity) {
            viewBinding.etWarehousingSmallQuantity.setTextColor(Color.parseColor("#FC6622"));
            viewBinding.etWarehousingQuantity.setTextColor(Color.parseColor("#FC6622"));
        } else {
            viewBinding.etWarehousingSmallQuantity.setTextColor(Color.parseColor("#333333"));
            viewBinding.etWarehousingQuantity.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * The shared watcher is removed from both fields before the base class tears down the
     * activity.
     */
    @Override
    protected void onDestroy() {
        viewBinding.etWarehousingQuantity.removeTextChangedListener(textWatcher);
        viewBinding.etWarehousingSmallQuantity.removeTextChangedListener(textWatcher);
        super.onDestroy();
    }
}
