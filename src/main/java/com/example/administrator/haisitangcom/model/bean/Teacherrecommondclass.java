/*
 * Builds one teacher card view from a Teacherrecommond.DataBean: the constructor inflates the
 * layout, finds its widgets, wires click handling and fills the text, avatar and course list in
 * one pass. Tapping the teacher area opens teachers_detailsActivity with the teacher ID; the
 * clickable flag guards this and is re-armed by window focus. Tapping a course builds a
 * course-detail URL from the cached user ID and posts to it. The reply is parsed with Gson into
 * ViewVideo_Details and handed to video_detailsActivity.
 */
package com.example.administrator.haisitangcom.model.bean;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.TeacherListAdapter;
import com.example.administrator.haisitangcom.contrils.mainActivity;
import com.example.administrator.haisitangcom.contrils.teacherrecommendedActivity;
import com.example.administrator.haisitangcom.contrils.teachers_detailsActivity;
import com.example.administrator.haisitangcom.contrils.video_detailsActivity;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.Url;
import com.example.administrator.haisitangcom.view.MyListview;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class Teacherrecommondclass {


    private Context context;
    /**
     * Public so the owner can add the built card to its own layout; the constructor sets it once.
     */
    public View view;
    private Teacherrecommond.DataBean dataBean;
    private CircleImageView teacher;
    private TextView teacherName;
    private ImageView sex;
    private TextView xueke;
    private TextView allJiaoxuefangan;
    private TextView heightPraise;
    private MyListview listview;
    private String userID;
    /**
     * Debounce flag: it is cleared when a detail page is launched, so further taps do nothing
     * until the window regains focus.
     */
    private boolean clickable = true;
    /**
     * Chooses which activity type the context is cast to on tap: true expects mainActivity, false
     * expects teacherrecommendedActivity.
     */
    private boolean ismore;
    private LinearLayout teacher_introduced;
    private List<Teacherrecommond.DataBean.TeacherCoursesBean> teacherCourses;
    private int teacherId;
    private int startNum;
    private int teachingPlanNum;

    public Teacherrecommondclass(Context context, Teacherrecommond.DataBean dataBean, boolean ismore) {
        this.context = context;
        this.dataBean = dataBean;
        // initView runs before ismore is assigned. This works only because ismore is read later
        // inside the click handler, never during construction.
        this.view = initView();
        this.ismore = ismore;
    }

    private View initView() {
        View inflate = View.inflate(context, R.layout.teachercourse, null);
        findView(inflate);
        return inflate;
    }

    private void findView(View inflate) {
        teacher = (CircleImageView) inflate.findViewById(R.id.teacher);
        teacherName = (TextView) inflate.findViewById(R.id.teacher_name);
        teacher_introduced = (LinearLayout) inflate.findViewById(R.id.teacher_introduced);
        sex = (ImageView) inflate.findViewById(R.id.sex);
        xueke = (TextView) inflate.findViewById(R.id.xueke);
        allJiaoxuefangan = (TextView) inflate.findViewById(R.id.all_jiaoxuefangan);
        heightPraise = (TextView) inflate.findViewById(R.id.height_praise);
        listview = (MyListview) inflate.findViewById(R.id.listview);
        // Both run during construction, so the card is fully bound and clickable as soon as the
        // constructor returns.
        setData();
        iniData();
    }

    private void setData() {
        // Read only once here, so a login change after the card is built is not seen by later
        // course taps.
        userID = CacheUtils.getString(context, "ID");
        teacher_introduced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //避免点击过快
                if (clickable == true) {

                    //判断是否为上个一面点击跳转的我
                    if (ismore == true) {
                        clickable = false;

                        // The cast throws ClassCastException if the context is not a mainActivity,
                        // so ismore must match the hosting screen.
                        Intent intent = new Intent((mainActivity) context, teachers_detailsActivity.class);
                        intent.putExtra("teacher", teacherId + "");
                        context.startActivity(intent);
                    } else {

                        clickable = false;

                        Intent intent = new Intent((teacherrecommendedActivity) context, teachers_detailsActivity.class);
                        intent.putExtra("teacher", teacherId + "");
                        context.startActivity(intent);
                    }

                }
            }
        });
        //回到本页后可再次点击
        teacher_introduced.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                clickable = clickable || hasFocus;
            }
        });

    }

    private void iniData() {
        teacherCourses = dataBean.getTeacherCourses();
        String subjectName = dataBean.getSubjectName();
        teachingPlanNum = dataBean.getTeachingPlanNum();
        String realName = dataBean.getRealName();
        teacherId = dataBean.getUserId();
        startNum = dataBean.getStartNum();

        //老师头像
        Glide.with(context).load(dataBean.getHeadPic()).into(teacher);
        //老师所教科目
        xueke.setText(subjectName);
        //老师老师姓名
        teacherName.setText(realName);
        //性别
        if (dataBean.getGender() == 2) {
            sex.setImageResource(R.drawable.icon_wpman);
        } else {
            sex.setImageResource(R.drawable.icon_man);

        }
        //全部教学方案
        allJiaoxuefangan.setText(teachingPlanNum + "套");
        //好评率
        heightPraise.setText(startNum * 100 / 5 + "%");

        //设置listview数据
        TeacherListAdapter teacherListAdapter = new TeacherListAdapter(context, teacherCourses);
        listview.setAdapter(teacherListAdapter);

        //listview的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes teacherCourses directly, which holds because the adapter was
                // built from that same list.
                int videoID = teacherCourses.get(position).getId();
                String courseID =  videoID+"" ;

                Log.i("TAG", "得到的视屏ID==" + courseID);
                intoCourseDetails(courseID);
            }
        });


    }
    //跳到课程详情
    private void intoCourseDetails(String courseID) {

        // The URL is COURSEDETAILS + courseID + "/" + either 0 or the cached user ID. For example,
        // course 12 and user 34 give ".../courseDetail/12/34".
        String url = "";
        if (userID == "") {
            url = Url.COURSEDETAILS+courseID + "/0";
        } else {
            url = Url.COURSEDETAILS+courseID + "/" + userID;
        }
        Log.e("LOG", "userID===" + userID);
        getDataFromNet(url);
    }

    /**
     * 网络请求数据
     *
     * @param url
     */
    private void getDataFromNet(String url) {
        // The body is the fixed text "user_demo"; the course and user are carried only in the URL.
        OkHttpUtils
                .postString()
                .url(url)
                .content("user_demo")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure only a toast appears; nothing is retried or opened.
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        progrssDataCourseDetails(response);
                    }
                });
    }

    /**
     * 解析数据
     *
     * @param json
     */
    private void progrssDataCourseDetails(String json) {

        //解析json数据
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw inside the callback. A parsed result is passed on
        // unchecked and opens the player page in portrait with the vid play type, with false as
        // the last flag.
        ViewVideo_Details videoDetails = gson.fromJson(json, ViewVideo_Details.class);
        video_detailsActivity.intentTo(context, video_detailsActivity.PlayMode.portrait, video_detailsActivity.PlayType.vid,videoDetails,false);
    }
}
