/*
 * Holds one page of temporary storage query results: the total count and this page's SuspendData
 * list. total is not derived from the size of the list.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

/**
 * 暂存查询分页
 */
public class SuspendListResultData {

    private int total;
    private List<SuspendData> pageData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SuspendData> getPageData() {
        return pageData;
    }

    public void setPageData(List<SuspendData> pageData) {
        this.pageData = pageData;
    }
}
