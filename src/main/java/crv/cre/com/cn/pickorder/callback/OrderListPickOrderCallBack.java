/*
 * Declares four row-action callbacks, each given the position of the list item acted on.
 */
package crv.cre.com.cn.pickorder.callback;

public interface OrderListPickOrderCallBack {

    void pickUpOrder(int position);

    void waitCancle(int position);

    void completeStock(int position);

    void deletionStock(int position);
}
