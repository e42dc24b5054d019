/*
 * Test screen. It reads the seletest request from the Intent and asks the server to generate a
 * paper for that subject and user. It then stores the returned paper id and question ids back on
 * the same object and lists the questions by number in a horizontal row. The seletest field is
 * shared between onCreate and the response handler, so showTopics depends on it being set first.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.MyRecycleViewabse;
import com.example.administrator.haisitangcom.model.Url;
import com.example.administrator.haisitangcom.model.bean.Eachtopic;
import com.example.administrator.haisitangcom.model.bean.seletest;
import com.example.administrator.haisitangcom.view.SpaceItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测试：为科目生成试卷，显示各题题号
 */
public class knowledgeActivity extends TitleActivity {
    private seletest seletest;
    private RecyclerView recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycle = (RecyclerView) findViewById(R.id.recycle);
        // Horizontal, so the question numbers sit in a single scrolling row.
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Requires the seletest extra put by CourseBasepager.openSubject.
        seletest = (seletest) getIntent().getSerializableExtra("seletest");
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", seletest.getSubjectId());
        params.put("userId", seletest.getUserId());
        OkHttpUtils.post().url(Url.TENTITLE).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(knowledgeActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // A body without data, paperId or topicIds throws JSONException, and then
                    // nothing is shown.
                    showTopics(data.getInt("paperId"), data.getJSONArray("topicIds"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showTopics(int paperId, JSONArray topicIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<Eachtopic> topics = new ArrayList<>();
        // For example, topicIds [17, 42] gives ids [17, 42] and topics numbered 1 and 2; the shown
        // number is the index plus 1, not the id.
        for (int i = 0; i < topicIds.length(); i++) {
            // optInt gives 0 for an entry that is not a number.
            ids.add(topicIds.optInt(i));
            topics.add(new Eachtopic(false, i + 1));
        }
        seletest.setPaperID(paperId);
        seletest.setTopicIds(ids);
        MyRecycleViewabse adapter = new MyRecycleViewabse(this, topics);
        recycle.addItemDecoration(new SpaceItemDecoration(this, 30, adapter));
        recycle.setAdapter(adapter);
    }
}
