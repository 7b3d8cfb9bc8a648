/*
 * Holds one reported-loss line as four Strings with plain accessors: the goods id, a reason code,
 * an advice code and upqty. Even the quantity upqty is text, so a caller must parse it, and unset
 * values are null.
 */
package crv.cre.com.cn.pickorder.bean;

public class ReportLossGood {

    private String goodId;
    private String reasonCode;
    private String adviseCode;
    private String upqty;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getAdviseCode() {
        return adviseCode;
    }

    public void setAdviseCode(String adviseCode) {
        this.adviseCode = adviseCode;
    }

    public String getUpqty() {
        return upqty;
    }

    public void setUpqty(String upqty) {
        this.upqty = upqty;
    }
}
