/*
 * Receives the pickup-code check reply used by ServiceApi.oleVerifyCode and oleVerifyOrderCod: a
 * string code where "0" means success, a message, and the matched order. Unlike the other beans
 * shown, it is not Serializable.
 */
package crv.cre.com.cn.pickorder.bean;

/**
 * 自提码核验返回
 */
public class VerifyCodeResultData {

    private String code; //0 成功
    private String msg;
    private VerifyCodeData order_details;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VerifyCodeData getOrder_details() {
        return order_details;
    }

    public void setOrder_details(VerifyCodeData order_details) {
        this.order_details = order_details;
    }
}
