/*
 * Holds one record of a confluence result page, with every private field exposed through a
 * getter/setter pair. There is no validation and no derived value: each setter stores its argument
 * as given, so null Strings and any int are accepted. The int status, type and count fields start
 * at 0 on a new instance, and a reader cannot tell that default apart from a real value of 0.
 */
package crv.cre.com.cn.pickorder.bean;

public class ConfluenceData {

    private String channelId;
    private String  channelOrderId;
    /**
     * channelSerial is an int and channelSerialId is a String. They are stored independently, and
     * nothing here keeps them in step.
     */
    private int  channelSerial;
    private String channelSerialId;
    private int confluenceID;
    private String createtime;
    /**
     * The accessors carry this field's name exactly as written, so any mapping by property name
     * must use the same spelling.
     */
    private int gooodsQty;
    private String orderId;
    private int orderStatus;
    private int packageStatus;
    /**
     * receiver_mobile and receiver_name keep their underscores, unlike the camel-case fields
     * around them, and so do their accessors.
     */
    private String receiver_mobile;
    private String receiver_name;
    private String shopID;
    private String splitCode;
    /**
     * sumSku is an int while sumTask is a String, so they need different handling when compared or
     * added up.
     */
    private int sumSku;
    private String sumTask;
    private String taskNote;
    private int taskStatus;
    /**
     * taskid is a String here, while DetailData and DetailsBean hold a task id as a long. Moving a
     * value between them needs a conversion.
     */
    private String taskid;
    private int transportType;
    private int type;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChannelSerialId() {
        return channelSerialId;
    }

    public void setChannelSerialId(String channelSerialId) {
        this.channelSerialId = channelSerialId;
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

    /**
     * Returns 0 if setChannelSerial was never called, because the field is a primitive int.
     */
    public int getChannelSerial() {
        return channelSerial;
    }

    public void setChannelSerial(int channelSerial) {
        this.channelSerial = channelSerial;
    }

    /**
     * confluenceID is a primitive int, so it cannot be absent: an unset record reports 0.
     */
    public int getConfluenceID() {
        return confluenceID;
    }

    public void setConfluenceID(int confluenceID) {
        this.confluenceID = confluenceID;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getGooodsQty() {
        return gooodsQty;
    }

    public void setGooodsQty(int gooodsQty) {
        this.gooodsQty = gooodsQty;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }

    public int getSumSku() {
        return sumSku;
    }

    public void setSumSku(int sumSku) {
        this.sumSku = sumSku;
    }

    public String getSumTask() {
        return sumTask;
    }

    public void setSumTask(String sumTask) {
        this.sumTask = sumTask;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is kept as the type code; nothing restricts its range.
     */
    public void setType(int type) {
        this.type = type;
    }
}
