/*
 * Supplies a device identifier that is stable per install. The first call derives it and stores it
 * in preferences; later calls return the stored value.
 */
package crv.cre.com.cn.pickorder.util;

import android.provider.Settings;
import android.text.TextUtils;

import crv.cre.com.cn.pickorder.PickApplication;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * 设备唯一标识：由 ANDROID_ID 生成；取不到时生成随机 UUID，保存后一直使用同一个
     */
    public static synchronized String getDeviceUuid() {
        String uuid = PreferencesUtils.getInstance().getString(KEY_DEVICE_UUID);
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String androidId = Settings.Secure.getString(PickApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // 9774d56d682e549c is the well-known ANDROID_ID shared by many emulators and old devices.
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            // A name-based (MD5) UUID, so the same ANDROID_ID always produces the same identifier.
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))).toString();
        } else {
            uuid = UUID.randomUUID().toString();
        }
        // Persisting makes the random fallback stable too; synchronized stops two concurrent first
        // calls in one process from storing different values.
        PreferencesUtils.getInstance().put(KEY_DEVICE_UUID, uuid);
        return uuid;
    }
}
