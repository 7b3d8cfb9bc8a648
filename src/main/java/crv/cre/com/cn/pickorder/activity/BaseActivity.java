/*
 * Shared base for the app's screens. onCreate inflates the subclass layout from getLayoutId,
 * styles the status bar, creates the FragmentDialog used by the dialog helpers and registers with
 * PickApplication and EventBus; onDestroy undoes both registrations. Subclasses must call
 * initTitleViews before setBarTitle, because the title fields are filled only there. The progress
 * and tip helpers share the showDialog flag, so each new one first dismisses the one being
 * tracked. moduleManage shows or hides views according to the login permissions stored in
 * preferences and a per-activity mapping.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.ModuleBean;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.util.CPResourceUtil;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.ModuleConfigManager;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;
import crv.cre.com.cn.pickorder.view.DialogFrag;
import crv.cre.com.cn.pickorder.view.FragmentDialog;
import crv.cre.com.cn.pickorder.view.IDialog;
import crv.cre.com.cn.pickorder.view.ProgressDiaglog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The same object as this, typed as FragmentActivity. It is set in onCreate and used by
     * subclasses, for example to start services, and by onDestroy to leave PickApplication's list.
     */
    protected FragmentActivity mContext;
    public ProgressDiaglog progressDiaglog;
    protected IDialog mDialog;
    /**
     * True while a dialog opened by one of the show*Dialog helpers is tracked;
     * dismissProgressDialog resets it.
     */
    public boolean showDialog = false;
    protected TextView title_back_btn;

    protected ImageView title_iv_2, image_iv_1;
    protected TextView title_name_tv, tv_left_title;

    protected RelativeLayout title_back_layout;

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // Setting the layout before anything else lets subclass code that runs after
        // super.onCreate, such as ButterKnife.bind, find its views.
        setContentView(getLayoutId());
        setStatusBar();
        mContext = this;
        mDialog = new FragmentDialog(this);
        // A launcher MAIN intent that reaches an activity which is not the task root finishes it
        // at once. The early return skips the PickApplication and EventBus registration.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        LogUtil.i("创建:" + this.getClass().getSimpleName());
        PickApplication.getInstance().addActivity(this);

        // EventBus.register needs at least one @Subscribe method; onEvent provides one for every
        // subclass. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * title_name_tv is null until initTitleViews has run, so calling this first throws.
     */
    protected void setBarTitle(String title) {
        title_name_tv.setText(title);
    }

    /**
     * 标题控件
     */
    protected void initTitleViews() {
        // Any of these ids missing from the subclass layout leaves its field null, with no error
        // at this point.
        title_back_layout = (RelativeLayout) findViewById(R.id.title_back_layout);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        image_iv_1 = (ImageView) findViewById(R.id.image_iv_1);
        title_iv_2 = (ImageView) findViewById(R.id.title_iv_2);
        title_back_btn = (TextView) findViewById(R.id.title_back_btn);
        tv_left_title = (TextView) findViewById(R.id.tv_left_title);
    }

    /**
     * activity布局id
     */
    public abstract int getLayoutId();

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("开始:" + this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("激活:" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("暂停:" + this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("停止:" + this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        LogUtil.i("onDestroy:" + this.getClass().getSimpleName());
        PickApplication.getInstance().removeActivity(mContext);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.i("恢复:" + this.getClass().getSimpleName());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard. Activity.onTouchEvent receives only touches that no
        // view consumed, so taps on a button do not reach it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInput();
            LogUtil.i("触摸:" + this.getClass().getSimpleName());
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        // peekDecorView returns null before the decor view exists, in which case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * String events posted on the default EventBus are delivered here on the main thread and
     * passed to busEvent, which subclasses may override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String state) {
        busEvent(state);
    }

    public void busEvent(String state) {
        if ("401".equals(state)) {
            boolean isLoginActivity = this instanceof LoginActivity;
        }
    }

    /**
     * The flag is cleared even when no dialog is showing, so calling this twice is harmless.
     */
    public void dismissProgressDialog() {
        if (mDialog != null) {
            showDialog = false;
            mDialog.dissmissDialog();
        }
    }

    /**
     * 获取版本号
     */
    protected PackageInfo getVersion() {
        // Returns null when the package lookup throws, so callers must check the result.
        PackageInfo packInfo = null;
        try {
            packInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packInfo;
    }

    /**
     * Dismisses any dialog tracked by showDialog before opening a new one, so the helpers track at
     * most one at a time. The three tip helpers below follow the same pattern.
     */
    public void showProgressDialog(String msg, DialogFrag.DialogCallBackListerner listerner) {
        if (mDialog != null) {
            if (showDialog) {
                dismissProgressDialog();
            }
            showDialog = true;
            mDialog.showProgressDialog(msg, listerner);
        }
    }

    public void showTipDialog(String msg) {
        if (mDialog != null) {
            if (showDialog) {
                dismissProgressDialog();
            }
            showDialog = true;
            mDialog.showTipDialog(msg);
        }
    }

    public void showSuccessTipDialog(String msg) {
        if (mDialog != null) {
            if (showDialog) {
                dismissProgressDialog();
            }
            showDialog = true;
            mDialog.showSuccessTipDialog(msg);
        }
    }

    public void showFailTipDialog(String msg) {
        if (mDialog != null) {
            if (showDialog) {
                dismissProgressDialog();
            }
            showDialog = true;
            mDialog.showFailTipDialog(msg);
        }
    }

    /**
     * CustomDiaglog instances are not tracked by showDialog; the caller receives the instance and
     * must dismiss it itself.
     */
    public CustomDiaglog showAlertDialog(String title, String content, String exitStr, CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
        CustomDiaglog diaglog = new CustomDiaglog(this, title, exitStr, content).setOnConfimClickListerner(onConfimClickListerner);
        diaglog.show();
        return diaglog;
    }

    public CustomDiaglog showNoAlertDialog(String content, String exitStr, CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
        CustomDiaglog diaglog = new CustomDiaglog(this, content, exitStr).setOnConfimClickListerner(onConfimClickListerner);
        diaglog.show();
        return diaglog;
    }

    public CustomDiaglog showNoAlertDialog(String content, String exitStr, boolean cancleStatus, CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
        CustomDiaglog diaglog = new CustomDiaglog(this, content, exitStr).setOnConfimClickListerner(onConfimClickListerner);
        // cancleStatus controls both cancelling by a touch outside the dialog and cancelling with
        // the back key.
        diaglog.setCanceledOnTouchOutside(cancleStatus);
        diaglog.setCancelable(cancleStatus);
        diaglog.show();
        return diaglog;
    }

    public CustomDiaglog showRestartLoginTipAlertDialog() {
        CustomDiaglog diaglog = new CustomDiaglog(this);
        diaglog.show();
        return diaglog;
    }

    /**
     * 等待框
     */
    public CustomDiaglog showProgressAlertDialog(String title, String content, CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
        CustomDiaglog diaglog = new CustomDiaglog(this, title, content).setOnConfimClickListerner(onConfimClickListerner);
        diaglog.show();
        return diaglog;
    }

    /**
     * alert提示
     */
    public void showAlertDialog(String content, String exitStr, String cancleStr, boolean needFouce, CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
        CustomDiaglog diaglog = new CustomDiaglog(this, content, cancleStr, exitStr, needFouce).setOnConfimClickListerner(onConfimClickListerner);
        diaglog.show();
    }

    /**
     * 根据权限配置文件根据权限去显示或者隐藏相关按钮
     */
    public void moduleManage() {
        String jsonLocalCacheJson = PreferencesUtils.getInstance().getString("upm_login_data");
        Gson gson = new Gson();
        // Gson returns null when no login data is stored, and the later check then leaves every
        // view unchanged.
        UpmLoginResultData loginDataBean = gson.fromJson(jsonLocalCacheJson, UpmLoginResultData.class);
        Map<String, List<ModuleBean>> mapProperties = ModuleConfigManager.fetchChanelBeanFromXml(this);
        String cName = this.getClass().getSimpleName();
        // The mapping is keyed by the activity's simple class name; activities without an entry
        // keep their layout's visibility.
        if (mapProperties.containsKey(cName)) {
            List<ModuleBean> moduleList = mapProperties.get(cName);
            if (moduleList != null && moduleList.size() > 0 && loginDataBean != null && loginDataBean.getModules() != null) {
                for (ModuleBean moduleBean : moduleList) {
                    // Each ModuleBean name is resolved to a view id. The view is shown if its code
                    // appears in the user's modules and hidden otherwise. For example, with
                    // modules ["A","B"], a bean with code "B" becomes VISIBLE and one with code
                    // "C" becomes GONE.
                    int id = CPResourceUtil.getId(this, moduleBean.getName());
                    // Names that resolve to no view in this layout are skipped.
                    if (findViewById(id) != null) {
                        boolean flag = false;
                        for (String module : loginDataBean.getModules()) {
                            if (module.equals(moduleBean.getCode())) {
                                flag = true;
                                findViewById(id).setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        if (!flag) {
                            findViewById(id).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
