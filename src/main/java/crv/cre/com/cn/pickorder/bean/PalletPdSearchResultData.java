/*
 * Holds the pageData list of PalletPdSearchData rows; the accessors pass the same list reference
 * through without copying.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class PalletPdSearchResultData {

    private List<PalletPdSearchData> pageData;

    public List<PalletPdSearchData> getPageData() {
        return pageData;
    }

    public void setPageData(List<PalletPdSearchData> pageData) {
        this.pageData = pageData;
    }
}
