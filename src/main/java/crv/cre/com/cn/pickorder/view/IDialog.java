/*
 * Declares the dialog operations a screen can ask for without knowing the dialog class: plain,
 * success and fail tips, confirm dialogs, a retry dialog chosen by an error code, and progress
 * dialogs. The overloads differ in how much they specify, from a bare string resource id up to
 * title, message, layout, a side flag, a button callback and a dismiss listener.
 */
package crv.cre.com.cn.pickorder.view;

import android.content.DialogInterface;

/**
 * 对话框服务接口. BaseActivity shows its tip, loading and confirm dialogs through it;
 * FragmentDialog implements it on top of DialogFrag.
 */
public interface IDialog {

    void showDialog(int resId);

    void showDialog(int resId, int layout);

    void dissmissDialog();

    void showDialog(String msg);

    void showTipDialog(String msg);

    void showSuccessTipDialog(String msg);

    void showFailTipDialog(String msg);

    void showDialog(String msg, DialogFrag.DialogCallBackListerner listerner);

    void showDialog(String title, String msg, DialogFrag.DialogCallBackListerner listerner);

    void showDialog(String title, String msg, int layout, DialogFrag.DialogCallBackListerner listerner);

    void showRetryDialog(int errorCode, DialogFrag.DialogCallBackListerner listerner);

    void showDialog(String title, String msg, int layout, boolean isRight, DialogFrag.DialogCallBackListerner listerner, DialogInterface.OnDismissListener dialogInterface);

    void showProgressDialog(int tips);

    void showProgressDialog(String message, DialogFrag.DialogCallBackListerner listerner);

    boolean isShow();
}
