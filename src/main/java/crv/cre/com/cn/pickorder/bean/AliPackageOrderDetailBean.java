/*
 * Holds one sub-order as it moves through picking and packing: identifiers, customer and shop
 * data, status and batch codes, money amounts, and three lists of AliPackageGoodsBean goods lines.
 * The class has no logic. Every getter returns its field as stored and every setter overwrites it,
 * so values come out exactly as whatever filled the bean put them in. BatchOrderItemBean nests
 * lists of this bean, so the same instance can be reached on its own or inside a batch. Primitive
 * fields start at 0 and object fields at null until they are set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the three lists and their AliPackageGoodsBean
 * elements, so those lists and their elements must be serializable or writing the object fails
 * with NotSerializableException.
 */
public class AliPackageOrderDetailBean implements Serializable{

    /**
     * 拣货和包装完成后
     * 都会有多个psortpositionv2
     * 多个：就是本单中，有几个商品需要放到不同的摆渡箱上，扫描分拣
     * 这里串起来
     */
    private String tempIndex;

    //物理时间
    private String acceptedTime;
    //订单批次策略: 1：单单门店时间批次；2：批次订单,3:分波次,4:分波次批次订单;5.分波次单单
    private String batchStrategy;
    //加固盒服务费
    private double boxFee;
    //会员卡号
    private int cardCode;
    //渠道id
    private int channelId ;
    //平台标识子帐户，业务用户ID标识
    private String channelUserId ;
    //收货地址
    private String consigneeAddress;
    //收件人手机号
    private String consigneeMobile;
    //收件人姓名
    private String consigneeName;
    //外部订单创建时间
    private String createTime ;
    //订单优惠总金额(积分抵扣、平台优惠抵扣、商品优惠抵扣、充值卡抵扣金额、套餐优惠金额)
    private double discountAmount;
    //运费优惠金额
    private double freightDiscountAmount;
    //配送费
    private double freightFee;
    //商品总金额（不包括优惠）
    private double goodsAmount;
    //内部唯一id
    private String id;
    //单量合单标记，0：未合单，1：存在合单
    private int mergedFlag;
    //需要发票：0：不需要发票. 1：需要发票
    private int needInvoice;
    //平台标识用户id标识
    private String openId;
    //内部订单编号
    private String orderNumber;
    /**
     * Goods lines of the order's packages. It starts null, and nothing here keeps it in step with
     * suborderItems or taskdetails, which hold the same element type.
     */
    private List<AliPackageGoodsBean> orderPackage;
    //OD01 外部订单齐货接收
    //OD10 正常接收该订单
    //OD11 外部实际齐货接收
    //OD20 组态已接收，等待接受通知
    //OD21 组态已接受通知
    //OD22 组态已接受通知
    //OD23 组态已接受通知
    //OD30 内部自己的状态，正常备货
    //OD31 开始备货（已经开始备货）
    //OD32 撤销单据，本状态指：开始备货后撤销单据
    //OD33 审批未通过
    //OD38 已经完成备货
    //OD34 待运输（自己的状态）
    //OD35 撤销订单，本状态就是指已完成备货后撤销单据
    //OD36 运输中（自己的状态）
    //OD37 已完成（自己的状态）
    //OD-20 组态接收非标定时单
    //OD40 自己的状态，正常备货
    //OD41 自己的状态，不满足备货条件
    private String orderStatus;
    //下单时间
    private String orderTime ;
    //订单类型
    private String orderType;
    //组态平台订单编号
    private String outerOrderId;
    //电商平台源订单号
    private String outerSrcOrderId;
    //组态平台子订单编号
    private String outerSubOrderId;
    //是否自提：是否自提:  0：不是自提.   1：是自提订单
    private int ownPickup;
    //包装服务费
    private double packageFee;
    //用户实际支付总金额(实际支付金额：商品数 * 商品单价 + 菜品盒数 * 盒子单价+外卖平台运费)
    private double paidAmount;
    //平台收取金额(用户在第三方平台支付金额 – 平台抽佣 – 扣点费 – 扣商家服务费 – 短信费      注：即所有的第三方平台支付金额（微信、支付宝、花呗、除积分 抵扣和充值卡支付金额），减去第三方平台的抽佣（这笔钱平台会收走）， 最后剩下的就是平台实际收款。比如订单第三方平台实际支付金额为 100 元，扣点 3 元，抽佣 5 元，则平台实际收款 为 92 元 2	最终给到商家金额（商家实际所得金额）  最终给到商           家金额=用户第三方平台支付金额-平台抽佣-扣点-商家服务费  注：比如一笔订单用户实际支付 100 元，至第三方平台后，平台收走 3 元(扣点)，抽佣 5 元(抽佣)，那么进入门店用友系统的金额为 92 元，其中包含 配送费 5.5 元，那么给至商家实际的金额为 86.5 元)  )
    private double platformFeeAmount;
    //平台实收金额用户在第三方平台支付金额 – 平台抽佣 – 扣点费 – 扣商家服务费   注：进入门店到用友系统的金额，任何减免（平台减免）都不算进去，用友实际收到用户的金额)（同“最终给到商家金额”）)
    private double platformReceiptedAmount;
    //预计送达整点时间（美团）
    private String preEndDeliveryTime;
    //预计发货时间（美团）
    private String preStartDeliveryTime ;
    //商品总数
    private int quantity;
    //退款金额（包含容器金额，不包含运费）
    private double refundAmount;
    //退款优惠金额
    private double refundDiscountAmount;
    //退款商品金额（不包含运费）
    private double refundGoodsAmount;
    //时间戳
    private String sdate;
    //门店id
    private String shopId;
    //品牌名称
    private String shopName;
    //分拣码（分拣区域）
    private String splitCode;
    /**
     * Goods lines of the sub-order, kept in a separate list from orderPackage. It stays null
     * unless the setter is called, so callers must check for null before iterating.
     */
    private List<AliPackageGoodsBean> suborderItems;
    //是否测试订单 0：否    1：是
    private int testOrder;
    /**
     * Plain int with no range check; an unset value reads as 0.
     */
    private int touchPointId;
    //用户取消（在去往商家之前取消）
    private String userCancel;
    //重量
    private double weight;


