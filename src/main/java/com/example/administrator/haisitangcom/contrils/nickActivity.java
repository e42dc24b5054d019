/*
 * Profile field editor. On save it posts the cached user id together with the typed text under the
 * name held in field. On any response it sends message 1 to a shared Handler and closes.
 * Subclasses change only field, as nameActivity does.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.Url;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改昵称
 */
public class nickActivity extends TitleActivity {
    /**
     * Static and set from outside through getHandler, so it must be registered before save is
     * tapped, and the last registration applies to every instance.
     */
    private static Handler handler;
    //要修改的用户资料字段
    protected String field = "nickName";

    public static void getHandler(Handler handler) {
        nickActivity.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("userId", CacheUtils.getString(nickActivity.this, "ID"));
                // field is read at tap time, so a value assigned in a subclass constructor is
                // already in effect.
                params.put(field, ((EditText) findViewById(R.id.edit)).getText().toString());
                OkHttpUtils.post().url(Url.CHANGEUSERINFORMATION).params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Toast.makeText(nickActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }

                    // Any HTTP response is treated as success; the body is not read.
                    @Override
                    public void onResponse(String response) {
                        //通知资料页面重新加载
                        handler.sendEmptyMessage(1);
                        finish();
                    }
                });
            }
        });
    }
}
