/*
 * Wraps the sign-in response around a SignInData payload. It is not Serializable.
 */
package crv.cre.com.cn.pickorder.bean;

/**
 * 登录返回
 */
public class SignInNoEntBean {

    private SignInData data;

    public SignInData getData() {
        return data;
    }

    public void setData(SignInData data) {
        this.data = data;
    }
}
