/*
 * Robolectric tests drive the main pick screen (NewMainActivity) and the older MainActivity
 * through their views, covering tab switching, the filter drawer, the channel selector, search,
 * pull-to-refresh paging, grabbing and continuing lists, the finished-by-day list and the
 * new-order tip raised through PickMessageService. Each test logs in with AppTest's logIn and
 * opens screens through open, which records them in opened. It then waits for the screens'
 * requests to complete with waitFor. Assertions read the drawn views and also the backend's
 * pickTasks records returned by task, which tests may edit to stand for another picker's change.
 * closeScreens runs after every test and tears down the service and each recorded screen, so no
 * test sees another's screens.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import crv.cre.com.cn.pickorder.activity.FinishOrderDetailActivity;
import crv.cre.com.cn.pickorder.activity.MainActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.PickOrderDetailActivity;
import crv.cre.com.cn.pickorder.bean.OrderDetailBean;
import crv.cre.com.cn.pickorder.fragment.PickUpFragment;
import crv.cre.com.cn.pickorder.service.PickMessageService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the pick lists and the new-order alerts. */
public class PickMainTest extends AppTest {
    /**
     * Every controller built by open, in build order; JUnit makes a new instance per test, so the
     * list starts empty in each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Only newOrdersAreAnnouncedOnceOnThePendingList sets this; in every other test it stays null,
     * hence the check in closeScreens.
     */
    private ServiceController<PickMessageService> service;

