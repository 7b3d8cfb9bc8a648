/*
 * Prints either a box label or an order waybill on the app's Bluetooth printer when an intent
 * starts the service. onHandleIntent picks the kind from an int extra, then fetches the print data
 * for the given code through ServiceApi. On a non-empty reply, a print maker draws the first entry
 * and BluetoothPrinter sends it. When no printer is set on the application object, the service
 * shows a toast and opens PrintSettingActivity with the code instead. Request failures surface
 * only as toasts.
 */
package crv.cre.com.cn.pickorder.service;

import android.app.IntentService;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.annotation.Nullable;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.activity.PrintSettingActivity;
import crv.cre.com.cn.pickorder.bean.BoxLabelPrintInfoBean;
import crv.cre.com.cn.pickorder.bean.BoxLabelPrintInfoResponse;
import crv.cre.com.cn.pickorder.bean.PackagePrintInfoBean;
import crv.cre.com.cn.pickorder.bean.PackagePrintInfoResponse;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.bluetoothprint.BluetoothPrinter;
import crv.cre.com.cn.pickorder.util.bluetoothprint.maker.BoxLabelPrintMaker;
import crv.cre.com.cn.pickorder.util.bluetoothprint.maker.OrderListPrintMaker;

/**
 * @desc 蓝牙打印服务
 */

public class BlueToothPrintService extends IntentService {
    private static final String TAG = "BlueToothPrintService";

    public BlueToothPrintService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LogUtil.i(TAG + "==开始打印任务");
        if (null != intent) {
            int type = intent.getIntExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 0);
            // May be null if the extra is absent; it is passed to the request unchanged.
            String id = intent.getStringExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID);
            // Type 1 prints a box label; any other value, including the default 0 when the extra
            // is missing, prints a waybill.
            if (type == 1) {
                printBoxLabel(id);
            } else {
                printOrderList(id);
            }
        }
    }

    /**
     * 打印箱贴
     */
    private void printBoxLabel(String containerCode) {
        processGetBagLabelInfo(containerCode);
    }

    /**
     * 打印运单
     *
     * @param packageCode
     */
    private void printOrderList(String packageCode) {
        ServiceApi.getInstace().tmmdPrintInfos(packageCode, new RequestCallback<PackagePrintInfoResponse>() {
            @Override
            public void onSuccess(PackagePrintInfoResponse response) {
                if (null != response && response.getData() != null && response.getData().size() > 0) {
                    // Only the first entry is printed, even when the reply holds several.
                    printOrderBill(response.getData().get(0));
                } else {
                    ToastUtil.showToast("打印失败：未查询到打印信息");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast("打印失败：" + message);
            }

            // finish and onCancel need no handling here; only success and failure give the user
            // feedback.
            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 处理获取箱贴信息
     */
    private void processGetBagLabelInfo(String containerCode) {
        LogUtil.i(TAG + "==获取箱贴信息");
        ServiceApi.getInstace().tmxtPrintInfos(containerCode, new RequestCallback<BoxLabelPrintInfoResponse>() {
            @Override
            public void onSuccess(BoxLabelPrintInfoResponse response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    printContainer(response.getData().get(0));
                } else {
                    ToastUtil.showToast("打印失败：未获取到信息");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast("打印失败：" + message);
            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 打印箱贴标签
     */
    private void printContainer(BoxLabelPrintInfoBean labelInfo) {
        BluetoothDevice device = PickApplication.getInstance().getBluetoothDevice();
        if (device == null) {
            ToastUtil.showToast("请设置蓝牙打印机！");
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service
            // context rather than from an Activity.
            startActivity(new Intent(PickApplication.getInstance(), PrintSettingActivity.class)
                    .putExtra("containerCode", labelInfo.getContainerCode()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            LogUtil.i(TAG + "==开始打印");
            // The maker is built and given the label data through printPreview before it is handed
            // to the printer.
            BoxLabelPrintMaker maker = new BoxLabelPrintMaker(PickApplication.getInstance(), 500, 255);
            maker.printPreview(labelInfo);
            // Chained calls configure the printer's shared instance, and print() runs with the
            // device, maker and type set just before it.
            BluetoothPrinter.getInstance().device(device).maker(maker).type(80).print();
        }
    }

    /**
     * 打印订单详情
     */
    private void printOrderBill(PackagePrintInfoBean listBean) {
        BluetoothDevice device = PickApplication.getInstance().getBluetoothDevice();
        if (device == null) {
            ToastUtil.showToast("请设置蓝牙打印机！");
            // Passes the package code so the settings screen receives it together with the request
            // to choose a printer.
            startActivity(new Intent(PickApplication.getInstance(), PrintSettingActivity.class)
                    .putExtra("packageCode", listBean.getPackageCode()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            OrderListPrintMaker maker = new OrderListPrintMaker(PickApplication.getInstance(), 500, 255);
            maker.printPreview(listBean);
            BluetoothPrinter.getInstance().device(device).maker(maker).type(80).print();
        }
    }
}
