/*
 * Wraps the store shift order search response around one ShopShiftOrderSearchData payload, which
 * is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 门店移动单查询返回
 */
public class ShopShiftOrderSearchResultBean implements Serializable {

    private ShopShiftOrderSearchData data;

    public ShopShiftOrderSearchData getData() {
        return data;
    }

    public void setData(ShopShiftOrderSearchData data) {
        this.data = data;
    }
}
