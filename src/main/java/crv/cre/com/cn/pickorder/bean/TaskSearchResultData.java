/*
 * Holds one page of task query results as a list of TaskSearchData. It is not Serializable.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

/**
 * 任务查询分页
 */
public class TaskSearchResultData {

    private List<TaskSearchData> pageData;

    public List<TaskSearchData> getPageData() {
        return pageData;
    }

    public void setPageData(List<TaskSearchData> pageData) {
        this.pageData = pageData;
    }
}
