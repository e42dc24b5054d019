package com.example.administrator.haisitangcom.model.bean;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 在ScrollView中测量出全部条目高度的LinearLayoutManager
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
