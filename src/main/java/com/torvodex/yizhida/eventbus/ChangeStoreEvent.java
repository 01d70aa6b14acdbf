/*
 * Event carrying the warehouse chosen as the new selling store.
 */
package com.torvodex.yizhida.eventbus;

import com.torvodex.yizhida.bean.WareHourse;

/**
 * 售药的门店换了
 */
public class ChangeStoreEvent {

    public WareHourse wareHourse;

    public ChangeStoreEvent(WareHourse wareHourse) {
        this.wareHourse = wareHourse;
    }
}
