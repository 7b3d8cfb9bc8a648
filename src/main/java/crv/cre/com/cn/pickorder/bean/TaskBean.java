/*
 * Holds one pick task's order, receiver, fee and print-count values as private fields. Each field
 * is read and written only through its own getter and setter pair, and no method computes or
 * checks anything. Setters store the argument as given, so ranges such as the status codes are
 * kept only by callers. Fields left unset keep Java defaults: 0 or 0.0 for numbers and null for
 * the String and Number fields, so an unset amount looks the same as a real zero.
 */
package crv.cre.com.cn.pickorder.bean;

public class TaskBean {

     /**
      * Strategy and priority codes are plain ints with no range check; any int the setter receives
      * is stored, including negatives.
      */
     private int batchStrategy; //装车策略
     /**
      * Left unset this reads 0, which the trailing note treats as the ordinary case, so a bean
      * built without this field counts as not manual.
      */
     private int artificial; //是否手工建单 0:普通 1:手工
     private String channelId; //渠道ID
     private int deliveryPointId; //送货点

     private double invoiceValue; //小票金额
     private int logicPriorityId; //区域优先级
     private String logisticsId; //货运单号
     /**
      * Has no note of its own; like printcount it is a plain int that starts at 0, and nothing in
      * this class increments it, so any count comes from a caller's setter.
      */
     private int logisticsprintcount;
     private String orderId; //订单号
     private double packageCost; //包装费
     private int printcount; //打包单打印次数
     private int qtyNum; //总件数
     private String receiverAddress; //收货人地址
     private String receiverMobile; //收货人手机
     private String receiverName; //收货人姓名
     /**
      * Declared as Number rather than double, unlike the other money fields, so it can be null;
      * unboxing it with doubleValue() while unset throws NullPointerException.
      */
     private Number saleDiscValue; //优惠金额
     private String shopId; //店铺ID
     private int skuNum; //品项数
     /**
      * Unset, this reads 0, the first code in the list; nothing here rejects values outside 0 to
      * 3.
      */
     private int status;//0-任务已生成,1-已分配, 2-未分配 3-已过期

     /**
      * Times are kept as raw Strings with no parsing, so comparing or ordering them depends
      * entirely on the text format the setter receives.
      */
     private String taskCreateTime; //订单呼入时间(任务滚动时间)
     /**
      * A long, while orderId and the other identifiers are Strings; TaskGoodsDetailBean and
      * TaskSearchData also hold taskId as a long, so beans can be matched on it without
      * conversion.
      */
     private long taskId; //任务ID
     private String taskNote; //特殊要求
     private double totalSaleValue; //实付金额
     private double transportCost; //配送费



     /**
      * Stored as a double here, while TaskSearchData declares transportDisc and transportType as
      * int. Copying between the two needs a narrowing cast that drops any fraction, e.g. 2.5
      * becomes 2.
      */
     private double transportDisc;
     private double transportType; //配送方式
     private String channelOrderId; //渠道订单号
     private String dynamicASign; //多A
     private String estimateTime; //配送时间
     /**
      * Codes here are Strings, so a check for the value 1 must compare against the text "1" with
      * equals rather than against an int.
      */
     private String express; //快递公司id(1顺风)
     private String pickupModeId; //取货方式id 1：配送 2：上门自取
     private String splitCode; //拆分序号
     /**
      * subTaskNum, skuNum and qtyNum are independent ints; nothing keeps them consistent with each
      * other or with any item list.
      */
     private int subTaskNum; //订单商品数
     /**
      * channelSerial is an int while channelId is a String; the two are stored separately and
      * neither is derived from the other.
      */
     private int channelSerial; //渠道号


    public int getBatchStrategy() {
        return batchStrategy;
    }

    public void setBatchStrategy(int batchStrategy) {
        this.batchStrategy = batchStrategy;
    }

    public int getArtificial() {
        return artificial;
    }

    public void setArtificial(int artificial) {
        this.artificial = artificial;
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

    public double getPackageCost() {
        return packageCost;
    }

    public void setPackageCost(double packageCost) {
        this.packageCost = packageCost;
    }

    /**
     * These accessors come before the payValue declaration, which Java allows because field order
     * inside a class does not affect method access.
     */
    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    /**
     * Declared apart from the other fields but behaves the same: a double defaulting to 0.0,
     * reached only through the accessors just above.
     */
    private double payValue;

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

    /**
     * Returns null when never set, unlike the primitive-backed getters, which return 0 or 0.0.
     */
    public Number getSaleDiscValue() {
        return saleDiscValue;
    }

    public void setSaleDiscValue(Number saleDiscValue) {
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

    public double getTransportCost() {
        return transportCost;
    }

    public void setTransportCost(double transportCost) {
        this.transportCost = transportCost;
    }

    public double getTransportDisc() {
        return transportDisc;
    }

    public void setTransportDisc(double transportDisc) {
        this.transportDisc = transportDisc;
    }

    /**
     * Returns a double, so a caller that treats the mode as an int code must cast it.
     */
    public double getTransportType() {
        return transportType;
    }

    public void setTransportType(double transportType) {
        this.transportType = transportType;
    }

}
