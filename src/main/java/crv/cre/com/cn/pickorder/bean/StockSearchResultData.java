/*
 * Holds one page of stock query results as a list of StockSearchData, with no page counters.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存查询分页
 */
public class StockSearchResultData implements Serializable {

    private List<StockSearchData> pageData;

    public List<StockSearchData> getPageData() {
        return pageData;
    }

    public void setPageData(List<StockSearchData> pageData) {
        this.pageData = pageData;
    }
}
