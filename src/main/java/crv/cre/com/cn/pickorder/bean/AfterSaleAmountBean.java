/*
 * Holds the refund figures for one outer order: the goods refund, the freight refund and the
 * package-fee refund. Each is kept as a string behind plain getters and setters. Nothing is parsed
 * or checked here, so callers must supply and read numeric text themselves, and every field stays
 * null until set.
 */
package crv.cre.com.cn.pickorder.bean;

public class AfterSaleAmountBean {
    private String outerOrderNumber;
    private String refundAmount;
    private String refundFreightFee;
    private String refundPackageFee;

    public AfterSaleAmountBean() {
    }

    public String getOuterOrderNumber() {
        return outerOrderNumber;
    }

    public void setOuterOrderNumber(String outerOrderNumber) {
        this.outerOrderNumber = outerOrderNumber;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundFreightFee() {
        return refundFreightFee;
    }

    public void setRefundFreightFee(String refundFreightFee) {
        this.refundFreightFee = refundFreightFee;
    }

    public String getRefundPackageFee() {
        return refundPackageFee;
    }

    public void setRefundPackageFee(String refundPackageFee) {
        this.refundPackageFee = refundPackageFee;
    }
}
