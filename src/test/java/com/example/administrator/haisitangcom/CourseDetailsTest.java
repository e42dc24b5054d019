/*
 * Checks a course-details lecture list reached the way a user reaches it: subject 1's course list
 * in searchActivity, a tap on the first course, then video_detailsActivity's R.id.recyclerview.
 * One test taps a lecture and checks the player text and which row is highlighted. The other ticks
 * a lecture's checkbox and checks that the tick survives a full rebind.
 */
package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.haisitangcom.contrils.searchActivity;
import com.example.administrator.haisitangcom.contrils.video_detailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CourseDetailsTest extends BackendTest {

    /** Opens the details of 初二几何 (2 chapters, 4 lectures) from its subject's course list. */
    private static RecyclerView lectures() {
        Intent intent = new Intent(app(), searchActivity.class).putExtra("subjectId", "1");
        RecyclerView courses = Robolectric.buildActivity(searchActivity.class, intent).setup().get().findViewById(R.id.recycle);
        waitFor(() -> courses.getChildCount() > 0);
        courses.getChildAt(0).performClick();
        RecyclerView lectures = next(video_detailsActivity.class).findViewById(R.id.recyclerview);
        // Waits for 5 laid-out rows. The tests then expect row 0 hidden and rows 1 to 4 to hold
        // R.id.ln and R.id.isbuy.
        waitFor(() -> lectures.getChildCount() == 5);
        return lectures;
    }

    private static View row(RecyclerView lectures, int position) {
        return lectures.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingALectureHighlightsItAndPlaysItsVideo() {
        RecyclerView lectures = lectures();
        video_detailsActivity details = (video_detailsActivity) lectures.getContext();
        assertEquals(View.GONE, row(lectures, 0).getVisibility());
        // Row 2's first TextView is empty, followed by the lecture name, price and length.
        assertEquals("[, 三角形的角, 单价: 20, 时长: 15:00]", texts(row(lectures, 2)).toString());

        row(lectures, 2).findViewById(R.id.viewdieo_all).performClick();
        // The click requests a relayout, and waiting until none is pending makes the rows show
        // their new backgrounds.
        waitFor(() -> !lectures.isLayoutRequested());
        assertEquals("正在播放: vid1002", ((TextView) details.findViewById(R.id.player)).getText());
        for (int i = 1; i < 5; i++) {
            int color = ((ColorDrawable) row(lectures, i).findViewById(R.id.ln).getBackground()).getColor();
            // Only the tapped row 2 has the #00b5ad background; rows 1, 3 and 4 stay white.
            assertEquals("row " + i, i == 2 ? Color.parseColor("#00b5ad") : Color.WHITE, color);
        }
    }

    @Test
    public void aTickedLectureStaysTickedWhenTheRowsAreBoundAgain() {
        RecyclerView lectures = lectures();
        ((CheckBox) row(lectures, 3).findViewById(R.id.isbuy)).setChecked(true);
        // notifyDataSetChanged rebinds every row, so the tick survives only if it is kept outside
        // the CheckBox, in what the adapter binds from.
        lectures.getAdapter().notifyDataSetChanged();
        waitFor(() -> !lectures.isLayoutRequested());
        assertTrue(((CheckBox) row(lectures, 3).findViewById(R.id.isbuy)).isChecked());
    }
}
