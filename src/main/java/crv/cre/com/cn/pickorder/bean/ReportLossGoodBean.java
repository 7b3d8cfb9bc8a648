/*
 * Bundles a loss report entry: an int quantity, the rbAll flag, and the chosen goods, reason and
 * opinion detail objects, each held by reference through plain accessors. As it is Serializable,
 * Java serialization can write it only if those three detail types are serializable too, or their
 * fields are null.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class ReportLossGoodBean implements Serializable {

    /**
     * Defaults to 0 and is not limited here by the quantity in currentGoodsInfoDetail.
     */
    private int qty;
    private ShopShiftGoodsInfoDetail currentGoodsInfoDetail;
    /**
     * A plain boolean that defaults to false; setting it does not change qty.
     */
    private boolean rbAll;
    private ShopShiftReasonInfoDetail reasonInfo;
    private ShopShiftOpinionsInfoDetail opinionsInfo;

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public boolean isRbAll() {
        return rbAll;
    }

    public void setRbAll(boolean rbAll) {
        this.rbAll = rbAll;
    }

    public ShopShiftGoodsInfoDetail getCurrentGoodsInfoDetail() {
        return currentGoodsInfoDetail;
    }

    public void setCurrentGoodsInfoDetail(ShopShiftGoodsInfoDetail currentGoodsInfoDetail) {
        this.currentGoodsInfoDetail = currentGoodsInfoDetail;
    }

    public ShopShiftReasonInfoDetail getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(ShopShiftReasonInfoDetail reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public ShopShiftOpinionsInfoDetail getOpinionsInfo() {
        return opinionsInfo;
    }

    public void setOpinionsInfo(ShopShiftOpinionsInfoDetail opinionsInfo) {
        this.opinionsInfo = opinionsInfo;
    }
}
