/*
 * Declares seven row-action callbacks; each receives the int position of the list item the action
 * was taken on.
 */
package crv.cre.com.cn.pickorder.callback;

public interface AfterSaleOrderListCallBack {

    void confirm(int position);

    void print(int position);

    void backOutSaleOrder(int position);

    void rebundGoods(int position);

    void confirmStockIn(int position);

    void rejectApply(int position);

    void rebundMoney(int position);
}
