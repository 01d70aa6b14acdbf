/*
 * Binds the mall shopping cart as a grouped list: each group is one list of cart items from the
 * SparseArray, shown as a header with the provider name, a select-all checkbox and a free-shipping
 * tip, followed by one row per item. Rows change the item objects in place (selection, and
 * quantity through minus, plus or typed text checked against purchase limit, inventory and
 * minimum), then call the activity's selectChange and rebind their group header, so the tip and
 * the group checkbox follow the new state. Tapping a row opens the medicine detail screen, and a
 * long press hands the item to the activity for deletion. The isManuallyChange flag keeps the
 * adapter's own text rewrites from being checked again by the quantity watcher.
 */
package com.torvodex.yizhida.activity.medicinemall.cart;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.bean.ProviderExpressFee;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.ArrayList;

public class MallShopCartAdapter extends GroupedRecyclerViewAdapter {

    private MallShoppingCartActivity mActivity;
    /**
     * Groups are read by position with valueAt, so group order follows the SparseArray's key
     * order. The constructor replaces this empty default with the caller's instance, so the item
     * changes made here are seen by the activity through the same objects.
     */
    private SparseArray<ArrayList<ShopCartDrugInfo>> arrayListSparseArray = new SparseArray<>();
    private int currentEditGroupIndex = -1;
    private int currentEditChildIndex = -1;
    /**
     * Package-private and shared by every row: while it is true, any row's quantity watcher
     * ignores text changes. It is raised only around setPurchaseCount calls made from inside the
     * watcher.
     */
    boolean isManuallyChange;


    public MallShopCartAdapter(MallShoppingCartActivity mActivity, SparseArray<ArrayList<ShopCartDrugInfo>> arrayListSparseArray) {
        super(mActivity);
        this.mActivity = mActivity;
        this.arrayListSparseArray = arrayListSparseArray;
    }


