/*
 * Pairs a batch order number with the AliBatchListsBean entries that belong to it.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class AliSearchBatchOrderBean implements Serializable {
    /**
     * 批次订单号
     */
    private String batchOrderId;

    /*
    该批次订单批次的商品信息
     */
    private List<AliBatchListsBean> batchLists;

    public String getBatchOrderId() {
        return batchOrderId;
    }

    public void setBatchOrderId(String batchOrderId) {
        this.batchOrderId = batchOrderId;
    }

    /**
     * Returns the list itself, or null when it was never set.
     */
    public List<AliBatchListsBean> getBatchLists() {
        return batchLists;
    }

    public void setBatchLists(List<AliBatchListsBean> batchLists) {
        this.batchLists = batchLists;
    }
}
