/*
 * List adapter for order rows. Each row shows the course name, the price prefixed with ￥, and a
 * payment status label looked up in the pay_status string array by the numeric payStatus value. A
 * convertView, when supplied, is reused instead of inflating a new row.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.bean.Indentbean;

import java.util.List;

/**
 * 订单列表
 */
public class IndentListAdapter extends BaseAdapter {
    private Context context;
    private List<Indentbean.DataBean> data;

    public IndentListAdapter(Context context, List<Indentbean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null data list is shown as an empty list.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.indent_item, null);
        Indentbean.DataBean dataBean = data.get(i);
        ((TextView) view.findViewById(R.id.course_name)).setText(dataBean.getCourseName());
        ((TextView) view.findViewById(R.id.price)).setText("￥" + dataBean.getPrice());
        // payStatus is a string index into pay_status, so "1" picks the second label;
        // indentActivity uses the same array for its tab titles.
        String[] status = context.getResources().getStringArray(R.array.pay_status);
        ((TextView) view.findViewById(R.id.pay_status)).setText(status[Integer.parseInt(dataBean.getPayStatus())]);
        return view;
    }
}
