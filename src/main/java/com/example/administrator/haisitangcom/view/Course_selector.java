/*
 * Shows a course's lectures grouped under sticky chapter headers, lets the user pick one to play
 * and tick lectures with checkboxes. The constructor stores the chapter list, and initData
 * flattens every chapter's lectures into courseList behind a placeholder entry. It then attaches
 * AnimalsHeadersAdapter, a vertical layout manager, and header and divider decorations to
 * recyclerView. initData reads recyclerView, which only findView assigns from initView, so
 * initView has to have run by then. Tapping a row flags it as the playing lecture, clears the flag
 * everywhere else and passes its video id to the hosting video_detailsActivity; checkbox states
 * live in hashMap, keyed by adapter position.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.video_detailsActivity;
import com.example.administrator.haisitangcom.model.bean.AnimalsAdapter;
import com.example.administrator.haisitangcom.model.bean.CourseDetails_base;
import com.example.administrator.haisitangcom.model.bean.DividerDecoration;
import com.example.administrator.haisitangcom.model.bean.FullyLinearLayoutManager;
import com.example.administrator.haisitangcom.model.bean.ViewVideo_Details;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Course_selector extends CourseDetails_base {
    /**
     * Adapter data in display order: index 0 is a placeholder lecture with chapter id 1, then each
     * chapter's lectures in chapter order, so adapter positions equal indices in this list.
     */
    public ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> courseList = new ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean>();
    public AnimalsHeadersAdapter adapter;
    public RecyclerView recyclerView;
    private List<ViewVideo_Details.DataBean.CourseChapterLectureVosBean> list;
    private ViewVideo_Details.DataBean data;
    private RelativeLayout checkAll;
    private ImageView selector;
    private TextView confirm;
    private ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean item;
    /**
     * Refreshed from getItemCount() each time a row holder is created; binding alone does not
     * update it.
     */
    public int itemCount;
    private int layoutPosition;
    /**
     * Checked state of each row's checkbox by adapter position; a position missing from the map
     * has never been toggled.
     */
    private HashMap<Integer, Boolean> hashMap;
    /**
     * Checkbox view last bound at each position; a later bind at the same position replaces the
     * entry.
     */
    public HashMap<Integer, CheckBox> checkBoxHashMap;

    /**
     * list has to be assigned before initData, which reads it; with a null data list no adapter or
     * layout manager is ever attached to recyclerView.
     */
    public Course_selector(Context context, List<ViewVideo_Details.DataBean.CourseChapterLectureVosBean> data) {
        super(context);
        this.list = data;
        Log.e("LOG", "list==" + list);
        hashMap = new HashMap<>();
        checkBoxHashMap = new HashMap<>();
        initData();

    }

    /**
     * Inflates the course layout and lets findView look up recyclerView, the field initData relies
     * on.
     */
    @Override
    public View initView() {

        View inflate = View.inflate(context, R.layout.coursedetail, null);
        findView(inflate);
        return inflate;
    }


    private void initData() {

        // Placeholder at position 0: onBindViewHolder hides its row and onBindHeaderViewHolder
        // hides its header, so it only takes up the first slot.
        ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean lecturesBean = new ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean();
        lecturesBean.setChapterId(1);
        courseList.add(lecturesBean);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                List<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> lectures = list.get(i).getLectures();

                // Appending chapter by chapter keeps each chapter's lectures adjacent, and the
                // sticky decoration starts a new header wherever getHeaderId changes; for example,
                // chapter ids 1, 4, 4, 7 give headers at positions 0, 1 and 3.
                courseList.addAll(lectures);
            }
            adapter = new AnimalsHeadersAdapter();
            adapter.addAll(courseList);
            recyclerView.setAdapter(adapter);
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
            recyclerView.addItemDecoration(headersDecor);
            recyclerView.addItemDecoration(new DividerDecoration(context));


            // Lets taps on the drawn sticky headers be detected instead of falling through to the
            // rows beneath them.
            final StickyRecyclerHeadersTouchListener touchListener =
                    new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
            recyclerView.addOnItemTouchListener(touchListener);
            // notifyDataSetChanged from the row click handler arrives here; the decoration caches
            // header views, so they are invalidated to be rebuilt from the current data.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        }

    }

    private void findView(View inflate) {

        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        setData();
    }

    private void setData() {
    }


    public class AnimalsHeadersAdapter extends AnimalsAdapter<AnimalsHeadersAdapter.MyViewHolder>
            implements StickyRecyclerHeadersAdapter<AnimalsHeadersAdapter.MyViewHoldertwo> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            itemCount = getItemCount();
            View inflate = View.inflate(context, R.layout.courseteo_item, null);
            MyViewHolder myViewHolder = new MyViewHolder(inflate);
            myViewHolder.setIsRecyclable(false);//设置当前项不回收
            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // item is a shared field overwritten on every bind, so it ends up holding the last
            // bound lecture; the click handler therefore looks its lecture up again with
            // getItem(position).
            item = getItem(position);
            // isbofang marks the playing lecture: that row gets the highlight colour and every
            // other row gets white.
            if (item.isbofang()) {
                holder.ln.setBackgroundColor(Color.parseColor("#00b5ad"));
            } else {
                holder.ln.setBackgroundColor(Color.parseColor("#ffffff"));
            }


            // Set the flag on the tapped lecture and clear it on all others so at most one is
            // flagged, then repaint all rows, which also invalidates the headers through the
            // observer registered in initData.
            holder.viewdieo_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.ln.setBackgroundColor(Color.parseColor("#00b5ad"));
                    getItem(position).setIsbofang(true);
                    for (int i = 0; i < getItemCount(); i++) {
                        if (i != position) {
                            getItem(i).setIsbofang(false);
                        }
                    }
                    notifyDataSetChanged();

                    String videoId = getItem(position).getVideoOtherId();
                    // The cast throws ClassCastException unless this view was built with a
                    // video_detailsActivity as its context.
                    video_detailsActivity context = (video_detailsActivity) Course_selector.this.context;
                    //更换视频界面
                    context.changestatur(true, videoId);
                }
            });
            // The placeholder row at position 0 is hidden by hiding the holder's root view, item1.
            if (position == 0) {
                holder.item1.setVisibility(View.GONE);
            }
            holder.knowledgePoint.setText(item.getLectureName());
            CheckBox isbuy = holder.isbuy;
            holder.price.setText("单价: "+item.getLecturePrice());
            checkBoxHashMap.put(position, isbuy);
            // Restore a saved tick; null means the user never toggled this position, so the
            // inflated default stays.
            Boolean checked = hashMap.get(position);
            if (checked != null) {
                isbuy.setChecked(checked);
            }


            holder.time.setText("时长: "+item.getVideoTime());

            // Each toggle stores the new state under this position, so the next bind of that
            // position shows it again.
            holder.isbuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    hashMap.put(position, isChecked);
                }
            });
        }


        @Override
        public long getHeaderId(int position) {
            //按章节ID为 Item 指定表头
            return getItem(position).getChapterId();
        }

        @Override
        public MyViewHoldertwo onCreateHeaderViewHolder(ViewGroup parent) {
            //创建VIEW HOLDER
            View view = View.inflate(context, R.layout.coursettwo_item, null);
            return new MyViewHoldertwo(view);
        }

        @Override
        public void onBindHeaderViewHolder(MyViewHoldertwo holder, int position) {
            //为指定的 Item 绑定表头数据。
            if (position == 0) {
                // Position 0 is the placeholder entry, so its header text view is hidden.
                holder.head.setVisibility(View.GONE);
            }
            holder.head.setText(getItem(position).getChapterName());
        }

        /**
         * Row views are found once per holder; item1 is the root, so hiding it hides the whole
         * row.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ln;
            private TextView knowledgePoint;
            private CheckBox isbuy;
            private TextView price;
            private TextView buyed;
            public View item1;
            private TextView time;
            private LinearLayout viewdieo_all;

            public MyViewHolder(View item) {
                super(item);
                item1 = item;
                isbuy = (CheckBox) item.findViewById(R.id.isbuy);
                ln = (LinearLayout) item.findViewById(R.id.ln);
                knowledgePoint = (TextView) item.findViewById(R.id.knowledge_point);
                time = (TextView) item.findViewById(R.id.time);
                price = (TextView) item.findViewById(R.id.price);
                buyed = (TextView) item.findViewById(R.id.buyed);
                viewdieo_all = (LinearLayout) item.findViewById(R.id.viewdieo_all);
            }
        }

        /**
         * Holds the chapter title text view of a sticky header.
         */
        class MyViewHoldertwo extends RecyclerView.ViewHolder {
            private TextView head;

            public MyViewHoldertwo(View item) {
                super(item);
                head = (TextView) item.findViewById(R.id.head);
            }
        }
    }
}
