package crv.cre.com.cn.pickorder.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import crv.cre.com.cn.pickorder.util.ScreenUtil;

/**
 * Base of the app's simple dialogs. It keeps the activity that shows the dialog and applies the
 * default window layout in updateWindow(), which subclasses call after setContentView.
 */
public class BaseDialog extends Dialog {
    protected Activity mContext;

    public BaseDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * 默认窗口:居中,宽度为屏幕的80%,高度自适应
     */
    protected void updateWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = (int) (ScreenUtil.getInstance(mContext).getScreenWidth() * 0.8); //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
            lp.alpha = 1.0f;//透明度
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }
}
