/*
 * Wraps one page of OrderPageBean rows with two int counters.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class OrderPageResultBean {
    public int total;
    public int pageCount;
    public List<OrderPageBean> pageData;
}
