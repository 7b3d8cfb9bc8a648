/*
 * Holds one goods line of a shop shift order; ShopShiftOrderSearchData keeps these lines in its
 * goods detail list. Quantities come in mixed types, with inqty a double and differenceAmount and
 * receivedAmount ints, while dates and packaging are unparsed Strings. Getters and setters store
 * and return values unchanged.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class ShopShiftOrderGoodsDetail implements Serializable{
    private int goodsid;                                                    //商品编码
    private String goodsName;                                               //商品名称
    private String barCode;                                                 //条形码
    /**
     * inqty and receivedAmount carry the same existing comment but differ in type; casting inqty
     * to int truncates toward zero, so 2.7 becomes 2, and nothing here keeps the two in step.
     */
    private double inqty;                                                     //验收数量
    private String specifications;                                          //包装规格
    /**
     * inuredate and productdate are unparsed text; nothing checks their format or that one falls
     * before the other.
     */
    private String inuredate;                                               //有效期
    private String productdate;                                               //生产日期
    private String palletidin;                                               //装卸盒包装号
    /**
     * moveFlag and differenceAmount are plain ints with no range enforced; an unset one reads as
     * 0.
     */
    private int moveFlag; //装卸盒移动标识
    private int differenceAmount; //差异数量
    private int receivedAmount; //验收数量

    public int getMoveFlag() {
        return moveFlag;
    }

    public void setMoveFlag(int moveFlag) {
        this.moveFlag = moveFlag;
    }

    public int getDifferenceAmount() {
        return differenceAmount;
    }

    public void setDifferenceAmount(int differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    public int getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(int receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public double getInqty() {
        return inqty;
    }

    public void setInqty(double inqty) {
        this.inqty = inqty;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getInuredate() {
        return inuredate;
    }

    public void setInuredate(String inuredate) {
        this.inuredate = inuredate;
    }

    public String getProductdate() {
        return productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String getPalletidin() {
        return palletidin;
    }

    public void setPalletidin(String palletidin) {
        this.palletidin = palletidin;
    }
}
