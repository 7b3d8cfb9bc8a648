/*
 * Robolectric tests of the operation centre and personal centre pages of NewMainActivity. They use
 * the backend data, the login helpers and the activity starters inherited from AppTest. Most tests
 * edit backend data, log in, find a page fragment through page and click with tap or click. They
 * then check the next started intent through nextStarted or assertOpens. waitFor both waits for a
 * condition and, given a condition that is already true, serves as a settle step after each click.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import crv.cre.com.cn.pickorder.activity.AboutActivity;
import crv.cre.com.cn.pickorder.activity.AccessOperationActivity;
import crv.cre.com.cn.pickorder.activity.AfterMaketActivity;
import crv.cre.com.cn.pickorder.activity.AfterSaleApplyActivity;
import crv.cre.com.cn.pickorder.activity.AfterSaleOrderListActivity;
import crv.cre.com.cn.pickorder.activity.CommentOrderListActivity;
import crv.cre.com.cn.pickorder.activity.GoodsCounterChangeActivity;
import crv.cre.com.cn.pickorder.activity.GoodsDownSaleActivity;
import crv.cre.com.cn.pickorder.activity.GoodsOnSaleActivity;
import crv.cre.com.cn.pickorder.activity.LoginActivity;
import crv.cre.com.cn.pickorder.activity.MainActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.OrderListActivity;
import crv.cre.com.cn.pickorder.activity.PackageActivity;
import crv.cre.com.cn.pickorder.activity.PickCountReportActivity;
import crv.cre.com.cn.pickorder.activity.PickLoadingActivity;
import crv.cre.com.cn.pickorder.activity.ReceiverOrderListActivity;
import crv.cre.com.cn.pickorder.activity.RepositoryTakeStockActivity;
import crv.cre.com.cn.pickorder.activity.SignInActivity;
import crv.cre.com.cn.pickorder.activity.StockoutManageActivity;
import crv.cre.com.cn.pickorder.activity.StockoutOrderListActivity;
import crv.cre.com.cn.pickorder.activity.TakeStockListActivity;
import crv.cre.com.cn.pickorder.activity.VirtualBreakageSoldOutActivity;
import crv.cre.com.cn.pickorder.activity.VirtualCheckAcceptActivity;
import crv.cre.com.cn.pickorder.activity.VirtualDeliveryPutawayActivity;
import crv.cre.com.cn.pickorder.activity.VirtualTakeStockActivity;
import crv.cre.com.cn.pickorder.fragment.OperationCenterFragment;
import crv.cre.com.cn.pickorder.fragment.PersonalCenterFragment;
import crv.cre.com.cn.pickorder.fragment.PickUpFragment;
import crv.cre.com.cn.pickorder.fragment.PickingOrderFragment;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operation centre and the personal centre. */
public class AccountTest extends AppTest {

    /**
     * logIn's result is the intent that starts NewMainActivity, so every test using this helper
     * enters as zhangsan through account login.
     */
    private NewMainActivity mainScreen() {
        return start(NewMainActivity.class, logIn("zhangsan", "123456"));
    }

