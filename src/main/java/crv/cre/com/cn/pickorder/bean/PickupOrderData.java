/*
 * Holds the detail of one pick batch from the newer interface: batch number, creation time,
 * remaining minutes, picker id, the goods grouped by category and the orders in the batch.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新接口捡货清单详情
 */
public class PickupOrderData implements Serializable {

    private String batchNo; //批次号
    /**
     * createTime is a string, so it is not parsed or checked as a date here.
     */
    private String createTime;
    /**
     * remindMinutes is an int that is 0 when never set, which cannot be told apart from zero
     * minutes left.
     */
    private int remindMinutes; //剩余分钟
    private String userId; //拣货人
    private List<CategoryListBean> categoryList;
    private List<OrdeBean> orderList;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRemindMinutes() {
        return remindMinutes;
    }

    public void setRemindMinutes(int remindMinutes) {
        this.remindMinutes = remindMinutes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public List<OrdeBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrdeBean> orderList) {
        this.orderList = orderList;
    }
}
