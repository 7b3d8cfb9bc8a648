/*
 * Holds one order entry of a finished picking list. It mixes private fields (sub-order, channel
 * order, channel id, channel serial) with public ones (status, sequence id, task id, channel name,
 * trade number). Every field has a getter/setter pair, so the public ones can be changed either
 * directly or through a setter.
 */
package crv.cre.com.cn.pickorder.bean;

public class FinishOrderDetailBean {


    private String subOrderId;
    /**
     * status is a String here, unlike the int status in DetailsBean.
     */
    public String status;
    private String channelOrderId;
    private String channelId;
    /**
     * channelSerial is a primitive int and reads 0 until it is set.
     */
    private int channelSerial;
    public String sequenceId;
    /**
     * A long task id that defaults to 0, the same type as DetailsBean.taskId.
     */
    public long taskId;
    public String channel_name;
    public String trade_number;

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getChannelSerial() {
        return channelSerial;
    }

    public void setChannelSerial(int channelSerial) {
        this.channelSerial = channelSerial;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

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

    /**
     * The status accessors sit last even though the field is declared second; they work on the
     * public field directly.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
