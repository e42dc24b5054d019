/*
 * Loads recommended teachers from the server and appends one card view per teacher into a given
 * LinearLayout. The static loader is shared between callers: this screen hides its own more button
 * and passes ismore as false.
 */
package com.example.administrator.haisitangcom.contrils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.Url;
import com.example.administrator.haisitangcom.model.bean.Teacherrecommond;
import com.example.administrator.haisitangcom.model.bean.Teacherrecommondclass;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 更多推荐老师
 */
public class teacherrecommendedActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherrecommended);
        // This page already shows the full list, so the more link is hidden.
        findViewById(R.id.more).setVisibility(View.GONE);
        loadTeachers(this, (LinearLayout) findViewById(R.id.teachers), false);
    }

    /**
     * 获取推荐老师，每位老师一张卡片
     *
     * @param ismore 首页为 true，本页为 false
     */
    public static void loadTeachers(final Context context, final LinearLayout teachers, final boolean ismore) {
        OkHttpUtils.post().url(Url.TEACHERRECOMMENDED).params(new HashMap<String, String>()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Teacherrecommond teacherrecommond = new Gson().fromJson(response, Teacherrecommond.class);
                for (Teacherrecommond.DataBean dataBean : teacherrecommond.getData()) {
                    // Cards are appended, not replaced, so calling loadTeachers twice on the same
                    // layout duplicates them.
                    teachers.addView(new Teacherrecommondclass(context, dataBean, ismore).view);
                }
            }
        });
    }
}
