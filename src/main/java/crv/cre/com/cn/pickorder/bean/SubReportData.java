/*
 * Private-field holder for one report row: shop and login identity, a start date, and paired
 * overall and month figures for tasks, SKUs, quantities and pickup values. Totals are ints, while
 * averages and pickup totals are doubles. Getters and setters only store and return values.
 * Nothing here computes an average from a total, so callers must keep each pair consistent.
 */
package crv.cre.com.cn.pickorder.bean;

public class SubReportData {
    /**
     * Each total and its average are set independently; for example, setting totalQtyNum to 10
     * leaves averageQtyUsed at 0.0 until it is set too.
     */
    private int totalQtyNum;
    private double averageQtyUsed;
    /**
     * Month fields mirror the overall ones one to one, such as monthTotalQtyNum beside
     * totalQtyNum, but nothing copies or checks values between the two sets.
     */
    private int monthTotalQtyNum;
    private double monthAverageQtyUsed;
    private String shopId;
    private String shopName;
    /**
     * startDate is a raw String; no date parsing or format check happens here.
     */
    private String startDate;
    private String loginId;
    private int totalTaskNum;

    /**
     * totalSkuNum and totalTaskNum are ints starting at 0, while totalPickupUsed is a double and
     * can hold fractions.
     */
    private int totalSkuNum;
    private double totalPickupUsed;
    /**
     * averagePickupUsed and averageSkuUsed are plain stored doubles; a NaN or infinity passed in
     * is kept as is.
     */
    private double averagePickupUsed;
    private double averageSkuUsed;
    private int monthTotalTaskNum;
    private int monthTotalSkuNum;
    private double monthTotalPickupUsed;
    private double monthAveragePickupUsed;
    private double monthAverageSkuUsed;

    public int getTotalQtyNum() {
        return totalQtyNum;
    }

    public void setTotalQtyNum(int totalQtyNum) {
        this.totalQtyNum = totalQtyNum;
    }

    public double getAverageQtyUsed() {
        return averageQtyUsed;
    }

    public void setAverageQtyUsed(double averageQtyUsed) {
        this.averageQtyUsed = averageQtyUsed;
    }

    public int getMonthTotalQtyNum() {
        return monthTotalQtyNum;
    }

    /**
     * Stored without checks; a negative count is accepted.
     */
    public void setMonthTotalQtyNum(int monthTotalQtyNum) {
        this.monthTotalQtyNum = monthTotalQtyNum;
    }

    public double getMonthAverageQtyUsed() {
        return monthAverageQtyUsed;
    }

    public void setMonthAverageQtyUsed(double monthAverageQtyUsed) {
        this.monthAverageQtyUsed = monthAverageQtyUsed;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public int getTotalTaskNum() {
        return totalTaskNum;
    }

    /**
     * Nothing here counts tasks; the value is whatever the caller sets.
     */
    public void setTotalTaskNum(int totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }

    public int getTotalSkuNum() {
        return totalSkuNum;
    }

    public void setTotalSkuNum(int totalSkuNum) {
        this.totalSkuNum = totalSkuNum;
    }

    public double getTotalPickupUsed() {
        return totalPickupUsed;
    }

    public void setTotalPickupUsed(double totalPickupUsed) {
        this.totalPickupUsed = totalPickupUsed;
    }

    public double getAveragePickupUsed() {
        return averagePickupUsed;
    }

    public void setAveragePickupUsed(double averagePickupUsed) {
        this.averagePickupUsed = averagePickupUsed;
    }

    public double getAverageSkuUsed() {
        return averageSkuUsed;
    }

    public void setAverageSkuUsed(double averageSkuUsed) {
        this.averageSkuUsed = averageSkuUsed;
    }

    public int getMonthTotalTaskNum() {
        return monthTotalTaskNum;
    }

    public void setMonthTotalTaskNum(int monthTotalTaskNum) {
        this.monthTotalTaskNum = monthTotalTaskNum;
    }

    public int getMonthTotalSkuNum() {
        return monthTotalSkuNum;
    }

    public void setMonthTotalSkuNum(int monthTotalSkuNum) {
        this.monthTotalSkuNum = monthTotalSkuNum;
    }

    public double getMonthTotalPickupUsed() {
        return monthTotalPickupUsed;
    }

    public void setMonthTotalPickupUsed(double monthTotalPickupUsed) {
        this.monthTotalPickupUsed = monthTotalPickupUsed;
    }

    public double getMonthAveragePickupUsed() {
        return monthAveragePickupUsed;
    }

    public void setMonthAveragePickupUsed(double monthAveragePickupUsed) {
        this.monthAveragePickupUsed = monthAveragePickupUsed;
    }

    public double getMonthAverageSkuUsed() {
        return monthAverageSkuUsed;
    }

    public void setMonthAverageSkuUsed(double monthAverageSkuUsed) {
        this.monthAverageSkuUsed = monthAverageSkuUsed;
    }
}
