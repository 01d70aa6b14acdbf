/*
 * Wraps a single Drug in one public field, with no other state or behaviour.
 */
package com.torvodex.yizhida.activity.shipment.viewmodel;

import com.torvodex.yizhida.bean.Drug;

public class SubShipmentRecordDetail {
   public Drug drug;
}
