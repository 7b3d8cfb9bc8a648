/*
 * Links one sub-order's identifiers to a parent task through a long taskId of the same type as
 * TaskBean's, with plain getters and setters and no logic.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 任务列表：订单包含商品列表
 */
public class TaskGoodsDetailBean implements Serializable {
    /**
     * The class implements Serializable without a serialVersionUID, so Java derives one from the
     * class structure, and adding or renaming fields changes it.
     */
    private String outerSubOrderId; //外部子订单
    private String subOrderId; //子订单ID
    private String subOrderNumber; //子订单号
    private long taskId; //对应任务id
    private String taskSubId; //任务子id

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getSubOrderNumber() {
        return subOrderNumber;
    }

    public void setSubOrderNumber(String subOrderNumber) {
        this.subOrderNumber = subOrderNumber;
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
