/*
 * Exercises the out-of-stock screens under Robolectric: each test logs in, reaches a screen
 * through the operation centre menu (or, in one case, a direct Intent), acts on list rows and the
 * shared confirm dialog, then checks the toast and the records held in the test backend.
 * openFromMenu and confirm are static so that VirtualTest reuses them. order and stockoutGoods
 * read the backend JSON after a step, so each test proves the server side changed and not only the
 * screen.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.StockoutGoodsListActivity;
import crv.cre.com.cn.pickorder.activity.StockoutManageActivity;
import crv.cre.com.cn.pickorder.activity.StockoutOrderListActivity;
import crv.cre.com.cn.pickorder.activity.StockoutRegisterActivity;
import crv.cre.com.cn.pickorder.fragment.OperationCenterFragment;

import static org.junit.Assert.assertEquals;

/** Out-of-stock orders and goods. */
public class StockoutTest extends AppTest {

    /** Logs in, taps the operation centre entry and starts the screen it asks for. */
    static <T extends Activity> T openFromMenu(int entry, Class<T> cls) {
        // The login result is the Intent that starts the main screen, so every caller begins as
        // zhangsan.
        NewMainActivity main = start(NewMainActivity.class, logIn("zhangsan", "123456"));
        // Clicks the entry in every OperationCenterFragment page; findViewById on its view fails
        // with a NullPointerException if the entry id is not in that page's layout.
        for (Fragment f : main.getPageList()) {
            if (f instanceof OperationCenterFragment) {
                f.getView().findViewById(entry).performClick();
            }
        }
        // Checks that the tap asked for the expected screen before starting it, so a menu id wired
        // to another activity fails here rather than later.
        Intent next = nextStarted(main);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Taps the confirm button of the CustomDiaglog now showing. */
    static void confirm() {
        // Takes the most recently shown dialog, so a test must call this right after the step that
        // opens the dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> true);
    }

    /**
     * Returns null when no order has this taskid; callers chain get() on the result, so a missing
     * order fails as a NullPointerException.
     */
    private JsonObject order(String taskid) {
        for (JsonElement e : backend.state().getAsJsonObject("stockouts").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("taskid").getAsString().equals(taskid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Only rows of shop S001 match, and the first matching goodsId wins.
     */
    private JsonObject stockoutGoods(String goodsId) {
        for (JsonElement e : backend.state().getAsJsonObject("stockouts").getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("shopId").getAsString().equals("S001") && o.get("goodsId").getAsString().equals(goodsId)) {
                return o;
            }
        }
        return null;
    }

    /** The row of the first loaded stock-out order (T1001: one item short). */
    private static View firstOrderRow(StockoutOrderListActivity a) {
        ListView lv = a.findViewById(R.id.orderlist_lv);
        // Waits for the first load, then builds row 0 with a null convertView; clicks on that view
        // act on the row as the adapter wired it.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        return lv.getAdapter().getView(0, null, lv);
    }

    @Test
    public void shortItemPickedThenOrderLeavesComplete() {
        StockoutOrderListActivity a = openFromMenu(R.id.reduceorder_ll, StockoutOrderListActivity.class);
        View row = firstOrderRow(a);
        assertEquals("T1001", ((TextView) row.findViewById(R.id.pickuporder_tv)).getText().toString());
        // Child 1 of the goods lines is the item that is one short; child 0 is already complete.
        View shortItem = ((ViewGroup) row.findViewById(R.id.goodsdetaillist_ll)).getChildAt(1);
        shortItem.findViewById(R.id.add_iv).performClick();
        // One tap on add raises its picked count from 0 to 1, which makes the order complete.
        assertEquals("1", ((TextView) shortItem.findViewById(R.id.pickcount_tv)).getText().toString());
        row.findViewById(R.id.completestock_tv).performClick();
        confirm();
        waitForToast("处理成功");
        // A completed order's sheettype becomes "4", and the picked quantity of the second line is
        // saved as 1.
        assertEquals("4", order("T1001").get("sheettype").getAsString());
        assertEquals(1, order("T1001").getAsJsonArray("items").get(1).getAsJsonObject().get("actualqty").getAsInt());
        ListView lv = a.findViewById(R.id.orderlist_lv);
        // The order list reloads after completion; the test waits until it holds two orders.
        waitFor(() -> lv.getAdapter().getCount() == 2);
    }

    @Test
    public void incompleteOrderCannotLeaveAsComplete() {
        StockoutOrderListActivity a = openFromMenu(R.id.reduceorder_ll, StockoutOrderListActivity.class);
        // Nothing is picked, so the short line stays short and the backend refuses the completion.
        firstOrderRow(a).findViewById(R.id.completestock_tv).performClick();
        confirm();
        waitForToast("货物没有准备齐全，不能货齐出库");
        // The refusal leaves sheettype as the empty string, the value of an order that has not
        // left.
        assertEquals("", order("T1001").get("sheettype").getAsString());
    }

    @Test
    public void registeredGoodsIsFoundAndRemoved() {
        StockoutManageActivity a = openFromMenu(R.id.reducerecord_ll, StockoutManageActivity.class);
        ListView lv = a.findViewById(R.id.lv_stock_out_goods);
        // The shop starts with two registered goods; searching 100005 narrows the list to one.
        waitFor(() -> lv.getAdapter().getCount() == 2);
        type(a, R.id.search_et_wanjia, "100005");
        click(a, R.id.tv_select_wanjia);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Tapping the row opens a dialog whose label offers removal for goods that are currently
        // out of stock.
        TextView edit = ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit);
        assertEquals("移除", edit.getText().toString());
        ((View) edit.getParent().getParent()).performClick();
        waitForToast("取消缺货成功");
        // Removal sets the goods' flag to "99"; the row keeps showing with the cancelled status.
        assertEquals("99", stockoutGoods("100005").get("flag").getAsString());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("取消缺货", ((TextView) row.findViewById(R.id.tv_stock_out_statue)).getText().toString());
        // Tapped again, the row offers to add it back, and the tap does.
        lv.performItemClick(row, 0, 0);
        edit = ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit);
        assertEquals("添加", edit.getText().toString());
        ((View) edit.getParent().getParent()).performClick();
        // Adding back restores flag "100", the value a newly registered goods also gets.
        waitFor(() -> "100".equals(stockoutGoods("100005").get("flag").getAsString()));
    }

    @Test
    public void goodsLookedUpAndRegisteredOutOfStock() {
        StockoutManageActivity manage = openFromMenu(R.id.reducerecord_ll, StockoutManageActivity.class);
        click(manage, R.id.tv_stockout_register);
        StockoutRegisterActivity a = start(StockoutRegisterActivity.class, nextStarted(manage));
        type(a, R.id.et_search_wanjia, "100007");
        click(a, R.id.tv_select_wanjia);
        // The search fills in the goods name and its barcode from the code 100007.
        waitFor(() -> "金龙鱼大米5kg".equals(((TextView) a.findViewById(R.id.et_goods_name)).getText().toString()));
        assertEquals("6921168509256", ((TextView) a.findViewById(R.id.et_search_suguo)).getText().toString());
        type(a, R.id.et_goods_count, "5");
        click(a, R.id.tv_save);
        waitForToast("添加缺货成功");
        JsonObject g = stockoutGoods("100007");
        assertEquals("100", g.get("flag").getAsString());
        assertEquals("5", g.get("stockQty").getAsString());
        // The record keeps the count typed and the account that registered it.
        assertEquals("zhangsan", g.get("loginId").getAsString());
    }

    @Test
    public void readOnlyListShowsTheShopsOutOfStockGoods() {
        logIn("zhangsan", "123456");
        // This screen is started with a plain Intent after logging in, not through the menu.
        StockoutGoodsListActivity a = start(StockoutGoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StockoutGoodsListActivity.class));
        ListView lv = a.findViewById(R.id.orderlist_lv);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("维达抽纸3层", ((TextView) row.findViewById(R.id.goodsname_tv)).getText().toString());
        // Row 0 was registered by lisi, so the list shows goods of the whole shop, not only the
        // current user's.
        assertEquals("lisi", ((TextView) row.findViewById(R.id.operator_tv)).getText().toString());
    }
}
