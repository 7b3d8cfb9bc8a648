/*
 * Top level of a finished-order result: a public list of FinishOrderBean entries, each holding
 * picking lists and their orders.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class FinishOrderResultBean {



    public List<FinishOrderBean> result;

    public List<FinishOrderBean> getResult() {
        return result;
    }

    public void setResult(List<FinishOrderBean> result) {
        this.result = result;
    }

}
