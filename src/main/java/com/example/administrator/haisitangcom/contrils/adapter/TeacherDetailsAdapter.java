/*
 * Lists a teacher's courses, showing each course's name and description, and a tap on a row's
 * entry link opens that course's video details. The click path runs from the listener set in
 * onBindViewHolder to intoCourseDetails, which builds the URL from the course id and the cached
 * user ID. From there getDataFromNet posts homeFlag=1, and progrssDataCourseDetails parses the
 * JSON reply with Gson and calls video_detailsActivity.intentTo. The user ID is read from
 * CacheUtils once, in the constructor, so a login after the adapter is built is not seen until a
 * new adapter is made.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.video_detailsActivity;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.bean.TEacherDetails;
import com.example.administrator.haisitangcom.model.bean.ViewVideo_Details;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 导师详情上课展示
 */

public class TeacherDetailsAdapter extends RecyclerView.Adapter<TeacherDetailsAdapter.MyViewHolder> {

    private Context context;
    private List<TEacherDetails.DataBean.TeacherCoursesBean> teacherCourses;
    private final String userID;

    public TeacherDetailsAdapter(Context context, List<TEacherDetails.DataBean.TeacherCoursesBean> teacherCourses) {
        this.context = context;
        this.teacherCourses = teacherCourses;
        // Read once here; intoCourseDetails compares it with the empty string to pick the URL
        // form.
        userID = CacheUtils.getString(context, "ID");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 试看课程条目
         */
        View inflate = View.inflate(context, R.layout.teacherdetailscourse_item, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        /**
         * 试看课程
         */
        holder.intoCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入试看内容,获取id
                int courseID = teacherCourses.get(position).getId();
                // The int id is turned into text for the URL path, e.g. 42 becomes "42".
                intoCourseDetails(courseID+"");
            }
        });

        holder.courseName.setText(teacherCourses.get(position).getCourseName());
        holder.courseIntruction.setText(teacherCourses.get(position).getCourseDes());
    }

    private void intoCourseDetails(String courseID) {
        String url;
        // When userID equals the empty string the path ends in /0, otherwise in the user ID, e.g.
        // course 42 and user 7 give .../courseDetail/42/7.
        if ("".equals(userID)){
            //没登录
             url = "http://203.0.113.10:8080/beike//mobile/tbCourse/courseDetail/"+courseID+"/0" ;
        }else {
            //已登录
             url = "http://203.0.113.10:8080/beike//mobile/tbCourse/courseDetail/"+courseID+"/"+userID ;

        }


        Log.e("LOG","userID==="+userID);
        getDataFromNet(url);

    }
    /**
     * Posts the form parameter homeFlag=1 to the given URL; the callback either shows a toast on
     * failure or passes the raw body on for parsing.
     */
    private void getDataFromNet(String url) {
        Map<String, String> params  = new HashMap<>();
        params.put("homeFlag","1");
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request only shows a short toast; nothing is retried and no screen is
                // opened.
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String Json) {
                progrssDataCourseDetails(Json);
            }
            });
    }

    private void progrssDataCourseDetails(String json) {
        Gson gson = new Gson();
        // Runs inside the response callback; a body that does not match ViewVideo_Details makes
        // Gson throw JsonSyntaxException.
        ViewVideo_Details viewVideo_details = gson.fromJson(json, ViewVideo_Details.class);

        // Opens the video screen in portrait mode with the vid play type, passing the parsed
        // details and false as the last argument.
        video_detailsActivity.intentTo(context, video_detailsActivity.PlayMode.portrait, video_detailsActivity.PlayType.vid, viewVideo_details, false);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return teacherCourses!=null?teacherCourses.size():0;
    }


    /**
     * Caches the three text views of a course row so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView courseName;
        private TextView intoCourse;
        private TextView courseIntruction;

        public MyViewHolder(View view) {
            super(view);
            courseName = (TextView) view.findViewById(R.id.course_name);
            intoCourse = (TextView) view.findViewById(R.id.into_course);
            courseIntruction = (TextView) view.findViewById(R.id.course_intruction);
        }
    }
}
