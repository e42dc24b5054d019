/*
 * Holds the lecture items behind a RecyclerView adapter whose subclasses supply the view holders
 * and the binding. addAll appends, duplicates included, and refreshes every row. getItem reads by
 * adapter position, and getItemCount reports the list size.
 */
package com.example.administrator.haisitangcom.model.bean;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 课时列表适配器的数据部分
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> items = new ArrayList<>();

    public void addAll(Collection<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    public ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
