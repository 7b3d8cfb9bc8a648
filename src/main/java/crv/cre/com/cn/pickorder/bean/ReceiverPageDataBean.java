/*
 * Describes one receiver order entry in a page: ids, stage, status, counts and reminder text as
 * Strings, with the full order header nested in ztOrderHead. skuNum and qtyNum are text here,
 * unlike the int counts in PrintData.
 */
package crv.cre.com.cn.pickorder.bean;

public class ReceiverPageDataBean {

    public String osid;
    public String sheetno;
    public String channelSheetno;
    public String orderStage;//订单阶段
    public String orderStatus;//订单状态
    public String operationType;//操作类型
    public String skuNum;
    public String qtyNum;
    public String executeTime;//执行时间
    public String shopId;
    public ReceiverOrderHeadBean ztOrderHead;
    public String splitCode;//拆分码
    public String remindMessage;//催单提示信息
    public String remindColor;
}
