/*
 * Holds the version-check result (version code, name, download URL and notes) and also serves as a
 * download progress event through state and progress. Only those two fields have accessors; the
 * others are read and written directly.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

/**
 * 版本信息（checkVersion 返回）与版本下载进度事件
 */
public class UpdateInfo implements Serializable {

    public String state; //start/load/success/finish/fail/cancel
    public String progress;
    public int versionCode;
    public String versionName;
    public String appurl;
    public String content;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
