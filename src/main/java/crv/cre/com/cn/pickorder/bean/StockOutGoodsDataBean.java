/*
 * Holds one stock-out goods row as public String fields, quantities included, plus an isCheck
 * boolean.
 */
package crv.cre.com.cn.pickorder.bean;

public class StockOutGoodsDataBean {
    public String barCode;
    public String createTime;
    public String flag;
    public String goodsId;
    public String goodsName;
    public String itemCode;
    public String loginId;
    public String oosQty;
    public String shopId;
    public String splitCode;
    public String stockQty;
    public String taskId;

    /**
     * The only non-String field; it is false on each new instance.
     */
    public boolean isCheck;
}
