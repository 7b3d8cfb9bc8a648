/*
 * Holds seventeen int counters, each behind a getter and setter that pass the value through
 * unchanged. Nothing sums or cross-checks the counters, so any total has to be computed by the
 * caller. All start at 0, so an unset counter cannot be told apart from a real count of zero.
 */
package crv.cre.com.cn.pickorder.bean;

/**
 * Has only the default constructor, so each counter must be filled through its setter.
 */
public class StatusCountBean {

    /**
     * Counters are plain ints with no lower bound; a negative value passed to a setter is stored
     * as given.
     */
    private int begin0;
    private int cancel;
    private int deliver;
    /**
     * The eight numbered counters from oneCount to eightCount are separate fields, not an array,
     * so code that walks them must name each accessor, and adding a ninth needs a new field,
     * getter and setter.
     */
    private int oneCount;
    private int twoCount;
    private int threeCount;
    private int fourCount;
    private int fiveCount;
    private int sixCount;
    private int sevenCount;
    private int eightCount;
    private int stockout;
    private int wait;
    private int stayVerifyCount;
    private int picked;
    private int end100;
    private int start10;

    public int getBegin0() {
        return begin0;
    }

    public void setBegin0(int begin0) {
        this.begin0 = begin0;
    }

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public int getDeliver() {
        return deliver;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getEightCount() {
        return eightCount;
    }

    public void setEightCount(int eightCount) {
        this.eightCount = eightCount;
    }

    public int getEnd100() {
        return end100;
    }

    public void setEnd100(int end100) {
        this.end100 = end100;
    }

    public int getFiveCount() {
        return fiveCount;
    }

    public void setFiveCount(int fiveCount) {
        this.fiveCount = fiveCount;
    }

    public int getFourCount() {
        return fourCount;
    }

    public void setFourCount(int fourCount) {
        this.fourCount = fourCount;
    }

    public int getOneCount() {
        return oneCount;
    }

    public void setOneCount(int oneCount) {
        this.oneCount = oneCount;
    }

    public int getPicked() {
        return picked;
    }

    public void setPicked(int picked) {
        this.picked = picked;
    }

    public int getSevenCount() {
        return sevenCount;
    }

    public void setSevenCount(int sevenCount) {
        this.sevenCount = sevenCount;
    }

    public int getSixCount() {
        return sixCount;
    }

    public void setSixCount(int sixCount) {
        this.sixCount = sixCount;
    }

    public int getStart10() {
        return start10;
    }

    public void setStart10(int start10) {
        this.start10 = start10;
    }

    public int getStayVerifyCount() {
        return stayVerifyCount;
    }

    public void setStayVerifyCount(int stayVerifyCount) {
        this.stayVerifyCount = stayVerifyCount;
    }

    public int getStockout() {
        return stockout;
    }

    public void setStockout(int stockout) {
        this.stockout = stockout;
    }

    public int getThreeCount() {
        return threeCount;
    }

    public void setThreeCount(int threeCount) {
        this.threeCount = threeCount;
    }

    public int getTwoCount() {
        return twoCount;
    }

    public void setTwoCount(int twoCount) {
        this.twoCount = twoCount;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }
}
