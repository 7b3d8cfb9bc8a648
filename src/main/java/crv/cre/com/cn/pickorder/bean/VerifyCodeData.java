/*
 * Holds seven order fields, all Strings. The field names use underscores, and the getters and
 * setters keep them, as in getOuter_order_id.
 */
package crv.cre.com.cn.pickorder.bean;

public class VerifyCodeData {
    /**
     * consignee_mobile : mobile
     * consignee_name : name
     * note : note
     * outer_order_id : orderid
     * paid_amount : paid
     * quantity : 1
     * sequence_number : dailySn
     */

    private String consignee_mobile;
    /**
     * Every field starts null, and the setters store what they receive without trimming or
     * validation.
     */
    private String consignee_name;
    private String note;
    private String outer_order_id;
    /**
     * paid_amount and quantity are kept as text, so arithmetic on them needs parsing first. For
     * example, Integer.parseInt(getQuantity()) throws NumberFormatException on non-numeric or null
     * text.
     */
    private String paid_amount;
    private String quantity;
    /**
     * Kept as a String, so leading zeros in a value such as 007 survive, and ordering by it is
     * textual, with 10 sorting before 9.
     */
    private String sequence_number;

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOuter_order_id() {
        return outer_order_id;
    }

    public void setOuter_order_id(String outer_order_id) {
        this.outer_order_id = outer_order_id;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSequence_number() {
        return sequence_number;
    }

    public void setSequence_number(String sequence_number) {
        this.sequence_number = sequence_number;
    }
}
