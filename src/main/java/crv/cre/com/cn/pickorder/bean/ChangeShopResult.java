package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 切换门店返回（内容未使用）
 */
public class ChangeShopResult implements Serializable {
}
