/*
 * Keeps the grouped charges of a visit in step with the western drug prescriptions held in
 * MedicalApplication, one take type at a time. Drug uses of a take type are bucketed by group
 * number. The first group gives a base count, ceil(frequency factor × days), and each further
 * group adds that count again, which becomes the count for the bound group charge.
 * refreshTakeTypeGroupCharge applies these counts to the selected main charge and then, through
 * handlerGroupCharge, to each main charge and its group charge, fetching fee data over the network
 * and falling back to local data on failure. Steps run strictly one after another: the next charge
 * or take type starts only from the previous step's completion callback, and each branch finishes
 * by calling the caller's nextRun.
 */
package com.torvodex.yizhida.activity.appointment;

import android.util.ArrayMap;

import androidx.core.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChargeItem;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.VIPInfo;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.VipFeeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;

/**
 * Holds no state of its own. Every read and write goes to static collections on MedicalApplication
 * or to the selection list the caller passes in.
 */
public class ChargeHelper {

    /**
     * Recomputes the base and group counts for takeType, then updates each selected main charge of
     * that take type to the base count and bindChargeItem to the group count, calling nextRun when
     * all are done.
     */
    public void handlerGroupCharge(String takeType, ChargeItem bindChargeItem, Runnable nextRun, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        //按照分组分组
        Map<Integer, List<DrugUse>> groupMedicineData = new ArrayMap<>();
        // ArrayMap keeps no useful key order, so the group numbers are sorted explicitly below.
        for (Map.Entry<String, DrugUse> s : MedicalApplication.sWesternDrugUseMap.entrySet()) {
            DrugUse drugUse = s.getValue();
            int key = drugUse.getGroupNo();
            if (!groupMedicineData.containsKey(key) && drugUse.getTakeType().equals(takeType)) {
                groupMedicineData.put(key, new ArrayList<>());
            }
            if (drugUse.getTakeType().equals(takeType)) {
                groupMedicineData.get(key).add(drugUse);
            }
        }

        // Orders groups ascending with group 0 moved to the end; keys {0, 3, 1} become [1, 3, 0].
        List<Integer> sortedKeys = new ArrayList<>(groupMedicineData.keySet());
        boolean hasZero = sortedKeys.contains(0);
        if (hasZero) sortedKeys.remove((Integer) 0);
        Collections.sort(sortedKeys);
        if (hasZero) sortedKeys.add(0);

        // <考虑顺序的分组基准值> 第一个有药操作的剂次*剂量
        int group = -1;
        int havePower = -1;

        // Only the first drug of the first group in that order sets the base count; later
        // iterations find havePower already set and just break. For example, a frequency factor of
        // 1.5 over 3 days gives ceil(4.5) = 5. With no drug of this take type it stays -1.
        for (int key : sortedKeys) {
            List<DrugUse> value = groupMedicineData.get(key);
            for (DrugUse drugUse : value) {
                if (drugUse.getTakeType().equals(takeType)) {
                    if (havePower == -1) {
                        group = drugUse.getGroupNo();
                        havePower = (int) Math.ceil(DrugCalcUtil.getFrequencyFactorByFrequency(drugUse.getFrequency())
                                * drugUse.getDays());
                    }
                    break;
                }
            }
        }

        // <考虑顺序的分组基准值>  第二个及往后，有药操作的剂次*剂量
        int mainHavePower = 0;
        // Adds the base count once per other group, so the result is base × (groups − 1). With
        // groups [1, 3, 0] and a base of 6 this gives 12; with one group or no drugs it is 0.
        for (int key : sortedKeys) {
            if (key != group) {
                List<DrugUse> value = groupMedicineData.get(key);
                for (DrugUse drugUse : value) {
                    if (drugUse.getTakeType().equals(takeType)) {
                        mainHavePower = mainHavePower + havePower;
                        break;
                    }
                }
            }
        }

        // Each match is deep-copied through a Gson round trip, so edits land on fresh objects
        // rather than on the entries of sInspectionItemList. Building the whole list first also
        // means no save runs while that list is being iterated, which matters because
        // refreshTakeTypeGroupCharge points sInspectionItemList at the same list the saves modify.
        ArrayList<ChargeItem> mainChargeList = new ArrayList<>();
        for (ChargeItem c : MedicalApplication.sInspectionItemList) {
            if (c.getTakeType().equals(takeType)) {
                ChargeItem mainCharge = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(c), ChargeItem.class);
                mainCharge.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                mainCharge.setParentID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
                mainCharge.setClinicID(MedicalApplication.sDrugUseAddTemplate.getClinicID());
                mainCharge.setUpdatedTime(new Date(System.currentTimeMillis()));
                mainChargeList.add(mainCharge);
            }
        }

