/*
 * Event carrying whether the network is now available.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 网络连上或断开
 */
public class NetworkAvailableEvent {

    public boolean isAvailable;

    public NetworkAvailableEvent(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }
}
