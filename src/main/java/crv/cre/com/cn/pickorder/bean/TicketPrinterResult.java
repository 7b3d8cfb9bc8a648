/*
 * Carries the outcome of a receipt print as a message and an int state. Both are set by the only
 * constructor, and there is no no-argument form.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 小票打印结果事件
 */
public class TicketPrinterResult implements Serializable {

    private String message;
    private int state;

    public TicketPrinterResult(String message, int state) {
        this.message = message;
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
