/*
 * Plain holder for a record count, total fee and income entries.
 */
package com.torvodex.yizhida.bean;

import java.util.ArrayList;

public class IncomeInfo {
    public int RecordCount;
    public int RecordTotalFee;
    public ArrayList<Income> ResultList;
}
