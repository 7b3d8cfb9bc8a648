/*
 * Lets the user pick a printer from the phone's paired Bluetooth devices and makes it the app-wide
 * print device. onCreateView binds the views, builds the list and fills it through updateAdapter.
 * onStart dismisses the dialog when Bluetooth is missing or switched off, and onActivityCreated
 * widens the window. Tapping a row stores the device address in preferences, hands the device to
 * the application object, posts a Bluetooth-change event on EventBus and closes the dialog.
 */
package crv.cre.com.cn.pickorder.fragment.dialog;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.BluetoothBoundedAdapter;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BluetoothConnectDialog extends DialogFragment {
    /**
     * Null when the device has no Bluetooth hardware; each use checks for that first.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Unbinder unbinder;
    private BluetoothBoundedAdapter mAdapter;
    /**
     * Backing list shared with the adapter; row positions index directly into it.
     */
    private List<BluetoothDevice> mData = new ArrayList<>();

    public BluetoothConnectDialog() {
    }

    public static BluetoothConnectDialog getFragment() {
        BluetoothConnectDialog fragment = new BluetoothConnectDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
    }

    private void initWindow() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Height follows the content; width is 95% of the screen width, so 1080 px gives 1026.
        params.width = (int) (ScreenUtil.getInstance(getContext()).getScreenWidth() * 0.95);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bluetooth_connect, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tvTitle.getPaint().setFakeBoldText(true);
        mAdapter = new BluetoothBoundedAdapter(getActivity(), mData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Position i is used as an index into mData, which relies on the adapter listing
                // devices in mData's order.
                BluetoothDevice bluetoothDevice = mData.get(i);
                // Stores the chosen address under this preference key before the device is
                // published.
                PreferencesUtils.getInstance().put("bluetooth_deveice_address", bluetoothDevice.getAddress());
                PickApplication.getInstance().setBluetoothDevice(bluetoothDevice);
                // Because of this ordering, listeners of EVENT_BLUETOOTH_CHANGE receive the event
                // only after the new device is already set on the application.
                EventBus.getDefault().post(PickOrderConstants.EVENT_BLUETOOTH_CHANGE);
                getDialog().dismiss();
            }
        });
        updateAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkBluetooth();
    }

    private void checkBluetooth() {
        // Runs on every start, so a dialog shown or restarted while Bluetooth is off closes at
        // once.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            dismiss();
        }
    }

    /**
     * 更新数据，刷新列表
     */
    public void updateAdapter() {
        // Does nothing before onCreateView has created the adapter or while Bluetooth is off,
        // leaving the list as it was.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && mAdapter != null) {
            // Cleared first so mData holds only the currently paired devices that pass the filter.
            mData.clear();
            Set<BluetoothDevice> paired = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : paired) {
                // 判断是不是打印机
                if (device.getBluetoothClass().getDeviceClass() == 1664) {
                    mData.add(device);
                }
            }
            mAdapter.addData(mData);
        }
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        getDialog().dismiss();
    }
}
