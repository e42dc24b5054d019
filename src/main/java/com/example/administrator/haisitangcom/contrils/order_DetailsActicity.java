/*
 * Shows one order, passed as a serializable extra, as plain text. It lists the course, teacher,
 * order number and status label, then one line per purchased lecture with its price.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.bean.ViewVideo_Details;
import com.example.administrator.haisitangcom.model.bean.order_Details;

/**
 * 订单详情
 */
public class order_DetailsActicity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        order_Details order = (order_Details) getIntent().getSerializableExtra("order_course");
        // isbuying is parsed as an index into pay_status, as payStatus is in IndentListAdapter, so
        // "0" shows the first label.
        String[] status = getResources().getStringArray(R.array.pay_status);
        StringBuilder text = new StringBuilder()
                .append("课程: ").append(order.getCourseName())
                .append("\n老师: ").append(order.getTeacherName())
                .append("\n订单号: ").append(order.getOrderNum())
                .append("\n状态: ").append(status[Integer.parseInt(order.getIsbuying())])
                .append("\n已购课时:");
        // Each lecture adds a line made of its name, two spaces, ￥ and its price.
        for (ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean lecture : order.getBuyed_course()) {
            text.append("\n").append(lecture.getLectureName()).append("  ￥").append(lecture.getLecturePrice());
        }
        ((TextView) findViewById(R.id.text)).setText(text);
    }
}
