/*
 * Holds StockOutResultBean rows in pageData.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class StockOutPageBean {
    public List<StockOutResultBean> pageData;

    /**
     * A null list prints as pageData=null.
     */
    @Override
    public String toString() {
        return "StockOutPageBean{" +
                "pageData=" + pageData +
                '}';
    }
}
