/*
 * Describes one finished picking list: its number, its finish time as text and the orders it
 * contained as FinishOrderDetailBean entries. The fields are public and also exposed through
 * getters and setters, so both routes read and write the same values.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class SearchFinishOrderBean implements Serializable {

    /**
     * Returns the list itself, so changes to it show in this object.
     */
    public List<FinishOrderDetailBean> getPicking_list_orders() {
        return picking_list_orders;
    }

    public void setPicking_list_orders(List<FinishOrderDetailBean> picking_list_orders) {
        this.picking_list_orders = picking_list_orders;
    }

    public String picking_list_number;
    public String picking_list_finish_time;
    public List<FinishOrderDetailBean> picking_list_orders;

    public String getPicking_list_finish_time() {
        return picking_list_finish_time;
    }

    public void setPicking_list_finish_time(String picking_list_finish_time) {
        this.picking_list_finish_time = picking_list_finish_time;
    }

    public String getPicking_list_number() {
        return picking_list_number;
    }

    public void setPicking_list_number(String picking_list_number) {
        this.picking_list_number = picking_list_number;
    }


}
