/*
 * Carries the request body for the package and pack calls: operator, order, source and sub-order
 * ids, the package barcode, the task number and a list of AliPackagedItemBean groups. It has only
 * getters and setters, so the caller must fill every field it needs before sending.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 请求包装、打包接口的参数格式
 */
public class AliSelectPackageGoodsBean implements Serializable {

    /**
     * 操作人
     */
    private String operator;

    /**
     * 可能是多包装单的时候有用
     */
    private List<AliPackagedItemBean> orderPackgeLists;

    /**
     * 订单号
     */
    private String outerOrderId;

    /**
     * 源订单号
     */
    private String outerSrcOrderId;

    /**
     * 子订单号
     */
    private String outerSubOrderId;

    /**
     * 打包条码
     */
    private String packageCode;

    /**
     * 包装任务号
     */
    private long taskId;

    /**
     * Free string with no check here; null until set.
     */
    private String thermosphere;


    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Each AliPackagedItemBean in this list has its own outerOrderId and outerSubOrderId, and
     * nothing here checks them against this request's ids.
     */
    public List<AliPackagedItemBean> getOrderPackgeLists() {
        return orderPackgeLists;
    }

    public void setOrderPackgeLists(List<AliPackagedItemBean> orderPackgeLists) {
        this.orderPackgeLists = orderPackgeLists;
    }

    public String getOuterOrderId() {
        return outerOrderId;
    }

    public void setOuterOrderId(String outerOrderId) {
        this.outerOrderId = outerOrderId;
    }

    public String getOuterSrcOrderId() {
        return outerSrcOrderId;
    }

    public void setOuterSrcOrderId(String outerSrcOrderId) {
        this.outerSrcOrderId = outerSrcOrderId;
    }

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    /**
     * taskId is a long, so an unset request carries 0 rather than null as its task number.
     */
    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getThermosphere() {
        return thermosphere;
    }

    public void setThermosphere(String thermosphere) {
        this.thermosphere = thermosphere;
    }
}
