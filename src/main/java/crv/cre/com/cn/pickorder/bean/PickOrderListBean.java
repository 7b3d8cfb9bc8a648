/*
 * Wraps the older pick order list response as an int code and a PickOrderBean page. data is
 * public, while code is private.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 旧接口捡货单列表
 */
public class PickOrderListBean implements Serializable {

    private int code;
    public PickOrderBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PickOrderBean getData() {
        return data;
    }

    public void setData(PickOrderBean data) {
        this.data = data;
    }
}
