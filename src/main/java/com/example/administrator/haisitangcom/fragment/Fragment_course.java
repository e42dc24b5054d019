/*
 * Builds the home page's course view: intView inflates the layout, findView looks up the ViewPager
 * and TabLayout, and iniData fills the pager with a CourseBasepager over two titles and links the
 * tabs to it. findView must run before iniData, because iniData uses the fields it sets.
 */
package com.example.administrator.haisitangcom.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.base.BasePager;
import com.example.administrator.haisitangcom.contrils.adapter.CourseBasepager;

import java.util.ArrayList;

/**
 * 首页 ，课程内容
 */

public class Fragment_course extends BasePager {
    private ViewPager viewpager;
    private TabLayout sliding_tabs;

    public Fragment_course(Context context) {
        super(context);
    }

    @Override
    public View intView() {

        //加载布局
        View view = View.inflate(context, R.layout.course_item, null);
        //找到布局数据
        findView(view);
        iniData();
        return view;
    }
    public void iniData() {
        //找打布局数据后加载数据给他
        ArrayList<String> list = new ArrayList<String>();
        list.add("课程");
        list.add("测试");

        // The two strings go to CourseBasepager together with the context.
        CourseBasepager courseBasepager = new CourseBasepager(context, list);
        viewpager.setAdapter(courseBasepager);

        //和ViewPager 关联
        sliding_tabs.setupWithViewPager(viewpager);
        //显示模式
        sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
    }
    private void findView(View view) {
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        sliding_tabs = (TabLayout) view.findViewById(R.id.sliding_tabs);
    }
}
