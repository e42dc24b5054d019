/*
 * RecyclerView adapter that shows one item per test question, labelled with the question's
 * position number. knowledgeActivity builds the Eachtopic list with positions starting at 1.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.bean.Eachtopic;

import java.util.List;

/**
 * 试卷题号列表
 */
public class MyRecycleViewabse extends RecyclerView.Adapter<MyRecycleViewabse.MyViewHolder> {
    private Context context;
    private List<Eachtopic> topics;

    public MyRecycleViewabse(Context context, List<Eachtopic> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, so its layout params come from the RecyclerView's
        // defaults, not from the layout file's root.
        return new MyViewHolder(View.inflate(context, R.layout.webview, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Appending an empty string turns the int into text; passing the int directly would select
        // the setText overload that takes a resource id.
        holder.text.setText(topics.get(position).getPosiction() + "");
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public MyViewHolder(View item) {
            super(item);
            text = (TextView) item.findViewById(R.id.text);
        }
    }
}
