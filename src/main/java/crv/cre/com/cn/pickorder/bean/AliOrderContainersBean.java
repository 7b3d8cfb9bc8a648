/*
 * Links one package code to a container code and to the outer sub-order it belongs to; all three
 * are strings, null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 包裹与容器
 */
public class AliOrderContainersBean implements Serializable {

    private String containerCode;
    private String packageCode;
    private String outerSubOrderId;

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }
}
