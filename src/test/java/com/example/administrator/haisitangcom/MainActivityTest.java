package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.widget.FrameLayout;

import com.example.administrator.haisitangcom.contrils.mainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends BackendTest {

    @Test
    public void launcherShowsHomeAndEachTabShowsItsPage() {
        mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
        FrameLayout content = main.findViewById(R.id.content);
        waitFor(() -> texts(content).contains("张老师"));

        main.findViewById(R.id.rb_course).performClick();
        TabLayout tabs = content.findViewById(R.id.sliding_tabs);
        assertEquals("课程", tabs.getTabAt(0).getText());
        assertEquals("测试", tabs.getTabAt(1).getText());

        main.findViewById(R.id.rb_me).performClick();
        assertTrue(texts(content).contains("登录 / 注册"));
    }
}
