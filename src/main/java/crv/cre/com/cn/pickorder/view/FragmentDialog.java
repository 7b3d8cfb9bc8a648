/*
 * Maps the IDialog calls onto static DialogFrag methods, pairing each kind of message with a fixed
 * layout and passing along the stored context. Plain messages use the OK layout with no listener.
 * Confirm-style calls use the OK/cancel layout and forward the caller's listener. The progress
 * calls route through other overloads of this class with the loading layout. Visible state is not
 * kept here: isShow reads DialogFrag's static flag, and dismissal goes through
 * DialogFrag.removeDialog with the same context.
 */
package crv.cre.com.cn.pickorder.view;

import android.content.Context;
import android.content.DialogInterface;

import crv.cre.com.cn.pickorder.R;

public class FragmentDialog implements IDialog {
    /**
     * Set once in the constructor and handed to DialogFrag for both showing and removing dialogs.
     */
    Context context;

    public FragmentDialog(Context context) {
        this.context = context;
    }

    @Override
    public void showDialog(int resId) {
        // A null listener means no callback is supplied for this OK-only message.
        DialogFrag.showDialog(context, resId, R.layout.customdialog_ok, null);
    }

    @Override
    public void showDialog(int resId, int layout) {
        // All three listener methods are empty, so button clicks in these dialogs report nothing
        // back to this class's callers.
        DialogFrag.showDialog(context, resId, layout, new DialogFrag.DialogCallBackListerner() {
            @Override
            public void doPositiveClick() {

            }

            @Override
            public void doPositiveClick(String PayPwd) {

            }

            @Override
            public void doNegativeClick() {

            }
        });
    }

    @Override
    public void dissmissDialog() {
        // Removal is keyed on the same context used to show, so it targets dialogs opened through
        // this instance's context.
        DialogFrag.removeDialog(context);
    }

    @Override
    public void showDialog(String msg) {
        DialogFrag.showDialog(context, msg, R.layout.customdialog_ok, null);
    }

    @Override
    public void showTipDialog(String msg) {
        DialogFrag.showDialog(context, msg, R.layout.customdialog_tip, null);
    }

    @Override
    public void showSuccessTipDialog(String msg) {
        DialogFrag.showDialog(context, msg, R.layout.successdialog_tip, null);

    }

    @Override
    public void showFailTipDialog(String msg) {
        DialogFrag.showDialog(context, msg, R.layout.faildialog_tip, null);

    }

    @Override
    public void showDialog(String msg, DialogFrag.DialogCallBackListerner listerner) {
        DialogFrag.showDialog(context, msg, R.layout.customdialog_ok_cancel, listerner);
    }

    @Override
    public void showDialog(String title, String msg, DialogFrag.DialogCallBackListerner listerner) {
        DialogFrag.showDialog(context, title, msg, R.layout.customdialog_ok_cancel, listerner);
    }

    @Override
    public void showDialog(String title, String msg, int layout, DialogFrag.DialogCallBackListerner listerner) {
        DialogFrag.showDialog(context, title, msg, layout, listerner);
    }

    @Override
    public void showRetryDialog(int errorCode, DialogFrag.DialogCallBackListerner listerner) {

    }

    @Override
    public void showDialog(String title, String msg, int layout, boolean isRight, DialogFrag.DialogCallBackListerner listerner, DialogInterface.OnDismissListener dialogInterface) {
        DialogFrag.showDialog(context, title, msg, layout, isRight, listerner, dialogInterface);
    }

    @Override
    public void showProgressDialog(int tips) {
        // Goes through showDialog(int, int), so the loading layout receives the empty listener
        // built there.
        this.showDialog(tips, R.layout.customdialog_loading);
    }

    @Override
    public void showProgressDialog(String message, DialogFrag.DialogCallBackListerner listerner) {
        // The title is null and the caller's listener is forwarded, so a loading dialog can still
        // report button clicks.
        this.showDialog(null, message, R.layout.customdialog_loading, listerner);
    }

    @Override
    public boolean isShow() {
        // Reads DialogFrag's static flag, so the result is shared by every FragmentDialog rather
        // than tracked per instance.
        return DialogFrag.show;
    }

}
