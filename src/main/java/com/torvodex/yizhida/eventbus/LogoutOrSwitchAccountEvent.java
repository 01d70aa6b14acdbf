/*
 * Event for logout or account switch. The no-argument form leaves role 0 and navigateToChatTab
 * false.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 退出登录(role 为 0)或切换账号(role 为新账号的角色)
 */
public class LogoutOrSwitchAccountEvent {

    public int role;
    public boolean navigateToChatTab;

    public LogoutOrSwitchAccountEvent() {
    }

    public LogoutOrSwitchAccountEvent(int role, boolean navigateToChatTab) {
        this.role = role;
        this.navigateToChatTab = navigateToChatTab;
    }
}
