/*
 * Event carrying the ID of a charge item removed from a lab order.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 送检单里删掉了一个收费项目
 */
public class DeleteChargeIdEvent {

    public int chargeId;

    public DeleteChargeIdEvent(int chargeId) {
        this.chargeId = chargeId;
    }
}
