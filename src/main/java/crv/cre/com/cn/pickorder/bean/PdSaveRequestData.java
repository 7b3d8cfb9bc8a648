/*
 * Carries one row of a count (盘点) save: goods, location, quantities, dates and several type flags
 * for one shop and sheet. It is a plain holder with no validation. The int fields default to 0 and
 * the string fields to null when they are not set, and PdSaveRequestBean groups a list of these
 * rows into one request.
 */
package crv.cre.com.cn.pickorder.bean;

public class PdSaveRequestData {
    /**
     * Boxed Long, so unlike the int fields it can be null when no id has been assigned.
     */
    private Long id;
    /**
     * Both currentQty and qty are plain ints, so an unset value reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int currentQty;//当前数量
    private int flag;//标示
    private int goodsID;//商品编号
    private int qty;//盘点数量
    private String shopId;//门店id
    private String sheetid;//盘点单id
    /**
     * The three dates are kept as strings and never parsed here, so their format is whatever the
     * caller supplies.
     */
    private String inureDate;//失效日期
    private String productDate;//生产日期
    private String pdDate;//盘点日期
    private String cellNo;//货位
    private String splitCode;//对碰码
    /**
     * The snake-case name is kept in its accessors, getCurd_flag and setCurd_flag, so any
     * serialized key follows that spelling.
     */
    private String curd_flag;
    private String businessFrom;
    private String makeType;//作业类型

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }

    public String getBusinessFrom() {
        return businessFrom;
    }

    public void setBusinessFrom(String businessFrom) {
        this.businessFrom = businessFrom;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCellNo() {
        return cellNo;
    }

    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public int getCurrentQty() {
        return currentQty;
    }

    public void setCurrentQty(int currentQty) {
        this.currentQty = currentQty;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getInureDate() {
        return inureDate;
    }

    public void setInureDate(String inureDate) {
        this.inureDate = inureDate;
    }

    public String getMakeType() {
        return makeType;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public String getPdDate() {
        return pdDate;
    }

    public void setPdDate(String pdDate) {
        this.pdDate = pdDate;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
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

    public String getCurd_flag() {
        return curd_flag;
    }

    public void setCurd_flag(String curd_flag) {
        this.curd_flag = curd_flag;
    }
}
