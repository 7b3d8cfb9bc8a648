/*
 * Wraps one BatchOrderSearchBean as data, which is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 开始打包返回
 */
public class BatchOrderSearchResponse implements Serializable {

    private BatchOrderSearchBean data;

    public BatchOrderSearchBean getData() {
        return data;
    }

    public void setData(BatchOrderSearchBean data) {
        this.data = data;
    }
}
