/*
 * Shows a teacher's description text through TeacherDetail_articleAdapter in a vertical
 * RecyclerView.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.TeacherDetail_articleAdapter;

public class TeacherDetails_article extends TeacherDetails_basePager {
    private RecyclerView teacherCouseRecycleview;
    private String teacherDec;

    public TeacherDetails_article(Context context, String teacherDec) {
        super(context);
        this.teacherDec = teacherDec;
        this.context = context;
        // The base constructor already called initView once; calling it again replaces view and
        // teacherCouseRecycleview with a second inflation, and iniData then configures that second
        // list, so view and list belong to the same layout.
        view = initView();
        iniData();

    }
    @Override
    public View initView() {
        View inflate = View.inflate(context, R.layout.teacher_artails, null);
        teacherCouseRecycleview = (RecyclerView) inflate.findViewById(R.id.teacher_couse_recycleview);
        return inflate;
    }

    /**
     * Has to run after teacherDec is stored, since the adapter is built from it.
     */
    private void iniData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        teacherCouseRecycleview.setLayoutManager(linearLayoutManager);
        TeacherDetail_articleAdapter teacherDetail_articleAdapter = new TeacherDetail_articleAdapter(context, teacherDec);
        teacherCouseRecycleview.setAdapter(teacherDetail_articleAdapter);
    }
}
