/*
 * Holds the text of one package record: package code, consignee name, address and mobile, tags,
 * dates, operator and several codes. Every field is a String behind a plain getter and setter pair
 * with no parsing or checks, so values stay exactly as set and read null until assigned.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the runtime derives the id from the class shape;
 * adding, removing or retyping a field stops older serialized copies from loading.
 */
public class PackagePrintInfoBean implements Serializable{
    private String aoiName;
    private String mergeOrderTag;
    private String timeOrderTag;
    /**
     * goodsTotal is text, not a number, so any count arithmetic needs parsing and must handle null
     * or non-numeric input.
     */
    private String goodsTotal;
    private String packageCode;
    private String batchStrategyName;
    /**
     * No date format is enforced on fulfillDate or waveTime, and comparing two of them with
     * compareTo orders them by characters, not by time.
     */
    private String fulfillDate;
    private String waveTime;
    private String consigneeAddress;
    private String consigneeName;
    private String operator;
    private String storeCondition;
    private String nodeCode;
    private String outerSrcOrderId;
    private String logoname;
    /**
     * Kept as a String, so leading zeros or a plus sign survive that an int or long would drop.
     */
    private String consigneeMobile;

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    /**
     * Reads routeArea, which is declared just below; Java allows a method to use a field declared
     * later in the class.
     */
    public String getRouteArea() {
        return routeArea;
    }

    public void setRouteArea(String routeArea) {
        this.routeArea = routeArea;
    }

    /**
     * Ordinary private instance field like the others despite sitting between accessors; null
     * until setRouteArea is called.
     */
    private String routeArea;

    public String getTimeOrderTag() {
        return timeOrderTag;
    }

    public void setTimeOrderTag(String timeOrderTag) {
        this.timeOrderTag = timeOrderTag;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getStoreCondition() {
        return storeCondition;
    }

    public void setStoreCondition(String storeCondition) {
        this.storeCondition = storeCondition;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getOuterSrcOrderId() {
        return outerSrcOrderId;
    }

    public void setOuterSrcOrderId(String outerSrcOrderId) {
        this.outerSrcOrderId = outerSrcOrderId;
    }

    public String getLogoname() {
        return logoname;
    }

    public void setLogoname(String logoname) {
        this.logoname = logoname;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getMergeOrderTag() {
        return mergeOrderTag;
    }

    public void setMergeOrderTag(String mergeOrderTag) {
        this.mergeOrderTag = mergeOrderTag;
    }

    public String getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(String goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getBatchStrategyName() {
        return batchStrategyName;
    }

    public void setBatchStrategyName(String batchStrategyName) {
        this.batchStrategyName = batchStrategyName;
    }

    public String getFulfillDate() {
        return fulfillDate;
    }

    public void setFulfillDate(String fulfillDate) {
        this.fulfillDate = fulfillDate;
    }

    public String getWaveTime() {
        return waveTime;
    }

    public void setWaveTime(String waveTime) {
        this.waveTime = waveTime;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }
}
