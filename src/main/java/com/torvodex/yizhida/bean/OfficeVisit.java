/*
 * Visit record for a patient, holding registration data, totals and merged prescription, charge
 * and fee lists. Three filters split DrugUseList by drug type ID into Western plus patent drugs,
 * Chinese herbs and consumables, each into a new list. addAllToApplication clears the four shared
 * static collections in MedicalApplication and refills them from those filters and from
 * getChargeItems, so it replaces whatever state another visit left there. DrugUseListChinese is
 * not read by any of these methods.
 */
package com.torvodex.yizhida.bean;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfficeVisit {
    /**
     * Set by no method of this class; callers fill the public fields directly.
     */
    public int RegisteredBy;
    /**
     * 登录人的角色（1：管理员，2：医生，3：护士）
     */
    public int RegisteredRole;
    public int VisitID;
    public int PatientID;
    public int ClinicID;
    public int VisitStatus;
    public String VisitType;
    public boolean Emergency;// 是否加急 0:普通 1:加急
    public String RegistrationTime;
    public int RegistrationType;
    public int GroupID;
    public int DoctorID;
    public String DoctorName;
    public int DepID;
    public String VisitTime; // 就诊时间
    public int PatientGUID;
    public int OPID;
    public int PatientWaitTime; //护士用语，病人等待就诊时间
    public int CostTime; // 费用缴纳时间
    public String CheckoutTime;
    public int FirstVisitID;
    /**
     * The fields marked merged below are filled by callers; of them the methods here read only
     * DrugUseList and ChargeItemList.
     */
    public int TotalFeeOriginal;//合并
    public int TotalDiscount; //合并
    public int TotalFee;//合并
    public String VisitEMR;//合并
    public ArrayList<Diagnosis> DiagnosisList;//合并
    public ArrayList<DrugUse> DrugUseList;//合并
    public ArrayList<DrugUse> DrugUseListChinese;//合并
    public ArrayList<ChargeItem> ChargeItemList;//合并
    public ArrayList<OfficeVisitFee> FeeList;//合并
    
    /**
     * 处方列表中找西药与成药bean
     */
    public List<DrugUse> getWesternAndChinesePatenDrugs() {
        // A new list every call, so callers may change it without touching DrugUseList; a null
        // DrugUseList gives an empty list.
        List<DrugUse> list = new ArrayList<>();
        if (DrugUseList != null) {
            for (DrugUse drug : DrugUseList) {
                // A drug whose type ID matches none of the three filters is left out of every list
                // and so of every map.
                if (drug.getTypeID() == DrugTypeEnum.WesternDrug.getValue()
                        || drug.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {
                    list.add(drug);
                }
            }
        }
        return list;
    }
    
    /**
     * 处方列表中找中草药bean
     */
    public List<DrugUse> getChineseDrugs() {
        List<DrugUse> list = new ArrayList<>();
        if (DrugUseList != null) {
            for (DrugUse drug : DrugUseList) {
                if (drug.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
                    list.add(drug);
                }
            }
        }
        return list;
    }
    
    /**
     * 处方列表中找耗材bean
     */
    public List<DrugUse> getConsumables() {
        List<DrugUse> list = new ArrayList<>();
        if (DrugUseList != null) {
            for (DrugUse drug : DrugUseList) {
                if (drug.getTypeID() == DrugTypeEnum.ConsumableItem.getValue()) {
                    list.add(drug);
                }
            }
        }
        return list;
    }
    
    /**
     * 获取检验检查项目
     */
    public List<ChargeItem> getChargeItems() {
        // Collections.emptyList is immutable, so adding to the result throws when ChargeItemList
        // is null but works when it is set.
        return this.ChargeItemList != null ? this.ChargeItemList : Collections.<ChargeItem>emptyList();
    }
    
    /**
     * 把处方添加到map中
     */
    public void addAllToApplication() {
        //西药与成药map
        MedicalApplication.sWesternDrugUseMap.clear();
        // Key is the drug ID text followed by the group number, for example drug 12 in group 3
        // gives "123"; a later drug with the same key replaces the earlier one in the map.
        for (DrugUse drugUse : getWesternAndChinesePatenDrugs()) {
            MedicalApplication.sWesternDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
        }
        
        //中草药map
        MedicalApplication.sChineseDrugUseMap.clear();
        for (DrugUse drugUse : getChineseDrugs()) {
            MedicalApplication.sChineseDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
        }
        
        //耗材map
        MedicalApplication.sConsumableItemDrugUseMap.clear();
        for (DrugUse drugUse : getConsumables()) {
            MedicalApplication.sConsumableItemDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
        }
        
        //检查检验列表
        MedicalApplication.sInspectionItemList.clear();
        // Items are copied one by one into the shared list after clearing, so it ends up holding
        // exactly this visit's charge items.
        for (ChargeItem chargeItem : getChargeItems()) {
            MedicalApplication.sInspectionItemList.add(chargeItem);
        }
    }
}
