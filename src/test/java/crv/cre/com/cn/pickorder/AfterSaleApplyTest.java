/*
 * Drives the store's after-sale application screen from start to finish. It looks up an order,
 * picks a reason, sets quantities, calculates the refund and submits it, then checks the record
 * the backend stored. The sum has to be calculated again after any quantity change before saving
 * will succeed.
 */
package crv.cre.com.cn.pickorder;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import crv.cre.com.cn.pickorder.activity.AfterSaleApplyActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store's after-sale application for a customer order. */
@Config(qualifiers = "h2000dp")
public class AfterSaleApplyTest extends AppTest {

    @Test
    public void applicationIsRaisedForChosenGoodsWithTheCalculatedRefund() {
        AfterSaleApplyActivity a = AfterSaleTest.fromMenu(R.id.after_sale_apply_ll, AfterSaleApplyActivity.class);
        type(a, R.id.search_et, "JD8800201");
        click(a, R.id.tv_search);
        ListView goods = a.findViewById(R.id.list_view);
        // The order lookup returns asynchronously, so the test waits until both goods rows of the
        // found order are on screen before reading them.
        waitFor(() -> goods.getChildCount() == 2);
        assertEquals("王芳", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        View milk = goods.getChildAt(0);
        View cola = goods.getChildAt(1);
        assertEquals("商品条码：6902538004045", text(milk, R.id.tv_goods_bar_code));
        click(a, R.id.ll_after_sale_reason);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first entry of the reason list dialog; the label shown on the screen must then
        // match that entry.
        reasons.getListView().performItemClick(null, 0, 0);
        assertEquals("商品质量问题", ((TextView) a.findViewById(R.id.tv_after_sale_reason)).getText().toString());
        AfterSaleTest.tap(cola, R.id.add_iv);
        click(a, R.id.tv_count_sum);
        TextView sum = a.findViewById(R.id.tv_sum);
        // With one cola and no milk, the calculated refund is ¥2.50.
        waitFor(() -> "¥2.50".equals(sum.getText().toString()));

        // Quantities changed after the calculation: the old refund is not submitted.
        AfterSaleTest.tap(cola, R.id.reduce_iv);
        AfterSaleTest.tap(milk, R.id.add_iv);
        assertEquals("1", text(milk, R.id.tv_submit_qty));
        type(a, R.id.et_comment_body, "牛奶胀包");
        click(a, R.id.tv_save);
        waitForToast("请计算退款金额！");
        click(a, R.id.tv_count_sum);
        // Cola is back at zero and milk is at one, so the recalculated refund is ¥3.50.
        waitFor(() -> "¥3.50".equals(sum.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // not a double tap
        click(a, R.id.tv_save);
        waitForToast("提交申请成功！");

        // Only merchant-raised requests for this order are counted, so no other after-sale record
        // in the backend fixtures can match.
        List<JsonObject> made = backend.filter("afterSales", c -> "MERCHANT".equals(c.get("apply_user_type").getAsString())
                && "JD8800201".equals(c.get("outer_order_id").getAsString()));
        assertEquals(1, made.size());
        // The stored amount is the last calculated ¥3.50, not the stale ¥2.50, and there is a
        // single goods line because cola's quantity went back to zero.
        assertEquals("3.50", made.get(0).get("refund_amount").getAsString());
        assertEquals("WAITING_IN_WAREHOUSE", made.get(0).get("view_status").getAsString());
        assertEquals(1, made.get(0).getAsJsonArray("after_sale_goods").size());
        // A successful submit empties the search field.
        assertEquals("", ((TextView) a.findViewById(R.id.search_et)).getText().toString());
    }
}
