/*
 * Serializable holder for one goods detail line of a task. Each private field is exposed through a
 * getter/setter pair with no logic between them.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class DetailData implements Serializable {
    /**
     * actualQty and planQty are separate ints. The bean never compares them or derives one from
     * the other, so any shortfall is computed by the caller; for example, planQty 5 with actualQty
     * 3 leaves 2.
     */
    private int actualQty;
    private String barCode;
    private String detailId;
    /**
     * discValue is an int while both prices are doubles, so a calculation that mixes them widens
     * the int to double.
     */
    private int discValue;
    /**
     * etype is an int code stored as given, with no range check.
     */
    private int etype;
    private String goodsId;
    private String goodsName;
    /**
     * normalPrice and price are held side by side; this class does not derive either one from the
     * other.
     */
    private double normalPrice;
    /**
     * pickupAreaId and pickupAreaName are set separately, so they can drift apart if only one is
     * updated.
     */
    private String pickupAreaId;
    private String pickupAreaName;
    private int planQty;
    private double price;
    private String shopId;
    private String splitCode;
    /**
     * taskId is a long that reads 0 until it is set. ConfluenceData holds its task id as a String,
     * so a value copied between the two needs a conversion.
     */
    private long taskId;
    /**
     * categoryId and categoryName, like the pickup area pair, are independent Strings with no link
     * enforced.
     */
    private String categoryId;
    private String categoryName;

    public int getActualQty() {
        return actualQty;
    }

    public void setActualQty(int actualQty) {
        this.actualQty = actualQty;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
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

    public double getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getPickupAreaId() {
        return pickupAreaId;
    }

    public void setPickupAreaId(String pickupAreaId) {
        this.pickupAreaId = pickupAreaId;
    }

    public String getPickupAreaName() {
        return pickupAreaName;
    }

    public void setPickupAreaName(String pickupAreaName) {
        this.pickupAreaName = pickupAreaName;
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

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
