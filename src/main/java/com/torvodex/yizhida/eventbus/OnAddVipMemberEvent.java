package com.torvodex.yizhida.eventbus;

/**
 * 会员组加了成员
 */
public class OnAddVipMemberEvent {
}
