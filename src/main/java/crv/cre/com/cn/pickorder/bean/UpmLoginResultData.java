/*
 * Receives the UPM login reply, which ServiceApi.upmLogin has Gson fill by field name: a result
 * code, a message, the company code, the user account and the module codes the user may open.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * UPM 登录返回
 */
public class UpmLoginResultData implements Serializable {

    /**
     * A string, not a number, so compare it with equals; "-1" is the failure value noted beside
     * it.
     */
    private String code; //-1 失败
    private String message;
    private String companyCode;
    private String userAccount;
    /**
     * Stays null when the reply has no modules key, so check for null before iterating.
     */
    private List<String> modules; //有权限的模块编码

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public List<String> getModules() {
        return modules;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }
}
