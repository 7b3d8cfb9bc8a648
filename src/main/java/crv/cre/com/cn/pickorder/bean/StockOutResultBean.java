/*
 * Carries one stock-out record: String counts and identifiers, a list of StockOutBean items and an
 * OrderTaskBean task, all public and null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class StockOutResultBean {
    public String oosQtyNum;
    public String oosSkuNum;
    public List<StockOutBean> items;
    public OrderTaskBean task;
    public String markloginid;
    public String oosnote;
    public String sheettype;
    public String sheetid;
    public String shopid;
    public String taskid;
    public String splitCode;

    /**
     * Builds a one-line dump; String fields are quoted, so a null oosQtyNum prints as
     * oosQtyNum='null', while items and task print unquoted through their own toString.
     */
    @Override
    public String toString() {
        return "StockOutResultBean{" +
                "oosQtyNum='" + oosQtyNum + '\'' +
                ", oosSkuNum='" + oosSkuNum + '\'' +
                ", items=" + items +
                ", task=" + task +
                ", markloginid='" + markloginid + '\'' +
                ", oosnote='" + oosnote + '\'' +
                ", sheettype='" + sheettype + '\'' +
                ", sheetid='" + sheetid + '\'' +
                ", shopid='" + shopid + '\'' +
                ", taskid='" + taskid + '\'' +
                ", splitCode='" + splitCode + '\'' +
                '}';
    }
}
