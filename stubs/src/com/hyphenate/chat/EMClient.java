// Plain stand-in for the Hyphenate (Easemob) chat SDK's EMClient: the chat sign-in service is not rebuilt here.
// login() accepts any non-empty user and password and refuses the rest, so the app's code runs.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once on the calling thread with no server check, unlike the SDK's asynchronous
     * login.
     */
    public void login(String user, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            callback.onError(1, "user or password empty");
        } else {
            callback.onSuccess();
        }
    }
}
