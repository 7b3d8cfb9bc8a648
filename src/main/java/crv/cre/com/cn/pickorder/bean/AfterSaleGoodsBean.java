package crv.cre.com.cn.pickorder.bean;

//售后申请-完整admin返回数据产品明细
public class AfterSaleGoodsBean {

    public String id;//渠道显示商品的单号，明细ID(仅在paas返回)
    public String name;// 商品名称
    public String goods_id;// 商品Id
    public String barcode;// 条码
    public String price;// 销售价
    public int quantity;// 商品数量
    public String weight;// 重量, 重量单位: KG, 尽量精确到小数点后三位
    public int picking_quantity;// 拣货基本数量(仅在paas返回)
    public String goods_name;// 商品名称
    /**
     * Refund quantity and amounts are strings, while quantity and picking_quantity are ints. The
     * minimum of 0 is not enforced here.
     */
    public String refund_quantity;// 申请退款数量--不能为负数，最小为0.
    public String refund_amount;//退款金额
    public String goods_amount;// 可申请全部退款金额--不能为负数，最小为0
    public String excute_price;// 商品销售价(仅在paas返回)
    public String lack_quantity;// 缺货数量(仅在paas返回)
}
