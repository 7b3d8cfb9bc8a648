/*
 * Holds one page of package batch search results: the page size and the list of items, each a
 * PackageSearchItemBean.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 打包批次查询分页
 */
public class PackageSearchBean implements Serializable {

    /**
     * pageSize is stored as given and is not checked against the length of pageData.
     */
    private int pageSize;
    private List<PackageSearchItemBean> pageData;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<PackageSearchItemBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PackageSearchItemBean> pageData) {
        this.pageData = pageData;
    }
}
