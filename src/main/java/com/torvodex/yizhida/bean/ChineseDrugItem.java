/*
 * Holds one row of a two-column drug list, pairing a left and a right DrugUse with flags for
 * whether the left drug starts a group and whether the row ends one. It also carries a group
 * number and direction, and is read and changed only through plain accessors.
 */
package com.torvodex.yizhida.bean;

public class ChineseDrugItem {

	private boolean isFirst; // 左边是否是组的第一个药品
	/**
	 * Whether this row closes its group.
	 */
	private boolean isGroupLast;
	private DrugUse leftDrug; // 组中，左边的药品
	private DrugUse rightDrug; // 组中，右边的药品
	private int groupNo; // 第几组
	private String groupDirection;
	/**
	 * Public with no accessor, so callers read and write it directly; it starts at 0.
	 */
	public int count;

	/**
	 * Leaves groupNo at 0 and groupDirection null, so callers must use their setters afterwards.
	 */
	public ChineseDrugItem(boolean isFirst, boolean isGroupLast,
			DrugUse leftDrug, DrugUse rightDrug) {
		this.isFirst = isFirst;
		this.isGroupLast = isGroupLast;
		this.leftDrug = leftDrug;
		this.rightDrug = rightDrug;
	}

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public DrugUse getLeftDrug() {
		return leftDrug;
	}

	public void setLeftDrug(DrugUse leftDrug) {
		this.leftDrug = leftDrug;
	}

	public DrugUse getRightDrug() {
		return rightDrug;
	}

	public void setRightDrug(DrugUse rightDrug) {
		this.rightDrug = rightDrug;
	}

	public int getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(int groupNo) {
		this.groupNo = groupNo;
	}

	public String getGroupDirection() {
		return groupDirection;
	}

	public void setGroupDirection(String groupDirection) {
		this.groupDirection = groupDirection;
	}

	public boolean isGroupLast() {
		return isGroupLast;
	}

	public void setGroupLast(boolean isGroupLast) {
		this.isGroupLast = isGroupLast;
	}
}
