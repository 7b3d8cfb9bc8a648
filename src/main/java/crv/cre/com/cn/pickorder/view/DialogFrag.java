package crv.cre.com.cn.pickorder.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;

/**
 * 对话框管理: shows one dialog at a time in the given activity, with the layout passed in
 * (customdialog_ok, customdialog_ok_cancel, customdialog_tip, successdialog_tip, faildialog_tip,
 * customdialog_loading). The layouts' views are optional: dialog_title_tv, dialog_message_tv,
 * dialog_ok_tv (doPositiveClick) and dialog_cancel_tv (doNegativeClick).
 */
public class DialogFrag extends DialogFragment {

    private static final String TAG = "DialogFrag";

    /**
     * True while a dialog shown here is open.
     */
    public static boolean show = false;

    /**
     * The dialog last shown. Its add transaction may still be pending, so removeDialog cannot rely
     * on the fragment manager alone.
     */
    private static DialogFrag sCurrent;

    private Context mOwner;
    private int mLayoutRes;
    private String mTitle;
    private String mMessage;
    private boolean mIsRight = true;
    private DialogCallBackListerner mListerner;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public static void showDialog(Context context, int resId, int layoutRes, DialogCallBackListerner listerner) {
        showDialog(context, null, context.getString(resId), layoutRes, true, listerner, null);
    }

    public static void showDialog(Context context, String msg, int layoutRes, DialogCallBackListerner listerner) {
        showDialog(context, null, msg, layoutRes, true, listerner, null);
    }

    public static void showDialog(Context context, String title, String msg, int layoutRes, DialogCallBackListerner listerner) {
        showDialog(context, title, msg, layoutRes, true, listerner, null);
    }

    /**
     * @param isRight false shows the message as an error (in the warning colour)
     */
    public static void showDialog(Context context, String title, String msg, int layoutRes, boolean isRight,
                                  DialogCallBackListerner listerner, DialogInterface.OnDismissListener onDismissListener) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing()) {
            return;
        }
        // One dialog at a time: the previous one of this activity goes first.
        removeDialog(context);

        DialogFrag dialogFrag = new DialogFrag();
        dialogFrag.mOwner = context;
        dialogFrag.mLayoutRes = layoutRes;
        dialogFrag.mTitle = title;
        dialogFrag.mMessage = msg;
        dialogFrag.mIsRight = isRight;
        dialogFrag.mListerner = listerner;
        dialogFrag.mOnDismissListener = onDismissListener;
        sCurrent = dialogFrag;
        show = true;
        // State loss is allowed: network callbacks may arrive after onSaveInstanceState.
        activity.getSupportFragmentManager().beginTransaction().add(dialogFrag, TAG).commitAllowingStateLoss();
    }

    /**
     * Closes the dialog shown in this activity, if any.
     */
    public static void removeDialog(Context context) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        DialogFrag current = sCurrent;
        if (current != null && current.mOwner == context) {
            sCurrent = null;
            show = false;
            if (current.getFragmentManager() != null) {
                current.dismissAllowingStateLoss();
            } else {
                // Its add is still pending: queue the removal behind it.
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .remove(current).commitAllowingStateLoss();
            }
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment instanceof DialogFrag && fragment != current) {
            ((DialogFrag) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Recreated by the system (e.g. after rotation) it has lost its content and listener.
        if (mLayoutRes == 0) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mLayoutRes == 0) {
            return null;
        }
        View view = inflater.inflate(mLayoutRes, container, false);

        TextView titleTv = view.findViewById(R.id.dialog_title_tv);
        if (titleTv != null) {
            if (TextUtils.isEmpty(mTitle)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(mTitle);
            }
        }
        TextView messageTv = view.findViewById(R.id.dialog_message_tv);
        if (messageTv != null) {
            messageTv.setText(mMessage == null ? "" : mMessage);
            if (!mIsRight) {
                messageTv.setTextColor(getResources().getColor(R.color.circleWarning));
            }
        }
        View okView = view.findViewById(R.id.dialog_ok_tv);
        if (okView != null) {
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (mListerner != null) {
                        mListerner.doPositiveClick();
                    }
                }
            });
        }
        View cancelView = view.findViewById(R.id.dialog_cancel_tv);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (mListerner != null) {
                        mListerner.doNegativeClick();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The back key counts as the negative answer.
        if (mListerner != null) {
            mListerner.doNegativeClick();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (sCurrent == this) {
            sCurrent = null;
            show = false;
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public interface DialogCallBackListerner {
        void doPositiveClick();

        void doPositiveClick(String payPwd);

        void doNegativeClick();
    }
}
