/*
 * Wraps the store shift goods query response around one ShopShiftGoodsInfoData payload, which is
 * null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 门店移动商品查询返回
 */
public class ShopShiftGoodsInfoResultBean implements Serializable {

    private ShopShiftGoodsInfoData data;

    public ShopShiftGoodsInfoData getData() {
        return data;
    }

    public void setData(ShopShiftGoodsInfoData data) {
        this.data = data;
    }
}
