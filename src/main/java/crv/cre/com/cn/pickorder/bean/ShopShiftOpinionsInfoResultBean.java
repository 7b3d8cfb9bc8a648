/*
 * Wraps the loss-report opinion query response around one ShopShiftOpinionsInfoData payload, which
 * is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 报损处理意见查询返回
 */
public class ShopShiftOpinionsInfoResultBean implements Serializable {

    private ShopShiftOpinionsInfoData data;

    public ShopShiftOpinionsInfoData getData() {
        return data;
    }

    public void setData(ShopShiftOpinionsInfoData data) {
        this.data = data;
    }
}
