package com.torvodex.yizhida.activity.home;

/**
 * Person center presenter
 */

public interface PersonCenterPresenter {
    /**
     * Asks the server to log out the currently logged-in employee.
     */
    void loginOut();
}
