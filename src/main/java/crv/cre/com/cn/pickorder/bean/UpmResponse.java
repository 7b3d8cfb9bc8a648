package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * UPM 发送短信验证码返回（内容未使用）
 */
public class UpmResponse implements Serializable {
}
