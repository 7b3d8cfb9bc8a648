/*
 * Holds one goods row of a shop shift: identifiers, names, codes, stock and sales figures,
 * supplier data and a price, each behind a getter and setter that pass the value through
 * unchanged. Most quantities and all dates are Strings, so any arithmetic or date comparison needs
 * the caller to parse them and to cope with null or non-numeric text. ShopShiftGoodsInfoData
 * collects these rows in its goodsDetails list.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops instances serialized before the change from being read
 * back.
 */
public class ShopShiftGoodsInfoDetail implements Serializable{
    private String placeId; //货位ID
    /**
     * isfresh is an int, so values other than 1 and 0 are accepted without complaint; a row that
     * never sets it reads as 0.
     */
    private int isfresh; //是否生鲜1:生鲜0：不是生鲜
    /**
     * goodsid is an int here but a String in StockOutBean, so matching rows across the two needs a
     * conversion; an unset goodsid reads as 0.
     */
    private int goodsid; //商品ID
    private String reArtBarcode; //商品条形码
    private String goodsName; //商品名称
    private String barCode; //店内码
    /**
     * Stored as text: Integer.parseInt("12") gives 12, but a null value makes parseInt throw
     * NumberFormatException, so callers summing stock must guard against both null and non-numeric
     * text.
     */
    private String allQty;                                                      //实际存量
    private String pkNumber;                                                    //包装数
    private String lackDays;                                                    //缺货天数
    private String prodArea;                                                    //码放区
    private String prepareOutQty;                                               //在途出库量
    private String prepareInQty;                                                //在途入库量
    private String cellNo;                                                      //最小货位
    private String dms;                                                         //原始记录值
    /**
     * The sales figures are Strings too and are not linked to each other; nothing checks that a
     * longer window is at least as large as a shorter one.
     */
    private String toDaySaleQty;                                                //当日 销量
    private String threeSaleQty;                                                //前3日 销项
    private String oneWeekQty;                                                  //一周销量
    private String fourWeekQty;                                                 //4周销量
    /**
     * startDate and endDate are unparsed text and their order is not checked, so a range with
     * endDate before startDate is stored as given.
     */
    private String startDate;                                                   //开始时间
    private String endDate;                                                     //结束时间
    private String vendorId;                                                    //供应商编号
    private String vender;                                                      //供应商名称
    /**
     * price is the only floating-point field; an unset price reads as 0.0, which cannot be told
     * apart from a real zero, and double cannot hold every decimal fraction exactly, so sums built
     * from it can carry rounding error.
     */
    private double price;                                                       //进价
    private String retFlag;                                                      //定数表字段判断用的
    private String breakageQty;                                                  //破损件数
    /**
     * Shares its name and String type with palletidin in ShopShiftOrderGoodsDetail, so values can
     * be compared directly between the two.
     */
    private String palletidin;                                                   //装卸盒包装号

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public int getIsfresh() {
        return isfresh;
    }

    public void setIsfresh(int isfresh) {
        this.isfresh = isfresh;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getReArtBarcode() {
        return reArtBarcode;
    }

    public void setReArtBarcode(String reArtBarcode) {
        this.reArtBarcode = reArtBarcode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getAllQty() {
        return allQty;
    }

    public void setAllQty(String allQty) {
        this.allQty = allQty;
    }

    public String getPkNumber() {
        return pkNumber;
    }

    public void setPkNumber(String pkNumber) {
        this.pkNumber = pkNumber;
    }

    public String getLackDays() {
        return lackDays;
    }

    public void setLackDays(String lackDays) {
        this.lackDays = lackDays;
    }

    public String getProdArea() {
        return prodArea;
    }

    public void setProdArea(String prodArea) {
        this.prodArea = prodArea;
    }

    public String getPrepareOutQty() {
        return prepareOutQty;
    }

    public void setPrepareOutQty(String prepareOutQty) {
        this.prepareOutQty = prepareOutQty;
    }

    public String getPrepareInQty() {
        return prepareInQty;
    }

    public void setPrepareInQty(String prepareInQty) {
        this.prepareInQty = prepareInQty;
    }

    public String getCellNo() {
        return cellNo;
    }

    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public String getDms() {
        return dms;
    }

    public void setDms(String dms) {
        this.dms = dms;
    }

    public String getToDaySaleQty() {
        return toDaySaleQty;
    }

    public void setToDaySaleQty(String toDaySaleQty) {
        this.toDaySaleQty = toDaySaleQty;
    }

    public String getThreeSaleQty() {
        return threeSaleQty;
    }

    public void setThreeSaleQty(String threeSaleQty) {
        this.threeSaleQty = threeSaleQty;
    }

    public String getOneWeekQty() {
        return oneWeekQty;
    }

    public void setOneWeekQty(String oneWeekQty) {
        this.oneWeekQty = oneWeekQty;
    }

    public String getFourWeekQty() {
        return fourWeekQty;
    }

    public void setFourWeekQty(String fourWeekQty) {
        this.fourWeekQty = fourWeekQty;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVender() {
        return vender;
    }

    public void setVender(String vender) {
        this.vender = vender;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRetFlag() {
        return retFlag;
    }

    public void setRetFlag(String retFlag) {
        this.retFlag = retFlag;
    }

    public String getBreakageQty() {
        return breakageQty;
    }

    public void setBreakageQty(String breakageQty) {
        this.breakageQty = breakageQty;
    }

    public String getPalletidin() {
        return palletidin;
    }

    public void setPalletidin(String palletidin) {
        this.palletidin = palletidin;
    }
}
