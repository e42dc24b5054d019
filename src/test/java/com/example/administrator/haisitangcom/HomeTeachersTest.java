package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.haisitangcom.contrils.mainActivity;
import com.example.administrator.haisitangcom.contrils.teacherrecommendedActivity;
import com.example.administrator.haisitangcom.contrils.teachers_detailsActivity;
import com.example.administrator.haisitangcom.contrils.video_detailsActivity;
import com.example.administrator.haisitangcom.view.MyListview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTeachersTest extends BackendTest {

    private static LinearLayout cards(Activity activity) {
        LinearLayout teachers = activity.findViewById(R.id.teachers);
        waitFor(() -> teachers.getChildCount() == 3);
        return teachers;
    }

    @Test
    public void homeShowsTeacherCardsAndACourseTapOpensItsDetails() {
        ActivityController<mainActivity> controller = Robolectric.buildActivity(mainActivity.class).setup();
        mainActivity main = controller.get();
        View card = cards(main).getChildAt(0);
        assertEquals("张老师", ((TextView) card.findViewById(R.id.teacher_name)).getText());
        assertEquals("12套", ((TextView) card.findViewById(R.id.all_jiaoxuefangan)).getText());
        assertEquals("80%", ((TextView) card.findViewById(R.id.height_praise)).getText());
        MyListview courses = card.findViewById(R.id.listview);
        assertEquals("the seeded teacher has four courses, the card shows three", 3, courses.getAdapter().getCount());
        int woman = shadowOf(((ImageView) cards(main).getChildAt(1).findViewById(R.id.sex)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.icon_wpman, woman);

        View teacher = card.findViewById(R.id.teacher_introduced);
        for (int time = 1; time <= 2; time++) {
            teacher.performClick();
            teacher.performClick();
            assertEquals("11", next(teachers_detailsActivity.class).getIntent().getStringExtra("teacher"));
            assertNull("a quick second tap opens nothing, time " + time, shadowOf(app()).getNextStartedActivity());
            controller.windowFocusChanged(false).windowFocusChanged(true);
        }

        courses.performItemClick(courses.getChildAt(1), 1, 1);
        video_detailsActivity details = next(video_detailsActivity.class);
        assertEquals("一次函数", ((TextView) details.findViewById(R.id.course_name)).getText());
    }

    @Test
    public void moreTeachersLeadToTheTeacherPageWithItsFourPages() {
        mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
        cards(main);
        main.findViewById(R.id.more).performClick();
        teacherrecommendedActivity more = next(teacherrecommendedActivity.class);
        cards(more).getChildAt(0).findViewById(R.id.teacher_introduced).performClick();
        teachers_detailsActivity teacher = next(teachers_detailsActivity.class);
        assertEquals("11", teacher.getIntent().getStringExtra("teacher"));

        ViewPager pager = teacher.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(texts(pager).contains("十年初中数学教学经验，擅长几何与函数。"));
        pager.setCurrentItem(2);
        waitFor(() -> pager.findViewById(R.id.start_number) != null);
        assertTrue(texts(pager).contains("讲解清楚 23"));
        LinearLayout stars = pager.findViewById(R.id.start_number);
        for (int i = 0; i < 5; i++) {
            int star = shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals("star " + i, i < 4 ? R.drawable.icon_star_pre_xiangqing : R.drawable.icon_star_xiangqing, star);
        }

        pager.setCurrentItem(1);
        waitFor(() -> pager.findViewById(R.id.into_course) != null);
        pager.findViewById(R.id.into_course).performClick();
        assertEquals("初二几何", ((TextView) next(video_detailsActivity.class).findViewById(R.id.course_name)).getText());
    }

    @Test
    public void unknownTeacherShowsTheBackendsMessage() {
        Intent intent = new Intent(app(), teachers_detailsActivity.class).putExtra("teacher", "999");
        Robolectric.buildActivity(teachers_detailsActivity.class, intent).setup();
        waitFor(() -> "老师不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
