/*
 * String and time helpers. caculteTime relies on parseTime, which first takes a 13-digit number as
 * epoch milliseconds and then tries TIME_PATTERNS in order, strictly and against the whole text.
 * Text that parses under none of them counts as 0 minutes.
 */
package crv.cre.com.cn.pickorder.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串、时间工具类
 */
public class StringUtils {

    /**
     * 服务端时间字符串可能的格式，依次尝试
     */
    private static final String[] TIME_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss",
            "yyyyMMddHHmmss",
            "yyyyMMddHHmm"
    };

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 当天日期，格式 yyyy-MM-dd
     */
    public static String fetchCurrentDate() {
        // A new SimpleDateFormat is made on each call because SimpleDateFormat is not thread-safe;
        // the date uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 剩余分钟数：time 加上 offsetMinutes 分钟后距现在还有多少分钟，已超时为负数；
     * time 为空或无法解析时返回 0
     */
    public static int caculteTime(String time, int offsetMinutes) {
        Date date = parseTime(time);
        if (date == null) {
            return 0;
        }
        // The 60L makes the product a long, so a large offsetMinutes cannot overflow int
        // arithmetic.
        long deadline = date.getTime() + offsetMinutes * 60L * 1000L;
        // Long division truncates toward zero: 90 s ahead gives 1, 90 s past gives -1, and 30 s
        // past gives 0.
        return (int) ((deadline - System.currentTimeMillis()) / (60L * 1000L));
    }

    /**
     * 在 index 处插入字符串，如 insert(9, "6901234567892", "-") = "690123456-7892"；
     * index 越界时原样返回
     */
    public static String insert(int index, String src, String ins) {
        // index == src.length() is allowed and appends ins at the end; a null src is returned as
        // null.
        if (src == null || ins == null || index < 0 || index > src.length()) {
            return src;
        }
        return new StringBuilder(src).insert(index, ins).toString();
    }

    private static Date parseTime(String time) {
        if (isNullOrEmpty(time)) {
            return null;
        }
        String value = time.trim();
        // A plain 13-digit number is taken as epoch milliseconds.
        if (value.length() == 13 && value.matches("\\d+")) {
            return new Date(Long.parseLong(value));
        }
        for (String pattern : TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            // The whole text must be consumed: "yyyy-MM-dd HH:mm" alone would accept a prefix.
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        // Reached when no pattern consumes the whole text; caculteTime then returns 0.
        return null;
    }
}
