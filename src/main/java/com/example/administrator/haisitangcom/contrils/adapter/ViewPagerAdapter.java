/*
 * PagerAdapter over a fixed list of prebuilt views with matching titles. Pages are added to and
 * removed from the container as the ViewPager asks, and each view serves as its own page key.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 带标题的页面适配器，每页一个View
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Protected so that subclasses such as CourseBasepager can fill the list after construction.
     */
    protected List<View> views;
    private List<String> titles;

    public ViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as views, because getCount follows views.
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
