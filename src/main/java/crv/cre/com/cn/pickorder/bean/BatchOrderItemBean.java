/*
 * Represents one batch order: its counts, strategy, shop and sorting station data, and the
 * sub-orders grouped under it as AliPackageOrderDetailBean entries. BatchOrderSearchBean nests a
 * list of these, so a search result runs from the search bean to batch items, then to sub-orders,
 * then to goods lines. No totals are derived here; actualQty, batchQtyNum and batchSkuNum are
 * stored as given.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class BatchOrderItemBean implements Serializable {
    /*
    实际批次数量
     */
    private int actualQty;

    /*
    批次订单号
     */
    private String batchOrderId;

    /*
    批次商品总数
     */
    private int batchQtyNum;

    /*
    sku数量
     */
    private int batchSkuNum;

    /*
    订单批次策略
     */
    private int batchStrategy;


    /*
    渠道id
     */
    private String channelId;


    /*
    创建时间
     */
    private String createTime;


    /*
    包装子订单信息
     */
    private List<AliPackageOrderDetailBean> dcSubOrders;

    /**
     * Numeric id held as a long, unlike the String id of AliPackageOrderDetailBean; an unset value
     * reads 0.
     */
    private long id;

    /*
    外部订单号
     */
    private String outerOrderId;

    /*
    门店id
     */
    private String shopId;

    /*
    分捡码
     */
    private String splitCode;

    /*
    分捡区域
     */
    private String stationId;

    /*
    分捡工位
     */
    private String stationName ;

    /*
    修改时间
     */
    private String updateTime;

    /**
     * actualQty and batchQtyNum are independent fields, and nothing here compares them.
     */
    public int getActualQty() {
        return actualQty;
    }

    public void setActualQty(int actualQty) {
        this.actualQty = actualQty;
    }

    public String getBatchOrderId() {
        return batchOrderId;
    }

    public void setBatchOrderId(String batchOrderId) {
        this.batchOrderId = batchOrderId;
    }

    public int getBatchQtyNum() {
        return batchQtyNum;
    }

    public void setBatchQtyNum(int batchQtyNum) {
        this.batchQtyNum = batchQtyNum;
    }

    public int getBatchSkuNum() {
        return batchSkuNum;
    }

    public void setBatchSkuNum(int batchSkuNum) {
        this.batchSkuNum = batchSkuNum;
    }

    /**
     * Held as an int here, whereas AliPackageOrderDetailBean stores batchStrategy as a String, so
     * strategy 2 appears there as "2".
     */
    public int getBatchStrategy() {
        return batchStrategy;
    }

    public void setBatchStrategy(int batchStrategy) {
        this.batchStrategy = batchStrategy;
    }

    /**
     * channelId is a String here but an int in AliPackageOrderDetailBean.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the sub-order list itself. batchQtyNum is not recomputed from it, so adding a
     * sub-order leaves that count unchanged.
     */
    public List<AliPackageOrderDetailBean> getDcSubOrders() {
        return dcSubOrders;
    }

    public void setDcSubOrders(List<AliPackageOrderDetailBean> dcSubOrders) {
        this.dcSubOrders = dcSubOrders;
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

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
