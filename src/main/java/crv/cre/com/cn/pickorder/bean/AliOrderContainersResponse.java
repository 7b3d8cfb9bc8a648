/*
 * Wraps a list of package-to-container links; getData returns null when nothing was set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 包裹容器查询返回
 */
public class AliOrderContainersResponse implements Serializable {

    private List<AliOrderContainersBean> data;

    public List<AliOrderContainersBean> getData() {
        return data;
    }

    public void setData(List<AliOrderContainersBean> data) {
        this.data = data;
    }
}
