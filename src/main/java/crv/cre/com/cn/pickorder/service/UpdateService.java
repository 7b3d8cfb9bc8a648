/*
 * Downloads an app package from the URL in the start intent and reports each stage as an
 * UpdateInfo event on EventBus with state start, load, success, fail, cancel or finish. A
 * successful file is installed only if its package name and signatures match the running app;
 * otherwise it is deleted and "fail" is posted. The service registers on EventBus when started so
 * a "cancelDownload" string event can cancel the stored download handle, and it unregisters in
 * onDestroy. Terminal callbacks call stopSelf. The static helpers getMsgSpeed, getSize and
 * getPercentSize build the progress text.
 */
package crv.cre.com.cn.pickorder.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import crv.cre.com.cn.pickorder.bean.UpdateInfo;
import crv.cre.com.cn.pickorder.net.DownLoadCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;

public class UpdateService extends Service {

    /**
     * Overwritten on every start command.
     */
    private String appUrl = null;
    /**
     * Holds only the most recent download; a second start replaces it, so cancel reaches only the
     * latest one.
     */
    private Callback.Cancelable cancelable = null;
    /**
     * 1MB = 1048576B
     */
    private static final float SIZE_KB = 1024 * 1024;
    /**
     * 1GB = 1073741824
     */
    private static final float SIZE_MB = 1024 * 1024 * 1024;
    /**
     * 1KB = 1024
     */
    private static final float SIZE_BT = 1024;

    public UpdateService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Guarded because a start with a null intent never registers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent starts nothing and registers nothing.
        if (null != intent) {
            // Registered before downloading so a cancel event can arrive mid-download; the check
            // prevents double registration, which EventBus rejects, on repeated starts.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            appUrl = intent.getStringExtra("appurl");

            // Uses a folder on external storage when it is mounted, otherwise the app's internal
            // files directory.
            File sdCard = Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()) ?
                    new File(android.os.Environment.getExternalStorageDirectory(), "cn.com.cre.crv.pickorder") :
                    getApplication().getFilesDir();
            // Fixed file name, so each download replaces the previous one.
            File outputFile = new File(sdCard.getPath(), "pickorder.apk");

            cancelable = ServiceApi.getInstace().downloadApp(appUrl, outputFile, new DownLoadCallback() {
                @Override
                public void onStarted() {
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.state = "start";
                    updateInfo.progress = "0MB (0%)";
                    EventBus.getDefault().post(updateInfo);
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.state = "load";
                    // For example 524288 of 2097152 bytes gives "512.0KB/2.0MB (25.0%)".
                    updateInfo.progress = getMsgSpeed(current, total);
                    LogUtil.i("进度是:" + updateInfo.progress);
                    EventBus.getDefault().post(updateInfo);
                }

                @Override
                public void onSuccess(File result) {
                    // A null result or a package failing the signature check is deleted and
                    // reported as "fail" instead of being installed.
                    if (result == null || !isSignedAsThisApp(result)) {
                        if (result != null) {
                            result.delete();
                        }
                        UpdateInfo failInfo = new UpdateInfo();
                        failInfo.state = "fail";
                        EventBus.getDefault().post(failInfo);
                        stopSelf();
                        return;
                    }
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.state = "success";
                    updateInfo.progress = "100%";
                    EventBus.getDefault().post(updateInfo);

                    Uri data = Build.VERSION.SDK_INT>23?FileProvider.getUriForFile(UpdateService.this,"crv.cre.com.cn.pickorder.fileprovider",result):Uri.fromFile(result);
                    Intent install = new Intent(Intent.ACTION_VIEW);

                    // NEW_TASK is required to start an activity from a Service context, and the
                    // read grant lets the installer open the content URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    install.setDataAndType(data, "application/vnd.android.package-archive");
                    startActivity(install);
                    stopSelf();
                }

                @Override
                public void onFail(String msg) {
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.state = "fail";
                    EventBus.getDefault().post(updateInfo);
                    stopSelf();
                }

                @Override
                public void onCancel() {
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.state = "cancel";
                    EventBus.getDefault().post(updateInfo);
                    stopSelf();
                }

                @Override
                public void finish() {
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.state = "finish";
                    EventBus.getDefault().post(updateInfo);
                    stopSelf();
                }
            });
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns true only when the archive parses, has this app's package name, carries at least one
     * signature, and its signature array equals the installed app's array element by element and
     * in order.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Delivered on the main thread; any string other than "cancelDownload" is ignored, and nothing
     * happens before a download has started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEvent(String text) {

        if ("cancelDownload".equals(text)) {
            if (null != cancelable) {
                cancelable.cancel();
                stopSelf();
            }
        }
    }

    /**
     * 进度信息
     *
     * @param progress
     * @param max
     * @return
     */
    public static String getMsgSpeed(long progress, long max) {
        // Joins the two sizes and the percentage, e.g. "1.5KB/3.0KB (50.0%)".
        StringBuffer sb = new StringBuffer();
        sb.append(getSize(progress)).append("/").append(getSize(max)).append(" ").append(getPercentSize(progress, max));
        return sb.toString();
    }

    /**
     * 文件大小单位换算
     *
     * @param size
     * @return
     */
    public static String getSize(long size) {

        // Bands: 0 to 1023 bytes as B, up to 1048575 as KB, up to 1073741823 as MB, each rounded
        // to one decimal via Math.round of ten times the value; e.g. 1536 gives "1.5KB". Negative
        // sizes and sizes of 1073741824 or more give an empty string.
        if (size >= 0 && size < SIZE_BT) {
            double i = (size / (float) 1);
            return Math.round(i * 10) / 10.0 + "B";

        } else if (size >= SIZE_BT && size < SIZE_KB) {
            double i = (size / (float) SIZE_BT);
            return Math.round(i * 10) / 10.0 + "KB";

        } else if (size >= SIZE_KB && size < SIZE_MB) {
            double i = (size / (float) SIZE_KB);
            return Math.round(i * 10) / 10.0 + "MB";

        } else{
            return "";
        }

    }

    /**
     * 占总文件大小的百分比
     *
     * @param progress
     * @param max
     * @return
     */
    public static String getPercentSize(long progress, long max) {

        StringBuffer sb = new StringBuffer();

        sb.append("(");

        String a = "0.0";
        // A zero total would make the division produce NaN or infinity, so "0.0" is shown instead.
        if (max == 0) {
            a = "0.0";
        } else {
            //保留一位小数
            DecimalFormat df = new DecimalFormat("0.0");
            // DecimalFormat rounds to one decimal in the default locale; 1 of 3 gives 33.33 and
            // prints "33.3".
            a = df.format((Double) ((double) progress / (double) max) * 100);
        }

        sb.append(a).append("%)");

        return sb.toString();
    }
}
