/*
 * Builds the home page view. It inflates R.layout.home, makes R.id.more open
 * teacherrecommendedActivity, and passes R.id.teachers to teacherrecommendedActivity.loadTeachers
 * to be filled with teachers. context comes from BasePager, and the same context both starts the
 * activity and loads the list.
 */
package com.example.administrator.haisitangcom.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.base.BasePager;
import com.example.administrator.haisitangcom.contrils.teacherrecommendedActivity;

/**
 * 首页，教师推荐
 */
public class Fragment_home extends BasePager {

    public Fragment_home(Context context) {
        super(context);
    }

    @Override
    public View intView() {
        View view = View.inflate(context, R.layout.home, null);
        view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, teacherrecommendedActivity.class));
            }
        });
        teacherrecommendedActivity.loadTeachers(context, (LinearLayout) view.findViewById(R.id.teachers), true);
        return view;
    }
}
