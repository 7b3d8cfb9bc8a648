/*
 * Holds one goods-level error from a loss report check: the goods id and its error message, both
 * plain strings stored as given.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 报损校验的商品错误
 */
public class ShopShiftReportCheckDetail implements Serializable {

    private String goodsId;
    private String errMessage;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
