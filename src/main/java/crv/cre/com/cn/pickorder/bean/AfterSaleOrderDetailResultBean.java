/*
 * Wrapper whose single data field holds one after-sale order detail.
 */
package crv.cre.com.cn.pickorder.bean;

public class AfterSaleOrderDetailResultBean {

    public AfterSaleOrderDetailBean data;//售后订单详情履历实体
}
