/*
 * Receives the course of a file download: its start, progress, outcome and final completion.
 */
package crv.cre.com.cn.pickorder.net;

import java.io.File;

/**
 * 下载回调，主要用来更新下载进度
 */
public interface DownLoadCallback {
    void onSuccess(File o);

    void onStarted();

    void onLoading(long total, long current, boolean isDownloading);

    void onCancel();

    void onFail(String message);

    void finish();
}
