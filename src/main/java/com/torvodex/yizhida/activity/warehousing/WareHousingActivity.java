/*
 * Edits one warehousing batch and routes the result by mode. A new batch goes to the view model, a
 * local edit is written into MedicalApplication.sWarehousingMap, and an audit edit is sent as two
 * chained requests. Quantities are handled as a single count of smallest units and split into
 * packages plus remainder with convert(). Prices are shown in yuan and stored in cents through
 * setPrice and readCent. initMemberData sets the mode flags before initView fills the fields, and
 * in the temp-list mode the view model's LiveData closes the screen.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import ando.widget.pickerview.builder.TimePickerBuilder;

import com.lxj.xpopup.util.KeyboardUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryInfo;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingListViewModel;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.SaveDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.UpdateDrugInventory;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.databinding.ActivityWareHousingBinding;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DecimalDigitsInputFilter;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * @作用 入库一个批次: 数量(包装单位+最小单位), 进货价, 处方价, 售价, 批号, 有效期, 生产日期, 追溯码.
 * 审核不通过的入库记录 (is_audit_edit) 改好后重新提交审核; 本地入库清单 MedicalApplication.sWarehousingMap 的一条
 * (warehousing_is_local_edit) 改好后替换原来那一条; 其余 (新的批次) 加入服务器上的入库清单.
 */
