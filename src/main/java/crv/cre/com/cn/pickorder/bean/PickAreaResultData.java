/*
 * Holds one page of pick area query results as a list of PickAreaData, with no page counters.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拣货区域查询分页
 */
public class PickAreaResultData implements Serializable {

    private List<PickAreaData> pageData;

    public List<PickAreaData> getPageData() {
        return pageData;
    }

    public void setPageData(List<PickAreaData> pageData) {
        this.pageData = pageData;
    }
}
