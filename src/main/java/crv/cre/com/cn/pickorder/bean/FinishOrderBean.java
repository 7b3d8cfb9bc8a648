/*
 * Groups the picking lists finished under one finish time. The fields are public and can also be
 * reached through accessors that return and store the same list reference.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class FinishOrderBean {


    public String finish_pick_time;
    /**
     * Each entry is a FinishOrderDetailListBean, which in turn holds that list's orders.
     */
    public List<FinishOrderDetailListBean> picking_list;

    public String getFinish_pick_time() {
        return finish_pick_time;
    }

    public void setFinish_pick_time(String finish_pick_time) {
        this.finish_pick_time = finish_pick_time;
    }

    public List<FinishOrderDetailListBean> getPicking_list() {
        return picking_list;
    }

    public void setPicking_list(List<FinishOrderDetailListBean> picking_list) {
        this.picking_list = picking_list;
    }
}