public class WareHousingActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Bound to the layout already on screen, found by clRoot, not inflated here.
     */
    private ActivityWareHousingBinding binding;

    private Drug mDrug;
    private Inventory mInventory;
    private boolean mIsLocalEdit;
    private boolean mIsAuditEdit;
    /**
     * The rejected operate record. It is required in audit-edit mode, where initView and
     * saveAuditEdit read it without a null check.
     */
    private DrugOperate mAuditDrugOperate;
    /**
     * True for a new batch: it goes to the server's temp list that WarehousingListNewActivity
     * shows. unitPriceType 1 prices the batch per package, 0 (also when not passed) by its total.
     */
    private boolean mIsTempList;
    private int mUnitPriceType;
    /**
     * 1 means the purchase price is per package and 2 per smallest unit. Any source value of 0
     * falls back to 1.
     */
    private int mPurchaseUnitType = 1;
    /**
     * Both dates stay null until loaded or picked. save requires the expiry date; the production
     * date may stay null.
     */
    private Date mExpiredDate;
    private Date mProductionDate;
    /**
     * Key of the edited entry in sWarehousingMap: batch followed by the expiry date in
     * yyyy-MM-dd, as WareHousingListActivity builds it.
     */
    private String mLocalKey;
    /**
     * Used to build local keys and to parse the drug's date strings.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Provides the temp-list save and the two LiveData streams that report its outcome.
     */
    private WarehousingListViewModel model;

    @Override
    public int getContentLayout() {
        return R.layout.activity_ware_housing;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.warehousing));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        binding = ActivityWareHousingBinding.bind(findViewById(R.id.clRoot));
        // Prices are yuan with at most two decimals.
        InputFilter[] priceFilter = new InputFilter[]{new DecimalDigitsInputFilter(2)};
        binding.etPurchasePrice.setFilters(priceFilter);
        binding.etOvPrice.setFilters(priceFilter);
        binding.etSalePrice.setFilters(priceFilter);
        binding.etPrice.setFilters(priceFilter);
    }

    @Override
    public void initMemberData() {
        mDrug = getIntent().getParcelableExtra("warehousing_drug_detail");
        mInventory = getIntent().getParcelableExtra("warehousing_inventory");
        mIsLocalEdit = getIntent().getBooleanExtra("warehousing_is_local_edit", false);
        mIsAuditEdit = getIntent().getBooleanExtra("is_audit_edit", false);
        mAuditDrugOperate = getIntent().getParcelableExtra("warehousing_drug_operate_data");
        // A new batch, from the list's search, a scan or a drug's 入库, goes on the server's 入库 list.
        mIsTempList = !mIsLocalEdit && !mIsAuditEdit;
        mUnitPriceType = getIntent().getIntExtra("unitPriceType", 0);
        if (mInventory != null && mIsLocalEdit) {
            // The key joins the batch and the formatted expiry date with no separator. saveLocal
            // removes the entry under this old key before writing the new one.
            mLocalKey = mInventory.getProductionBatch() + DateUtils.getDateStringBySpecificFormat(mInventory.getExpiredDate(), mDateFormat);
        }
        model = new ViewModelProvider(this).get(WarehousingListViewModel.class);
    }

    @Override
    public void initView() {
        showDrug();
        // Starting quantity in smallest units, by mode. An audit edit uses the record's quantity.
        // A temp-list entry uses packages times convert plus the loose units. A local inventory
        // counts packages when its unit type is 1, and smallest units otherwise.
        int quantitySmall = 0;
        if (mIsAuditEdit) {
            quantitySmall = mAuditDrugOperate.getInventoryQuantity();
        } else if (mIsTempList) {
            quantitySmall = mDrug.QuantityWarehouse * convert() + mDrug.QuantitySmall;
        } else if (mInventory != null) {
            quantitySmall = mInventory.getWarehouseUnitType() == 1 ? mInventory.getQuantityWarehouse() * convert() : mInventory.getQuantityWarehouse();
        }
        // For example, with convert 10 and 23 smallest units, the fields show 2 packages and 3
        // loose units. A quantity of 0 leaves both fields empty.
        if (quantitySmall > 0) {
            binding.etWarehousingQuantity.setText(String.valueOf(quantitySmall / convert()));
            binding.etWarehousingSmallQuantity.setText(String.valueOf(quantitySmall % convert()));
        }

        // The batch being edited supplies purchase price, batch and dates; a new one starts from
        // the drug's purchase price.
        if (mInventory != null && (mIsLocalEdit || mIsAuditEdit)) {
            // A stored purchase unit type of 0 is treated as per-package pricing.
            mPurchaseUnitType = mInventory.getPurchaseUnitType() == 0 ? 1 : mInventory.getPurchaseUnitType();
            setPrice(binding.etPurchasePrice, mInventory.getPurchasePrice());
            binding.etBatchNumber.setText(mInventory.getProductionBatch());
            mExpiredDate = mInventory.getExpiredDate();
            mProductionDate = mInventory.getProductionDate();
        } else {
            mPurchaseUnitType = mDrug.PurchaseUnitType == 0 ? 1 : mDrug.PurchaseUnitType;
            setPrice(binding.etPurchasePrice, mDrug.getPurchasePrice());
            if (mIsTempList) {
                binding.etBatchNumber.setText(mDrug.ProductionBatch);
                mExpiredDate = DateUtils.toDate(mDrug.ExpiredDate, mDateFormat);
                mProductionDate = DateUtils.toDate(mDrug.ProductionDate, mDateFormat);
                binding.etTraceabilityCode.setText(mDrug.StraceCode);
            }
        }
        if (mIsAuditEdit) {
            // An audit edit takes its prices from the rejected record; every other mode takes them
            // from the drug.
            setPrice(binding.etOvPrice, mAuditDrugOperate.getOVPrice());
            setPrice(binding.etSalePrice, mAuditDrugOperate.getSalePrice());
        } else {
            setPrice(binding.etOvPrice, mDrug.getOVPrice());
            setPrice(binding.etSalePrice, mDrug.getSalePrice());
        }
        binding.btnPurchasePriceUnit.setText(unitName(mPurchaseUnitType));
        binding.tvExpirationDate.setText(mExpiredDate == null ? "" : DateUtils.getYearMonthDayWithDash(mExpiredDate));
        binding.tvPd.setText(mProductionDate == null ? "" : DateUtils.getYearMonthDayWithDash(mProductionDate));

        // Only the temp list keeps a batch price (UnitPrice): the total or the package price, as
        // the list's price mode says.
        binding.etUp.setVisibility(View.GONE);
        if (mIsTempList) {
            binding.etPrice.setHint(mUnitPriceType == 1 ? R.string.batch_unit_price : R.string.batch_total_price);
            if (mDrug.UnitPrice != 0) {
                // UnitPrice is rounded to a whole cent before it is shown; a price of 0 leaves the
                // field empty so the hint shows.
                setPrice(binding.etPrice, Math.round(mDrug.UnitPrice));
            }
        } else {
            binding.etPrice.setVisibility(View.GONE);
        }
        // An audited record's trace code is not part of the operate record.
        if (mIsAuditEdit) {
            binding.etTraceabilityCode.setVisibility(View.GONE);
            binding.tvTraceabilityCode.setVisibility(View.GONE);
        }
        // Only the audit edit labels the button as save; the other modes add to the list.
        binding.btnAdd.setText(mIsAuditEdit ? R.string.save : R.string.add_to_warehousing_list);
    }

    private void showDrug() {
        binding.tvDrugName.setText(mDrug.getDrugName());
        binding.tvSpecification.setText(mDrug.getSpecification());
        binding.tvManufacturer.setText(mDrug.getManufacturer());
        StringUtils.showInventoryQuantityAndUnit(getApplicationContext(), mDrug, binding.tvTotalInventory);
        binding.tvWarehouseUnit.setText(mDrug.getUnitGeneric());
        binding.tvWarehouseSmallUnit.setText(mDrug.getUnitSmall());
        // A drug whose package is its smallest unit is counted in packages only.
        int smallVisibility = convert() > 1 ? View.VISIBLE : View.GONE;
        binding.etWarehousingSmallQuantity.setVisibility(smallVisibility);
        binding.tvWarehouseSmallUnit.setVisibility(smallVisibility);
    }

    @Override
    public void setListener() {
        binding.btnAdd.setOnClickListener(this);
        binding.btnPurchasePriceUnit.setOnClickListener(this);
        binding.tvExpirationDate.setOnClickListener(this);
        binding.tvPd.setOnClickListener(this);
        binding.rltDrugEdit.setOnClickListener(this);
        // Any emitted value means the save finished: progress is hidden and the screen closes with
        // RESULT_OK. An empty message only skips the toast.
        model.saveDrugLiveData.observe(this, msg -> {
            hideProgress();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.show(getApplicationContext(), msg);
            }
            setResult(Activity.RESULT_OK);
            finish();
        });
        // An error keeps the screen open with its input, so the user can correct it and save
        // again.
        model.errorLiveData.observe(this, err -> {
            hideProgress();
            if (!TextUtils.isEmpty(err)) {
                ToastUtil.showCenter(getContext(), err);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnAdd) {
            save();
        } else if (v == binding.btnPurchasePriceUnit) {
            // Purchase price is per package (1) or per smallest unit (2).
            mPurchaseUnitType = mPurchaseUnitType == 1 ? 2 : 1;
            binding.btnPurchasePriceUnit.setText(unitName(mPurchaseUnitType));
        } else if (v == binding.tvExpirationDate) {
            showDateDialog(binding.tvExpirationDate, mExpiredDate);
        } else if (v == binding.tvPd) {
            showDateDialog(binding.tvPd, mProductionDate);
        } else if (v == binding.rltDrugEdit) {
            editDrug();
        }
    }

    private void showDateDialog(TextView target, Date current) {
        // Hides the keyboard so it does not cover the picker.
        KeyboardUtils.hideSoftInput(getWindow());
        Calendar date = Calendar.getInstance();
        // With no date set yet, the picker opens on today.
        if (current != null) {
            date.setTime(current);
        }
        new TimePickerBuilder(this, (picked, view) -> {
            // The target view decides which field the picked date belongs to.
            if (target == binding.tvExpirationDate) {
                mExpiredDate = picked;
            } else {
                mProductionDate = picked;
            }
            target.setText(DateUtils.getYearMonthDayWithDash(picked));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setDate(date)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show(binding.clRoot, true);
    }

    /**
     * 修改药品资料; 改好后 AddDrugActivity 返回 RESULT_OK, 再取一次药品
     */
    private void editDrug() {
        new GetDrugByID(getApplicationContext()).getDrugByID(mDrug.getDrugID(), new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Intent intent = new Intent(WareHousingActivity.this, AddDrugActivity.class);
                    // Hands the freshly fetched drug to the editor, not mDrug, so the editor
                    // starts from the server's current data.
                    intent.putExtra("edit_drug", responseData.getContent(Drug.class));
                    intent.putExtra("from_warehousing_activity", true);
                    // onActivityResult does not check this request code, so any RESULT_OK result
                    // reloads the drug.
                    startActivityForResult(intent, 0);
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        new GetDrugByID(getApplicationContext()).getDrugByID(mDrug.getDrugID(), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // A non-normal code or missing content leaves mDrug and the screen unchanged.
                Drug drug = responseData.getCode() == ResponseCode.Normal.getValue() ? responseData.getContent(Drug.class) : null;
                if (drug != null) {
                    // The batch fields a temp-list entry carries stay with it.
                    drug.AutoID = mDrug.AutoID;
                    drug.UnitPrice = mDrug.UnitPrice;
                    mDrug = drug;
                    showDrug();
                    // The unit button is relabelled because the unit names may have changed. The
                    // chosen mPurchaseUnitType is kept.
                    binding.btnPurchasePriceUnit.setText(unitName(mPurchaseUnitType));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void save() {
        // Total in smallest units. For example, 2 packages and 3 loose units with convert 10 give
        // 23. Text that is not numeric counts as 0, and decimals are cut off, so "2.7" reads as 2.
        int quantitySmall = readInt(binding.etWarehousingQuantity) * convert() + readInt(binding.etWarehousingSmallQuantity);
        // Zero or negative totals are refused before any date or mode check.
        if (quantitySmall <= 0) {
            Toast.makeText(getApplicationContext(), R.string.input_warehousing_quantity, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mExpiredDate == null) {
            Toast.makeText(getApplicationContext(), R.string.choose_expiration_date, Toast.LENGTH_SHORT).show();
            return;
        }
        String batch = binding.etBatchNumber.getText().toString().trim();
        if (mIsAuditEdit) {
            saveAuditEdit(quantitySmall, batch);
        } else if (mIsTempList) {
            // Splits the total back into packages and remainder, so 23 with convert 10 becomes 2
            // and 3.
            mDrug.QuantityWarehouse = quantitySmall / convert();
            mDrug.QuantitySmall = quantitySmall % convert();
            mDrug.PurchasePrice = readCent(binding.etPurchasePrice);
            mDrug.PurchaseUnitType = mPurchaseUnitType;
            mDrug.OVPrice = readCent(binding.etOvPrice);
            mDrug.SalePrice = readCent(binding.etSalePrice);
            // An empty batch price field is stored as whatever readCent returns for empty text,
            // together with the list's price mode.
            mDrug.UnitPrice = readCent(binding.etPrice);
            mDrug.UnitPriceType = mUnitPriceType;
            mDrug.ProductionBatch = batch;
            mDrug.ExpiredDate = DateUtils.getYearMonthDayWithDash(mExpiredDate);
            mDrug.ProductionDate = mProductionDate == null ? "" : DateUtils.getYearMonthDayWithDash(mProductionDate);
            mDrug.StraceCode = binding.etTraceabilityCode.getText().toString().trim();
            // Progress is hidden by the LiveData observers set in setListener.
            showProgress();
            model.saveWarehouseDrugTempList(getApplicationContext(), mDrug);
        } else {
            saveLocal(quantitySmall, batch);
        }
    }

    /**
     * Puts the batch into the local list under the drug's ID, keyed by batch and expiry date. An
     * edited entry leaves its old key first, so a changed batch or date does not leave a copy.
     */
    private void saveLocal(int quantitySmall, String batch) {
        // A new Inventory is created only when none was passed; otherwise the passed object is
        // changed in place.
        Inventory inventory = mInventory == null ? new Inventory() : mInventory;
        inventory.setClinicID(mDrug.getClinicID());
        inventory.setDrugID(mDrug.getDrugID());
        inventory.DrugName = mDrug.getDrugName();
        inventory.Specification = mDrug.getSpecification();
        inventory.Manufacturer = mDrug.getManufacturer();
        inventory.setUnitSmall(mDrug.getUnitSmall());
        inventory.setUnitConvert(mDrug.getUnitConvert());
        inventory.setOVPrice(readCent(binding.etOvPrice));
        inventory.setOVUnitType(mDrug.getOVUnitType());
        inventory.setSalePrice(readCent(binding.etSalePrice));
        inventory.setSaleUnitType(mDrug.getSaleUnitType());
        inventory.PurchasePrice = readCent(binding.etPurchasePrice);
        inventory.PurchaseUnitType = mPurchaseUnitType;
        inventory.ProductionBatch = batch;
        inventory.ExpiredDate = mExpiredDate;
        inventory.ProductionDate = mProductionDate;
        // Whole packages are counted in packages, anything else in smallest units.
        if (quantitySmall % convert() == 0) {
            inventory.setWarehouseUnitType(1);
            inventory.setQuantityWarehouse(quantitySmall / convert());
        } else {
            inventory.setWarehouseUnitType(2);
            inventory.setQuantityWarehouse(quantitySmall);
        }

        String drugKey = String.valueOf(mDrug.getDrugID());
        // The outer map goes from a drug ID string to that drug's batches. Each inner
        // LinkedHashMap keeps its batches in insertion order.
        LinkedHashMap<String, Inventory> batchMap = MedicalApplication.sWarehousingMap.get(drugKey);
        if (batchMap == null) {
            batchMap = new LinkedHashMap<>();
            MedicalApplication.sWarehousingMap.put(drugKey, batchMap);
        }
        if (mLocalKey != null) {
            batchMap.remove(mLocalKey);
        }
        // A batch and expiry date equal to an existing entry's replace that entry, so one drug
        // never holds the same pair twice.
        batchMap.put(batch + DateUtils.getDateStringBySpecificFormat(mExpiredDate, mDateFormat), inventory);
        ToastUtil.show(getApplicationContext(), getString(R.string.added_to_warehousing_list, mDrug.getDrugName()));
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The rejected record's batch is corrected first, then the record goes back to Submitted
     * with the new quantity and prices and its remark cleared.
     */
    private void saveAuditEdit(int quantitySmall, String batch) {
        InventoryInfo inventoryInfo = new InventoryInfo();
        // mInventory is read here without a null check, so the audit edit also needs the inventory
        // extra.
        inventoryInfo.InventoryID = mInventory.getInventoryID();
        inventoryInfo.InventoryGeneric = quantitySmall / convert();
        inventoryInfo.InventorySmall = quantitySmall % convert();
        inventoryInfo.PurchaseUnitType = mPurchaseUnitType;
        inventoryInfo.PurchasePrice = readCent(binding.etPurchasePrice);
        inventoryInfo.Provider = mInventory.getProvider();
        inventoryInfo.ProductionBatch = batch;
        inventoryInfo.ExpiredDate = mExpiredDate;

        // The auditor name is cleared only when the record has no audit time.
        if (mAuditDrugOperate.getAuditTime() == null) {
            mAuditDrugOperate.setAuditorName("");
        }
        mAuditDrugOperate.setCheckStatus(CheckStatusEnum.Submitted.getValue());
        mAuditDrugOperate.setRemark("");
        // The record keeps the total in smallest units, while InventoryInfo above holds it split
        // into packages and loose units.
        mAuditDrugOperate.setInventoryQuantity(quantitySmall);
        mAuditDrugOperate.setOVPrice(readCent(binding.etOvPrice));
        mAuditDrugOperate.setSalePrice(readCent(binding.etSalePrice));
        final List<DrugOperate> submitList = new ArrayList<>();
        submitList.add(mAuditDrugOperate);

        new UpdateDrugInventory(getApplicationContext()).updateDrugInventory(inventoryInfo, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() != ResponseCode.Normal.getValue()) {
                    hideProgress();
                    Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sent only after the inventory update returns a normal code. If this second
                // request fails, the inventory keeps its update and the record keeps its old
                // status.
                new SaveDrugOperateList(getApplicationContext()).saveDrugOperateList(DrugOperateTypeEnum.Warehouse, submitList, new RequestCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData mResponseData) {
                        if (mResponseData.getCode() == ResponseCode.Normal.getValue()) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), mResponseData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }
                });
            }

            // The progress stays up across the second request; its callbacks hide it.
            @Override
            public void onFinish() {
            }
        });
    }

    private int convert() {
        // Any conversion of 1 or less, including 0, becomes 1, so the divisions and remainders in
        // this class never divide by zero.
        return mDrug.getUnitConvert() > 1 ? mDrug.getUnitConvert() : 1;
    }

    private String unitName(int unitType) {
        // Any unit type other than 1 names the smallest unit.
        return unitType == 1 ? mDrug.getUnitGeneric() : mDrug.getUnitSmall();
    }

    private static void setPrice(EditText editText, int cent) {
        editText.setText(StringUtils.centToYuan(cent));
    }

    private static int readCent(EditText editText) {
        // The text is converted by StringUtils.trimUnitToYuan, and the result is used everywhere
        // in this class as an amount in cents.
        return StringUtils.trimUnitToYuan(editText.getText().toString());
    }

    private static int readInt(EditText editText) {
        String text = editText.getText().toString().trim();
        // The numeric check comes before parsing, and the int cast drops any fraction toward zero.
        return StringUtils.isNumeric(text) ? (int) Float.parseFloat(text) : 0;
    }
}
