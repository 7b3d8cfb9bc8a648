/*
 * Gathers the values for one box label: node code, shop name, fulfil date, container code, package
 * total, wave time, operator and an order time tag. All fields are plain values set one by one,
 * with no formatting here.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class BoxLabelPrintInfoBean implements Serializable {
    private String nodeCode;
    private String shopName;
    /**
     * Dates and times here are strings, so any format passes through unchecked.
     */
    private String fulfillDate;
    private String containerCode;
    /**
     * int package count; a label built without setting it shows 0.
     */
    private int packageTotal;
    private String waveTime;
    private String operator;
    /**
     * Free string tag; null until set.
     */
    private String timeOrderTag;


    public String getTimeOrderTag() {
        return timeOrderTag;
    }

    public void setTimeOrderTag(String timeOrderTag) {
        this.timeOrderTag = timeOrderTag;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public String getFulfillDate() {
        return fulfillDate;
    }

    public void setFulfillDate(String fulfillDate) {
        this.fulfillDate = fulfillDate;
    }

    public int getPackageTotal() {
        return packageTotal;
    }

    public void setPackageTotal(int packageTotal) {
        this.packageTotal = packageTotal;
    }

    public String getWaveTime() {
        return waveTime;
    }

    public void setWaveTime(String waveTime) {
        this.waveTime = waveTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
