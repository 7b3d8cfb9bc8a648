/*
 * Groups goods beans under a channel name with a total, all held in public fields.
 */
package crv.cre.com.cn.pickorder.bean;

import java.util.List;

public class ChannelOrderBean {
    public String channelName;
    public int total;
    public List<GoodsBean> goodsBeans;
}
