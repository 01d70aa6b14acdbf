/*
 * Shows the clinic's pending stock-in drug list and saves the user's selected rows together with a
 * supplier, storehouse, purchase number and date. initView wires the views and calls
 * initViewModel, which subscribes to LiveData from two view models and then requests the list.
 * Each reply lands in an observer that fills the adapter, updates the select-all icon and
 * recomputes the total. Supplier and storehouse lists are fetched only on the first tap, and their
 * observers then open the picker. unitPriceType is shared by the adapter, the total, the save
 * check and the screens started from here, so switchPrice must run whenever it changes.
 */
package com.torvodex.yizhida.activity.warehousing;

import ando.widget.pickerview.builder.TimePickerBuilder;
import ando.widget.pickerview.view.TimePickerView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.util.KeyboardUtils;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.activity.warehousing.adapter.WarehousingListAdapter;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingListViewModel;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityWareHousingListNewBinding;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SelectTextBottomSheetDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every click is dispatched through the single onClick below by comparing view identity, so each
 * new clickable view needs both a setOnClickListener call in initView and a branch there.
 */
public class WarehousingListNewActivity extends BaseViewBindingActivity<ActivityWareHousingListNewBinding> implements View.OnClickListener {
    private WarehousingListAdapter warehousingListAdapter;
    private SelectTextBottomSheetDialog selectTextBottomSheetDialog;
    private SelectTextBottomSheetDialog storeHouseBottomSheetDialog;

    private WarehousingListViewModel warehousingListViewModel;
    private SearchDrugViewModel searchDrugViewModel;
    /**
     * Filled only by the providerListLiveData observer, with the "置空" entry first; while it is
     * empty a supplier tap triggers a fetch instead of opening the dialog.
     */
    private List<String> providers = new ArrayList<>();
    /**
     * Kept index-aligned with storeHourse, so one storeHousePos picks both the shown name and the
     * StorehouseID sent on save.
     */
    private List<String> storeHouseStrings = new ArrayList<>();
    private List<WareHourse> storeHourse = new ArrayList<>();


    @Override
    public ActivityWareHousingListNewBinding getViewBinding() {
        return ActivityWareHousingListNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getLoadingDialog().show();
        warehousingListViewModel.getWarehousingList(getContext(), getMedicalApplication().getClinic().getClinicID());
    }

