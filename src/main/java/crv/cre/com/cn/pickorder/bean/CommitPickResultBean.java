/*
 * Serializable holder for a pick commit result: a list of OrderChannelBean plus two String
 * identifiers. Each field can be reached both directly and through a getter/setter pair.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class CommitPickResultBean implements Serializable {

    public List<OrderChannelBean> orders;
    public String orderId;
    public String picking_list_number;

    public List<OrderChannelBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderChannelBean> orders) {
        this.orders = orders;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPicking_list_number() {
        return picking_list_number;
    }

    public void setPicking_list_number(String picking_list_number) {
        this.picking_list_number = picking_list_number;
    }

    /**
     * picking_list_number is left out of the text, so two results that differ only in that field
     * print the same.
     */
    @Override
    public String toString() {
        return "CommitPickResultBean{" +
                "orders=" + orders +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
