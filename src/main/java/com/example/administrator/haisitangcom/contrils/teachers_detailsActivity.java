/*
 * Fetches one teacher's details by the id in the teacher extra. On success it builds four tab
 * pages from the response: introduction, courses, evaluation and articles. A response without data
 * shows the server's message and leaves the tabs empty. The pages are built only after the
 * response arrives, so until then the ViewPager has no adapter.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.ViewPagerAdapter;
import com.example.administrator.haisitangcom.model.Url;
import com.example.administrator.haisitangcom.model.bean.Course_evaluatebean;
import com.example.administrator.haisitangcom.model.bean.TEacherDetails;
import com.example.administrator.haisitangcom.view.TeacherDetails_article;
import com.example.administrator.haisitangcom.view.TeacherDetails_course;
import com.example.administrator.haisitangcom.view.TeacherDetails_evaluate;
import com.example.administrator.haisitangcom.view.Teacherdetails_Introductionw;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 老师详情：简介、课程、评价、文章
 */
public class teachers_detailsActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        String teacherId = getIntent().getStringExtra("teacher");
        // The id is appended directly to the URL path, and the post body is empty.
        OkHttpUtils.post().url(Url.TEACHERDETAILS + teacherId).params(new HashMap<String, String>()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(teachers_detailsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                TEacherDetails details = new Gson().fromJson(response, TEacherDetails.class);
                if (details.getData() == null) {
                    Toast.makeText(teachers_detailsActivity.this, details.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    showPages(details.getData());
                }
            }
        });
    }

    private void showPages(TEacherDetails.DataBean data) {
        // The star count is converted to a string for Course_evaluatebean, and the teacher labels
        // are attached before the evaluation page is built from it.
        Course_evaluatebean course_evaluatebean = new Course_evaluatebean(data.getStartNum() + "");
        course_evaluatebean.setListteacher(data.getTeacherLables());
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The four views and the four titles must stay in the same order, because ViewPagerAdapter
        // pairs them by index.
        viewpager.setAdapter(new ViewPagerAdapter(Arrays.<View>asList(
                new Teacherdetails_Introductionw(this, data.getTeacherDes()).view,
                new TeacherDetails_course(this, data.getTeacherCourses()).view,
                new TeacherDetails_evaluate(this, course_evaluatebean).view,
                new TeacherDetails_article(this, data.getTeacherDes()).view),
                Arrays.asList("简介", "课程", "评价", "文章")));
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(viewpager);
    }
}
