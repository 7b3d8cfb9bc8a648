/*
 * Holds one batch record returned by a batch search: lock and status flags, strategy, shop and
 * station ids, the task id, packing counts and a list of BatchOrderItemBean entries. Each count,
 * such as batchQty, pickQty, packageQty and unPackageQty, is a separately stored int. None is
 * derived from the nested batchOrders or from the other counts. Data flows from this search bean
 * to each BatchOrderItemBean, and from there to its AliPackageOrderDetailBean sub-orders.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class BatchOrderSearchBean implements Serializable {

    /*
    批次订单号
     */
    private String batchOrderId;

    /*
    订单批次锁
     */
    private int batchOrderLock;


    /**
     * Status held as an int with no allowed values listed here; an unset bean reads 0.
     */
    private int batchOrderStatus;

    /*
    订单批次
     */
    private List<BatchOrderItemBean> batchOrders;


    /*
    订单批次策略
     */
    private int batchStrategy;

    /**
     * String channel id, as in BatchOrderItemBean.
     */
    private String channelId;


    /**
     * Plain string time with no format check here.
     */
    private String createTime;


    /**
     * Numeric record id, 0 until set, so 0 cannot tell an unset bean from one whose id is 0.
     */
    private long id;

    /*
    操作人
     */
    private String operator;

    /**
     * Outer order number as a plain string; null until set.
     */
    private String outerOrderId;

    /*
    门店id
     */
    private String shopId;

    /*
    捡区域
     */
    private String splitCode;

    /*
    捡工位
     */
    private String stationId;

    /*
    捡工位
     */
    private String stationName;

    /*
    任务id
     */
    private long taskId;

    /*
    更新时间
     */
    private String updateTime;

    /*
    批次商品总数
     */
    private int batchQty;

    /*
    拣货商品总数
     */
    private int pickQty;

    /*
    已打包商品数量
     */
    private int packageQty;

    /*
    未打包商品数量
     */
    private int unPackageQty;

    /*
    打包箱数
     */
    private int packageUmb;

    public String getBatchOrderId() {
        return batchOrderId;
    }

    public void setBatchOrderId(String batchOrderId) {
        this.batchOrderId = batchOrderId;
    }

    /**
     * The lock is held as an int rather than a boolean, and its values are whatever the code
     * filling the bean sets.
     */
    public int getBatchOrderLock() {
        return batchOrderLock;
    }

    public void setBatchOrderLock(int batchOrderLock) {
        this.batchOrderLock = batchOrderLock;
    }

    public int getBatchOrderStatus() {
        return batchOrderStatus;
    }

    public void setBatchOrderStatus(int batchOrderStatus) {
        this.batchOrderStatus = batchOrderStatus;
    }

    /**
     * Returns the list itself, or null until set.
     */
    public List<BatchOrderItemBean> getBatchOrders() {
        return batchOrders;
    }

    public void setBatchOrders(List<BatchOrderItemBean> batchOrders) {
        this.batchOrders = batchOrders;
    }

    public int getBatchStrategy() {
        return batchStrategy;
    }

    public void setBatchStrategy(int batchStrategy) {
        this.batchStrategy = batchStrategy;
    }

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    /**
     * taskId is a long, so a bean with no task reads 0.
     */
    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getBatchQty() {
        return batchQty;
    }

    public void setBatchQty(int batchQty) {
        this.batchQty = batchQty;
    }

    public int getPickQty() {
        return pickQty;
    }

    public void setPickQty(int pickQty) {
        this.pickQty = pickQty;
    }

    /**
     * packageQty and unPackageQty lack the "d" used by packagedQty and unPackagedQty in
     * AliPackageOrderDetailBean, so mapping code must pair these fields by hand.
     */
    public int getPackageQty() {
        return packageQty;
    }

    public void setPackageQty(int packageQty) {
        this.packageQty = packageQty;
    }

    public int getUnPackageQty() {
        return unPackageQty;
    }

    public void setUnPackageQty(int unPackageQty) {
        this.unPackageQty = unPackageQty;
    }

    /**
     * Box count stored as given; it is not computed from packageQty.
     */
    public int getPackageUmb() {
        return packageUmb;
    }

    public void setPackageUmb(int packageUmb) {
        this.packageUmb = packageUmb;
    }
}
