/*
 * Wraps one private SharedPreferences file, pick_order_preferences, behind a lazily built
 * singleton tied to the current PickApplication. Every write goes through commit(), so each put or
 * remove is written to storage before the call returns and blocks the calling thread until then.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.content.SharedPreferences;

import crv.cre.com.cn.pickorder.PickApplication;

/**
 * SharedPreferences 工具类（单例），保存登录信息、打印方式等
 */
public class PreferencesUtils {

    private static final String PREFERENCES_NAME = "pick_order_preferences";

    /**
     * Volatile so the double-checked locking below never lets another thread see a half-built
     * instance.
     */
    private static volatile PreferencesUtils instance;

    private final Context context;
    private final SharedPreferences preferences;

    private PreferencesUtils(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance() {
        PickApplication application = PickApplication.getInstance();
        // A new Application object (a new process, or a new test) gets its own preferences.
        if (instance == null || instance.context != application) {
            synchronized (PreferencesUtils.class) {
                // Checked again under the lock: two threads may both pass the first test, and only
                // one of them should build the instance.
                if (instance == null || instance.context != application) {
                    instance = new PreferencesUtils(application);
                }
            }
        }
        return instance;
    }

    /**
     * 读取字符串，没有保存过时返回 ""
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        // commit() writes synchronously; its boolean result is not passed back to the caller.
        preferences.edit().putString(key, value).commit();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
