/*
 * Holds one channel order within a pick list: the channel name, trade number, courier company and
 * loading strategy code.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 捡货单中的渠道订单
 */
public class OrderChannelBean implements Serializable {

    /**
     * channel_name and trade_number are public while express and batchStrategy are private, so
     * only the first two can be reached without the accessors.
     */
    public String channel_name;
    public String trade_number;
    private String express; //快递公司
    private int batchStrategy; //装车策略

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getTrade_number() {
        return trade_number;
    }

    public void setTrade_number(String trade_number) {
        this.trade_number = trade_number;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public int getBatchStrategy() {
        return batchStrategy;
    }

    public void setBatchStrategy(int batchStrategy) {
        this.batchStrategy = batchStrategy;
    }
}
