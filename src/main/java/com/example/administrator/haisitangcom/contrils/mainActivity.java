/*
 * Hosts the three main pages (home, course, personal) in one FrameLayout and swaps which page's
 * rootView is shown when a tab radio button is checked. All pages are built once in onCreate and
 * reused, so switching tabs keeps each page's views.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.base.BasePager;
import com.example.administrator.haisitangcom.fragment.Fragment_course;
import com.example.administrator.haisitangcom.fragment.Fragment_home;
import com.example.administrator.haisitangcom.fragment.Fragment_personal;

import java.util.ArrayList;

/**
 * 主页面：首页、课程、我的
 */
public class mainActivity extends FragmentActivity {
    private ArrayList<BasePager> pagers;
    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        content = (FrameLayout) findViewById(R.id.content);
        pagers = new ArrayList<>();
        pagers.add(new Fragment_home(this));
        pagers.add(new Fragment_course(this));
        pagers.add(new Fragment_personal(this));
        RadioGroup tabs = (RadioGroup) findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                content.removeAllViews();
                // The checked button's child index picks the page, so the radio buttons in the
                // layout must be in the same order the pages are added: home, course, personal.
                content.addView(pagers.get(group.indexOfChild(group.findViewById(checkedId))).rootView);
            }
        });
        // Checking the button fires the listener above, which puts the home page in place on first
        // launch.
        tabs.check(R.id.rb_home);
    }

    @Override
    protected void onRestart() {
        // Index 2 is the personal page, which relies on the add order in onCreate.
        super.onRestart();
        //从登录、资料等页面回来时刷新“我的”
        pagers.get(2).inData();
    }
}
