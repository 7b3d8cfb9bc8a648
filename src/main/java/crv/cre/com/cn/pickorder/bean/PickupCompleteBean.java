/*
 * Wraps the complete-picking response as a list of DataBean order results, which is null until
 * set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 完成拣货返回
 */
public class PickupCompleteBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
