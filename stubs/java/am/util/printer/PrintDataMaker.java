/*
 * Stand-in for the ESC/POS printing library am.util.printer, written for this project from the
 * way util/bluetoothprint uses it; not the library's own code.
 */
package am.util.printer;

import java.util.List;

/**
 * Makes the bytes of one print job.
 */
public interface PrintDataMaker {

    /**
     * The job as ESC/POS byte chunks, sent in order. type is the paper: 58 for 58mm, else 80mm.
     */
    List<byte[]> getPrintData(int type);
}
