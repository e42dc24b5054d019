// Stand-in for the OkHttpUtils library (com.zhy.http.okhttp), which no registry serves: only the calls this app makes.
// Hands the requests on to okhttp3 and calls back on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Builder post() {
        return new Builder(false);
    }

    public static Builder postString() {
        return new Builder(true);
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static class Builder {
        private final boolean string;
        private String url;
        private String content = "";
        private Map<String, String> params;

        Builder(boolean string) {
            this.string = string;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Returns this same builder, where the library's build() returns a separate request call
         * object.
         */
        public Builder build() {
            return this;
        }

        /**
         * Calls only onResponse or onError, on the main thread, skipping the library's onBefore,
         * onAfter and progress callbacks and its response parsing step.
         */
        public void execute(final StringCallback callback) {
            RequestBody body;
            if (string) {
                body = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                body = form.build();
            }
            CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    MAIN.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        final String text = response.body().string();
                        MAIN.post(() -> callback.onResponse(text));
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
