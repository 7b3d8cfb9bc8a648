/*
 * Holds one picked item line as three String fields. The getters and setters read and write the
 * same public fields, so direct field access and accessor calls always see the same values.
 */
package crv.cre.com.cn.pickorder.bean;

public class CommitDetailPickBean {

    public String goods_id;
    public String picking_list_item_id;
    /**
     * The quantity is kept as a String, so a caller doing arithmetic with it has to parse it
     * first.
     */
    public String stock_out_quantity;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPicking_list_item_id() {
        return picking_list_item_id;
    }

    public void setPicking_list_item_id(String picking_list_item_id) {
        this.picking_list_item_id = picking_list_item_id;
    }

    public String getStock_out_quantity() {
        return stock_out_quantity;
    }

    public void setStock_out_quantity(String stock_out_quantity) {
        this.stock_out_quantity = stock_out_quantity;
    }

    /**
     * Prints all three fields, each inside single quotes. A null field prints as null between the
     * quotes.
     */
    @Override
    public String toString() {
        return "CommitDetailPickBean{" +
                "goods_id='" + goods_id + '\'' +
                ", picking_list_item_id='" + picking_list_item_id + '\'' +
                ", stock_out_quantity='" + stock_out_quantity + '\'' +
                '}';
    }
}
