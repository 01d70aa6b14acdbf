/*
 * Shows one stock batch of a drug as an editable row where the user enters an outbound quantity in
 * the large unit and, when the two units differ, in the small unit as well. setInfo must be called
 * before anything else: it stores the batch and the reference drug, rearranges the layout for
 * single-unit drugs, fills the stock, batch and expiry texts and installs listeners.
 * getInventoryText, run from setInfo, sets the shared field quantity (available stock in small
 * units). checkQuantity tests the input against quantity whenever a field loses focus, and
 * getInputQuantity gives the caller the entered total in small units.
 */
package com.torvodex.yizhida.activity.shipment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.ToastUtil;

public class ShipmentDetailView extends ConstraintLayout {
    private TextView tvWarehouseUnit;
    private TextView tvSmallUnit;
    private EditText et_warehousing_quantity;
    private EditText et_warehousing_small_quantity;
    private TextView tvInventory;
    private TextView tvNo;
    private TextView tvExpireDate;

    /**
     * Reference drug whose unit names and conversion factor are used for display and for turning
     * input into small units.
     */
    Drug mDrug;

    /**
     * The batch this row stands for; the activity reads it back and writes the entered quantity
     * into it.
     */
    Drug drug;

    /**
     * Set by any text change in either field and never reset here, so typing and then clearing a
     * field still counts as an edit.
     */
    public boolean isEdit = false;

    public int index; //当前View所在的位置

    public ShipmentDetailView(Context context) {
        this(context, null);
    }

