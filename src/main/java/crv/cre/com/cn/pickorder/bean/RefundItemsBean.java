/*
 * Holds one after-sales refund line: the goods id, the bought quantity and the requested quantity.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 售后退款商品
 */
public class RefundItemsBean implements Serializable {

    private String goods_id;
    /**
     * Both quantities are strings, so comparing them, for example a request of "2" against a
     * purchase of "3", needs parsing them to numbers first.
     */
    private String quantity; //购买数量
    private String apply_quantity; //申请数量

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getApply_quantity() {
        return apply_quantity;
    }

    public void setApply_quantity(String apply_quantity) {
        this.apply_quantity = apply_quantity;
    }
}
