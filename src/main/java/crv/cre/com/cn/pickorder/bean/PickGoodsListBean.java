/*
 * Wraps the older interface's pick list response as an int code plus a PickGoodsDetailBean
 * payload. The code is 0 when it was never set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 旧接口捡货清单
 */
public class PickGoodsListBean implements Serializable {

    private int code;
    private PickGoodsDetailBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PickGoodsDetailBean getData() {
        return data;
    }

    public void setData(PickGoodsDetailBean data) {
        this.data = data;
    }
}
