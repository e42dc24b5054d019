/*
 * Builds the evaluation tag cloud when constructed: initView inflates the evaluation layout, and
 * initData hands the tag strings and the count list to its TagCloudView, leaving the result in the
 * public view field.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.view.View;

import com.example.administrator.haisitangcom.R;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class Evaluation_item {
    public View view;
    private Context context;
    private List<String> numberlist;
    private List<String> list;
    private View inflate;

    public Evaluation_item(Context context, ArrayList<String> list, List<String> count) {
        this.context = context;
        this.numberlist = count;
        this.list = list;
        view = initView();
    }

    private View initView() {
        inflate = View.inflate(context, R.layout.evaluation, null);
        initData();
        return inflate;

    }

    private void initData() {
        // The tags are copied into a new list, so the cloud does not share the caller's ArrayList.
        List<String> tags = new ArrayList<>();
        //直接添加进新的数据源
        tags.addAll(list);
        TagCloudView tag_cloud_view = (TagCloudView) inflate.findViewById(R.id.tag_cloud_view);
        tag_cloud_view.setTags(tags, context,numberlist);
    }
}
