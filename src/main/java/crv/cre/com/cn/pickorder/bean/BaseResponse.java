/*
 * Pairs a return code string with a data value typed as Object, so callers must check and cast the
 * value themselves.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 通用返回，data 按原样保留（布尔、字符串或对象）
 */
public class BaseResponse implements Serializable {

    private String returncode;
    private Object data;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
