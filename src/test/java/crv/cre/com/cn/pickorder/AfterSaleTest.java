/*
 * Exercises the operation centre's after-sale lists and the detail screen against the fake
 * backend. It covers waiting review, waiting return, waiting confirmation and the detail view.
 * Each test enters through fromMenu and waits for rows with rows. It acts on a row with tap and
 * confirm, then reads the changed record back from the backend. Lists reload on a delay after each
 * action, so rows advances the main looper clock while it polls.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import crv.cre.com.cn.pickorder.activity.AfterSaleOrderDetailActivity;
import crv.cre.com.cn.pickorder.activity.AfterSaleOrderListActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale requests from the operation centre. A tall screen shows every row. */
@Config(qualifiers = "h2000dp")
public class AfterSaleTest extends AppTest {

    /** Logs in, taps an operation-centre entry and starts the screen it asks for, with its extras. */
    static <T extends Activity> T fromMenu(int entry, Class<T> cls) {
        NewMainActivity main = start(NewMainActivity.class, logIn("zhangsan", "123456"));
        click(main, entry);
        Intent next = nextStarted(main);
        // Fails at once if the menu entry leads to some other screen, instead of failing later on
        // a missing view.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The screen is started with the very intent the menu built, so any extras the menu entry
        // set are kept.
        return start(cls, next);
    }

    /** Waits until the list shows n rows, letting the clock run (lists reload 2.5 s after an action). */
    static ListView rows(Activity a, int n) {
        ListView lv = a.findViewById(R.id.orderlist_lv);
        waitFor(() -> {
            // Each poll moves the clock 100 ms, so the delayed reload runs after about 25 polls. A
            // waitFor that only checked, without letting time pass, would never see it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both counts must match: the adapter may already hold n items before the ListView has
            // laid out n child views. The tall screen lets every row get a child.
            return lv.getAdapter().getCount() == n && lv.getChildCount() == n;
        });
        return lv;
    }

    static void tap(View row, int id) {
        // Clicks the control inside the given row view, so the row's own listener runs with that
        // row's data.
        row.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, but does not advance the clock, so a
        // delayed list reload has not happened yet when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the question the screen asked with its dialog. */
    static void confirm(String question) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Checks the dialog's title first, so the test fails if some other dialog is the latest
        // one.
        assertEquals(question, ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        d.findViewById(R.id.tv_dialog_confirm).performClick();
    }

    private JsonObject afterSale(String id) {
        return backend.find("afterSales", "id", id);
    }

    @Test
    public void waitingReviewListFiltersSearchesAndTellsOfNewRequests() {
        AfterSaleOrderListActivity a = fromMenu(R.id.waitcheckorder_ll, AfterSaleOrderListActivity.class);
        // The waiting-review list starts with two requests, listed in the order asserted below.
        ListView lv = rows(a, 2);
        assertEquals("售后待审核", ((TextView) a.findViewById(R.id.title_name_tv)).getText().toString());
        assertEquals("AS20261217000001", text(lv.getChildAt(0), R.id.aftersaleorder_tv));
        assertEquals("AS20261217000002", text(lv.getChildAt(1), R.id.aftersaleorder_tv));

        // These three taps filter the list down to the one request whose order number is
        // MT7700202.
        click(a, R.id.image_iv_1);
        click(a, R.id.backorder_tv);
        click(a, R.id.sqlitquery_tv);
        lv = rows(a, 1);
        assertEquals("MT7700202", text(lv.getChildAt(0), R.id.orderno_tv));

        // Reset drops the filter, bringing back both rows.
        click(a, R.id.reset_tv);
        rows(a, 2);
        type(a, R.id.search_et, "JD8800201");
        ((EditText) a.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        lv = rows(a, 1);
        assertEquals("AS20261217000001", text(lv.getChildAt(0), R.id.aftersaleorder_tv));

        // An event of this kind on the default bus makes the open list show its message bar with
        // the new-request text.
        EventBus.getDefault().post(PickOrderConstants.EVENT_HAS_AFTER_SALE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.messagetip_ll).getVisibility());
        assertEquals(a.getString(R.string.str_sale_after_tip), ((TextView) a.findViewById(R.id.tv_message_content)).getText().toString());
    }

    @Test
    public void requestIsApprovedAsRefundOnlyOrAsReturnedGoods() {
        AfterSaleOrderListActivity a = fromMenu(R.id.waitcheckorder_ll, AfterSaleOrderListActivity.class);
        // Row 0 here is request 70001; refunding money only completes it and records the return
        // type as REFUND.
        tap(rows(a, 2).getChildAt(0), R.id.refundmoney_tv);
        confirm("您确定要退款吗?");
        waitForToast("退款成功");
        assertEquals("COMPLETED", afterSale("70001").get("view_status").getAsString());
        assertEquals("REFUND", afterSale("70001").get("return_type").getAsString());

        // After the reload only 70002 is left. Approving a return moves it to waiting for stock-in
        // with a passed audit, and the list then empties.
        tap(rows(a, 1).getChildAt(0), R.id.refundgoods_tv);
        confirm("您确定要退货吗?");
        waitForToast("退货成功");
        assertEquals("WAITING_IN_WAREHOUSE", afterSale("70002").get("view_status").getAsString());
        assertEquals("CHECK_PASS", afterSale("70002").get("audit_status").getAsString());
        rows(a, 0);
    }

    @Test
    public void requestIsRejectedWithAReason() {
        AfterSaleOrderListActivity a = fromMenu(R.id.waitcheckorder_ll, AfterSaleOrderListActivity.class);
        tap(rows(a, 2).getChildAt(1), R.id.rejectapply_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pwd_et)).setText("抽纸已拆封使用");
        d.findViewById(R.id.confim).performClick();
        // The reject call finishes asynchronously, so the test polls the backend record until its
        // status turns REJECTED.
        waitFor(() -> "REJECTED".equals(afterSale("70002").get("view_status").getAsString()));
        assertEquals("抽纸已拆封使用", afterSale("70002").get("reject_reason").getAsString());
        // The rejected request leaves the list, and only AS20261217000001 remains.
        assertEquals("AS20261217000001", text(rows(a, 1).getChildAt(0), R.id.aftersaleorder_tv));
    }

