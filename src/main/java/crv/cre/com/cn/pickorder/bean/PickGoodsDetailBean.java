/*
 * Holds one pick list's detail: its number, a PickTimeBean with the time state, and the list of
 * goods categories. Its fields are public and also have getters and setters, so callers may use
 * either. PickupOrderBean.copyData fills one of these from a pick-order response.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 捡货清单详情
 */

public class PickGoodsDetailBean implements Serializable {

    /**
     * 捡货清单ID
     **/
    public String picking_list_number;

    /**
     * 捡货清单时间状态
     **/
    public PickTimeBean picking_time_vo;

    /**
     * 商品品类列表
     **/
    public ArrayList<GoodsCategoryBean> picking_list_categories;

    public String getPicking_list_number() {
        return picking_list_number;
    }

    public void setPicking_list_number(String picking_list_number) {
        this.picking_list_number = picking_list_number;
    }

    public PickTimeBean getPicking_time_vo() {
        return picking_time_vo;
    }

    public void setPicking_time_vo(PickTimeBean picking_time_vo) {
        this.picking_time_vo = picking_time_vo;
    }

    /**
     * Returns the live list, not a copy, so edits by the caller change this bean.
     */
    public ArrayList<GoodsCategoryBean> getPicking_list_categories() {
        return picking_list_categories;
    }

    public void setPicking_list_categories(ArrayList<GoodsCategoryBean> picking_list_categories) {
        this.picking_list_categories = picking_list_categories;
    }

}
