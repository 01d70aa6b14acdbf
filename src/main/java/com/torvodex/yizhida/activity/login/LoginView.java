package com.torvodex.yizhida.activity.login;

/**
 * 登录界面接口
 */
public interface LoginView {
    /**
     * The login employee and clinic are set in the application; role is the employee's role bits.
     */
    void navigateToHome(int role);

    void navigateToWelcome();

    void showError(String error);

    void userNameNull();

    void passwordNull();

    void handlerExpire(String expiryTime);
}
