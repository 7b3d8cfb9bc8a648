/*
 * Wraps the package batch search response, whose data field holds one page of results.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 打包批次查询返回
 */
public class PackageSearchResponse implements Serializable {

    private PackageSearchBean data;

    public PackageSearchBean getData() {
        return data;
    }

    public void setData(PackageSearchBean data) {
        this.data = data;
    }
}
