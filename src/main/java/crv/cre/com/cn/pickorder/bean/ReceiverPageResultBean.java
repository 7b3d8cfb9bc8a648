/*
 * Top-level holder that reaches orders through data.pageData, each entry a ReceiverPageDataBean.
 */
package crv.cre.com.cn.pickorder.bean;

public class ReceiverPageResultBean {

    public ReceiverPageBean data;
}
