/*
 * Holds the signed-in user's login data and UPM data as a process-wide singleton. Each record is
 * cached in memory and persisted as Gson JSON in PreferencesUtils. The getters reload a record
 * from preferences when the cache is empty, so the data survives a process restart. The
 * convenience getters return null when no record has been saved.
 */
package crv.cre.com.cn.pickorder.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.bean.SignInData;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;

public class UserInfoManager {
    /**
     * volatile makes the double-checked locking in getSingleton publish a fully constructed
     * instance to other threads.
     */
    private static volatile UserInfoManager singleton = null;
    private SignInData mLoginInfo;
    private UpmLoginResultData mUmpInfo;

    private UserInfoManager() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static UserInfoManager getSingleton() {
        if (singleton == null) {
            synchronized (UserInfoManager.class) {
                if (singleton == null) {
                    singleton = new UserInfoManager();
                }
            }
        }
        return singleton;
    }

    /**
     * The cache and the preferences are updated together, so later reads see the new record in
     * either case.
     */
    public void saveLoginInfo(SignInData signInData) {
        mLoginInfo = signInData;
        PreferencesUtils.getInstance().put("login_info", new Gson().toJson(signInData));
    }

    public void saveUmpInfo(UpmLoginResultData data) {
        mUmpInfo = data;
        PreferencesUtils.getInstance().put("upm_login_data", new Gson().toJson(data));
    }

    /**
     * The cache is filled only on a miss. A record that was never saved, or was blanked by
     * removeAll, is an empty string, fails the isEmpty check, and leaves the result null.
     */
    public SignInData getLoginInfo() {
        if (mLoginInfo == null) {
            String loginInfo = PreferencesUtils.getInstance().getString("login_info");
            if (!TextUtils.isEmpty(loginInfo)) {
                mLoginInfo = new Gson().fromJson(loginInfo, SignInData.class);
            }
        }
        return mLoginInfo;
    }

    public UpmLoginResultData getUpmInfo() {
        if (mUmpInfo == null) {
            String upmInfo = PreferencesUtils.getInstance().getString("upm_login_data");
            if (!TextUtils.isEmpty(upmInfo)) {
                mUmpInfo = new Gson().fromJson(upmInfo, UpmLoginResultData.class);
            }
        }
        return mUmpInfo;
    }


    /**
     * 集合删除用户数据
     */
    public void removeAll() {
        // Empty strings, not removed keys, mark the records as gone; the getters treat an empty
        // string as absent. The caches are cleared as well, or the getters would keep returning
        // the old user.
        PreferencesUtils.getInstance().put("upm_login_data", "");
        PreferencesUtils.getInstance().put("login_info", "");
        PreferencesUtils.getInstance().put("pwd", "");
        mLoginInfo = null;
        mUmpInfo = null;
    }

    /**
     * Account and company come from the UPM record, while token, user code, shop code and name
     * come from the login record; each returns null when its record is missing.
     */
    public String getUserAccount() {
        return getUpmInfo() != null ? getUpmInfo().getUserAccount() : null;
    }

    public String getUserCompany() {
        return getUpmInfo() != null ? getUpmInfo().getCompanyCode() : null;
    }


    public String getToken() {
        return getLoginInfo() != null ? getLoginInfo().getAccess_token() : null;
    }

    public String getUserCode() {
        return getLoginInfo() != null ? getLoginInfo().getUser_code() : null;
    }

    public String getShopCode() {
        return getLoginInfo() != null ? getLoginInfo().getShop_code() : null;
    }

    public String getUserName() {
        return getLoginInfo() != null ? getLoginInfo().getUser_name() : null;
    }

    /**
     * The password has no in-memory cache and is read from preferences on every call; after
     * removeAll it is the empty string.
     */
    public String getPassWord() {
        return PreferencesUtils.getInstance().getString("pwd");
    }

    public void savePassword(String pwd) {
        PreferencesUtils.getInstance().put("pwd", pwd);
    }
}
