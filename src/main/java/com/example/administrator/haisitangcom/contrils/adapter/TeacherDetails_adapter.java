/*
 * Shows a three-row evaluation list: row 0 is a fixed header layout, and row 1 is a label view
 * built from the bean's teacher labels and counts. Row 2 switches its first N star images to the
 * selected drawable, with N taken from the bean's start number. getItemViewType returns the
 * position itself, so each position maps to one type constant and onCreateViewHolder picks the
 * layout from it. Only row 2 gets data at bind time; row 1's labels are fixed when its holder is
 * created.
 */
package com.example.administrator.haisitangcom.contrils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.model.bean.Course_evaluatebean;
import com.example.administrator.haisitangcom.view.Evaluation_item;

import java.util.ArrayList;

public class TeacherDetails_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type constants equal the row positions 0, 1 and 2, which getItemViewType and
     * onBindViewHolder rely on.
     */
    int ITEM_TYPE_HEAD = 0;
    int ITEM_TYPE_TEXT = 1;
    int ITEM_TYPE_DAVIDING = 2;
    /**
     * Holds the star count between binds; it keeps its previous value when the bean's start number
     * is empty.
     */
    private int startnumber;
    private Context context;
    private Course_evaluatebean course_evaluatebean;
    public TeacherDetails_adapter(Context context, Course_evaluatebean course_evaluatebean) {
        this.context = context;
        this.course_evaluatebean = course_evaluatebean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolde = null;
        if (viewType == ITEM_TYPE_HEAD) {
            View inflate = View.inflate(context, R.layout.ietm, null);
            viewHolde = new HeadViewHolder(inflate);
        } else if (viewType == ITEM_TYPE_TEXT) {
            // Builds two parallel lists at the same indices, e.g. a label with count 5 adds its
            // name to lable and "5" to lable_nun.
            ArrayList<String> lable = new ArrayList<String>();
            ArrayList<String> lable_nun = new ArrayList<String>();
            for (int i = 0; i <course_evaluatebean.getListteacher().size() ; i++) {
                lable.add(course_evaluatebean.getListteacher().get(i).getLableName());
            }
            for (int i = 0; i <course_evaluatebean.getListteacher().size() ; i++) {
                lable_nun.add(course_evaluatebean.getListteacher().get(i).getLableNum() + "");
            }

            // Only the view of the Evaluation_item is kept, as the holder's row.
            Evaluation_item evaluation_item = new Evaluation_item(context, lable,lable_nun);
            viewHolde = new ItemTextAndImageHolder(evaluation_item.view);
        } else if (viewType == ITEM_TYPE_DAVIDING) {
            View inflate = View.inflate(context, R.layout.item3, null);
            viewHolde = new ItemDavidingViewHolder(inflate);
        }
        return viewHolde;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Compares position rather than view type; both are 2 for the third row.
        if (position == ITEM_TYPE_DAVIDING){
            String startNumber = course_evaluatebean.getStartNumber();
            // A non-empty start number is parsed, e.g. "4" lights children 0 to 3; non-numeric
            // text makes parseInt throw NumberFormatException.
            if(!startNumber.equals("")){
                 startnumber = Integer.parseInt(startNumber);
            }
            ItemDavidingViewHolder holders = (ItemDavidingViewHolder) holder;
            LinearLayout start_number = holders.start_number;
            // The count must not exceed the star container's child count, since getChildAt returns
            // null past the end.
            for (int i = 0; i <startnumber ; i++) {
                ImageView star = (ImageView) start_number.getChildAt(i);
                star.setImageResource(R.drawable.icon_star_pre_xiangqing);
            }
        }

    }


    @Override
    public int getItemCount() {
        // Always three rows, one for each view type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
        }

    public class ItemTextAndImageHolder extends RecyclerView.ViewHolder {
        public ItemTextAndImageHolder(View itemView) {
            super(itemView);

        }
    }
    public class ItemDavidingViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout start_number;

        public ItemDavidingViewHolder(View itemView) {
            super(itemView);
             start_number = (LinearLayout) itemView.findViewById(R.id.start_number);
        }
    }
}