    /** Screens and the service are closed after each test, so no old one stays on the EventBus. */
    @After
    public void closeScreens() {
        // Lets the last frame and the clicks' pending work (ButterKnife re-enables its clicks by a post) run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (service != null) {
            service.destroy();
        }
        for (ActivityController<?> c : opened) {
            // Takes each screen from resumed, where setup left it, down through the rest of its
            // lifecycle in the framework's order.
            c.pause().stop().destroy();
        }
    }

    /**
     * Records the controller before setup, so a screen whose setup throws is still in opened when
     * closeScreens runs.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Logs in and opens the main screen with the intent the login screen sends; waits for the pending list. */
    private NewMainActivity openMain() {
        // Opens the screen with the intent logIn returns, the same one the login screen sends.
        NewMainActivity main = open(NewMainActivity.class, logIn("zhangsan", "123456"));
        // Blocks until the pending page has drawn at least one row; tests that follow expect it to
        // hold 10 rows from the backend.
        waitFor(() -> rows(page(main, 0)) > 0);
        return main;
    }

    /** The pick page i (0 待拣货, 1 拣货中, 2 已完成) of the main screen's first tab. */
    private static Fragment page(NewMainActivity main, int i) {
        // Page 0 of the screen is the PickUpFragment; its getPickPages holds the three list pages
        // in tab order.
        return ((PickUpFragment) main.getPageList().get(0)).getPickPages().get(i);
    }

    private static View pickUp(NewMainActivity main, int id) {
        // Looks in the first tab fragment's own view, not in a page, so it finds the shared search
        // box, filter button and date switch.
        return main.getPageList().get(0).getView().findViewById(id);
    }

    private static ListView list(Fragment page) {
        View v = page.getView().findViewById(R.id.order_list);
        // A page without order_list falls back to finish_order_list, so one helper serves every
        // page and the cast fails only if neither exists.
        return (ListView) (v != null ? v : page.getView().findViewById(R.id.finish_order_list));
    }

    private static int rows(Fragment page) {
        return list(page).getAdapter().getCount();
    }

    /** Row i as the list's adapter draws it. */
    private static View row(AdapterView<?> list, int i) {
        // Passes no view to recycle, so the adapter builds a fresh row on each call; its text can
        // be read without layout, but two calls give two different views.
        return list.getAdapter().getView(i, null, list);
    }

    private static int visibility(Fragment page, int id) {
        return page.getView().findViewById(id).getVisibility();
    }

    /** A finger drag on the pull-to-refresh layout: down pulls from the top, up from the end. */
    private static void pull(PullToRefreshLayout layout, boolean down) {
        long t = SystemClock.uptimeMillis();
        // A downward pull starts near the top, at y 50, and ends at 50 + 8 × 40 = 370; an upward
        // one starts at 400 and ends at 80.
        float from = down ? 50 : 400;
        float step = down ? 40 : -40;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Eight moves 10 ms apart give the layout a steady 320 px drag before the finger lifts at
        // t + 100.
        for (int i = 1; i <= 8; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, from + 8 * step, 0));
    }

    /** Scrolls the list as a finger would, to its end (or back to its top). */
    private static void scrollToEnd(ListView list, boolean end) {
        // At most 100 steps of 100 px; the assertion afterwards fails if even 10000 px did not
        // reach the end.
        for (int i = 0; i < 100 && list.canScrollVertically(end ? 1 : -1); i++) {
            list.scrollListBy(end ? 100 : -100);
        }
        assertFalse(list.canScrollVertically(end ? 1 : -1));
    }

    /** Lets time pass on the main looper, so animations (the drawer's slide, list scrolls) finish. */
    private static void settle(View v) {
        // Fifty rounds of 20 ms give one second of looper time; computeScroll is called each round
        // to step the view's scroll animation forward.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            v.computeScroll();
        }
    }

    private JsonObject task(String id) {
        // Returns the backend's live record, so addProperty on it changes what the screens load
        // next.
        return backend.find("pickTasks", "picking_list_id", id);
    }

    @Test
    public void tabsSwitchPagesAndBackAsksBeforeExit() {
        NewMainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.order_vp);
        // The three radio buttons map to pager items 1, 2 and 0 in turn.
        click(main, R.id.picking_rb);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.finishpick_rb);
        assertEquals(2, pager.getCurrentItem());
        click(main, R.id.nopick_rb);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("S001", ((TextView) main.findViewById(R.id.tv_left_title)).getText().toString());
        // The first back press only shows the toast; the screen must stay open.
        main.onBackPressed();
        waitForToast("再按一次退出程序");
        assertFalse(main.isFinishing());
    }

    @Test
    public void drawerFiltersThePendingListByChannelAndArea() {
        NewMainActivity main = openMain();
        DrawerLayout drawer = main.findViewById(R.id.main_drawer_layout);
        // The filter button opens the right drawer; settle lets it finish sliding before its state
        // is checked.
        pickUp(main, R.id.ll_filtrate_container).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.main_right_drawer_layout)));
        GridView channels = main.findViewById(R.id.gv_channel);
        row(channels, 1).findViewById(R.id.tv_option).performClick();   // 京东到家
        // Choosing the second channel option cuts the pending list from 10 rows to 5.
        waitFor(() -> rows(page(main, 0)) == 5);
        GridView areas = main.findViewById(R.id.gv_pick_area);
        // The area grid is filled only after a channel is chosen, so the test waits for its 4
        // options before clicking one.
        waitFor(() -> areas.getAdapter().getCount() == 4);
        row(areas, 1).findViewById(R.id.tv_option).performClick();      // 常温区
        // The area narrows the 5 channel rows to 4.
        waitFor(() -> rows(page(main, 0)) == 4);
        click(main, R.id.tv_confirm);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(main.findViewById(R.id.main_right_drawer_layout)));
        // While a filter is active the filter label is drawn in c_ec3341.
        assertEquals(main.getResources().getColor(R.color.c_ec3341),
                ((TextView) pickUp(main, R.id.tv_filtrate)).getCurrentTextColor());
        click(main, R.id.tv_reset);
        // Reset drops both choices and the full 10 rows return.
        waitFor(() -> rows(page(main, 0)) == 10);
    }

    // The pending list's own channel selector filters it too
    @Test
    public void channelSelectorFiltersThePendingList() {
        NewMainActivity main = openMain();
        page(main, 0).getView().findViewById(R.id.ll_select_result_container).performClick();
        // The selector shows a popup window whose content children are the channel options, in the
        // same order as the drawer's grid.
        ViewGroup channels = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        channels.getChildAt(1).performClick();   // 京东到家
        waitFor(() -> rows(page(main, 0)) == 5);
        assertEquals("京东到家", text(page(main, 0).getView(), R.id.tv_select_result));
    }

    @Test
    public void searchFindsAPendingOrderByItsSerial() {
        NewMainActivity main = openMain();
        // The serial is read from the backend record, so the search matches whatever value that
        // record holds.
        String serial = task("JH1005").getAsJsonArray("orders").get(0).getAsJsonObject().get("channelSerial").getAsString();
        ((TextView) pickUp(main, R.id.search_et)).setText(serial);
        pickUp(main, R.id.tv_search).performClick();
        waitFor(() -> rows(page(main, 0)) == 1);
        assertEquals("JH1005", text(row(list(page(main, 0)), 0), R.id.orderno_tv));
    }

    // A blank keyword is refused; emptying the box shows the whole list again
    @Test
    public void blankSearchIsRefusedAndClearingShowsAllAgain() {
        NewMainActivity main = openMain();
        ((TextView) pickUp(main, R.id.search_et)).setText("   ");
        pickUp(main, R.id.tv_search).performClick();
        waitForToast("请输入订单号/序号！");
        ((TextView) pickUp(main, R.id.search_et)).setText("JH1003");
        pickUp(main, R.id.tv_search).performClick();
        waitFor(() -> rows(page(main, 0)) == 1);
        // delete_tv empties the box and the unfiltered 10 rows come back.
        pickUp(main, R.id.delete_tv).performClick();
        waitFor(() -> rows(page(main, 0)) == 10);
    }

    @Test
    public void pendingListRefreshesAndLoadsMore() {
        NewMainActivity main = openMain();
        Fragment pending = page(main, 0);
        assertEquals(10, rows(pending));
        PullToRefreshLayout layout = pending.getView().findViewById(R.id.order_refresh_layout);
        // Loading more needs the list scrolled to its end before the upward pull; 10 rows become
        // 12.
        scrollToEnd(list(pending), true);
        pull(layout, false);
        waitFor(() -> rows(pending) == 12);
        // JH1001 is changed in the backend only, as if another picker took it.
        task("JH1001").addProperty("orderStatus", 10);   // someone else grabbed it meanwhile
        // The list must be back at its top for the downward pull to count as a refresh.
        scrollToEnd(list(pending), false);
        pull(layout, true);
        // 12 rows fall to 10, not 11: the refresh replaces the loaded pages with a fresh first
        // page that no longer holds JH1001.
        waitFor(() -> rows(pending) == 10);
        assertEquals("JH1002", text(row(list(pending), 0), R.id.orderno_tv));
    }

    @Test
    public void grabbingAnOrderStartsPickingIt() {
        NewMainActivity main = openMain();
        // Row 0 is JH1001; its pick button grabs the list.
        row(list(page(main, 0)), 0).findViewById(R.id.pick_tv).performClick();
        Intent next = nextStarted(main);
        assertEquals(PickOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JH1001", ((OrderDetailBean) next.getSerializableExtra("orderDetailBean")).picking_list_id);
        // A grabbed list is opened with the print-self flag set, unlike a continued one.
        assertTrue(next.getBooleanExtra(PickOrderConstants.EXTRA_IS_PRINT_SELF, false));
        // The grab is saved in the backend: status 10 and the logged-in user as owner.
        assertEquals(10, task("JH1001").get("orderStatus").getAsInt());
        assertEquals("zhangsan", task("JH1001").get("userId").getAsString());
    }

    // No grabbing with five lists still being picked
    @Test
    public void grabbingIsRefusedWithFiveListsInProgress() {
        // Gives zhangsan two more lists in progress on top of the three the picking page already
        // shows, five in all.
        for (String id : new String[]{"JH1011", "JH1012"}) {
            task(id).addProperty("orderStatus", 10);
            task(id).addProperty("userId", "zhangsan");
        }
        NewMainActivity main = openMain();
        waitFor(() -> rows(page(main, 1)) == 5);
        row(list(page(main, 0)), 0).findViewById(R.id.pick_tv).performClick();
        waitForToast("您还有5单任务未完成，不允许抢单！");
        // The refused grab leaves JH1001 at status 0 and starts no screen.
        assertEquals(0, task("JH1001").get("orderStatus").getAsInt());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickingListShowsMyListsAndContinuesOne() {
        NewMainActivity main = openMain();
        ((ViewPager) pickUp(main, R.id.view_pager)).setCurrentItem(1);
        Fragment picking = page(main, 1);
        // The picking page lists only this user's 3 lists in progress.
        waitFor(() -> rows(picking) == 3);
        View first = row(list(picking), 0);
        assertEquals("JH1021", text(first, R.id.orderno_tv));
        assertEquals("继续拣货", text(first, R.id.pick_tv));
        first.findViewById(R.id.pick_tv).performClick();
        Intent next = nextStarted(main);
        assertEquals(PickOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JH1021", ((OrderDetailBean) next.getSerializableExtra("orderDetailBean")).picking_list_id);
        // A continued list carries no print-self extra at all.
        assertFalse(next.hasExtra(PickOrderConstants.EXTRA_IS_PRINT_SELF));
    }

    @Test
    public void finishedListShowsTheChosenDayAndSearches() {
        NewMainActivity main = openMain();
        ((ViewPager) pickUp(main, R.id.view_pager)).setCurrentItem(2);
        Fragment finished = page(main, 2);
        // The finished page starts on the current day, which has no finished lists, so the empty
        // view shows.
        waitFor(() -> visibility(finished, R.id.empty_finish_ll) == View.VISIBLE);   // nothing finished today
        pickUp(main, R.id.ll_switch_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 appears as month 12 in tv_date.
        dialog.updateDate(2026, 11, 16);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(finished) == 2);
        assertEquals("2026-12-16", text(main.getPageList().get(0).getView(), R.id.tv_date));
        assertTrue(text(row(list(finished), 0), R.id.orderno_tv).contains("JH1032"));

        TextView search = finished.getView().findViewById(R.id.search_et);
        search.setText("JH1034");
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results appear in a separate list, search_reuslt_lv, that is hidden until a search
        // returns.
        waitFor(() -> visibility(finished, R.id.search_reuslt_lv) == View.VISIBLE);
        ListView results = finished.getView().findViewById(R.id.search_reuslt_lv);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(row(results, 0), 0, 0);
        Intent next = nextStarted(main);
        assertEquals(FinishOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JH1034", next.getStringExtra(PickOrderConstants.EXTRA_TASK_ID));
    }

    @Test
    public void newOrdersAreAnnouncedOnceOnThePendingList() {
        NewMainActivity main = openMain();
        // Setting up the main screen started PickMessageService; the test builds the service from
        // that very intent.
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(PickMessageService.class.getName(), started.getComponent().getClassName());
        // startCommand delivers the start so the service begins its work, as the system would.
        service = Robolectric.buildService(PickMessageService.class, started).create().startCommand(0, 1);
        Fragment pending = page(main, 0);
        // Polls for up to 20 s of wall time; each pass runs queued work on the looper until the
        // tip shows.
        long end = System.currentTimeMillis() + 20000;
        while (visibility(pending, R.id.messagetip_ll) != View.VISIBLE && System.currentTimeMillis() < end) {
            waitFor(() -> true);
        }
        assertEquals(View.VISIBLE, visibility(pending, R.id.messagetip_ll));
        // The service marks the announced order as notified in the backend, so it is not announced
        // again.
        assertTrue(task("JH1011").get("notified").getAsBoolean());
        // refresh_tv reloads the list and hides the tip.
        pending.getView().findViewById(R.id.refresh_tv).performClick();
        waitFor(() -> visibility(pending, R.id.messagetip_ll) == View.GONE);
    }

    @Test
    public void olderHomeSwitchesTabsAndOpensItsDrawer() {
        // MainActivity gets an empty intent, unlike openMain, yet still shows the logged-in name.
        logIn("zhangsan", "123456");
        MainActivity home = open(MainActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.order_vp);
        click(home, R.id.finishpick_rb);
        assertEquals(2, pager.getCurrentItem());
        // image_iv_1 opens the older screen's drawer.
        click(home, R.id.image_iv_1);
        DrawerLayout drawer = home.findViewById(R.id.main_drawer_layout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(home.findViewById(R.id.main_right_drawer_layout)));
        assertEquals("zhangsan", ((TextView) home.findViewById(R.id.name_tv)).getText().toString());
        // A broadcast with the action "pickmessage" is enough to show this screen's new-order tip.
        home.sendBroadcast(new Intent("pickmessage"));
        waitFor(() -> home.findViewById(R.id.messagetip_ll).getVisibility() == View.VISIBLE);
        home.onBackPressed();
        waitForToast("再按一次退出程序");
    }
}
