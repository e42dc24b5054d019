/*
 * Pager adapter that gives each title its own ListView and fills every list asynchronously with
 * the subject list from the server. Each list remembers its page index. A tap on page 0 opens that
 * subject's course list, and a tap on any other page starts a test for that subject. The user ID
 * for a test is read from the cache at tap time, so a login made after the lists were loaded is
 * still picked up.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.haisitangcom.contrils.knowledgeActivity;
import com.example.administrator.haisitangcom.contrils.searchActivity;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.Url;
import com.example.administrator.haisitangcom.model.bean.seletest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程页的“课程”和“测试”两页，每页是科目列表
 */
public class CourseBasepager extends ViewPagerAdapter {
    private Context context;

    public CourseBasepager(Context context, ArrayList<String> list) {
        // An empty view list is passed up, and the loop below fills the inherited views list, so
        // getCount equals titles.size() once the constructor returns.
        super(new ArrayList<View>(), list);
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            ListView listView = new ListView(context);
            views.add(listView);
            // Every page sends the same request; only the position passed along changes what a tap
            // does.
            getSubjects(listView, i);
        }
    }

    //获取科目列表
    private void getSubjects(final ListView listView, final int position) {
        OkHttpUtils.post().url(Url.ALL_COURSE).params(new HashMap<String, String>()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // ids is filled in step with names, so the clicked row index picks the same
                // subject's id.
                final ArrayList<String> names = new ArrayList<>();
                final ArrayList<String> ids = new ArrayList<>();
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        names.add(data.getJSONObject(i).optString("subjectName"));
                        ids.add(data.getJSONObject(i).optString("id"));
                    }
                } catch (JSONException e) {
                    // On malformed JSON the lists keep only the entries parsed before the failure,
                    // and the adapter is still set below, possibly with an empty list.
                    e.printStackTrace();
                }
                listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        openSubject(position, ids.get(i));
                    }
                });
            }
        });
    }

    //“课程”页打开科目下的课程，“测试”页为科目生成试卷
    private void openSubject(int position, String subjectId) {
        Intent intent;
        // With two titles, position 0 goes to searchActivity with the subject id, and position 1
        // goes to knowledgeActivity with a seletest request.
        if (position == 0) {
            intent = new Intent(context, searchActivity.class);
            intent.putExtra("subjectId", subjectId);
        } else {
            intent = new Intent(context, knowledgeActivity.class);
            String userID = CacheUtils.getString(context, "ID");
            // knowledgeActivity later sets the paper ID and topic IDs on this object after the
            // server generates the paper.
            intent.putExtra("seletest", new seletest(subjectId, userID, new ArrayList<String>(), new ArrayList<String>()));
        }
        context.startActivity(intent);
    }
}
