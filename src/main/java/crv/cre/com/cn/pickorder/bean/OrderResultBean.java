/*
 * Outer wrapper: data holds the OrderPageResultBean, which holds pageData rows.
 */
package crv.cre.com.cn.pickorder.bean;

public class OrderResultBean {
    public OrderPageResultBean data;
}
