/*
 * Groups order goods under one sub-order id. The list holds OrderGoodsListBean entries, is stored
 * and returned by reference, and is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按子订单分组的商品
 */
public class OrderCancelItemBean implements Serializable {

    private String subOrderId;
    private List<OrderGoodsListBean> orderGoods;

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public List<OrderGoodsListBean> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<OrderGoodsListBean> orderGoods) {
        this.orderGoods = orderGoods;
    }
}
