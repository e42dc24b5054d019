/*
 * Login screen. On tap it posts the typed phone and password to the login endpoint. On a response
 * with flag 1 it stores the returned user id under the cache key ID and closes. Other screens read
 * that key to find the current user. Any other flag shows the server's message.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class enterActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter);
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // The fields are read at tap time, so the latest input is sent; empty input is
                // sent as it is.
                params.put("userName", ((EditText) findViewById(R.id.phone)).getText().toString());
                params.put("password", ((EditText) findViewById(R.id.password)).getText().toString());
                OkHttpUtils.post().url(Url.ENTER).params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Toast.makeText(enterActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable body is only logged; the screen stays open and shows
                            // no message.
                            return;
                        }
                        // optInt yields 0 when flag is missing, so such a response also takes the
                        // message branch.
                        if (jsonObject.optInt("flag") == 1) {
                            //保存用户ID
                            CacheUtils.putString(enterActivity.this, "ID", jsonObject.optJSONObject("data").optString("id"));
                            // Closing returns to mainActivity, whose onRestart reloads the
                            // personal page with the new ID.
                            finish();
                        } else {
                            Toast.makeText(enterActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
