/*
 * Stand-in for the built-in barcode scanner of the handheld terminal (android.device.ScanManager of
 * the terminal's own SDK), written for this project from the way its scan screens use it. Off the
 * terminal there is no scan engine: the calls keep the scanner's settings and read nothing.
 * A scan reaches the app as the terminal's broadcast (action "android.intent.ACTION_DECODE_DATA",
 * extras "barcode" byte[] and "length" int) or as keyboard input, depending on the output mode.
 */
package android.device;

/**
 * The terminal's scanner: output mode 0 sends each result as a broadcast, 1 types it into the
 * focused field.
 */
public class ScanManager {

    private boolean mOpen;
    private int mOutputMode;
    private boolean mDecoding;

    public ScanManager() {
    }

    public boolean openScanner() {
        mOpen = true;
        return true;
    }

    public int getOutputMode() {
        return mOutputMode;
    }

    public boolean switchOutputMode(int mode) {
        mOutputMode = mode;
        return true;
    }

    /**
     * Starts the scan beam; false when the scanner is not open.
     */
    public boolean startDecode() {
        mDecoding = mOpen;
        return mDecoding;
    }

    public boolean stopDecode() {
        mDecoding = false;
        return true;
    }

    /**
     * The scanner's settings for the given ids, "" where none is set (the app then uses the
     * default broadcast action).
     */
    public String[] getParameterString(int[] ids) {
        String[] values = new String[ids == null ? 0 : ids.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = "";
        }
        return values;
    }
}
