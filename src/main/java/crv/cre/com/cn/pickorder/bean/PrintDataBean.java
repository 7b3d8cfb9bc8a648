/*
 * Wraps a print information response as a list of PrintData, which is null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 打印信息返回
 */
public class PrintDataBean implements Serializable {

    private List<PrintData> data;

    public List<PrintData> getData() {
        return data;
    }

    public void setData(List<PrintData> data) {
        this.data = data;
    }
}
