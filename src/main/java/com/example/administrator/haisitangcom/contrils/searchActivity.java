/*
 * Lists the courses for the subjectId passed in the Intent, fetched from the server and parsed
 * with Gson. Tapping a course requests its details, with the cached user id in the URL, and opens
 * video_detailsActivity with the parsed result. Both requests are asynchronous, and the second
 * uses the list returned by the first.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.Url;
import com.example.administrator.haisitangcom.model.bean.RecyclesearchCourse;
import com.example.administrator.haisitangcom.model.bean.SearchCoursebean;
import com.example.administrator.haisitangcom.model.bean.ViewVideo_Details;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 某个科目下的课程列表
 */
public class searchActivity extends TitleActivity {
    private RecyclerView recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycle = (RecyclerView) findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", getIntent().getStringExtra("subjectId"));
        OkHttpUtils.post().url(Url.COURSELIEBIAO).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(searchActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // data is final so that the click listener maps a tapped position back to the same
                // list the adapter shows.
                final List<SearchCoursebean.DataBean> data = new Gson().fromJson(response, SearchCoursebean.class).getData();
                RecyclesearchCourse adapter = new RecyclesearchCourse(searchActivity.this, data);
                adapter.setOnItemClickListener(new RecyclesearchCourse.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The numeric course id is turned into a string for the URL path.
                        intoCourseDetails(data.get(position).getId() + "");
                    }
                });
                recycle.setAdapter(adapter);
            }
        });
    }

    //跳到课程详情
    private void intoCourseDetails(String courseID) {
        String userID = CacheUtils.getString(this, "ID");
        // For example, course 12 with cached ID 5 gives COURSEDETAILS + "12/5"; when the cached ID
        // is empty, as after logout, the last segment becomes "0".
        String url = Url.COURSEDETAILS + courseID + "/" + ("".equals(userID) ? "0" : userID);
        // The parameters travel in the path, so the post body is empty.
        OkHttpUtils.post().url(url).params(new HashMap<String, String>()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(searchActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                ViewVideo_Details details = new Gson().fromJson(response, ViewVideo_Details.class);
                // The details are forwarded even when data is null; video_detailsActivity then
                // shows the message and closes.
                video_detailsActivity.intentTo(searchActivity.this, video_detailsActivity.PlayMode.portrait, video_detailsActivity.PlayType.vid, details, false);
            }
        });
    }
}