    //拣货界面处理
    private int actPickQty;
    /**
     * Count of units already packed. The bean does not tie it to quantity or actPickQty, so the
     * code that fills the picking screen must keep these consistent.
     */
    private int packagedQty;
    /**
     * Kept apart from packagedQty and never derived from it. With quantity 10 and packagedQty 4,
     * this field still reads 0 until a caller sets it to 6.
     */
    private int unPackagedQty;
    /**
     * Set on its own, independent of the size of any goods list in this bean.
     */
    private int skuNum;
    /**
     * Stored as given, negative values included, since no setter here validates it.
     */
    private int exceedQty;
    /**
     * Third goods list, used with the picking-screen counts above. Like the other lists, it is
     * null until set.
     */
    private List<AliPackageGoodsBean> taskdetails;



    public String getTempIndex() {
        return tempIndex;
    }

    public void setTempIndex(String tempIndex) {
        this.tempIndex = tempIndex;
    }

    public String getAcceptedTime() {
        return acceptedTime;
    }

    public void setAcceptedTime(String acceptedTime) {
        this.acceptedTime = acceptedTime;
    }

    /**
     * Returned as a String such as "1", while BatchOrderItemBean and BatchOrderSearchBean hold
     * batchStrategy as an int. Copying between them therefore needs Integer.parseInt or
     * String.valueOf.
     */
    public String getBatchStrategy() {
        return batchStrategy;
    }

    public void setBatchStrategy(String batchStrategy) {
        this.batchStrategy = batchStrategy;
    }

    public double getBoxFee() {
        return boxFee;
    }

    public void setBoxFee(double boxFee) {
        this.boxFee = boxFee;
    }

    /**
     * The member card code is held as an int, so it cannot keep leading zeros or exceed
     * 2147483647. A code written 0012 comes back as 12.
     */
    public int getCardCode() {
        return cardCode;
    }

    public void setCardCode(int cardCode) {
        this.cardCode = cardCode;
    }

    /**
     * An int here but a String in BatchOrderItemBean and BatchOrderSearchBean, so channel 5 must
     * become "5" when copied across.
     */
    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getFreightDiscountAmount() {
        return freightDiscountAmount;
    }

    public void setFreightDiscountAmount(double freightDiscountAmount) {
        this.freightDiscountAmount = freightDiscountAmount;
    }