    @Override
    protected void initView() {
        viewBinding.ivScan.setOnClickListener(this);
        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.ivSelAll.setOnClickListener(this);
        viewBinding.ilTitleBar.tvTitle.setText("入库");
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ilSupplier.tvContent.setOnClickListener(this);
        viewBinding.ilWareHousing.tvContent.setOnClickListener(this);
        viewBinding.tvSaveWareHousing.setOnClickListener(this);
        viewBinding.ilStoreHouse.tvContent.setOnClickListener(this);
        viewBinding.ilStoreHouse.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>入库库房"));
        viewBinding.ilWareHousing.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>入库日期"));
        // Today's date in the same yyyy-MM-dd form that showDateDialog parses back and that
        // saveWareHousing sends as the stock-in date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date(System.currentTimeMillis()));
        viewBinding.ilWareHousing.tvContent.setText(date);
        viewBinding.ilSupplier.tvTitle.setText("供应商");
        viewBinding.ilSupplier.tvContent.setHint("供应商");
        viewBinding.ilNum.tvTitle.setText("采购编号");
        viewBinding.ilNum.tvContent.setHint("采购编号");
        viewBinding.ilNum.tvContent.setBackground(null);

        viewBinding.ilProductionBatch.tvTitle.setText("批次计价");
        viewBinding.ilProductionBatch.tvContent.setText("批次总价");
        viewBinding.ilProductionBatch.ivSwitch.setVisibility(View.VISIBLE);


        viewBinding.ilProductionBatch.ivSwitch.setOnClickListener(this);
        viewBinding.ilTotalPrice.tvTitle.setText("入库总价");
        viewBinding.ilTotalPrice.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FC6622));
        viewBinding.ilTotalPrice.tvContent.setText("0.00");
        warehousingListAdapter = new WarehousingListAdapter(this);
        warehousingListAdapter.setOnDelListener(new WarehousingListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The delete request is sent from the onCancel callback of this dialog, and
                // onConfirm does nothing.
                DelDrugDialogFragment.newInstance("取消", "删除", "确认删除该药品", new DelDrugDialogFragment.OnDelClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        Drug drug = warehousingListAdapter.getDataList().get(pos);
                        getLoadingDialog().show();
                        // Passes the row position along with AutoID; delLiveData later hands that
                        // position back and the observer removes it from the adapter.
                        warehousingListViewModel.delDrug(getContext(), drug.AutoID, pos);
                    }
                }).show(getSupportFragmentManager(), "DelDrugDialogFragment");
            }

            @Override
            public void onSel(int position) {
                // Flips only this row, then rechecks every row so the select-all icon follows the
                // list.
                warehousingListAdapter.getDataList().get(position).isSel = !warehousingListAdapter.getDataList().get(position).isSel;
                warehousingListAdapter.notifyItemChanged(position);
                checkAllSelState();
            }

            @Override
            public void onClick(int position) {
                Drug drug = warehousingListAdapter.getDataList().get(position);
                Intent intent = new Intent(WarehousingListNewActivity.this, WareHousingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("warehousing_drug_detail", drug);
                // The detail screen gets the current pricing mode so it reads UnitPrice the same
                // way as this list.
                bundle.putInt("unitPriceType", unitPriceType);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The whole list comes from one request, so load-more and pull-to-refresh are turned off.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(warehousingListAdapter);
        viewBinding.rv.setAdapter(adapter);
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setLoadMoreEnabled(false);
        viewBinding.rv.setPullRefreshEnabled(false);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.thin_divider_ebedf0)
                .build();
        viewBinding.rv.addItemDecoration(divider);

        // Hidden again by the list observer or by the error observer once the request that
        // initViewModel sends has answered.
        getLoadingDialog().show();
        // Only a label; until the storehouse list has been loaded, saveWareHousing sends "0" as
        // the storehouse ID.
        viewBinding.ilStoreHouse.tvContent.setText("默认库房");
        initViewModel();
    }

    /**
     * Turns the select-all icon off at the first unselected row, otherwise on; with an empty list
     * the loop body never runs and the icon ends up selected.
     */
    private void checkAllSelState() {
        for (Drug d : warehousingListAdapter.getDataList()) {
            if (!d.isSel) {
                viewBinding.ivSelAll.setSelected(false);
                return;
            }
        }

        viewBinding.ivSelAll.setSelected(true);
    }

    /**
     * Lets the first non-empty list go through switchPrice, which stamps unitPriceType onto every
     * drug; later loads only recompute the total.
     */
    boolean isFirst = true;
    /**
     * Index into storeHourse and storeHouseStrings picked in the storehouse dialog, restored as
     * the highlight when it reopens.
     */
    int storeHousePos = 0;

    private void initViewModel() {
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        // Appends the fetched storehouses and calls showStoreHouseDialog again, which now has data
        // and opens the dialog.
        searchDrugViewModel.getListLiveDate().observe(this, res -> {
            hideProgress();
            storeHourse.addAll(res);
            for (WareHourse wareHourse : res) {
                storeHouseStrings.add(wareHourse.StorehouseName);
            }
            showStoreHouseDialog();
        });

        searchDrugViewModel.errorLiveData.observe(this, err -> {
            if (!TextUtils.isEmpty(err)) {
                ToastUtil.showCenter(this, err);
            }
            hideProgress();
        });
        warehousingListViewModel = new ViewModelProvider(this).get(WarehousingListViewModel.class);
        warehousingListViewModel.errorLiveData.observe(this, err -> {
            hideProgress();
            if (!TextUtils.isEmpty(err)) {
                ToastUtil.showCenter(getContext(), err);
            }
        });
        // Three cases: an empty list clears the adapter and shows the empty view; null keeps the
        // old rows but recomputes their total; a non-empty list replaces the rows.
        warehousingListViewModel.drugInventoryTempListLiveData.observe(this, res -> {
            hideProgress();
            if (res != null) {
                if (res.size() == 0) {
                    warehousingListAdapter.clear();
                    viewBinding.lltEmpty.setVisibility(View.VISIBLE);
                    viewBinding.ivSelAll.setSelected(false);
                    viewBinding.ilTotalPrice.tvContent.setText("0.00元");
                } else {
                    // When select-all was on, the new rows arrive already selected so the icon and
                    // the rows stay in step.
                    if (viewBinding.ivSelAll.isSelected()) {
                        for (Drug d : res) {
                            d.isSel = true;
                        }
                    }

                    warehousingListAdapter.setDataList(res);
                    viewBinding.lltEmpty.setVisibility(View.GONE);
                    if (isFirst) {
                        switchPrice(unitPriceType);
                    } else {
                        setTotalPrice();
                    }
                    isFirst = false;
                }
            } else {
                setTotalPrice();
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
                viewBinding.ivSelAll.setSelected(false);
            }
        });

        // "置空" at index 0 is a pseudo-supplier; picking it blanks the supplier field.
        warehousingListViewModel.providerListLiveData.observe(this, res -> {
            hideProgress();
            providers.add("置空");
            for (Provider provider : res) {
                providers.add(provider.getProviderName());
            }
            showProvidersDialog();
        });

        // Removes the confirmed row and recomputes the total over the rows left.
        warehousingListViewModel.delLiveData.observe(this, pos -> {
            hideProgress();
            warehousingListAdapter.remove(pos);
            if (warehousingListAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
                viewBinding.ivSelAll.setSelected(false);
            }
            setTotalPrice();
        });

        // The saved result itself is ignored; the list is reloaded, and its observer hides the
        // loading dialog shown by saveWareHousing.
        warehousingListViewModel.saveDrugLiveData.observe(this, res -> {
            warehousingListViewModel.getWarehousingList(this, getMedicalApplication().getClinic().getClinicID());
        });

        warehousingListViewModel.getWarehousingList(this, getMedicalApplication().getClinic().getClinicID());
    }

    /**
     * On the first tap the list is empty, so it is fetched and the observer calls this method
     * again to open the dialog.
     */
    private void showStoreHouseDialog() {
        // 获取库房后在尝试弹窗
        if (storeHourse.isEmpty()) {
            showProgress();
            searchDrugViewModel.getStorehouseList();
        } else {
            if (storeHouseBottomSheetDialog == null) {
                // Built once; the cast holds because the field was created as an ArrayList.
                storeHouseBottomSheetDialog = new SelectTextBottomSheetDialog(WarehousingListNewActivity.this, (ArrayList<String>) storeHouseStrings);
                storeHouseBottomSheetDialog.onConfirmListener = (dialog, pos) -> {
                    String content = (String) dialog.getSelectedText();
                    storeHousePos = pos;
                    viewBinding.ilStoreHouse.tvContent.setText(content);
                    dialog.dismiss();
                };
                storeHouseBottomSheetDialog.setTopTitle("入库库房");
            }

            storeHouseBottomSheetDialog.show();
            // Restores the previous choice after show; runOnUiThread runs the action at once when
            // already on the main thread.
            WarehousingListNewActivity.this.runOnUiThread(() -> storeHouseBottomSheetDialog.setIndex(storeHousePos));
        }
    }

    /**
     * addYuanUnit renders a zero sum as "0元", which is replaced so zero reads "0.00元" like the
     * empty-list case.
     */
    private void setTotalPrice() {
        String price = StringUtils.addYuanUnit(getTotalPrice());
        if (price.equals("0元")) {
            price = "0.00元";
        }
        viewBinding.ilTotalPrice.tvContent.setText(price);
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ivScan) {
            // The scan screen starts only after the camera permission group is granted at runtime;
            // a denial only shows a toast.
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.CAMERA)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Intent intent = new Intent(WarehousingListNewActivity.this, BarcodeScanActivity.class);
                            intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.WAREHOUSING);
                            //入库 使用"-1"
                            intent.putExtra("storeID", "-1");
                            startActivity(intent);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Toast.makeText(getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
                        }
                    }).start();
        } else if (v == viewBinding.ivSearch) {
            Intent intent = new Intent(WarehousingListNewActivity.this, SearchDrugByApprovalNoActivity.class);
            intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.WAREHOUSING);
            // The search screen gets the current pricing mode, as the detail screen does.
            intent.putExtra("unitPriceType", unitPriceType);
            startActivity(intent);
        } else if (v == viewBinding.ilTitleBar.tvBack) {
            finish();
        } else if (v == viewBinding.ivSelAll) {
            // Ignored on an empty list; otherwise the icon is flipped first and its new state
            // copied to every row.
            if (!warehousingListAdapter.getDataList().isEmpty()) {
                viewBinding.ivSelAll.setSelected(!viewBinding.ivSelAll.isSelected());
                for (Drug d : warehousingListAdapter.getDataList()) {
                    d.isSel = viewBinding.ivSelAll.isSelected();
                    warehousingListAdapter.notifyDataSetChanged();
                }
            }
        } else if (v == viewBinding.ilSupplier.tvContent) {
            // Fetched once; the providerListLiveData observer then opens the dialog.
            if (providers.isEmpty()) {
                getLoadingDialog().show();
                //没有请求过重新请求
                warehousingListViewModel.getDrugProviderList(getContext());
            } else {
                showProvidersDialog();
            }
        } else if (v == viewBinding.ilWareHousing.tvContent) {
            showDateDialog();
        } else if (v == viewBinding.tvSaveWareHousing) {
            saveWareHousing();
        } else if (v == viewBinding.ilProductionBatch.ivSwitch) {
            // Flips between mode 0 and mode 1.
            int type = (unitPriceType == 0) ? 1 : 0;
            switchPrice(type);
        } else if (v == viewBinding.ilStoreHouse.tvContent) {
            showStoreHouseDialog();
        }
    }

    /**
     * Every consumer of the pricing mode is updated together: field, label (0 shows "批次总价", 1
     * "批次单价"), adapter type and each drug's UnitPriceType, then the total, because getTotalPrice
     * branches on unitPriceType.
     */
    private void switchPrice(int type) {
        unitPriceType = type;
        //切换单价总价按钮
        viewBinding.ilProductionBatch.tvContent.setText((type == 0) ? "批次总价" : "批次单价");
        warehousingListAdapter.type = unitPriceType;
        //改变所有药品的单价类型
        for (Drug d : warehousingListAdapter.getDataList()) {
            d.UnitPriceType = unitPriceType;
        }
        warehousingListAdapter.notifyDataSetChanged();
        setTotalPrice();
    }

    /**
     * 保存入库 检查进货价是否高于售价或处方价
     */
    private void saveWareHousing() {
        // Does nothing when the list is empty, without a message.
        if (!warehousingListAdapter.getDataList().isEmpty()) {
            // Stays null until a selected row is found, so null means nothing is selected.
            List<Drug> sel = null;
            for (Drug d : warehousingListAdapter.getDataList()) {
                if (d.isSel) {
                    if (sel == null) {
                        sel = new ArrayList<>();
                    }
                    sel.add(d);
                }
            }

            if (sel == null) {
                ToastUtil.showCenter(getContext(), "你还没选择药品");
                return;
            }

            String warehouseDate = viewBinding.ilWareHousing.tvContent.getText().toString();
            String providerName = viewBinding.ilSupplier.tvContent.getText().toString();
            String purcharseNum = viewBinding.ilNum.tvContent.getText().toString();

            for (Drug d : sel) {
                // A drug with both sale price and prescription price at zero skips the price
                // check.
                if (d.getSalePrice() == 0 && d.getOVPrice() == 0) {

                } else {
                    // In mode 1 UnitPrice is compared as stored; otherwise it is divided by
                    // getBigQuantity and by 100, rounded through keepThird, parsed back and
                    // multiplied by 100. For example UnitPrice 1200 with getBigQuantity 10 gives
                    // 1.2 before rounding and about 120 after scaling.
                    float price = d.UnitPrice;
                    if (unitPriceType != 1) {
                        price = Float.parseFloat(StringUtils.keepThird(d.UnitPrice / d.getBigQuantity() / 100)) * 100;
                    }
                    // The first drug above its sale price, or else above its prescription price,
                    // aborts the save with a toast, so nothing is sent.
                    if (price > d.getSalePrice()) {
                        ToastUtil.showCenter(this, "保存失败 【" + d.getDrugName() + "】 进货价比售药品价高，请核实");
                        return;
                    } else if (price > d.getOVPrice()) {
                        ToastUtil.showCenter(this, "保存失败 【" + d.getDrugName() + "】 进货价比处方价高，请核实");
                        return;
                    }
                }
            }
            getLoadingDialog().show();
            // The Gson round trip builds new Drug objects, so rewriting UnitPrice below leaves the
            // adapter rows, and the total shown from them, unchanged.
            String json = GsonUtils.getGson().toJson(sel);
            List<Drug> selCopies = GsonUtils.getGson().fromJson(json, new TypeToken<List<Drug>>() {
            }.getType());
            for (Drug drug : selCopies) {
                // With unitPriceType 1, the copied UnitPrice is replaced by getPurchaseTotalPrice
                // of itself before sending.
                drug.UnitPrice = unitPriceType == 1 ? drug.getPurchaseTotalPrice(drug.UnitPrice) : drug.UnitPrice;
            }
            // Sends the storehouse at storeHousePos, or "0" when the storehouse list has never
            // been loaded.
            warehousingListViewModel.saveWarehouseDrug(getContext(), selCopies, warehouseDate, purcharseNum, providerName, storeHourse.isEmpty() ? "0" : storeHourse.get(storeHousePos).StorehouseID);
        }
    }

    /**
     * Built on the first date tap and reused afterwards.
     */
    private TimePickerView pvTime;
    /**
     * 0 is the mode shown at start; getTotalPrice, the save check and the started screens all read
     * this field.
     */
    private int unitPriceType = 0;

    private void showDateDialog() {
        KeyboardUtils.hideSoftInput(getWindow());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based here, and a day of 0 rolls back to the last day of the
        // previous month.
        startDate.set(2015, 0, 0);
        endDate.set(2099, 11, 31);
        // The first build starts on today, which is also the field's initial text; later opens
        // parse the field so the picker starts on the date chosen last.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                String time = DateUtils.getYearMonthDayWithDash(date);
                viewBinding.ilWareHousing.tvContent.setText(time);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setTitleSize(16)//标题文字大小
                    .setTitleText("入库日期")//标题文字
                    .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(getColor(R.color.color_333333))//标题文字颜色
                    .setTitleBgColor(getColor(R.color.thin_divider_ebedf0))//标题背景颜色
                    .setSubmitColor(getColor(R.color.color_2480f1))//确定按钮文字颜色
                    .setCancelColor(getColor(R.color.color_2480f1))//取消按钮文字颜色
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setDate(Calendar.getInstance())//默认选中当前时间
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .setOutSideColor(0)//设置外部遮罩颜色
                    .build();
        } else {
            try {
                String dateStr = viewBinding.ilWareHousing.tvContent.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = sdf.parse(dateStr);//选中的日期字符串转换为Date
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                pvTime.setDate(calendar);
            } catch (ParseException e) {
                // A text that does not parse leaves the picker on its previous date.
                e.printStackTrace();
            }

        }
        pvTime.show(viewBinding.clRoot, true);
    }

    /**
     * Index of the supplier picked last, restored as the highlight when the dialog reopens.
     */
    int pos = 0;

    private void showProvidersDialog() {
        if (selectTextBottomSheetDialog == null) {

            selectTextBottomSheetDialog = new SelectTextBottomSheetDialog(WarehousingListNewActivity.this, (ArrayList<String>) providers);
            // The lambda parameter pos hides the field, so the field is written through this.pos.
            selectTextBottomSheetDialog.onConfirmListener = (dialog, pos) -> {
                String content = (String) dialog.getSelectedText();
                this.pos = pos;
                // The blank text reaches saveWareHousing as an empty provider name.
                if (content.equals("置空")) {
                    content = "";
                }
                viewBinding.ilSupplier.tvContent.setText(content);
                dialog.dismiss();
            };
        }

        selectTextBottomSheetDialog.show();
        WarehousingListNewActivity.this.runOnUiThread(() -> selectTextBottomSheetDialog.setIndex(pos));
    }

    /**
     * Sums every row in the adapter, selected or not. When unitPriceType is 1, each row
     * contributes getPurchaseTotalPrice(UnitPrice); otherwise it contributes UnitPrice as stored.
     */
    public float getTotalPrice() {
        float price = 0;
        for (Drug d : warehousingListAdapter.getDataList()) {
            price = price + ((unitPriceType == 1) ? d.getPurchaseTotalPrice(d.UnitPrice) : d.UnitPrice);
        }
        return price;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getLoadingDialog().show();
        warehousingListViewModel.getWarehousingList(getContext(), getMedicalApplication().getClinic().getClinicID());
    }
}
