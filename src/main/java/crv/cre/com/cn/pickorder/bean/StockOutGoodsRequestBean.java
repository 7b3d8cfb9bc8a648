/*
 * Mutable holder with private fields and plain getters and setters that store values without
 * checks; flag, oosQty and stockQty are ints here, unlike the String fields of
 * StockOutGoodsDataBean.
 */
package crv.cre.com.cn.pickorder.bean;

public class StockOutGoodsRequestBean {

    private String barCode;
    /**
     * The int fields start at 0, so an unset flag or quantity cannot be told apart from an
     * explicit 0.
     */
    private int flag;
    private String goodsId;
    private String goodsName;
    private int oosQty;
    private String shopId;
    private int stockQty;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOosQty() {
        return oosQty;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setOosQty(int oosQty) {
        this.oosQty = oosQty;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getStockQty() {
        return stockQty;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }
}
