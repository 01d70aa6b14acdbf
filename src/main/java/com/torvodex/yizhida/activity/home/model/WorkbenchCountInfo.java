/*
 * Holds the workbench counts that MainViewModel parses from the server response, one public int
 * per category, each 0 until it is filled.
 */
package com.torvodex.yizhida.activity.home.model;

public class WorkbenchCountInfo {
    public int BillingCount;
    public int CheckLabCount;
    public int ConsultingCount;
    public int ChargeItemCount;
    public int WaitingCount;
    public int ImageLabCount;
    public int DrugWarningCount;
    public int DrugWarningDateCount;

    public int WaitingCount2;
}
