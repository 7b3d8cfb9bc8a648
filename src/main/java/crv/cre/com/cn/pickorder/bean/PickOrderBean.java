/*
 * Holds one page of the older pick order list: page number, page size, total count, page count and
 * the orders on this page.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 旧接口捡货单分页
 */
public class PickOrderBean implements Serializable {

    /**
     * The four counters are stored independently, and none is derived from another, so total_page
     * is not recomputed from total_num and per_page.
     */
    private int page;
    private int per_page;
    private int total_num;
    private int total_page;
    /**
     * result is public and also has accessors.
     */
    public List<OrderDetailBean> result;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<OrderDetailBean> getResult() {
        return result;
    }

    public void setResult(List<OrderDetailBean> result) {
        this.result = result;
    }
}
