package crv.cre.com.cn.pickorder.util;

import android.app.Application;
import android.os.SystemClock;

import crv.cre.com.cn.pickorder.PickApplication;

/**
 * 防止重复点击
 */
public class FastClickControler {

    /**
     * 两次有效点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime = -1;
    /**
     * lastClickTime 所属的应用实例；应用重新创建（新进程、新测试）时重新计时
     */
    private static Application lastApplication;

    /**
     * 距上次有效点击不足 1 秒时返回 true（本次点击应忽略）
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        Application application = PickApplication.getInstance();
        if (application != lastApplication) {
            lastApplication = application;
            lastClickTime = -1;
        }
        // A refused click does not move the mark, so steady tapping cannot keep it refused.
        if (lastClickTime >= 0 && time - lastClickTime >= 0 && time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
