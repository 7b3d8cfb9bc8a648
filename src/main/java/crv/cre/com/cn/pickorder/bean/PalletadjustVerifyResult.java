/*
 * Holds the result of a pallet-adjust verify step. Its fields are grouped by the section markers
 * into those used by verify (the goods-detail list), by batch outbound (the batch number), by both
 * (item count and return info), and by per-order checking (business number, shop id, SKU count and
 * quantity sum). It is a Serializable holder with plain getters and setters and no logic. Any
 * field a flow leaves unset keeps its Java default: null for references and 0 for receiveNum.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 栈板调整verify后返回
 */
public class PalletadjustVerifyResult implements Serializable {
    /**************verify使用******************/

    private List<ShopShiftOrderGoodsDetail> goodsDetails;

    /**************verify使用******************/
    /**************批量出库使用******************/
    private String batchNo;//批次号
    /**************批量出库使用******************/

    /**************共同使用******************/
    private int receiveNum;//商品总件数
    /**
     * Shared by every flow, so callers of any section can read this return info.
     */
    private Returninfo returninfo;//返回信息
    /**************共同使用******************/

    /**************逐单核验****************/
    private String busiNo;
    private String shopid;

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

    /**
     * Unlike the int receiveNum, these two counts are stored as strings, so they pass through
     * exactly as supplied with no numeric check.
     */
    private String skuNum;
    private String sumPQty;

    /**************逐单核验****************/

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }


    /**
     * Returns the stored list itself, so changes made by the caller show up in this result.
     */
    public List<ShopShiftOrderGoodsDetail> getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(List<ShopShiftOrderGoodsDetail> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }
}
