/*
 * Groups the cancelled goods lines under one sub-order id.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已取消的子订单
 */
public class CancelOrderDetailBean implements Serializable {

    private String subOrderId;
    /**
     * Stored as given and null until set; each entry is a barcode with its quantity.
     */
    private List<CancelGoodsBean> goodsList;

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public List<CancelGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CancelGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
