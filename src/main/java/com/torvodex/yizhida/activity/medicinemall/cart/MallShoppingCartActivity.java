/*
 * Shows the medicine-mall shopping cart: it loads the cart from the server, lets the user select,
 * delete or clear items, shows the running total, and saves the selection before opening the
 * purchase confirmation screen. Cart items are kept in one SparseArray keyed by provider ID. The
 * adapter gets that same instance, so each change made here shows on screen once
 * notifyDataSetChanged is called. Loading fills the map. Select-all and deletions change the
 * items' selected flags or remove entries, then call selectChange to rebuild the total and the
 * select-all box. saveCart sends the selected items and then either opens ConfirmPurchaseActivity
 * or closes the screen.
 */
package com.torvodex.yizhida.activity.medicinemall.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.DeleteDrugByShopCart;
import com.torvodex.yizhida.api.server.global.GetDrugListByShopCart;
import com.torvodex.yizhida.api.server.global.SaveDrugShopCart;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SelectTwoColumnBottomSheetDialog;
import com.torvodex.yizhida.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.apache.http.Header;

public class MallShoppingCartActivity extends TitleBarActivity implements View.OnClickListener {
    RecyclerView mRecyclerView;
    private MallShopCartAdapter mAdapter;
    private RelativeLayout rlt_footer;
    private CheckBox cb_select_all;
    private Button btn_confirm;
    private LinearLayout llt_empty;
    private TextView tv_account;
    /**
     * Cart items grouped by provider ID, one list per provider. SparseArray keeps keys in
     * ascending order, so valueAt(0) is the lowest provider ID, not the first one loaded. An empty
     * group is removed after a delete, so size() counts only providers that still have items, and
     * the empty checks below depend on that.
     */
    private SparseArray<ArrayList<ShopCartDrugInfo>> mArrayListSparseArray = new SparseArray<>();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<Employee> mEmployeeList = new ArrayList<>();
    private SelectTwoColumnBottomSheetDialog selectTwoColumnBottomSheetDialog;
    private Patient selectedPatient;
    /**
     * Filled in initMemberData from the application's logged-in employee.
     */
    private Employee mSelectedEmployee;

