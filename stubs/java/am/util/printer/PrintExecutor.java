/*
 * Stand-in for the ESC/POS printing library am.util.printer, written for this project from the
 * way util/bluetoothprint uses it; not the library's own code.
 */
package am.util.printer;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs print jobs one after another on a background thread: makes the bytes, connects to the
 * printer over Bluetooth and writes them. States and results are reported on the main thread.
 * The connection is kept between jobs; a job that fails to write through a kept connection is
 * tried once more over a new one.
 */
public class PrintExecutor {

    /** Result of a job that failed, after the step's own code. */
    public static final int ERROR_100 = -100;

    private final PrintSocketHolder mHolder;
    private final int mType;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "PrintExecutor");
            t.setDaemon(true);
            return t;
        }
    });
    private OnStateChangedListenerRelay mStateRelay;
    private OnPrintResultListener mResultListener;

    /**
     * @param type paper of the jobs: 58 for 58mm, else 80mm; passed to the maker
     */
    public PrintExecutor(BluetoothDevice device, int type) {
        mHolder = new PrintSocketHolder(device);
        mType = type;
    }

    public void setDevice(BluetoothDevice device) {
        mHolder.setDevice(device);
    }

    public void setOnStateChangedListener(PrintSocketHolder.OnStateChangedListener listener) {
        mStateRelay = listener == null ? null : new OnStateChangedListenerRelay(listener);
        mHolder.setOnStateChangedListener(mStateRelay);
    }

    public void setOnPrintResultListener(OnPrintResultListener listener) {
        mResultListener = listener;
    }

    /**
     * Queues the job; the result comes to the result listener: the failing step's code (-1 to -5)
     * and then -100, or 0 when the printer took all bytes.
     */
    public void doPrinterRequestAsync(final PrintDataMaker maker) {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                int result = doRequest(maker);
                if (result != PrintSocketHolder.ERROR_0) {
                    postResult(result);
                    postResult(ERROR_100);
                } else {
                    postResult(PrintSocketHolder.ERROR_0);
                }
            }
        });
    }

    /**
     * Closes the connection once the queued jobs are done; -6 is reported if it would not close.
     */
    public void closeSocket() {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                int result = mHolder.closeSocket();
                if (result != PrintSocketHolder.ERROR_0) {
                    postResult(result);
                }
            }
        });
    }

    private int doRequest(PrintDataMaker maker) {
        if (maker == null) {
            return PrintSocketHolder.ERROR_5;
        }
        mHolder.onStateChanged(PrintSocketHolder.STATE_0);
        List<byte[]> data;
        try {
            data = maker.getPrintData(mType);
        } catch (Exception e) {
            data = null;
        }
        if (data == null || data.isEmpty()) {
            return PrintSocketHolder.ERROR_1;
        }
        boolean reused = mHolder.isConnected();
        int result = connectAndSend(data);
        if (reused && result == PrintSocketHolder.ERROR_4) {
            // The kept connection had gone stale (printer switched off and on): connect anew.
            result = connectAndSend(data);
        }
        return result;
    }

    private int connectAndSend(List<byte[]> data) {
        int result = mHolder.prepare();
        if (result != PrintSocketHolder.ERROR_0) {
            return result;
        }
        return mHolder.send(data);
    }

    private void postResult(final int result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mResultListener != null) {
                    mResultListener.onResult(result);
                }
            }
        });
    }

    /**
     * Hands the holder's state changes to the listener on the main thread.
     */
    private class OnStateChangedListenerRelay implements PrintSocketHolder.OnStateChangedListener {
        private final PrintSocketHolder.OnStateChangedListener mTarget;

        OnStateChangedListenerRelay(PrintSocketHolder.OnStateChangedListener target) {
            mTarget = target;
        }

        @Override
        public void onStateChanged(final int state) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mTarget.onStateChanged(state);
                }
            });
        }
    }

    public interface OnPrintResultListener {
        void onResult(int result);
    }
}
