/*
 * Describes one item line of a saved sale adjustment sheet: goods id, quantities, batch and date
 * texts, pallet ids in and out, and the sheet, shop and split code it belongs to. All fields are
 * private with plain getters and setters that store values unchanged.
 */
package crv.cre.com.cn.pickorder.bean;

public class SaleSaveData {

    /**
     * adjustqty and qty are separate ints, both defaulting to 0; nothing here derives one from the
     * other.
     */
    private int adjustqty;
    private String batchno;
    /**
     * An int while id below is a long, so a goods id above 2147483647 cannot be held here.
     */
    private int goodsid;
    private long id;
    /**
     * inuredate and productdate are Strings, so their format is whatever the setter received and
     * no date check is made.
     */
    private String inuredate;
    /**
     * palletidin and palletidout are independent; setting one does not copy or clear the other.
     */
    private String palletidin;
    private String palletidout;
    private String productdate;
    private int qty;
    private String sheetid;
    private String shopId;
    private String splitCode;
    /**
     * An int defaulting to 0; this class attaches no meaning to its values.
     */
    private int moveFlag;

    public int getAdjustqty() {
        return adjustqty;
    }

    public void setAdjustqty(int adjustqty) {
        this.adjustqty = adjustqty;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInuredate() {
        return inuredate;
    }

    public void setInuredate(String inuredate) {
        this.inuredate = inuredate;
    }

    public int getMoveFlag() {
        return moveFlag;
    }

    public void setMoveFlag(int moveFlag) {
        this.moveFlag = moveFlag;
    }

    public String getPalletidin() {
        return palletidin;
    }

    public void setPalletidin(String palletidin) {
        this.palletidin = palletidin;
    }

    public String getPalletidout() {
        return palletidout;
    }

    public void setPalletidout(String palletidout) {
        this.palletidout = palletidout;
    }

    public String getProductdate() {
        return productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getSheetid() {
        return sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }
}
