/*
 * Drives the review screen reached through the waiting-for-reply menu entry and checks it against
 * the backend's data: filtering by channel, star rating and date range, searching by review
 * number, answering a review, and opening the order behind one. Each test starts from
 * waitingForReply and then reads list rows and dialogs. Reply results are checked both on screen
 * and in the backend's stored review. The very tall screen configuration lets the list lay out
 * every row, since ListView.getChildAt only returns rows that are laid out.
 */
package crv.cre.com.cn.pickorder;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import crv.cre.com.cn.pickorder.activity.CommentOrderListActivity;
import crv.cre.com.cn.pickorder.activity.OrderDetailActivity;
import crv.cre.com.cn.pickorder.view.PictureDialog;

import static crv.cre.com.cn.pickorder.AfterSaleTest.rows;
import static crv.cre.com.cn.pickorder.AfterSaleTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer reviews from the operation centre. */
@Config(qualifiers = "h2000dp")
public class CommentTest extends AppTest {

    /**
     * Every test starts from this entry, and each expects three rows at first.
     */
    private CommentOrderListActivity waitingForReply() {
        return AfterSaleTest.fromMenu(R.id.waitanswerorder_ll, CommentOrderListActivity.class);
    }

    /** Picks a day of December 2026 in the drawer's date picker. */
    private static void pickDate(CommentOrderListActivity a, int id, int day) {
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 11 selects the twelfth month. The expected text
        // appends day without padding, so callers here pass two-digit days.
        d.updateDate(2026, 11, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the positive button's handling reach the text field before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-" + day, ((TextView) a.findViewById(id)).getText().toString());
    }

    @Test
    public void reviewsAreFilteredByChannelStarsAndDatesAndSearched() {
        CommentOrderListActivity a = waitingForReply();
        ListView lv = rows(a, 3);
        assertEquals("五星", text(lv.getChildAt(0), R.id.shopcommentresult_tv));
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.needanswerorder_ll).getVisibility());
        tap(lv.getChildAt(0), R.id.image1_iv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PictureDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(a, R.id.image_iv_1);
        click(a, R.id.mtchannel_tv);
        click(a, R.id.sqlitquery_tv);
        assertEquals("二星", text(rows(a, 1).getChildAt(0), R.id.shopcommentresult_tv));
        click(a, R.id.image_iv_1);
        // Switching back to all channels before choosing three stars makes the one-row result
        // depend on the star filter alone, not on the channel picked earlier.
        click(a, R.id.allchannel_tv);
        click(a, R.id.threestar_tv);
        click(a, R.id.sqlitquery_tv);
        // The list held one review before this query too: wait for the answer itself.
        waitFor(() -> "一般般".equals(text(rows(a, 1).getChildAt(0), R.id.commentdes_tv)));

        // After reset the list shows all three reviews again, and the date range then narrows them
        // to two.
        click(a, R.id.reset_tv);
        rows(a, 3);
        pickDate(a, R.id.starttime_tv, 15);
        pickDate(a, R.id.endtime_tv, 16);
        click(a, R.id.sqlitquery_tv);
        rows(a, 2);
        // Typing is followed by an explicit IME search action, which is what submits the search in
        // this test.
        type(a, R.id.search_et, "PJ2026121600002");
        ((EditText) a.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("PJ2026121600002", text(rows(a, 1).getChildAt(0), R.id.orderno_tv));
    }

    @Test
    public void reviewIsAnswered() {
        CommentOrderListActivity a = waitingForReply();
        // Only the first row is answered, and the list is then expected to drop to two rows.
        View row = rows(a, 3).getChildAt(0);
        ((EditText) row.findViewById(R.id.answer_et)).setText("感谢您的好评！");
        tap(row, R.id.answer_tv);
        waitForToast("回复成功");
        // The backend record is checked, not only the toast: its status becomes "3" and the reply
        // text is stored exactly as typed.
        JsonObject review = backend.find("comments", "comment_id", "PJ2026121700001");
        assertEquals("3", review.get("status").getAsString());
        assertEquals("感谢您的好评！", review.get("reply_content").getAsString());
        rows(a, 2);
    }

    @Test
    public void orderBehindAReviewOpens() {
        CommentOrderListActivity a = waitingForReply();
        // Tapping the order number starts OrderDetailActivity with the review's order in the
        // orderNo extra. Only the intent is checked; the detail screen itself is not built.
        tap(rows(a, 3).getChildAt(0), R.id.orderno_tv);
        Intent detail = nextStarted(a);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SO200001", detail.getStringExtra("orderNo"));
    }
}
