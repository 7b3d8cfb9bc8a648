/*
 * Describes one goods line of an after-sale order, with its barcode, id, name, prices and three
 * quantities, read and written through getters and setters. It implements Serializable, so
 * instances can travel in Intent extras or Bundles. The field names match the snake_case keys
 * shown in the sample below.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class AfterSaleOrderData implements Serializable {

    /**
     * barcode : 6900241058324
     * can_apply_quantity : 1
     * excute_price : 2.25
     * goods_id : 1226
     * name : 益正源板蓝根颗粒
     * price : 2.25
     * promotion_type :
     * quantity : 1
     * submit_quantity : 0
     */

    private String barcode;
    /**
     * The number of units that may still be applied for; the sample shows 1 out of a quantity of
     * 1, with submit_quantity 0. Nothing here keeps it within quantity.
     */
    private int can_apply_quantity;
    /**
     * Prices are binary doubles, so a decimal such as 2.25 is exact but a value like 0.1 is not;
     * round before comparing or summing amounts.
     */
    private double excute_price;
    private String goods_id;
    private String name;
    private double price;
    private String promotion_type;
    private int quantity;
    private int submit_quantity;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getCan_apply_quantity() {
        return can_apply_quantity;
    }

    public void setCan_apply_quantity(int can_apply_quantity) {
        this.can_apply_quantity = can_apply_quantity;
    }

    public double getExcute_price() {
        return excute_price;
    }

    public void setExcute_price(double excute_price) {
        this.excute_price = excute_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSubmit_quantity() {
        return submit_quantity;
    }

    public void setSubmit_quantity(int submit_quantity) {
        this.submit_quantity = submit_quantity;
    }
}
