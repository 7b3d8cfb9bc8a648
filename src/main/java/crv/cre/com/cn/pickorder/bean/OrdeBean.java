/*
 * Describes one order inside a pick batch: task and order identifiers, receiver details, special
 * notes, merge number, loading strategy and its goods lines. The taskdetails list holds this
 * order's per-goods pick lines. Values are stored as given, with no checks.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拣货批次中的订单
 */
public class OrdeBean implements Serializable {

    /**
     * taskId is a long that is 0 when never set, while the other identifiers are strings that are
     * null when never set.
     */
    private long taskId; //任务ID
    private String channelOrderId; //渠道订单号
    private String taskNote; //特殊要求
    private String dynamicASign; //多A
    private String seqNo;
    private String confluenceID; //合流编号
    private String receiverName; //收货人姓名
    private String receiverMobile; //收货人手机
    private String channelId; //渠道ID
    private String orderId; //订单号
    /**
     * batchStrategy is a raw int code with no named values defined here, so 0 can mean either a
     * field never set or a real code.
     */
    private int batchStrategy; //装车策略
    /**
     * The goods list is stored and returned by reference and is null until set.
     */
    private List<TaskGoodsDetailBean> taskdetails;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public String getDynamicASign() {
        return dynamicASign;
    }

    public void setDynamicASign(String dynamicASign) {
        this.dynamicASign = dynamicASign;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getConfluenceID() {
        return confluenceID;
    }

    public void setConfluenceID(String confluenceID) {
        this.confluenceID = confluenceID;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getBatchStrategy() {
        return batchStrategy;
    }

    public void setBatchStrategy(int batchStrategy) {
        this.batchStrategy = batchStrategy;
    }

    public List<TaskGoodsDetailBean> getTaskdetails() {
        return taskdetails;
    }

    public void setTaskdetails(List<TaskGoodsDetailBean> taskdetails) {
        this.taskdetails = taskdetails;
    }
}
