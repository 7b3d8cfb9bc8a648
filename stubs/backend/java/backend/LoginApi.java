/*
 * Stand-in backend (see Backend): accounts, SMS codes, device binding, the login data (modules,
 * company), the light colour and the app version with its download.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

final class LoginApi {
    private static final Random RANDOM = new Random();

    private LoginApi() {
    }

    static void register(Backend b) {
        b.on("signInNoEnt", r -> signIn(b, r));
        b.on("bindDevice", r -> {
            JsonObject u = byLogin(b, r.str("username"));
            String bound = u.get("device").getAsString();
            if (!bound.isEmpty() && !bound.equals(r.str("deviceUuid"))) {
                return Backend.envelope("1", "该账号已绑定其他设备");
            }
            u.addProperty("device", r.str("deviceUuid"));
            return Backend.envelope("0", true);
        });
        b.on("unBindDevice", r -> {
            JsonObject u = byLogin(b, r.str("account"));
            if (u.get("device").getAsString().equals(r.str("deviceUuid"))) {
                u.addProperty("device", "");
            }
            return Backend.envelope("0", true);
        });
        b.on("upmSmsSend", r -> {
            String phone = r.str("phone");
            if (b.find("users", "phone", phone) == null) {
                throw new Backend.Fail("手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            b.state().getAsJsonObject("smsCodes").addProperty(phone, code);
            b.log("短信验证码 " + phone + ": " + code);
            return new JsonObject();
        });
        b.on("upmLogin", r -> upmLogin(b, r));
        b.on("signOut", r -> {
            // With no account sent (the app keeps none after an account login) the token's user signs out.
            JsonObject u = b.user(r);
            String account = r.str("userAccount");
            if (!account.isEmpty() && !u.get("account").getAsString().equals(account)) {
                throw new Backend.Fail("用户账号不匹配");
            }
            u.addProperty("online", false);
            return Backend.envelope("0", true);
        });
        b.on("allowcationLightColor", r -> {
            JsonObject u = byLogin(b, r.str("account"));
            if (u.get("lightColor").getAsString().isEmpty()) {
                for (JsonElement c : b.list("lightColors")) {
                    String color = c.getAsString();
                    if (b.filter("users", o -> o.get("shop_code").getAsString().equals(r.str("shopCode"))
                            && o.get("lightColor").getAsString().equals(color)).isEmpty()) {
                        u.addProperty("lightColor", color);
                        break;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("lightColor", u.get("lightColor"));
            return out;
        });
        b.on("modifyLightColor", r -> {
            byLogin(b, r.str("account")).addProperty("lightColor", "");
            return Backend.envelope("0", true);
        });
        b.on("checkVersion", r -> {
            JsonObject v = b.state().getAsJsonObject("appVersion").deepCopy();
            v.addProperty("appurl", "http://" + r.host + "/appDownload");
            return v;
        });
        b.on("appDownload", r -> {
            JsonObject v = b.state().getAsJsonObject("appVersion");
            b.log("下载安装包 " + v.get("versionName").getAsString());
            return ("pickorder " + v.get("versionName").getAsString()).getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The user whose account, or phone number, is the given login name. */
    static JsonObject byLogin(Backend b, String login) {
        JsonObject u = b.find("users", "account", login);
        if (u == null) {
            u = b.find("users", "phone", login);
        }
        if (u == null) {
            throw new Backend.Fail("用户不存在");
        }
        return u;
    }

    /** Password login, or phone number plus the SMS code last sent to it. */
    private static boolean checkSecret(Backend b, JsonObject u, String login, String secret) {
        if (login.equals(u.get("phone").getAsString())) {
            JsonElement code = b.state().getAsJsonObject("smsCodes").get(login);
            return code != null && code.getAsString().equals(secret);
        }
        return u.get("pwd").getAsString().equals(secret);
    }

    private static Object signIn(Backend b, Backend.Request r) {
        JsonObject u = byLogin(b, r.str("account"));
        if (!checkSecret(b, u, r.str("account"), r.str("pwd"))) {
            throw new Backend.Fail("账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        u.addProperty("access_token", token);
        JsonObject shop = b.find("shops", "shop_code", u.get("shop_code").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("token_type", "bearer");
        data.addProperty("expires_in", 7200);
        data.add("user_name", u.get("user_name"));
        data.add("user_code", u.get("user_code"));
        data.add("user_id", u.get("user_id"));
        data.add("shop_code", u.get("shop_code"));
        data.add("shop_Name", shop.get("shop_Name"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static Object upmLogin(Backend b, Backend.Request r) {
        boolean phone = "1".equals(r.str("loginType"));
        String login = phone ? r.str("mobile") : r.str("account");
        JsonObject out = new JsonObject();
        JsonObject u = phone ? b.find("users", "phone", login) : b.find("users", "account", login);
        if (u == null || !checkSecret(b, u, login, r.str("pwd"))) {
            out.addProperty("code", "-1");
            out.addProperty("message", u == null ? "用户不存在" : "账号或验证码错误");
            return out;
        }
        u.addProperty("online", true);
        out.addProperty("code", "0");
        out.addProperty("message", "success");
        out.add("companyCode", u.get("companyCode"));
        out.add("userAccount", u.get("account"));
        out.add("modules", u.get("modules").deepCopy());
        return out;
    }
}
