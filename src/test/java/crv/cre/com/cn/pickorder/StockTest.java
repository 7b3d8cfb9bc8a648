package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import crv.cre.com.cn.pickorder.activity.GoodsCounterChangeActivity;
import crv.cre.com.cn.pickorder.activity.GoodsDownSaleActivity;
import crv.cre.com.cn.pickorder.activity.GoodsOnSaleActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.RepositoryTakeStockActivity;
import crv.cre.com.cn.pickorder.activity.RepositoryTakeStockConfirmActivity;
import crv.cre.com.cn.pickorder.activity.TakeStockDetailActivity;
import crv.cre.com.cn.pickorder.activity.TakeStockEditActivity;
import crv.cre.com.cn.pickorder.activity.TakeStockListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Warehouse goods and stock counts, opened from the operation centre. */
public class StockTest extends AppTest {

    /** Logs in, taps the operation centre's entry and shows the screen it starts. */
    private <T extends Activity> T openFromCentre(int entry, Class<T> cls) {
        NewMainActivity main = start(NewMainActivity.class, logIn("zhangsan", "123456"));
        click(main, R.id.picking_rb);
        click(main, entry);
        return startNext(main, cls);
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** A tap after the app's one-second double-tap guard has passed. */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(a, id);
    }

    /** Waits for the dialog asking this question and taps its button with this text. */
    private static void answer(String question, String button) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), question));
        Dialog d = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.tv_dialog_confirm, R.id.tv_dialog_cancel}) {
            TextView b = d.findViewById(id);
            if (button.equals(b.getText().toString())) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + button);
    }

    /** Whether a shown TextView under v has exactly this text. */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The backend's stock rows of a goods in shop S001. */
    private List<JsonObject> stock(String goods) {
        return backend.filter("stock", s -> s.get("shopId").getAsString().equals("S001")
                && s.get("goodsId").getAsString().equals(goods));
    }

    private JsonObject line(String sheetid, int goodsId) {
        for (JsonElement l : backend.find("stockTakeSheets", "sheetid", sheetid).getAsJsonArray("lines")) {
            if (l.getAsJsonObject().get("goodsID").getAsInt() == goodsId) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows a list shows, after it is laid out. */
    private static View row(ListView list, int position) {
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void shelvingPutsABatchOfGoodsOntoCellsAndSendsItForReview() {
        GoodsOnSaleActivity a = openFromCentre(R.id.onsale_ll, GoodsOnSaleActivity.class);
        type(a, R.id.et_goods_bar_code, "6901028075831");
        tap(a, R.id.tv_search_bar_code);
        waitFor(() -> "A01-02-01".equals(text(a, R.id.et_goods_counter_code)));
        assertEquals("中华牙膏120g", text(a, R.id.et_goods_name));
        assertEquals("100005", text(a, R.id.et_goods_code));
        type(a, R.id.et_on_scale_count, "10");
        tap(a, R.id.tv_save);
        answer("是否确认上架并审核？", "继续上架");
        assertEquals("", text(a, R.id.et_goods_code));
        // The second goods goes to another cell than its own.
        type(a, R.id.et_goods_code, "100001");
        tap(a, R.id.tv_search_goods_code);
        waitFor(() -> "A01-01-01".equals(text(a, R.id.et_goods_counter_code)));
        type(a, R.id.et_goods_counter_code, "A01-01-02");
        tap(a, R.id.tv_search_counter_code);
        waitFor(() -> a.findViewById(R.id.iv_correct_counter_code).getVisibility() == View.VISIBLE);
        type(a, R.id.et_on_scale_count, "5");
        tap(a, R.id.tv_save);
        answer("是否确认上架并审核？", "上架并审核");
        waitForToast("上架审核成功！");
        assertEquals(25, stock("100005").get(0).get("qty").getAsInt());
        assertEquals("A01-01-02", stock("100001").get(1).get("cellNo").getAsString());
        assertEquals(5, stock("100001").get(1).get("qty").getAsInt());
        JsonObject review = backend.list("reviews").get(0).getAsJsonObject();
        assertEquals("I", review.get("adjType").getAsString());
        assertEquals(2, review.getAsJsonArray("items").size());
    }

    @Test
    public void unshelvingTakesPartOfTheStockOffItsCell() {
        GoodsDownSaleActivity a = openFromCentre(R.id.downsale_ll, GoodsDownSaleActivity.class);
        type(a, R.id.et_goods_code, "100003");
        tap(a, R.id.tv_search_goods_code);
        waitFor(() -> "60".equals(text(a, R.id.et_goods_count)));
        assertEquals("A01-01-02", text(a, R.id.et_goods_counter_code));
        click(a, R.id.rb_portion);
        type(a, R.id.et_down_scale_count, "2.5");
        tap(a, R.id.tv_save);
        waitForToast("请输入有效的下架数量");
        type(a, R.id.et_down_scale_count, "20");
        tap(a, R.id.tv_save);
        answer("是否确认下架并审核？", "下架并审核");
        waitForToast("下架审核成功！");
        assertEquals(40, stock("100003").get(0).get("qty").getAsInt());
    }

    @Test
    public void cellChangeMovesTheGoodsStockToTheTargetCell() {
        GoodsCounterChangeActivity a = openFromCentre(R.id.counter_change_ll, GoodsCounterChangeActivity.class);
        type(a, R.id.et_goods_bar_code, "6954767430386");
        tap(a, R.id.tv_search_bar_code);
        waitFor(() -> "B01-01-02".equals(text(a, R.id.et_old_counter_code)));
        type(a, R.id.et_goods_counter_code, "B01-01-01");
        tap(a, R.id.tv_search_counter_code);
        waitFor(() -> a.findViewById(R.id.iv_correct_counter_code).getVisibility() == View.VISIBLE);
        tap(a, R.id.tv_save);
        waitForToast("货位变更成功！");
        List<JsonObject> rows = stock("100008");
        assertEquals(1, rows.size());
        assertEquals("B01-01-01", rows.get(0).get("cellNo").getAsString());
        assertEquals(72, rows.get(0).get("qty").getAsInt());
    }

    @Test
    public void aCountIsTalliedReviewedByDifferenceAndSubmitted() {
        RepositoryTakeStockActivity a = openFromCentre(R.id.repository_tack_stock, RepositoryTakeStockActivity.class);
        type(a, R.id.et_goods_bar_code, "6902538004045");
        tap(a, R.id.tv_search_bar_code);
        waitFor(() -> a.findViewById(R.id.ll_goods_check_message).getVisibility() == View.VISIBLE);
        assertTrue(shows(a, "货架库存量：36"));
        type(a, R.id.et_count, "30");
        tap(a, R.id.tv_check_accept);
        type(a, R.id.et_goods_bar_code, "100002");
        tap(a, R.id.tv_search_bar_code);
        assertTrue(shows(a, "已盘点数量：30"));
        type(a, R.id.et_count, "4");
        tap(a, R.id.tv_check_accept);
        tap(a, R.id.tv_save);
        RepositoryTakeStockConfirmActivity confirm = startNext(a, RepositoryTakeStockConfirmActivity.class);
        waitFor(() -> shows(confirm, "盘点有差异") && shows(confirm, "蒙牛纯牛奶250ml"));
        tap(confirm, R.id.tv_save);
        answer("发现盘点商品存在差异，是否提交？", "确认");
        waitForToast("盘点成功！");
        assertTrue(confirm.isFinishing());
        assertEquals(34, stock("100002").get(0).get("pdCount").getAsInt());
        // The counting screen dropped its tally on the success event.
        tap(a, R.id.tv_save);
        waitForToast("没有需要盘点的商品！");
    }

    private TakeStockListActivity openSheets() {
        TakeStockListActivity list = openFromCentre(R.id.tack_stock_ll, TakeStockListActivity.class);
        ListView lv = list.findViewById(R.id.lv_take_stock);
        waitFor(() -> lv.getAdapter().getCount() == 4);
        return list;
    }

    @Test
    public void aFinishedSheetIsSubmittedFromTheList() {
        TakeStockListActivity list = openSheets();
        View first = row(list.findViewById(R.id.lv_take_stock), 0);
        assertEquals("盘点单号：PD20261216001", ((TextView) first.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("盘点类型：1", ((TextView) first.findViewById(R.id.tv_take_stock_type)).getText().toString());
        first.findViewById(R.id.tv_submit).performClick();
        waitForToast("提交成功！");
        assertEquals(20, backend.find("stockTakeSheets", "sheetid", "PD20261216001").get("flag").getAsInt());
        waitFor(() -> "提交".equals(((TextView) row(list.findViewById(R.id.lv_take_stock), 0)
                .findViewById(R.id.tv_tack_stock_status)).getText().toString()));
    }

    @Test
    public void aSheetsLinesShowAllAndZeroCountedAndAGoodsIsFound() {
        TakeStockListActivity list = openSheets();
        ListView lv = list.findViewById(R.id.lv_take_stock);
        lv.performItemClick(row(lv, 0), 0, 0);
        TakeStockDetailActivity detail;
        // The backend answers only after the screen's first layout (its tabs' lists), as on a
        // device, where the first frame comes long before the network's answer.
        synchronized (backend) {
            detail = startNext(list, TakeStockDetailActivity.class);
        }
        waitFor(() -> shows(detail, "全部（3个）") && shows(detail, "盘点量为0（2个）"));
        assertTrue(shows(detail, "盘点单号：PD20261216001"));
        waitFor(() -> shows(detail, "康师傅红烧牛肉面"));
        tap(detail, R.id.iv_search_button);
        type(detail, R.id.et_goods_code, "100003");
        ListView found = detail.findViewById(R.id.lv_search_result);
        assertEquals(1, found.getAdapter().getCount());
        assertTrue(shows(row(found, 0), "盘点数量：58"));
        assertEquals("商品条码：", text(row(found, 0), R.id.tv_goods_bar_code));
    }

    @Test
    public void countsAreEnteredAgainstASheetAndAGoodsNotOnItIsAdded() {
        TakeStockListActivity list = openSheets();
        row(list.findViewById(R.id.lv_take_stock), 1).findViewById(R.id.tv_edit).performClick();
        TakeStockEditActivity edit = startNext(list, TakeStockEditActivity.class);
        type(edit, R.id.et_goods_code, "100008");
        tap(edit, R.id.tv_search_goods_code);
        waitFor(() -> "B01-01-02".equals(text(edit, R.id.et_goods_counter_code)));
        type(edit, R.id.et_count, "71");
        tap(edit, R.id.iv_add_count);
        tap(edit, R.id.tv_save);
        answer("保存成功", "继续上架");
        assertEquals(72, line("PD20261215001", 100008).get("qty").getAsInt());
        // A goods not on the sheet, found by its typed barcode.
        type(edit, R.id.et_goods_bar_code, "6920152400777");
        tap(edit, R.id.tv_search_bar_code);
        waitFor(() -> "100003".equals(text(edit, R.id.et_goods_code)));
        type(edit, R.id.et_count, "5");
        tap(edit, R.id.tv_save);
        answer("计划盘点单上无此商品，是否要增加？", "确定");
        answer("保存成功", "退出录入");
        assertEquals(5, line("PD20261215001", 100003).get("qty").getAsInt());
        assertEquals("A01-01-02", line("PD20261215001", 100003).get("cellNo").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anUnknownOrStoppedCellIsNotAccepted() {
        GoodsOnSaleActivity a = openFromCentre(R.id.onsale_ll, GoodsOnSaleActivity.class);
        type(a, R.id.et_goods_counter_code, "Z99");
        tap(a, R.id.tv_search_counter_code);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("货位不存在："));
        type(a, R.id.et_goods_counter_code, "C01-01-01");
        tap(a, R.id.tv_search_counter_code);
        waitForToast("货位不可用：货位已停用");
        assertEquals(View.GONE, a.findViewById(R.id.iv_correct_counter_code).getVisibility());
    }

    @Test
    public void anUnknownBarcodeAndAnEmptyCountAreRefused() {
        RepositoryTakeStockActivity a = openFromCentre(R.id.repository_tack_stock, RepositoryTakeStockActivity.class);
        type(a, R.id.et_goods_bar_code, "6900000000000");
        tap(a, R.id.tv_search_bar_code);
        waitForToast("条码无效，请确认后再查询！");
        type(a, R.id.et_goods_bar_code, "100001");
        tap(a, R.id.tv_search_bar_code);
        waitFor(() -> a.findViewById(R.id.ll_goods_check_message).getVisibility() == View.VISIBLE);
        tap(a, R.id.tv_check_accept);
        waitForToast("请输入盘点数量！");
        assertEquals("已盘点数量：0", text(a, R.id.tv_plan_count));
    }
}
