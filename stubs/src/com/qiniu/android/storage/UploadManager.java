// Stand-in for the Qiniu cloud storage SDK's UploadManager: the served SDK talks only to that cloud and has no setting
// to point it here. put() sends the bytes, with the upload token, to the file store (the replacement backend, reached
// through the HTTP proxy setting) and hands its JSON answer to the handler on the main thread, or null on failure.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    static final String UPLOAD_HOST = "http://upload.qiniup.com/";

    /**
     * The options argument is ignored, unlike the SDK, which applies its upload options such as
     * progress and cancelling.
     */
    public void put(byte[] data, final String key, String token, final UpCompletionHandler handler, Object options) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl url = HttpUrl.parse(UPLOAD_HOST).newBuilder().addQueryParameter("key", key).build();
        // Sends the raw bytes with the token in a header, where the SDK posts a multipart form
        // carrying the token as a field.
        Request request = new Request.Builder().url(url).header("Authorization", "UpToken " + token)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> handler.complete(key, new ResponseInfo(-1, e.toString()), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                JSONObject res = null;
                if (response.isSuccessful()) {
                    try {
                        res = new JSONObject(body);
                    } catch (JSONException e) {
                        res = null;
                    }
                }
                final JSONObject answer = res;
                final ResponseInfo info = new ResponseInfo(response.code(), answer == null ? body : "");
                main.post(() -> handler.complete(key, info, answer));
            }
        });
    }
}
