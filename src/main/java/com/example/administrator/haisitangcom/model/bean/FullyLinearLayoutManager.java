/*
 * Lays out every item, not just the ones in view, by asking LinearLayoutManager for a very large
 * extra layout space.
 */
package com.example.administrator.haisitangcom.model.bean;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 在ScrollView中测量出全部条目高度的LinearLayoutManager
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Integer.MAX_VALUE >> 2 is 536870911: large enough for any list, while leaving headroom in an
     * int when layout adds the visible space to it.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        //ScrollView给的高度只是提示，超出的条目也要布局出来
        return Integer.MAX_VALUE >> 2;
    }
}
