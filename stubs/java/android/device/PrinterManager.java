/*
 * Stand-in for the built-in thermal printer of the handheld terminal (android.device.PrinterManager
 * of the terminal's own SDK), written for this project from the way util/UbxPrintManager uses it.
 * Off the terminal there is no print head: the page is kept in memory and "printing" hands it to
 * the list of printed pages.
 */
package android.device;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page at a time: draw text and bitmaps onto it, print it, clear it. Status 0 means ready.
 */
public class PrinterManager {

    /** Printable width in dots. */
    private static final int PAGE_WIDTH = 384;

    /** The text of every page printed so far, oldest first (bitmaps show as "[图片 WxH]"). */
    private static final List<String> sPrintedPages = new ArrayList<>();

    private final List<String> mPage = new ArrayList<>();
    private int mPageWidth = PAGE_WIDTH;
    private int mGrayLevel;
    private boolean mOpen;

    public PrinterManager() {
    }

    public int open() {
        mOpen = true;
        return 0;
    }

    public int close() {
        mOpen = false;
        return 0;
    }

    /**
     * 0: ready (paper in, not busy, not too hot).
     */
    public int getStatus() {
        return 0;
    }

    /**
     * A new page; -1 for width keeps the full width. The height grows with what is drawn.
     */
    public int setupPage(int width, int height) {
        mPageWidth = width > 0 ? Math.min(width, PAGE_WIDTH) : PAGE_WIDTH;
        return 0;
    }

    public int setGrayLevel(int level) {
        mGrayLevel = level;
        return 0;
    }

    /**
     * Draws text at (x, y), wrapped within width (or the rest of the page). Returns the height in
     * dots that the text took: one line of the font's spacing per line, at least fontSize.
     */
    public int drawTextEx(String text, int x, int y, int width, int height, String fontName,
                          int fontSize, int rotate, int style, int format) {
        if (text == null) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        int available = width > 0 ? width : mPageWidth - x;
        int lineHeight = Math.max(fontSize, (int) Math.ceil(paint.getFontSpacing()));
        int lines = 0;
        for (String segment : text.split("\n", -1)) {
            List<String> wrapped = wrap(segment, paint, available);
            lines += wrapped.size();
            mPage.addAll(wrapped);
        }
        // "a\n" is one line of text and the feed after it, as the printer counts it.
        if (text.endsWith("\n") && lines > 1) {
            mPage.remove(mPage.size() - 1);
            lines--;
        }
        return lines * lineHeight;
    }

    /**
     * Returns 0 when drawn; -1 for no bitmap.
     */
    public int drawBitmap(Bitmap bitmap, int x, int y) {
        if (bitmap == null) {
            return -1;
        }
        mPage.add("[图片 " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        return 0;
    }

    /**
     * Prints the page as it stands. Returns 0 (printed).
     */
    public int printPage(int rotate) {
        StringBuilder sb = new StringBuilder();
        for (String line : mPage) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line);
        }
        synchronized (sPrintedPages) {
            sPrintedPages.add(sb.toString());
        }
        return 0;
    }

    public int clearPage() {
        mPage.clear();
        return 0;
    }

    public void prn_clearPage() {
        mPage.clear();
    }

    /**
     * What came out of the printer: the text of every printed page, oldest first.
     */
    public static List<String> getPrintedPages() {
        synchronized (sPrintedPages) {
            return Collections.unmodifiableList(new ArrayList<>(sPrintedPages));
        }
    }

    private static List<String> wrap(String segment, Paint paint, int available) {
        List<String> lines = new ArrayList<>();
        if (available <= 0 || segment.isEmpty()) {
            lines.add(segment);
            return lines;
        }
        int start = 0;
        while (start < segment.length()) {
            int end = start + 1;
            while (end < segment.length() && paint.measureText(segment, start, end + 1) <= available) {
                end++;
            }
            lines.add(segment.substring(start, end));
            start = end;
        }
        return lines;
    }
}
