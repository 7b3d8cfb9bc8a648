/*
 * Describes one shop shift order: its Returninfo, identifying numbers, totals, an acceptance flag
 * and count, and the list of ShopShiftOrderGoodsDetail lines. skuNum and sumPQty are Strings while
 * receiveNum is an int, so comparing a total with the goods lines requires parsing first.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class ShopShiftOrderSearchData implements Serializable{
    private Returninfo returninfo;
    private String busiNo;                                                      //门店移动单号
    private String shopid;                                                      //门店编号
    private String skuNum;                                                      //种类数
    private String sumPQty;                                                     //数量
    private String batchNo;                                                     //批次号
    /**
     * The field name starts with a capital G, unlike the other fields, while its accessors still
     * use the usual getGoodsDetails and setGoodsDetails names.
     */
    private List<ShopShiftOrderGoodsDetail> GoodsDetails;
    /**
     * purgFlag and receiveNum are plain ints with no range check; never set, both read as 0.
     */
    private int purgFlag; //验收标识
    private int receiveNum; //验收数量

    public int getPurgFlag() {
        return purgFlag;
    }

    public void setPurgFlag(int purgFlag) {
        this.purgFlag = purgFlag;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public Returninfo getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(Returninfo returninfo) {
        this.returninfo = returninfo;
    }

    public String getBusiNo() {
        return busiNo;
    }

    public void setBusiNo(String busiNo) {
        this.busiNo = busiNo;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }

    public String getSumPQty() {
        return sumPQty;
    }

    public void setSumPQty(String sumPQty) {
        this.sumPQty = sumPQty;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public List<ShopShiftOrderGoodsDetail> getGoodsDetails() {
        return GoodsDetails;
    }

    public void setGoodsDetails(List<ShopShiftOrderGoodsDetail> goodsDetails) {
        // No this prefix is needed because Java names are case-sensitive, so GoodsDetails and the
        // parameter goodsDetails are different identifiers; the list reference is stored, not
        // copied.
        GoodsDetails = goodsDetails;
    }
}
