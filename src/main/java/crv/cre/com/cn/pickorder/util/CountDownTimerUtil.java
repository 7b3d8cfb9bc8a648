package crv.cre.com.cn.pickorder.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时期间按钮不可点并显示剩余秒数，结束后恢复
 */
public class CountDownTimerUtil extends CountDownTimer {

    private final TextView textView;
    private final String tag;
    private final String finishText;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     * @param textView          显示倒计时的控件
     * @param tag               日志标记，如 "LOGIN"
     * @param finishText        倒计时结束后显示的文字
     */
    public CountDownTimerUtil(long millisInFuture, long countDownInterval, TextView textView, String tag, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.tag = tag;
        this.finishText = finishText;
        // Disabled at once, so a second tap before the first tick cannot start another timer.
        textView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so a 60 s countdown shows 60 first rather than 59.
        long seconds = (millisUntilFinished + 999) / 1000;
        textView.setEnabled(false);
        textView.setText(seconds + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        LogUtil.i(tag + " 倒计时结束");
        textView.setEnabled(true);
        textView.setText(finishText);
    }
}
