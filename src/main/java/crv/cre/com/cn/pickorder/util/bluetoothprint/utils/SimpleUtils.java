/*
 * Turns an off-screen print layout into a JPEG on external storage. layoutView gives the view an
 * exact pixel size, getCacheBitmapFromView draws it on a white bitmap, scaleImage resizes it, and
 * saveBitmapToSdCard writes it as name.jpg. layoutView must run before the drawing step, because
 * an unlaid view reports a width and height of 0. strLength counts text width in half-width units
 * for the print layout.
 */
package crv.cre.com.cn.pickorder.util.bluetoothprint.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import crv.cre.com.cn.pickorder.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 蓝牙打印辅助：把打印布局画成图片并保存
 */
public class SimpleUtils {

    /**
     * 打印图片保存目录（外部存储下），打印时从这里读回
     */
    private static final String IMAGE_DIR = "1000ttt";

    /**
     * 按指定像素尺寸测量并布局一个未显示的 View
     */
    public static void layoutView(View view, int width, int height) {
        // EXACTLY makes measure() take these sizes whatever the view's own layout parameters ask
        // for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // Laying out at the origin makes the view draw from the bitmap's top-left corner.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 把已布局的 View 画到白底图片上
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // Bitmap.createBitmap throws for a width or height of 0, so a view that was never laid out
        // yields a 1×1 bitmap instead.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha: transparent pixels would turn black, so the page starts white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap scaleImage(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        // Passing true enables filtering, which smooths the result when scaling.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * 保存为 外部存储/1000ttt/name.jpg
     */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
        // mkdirs() is only tried when the folder is missing; if it returns false the image is not
        // saved and only a log line records it.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.i("创建打印图片目录失败：" + dir.getPath());
            return;
        }
        // FileOutputStream truncates an existing file, so saving under the same name replaces the
        // earlier image.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            // The failure is only logged; the method returns normally, so the caller cannot tell
            // the image is missing.
            LogUtil.i("保存打印图片失败：" + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    // Closed in finally so the stream is released even when compress or flush
                    // fails.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 显示长度：汉字等非 ASCII 字符算 2，其余算 1
     */
    public static int strLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            // For example "箱A1" counts 2 + 1 + 1 = 4; accented Latin letters, also at 0x80 or
            // above, count 2 as well.
            length += str.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
