/*
 * Centered prompt with a title, a message, cancel and confirm buttons and a replaceable content
 * area. Callers configure it through chained methods that each return the dialog. Views are bound
 * in initView, which runs in the constructor, so the chain can start right after construction. A
 * click on either button first notifies the optional OnConfirmClickListener and then dismisses the
 * dialog.
 */
package crv.cre.com.cn.pickorder.view;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

public class XCustomDialog extends Dialog {

    @BindView(R.id.tip_tittle)
    TextView tipTittle;
    @BindView(R.id.tip_content)
    TextView tipContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Optional; while it is null, a button click only dismisses.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public XCustomDialog(Context context) {
        super(context, R.style.tipdialog);
        this.context = context;
        inflater = LayoutInflater.from(context);

        initView();
    }


    private void initView() {
        View inflate = inflater.inflate(R.layout.layout_xcustom_dialog, null);
        // The fields stay null until this binding runs, and every chain method depends on them.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);


        // A transparent window background means only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Four-fifths of the screen width in integer arithmetic, e.g. 1080 gives 864 px.
        lp.width = ScreenUtil.getInstance(PickApplication.getInstance().getApplicationContext()).getScreenWidth() * 4 / 5;
        lp.height = ActionBar.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Delegates with false, which also makes the message visible.
     */
    public XCustomDialog title(String tittle) {
        return title(tittle, false);
    }

    /**
     * Visibility changes persist. content() never touches the message's own visibility, so
     * title(t, true) followed by content(c) leaves the message hidden.
     */
    public XCustomDialog title(String tittle, boolean hideContent) {
        tipTittle.setText(tittle);
        if (hideContent) {
            tipContent.setVisibility(View.GONE);
        } else {
            tipContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public XCustomDialog content(String content) {
        return content(content, false);
    }

    /**
     * Mirrors title(): it sets the text and shows or hides only the title.
     */
    public XCustomDialog content(String content, boolean hideTittle) {
        tipContent.setText(content);
        if (hideTittle) {
            tipTittle.setVisibility(View.GONE);
        } else {
            tipTittle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Changes only the text; the visibility left by earlier calls is kept.
     */
    public XCustomDialog confirm(String confirm) {
        tvConfirm.setText(confirm);
        return this;
    }

    public XCustomDialog cancel(String cancel) {
        tvCancel.setText(cancel);
        return this;
    }

    /**
     * Shows confirm. hideCancel also hides the divider, so confirm("OK", true) leaves one button
     * with no line beside it.
     */
    public XCustomDialog confirm(String confirm, boolean hideCancel) {
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(confirm);
        if (hideCancel) {
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * Mirrors confirm(String, boolean): cancel is shown, and confirm and the divider are hidden or
     * shown together.
     */
    public XCustomDialog cancel(String cancel, boolean hideConfirm) {
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(cancel);
        if (hideConfirm) {
            tvConfirm.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * Removes every child of llContent before adding the given view, so repeated calls replace the
     * view instead of stacking.
     */
    public XCustomDialog customContent(View customContent) {
        llContent.removeAllViews();
        llContent.addView(customContent);

        return this;
    }

    public XCustomDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.OnConfirmClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Implementers must supply both callbacks; one of them is chosen by which button was tapped.
     */
    public interface OnConfirmClickListener {
        void OnConfirmClick();

        void onCancelClick();
    }
}
