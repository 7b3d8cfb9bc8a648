/*
 * One trace entry of four strings, listed in OrderTraceResultDataBean.traces.
 */
package crv.cre.com.cn.pickorder.bean;

public class OrderTraceBean {
    public String content;
    public String create_time;
    public String note;
    public String operator;
}
