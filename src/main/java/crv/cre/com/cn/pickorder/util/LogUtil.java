package crv.cre.com.cn.pickorder.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    private static final String TAG = "pickorder";

    public static void i(String msg) {
        // Log.i throws on a null message, so null is logged as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }
}
