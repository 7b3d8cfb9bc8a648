/*
 * Represents one configurable option as a name and value pair of strings, each null until set.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 选项配置
 */
public class OptionItemBean implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
