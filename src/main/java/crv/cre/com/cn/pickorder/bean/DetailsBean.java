/*
 * Holds one task detail entry: its counts, identifiers and a nested TaskBean, each private field
 * behind a getter/setter pair. The nested task is held by reference, so getTask returns the very
 * object setTask received and changes made through either are shared.
 */
package crv.cre.com.cn.pickorder.bean;

public class DetailsBean {
    /**
     * sequenceId and seqNo are two separate Strings; neither is derived from the other.
     */
    private String sequenceId;
    private String batchNo;
    private String channelOrderId;
    private String note ;
    private String pickupAreaId ;
    /**
     * qtyNum and skuNum are plain ints with no link between them, and both start at 0.
     */
    private int qtyNum ;
    private String seqNo ;
    private String shopId ;
    private int skuNum ;
    private String splitCode ;
    /**
     * status is an int code here, while FinishOrderDetailBean keeps its status as a String.
     */
    private int status ;
    /**
     * The task stays null until setTask is called. Nothing here ties taskId to the nested task
     * object.
     */
    private TaskBean task ;
    /**
     * A long, the same type as the taskId in DetailData and FinishOrderDetailBean.
     */
    private long taskId ;
    /**
     * taskSubId is a String held beside the long taskId.
     */
    private String taskSubId ;

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPickupAreaId() {
        return pickupAreaId;
    }

    public void setPickupAreaId(String pickupAreaId) {
        this.pickupAreaId = pickupAreaId;
    }

    public int getQtyNum() {
        return qtyNum;
    }

    public void setQtyNum(int qtyNum) {
        this.qtyNum = qtyNum;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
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

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskSubId() {
        return taskSubId;
    }

    public void setTaskSubId(String taskSubId) {
        this.taskSubId = taskSubId;
    }
}
