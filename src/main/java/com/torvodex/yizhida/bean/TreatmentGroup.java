/*
 * Describes one row group in the pricing list of treatment items. A group is either a normal
 * header row or an empty spacer row, and it carries an open time period, a group id and its
 * ChargeItem list. compareTo orders groups by opDatePeriod in ascending order, so sorting puts the
 * smallest period first.
 */
package com.torvodex.yizhida.bean;

import java.util.ArrayList;

/**
 * 划价中 处置项目分组信息实体
 */
public class TreatmentGroup implements Comparable<TreatmentGroup> {

    @Override
    public int compareTo(TreatmentGroup treatmentGroup) {
        // For example, with this period 3 and the other 5, sub is 2, so the method returns -1 and
        // this group comes first. Equal periods return 0 and keep their relative order under a
        // stable sort.
        int sub = treatmentGroup.getOpDatePeriod() - this.getOpDatePeriod();   //升序
        if(sub>0){
            return -1;
        }else if(sub<0){
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * 分组类型
     */
    public enum GroupType {
        /***组头，组信息行***/
        NORMAL,
        /***空白行***/
        EMPTY
    }

    /***开立时间段***/
    private int opDatePeriod;

    /***分组类型***/
    private GroupType groupType;

    /***项目列表***/
    private ArrayList<ChargeItem> chargeItemArrayList;

    /***分组ID***/
    private int groupId;

    /**
     * The item list is not a parameter, so it stays null until setChargeItemArrayList supplies
     * one.
     */
    public TreatmentGroup(int opDatePeriod, GroupType groupType, int groupId){
        this.opDatePeriod = opDatePeriod;
        this.groupType = groupType;
        this.chargeItemArrayList = chargeItemArrayList;
        this.groupId = groupId;
    }

    public int getOpDatePeriod() {
        return opDatePeriod;
    }

    public void setOpDatePeriod(int opDatePeriod) {
        this.opDatePeriod = opDatePeriod;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public ArrayList<ChargeItem> getChargeItemArrayList() {
        return chargeItemArrayList;
    }

    public void setChargeItemArrayList(ArrayList<ChargeItem> chargeItemArrayList) {
        this.chargeItemArrayList = chargeItemArrayList;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
