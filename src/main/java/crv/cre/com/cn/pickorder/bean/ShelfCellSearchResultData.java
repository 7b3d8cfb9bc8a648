/*
 * Carries one page of shelf cell records; the setter stores the list reference it is given, so
 * later changes to that list show through the getter.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class ShelfCellSearchResultData {

    private List<ShelfCellSearchData> pageData;

    public List<ShelfCellSearchData> getPageData() {
        return pageData;
    }

    public void setPageData(List<ShelfCellSearchData> pageData) {
        this.pageData = pageData;
    }
}
