/*
 * A single callback that receives the position of the clicked item in a detail list.
 */
package crv.cre.com.cn.pickorder.callback;

public interface PickOrderDetailCallBack {
    void clickOrderType(int position);

}
