/*
 * Shows one text string as a single RecyclerView row: the constructor stores the text,
 * onCreateViewHolder inflates the webview layout and caches its text view, and onBindViewHolder
 * writes the same string into it.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;

public class TeacherDetail_articleAdapter extends RecyclerView.Adapter<TeacherDetail_articleAdapter.MyViewHolder> {
    private final String teacherDec;
    private Context context;

    public TeacherDetail_articleAdapter(Context context, String teacherDec) {
        this.context = context;
        this.teacherDec = teacherDec;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params from the XML root are not resolved
        // against the RecyclerView.
        View inflate = View.inflate(context, R.layout.webview, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.text.setText(teacherDec);
    }

    @Override
    public int getItemCount() {
        // The count is always one, so onBindViewHolder ignores position and every bind shows
        // teacherDec.
        return 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public MyViewHolder(View item) {
            // The cast expects R.id.text in the inflated layout to be a TextView.
            super(item);text = (TextView) item.findViewById(R.id.text);
        }
    }
}
