/*
 * Feeds an AdapterView with at most three of a teacher's recommended courses, reusing recycled row
 * views and writing each course's name into the row's description text view. getCount caps the
 * list, so getView is only asked for indices 0 to 2.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.bean.Teacherrecommond;

import java.util.List;

public class TeacherListAdapter extends BaseAdapter {

    private Context context;
    private List<Teacherrecommond.DataBean.TeacherCoursesBean> teacherCourses;
    private View inflate;

    public TeacherListAdapter(Context context, List<Teacherrecommond.DataBean.TeacherCoursesBean> teacherCourses) {
        this.context = context;
        this.teacherCourses = teacherCourses;
    }

    @Override
    public int getCount() {
        // A null list gives 0, up to three entries give their own count, and longer lists are cut
        // to 3, e.g. 5 courses show 3.
        return teacherCourses != null ? teacherCourses.size() <= 3 ? teacherCourses.size() : 3 : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            // A row is inflated only when there is no recycled view; the field keeps whichever row
            // was last returned.
            inflate = View.inflate(context, R.layout.courseselector1_item, null);
        } else {
            inflate = convertView;
        }
        //找到布局，设置数据
        TextView miaoxu = (TextView) inflate.findViewById(R.id.miaoxu);
        TextView guomaishuliang = (TextView) inflate.findViewById(R.id.guomaishuliang);
        miaoxu.setText(teacherCourses.get(i).getCourseName());


        return inflate;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // A null observer is ignored instead of being passed to BaseAdapter.
        if (dataSetObserver != null) {
            super.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
