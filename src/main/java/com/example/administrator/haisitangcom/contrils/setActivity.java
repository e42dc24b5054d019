/*
 * Settings screen that shows the phone number from the Intent. Logout clears the cached user id,
 * sends message 1 to a registered Handler and closes.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.CacheUtils;

/**
 * 设置：显示手机号，退出登录
 */
public class setActivity extends TitleActivity {
    /**
     * Shared by all instances and set through gethandler, so it must be registered before logout
     * is tapped.
     */
    private static Handler handler;

    public static void gethandler(Handler handler) {
        setActivity.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ((TextView) findViewById(R.id.text)).setText("手机号: " + getIntent().getStringExtra("telephone"));
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty ID is what searchActivity treats as no logged-in user.
                CacheUtils.putString(setActivity.this, "ID", "");
                //通知“我的”页面刷新
                handler.sendEmptyMessage(1);
                finish();
            }
        });
    }
}
