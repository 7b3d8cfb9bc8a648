/*
 * Holds a pick-order query response, made of a data payload and a string return code, and turns it
 * into the PickGoodsListBean shape. copyData walks the payload from categories to goods to order
 * items and creates one GoodsBean per order item, carrying its shelf route and goods details. Each
 * category then becomes a GoodsCategoryBean. The result's code is parsed from the return code
 * whether or not data is present.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新接口捡货清单查询
 */

public class PickupOrderBean {

    private PickupOrderData data;
    private String returncode;

    public PickupOrderData getData() {
        return data;
    }

    public void setData(PickupOrderData data) {
        this.data = data;
    }

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    /**
     * Builds a new PickGoodsListBean each call. If data is null, the result has only its code and
     * a null data field. If the category list is null, the detail bean gets an empty category
     * list, not null.
     */
    public PickGoodsListBean copyData() {
        PickGoodsListBean pickGoodsListBean = new PickGoodsListBean();
        PickupOrderData _pickupOrderData = getData();
        PickGoodsDetailBean pickGoodsDetailBean = null;
        if (_pickupOrderData != null) {
            pickGoodsDetailBean = new PickGoodsDetailBean();
            List<CategoryListBean> _categories = _pickupOrderData.getCategoryList();
            ArrayList<GoodsCategoryBean> categories = new ArrayList<GoodsCategoryBean>();
            if (_categories != null) {
                for (CategoryListBean _category : _categories) {
                    GoodsCategoryBean cate = new GoodsCategoryBean();
                    List<GoodsBean> goodsBeans = new ArrayList<GoodsBean>();
                    List<GoodsListBean> _goodListBean = _category.getGoodsList();
                    if (_goodListBean != null) {
                        for (GoodsListBean _goodBean : _goodListBean) {
                            List<OrderGoodsListBean> _orderGoodsListBean = _goodBean.getOrderGoodsList();
                            if (_orderGoodsListBean != null) {
                                // One GoodsBean is made per order item rather than per goods
                                // entry, so a goods entry with three order items adds three
                                // entries that share the same bar code, id and name.
                                for (OrderGoodsListBean _orderItem : _orderGoodsListBean) {
                                    GoodsBean goodsBean = new GoodsBean();
                                    PickRouteBean pickRouteBean = new PickRouteBean();
                                    // The order item's layer, cell number, line and shelf id
                                    // become the route's floor, passageway, sequence and shelf
                                    // number.
                                    pickRouteBean.setFloor(_orderItem.getLayer());
                                    pickRouteBean.setPassageway(_orderItem.getCellno());
                                    pickRouteBean.setSequence(_orderItem.getLine());
                                    pickRouteBean.setShelves_number(_orderItem.getShelfid());
                                    GoodDetailBean goodDetailBean = new GoodDetailBean();
                                    // The available stock, image URL and, below, the countdown and
                                    // status are fixed literals, not values read from the
                                    // response.
                                    goodDetailBean.setAvailable_stock(55);
                                    goodDetailBean.setBar_code(_goodBean.getBarCode());
                                    goodDetailBean.setGoods_id(_goodBean.getGoodsId());
                                    goodDetailBean.setName(_goodBean.getGoodsName());
                                    goodDetailBean.setImage_url("");
                                    // Concatenation with an empty string turns the price into its
                                    // string form.
                                    goodDetailBean.setPrice(_orderItem.getPrice() + "");
                                    goodsBean.setNeed_pick_quantity(_orderItem.getPlanQty());
                                    goodsBean.setCategory_item_id(_category.getCategoryId());
                                    goodsBean.setPick_routes(pickRouteBean);
                                    goodsBean.setPicking_list_item_goods(goodDetailBean);
                                    goodsBeans.add(goodsBean);
                                }
                            }
                        }
                    }
                    // A category is added even when none of its goods has order items; its item
                    // list is then empty.
                    cate.setCategory_code(_category.getCategoryId());
                    cate.setCategory_name(_category.getCategoryName());
                    cate.setPicking_list_category_items(goodsBeans);
                    categories.add(cate);
                }
            }
            pickGoodsDetailBean.setPicking_list_number(_pickupOrderData.getCreateTime());
            PickTimeBean timeVO = new PickTimeBean();
            timeVO.setCount_down("1002322");
            timeVO.setPick_time_status("");
            pickGoodsDetailBean.setPicking_time_vo(timeVO);
            pickGoodsDetailBean.setPicking_list_categories(categories);
        }
        // Integer.parseInt throws NumberFormatException when the return code is null or not a
        // decimal integer, and this happens even when data is present.
        pickGoodsListBean.setCode(Integer.parseInt(getReturncode()));
        pickGoodsListBean.setData(pickGoodsDetailBean);
        return pickGoodsListBean;
    }
}
