/*
 * Holds one after-sale reason as an id and its text, both null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 售后原因
 */
public class AfterSaleOrderReason implements Serializable {

    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
