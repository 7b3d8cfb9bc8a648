/*
 * Holds one order task as public string fields, except the int touchPointId, with a toString that
 * renders most of them as name='value' pairs.
 */
package crv.cre.com.cn.pickorder.bean;

/**
 * Money values such as payValue, boxFee and transportCost are kept as strings, so arithmetic needs
 * parsing first; touchPointId reads 0 when unset.
 */
public class OrderTaskBean {
    public String channelId;
    public String channelOrderId;
    public String channelSerial;
    public String dynamicASign;
    public String estimateTime;
    public String express;
    public String orderId;
    public String orderTime;
    public String saleDiscValue;
    public String payValue;
    public String packageCost;
    public String boxFee;

    public String totalSaleValue;
    public String transportCost;
    public String transportDisc;
    public String transportType;

    public String artificial;
    public String pickupModeId;
    public String qtyNum;
    public String receiverAddress;
    public String receiverMobile;

    public String receiverName;
    public String taskCreateTime;
    public String taskNote;
    public String taskId;
    public int touchPointId;

    @Override
    public String toString() {
        // Prints 24 of the 26 fields in declaration order, leaving out channelSerial and
        // touchPointId; each value is wrapped in single quotes, so an unset field appears as
        // channelId='null'. For example a task with only orderId set to A1 prints
        // OrderTaskBean{channelId='null', ..., orderId='A1', ...}.
        return "OrderTaskBean{" +
                "channelId='" + channelId + '\'' +
                ", channelOrderId='" + channelOrderId + '\'' +
                ", dynamicASign='" + dynamicASign + '\'' +
                ", estimateTime='" + estimateTime + '\'' +
                ", express='" + express + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", saleDiscValue='" + saleDiscValue + '\'' +
                ", payValue='" + payValue + '\'' +
                ", packageCost='" + packageCost + '\'' +
                ", boxFee='" + boxFee + '\'' +
                ", totalSaleValue='" + totalSaleValue + '\'' +
                ", transportCost='" + transportCost + '\'' +
                ", transportDisc='" + transportDisc + '\'' +
                ", transportType='" + transportType + '\'' +
                ", artificial='" + artificial + '\'' +
                ", pickupModeId='" + pickupModeId + '\'' +
                ", qtyNum='" + qtyNum + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", taskCreateTime='" + taskCreateTime + '\'' +
                ", taskNote='" + taskNote + '\'' +
                ", taskId='" + taskId + '\'' +
                '}';
    }
}
