/*
 * Holds one picking-list detail: two private fields behind accessors plus four public fields that
 * also have getters and setters, so the public ones can be changed either way.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Serializable; HashMap is serializable, but whether a whole instance serializes also depends on
 * OrderChannelBean and on the List implementation stored in picking_list_orders.
 */
public class OrderDetailBean implements Serializable{
    private String groupOutOrderId;
    private int orderStatus;
    public String picking_list_id;
    public String picking_list_number;
    /**
     * Stored and returned by reference with no copy, so changes to the map made through the getter
     * or the public field are shared.
     */
    public HashMap<String,String> picking_time;
    public List<OrderChannelBean> picking_list_orders;

    public String getGroupOutOrderId() {
        return groupOutOrderId;
    }

    public void setGroupOutOrderId(String groupOutOrderId) {
        this.groupOutOrderId = groupOutOrderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPicking_list_id() {
        return picking_list_id;
    }

    public void setPicking_list_id(String picking_list_id) {
        this.picking_list_id = picking_list_id;
    }

    public String getPicking_list_number() {
        return picking_list_number;
    }

    public void setPicking_list_number(String picking_list_number) {
        this.picking_list_number = picking_list_number;
    }

    public HashMap<String,String> getPicking_time() {
        return picking_time;
    }

    public void setPicking_time(HashMap<String,String> picking_time) {
        this.picking_time = picking_time;
    }

    public List<OrderChannelBean> getPicking_list_orders() {
        return picking_list_orders;
    }

    public void setPicking_list_orders(List<OrderChannelBean> picking_list_orders) {
        this.picking_list_orders = picking_list_orders;
    }
}
