/*
 * Exercises the marketplace packing flows against the fake backend. These cover batch lists,
 * packing scanned goods into pending bags, sealing bags, checking out a batch, building and
 * changing boxes, and reprinting waybills, box labels and order receipts. Every test enters
 * through open, which walks the operation centre menu to one screen. Helpers feed input the way
 * the terminal does: scan for the scanner, row for list items, confirm for yes/no dialogs, dialog
 * for fragment dialogs. Results are checked in the backend's batches, packages and containers
 * collections, and in the intents sent to the print services.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import crv.cre.com.cn.pickorder.activity.AliBagSealedActivity;
import crv.cre.com.cn.pickorder.activity.AliBagSealingActivity;
import crv.cre.com.cn.pickorder.activity.AliBagSealingCheckoutActivity;
import crv.cre.com.cn.pickorder.activity.AliBagSealingListActivity;
import crv.cre.com.cn.pickorder.activity.AliBillsRePrintActivity;
import crv.cre.com.cn.pickorder.activity.AliBoxActivity;
import crv.cre.com.cn.pickorder.activity.AliBoxChangeActivity;
import crv.cre.com.cn.pickorder.activity.AliMarkPrintActivity;
import crv.cre.com.cn.pickorder.activity.AliPackageActivity;
import crv.cre.com.cn.pickorder.activity.AliPackageMenuActivity;
import crv.cre.com.cn.pickorder.activity.AliTicketRePrintActivity;
import crv.cre.com.cn.pickorder.activity.CaptureActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.bean.PackageSearchItemBean;
import crv.cre.com.cn.pickorder.fragment.dialog.AliBatchDetailDialog;
import crv.cre.com.cn.pickorder.fragment.dialog.AliPackageInfoDialog;
import crv.cre.com.cn.pickorder.fragment.dialog.AliPackageRemarkDialog;
import crv.cre.com.cn.pickorder.service.BlueToothPrintService;
import crv.cre.com.cn.pickorder.service.TicketPrintService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Packing for the marketplace channel, from the operation centre on. */
public class AliPackageTest extends AppTest {

