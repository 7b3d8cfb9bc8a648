/*
 * Serializable request holder for a counter update. It has header fields (two int flags, business
 * and adjustment types, a reference sheet number, two dates, a shop id) and an item list, each
 * behind a getter/setter pair with no checks.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class CounterUpdateRequestBean implements Serializable{

    private int flag;
    private int purgFlag;
    private String businessType;
    private String refsheetno;
    private String adjType;
    /**
     * editdate and datetime are separate Strings with no format check, and nothing here ties
     * either one to the other.
     */
    private String editdate;
    private String datetime;
    private String shopid;
    /**
     * Items is a raw List, so its elements are unchecked Objects and a caller must cast them on
     * reading. setItems can assign to it without this. because the parameter name is lowercase and
     * does not hide the field.
     */
    private List Items;

    public int getPurgFlag() {
        return purgFlag;
    }

    public void setPurgFlag(int purgFlag) {
        this.purgFlag = purgFlag;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRefsheetno() {
        return refsheetno;
    }

    public void setRefsheetno(String refsheetno) {
        this.refsheetno = refsheetno;
    }

    public String getAdjType() {
        return adjType;
    }

    public void setAdjType(String adjType) {
        this.adjType = adjType;
    }

    public String getEditdate() {
        return editdate;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * getFlag and setFlag come after the date accessors but belong to the first declared field.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public List getItems() {
        return Items;
    }

    public void setItems(List items) {
        Items = items;
    }
}
