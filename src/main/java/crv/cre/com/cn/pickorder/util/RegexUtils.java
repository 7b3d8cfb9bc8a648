/*
 * Checks mobile numbers against one precompiled pattern.
 */
package crv.cre.com.cn.pickorder.util;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class RegexUtils {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        // Null gives false rather than an exception, and matches() needs the whole string, so
        // "13812345678" passes while "12812345678" or a 12-digit string fails.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
