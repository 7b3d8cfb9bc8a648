/*
 * Wraps the start-picking response as a list of PickupStartData results, which is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开始拣货返回
 */
public class PickupStartBean implements Serializable {

    private List<PickupStartData> data;

    public List<PickupStartData> getData() {
        return data;
    }

    public void setData(List<PickupStartData> data) {
        this.data = data;
    }
}
