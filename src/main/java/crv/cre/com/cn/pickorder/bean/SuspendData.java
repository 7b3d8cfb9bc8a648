/*
 * Private-field holder for one record with suspend, channel, order and receiver fields, counts,
 * statuses and a type code, each with a plain getter and setter. Some fields are declared between
 * the accessors, but no field has an initializer, so declaration order has no effect. Setters
 * store values with no checks.
 */
package crv.cre.com.cn.pickorder.bean;

public class SuspendData {

    /**
     * channelSerialId is a String while channelSerial further down is an int; they are separate
     * fields and nothing keeps them in step.
     */
    private String channelSerialId;

    public String getChannelSerialId() {
        return channelSerialId;
    }

    public void setChannelSerialId(String channelSerialId) {
        this.channelSerialId = channelSerialId;
    }

    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    private String channelOrderId;
    /**
     * channelSerial, gooodsQty, orderStatus, sumSku, suspendStatus and type are ints that start at
     * 0, so an unset status reads as 0.
     */
    private int channelSerial;
    private String createtime;
    private String depositor;
    /**
     * The field is spelled gooodsQty with three o's, and its getter and setter follow that
     * spelling, so any code using property names must use it too.
     */
    private int gooodsQty;
    private int orderStatus;
    private String receiverMobile;
    private String receiverName;
    /**
     * Capitalised as shopID, unlike shopId in the other beans, and the accessors are getShopID and
     * setShopID.
     */
    private String shopID;
    private String splitCode;
    private int sumSku;
    /**
     * suspendID is a String while suspendStatus is an int.
     */
    private String suspendID;
    private int suspendStatus;
    private String taskid;
    private int type;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDepositor() {
        return depositor;
    }

    public void setDepositor(String depositor) {
        this.depositor = depositor;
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

    public String getSuspendID() {
        return suspendID;
    }

    public void setSuspendID(String suspendID) {
        this.suspendID = suspendID;
    }

    public int getSuspendStatus() {
        return suspendStatus;
    }

    public void setSuspendStatus(int suspendStatus) {
        this.suspendStatus = suspendStatus;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is stored; no range of type codes is enforced here.
     */
    public void setType(int type) {
        this.type = type;
    }
}
