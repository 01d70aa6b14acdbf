/*
 * Outbound screen for one drug received through the intent: it loads that drug's stock batches
 * through ShipmentViewModel and adds one ShipmentDetailView per batch to the ll container. Saving
 * gathers the rows with a positive quantity and sends them through the view model; on success it
 * opens ShipmentListActivity and finishes. A global layout listener clears focus when the soft
 * keyboard hides, which fires each row's stock check. Pressing back with edited rows first shows a
 * dialog asking whether to save.
 */
package com.torvodex.yizhida.activity.shipment;

import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.shipment.viewmodel.ShipmentViewModel;
import com.torvodex.yizhida.activity.warehousing.ConfirmDrugDialogFragment;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.databinding.ActivityShipmentDetailBinding;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShipmentListDetailActivity extends BaseViewBindingActivity<ActivityShipmentDetailBinding> implements View.OnClickListener {
    /**
     * Drug from the intent; its ID, unit price and units drive the request, the header and every
     * row.
     */
    Drug mDrug;

    /**
     * Rows in the order they were added; read by save and by the unsaved-edit check.
     */
    List<ShipmentDetailView> detailViews = new ArrayList<>();

    private ShipmentViewModel model;

    @Override
    public ActivityShipmentDetailBinding getViewBinding() {
        return ActivityShipmentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBinding.ilTitleBar.tvTitle.setText("出库");

        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.btnAdd.setOnClickListener(this);

        // getParcelableExtra returns null when the extra is absent, and the next line would then
        // throw.
        mDrug = this.getIntent().getParcelableExtra("warehousing_drug_detail");

        viewBinding.tvDrugName.setText(mDrug.getDrugName());
        viewBinding.tvSpecification.setText(mDrug.getSpecification());
        viewBinding.tvManufacturer.setText(mDrug.getManufacturer());
        viewBinding.tvTotalInventory.setText(StringUtils.getInventoryQuantityAndUnit(mDrug));
        setListenerToRootView();
        initViewModel();
    }

    private void initViewModel() {
        model = new ViewModelProvider(this).get(ShipmentViewModel.class);
        // A failed request hides progress and shows the message.
        model.errorLiveData.observe(this, s -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), s);
        });
        model.inventoryListLiveData.observe(this,
                drugs -> {
                    int i = 0;
                    // Rows follow the order of the returned list, and index records each row's
                    // position in it.
                    for (Drug drug : drugs) {
                        ShipmentDetailView view = new ShipmentDetailView(getContext());
                        view.setLayoutParams(viewBinding.ll.getLayoutParams());
                        viewBinding.ll.addView(view);
                        view.setInfo(drug, mDrug);
                        view.index = i;
                        i++;
                        detailViews.add(view);
                    }
                    hideProgress();
                }

        );

        // After a successful save, the list screen opens and this one closes.
        model.saveInventoryListLiveData.observe(this, drugs -> {
            hideProgress();
            startActivity(new Intent(this, ShipmentListActivity.class));
            finish();

        });

        // Results reach the inventory observer above, which builds the rows.
        model.getDrugInventoryList(getContext(), mDrug.getDrugID());

    }

    private ViewTreeObserver.OnGlobalLayoutListener listener;

    //监听键盘收起，收起键盘失去焦点
    private void setListenerToRootView() {
        if (listener == null) {
            // The listener is created only once so that onDestroy can remove the same instance.
            listener = () -> {
                if (!isKeyboardShown(viewBinding.getRoot())) {//收起了键盘
                    if (getCurrentFocus() != null) {
                        getCurrentFocus().clearFocus(); //清除焦点
                    }
                }

            };
        }

        viewBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private boolean isKeyboardShown(View rootView) {
        // Threshold in dp, scaled by density: at density 3 a gap over 300 px counts as a keyboard.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Gap between the root's bottom and the bottom of the visible window frame.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    @Override
    protected void onDestroy() {
        detailViews.clear();
        viewBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Back asks only when at least one row has been edited; otherwise it closes at once.
        if (v == viewBinding.ilTitleBar.tvBack) {
            if (checkEdit()) {
                ConfirmDrugDialogFragment.newInstance(getString(R.string.str_no_save),getString(R.string.str_save),getString(R.string.str_save_content),
                        new ConfirmDrugDialogFragment.OnDelClickListener() {
                            @Override
                            public void onCancel() {
                                // The dialog's cancel callback saves, and its confirm callback
                                // leaves without saving.
                                saveList();
                            }

                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }).show(getSupportFragmentManager(), "ConfirmDrugDialogFragment");
            }else{
                finish();
            }
        } else if (v == viewBinding.btnAdd) {
            saveList();
        }
    }

    /**
     * 保存数据
     */
    private void saveList() {

        // Any exception, such as non-numeric input, is printed and shown to the user. Nothing is
        // saved.
        try {
            //收集数据 同时检查数据
            if (!detailViews.isEmpty()) {
                //在点击保存的时候 判断数量 只有这里规定数量
                List<Drug> drugs = null;
                // With no rows, nothing is saved and no message appears; drugs stays null until a
                // row has a positive total.
                for (ShipmentDetailView view : detailViews) {
                    if (view.getInputQuantity()>0) {
                        if (drugs == null) {
                            drugs = new ArrayList<>();
                        }
                        // The row's total in small units is stored on the batch object that is
                        // sent.
                        view.drug.QuantityWarehouse = view.getInputQuantity();
                        drugs.add(view.drug);
                    }
                }
                if (drugs != null) {
                    // Sends the clinic ID and the reference drug's unit price with the batches;
                    // the loading dialog stays up until an observer hides it.
                    model.saveShipList(getContext(), drugs, getMedicalApplication().getClinic().getClinicID(), mDrug.UnitPrice);
                    getLoadingDialog().show();
                } else {
                    // Every row was empty or zero.
                    ToastUtil.showCenter(getContext(), "请输入出库数量");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenter(getContext(), "出库数量输入有误，未保存");
        }
    }

    /**
     * True if any row reports an edit; with no rows there is nothing to lose.
     */
    private boolean checkEdit() {
        if(detailViews.isEmpty()){
            return  false;
        }else{
            for (ShipmentDetailView view:detailViews){
                if(view.isEdit){
                    return  true;
                }
            }
            return false;
        }
    }

}
