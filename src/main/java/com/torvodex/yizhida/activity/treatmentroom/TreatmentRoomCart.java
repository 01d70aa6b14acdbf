/*
 * Keeps one static list of charge items, shared app-wide, initially empty.
 */
package com.torvodex.yizhida.activity.treatmentroom;

import com.torvodex.yizhida.bean.ChargeItem;

import java.util.ArrayList;

public class TreatmentRoomCart {
    public static ArrayList<ChargeItem> sChargeItems = new ArrayList<>();
}
