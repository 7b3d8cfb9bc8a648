/*
 * Outer wrapper whose public data field holds the paged shelf cell result.
 */
package crv.cre.com.cn.pickorder.bean;

public class ShelfCellSearchResultBean {
    public ShelfCellSearchResultData data;
}
