package com.torvodex.yizhida.bean;

/**
 * 用于触发事件用
 */
public class RefreshMsg {
}
