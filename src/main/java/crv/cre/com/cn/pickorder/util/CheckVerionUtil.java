/*
 * Asks ServiceApi for the newest release and compares its versionCode with the installed one. When
 * newer and a download URL exists, it offers an update dialog. Confirming registers this object on
 * EventBus, puts a progress dialog on the activity and starts UpdateService with the URL.
 * Main-thread UpdateInfo events then rewrite that dialog's text until any other state unregisters
 * the object and clears the dialog. The isForce field carries the latest start() flag to the
 * dialog, which is built later inside the network callback.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import crv.cre.com.cn.pickorder.activity.BaseActivity;
import crv.cre.com.cn.pickorder.bean.UpdateInfo;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.UpdateService;
import crv.cre.com.cn.pickorder.view.ProgressDiaglog;
import crv.cre.com.cn.pickorder.view.XCustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 版本检查：向服务端查询最新版本，有新版本时提示更新，确认后由 UpdateService 下载安装包并显示下载进度。
 * 调用方在 start() 之前显示等待框，这里在每种结果下关闭它。
 */
public class CheckVerionUtil {

    private final BaseActivity mActivity;
    /**
     * Written by each start() and read only when the callback builds the dialog, so it reflects
     * the most recent start() call.
     */
    private boolean isForce;

    public CheckVerionUtil(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * @param showTip 已是最新版本或检查失败时是否提示（手动"检查更新"时为 true）
     * @param isForce 是否强制更新（提示框不能取消）
     */
    public void start(final boolean showTip, boolean isForce) {
        this.isForce = isForce;
        ServiceApi.getInstace().checkVersion(new RequestCallback<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo response) {
                mActivity.dismissProgressDialog();
                // Only a non-empty appurl and a strictly greater versionCode offer an update;
                // server 12 against installed 12 falls through to the up-to-date toast when
                // showTip is set.
                if (response != null && !TextUtils.isEmpty(response.appurl)
                        && response.versionCode > getVersionCode()) {
                    showUpdateDialog(response);
                } else if (showTip) {
                    ToastUtil.showToast("当前已是最新版本");
                }
            }

            @Override
            public void onFail(String message) {
                mActivity.dismissProgressDialog();
                if (showTip) {
                    ToastUtil.showToast("检查更新失败：" + message);
                }
            }

            @Override
            public void finish() {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onCancel() {
                mActivity.dismissProgressDialog();
            }
        });
    }

    /**
     * 本机安装的版本号，取不到时为 0
     */
    private int getVersionCode() {
        try {
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any server versionCode above 0 counts as newer.
            return 0;
        }
    }

    private void showUpdateDialog(final UpdateInfo updateInfo) {
        // The response can arrive after the screen is closing, and then no dialog is built.
        if (mActivity.isFinishing()) {
            return;
        }
        String title = TextUtils.isEmpty(updateInfo.versionName) ? "发现新版本" : "发现新版本 " + updateInfo.versionName;
        String content = TextUtils.isEmpty(updateInfo.content) ? "是否立即更新？" : updateInfo.content;
        XCustomDialog dialog = new XCustomDialog(mActivity).title(title).content(content);
        // A forced update shows only the confirm button, and neither back nor an outside touch
        // dismisses the dialog.
        if (isForce) {
            dialog.confirm("立即更新", true);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.confirm("立即更新", false).cancel("以后再说");
        }
        dialog.setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
            @Override
            public void OnConfirmClick() {
                startDownload(updateInfo.appurl);
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    /**
     * 启动下载服务并显示下载进度框；进度由 UpdateService 以 UpdateInfo 事件发出
     */
    private void startDownload(String appUrl) {
        // EventBus throws when an already registered subscriber registers again, so a second
        // confirm must not re-register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ProgressDiaglog progressDiaglog = new ProgressDiaglog(mActivity, "正在下载新版本", "0MB (0%)", false);
        // Kept on the activity so onUpdateEvent can reach the same dialog when events arrive
        // later.
        mActivity.progressDiaglog = progressDiaglog;
        progressDiaglog.show();

        Intent intent = new Intent(mActivity, UpdateService.class);
        intent.putExtra("appurl", appUrl);
        mActivity.startService(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateInfo updateInfo) {
        ProgressDiaglog progressDiaglog = mActivity.progressDiaglog;
        // start and load only refresh the text; a null progress string leaves the previous text
        // showing.
        if ("start".equals(updateInfo.state) || "load".equals(updateInfo.state)) {
            if (progressDiaglog != null && updateInfo.progress != null) {
                progressDiaglog.dialog_content.setText(updateInfo.progress);
            }
            return;
        }
        // success, fail, cancel or finish: the download is over.
        EventBus.getDefault().unregister(this);
        if (progressDiaglog != null) {
            // Dismissal is skipped for a hidden dialog or a finishing activity, but the activity's
            // reference is cleared either way.
            if (progressDiaglog.isShowing() && !mActivity.isFinishing()) {
                progressDiaglog.dismiss();
            }
            mActivity.progressDiaglog = null;
        }
        // Of the end states, only fail shows a message.
        if ("fail".equals(updateInfo.state)) {
            ToastUtil.showToast("新版本下载失败，请稍后重试");
        }
    }
}
