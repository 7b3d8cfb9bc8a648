/*
 * Groups express number, company name and status strings with the OrderTraceBean list.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class OrderTraceResultDataBean {
    public String express_no;
    public String express_company_name;
    public String order_status;
    public List<OrderTraceBean> traces;
}
