/*
 * Lays out a receipt page on the device printer driver and then prints it. initPrint opens the
 * driver. addText, addBarCode, addQrCode, addImage and appendBitmap each draw at currentYPoint and
 * move it down by what they drew, so items stack top to bottom in call order. The first drawing
 * call on a page sets the page up when initPage is false. startPrint appends feed lines, prints
 * the page and resets position and page for the next one, while close releases the driver.
 * getStatus maps driver codes to the ERROR_ constants, and mStatus marks a print in progress.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;
import android.device.PrinterManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;

//打印管理类
public class UbxPrintManager {
    /**
     * Same values as PrintStatus. getStatus and startPrint store only ERROR_NONE,
     * ERROR_PAPERENDED, ERROR_OVERHEAT, ERROR_LOWVOL, ERROR_BUSY, ERROR_MOTORERR and ERROR_HARDERR
     * in mStatus.
     */
    public static final int ERROR_NONE = 0;// Error -- None
    public static final int ERROR_PAPERENDED = 240;// Error -- Paper
    public static final int ERROR_HARDERR = 242;// Error -- hardware
    public static final int ERROR_OVERHEAT = 243;// Error -- overheat
    public static final int ERROR_BUFOVERFLOW = 245;// Error --buffer
    public static final int ERROR_BUSY = 247;// Error -- Busy
    public static final int ERROR_MOTORERR = 251;// Error -- motor
    public static final int ERROR_PAPERJAM = 238;

    public static final int ERROR_PAPERENDING = 244;// Error -- almost out of paper
    public static final int ERROR_NOBM = 246;// Error -- Black mark not found
    public static final int ERROR_BMBLACK = 248;// Error -- not detect paper hole

    public static final int ERROR_WORKON = 230;// Error –working

    public static final int ERROR_PENOFOUND = 252;// No Pen Found

    public static final int ERROR_LIFTHEAD = 224;
    public static final int ERROR_LOWVOL = 225;
    public static final int ERROR_CUTPOSITIONERR = 226;
    public static final int ERROR_LOWTEMP=227;
    private final static int MEG_CMD_STARTPRINT = 0x01;
    private final static int MEG_CMD_STARTPRINT_CACHE = 0x02;
    private PrinterManager mPrinter;
    private Context context;


    /**
     * True once setupPage has run for the current page. addText sets up a 384-wide page, while the
     * image and barcode paths pass -1, so whichever runs first decides. startPrint leaves this
     * true after its own setupPage, and close clears it.
     */
    private boolean initPage = false;

    // the height of buffer which has not printed in printer buffer
    int currentYPoint = 0;
    /**
     * Cached paint for addText, rebuilt only when the requested size differs from mFontsize.
     */
    private Paint mPaint;
    private int mFontsize = 24;
    private final static int DEF_FONT_SIZE = 24;
    private final static int DEF_FONT_SIZE_BIG = 32;
    private final static int DEF_FONT_SIZE_SMALL = 16;

    /**
     * ERROR_BUSY here, set by startPrint, blocks both new prints and driver polling in getStatus.
     */
    private int mStatus = 0;
    private Context mContext;
    /**
     * Printable width in dots, used for text wrapping and alignment; appendBitmap uses the same
     * 384 as a literal.
     */
    private final static int MAX_PAGEWIDTH = 384;
    /**
     * Number of newline characters startPrint appends before printing; 0 selects three separate
     * "\n" lines instead.
     */
    private int feedLine = 0;

    /**
     * Must run before any drawing or printing: the add methods do nothing while mPrinter is null,
     * and startPrint returns -1.
     */
    public void initPrint(Context context) {
        this.context = context;
        mPrinter = new PrinterManager();
        mPrinter.open();
        currentYPoint = 0;
    }

    public int getStatus() {
        // Once mStatus is ERROR_BUSY, the driver is not asked again; startPrint sets it back to
        // ERROR_NONE once printPage returns, and close() does too. Driver codes not listed below
        // leave the previous status in place.
        if (mPrinter != null && mStatus != ERROR_BUSY) {
            int ret = mPrinter.getStatus();
            if (ret == 0)
                mStatus = ERROR_NONE;
            else if (ret == -1) {
                mStatus = ERROR_PAPERENDED;
            } else if (ret == -2) {
                mStatus = ERROR_OVERHEAT;
            } else if (ret == -3) {
                mStatus = ERROR_LOWVOL;
            } else if (ret == -4) {
                mStatus = ERROR_BUSY;
            } else if (ret == -256) {
                mStatus = ERROR_MOTORERR;
            } else if (ret == -257) {
                mStatus = ERROR_HARDERR;
            }
        }
        return mStatus;
    }

    /**
     * Maps font to a size of 16, 24 or 32, draws str at currentYPoint and advances currentYPoint
     * by the value drawTextEx returns.
     */
    public void addText(String str, int font, int iAlign) {
        int iPointX;
        if (null == str)
            return;
        if (null != mPrinter) {
            if (!initPage) {
                mPrinter.setupPage(MAX_PAGEWIDTH, -1);
                initPage = true;
            }
            int fontsize = DEF_FONT_SIZE;

            switch (font) {
                case PrintFormat.FONT_LARGE:
                    fontsize = DEF_FONT_SIZE_BIG;
                    break;
                case PrintFormat.FONT_SMALL:
                    fontsize = DEF_FONT_SIZE_SMALL;
                    break;
                case PrintFormat.FONT_NORMAL:
                default:
                    fontsize = DEF_FONT_SIZE;
                    break;
            }

            if (mPaint == null) {
                mPaint = getPaint(fontsize, false, false);
                mFontsize = fontsize;
            } else if (mFontsize != fontsize) {
                mPaint.reset();
                mPaint = getPaint(fontsize, false, false);
                mFontsize = fontsize;
            }
            // The first text on a page starts 5 dots down.
            if (currentYPoint == 0)
                currentYPoint += 5;
            // Wrap width for centred and right text; large font wraps 15 dots early, at 369.
            iPointX = MAX_PAGEWIDTH;
            if (font == PrintFormat.FONT_LARGE)
                iPointX = MAX_PAGEWIDTH - 15;
            switch (iAlign) {
                // Left text goes to the driver in one call with width 384, so drawTextEx handles
                // any wrapping.
                case PrintFormat.ALIGN_LEFT: {
                    currentYPoint = currentYPoint
                            + mPrinter.drawTextEx(str, 0, currentYPoint, 384,
                            -1, "simsun", fontsize, 0, 0,
                            0);
                    break;
                }
                case PrintFormat.ALIGN_RIGHT:
                case PrintFormat.ALIGN_CENTER:
                default: {
                    // Centred and right text is split by hand. Characters build up in sb, and once
                    // its measured width reaches iPointX, the chunk is drawn full-width at x 0 and
                    // sb restarts. That chunk includes the character that crossed the limit.
                    StringBuffer sb = new StringBuffer();
                    StringBuffer sb_Space = new StringBuffer();
                    for (int j = 0; j < str.length(); j++) {
                        sb.append(str.charAt(j));
                        if (Character.isSpaceChar(str.charAt(j)))
                            sb_Space.append("=");
                        else
                            sb_Space.append(str.charAt(j));
                        Paint mPaint = getPaint(fontsize, false, false);
                        if (mPaint.measureText(sb.toString()) >= iPointX) {
                            currentYPoint = currentYPoint
                                    + mPrinter.drawTextEx(sb.toString(), 0,
                                    currentYPoint, iPointX, -1, "simsun",
                                    fontsize, 0, 0, 1);
                            // One extra dot between wrapped lines.
                            currentYPoint += 1;
                            sb.setLength(0);// 添加之后，清空前面的数据
                            sb_Space.setLength(0);
                        } else {
                            int offset = 0;
                            // Only the final remainder is aligned. For example, a 200-dot
                            // remainder in normal font gets offset (384-200)/2 = 92 when centred,
                            // or 184 when right-aligned. If the string ended exactly on a wrap, sb
                            // is empty and the method returns.
                            if (j == str.length() - 1) {
                                String barcodestr = sb.toString();
                                if (TextUtils.isEmpty(barcodestr))
                                    return;
                                if (PrintFormat.ALIGN_CENTER == iAlign) {
                                    offset = (int) (iPointX - mPaint
                                            .measureText(barcodestr)) / 2;
                                } else if (PrintFormat.ALIGN_RIGHT == iAlign) {
                                    offset = (int) (iPointX - mPaint
                                            .measureText(barcodestr));
                                }
                                currentYPoint = currentYPoint
                                        + mPrinter.drawTextEx(sb.toString(),
                                        offset, currentYPoint, iPointX,
                                        -1, "simsun", fontsize, 0, 0,
                                        1);
                                currentYPoint += 1;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Each line is one space in small font, so the page grows by the height the driver reports for
     * a size-16 line.
     */
    public void feedLine(int line) {
        for (int i = 0; i < line; i++) {
            addText(" ", PrintFormat.FONT_SMALL, PrintFormat.ALIGN_LEFT);
        }
    }

    /**
     * @param iPointX  0~384
     * @param mBitmap
     * @return success of failed
     */
    public int appendImage(int iPointX, Bitmap mBitmap) {
        // Draws at x = iPointX with no alignment. The y position advances by the bitmap height
        // only when the driver returns 0. The method returns -1 when there is no printer or no
        // bitmap.
        int file_ret = -1;
        if (null != mPrinter && null != mBitmap) {
            if (!initPage) {
                mPrinter.setupPage(-1, -1);
                initPage = true;
            }
            int ch = mBitmap.getHeight();
            file_ret = mPrinter.drawBitmap(mBitmap, iPointX, currentYPoint);
            if (file_ret == 0)
                currentYPoint += ch;
        }
        return file_ret;
    }

    public void addBarCode(String str, int xaxis, int barWidth, int barHeight) {
        if (null != mPrinter && null != str) {
            if (!initPage) {
                mPrinter.setupPage(-1, -1);
                initPage = true;
            }
            // Builds a CODE_128 bitmap, trims 3 columns on the left, scales it to barWidth+8 wide
            // and trims 4 more. For example, barWidth 300 scales to 308 and ends 304 wide.
            Bitmap srcbm = EncodingHandler.creatBarcode(mContext, str, 1, 100,
                    false, 1, BarcodeFormat.CODE_128);
            Bitmap newbm = Bitmap
                    .createBitmap(srcbm, 3, 0, srcbm.getWidth() - 3,
                            srcbm.getHeight(), null, false);
            newbm = Bitmap.createScaledBitmap(newbm, barWidth + 3
                    + 5, barHeight, true);
            newbm = Bitmap.createBitmap(newbm, 4, 0, newbm.getWidth() - 4,
                    newbm.getHeight(), null, false);
            // xaxis is passed on as an alignment code, not a coordinate; the barcode's text then
            // follows centred in normal font.
            appendBitmap(newbm, xaxis);
            addText(str, PrintFormat.FONT_NORMAL, 1);
        }
    }

    public int appendBitmap(Bitmap newbm, int xaxis) {
        int file_ret = -1;
        // 10 dots of space are added before the bitmap even when nothing is drawn, and 10 more
        // after a successful draw.
        currentYPoint = currentYPoint + 10;
        if (null != mPrinter && null != newbm) {
            int cw = newbm.getWidth();
            int ch = newbm.getHeight();
            int appendw = cw;
            int appendh = ch;
            int xPoint = 0;
            // A 300-wide bitmap lands at x 84 right-aligned or x 42 centred. Bitmaps 384 or wider
            // stay at x 0. An xaxis other than the three align codes draws nothing and returns -1.
            if (xaxis == PrintFormat.ALIGN_LEFT)
                file_ret = mPrinter.drawBitmap(newbm, 0, currentYPoint);
            else if (xaxis == PrintFormat.ALIGN_RIGHT) {
                if (appendw < 384)
                    xPoint = 384 - appendw;
                file_ret = mPrinter.drawBitmap(newbm, xPoint, currentYPoint);
            } else if (xaxis == PrintFormat.ALIGN_CENTER) {
                if (appendw < 384)
                    xPoint = (384 - appendw) / 2;
                file_ret = mPrinter.drawBitmap(newbm, xPoint,
                        currentYPoint);
            }
            if (file_ret == 0)
                currentYPoint = currentYPoint + appendh + 10;
            Log.d("koolPOS", " appendBitmap curHeigth= " + currentYPoint
                    + "==xPoint= " + xPoint);
        }
        return file_ret;

    }

    public void addImage(byte[] data, int xaxis, int lineHeight, int align) {
        if (null == data || data.length <= 0)
            return;
        // The decoded bitmap is drawn at x = xaxis through appendImage and recycled right after
        // drawing.
        Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (null != mBitmap) {
            appendImage(xaxis, mBitmap);
            mBitmap.recycle();
        }
    }

    public void addQrCode(String data, int xaxis, int qrWidth) {
        // An x over 55 is moved 55 dots left, so 100 becomes 45, and the width is capped at the
        // page width. Empty data returns before encoding, and any exception is printed and
        // dropped.
        if (xaxis > 55) {
            xaxis = xaxis - 55;
        }
        if (qrWidth > 384) {
            qrWidth = 384;
        }
        try {
            if (null == data || data.length() == 0)
                return;
            Bitmap bMap = EncodingHandler.createQRImage(data, qrWidth, qrWidth);
            if (bMap != null) {
                appendImage(xaxis, bMap);
                bMap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGray(int density) {
        // Sends half the density as the gray level, but any density above 8 sends 8, so 6 gives 3
        // and 10 gives 8.
        int gray = density / 2;

        if (density > 8) {
            gray = 8;
        }
        mPrinter.setGrayLevel(gray);
    }

    public int startPrint() {
        // A print already marked busy returns -1 at once.
        if (mStatus == ERROR_BUSY)
            return -1;
        int ret = 0;

        if ((null == mPrinter) || (currentYPoint < 0))
            if (mStatus == ERROR_BUSY) {
                return mStatus;
            } else {
                return -1;
            }
        // Stays busy until printPage returns, so getStatus skips the driver and other startPrint
        // calls return -1 in the meantime.
        mStatus = ERROR_BUSY;

        // Trailing blank lines drawn at the page end; each draw advances currentYPoint like
        // addText does.
        if (feedLine == 0) {
            String str = "\n";
            currentYPoint += mPrinter.drawTextEx(str, 0, currentYPoint, 384, -1, "simsun", 24, 0, 0, 0);
            currentYPoint += mPrinter.drawTextEx(str, 0, currentYPoint, 384, -1, "simsun", 24, 0, 0, 0);
            currentYPoint += mPrinter.drawTextEx(str, 0, currentYPoint, 384, -1, "simsun", 24, 0, 0, 0);
        } else {
            byte[] feedline = new byte[feedLine];
            Arrays.fill(feedline, (byte) 0x0A);
            String str = new String(feedline);
            currentYPoint += mPrinter.drawTextEx(str, 0, currentYPoint, 384,
                    -1, "simsun", 24, 0, 0,
                    0);
        }
        // Status read before printing. A nonzero value is returned instead of printPage's result,
        // though the page is still printed.
        ret = mPrinter.getStatus();
        int status = mPrinter.printPage(0);
        mStatus = ERROR_NONE;

        // Page state is reset so the next drawing call starts at the top of a fresh page; initPage
        // stays true because setupPage(-1,-1) has already run.
        feedLine = 0;
        initPage = true;
        mPrinter.setupPage(-1, -1);
        mPrinter.clearPage();
        mPrinter.prn_clearPage();
        currentYPoint = 0;

        if (ret != 0) {
            return ret;
        } else {
            return status;
        }

    }

    /**
     * After this, mPrinter is null, so drawing calls do nothing and startPrint returns -1 until
     * initPrint runs again.
     */
    public int close() {
        if (null != mPrinter) {
            mPrinter.clearPage();
            mPrinter.close();
            mPrinter = null;
            mStatus = ERROR_NONE;
        }
        initPage = false;
        return 0;
    }

    public Rect getTextSize(String text, int size) {
        // Measures text bounds with a fresh paint at the given size, independent of the cached
        // mPaint.
        Paint paint = new Paint();
        paint.setTextSize(size);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    private Paint getPaint(int fontSize, boolean bold, boolean skewX) {

        // Returns a new black, anti-aliased paint each call; skewX slants text by -0.5 and bold
        // turns on fake bold.
        Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sPaint.reset();
        sPaint.setColor(Color.BLACK);
        sPaint.setTextSize(fontSize);// 设置好字体
        sPaint.setFakeBoldText(bold);// 是否加粗
        if (skewX) {
            sPaint.setTextSkewX(-0.5f);// 字体倾斜
        }
        return sPaint;
    }


}
