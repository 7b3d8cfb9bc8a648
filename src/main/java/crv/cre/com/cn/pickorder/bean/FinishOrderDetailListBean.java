/*
 * Describes one finished picking list: its finish time, its number and the FinishOrderDetailBean
 * orders it contained. It is reached through FinishOrderBean.picking_list.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class FinishOrderDetailListBean {

    public String picking_list_finish_time;
    public String picking_list_number;
    /**
     * The getter returns the list object held in the field, so adding to the returned list changes
     * this bean.
     */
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

    public List<FinishOrderDetailBean> getPicking_list_orders() {
        return picking_list_orders;
    }

    public void setPicking_list_orders(List<FinishOrderDetailBean> picking_list_orders) {
        this.picking_list_orders = picking_list_orders;
    }

}
