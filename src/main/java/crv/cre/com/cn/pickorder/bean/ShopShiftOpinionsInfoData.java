/*
 * Pairs a Returninfo object with a list of ShopShiftOpinionsInfoDetail entries; the setters store
 * the references they receive and both fields stay null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance needs the held Returninfo to be serializable.
 */
public class ShopShiftOpinionsInfoData implements Serializable{
    private Returninfo returninfo;
    private List<ShopShiftOpinionsInfoDetail> opinionsInfo;

    public Returninfo getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(Returninfo returninfo) {
        this.returninfo = returninfo;
    }

    public List<ShopShiftOpinionsInfoDetail> getOpinionsInfo() {
        return opinionsInfo;
    }

    public void setOpinionsInfo(List<ShopShiftOpinionsInfoDetail> opinionsInfo) {
        this.opinionsInfo = opinionsInfo;
    }
}
