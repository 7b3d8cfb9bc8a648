/*
 * Shows a single image in a dialog that fills the screen and closes when the image is tapped. The
 * constructor hands the image view, a default drawable resource and the URL to ImageLoadUtil. It
 * then sets the layout as content and sizes the window through updateWindow.
 */
package crv.cre.com.cn.pickorder.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.util.ImageLoadUtil;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

public class PictureDialog extends BaseDialog {

    public PictureDialog(Activity context, String image_url) {
        super(context, R.style.Dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_pictrue_dialog, null);
        ImageView picimg_iv = inflate.findViewById(R.id.picimg_iv);
        // Tapping the image dismisses the dialog; taps outside the window and the back key also
        // cancel it.
        picimg_iv.setOnClickListener(v -> dismiss());
        ImageLoadUtil.loadImage(picimg_iv, R.drawable.img_mr_o, image_url);
        setContentView(inflate);
        updateWindow();
    }


    @Override
    protected void updateWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;

            lp.width = ScreenUtil.getInstance(mContext).getScreenWidth(); //宽度
            // A factor of 1.0 makes the height equal to the screen height; with full width this
            // covers the whole screen.
            lp.height = (int) (ScreenUtil.getInstance(mContext).getScreenHeight() * 1.0); //高度
            lp.alpha = 1.0f;//透明度
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

}
