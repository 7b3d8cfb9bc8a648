/*
 * Drives the order screens reached from the operation centre on the main screen: listing,
 * searching and date picking, printing, rider calls, return to stock, cancellation approval and
 * rejection, self-pickup hand-over, order detail, packing, temporary storage in and out, and
 * starting picking for received orders. Nearly every test goes through open, which logs in, taps a
 * centre entry and starts the target screen from the very intent it asked for. Rows are drawn
 * through the adapter by row rather than read from the laid-out list. Results are checked on
 * screen, in toasts and dialogs, and in the backend's stored records.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import crv.cre.com.cn.pickorder.activity.AccessOperationActivity;
import crv.cre.com.cn.pickorder.activity.AccessSaveActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.OrderDetailActivity;
import crv.cre.com.cn.pickorder.activity.OrderListActivity;
import crv.cre.com.cn.pickorder.activity.PackageActivity;
import crv.cre.com.cn.pickorder.activity.ReceiverOrderListActivity;
import crv.cre.com.cn.pickorder.activity.StockoutOrderListActivity;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.service.TicketPrintService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.view.OrderCancelPopupView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer orders from the operation centre (also the received orders and storing an order). */
public class OrderTest extends AppTest {

    /** Logs in, taps the operation centre entry and starts the screen it asks for, with its extras. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int entry, Class<T> cls) {
        // The main screen is built from the intent logIn returns, so it receives whatever extras
        // the login screen put there.
        NewMainActivity main = start(NewMainActivity.class, logIn("zhangsan", "123456"));
        click(main, entry);
        Intent intent = nextStarted(main);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The target screen is built from the intent the entry produced, so that intent's extras
        // reach it.
        return start(cls, intent);
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** Row i as the list's adapter draws it. */
    private static View row(ListView lv, int i) {
        // Passing null as convertView makes the adapter inflate a fresh row, so this also works
        // for rows the ListView has not laid out. The returned view is not added to the list.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static void tap(View v, int id) {
        v.findViewById(id).performClick();
        // A condition that is always true makes waitFor idle the main looper once and return at
        // once, so work posted by the click runs before the test continues.
        waitFor(() -> true);
    }

    /** Taps the confirm button of the dialog shown last. */
    private static void confirm() {
        // The button is looked up in the decor view of the latest dialog's window, so this works
        // for any dialog whose layout contains tv_dialog_confirm.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_confirm);
    }

    private JsonObject order(String id) {
        return backend.find("orders", "id", id);
    }

    /**
     * Waits until the adapter holds exactly n rows, then returns the same activity so the call can
     * wrap open.
     */
    private static OrderListActivity waitForRows(OrderListActivity a, int n) {
        waitFor(() -> list(a, R.id.orderlist_lv).getAdapter().getCount() == n);
        return a;
    }

