/*
 * Shows course evaluations from a Course_evaluatebean in a vertical RecyclerView through
 * TeacherDetails_adapter.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.TeacherDetails_adapter;
import com.example.administrator.haisitangcom.model.bean.Course_evaluatebean;

public class TeacherDetails_evaluate extends TeacherDetails_basePager {

    private RecyclerView recycle;
    private Course_evaluatebean course_evaluatebean;


    /**
     * super(context) already runs initView, findView and iniData once while course_evaluatebean is
     * still null, so that first adapter is built from null. After the bean is stored, initView
     * runs again, and view is replaced by a fresh layout whose adapter holds the real bean.
     */
    public TeacherDetails_evaluate(Context context, Course_evaluatebean course_evaluatebean){
        super(context);
        this.context=context;
        this.course_evaluatebean=course_evaluatebean;
        view = initView();

    }

    @Override
    public View initView() {
        View inflate = View.inflate(context, R.layout.teacher_evaluate, null);
        findView(inflate);
        return inflate;
    }

    private void findView(View inflate) {
        recycle = (RecyclerView)inflate.findViewById( R.id.recycle );
        iniData();
    }

    /**
     * The adapter is attached before the layout manager; RecyclerView lays out no items until both
     * are set.
     */
    private void iniData() {
        TeacherDetails_adapter teacherDetails_adapter = new TeacherDetails_adapter( context,course_evaluatebean );
        recycle.setAdapter( teacherDetails_adapter );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context,LinearLayoutManager.VERTICAL,false );
        recycle.setLayoutManager( linearLayoutManager );
    }
}
