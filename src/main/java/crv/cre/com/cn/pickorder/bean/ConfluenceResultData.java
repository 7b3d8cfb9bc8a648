/*
 * Holds one page of ConfluenceData records in a private list. The getter returns the same list
 * object the setter stored, with no copy made.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class ConfluenceResultData {

    private List<ConfluenceData> pageData;

    public List<ConfluenceData> getPageData() {
        return pageData;
    }

    public void setPageData(List<ConfluenceData> pageData) {
        this.pageData = pageData;
    }
}
