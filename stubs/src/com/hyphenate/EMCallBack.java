// Stand-in for the Hyphenate (Easemob) chat SDK's EMCallBack: the chat sign-in service is not rebuilt here.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
