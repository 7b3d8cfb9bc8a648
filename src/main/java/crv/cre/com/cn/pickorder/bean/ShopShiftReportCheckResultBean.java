/*
 * Wraps the loss report check response around one ShopShiftReportCheckData payload, which is null
 * until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 报损校验返回
 */
public class ShopShiftReportCheckResultBean implements Serializable {

    private ShopShiftReportCheckData data;

    public ShopShiftReportCheckData getData() {
        return data;
    }

    public void setData(ShopShiftReportCheckData data) {
        this.data = data;
    }
}