    /**
     * Searches getPageList in order and returns the first fragment of the class. A missing page
     * fails here with an AssertionError that names it, not with a NullPointerException later.
     */
    private static <F extends Fragment> F page(NewMainActivity main, Class<F> cls) {
        for (Fragment f : main.getPageList()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /**
     * Clicks the view and returns it, so callers can check its visibility after the tap; if the id
     * is absent, findViewById gives null and the click throws.
     */
    private static View tap(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        v.performClick();
        waitFor(() -> true);
        return v;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the CustomDiaglog now showing. */
    private static void confirm() {
        // Uses the most recent dialog Robolectric has seen, so it must be called right after the
        // tap that opened it.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> true);
    }

    private static void assertOpens(Intent i, Class<? extends Activity> cls, String orderType) {
        // A null orderType expects no orderType extra, because getStringExtra returns null when
        // the extra is missing.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(orderType, i.getStringExtra("orderType"));
    }

    @Test
    public void operationCentreShowsTheAllowedEntriesAndOpensTheirScreens() {
        // ali_package is taken from zhangsan's modules before login, so that entry must be GONE,
        // while every entry in the table below must stay visible.
        backend.find("users", "account", "zhangsan").getAsJsonArray("modules").remove(new JsonPrimitive("ali_package"));
        NewMainActivity main = mainScreen();
        OperationCenterFragment menu = page(main, OperationCenterFragment.class);
        assertEquals(View.GONE, menu.getView().findViewById(R.id.ali_package_ll).getVisibility());
        // Each row holds the view id, the expected activity and the expected orderType or null;
        // the intent started after each tap must match its row.
        Object[][] entries = {
                {R.id.reduceorder_ll, StockoutOrderListActivity.class, null},
                {R.id.waitleave_ll, OrderListActivity.class, "waitdeliveryorder"},
                {R.id.deliverorder_ll, OrderListActivity.class, "delliveryorder"},
                {R.id.cancleorder_ll, OrderListActivity.class, "waitreview"},
                {R.id.verification_ll, OrderListActivity.class, "waitpickup"},
                {R.id.orderback_ll, OrderListActivity.class, "waitgoodsbackorder"},
                {R.id.receiveorder_ll, ReceiverOrderListActivity.class, null},
                {R.id.allorder_ll, OrderListActivity.class, "allorder"},
                {R.id.reducerecord_ll, StockoutManageActivity.class, null},
                {R.id.waitcheckorder_ll, AfterSaleOrderListActivity.class, "waitcheckorder"},
                {R.id.after_sale_waiting_confirm_ll, AfterSaleOrderListActivity.class, "waitconfirm"},
                {R.id.waitbackorder_ll, AfterSaleOrderListActivity.class, "waitbackorder"},
                {R.id.allsaleorder_ll, AfterSaleOrderListActivity.class, "allaftersaleorder"},
                {R.id.waitanswerorder_ll, CommentOrderListActivity.class, "waitanswerorder"},
                {R.id.finishanswerorder_ll, CommentOrderListActivity.class, "finishanswerorder"},
                {R.id.allcomment_ll, CommentOrderListActivity.class, "allcommentorder"},
                {R.id.pickloading_ll, PickLoadingActivity.class, null},
                {R.id.onsale_ll, GoodsOnSaleActivity.class, null},
                {R.id.downsale_ll, GoodsDownSaleActivity.class, null},
                {R.id.counter_change_ll, GoodsCounterChangeActivity.class, null},
                {R.id.tack_stock_ll, TakeStockListActivity.class, null},
                {R.id.virtual_delivery_putaway, VirtualDeliveryPutawayActivity.class, null},
                {R.id.virtual_check_accept, VirtualCheckAcceptActivity.class, null},
                {R.id.virtual_direct_sending_putaway, VirtualTakeStockActivity.class, null},
                {R.id.virtual_take_stock, VirtualBreakageSoldOutActivity.class, null},
                {R.id.repository_tack_stock, RepositoryTakeStockActivity.class, null},
                {R.id.package_ll, PackageActivity.class, null},
                {R.id.access_ll, AccessOperationActivity.class, null},
                {R.id.after_sale_apply_ll, AfterSaleApplyActivity.class, null},
        };
        for (Object[] e : entries) {
            View entry = tap(menu, (Integer) e[0]);
            assertEquals(View.VISIBLE, entry.getVisibility());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> target = (Class<? extends Activity>) e[1];
            assertOpens(nextStarted(main), target, (String) e[2]);
        }
    }

    @Test
    public void olderOrderMenuOpensFromMainActivityAndHidesEmptySections() {
        // Removing the three after-sale modules empties that section, which AfterMaketActivity
        // then hides as a whole.
        JsonObject user = backend.find("users", "account", "zhangsan");
        for (String m : new String[]{"after_sale_wait_check", "after_sale_wait_back", "after_sale_all"}) {
            user.getAsJsonArray("modules").remove(new JsonPrimitive(m));
        }
        logIn("zhangsan", "123456");
        MainActivity home = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // title_iv_2 on the older MainActivity opens AfterMaketActivity, which is then started by
        // hand from the captured intent.
        home.findViewById(R.id.title_iv_2).performClick();
        Intent menuIntent = nextStarted(home);
        assertEquals(AfterMaketActivity.class.getName(), menuIntent.getComponent().getClassName());
        AfterMaketActivity menu = start(AfterMaketActivity.class, menuIntent);
        assertEquals(View.GONE, menu.findViewById(R.id.ll_after_sale_container).getVisibility());
        click(menu, R.id.waitleave_ll);
        assertOpens(nextStarted(menu), OrderListActivity.class, "waitdeliveryorder");
    }

    @Test
    public void personalCentreShowsProfileCompanyPrintModeAndAbout() {
        // After an account login the shop switch row is visible;
        // signingOutGoesOfflineAndOpensLogin expects it GONE after a phone login.
        PersonalCenterFragment me = page(mainScreen(), PersonalCenterFragment.class);
        assertEquals("zhangsan", text(me, R.id.name_tv));
        assertEquals(View.GONE, me.getView().findViewById(R.id.department_tv).getVisibility());
        assertEquals("公司：示例零售", text(me, R.id.tv_company_name));
        assertEquals("本地打印", text(me, R.id.print_tv));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.ll_switch_shop).getVisibility());
        tap(me, R.id.abouut_ll);
        // The intent started by the about entry is used to start AboutActivity, whose version
        // label is then checked.
        AboutActivity about = start(AboutActivity.class, nextStarted(me.getActivity()));
        assertEquals("版本号：V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /** Hands the pick lists in progress to lisi: a shop switch is refused while the user picks. */
    private void nothingBeingPicked() {
        // Tasks with orderStatus 10 move to lisi in the backend before login, so zhangsan has none
        // and the switch dialog is allowed to open.
        for (JsonObject t : backend.filter("pickTasks", t -> t.get("orderStatus").getAsInt() == 10)) {
            t.addProperty("userId", "lisi");
        }
    }

    /** Taps 切换门店, types the shop code and taps 切换. */
    private void openShopSwitch(PersonalCenterFragment me, String shop) {
        tap(me, R.id.ll_switch_shop);
        // The shop_switch tag in the child fragment manager finds the dialog the tap opened.
        // et_edit_input and tv_edit_positive are ids from EditDialogFragment's layout, whose
        // positive button passes the trimmed text on.
        DialogFragment d = (DialogFragment) me.getChildFragmentManager().findFragmentByTag("shop_switch");
        ((TextView) d.getDialog().findViewById(R.id.et_edit_input)).setText(shop);
        d.getDialog().findViewById(R.id.tv_edit_positive).performClick();
        waitFor(() -> true);
    }

    @Test
    public void switchingShopSignsInAgainWithTheNewShop() {
        nothingBeingPicked();
        NewMainActivity main = mainScreen();
        // The old token is kept so the test can show later that the switch signed in again and
        // stored a fresh one.
        String oldToken = PreferencesUtils.getInstance().getString("access_token");
        // The same View object is kept across the switch, so it can only turn GONE if the menu
        // updates in place rather than being rebuilt.
        View aliPackage = page(main, OperationCenterFragment.class).getView().findViewById(R.id.ali_package_ll);
        assertEquals(View.VISIBLE, aliPackage.getVisibility());
        // The login data changes meanwhile (the Ali package module is taken away): the menu follows the new login.
        backend.find("users", "account", "zhangsan").getAsJsonArray("modules").remove(new JsonPrimitive("ali_package"));
        openShopSwitch(page(main, PersonalCenterFragment.class), "S002");
        // Waits for the title to show the new shop code, and then for the module change, before
        // reading the backend and the preferences.
        waitFor(() -> "S002".equals(((TextView) main.findViewById(R.id.tv_left_title)).getText().toString()));
        waitFor(() -> aliPackage.getVisibility() == View.GONE);
        JsonObject user = backend.find("users", "account", "zhangsan");
        assertEquals("S002", user.get("shop_code").getAsString());
        assertEquals(user.get("access_token").getAsString(), PreferencesUtils.getInstance().getString("access_token"));
        assertFalse(oldToken.equals(PreferencesUtils.getInstance().getString("access_token")));
    }

    @Test
    public void emptyShopCodeIsNotSent() {
        nothingBeingPicked();
        NewMainActivity main = mainScreen();
        // An empty code is still empty after trimming: the toast appears and the shop code stays
        // S001 in both the backend and the preferences.
        openShopSwitch(page(main, PersonalCenterFragment.class), "");
        waitForToast("请输入门店编号！");
        assertEquals("S001", backend.find("users", "account", "zhangsan").get("shop_code").getAsString());
        assertEquals("S001", PreferencesUtils.getInstance().getString("shop_code"));
    }

    @Test
    public void shopSwitchIsRefusedWhileListsAreBeingPicked() {
        // No nothingBeingPicked here, so zhangsan still has lists in progress.
        NewMainActivity main = mainScreen();
        PickingOrderFragment picking = (PickingOrderFragment) ((PickUpFragment) main.getPageList().get(0)).getPickPages().get(1);
        // Waits for the picking page, index 1 of the pick pages, to load its rows, so the lists in
        // progress are loaded before the tap.
        waitFor(() -> picking.getDataCount() > 0);
        PersonalCenterFragment me = page(main, PersonalCenterFragment.class);
        tap(me, R.id.ll_switch_shop);
        assertEquals("您有拣货中的订单，请完成拣货再切换门店！", ShadowToast.getTextOfLatestToast());
        // The refusal shows only a toast; no shop_switch dialog fragment is added.
        assertNull(me.getChildFragmentManager().findFragmentByTag("shop_switch"));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsZero() throws IOException {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 3 * 512 * 1024 = 1,572,864 bytes, which is 1.5 * 1,048,576, so the cache label reads
            // 1.5M once the size is computed.
            out.write(new byte[3 * 512 * 1024]);
        }
        PersonalCenterFragment me = page(mainScreen(), PersonalCenterFragment.class);
        waitFor(() -> "1.5M".equals(text(me, R.id.cache_tv)));
        tap(me, R.id.clearcache_ll);
        confirm();
        assertEquals("0M", text(me, R.id.cache_tv));
        assertEquals("缓存清除成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
    }

    @Test
    public void logoutUnbindsTheDeviceAndOpensLogin() {
        NewMainActivity main = mainScreen();
        tap(page(main, PersonalCenterFragment.class), R.id.logout_tv);
        // The logout tap opens a confirm dialog first, and confirm then taps its
        // tv_dialog_confirm.
        assertEquals("您确定要退出登录吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        confirm();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        JsonObject user = backend.find("users", "account", "zhangsan");
        // lightColor is waited for, because its clearing may finish after LoginActivity is
        // started; the device, the token and the saved password must then be empty.
        waitFor(() -> user.get("lightColor").getAsString().isEmpty());
        assertEquals("", user.get("device").getAsString());
        assertEquals("", PreferencesUtils.getInstance().getString("access_token"));
        assertEquals("", PreferencesUtils.getInstance().getString("pwd"));
    }

    /** Phone login as the program does it: SMS code, LoginActivity, then going online in SignInActivity. */
    private NewMainActivity mainScreenByPhone(String phone) {
        // Each step feeds the next: the SMS code is read from the backend's smsCodes state once it
        // has been requested, and each started intent is used to start the next activity.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.ll_tab_phone);
        type(login, R.id.edt_phone, phone);
        click(login, R.id.tv_code_acquire);
        waitFor(() -> backend.state().getAsJsonObject("smsCodes").has(phone));
        type(login, R.id.edt_code, backend.state().getAsJsonObject("smsCodes").get(phone).getAsString());
        click(login, R.id.btn_phone_login);
        SignInActivity signIn = start(SignInActivity.class, nextStarted(login));
        click(signIn, R.id.btn_sign_in);
        return start(NewMainActivity.class, nextStarted(signIn));
    }

    @Test
    public void signingOutGoesOfflineAndOpensLogin() {
        NewMainActivity main = mainScreenByPhone("13800138000");
        PersonalCenterFragment me = page(main, PersonalCenterFragment.class);
        // After a phone login the shop switch row is hidden.
        assertEquals(View.GONE, me.getView().findViewById(R.id.ll_switch_shop).getVisibility());
        tap(me, R.id.ll_sign_out);
        SignInActivity signOut = start(SignInActivity.class, nextStarted(main));
        // SignInActivity, opened from the personal centre, shows 签退 on the same button used for
        // signing in.
        assertEquals("签退", ((TextView) signOut.findViewById(R.id.btn_sign_in)).getText().toString());
        click(signOut, R.id.btn_sign_in);
        waitForToast("下线成功！");
        assertEquals(LoginActivity.class.getName(), nextStarted(signOut).getComponent().getClassName());
        JsonObject user = backend.find("users", "account", "zhangsan");
        assertFalse(user.get("online").getAsBoolean());
        assertEquals("", user.get("device").getAsString());
        assertEquals("", PreferencesUtils.getInstance().getString("user_account"));

        // After an account login the app keeps no "user_account": the sign-out goes through all the same.
        main = mainScreen();
        // The account login puts zhangsan online again, so the second sign-out has something to
        // undo.
        assertTrue(user.get("online").getAsBoolean());
        tap(page(main, PersonalCenterFragment.class), R.id.ll_sign_out);
        SignInActivity again = start(SignInActivity.class, nextStarted(main));
        click(again, R.id.btn_sign_in);
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertFalse(user.get("online").getAsBoolean());
    }

    /** Moves a finished pick list of the state to another day, keeping its times of day. */
    private void finishedOn(String pickingListId, String day) {
        JsonObject t = backend.find("pickTasks", "picking_list_id", pickingListId);
        for (String k : new String[]{"createTime", "finishTime"}) {
            // The first 10 characters hold the day in yyyy-MM-dd form and substring(10) keeps the
            // rest, so only the day changes.
            t.addProperty(k, day + t.get(k).getAsString().substring(10));
        }
    }

    @Test
    public void pickStatisticsCountTodaysAndThisMonthsFinishedLists() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // zhangsan's finished lists: JH1031 (1 line, 1 piece, 20 min) today, JH1032 (2 lines, 3 pieces,
        // 25 min) on another day of this month, JH1034 in another year.
        finishedOn("JH1031", today);
        // Uses day 01 of the current month, or 02 when today is the 1st, so JH1032 falls in this
        // month but never on today.
        finishedOn("JH1032", today.substring(0, 8) + (today.endsWith("-01") ? "02" : "01"));
        finishedOn("JH1034", "2000-01-01");
        NewMainActivity main = mainScreen();
        tap(page(main, PersonalCenterFragment.class), R.id.ll_pick_report);
        PickCountReportActivity report = start(PickCountReportActivity.class, nextStarted(main));
        // Waits for today's count before reading the other labels.
        waitFor(() -> ((TextView) report.findViewById(R.id.tv_total_sum)).getText().toString().equals("任务总数：1"));
        // Today is JH1031 only: 1 list, 1 kind, 1 piece, 20 minutes, an average of 20. This month
        // is JH1031 and JH1032: 2 lists, 1+2 = 3 kinds, 1+3 = 4 pieces, 20+25 = 45 minutes, 45/3 =
        // 15 minutes per kind. JH1034 counts in neither.
        Object[][] shown = {
                {R.id.tv_account, "工号：U001"}, {R.id.tv_name, "姓名：张三"},
                {R.id.tv_total_sub_sum, "商品种类总数：1"}, {R.id.tv_total_qty_num, "商品件数总数：1"},
                {R.id.tv_total_time_used, "累计用时：20分钟"}, {R.id.tv_average_time, "平均每单用时：20分钟"},
                {R.id.tv_month_sum, "任务总数：2"}, {R.id.tv_month_sub_sum, "商品种类总数：3"},
                {R.id.tv_month_total_qty_num, "商品件数总数：4"}, {R.id.tv_month_time_used, "累计用时：45分钟"},
                {R.id.tv_month_sub_average_time, "平均每种商品用时：15分钟"},
        };
        for (Object[] row : shown) {
            assertEquals(row[1], ((TextView) report.findViewById((Integer) row[0])).getText().toString());
        }
    }

    @Test
    public void expiredLoginSeenWhileGrabbingLogsOutOnce() {
        NewMainActivity main = mainScreenByPhone("13800138000");
        // Removing user_company after the phone login is the step this test expects to end in the
        // expired-login toast.
        PreferencesUtils.getInstance().remove("user_company");
        // Index 0 of the pick pages is the waiting list, whose rows carry the pick_tv button.
        Fragment waiting = ((PickUpFragment) main.getPageList().get(0)).getPickPages().get(0);
        ListView list = waiting.getView().findViewById(R.id.order_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The click goes to pick_tv on a row view built straight from the adapter for position 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.pick_tv).performClick();
        waitForToast("登录信息过期，请重新登录!");
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        waitFor(() -> backend.find("users", "account", "zhangsan").get("lightColor").getAsString().isEmpty());
        // No further activity start, so the expired login leads to a single LoginActivity launch.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
