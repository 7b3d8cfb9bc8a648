/*
 * Renders QR codes and CODE_128 barcodes with ZXing into ARGB bitmaps by copying the encoder's bit
 * matrix pixel by pixel as black or white. A QR code can get a logo drawn in its centre through
 * addLogo, and a barcode can get its content text drawn underneath through showContent. Null or
 * empty content returns null, and so does a WriterException from the encoder.
 */
package crv.cre.com.cn.pickorder.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具类
 */
public class BarcodeUtil {

    /**
     * 生成二维码图片
     *
     * @param content
     * @param widthPix
     * @param heightPix
     * @return
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBitmap) {

        // Null or empty content yields no image.
        try {
            if (null == content || "".equals(content)) {
                return null;
            }
            //配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII content be encoded; level H lets about 30% of the code be
            // covered, which leaves room for the logo.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //生成二维码矩阵信息
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[widthPix * heightPix];
            // Pixels are stored row by row at y * widthPix + x; with widthPix 200, point (3, 2)
            // lands at index 403.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        //记录黑块信息
                        pixels[y * widthPix + x] = Color.BLACK;
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE;
                    }
                }
            }
            //创建Bitmap对象
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            //将像素信息写入对象
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            // The logo is optional; without one the plain QR bitmap is returned.
            if (null != logoBitmap) {
                return addLogo(bitmap, logoBitmap);
            }
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 在二维码中间添加Logo
     *
     * @param bitmap 原二维码
     * @param logo   logo
     */
    private static Bitmap addLogo(Bitmap bitmap, Bitmap logo) {

        // A missing or zero-sized QR bitmap gives null, while a missing or zero-sized logo returns
        // the QR code unchanged.
        if (null == bitmap) {
            return null;
        }
        if (null == logo) {
            return bitmap;
        }
        //获取图片的宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap;
        }

        //logo宽度为二维码宽度的1/5
        float scaleFactor = bitmapWidth * 1.0f / 5 / logoWidth;
        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            //将二维码图片画到画布上
            canvas.drawBitmap(bitmap, 0, 0, null);

            // The scale is about the bitmap centre and the logo is placed centred in unscaled
            // coordinates, so its centre stays at the bitmap centre while its size shrinks or
            // grows.
            canvas.scale(scaleFactor, scaleFactor, bitmapWidth / 2, bitmapHeight / 2);
            //将logo图片画到画布上
            canvas.drawBitmap(logo, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            newBitmap = null;
            e.getStackTrace();
        }

        return newBitmap;
    }


    /**
     * 生成条形码
     *
     * @param content    内容
     * @param widthPix   宽
     * @param heightPix  高
     * @param isMargin   是否显示条码下方的数字
     * @param noMargin   是否不显示条码周围留白
     * @return
     */
    public static Bitmap createBarcode(String content, int widthPix, int heightPix,boolean isMargin,boolean noMargin) {
        // Empty content yields null, and no encoding is attempted.
        if(TextUtils.isEmpty(content)){
            return null;
        }
        //配置参数
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置空白边距的宽度
        if(noMargin){//不显示周围留白
            // Without this hint the writer keeps its default quiet zone around the bars.
            hints.put(EncodeHintType.MARGIN, 0);
        }
        BitMatrix matrix;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // Only WriterException is caught here.
            matrix = writer.encode(content,BarcodeFormat.CODE_128,widthPix,heightPix,hints);
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        //记录黑块信息
                        pixels[y * widthPix + x] = Color.BLACK;
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE;
                    }
                }
            }
            //创建Bitmap对象
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            //将像素信息写入对象
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            // isMargin controls whether the readable text is added below the bars.
            if(isMargin){//显示看得到的编码
                bitmap=showContent(bitmap,content);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps the writer's default margin by passing noMargin as false.
     */
    public static Bitmap createBarcode(String content, int widthPix, int heightPix,boolean isMargin) {
        return createBarcode(content,widthPix,heightPix,isMargin,false);
    }

    /**
     * 在条形码图片的最下方新添文字
     * @param bitmap
     * @param content
     * @return
     */
    private static Bitmap showContent(Bitmap bitmap, String content){
        // Returning null here makes createBarcode return null as well.
        if(TextUtils.isEmpty(content)||bitmap==null)
            return null;
        TextPaint paint=new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // 50 is only a base size for measuring; the text is then stretched horizontally to fit.
        paint.setTextSize(50);

        int textWidth= (int) paint.measureText(content);
        Paint.FontMetrics fontMetrics=paint.getFontMetrics();
        int textHeight= (int) (fontMetrics.bottom-fontMetrics.top);

        // Horizontal stretch so the text spans the bitmap width; a 600-pixel barcode and text
        // measuring 300 gives a scale of 2.0.
        float scale=bitmap.getWidth()*1.0f/textWidth;
        paint.setTextScaleX(scale);
        // Adds two text heights below the barcode so the text and its descent fit.
        Bitmap rbt=Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight()+textHeight*2, Bitmap.Config.ARGB_4444);
        Canvas canvas=new Canvas();
        canvas.setBitmap(rbt);
        // Filled white so the strip under the barcode is not transparent.
        canvas.drawColor(Color.WHITE);

        canvas.drawBitmap(bitmap,0,0,null);
        // Centres the text horizontally, and the baseline sits one text height below the barcode.
        int x= (int) (canvas.getWidth()/2-paint.measureText(content)/2);
        int y=bitmap.getHeight()+textHeight;
        canvas.drawText(content,x,y,paint);
        canvas.save();
        canvas.restore();
        return rbt;
    }

}
