/*
 * Public-field record for one stock-out order: String order, receiver, money and logistics fields,
 * an int status, and lists of task details and task logs.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class StockoutOrderDetailBean {
    public String boxFee;
    public String deliveryPointId;
    public String dynamicASign;
    public String estimateTime;
    public String invoiceValue;
    public String logicPriorityId;
    public String orderId;
    /**
     * Money and time values are Strings, so any arithmetic or ordering needs parsing first.
     */
    public String orderTime;
    public String packageCost;
    public String payValue;
    public String pickupModeId;
    public String qtyNum;
    public String receiverAddress;
    public String receiverMobile;
    public String receiverName;
    public String saleDiscValue;
    public String totalSaleValue;
    public String transportCost;
    public String transportDisc;
    public String transportType;
    public String taskId;
    public String channelId;
    public String channelOrderId;
    public String shopId;
    public String splitCode;
    /**
     * The only numeric field; it reads 0 if never set.
     */
    public int status;
    public String logisticsId;
    public String logisticsprintcount;
    public String taskCreateTime;
    public String taskNote;
    public String printcount;
    public String express;
    public String artificial;
    public String channelSerial;

    /**
     * Both lists are null, not empty, until assigned.
     */
    public List<StockoutTaskDetailBean> taskdetails;
    public List<StockoutTaskLogBean> taskloglist;
}
