/*
 * Renders barcodes and QR codes into ARGB bitmaps with ZXing's MultiFormatWriter. Each encoder
 * yields a BitMatrix, and toBitmap paints set cells black and the rest white. For barcodes,
 * appendText can add a caption row below with the contents. Both public methods return null for
 * empty content, and log and return null for the encoding exceptions they catch.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 条形码、二维码生成（zxing）
 */
public class EncodingHandler {

    /**
     * 条码下方文字的字号（像素）
     */
    private static final int CODE_TEXT_SIZE = 24;

    /**
     * 生成条形码
     *
     * @param context       上下文（可为 null）
     * @param contents      条码内容
     * @param desiredWidth  期望宽度（像素），小于条码最小宽度时取最小宽度
     * @param desiredHeight 高度（像素）
     * @param displayCode   是否在条码下方显示内容文字
     * @param moduleWidth   每个最窄条的像素宽度（至少 1）
     * @param format        条码格式，如 BarcodeFormat.CODE_128
     * @return 条码图片（两侧含 zxing 默认留白）；内容为空或无法编码时为 null
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                      boolean displayCode, int moduleWidth, BarcodeFormat format) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // Width 0 gives the narrowest rendering: one pixel per module, default quiet zone.
            BitMatrix minimal = writer.encode(contents, format, 0, desiredHeight);
            // A module width of 0 or less counts as 1. Example: a minimal width of 134 with
            // moduleWidth 2 and desiredWidth 200 gives max(200, 268) = 268.
            int width = Math.max(desiredWidth, minimal.getWidth() * Math.max(moduleWidth, 1));
            // Re-encoding with a larger width makes ZXing scale modules by the whole multiple
            // width / minimal width and pad the rest with white. So 268 gives exact 2-pixel
            // modules, and 300 gives the same 2-pixel modules plus 32 extra white pixels.
            BitMatrix matrix = width == minimal.getWidth() ? minimal : writer.encode(contents, format, width, desiredHeight);
            Bitmap barcode = toBitmap(matrix);
            if (displayCode) {
                return appendText(barcode, contents);
            }
            return barcode;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成二维码，内容为空时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Non-positive sizes are refused before ZXing sees them.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded; level M and a one-module margin
        // trade some redundancy for a tighter image than the default four-module quiet zone.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            return toBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 黑白矩阵转为图片，尺寸与矩阵一致
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // The row-major layout, index y * width + x, matches the stride of width passed to
        // setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 在条码下方加一行居中的内容文字
     */
    private static Bitmap appendText(Bitmap barcode, String contents) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(CODE_TEXT_SIZE);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The caption row is tall enough for the font's full top-to-bottom extent, rounded up to
        // whole pixels.
        int textHeight = (int) Math.ceil(metrics.bottom - metrics.top);

        Bitmap result = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A new ARGB_8888 bitmap starts transparent, so the caption strip is filled white first.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        // metrics.top is negative, so the baseline sits |top| pixels below the barcode and the
        // glyph tops meet its bottom edge; with top = -22, the baseline is at height + 22.
        canvas.drawText(contents, barcode.getWidth() / 2f, barcode.getHeight() - metrics.top, paint);
        return result;
    }
}
