/*
 * Holds one pick task row from a search response: batch number, timestamps, pick area, counts,
 * reminder data, order ids and a list of DetailsBean. It is a plain holder with no logic.
 * PickupSearchBean reads these rows to build the pick-order list, the finished-order list grouped
 * by day, and the finished-order search result.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class PickupData {
    /**
     * PickupSearchBean copies this value into both the picking list number and the picking list
     * id, and into the number of finished-order entries.
     */
    private String batchNo;
    private String createTime;
    /**
     * copyToFinishOrder keeps only rows with a non-empty value here and groups them by its first
     * 11 characters.
     */
    private String modifyTime;
    private String pickupAreaId;
    private String pickupAreaName;
    /**
     * Copied directly into OrderDetailBean's order status with no mapping.
     */
    private int processStatus;
    private int qtyNum;
    private String remindColor;
    private String remindMessage;
    private String shopId;
    private int skuNum;
    private String splitCode;
    private int taskNum;
    /**
     * PickupSearchBean turns this into the count_down string and adds a TIMEOUT status when it is
     * below zero.
     */
    private int remindMinutes;
    private String groupOutOrderId;
    private String urerId;//订单编号
    /**
     * copyToSearchFinishOrder copies this same value onto every order built from this row's
     * details.
     */
    private String subOrderId;

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getUrerId() {
        return urerId;
    }

    public void setUrerId(String urerId) {
        this.urerId = urerId;
    }

    public String getGroupOutOrderId() {
        return groupOutOrderId;
    }

    public void setGroupOutOrderId(String groupOutOrderId) {
        this.groupOutOrderId = groupOutOrderId;
    }

    public int getRemindMinutes() {
        return remindMinutes;
    }

    public void setRemindMinutes(int remindMinutes) {
        this.remindMinutes = remindMinutes;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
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

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public int getQtyNum() {
        return qtyNum;
    }

    public void setQtyNum(int qtyNum) {
        this.qtyNum = qtyNum;
    }

    public String getRemindColor() {
        return remindColor;
    }

    public void setRemindColor(String remindColor) {
        this.remindColor = remindColor;
    }

    public String getRemindMessage() {
        return remindMessage;
    }

    public void setRemindMessage(String remindMessage) {
        this.remindMessage = remindMessage;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * May be null, and the PickupSearchBean converters then leave that row's order list null
     * instead of empty.
     */
    private List<DetailsBean> details;
}
