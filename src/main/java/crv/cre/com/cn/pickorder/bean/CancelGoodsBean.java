/*
 * One cancelled goods line, made of a barcode and a quantity.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 已取消的商品
 */
public class CancelGoodsBean implements Serializable {

    private String barCode;
    /**
     * An int, so it reads 0 until set.
     */
    private int qty;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
