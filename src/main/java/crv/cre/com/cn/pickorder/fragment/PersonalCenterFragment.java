/*
 * Renders the personal center page and handles its actions: print mode, cache size and clearing,
 * version check, about, pick report, sign-out, shop switching and logout. initView fills the
 * labels from the in-memory user info and from preferences, falling back when values are missing.
 * Switching shop is a chain: a check that no picking order is in progress, an input dialog, a
 * changeShop request, clearing cached session keys, then a re-login with the stored account and
 * password that writes the new session and posts re-login events. Logout sends the device-unbind
 * and light-colour-reset requests together, then returns to the login screen. Each cast of
 * mContext to NewMainActivity requires the fragment to be hosted by that activity.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.AboutActivity;
import crv.cre.com.cn.pickorder.activity.LoginActivity;
import crv.cre.com.cn.pickorder.activity.NewMainActivity;
import crv.cre.com.cn.pickorder.activity.PickCountReportActivity;
import crv.cre.com.cn.pickorder.activity.PrintSettingActivity;
import crv.cre.com.cn.pickorder.activity.SignInActivity;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.ChangeShopResult;
import crv.cre.com.cn.pickorder.bean.LightColorResultData;
import crv.cre.com.cn.pickorder.bean.SignInNoEntBean;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.bean.UserInfo;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.CheckVerionUtil;
import crv.cre.com.cn.pickorder.util.DataCleanManager;
import crv.cre.com.cn.pickorder.util.DeviceUtils;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.RegexUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;
import crv.cre.com.cn.pickorder.view.dialog.EditDialogFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class PersonalCenterFragment extends NewBaseFragment {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.print_tv)
    TextView printTv;
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    /**
     * Shown or hidden together with viewLine, depending on whether the stored account passes the
     * mobile-number check.
     */
    @BindView(R.id.ll_switch_shop)
    LinearLayout llSwitchShop;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    /**
     * Fills every label each time the view is set up; the print label is refreshed again later
     * through busEvent, and the cache label is filled asynchronously.
     */
    @Override
    public void initView() {
        UserInfo userInfo = PickApplication.getInstance().userInfo;
        // A missing user info or real name falls back to the stored login account, so the name
        // label is never left empty on purpose.
        if (userInfo != null && userInfo.real_name != null) {
            nameTv.setText(userInfo.real_name);
        } else {
            nameTv.setText(PreferencesUtils.getInstance().getString("account"));
        }

        // The department row is hidden rather than left blank when there is no department text.
        if (userInfo != null && userInfo.dept_desc != null) {
            departmentTv.setText(userInfo.dept_desc);
        } else {
            departmentTv.setVisibility(View.GONE);
        }

        String userCompany = PreferencesUtils.getInstance().getString("user_company");
        // With an empty or missing stored company the label keeps its layout text; otherwise the
        // literal "CRV" selects the first label and any other code selects the second.
        if (!TextUtils.isEmpty(userCompany)) {
            if (userCompany.equals("CRV")) {
                tvCompanyName.setText("公司：示例零售");
            } else {
                tvCompanyName.setText("公司：达达");
            }
        }

        showPrintSetting();

        showCacheSize();

        // Accounts that pass the mobile-number check cannot switch shop, so the row and its
        // divider line are both hidden.
        if (RegexUtils.checkMobile(PreferencesUtils.getInstance().getString("account"))) {
            llSwitchShop.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            llSwitchShop.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the stored print mode to a label; a missing value or any unrecognised mode shows the
     * local-print label.
     */
    private void showPrintSetting() {
        String printModel = PreferencesUtils.getInstance().getString("print_model");
        if ("network_print".equals(printModel)) {
            printTv.setText("网络打印");
        } else if ("queue_print".equals(printModel)) {
            printTv.setText("队列打印");
        } else {
            printTv.setText("本地打印");
        }
    }

    /**
     * Only "print_check_change" is handled here, re-reading the print mode after the settings
     * screen changes it.
     */
    @Override
    public void busEvent(String event) {
        super.busEvent(event);
        // "login_out" is left to the host NewMainActivity, which logs out once.
        if ("print_check_change".equals(event)) {
            showPrintSetting();
        }
    }

    @OnClick({R.id.print_ll, R.id.clearcache_ll, R.id.update_ll, R.id.abouut_ll, R.id.logout_tv,
            R.id.ll_pick_report, R.id.ll_sign_out, R.id.ll_switch_shop})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id; the ids match the eight views wired in
        // PersonalCenterFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.print_ll:
                startActivity(new Intent(mContext, PrintSettingActivity.class));
                break;
            case R.id.clearcache_ll:
                clearCache();
                break;
            case R.id.update_ll:
                ((NewMainActivity) mContext).showProgressDialog("检查最新版本...", null);
                // The progress dialog is shown before the version check starts.
                new CheckVerionUtil((NewMainActivity) mContext).start(true, false);
                break;
            case R.id.abouut_ll:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.logout_tv:
                logOut();
                break;
            case R.id.ll_pick_report:
                startActivity(new Intent(mContext, PickCountReportActivity.class));
                break;
            case R.id.ll_sign_out:
                startActivity(new Intent(mContext, SignInActivity.class).putExtra("sign_action", "sign_out"));
                break;
            // Switching is refused while the picking list holds orders, so an order in progress is
            // not left against the old shop.
            case R.id.ll_switch_shop:
                // 切换门店
                boolean isPicking = false;
                // Walks host page 0, which must be a PickUpFragment, then its page 1, which must
                // be a PickingOrderFragment; if either is missing or of another type, isPicking
                // stays false and the dialog opens. Example: getDataCount() of 3 sets isPicking
                // and only shows the toast.
                List<Fragment> pageList = ((NewMainActivity) mContext).getPageList();
                if (pageList != null && pageList.size() > 0 && pageList.get(0) instanceof PickUpFragment) {
                    PickUpFragment fragment = (PickUpFragment) pageList.get(0);
                    List<Fragment> pickPages = fragment.getPickPages();
                    if (pickPages != null && pickPages.size() > 1 && pickPages.get(1) instanceof PickingOrderFragment) {
                        PickingOrderFragment pickingOrderFragment = (PickingOrderFragment) pickPages.get(1);
                        if (pickingOrderFragment.getDataCount() > 0) {
                            isPicking = true;
                        }
                    }
                }
                if (isPicking) {
                    ToastUtil.showToast("您有拣货中的订单，请完成拣货再切换门店！");
                } else {
                    showSwitchDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens an input dialog for the shop number as a child fragment; only the positive button
     * drives the switch.
     */
    private void showSwitchDialog() {
        final EditDialogFragment fragment = new EditDialogFragment();
        fragment.setTitle("切换门店");
        fragment.setHint("请输入门店编号");
        fragment.setPositiveButton("切换");
        fragment.setOnCallBack(new EditDialogFragment.OnCallBack() {
            @Override
            public void onNegativeClick(String msg) {
            }

            @Override
            public void onPositiveClick(String text) {
                // An empty entry only shows a toast and never reaches processSwitchShop.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入门店编号！");
                } else {
                    // 切换门店
                    processSwitchShop(text);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        fragment.show(getChildFragmentManager(), "shop_switch");
    }

    /**
     * Asks the server to move the stored account to the entered shop; on failure the server's
     * message is appended to the toast and the local session is untouched.
     */
    private void processSwitchShop(String text) {
        String account = PreferencesUtils.getInstance().getString("account");
        ServiceApi.getInstace().changeShop(account, text, new RequestCallback<ChangeShopResult>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void finish() {
            }

            @Override
            public void onSuccess(ChangeShopResult changeShopResult) {
                // Session keys are cleared before login() so values from the old shop cannot
                // survive; account and pwd are kept for the re-login.
                clearUserInfoCache();
                login();
            }

            @Override
            public void onFail(String errorInfo) {
                ToastUtil.showToast("切换门店失败:" + errorInfo);
            }
        });
    }

    /**
     * Re-authenticates with the stored credentials after a shop change and rebuilds the session
     * from the response.
     */
    private void login() {
        final String mUsername = PreferencesUtils.getInstance().getString("account");
        final String mPassword = PreferencesUtils.getInstance().getString("pwd");
        // Normally both values exist after a login; if either is missing the user only gets a
        // toast and the session stays cleared.
        if (StringUtils.isNullOrEmpty(mUsername) || StringUtils.isNullOrEmpty(mPassword)) {
            ToastUtil.showToast("请输入账号和密码");
            return;
        }

        ((NewMainActivity) mContext).showProgressDialog("登录中...", null);
        // The progress dialog may be dismissed by several callbacks; each call to
        // dismissProgressDialog is independent of the others.
        ServiceApi.getInstace().signInNoEnt(mUsername, mPassword, new RequestCallback<SignInNoEntBean>() {
            @Override
            public void onCancel() {
                ((NewMainActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void finish() {
                ((NewMainActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onSuccess(SignInNoEntBean signInNoEntBean) {
                ((NewMainActivity) mContext).dismissProgressDialog();
                // These two keys are removed again because processUpmLogin rewrites user_company
                // for the new session.
                PreferencesUtils.getInstance().remove("user_company");
                PreferencesUtils.getInstance().remove("user_account");
                // Token, shop code, user name and the full login data (as JSON) are stored before
                // the follow-up requests, which read the shop code from the same response.
                PreferencesUtils.getInstance().put("access_token", signInNoEntBean.getData().getAccess_token());
                PreferencesUtils.getInstance().put("account", mUsername);
                PreferencesUtils.getInstance().put("pwd", mPassword);
                PreferencesUtils.getInstance().put("shop_code", signInNoEntBean.getData().getShop_code());
                PreferencesUtils.getInstance().put("user_name", signInNoEntBean.getData().getUser_name());
                // After this, the UPM login and light-colour requests are started without waiting
                // for each other, and EVENT_RE_LOGIN is posted at once, so listeners can run
                // before EVENT_UPM_RE_LOGIN arrives.
                PreferencesUtils.getInstance().put("login_info", new Gson().toJson(signInNoEntBean.getData()));

                // 执行upm登录
                processUpmLogin(mUsername, mPassword);
                // 执行可配货灯光颜色获取
                processAllowCationLightColor(signInNoEntBean.getData().getShop_code(), mUsername);

                // 发送重新登录的消息
                EventBus.getDefault().post(PickOrderConstants.EVENT_RE_LOGIN);
            }

            // A failed re-login cannot fall back to the old shop, whose session was already
            // cleared, so every activity is closed and the login screen opened.
            @Override
            public void onFail(String errorInfo) {
                ((NewMainActivity) mContext).dismissProgressDialog();
                goLoginPage();
                ToastUtil.showToast("切换门店失败，请重新登录！");
            }
        });
    }

    /**
     * Stores the company code and the full result as JSON, then posts EVENT_UPM_RE_LOGIN; a null
     * result or a failure leaves those keys removed.
     */
    private void processUpmLogin(String name, String pwd) {
        ServiceApi.getInstace().upmLogin("", name, pwd, "0", new RequestCallback<UpmLoginResultData>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }

            @Override
            public void onSuccess(UpmLoginResultData upmLoginResultData) {
                if (upmLoginResultData != null) {
                    PreferencesUtils.getInstance().put("user_company", upmLoginResultData.getCompanyCode());
                    PreferencesUtils.getInstance().put("upm_login_data", new Gson().toJson(upmLoginResultData));
                    EventBus.getDefault().post(PickOrderConstants.EVENT_UPM_RE_LOGIN);
                }
            }

            @Override
            public void onFail(String errorInfo) {

            }
        });
    }

    /**
     * Fetches the light colour for the new shop and account; failures are ignored and the key
     * stays removed.
     */
    private void processAllowCationLightColor(String shopCode, String account) {
        ServiceApi.getInstace().allowcationLightColor(shopCode, account, new RequestCallback<LightColorResultData>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }

            @Override
            public void onSuccess(LightColorResultData lightColorResultData) {
                if (lightColorResultData != null) {
                    PreferencesUtils.getInstance().put("light_color", lightColorResultData.getLightColor());
                }
            }

            @Override
            public void onFail(String errorInfo) {

            }
        });
    }

    /**
     * Clears the activity stack before starting LoginActivity so no screen of the old session
     * stays reachable.
     */
    private void goLoginPage() {
        PickApplication.getInstance().removeAllActivity();
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Removes all session data except account and pwd, which login() reads right after this call.
     */
    private void clearUserInfoCache() {
        PreferencesUtils.getInstance().remove("commit_pick_result");
        PreferencesUtils.getInstance().remove("light_color");
        PreferencesUtils.getInstance().remove("login_info");
        PreferencesUtils.getInstance().remove("access_token");
        PreferencesUtils.getInstance().remove("shop_code");
        PreferencesUtils.getInstance().remove("user_name");
        PreferencesUtils.getInstance().remove("upm_login_data");
        PreferencesUtils.getInstance().remove("user_company");
        PreferencesUtils.getInstance().remove("user_account");
    }

    /**
     * Logout proceeds only after the user confirms the dialog; cancelling does nothing.
     */
    private void logOut() {
        ((NewMainActivity) mContext).showAlertDialog("您确定要退出登录吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                ((NewMainActivity) mContext).showProgressDialog("登出中...", null);
                processLoginOut();
            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    private void showCacheSize() {
        // The folder sizes are computed on an io thread when subscribed. Errors are ignored,
        // and the label keeps its previous text.
        Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        return getAppCacheSize(mContext);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        // Runs on the main thread because of observeOn, so touching cacheTv here
                        // is allowed.
                        cacheTv.setText(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取app缓存目录和文件目录（含外部存储）的总大小
     */
    private String getAppCacheSize(Context context) {
        // Each size starts at 0 so an exception leaves the unread folders counted as zero.
        long cacheSize = 0;
        long filesSize = 0;
        long externalCacheSize = 0;
        long externalFilesSize = 0;
        // One exception aborts the remaining reads. Example: if the external cache read throws,
        // the internal cache and files sizes are still summed and both external sizes stay 0.
        try {
            cacheSize = DataCleanManager.getFolderSize(context.getCacheDir());
            filesSize = DataCleanManager.getFolderSize(context.getFilesDir());
            externalCacheSize = DataCleanManager.getFolderSize(context.getExternalCacheDir());
            externalFilesSize = DataCleanManager.getFolderSize(context.getExternalFilesDir(null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The four byte counts are summed before formatting, so the label shows one total.
        return DataCleanManager.getFormatSizeInMb(cacheSize + filesSize + externalCacheSize + externalFilesSize);
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        ((NewMainActivity) mContext).showAlertDialog("清除缓存", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                // The label is set directly to "0M" after cleaning instead of measuring the
                // folders again.
                DataCleanManager.cleanAppData(mContext);
                cacheTv.setText("0M");
                ToastUtil.showToast("缓存清除成功!");
            }

            @Override
            public void onCanleClick() {
            }
        });

    }


    /**
     * Sends two requests at once: unbinding this device from the account, and resetting the shop's
     * light colour. The account and shop code are read before either is sent.
     */
    private void processLoginOut() {
        String account = PreferencesUtils.getInstance().getString("account");
        String shopCode = PreferencesUtils.getInstance().getString("shop_code");
        // Both outcomes of the unbind request end the session the same way: the stop broadcast,
        // the password removed, the login screen opened and this activity finished.
        ServiceApi.getInstace().unBindDevice(account, DeviceUtils.getDeviceUuid(), new RequestCallback<BaseResponse>() {
            @Override
            public void onCancel() {
                ((NewMainActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void finish() {
                ((NewMainActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                ((NewMainActivity) mContext).dismissProgressDialog();
                // 发送广播通知停止服务
                mContext.sendBroadcast(new Intent("stopservice"));
                // Success stores an empty token, while failure below removes the key; in both
                // cases no usable token remains.
                PreferencesUtils.getInstance().put("access_token", "");
                PreferencesUtils.getInstance().remove("pwd");
                startActivity(new Intent(mContext, LoginActivity.class));
                mContext.finish();
            }

            @Override
            public void onFail(String errorInfo) {
                ((NewMainActivity) mContext).dismissProgressDialog();
                // 发送广播通知停止服务
                mContext.sendBroadcast(new Intent("stopservice"));
                // Removing pwd means the next login cannot run the silent re-login that shop
                // switching uses.
                PreferencesUtils.getInstance().remove("access_token");
                PreferencesUtils.getInstance().remove("pwd");
                startActivity(new Intent(mContext, LoginActivity.class));
                mContext.finish();
            }
        });

        // 清除可配货的灯光颜色数据
        ServiceApi.getInstace().modifyLightColor(shopCode, account, new RequestCallback<BaseResponse>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Runs independently of the unbind request and may finish after the screen has
                // closed; only success clears the stored colour.
                PreferencesUtils.getInstance().put("light_color", "");
            }

            @Override
            public void onFail(String s) {

            }
        });
    }
}
