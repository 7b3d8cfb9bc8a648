/*
 * Describes one order that may be put into temporary storage: its channel identifiers and its item
 * counts, all stored as given.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 可暂存的订单
 */
public class DepositResultData implements Serializable {

    private String channelId;
    private String channelOrderId;
    /**
     * The bean does not derive channelSerialId from channelSerial, so setting one leaves the other
     * as it was.
     */
    private int channelSerial; //渠道流水号
    private String channelSerialId; //带渠道前缀的流水号
    /**
     * skuNum counts distinct items and qtyNum counts total pieces: for two goods with 3 pieces of
     * one and 1 of the other, skuNum is 2 and qtyNum is 4.
     */
    private int skuNum; //品项数
    private int qtyNum; //总件数

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public int getChannelSerial() {
        return channelSerial;
    }

    public void setChannelSerial(int channelSerial) {
        this.channelSerial = channelSerial;
    }

    public String getChannelSerialId() {
        return channelSerialId;
    }

    public void setChannelSerialId(String channelSerialId) {
        this.channelSerialId = channelSerialId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public int getQtyNum() {
        return qtyNum;
    }

    public void setQtyNum(int qtyNum) {
        this.qtyNum = qtyNum;
    }
}
