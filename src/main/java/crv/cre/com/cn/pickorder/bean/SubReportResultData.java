/*
 * Wraps a list of SubReportData rows behind a getter and setter; the list is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class SubReportResultData {
    private List<SubReportData> pageData;

    public List<SubReportData> getPageData() {
        return pageData;
    }

    public void setPageData(List<SubReportData> pageData) {
        this.pageData = pageData;
    }
}