    public ShipmentDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShipmentDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_shipment_deatil, this);
        tvWarehouseUnit = findViewById(R.id.tvWarehouseUnit);
        tvSmallUnit = findViewById(R.id.tvWarehouseSmallUnit);
        et_warehousing_quantity = findViewById(R.id.et_warehousing_quantity);
        et_warehousing_small_quantity = findViewById(R.id.et_warehousing_small_quantity);
        tvInventory = findViewById(R.id.tvInventory);
        tvNo = findViewById(R.id.tvNo);
        tvExpireDate = findViewById(R.id.tvExpireDate);

    }

    /**
     * True when the small and large unit names match; the small field is then hidden and
     * checkQuantity leaves it alone.
     */
    private boolean isSameUnit;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    //设置监听
    private TextWatcher warehousingQuantityWatch;

    private TextWatcher warehousingSmallWatch;

    /**
     * Both unit names of mDrug must be non-null, because equals is called on the small unit name.
     */
    public void setInfo(Drug drug, Drug mDrug) {
        this.mDrug = mDrug;
        this.drug = drug;
        isSameUnit = false;

        //将单位设置
        if (mDrug.getUnitSmall().equals(mDrug.getUnitGeneric())) {
            isSameUnit = true;
            //一样 出库只显示大单位
            LayoutParams layoutParams = (LayoutParams) tvWarehouseUnit.getLayoutParams();
            layoutParams.endToEnd = LayoutParams.PARENT_ID;
            layoutParams.endToStart = LayoutParams.UNSET;
            layoutParams.setMarginEnd(0);

            tvWarehouseUnit.setLayoutParams(layoutParams);

            LayoutParams quantityLayoutParams = (LayoutParams) et_warehousing_quantity.getLayoutParams();
            quantityLayoutParams.startToStart = R.id.g1;
            et_warehousing_quantity.setLayoutParams(quantityLayoutParams);
            et_warehousing_small_quantity.setVisibility(View.GONE);
            tvSmallUnit.setVisibility(View.GONE);
            tvWarehouseUnit.setText(mDrug.getUnitGeneric());
        }else{
            tvWarehouseUnit.setText(mDrug.getUnitGeneric());
            tvSmallUnit.setText(mDrug.getUnitSmall());
        }
        // getInventoryText also copies mDrug's unit names onto drug and sets quantity, which
        // checkQuantity depends on.
        tvInventory.setText(String.format("库存:%s", getInventoryText(drug)));
        tvNo.setText(String.format("批号:%s", drug.ProductionBatch));

        if (!TextUtils.isEmpty(drug.ExpiredDate)) {
            // Only the text before the first space is shown, e.g. "a b" shows "a".
            String[] strings = drug.ExpiredDate.split(" ");
            tvExpireDate.setText(String.format("有效期至:%s", strings[0]));
        } else {
            tvExpireDate.setText("有效期至:");
        }


        warehousingQuantityWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              isEdit = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }

        };
        et_warehousing_quantity.addTextChangedListener(warehousingQuantityWatch);
        // Losing focus is the only trigger for the stock check; typing alone only marks the row as
        // edited.
        et_warehousing_quantity.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkQuantity();
                }
            }
        });

        warehousingSmallWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               isEdit = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_warehousing_small_quantity.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkQuantity();
                }
            }
        });

        et_warehousing_small_quantity.addTextChangedListener(warehousingSmallWatch);
    }

    /**
     * 输入框失去焦点时判断库存是否充足
     */
    private void checkQuantity() {
        // Empty fields count as 0; non-numeric or overflowing text makes parseInt throw
        // NumberFormatException.
        String lQuantity = et_warehousing_quantity.getText().toString();
        String sQuantity = et_warehousing_small_quantity.getText().toString();
        int qty1 = TextUtils.isEmpty(lQuantity) ? 0 : Integer.parseInt(lQuantity);
        int qty2 = TextUtils.isEmpty(sQuantity) ? 0 : Integer.parseInt(sQuantity);
        // The total uses mDrug's conversion factor, with 0 treated as 1. Example: factor 10,
        // QuantitySmall 35, QuantityUse 5 gives quantity 30; input 3 large and 5 small totals 35,
        // which exceeds 30.
        if (qty1 * (mDrug.getUnitConvert() == 0 ? 1 : mDrug.getUnitConvert()) + qty2 > quantity) {
            quantity = drug.QuantitySmall-drug.QuantityUse; //这就是大单位化小单位的总数
            //统一按照小单位计算
            int i = 0;
            if (drug.getUnitConvert() == 0) {
                //没有小单位
                i = quantity;
            } else {
                // Continuing the example with drug's factor also 10: 30 / 10 = 3, so the large
                // field becomes 3 and the small field 0.
                i = quantity / drug.getUnitConvert();
            }
            et_warehousing_quantity.setText("" + i);
            if (!isSameUnit) {
                et_warehousing_small_quantity.setText("" + 0);
            }
            ToastUtil.showCenter(getContext(), "库存不足！");
        }

    }

    /**
     * Available stock in small units, QuantitySmall minus QuantityUse of the batch.
     */
    public int quantity; //可用库存数量（小单位）

    /**
     * Changes the drug passed in by copying unit names onto it. Example: factor 10, QuantitySmall
     * 37, QuantityUse 0 gives quantity 37, i = 3 and j = 7, so the text is 3 of the large unit
     * followed by 7 of the small unit.
     */
    public String getInventoryText(Drug drug) {
        drug.setUnitGeneric(mDrug.getUnitGeneric());
        drug.setUnitSmall(mDrug.getUnitSmall());
        quantity = drug.QuantitySmall - drug.QuantityUse;
        int i = 0;
        if (drug.getUnitConvert() == 0) {
            //没有小单位
            i = quantity;
        } else {
            i = quantity / drug.getUnitConvert();
        }


        // j is the remainder in small units left after whole large units; it is appended only when
        // non-zero.
        int j = quantity - drug.getUnitConvert() * i;
        String text = i + mDrug.getUnitGeneric();
        if (j != 0) {
            text += j + mDrug.getUnitSmall();
        }
        return text;
    }

    @Override
    protected void onDetachedFromWindow() {

        // Removes the large-field watcher before the view leaves the window.
        this.et_warehousing_quantity.removeTextChangedListener(warehousingQuantityWatch);
        super.onDetachedFromWindow();
    }


    /**
     * Same total as in checkQuantity: factor 10 with 2 large and 3 small returns 23.
     * Integer.valueOf throws NumberFormatException on bad text, which the activity's save step
     * catches.
     */
    public int getInputQuantity() {
        String lQuantity = et_warehousing_quantity.getText().toString();
        String sQuantity = et_warehousing_small_quantity.getText().toString();
        int qty1 = TextUtils.isEmpty(lQuantity) ? 0 : Integer.valueOf(lQuantity);
        int qty2 = TextUtils.isEmpty(sQuantity) ? 0 : Integer.valueOf(sQuantity);
        return qty1 * (mDrug.getUnitConvert() == 0 ? 1 : mDrug.getUnitConvert()) + qty2;
    }
}
