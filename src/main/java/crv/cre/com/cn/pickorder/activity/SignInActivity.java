/*
 * Shows a go-online or go-offline card for the stored user and carries out that action when its
 * button is pressed, depending on the sign_action extra. initViews fills the card from preferences
 * and the current time. For sign-in, onViewClicked calls upmLogin, stores the returned login data
 * and opens NewMainActivity. For sign-out it calls signOut, and on success processLoginOut unbinds
 * the device, clears stored credentials and returns to LoginActivity. Preferences hold the shared
 * state: account, pwd, shop_code, user_company and user_account are read here, and some are
 * rewritten or removed along the way.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.DeviceUtils;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;

/**
 * 上线/下线打卡
 */

public class SignInActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Read once from the Intent in initVariables; initViews and onViewClicked both branch on it,
     * so the card shown and the action taken always agree.
     */
    private String signAction; //sign_in or sign_out

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        ButterKnife.bind(this);
        initVariables();
        initViews();
    }

    private void initVariables() {
        signAction = getIntent().getStringExtra("sign_action");
    }

    @Override
    protected void setStatusBar() {
        // Overrides the base setStatusBar so the status bar is transparent over this screen.
        StatusBarUtil.setTransparent(this);
    }

    private void initViews() {
        int screenWidth = ScreenUtil.getInstance(mContext).getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
        // Each side margin is 35/375 of the screen width with integer division: a 1080-pixel
        // screen gives 37800 / 375 = 100 pixels, and the remainder is dropped.
        layoutParams.leftMargin = layoutParams.rightMargin = screenWidth * 35 / 375;
        llContainer.setLayoutParams(layoutParams);

        String company = PreferencesUtils.getInstance().getString("user_company");
        // Only the exact code CRV selects the first company label, and any other non-empty code
        // shows the second. An empty value hides the line but keeps its space, because it uses
        // INVISIBLE rather than GONE.
        if (!TextUtils.isEmpty(company)) {
            tvCompanyName.setVisibility(View.VISIBLE);
            if (company.equals("CRV")) {
                tvCompanyName.setText("公司：华润万家");
            } else {
                tvCompanyName.setText("公司：达达");
            }
        } else {
            tvCompanyName.setVisibility(View.INVISIBLE);
        }

        // Only the exact string sign_out selects the sign-out card; null or any other value shows
        // sign-in.
        if ("sign_out".equals(signAction)) {
            showSignOut();
        } else {
            showSignIn();
        }
    }

    private void showSignOut() {
        tvTitle.setText(R.string.str_sign_out_title);
        // Prefixing an empty string turns a null name into the text null instead of passing null
        // to setText.
        tvName.setText("" + PreferencesUtils.getInstance().getString("user_name"));
        tvMessage.setText(R.string.str_sign_out_message);
        // Date and time are read once when the card is filled, so the shown time does not tick.
        tvDate.setText(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        tvTime.setText(DateFormatUtils.longToDate(System.currentTimeMillis(), "HH:mm:ss"));

        btnSignIn.setText(R.string.str_sign_out);
    }

    private void showSignIn() {
        tvTitle.setText(R.string.str_sign_in_title);
        tvName.setText("" + PreferencesUtils.getInstance().getString("user_name"));
        tvMessage.setText(R.string.str_sign_in_message);
        tvDate.setText(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        tvTime.setText(DateFormatUtils.longToDate(System.currentTimeMillis(), "HH:mm:ss"));
        btnSignIn.setText(R.string.str_sign_in);
    }

    /**
     * Runs the same branch as initViews, so the action matches the card on screen.
     */
    @OnClick(R.id.btn_sign_in)
    public void onViewClicked() {
        if ("sign_out".equals(signAction)) {
            processSingOut();
        } else {
            processSignIn();
        }
    }

    /**
     * Sends signOut with the stored user_account, shop_code and user_company. Only success goes on
     * to processLoginOut; a failure shows a toast and leaves the user on this screen.
     */
    private void processSingOut() {
        showProgressDialog("下线中...", null);
        String userAccount = PreferencesUtils.getInstance().getString("user_account");
        String shopCode = PreferencesUtils.getInstance().getString("shop_code");
        String userCompany = PreferencesUtils.getInstance().getString("user_company");
        ServiceApi.getInstace().signOut(userAccount, shopCode, userCompany, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                ToastUtil.showToast("下线成功！");

                // The dialog closes before processLoginOut starts, and that method's requests do
                // not open it again.
                dismissProgressDialog();
                processLoginOut();
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast("下线失败:" + message);
                dismissProgressDialog();
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 退出登录需要调用接口
     */
    private void processLoginOut() {
        // Reads the account key, the one sign-in also uses, and passes it to both unBindDevice and
        // modifyLightColor, while signOut above sent user_account.
        String userAccount = PreferencesUtils.getInstance().getString("account");
        String shopCode = PreferencesUtils.getInstance().getString("shop_code");
        //清除登录时保存的账号状态
        ServiceApi.getInstace().unBindDevice(userAccount,
                DeviceUtils.getDeviceUuid(), new RequestCallback<BaseResponse>() {
                    // Success and failure run the same teardown, so the user is logged out locally
                    // even when the server call fails. It broadcasts stopservice, drops the token,
                    // password, company and account, opens LoginActivity and calls
                    // removeAllActivity. On success the token is overwritten with an empty string;
                    // on failure its key is removed.
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mContext.sendBroadcast(new Intent("stopservice"));
                        PreferencesUtils.getInstance().put("access_token", "");
                        PreferencesUtils.getInstance().remove("pwd");
                        PreferencesUtils.getInstance().remove("user_company");
                        PreferencesUtils.getInstance().remove("user_account");
                        startActivity(new Intent(mContext, LoginActivity.class));
                        PickApplication.getInstance().removeAllActivity();
                    }

                    @Override
                    public void onFail(String message) {
                        mContext.sendBroadcast(new Intent("stopservice"));
                        PreferencesUtils.getInstance().remove("access_token");
                        PreferencesUtils.getInstance().remove("pwd");
                        PreferencesUtils.getInstance().remove("user_company");
                        PreferencesUtils.getInstance().remove("user_account");
                        startActivity(new Intent(mContext, LoginActivity.class));
                        PickApplication.getInstance().removeAllActivity();
                    }

                    @Override
                    public void onCancel() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void finish() {
                        dismissProgressDialog();
                    }
                });


        // Sent right after unBindDevice without waiting for it; success only clears the stored
        // light_color, and every other outcome is ignored.
        ServiceApi.getInstace().modifyLightColor(shopCode,
                userAccount, new RequestCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {

                        PreferencesUtils.getInstance().put("light_color", "");
                    }

                    @Override
                    public void onFail(String message) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    /**
     * Logs in again through upmLogin with the saved account and pwd and the fixed arguments shown.
     */
    private void processSignIn() {
        showProgressDialog("上线中...", null);
        String account = PreferencesUtils.getInstance().getString("account");
        final String password = PreferencesUtils.getInstance().getString("pwd");
        ServiceApi.getInstace().upmLogin(account, "",
                password, "1", new RequestCallback<UpmLoginResultData>() {
                    @Override
                    public void onSuccess(UpmLoginResultData result) {
                        dismissProgressDialog();
                        // A null result or code -1 counts as failure even though onSuccess ran:
                        // the user is sent back to LoginActivity and this screen closes, and with
                        // a null result the toast shows an empty reason.
                        if (result == null || "-1".equals(result.getCode())) {
                            String message = result == null ? "" : result.getMessage();
                            ToastUtil.showToast("上线失败：" + message);

                            startActivity(new Intent(mContext, LoginActivity.class));
                            SignInActivity.this.finish();
                            return;
                        }
                        ToastUtil.showToast("上线成功！");
                        // The whole result is stored as JSON under upm_login_data, and company and
                        // account are refreshed from it before NewMainActivity opens.
                        PreferencesUtils.getInstance().put("upm_login_data", new Gson().toJson(result));
                        PreferencesUtils.getInstance().put("user_company", result.getCompanyCode());
                        PreferencesUtils.getInstance().put("user_account", result.getUserAccount());
                        startActivity(new Intent(SignInActivity.this, NewMainActivity.class));
                        SignInActivity.this.finish();
                    }

                    @Override
                    public void onFail(String message) {
                        // A request failure only shows a toast; unlike the -1 case the user stays
                        // here and can press the button again.
                        dismissProgressDialog();
                        ToastUtil.showToast("上线失败：" + message);
                    }

                    @Override
                    public void onCancel() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void finish() {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }
}
