/*
 * Holds the header of one receiver-side order as public String fields only, covering ids, store,
 * fees, amounts, times and yes or no flags such as invoiceNeed and payOver. Nothing is parsed or
 * checked, so every value, numeric or not, is text the caller must convert, and any field not
 * supplied stays null.
 */
package crv.cre.com.cn.pickorder.bean;

public class ReceiverOrderHeadBean {

    public String oid;
    public String sheetno;
    public String shipmentStore;
    public String shipmentStoreName;
    public String refsheetno;
    public String billType;
    /**
     * Text rather than a number, so comparing weights needs parsing first.
     */
    public String weight;
    public String estimateServiceTimeStart;//预计配送开始时间
    public String estimateServiceTimeEnd;//预计配送结束时间
    public String payment;//支付方式
    public String platformServiceFee;//平台服务费
    public String boxFee;//纸箱费
    public String packageFee;//打包费
    public String receiverAddress;
    public String receiverMobile;
    public String receiverName;
    public String receiverMemo;
    public String serialNumber;
    public String channelSheetno;//渠道单号
    public String channelCode;//渠道编码
    public String channelName;//渠道名称
    public String invoiceNeed;//是否需要发票
    public String logisticsMode;//物流方式
    public String logisticsModeName;//物流方式名称
    public String payOver;//是否已支付
    public String payTime;
    public String orderTime;
    /**
     * The amounts from totalItemValue to logisticsDiscValue are independent texts; totalSaleValue
     * is not computed from the others here.
     */
    public String totalItemValue;//品项金额
    public String totalSaleValue;//订单实收总金额
    public String totalDiscValue;//商品折扣金额
    public String commision;//佣金
    public String logisticsValue;//运费
    public String logisticsDiscValue;//运费优惠金额
    public String orgCode;//组织编码
    public String orgName;//组织名称
    public String splitCode;//拆分码
}
