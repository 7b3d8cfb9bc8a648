/*
 * Serializable holder for one goods line of a counter update. Each private field has a
 * getter/setter pair that stores and returns the value unchanged. The shelf-life and production
 * dates are plain Strings, so no date format is checked when they are set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class CounterGoodsBean implements Serializable{

    /**
     * Stored as a double, so totals built from it can pick up binary rounding error.
     */
    private double price;//平均价格
    /**
     * An int flag rather than a boolean, so any int is accepted.
     */
    private int isfresh;//是否生鲜
    /**
     * placeId and reasonTypeId are free Strings with no checks in their setters.
     */
    private String placeId;
    private String reasonTypeId;
    /**
     * adjustqty is a long and qty is an int. Nothing in this class relates the two, so a caller
     * deriving one from the other must handle the difference in width.
     */
    private long adjustqty;//变化数量
    private String goodsid;//货品编号
    private String inuredate;//保质期如2016-11-11
    private int moveFlag;//移动标志
    private String palletidin;//目的托盘编号
    private String palletidout;//源托盘编号
    private String productdate;//生产日期如2016-11-11
    private int qty;//实际数量
    private String shopId;//门店id
    /**
     * curd_flag is a free String; its setter accepts any value, including null.
     */
    private String curd_flag;


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsfresh() {
        return isfresh;
    }

    public void setIsfresh(int isfresh) {
        this.isfresh = isfresh;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getReasonTypeId() {
        return reasonTypeId;
    }

    public void setReasonTypeId(String reasonTypeId) {
        this.reasonTypeId = reasonTypeId;
    }

    public long getAdjustqty() {
        return adjustqty;
    }

    public void setAdjustqty(long adjustqty) {
        this.adjustqty = adjustqty;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getInuredate() {
        return inuredate;
    }

    public void setInuredate(String inuredate) {
        this.inuredate = inuredate;
    }

    public int getMoveFlag() {
        return moveFlag;
    }

    public void setMoveFlag(int moveFlag) {
        this.moveFlag = moveFlag;
    }

    public String getPalletidin() {
        return palletidin;
    }

    public void setPalletidin(String palletidin) {
        this.palletidin = palletidin;
    }

    public String getPalletidout() {
        return palletidout;
    }

    public void setPalletidout(String palletidout) {
        this.palletidout = palletidout;
    }

    public String getProductdate() {
        return productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCurd_flag() {
        return curd_flag;
    }

    public void setCurd_flag(String curd_flag) {
        this.curd_flag = curd_flag;
    }
}
