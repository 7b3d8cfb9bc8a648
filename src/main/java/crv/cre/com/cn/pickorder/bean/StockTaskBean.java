/*
 * Plain task row; actualQty and planQty are ints starting at 0, and the other fields are Strings.
 */
package crv.cre.com.cn.pickorder.bean;

public class StockTaskBean {
    public int actualQty;
    public String barCode;
    public String goodsId;
    public String goodsName;
    public int planQty;
    public String shopId;
    public String splitCode;
    public String taskId;
}
