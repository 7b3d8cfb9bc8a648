/*
 * Carries the order data for an after-sale request: the outer order id, the consignee's name,
 * mobile and address, the goods lines, and the reasons to choose from.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后申请的订单信息
 */
public class AfterSaleOrderResultData implements Serializable {

    private String outer_order_id;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;
    /**
     * Each list is stored and returned as the same object, so a caller editing the list it got
     * also changes this bean. Both lists are null until set.
     */
    private List<AfterSaleOrderData> goods_items;
    /**
     * The reasons offered for the request, each an id with its text.
     */
    private List<AfterSaleOrderReason> after_sale_reasons;

    public String getOuter_order_id() {
        return outer_order_id;
    }

    public void setOuter_order_id(String outer_order_id) {
        this.outer_order_id = outer_order_id;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public List<AfterSaleOrderData> getGoods_items() {
        return goods_items;
    }

    public void setGoods_items(List<AfterSaleOrderData> goods_items) {
        this.goods_items = goods_items;
    }

    public List<AfterSaleOrderReason> getAfter_sale_reasons() {
        return after_sale_reasons;
    }

    public void setAfter_sale_reasons(List<AfterSaleOrderReason> after_sale_reasons) {
        this.after_sale_reasons = after_sale_reasons;
    }
}
