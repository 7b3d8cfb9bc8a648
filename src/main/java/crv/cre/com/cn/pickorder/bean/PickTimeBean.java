/*
 * Holds a pick list's time state as two strings: a countdown and a status.
 * PickupSearchBean.copyData builds a map with these same two key names, count_down and
 * pick_time_status.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 捡货清单时间状态
 */

public class PickTimeBean implements Serializable {

    /**
     * 距离JIT时间的分钟数
     **/
    public String count_down;

    /**
     * 距离JIT时间的状态
     * TIMEOUT：超过JIT的完成时间
     */
    public String pick_time_status;

    public String getCount_down() {
        return count_down;
    }

    public void setCount_down(String count_down) {
        this.count_down = count_down;
    }

    public String getPick_time_status() {
        return pick_time_status;
    }

    public void setPick_time_status(String pick_time_status) {
        this.pick_time_status = pick_time_status;
    }
}
