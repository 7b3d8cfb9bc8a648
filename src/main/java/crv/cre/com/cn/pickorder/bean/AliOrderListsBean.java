/*
 * Serializable holder for a single outer sub order id, used as an entry in a batch's order list.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class AliOrderListsBean implements Serializable {

    private String outerSubOrderId;

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }
}
