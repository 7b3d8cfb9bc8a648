/*
 * Wraps the loss reason query response around one ShopShiftReasonInfoData payload, which is null
 * until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 报损原因查询返回
 */
public class ShopShiftReasonInfoResultBean implements Serializable {

    private ShopShiftReasonInfoData data;

    public ShopShiftReasonInfoData getData() {
        return data;
    }

    public void setData(ShopShiftReasonInfoData data) {
        this.data = data;
    }
}