    @Override
    public int getContentLayout() {
        return R.layout.activity_mall_shopping_cart;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        // 1 = left slot, 2 = right slot
        ImageView imgLeft = titleBar.inflateView(1, ImageView.class);
        // The right-side layout holds the service and delete icons. Both send their clicks to this
        // activity's onClick switch.
        View rightView = titleBar.inflateView(2, R.layout.layout_purcahse_cart_list_top_right);
        rightView.findViewById(R.id.ivService).setOnClickListener(this);
        rightView.findViewById(R.id.ivDelete).setOnClickListener(this);
        imgLeft.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.shopping_cart));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void findView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        rlt_footer = findViewById(R.id.rlt_footer);
        cb_select_all = findViewById(R.id.cb_select_all);
        btn_confirm = findViewById(R.id.btn_confirm);
        llt_empty = findViewById(R.id.llt_empty);
        tv_account = findViewById(R.id.tv_account);
    }

    @Override
    public void initView() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView的LayoutManager
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter shares mArrayListSparseArray rather than a copy. Any code that replaces the
        // map object instead of changing it would leave the adapter showing stale data.
        mAdapter = new MallShopCartAdapter(this, mArrayListSparseArray);
        mRecyclerView.setAdapter(mAdapter);
        // The keyboard visibility listener only logs the open or closed state and changes nothing
        // in the cart.
        KeyboardVisibilityEvent.setEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        Log.e("keyboard", "isOpen : " + isOpen);

                    }
                });
    }


    @Override
    public void initMemberData() {
        mSelectedEmployee = ((MdgAppliction) getApplicationContext()).getLoginEmployee();
        // The cart request runs after the login employee is read, so the employee is already set
        // when the response arrives.
        getDrugListByShopCart();
    }

    @Override
    public void setListener() {
        //全选
        cb_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // isChecked already holds the box's new state, because a CheckBox toggles itself
                // before the click listener runs. That new state is copied to every item.
                boolean isChecked = checkBox.isChecked();
                for (int i = 0; i < mArrayListSparseArray.size(); i++) {
                    List<ShopCartDrugInfo> drugInfoList = mArrayListSparseArray.valueAt(i);
                    for (ShopCartDrugInfo shopCartDrugInfo : drugInfoList) {
                        shopCartDrugInfo.setSelected(isChecked);
                    }
                }
                // selectChange sets the box again from the items. After a bulk toggle this gives
                // the same value, and it also refreshes the total.
                selectChange();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


    }


    /**
     * 获取购物车列表数据
     */
    private void getDrugListByShopCart() {
        new GetDrugListByShopCart(this).request(new RequestCallBack() {

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) { // 成功
                    List<ShopCartDrugInfo> drugInfoList = data.getContent(new TypeToken<List<ShopCartDrugInfo>>() {
                    });
                    // A null or empty result does not clear the map. It only shows the empty view,
                    // so nothing is regrouped.
                    if (drugInfoList != null && drugInfoList.size() > 0) {
                        mArrayListSparseArray.clear();
                        for (ShopCartDrugInfo shopCartDrugInfo : drugInfoList) {
                            int providerID = shopCartDrugInfo.getProviderID();
                            // Groups by provider. For example, items with provider IDs 7, 7 and 3
                            // give key 3 holding one item and key 7 holding two, with key 3
                            // iterated first.
                            ArrayList<ShopCartDrugInfo> drugInfoArrayList = mArrayListSparseArray.get(providerID);
                            if (drugInfoArrayList == null) {
                                drugInfoArrayList = new ArrayList<>();
                                mArrayListSparseArray.put(providerID, drugInfoArrayList);
                            }
                            drugInfoArrayList.add(shopCartDrugInfo);
                        }
                        // The empty view is hidden only after a non-empty load. Deleting items is
                        // the only other path that shows it again.
                        llt_empty.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        llt_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    //购物车商品数量变化
    public void selectChange() {
        // Sums purchase price times sale quantity over the selected items only. Any unselected
        // item clears the select-all flag. Example: selected items at 250 times 2 and 100 times 3
        // give a total of 800; one more unselected item leaves the total at 800 but unchecks
        // select-all.
        float totalPrice = 0;
        boolean isAllSelect = true;
        for (int i = 0; i < mArrayListSparseArray.size(); i++) {
            List<ShopCartDrugInfo> drugInfoList = mArrayListSparseArray.valueAt(i);
            for (ShopCartDrugInfo shopCartDrugInfo : drugInfoList) {
                if (!shopCartDrugInfo.isSelected()) {
                    isAllSelect = false;
                } else {
                    float price = shopCartDrugInfo.getPurchasePrice() * shopCartDrugInfo.getSaleQuantity();
                    totalPrice += price;
                }
            }
        }
        // The float total is passed to StringUtils.centToYuan, and the localized yuan suffix is
        // added after it.
        tv_account.setText(StringUtils.centToYuan(totalPrice) + getResources().getString(R.string.yuan));
        cb_select_all.setChecked(isAllSelect);
    }

    /**
     * 删除单个药品
     */
    public void deleteSingleDrug(final ShopCartDrugInfo drugInfo) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_to_delete)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A single item is wrapped in a list so it can go through the same batch
                        // delete path as clearing the cart. isDeleteAll is false, so no "cart
                        // cleared" toast appears.
                        ArrayList<ShopCartDrugInfo> drugInfoArrayList = new ArrayList<>();
                        drugInfoArrayList.add(drugInfo);
                        deleteDrug(drugInfoArrayList, false);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * 删除药品
     */
    private void deleteDrug(final ArrayList<ShopCartDrugInfo> drugInfoArrayList, final boolean isDeleteAll) {
        // Each cart item is turned into the server's delete request item before the call is made.
        // The local map is changed only after the server reports success.
        ArrayList<DeleteDrugByShopCart.DeleteDrugInfo> deleteDrugInfos = new ArrayList<>();
        for (ShopCartDrugInfo shopCartDrugInfo : drugInfoArrayList) {
            deleteDrugInfos.add(DeleteDrugByShopCart.DeleteDrugInfo.fromShopCartDrugInfo(shopCartDrugInfo));
        }
        new DeleteDrugByShopCart(this).request(deleteDrugInfos, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Progress is hidden here as well as in onFinish, so the spinner goes away on
                // failure whatever the callback order.
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) { // 成功
                    for (ShopCartDrugInfo shopCartDrugInfo : drugInfoArrayList) {
                        // The item is found through its provider group and matched by drug ID.
                        // Only the first match is removed, and the loop breaks at once, so the
                        // list is not iterated again after it changes.
                        ArrayList<ShopCartDrugInfo> drugInfoArrayList = mArrayListSparseArray.get(shopCartDrugInfo.getProviderID());
                        if (drugInfoArrayList != null) {
                            for (ShopCartDrugInfo info : drugInfoArrayList) {
                                if (info.getDrugID() == shopCartDrugInfo.getDrugID()) {
                                    drugInfoArrayList.remove(info);
                                    // An emptied provider group is removed from the map so that
                                    // size() reaches 0 when the cart is empty.
                                    if (drugInfoArrayList.size() == 0) {
                                        mArrayListSparseArray.remove(shopCartDrugInfo.getProviderID());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    //清空购物车
                    if (isDeleteAll) {
                        ToastUtil.show(R.string.cart_already_clear);
                    }
                    if (mArrayListSparseArray.size() == 0) {
                        llt_empty.setVisibility(View.VISIBLE);
                    }
                    // The total and the select-all box are rebuilt from the items that remain
                    // before the list redraws.
                    selectChange();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void saveCart(final boolean confirm) {
        // Flattens all provider groups into one list, in ascending provider-ID order, so the stock
        // check and request see every item.
        ArrayList<ShopCartDrugInfo> drugInfoArrayList = new ArrayList<>();
        for (int i = 0; i < mArrayListSparseArray.size(); i++) {
            drugInfoArrayList.addAll(mArrayListSparseArray.valueAt(i));
        }
        ArrayList<SaveDrugShopCart.DrugShowCart> drugShowCarts = new ArrayList<>();
        for (ShopCartDrugInfo shopCartDrugInfo : drugInfoArrayList) {
            if (shopCartDrugInfo.isSelected()) {
                // One selected item whose sale quantity is above its inventory stops the whole
                // save. Example: quantity 5 with inventory 3 shows the limit message with "3" and
                // the item's unit, and sends nothing. Unselected items are never checked or sent.
                if (shopCartDrugInfo.getSaleQuantity() > shopCartDrugInfo.getInventoryQuantity()) {
                    ToastUtil.show(getString(R.string.inventory_left_limit, String.valueOf(shopCartDrugInfo.getInventoryQuantity()), shopCartDrugInfo.getUnitGeneric()));
                    return;
                }
                drugShowCarts.add(SaveDrugShopCart.DrugShowCart.fromDrugInfo(shopCartDrugInfo));
            }
        }
        // Only the selected items go to the server. If none are selected, the request still goes
        // out with an empty list.
        new SaveDrugShopCart(this).request(drugShowCarts, false, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
                // A network failure shows a toast. A response whose code is not Normal is ignored,
                // and the screen stays open.
                ToastUtil.show(R.string.net_fail_tip);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) { // 成功
                    // When confirm is true, the user is taken on to the confirmation screen. When
                    // it is false, the cart has only been saved and the screen closes.
                    if (confirm) {
                        mAdapter.notifyDataSetChanged();
                        toConfirmActivity();
                    } else {
                        finish();
                    }
                }
            }
        });


    }

    private void toConfirmActivity() {
        // The selected items are collected again from the live map, not taken from saveCart's
        // request list, so this method can be used on its own.
        ArrayList<ShopCartDrugInfo> drugInfoArrayList = new ArrayList<>();
        for (int i = 0; i < mArrayListSparseArray.size(); i++) {
            List<ShopCartDrugInfo> drugInfoList = mArrayListSparseArray.valueAt(i);
            for (ShopCartDrugInfo shopCartDrugInfo : drugInfoList) {
                if (shopCartDrugInfo.isSelected()) {
                    drugInfoArrayList.add(shopCartDrugInfo);
                }
            }
        }
        // With nothing selected, the user is asked to pick a medicine, and no screen is opened.
        if (drugInfoArrayList.size() == 0) {
            Toast.makeText(getApplicationContext(), R.string.please_select_medicine, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(MallShoppingCartActivity.this, ConfirmPurchaseActivity.class);
            // The selected items go to ConfirmPurchaseActivity as one list extra under this key.
            // Request code 0 is not checked when the result comes back.
            intent.putExtra("medicine_mall_confirm_order_list", drugInfoArrayList);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the confirm button and the title-bar icons that were wired to this activity.
        switch (v.getId()) {
            case R.id.btn_confirm://确认采购
                saveCart(true);
                break;
            case R.id.ivClear://清空患者名称
                // Clears the selected patient. The click does nothing else.
                selectedPatient = null;
                break;
            case R.id.ivDelete://清空购物车
                // With no provider groups there is nothing to delete, so a toast is shown and the
                // dialog is skipped.
                if (mArrayListSparseArray.size() == 0) {
                    ToastUtil.show(R.string.no_medicine_to_delete);
                    return;
                }
                new AlertDialog.Builder(this)
                        .setMessage(R.string.confirm_clear_shopping_cart)
                        .setPositiveButton(R.string.clear, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // All groups are flattened so the server deletes the whole cart in
                                // one request. isDeleteAll is true, so the "cart cleared" toast
                                // appears on success.
                                ArrayList<ShopCartDrugInfo> drugInfoArrayList = new ArrayList<>();
                                for (int i = 0; i < mArrayListSparseArray.size(); i++) {
                                    drugInfoArrayList.addAll(mArrayListSparseArray.valueAt(i));
                                }
                                deleteDrug(drugInfoArrayList, true);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.ivService://调用客服
                // Opens customer service through PurchaseOrderUtils with the application context.
                PurchaseOrderUtils.toWechatService(getApplicationContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from the launched screen closes the cart, whatever the request code. Other
        // results leave the cart open with its current state.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
