/*
 * Builds a request to add prints to a print queue: shop id, operation time, source, operator and
 * the list of Print entries. Every field apart from the list is a string, and none is checked or
 * given a default here.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 打印队列请求
 */
public class PrintRequestBean implements Serializable {

    private String shopid;
    /**
     * operationTime is a plain string, so its format is whatever the caller sets.
     */
    private String operationTime;
    private String source;
    private String operator;
    private List<Print> printList;

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public List<Print> getPrintList() {
        return printList;
    }

    public void setPrintList(List<Print> printList) {
        this.printList = printList;
    }
}
