package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.haisitangcom.contrils.HuanxinMainActivity;
import com.example.administrator.haisitangcom.contrils.IntegralActivity;
import com.example.administrator.haisitangcom.contrils.enterActivity;
import com.example.administrator.haisitangcom.contrils.mainActivity;
import com.example.administrator.haisitangcom.contrils.setActivity;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MePageTest extends BackendTest {

    private static enterActivity enter(String phone, String password) {
        enterActivity enter = Robolectric.buildActivity(enterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.phone)).setText(phone);
        ((EditText) enter.findViewById(R.id.password)).setText(password);
        enter.findViewById(R.id.enter).performClick();
        return enter;
    }

    /** The main screen on the Me tab, with the user's data loaded when logged in. */
    private static mainActivity mePage(ActivityController<mainActivity> controller) {
        mainActivity main = controller.setup().get();
        main.findViewById(R.id.rb_me).performClick();
        if (!CacheUtils.getString(main, "ID").isEmpty()) {
            waitFor(() -> ((TextView) main.findViewById(R.id.name)).length() > 0);
        }
        return main;
    }

    @Test
    public void loginStoresTheIdAndTheMePageShowsTheUser() {
        ActivityController<mainActivity> controller = Robolectric.buildActivity(mainActivity.class);
        mainActivity main = mePage(controller);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nonext_xian).getVisibility());
        main.findViewById(R.id.dnglu).performClick();
        enterActivity enter = next(enterActivity.class);
        ((EditText) enter.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) enter.findViewById(R.id.password)).setText("123456");
        enter.findViewById(R.id.enter).performClick();
        waitFor(enter::isFinishing);
        assertEquals("1", CacheUtils.getString(app(), "ID"));

        controller.pause().stop().restart().start().resume();
        waitFor(() -> ((TextView) main.findViewById(R.id.name)).length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.dengxian).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nonext_xian).getVisibility());
        assertEquals("王小明", ((TextView) main.findViewById(R.id.name)).getText());
        assertEquals("这家伙很懒，还没写签名", ((TextView) main.findViewById(R.id.singname)).getText());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStoresNothing() {
        enterActivity enter = enter("13800000001", "000000");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(enter.isFinishing());
        assertEquals("", CacheUtils.getString(app(), "ID"));
    }

    @Test
    public void aUserTheBackendDoesNotKnowGetsNoProfileShown() {
        login("99");
        mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
        main.findViewById(R.id.rb_me).performClick();
        Dispatcher requests = OkHttpUtils.getClient().dispatcher();
        waitFor(() -> requests.queuedCallsCount() + requests.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.singname)).getText().toString());
    }

    @Test
    public void signInSignsTodayOnce() {
        login("2");
        mainActivity main = mePage(Robolectric.buildActivity(mainActivity.class));
        TextView sign = main.findViewById(R.id.tv_sign);
        assertTrue(sign.isEnabled());
        sign.performClick();
        waitFor(() -> "已签到".contentEquals(sign.getText()));
        assertFalse(sign.isEnabled());

        TextView again = mePage(Robolectric.buildActivity(mainActivity.class)).findViewById(R.id.tv_sign);
        waitFor(() -> "已签到".contentEquals(again.getText()));
    }

    @Test
    public void settingsLogOutAndTheMePageReturnsToLoggedOut() {
        login("1");
        mainActivity main = mePage(Robolectric.buildActivity(mainActivity.class));
        main.findViewById(R.id.set).performClick();
        setActivity set = next(setActivity.class);
        assertEquals("手机号: 13800000001", ((TextView) set.findViewById(R.id.text)).getText());
        set.findViewById(R.id.logout).performClick();
        assertEquals("", CacheUtils.getString(app(), "ID"));
        waitFor(() -> main.findViewById(R.id.nonext_xian).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.indent).performClick();
        next(enterActivity.class);
    }

    @Test
    public void entriesOpenTheirScreensWithTheirExtras() {
        login("1");
        mainActivity main = mePage(Robolectric.buildActivity(mainActivity.class));
        main.findViewById(R.id.jifen).performClick();
        IntegralActivity integral = next(IntegralActivity.class);
        assertEquals("手机号: 13800000001\n积分: 120", ((TextView) integral.findViewById(R.id.text)).getText().toString());
        main.findViewById(R.id.banji).performClick();
        HuanxinMainActivity huanxin = next(HuanxinMainActivity.class);
        assertEquals("我的班级", ((TextView) huanxin.findViewById(R.id.title)).getText());
        huanxin.findViewById(R.id.return_button).performClick();
        assertTrue(huanxin.isFinishing());
    }
}
