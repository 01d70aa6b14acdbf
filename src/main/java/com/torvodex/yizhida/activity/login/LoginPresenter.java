package com.torvodex.yizhida.activity.login;

/**
 * 登录接口
 */
public interface LoginPresenter {
    /**
     * pwd is the typed password, or with switchAccount the stored hash of a saved account.
     */
    void validateCredentials(String loginId, String pwd, boolean switchAccount);
}
