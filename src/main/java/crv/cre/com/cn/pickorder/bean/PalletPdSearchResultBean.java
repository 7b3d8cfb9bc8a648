/*
 * Outer wrapper whose data holds a PalletPdSearchResultData; getData() is null until setData is
 * called.
 */
package crv.cre.com.cn.pickorder.bean;

public class PalletPdSearchResultBean {
    private PalletPdSearchResultData data;

    public PalletPdSearchResultData getData() {
        return data;
    }

    public void setData(PalletPdSearchResultData data) {
        this.data = data;
    }
}
