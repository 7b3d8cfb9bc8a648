/*
 * Holds one StockOutPageBean under data, null until assigned.
 */
package crv.cre.com.cn.pickorder.bean;

public class StockOutPageResultBean {
    public StockOutPageBean data;
}
