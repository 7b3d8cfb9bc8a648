/*
 * Carries the outcome of adding one sub order to a package: its outer sub order id, parent channel
 * order, package code, an int status and a message. It is Serializable and exposes each field
 * through a getter and a setter. No status values are defined in this class.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class AliAddBatchPackageBean implements Serializable {

    private String message;
    private String outerSubOrderId;
    private int status;
    private String packageCode;//包裹号
    private String channelOrderId;//父订单

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}
