/*
 * Private-field holder with plain getters and setters for one stock search row: String codes and
 * identifiers, long ids and quantities, an int pdCount and a goodsName. Setters store what they
 * get with no checks, so ranges and null handling are left to callers. It implements Serializable
 * without declaring a serialVersionUID, so the runtime derives one from the class shape. Adding,
 * removing or retyping fields changes that value, which affects reading instances serialized
 * before the change.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class StockSearchData implements Serializable {

    /**
     * String fields start null; long and int fields start at 0 on a new instance.
     */
    private String barcode;
    private String uiGoodsCode;
    private String cellNo;
    private String channelId;
    private String dcId;
    private String dctypeId;
    /**
     * entId and id are long numbers while most other identifiers here are Strings, so copying
     * between them needs conversion.
     */
    private long entId;
    private String goodsId;
    private String headDcId;
    private long id;
    /**
     * isSys and isUsed are longs, not booleans, so any test on them compares numbers.
     */
    private long isSys;
    private long isUsed;
    /**
     * lockQty, maxQty, qty and safeQty are all longs, and nothing in this class relates them to
     * one another; for example qty may exceed maxQty.
     */
    private long lockQty;
    private long maxQty;
    private String operareaId;
    private String orderNo;
    private String ownId;
    private String placeId;
    private long qty;
    private long safeQty;
    /**
     * shelfLife and touchTime are kept as raw Strings; no date parsing or format check happens
     * here.
     */
    private String shelfLife;
    private String shopId;
    private String splitCode;
    private String touchTime;
    /**
     * pdCount is an int, unlike the long quantities, so it holds values only up to
     * Integer.MAX_VALUE.
     */
    private int pdCount;
    private String goodsName;

    public int getPdCount() {
        return pdCount;
    }

    /**
     * No bound check; any int, including a negative one, is stored.
     */
    public void setPdCount(int pdCount) {
        this.pdCount = pdCount;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getCellNo() {
        return cellNo;
    }

    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDcId() {
        return dcId;
    }

    public void setDcId(String dcId) {
        this.dcId = dcId;
    }

    public String getDctypeId() {
        return dctypeId;
    }

    public void setDctypeId(String dctypeId) {
        this.dctypeId = dctypeId;
    }

    public long getEntId() {
        return entId;
    }

    public void setEntId(long entId) {
        this.entId = entId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getHeadDcId() {
        return headDcId;
    }

    public void setHeadDcId(String headDcId) {
        this.headDcId = headDcId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIsSys() {
        return isSys;
    }

    public void setIsSys(long isSys) {
        this.isSys = isSys;
    }

    public long getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(long isUsed) {
        this.isUsed = isUsed;
    }

    public long getLockQty() {
        return lockQty;
    }

    public void setLockQty(long lockQty) {
        this.lockQty = lockQty;
    }

    public long getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(long maxQty) {
        this.maxQty = maxQty;
    }

    public String getOperareaId() {
        return operareaId;
    }

    public void setOperareaId(String operareaId) {
        this.operareaId = operareaId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOwnId() {
        return ownId;
    }

    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public long getQty() {
        return qty;
    }

    /**
     * Stores the value as given; negative quantities are accepted.
     */
    public void setQty(long qty) {
        this.qty = qty;
    }

    public long getSafeQty() {
        return safeQty;
    }

    public void setSafeQty(long safeQty) {
        this.safeQty = safeQty;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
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

    public String getTouchTime() {
        return touchTime;
    }

    public void setTouchTime(String touchTime) {
        this.touchTime = touchTime;
    }
}
