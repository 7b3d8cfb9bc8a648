package crv.cre.com.cn.pickorder.util;

/**
 * 打印机状态
 */
public class PrintStatus {
    /**
     * These are the same values as the ERROR_ constants in UbxPrintManager, whose getStatus
     * translates PrinterManager results into them. Keep both lists equal so callers can compare
     * codes across the two classes.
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
}
