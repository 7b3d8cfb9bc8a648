/*
 * Centered dialog with a title, a content text and a cancel control. Tapping cancel posts the
 * string "cancelDownload" on the default EventBus and then dismisses the dialog. The constructor
 * stores the texts and the outside-touch flag, then calls initView. initView inflates the layout,
 * fills only the non-empty texts and sizes the window to four-fifths of the screen width with
 * wrapped height.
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
import android.widget.TextView;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ProgressDiaglog extends Dialog implements View.OnClickListener{
    TextView dialog_title;
    /**
     * Public so callers can update the text while the dialog is showing.
     */
    public TextView dialog_content;
    TextView cancle;
    private Context context;
    private LayoutInflater inflater;
    private String tx_title;
    private String tx_content;
    /**
     * The default is overwritten by the constructor argument before initView reads it.
     */
    public boolean canceledOnTouchOutside = true;
    public ProgressDiaglog(Context context, String tx_title,
                            String tx_content, boolean canceledOnTouchOutside) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tx_title = tx_title;
        this.tx_content = tx_content;
        // Must be assigned before initView, which applies it to the dialog.
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        initView();
    }

    private void  initView(){
        View inflate = inflater.inflate(R.layout.progress_dialog_layout, null);
        setContentView(inflate);
        dialog_title = inflate.findViewById(R.id.dialog_title);
        dialog_content = inflate.findViewById(R.id.dialog_content);
        cancle = inflate.findViewById(R.id.cancle);
        cancle.setOnClickListener(this);

        // A null or empty title keeps whatever text the layout defines.
        if (!StringUtils.isNullOrEmpty(tx_title)){
            dialog_title.setText(tx_title);
        }

        if (!StringUtils.isNullOrEmpty(tx_content)){
            dialog_content.setText(tx_content);
        }

        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.gravity= Gravity.CENTER;

        // Integer arithmetic: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px. The screen size
        // comes from the application context, not the dialog's context.
        lp.width= ScreenUtil.getInstance(PickApplication.getInstance().getApplicationContext()).getScreenWidth()*4/5;
        lp.height= ActionBar.LayoutParams.WRAP_CONTENT;
        lp.alpha=1.0f;
        dialogWindow.setAttributes(lp);

        // Back-key cancel and any allowed outside tap close the dialog without posting the event;
        // only the cancel control posts it.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancle) {
            //取消下载
            EventBus.getDefault().post("cancelDownload");
            dismiss();
        }

    }
}
