/*
 * Signs a user in either with an account and password or with a mobile number and SMS code, shown
 * as two switchable tab panels. On create it binds the views, scales margins to the screen width,
 * prefills the fields from saved preferences and starts a version check. A successful sign-in
 * request saves the token, account, secret and shop data, then starts the device-binding and
 * light-colour requests. When binding succeeds, a phone login opens SignInActivity; an account
 * login makes one more request, and either result of that request opens NewMainActivity.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.LightColorResultData;
import crv.cre.com.cn.pickorder.bean.SignInNoEntBean;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.bean.UpmResponse;
import crv.cre.com.cn.pickorder.bean.UserInfo;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.CheckVerionUtil;
import crv.cre.com.cn.pickorder.util.CountDownTimerUtil;
import crv.cre.com.cn.pickorder.util.DeviceUtils;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.RegexUtils;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

public class LoginActivity extends BaseActivity{

  // 用户名
  @BindView(R.id.username_edt)
  EditText username_edt;

  // 密码
  @BindView(R.id.password_edt)
  EditText password_edt;

  // 登陆
  @BindView(R.id.login_btn)
  Button login_btn;

  /**
   * Phone-login inputs; the code in edtCode must be exactly six characters before a phone login is
   * sent.
   */
  @BindView(R.id.btn_phone_login)
  Button btnPhoneLogin;

  @BindView(R.id.edt_phone)
  EditText edtPhone;

  @BindView(R.id.edt_code)
  EditText edtCode;

  /**
   * Passed to CountDownTimerUtil, which drives this view during the 60-second wait after a code is
   * requested.
   */
  @BindView(R.id.tv_code_acquire)
  TextView tvCodeAcquire;

  @BindView(R.id.tv_account)
  TextView tvAccount;

  /**
   * Each indicator is visible only under its selected tab; showAccountLogin and showPhoneLogin
   * toggle indicators together with the panels.
   */
  @BindView(R.id.indicator_account)
  View indicatorAccount;

  @BindView(R.id.tv_phone)
  TextView tvPhone;

  @BindView(R.id.indicator_phone)
  View indicatorPhone;

  @BindView(R.id.ll_account_login)
  LinearLayout llAccountLogin;

  @BindView(R.id.ll_phone_login)
  LinearLayout llPhoneLogin;

  @BindView(R.id.ll_container)
  LinearLayout llContainer;

  @BindView(R.id.rl_code)
  RelativeLayout rlCode;

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initTitleViews();
    // Binding must come before init, which reads and resizes the bound fields.
    ButterKnife.bind(this);
    init();
    checkVersion();
  }

  private void init() {
    uiFitCount();
    // One watcher serves both account fields, so any edit to either re-evaluates the login button.
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        setUpLoginBtnState();
      }
    };
    username_edt.addTextChangedListener(textWatcher);
    password_edt.addTextChangedListener(textWatcher);

    // The last saved account picks the starting tab: a value that passes checkMobile reopens the
    // phone tab with that number, anything else opens the account tab with the saved account and
    // pwd.
    String vie_wusername = PreferencesUtils.getInstance().getString("account");
    if (RegexUtils.checkMobile(vie_wusername)) {
      showPhoneLogin();
      edtPhone.setText(vie_wusername);
      edtPhone.setSelection(edtPhone.getText().length());
    } else {
      showAccountLogin();
      username_edt.setText(vie_wusername);
      String vie_pwd = PreferencesUtils.getInstance().getString("pwd");
      password_edt.setText(vie_pwd);
      username_edt.setSelection(username_edt.getText().length());
      password_edt.setSelection(password_edt.getText().length());
    }
    // Run here as well, so the button state matches the fields on the phone branch too, where the
    // account fields are not touched.
    setUpLoginBtnState();
  }

  /**
   * Scales spacing from a 375-unit design width as n * screenW / 375 in integer maths; on a
   * 1080-pixel screen top = 201, middle = 43, passwordTop = 106 and height = 144. Multiplying
   * first keeps the truncation to the final division.
   */
  private void uiFitCount() {
    int screenW = ScreenUtil.getInstance(mContext).getScreenWidth();
    // The casts assume llContainer sits in a RelativeLayout and the other views in LinearLayouts;
    // any other parent type in the layout throws ClassCastException here.
    RelativeLayout.LayoutParams containerParam = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
    int top = 70 * screenW / 375;
    containerParam.topMargin = top;
    llContainer.setLayoutParams(containerParam);

    LinearLayout.LayoutParams userNameParam = (LinearLayout.LayoutParams) username_edt.getLayoutParams();
    userNameParam.topMargin = top;
    int middle = 15 * screenW / 375;
    userNameParam.bottomMargin = middle;
    username_edt.setLayoutParams(userNameParam);

    LinearLayout.LayoutParams passwordParam = (LinearLayout.LayoutParams) password_edt.getLayoutParams();
    int passwordTop = 37 * screenW / 375;
    passwordParam.topMargin = passwordTop;
    passwordParam.bottomMargin = middle;
    password_edt.setLayoutParams(passwordParam);

    LinearLayout.LayoutParams accountBtnParam = (LinearLayout.LayoutParams) login_btn.getLayoutParams();
    int height = 50 * screenW / 375;
    accountBtnParam.topMargin = height;
    accountBtnParam.height = height;
    login_btn.setLayoutParams(accountBtnParam);

    // The phone panel reuses the account panel's spacing so the two tabs line up when switched.
    LinearLayout.LayoutParams phoneParam = (LinearLayout.LayoutParams) edtPhone.getLayoutParams();
    phoneParam.topMargin = top;
    phoneParam.bottomMargin = middle;
    edtPhone.setLayoutParams(phoneParam);

    LinearLayout.LayoutParams codeParam = (LinearLayout.LayoutParams) rlCode.getLayoutParams();
    codeParam.topMargin = passwordTop;
    codeParam.bottomMargin = middle;
    rlCode.setLayoutParams(codeParam);

    LinearLayout.LayoutParams phoneLoginBtnParam = (LinearLayout.LayoutParams) btnPhoneLogin.getLayoutParams();
    phoneLoginBtnParam.topMargin = height;
    phoneLoginBtnParam.height = height;
    btnPhoneLogin.setLayoutParams(phoneLoginBtnParam);
  }

  private void checkVersion(){
    showProgressDialog("获取版本信息...", null);
    CheckVerionUtil myVersionCheck = new CheckVerionUtil(this);
    myVersionCheck.start(false,false);
  }

  /**
   * The selected tab shows its panel and indicator and gets a c_333333 label at 18sp. The other
   * tab gets a c_999999 label at 16sp, and its views are set INVISIBLE rather than GONE, so they
   * keep their space.
   */
  private void showAccountLogin() {
    llAccountLogin.setVisibility(View.VISIBLE);
    indicatorAccount.setVisibility(View.VISIBLE);
    llPhoneLogin.setVisibility(View.INVISIBLE);
    indicatorPhone.setVisibility(View.INVISIBLE);

    tvAccount.setTextColor(getResources().getColor(R.color.c_333333));
    tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    tvPhone.setTextColor(getResources().getColor(R.color.c_999999));
    tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
  }

  private void showPhoneLogin() {
    llAccountLogin.setVisibility(View.INVISIBLE);
    indicatorAccount.setVisibility(View.INVISIBLE);
    llPhoneLogin.setVisibility(View.VISIBLE);
    indicatorPhone.setVisibility(View.VISIBLE);

    tvAccount.setTextColor(getResources().getColor(R.color.c_999999));
    tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    tvPhone.setTextColor(getResources().getColor(R.color.c_333333));
    tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
  }

  /**
   * A field counts as filled only when its trimmed text is non-empty, so whitespace-only input
   * leaves it unselected and keeps the button disabled.
   */
  private void setUpLoginBtnState() {
    String userName = username_edt.getText().toString().trim();
    String pwd = password_edt.getText().toString().trim();
    if (!TextUtils.isEmpty(userName)) {
      username_edt.setSelected(true);
    } else {
      username_edt.setSelected(false);
    }

    if (!TextUtils.isEmpty(pwd)) {
      password_edt.setSelected(true);
    } else {
      password_edt.setSelected(false);
    }

    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(userName)) {
      login_btn.setEnabled(false);
    } else {
      login_btn.setEnabled(true);
    }
  }

  @OnClick({R.id.login_btn, R.id.ll_tab_phone, R.id.ll_tab_account, R.id.tv_code_acquire, R.id.btn_phone_login})
  public void onViewClicked(View view) {
    // The phone fields are read without trimming, unlike the account fields, so spaces count
    // toward the six-character code length.
    String phone = edtPhone.getText().toString();
    String code = edtCode.getText().toString();
    switch (view.getId()) {
      case R.id.login_btn:
        String username = username_edt.getText().toString().trim();
        String password = password_edt.getText().toString().trim();
        // A username that passes checkMobile is refused here with a toast, which steers mobile
        // numbers to the phone tab.
        if (RegexUtils.checkMobile(username)) {
          ToastUtil.showToast("请选择手机登录！");
          return;
        }
        // false marks an account login; after device binding this path continues with
        // processUpmLogin.
        login(username, password,false);
        break;
      case R.id.btn_phone_login:
        // Checks run in order and stop at the first failing one, so only one toast shows per tap.
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.showToast("请输入手机号码！");
        } else if (!RegexUtils.checkMobile(phone)) {
          ToastUtil.showToast("请输入正确的手机号码！");
        } else if (TextUtils.isEmpty(code)) {
          ToastUtil.showToast("请输入验证码！");
        } else if (code.length() != 6) {
          ToastUtil.showToast("请输入正确的验证码！");
        } else {
          login(phone, code,true);
        }
        break;
      case R.id.ll_tab_phone:
        showPhoneLogin();
        break;
      case R.id.ll_tab_account:
        showAccountLogin();
        break;
      case R.id.tv_code_acquire:
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.showToast("请输入手机号码！");
        } else if (!RegexUtils.checkMobile(phone)) {
          ToastUtil.showToast("请输入正确的手机号码！");
        } else {
          // The 60 s countdown, ticking each 1000 ms, starts before the send request, so it keeps
          // running whatever that request returns.
          new CountDownTimerUtil(60000, 1000, tvCodeAcquire, "LOGIN", "获取验证码").start();
          processSmsSend(phone);
        }
        break;
    }
  }

  private void processSmsSend(String phone) {
    // Only failure gives feedback, as a toast with the error text; the other callbacks are empty.
    ServiceApi.getInstace().upmSmsSend(phone, new RequestCallback<UpmResponse>() {

      @Override
      public void onFail(String e) {
        ToastUtil.showToast( "获取验证码失败："+e);
      }

      @Override
      public void finish() {

      }

      @Override
      public void onCancel() {

      }

      @Override
      public void onSuccess(UpmResponse response) {

      }
    });
  }


  private void processUpmLogin(String account, String pwd) {
    // Both outcomes open NewMainActivity and close this screen. On success with a non-null result,
    // it first saves the company code and the whole result as JSON.
    ServiceApi.getInstace().upmLogin("",account, pwd, "0", new RequestCallback<UpmLoginResultData>() {

      @Override
      public void onFail(String e) {
        startActivity(new Intent(LoginActivity.this, NewMainActivity.class));
        LoginActivity.this.finish();
      }

      @Override
      public void finish() {

      }

      @Override
      public void onCancel() {

      }

      @Override
      public void onSuccess(UpmLoginResultData bean) {
        if (bean != null) {
          PreferencesUtils.getInstance().put("user_company",bean.getCompanyCode());
          PreferencesUtils.getInstance().put("upm_login_data",new Gson().toJson(bean));
        }
        startActivity(new Intent(LoginActivity.this, NewMainActivity.class));
        LoginActivity.this.finish();
      }
    });
  }

  private void login(String account, String pwd,boolean isVerifyLogin) {
    // For a phone login pwd holds the SMS code, so this also catches an empty code.
    if (StringUtils.isNullOrEmpty(account) || StringUtils.isNullOrEmpty(pwd)) {
      ToastUtil.showToast("请输入账号和密码");
      return;
    }
    // This dialog is dismissed here on failure or cancel; otherwise processBindDevice's callbacks
    // dismiss it.
    showProgressDialog("登录中...",null);

    ServiceApi.getInstace().signInNoEnt(account, pwd, new RequestCallback<SignInNoEntBean>() {

      @Override
      public void onSuccess(SignInNoEntBean data) {
        // Clears the earlier user_company and user_account before saving the new session;
        // user_company is written again only by a successful processUpmLogin.
        PreferencesUtils.getInstance().remove("user_company");
        PreferencesUtils.getInstance().remove("user_account");
        PreferencesUtils.getInstance().put("access_token",data.getData().getAccess_token());
        PreferencesUtils.getInstance().put("account", account);
        // The value saved as pwd is the password or the SMS code, whichever was used; init reads
        // it back only on the account tab.
        PreferencesUtils.getInstance().put("pwd", pwd);
        PreferencesUtils.getInstance().put("shop_code",data.getData().getShop_code());
        PreferencesUtils.getInstance().put("user_name",data.getData().getUser_name());
        PreferencesUtils.getInstance().put("login_info",new Gson().toJson(data.getData()));
        // Binding and the light-colour request start together without waiting for each other; only
        // the binding result decides the next screen.
        processBindDevice(account, pwd,isVerifyLogin);
        processAllowCationLightColor(data.getData().getShop_code(),account);

      }

      @Override
      public void onFail(String e) {
        dismissProgressDialog();
        ToastUtil.showToast("登录认证失败:" + e);
      }

      @Override
      public void finish() {

      }

      @Override
      public void onCancel() {
        dismissProgressDialog();
      }
    });

  }

  /**
   * scy receives the shop code and code the account from login; only a non-null success result
   * updates light_color, and failures are ignored.
   */
  private void processAllowCationLightColor(String scy,String code) {
    ServiceApi.getInstace().allowcationLightColor(scy, code, new RequestCallback<LightColorResultData>() {

      @Override
      public void onSuccess(LightColorResultData bean) {
        if (bean != null) {
          PreferencesUtils.getInstance().put("light_color",bean.getLightColor());
        }
      }

      @Override
      public void onFail(String e) {
      }


      @Override
      public void finish() {

      }



      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * A returncode of "0" counts as success: it sets isLogOut to false, gives the application a
   * fresh UserInfo, then moves on by login type. Any other code shows str_username_rebind and
   * keeps the user on this screen.
   */
  private void processBindDevice(final String username, final String pwd,final boolean isPhoneLogin) {
    ServiceApi.getInstace().bindDevice(username, DeviceUtils.getDeviceUuid(), new RequestCallback<BaseResponse>() {

      @Override
      public void onSuccess(BaseResponse bean) {
        // Putting the literal first means a null return code simply counts as failure instead of
        // throwing.
        if ("0".equals(bean.getReturncode())) {
          PreferencesUtils.getInstance().put("isLogOut",false);
          UserInfo userInfo = new UserInfo();
          PickApplication.getInstance().userInfo = userInfo;
          if (isPhoneLogin) {
            startActivity(new Intent(LoginActivity.this, SignInActivity.class));
            LoginActivity.this.finish();
          } else {
            processUpmLogin(username, pwd);
          }

        } else {
          ToastUtil.showToast(R.string.str_username_rebind);
        }
      }

      @Override
      public void onFail(String e) {
        dismissProgressDialog();
        ToastUtil.showToast(e);
      }

      @Override
      public void onCancel() {
        dismissProgressDialog();
      }

      // finish dismisses the progress dialog as well as onFail and onCancel.
      @Override
      public void finish() {
        dismissProgressDialog();
      }
    });
  }
}
