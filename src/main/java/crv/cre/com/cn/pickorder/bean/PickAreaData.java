/*
 * Describes one pick area of a shop: its ids, name, printer id, split code, pick mode, and three
 * int settings for type, enablement and basket use. It is a Serializable holder with plain
 * accessors and no checks. The int fields read as 0 until set, so an unset area reports the same
 * values as one explicitly set to 0.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class PickAreaData implements Serializable {
    private String shopid;
    private String pickupareaid;
    private String pickupareaname;
    private String printid;
    private String splitCode;
    private String pickupmodeid;
    /**
     * These three ints are stored as given; this class assigns no meaning to their values and does
     * no range check.
     */
    private int pickupareatype;
    private int ifenable;
    private int usebasket;



    public int getIfenable() {
        return ifenable;
    }

    public void setIfenable(int ifenable) {
       this. ifenable= ifenable;
    }
    public String getPickupareaid() {
        return pickupareaid;
    }

    public void setPickupareaid(String pickupareaid) {
        this.pickupareaid = pickupareaid;
    }

    public String getPickupareaname() {
        return pickupareaname;
    }

    public void setPickupareaname(String pickupareaname) {
        this.pickupareaname = pickupareaname;
    }

    public int getPickupareatype() {
        return pickupareatype;
    }

    public void setPickupareatype(int pickupareatype) {
        this.pickupareatype = pickupareatype;
    }

    public String getPickupmodeid() {
        return pickupmodeid;
    }

    public void setPickupmodeid(String pickupmodeid) {
        this.pickupmodeid = pickupmodeid;
    }

    public String getPrintid() {
        return printid;
    }

    public void setPrintid(String printid) {
        this.printid = printid;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }

    public int getUsebasket() {
        return usebasket;
    }

    public void setUsebasket(int usebasket) {
        this.usebasket=usebasket;
    }

}
