/*
 * Builds one order page per pay_status label and shows the pages in tabs. Page i receives the
 * status code as the string form of i. The tab order, the status codes and IndentListAdapter's
 * label lookup therefore all follow the order of that one array.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.ViewPagerAdapter;
import com.example.administrator.haisitangcom.view.IndentPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单，每种支付状态一页
 */
public class indentActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.pay_status));
        List<View> pagers = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // The first label gets "0", the second "1", and so on.
            pagers.add(new IndentPager(this, i + "").view);
        }
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new ViewPagerAdapter(pagers, titles));
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(viewpager);
    }
}
