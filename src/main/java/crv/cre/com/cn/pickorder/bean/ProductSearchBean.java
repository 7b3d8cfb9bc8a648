/*
 * Wraps one page of ProductBean entries in the public pageData list, which stays null until
 * assigned.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class ProductSearchBean {

    public List<ProductBean> pageData;
}
