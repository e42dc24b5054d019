package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.haisitangcom.contrils.indentActivity;
import com.example.administrator.haisitangcom.contrils.order_DetailsActicity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends BackendTest {

    /** The loaded order list of each pay status (0: 待付款, 1: 已付款) for the user. */
    private static ListView[] orderLists(String userId) {
        login(userId);
        ViewPager pager = Robolectric.buildActivity(indentActivity.class).setup().get().findViewById(R.id.viewpager);
        assertEquals("待付款", pager.getAdapter().getPageTitle(0));
        waitFor(() -> pager.getChildCount() == 2);
        ListView[] lists = {(ListView) pager.getChildAt(0), (ListView) pager.getChildAt(1)};
        waitFor(() -> lists[0].getAdapter() != null && lists[1].getAdapter() != null);
        return lists;
    }

    @Test
    public void eachStatusListsTheUsersOrdersAndATapOpensTheDetail() {
        ListView[] lists = orderLists("1");
        assertEquals("[英语听力入门, ￥30.00, 待付款]", texts(lists[0].getChildAt(0)).toString());
        assertEquals(1, lists[1].getCount());
        assertEquals("[初二几何, ￥50.00, 已付款]", texts(lists[1].getChildAt(0)).toString());

        lists[1].performItemClick(lists[1].getChildAt(0), 0, 0);
        order_DetailsActicity detail = next(order_DetailsActicity.class);
        assertEquals("课程: 初二几何\n老师: 张老师\n订单号: NO2026120100501\n状态: 已付款\n已购课时:\n三角形的边  ￥20\n全等的判定  ￥30",
                ((TextView) detail.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aStatusWithoutOrdersListsNothing() {
        ListView[] lists = orderLists("2");
        assertEquals(0, lists[0].getCount());
        assertEquals(1, lists[1].getCount());
    }

    @Test
    public void listsThatFailToLoadCloseTheirDialogsAndSaySo() {
        login("1");
        backend.stop();
        Robolectric.buildActivity(indentActivity.class).setup();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
