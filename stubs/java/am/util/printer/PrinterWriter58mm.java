/*
 * Stand-in for the ESC/POS printing library am.util.printer, written for this project from the
 * way util/bluetoothprint uses it; not the library's own code.
 */
package am.util.printer;

import java.io.IOException;

/**
 * Writer for 58mm paper: 384 dots, 32 half-width characters a line.
 */
public class PrinterWriter58mm extends PrinterWriter {

    public PrinterWriter58mm(int parting, int width) throws IOException {
        super(parting, width);
    }

    @Override
    protected int getPaperDots() {
        return 384;
    }

    @Override
    protected int getLineChars() {
        return 32;
    }
}
