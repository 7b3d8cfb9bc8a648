/*
 * Reads screen size from the DisplayMetrics of a context's resources, with nothing cached between
 * calls; dp2px is a separate static conversion.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtil {

    private final Context context;

    private ScreenUtil(Context context) {
        this.context = context;
    }

    /**
     * 每次按传入的 Context 取当前屏幕尺寸（横竖屏切换后也正确）
     */
    public static ScreenUtil getInstance(Context context) {
        // The application context is kept so the wrapper does not hold an activity; the passed
        // context is used only when there is none.
        Context appContext = context.getApplicationContext();
        return new ScreenUtil(appContext != null ? appContext : context);
    }

    /**
     * 屏幕宽度（像素）
     */
    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px，结果已四舍五入到整数值，调用方直接转 int
     */
    public static float dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values half up: 10.3 dp at density 1.5 gives
        // 15.45 + 0.5 = 15.95, then 15.
        return (int) (dp * density + 0.5f);
    }

    private DisplayMetrics getDisplayMetrics() {
        // Read again on every call, so a size read after rotation reflects the new orientation.
        return context.getResources().getDisplayMetrics();
    }
}
