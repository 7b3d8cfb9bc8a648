/*
 * Holds one printable order record: order and task identifiers, print counters, channel and
 * delivery details, receiver contact data, fee and discount amounts, and the item lines in detail.
 * Every field is private and reached only through a getter and setter pair that stores or returns
 * the value unchanged, with no validation, conversion or derived totals. Some amounts are Strings
 * and others doubles, so callers format or parse them themselves. Because the class implements
 * Serializable, Java serialization can write an instance only if the list in detail and every
 * DetailData in it are serializable too.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has null in every String and list field and 0 in every numeric field, so a reader
 * cannot tell an unset count or amount from a real zero.
 */
public class PrintData implements Serializable {

    /**
     * Free text; nothing in this class checks it against a known set of strategy names.
     */
    private String batchStrategyName;
    private String express;//快递，到店自提
    private String subOrderId;//子订单号
    /**
     * Null until setDetail is called; the setter keeps the caller's list reference and getDetail
     * returns that same reference, so a change made through either side shows on the other.
     */
    private List<DetailData> detail;
    private String outerSubOrderId;//外部子订单号
    private String outerSrcOrderId;//平台订单号
    private String id;//单据主键ID
    /**
     * Held as a String, so ordering by it compares text: "10" sorts before "9" unless the caller
     * converts it to a number.
     */
    private String sequenceId;//序号
    /**
     * This class has no increment method, so recording another print is a read, add, set sequence
     * done by the caller, for example getPrintcount() returns 2 and setPrintcount(3) stores the
     * new count.
     */
    private int printcount;//打印次数
    /**
     * A separate counter from printcount; updating one never changes the other.
     */
    private int logisticsprintcount;//物流单打印次数
    private String shopId;//门店code
    /**
     * Distinct from ordertime below, which differs only in letter case; each has its own accessors
     * (getOrderTime and getOrdertime), so setting one leaves the other null.
     */
    private String orderTime;//订单创建时间
    private String orderId;//订单号
    /**
     * Kept as text, with no check that it matches any other identifier in this record.
     */
    private String tokenId;//批次号
    private String ordertime;//单据创建时间
    /**
     * This and the amount fields down to discountGoodsMoney are Strings, so no arithmetic or
     * rounding happens here: a value such as "12.50" comes back exactly as it was set, and an
     * unset one is null rather than 0.
     */
    private String goodsAmount;//商品金额
    private String freightFee;//运费
    private String packageFee;//打包费
    private String discountAmount;//折扣金额(活动类折扣合计)
    private String freightFeeDiscount;//运费优惠
    private String pointsAmount;//积分抵现
    private String platformFeeAmount;//平台服务费
    private String platformReceiptedAmount;//平台实收
    private String discountGoodsMoney; //商品折扣金额（商品活动类折扣合计<不包含其他活动类折扣如满减、运费优惠等）
    /**
     * An int that defaults to 0; no range is enforced, so any int value is accepted.
     */
    private int logicPriorityId;//逻辑优先级
    private String channelId;//渠道编码
    private String channelOrderId;//渠道订单号
    /**
     * An int serial that defaults to 0, while channelId and channelOrderId beside it are Strings
     * defaulting to null.
     */
    private int channelSerial;//渠道流水号
    private String channelnote;//渠道描述
    /**
     * An int ID, unlike the String identifiers elsewhere in this record, so it defaults to 0 when
     * unset.
     */
    private int deliveryPointId;//配送点ID
    private String deliveryAreaName;//配送区域名称
    private String dynamicASign;//动态A
    private String estimateTime;//预计配送时间
    private String logisticsId;//物流商编码CRE
    /**
     * Unlike the String amounts above, this and the later double amounts default to 0.0 and use
     * binary floating point, so a caller that adds them sees results such as 0.1 + 0.2 =
     * 0.30000000000000004 unless it rounds.
     */
    private double payValue;//付款金额CRE
    private String pickupModeId;//配送类型
    /**
     * receiverName, receiverMobile and receiverAddress are separate from consigneeName,
     * consigneeMobile and consigneeAddress further down; filling one trio leaves the other null.
     */
    private String receiverAddress;//收货人地址
    private String receiverMobile;//收货人手机号
    private String receiverName;//收货人
    /**
     * Stored as set; nothing here derives skuNum or qtyNum from detail. For example, two distinct
     * items with three units each would be skuNum 2 and qtyNum 6 only if the caller sets them so.
     */
    private int skuNum;//sku种数
    private int qtyNum;//sku数量
    private String shopname;//门店名称
    private String splitCode;//拆分码
    /**
     * An int that defaults to 0; this class attaches no meaning to particular values.
     */
    private int status;//状态
    /**
     * A long, so it holds IDs beyond the int range, for example 3000000000.
     */
    private long taskId;//任务ID
    private String taskCreateTime;//任务生成时间
    private String taskNote;//任务描述
    /**
     * Independent of receiverMobile and consigneeMobile; nothing copies one into another.
     */
    private String telephone;//收货人电话
    private String consigneeName; //收货人
    private String consigneeMobile; //收货人手机号
    private String consigneeAddress;//收货人地址
    /**
     * Stored as a double even though it holds a code, so it prints as text like 1.0 unless the
     * caller formats it.
     */
    private double transportType;//物流方式编码CRE
    private double invoiceValue;//发票金额
    /**
     * boxFee and boxfee, the next field, differ only in letter case but are two fields with their
     * own accessors (getBoxFee and getBoxfee); setting one leaves the other at 0.0.
     */
    private double boxFee;//包装费 CRE
    private double boxfee;//纸箱费 CRE
    /**
     * A double, while packageFee above is a String; the two are never synchronised here.
     */
    private double packageCost;//打包费
    /**
     * sale_count and actualqty_count are independent ints; nothing compares the outbound count
     * against the sold count.
     */
    private int sale_count;//销售数量
    private int actualqty_count;//出库数量
    /**
     * An int count that defaults to 0; nothing here derives it from detail.
     */
    private int artificial;//无条码商品个数
    private String qrcodename;//二维码
    private double transportCost;//物流费
    /**
     * A double with no comparison to the String goodsAmount or to payValue; each total is stored
     * only as set.
     */
    private double totalSaleValue;
    private double transportDisc;//物流优惠
    private double saleDiscValue;//CRE优惠券等

