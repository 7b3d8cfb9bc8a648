/*
 * Wraps one PalletPdResultData in data, with accessors; getData() returns null until setData is
 * called.
 */
package crv.cre.com.cn.pickorder.bean;

public class PalletPdResultBean {
    private PalletPdResultData data;

    public PalletPdResultData getData() {
        return data;
    }

    public void setData(PalletPdResultData data) {
        this.data = data;
    }
}