    public double getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(double freightFee) {
        this.freightFee = freightFee;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Per the field note, 0 means not merged and 1 means merged. Because an int defaults to 0, a
     * bean that was never set reads as not merged.
     */
    public int getMergedFlag() {
        return mergedFlag;
    }

    public void setMergedFlag(int mergedFlag) {
        this.mergedFlag = mergedFlag;
    }

    public int getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(int needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bean.
     */
    public List<AliPackageGoodsBean> getOrderPackage() {
        return orderPackage;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setOrderPackage(List<AliPackageGoodsBean> orderPackage) {
        this.orderPackage = orderPackage;
    }

    /**
     * Status codes are free strings and nothing here checks them. "OD-20" and "OD20" are distinct
     * values, so compare against the exact code with equals.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOuterOrderId() {
        return outerOrderId;
    }

    public void setOuterOrderId(String outerOrderId) {
        this.outerOrderId = outerOrderId;
    }

    public String getOuterSrcOrderId() {
        return outerSrcOrderId;
    }

    public void setOuterSrcOrderId(String outerSrcOrderId) {
        this.outerSrcOrderId = outerSrcOrderId;
    }

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }

    public int getOwnPickup() {
        return ownPickup;
    }

    public void setOwnPickup(int ownPickup) {
        this.ownPickup = ownPickup;
    }

    public double getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(double packageFee) {
        this.packageFee = packageFee;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getPlatformFeeAmount() {
        return platformFeeAmount;
    }

    public void setPlatformFeeAmount(double platformFeeAmount) {
        this.platformFeeAmount = platformFeeAmount;
    }

    public double getPlatformReceiptedAmount() {
        return platformReceiptedAmount;
    }

    public void setPlatformReceiptedAmount(double platformReceiptedAmount) {
        this.platformReceiptedAmount = platformReceiptedAmount;
    }

    public String getPreEndDeliveryTime() {
        return preEndDeliveryTime;
    }

    public void setPreEndDeliveryTime(String preEndDeliveryTime) {
        this.preEndDeliveryTime = preEndDeliveryTime;
    }

    public String getPreStartDeliveryTime() {
        return preStartDeliveryTime;
    }

    public void setPreStartDeliveryTime(String preStartDeliveryTime) {
        this.preStartDeliveryTime = preStartDeliveryTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Each refund figure is stored on its own. refundAmount is not computed from refundGoodsAmount
     * or refundDiscountAmount, so each must be set explicitly.
     */
    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public double getRefundDiscountAmount() {
        return refundDiscountAmount;
    }

    public void setRefundDiscountAmount(double refundDiscountAmount) {
        this.refundDiscountAmount = refundDiscountAmount;
    }

    public double getRefundGoodsAmount() {
        return refundGoodsAmount;
    }

    public void setRefundGoodsAmount(double refundGoodsAmount) {
        this.refundGoodsAmount = refundGoodsAmount;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSplitCode() {
        return splitCode;
    }

    public void setSplitCode(String splitCode) {
        this.splitCode = splitCode;
    }

    public List<AliPackageGoodsBean> getSuborderItems() {
        return suborderItems;
    }

    public void setSuborderItems(List<AliPackageGoodsBean> suborderItems) {
        this.suborderItems = suborderItems;
    }

    /**
     * An unset bean reads 0, which the field note counts as not a test order.
     */
    public int getTestOrder() {
        return testOrder;
    }

    public void setTestOrder(int testOrder) {
        this.testOrder = testOrder;
    }

    public int getTouchPointId() {
        return touchPointId;
    }

    public void setTouchPointId(int touchPointId) {
        this.touchPointId = touchPointId;
    }

    public String getUserCancel() {
        return userCancel;
    }

    public void setUserCancel(String userCancel) {
        this.userCancel = userCancel;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getActPickQty() {
        return actPickQty;
    }

    public void setActPickQty(int actPickQty) {
        this.actPickQty = actPickQty;
    }

    public int getPackagedQty() {
        return packagedQty;
    }

    public void setPackagedQty(int packagedQty) {
        this.packagedQty = packagedQty;
    }

    public int getUnPackagedQty() {
        return unPackagedQty;
    }

    public void setUnPackagedQty(int unPackagedQty) {
        this.unPackagedQty = unPackagedQty;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public int getExceedQty() {
        return exceedQty;
    }

    public void setExceedQty(int exceedQty) {
        this.exceedQty = exceedQty;
    }

    /**
     * Returns the list reference, or null if it was never set, so check before iterating.
     */
    public List<AliPackageGoodsBean> getTaskdetails() {
        return taskdetails;
    }

    public void setTaskdetails(List<AliPackageGoodsBean> taskdetails) {
        this.taskdetails = taskdetails;
    }
}
