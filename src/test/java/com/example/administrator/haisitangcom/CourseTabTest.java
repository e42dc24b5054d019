/*
 * Walks the Course tab of mainActivity, where both pager pages list three subjects. A tap on 数学
 * opens searchActivity from page 0 and knowledgeActivity from page 1. The tests check course rows,
 * an empty subject, a ten-topic paper, and the offsets from the topic list's first decoration.
 * Lists are awaited through BackendTest.waitFor because their data comes from the backend server.
 * The horizontal topic list is measured and laid out by hand at 3000x100, so every topic has a
 * child view to inspect.
 */
package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.haisitangcom.contrils.knowledgeActivity;
import com.example.administrator.haisitangcom.contrils.mainActivity;
import com.example.administrator.haisitangcom.contrils.searchActivity;
import com.example.administrator.haisitangcom.contrils.video_detailsActivity;
import com.example.administrator.haisitangcom.model.bean.seletest;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CourseTabTest extends BackendTest {

    /** Opens the Course tab's page (0: 课程, 1: 测试) and taps the first subject, 数学. */
    private static void tapMathOnPage(int page) {
        mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
        main.findViewById(R.id.rb_course).performClick();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Waits until the ViewPager has both pages attached before reading a page by index.
        waitFor(() -> pager.getChildCount() == 2);
        ListView subjects = (ListView) pager.getChildAt(page);
        // An adapter alone is not enough, because rows exist only after layout, and three subject
        // rows are expected.
        waitFor(() -> subjects.getAdapter() != null && subjects.getChildCount() == 3);
        assertEquals("数学", ((TextView) subjects.getChildAt(0)).getText());
        // performItemClick with position 0 and id 0 runs the list's item click listener as a tap
        // would.
        subjects.performItemClick(subjects.getChildAt(0), 0, 0);
    }

    private static RecyclerView loadedList(Activity activity) {
        RecyclerView recycle = activity.findViewById(R.id.recycle);
        waitFor(() -> recycle.getAdapter() != null);
        return recycle;
    }

    @Test
    public void courseSubjectListsItsCoursesAndOpensOne() {
        tapMathOnPage(0);
        RecyclerView courses = loadedList(next(searchActivity.class));
        // The adapter reports all 4 courses even when only some rows are laid out, so the count
        // and the first row are checked separately.
        assertEquals(4, courses.getAdapter().getItemCount());
        waitFor(() -> courses.getChildCount() > 0);
        assertEquals("[初二几何, 三角形与全等, ￥199]", texts(courses.getChildAt(0)).toString());
        courses.getChildAt(0).performClick();
        assertEquals("初二几何", ((TextView) next(video_detailsActivity.class).findViewById(R.id.course_name)).getText());
    }

    @Test
    public void subjectWithNoCoursesShowsAnEmptyList() {
        Intent intent = new Intent(app(), searchActivity.class).putExtra("subjectId", "3");
        // Subject 3 has no courses, yet the adapter is still set, with zero items.
        assertEquals(0, loadedList(Robolectric.buildActivity(searchActivity.class, intent).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void testSubjectGivesAPaperOfTenTopicNumbers() {
        tapMathOnPage(1);
        RecyclerView topics = loadedList(next(knowledgeActivity.class));
        assertEquals("12 seeded topics, a paper takes ten", 10, topics.getAdapter().getItemCount());
        // Without this wide layout, only topics that fit the default width would get child views,
        // and getChildAt(9) could be null.
        wide(topics);
        assertEquals("1", ((TextView) topics.getChildAt(0)).getText());
        assertEquals("10", ((TextView) topics.getChildAt(9)).getText());
    }

    @Test
    public void topicSpacing() {
        RecyclerView full = paper("1");
        // Every topic gets 20 above and below. Only position 0 gets a left offset of 20. The right
        // offset is 30, except for a paper's last topic: 20 at position 9 of a ten-topic paper,
        // and 0 at position 3 of the four-topic paper.
        assertEquals(new Rect(20, 20, 30, 20), offsets(full, 0));
        assertEquals(new Rect(0, 20, 30, 20), offsets(full, 5));
        assertEquals("the tenth topic keeps a right margin", new Rect(0, 20, 20, 20), offsets(full, 9));
        RecyclerView shortPaper = paper("2");
        assertEquals("4 seeded topics: the last has none", new Rect(0, 20, 0, 20), offsets(shortPaper, 3));
    }

    private static RecyclerView paper(String subjectId) {
        Intent intent = new Intent(app(), knowledgeActivity.class)
                .putExtra("seletest", new seletest(subjectId, "1", new ArrayList<String>(), new ArrayList<String>()));
        RecyclerView topics = loadedList(Robolectric.buildActivity(knowledgeActivity.class, intent).setup().get());
        wide(topics);
        return topics;
    }

    /** Lays the horizontal list out wide enough for every topic. */
    private static void wide(RecyclerView topics) {
        // EXACTLY specs fix the size at 3000x100 regardless of any parent, and layout then places
        // the children across that width.
        topics.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 3000, 100);
    }

    private static Rect offsets(RecyclerView topics, int position) {
        Rect rect = new Rect();
        // Calls the first decoration's getItemOffsets directly with a null State, so the
        // decoration must not read the state.
        topics.getItemDecorationAt(0).getItemOffsets(rect, topics.getChildAt(position), topics, null);
        return rect;
    }
}
