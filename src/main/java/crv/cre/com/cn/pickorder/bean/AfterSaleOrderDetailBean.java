package crv.cre.com.cn.pickorder.bean;

import java.util.List;

//售后订单详情履历
public class AfterSaleOrderDetailBean {

    /**
     * Most fields are strings, even those marked (L) or (Integer). Only package_fee and box_fee
     * are doubles.
     */
    public String id;//售后单ID
    public String apply_type;//售后类型
    public String outer_order_id;// (String) 外部订单ID
    public String outer_after_sale_id;// (String) 对接方售后ID
    public String order_id;// (L) 订单ID
    public String shop_id;// (L) 售后门店id
    public String shop_name;// 售后门店名称
    public String channel_id;// 渠道ID
    public String channel_name;// 渠道名称
    public String order_time;//下单时间
    public String total_quantity;// 总数量
    public String refund_amount;// 退款金额
    public String freight_fee;// 运费
    public double package_fee;
    public String order_type;//订单类型
    public String audit_status;// (Integer) 售后审核状态
    public String view_status;// 售后订单显示状态, NORMAL 成功  CLOSED  关闭-仅退款 PROCESSING  处理中-拼团退款
    /**
     * Delivery times stay strings in the stated pattern and are not parsed here.
     */
    public String pre_start_delivery_time;// 预初配送时间:格式:YYYYMMDDHH24MM
    public String pre_end_delivery_time;// 预期送达时间:格式:YYYYMMDDHH24MM
    public String sequence_number;// 取货号
    public String delivery_type;// 配送类型
    public String delivery_type_code;// 配送类型
    /**
     * Discount fields hold negative values, so totals add them rather than subtract them.
     */
    public String order_discount;// 订单优惠信息, 为负数
    public String freight;// 运费
    public String freight_fee_discount;// 运费优惠信息, 为负数
    public String paid_amount;// 实付总金额
    public String discount_amount;// 优惠金额
    public String total_weight;// 重量, 重量单位: KG, 加了门店设置重量后的总重量
    public String apply_time;// 售后开始时间
    public String customer_name;// 客户名称
    public String customer_phone;// 客户手机号
    public String consignee_name;// 收货人姓名
    public String consignee_mobile;// 收货人手机号
    public String consignee_address;// 收货人详细地址
    public String pay_discount;// 支付优惠, 为负数
    public String delivery_id;// 配送单号
    public String operate_time;// 操作时间
    public String goods_amount;// 商品总金额
    public String platform_fee_amount;// 平台服务费
    public String platform_receipted_amount;// 平台收款金额
    public String touch_point_id;// 推广点id
    public String points;// 积分
    public String apply_reason;// 申请原因
    public String warehouse_status;// WAIT_STORAGE  待入库，STORAGED  已入库
    public String remark;// 备注
    public String return_type;// 退货类型
    public String question_description;// 问题描述
    public List<String> question_pics;// 问题图片
    public String express_no;// 快递单号
    public String express_name;// 快递名称
    public double box_fee;
    /**
     * List fields start null, not empty. Both after_sale_goods and goods hold AfterSaleGoodsBean
     * entries.
     */
    public List<AfterSaleGoodsBean> after_sale_goods;// 商品列表
    public String login_name;// 操作人姓名
    public String operate_user_name;// 操作人名称
    public String operate_user_type;// 操作人类型：SHOP店铺人员，COURIER骑手,OPERATOR运维人员，超级后台管理员，USER 用户,
    public String accepted_time;// 受理处理时间
    public List<AfterSaleProgressBean> progresses;// 售后进度列表
    public List<AfterSaleGoodsBean> goods;// 商品列表

}
