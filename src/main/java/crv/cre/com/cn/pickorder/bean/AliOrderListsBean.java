package crv.cre.com.cn.pickorder.bean;

/**
 * Holds only the sub-order id that a batch lists.
 */
public class AliOrderListsBean {

    private String outerSubOrderId;

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }
}
