/*
 * Lists a teacher's courses in a vertical RecyclerView through TeacherDetailsAdapter.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.TeacherDetailsAdapter;
import com.example.administrator.haisitangcom.model.bean.TEacherDetails;

import java.util.List;

public class TeacherDetails_course extends TeacherDetails_basePager {

    private RecyclerView teacher_couse_recycleview;
    private List<TEacherDetails.DataBean.TeacherCoursesBean> teacherCourses;


    /**
     * initView already ran inside super(context), before teacherCourses was assigned, so it only
     * inflates the layout and finds the list; initData runs after the assignment, so the adapter
     * gets the real course list. teacher_couse_recycleview has no field initializer, so the value
     * set during super() is not reset afterwards.
     */
    public TeacherDetails_course(Context context, List<TEacherDetails.DataBean.TeacherCoursesBean> teacherCourses) {
        super(context);
        this.teacherCourses = teacherCourses;
        initData();
    }

    @Override
    public View initView() {
        View inflate = View.inflate(context, R.layout.teacherdetails_course_item, null);
        teacher_couse_recycleview = (RecyclerView) inflate.findViewById(R.id.teacher_couse_recycleview);
        return inflate;
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        teacher_couse_recycleview.setLayoutManager(linearLayoutManager);
        TeacherDetailsAdapter teacherDetailsAdapter = new TeacherDetailsAdapter(context, teacherCourses);
        teacher_couse_recycleview.setAdapter(teacherDetailsAdapter);

    }
}
