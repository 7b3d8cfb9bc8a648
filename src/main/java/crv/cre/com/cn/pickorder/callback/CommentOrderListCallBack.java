/*
 * Declares two list callbacks: one for a row click by position, one for a position plus the
 * entered reply text.
 */
package crv.cre.com.cn.pickorder.callback;

public interface CommentOrderListCallBack {
    void orderClick(int position);

    void answer(int position, String comment);
}
