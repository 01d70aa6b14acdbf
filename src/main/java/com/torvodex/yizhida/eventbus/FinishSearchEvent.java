package com.torvodex.yizhida.eventbus;

/**
 * 关闭搜索患者界面
 */
public class FinishSearchEvent {
}
