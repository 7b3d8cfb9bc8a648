/*
 * Wraps a list of box-label print entries, kept as the same list object that was set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 箱贴打印信息返回
 */
public class BoxLabelPrintInfoResponse implements Serializable {

    private List<BoxLabelPrintInfoBean> data;

    public List<BoxLabelPrintInfoBean> getData() {
        return data;
    }

    public void setData(List<BoxLabelPrintInfoBean> data) {
        this.data = data;
    }
}