    /** Logs in, opens the operation centre tab, its 打包装箱 entry, then the menu row. */
    private <T extends Activity> T open(Class<T> cls, int row) {
        NewMainActivity main = start(NewMainActivity.class, logIn("zhangsan", "123456"));
        // The packing entry sits on the operation centre tab, so that tab is selected before its
        // entry is tapped.
        click(main, R.id.picking_rb);
        click(main, R.id.ali_package_ll);
        AliPackageMenuActivity menu = start(AliPackageMenuActivity.class, nextStarted(main));
        click(menu, row);
        Intent next = nextStarted(menu);
        // Fails at once if the menu row opens some other screen than the one the caller asked for.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** A scan as the terminal's scanner gives it: the code typed into the field, then Enter. */
    private static void scan(Activity a, int id, String code) {
        EditText field = a.findViewById(id);
        // The field's key listener reads the text when Enter arrives, so the text must be set
        // before the key events.
        field.setText(code);
        // Both the down and the up events are sent, as a real scanner does, because a handler may
        // react to either one.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs whatever the Enter handler posted, such as the lookup that fills the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row `pos` of a list as the adapter builds it. */
    private static View row(Activity a, int pos) {
        ListView list = a.findViewById(R.id.list_view);
        // Building the view with a null convertView gives a fresh, fully bound row for any
        // position, whether or not the ListView has laid it out. Clicks on it run the adapter's
        // listeners for that position.
        return list.getAdapter().getView(pos, null, list);
    }

    /** Taps 确定 on the confirm dialog now showing. */
    private static void confirm() {
        // The dialog may be shown from a posted callback, so the test waits until the latest
        // dialog exists and is showing before tapping its confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <F extends DialogFragment> F dialog(FragmentActivity a, Class<F> cls) {
        // Dialog fragments here are added under the tag "show"; waiting on both the tag and the
        // class skips any other fragment that uses the tag.
        waitFor(() -> cls.isInstance(a.getSupportFragmentManager().findFragmentByTag("show")));
        return cls.cast(a.getSupportFragmentManager().findFragmentByTag("show"));
    }

    /** The batch list, filtered through its status pop-up ("全部", "可打包", "打包中", "已打包"). */
    private AliPackageActivity batchList(String status, int code) {
        AliPackageActivity list = open(AliPackageActivity.class, R.id.ll_package);
        click(list, R.id.ll_filrate);
        // The status filter is a pop-up window whose content view holds one text option per
        // status.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup options = (ViewGroup) pop.getContentView();
        for (int i = 0; i < options.getChildCount(); i++) {
            // Every option whose text equals the status is clicked; an unknown status clicks
            // nothing and the wait below then times out.
            if (status.equals(((TextView) options.getChildAt(i)).getText().toString())) {
                options.getChildAt(i).performClick();
            }
        }
        ListView rows = list.findViewById(R.id.list_view);
        waitFor(() -> rows.getAdapter().getCount() > 0
                && ((PackageSearchItemBean) rows.getAdapter().getItem(0)).getBatchOrderStatus() == code);
        return list;
    }

    /** The packing screen of the first ready batch (PB20261217001), opened by its 开始打包 button. */
    private AliBagSealingActivity packFirstReadyBatch() {
        AliPackageActivity list = open(AliPackageActivity.class, R.id.ll_package);
        // With no filter applied, the list holds exactly one ready batch, and the button of row 0
        // starts packing it.
        waitFor(() -> list.<ListView>findViewById(R.id.list_view).getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.tv_operation).performClick();
        return start(AliBagSealingActivity.class, nextStarted(list));
    }

    /** Scans goods 100001, puts 2 into order 01's bag and 1 into 02's, confirms and taps 封袋. */
    private Intent pendingBags(AliBagSealingActivity pack) {
        scan(pack, R.id.et_package_num, "6901234567892");
        ViewGroup rows = pack.findViewById(R.id.ll_package_container);
        // The scanned goods belong to two orders of the batch, so one row per order appears in the
        // container.
        assertEquals(2, rows.getChildCount());
        // Row 0 is raised twice and row 1 once, so the pending bags hold 2 and 1 units.
        rows.getChildAt(0).findViewById(R.id.iv_add_count).performClick();
        rows.getChildAt(0).findViewById(R.id.iv_add_count).performClick();
        rows.getChildAt(1).findViewById(R.id.iv_add_count).performClick();
        // Confirming adds the counts to pending bags; the bag-sealing button then opens the
        // sealing list with those bags, and its intent is returned for the caller to start.
        click(pack, R.id.tv_confirm);
        click(pack, R.id.tv_bag_sealing);
        return nextStarted(pack);
    }

    private JsonObject pkgOf(String sub) {
        // Returns the first backend package for this sub-order, or null while none has been stored
        // yet.
        return backend.find("packages", "outerSubOrderId", sub);
    }

    /** How many goods the backend's bags of this order hold. */
    private int bagged(String sub) {
        int n = 0;
        // Sums qty over the goods of every package of the sub-order. For example, a bag holding
        // {qty 2} and {qty 1} counts 3.
        for (JsonObject bag : backend.filter("packages", p -> sub.equals(p.get("outerSubOrderId").getAsString()))) {
            for (JsonElement g : bag.getAsJsonArray("goods")) {
                n += g.getAsJsonObject().get("qty").getAsInt();
            }
        }
        return n;
    }

    /** The next service the app started with this class (the main screen starts others too). */
    private static Intent service(Activity a, Class<?> cls) {
        Intent service;
        do {
            // Each call takes the next started service off the queue, so services skipped here
            // cannot be read again by a later call.
            service = shadowOf(a).getNextStartedService();
        } while (service != null && !cls.getName().equals(service.getComponent().getClassName()));
        assertNotNull(service);
        return service;
    }

    private static void assertPrints(Activity a, int type, String id) {
        Intent service = service(a, BlueToothPrintService.class);
        // An absent type extra reads as -1 and fails the check. In these tests type 0 goes with
        // package codes (waybills) and type 1 with box codes (box labels).
        assertEquals(type, service.getIntExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, -1));
        assertEquals(id, service.getStringExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID));
    }

