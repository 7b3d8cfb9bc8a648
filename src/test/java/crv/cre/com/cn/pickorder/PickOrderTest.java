/*
 * Robolectric tests follow a pick list from the main screen through PickOrderDetailActivity,
 * ConfirmFinishPickActivity and FinishPickOderActivity, and also cover taking over a list through
 * PickLoadingActivity and opening a finished list in FinishOrderDetailActivity. Each screen a
 * click starts is opened by openNext from the intent the previous screen sent, so extras travel
 * just as in the app. All screens are recorded in opened and torn down after each test. Scans are
 * sent as the scanner's broadcast. Tips are read either from the DialogFrag showing now (tip) or
 * from every dialog shown so far (shown). Assertions check rows drawn fresh through the adapters
 * and the backend records returned by task and line.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import crv.cre.com.cn.pickorder.activity.ConfirmFinishPickActivity;
import crv.cre.com.cn.pickorder.activity.FinishOrderDetailActivity;
import crv.cre.com.cn.pickorder.activity.FinishPickOderActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.PickLoadingActivity;
import crv.cre.com.cn.pickorder.activity.PickOrderDetailActivity;
import crv.cre.com.cn.pickorder.bean.CategoryListBean;
import crv.cre.com.cn.pickorder.bean.GoodsListBean;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.fragment.PickUpFragment;
import crv.cre.com.cn.pickorder.service.TicketPrintService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.view.DialogFrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a list: the pick screen, scanning, finishing, the result and the finished-list detail. */
public class PickOrderTest extends AppTest {
    /**
     * The action the pick screen receives scans on; the code travels in the "scannerdata" extra.
     */
    private static final String SCAN = "com.android.server.scannerservice.broadcast";
    private static final String WATER = "6901234567892";   // 100001, planned 2 on JH1021
    private static final String NOODLES = "6920152400777"; // 100003, planned 1 on JH1021
    private static final String TOOTHPASTE = "6901028075831"; // 100005, in the catalogue, not on JH1021

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens are closed after each test, so no old one stays on the EventBus. */
    @After
    public void closeScreens() {
        // Lets the last frame and the clicks' pending work (ButterKnife re-enables its clicks by a post) run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each screen goes from resumed down through the rest of its lifecycle, in the framework's
        // order.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Recorded before setup, so a screen whose setup throws is still torn down.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Started screens are opened with the intent their caller sent. */
    private <T extends Activity> T openNext(Activity from, Class<T> cls) {
        // Takes the intent the screen started and checks it targets the expected class before
        // opening it.
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    private NewMainActivity openMain() {
        NewMainActivity main = open(NewMainActivity.class, logIn("zhangsan", "123456"));
        // Waits for the pending page to draw at least one row before the screen is used.
        waitFor(() -> list(page(main, 0)).getAdapter().getCount() > 0);
        return main;
    }

    private static Fragment page(NewMainActivity main, int i) {
        return ((PickUpFragment) main.getPageList().get(0)).getPickPages().get(i);
    }

    private static ListView list(Fragment page) {
        View v = page.getView().findViewById(R.id.order_list);
        return (ListView) (v != null ? v : page.getView().findViewById(R.id.finish_order_list));
    }

    private static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Opens my in-progress list with this number from the "拣货中" page, as the user continues it. */
    private PickOrderDetailActivity continuePicking(String number) {
        NewMainActivity main = openMain();
        // The picking page is read without switching tabs; its adapter fills in the background.
        ListView picking = list(page(main, 1));
        // This user has 3 lists in progress in the backend.
        waitFor(() -> picking.getAdapter().getCount() == 3);
        // Every row with the matching number is clicked; each row is drawn fresh, so the click
        // goes to a new row view.
        for (int i = 0; i < picking.getAdapter().getCount(); i++) {
            View r = row(picking, i);
            if (number.equals(text(r, R.id.orderno_tv))) {
                r.findViewById(R.id.pick_tv).performClick();
            }
        }
        PickOrderDetailActivity detail = openNext(main, PickOrderDetailActivity.class);
        // The screen is used only after ll_bottom_tab_container shows.
        waitFor(() -> detail.findViewById(R.id.ll_bottom_tab_container).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** A goods row of the pick screen as its list draws it. */
    private static View goods(Activity detail, int group, int child) {
        ExpandableListView lv = detail.findViewById(R.id.detailorder_lv);
        // Group indices follow the category groups and child indices the goods within a group; no
        // view is given to recycle, so each call draws a fresh row.
        return lv.getExpandableListAdapter().getChildView(group, child, false, null, lv);
    }

    private static String picked(Activity detail, int group, int child) {
        return text(goods(detail, group, child), R.id.pickcount_tv);
    }

    private static void scan(Activity a, String code) {
        // The waitFor afterwards lets the receiver and any work it posts run before the test reads
        // the screen.
        a.sendBroadcast(new Intent(SCAN).putExtra("scannerdata", code));
        waitFor(() -> true);
    }

    /** The text of the tip dialog (DialogFrag) showing last, or null. */
    private static String tip(FragmentActivity a) {
        String text = null;
        // When several DialogFrags are showing, the last one in the manager's list decides the
        // text; none showing gives null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFrag ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.isShowing()) {
                // Falls back to the dialog's decor view when the fragment has no view of its own.
                View v = f.getView() != null ? f.getView() : d.getWindow().getDecorView();
                text = text(v, R.id.dialog_message_tv);
            }
        }
        return text;
    }

    /** Whether a tip dialog with this text was shown in this test (a tip may close at once). */
    private static boolean shown(String text) {
        // ShadowDialog keeps every dialog shown during the test, even dismissed ones, so a tip
        // that closed at once is still found; dialogs without dialog_message_tv are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.getWindow().getDecorView().findViewById(R.id.dialog_message_tv);
            if (t != null && text.equals(t.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The popup window shown last. */
    private static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private JsonObject task(String id) {
        return backend.find("pickTasks", "picking_list_id", id);
    }

    private JsonObject line(String task, String goodsId) {
        // Returns the first goods entry with this goodsId, or null when the list has none.
        for (JsonElement e : task(task).getAsJsonArray("goods")) {
            if (goodsId.equals(e.getAsJsonObject().get("goodsId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void pickScreenShowsTheListWithCountdownAndLight() {
        PickOrderDetailActivity detail = continuePicking("JH1021");
        assertEquals("拣货单JH1021", text(detail.getWindow().getDecorView(), R.id.title_name_tv));
        // The countdown shows the minutes left as text.
        assertEquals("剩余10分钟", text(detail.getWindow().getDecorView(), R.id.tv_down_count));
        assertEquals("农夫山泉饮用天然水550ml", text(goods(detail, 0, 0), R.id.goodsname_tv));
        assertEquals("0", picked(detail, 0, 0));
        // The remarks popup opens on its own when the screen is first loaded.
        assertTrue(popup().isShowing());   // the remarks
        // A category row recycled for another category selects the one it now shows
        ListView types = detail.findViewById(R.id.ordertype_lv);
        // Passing row 0 as the view to recycle makes the adapter rebind it for position 1; the
        // click must then select category 1, not 0.
        types.getAdapter().getView(1, row(types, 0), types).findViewById(R.id.type_tv).performClick();
        assertTrue(((CategoryListBean) types.getAdapter().getItem(1)).isSelect());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_light).getVisibility());
    }

    // Leaving by the back key is refused while picking
    @Test
    public void backIsRefusedWhilePicking() {
        PickOrderDetailActivity detail = continuePicking("JH1021");
        detail.onBackPressed();
        waitForToast("拣货中不能退出");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void scanningCountsTheGoodsAndRefusesOthers() {
        PickOrderDetailActivity detail = continuePicking("JH1021");
        // Water is planned at 2, so one scan counts 1 and gives the success tip.
        scan(detail, WATER);
        assertEquals("1", picked(detail, 0, 0));
        assertEquals("商品扫描成功", tip(detail));
        scan(detail, NOODLES);
        assertEquals("1", picked(detail, 1, 0));
        // Noodles are planned at 1, so the second scan gives the complete tip instead of counting
        // 2.
        scan(detail, NOODLES);
        assertEquals("商品拣货完成", tip(detail));
        scan(detail, TOOTHPASTE);
        // Toothpaste is not on the list; its failure tip may close at once, so shown is used, and
        // the water count stays at 1.
        waitFor(() -> shown("商品扫描失败"));
        assertEquals("1", picked(detail, 0, 0));
    }

    // An empty scan asks for another
    @Test
    public void emptyScanAsksToScanAgain() {
        PickOrderDetailActivity detail = continuePicking("JH1021");
        // An empty code gives a toast and counts nothing.
        scan(detail, "");
        waitForToast("扫描失败,请重新扫码");
        assertEquals("0", picked(detail, 0, 0));
    }

    @Test
    public void pickedQuantityIsCorrectedByHand() {
        PickOrderDetailActivity detail = continuePicking("JH1021");
        View water = goods(detail, 0, 0);
        // Add and reduce update the count text on this same drawn row.
        water.findViewById(R.id.add_iv).performClick();
        assertEquals("1", text(water, R.id.pickcount_tv));
        water.findViewById(R.id.reduce_iv).performClick();
        assertEquals("0", text(water, R.id.pickcount_tv));
        water.findViewById(R.id.pickcount_tv).performClick();
        waitFor(() -> true);
        // The count text opens the edit dialog, found by its tag "actual_qty".
        DialogFragment edit = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("actual_qty");
        ((TextView) edit.getView().findViewById(R.id.et_edit_input)).setText("5");
        edit.getView().findViewById(R.id.tv_edit_positive).performClick();
        waitFor(() -> true);
        // Entering 5 for water planned at 2 is capped at 2.
        assertEquals("2", picked(detail, 0, 0));   // no more than planned
    }

    @Test
    public void finishingATmallListShowsTheCancelledGoodsFirst() {
        PickOrderDetailActivity detail = continuePicking("JH1024");
        // JH1024's finish first opens a popup of cancelled goods; the test waits until its buttons
        // exist.
        click(detail, R.id.finishpickorder_tv);
        waitFor(() -> popup().getContentView().findViewById(R.id.tv_bottom_right) != null);
        // The cola line: 2 ordered, none picked yet, 1 cancelled by the customer.
        View cancelled = row((ListView) popup().getContentView().findViewById(R.id.list_view), 0);
        assertEquals("0", text(cancelled, R.id.tv_act_quantity));
        assertEquals("1", text(cancelled, R.id.tv_cancel_quantity));
        // tv_bottom_right goes on past the cancelled goods, and tv_confirm in the dialog that
        // follows confirms.
        popup().getContentView().findViewById(R.id.tv_bottom_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the dialog's first frame
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent next = nextStarted(detail);
        assertEquals(ConfirmFinishPickActivity.class.getName(), next.getComponent().getClassName());
        // The next screen gets the list number and the goods, where the cola line keeps its
        // cancelled flag and count of 1.
        assertEquals("JH1024", next.getStringExtra("picking_list_id"));
        @SuppressWarnings("unchecked")
        List<GoodsListBean> goods = (List<GoodsListBean>) next.getSerializableExtra("goodsBeanList");
        OrderGoodsListBean cola = goods.get(0).getOrderGoodsList().get(0);
        assertEquals("6954767430386", goods.get(0).getBarCode());
        assertTrue(cola.isCanceled());
        assertEquals(1, cola.getCancelQty());
    }

    @Test
    public void leavingAGrabbedListReloadsThePendingList() {
        NewMainActivity main = openMain();
        // Row 0 of the pending page is JH1001; grabbing it opens the pick screen.
        row(list(page(main, 0)), 0).findViewById(R.id.pick_tv).performClick();
        PickOrderDetailActivity detail = openNext(main, PickOrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.ll_bottom_tab_container).getVisibility() == View.VISIBLE);
        // continue_pickorder_tv closes the pick screen at once.
        click(detail, R.id.continue_pickorder_tv);
        assertTrue(detail.isFinishing());
        // The main screen reloads the pending list, and JH1002 is now first.
        waitFor(() -> "JH1002".equals(text(row(list(page(main, 0)), 0), R.id.orderno_tv)));
        // Leaving does not give the list back: it stays at status 10.
        assertEquals(10, task("JH1001").get("orderStatus").getAsInt());
    }

    @Test
    public void submittingThePickClosesTheListAndShowsTheResult() {
        PickOrderDetailActivity detail = continuePicking("JH1021");
        scan(detail, WATER);
        // Water reaches 1 of 2 and noodles 1 of 1.
        scan(detail, NOODLES);
        click(detail, R.id.finishpickorder_tv);
        ConfirmFinishPickActivity confirm = openNext(detail, ConfirmFinishPickActivity.class);
        // The confirm screen shows 3 in goodstotal_tv after just the two scans.
        assertEquals("3", text(confirm.getWindow().getDecorView(), R.id.goodstotal_tv));
        click(confirm, R.id.finishpickorder_tv);
        FinishPickOderActivity result = openNext(confirm, FinishPickOderActivity.class);
        assertTrue(confirm.isFinishing());
        // Submitting marks the list 100 in the backend and saves each line's picked count as
        // actualQty.
        assertEquals(100, task("JH1021").get("orderStatus").getAsInt());
        assertEquals(1, line("JH1021", "100001").get("actualQty").getAsInt());
        assertEquals(1, line("JH1021", "100003").get("actualQty").getAsInt());

        LinearLayout orders = result.findViewById(R.id.orderlist_ll);
        // Water is still 1 short, so the first order row reads 缺货.
        assertEquals("缺货", text(orders.getChildAt(0), R.id.orderstatus_tv));
        assertEquals("拣货单JH1021", text(result.getWindow().getDecorView(), R.id.title_name_tv));
        // backnopick_tv starts the main screen.
        click(result, R.id.backnopick_tv);
        assertEquals(NewMainActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }

    // Printing the result through the network printer
    @Test
    public void printingTheResultHandsTheOrdersToThePrintService() {
        PickOrderDetailActivity detail = continuePicking("JH1022");
        // With its one milk picked, JH1022's order reads 可打印 on the result screen.
        goods(detail, 0, 0).findViewById(R.id.add_iv).performClick();   // the one milk
        click(detail, R.id.finishpickorder_tv);
        ConfirmFinishPickActivity confirm = openNext(detail, ConfirmFinishPickActivity.class);
        click(confirm, R.id.finishpickorder_tv);
        FinishPickOderActivity result = openNext(confirm, FinishPickOderActivity.class);
        assertEquals("可打印", text(((LinearLayout) result.findViewById(R.id.orderlist_ll)).getChildAt(0), R.id.orderstatus_tv));
        // The network-print mode is set just before the print click, so that click goes to
        // TicketPrintService.
        PreferencesUtils.getInstance().put("print_model", "network_print");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // not a double tap
        click(result, R.id.finishpickorder_tv);
        Intent print;
        do {   // the main screen started the message service before
            print = shadowOf(result).getNextStartedService();
        } while (print != null && !TicketPrintService.class.getName().equals(print.getComponent().getClassName()));
        @SuppressWarnings("unchecked")
        List<Print> prints = (List<Print>) print.getSerializableExtra(PickOrderConstants.EXTRA_PRINTER_IDS);
        // The print extra holds Print entries; the first carries task id 50220.
        assertEquals(50220L, (long) prints.get(0).getTaskId());
    }

    @Test
    public void anyPickerCanTakeOverAListInProgress() {
        NewMainActivity main = openMain();
        ((ViewPager) main.findViewById(R.id.order_vp)).setCurrentItem(1);
        // The pickloading_ll entry on the second tab's page opens the screen of every picker's
        // lists in progress.
        main.getPageList().get(1).getView().findViewById(R.id.pickloading_ll).performClick();
        PickLoadingActivity loading = openNext(main, PickLoadingActivity.class);
        ListView lv = loading.findViewById(R.id.orderlist_lv);
        // It lists 4 lists: this user's 3 plus JH1023, drawn third.
        waitFor(() -> lv.getAdapter().getCount() == 4);
        View lisis = row(lv, 2);
        assertEquals("JH1023", text(lisis, R.id.orderno_tv));
        lisis.findViewById(R.id.pick_tv).performClick();
        PickOrderDetailActivity detail = openNext(loading, PickOrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.ll_bottom_tab_container).getVisibility() == View.VISIBLE);
        // Taking over another picker's list opens the pick screen normally, and its leave button
        // reads 返回上一页.
        assertFalse(detail.isFinishing());
        assertEquals("返回上一页", text(detail.getWindow().getDecorView(), R.id.continue_pickorder_tv));
    }

    @Test
    public void finishedListDetailShowsShortAndPickedGoods() {
        NewMainActivity main = openMain();
        Fragment finished = page(main, 2);
        // The finished page's search finds JH1034 without switching day first.
        TextView search = finished.getView().findViewById(R.id.search_et);
        search.setText("JH1034");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView results = finished.getView().findViewById(R.id.search_reuslt_lv);
        waitFor(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(row(results, 0), 0, 0);
        FinishOrderDetailActivity detail = openNext(main, FinishOrderDetailActivity.class);
        // The detail screen is read only after it shows a total of 1.
        waitFor(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.goodstotal_tv)));
        assertEquals("拣货单JH1034", text(detail.getWindow().getDecorView(), R.id.pickorderno_tv));
        click(detail, R.id.continue_pickorder_tv);
        assertTrue(detail.isFinishing());
        // Its leave button closes the detail screen and starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
