/*
 * Wraps a single GoodsGetResultData in a private field with a plain getter and setter.
 */
package crv.cre.com.cn.pickorder.bean;

public class GoodsGetResultBean {

    private GoodsGetResultData data;

    public GoodsGetResultData getData() {
        return data;
    }

    public void setData(GoodsGetResultData data) {
        this.data = data;
    }
}
