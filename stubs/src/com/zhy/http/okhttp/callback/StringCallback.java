// Stand-in for the OkHttpUtils library's StringCallback (not served): the two callbacks this app implements.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
