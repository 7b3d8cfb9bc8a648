/*
 * Holds one goods line inside an order: identifiers, shelf position, planned, actual and cancelled
 * quantities, prices and barcode, plus two fields marked custom. Every field is private with a
 * plain getter and setter pair that does no validation, so nothing ties the quantities or prices
 * to each other; ints and doubles read 0 and strings null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * Serializable so it can be nested in GoodsListBean; with no serialVersionUID, adding or removing
 * a field changes the derived id and stops older serialized copies from loading.
 */
public class OrderGoodsListBean implements Serializable {
    private String detailId;
    private String taskNote;
    private String shelfid;
    private String cellno;
    /**
     * Line and layer are ints, so an unset position reads as 0 rather than missing.
     */
    private int line;
    private int layer;
    private String dynamicASign;
    /**
     * actualQty, planQty and cancelQty are independent ints; no setter checks any relation between
     * them.
     */
    private int actualQty;
    private int discValue;
    private int etype;
    /**
     * Prices are binary doubles, so sums can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004, and
     * equality checks on computed totals need a tolerance.
     */
    private double normalPrice;
    private int planQty;
    private double price;
    private String seqNo;
    /**
     * taskId is a primitive long while taskSubId is a String, so the two are compared and
     * formatted differently; taskId reads 0 when unset.
     */
    private long taskId;
    private String taskSubId;
    private String subOrderId;
    private String goodsImg;
    private String goodsName;
    private int cancelQty;
    /**
     * 商品条码
     */
    private String barCode;
    private boolean canceled;//自定义是否取消商品

    private String channelOrderId;//自定义属于哪个子订单


    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public int getCancelQty() {
        return cancelQty;
    }

    public void setCancelQty(int cancelQty) {
        this.cancelQty = cancelQty;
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

    /**
     * Getter uses the isX form for a primitive boolean, so the property name is canceled; it stays
     * false until setCanceled(true).
     */
    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public String getShelfid() {
        return shelfid;
    }

    public void setShelfid(String shelfid) {
        this.shelfid = shelfid;
    }

    public String getCellno() {
        return cellno;
    }

    public void setCellno(String cellno) {
        this.cellno = cellno;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public String getDynamicASign() {
        return dynamicASign;
    }

    public void setDynamicASign(String dynamicASign) {
        this.dynamicASign = dynamicASign;
    }

    public int getActualQty() {
        return actualQty;
    }

    public void setActualQty(int actualQty) {
        this.actualQty = actualQty;
    }

    public int getDiscValue() {
        return discValue;
    }

    public void setDiscValue(int discValue) {
        this.discValue = discValue;
    }

    public int getEtype() {
        return etype;
    }

    public void setEtype(int etype) {
        this.etype = etype;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public int getPlanQty() {
        return planQty;
    }

    public void setPlanQty(int planQty) {
        this.planQty = planQty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskSubId() {
        return taskSubId;
    }

    public void setTaskSubId(String taskSubId) {
        this.taskSubId = taskSubId;
    }


}
