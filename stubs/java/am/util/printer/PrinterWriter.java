/*
 * Stand-in for the ESC/POS printing library am.util.printer, written for this project from the
 * way util/bluetoothprint uses it; not the library's own code.
 */
package am.util.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects ESC/POS commands for a thermal receipt printer: text (GBK, as Chinese printers read
 * it), alignment, character size, line feeds and separator lines, and images as raster bit images
 * (GS v 0). A new writer starts with the printer reset (ESC @).
 */
public abstract class PrinterWriter {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final String CHARSET = "GBK";

    /** Rows of an image sent in one GS v 0 command. */
    private final int parting;
    /** Widest an image may print, in dots (capped by the paper). */
    private final int width;
    private ByteArrayOutputStream bos;

    /**
     * @param parting rows of an image per chunk (1..255 is what printers' buffers take well)
     * @param width   widest an image may print, in dots; wider images are scaled down
     */
    public PrinterWriter(int parting, int width) throws IOException {
        this.parting = parting > 0 ? parting : 255;
        this.width = width;
        bos = new ByteArrayOutputStream();
        bos.write(new byte[]{ESC, '@'});
    }

    /** Printable width of the paper in dots. */
    protected abstract int getPaperDots();

    /** Half-width characters in one line at normal size. */
    protected abstract int getLineChars();

    public void setAlignLeft() {
        bos.write(ESC);
        bos.write('a');
        bos.write(0);
    }

    public void setAlignCenter() {
        bos.write(ESC);
        bos.write('a');
        bos.write(1);
    }

    public void setAlignRight() {
        bos.write(ESC);
        bos.write('a');
        bos.write(2);
    }

    /**
     * Character size 0 (normal) to 7 (eight times), in both width and height (GS ! n).
     */
    public void setFontSize(int size) {
        int s = Math.max(0, Math.min(size, 7));
        bos.write(GS);
        bos.write('!');
        bos.write((s << 4) | s);
    }

    public void print(String text) throws IOException {
        if (text != null) {
            bos.write(text.getBytes(CHARSET));
        }
    }

    public void printLineFeed() {
        bos.write(LF);
    }

    /**
     * A dashed line across the paper, then a line feed.
     */
    public void printLine() {
        for (int i = 0; i < getLineChars(); i++) {
            bos.write('-');
        }
        bos.write(LF);
    }

    /**
     * The commands so far; the writer then starts empty (without a new reset).
     */
    public byte[] getDataAndReset() {
        byte[] data = bos.toByteArray();
        bos.reset();
        return data;
    }

    /**
     * The commands so far; the writer is done after this.
     */
    public byte[] getDataAndClose() throws IOException {
        byte[] data = bos.toByteArray();
        bos.close();
        bos = null;
        return data;
    }

    /**
     * The image file as raster bit image commands (GS v 0), one chunk for every parting rows.
     * The image is scaled down to the writer's width if wider; dark pixels print, transparent
     * ones don't.
     *
     * @throws IOException when the file is missing or cannot be read as an image
     */
    public List<byte[]> getImageByte(String filePath) throws IOException {
        Bitmap bitmap;
        InputStream in = new FileInputStream(filePath);
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("cannot read image " + filePath);
        }
        int maxWidth = width > 0 ? Math.min(width, getPaperDots()) : getPaperDots();
        if (bitmap.getWidth() > maxWidth) {
            int height = Math.max(1, Math.round(bitmap.getHeight() * (float) maxWidth / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        return rasterChunks(bitmap);
    }

    private List<byte[]> rasterChunks(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = (w + 7) / 8;
        int[] pixels = new int[w];
        List<byte[]> chunks = new ArrayList<>();
        for (int top = 0; top < h; top += parting) {
            int rows = Math.min(parting, h - top);
            byte[] chunk = new byte[8 + rowBytes * rows];
            chunk[0] = GS;
            chunk[1] = 'v';
            chunk[2] = '0';
            chunk[3] = 0;
            chunk[4] = (byte) (rowBytes & 0xff);
            chunk[5] = (byte) ((rowBytes >> 8) & 0xff);
            chunk[6] = (byte) (rows & 0xff);
            chunk[7] = (byte) ((rows >> 8) & 0xff);
            for (int r = 0; r < rows; r++) {
                bitmap.getPixels(pixels, 0, w, 0, top + r, w, 1);
                int offset = 8 + r * rowBytes;
                for (int x = 0; x < w; x++) {
                    if (isDark(pixels[x])) {
                        chunk[offset + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            chunks.add(chunk);
        }
        return chunks;
    }

    /**
     * Prints a dot when the pixel is mostly opaque and darker than mid grey.
     */
    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int gray = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return gray < 128;
    }
}
