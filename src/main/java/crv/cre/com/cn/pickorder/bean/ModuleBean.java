/*
 * Pairs a module permission code with a widget id name. Both are plain strings stored as given.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 模块权限配置
 */
public class ModuleBean implements Serializable {

    private String name; //控件id名
    private String code; //模块编码

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
