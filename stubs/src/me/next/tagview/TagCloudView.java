// Stand-in for the TagCloudView library (me.next.tagview, not served): shows each tag with its count.
package me.next.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class TagCloudView extends LinearLayout {
    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Stacks plain text rows, unlike the library's wrapping tag layout.
     */
    public void setTags(List<String> tags, Context context, List<String> counts) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(context);
            tag.setText(tags.get(i) + " " + counts.get(i));
            addView(tag);
        }
    }
}
