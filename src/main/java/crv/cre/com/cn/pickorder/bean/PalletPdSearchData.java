/*
 * Holds one pallet count search row with the same fields as PalletPdData plus goodsname, each
 * private behind plain accessors. It is not Serializable, and its id is a boxed Long rather than a
 * primitive long.
 */
package crv.cre.com.cn.pickorder.bean;

public class PalletPdSearchData {

    private String batchNo;
    private String cellNo;
    /**
     * currentQty and qty are separate ints; the setters do not relate them, and each reads 0 when
     * unset.
     */
    private int currentQty;
    private int flag;
    /**
     * goodsID is a primitive int while goodsname is a String; neither setter checks that they
     * belong together.
     */
    private int goodsID;
    private String goodsname;
    /**
     * Boxed Long, so getId() returns null until set; assigning that to a long unboxes and throws
     * NullPointerException, and ids are compared with equals, since == on two Long objects
     * compares references outside the cached range -128 to 127.
     */
    private Long id;
    /**
     * Date fields are kept as strings with no format check.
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

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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
