/*
 * Carries one stock-out record in public fields that callers read and write directly, plus a
 * toString that renders every field on one line.
 */
package crv.cre.com.cn.pickorder.bean;

public class StockOutBean {
    public String detailid; //任务详情id
    public String goodsid;
    public String id; //任务id
    public String shopid;
    public String splitCode;
    public String taskid;
    public StockTaskBean taskdetail;
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not, so detailid "7" with
        // actualqty 3 prints as actualqty=3, detailid='7'; a null String prints as 'null', and
        // taskdetail is rendered through its own toString, or as null when unset.
        return "StockOutBean{" +
                "actualqty=" + actualqty +
                ", detailid='" + detailid + '\'' +
                ", goodsid='" + goodsid + '\'' +
                ", id='" + id + '\'' +
                ", planqty=" + planqty +
                ", shopid='" + shopid + '\'' +
                ", splitCode='" + splitCode + '\'' +
                ", taskid='" + taskid + '\'' +
                ", taskdetail=" + taskdetail +
                '}';
    }

    /**
     * Declared after toString, which is legal because a method body may refer to any field of its
     * class.
     */
    public int actualqty;
    public int planqty;
}
