/*
 * Holds the attributes of one shelf cell record as plain fields, each behind a getter and setter
 * that store or return the value unchanged with no validation. Instances sit in
 * ShelfCellSearchResultData's pageData list, which ShelfCellSearchResultBean reaches through its
 * data field. No field has an initializer, so a value never set stays null for the String fields
 * and 0 for the int fields.
 */
package crv.cre.com.cn.pickorder.bean;

/**
 * Unlike the shop shift beans alongside it, this class is not Serializable, so ObjectOutputStream
 * cannot write it as it stands.
 */
public class ShelfCellSearchData {

    private String areaid;
    private String areaname;
    private String cellno;
    /**
     * createtime and modifytime are raw text with no parsing or format check, so a caller must
     * parse them before comparing times.
     */
    private String createtime;
    private String dpscode;
    /**
     * The int fields from here on cannot tell an absent value from a real 0, since both read back
     * as 0.
     */
    private int ifenable;
    private int isCustom;
    private int layer;
    private int line;
    /**
     * Nothing here relates maxstock to safestock; any bound between them has to be enforced by the
     * caller.
     */
    private int maxstock;
    private String modifytime;
    private String pickupAreaId;
    private String pickupAreaName;
    private int safestock;
    private String shelfid;
    private int shelved;
    private String shopid;
    private String splitCode;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCellno() {
        return cellno;
    }

    public void setCellno(String cellno) {
        this.cellno = cellno;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDpscode() {
        return dpscode;
    }

    public void setDpscode(String dpscode) {
        this.dpscode = dpscode;
    }

    public int getIfenable() {
        return ifenable;
    }

    public void setIfenable(int ifenable) {
        this.ifenable = ifenable;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getMaxstock() {
        return maxstock;
    }

    public void setMaxstock(int maxstock) {
        this.maxstock = maxstock;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getPickupAreaId() {
        return pickupAreaId;
    }

    public void setPickupAreaId(String pickupAreaId) {
        this.pickupAreaId = pickupAreaId;
    }

    public String getPickupAreaName() {
        return pickupAreaName;
    }

    public void setPickupAreaName(String pickupAreaName) {
        this.pickupAreaName = pickupAreaName;
    }

    public int getSafestock() {
        return safestock;
    }

    public void setSafestock(int safestock) {
        this.safestock = safestock;
    }

    public String getShelfid() {
        return shelfid;
    }

    public void setShelfid(String shelfid) {
        this.shelfid = shelfid;
    }

    public int getShelved() {
        return shelved;
    }

    public void setShelved(int shelved) {
        this.shelved = shelved;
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
}
