/*
 * Wraps a waybill print information response as a list of PackagePrintInfoBean, which is null
 * until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 面单打印信息返回
 */
public class PackagePrintInfoResponse implements Serializable {

    private List<PackagePrintInfoBean> data;

    public List<PackagePrintInfoBean> getData() {
        return data;
    }

    public void setData(List<PackagePrintInfoBean> data) {
        this.data = data;
    }
}
