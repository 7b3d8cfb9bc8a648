/*
 * Public-field holder pairing a title, two int counters and a ChannelOrderBean list. It has no
 * methods.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class ConfirmFinishPickOrderBean {

    public String title;
    public int total;
    public int type;
    public List<ChannelOrderBean> gooChannelOrderBeans;


}
