// Stand-in for Umeng push (com.umeng.message), which no registry serves at the version the code uses:
// the outcome of registering for push.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
