/*
 * Pairs a list of ShopShiftGoodsInfoDetail rows with a Returninfo object; both are stored by
 * reference and stay null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also needs the held Returninfo to be serializable.
 */
public class ShopShiftGoodsInfoData implements Serializable{
    private List<ShopShiftGoodsInfoDetail> goodsDetails;
    private Returninfo returninfo;
    public List<ShopShiftGoodsInfoDetail> getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(List<ShopShiftGoodsInfoDetail> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public Returninfo getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(Returninfo returninfo) {
        this.returninfo = returninfo;
    }
}
