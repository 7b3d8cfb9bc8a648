/*
 * Stand-in for the ESC/POS printing library am.util.printer, written for this project from the
 * way util/bluetoothprint uses it; not the library's own code.
 */
package am.util.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * Holds the Bluetooth connection (RFCOMM, serial port profile) to one printer, kept open between
 * jobs, and sends byte chunks through it.
 */
public class PrintSocketHolder {

    /** Serial Port Profile service id, which Bluetooth receipt printers offer. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** Progress states, in the order a job passes them. */
    public static final int STATE_0 = 0; // making the job's bytes
    public static final int STATE_1 = 1; // connecting the socket
    public static final int STATE_2 = 2; // getting the output stream
    public static final int STATE_3 = 3; // writing
    public static final int STATE_4 = 4; // written

    /** Results of a step; 0 is success. */
    public static final int ERROR_0 = 0;
    public static final int ERROR_1 = -1; // the job made no bytes
    public static final int ERROR_2 = -2; // the socket could not connect
    public static final int ERROR_3 = -3; // no output stream
    public static final int ERROR_4 = -4; // writing failed
    public static final int ERROR_5 = -5; // no device
    public static final int ERROR_6 = -6; // closing the socket failed

    private BluetoothDevice mDevice;
    private BluetoothSocket mSocket;
    private OutputStream mOut;
    private OnStateChangedListener mListener;

    public PrintSocketHolder(BluetoothDevice device) {
        mDevice = device;
    }

    /**
     * Another device drops the connection to the old one.
     */
    public synchronized void setDevice(BluetoothDevice device) {
        if (mDevice != null && !mDevice.equals(device)) {
            closeSocket();
        }
        mDevice = device;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public synchronized boolean isConnected() {
        return mSocket != null && mSocket.isConnected() && mOut != null;
    }

    /**
     * Connects if not connected yet. Returns 0 or ERROR_5 / ERROR_2 / ERROR_3.
     */
    public synchronized int prepare() {
        if (mDevice == null) {
            return ERROR_5;
        }
        if (isConnected()) {
            return ERROR_0;
        }
        closeSocket();
        onStateChanged(STATE_1);
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                // A running discovery slows the connection down.
                adapter.cancelDiscovery();
            }
            mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
            mSocket.connect();
        } catch (Exception e) {
            closeSocket();
            return ERROR_2;
        }
        onStateChanged(STATE_2);
        try {
            mOut = mSocket.getOutputStream();
        } catch (Exception e) {
            closeSocket();
            return ERROR_3;
        }
        return ERROR_0;
    }

    /**
     * Writes the chunks in order. Returns 0, or ERROR_4 (the connection is then closed).
     */
    public synchronized int send(List<byte[]> data) {
        onStateChanged(STATE_3);
        try {
            for (byte[] chunk : data) {
                if (chunk != null && chunk.length > 0) {
                    mOut.write(chunk);
                }
            }
            mOut.flush();
        } catch (Exception e) {
            closeSocket();
            return ERROR_4;
        }
        onStateChanged(STATE_4);
        return ERROR_0;
    }

    /**
     * Returns 0, or ERROR_6 when the socket would not close.
     */
    public synchronized int closeSocket() {
        int result = ERROR_0;
        mOut = null;
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                result = ERROR_6;
            }
            mSocket = null;
        }
        return result;
    }

    void onStateChanged(int state) {
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }
}
