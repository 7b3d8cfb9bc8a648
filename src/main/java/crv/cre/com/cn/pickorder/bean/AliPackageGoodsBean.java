/*
 * Describes one goods line as packed for an order, combining order ids, goods data, prices,
 * several quantity fields, and package and station details. Fields are read and set through plain
 * accessors, with no checks and no derived values. The class is Serializable and Cloneable. clone
 * makes a field-by-field copy, and since every field is a primitive or an immutable String, the
 * copy can be changed without touching the original.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class AliPackageGoodsBean implements Serializable, Cloneable {

    /**
     * barcode : 2200000000001
     * channelBizId : 1109059700319
     * channelId : 111
     * channelRowId : 1109059700319
     * createTime : 2020-08-27 21:01:20
     * executePrice : 200.00
     * goodsId : 44
     * goodsName : 伊利安慕希火龙果
     * id : 712133183589933113
     * outerOrderId : 1109059700319
     * outerSrcOrderId : 1109059700319
     * outerSubOrderId : 1109392818997
     * price : 200.00
     * processService :
     * quantity : 1
     * refundQuantity : 0
     * shopId : 111
     * splitCode : 0
     * subOrderId : 1109059700319
     * thermosphere : 0
     * updateTime : 2020-08-27 21:01:20
     */

    private String barcode;
    private String channelBizId;
    /**
     * channelId is an int while shopId is a String, though the sample shows 111 for both, so the
     * two cannot be compared directly.
     */
    private int channelId;
    private String channelRowId;
    /**
     * Timestamps stay as text in the yyyy-MM-dd HH:mm:ss form the sample shows; nothing here
     * parses them.
     */
    private String createTime;
    /**
     * Prices are doubles, so the sample's 200.00 arrives as 200.0, and decimal cents may carry
     * binary rounding error.
     */
    private double executePrice;
    private String goodsId;
    private String goodsName;
    /**
     * This must be a long: the sample value has 18 digits, far beyond the int limit of 2147483647.
     */
    private long id;
    /**
     * operator is absent from the sample and stays null until set.
     */
    private String operator;
    private String outerOrderId;
    private String outerSrcOrderId;
    private String outerSubOrderId;
    private double price;
    private String processService;
    /**
     * quantity, refundQuantity, actQuantity, actingQuantity and actualQty are separate counts;
     * none is derived from another, so callers must keep them consistent.
     */
    private int quantity;
    private int refundQuantity;
    private String shopId;
    /**
     * splitCode is text even though the sample holds 0, so compare it as a string.
     */
    private String splitCode;
    private String subOrderId;
    /**
     * thermosphere is an int, 0 in the sample; no values for it are defined here.
     */
    private int thermosphere;
    private String updateTime;
    private int actQuantity;//包裹内实际数量
    private int actingQuantity;//包裹内-itme总商品数量
    private String packageCode;//包裹号

    /**
     * actualQty is distinct from actQuantity; each has its own getter and setter, and the two are
     * never synced.
     */
    private int actualQty;
    private String packageId; //每行一个包裹ID
    /**
     * stationName and timeOrderTag are absent from the sample and default to null.
     */
    private String stationName;
    private String timeOrderTag; // 前置（前置）、定时（定时）、次日达（次）

    public int getActualQty() {
        return actualQty;
    }

    public void setActualQty(int actualQty) {
        this.actualQty = actualQty;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTimeOrderTag() {
        return timeOrderTag;
    }

    public void setTimeOrderTag(String timeOrderTag) {
        this.timeOrderTag = timeOrderTag;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getChannelBizId() {
        return channelBizId;
    }

    public void setChannelBizId(String channelBizId) {
        this.channelBizId = channelBizId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelRowId() {
        return channelRowId;
    }

    public void setChannelRowId(String channelRowId) {
        this.channelRowId = channelRowId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getExecutePrice() {
        return executePrice;
    }

    public void setExecutePrice(double executePrice) {
        this.executePrice = executePrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOuterOrderId() {
        return outerOrderId;
    }

    public void setOuterOrderId(String outerOrderId) {
        this.outerOrderId = outerOrderId;
    }

    public String getOuterSrcOrderId() {
        return outerSrcOrderId;
    }

    public void setOuterSrcOrderId(String outerSrcOrderId) {
        this.outerSrcOrderId = outerSrcOrderId;
    }

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProcessService() {
        return processService;
    }

    public void setProcessService(String processService) {
        this.processService = processService;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRefundQuantity() {
        return refundQuantity;
    }

    public void setRefundQuantity(int refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public int getThermosphere() {
        return thermosphere;
    }

    public void setThermosphere(int thermosphere) {
        this.thermosphere = thermosphere;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getActQuantity() {
        return actQuantity;
    }

    public void setActQuantity(int actQuantity) {
        this.actQuantity = actQuantity;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getActingQuantity() {
        return actingQuantity;
    }

    public void setActingQuantity(int actingQuantity) {
        this.actingQuantity = actingQuantity;
    }

    /**
     * Overrides with a covariant return type, so callers get an AliPackageGoodsBean without
     * casting.
     */
    @Override
    public AliPackageGoodsBean clone() {
        // Starts as null so the method can still return if cloning fails.
        AliPackageGoodsBean o = null;
        try {
            // Object.clone copies every field. Because the class implements Cloneable this call
            // does not throw, so the catch and the null result are not reached in practice.
            o = (AliPackageGoodsBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
