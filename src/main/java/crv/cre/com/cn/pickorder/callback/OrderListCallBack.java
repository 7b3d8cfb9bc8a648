/*
 * Declares seven row-action callbacks for an order list; each receives the int position of the
 * affected list item.
 */
package crv.cre.com.cn.pickorder.callback;

public interface OrderListCallBack {
    void pickUpOrder(int position);

    void callDeliver(int position);

    void goodsFinishStock(int position);

    void print(int position);

    void cancleOrder(int position);

    void rejectCancleOrder(int position);

    void Verification(int position);
}
