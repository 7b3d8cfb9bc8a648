/*
 * Holds one goods item for picking: identity, name, barcode, image, stock, a set of shelf-location
 * fields and the per-order lines (OrderGoodsListBean) that ask for it. Every field is private
 * behind a plain getter and setter pair with no checks or conversion, so unset strings and the
 * list stay null and ints stay 0.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and the nested OrderGoodsListBean is too; with no serialVersionUID declared the
 * runtime derives one from the class shape, so adding or removing a field stops previously
 * serialized copies from being read back.
 */
public class GoodsListBean implements Serializable{

    private String goodsId;
    private String goodsName;

    /**
     * Floor and sequence are ints, so a missing value reads as 0 rather than absent; the other
     * location parts are strings kept exactly as set.
     */
    private int floor;
    private String shelvesNumber;
    private String passageway;
    private String selfArea;
    private String selfCode;
    private int sequence;


    //剩余数量（可用库存）
    private int availableStock;
    //商品图片
    private String goodsImageUrl;
    /**
     * 商品条码
     */
    private String barCode;

    /**
     * The getter and setter pass this list reference through without copying, so edits made
     * through getOrderGoodsList() change this bean's contents.
     */
    private List<OrderGoodsListBean> orderGoodsList;
    public String getSelfArea() {
        return selfArea;
    }

    public void setSelfArea(String selfArea) {
        this.selfArea = selfArea;
    }

    public String getSelfCode() {
        return selfCode;
    }

    public void setSelfCode(String selfCode) {
        this.selfCode = selfCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getShelvesNumber() {
        return shelvesNumber;
    }

    public void setShelvesNumber(String shelvesNumber) {
        this.shelvesNumber = shelvesNumber;
    }

    public String getPassageway() {
        return passageway;
    }

    public void setPassageway(String passageway) {
        this.passageway = passageway;
    }

    public int getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }


    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }
}
