/*
 * Holds one goods record from a query: its goods code, name and barcode.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 商品信息
 */
public class GoodsDetailResultData implements Serializable {

    /**
     * It has the same three fields as GoodsGetResultData, which has no toString override.
     */
    private String uiGoodsCode;
    private String goodsName;
    private String barcode;

    /**
     * Each string field is printed in quotes, so a field that was never set prints as
     * goodsName='null'.
     */
    @Override
    public String toString() {
        return "GoodsDetailResultData{" +
                "uiGoodsCode='" + uiGoodsCode + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", barcode='" + barcode + '\'' +
                '}';
    }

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
