/*
 * Carries one page of receiver orders as a public list of ReceiverPageDataBean, null until
 * assigned.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class ReceiverPageBean {

    public List<ReceiverPageDataBean> pageData;
}
