/*
 * Stand-in for the ESC/POS printing library am.util.printer, written for this project from the
 * way util/bluetoothprint uses it; not the library's own code.
 */
package am.util.printer;

import java.io.IOException;

/**
 * Writer for 80mm paper: 576 dots, 48 half-width characters a line.
 */
public class PrinterWriter80mm extends PrinterWriter {

    public PrinterWriter80mm(int parting, int width) throws IOException {
        super(parting, width);
    }

    @Override
    protected int getPaperDots() {
        return 576;
    }

    @Override
    protected int getLineChars() {
        return 48;
    }
}
