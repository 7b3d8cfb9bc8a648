/*
 * Holds the signed-in user's real name, department description and store name as public fields.
 * The getters and setters carry the same snake_case names as the fields.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 当前登录用户信息
 */
public class UserInfo implements Serializable {

    public String real_name;
    public String dept_desc;
    public String store_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
