/*
 * Stores the filter settings as one Gson JSON string under "user_config" in PreferencesUtils and
 * keeps no copy in memory. Each setter reads the stored config, changes one field and writes the
 * whole object back, so changing one filter leaves the other two as saved. A missing or unreadable
 * value reads as a config whose fields are all "".
 */
package crv.cre.com.cn.pickorder.util.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import crv.cre.com.cn.pickorder.util.PreferencesUtils;

/**
 * 用户筛选配置（单例），以 JSON 保存在 PreferencesUtils 的 "user_config" 中，重启后保留
 */
public class UserConfigManager {

    private static final String KEY_USER_CONFIG = "user_config";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UserConfigManager instance;

    private UserConfigManager() {
    }

    public static UserConfigManager getInstance() {
        if (instance == null) {
            synchronized (UserConfigManager.class) {
                if (instance == null) {
                    instance = new UserConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前配置，从未保存过时为空配置（各项为 ""）
     */
    public UserConfig getConfig() {
        // Read from the preferences each time, so the value always matches what was last saved.
        String json = PreferencesUtils.getInstance().getString(KEY_USER_CONFIG);
        UserConfig config = null;
        // An empty string means nothing was saved yet or the key was removed, so defaults are used
        // without calling Gson.
        if (!TextUtils.isEmpty(json)) {
            try {
                config = new Gson().fromJson(json, UserConfig.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // fromJson can return null, for example for the text "null", so a new UserConfig is
        // returned in that case too.
        return config != null ? config : new UserConfig();
    }

    public void setPickChannel(String pickChannel) {
        UserConfig config = getConfig();
        // Null is stored as "", so reading it back yields the "no filter" value rather than null.
        config.setPickChannel(pickChannel == null ? "" : pickChannel);
        save(config);
    }

    public void setPickDelivery(String pickDelivery) {
        UserConfig config = getConfig();
        config.setPickDelivery(pickDelivery == null ? "" : pickDelivery);
        save(config);
    }

    public void setPickArea(String pickArea) {
        UserConfig config = getConfig();
        config.setPickArea(pickArea == null ? "" : pickArea);
        save(config);
    }

    private void save(UserConfig config) {
        // All three fields are written each time, so the stored JSON always holds a complete
        // config.
        PreferencesUtils.getInstance().put(KEY_USER_CONFIG, new Gson().toJson(config));
    }
}
