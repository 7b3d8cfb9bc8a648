/*
 * Holds app-wide state in one Application object. onCreate stores the object in the static
 * instance and initialises xUtils, and from then on getInstance returns it to any caller. Screens
 * register with addActivity and leave with removeActivity, and removeAllActivity finishes every
 * one still open. The printer stays in memory once it is set. When no printer has been set in this
 * run, getBluetoothDevice falls back to the address saved in preferences.
 */
package crv.cre.com.cn.pickorder;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import crv.cre.com.cn.pickorder.bean.UserInfo;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 应用入口：全局单例，保存登录用户、打开的页面和选中的蓝牙打印机
 */
public class PickApplication extends Application {

    /**
     * Null until onCreate runs, so a getInstance call made before that returns null.
     */
    private static PickApplication instance;

    /**
     * 当前登录用户，LoginActivity 登录成功后赋值
     */
    public UserInfo userInfo;

    /**
     * 待拣货列表是否正在显示新订单提醒
     */
    public boolean isShowPickupRemind = false;

    /**
     * 打开的页面，退出登录或切换门店时全部关闭
     */
    private final List<Activity> activityList = new ArrayList<>();

    /**
     * Null until it is set or restored by getBluetoothDevice. Setting it back to null makes the
     * next get retry the saved address.
     */
    private BluetoothDevice bluetoothDevice;

    public static PickApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // xUtils must be initialised before ServiceApi or ImageLoadUtil makes any request.
        x.Ext.init(this);
    }

    public void addActivity(Activity activity) {
        // Null and repeated activities are ignored, so registering the same activity twice still
        // gives a single entry.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void removeAllActivity() {
        // Iterates over a copy: finishing an activity later calls removeActivity from onDestroy.
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            // Skips activities that are already finishing, so finish is not called a second time
            // on them.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 当前蓝牙打印机；本次运行未选择时，按上次保存的地址（bluetooth_deveice_address）恢复
     */
    public BluetoothDevice getBluetoothDevice() {
        if (bluetoothDevice == null) {
            String address = PreferencesUtils.getInstance().getString("bluetooth_deveice_address");
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // If there is no adapter, or the saved address is empty or invalid, the field stays
            // null and null is returned; the lookup is tried again on the next call.
            if (adapter != null && !TextUtils.isEmpty(address) && BluetoothAdapter.checkBluetoothAddress(address)) {
                bluetoothDevice = adapter.getRemoteDevice(address);
            }
        }
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}
