/*
 * Holds one page of the newer pick order search: page number, page size, total count, page count
 * and the page's items. Unlike most beans here, it is not Serializable.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

/**
 * 新接口捡货单查询分页
 */
public class PickupSearchData {

    /**
     * The counters are stored as given. For example, total 45 with pageSize 20 needs pageCount 3,
     * but nothing here computes or checks that.
     */
    private int pageNo;
    private int pageSize;
    private int total;
    private int pageCount;
    private List<PickupData> pageData;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<PickupData> getPageData() {
        return pageData;
    }

    public void setPageData(List<PickupData> pageData) {
        this.pageData = pageData;
    }
}
