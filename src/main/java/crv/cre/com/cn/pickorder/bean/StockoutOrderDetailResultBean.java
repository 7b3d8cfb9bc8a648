/*
 * Holds one StockoutOrderDetailBean under data, null until assigned.
 */
package crv.cre.com.cn.pickorder.bean;

public class StockoutOrderDetailResultBean {
    public StockoutOrderDetailBean data;
}
