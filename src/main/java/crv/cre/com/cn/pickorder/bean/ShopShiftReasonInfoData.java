/*
 * Pairs a Returninfo object with a list of ShopShiftReasonInfoDetail entries, storing both by
 * reference with no copying; each stays null until its setter runs.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance needs the held Returninfo to be serializable too.
 */
public class ShopShiftReasonInfoData implements Serializable{
    private Returninfo returninfo;
    private List<ShopShiftReasonInfoDetail> reasonInfo;

    public Returninfo getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(Returninfo returninfo) {
        this.returninfo = returninfo;
    }

    public List<ShopShiftReasonInfoDetail> getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(List<ShopShiftReasonInfoDetail> reasonInfo) {
        this.reasonInfo = reasonInfo;
    }
}
