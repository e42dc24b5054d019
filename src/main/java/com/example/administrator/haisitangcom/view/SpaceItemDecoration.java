/*
 * Sets per-item spacing for a RecyclerView from a spacing value and the adapter's item count. Each
 * item gets a top and bottom of space minus 10. Every item except the last gets space on the
 * right, and only the first item gets a left inset of space minus 10.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.haisitangcom.contrils.adapter.MyRecycleViewabse;
import com.example.administrator.haisitangcom.contrils.knowledgeActivity;
import com.example.administrator.haisitangcom.model.DensityUtil;

/**
 * 设计RecycView的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Worked example with space 30: top and bottom are 20, an inner item's right is 30, and the
     * first item's left is 20; the last item's right is 0, or 20 when that last item is at
     * position 9.
     */
    float mSpace;
    private Context context;
    private MyRecycleViewabse mAdapter;

    public SpaceItemDecoration(knowledgeActivity context, int space, MyRecycleViewabse mAdapter) {

        mSpace = DensityUtil.px2dip(context, space);
        this.context = context;
        mSpace = space;
        this.mAdapter = mAdapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int mItemCount = mAdapter.getItemCount();
        int mPos = parent.getChildAdapterPosition(view);
        outRect.top = (int) mSpace - 10;
        outRect.bottom = (int) mSpace - 10;
        if (mPos == (mItemCount - 1)) {
            if (mPos == 9) {
                outRect.right = (int) (mSpace - 10.0F);
            } else {
                //最后一个item 无右边距
                outRect.right = 0;
            }
        } else {
            outRect.right = (int) mSpace;
        }

        if (mPos == 0) {
            outRect.left = (int) (mSpace - 10.0F);
        } else {
            outRect.left = 0;
        }
    }
}
