/*
 * Holds an ERP interface return: a success flag, a numeric code, a message and an optional nested
 * error with its own message.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * ERP 接口返回信息
 */
public class Returninfo implements Serializable {

    private boolean success;
    private int code;
    private String message;
    /**
     * error is null when never set, so reading its message needs a null check first. This message
     * is separate from the top-level message.
     */
    private ErrorBean error;

    /**
     * 错误详情
     */
    public static class ErrorBean implements Serializable {

        /**
         * ErrorBean is a static nested class, so it can be created without a Returninfo instance.
         */
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }
}
