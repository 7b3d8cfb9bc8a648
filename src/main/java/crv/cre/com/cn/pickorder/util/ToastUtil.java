/*
 * Shows short messages through one shared Toast that every overload reuses, so a new message
 * replaces the one on screen instead of queuing behind it. The String and resource-id overloads
 * post their work to a main-looper Handler, so they can be called from any thread. They also take
 * the synObj lock around creating or updating the toast. The last overload skips both and works
 * directly on the calling thread.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import crv.cre.com.cn.pickorder.PickApplication;

/**
 * 自定义吐丝单例类，单例模式
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so the posted Runnables touch the Toast on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single toast shared by all overloads; it is created on first use and then only has its
     * text, duration and gravity changed.
     */
    private static Toast toast = null;
    /**
     * Lock held while the shared toast is checked, created or updated.
     */
    private static Object synObj = new Object();

    /**
     * Short-duration shortcuts to the overloads that take a duration.
     */
    public static void showToast(int resId){
        showToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text){
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToastAt(String msg,int location){
        showToastAt(msg,Toast.LENGTH_SHORT,location);
    }
    public static void showToastAt(int resid,int location){
        showToastAt(resid,Toast.LENGTH_SHORT,location);
    }

    public static void showToast(final String msg, final int showtime){
        // Null or empty text returns before anything is posted.
        if(TextUtils.isEmpty(msg)) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj){
                    // Reusing the existing toast replaces a message still on screen instead of
                    // stacking a second toast.
                    if(toast != null){
                        toast.setText(msg);
                        toast.setDuration(showtime);
                    }else{
                        // Built from the application context, so the static field keeps no
                        // screen's context alive.
                        toast = Toast.makeText(PickApplication.getInstance().getApplicationContext(),msg,showtime);
                    }
                    toast.show();
                }
            }
        });
    }

    public static void showToast(final int resId, final int showtime){
        // 0 is treated as "no resource" and ignored.
        if(resId == 0) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj){
                    if(toast != null){
                        toast.setText(resId);
                        toast.setDuration(showtime);
                    }else{
                        toast = Toast.makeText(PickApplication.getInstance().getApplicationContext(),resId,showtime);
                    }
                    toast.show();
                }
            }
        });
    }

    public static void showToastAt(final String msg, final int showtime,final int location){
        if(TextUtils.isEmpty(msg)) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj){
                    if(toast != null){
                        toast.setText(msg);
                        toast.setDuration(showtime);
                    }else{
                        toast = Toast.makeText(PickApplication.getInstance().getApplicationContext(),msg,showtime);
                    }
                    // Gravity stays set on the shared toast, so later showToast calls without a
                    // location keep this position too.
                    toast.setGravity(location,0,0);
                    toast.show();
                }
            }
        });
    }

    public static void showToastAt(final int resId, final int showtime,final int location){
        if(resId == 0) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj){
                    if(toast != null){
                        toast.setText(resId);
                        toast.setDuration(showtime);
                    }else{
                        toast = Toast.makeText(PickApplication.getInstance().getApplicationContext(),resId,showtime);
                    }
                    toast.setGravity(location,0,0);
                    toast.show();
                }
            }
        });
    }
    /**
     * Unlike the other overloads, this one runs on the calling thread with no handler, no lock and
     * no empty-text check. It only uses the given context when no shared toast exists yet.
     */
    public static void showToast(Context context, String message){
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
