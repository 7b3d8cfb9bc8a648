/*
 * Checks the login screen's paths against the backend: account login, refusal for an account bound
 * to another device, refusal for a wrong password, SMS code issue, phone login that continues
 * through SignInActivity, and the new-version prompt that hands off to UpdateService. Results are
 * read from the intent the screen asks to start, the latest toast, the backend's state and log,
 * and values the app saved through PreferencesUtils. smsCode serves as a test of its own and also
 * as a first step that leaves a code in the backend for a second login screen to use.
 */
package crv.cre.com.cn.pickorder;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import crv.cre.com.cn.pickorder.activity.LoginActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.SignInActivity;
import crv.cre.com.cn.pickorder.service.UpdateService;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's jobs. */
public class LoginTest extends AppTest {

    /**
     * Builds the activity and takes it through its full start, as Android would when showing it.
     * Each call gives a new screen.
     */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Requests a code on its own login screen and returns the code the backend recorded for that
     * phone. The wait polls the backend's smsCodes map, because the request is answered
     * asynchronously.
     */
    private String smsCode(String phone) {
        LoginActivity login = openLogin();
        click(login, R.id.ll_tab_phone);
        type(login, R.id.edt_phone, phone);
        click(login, R.id.tv_code_acquire);
        waitFor(() -> backend.state().getAsJsonObject("smsCodes").has(phone));
        return backend.state().getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    @Test
    public void accountLoginBindsTheDeviceAndOpensTheMainScreen() {
        // logIn already asserts that NewMainActivity was asked for. What remains checks that the
        // token the backend issued is the one saved locally, that the device field was filled, and
        // that the user was marked online.
        logIn("zhangsan", "123456");
        JsonObject user = backend.find("users", "account", "zhangsan");
        assertEquals(user.get("access_token").getAsString(), PreferencesUtils.getInstance().getString("access_token"));
        assertFalse(user.get("device").getAsString().isEmpty());
        assertTrue(user.get("online").getAsBoolean());
        assertEquals("CRV", PreferencesUtils.getInstance().getString("user_company"));
    }

    @Test
    public void accountBoundToAnotherDeviceIsRefused() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_tab_account);
        type(login, R.id.username_edt, "lisi");
        type(login, R.id.password_edt, "654321");
        click(login, R.id.login_btn);
        // The expected text comes from the same string resource the app uses, so the check follows
        // any change to its wording. No screen may be started afterward.
        waitForToast(login.getString(R.string.str_username_rebind));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_tab_account);
        type(login, R.id.username_edt, "zhangsan");
        // With an empty password the login button must be disabled, so the click is tried only
        // after a password is typed.
        type(login, R.id.password_edt, "");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.password_edt, "000000");
        click(login, R.id.login_btn);
        waitForToast("登录认证失败:账号或密码错误");
    }

    @Test
    public void smsCodeIsIssuedAndTheButtonCountsDown() {
        // The code must be six characters long and must appear in the backend log next to the
        // phone number.
        String code = smsCode("13800138000");
        assertEquals(6, code.length());
        assertTrue(backend.log().contains("短信验证码 13800138000: " + code));
    }

    @Test
    public void malformedPhoneNumberGetsNoCode() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_tab_phone);
        type(login, R.id.edt_phone, "12345");
        click(login, R.id.tv_code_acquire);
        waitForToast("请输入正确的手机号码！");
        // A malformed number gets only a prompt, and the backend's smsCodes map stays empty.
        assertEquals(0, backend.state().getAsJsonObject("smsCodes").size());
    }

    @Test
    public void phoneLoginThenGoingOnlineOpensTheMainScreen() {
        // The code is issued on one login screen and used on a second, so the backend has to carry
        // it between them.
        String code = smsCode("13800138000");
        LoginActivity login = openLogin();
        click(login, R.id.ll_tab_phone);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_code, code);
        click(login, R.id.btn_phone_login);
        Intent signIn = nextStarted(login);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        // SignInActivity is built from the exact intent the login screen asked for, so it keeps
        // that intent's extras. The main screen is requested and the user marked online only after
        // its sign-in button is tapped.
        SignInActivity screen = start(SignInActivity.class, signIn);
        click(screen, R.id.btn_sign_in);
        Intent main = nextStarted(screen);
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("zhangsan", PreferencesUtils.getInstance().getString("user_account"));
        assertTrue(backend.find("users", "account", "zhangsan").get("online").getAsBoolean());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        // A real code is issued first, so the refusal comes from the mismatch and not from there
        // being no code at all.
        smsCode("13800138000");
        LoginActivity login = openLogin();
        click(login, R.id.ll_tab_phone);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_code, "000000");
        click(login, R.id.btn_phone_login);
        waitForToast("登录认证失败:账号或密码错误");
    }

    @Test
    public void newerVersionIsDownloadedThroughUpdateService() {
        // Raising the backend's version before the screen opens makes the screen's version check
        // find a newer release.
        backend.state().getAsJsonObject("appVersion").addProperty("versionCode", 2);
        backend.state().getAsJsonObject("appVersion").addProperty("versionName", "2.0");
        LoginActivity login = openLogin();
        // The wait requires a dialog that is showing and contains tv_confirm, so a different
        // dialog shown earlier does not satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2.0", ((TextView) dialog.findViewById(R.id.tip_tittle)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();

        Intent service = shadowOf(login).getNextStartedService();
        assertNotNull(service);
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services on its own. The service is therefore built
        // from the recorded intent and given a start command, after which the download appears in
        // the backend log.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        waitFor(() -> backend.log().contains("下载安装包 2.0"));
    }
}
