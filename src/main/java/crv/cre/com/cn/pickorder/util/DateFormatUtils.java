/*
 * Formats epoch milliseconds as text with a caller-given SimpleDateFormat pattern.
 */
package crv.cre.com.cn.pickorder.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 */
public class DateFormatUtils {

    /**
     * 毫秒时间转为指定格式的字符串，如 longToDate(t, "yyyy-MM-dd HH:mm:ss")
     */
    public static String longToDate(long millis, String pattern) {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // default locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