    @Test
    public void readyBatchesAreListedAndABatchShowsItsPickLists() {
        AliPackageActivity list = open(AliPackageActivity.class, R.id.ll_package);
        ListView rows = list.findViewById(R.id.list_view);
        // Only one batch is ready before any filter is applied; its task id and labels identify it
        // in the assertions that follow.
        waitFor(() -> rows.getAdapter().getCount() == 1);
        PackageSearchItemBean item = (PackageSearchItemBean) rows.getAdapter().getItem(0);
        assertEquals(70001, item.getTaskId());
        View row = row(list, 0);
        assertEquals("PB20261217001", text(row, R.id.tv_batch_number));
        assertEquals("开始打包", text(row, R.id.tv_operation));
        assertEquals("波次达", text(row, R.id.tv_type));

        // Tapping the batch number opens the batch detail as a dialog fragment.
        row.findViewById(R.id.tv_batch_number).performClick();
        AliBatchDetailDialog shown = dialog(list, AliBatchDetailDialog.class);
        // Android parcels the dialog's arguments when the screen goes to the background.
        Parcel.obtain().writeBundle(shown.getArguments());
        View detail = shown.getView();
        assertEquals("PB20261217001", text(detail, R.id.tv_batch_number));
        View pickList = ((ViewGroup) detail.findViewById(R.id.ll_content_container)).getChildAt(0);
        // The first pick list shows its number JH0001, and its order field names both orders of
        // the batch.
        assertTrue(text(pickList, R.id.tv_number).endsWith("：JH0001"));
        assertTrue(text(pickList, R.id.tv_order_no).contains("TS1001") && text(pickList, R.id.tv_order_no).contains("TS1002"));
    }

    @Test
    public void scannedGoodsGoIntoPendingBagsPerOrder() {
        AliBagSealingActivity pack = packFirstReadyBatch();
        // Opening the packing screen already moves the batch to status 50 in the backend.
        assertEquals(50, backend.find("batches", "batchOrderId", "PB20261217001").get("batchOrderStatus").getAsInt());
        View remarks = dialog(pack, AliPackageRemarkDialog.class).getView();
        View first = ((ViewGroup) remarks.findViewById(R.id.ll_content_container)).getChildAt(0);
        assertEquals("履约单号：TS1001", text(first, R.id.tv_order_id));
        // The picked quantity of the batch shows as 7. This is the same total the checkout test
        // later finds bagged: 3 for TS1001 plus 4 for TS1002.
        assertEquals("7", ((TextView) pack.findViewById(R.id.tv_pick_qty)).getText().toString());

        Intent sealing = pendingBags(pack);
        assertEquals(AliBagSealingListActivity.class.getName(), sealing.getComponent().getClassName());
        // The extra is copied into a new list so that it can be sorted whatever list type came out
        // of the intent.
        List<AliPackagedItemBean> bags = new ArrayList<>((List<AliPackagedItemBean>) sealing.getSerializableExtra("data"));
        assertEquals(2, bags.size());
        // The sort by tempIndex puts the bags in a fixed order, with TS1001's bag of 2 first and
        // the bag of 1 second.
        bags.sort((x, y) -> x.getTempIndex().compareTo(y.getTempIndex()));
        assertEquals("TS1001", bags.get(0).getOuterSubOrderId());
        assertEquals(2, bags.get(0).getOrderPackages().get(0).getActingQuantity());
        assertEquals(1, bags.get(1).getOrderPackages().get(0).getActingQuantity());
    }

    // No more than picked minus bagged
    @Test
    public void packingMoreThanWasPickedIsRefused() {
        AliBagSealingActivity pack = packFirstReadyBatch();
        scan(pack, R.id.et_package_num, "100001");
        View order02 = ((ViewGroup) pack.findViewById(R.id.ll_package_container)).getChildAt(1);
        // For order 02 the limit of picked minus bagged is 1 here, so the first add is accepted
        // and the second is refused with the toast.
        order02.findViewById(R.id.iv_add_count).performClick();
        order02.findViewById(R.id.iv_add_count).performClick();
        waitForToast("打包数不能大于实拣数-已装袋数");
        // The refused add leaves the count at 1.
        assertEquals("1", text(order02, R.id.et_count));
    }

