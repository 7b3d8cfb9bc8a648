/*
 * Dialog fragment that asks for one line of text. A caller sets the title, hint, button labels and
 * an OnCallBack, then shows it. onCreateView copies those fields into the views and onStart sizes
 * the window. Both buttons read the input through getInputText before closing.
 */
package crv.cre.com.cn.pickorder.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

/**
 * 输入框对话框: a title, one input field and two buttons. Each button closes the dialog and
 * passes the trimmed text to the callback; onDismiss is called whenever the dialog goes away.
 * The setters are called before show().
 */
public class EditDialogFragment extends DialogFragment {

    private String mTitle;
    private String mHint;
    /**
     * Button labels default to 确定 and 取消 when their setters are not called.
     */
    private String mPositiveText = "确定";
    private String mNegativeText = "取消";
    private OnCallBack mOnCallBack;

    private EditText et_input;

    public EditDialogFragment() {
    }

    /**
     * Setters only store the value and onCreateView reads it, so a call made after the view is
     * built changes nothing on screen.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setHint(String hint) {
        this.mHint = hint;
    }

    public void setPositiveButton(String text) {
        this.mPositiveText = text;
    }

    public void setNegativeButton(String text) {
        this.mNegativeText = text;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.mOnCallBack = onCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_fragment, container, false);
        TextView tv_title = view.findViewById(R.id.tv_edit_title);
        et_input = view.findViewById(R.id.et_edit_input);
        TextView tv_negative = view.findViewById(R.id.tv_edit_negative);
        TextView tv_positive = view.findViewById(R.id.tv_edit_positive);

        // A null title or hint shows as an empty string; the button labels are set as they are,
        // relying on their defaults.
        tv_title.setText(mTitle == null ? "" : mTitle);
        tv_title.getPaint().setFakeBoldText(true);
        et_input.setHint(mHint == null ? "" : mHint);
        tv_negative.setText(mNegativeText);
        tv_positive.setText(mPositiveText);

        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before closing. dismissAllowingStateLoss does not throw when
                // the host state is already saved, which a plain dismiss would.
                String text = getInputText();
                dismissAllowingStateLoss();
                if (mOnCallBack != null) {
                    mOnCallBack.onNegativeClick(text);
                }
            }
        });
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getInputText();
                dismissAllowingStateLoss();
                if (mOnCallBack != null) {
                    mOnCallBack.onPositiveClick(text);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, for example when the fragment is not shown as a dialog, so the
        // window is only sized when one exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // With a screen 1080 px wide the window is 1080*4/5 = 864 px wide; integer division rounds
        // down, so 1081 also gives 864.
        if (window != null) {
            // 80% of the screen width, height follows the content.
            window.setLayout(ScreenUtil.getInstance(getContext()).getScreenWidth() * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private String getInputText() {
        // Trims surrounding spaces, so "  S002 " becomes "S002" and blank input becomes an empty
        // string; the result is also empty before the view exists.
        return et_input == null ? "" : et_input.getText().toString().trim();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnCallBack != null) {
            mOnCallBack.onDismiss();
        }
    }

    public interface OnCallBack {
        void onPositiveClick(String text);

        void onNegativeClick(String text);

        void onDismiss();
    }
}
