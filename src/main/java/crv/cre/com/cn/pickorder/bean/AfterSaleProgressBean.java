package crv.cre.com.cn.pickorder.bean;

/**
 * One step of after-sale progress. used_time is a string of seconds, not a number.
 */
public class AfterSaleProgressBean {

    public String status_name;// 状态名称
    public String progress_status;// 进度状态
    public String operate_time;// 操作时间
    public String note;// 售后进度备注说明
    public String operator;// 售后进度操作人总后人员名字字段
    public boolean highlight;// 高亮显示
    public String update_time;// 更新时间
    public String used_time;// 状态持续时间 ..(s)
}