    @Test
    public void sealingAPendingBagStoresItAndPrintsItsWaybill() {
        AliBagSealingListActivity sealing = start(AliBagSealingListActivity.class, pendingBags(packFirstReadyBatch()));
        ListView rows = sealing.findViewById(R.id.list_view);
        // The adapter's order of the two pending bags is not fixed, so the test looks up which row
        // holds TS1001's bag.
        int pos = "TS1001".equals(((AliPackagedItemBean) rows.getAdapter().getItem(0)).getOuterSubOrderId()) ? 0 : 1;
        row(sealing, pos).findViewById(R.id.tv_bag_sealing_operation).performClick();
        confirm();
        // Sealing is done once the package is stored in the backend and the sealed bag has left
        // the pending list.
        waitFor(() -> pkgOf("TS1001") != null && rows.getAdapter().getCount() == 1);
        // The stored bag holds the 2 units added to order 01 in pendingBags.
        assertEquals(2, bagged("TS1001"));
        assertEquals("封袋成功", ShadowToast.getTextOfLatestToast());
        // A waybill (type 0) is printed for the code the backend gave the new package.
        assertPrints(sealing, 0, pkgOf("TS1001").get("packageCode").getAsString());
    }

    @Test
    public void checkingOutSealsTheWholeBatch() {
        AliBagSealingActivity pack = packFirstReadyBatch();
        click(pack, R.id.tv_checkout);
        AliBagSealingCheckoutActivity check = start(AliBagSealingCheckoutActivity.class, nextStarted(pack));
        ViewGroup unpacked = check.findViewById(R.id.ll_stockout_order);
        assertEquals(2, unpacked.getChildCount());
        // Nothing has been bagged yet, so both orders are listed as unpacked, and the first shows
        // 3 units.
        assertEquals("3", text(unpacked.getChildAt(0), R.id.tv_unpackage_qty));

        // The bottom-right button seals everything left in the batch and then closes the checkout
        // screen.
        click(check, R.id.tv_bottom_right);
        waitFor(check::isFinishing);
        // The batch moves from 50 to 60, and the bags now hold the full 3 + 4 = 7 picked units.
        assertEquals(60, backend.find("batches", "batchOrderId", "PB20261217001").get("batchOrderStatus").getAsInt());
        assertEquals(3, bagged("TS1001"));
        assertEquals(4, bagged("TS1002"));
        // Checking out also closes the packing screen underneath.
        assertTrue(pack.isFinishing());
    }

    @Test
    public void aWhollyBaggedOrderIsNotListedAsUnpacked() {
        // Fixture package PK000001 is reassigned to TS1001 with 2 + 1 = 3 units, which equals
        // TS1001's unpacked 3 seen in the checkout test.
        JsonObject bag = backend.find("packages", "packageCode", "PK000001");
        bag.addProperty("outerOrderId", "TM1001");
        bag.addProperty("outerSubOrderId", "TS1001");
        bag.add("goods", JsonParser.parseString("[{goodsId:'100001',qty:2},{goodsId:'100003',qty:1}]"));
        AliBagSealingActivity pack = packFirstReadyBatch();
        click(pack, R.id.tv_checkout);
        AliBagSealingCheckoutActivity check = start(AliBagSealingCheckoutActivity.class, nextStarted(pack));
        ViewGroup unpacked = check.findViewById(R.id.ll_stockout_order);
        // TS1001 is then fully bagged and not listed, leaving only the order with 4 unpacked
        // units.
        assertEquals(1, unpacked.getChildCount());
        assertEquals("4", text(unpacked.getChildAt(0), R.id.tv_unpackage_qty));
    }

