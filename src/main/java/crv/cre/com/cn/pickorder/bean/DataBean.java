/*
 * Holds one order's result after picking is completed: batch, task, channel and sub-order
 * identifiers, a mark, a message and a status code, all stored as given.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 完成拣货的订单结果
 */
public class DataBean implements Serializable {

    private String batchNo;
    private String mark;
    private String message;
    /**
     * status is a raw int, so a code outside the four noted values passes through unchanged, and
     * so does 0 when the field was never set.
     */
    private int status; //10 拣货中 20 可打印 99 已取消 -20 缺货
    /**
     * taskId is a long, while every other identifier here, channelSerial included, is kept as a
     * string.
     */
    private long taskId;
    private String channelOrderId;
    private String channelSerial;
    private String channelId;
    private String subOrderId;
    /**
     * channelSerial is a string here, while DepositResultData keeps its channel serial as an int,
     * so a value moved between the two needs converting.
     */
    private String sequenceId; //合流编号

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public String getChannelSerial() {
        return channelSerial;
    }

    public void setChannelSerial(String channelSerial) {
        this.channelSerial = channelSerial;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }
}
