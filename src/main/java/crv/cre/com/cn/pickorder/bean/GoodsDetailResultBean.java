/*
 * Wraps a goods query response as a list of GoodsDetailResultData.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品查询返回
 */
public class GoodsDetailResultBean implements Serializable {

    private List<GoodsDetailResultData> data;

    /**
     * Prints the list through each element's own toString, which GoodsDetailResultData overrides.
     */
    @Override
    public String toString() {
        return "GoodsDetailResultBean{" +
                "data=" + data +
                '}';
    }

    public List<GoodsDetailResultData> getData() {
        return data;
    }

    public void setData(List<GoodsDetailResultData> data) {
        this.data = data;
    }
}
