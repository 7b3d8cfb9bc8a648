/*
 * Pairs a Returninfo object with a list of ShopShiftReportCheckDetail rows; the setters keep the
 * references they are given and both fields start as null.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance needs the held Returninfo and each list element to be serializable.
 */
public class ShopShiftReportCheckData implements Serializable{
    private Returninfo returninfo;
    private List<ShopShiftReportCheckDetail> goodsDetails;

    public Returninfo getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(Returninfo returninfo) {
        this.returninfo = returninfo;
    }

    public List<ShopShiftReportCheckDetail> getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(List<ShopShiftReportCheckDetail> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }
}
