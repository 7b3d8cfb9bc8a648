/*
 * Holds one task row as returned by a task search. It carries TaskBean's order, receiver, fee and
 * print-count values plus display extras such as statusName, remindColor and remindMessage. Each
 * field has a getter and setter that store and return it unchanged, with no checks or derived
 * values. Several shared fields differ in type from TaskBean: saleDiscValue is double rather than
 * Number, and transportDisc and transportType are int rather than double, so copying between the
 * two classes needs conversions.
 */
package crv.cre.com.cn.pickorder.bean;

public class TaskSearchData {

    /**
     * Same flag as TaskBean.artificial, an int defaulting to 0.
     */
    private int artificial;
    /**
     * boxFee is an int while packageCost and transportCost are doubles, so a fractional box fee
     * cannot be held here.
     */
    private int boxFee;
    private String channelId;
    private String channelOrderId;
    private int channelSerial;
    private int deliveryPointId;
    private String dynamicASign;
    private String estimateTime;
    private String express;
    private double invoiceValue;
    private int logicPriorityId;
    private String logisticsId;
    private int logisticsprintcount;
    private String orderId;
    /**
     * orderTime and taskCreateTime are separate raw Strings; neither is parsed, compared with the
     * other, or filled from the other.
     */
    private String orderTime;
    private double packageCost;
    private double payValue;
    private String pickupModeId;
    private int printcount;
    private int qtyNum;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverName;
    /**
     * remindColor and remindMessage are free text with no default; they are null until a setter
     * runs, so any display code must handle null.
     */
    private String remindColor;
    private String remindMessage;
    /**
     * A primitive double, so an absent discount reads as 0.0 here, where TaskBean's Number field
     * would give null.
     */
    private double saleDiscValue;
    private String shopId;
    private int skuNum;
    private String splitCode;
    /**
     * status and statusName are stored independently; setting one never updates the other, so they
     * can disagree if a caller sets only one.
     */
    private int status;
    private String statusName;
    private int subTaskNum;
    private String taskCreateTime;
    /**
     * A long, matching TaskBean and TaskGoodsDetailBean, so rows from all three can be joined on
     * it directly.
     */
    private long taskId;
    private String taskNote;
    private double totalSaleValue;
    /**
     * touchPointId has no counterpart in TaskBean; it is an int defaulting to 0.
     */
    private int touchPointId;
    private double transportCost;
    /**
     * transportDisc and transportType are ints here; assigning TaskBean's double values needs a
     * cast that truncates, e.g. 1.9 becomes 1.
     */
    private int transportDisc;
    private int transportType;
    /**
     * The accessors getUpdateFalg and setUpdateFalg follow this exact spelling, so code that
     * refers to this property by name must use updateFalg.
     */
    private int updateFalg;

    public int getArtificial() {
        return artificial;
    }

    public void setArtificial(int artificial) {
        this.artificial = artificial;
    }

    public int getBoxFee() {
        return boxFee;
    }

    public void setBoxFee(int boxFee) {
        this.boxFee = boxFee;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public int getChannelSerial() {
        return channelSerial;
    }

    public void setChannelSerial(int channelSerial) {
        this.channelSerial = channelSerial;
    }

    public int getDeliveryPointId() {
        return deliveryPointId;
    }

    public void setDeliveryPointId(int deliveryPointId) {
        this.deliveryPointId = deliveryPointId;
    }

    public String getDynamicASign() {
        return dynamicASign;
    }

    public void setDynamicASign(String dynamicASign) {
        this.dynamicASign = dynamicASign;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public double getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public int getLogicPriorityId() {
        return logicPriorityId;
    }

    public void setLogicPriorityId(int logicPriorityId) {
        this.logicPriorityId = logicPriorityId;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public int getLogisticsprintcount() {
        return logisticsprintcount;
    }

    public void setLogisticsprintcount(int logisticsprintcount) {
        this.logisticsprintcount = logisticsprintcount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public double getPackageCost() {
        return packageCost;
    }

    public void setPackageCost(double packageCost) {
        this.packageCost = packageCost;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public String getPickupModeId() {
        return pickupModeId;
    }

    public void setPickupModeId(String pickupModeId) {
        this.pickupModeId = pickupModeId;
    }

    public int getPrintcount() {
        return printcount;
    }

    public void setPrintcount(int printcount) {
        this.printcount = printcount;
    }

    public int getQtyNum() {
        return qtyNum;
    }

    public void setQtyNum(int qtyNum) {
        this.qtyNum = qtyNum;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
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

    /**
     * Returns 0.0 when never set, so a zero discount and a missing one look the same.
     */
    public double getSaleDiscValue() {
        return saleDiscValue;
    }

    public void setSaleDiscValue(double saleDiscValue) {
        this.saleDiscValue = saleDiscValue;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns whatever text was last set, possibly null; it is not derived from getStatus.
     */
    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getSubTaskNum() {
        return subTaskNum;
    }

    public void setSubTaskNum(int subTaskNum) {
        this.subTaskNum = subTaskNum;
    }

    public String getTaskCreateTime() {
        return taskCreateTime;
    }

    public void setTaskCreateTime(String taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public double getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(double totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }

    public int getTouchPointId() {
        return touchPointId;
    }

    public void setTouchPointId(int touchPointId) {
        this.touchPointId = touchPointId;
    }

    public double getTransportCost() {
        return transportCost;
    }

    public void setTransportCost(double transportCost) {
        this.transportCost = transportCost;
    }

    public int getTransportDisc() {
        return transportDisc;
    }

    public void setTransportDisc(int transportDisc) {
        this.transportDisc = transportDisc;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called updateFalg, so renaming the
     * field or its accessors changes the property name.
     */
    public int getUpdateFalg() {
        return updateFalg;
    }

    public void setUpdateFalg(int updateFalg) {
        this.updateFalg = updateFalg;
    }
}