    public String getBatchStrategyName() {
        return batchStrategyName;
    }

    public void setBatchStrategyName(String batchStrategyName) {
        this.batchStrategyName = batchStrategyName;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }

    public String getDeliveryAreaName() {
        return deliveryAreaName;
    }

    public void setDeliveryAreaName(String deliveryAreaName) {
        this.deliveryAreaName = deliveryAreaName;
    }

    public String getOuterSrcOrderId() {
        return outerSrcOrderId;
    }

    public void setOuterSrcOrderId(String outerSrcOrderId) {
        this.outerSrcOrderId = outerSrcOrderId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getFreightFeeDiscount() {
        return freightFeeDiscount;
    }

    public void setFreightFeeDiscount(String freightFeeDiscount) {
        this.freightFeeDiscount = freightFeeDiscount;
    }

    public String getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(String pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public String getPlatformFeeAmount() {
        return platformFeeAmount;
    }

    public void setPlatformFeeAmount(String platformFeeAmount) {
        this.platformFeeAmount = platformFeeAmount;
    }

    public String getPlatformReceiptedAmount() {
        return platformReceiptedAmount;
    }

    public void setPlatformReceiptedAmount(String platformReceiptedAmount) {
        this.platformReceiptedAmount = platformReceiptedAmount;
    }

    public String getDiscountGoodsMoney() {
        return discountGoodsMoney;
    }

    public void setDiscountGoodsMoney(String discountGoodsMoney) {
        this.discountGoodsMoney = discountGoodsMoney;
    }

    public int getActualqty_count() {
        return actualqty_count;
    }

    public void setActualqty_count(int actualqty_count) {
        this.actualqty_count = actualqty_count;
    }

    public int getArtificial() {
        return artificial;
    }

    public void setArtificial(int artificial) {
        this.artificial = artificial;
    }

    public double getBoxFee() {
        return boxFee;
    }

    public void setBoxFee(double boxFee) {
        this.boxFee = boxFee;
    }

    public double getBoxfee() {
        return boxfee;
    }

    public void setBoxfee(double boxfee) {
        this.boxfee = boxfee;
    }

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

    public String getChannelnote() {
        return channelnote;
    }

    public void setChannelnote(String channelnote) {
        this.channelnote = channelnote;
    }

    public int getDeliveryPointId() {
        return deliveryPointId;
    }

    public void setDeliveryPointId(int deliveryPointId) {
        this.deliveryPointId = deliveryPointId;
    }

    public String getDynamicASign() {
        return dynamicASign;
    }

    public void setDynamicASign(String dynamicASign) {
        this.dynamicASign = dynamicASign;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public double getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public int getLogicPriorityId() {
        return logicPriorityId;
    }

    public void setLogicPriorityId(int logicPriorityId) {
        this.logicPriorityId = logicPriorityId;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public int getLogisticsprintcount() {
        return logisticsprintcount;
    }

    public void setLogisticsprintcount(int logisticsprintcount) {
        this.logisticsprintcount = logisticsprintcount;
    }

    /**
     * Reads logoname, which is declared near the end of the class; Java lets methods use instance
     * fields declared after them.
     */
    public String getLogoname() {
        return logoname;
    }

    public void setLogoname(String logoname) {
        this.logoname = logoname;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public double getPackageCost() {
        return packageCost;
    }

    public void setPackageCost(double packageCost) {
        this.packageCost = packageCost;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public String getPickupModeId() {
        return pickupModeId;
    }

    public void setPickupModeId(String pickupModeId) {
        this.pickupModeId = pickupModeId;
    }

    /**
     * Returns the stored count only; it is not incremented on read.
     */
    public int getPrintcount() {
        return printcount;
    }

    public void setPrintcount(int printcount) {
        this.printcount = printcount;
    }

    public String getQrcodename() {
        return qrcodename;
    }

    public void setQrcodename(String qrcodename) {
        this.qrcodename = qrcodename;
    }

    public int getQtyNum() {
        return qtyNum;
    }

    public void setQtyNum(int qtyNum) {
        this.qtyNum = qtyNum;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public double getSaleDiscValue() {
        return saleDiscValue;
    }

    public void setSaleDiscValue(double saleDiscValue) {
        this.saleDiscValue = saleDiscValue;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads subTaskNum, which is declared further down; where a field is declared does not affect
     * its use in methods.
     */
    public int getSubTaskNum() {
        return subTaskNum;
    }

    public void setSubTaskNum(int subTaskNum) {
        this.subTaskNum = subTaskNum;
    }

    public String getTaskCreateTime() {
        return taskCreateTime;
    }

    public void setTaskCreateTime(String taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public double getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(double totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }

    public double getTransportCost() {
        return transportCost;
    }

    public void setTransportCost(double transportCost) {
        this.transportCost = transportCost;
    }

    public double getTransportDisc() {
        return transportDisc;
    }

    public void setTransportDisc(double transportDisc) {
        this.transportDisc = transportDisc;
    }

    public double getTransportType() {
        return transportType;
    }

    /**
     * Accepts any double, including fractional values, with no check against a list of codes.
     */
    public void setTransportType(double transportType) {
        this.transportType = transportType;
    }

    /**
     * Declared after most accessors; placement has no effect on behaviour, and it defaults to 0
     * like the other int fields.
     */
    private int subTaskNum;//任务内子任务计数
    /**
     * A String that defaults to null; nothing here checks its format.
     */
    private String logoname;//渠道图标

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes lines
     * changes this record's detail.
     */
    public List<DetailData> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailData> detail) {
        this.detail = detail;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the key outright; no other identifier in this record is updated with it.
     */
    public void setId(String id) {
        this.id = id;
    }
}
