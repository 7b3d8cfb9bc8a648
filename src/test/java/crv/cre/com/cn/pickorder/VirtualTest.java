/*
 * Exercises the virtual shop screens under Robolectric with the menu and confirm helpers of
 * StockoutTest: each test opens a screen from the operation centre, enters barcodes and counts,
 * submits through follow-up confirm activities and dialogs, then checks dialog texts and the
 * backend's records. stock reads virtualStock of shop S001 and shiftOrder reads shopShiftOrders,
 * so each test confirms the stored quantities and statuses, not just the screen. receiveMilk and
 * submitAcceptance share the steps of the direct delivery acceptance, which two tests reuse with
 * different counts.
 */
package crv.cre.com.cn.pickorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import crv.cre.com.cn.pickorder.activity.VirtualBreakageSoldConfirmActivity;
import crv.cre.com.cn.pickorder.activity.VirtualBreakageSoldOutActivity;
import crv.cre.com.cn.pickorder.activity.VirtualCheckAcceptActivity;
import crv.cre.com.cn.pickorder.activity.VirtualCheckAcceptConfirmActivity;
import crv.cre.com.cn.pickorder.activity.VirtualDeliveryPutawayActivity;
import crv.cre.com.cn.pickorder.activity.VirtualGoodsCheckActivity;
import crv.cre.com.cn.pickorder.activity.VirtualPdConfirmActivity;
import crv.cre.com.cn.pickorder.activity.VirtualTakeStockActivity;

import static crv.cre.com.cn.pickorder.StockoutTest.confirm;
import static crv.cre.com.cn.pickorder.StockoutTest.openFromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The virtual shop: delivery putaway, direct-delivery acceptance, count, breakage. */
public class VirtualTest extends AppTest {

    /** A text of the CustomDiaglog now showing, or "". */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog has been shown yet or the dialog has no view with this id, so
        // waitFor can poll it without throwing.
        TextView t = d == null ? null : d.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject shiftOrder(String busiNo) {
        return backend.find("shopShiftOrders", "busiNo", busiNo);
    }

