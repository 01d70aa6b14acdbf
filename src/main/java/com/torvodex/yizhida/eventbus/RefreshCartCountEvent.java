package com.torvodex.yizhida.eventbus;

/**
 * 购物车数量变了
 */
public class RefreshCartCountEvent {
}
