/*
 * Holds one goods category, with its id, name and goods, plus two screen-only fields: a selected
 * flag and an int tag.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新接口商品分类
 */
public class CategoryListBean implements Serializable {

    private String categoryId;
    private String categoryName;
    /**
     * Stored and returned as the same list object, and null until set.
     */
    private List<GoodsListBean> goodsList;
    /**
     * Both fields are primitives, so a new bean starts unselected with tag 0.
     */
    private boolean select; //界面选中状态
    private int tag; //界面标记

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
