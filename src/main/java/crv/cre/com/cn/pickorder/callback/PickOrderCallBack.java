/*
 * A single callback that hands the implementer a whole OrderDetailBean rather than a row position.
 */
package crv.cre.com.cn.pickorder.callback;

import crv.cre.com.cn.pickorder.bean.OrderDetailBean;

public interface PickOrderCallBack {

    void pickOrder(OrderDetailBean orderDetailBean);


}
