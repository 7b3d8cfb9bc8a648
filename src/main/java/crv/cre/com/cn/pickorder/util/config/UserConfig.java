/*
 * Holds the user's three pick filters as plain strings, each starting as "" so a new object means
 * no filtering. UserConfigManager stores it as JSON through Gson.
 */
package crv.cre.com.cn.pickorder.util.config;

import java.io.Serializable;

/**
 * 用户的拣货筛选条件，值为所选项的 EventType，"" 表示不筛选
 */
public class UserConfig implements Serializable {

    /**
     * 渠道
     */
    private String pickChannel = "";
    /**
     * 配送方式
     */
    private String pickDelivery = "";
    /**
     * 拣货区域
     */
    private String pickArea = "";

    public String getPickChannel() {
        return pickChannel;
    }

    /**
     * Stores the value exactly as given, null included; UserConfigManager is what turns null into
     * "".
     */
    public void setPickChannel(String pickChannel) {
        this.pickChannel = pickChannel;
    }

    public String getPickDelivery() {
        return pickDelivery;
    }

    public void setPickDelivery(String pickDelivery) {
        this.pickDelivery = pickDelivery;
    }

    public String getPickArea() {
        return pickArea;
    }

    public void setPickArea(String pickArea) {
        this.pickArea = pickArea;
    }
}