    // Adjust a sealed bag from the packing screen and seal it again
    @Test
    public void aSealedBagIsAdjustedAndResealed() {
        // The in-packing filter finds a batch already at status 50 that has sealed bags.
        AliPackageActivity list = batchList("打包中", 50);
        row(list, 0).findViewById(R.id.tv_operation).performClick();
        AliBagSealingActivity pack = start(AliBagSealingActivity.class, nextStarted(list));
        click(pack, R.id.tv_packaged_bag);
        AliBagSealedActivity sealed = start(AliBagSealedActivity.class, nextStarted(pack));
        View bag = row(sealed, 0);
        assertEquals("包裹号：PK000001", text(bag, R.id.tv_bag_id));
        View goods = ((ViewGroup) bag.findViewById(R.id.ll_goods_list)).getChildAt(0);
        // The first goods line of bag PK000001 is lowered by one, to 1.
        goods.findViewById(R.id.iv_sub_count).performClick();
        assertEquals("1", text(goods, R.id.et_count));

        bag.findViewById(R.id.tv_bag_sealing_operation).performClick();
        confirm();
        waitFor(() -> "封袋成功".equals(ShadowToast.getTextOfLatestToast()));
        // Resealing stores the lowered count in the backend, so TS1003's bags hold 1 unit, and the
        // same package code is printed again as a waybill.
        assertEquals(1, bagged("TS1003"));
        assertPrints(sealed, 0, "PK000001");
    }

    // The other way in: a packed batch's 查看详情 shows its bags read-only
    @Test
    public void aPackedBatchShowsItsBagsReadOnly() {
        AliPackageActivity list = batchList("已打包", 60);
        View row = row(list, 0);
        assertEquals("查看详情", text(row, R.id.tv_operation));
        row.findViewById(R.id.tv_operation).performClick();
        AliBagSealedActivity sealed = start(AliBagSealedActivity.class, nextStarted(list));
        ListView rows = sealed.findViewById(R.id.list_view);
        // The packed batch has five sealed bags and no units left unpacked.
        waitFor(() -> rows.getAdapter().getCount() == 5);
        assertEquals("0", ((TextView) sealed.findViewById(R.id.tv_unpackage_qty)).getText().toString());
        // Bags of a packed batch are read-only, so the seal button is hidden on them.
        assertEquals(View.GONE, row(sealed, 0).findViewById(R.id.tv_bag_sealing_operation).getVisibility());
    }

    @Test
    public void packagesGoIntoANewBoxAndItsLabelPrints() {
        AliBoxActivity box = open(AliBoxActivity.class, R.id.ll_box);
        ViewGroup rows = box.findViewById(R.id.ll_package_container);
        scan(box, R.id.et_package_num, "PK000005");
        // Each scanned package code adds one row once the lookup returns, so the test waits for
        // the row count after each scan.
        waitFor(() -> rows.getChildCount() == 1);
        scan(box, R.id.et_package_num, "PK000006");
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.tv_package_order).performClick();
        View info = dialog(box, AliPackageInfoDialog.class).getView();
        // Tapping a package's order opens the info dialog; the first package holds 1 item in
        // total.
        assertEquals("1", text(info, R.id.tv_total_count));

