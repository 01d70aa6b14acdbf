/*
 * Event carrying a scanned sample barcode. clickPosition identifies the charge item and
 * clickSubPosition identifies its sample.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 送检标本扫到了条码：clickPosition 是收费项目，clickSubPosition 是它的标本
 */
public class LabDeliveryScanBarcodeSuccessEvent {

    public String scanBarcode;
    public int clickPosition;
    public int clickSubPosition;

    public LabDeliveryScanBarcodeSuccessEvent(String scanBarcode, int clickPosition, int clickSubPosition) {
        this.scanBarcode = scanBarcode;
        this.clickPosition = clickPosition;
        this.clickSubPosition = clickSubPosition;
    }
}
