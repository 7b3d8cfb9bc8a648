/*
 * Holds a container id and an int status for a container update.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class AliUpdateContainerBean implements Serializable {


    /**
     * 容器号
     */
    private String containerId;

    /**
     * 状态
     */
    private int status;

    /**
     * Empty constructor; status starts at 0 until setStatus is called.
     */
    public AliUpdateContainerBean() {

    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
