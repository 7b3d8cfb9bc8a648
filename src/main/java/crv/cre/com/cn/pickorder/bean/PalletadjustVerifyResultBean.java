/*
 * Wraps the pallet adjustment check response, exposing its single data object through a getter and
 * a setter.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 栈板调整校验返回
 */
public class PalletadjustVerifyResultBean implements Serializable {

    private PalletadjustVerifyResult data;

    public PalletadjustVerifyResult getData() {
        return data;
    }

    public void setData(PalletadjustVerifyResult data) {
        this.data = data;
    }
}
