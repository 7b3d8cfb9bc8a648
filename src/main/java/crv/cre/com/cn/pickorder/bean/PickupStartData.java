/*
 * Holds one start-picking result: a mark, a message and a process flag.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 开始拣货结果
 */
public class PickupStartData implements Serializable {

    private String mark;
    private String message;
    /**
     * process is false when never set. Its getter is named isProcess, in the boolean getter form.
     */
    private boolean process;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isProcess() {
        return process;
    }

    public void setProcess(boolean process) {
        this.process = process;
    }
}
