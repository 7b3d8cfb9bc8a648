/*
 * One task log entry; taskstatus is an int and the other fields are Strings.
 */
package crv.cre.com.cn.pickorder.bean;

public class StockoutTaskLogBean {
    public String operator;
    public String recordtime;
    public String taskid;
    public int taskstatus;
    public String workcontent;
}