    @Override
    public int getGroupCount() {
        return arrayListSparseArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the list at this group position, not at a SparseArray
        // key.
        return arrayListSparseArray.valueAt(groupPosition).size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_mall_shopping_cart_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_mall_shopping_cart_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Provider name and express fee come from the first item, so every group list must hold at
        // least one item or get(0) throws.
        final ArrayList<ShopCartDrugInfo> drugInfoArrayList = arrayListSparseArray.valueAt(groupPosition);
        final ShopCartDrugInfo shopCartDrugInfo = drugInfoArrayList.get(0);
        final ProviderExpressFee expressFeeInfo = shopCartDrugInfo.getExpressFeeInfo();


        CheckBox cbSelected = holder.get(R.id.cbSelected);

        TextView tvProviderName = holder.get(R.id.tvProviderName);
        TextView tvTips = holder.get(R.id.tvTips);
        ImageView ivExpressRule = holder.get(R.id.ivExpressRule);

        tvProviderName.setText(shopCartDrugInfo.getProviderName());

        if (expressFeeInfo != null) {
            // A nonzero totalFee is the free-shipping threshold, compared with price times
            // quantity summed over the selected items only. Example: threshold 5000 and one
            // selected item at 1200 × 3 = 3600 gives the remaining-amount text with 1400; with
            // nothing selected the text shows the full 5000; at 5000 or more the zero-fee text is
            // shown.
            int totalFee = expressFeeInfo.getTotalFee();
            if (totalFee != 0) {
                float selectedTotalAmount = 0.0f;
                ArrayList<ShopCartDrugInfo> shopCartDrugInfos = arrayListSparseArray.valueAt(groupPosition);
                for (ShopCartDrugInfo item : shopCartDrugInfos) {
                    if (item.isSelected()) {
                        selectedTotalAmount += item.getPurchasePrice() * item.getSaleQuantity();
                    }
                }
                float freeFee = totalFee;
                String expressFeeConditionText;
                if (selectedTotalAmount >= freeFee) {
                    expressFeeConditionText = mContext.getString(R.string.express_fee_zero);
                } else if (selectedTotalAmount > 0.0f) {
                    expressFeeConditionText = mContext.getString(R.string.more_drug_to_express_free_condition, StringUtils.addYuanUnit(freeFee - selectedTotalAmount));
                } else {
                    expressFeeConditionText = mContext.getString(R.string.express_fee_free_condition, StringUtils.addYuanUnit(freeFee));
                }
                tvTips.setText(expressFeeConditionText);
            } else {
                // A zero threshold always shows the zero-fee text.
                tvTips.setText(mContext.getString(R.string.express_fee_zero));
            }
        }

        // The listener is detached first so that restoring the state of a recycled checkbox does
        // not fire the previous binding's listener.
        cbSelected.setOnCheckedChangeListener(null);
        // The group box is checked only when every item in the group is selected; one unselected
        // item clears it.
        boolean isGroupSelected = true;
        for (ShopCartDrugInfo child : drugInfoArrayList) {
            if (!child.isSelected()) {
                isGroupSelected = false;
                break;
            }
        }
        cbSelected.setChecked(isGroupSelected);
        cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets every item in the group to the header's state. selectChange and
                // notifyDataChanged run inside the loop, once per item, and the full refresh
                // rebinds the child checkboxes to match.
                for (ShopCartDrugInfo drugInfo : drugInfoArrayList) {
                    drugInfo.setSelected(isChecked);
                    mActivity.selectChange();
                    notifyDataChanged();
                }
            }
        });

        // The tip text and the rule icon open the same express rule screen for this group's
        // provider.
        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toExpressRuleActivity(shopCartDrugInfo.getProviderID());
            }
        });

        ivExpressRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toExpressRuleActivity(shopCartDrugInfo.getProviderID());
            }
        });
    }

    private void toExpressRuleActivity(int providerId) {
        Intent intent = new Intent(mActivity, ExpressRuleActivity.class);
        // The provider id travels as an int extra named key_provider_id.
        intent.putExtra("key_provider_id", providerId);
        mActivity.startActivity(intent);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final Context context = holder.itemView.getContext();

        // Row listeners below change this item object directly, so the cart data changes without
        // any copy being written back.
        final ShopCartDrugInfo drugInfo = arrayListSparseArray.valueAt(groupPosition).get(childPosition);

        final CheckBox cbSelected = holder.get(R.id.cbSelected);
        ImageView ivMedicine = holder.get(R.id.ivMedicine);

        ImageView ivMinus = holder.get(R.id.ivMinus);
        ImageView ivAdd = holder.get(R.id.ivAdd);

        TextView tvCategory = holder.get(R.id.tvCategory);
        TextView tvMedicineName = holder.get(R.id.tvMedicineName);
        TextView tvSpecification = holder.get(R.id.tvSpecification);
        TextView tvProvider = holder.get(R.id.tvProvider);
        TextView tvExpireDate = holder.get(R.id.tvExpireDate);

        TextView tvPurchasePriceDetail = holder.get(R.id.tvPurchasePriceDetail);
        TextView tvStorageDetail = holder.get(R.id.tvStoreStorageDetail);
        TextView tvPurchaseLimitDetail = holder.get(R.id.tvPurchaseLimitDetail);
        TextView tvPrice = holder.get(R.id.tvPrice);

        final EditText editNum = holder.get(R.id.etNum);


        View viewDelegate = holder.get(R.id.viewDelegate);


        //先移除监听再设置选中状态，避免复用时触发回调
        cbSelected.setOnCheckedChangeListener(null);
        // Same detach, set, reattach order as the header, so binding a recycled row does not
        // change another item's selection.
        cbSelected.setChecked(drugInfo.isSelected());
        cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                drugInfo.setSelected(isChecked);
                mActivity.selectChange();
                // Rebinding the header recomputes the group checkbox and the free-shipping tip
                // from the new selection.
                notifyHeaderChanged(groupPosition);
            }
        });

        //点击复选框
        viewDelegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox and runs its listener, the same as a direct
                // tap on it.
                cbSelected.performClick();
            }
        });

        //加载图片
        Glide.with(context).load(drugInfo.getDrugPhotoURL()).centerCrop()
                .placeholder(R.drawable.defaul_medicine_img_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_white)
                .into(ivMedicine);

        tvMedicineName.setText(drugInfo.getDrugName());
        tvSpecification.setText(drugInfo.getSpecification());

        if (!TextUtils.isEmpty(drugInfo.getUnitGeneric())) {
            drugInfo.getUnitGeneric();
        }
        String purchasePriceLast = drugInfo.getPurchasePriceLast();

        // 商品详情中的进货价
        if (TextUtils.isEmpty(purchasePriceLast)) {
            // A dash stands in when there is no last purchase price; stock and purchase limit
            // below use the same placeholder.
            tvPurchasePriceDetail.setText("-");
        } else {
            tvPurchasePriceDetail.setText(purchasePriceLast);
        }

        String inventoryQuantityString = drugInfo.getInventoryQuantityString();
        if (TextUtils.isEmpty(inventoryQuantityString)) {
            tvStorageDetail.setText("-");
        } else {
            tvStorageDetail.setText(inventoryQuantityString);
        }

        // 商品详情中的限购
        if (drugInfo.getSaleCountLimit() == 0) {
            // A limit of 0 is shown as a dash rather than as the number.
            tvPurchaseLimitDetail.setText("-");
        } else {
            tvPurchaseLimitDetail.setText(String.valueOf(drugInfo.getSaleCountLimit()));
        }

        // Both branches set visibility because rows are recycled and a view hidden for one item
        // must be shown again for the next.
        if (TextUtils.isEmpty(drugInfo.getSimpleName())) {
            tvCategory.setVisibility(View.GONE);
        } else {
            tvCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(drugInfo.getSimpleName());
        }

        TimeUtil.isExpired(drugInfo.getExpiredTimePrice());

        float salePrice = drugInfo.getPurchasePrice();

        tvProvider.setText(drugInfo.getManufacturer());

        tvExpireDate.setText(drugInfo.getExpiredTimeString(mContext));

        SpannableString spannableString = null;


        // The purchase price is converted by centToYuan before display, so it is held in cents.
        String centToYuan = StringUtils.centToYuan(salePrice);
        String string = "¥" + centToYuan;
        spannableString = new SpannableString(string);

        // Only the digits get the 16dp size; the currency sign at index 0 keeps the default.
        // Example: "12.50" has length 5, so the span covers indexes 1 to 6 of "¥12.50".
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 1, centToYuan.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvPrice.setText(spannableString);


        // The tag holds the watcher added by the previous binding of this EditText; removing it
        // keeps the setText below from writing into another row's item.
        if (editNum.getTag() != null)
            editNum.removeTextChangedListener((TextWatcher) editNum.getTag());
        // No watcher is attached at this moment, so filling in the stored quantity does not run
        // the checks or show a toast.
        editNum.setText(drugInfo.getSaleQuantity() + "");

        TextWatcher saleNumTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //输入的字符前后，光标的位置及增删文字后的信息
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isManuallyChange) {
                    String string = editNum.getText().toString();
                    int quantity = 0;
                    // An empty field counts as saleCountStart and is accepted as is. Non-numeric
                    // text leaves quantity at 0, which drops into the below-start branch whenever
                    // saleCountStart is above zero.
                    if (StringUtils.isEmpty(string)) {
                        quantity = drugInfo.getSaleCountStart();
                    } else if (StringUtils.isNumeric(string)) {

                        quantity = Integer.valueOf(StringUtils.trimUnit(string));
                    }

                    if (!StringUtils.isEmpty(string) && StringUtils.isNumeric(string)) {
                        quantity = Integer.valueOf(StringUtils.trimUnit(string));
                    }

                    // Checks run in order: purchase limit, then inventory, then minimum, and the
                    // first match decides the stored quantity. Example with inventory 8 and
                    // minimum 2, when the limit check passes: typing 9 stores 8 and rewrites the
                    // field to 8 with the stock toast; typing 1 stores 2 and shows the minimum
                    // toast.
                    int saleCountLimit = drugInfo.getSaleCountLimit();

                    int saleCountStart = drugInfo.getSaleCountStart();


                    if (PurchaseOrderUtils.isExceedSaleCountLimit(quantity, saleCountLimit)) {
                        drugInfo.setSaleQuantity(saleCountLimit);
                        String toastMsg = context.getString(R.string.upper_limit, String.valueOf(saleCountLimit));
                        ToastUtil.show(toastMsg);
                        // setText inside setPurchaseCount fires this same watcher again; the flag
                        // makes that nested call skip all checks.
                        isManuallyChange = true;
                        setPurchaseCount(editNum, saleCountLimit);
                        isManuallyChange = false;
                    } else if (quantity > drugInfo.getInventoryQuantity()) {
                        drugInfo.setSaleQuantity(drugInfo.getInventoryQuantity());
                        String toast = context.getString(R.string.inventory_left_limit, String.valueOf(drugInfo.getInventoryQuantity()), drugInfo.getUnitGeneric());
                        ToastUtil.show(toast);
                        isManuallyChange = true;
                        setPurchaseCount(editNum, drugInfo.getInventoryQuantity());
                        isManuallyChange = false;
                    } else if (quantity < saleCountStart) {
                        drugInfo.setSaleQuantity(saleCountStart);
                        ToastUtil.show(context.getString(R.string.purchase_lowest_limit_no_unit, saleCountStart));
                        isManuallyChange = false;
                    } else {
                        drugInfo.setSaleQuantity(quantity);
                    }

                    // Runs after every accepted or changed quantity so the totals and the group's
                    // free-shipping tip follow the new value.
                    notifyExpressFeeAndAmount(groupPosition);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };

        // Stored so the next binding of this view can find and remove it.
        editNum.setTag(saleNumTextWatcher);
        editNum.addTextChangedListener(saleNumTextWatcher);
        final EditText editNumRef = editNum;
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = drugInfo.getSaleQuantity();
                int saleCountStart = drugInfo.getSaleCountStart();

                // Minus stops at the minimum: with a minimum of 2 and a quantity of 2 it shows the
                // toast and leaves the quantity unchanged.
                if (num <= saleCountStart) {
                    ToastUtil.show(context.getString(R.string.purchase_lowest_limit_no_unit, saleCountStart));
                    return;
                }

                num--;
                drugInfo.setSaleQuantity(num);
                // This setText is not wrapped in isManuallyChange, so the row's watcher also runs
                // on the new text and checks it once more.
                setPurchaseCount(editNumRef, num);
                notifyExpressFeeAndAmount(groupPosition);
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = drugInfo.getSaleQuantity();
                int saleCountLimit = drugInfo.getSaleCountLimit();

                // 添加上边界限制
                int newNum = num + 1;
                // The limit is checked on the new number before inventory; when either check fails
                // the quantity stays as it was and only a toast is shown.
                if (PurchaseOrderUtils.isExceedSaleCountLimit(newNum, drugInfo.getSaleCountLimit())) {
                    String toastMs = context.getString(R.string.upper_limit, String.valueOf(saleCountLimit));
                    ToastUtil.show(toastMs);
                    return;
                }
                //超出库存
                if (newNum > drugInfo.getInventoryQuantity()) {
                    ToastUtil.show(mContext.getString(R.string.inventory_left_limit, String.valueOf(drugInfo.getInventoryQuantity()), drugInfo.getUnitGeneric()));
                    return;
                }

                drugInfo.setSaleQuantity(newNum);
                setPurchaseCount(editNumRef, newNum);
                notifyExpressFeeAndAmount(groupPosition);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MedicineDetailActivity.class);
                // The whole item object is handed to the detail screen as the extra
                // medicine_mall_drug_info.
                intent.putExtra("medicine_mall_drug_info", drugInfo);
                mActivity.startActivity(intent);
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion is left to the activity, which owns the cart data.
                mActivity.deleteSingleDrug(drugInfo);
                return false;
            }
        });


    }

    /**
     * Shared by the typed, minus and plus paths: the activity reacts to the change, then only this
     * group's header is rebound rather than the whole list.
     */
    private void notifyExpressFeeAndAmount(int groupPosition) {
        mActivity.selectChange();
        notifyHeaderChanged(groupPosition);
    }

    private void setPurchaseCount(EditText editText, int count) {
        String countString = String.valueOf(count);
        editText.setText(countString);
        // The cursor goes to the end of the new number so further typing continues after it.
        editText.setSelection(countString.length());
    }
}
