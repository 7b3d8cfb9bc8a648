package crv.cre.com.cn.pickorder.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.LoginActivity;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

/**
 * 提示/确认对话框, shown by the BaseActivity helpers. Each button closes the dialog and then
 * calls the listener: the confirm button OnConfimClick(), the cancel button onCanleClick().
 */
public class CustomDiaglog extends Dialog {

    private TextView tv_dialog_title;
    private TextView tv_dialog_content;
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;
    private View v_dialog_line;

    private OnConfimClickListerner onConfimClickListerner;
    /**
     * Set by the one-argument constructor: confirming goes back to the login screen.
     */
    private boolean restartLogin;

    /**
     * 登录失效提示: one button, which closes every screen and opens the login screen.
     */
    public CustomDiaglog(Context context) {
        this(context, "提示", "登录信息已失效，请重新登录");
        restartLogin = true;
        tv_dialog_confirm.setText("重新登录");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 单按钮提示框: a title and a message (either may be empty) with one "确定" button.
     */
    public CustomDiaglog(Context context, String title, String content) {
        super(context, R.style.tipdialog);
        initView(context);
        setText(tv_dialog_title, title);
        setText(tv_dialog_content, content);
        showButtons(null, "确定");
    }

    /**
     * 确认框: a question with a cancel and a confirm button.
     *
     * @param title      the question shown
     * @param cancleStr  text of the cancel button (onCanleClick)
     * @param confirmStr text of the confirm button (OnConfimClick)
     */
    public CustomDiaglog(Context context, String title, String cancleStr, String confirmStr) {
        super(context, R.style.tipdialog);
        initView(context);
        setText(tv_dialog_title, title);
        setText(tv_dialog_content, null);
        showButtons(cancleStr, confirmStr);
    }

    /**
     * 确认框 with a message; needFouce makes the user answer it (back key and outside taps do not
     * close it).
     */
    public CustomDiaglog(Context context, String content, String cancleStr, String confirmStr, boolean needFouce) {
        super(context, R.style.tipdialog);
        initView(context);
        setText(tv_dialog_title, null);
        setText(tv_dialog_content, content);
        showButtons(cancleStr, confirmStr);
        setCancelable(!needFouce);
        setCanceledOnTouchOutside(!needFouce);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_diaglog, null);
        setContentView(view);
        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_confirm = view.findViewById(R.id.tv_dialog_confirm);
        v_dialog_line = view.findViewById(R.id.v_dialog_line);
        tv_dialog_title.getPaint().setFakeBoldText(true);

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onConfimClickListerner != null) {
                    onConfimClickListerner.onCanleClick();
                }
            }
        });
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onConfimClickListerner != null) {
                    onConfimClickListerner.OnConfimClick();
                }
                if (restartLogin) {
                    Context ctx = getContext();
                    PickApplication.getInstance().removeAllActivity();
                    ctx.startActivity(new Intent(ctx, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ScreenUtil.getInstance(context).getScreenWidth() * 4 / 5;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private static void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * An empty cancel text leaves only the confirm button; an empty confirm text reads "确定".
     */
    private void showButtons(String cancleStr, String confirmStr) {
        tv_dialog_confirm.setText(TextUtils.isEmpty(confirmStr) ? "确定" : confirmStr);
        if (TextUtils.isEmpty(cancleStr)) {
            tv_dialog_cancel.setVisibility(View.GONE);
            v_dialog_line.setVisibility(View.GONE);
        } else {
            tv_dialog_cancel.setVisibility(View.VISIBLE);
            v_dialog_line.setVisibility(View.VISIBLE);
            tv_dialog_cancel.setText(cancleStr);
        }
    }

    /**
     * Returns this, so the call can follow the constructor.
     */
    public CustomDiaglog setOnConfimClickListerner(OnConfimClickListerner onConfimClickListerner) {
        this.onConfimClickListerner = onConfimClickListerner;
        return this;
    }

    public interface OnConfimClickListerner {
        void OnConfimClick();

        void onCanleClick();
    }
}
