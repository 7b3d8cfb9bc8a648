/*
 * Outer holder whose public data field leads to products through the path data.pageData.
 */
package crv.cre.com.cn.pickorder.bean;

public class ProductSearchResultBean {

    public ProductSearchBean data;
}
