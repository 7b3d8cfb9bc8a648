/*
 * Describes one packed sub-order: order, sub-order and source-order identifiers, the operator,
 * timestamps kept as strings, and the goods lines packed for it. AliSelectPackageGoodsBean holds a
 * list of these beans in orderPackgeLists.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

public class AliPackagedItemBean implements Serializable {
    /**
     * 拣货和包装完成后
     * 都会有多个psortpositionv2
     * 多个：就是本单中，有几个商品需要放到不同的摆渡箱上，扫描分拣
     * 这里串起来
     */
    private String tempIndex;

    /*
      订单类型
     */
    private String orderPackage;

    /*
    订单号
     */
    private String outerOrderId;

    /*
    组态子订单号
     */
    private String outerSubOrderId;

    /*
    电商平台源订单号
     */
    private String outerSrcOrderId;

    /*
    操作人
     */
    private String operator;

    /*
    创建时间
     */
    private String createTime;

    /*
    修改时间
     */
    private String updateTime;


    /**
     * 该子单的包装商品信息
     */
    private List<AliPackageGoodsBean> orderPackages;

    public String getTempIndex() {
        return tempIndex;
    }

    public void setTempIndex(String tempIndex) {
        this.tempIndex = tempIndex;
    }

    /**
     * orderPackage is a String here, but AliPackageOrderDetailBean uses the same name for a List
     * of goods, so the two cannot be copied into each other directly.
     */
    public String getOrderPackage() {
        return orderPackage;
    }

    public void setOrderPackage(String orderPackage) {
        this.orderPackage = orderPackage;
    }

    public String getOuterOrderId() {
        return outerOrderId;
    }

    public void setOuterOrderId(String outerOrderId) {
        this.outerOrderId = outerOrderId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Times are plain strings, with no parsing or format check here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list, not a copy, and null until setOrderPackages is called.
     */
    public List<AliPackageGoodsBean> getOrderPackages() {
        return orderPackages;
    }

    public void setOrderPackages(List<AliPackageGoodsBean> orderPackages) {
        this.orderPackages = orderPackages;
    }

    public String getOuterSubOrderId() {
        return outerSubOrderId;
    }

    public void setOuterSubOrderId(String outerSubOrderId) {
        this.outerSubOrderId = outerSubOrderId;
    }

    public String getOuterSrcOrderId() {
        return outerSrcOrderId;
    }

    public void setOuterSrcOrderId(String outerSrcOrderId) {
        this.outerSrcOrderId = outerSrcOrderId;
    }
}
