/*
 * Shows a dialog for typing a pickup code. Confirm passes the trimmed text to the callback and
 * then closes, but only when the text is non-empty. On empty input it shows a toast with the
 * prompt text and leaves the dialog open. The custom hint, when given, doubles as that prompt.
 */
package crv.cre.com.cn.pickorder.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.callback.DialogOnClickCallBack;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

/**
 * 输入自提码 简单封装
 */

public class InputCodeDialog extends BaseDialog {
    public InputCodeDialog(Activity context, final String finalHint, final DialogOnClickCallBack callBack) {
        super(context, R.style.Dialog);
        // Inflated with no parent, then set as the dialog's content before updateWindow runs and
        // before any view lookups.
        View contentView = LayoutInflater.from(context).inflate(R.layout.input_pwd_layout, null);
        setContentView(contentView);
        updateWindow();
        pwd_et = contentView.findViewById(R.id.pwd_et);
        // Holds the toast text for empty input: the custom hint if present, otherwise a default
        // prompt; only a custom hint is also put on the field.
        final String temp;
        if (!StringUtils.isNullOrEmpty(finalHint)) {
            pwd_et.setHint(finalHint);
            temp = finalHint;
        } else {
            temp = "请输入自提码";
        }
        contentView.findViewById(R.id.confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty: "  " becomes "" and
                // triggers the toast instead of the callback.
                String pwd = pwd_et.getText().toString().trim();
                if (!StringUtils.isNullOrEmpty(pwd)) {
                    if (callBack != null) {
                        // The callback runs before dismiss; with a null callback the dialog still
                        // closes.
                        callBack.confirmOnClick(pwd);
                    }
                    dismiss();
                } else {
                    ToastUtil.showToast(temp);
                }

            }
        });
        contentView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    /**
     * Public field assigned in the constructor, so callers can reach the input view after
     * construction.
     */
    public EditText pwd_et;
}
