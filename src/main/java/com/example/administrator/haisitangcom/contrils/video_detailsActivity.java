/*
 * Course details screen. It reads the parsed course from the details extra, shows the course name,
 * and places a Course_selector for chapters and lectures into the chapters frame. A text view
 * serves as the play area, and changestatur switches its text between a prompt and the current
 * video id.
 */
package com.example.administrator.haisitangcom.contrils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.bean.ViewVideo_Details;
import com.example.administrator.haisitangcom.view.Course_selector;

/**
 * 课程详情：章节课时列表和播放区域。
 * 播放区域是一个简单的替身（视频播放器是本机没有的渲染器）：只显示正在播放的视频ID。
 */
public class video_detailsActivity extends TitleActivity {

    /**
     * Single-value enums that callers pass to intentTo.
     */
    public enum PlayMode {
        portrait
    }

    public enum PlayType {
        vid
    }

    private TextView player;

    public static void intentTo(Context context, PlayMode playMode, PlayType playType, ViewVideo_Details details, boolean isplay) {
        Intent intent = new Intent(context, video_detailsActivity.class);
        intent.putExtra("details", details);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewVideo_Details details = (ViewVideo_Details) getIntent().getSerializableExtra("details");
        // A response without data shows its message and closes before any layout is set, so the
        // view lookups below run only for valid details.
        if (details.getData() == null) {
            Toast.makeText(this, details.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_video_details);
        player = (TextView) findViewById(R.id.player);
        ((TextView) findViewById(R.id.course_name)).setText(details.getData().getCourseName());
        Course_selector course_selector = new Course_selector(this, details.getData().getCourseChapterLectureVos());
        ((FrameLayout) findViewById(R.id.chapters)).addView(course_selector.view);
        // Starts in the not-playing state, which shows the prompt.
        changestatur(false, null);
    }

    /**
     * 切换播放区域
     */
    public void changestatur(boolean isplay, String videoId) {
        // For example, changestatur(true, "abc") shows the playing label followed by abc, and any
        // call with isplay false shows the prompt whatever the id.
        player.setText(isplay ? "正在播放: " + videoId : "请选择课时");
    }
}
