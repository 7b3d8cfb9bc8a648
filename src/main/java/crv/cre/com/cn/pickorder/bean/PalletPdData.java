/*
 * Holds one pallet count record: batch and cell, quantities, goods id, dates, operator, sheet,
 * shop and split code, each private behind plain accessors. Unlike PalletPdSearchData it is
 * Serializable, has no goods name, and stores id as a primitive long.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 托盘盘点
 */
public class PalletPdData implements Serializable {

    /**
     * Serializable without a serialVersionUID, so changing the field set alters the derived id and
     * blocks reading older serialized copies.
     */
    private String batchNo;
    private String cellNo;
    /**
     * currentQty and qty are separate ints with no relation enforced by the setters; both read 0
     * when unset.
     */
    private int currentQty;
    private int flag;
    /**
     * goodsID is an int, so ids above 2147483647 cannot be held, and an unset value reads 0.
     */
    private int goodsID;
    /**
     * Primitive long, so an unset id reads 0, where PalletPdSearchData.getId() would return null.
     */
    private long id;
    /**
     * inureDate, pdDate and productDate are plain strings with no format check or parsing.
     */
    private String inureDate;

    private String makeType;
    private String operator;
    private String pdDate;

    private String productDate;
    private int qty;
    private String sheetid;
    private String shopId;
    private String splitCode;

    public String getMakeType() {
        return makeType;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInureDate() {
        return inureDate;
    }

    public void setInureDate(String inureDate) {
        this.inureDate = inureDate;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }
}
