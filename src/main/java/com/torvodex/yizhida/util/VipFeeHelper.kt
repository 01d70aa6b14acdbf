/*
 * Holds two process-wide in-memory lookups: patient ID to VIPInfo, and visit ID to department ID.
 * Alongside them are two fee rules, which read either those lookups' types or the application's
 * drug-use maps. Callers fill the maps with the put methods and drop entries singly or all at once
 * with clear; nothing here expires an entry. canEditOriginFee decides from chargeID and feeCode
 * whether an original price may change. getFeeRate maps a fee code to one discount field of a
 * VIPInfo.
 */
package com.torvodex.yizhida.util

import android.util.ArrayMap

import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.bean.OfficeVisitFee
import com.torvodex.yizhida.bean.VIPInfo
import com.torvodex.yizhida.enumobject.DrugTypeEnum

object VipFeeHelper{
    /**
     * Keyed by patient ID. A second put for the same ID replaces the earlier VIPInfo, and
     * getVipInfo returns null for an ID never put or already removed.
     */
    private val vipInfoBuff = ArrayMap<Int,VIPInfo>()
    private val visitDep = ArrayMap<Int,Int>()

     fun putVisitDepInfo(visitID: Int, depID: Int){
        visitDep[visitID] = depID
    }

     fun getVisitDepInfo(visitID: Int):Int?{
        return visitDep[visitID]
    }

    fun putVipInfo(patientID: Int,vipInfo: VIPInfo){
        vipInfoBuff[patientID] = vipInfo
    }

    fun getVipInfo(patientID: Int):VIPInfo?{
        return vipInfoBuff[patientID]
    }

    fun removeVipInfo(patientID: Int){
        vipInfoBuff.remove(patientID)
    }

    fun removeDep(visitID: Int){
        visitDep.remove(visitID)
    }

    fun clear(){
        visitDep.clear()
        vipInfoBuff.clear()
    }

    /**
     * 判断是否能修改原价
     */
    fun canEditOriginFee(fee: OfficeVisitFee):Boolean{
        // Any nonzero chargeID is refused outright; only chargeID 0 reaches the per-code checks.
        if (fee.chargeID == 0){
            if (fee.feeCode == "XY"){
                // The return inside forEach exits canEditOriginFee itself, so one matching drug
                // use is enough to give false. XY and ZCY scan the same western map but look for
                // different type IDs.
                MedicalApplication.sWesternDrugUseMap.values.forEach {
                    if(it.typeID == DrugTypeEnum.WesternDrug.value){
                        //不能修改
                        return false
                    }
                }
            }else if (fee.feeCode == "ZCY"){
                MedicalApplication.sWesternDrugUseMap.values.forEach {
                    if(it.typeID == DrugTypeEnum.ChinesePatentDrug.value){
                        //不能修改
                        return false
                    }
                }
            }else if (fee.feeCode == "ZY"){
                MedicalApplication.sChineseDrugUseMap.values.forEach {
                    if(it.typeID == DrugTypeEnum.ChineseDrug.value){
                        //不能修改
                        return false
                    }
                }
            }else if (fee.feeCode == "CLF"){
                MedicalApplication.sConsumableItemDrugUseMap.values.forEach {
                    if(it.typeID == DrugTypeEnum.ConsumableItem.value){
                        //不能修改
                        return false
                    }
                }
            }
            // Reached when no matching drug use was found, and for any fee code other than XY,
            // ZCY, ZY or CLF.
            return true
        }
        return false
    }

    /**
     * 获取费用折扣比例
     */
    fun getFeeRate(feeCode: String,vipInfo:VIPInfo) : Int{
        // Several codes share a field; for example, XY, ZY and ZCY all read DiscountDrug. Unlisted
        // codes get 100 without reading vipInfo.
        return when(feeCode){
            "JZLGCWF" -> vipInfo.DiscountOther
            "XY" -> vipInfo.DiscountDrug
            "ZY" -> vipInfo.DiscountDrug
            "CLF" -> vipInfo.DiscountMaterial
            "JCF" -> vipInfo.DiscountOther
            "JYF" -> vipInfo.DiscountLab
            "LLF" -> vipInfo.DiscountTreatment
            "SSF" -> vipInfo.DiscountTreatment
            "TJF" -> vipInfo.DiscountOther
            "ZCF" -> vipInfo.DiscountAttending
            "ZCY" -> vipInfo.DiscountDrug
            "ZLF" -> vipInfo.DiscountTreatment
            "ZSF" -> vipInfo.DiscountTreatment
            "QTFY" -> vipInfo.DiscountOther
            "TXFWF" -> vipInfo.DiscountOther
            "WHXRF" -> vipInfo.DiscountTreatment
            "YQXRF" -> vipInfo.DiscountTreatment
            else -> 100
        }
    }

}