    /**
     * Gives -1 when shop S001 has no stock line for the goods, which makes an assertion fail on a
     * visible value.
     */
    private int stock(String goodsid) {
        for (JsonElement e : backend.list("virtualStock")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("shopId").getAsString().equals("S001") && o.get("goodsid").getAsString().equals(goodsid)) {
                return o.get("allQty").getAsInt();
            }
        }
        return -1;
    }

    /** Direct delivery ZS20261217001 opened and 蒙牛纯牛奶 (expected 10) counted as received. */
    private VirtualGoodsCheckActivity receiveMilk(String count) {
        VirtualCheckAcceptActivity accept = openFromMenu(R.id.virtual_check_accept, VirtualCheckAcceptActivity.class);
        type(accept, R.id.et_send_code, "ZS20261217001");
        click(accept, R.id.tv_save);
        // Saving the delivery code asks for the goods check screen, which the test then starts
        // itself.
        VirtualGoodsCheckActivity check = start(VirtualGoodsCheckActivity.class, nextStarted(accept));
        type(check, R.id.et_goods_bar_code, "6902538004045");
        // Typing the barcode alone shows the expected quantity of that line, 10 for this goods.
        assertEquals("应收数量：10", text(check, R.id.tv_plan_count));
        type(check, R.id.et_actual_count, count);
        click(check, R.id.tv_check_accept);
        return check;
    }

    private VirtualCheckAcceptConfirmActivity submitAcceptance(VirtualGoodsCheckActivity check) {
        // Saving the check opens the confirm screen; saving there raises the difference dialog,
        // which is confirmed.
        click(check, R.id.tv_save);
        VirtualCheckAcceptConfirmActivity c = start(VirtualCheckAcceptConfirmActivity.class, nextStarted(check));
        click(c, R.id.tv_save);
        assertEquals("发现上架商品存在差异，是否上架？", dialogText(R.id.tv_dialog_title));
        confirm();
        return c;
    }

    @Test
    public void deliveryOrderIsPutAwayInOneStep() {
        VirtualDeliveryPutawayActivity a = openFromMenu(R.id.virtual_delivery_putaway, VirtualDeliveryPutawayActivity.class);
        type(a, R.id.et_delivery_code, "PS20261217001");
        click(a, R.id.tv_save);
        waitFor(() -> "上架成功".equals(dialogText(R.id.tv_dialog_title)));
        // The dialog sums the order: two goods lines and 18 pieces in all.
        assertEquals("单号：PS20261217001\n商品行数：2\n数量：18", dialogText(R.id.tv_dialog_content));
        // The code field is cleared after success, ready for the next order.
        assertEquals("", text(a, R.id.et_delivery_code));
        // Status "1" marks the shift order as put away.
        assertEquals("1", shiftOrder("PS20261217001").get("status").getAsString());
        assertEquals(42, stock("100001"));
        assertEquals(6, stock("100004"));
    }

    @Test
    public void directDeliveryIsCountedAndAccepted() {
        // A minus entry takes back at most what was counted, on the goods and on the order alike.
        VirtualGoodsCheckActivity check = receiveMilk("-3");
        type(check, R.id.et_goods_bar_code, "6902538004045");
        // After -3 the line is counted again at 10, its expected quantity, so acceptance succeeds.
        type(check, R.id.et_actual_count, "10");
        click(check, R.id.tv_check_accept);
        submitAcceptance(check);
        waitFor(() -> "上架成功".equals(dialogText(R.id.tv_dialog_title)));
        // The order total shown is 10.
        assertEquals("单号：ZS20261217001\n商品行数：2\n数量：10", dialogText(R.id.tv_dialog_content));
        // Confirming the success dialog closes the goods check screen.
        confirm();
        assertTrue(check.isFinishing());
        assertEquals("1", shiftOrder("ZS20261217001").get("status").getAsString());
        assertEquals(30, stock("100002"));
    }

    /** VirtualCheckAcceptConfirmActivity:280: the refused lines go back with the order's expected quantity. */
    @Test
    public void overReceivedLineKeepsItsExpectedQuantity() {
        // 12 is more than the 10 expected, so the backend refuses the putaway.
        VirtualGoodsCheckActivity check = receiveMilk("12");
        submitAcceptance(check);
        waitFor(() -> "上架失败".equals(dialogText(R.id.tv_dialog_title)));
        assertEquals("以下商品应收数量低于实收数:\n6902538004045\n请重新验收！", dialogText(R.id.tv_dialog_content));
        confirm();
        type(check, R.id.et_goods_bar_code, "6902538004045");
        // After the refusal the line still expects 10.
        assertEquals("应收数量：10", text(check, R.id.tv_plan_count));
        // Status "0" shows the order was not put away.
        assertEquals("0", shiftOrder("ZS20261217001").get("status").getAsString());
    }

    @Test
    public void virtualShopStockIsCountedAndSubmitted() {
        VirtualTakeStockActivity a = openFromMenu(R.id.virtual_direct_sending_putaway, VirtualTakeStockActivity.class);
        type(a, R.id.et_goods_bar_code, "6901234567892");
        click(a, R.id.tv_search_bar_code);
        waitFor(() -> a.findViewById(R.id.ll_goods_check_message).getVisibility() == View.VISIBLE);
        // The shelf stock of 30 is shown before the count.
        assertEquals("货架库存量：30", text(a, R.id.tv_specification));
        type(a, R.id.et_count, "28");
        click(a, R.id.tv_check_accept);
        click(a, R.id.tv_save);
        VirtualPdConfirmActivity pd = start(VirtualPdConfirmActivity.class, nextStarted(a));
        click(pd, R.id.tv_save);
        confirm();
        waitForToast("盘点成功！");
        assertTrue(pd.isFinishing());
        // The stock is set to the counted 28.
        assertEquals(28, stock("100001"));
    }

    /** Picks the entry of the list dialog that opens after tapping the given field. */
    private static void choose(VirtualBreakageSoldOutActivity a, int field, int which) {
        // Remembers the dialog showing before the tap, so the wait ends only on a new list dialog
        // and not on an older one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(a, field);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void damagedGoodsAreWrittenOff() {
        VirtualBreakageSoldOutActivity a = openFromMenu(R.id.virtual_take_stock, VirtualBreakageSoldOutActivity.class);
        type(a, R.id.et_goods_bar_code, "6954767430386");
        click(a, R.id.tv_search_bar_code);
        waitFor(() -> a.findViewById(R.id.ll_goods_check_message).getVisibility() == View.VISIBLE);
        type(a, R.id.et_actual_count, "3");
        choose(a, R.id.ll_breakage_reason, 0);
        choose(a, R.id.ll_dispose_suggest, 1);
        // Entry 0 of the reason list reads 破损.
        assertEquals("破损", text(a, R.id.et_breakage_reason));
        click(a, R.id.tv_check_accept);
        click(a, R.id.tv_save);
        VirtualBreakageSoldConfirmActivity c = start(VirtualBreakageSoldConfirmActivity.class, nextStarted(a));
        click(c, R.id.tv_save);
        waitForToast("报损下架成功！");
        // The stock drops by the 3 written off.
        assertEquals(37, stock("100008"));
        // The first breakage record holds the 3 pieces and reason type "1", the type of entry 0.
        JsonObject w = backend.list("breakages").get(0).getAsJsonObject();
        assertEquals(3, w.get("qty").getAsInt());
        assertEquals("1", w.get("reasonTypeId").getAsString());
    }
}