    @Test
    public void ordersWaitingForDeliveryAreListedAndSearched() {
        // Waiting for the two-row first load means the later one-row count can only come from the
        // search, not from the first load still arriving.
        OrderListActivity a = waitForRows(open(R.id.waitleave_ll, OrderListActivity.class), 2);
        assertEquals("待配送", text(a.getWindow().getDecorView(), R.id.title_name_tv));
        assertEquals("810020001", text(row(list(a, R.id.orderlist_lv), 0), R.id.orderno_tv));
        type(a, R.id.search_et, "810010001");
        ((TextView) a.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(a, 1);
        assertEquals("¥ 10.50", text(row(list(a, R.id.orderlist_lv), 0), R.id.paymoney_tv));
    }

    @Test
    public void allOrdersAreListedByThePickedDate() {
        // The stored order is changed before the screen opens, so the list's answer already
        // carries the new status.
        order("O1010").addProperty("view_status", "DELIVERYING");
        OrderListActivity a = open(R.id.allorder_ll, OrderListActivity.class);
        // Half a second is allowed for any first load to arrive, so the zero count below shows the
        // list really starts empty rather than not yet loaded.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(0, list(a, R.id.orderlist_lv).getAdapter().getCount());
        click(a, R.id.selecttime_iv);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 11 is the twelfth month, since DatePickerDialog months are zero-based.
        // Confirming the picker is what brings the five rows and the date shown in time_tv.
        picker.updateDate(2026, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(a, 5);
        assertEquals("2026-12-15", text(a.getWindow().getDecorView(), R.id.time_tv));
        // A row recycled from a cancelled order for one in delivery keeps no cancelled icon
        ListView lv = list(a, R.id.orderlist_lv);
        View recycled = row(lv, 2);
        lv.getAdapter().getView(3, recycled, lv);
        assertNull(((ImageView) recycled.findViewById(R.id.state_iv)).getDrawable());
    }

    @Test
    public void anOrderTicketIsHandedToThePrintService() {
        // The print mode is saved before the list opens, since this test expects printing in that
        // mode to go through a started service.
        PreferencesUtils.getInstance().put("print_model", "network_print");
        OrderListActivity a = waitForRows(open(R.id.waitleave_ll, OrderListActivity.class), 2);
        tap(row(list(a, R.id.orderlist_lv), 1), R.id.print_tv);
        Intent[] service = new Intent[1];
        // Each poll drains every service start recorded so far and keeps only the
        // TicketPrintService one, skipping any other services the screens started. Polling
        // continues until the print service appears.
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(a).getNextStartedService()) != null) {
                if (TicketPrintService.class.getName().equals(next.getComponent().getClassName())) {
                    service[0] = next;
                }
            }
            return service[0] != null;
        });
        // The extras are read as the print service would receive them. The -1 default makes a
        // missing theme extra fail the check against 0.
        List<Print> prints = (List<Print>) service[0].getSerializableExtra(PickOrderConstants.EXTRA_PRINTER_IDS);
        assertEquals(Long.valueOf(5001), prints.get(0).getTaskId());
        assertEquals(0, service[0].getIntExtra(PickOrderConstants.EXTRA_PRINTER_THEME, -1));
    }

    @Test
    public void aRiderIsCalledForGoodsComingBack() {
        OrderListActivity a = waitForRows(open(R.id.orderback_ll, OrderListActivity.class), 2);
        View rider = row(list(a, R.id.orderlist_lv), 0);
        // The call-rider button must be visible on this row before it is tapped, and the call
        // needs the confirm dialog.
        assertEquals(View.VISIBLE, rider.findViewById(R.id.calldeliver_tv).getVisibility());
        tap(rider, R.id.calldeliver_tv);
        confirm();
        waitForToast("骑手呼叫成功");
        // Success is checked in the stored order: the call leaves a recall_time field on it.
        assertTrue(order("O1004").has("recall_time"));
    }

    @Test
    public void returnedGoodsAreConfirmedBackInStock() {
        OrderListActivity a = waitForRows(open(R.id.orderback_ll, OrderListActivity.class), 2);
        tap(row(list(a, R.id.orderlist_lv), 0), R.id.deletionstock_tv);
        confirm();
        waitForToast("商品入库成功");
        // The confirmed row leaves the list, and the stored order's status becomes CANCELLED.
        waitForRows(a, 1);
        assertEquals("CANCELLED", order("O1004").get("view_status").getAsString());
    }

    @Test
    public void aCancellationIsApprovedAndItsReasonShown() {
        OrderListActivity a = waitForRows(open(R.id.cancleorder_ll, OrderListActivity.class), 2);
        View r = row(list(a, R.id.orderlist_lv), 0);
        // For this row both the reason container and its text view must be visible, and the text
        // must show the reason stored with the order.
        assertEquals(View.VISIBLE, r.findViewById(R.id.refunreason_ll).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.refundreason_tv).getVisibility());
        assertEquals("商品缺货", text(r, R.id.refundreason_tv));
        tap(r, R.id.cancelorder_tv);
        confirm();
        waitForToast("审核成功");
        waitForRows(a, 1);
        assertEquals("CANCELLED", order("O1007").get("view_status").getAsString());
    }

    @Test
    public void aCancellationIsRejectedWithAReason() {
        OrderListActivity a = waitForRows(open(R.id.cancleorder_ll, OrderListActivity.class), 2);
        // Rejection uses row 1 (O1006), while the approval test above uses row 0 (O1007).
        tap(row(list(a, R.id.orderlist_lv), 1), R.id.rejectcancel_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pwd_et)).setText("顾客已同意继续配送");
        // The reason field and the confim button are looked up in the reject dialog itself.
        // Afterward the order returns to WAIT_DELIVERY with the reason stored.
        tap(dialog.getWindow().getDecorView(), R.id.confim);
        waitForToast("驳回成功");
        waitForRows(a, 1);
        assertEquals("顾客已同意继续配送", order("O1006").get("reject_reason").getAsString());
        assertEquals("WAIT_DELIVERY", order("O1006").get("view_status").getAsString());
    }

    @Test
    public void anEmptyRejectReasonKeepsTheDialogOpen() {
        OrderListActivity a = waitForRows(open(R.id.cancleorder_ll, OrderListActivity.class), 2);
        tap(row(list(a, R.id.orderlist_lv), 1), R.id.rejectcancel_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pwd_et)).setText("   ");
        tap(dialog.getWindow().getDecorView(), R.id.confim);
        waitForToast("请输入驳回原因");
        assertTrue(dialog.isShowing());
        assertEquals("WAITING_REVIEW", order("O1006").get("view_status").getAsString());
    }

    @Test
    public void aSelfPickupOrderIsHandedOverByItsCode() {
        OrderListActivity a = waitForRows(open(R.id.verification_ll, OrderListActivity.class), 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_verification).getVisibility());
        // The code is typed with spaces around it, and the hand-over is still expected to succeed.
        type(a, R.id.et_pick_code, " 318806 ");
        click(a, R.id.tv_verification);
        // The wait is for the dialog that holds tv_order_id, not for any dialog at all.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_id) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("W008 810080001", ((TextView) done.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("COMPLETED", order("O1008").get("view_status").getAsString());
        // Closing the result dialog with tv_chanel leaves one row, because the completed order is
        // gone from the list.
        tap(done.getWindow().getDecorView(), R.id.tv_chanel);
        waitForRows(a, 1);
    }

    @Test
    public void anOrdersDetailShowsGoodsPaymentFootprintsAndTrace() {
        // The delivery list holds one order, and tapping its number starts the detail screen with
        // O1003 in orderNo.
        OrderListActivity list = waitForRows(open(R.id.deliverorder_ll, OrderListActivity.class), 1);
        tap(row(list(list, R.id.orderlist_lv), 0), R.id.orderno_tv);
        Intent intent = nextStarted(list);
        assertEquals("O1003", intent.getStringExtra("orderNo"));
        OrderDetailActivity d = start(OrderDetailActivity.class, intent);
        // Waiting on two fields from the detail answer makes sure that answer has arrived before
        // the fixed values below are read.
        waitFor(() -> "顺丰同城".equals(((TextView) d.findViewById(R.id.express_company_name_tv)).getText().toString())
                && "810030001".equals(((TextView) d.findViewById(R.id.orderno_tv)).getText().toString()));
        assertEquals("14.00", ((TextView) d.findViewById(R.id.totalprice_tv)).getText().toString());
        assertEquals(1, ((android.widget.LinearLayout) d.findViewById(R.id.goodslist_tv)).getChildCount());
        // Payment, footprints and trace each open a dialog, and each check reads the latest
        // dialog. The taps must therefore run in this order, with each check directly after its
        // tap.
        click(d, R.id.payinfo_tv);
        assertEquals("¥16.20", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.paymoney_tv)).getText().toString());
        click(d, R.id.orderrecord_tv);
        assertEquals(2, ((android.widget.LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.orderdetailinfo_ll)).getChildCount());
        click(d, R.id.trace_tv);
        View trace = ShadowDialog.getLatestDialog().findViewById(R.id.orderdetailinfo_ll);
        assertEquals("骑手已取货", text(((android.widget.LinearLayout) trace).getChildAt(0), R.id.orderstatus_tv));
    }

    @Test
    public void aStockOutOrdersDetailShowsItsTask() {
        StockoutOrderListActivity list = open(R.id.reduceorder_ll, StockoutOrderListActivity.class);
        ListView lv = list(list, R.id.orderlist_lv);
        // Only a non-empty list is required here, because the test uses just the first row.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        tap(row(lv, 0), R.id.orderno_tv);
        Intent intent = nextStarted(list);
        // The stockout list marks its detail request with orderType "stockout". For such an order
        // the detail screen hides the trace entry.
        assertEquals("stockout", intent.getStringExtra("orderType"));
        OrderDetailActivity d = start(OrderDetailActivity.class, intent);
        waitFor(() -> "缺货".equals(((TextView) d.findViewById(R.id.orderstatus_tv)).getText().toString()));
        assertEquals("JD20261217001", ((TextView) d.findViewById(R.id.orderno_tv)).getText().toString());
        assertEquals("深圳市南山区后海大道1号2栋201室", ((TextView) d.findViewById(R.id.customeraddress_tv)).getText().toString());
        assertEquals("8.50", ((TextView) d.findViewById(R.id.totalprice_tv)).getText().toString());
        android.widget.LinearLayout goods = d.findViewById(R.id.goodslist_tv);
        assertEquals(2, goods.getChildCount());
        // The second goods row's unit price is read from that row's own view inside the goods
        // layout.
        assertEquals("4.50", text(goods.getChildAt(1), R.id.singalprice_tv));
        assertEquals(View.GONE, d.findViewById(R.id.trace_tv).getVisibility());
    }

    @Test
    public void pickedOrdersAreMarkedPacked() {
        // The package screen uses its own list id, order_list. Packing the first picked order
        // removes its row and sets the stored confluence record's packageStatus to 100.
        PackageActivity a = open(R.id.package_ll, PackageActivity.class);
        ListView lv = list(a, R.id.order_list);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View r = row(lv, 0);
        assertEquals("拣货完成", text(r, R.id.tv_statue));
        tap(r, R.id.tv_package);
        waitForToast("打包成功");
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals(100, backend.find("confluences", "confluenceID", "701").get("packageStatus").getAsInt());
    }

    @Test
    public void anOrderIsTakenOutOfTemporaryStorage() {
        AccessOperationActivity a = open(R.id.access_ll, AccessOperationActivity.class);
        ListView lv = list(a, R.id.list_view);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // The expected count text is built from the same format resource the screen uses, with a
        // count of three.
        assertEquals(a.getString(R.string.str_access_count_sum, 3), text(a.getWindow().getDecorView(), R.id.tv_count_sum));
        tap(row(lv, 0), R.id.tv_take_out);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_result_suspend_id) != null);
        // Taking out row 0 shows a result dialog for suspend A02, and that suspend's stored
        // suspendStatus becomes 1.
        assertEquals("暂存：A02", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_result_suspend_id)).getText().toString());
        assertEquals(1, backend.find("suspends", "suspendID", "A02").get("suspendStatus").getAsInt());
    }

    @Test
    public void anOrderIsPutIntoTemporaryStorage() {
        AccessOperationActivity ops = open(R.id.access_ll, AccessOperationActivity.class);
        click(ops, R.id.tv_save);
        // The save screen is built from the intent that the save button asked for.
        AccessSaveActivity a = start(AccessSaveActivity.class, nextStarted(ops));
        type(a, R.id.et_order_id, "810090001");
        click(a, R.id.tv_search);
        // The test treats the order info panel becoming visible as the sign that the search has
        // answered.
        waitFor(() -> a.findViewById(R.id.tv_order_info).getVisibility() == View.VISIBLE);
        type(a, R.id.et_save_num, "C01");
        click(a, R.id.tv_save);
        waitForToast("暂存成功");
        JsonObject stored = backend.find("suspends", "suspendID", "C01");
        assertEquals("810090001", stored.get("channelOrderId").getAsString());
        // The new stored entry C01 points to the searched order with suspendStatus 0, and the
        // screen's list then holds that one entry.
        assertEquals(0, stored.get("suspendStatus").getAsInt());
        assertEquals(1, list(a, R.id.list_view).getAdapter().getCount());
    }

    @Test
    public void aReceivedOrderIsStartedForPicking() {
        ReceiverOrderListActivity a = open(R.id.receiveorder_ll, ReceiverOrderListActivity.class);
        ListView lv = list(a, R.id.orderlist_lv);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        // Starting picking needs the confirm dialog. Afterward the row leaves the list and the
        // stored order's stage is PICKING.
        tap(row(lv, 0), R.id.pickup_tv);
        confirm();
        waitForToast("操作成功");
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("PICKING", backend.find("receiverOrders", "sheetno", "O1012").get("orderStage").getAsString());
    }

    @Test
    public void cancelledSubOrdersAreNumberedPastNine() {
        // The host list serves only as the popup's context. The ten goods carry nothing but their
        // sub-order ids.
        OrderListActivity host = waitForRows(open(R.id.waitleave_ll, OrderListActivity.class), 2);
        List<OrderGoodsListBean> goods = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            OrderGoodsListBean g = new OrderGoodsListBean();
            g.setSubOrderId("S" + i);
            goods.add(g);
        }
        OrderCancelPopupView popup = new OrderCancelPopupView(host, goods);
        ListView lv = (ListView) popup.findViewById(R.id.list_view);
        // Row 9 is the tenth entry and must read "10", so the index starts at one and is not cut
        // to a single digit.
        assertEquals("10", text(row(lv, 9), R.id.tv_index));
    }
}