    @Test
    public void emptyRejectReasonKeepsTheDialogOpen() {
        AfterSaleOrderListActivity a = fromMenu(R.id.waitcheckorder_ll, AfterSaleOrderListActivity.class);
        tap(rows(a, 2).getChildAt(0), R.id.rejectapply_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pwd_et)).setText("   ");
        d.findViewById(R.id.confim).performClick();
        waitForToast("请输入驳回原因");
        assertTrue(d.isShowing());
        assertEquals("WAITING_REVIEW", afterSale("70001").get("view_status").getAsString());
    }

    @Test
    public void returnedGoodsAreReceivedAndAStoreRequestIsRevoked() {
        AfterSaleOrderListActivity a = fromMenu(R.id.waitbackorder_ll, AfterSaleOrderListActivity.class);
        ListView lv = rows(a, 2);
        // The revoke button shows on the second row only.
        assertEquals(View.GONE, lv.getChildAt(0).findViewById(R.id.revocation_tv).getVisibility());
        assertEquals(View.VISIBLE, lv.getChildAt(1).findViewById(R.id.revocation_tv).getVisibility());

        // tap does not advance the clock, so the list has not reloaded yet and lv's first child
        // below is still request 70003.
        tap(lv.getChildAt(1), R.id.revocation_tv);
        waitForToast("操作成功！");
        assertEquals("CANCELED", afterSale("70004").get("view_status").getAsString());

        tap(lv.getChildAt(0), R.id.confirmstockin_tv);
        confirm("您确定要入库?");
        waitForToast("入库成功");
        // Confirming stock-in sets the warehouse status to STORAGED and completes the request;
        // with 70004 revoked, the list reloads empty.
        assertEquals("STORAGED", afterSale("70003").get("warehouse_status").getAsString());
        assertEquals("COMPLETED", afterSale("70003").get("view_status").getAsString());
        rows(a, 0);
    }

    @Test
    public void orderWaitingForTheStoreIsConfirmed() {
        AfterSaleOrderListActivity a = fromMenu(R.id.after_sale_waiting_confirm_ll, AfterSaleOrderListActivity.class);
        // The one request waiting for the store shows its waiting-confirmation label; confirming
        // it completes 70005 and empties the list.
        assertEquals("待确认", text(rows(a, 1).getChildAt(0), R.id.ordertype_tv));
        tap(rows(a, 1).getChildAt(0), R.id.confirm_tv);
        waitForToast("确认成功！");
        assertEquals("COMPLETED", afterSale("70005").get("view_status").getAsString());
        rows(a, 0);
    }

    @Test
    public void detailShowsTheCaseAndItsPhotos() {
        AfterSaleOrderListActivity list = fromMenu(R.id.waitcheckorder_ll, AfterSaleOrderListActivity.class);
        // Tapping the after-sale number opens the detail screen, which is started with the intent
        // the list produced.
        tap(rows(list, 2).getChildAt(0), R.id.aftersaleorder_tv);
        AfterSaleOrderDetailActivity a = start(AfterSaleOrderDetailActivity.class, nextStarted(list));
        TextView no = a.findViewById(R.id.afterorderno_tv);
        // The detail loads asynchronously, so the test waits for the after-sale number before
        // checking the other fields.
        waitFor(() -> "AS20261217000001".equals(no.getText().toString()));
        assertEquals("待审核退款", ((TextView) a.findViewById(R.id.operationtype_tv)).getText().toString());
        assertEquals("¥9.50", ((TextView) a.findViewById(R.id.refundtotalmoney_tv)).getText().toString());
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.goodslist_tv)).getChildCount());
        // Photo slots are shown only for the images the case has: the second slot is visible and
        // the third is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.image2_iv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.image3_iv).getVisibility());

        click(a, R.id.image1_iv);
        Dialog d = ShadowDialog.getLatestDialog();
        ImageView pic = d.findViewById(R.id.picimg_iv);
        // The enlarged picture is loaded asynchronously; the test waits until the drawable built
        // from the img_mr_o resource is in place.
        waitFor(() -> pic.getDrawable() != null && shadowOf(pic.getDrawable()).getCreatedFromResId() == R.drawable.img_mr_o);
        // Tapping the enlarged picture closes its dialog.
        pic.performClick();
        assertFalse(d.isShowing());
    }
}