        // No main charge for this take type leaves nothing to update, so the chain goes straight
        // on.
        if (mainChargeList.isEmpty()) {
            nextRun.run();
            return;
        }

        // 逐个处理主费用，确保串行执行
        processMainChargesSequentially(mainChargeList, 0, bindChargeItem, havePower, mainHavePower, nextRun, mSelectedTakeTypeBindingChargeItemList);
    }

    // 串行处理主费用列表
    private void processMainChargesSequentially(ArrayList<ChargeItem> mainChargeList, int index,
                                                ChargeItem bindChargeItem, int havePower, int mainHavePower,
                                                Runnable nextRun, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        // Base case of the recursion: the index has passed the last main charge.
        if (index >= mainChargeList.size()) {
            // 所有主费用处理完成，执行下一步逻辑
            nextRun.run();
            return;
        }

        ChargeItem mainCharge = mainChargeList.get(index);

        // 处理绑定费用
        ChargeItem bindCharge = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(bindChargeItem), ChargeItem.class);
        // A fresh copy of the bind charge is made for every main charge, so each editCharge call
        // works on its own object; its count is set later in continueSecondChargeUpdate.
        bindCharge.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
        bindCharge.setParentID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
        bindCharge.setClinicID(MedicalApplication.sDrugUseAddTemplate.getClinicID());
        bindCharge.setUpdatedTime(new Date(System.currentTimeMillis()));

        // 处理主费用 - 使用回调链
        editCharge(mainCharge, bindCharge, havePower, mainHavePower, () -> {
            // 继续处理下一个费用
            processMainChargesSequentially(mainChargeList, index + 1, bindChargeItem,
                    havePower, mainHavePower, nextRun, mSelectedTakeTypeBindingChargeItemList);
        }, mSelectedTakeTypeBindingChargeItemList);
    }

    /**
     * Sets c to the base count (group) and then hands the bind charge on with the group count
     * (main). The server copy of the charge is fetched only for its current fee list; c itself is
     * what gets saved.
     */
    void editCharge(ChargeItem c, ChargeItem bindCharge, int group, int main, Runnable nextRun, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        ArrayList<Fee> mFeeList = new ArrayList<>();
        new GetChargeItem(MedicalApplication.sInstance.getApplicationContext()).getChargeItem(c.getLabID(), c.getChargeID(), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                int oldTime = c.getTimes();
                // The count is set in both callbacks before saving, because saveChargeItemForOV
                // prices fees and consumables from c.getTimes().
                c.setTimes(group);

                ChargeItem returnCharge = responseData.getContent(new TypeToken<ChargeItem>() {
                });
                if (returnCharge != null) {
                    // The response list is copied so later changes to the saved list do not resize
                    // the list held by the response object.
                    mFeeList.addAll(copyFeeList(returnCharge.getFeeList()));
                }
                saveChargeItemForOV(c, oldTime, mFeeList, mSelectedTakeTypeBindingChargeItemList);

                // 继续处理绑定费用
                continueSecondChargeUpdate(bindCharge, main, nextRun, mSelectedTakeTypeBindingChargeItemList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                int oldTime = c.getTimes();
                c.setTimes(group);
                // On failure the fee list c already carries is used, so the charge is still saved,
                // priced from whatever fees it had.
                saveChargeItemForOV(c, oldTime, copyFeeList(c.getFeeList()), mSelectedTakeTypeBindingChargeItemList);

                // 继续处理绑定费用
                continueSecondChargeUpdate(bindCharge, main, nextRun, mSelectedTakeTypeBindingChargeItemList);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    // 继续处理绑定费用
    private void continueSecondChargeUpdate(ChargeItem bindCharge, int main, Runnable nextRun, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        // A group count of 0 means the take type has at most one group, so the bind charge is
        // taken out of the selection, consumables and fees instead of being saved.
        if (main == 0) {
            removeChargeItemForOV(bindCharge, mSelectedTakeTypeBindingChargeItemList);
            nextRun.run();
            return;
        }
        // Looks for the bind charge among the selected items by charge ID. Only an item already
        // selected is refreshed from the server; a new one is saved with its own fee list.
        boolean isEdit = false;
        int oldTime = 0;
        if (mSelectedTakeTypeBindingChargeItemList != null) {
            for (ChargeItem c : mSelectedTakeTypeBindingChargeItemList) {
                if (c.getChargeID() == bindCharge.getChargeID()) {
                    isEdit = true;
                    oldTime = c.getTimes();
                    break;
                }
            }
        }
        // 编辑项目
        if (isEdit) {
            int finalOldTime = oldTime;
            new GetChargeItem(MedicalApplication.sInstance.getApplicationContext()).getChargeItem(bindCharge.getLabID(), bindCharge.getChargeID(), new RequestCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    ArrayList<Fee> mFeeList = new ArrayList<>();
                    ChargeItem returnCharge = responseData.getContent(new TypeToken<ChargeItem>() {
                    });
                    bindCharge.setTimes(main);
                    if (returnCharge != null) {
                        // The response's list is used directly here. If it is null,
                        // saveChargeItemForOV skips the fee step for that null list.
                        mFeeList = returnCharge.getFeeList();
                    }
                    saveChargeItemForOV(bindCharge, finalOldTime, mFeeList, mSelectedTakeTypeBindingChargeItemList);
                    nextRun.run();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    //编辑数量
                    bindCharge.setTimes(main);
                    saveChargeItemForOV(bindCharge, finalOldTime, copyFeeList(bindCharge.getFeeList()), mSelectedTakeTypeBindingChargeItemList);
                    nextRun.run();
                }

                @Override
                public void onFinish() {
                }
            });

        } else {
            //添加项目
            bindCharge.setTimes(main);
            // A new bind charge has no earlier count, so 0 is passed as the old count.
            saveChargeItemForOV(bindCharge, 0, copyFeeList(bindCharge.getFeeList()), mSelectedTakeTypeBindingChargeItemList);
            nextRun.run();
        }
    }

    // 安全地复制费用列表，处理null情况
    private ArrayList<Fee> copyFeeList(List<Fee> originalList) {
        // Returns an empty list for null, so callers never pass null fees. The copy is shallow:
        // the Fee objects are shared, so setVisitID in saveChargeItemForOV also changes the
        // originals.
        if (originalList == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(originalList);
    }


    /**
     * Records c in the selection list, the consumable map and the office-visit fee list. A count
     * of zero or less removes it everywhere instead. Earlier fees for the charge are dropped
     * before new ones are added, so saving the same charge twice leaves one set of fees.
     */
    public void saveChargeItemForOV(ChargeItem c, int oldTime, ArrayList<Fee> mFeeList, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        // A null list is replaced by a new list that exists only inside this call, so the loops
        // below can run. The caller's reference stays null.
        if (mSelectedTakeTypeBindingChargeItemList == null) {
            mSelectedTakeTypeBindingChargeItemList = new ArrayList<>();
        }
        // Callers use a count of 0 to delete, as removeGroupChargeIfExists and
        // removeMainAndGroupCharge do.
        if (c.getTimes() <= 0) {
            removeChargeItemForOV(c, mSelectedTakeTypeBindingChargeItemList);
            return;
        }

        // 处理项目编辑（避免重复添加）
        boolean isEdit = false;
        // Keeps one entry per charge ID. An existing entry is replaced by c itself, not merged, so
        // fields of the old object are lost.
        for (int i = 0; i < mSelectedTakeTypeBindingChargeItemList.size(); i++) {
            if (mSelectedTakeTypeBindingChargeItemList.get(i).getChargeID() == c.getChargeID()) {
                mSelectedTakeTypeBindingChargeItemList.set(i, c); // 替换为最新数据
                isEdit = true;
                break;
            }
        }
        if (!isEdit) {
            mSelectedTakeTypeBindingChargeItemList.add(c); // 新增不存在的数据
        }

        ArrayList<DrugUse> chargeMaterial = c.getMaterialList();

        // 处理耗材
        if (chargeMaterial != null) {
            // Each material of the charge becomes a consumable line whose sale quantity follows
            // the charge count.
            for (DrugUse m : chargeMaterial) {
                DrugUse consumableItemDrugUse = null;
                // Consumable keys are the drug ID followed by the group number (see the put
                // below); drug 15 in group 2 has the key "152". The lookup compares the stored
                // consumable's drug ID and group number with the material's.
                for (Map.Entry<String, DrugUse> stringDrugUseEntry : MedicalApplication.sConsumableItemDrugUseMap.entrySet()) {
                    DrugUse existingDrugUse = stringDrugUseEntry.getValue();
                    if (String.valueOf(existingDrugUse.getDrugID()).equals(String.valueOf(m.getDrugID()))
                            && String.valueOf(existingDrugUse.getGroupNo()).equals(String.valueOf(m.getGroupNo()))) {
                        consumableItemDrugUse = stringDrugUseEntry.getValue();
                        break;
                    }
                }
                // An existing consumable only gets its quantity updated; price, doctor and patient
                // stay as first set.
                if (consumableItemDrugUse != null) {
                    // 修改
                    consumableItemDrugUse.setSaleQuantity(c.getTimes());
                } else {
                    DrugUse newDrugUse = m.clone();
                    newDrugUse.setSaleQuantity(c.getTimes());
                    newDrugUse.setSalePrice(m.getOVPrice());
                    newDrugUse.setDoctorID(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID());
                    newDrugUse.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
                    newDrugUse.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                    MedicalApplication.sConsumableItemDrugUseMap.put(newDrugUse.getDrugID() + String.valueOf(newDrugUse.getGroupNo()), newDrugUse);
                }
            }
        }

        // 处理费用
        Iterator<OfficeVisitFee> iterator = MedicalApplication.sOfficeVisitFeeList.iterator();
        // Removes every fee line of this charge, not just the first, before the new lines are
        // added.
        while (iterator.hasNext()) {
            OfficeVisitFee officeVisitFee = iterator.next();
            if (officeVisitFee.getChargeID() == c.getChargeID()) {
                iterator.remove();
            }
        }

        if (mFeeList != null) {
            for (Fee fee : mFeeList) {
                fee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                // Fees carrying another charge ID are skipped, though they still get the visit ID
                // stamped above.
                if (fee.getChargeID() == c.getChargeID()) {
                    OfficeVisitFee officeVisitFee = fee.toOfficeVisitFee();
                    // The fee amount is per unit of the charge; a fee of 500 with a count of 3
                    // gives an original total of 1500.
                    int perTotalFee = fee.getTotalFee() * c.getTimes();
                    officeVisitFee.TotalFeeOriginal = perTotalFee;
                    VIPInfo vipInfo = VipFeeHelper.INSTANCE.getVipInfo(fee.getPatientID());
                    Integer vipInfoVisitDepInfo = VipFeeHelper.INSTANCE.getVisitDepInfo(fee.getVisitID());
                    // The VIP rate applies when the patient has VIP info and either its department
                    // matches the visit's department or its department is 0, which matches any
                    // visit.
                    if (vipInfo != null && (vipInfoVisitDepInfo == vipInfo.DepartmentID || vipInfo.DepartmentID == 0)) {
                        float vipFeeRate = VipFeeHelper.INSTANCE.getFeeRate(officeVisitFee.getFeeCode(), vipInfo);
                        // The rate is a percentage, and the cast truncates: 1500 at 80 gives 1200,
                        // while 999 at 85 gives 849.15, which becomes 849.
                        perTotalFee = (int) (perTotalFee * (vipFeeRate / 100));
                    }
                    // The discount is whatever the VIP rate removed; it is 0 when no rate applied.
                    int discount = officeVisitFee.TotalFeeOriginal - perTotalFee;
                    officeVisitFee.TotalDiscount = discount;
                    String feeName = fee.getFeeName();

                    // Keeps the text before the first full-width opening bracket and appends the
                    // charge name in brackets, so a fee name with an existing bracketed suffix has
                    // that suffix replaced. A name without such a bracket is kept whole, with the
                    // suffix appended.
                    String[] feeNames = feeName.split("（");
                    officeVisitFee.setFeeName(feeNames[0] + "（" + c.getChargeName() + "）");

                    officeVisitFee.setTotalFee(perTotalFee);
                    officeVisitFee.setDoctorID(MedicalApplication.sInstance.getLoginEmployee().EmployeeID);
                    officeVisitFee.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
                    officeVisitFee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                    MedicalApplication.sOfficeVisitFeeList.add(officeVisitFee);
                }
            }
        }
    }


    /**
     * Brings the take type's main charge and its group charge up to date. The main charge gets the
     * base count; when a second group exists, the group charge named by TakeGroupCharge is fetched
     * and passed to handlerGroupCharge. nextRun is called on every path.
     */
    public void refreshTakeTypeGroupCharge(String takeType, ArrayList<ChargeItem> selectedChargeItems,
                                           ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList, Runnable nextRun) {
        if (takeType == null || selectedChargeItems == null) {
            nextRun.run();
            return;
        }

        ChargeItem bindChargeItem = null;
        // The first selected item of this take type with a non-zero TakeGroupCharge is taken as
        // the main charge. Later matches are ignored.
        for (ChargeItem chargeItem : selectedChargeItems) {
            if (takeType.equals(chargeItem.getTakeType()) && chargeItem.TakeGroupCharge != null && chargeItem.TakeGroupCharge != 0) {
                bindChargeItem = chargeItem;
                break;
            }
        }

        if (bindChargeItem == null) {
            nextRun.run();
            return;
        }

        Pair<Integer, Integer> countAndSecondCount = getCountAndSecondCount(takeType);
        // The base count is -1 when no drug of this take type remains, so both the main and the
        // group charge are removed.
        if (countAndSecondCount.first == null || countAndSecondCount.first <= 0) {
            removeMainAndGroupCharge(bindChargeItem, mSelectedTakeTypeBindingChargeItemList);
            nextRun.run();
            return;
        }

        ChargeItem existingBindChargeItem = findSelectedChargeItem(bindChargeItem.getChargeID(),
                mSelectedTakeTypeBindingChargeItemList);
        int oldTime = 0;
        ChargeItem workChargeItem;
        // A charge not yet selected is copied and stamped with the visit, parent and clinic IDs.
        // An already selected one is edited in place, keeping its old count.
        if (existingBindChargeItem == null) {
            workChargeItem = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(bindChargeItem), ChargeItem.class);
            workChargeItem.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
            workChargeItem.setParentID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
            workChargeItem.setClinicID(MedicalApplication.sDrugUseAddTemplate.getClinicID());
            workChargeItem.setUpdatedTime(new Date(System.currentTimeMillis()));
        } else {
            oldTime = existingBindChargeItem.getTimes();
            workChargeItem = existingBindChargeItem;
        }

        workChargeItem.setTimes(countAndSecondCount.first);
        saveChargeItemForOV(workChargeItem, oldTime, copyFeeList(workChargeItem.getFeeList()),
                mSelectedTakeTypeBindingChargeItemList);
        // From here sInspectionItemList and the caller's selection list are the same object, which
        // handlerGroupCharge then reads.
        MedicalApplication.sInspectionItemList = mSelectedTakeTypeBindingChargeItemList;

        // A group count above 0 needs at least two groups of this take type, so the group charge
        // is needed.
        if (countAndSecondCount.second != null && countAndSecondCount.second > 0) {
            ChargeItem finalBindCharge = bindChargeItem;
            new GetChargeItem(MedicalApplication.sInstance.getApplicationContext())
                    .getChargeItem(bindChargeItem.TakeGroupCharge, new RequestCallBack() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            ChargeItem c = responseData.getContent(new TypeToken<ChargeItem>() {
                            });
                            if (c != null) {
                                // 继续处理主药费用
                                handlerGroupCharge(takeType, c, nextRun, mSelectedTakeTypeBindingChargeItemList);
                            } else {
                                nextRun.run();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // On failure the group charge is looked up among the items already
                            // selected. If it was never selected, the chain just continues.
                            ChargeItem c = findSelectedChargeItem(finalBindCharge.TakeGroupCharge, mSelectedTakeTypeBindingChargeItemList);
                            if (c != null) {
                                // 继续处理主药费用
                                handlerGroupCharge(takeType, c, nextRun, mSelectedTakeTypeBindingChargeItemList);
                            } else {
                                nextRun.run();
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {
            // With a single group the group charge is no longer needed and is removed if it was
            // selected.
            removeGroupChargeIfExists(bindChargeItem.TakeGroupCharge, mSelectedTakeTypeBindingChargeItemList);
            nextRun.run();
        }
    }

    /**
     * Runs refreshTakeTypeGroupCharge once for each distinct take type among selected items that
     * carry a group charge, one after another, then calls nextRun.
     */
    public void refreshAllTakeTypeGroupCharges(ArrayList<ChargeItem> selectedChargeItems,
                                               ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList,
                                               Runnable nextRun) {
        if (selectedChargeItems == null || selectedChargeItems.isEmpty()) {
            nextRun.run();
            return;
        }

        // The LinkedHashSet removes duplicate take types and keeps the order they first appear in.
        // A null take type can be added; refreshTakeTypeGroupCharge passes over it.
        Set<String> takeTypes = new LinkedHashSet<>();
        for (ChargeItem chargeItem : selectedChargeItems) {
            if (chargeItem.TakeGroupCharge != null && chargeItem.TakeGroupCharge != 0) {
                takeTypes.add(chargeItem.getTakeType());
            }
        }

        if (takeTypes.isEmpty()) {
            nextRun.run();
            return;
        }

        refreshTakeTypeGroupChargesSequentially(new ArrayList<>(takeTypes), 0, selectedChargeItems,
                mSelectedTakeTypeBindingChargeItemList, nextRun);
    }

    /**
     * Each take type's refresh starts only from the previous one's completion callback, because
     * the refreshes share the selection list and the MedicalApplication collections.
     */
    private void refreshTakeTypeGroupChargesSequentially(List<String> takeTypes, int index,
                                                         ArrayList<ChargeItem> selectedChargeItems,
                                                         ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList,
                                                         Runnable nextRun) {
        if (index >= takeTypes.size()) {
            nextRun.run();
            return;
        }

        refreshTakeTypeGroupCharge(takeTypes.get(index), selectedChargeItems,
                mSelectedTakeTypeBindingChargeItemList,
                () -> refreshTakeTypeGroupChargesSequentially(takeTypes, index + 1, selectedChargeItems,
                        mSelectedTakeTypeBindingChargeItemList, nextRun));
    }

    /**
     * Removes only the first selected item with the charge ID, but every consumable and every
     * office-visit fee that carries it.
     */
    private void removeChargeItemForOV(ChargeItem c, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        if (mSelectedTakeTypeBindingChargeItemList != null) {
            Iterator<ChargeItem> iterator = mSelectedTakeTypeBindingChargeItemList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getChargeID() == c.getChargeID()) {
                    iterator.remove();
                    break;
                }
            }
        }

        Iterator<Map.Entry<String, DrugUse>> drugUseIterator = MedicalApplication.sConsumableItemDrugUseMap.entrySet().iterator();
        while (drugUseIterator.hasNext()) {
            Map.Entry<String, DrugUse> entry = drugUseIterator.next();
            if (entry.getValue().getChargeID() == c.getChargeID()) {
                drugUseIterator.remove();
            }
        }

        Iterator<OfficeVisitFee> feeIterator = MedicalApplication.sOfficeVisitFeeList.iterator();
        while (feeIterator.hasNext()) {
            if (feeIterator.next().getChargeID() == c.getChargeID()) {
                feeIterator.remove();
            }
        }
    }

    /**
     * A null or 0 ID means no group charge is bound. A selected one is set to count 0 and saved,
     * which routes it to removal.
     */
    private void removeGroupChargeIfExists(Integer groupChargeID, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        if (groupChargeID == null || groupChargeID == 0) {
            return;
        }

        ChargeItem groupChargeItem = findSelectedChargeItem(groupChargeID, mSelectedTakeTypeBindingChargeItemList);
        if (groupChargeItem != null) {
            groupChargeItem.setTimes(0);
            saveChargeItemForOV(groupChargeItem, 0, new ArrayList<>(), mSelectedTakeTypeBindingChargeItemList);
        }
    }

    /**
     * Clears the main charge and then its group charge, each only if it is in the selection list.
     */
    private void removeMainAndGroupCharge(ChargeItem bindChargeItem, ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList) {
        if (bindChargeItem == null) {
            return;
        }

        ChargeItem selectedMainChargeItem = findSelectedChargeItem(bindChargeItem.getChargeID(),
                mSelectedTakeTypeBindingChargeItemList);
        if (selectedMainChargeItem != null) {
            selectedMainChargeItem.setTimes(0);
            saveChargeItemForOV(selectedMainChargeItem, 0, new ArrayList<>(), mSelectedTakeTypeBindingChargeItemList);
        }

        removeGroupChargeIfExists(bindChargeItem.TakeGroupCharge, mSelectedTakeTypeBindingChargeItemList);
    }

    /**
     * Linear search returning the first item with the charge ID, or null when the list is null or
     * has no match.
     */
    private ChargeItem findSelectedChargeItem(int chargeID, ArrayList<ChargeItem> selectedChargeItems) {
        if (selectedChargeItems == null) {
            return null;
        }
        for (ChargeItem chargeItem : selectedChargeItems) {
            if (chargeItem.getChargeID() == chargeID) {
                return chargeItem;
            }
        }
        return null;
    }

    /**
     * Repeats the count computation of getCountAndSecondCount. It is true only when there are at
     * least two groups and the base count is not 0; a base of 0, for example from 0 days, gives
     * false even with several groups.
     */
    public boolean hasNeedGroup(String takeType) {
        //按照分组分组
        Map<Integer, List<DrugUse>> groupMedicineData = new ArrayMap<>();
        for (Map.Entry<String, DrugUse> s : MedicalApplication.sWesternDrugUseMap.entrySet()) {
            DrugUse drugUse = s.getValue();
            int key = drugUse.getGroupNo();
            if (!groupMedicineData.containsKey(key) && drugUse.getTakeType().equals(takeType)) {
                groupMedicineData.put(key, new ArrayList<>());
            }
            if (drugUse.getTakeType().equals(takeType)) {
                groupMedicineData.get(key).add(drugUse);
            }
        }

        List<Integer> sortedKeys = new ArrayList<>(groupMedicineData.keySet());
        boolean hasZero = sortedKeys.contains(0);
        if (hasZero) sortedKeys.remove((Integer) 0);
        Collections.sort(sortedKeys);
        if (hasZero) sortedKeys.add(0);

        // 考虑顺序的分组基准值 第一个有药操作的剂次*剂量
        int group = -1;
        int havePower = -1;

        for (int key : sortedKeys) {
            List<DrugUse> value = groupMedicineData.get(key);
            for (DrugUse drugUse : value) {
                if (drugUse.getTakeType().equals(takeType)) {
                    if (havePower == -1) {
                        group = drugUse.getGroupNo();
                        havePower = (int) Math.ceil(DrugCalcUtil.getFrequencyFactorByFrequency(drugUse.getFrequency())
                                * drugUse.getDays());
                    }
                    break;
                }
            }
        }
        // 考虑顺序的分组基准值  第二个及往后，有药操作的剂次*剂量
        int mainHavePower = 0;
        for (int key : sortedKeys) {
            if (key != group) {
                List<DrugUse> value = groupMedicineData.get(key);
                for (DrugUse drugUse : value) {
                    if (drugUse.getTakeType().equals(takeType)) {
                        mainHavePower = mainHavePower + havePower;
                        break;
                    }
                }
            }
        }
        return mainHavePower != 0;
    }

    /**
     * Returns the base count and the group count for takeType. Groups [1, 3, 0] with a base of 6
     * give (6, 12); a single group gives (6, 0); no drug of the take type gives (-1, 0).
     */
    public Pair<Integer, Integer> getCountAndSecondCount(String takeType) {
        //按照分组分组
        Map<Integer, List<DrugUse>> groupMedicineData = new ArrayMap<>();
        for (Map.Entry<String, DrugUse> s : MedicalApplication.sWesternDrugUseMap.entrySet()) {
            DrugUse drugUse = s.getValue();
            int key = drugUse.getGroupNo();
            if (!groupMedicineData.containsKey(key) && drugUse.getTakeType().equals(takeType)) {
                groupMedicineData.put(key, new ArrayList<>());
            }
            if (drugUse.getTakeType().equals(takeType)) {
                groupMedicineData.get(key).add(drugUse);
            }
        }

        List<Integer> sortedKeys = new ArrayList<>(groupMedicineData.keySet());
        boolean hasZero = sortedKeys.contains(0);
        if (hasZero) sortedKeys.remove((Integer) 0);
        Collections.sort(sortedKeys);
        if (hasZero) sortedKeys.add(0);

        // 考虑顺序的分组基准值 第一个有药操作的剂次*剂量
        int group = -1;
        int havePower = -1;

        for (int key : sortedKeys) {
            List<DrugUse> value = groupMedicineData.get(key);
            for (DrugUse drugUse : value) {
                if (drugUse.getTakeType().equals(takeType)) {
                    if (havePower == -1) {
                        group = drugUse.getGroupNo();
                        havePower = (int) Math.ceil(DrugCalcUtil.getFrequencyFactorByFrequency(drugUse.getFrequency())
                                * drugUse.getDays());
                    }
                    break;
                }
            }
        }
        // 考虑顺序的分组基准值  第二个及往后，有药操作的剂次*剂量
        int mainHavePower = 0;
        for (int key : sortedKeys) {
            if (key != group) {
                List<DrugUse> value = groupMedicineData.get(key);
                for (DrugUse drugUse : value) {
                    if (drugUse.getTakeType().equals(takeType)) {
                        mainHavePower = mainHavePower + havePower;
                        break;
                    }
                }
            }
        }
        return new Pair<>(havePower, mainHavePower);
    }
}
