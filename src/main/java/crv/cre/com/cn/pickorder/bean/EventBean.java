/*
 * Pairs an event name with an untyped payload, both set by the only constructor. A reader must
 * cast obj to the type it expects.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 通用事件
 */
public class EventBean implements Serializable {

    private String event;
    private Object obj;

    public EventBean(String event, Object obj) {
        this.event = event;
        this.obj = obj;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