        click(box, R.id.tv_bottom_right);
        confirm();
        waitForToast("封箱成功");
        // Sealing creates the new box XB000002 in the backend, listing both packages in scan
        // order, and prints its label as type 1.
        JsonObject made = backend.find("containers", "containerCode", "XB000002");
        assertEquals("[\"PK000005\",\"PK000006\"]", made.getAsJsonArray("packageCodes").toString());
        assertPrints(box, 1, "XB000002");
    }

    // An unknown package code
    @Test
    public void anUnknownPackageCodeIsRefused() {
        AliBoxActivity box = open(AliBoxActivity.class, R.id.ll_box);
        scan(box, R.id.et_package_num, "PK999999");
        waitForToast("包裹号输入错误，请输入正确的包裹号！");
        // An unknown code adds nothing, so the package content area stays hidden.
        assertEquals(View.GONE, box.findViewById(R.id.ll_package_content_container).getVisibility());
    }

    @Test
    public void aBoxLosesAPackageAndItsLabelIsReprinted() {
        AliBoxChangeActivity change = open(AliBoxChangeActivity.class, R.id.ll_box_change);
        scan(change, R.id.et_package_num, "PK000003");
        // Scanning a package that is already in a box loads that box. The test waits for the
        // temperature label because it appears only after the lookup returns.
        waitFor(() -> ((TextView) change.findViewById(R.id.tv_temperature_level)).getText().toString().equals("温层：常温"));
        assertEquals("箱码：XB000001", ((TextView) change.findViewById(R.id.tv_box_code)).getText().toString());
        ViewGroup rows = change.findViewById(R.id.ll_package_container);
        assertEquals(2, rows.getChildCount());
        // Removing the second row takes one package out of the box after a confirm; the screen
        // then shows a single row.
        rows.getChildAt(1).findViewById(R.id.tv_remove).performClick();
        confirm();
        assertEquals(1, rows.getChildCount());

        click(change, R.id.tv_bottom_right);
        confirm();
        waitForToast("封箱成功");
        JsonObject box = backend.find("containers", "containerCode", "XB000001");
        // The resealed box keeps only PK000002, and its label is printed again as type 1.
        assertEquals("[\"PK000002\"]", box.getAsJsonArray("packageCodes").toString());
        assertPrints(change, 1, "XB000001");
    }

    @Test
    public void aBoxLabelIsReprintedByAnOrderNumber() {
        AliMarkPrintActivity mark = open(AliMarkPrintActivity.class, R.id.ll_box_mark_print);
        // Looking up by order number lists the orders that share its box, starting with TS1004,
        // and prints that box's label, XB000001.
        scan(mark, R.id.et_package_num, "TS1005");
        ViewGroup rows = mark.findViewById(R.id.ll_package_container);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("TS1004", text(rows.getChildAt(0), R.id.tv_order_id));
        click(mark, R.id.tv_bottom_right);
        assertPrints(mark, 1, "XB000001");
    }

    @Test
    public void aWaybillIsReprinted() {
        AliBillsRePrintActivity bills = open(AliBillsRePrintActivity.class, R.id.ll_bills);
        click(bills, R.id.iv_scan_code);
        Intent camera = nextStarted(bills);
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        // The capture screen's result is fed back with the code under the extra "code", as a
        // camera scan would return it.
        shadowOf(bills).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("code", "PK000004"));
        waitFor(() -> bills.findViewById(R.id.ll_package_content_container).getVisibility() == View.VISIBLE);
        assertEquals("PK000004", ((TextView) bills.findViewById(R.id.tv_box_code)).getText().toString());
        assertEquals("SRC1006", ((TextView) bills.findViewById(R.id.tv_order_id)).getText().toString());
        // The found package is printed again as a waybill (type 0) under its own package code.
        click(bills, R.id.tv_bottom_right);
        assertPrints(bills, 0, "PK000004");
    }

    @Test
    public void anOrderReceiptIsReprintedThroughThePrintQueue() {
        // The print mode is read when the screen is used, so it is set before opening. In queue
        // mode the receipt goes to the ticket print service rather than the Bluetooth one.
        PreferencesUtils.getInstance().put("print_model", "queue_print");
        AliTicketRePrintActivity ticket = open(AliTicketRePrintActivity.class, R.id.ll_ticket_print);
        scan(ticket, R.id.et_package_num, "TS1004");
        waitFor(() -> ((TextView) ticket.findViewById(R.id.tv_order_id)).getText().toString().equals("履约单号：TS1004"));
        assertEquals("钱多多", ((TextView) ticket.findViewById(R.id.tv_name)).getText().toString());
        click(ticket, R.id.tv_bottom_right);
        Intent service = service(ticket, TicketPrintService.class);
        List<Print> prints = (List<Print>) service.getSerializableExtra(PickOrderConstants.EXTRA_PRINTER_IDS);
        // The queue gets one print job, carrying task id 70003 of the order looked up by TS1004.
        assertEquals(1, prints.size());
        assertEquals(Long.valueOf(70003), prints.get(0).getTaskId());
    }
}
