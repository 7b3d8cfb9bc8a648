/*
 * Request data with public fields for an order's channel, task, shop, counts and receiver; it only
 * holds values.
 */
package crv.cre.com.cn.pickorder.bean;

public class AccessSaveRequestBean {

    public String channelOrderId;
    public long taskId;
    public String channelId;
    public int qtyNum;
    public int skuNum;
    public int status;
    public String shopId;
    public int channelSerial;
    public String depositname;
    public String suspendID;
    public String receiverName;
    public String receiverMobile;

}
