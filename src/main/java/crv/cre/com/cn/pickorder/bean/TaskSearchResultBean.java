/*
 * Wraps a task search response: a returncode String, two int elapsed counters and a
 * TaskSearchResultData payload, each with a plain getter and setter.
 */
package crv.cre.com.cn.pickorder.bean;

/**
 * 任务搜索 ResultBean
 */

public class TaskSearchResultBean {

    private int atomicElapsed;
    /**
     * Null until setData runs, and getData then returns null, so reading the payload's contents
     * needs a null check first.
     */
    private TaskSearchResultData data;
    private int hystrixElapsed;
    private String returncode;

    public int getAtomicElapsed() {
        return atomicElapsed;
    }

    public void setAtomicElapsed(int atomicElapsed) {
        this.atomicElapsed = atomicElapsed;
    }

    public TaskSearchResultData getData() {
        return data;
    }

    public void setData(TaskSearchResultData data) {
        this.data = data;
    }

    public int getHystrixElapsed() {
        return hystrixElapsed;
    }

    public void setHystrixElapsed(int hystrixElapsed) {
        this.hystrixElapsed = hystrixElapsed;
    }

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }
}
