package crv.cre.com.cn.pickorder;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import crv.cre.com.cn.pickorder.activity.AfterSaleApplyActivity;

import static org.junit.Assert.assertEquals;

/** The store's after-sale application for a customer order (J-A40). */
@Config(qualifiers = "h2000dp")
public class AfterSaleApplyTest extends AppTest {

    @Test
    public void applicationIsRaisedForChosenGoodsWithTheCalculatedRefund() {
        AfterSaleApplyActivity a = AfterSaleTest.fromMenu(R.id.after_sale_apply_ll, AfterSaleApplyActivity.class);
        type(a, R.id.search_et, "JD8800201");
        click(a, R.id.tv_search);
        ListView goods = a.findViewById(R.id.list_view);
        waitFor(() -> goods.getChildCount() == 2);
        assertEquals("王芳", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        View milk = goods.getChildAt(0);
        assertEquals("商品条码：6902538004045", text(milk, R.id.tv_goods_bar_code));
        AfterSaleTest.tap(milk, R.id.add_iv);
        assertEquals("1", text(milk, R.id.tv_submit_qty));

        click(a, R.id.ll_after_sale_reason);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(null, 0, 0);
        assertEquals("商品质量问题", ((TextView) a.findViewById(R.id.tv_after_sale_reason)).getText().toString());
        click(a, R.id.tv_count_sum);
        TextView sum = a.findViewById(R.id.tv_sum);
        waitFor(() -> "¥3.50".equals(sum.getText().toString()));
        type(a, R.id.et_comment_body, "牛奶胀包");
        click(a, R.id.tv_save);
        waitForToast("提交申请成功！");

        List<JsonObject> made = backend.filter("afterSales", c -> "MERCHANT".equals(c.get("apply_user_type").getAsString())
                && "JD8800201".equals(c.get("outer_order_id").getAsString()));
        assertEquals(1, made.size());
        assertEquals("3.50", made.get(0).get("refund_amount").getAsString());
        assertEquals("WAITING_IN_WAREHOUSE", made.get(0).get("view_status").getAsString());
        assertEquals(1, made.get(0).getAsJsonArray("after_sale_goods").size());
        assertEquals("", ((TextView) a.findViewById(R.id.search_et)).getText().toString());
    }
}
