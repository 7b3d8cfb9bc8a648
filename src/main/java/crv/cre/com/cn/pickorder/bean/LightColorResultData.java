/*
 * Carries the light colour assigned by a request, as a single string stored without validation.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 分配灯光颜色返回
 */
public class LightColorResultData implements Serializable {

    private String lightColor;

    public String getLightColor() {
        return lightColor;
    }

    public void setLightColor(String lightColor) {
        this.lightColor = lightColor;
    }
}
