/*
 * Wraps a list of StockOutGoodsDataBean rows that is null until assigned.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class StockOutGoodsPageBean {
    public List<StockOutGoodsDataBean> pageData;
}
