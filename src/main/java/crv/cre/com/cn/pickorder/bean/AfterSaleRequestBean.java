/*
 * Builds the after-sale application for one outer order: the reason, the description, the amount,
 * three refund figures and the list of refunded items. Every value is stored as given behind plain
 * getters and setters. Money and amount fields are strings, so any formatting is left to the
 * caller.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class AfterSaleRequestBean {

    /**
     * question_description : 口感不佳
     * reason : 口感不佳
     * amount : 1
     * outer_order_id : 500000003103
     * refund_items : [{"quantity":1,"goods_id":"1226"},{"quantity":1,"goods_id":"1815"},{"quantity":1,"goods_id":"64552"}]
     */

    private String question_description;
    private String reason;
    /**
     * reason_id, refund_amount, refund_freight_fee and refund_package_fee are absent from the
     * sample above and stay null unless set.
     */
    private String reason_id;
    /**
     * Kept as text; the sample's amount is 1 while each of its three items has quantity 1, and
     * nothing here checks that they agree.
     */
    private String amount;
    private String refund_amount;
    private String refund_freight_fee;
    private String refund_package_fee;
    private String outer_order_id;

    /**
     * Each entry names one goods id and a quantity, as in the sample; the setter keeps the
     * caller's list, not a copy.
     */
    private List<RefundItemsBean> refund_items;

    public AfterSaleRequestBean() {
    }

    public String getRefund_freight_fee() {
        return refund_freight_fee;
    }

    public void setRefund_freight_fee(String refund_freight_fee) {
        this.refund_freight_fee = refund_freight_fee;
    }

    public String getRefund_package_fee() {
        return refund_package_fee;
    }

    public void setRefund_package_fee(String refund_package_fee) {
        this.refund_package_fee = refund_package_fee;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getQuestion_description() {
        return question_description;
    }

    public void setQuestion_description(String question_description) {
        this.question_description = question_description;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOuter_order_id() {
        return outer_order_id;
    }

    public void setOuter_order_id(String outer_order_id) {
        this.outer_order_id = outer_order_id;
    }


    public List<RefundItemsBean> getRefund_items() {
        return refund_items;
    }

    public void setRefund_items(List<RefundItemsBean> refund_items) {
        this.refund_items = refund_items;
    }

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }
}
