/*
 * Keeps one shared printer object that collects a Bluetooth device, a print data maker and a paper
 * type through chained setters, then passes them to a PrintExecutor that prints asynchronously.
 * The executor is created on the first print call and reused afterwards, with this object as both
 * its state listener and its result listener. Set device, maker and type before calling print, and
 * call close to release the executor's socket.
 */
package crv.cre.com.cn.pickorder.util.bluetoothprint;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrintExecutor;
import am.util.printer.PrintSocketHolder;

import android.bluetooth.BluetoothDevice;

import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;

/**
 * 蓝牙打印管理器
 */

public class BluetoothPrinter implements PrintSocketHolder.OnStateChangedListener, PrintExecutor.OnPrintResultListener {
    /**
     * Created once by getInstance; each setter returns this same instance so calls can be chained.
     */
    private static BluetoothPrinter instance;
    private PrintExecutor executor;

    private BluetoothDevice mDevice;
    private PrintDataMaker mMaker;
    private int mType;

    private BluetoothPrinter() {
    }

    public static BluetoothPrinter getInstance() {
        if (instance == null) {
            synchronized (BluetoothPrinter.class) {
                if (instance == null) {
                    instance = new BluetoothPrinter();
                }
            }
        }
        return instance;
    }

    public BluetoothPrinter device(BluetoothDevice device) {
        mDevice = device;
        return instance;
    }

    public BluetoothPrinter maker(PrintDataMaker maker) {
        mMaker = maker;
        return instance;
    }

    public BluetoothPrinter type(int type) {
        mType = type;
        return instance;
    }

    public void print() {
        ToastUtil.showToast("开始打印");
        // Built only on the first print, so its constructor sees the type set at that moment;
        // later type calls change mType but not this executor, while the device is pushed again
        // below on every call.
        if (executor == null) {
            executor = new PrintExecutor(mDevice, mType);
            executor.setOnStateChangedListener(this);
            executor.setOnPrintResultListener(this);
        }
        executor.setDevice(mDevice);
        executor.doPrinterRequestAsync(mMaker);
    }

    public void close() {
        // Without an earlier print there is no executor and nothing to close.
        if (executor != null) {
            executor.closeSocket();
        }
    }

    @Override
    public void onStateChanged(int state) {
        // Progress codes 0 to 4 are only logged; any other value is ignored.
        switch (state) {
            case 0:
                LogUtil.i("生成页面数据");
                break;
            case 1:
                LogUtil.i("开始创建socket连接");
                break;
            case 2:
                LogUtil.i("开始发送数据");
                break;
            case 3:
                LogUtil.i("开始写入数据");
                break;
            case 4:
                LogUtil.i("写入数据成功");
                break;
        }
    }

    @Override
    public void onResult(int result) {
        // Only 0 and -100 reach the user as a toast; the other listed codes are only logged, and
        // unlisted codes are ignored.
        switch (result) {
            case 0:
                ToastUtil.showToast("打印成功");
                LogUtil.i("打印成功");
                break;
            case -2:
                LogUtil.i("创建socket失败");
                break;
            case -1:
                LogUtil.i("生成数据失败");
                break;
            case -5:
                LogUtil.i("必要参数不能为空");
                break;
            case -3:
                LogUtil.i("获取输出流失败");
                break;
            case -6:
                LogUtil.i("关闭socket失败");
                break;
            case -4:
                LogUtil.i("写入数据失败");
                break;
            case -100:
                ToastUtil.showToast("打印失败");
                LogUtil.i("打印失败");
                break;
        }
    }

}
