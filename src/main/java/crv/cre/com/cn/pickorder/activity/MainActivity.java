/*
 * Home screen after login: it shows the store and user, a three-tab order pager, and a right-side
 * drawer with cache, print, update, about and logout actions. onCreate binds views, fills the
 * title bar, builds the pager from whichever tab buttons are visible, registers a broadcast
 * receiver and starts PickMessageService. Tab buttons and pager pages are kept in sync in both
 * directions through each button's selected state. Logout, print-mode changes and printer results
 * arrive either from drawer clicks or from bus events. Login state lives in PreferencesUtils keys
 * such as account, pwd, access_token and upm_login_data, which several methods read and clear.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.OrderPageAdapter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.TicketPrinterResult;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.fragment.FinishOrderFragment;
import crv.cre.com.cn.pickorder.fragment.NoPickOrderFragment;
import crv.cre.com.cn.pickorder.fragment.PickingOrderFragment;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.PickMessageService;
import crv.cre.com.cn.pickorder.util.CheckVerionUtil;
import crv.cre.com.cn.pickorder.util.DataCleanManager;
import crv.cre.com.cn.pickorder.util.DeviceUtils;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.order_rg)
    RadioGroup order_rg;
    @BindView(R.id.nopick_rb)
    RadioButton nopick_rb;
    @BindView(R.id.picking_rb)
    RadioButton pickingRb;
    @BindView(R.id.finishpick_rb)
    RadioButton finishpick_rb;
    @BindView(R.id.order_vp)
    ViewPager order_ViewPager;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.department_tv)
    TextView department_tv;
    @BindView(R.id.cache_tv)
    TextView cache_tv;
    @BindView(R.id.main_right_drawer_layout)
    LinearLayout main_right_drawer_layout;
    @BindView(R.id.print_tv)
    TextView printTv;


    /**
     * Adapter holding only the fragments whose tab buttons were visible when initView ran.
     */
    OrderPageAdapter pageAdapter;
    /**
     * Set only when the no-pick tab is visible; the broadcast receiver checks it for null before
     * forwarding new-message tips.
     */
    NoPickOrderFragment noPickOrderFragment;
    PickMessageReceiver pickMessageReceiver;

    /**
     * Looked up by findViewById in initView rather than bound, so it is null until initView has
     * run.
     */
    public DrawerLayout drawerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the init calls below, because they read the bound views.
        ButterKnife.bind(this);
        initTitleViews();
        // The drawer toggle icon; initView resizes it, and its click opens or closes the right
        // drawer.
        image_iv_1.setVisibility(View.VISIBLE);
        moduleManage();
        initView();
        initBroastReceiver();
        // The service is started on every creation of this activity; logout later stops it through
        // the stopservice broadcast.
        Intent intent = new Intent(this, PickMessageService.class);
        startService(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setStatusBar() {
        //重写方法
    }

    private void initView() {
        // The store name from the in-memory user info becomes the title, with a fixed app title
        // when there is no user info or no store name.
        if (PickApplication.getInstance().userInfo != null && PickApplication.getInstance().userInfo.store_name != null)
            setBarTitle(PickApplication.getInstance().userInfo.store_name);
        else
            setBarTitle("万家拣货APP");
        showPrintSetting();
        title_iv_2.setVisibility(View.VISIBLE);
        // The saved shop code is shown at the left of the title bar only when it is non-empty.
        if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("shop_code"))) {
            tv_left_title.setText(PreferencesUtils.getInstance().getString("shop_code"));
            tv_left_title.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = image_iv_1.getLayoutParams();
        // Sizes the drawer icon to 18dp square, converted to pixels for the current screen
        // density.
        layoutParams.width = (int) ScreenUtil.dp2px(PickApplication.getInstance(), 18);
        layoutParams.height = (int) ScreenUtil.dp2px(PickApplication.getInstance(), 18);
        image_iv_1.setLayoutParams(layoutParams);
        image_iv_1.setImageResource(R.drawable.icon_yhmc);
        // Falls back to the saved account name when user info or its real name is missing.
        if (PickApplication.getInstance().userInfo != null && PickApplication.getInstance().userInfo.real_name != null) {
            name_tv.setText(PickApplication.getInstance().userInfo.real_name);
        } else {
            name_tv.setText(PreferencesUtils.getInstance().getString("account"));
        }
        if (PickApplication.getInstance().userInfo != null && PickApplication.getInstance().userInfo.dept_desc != null) {
            department_tv.setText(PickApplication.getInstance().userInfo.dept_desc);
        } else {
            department_tv.setVisibility(View.GONE);
        }


        title_back_layout.setVisibility(View.INVISIBLE);
        // Selected state, not radio checking, marks the active tab; onClick and onPageSelected
        // both keep exactly one of the three buttons selected.
        nopick_rb.setSelected(true);
        showCacheSize();
        // Fragments are added in tab order, but only for visible buttons, so page indices shift if
        // a tab is hidden. For example, with the picking tab hidden, the finished fragment becomes
        // page 1.
        List<Fragment> fragmentList = new ArrayList<>();
        if (nopick_rb.getVisibility() == View.VISIBLE) {
            noPickOrderFragment = new NoPickOrderFragment();
            fragmentList.add(noPickOrderFragment);
        }
        if (pickingRb.getVisibility() == View.VISIBLE) {
            fragmentList.add(new PickingOrderFragment());
        }
        if (finishpick_rb.getVisibility() == View.VISIBLE) {
            fragmentList.add(new FinishOrderFragment());
        }
        pageAdapter = new OrderPageAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages none
        // is destroyed while swiping.
        order_ViewPager.setOffscreenPageLimit(2);
        order_ViewPager.setAdapter(pageAdapter);
        order_ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LogUtil.i("x:" + i);
                // Maps the page index back to a button: 2 is finished, 1 is picking, and any other
                // index is no-pick.
                if (i == 2) {
                    nopick_rb.setSelected(false);
                    finishpick_rb.setSelected(true);
                    pickingRb.setSelected(false);
                } else if (i == 1) {
                    nopick_rb.setSelected(false);
                    finishpick_rb.setSelected(false);
                    pickingRb.setSelected(true);
                } else {
                    nopick_rb.setSelected(true);
                    finishpick_rb.setSelected(false);
                    pickingRb.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        // Paints the status bar white over the drawer layout with zero alpha, then switches to
        // dark status-bar icons so they stay visible on white.
        StatusBarUtil.setColorForDrawerLayout(this, drawerLayout, 0xffffffff, 0);
        StatusBarUtil.setLightMode(this);

    }

    /**
     * Time of the last back press that only showed the exit hint; 0 means no such press yet.
     */
    long exitTime = 0L;

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms. Example: a press at t shows the hint and
        // stores t; a press at t+1500 gives 1500, which is not over 2000, so the app finishes and
        // the process exits. A press at t+2500 only shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * A single handler for all listed ids, dispatched by view id; ids not listed here never reach
     * it.
     */
    @OnClick({R.id.title_back_layout, R.id.nopick_rb, R.id.picking_rb, R.id.finishpick_rb, R.id.image_iv_1, R.id
            .update_ll, R.id.clearcache_ll, R.id.print_ll, R.id.logout_tv, R.id.abouut_ll, R.id
            .main_right_drawer_layout, R.id.title_iv_2})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_layout) {
            finish();
        } else if (view.getId() == R.id.nopick_rb) {
            // Pressing the tab that is already selected does nothing, which avoids resetting the
            // pager to the same page.
            if (nopick_rb.isSelected()) {
                return;
            } else {
                nopick_rb.setSelected(true);
                finishpick_rb.setSelected(false);
                pickingRb.setSelected(false);
                order_ViewPager.setCurrentItem(0);
            }

        } else if (view.getId() == R.id.picking_rb) {
            if (pickingRb.isSelected()) {
                return;
            } else {
                finishpick_rb.setSelected(false);
                nopick_rb.setSelected(false);
                pickingRb.setSelected(true);
                order_ViewPager.setCurrentItem(1);
            }
        } else if (view.getId() == R.id.finishpick_rb) {
            if (finishpick_rb.isSelected()) {
                return;
            } else {
                finishpick_rb.setSelected(true);
                nopick_rb.setSelected(false);
                pickingRb.setSelected(false);
                order_ViewPager.setCurrentItem(2);
            }
        } else if (view.getId() == R.id.image_iv_1) {
            // Toggles the right drawer based on whether it is currently open.
            if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
                drawerLayout.closeDrawer(main_right_drawer_layout);
            } else {
                drawerLayout.openDrawer(main_right_drawer_layout);
            }

        } else if (view.getId() == R.id.update_ll) {
            showProgressDialog("检查最新版本...", null);
            // The update check is started with the flags true and false after a progress dialog is
            // shown; closing that dialog is left to the check code.
            CheckVerionUtil checkVerionUtil = new CheckVerionUtil(MainActivity.this);
            checkVerionUtil.start(true, false);
        } else if (view.getId() == R.id.clearcache_ll) {
            //清除缓存
            clearCache();
        } else if (view.getId() == R.id.print_ll) {
            startActivity(new Intent(this, PrintSettingActivity.class));
        } else if (view.getId() == R.id.logout_tv) {
            //注销
            logOut();
        } else if (view.getId() == R.id.abouut_ll) {
            startActivity(new Intent(this, AboutActivity.class));
            //关于
        } else if (view.getId() == R.id.main_right_drawer_layout) {
            //拦截点击，只记录日志
            LogUtil.i("拦截忽略");
        } else if (view.getId() == R.id.title_iv_2) {
            //订单管理入口
            String upm_login_data = PreferencesUtils.getInstance().getString("upm_login_data");
            Gson gson = new Gson();
            // When parsing the saved login data gives null, a permission login runs first and
            // opens the order screen on success; otherwise the order screen opens directly.
            UpmLoginResultData upmLoginResultData = gson.fromJson(upm_login_data, UpmLoginResultData.class);
            if (upmLoginResultData == null) {
                processUpmLogin();
            } else {
                LogUtil.i("订单管理");
                startActivity(new Intent(mContext, AfterMaketActivity.class));
            }
        }
    }

    /**
     * 处理登录
     */
    private void processUpmLogin() {
        showProgressDialog("正在权限检查..", null);
        // Reuses the account and password saved at login; no input is requested from the user
        // here.
        String account = PreferencesUtils.getInstance().getString("account");
        String pwd = PreferencesUtils.getInstance().getString("pwd");
        ServiceApi.getInstace().upmLogin("", account, pwd, "0", new RequestCallback<UpmLoginResultData>() {
            @Override
            public void onSuccess(UpmLoginResultData upmLoginResultData) {
                dismissProgressDialog();
                if (upmLoginResultData != null) {
                    // Saves the company code and the serialized login result, so the next
                    // order-management click finds stored data and skips this request.
                    PreferencesUtils.getInstance().put("user_company", upmLoginResultData.getCompanyCode());
                    PreferencesUtils.getInstance().put("upm_login_data", new Gson().toJson(upmLoginResultData));
                    startActivity(new Intent(mContext, AfterMaketActivity.class));
                }
            }

            // Every outcome closes the progress dialog; only a failure also shows a toast with the
            // server message.
            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("获取权限失败：" + msg);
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
     * Listens for the pickmessage action for as long as the activity exists; onDestroy unregisters
     * it.
     */
    private void initBroastReceiver() {
        pickMessageReceiver = new PickMessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pickmessage");
        registerReceiver(pickMessageReceiver, intentFilter);
    }

    private void unRegisterBroastReceiver() {
        // The null check covers destruction before onCreate registered the receiver.
        if (pickMessageReceiver != null)
            unregisterReceiver(pickMessageReceiver);
    }


    /**
     * Inner class so it can reach noPickOrderFragment; when that tab was not created, the
     * broadcast is only logged.
     */
    class PickMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("收到新的拣货消息广播啦！");
            if (noPickOrderFragment != null)
                noPickOrderFragment.showMessageTip();
        }
    }

    private void showCacheSize() {
        // The folder sizes are summed on an io thread, and the text is set on the main thread. An
        // error leaves the cache label unchanged.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getAppCacheSize(mContext);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        cache_tv.setText(s);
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
     * 清除缓存
     */
    private void clearCache() {
        // Data is cleaned only after the user confirms. The label is then set to 0M directly
        // rather than measured again.
        showAlertDialog("清除缓存", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                DataCleanManager.cleanAppData(mContext);
                cache_tv.setText("0M");
                ToastUtil.showToast("缓存清除成功!");
            }

            @Override
            public void onCanleClick() {

            }
        });

    }

    /**
     * 获取缓存数据
     */
    private String getAppCacheSize(Context context) {
        // Sizes of cache, files, external cache and external files directories are added. If any
        // lookup throws, sizes read before it are kept and the rest stay zero.
        long cacheSize = 0;
        long cacheFileSize = 0;
        long cacheExternalCache = 0;
        long cacheExternalFiles = 0;
        try {
            cacheSize = DataCleanManager.getFolderSize(context.getCacheDir());
            cacheFileSize = DataCleanManager.getFolderSize(context.getFilesDir());
            cacheExternalCache = DataCleanManager.getFolderSize(context.getExternalCacheDir());
            cacheExternalFiles = DataCleanManager.getFolderSize(context.getExternalFilesDir(null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return DataCleanManager.getFormatSizeInMb(cacheSize + cacheFileSize + cacheExternalCache + cacheExternalFiles);
    }


    /**
     * 注销
     */
    private void logOut() {
        // Logout needs confirmation; the progress dialog opened here is closed by the
        // unbind-device callbacks.
        showAlertDialog("您确定要退出登录吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                showProgressDialog("登出中...", null);
                processLoginOut();
            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    private void processLoginOut() {
        String account = PreferencesUtils.getInstance().getString("account");
        String shop_code = PreferencesUtils.getInstance().getString("shop_code");
        // Unbinds this device from the account. Success and failure both stop the service, clear
        // the token and password, open the login screen and finish this activity. Success stores
        // an empty token, while failure removes the key.
        ServiceApi.getInstace().unBindDevice(account, DeviceUtils.getDeviceUuid(), new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dismissProgressDialog();
                sendBroadcast(new Intent("stopservice"));
                PreferencesUtils.getInstance().put("access_token", "");
                PreferencesUtils.getInstance().remove("pwd");
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                MainActivity.this.finish();
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                sendBroadcast(new Intent("stopservice"));
                PreferencesUtils.getInstance().remove("access_token");
                PreferencesUtils.getInstance().remove("pwd");
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                MainActivity.this.finish();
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

        // Sent in parallel with the unbind request and not waited on; the saved light color is
        // cleared only when this call succeeds.
        ServiceApi.getInstace().modifyLightColor(shop_code, account, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                PreferencesUtils.getInstance().put("light_color", "");
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy keeps registration and removal paired over the
        // activity's lifetime.
        unRegisterBroastReceiver();
    }


    @Override
    public void busEvent(String flag) {
        super.busEvent(flag);
        // A login_out event logs out straight away, with no confirmation dialog and no progress
        // dialog.
        if ("login_out".equals(flag)) {
            processLoginOut();
        } else if ("print_check_change".equals(flag)) {
            showPrintSetting();
        }
    }

    private void showPrintSetting() {
        // Maps the saved print mode to its label; any other value, including a missing key, shows
        // the local-print label.
        String print_model = PreferencesUtils.getInstance().getString("print_model");
        if ("network_print".equals(print_model)) {
            printTv.setText("网络打印");
        } else if ("queue_print".equals(print_model)) {
            printTv.setText("队列打印");
        } else {
            printTv.setText("本机打印");
        }

    }

    /**
     * Delivered on the main thread so the dialog can be shown directly; the dialog only displays
     * the printer's message and its buttons do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrinterEvent(TicketPrinterResult ticketPrinterResult) {
        if (ticketPrinterResult != null) {
            showNoAlertDialog("提示", ticketPrinterResult.getMessage(), new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {

                }

                @Override
                public void onCanleClick() {

                }
            });
        }
    }


}
