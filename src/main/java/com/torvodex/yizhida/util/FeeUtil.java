/*
 * Adds up fees stored in hundredths and shows them as yuan with two decimals. Totals are read from
 * the shared visit fee list and, per drug type, from the shared use maps.
 */
package com.torvodex.yizhida.util;

import android.util.ArrayMap;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FeeUtil {
    public static final String TAG = "FeeUtil";

    public static void calculateFeeListAmountAndShowInTextView(TextView textView) {
        textView.setText(String.format("%.02f", calculateFeeListAmount()) + "元");
    }

    public static void calculateChargeItemListAmountAndShowInTextView(TextView textView, ArrayList<ChargeItem> chargeItemArrayList) {
        textView.setText(String.format("%.02f", calculateChargeItemAmount(chargeItemArrayList)) + "元");
    }

    public static String getFeeListAmountString() {
        return "(" + String.format("%.02f", calculateFeeListAmount()) + "元)";
    }

    public static void calculateFeeListAmountAndShowInTextView(TextView textView, DrugTypeEnum drugType) {
        textView.setText(String.format("%.02f", calculateAmountByDrugType(drugType)) + "元");
    }

    /**
     * Sums every visit fee entry and divides by 100, e.g. 1250 + 300 gives 15.50.
     */
    public static float calculateFeeListAmount() {
        float amount = 0;
        for (OfficeVisitFee officeVisitFee : MedicalApplication.sOfficeVisitFeeList) {
            amount += officeVisitFee.getTotalFee();
        }
        return amount / 100;
    }

    /**
     * Each charge item counts its fee once per time, e.g. 500 for 3 times gives 15.00.
     */
    public static float calculateChargeItemAmount(ArrayList<ChargeItem> chargeItemArrayList) {
        float amount = 0;
        for (ChargeItem chargeItem : chargeItemArrayList) {
            amount += chargeItem.getTotalFee() * chargeItem.getTimes();
        }
        return amount / 100;
    }

    /**
     * Gives a live total while one category is being edited. The stored entries for that category
     * are skipped, and the category is re-priced from its use map. WesternDrug skips both XY and
     * ZCY, because that map also holds patent drugs.
     */
    public static float calculateAmountByDrugType(DrugTypeEnum drugType) {
        float amount = 0;
        for (OfficeVisitFee officeVisitFee : MedicalApplication.sOfficeVisitFeeList) {
            if (drugType == DrugTypeEnum.ChineseDrug && officeVisitFee.getFeeCode().equals("ZY")) {
                continue;
            }
            if (drugType == DrugTypeEnum.WesternDrug && (officeVisitFee.getFeeCode().equals("XY") || officeVisitFee.getFeeCode().equals("ZCY"))) {
                continue;
            }

            if (drugType == DrugTypeEnum.ConsumableItem && officeVisitFee.getFeeCode().equals("CLF")) {
                continue;
            }

            amount += officeVisitFee.getTotalFee();
        }
        LinkedHashMap<String, DrugUse> drugUseLinkedHashMap = null;
        switch (drugType) {
            case WesternDrug:
                drugUseLinkedHashMap = MedicalApplication.sWesternDrugUseMap;
                break;
            case ChineseDrug:
                drugUseLinkedHashMap = MedicalApplication.sChineseDrugUseMap;
                break;
            case ConsumableItem:
                drugUseLinkedHashMap = MedicalApplication.sConsumableItemDrugUseMap;
                break;
            default:
                break;
        }

        ArrayMap<String, DrugUse> groupTemplateMap = new ArrayMap<>();
        DrugUse groupTemplate;
        for (DrugUse use : drugUseLinkedHashMap.values()) {
            if (drugType == DrugTypeEnum.ChineseDrug) {
                groupTemplate = groupTemplateMap.get(String.valueOf(use.getGroupNo()));
                if (groupTemplate == null) {
                    for (DrugUse drugUse : MedicalApplication.sChineseGroupDrugUseList) {
                        if (use.getGroupNo() == drugUse.getGroupNo()) {
                            groupTemplate = drugUse;
                            break;
                        }
                    }
                    groupTemplateMap.put(String.valueOf(use.getGroupNo()), groupTemplate);
                }
                // Also writes the computed sale quantity back onto each herbal use, so calling
                // this changes the shared map's contents.
                use.setSaleQuantity(use.getChineseDrugUseSaleQuantity(groupTemplate));
                amount += use.getChineseDrugTotalFee(groupTemplate);
            } else {
                if (drugType == DrugTypeEnum.ConsumableItem) {
                    // Consumables bound to a charge item are left out here, and so are all CLF
                    // entries above.
                    if (use.getChargeID() != 0) {
                        continue;
                    }
                }
                // Truncates after multiplying for decimal outbound, and rounds the quantity up
                // otherwise, as handlerDrugFee does.
                if (use.IsDecimalOutbound) {
                    amount += (int) (use.getSaleQuantity() * use.getSalePrice());
                } else {
                    amount += (int) Math.ceil(use.getSaleQuantity()) * use.getSalePrice();
                }
            }
        }

        return amount / 100;
    }
}
