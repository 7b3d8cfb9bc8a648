/*
 * Stand-in for the tab indicator library MagicIndicator (net.lucode.hackware.magicindicator),
 * written for this project from the way its screens call it; not the library's own code.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    private UIUtil() {
    }

    /**
     * Converts dp to whole pixels, rounded: 2dp at density 2 gives 4.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
