/*
 * Groups goods from the older interface under one category code and name, with the category's
 * items held as a list of GoodsBean.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 旧接口商品分类
 */
public class GoodsCategoryBean implements Serializable {

    private String category_code;
    private String category_name;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it after a set or
     * get show in this bean.
     */
    private List<GoodsBean> picking_list_category_items;

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<GoodsBean> getPicking_list_category_items() {
        return picking_list_category_items;
    }

    public void setPicking_list_category_items(List<GoodsBean> picking_list_category_items) {
        this.picking_list_category_items = picking_list_category_items;
    }
}
