/*
 * Plain holder for one product record with public fields and no methods, so values are read and
 * written directly and unset fields keep Java defaults.
 */
package crv.cre.com.cn.pickorder.bean;

public class ProductBean {

    public long itemid;
    public long productid;
    public String name;
    public String itemcode;
    public String erpgoodsid;
    public int brandid;
    public String dept;
    public String categoryid;
    public int itemtype;
    public int status;
    public float validityday;
    public float saletaxrate;
    public String buId;
    public String createtime;
}
