/*
 * Holds one page of stocktake sheet query results as a list of PalletPdData, with no paging
 * counters.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 盘点单查询分页
 */
public class PalletPdResultData implements Serializable {

    private List<PalletPdData> pageData;

    public List<PalletPdData> getPageData() {
        return pageData;
    }

    public void setPageData(List<PalletPdData> pageData) {
        this.pageData = pageData;
    }
}
