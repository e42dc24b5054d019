/*
 * Shows search results as a RecyclerView list, where each row is inflated from courserecycle_item
 * and bound to one SearchCoursebean.DataBean by position. A row's click is passed to the optional
 * listener, together with the position that onBindViewHolder stored in the row's tag.
 */
package com.example.administrator.haisitangcom.model.bean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.searchActivity;

import java.util.List;

public class RecyclesearchCourse extends RecyclerView.Adapter<RecyclesearchCourse.MyViewHolder> {
    private List<SearchCoursebean.DataBean> data;
    private Context conext;

    /** 事件回调监听 */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * The parameter type ties this adapter to searchActivity. The list is kept by reference, so
     * changes to it show after the caller notifies the adapter.
     */
    public RecyclesearchCourse(searchActivity context, List<SearchCoursebean.DataBean> datalist){
        this.conext=context;
        this.data=datalist;
    }
    @Override
    public RecyclesearchCourse.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout params are not resolved against the
        // RecyclerView.
        View view=View.inflate(conext, R.layout.courserecycle_item,null);


        // 将创建的View注册点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemClick(v,(int)v.getTag());
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclesearchCourse.MyViewHolder holder, int position) {
        // Set on every bind so the click handler always reports the row's current position.
        holder.itemView.setTag(position);
        SearchCoursebean.DataBean dataBean=data.get(position);
        holder.courseDes.setText(dataBean.getCourseDes());//课程描述
        // The price is shown as the yuan sign followed by getRealPrice() as-is, e.g. 99 gives ￥99.
        holder.price.setText("￥"+dataBean.getRealPrice());
        holder.courseName.setText(dataBean.getCourseName());
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return data != null ? data.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView headpic;
        private TextView teachername;
        private ImageView sex;
        private TextView teacherDizhi;
        private TextView grade;
        private TextView subjectName;
        private TextView courseName;
        private TextView price;
        private TextView courseDes;

        /**
         * All row views are looked up once here; onBindViewHolder fills only courseName, price and
         * courseDes.
         */
        public MyViewHolder(View item) {
            super(item);//老师头像
            headpic=(CircleImageView)item.findViewById(R.id.headpic);
            teachername=(TextView)item.findViewById(R.id.teachername);//老师姓名
            sex=(ImageView)item.findViewById(R.id.sex);//性别
            teacherDizhi=(TextView)item.findViewById(R.id.teacher_dizhi);
            grade=(TextView)item.findViewById(R.id.grade);
            subjectName=(TextView)item.findViewById(R.id.subject_name);
            courseName=(TextView)item.findViewById(R.id.courseName);
            price=(TextView)item.findViewById(R.id.price);
            courseDes=(TextView)item.findViewById(R.id.courseDes);
        }
    }
    /**
     * * 创建一个回调接口
     * */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
