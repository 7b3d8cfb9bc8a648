/*
 * Result of a cancelled-order check: a success flag, a message, and the cancelled sub-orders with
 * their goods.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 取消订单检查返回
 */
public class CancelOrdersBean implements Serializable {

    /**
     * A primitive, so it reads false until set.
     */
    private boolean success;
    private String msg;
    /**
     * Null until set; each item names a sub-order and its cancelled goods.
     */
    private List<CancelOrderDetailBean> messageDataItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CancelOrderDetailBean> getMessageDataItems() {
        return messageDataItems;
    }

    public void setMessageDataItems(List<CancelOrderDetailBean> messageDataItems) {
        this.messageDataItems = messageDataItems;
    }
}
