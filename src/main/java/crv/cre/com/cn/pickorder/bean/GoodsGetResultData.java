/*
 * Holds one goods lookup result: its goods code, name and barcode. It has the same fields as
 * GoodsDetailResultData but no toString override, so printing it gives the default Object form.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 商品查询结果
 */
public class GoodsGetResultData implements Serializable {

    private String uiGoodsCode;
    private String goodsName;
    private String barcode;

    public String getUiGoodsCode() {
        return uiGoodsCode;
    }

    public void setUiGoodsCode(String uiGoodsCode) {
        this.uiGoodsCode = uiGoodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
