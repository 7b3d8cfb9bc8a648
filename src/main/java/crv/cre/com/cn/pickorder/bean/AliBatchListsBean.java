/*
 * Groups sub orders under one batch number; the list of AliOrderListsBean entries is stored and
 * returned by reference and is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class AliBatchListsBean implements Serializable {

    private String batchNo;
    private List<AliOrderListsBean> orderLists;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public List<AliOrderListsBean> getOrderLists() {
        return orderLists;
    }

    public void setOrderLists(List<AliOrderListsBean> orderLists) {
        this.orderLists = orderLists;
    }
}
