/*
 * Adds zero-cost copies of a fee to a visit's fee list, one for each charge id that the drug uses
 * point to. The charge item is looked up by id in MedicalApplication.sInspectionItemList. Each
 * copy takes that item's charge id, lab id and visit id, and the item's name is appended to the
 * fee name in full-width brackets. A fee named "X" bound to a charge named "Y" becomes "X（Y）".
 */
package com.torvodex.yizhida.util

import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.bean.ChargeItem
import com.torvodex.yizhida.bean.DrugUse
import com.torvodex.yizhida.bean.Fee
import com.torvodex.yizhida.bean.OfficeVisitFee

/**
 * @Description 收费项目工具类
 */
object FeeHelper {
    fun handlerBindItem(fee: Fee, drugList: List<DrugUse>, officeVisitFeeList: MutableList<OfficeVisitFee>) {
        for (tdcInspectionFormItem in drugList) {
            val chargeId = tdcInspectionFormItem.chargeID
            // Drug uses with a chargeID of 0 are skipped.
            if (chargeId != 0) {
                val oldTdcBindingList: MutableList<OfficeVisitFee> = ArrayList()
                for (tdcBindingItem in officeVisitFeeList) {
                    if (tdcBindingItem.chargeID == chargeId && tdcBindingItem.feeCode == fee.feeCode) {
                        oldTdcBindingList.add(tdcBindingItem)
                    }
                }
                // An entry with the same chargeID and feeCode already exists. Because new entries
                // are added to this same list, a second drug use with the same charge id is also
                // skipped here.
                if (!oldTdcBindingList.isNullOrEmpty()) {
                    continue
                }
                val bindFeeList: MutableList<ChargeItem> = ArrayList()
                val inspectionItemList = MedicalApplication.sInspectionItemList
                for (ChargeItem in inspectionItemList) {
                    if (ChargeItem.chargeID == tdcInspectionFormItem.chargeID) {
                        bindFeeList.add(ChargeItem)
                    }
                }
                if (bindFeeList.isNullOrEmpty()) {
                    continue
                }
                // Only the first matching charge item is used.
                val inspectionItem = bindFeeList[0]
                val inspectionName = inspectionItem.chargeName
                val tdcBinding = fee.toOfficeVisitFee()
                // The copy carries a totalFee of 0.
                tdcBinding.totalFee = 0
                tdcBinding.chargeID = inspectionItem.chargeID
                tdcBinding.feeName = tdcBinding.feeName + "（" + inspectionName + "）"
                tdcBinding.labID = inspectionItem.labID
                tdcBinding.visitID = inspectionItem.visitID
                officeVisitFeeList.add(tdcBinding)
            }
        }
    }
}
