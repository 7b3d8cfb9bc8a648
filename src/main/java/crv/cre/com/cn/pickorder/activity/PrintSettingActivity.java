/*
 * Lets the user choose one of three print modes (network, locate, queue) and pick a network
 * printer from a server list. It also connects a Bluetooth printer. The chosen mode and printer
 * are saved through PreferencesUtils, and initView restores the checkboxes and printer details
 * from those saved values. A receiver registered in onCreate and unregistered in onDestroy reacts
 * to Bluetooth adapter state and pairing changes by opening, closing or refreshing the connect
 * dialog. If the screen is opened with a packageCode or containerCode extra, a Bluetooth change
 * event that leaves a named printer starts BlueToothPrintService for that code and closes the
 * screen.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.TempletInfoResultBean;
import crv.cre.com.cn.pickorder.fragment.dialog.BluetoothConnectDialog;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.BlueToothPrintService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.XCustomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 打印设置：打印方式、网络打印机与蓝牙打印机
 */
public class PrintSettingActivity extends BaseActivity {

  @BindView(R.id.cb_network_print)
  CheckBox cbNetworkPrint;
  @BindView(R.id.cb_locate_print)
  CheckBox cbLocatePrint;
  @BindView(R.id.cb_queue_print)
  CheckBox cbQueuePrint;

  @BindView(R.id.tv_printer_name)
  TextView tvPrinterName;

  @BindView(R.id.tv_print_pick_model)
  TextView tvPrintPickModel;
  @BindView(R.id.tv_print_business_model)
  TextView tvPrintBusinessModel;
  @BindView(R.id.tv_print_client_model)
  TextView tvPrintClientModel;
  @BindView(R.id.ll_print_model_container)
  LinearLayout llPrintModelContainer;
  //蓝牙打印机
  @BindView(R.id.tv_blue_printer_name)
  TextView tvBluePrinterName;
  /**
   * The printer list from the last successful getTempletInfo call. showSelectDialog indexes it by
   * the tapped row, and toSelectPrinter only opens the dialog after storing a non-empty list.
   */
  private List<TempletInfoResultBean.PageData> cacheData;
  /**
   * The printer chosen for network printing, restored from saved JSON or set from the dialog;
   * while it is null, showPrinterModel changes nothing.
   */
  private TempletInfoResultBean.PageData currentPageData;
  /**
   * Null when the device has no Bluetooth adapter; checkBluetooth stops with a toast in that case.
   */
  private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  /**
   * Read from the launching intent. When both are present, busEvent prints only packageCode.
   */
  private String packageCode;
  private String containerCode;
  /**
   * Set when this screen asked for Bluetooth to be turned on. The receiver then opens the connect
   * dialog once, only for an enable this screen requested, and clears the flag.
   */
  private boolean shouldOpen = false;


  /**
   * Removes any dialog already tagged "bluetooth" in the same transaction before showing the new
   * one, so only one connect dialog is added. Because the transaction is added to the back stack,
   * Back pops it.
   */
  private void showBluetoothConnect() {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    Fragment fragment = fm.findFragmentByTag("bluetooth");
    if (fragment != null) {
      transaction.remove(fragment);
    }
    transaction.addToBackStack(null);
    BluetoothConnectDialog bluetoothConnectDialog = BluetoothConnectDialog.getFragment();
    bluetoothConnectDialog.show(transaction, "bluetooth");
  }

  /**
   * Allows state loss because it is driven by a broadcast, which may arrive when the activity can
   * no longer commit fragment changes normally.
   */
  private void onDismissBlueToothConnect() {
    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentByTag("bluetooth");
    if (fragment != null && fragment instanceof BluetoothConnectDialog) {
      ((BluetoothConnectDialog) fragment).dismissAllowingStateLoss();
    }
  }

  /**
   * Asks an open connect dialog to refresh its device list after a pairing change; does nothing
   * when no dialog is shown.
   */
  private void onBlueToothBoundChange() {
    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentByTag("bluetooth");
    if (fragment != null && fragment instanceof BluetoothConnectDialog) {
      ((BluetoothConnectDialog) fragment).updateAdapter();
    }
  }



  /**
   * Three outcomes: with no adapter it shows a toast, with Bluetooth off it asks to turn it on,
   * and with Bluetooth on it opens the connect dialog directly.
   */
  private void checkBluetooth() {
    if (bluetoothAdapter == null) {
      ToastUtil.showToast( "不支持蓝牙！");
      return;
    }
    if (!bluetoothAdapter.isEnabled()) {
      showForceTurnOnBluetoothDialog();
    } else {
      showBluetoothConnect();
    }
  }

  private void showForceTurnOnBluetoothDialog() {
    // Only confirm does anything; cancel just closes the prompt.
    new XCustomDialog(mContext)
        .title("打开蓝牙，已便连接打印设备？", true)
        .confirm("确定",false)
        .setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
          @Override
          public void OnConfirmClick() {
            forceTurnOnBluetooth();
          }

          @Override
          public void onCancelClick() {

          }
        }).show();
  }

  /**
   * First tries to turn the adapter on directly, and enable() returns false if that cannot start.
   * shouldOpen is set either way, so that when Bluetooth actually comes on, through enable() or
   * the system screen, the state-change broadcast opens the connect dialog.
   */
  private void forceTurnOnBluetooth() {
    boolean started = bluetoothAdapter.isEnabled();
    if (!started) {
      started = bluetoothAdapter.enable();
    }
    shouldOpen = true;
    if (!started) {
      showSystemTurnOnBluetoothDialog();
    }
  }

  private void showSystemTurnOnBluetoothDialog() {
    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
    // 2 * 60 = 120; the duration extra is given in seconds.
    int bluetoothScanDuration = 2 * 60;//超时时间
    intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, bluetoothScanDuration);
    startActivity(intent);
  }


  /**
   * On a state change, an enabled adapter with a pending request opens the connect dialog. Any
   * state in which the adapter is not enabled closes the dialog. A pairing change only refreshes
   * the dialog's list.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
        if (bluetoothAdapter.isEnabled()) {
          if (shouldOpen) {
            shouldOpen = false;
            showBluetoothConnect();
          }
        } else {
          onDismissBlueToothConnect();
        }

      } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
        onBlueToothBoundChange();
      }
    }
  };//蓝牙监听

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered before the views are bound, and paired with unregisterReceiver in onDestroy.
    registerBluetoothBroadcastReceiver();
    // Must run before initView, which uses the bound views.
    ButterKnife.bind(this);
    initVariables();
    initView();
  }

  private void initVariables() {
    packageCode = getIntent().getStringExtra("packageCode");
    containerCode = getIntent().getStringExtra("containerCode");
  }

  private void registerBluetoothBroadcastReceiver() {
    IntentFilter filter = new IntentFilter();
    //蓝牙状态监听
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    registerReceiver(receiver, filter);
  }

  private void initView() {
    initTitleViews();
    setBarTitle("打印设置");
    showBluetoothDevice();
    // Only "queue_print" and "network_print" are matched; any other value, including nothing
    // saved, falls through to locate mode.
    String printerModel = PreferencesUtils.getInstance().getString("print_model");
    if ("queue_print".equals(printerModel)) {

      showDefault();
      cbNetworkPrint.setChecked(false);
      cbLocatePrint.setChecked(false);
      cbQueuePrint.setChecked(true);
    } else if ("network_print".equals(printerModel)) {
      cbNetworkPrint.setChecked(true);
      cbLocatePrint.setChecked(false);
      cbQueuePrint.setChecked(false);

      // Restores the printer saved by showSelectDialog. Malformed JSON is only logged, leaving
      // currentPageData null so no printer details are shown.
      String checkString = PreferencesUtils.getInstance().getString("pren_check_print_info");
      try {
        currentPageData = new Gson().fromJson(checkString, TempletInfoResultBean.PageData.class);
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
      showPrinterModel();
    } else {
      showDefault();
      cbNetworkPrint.setChecked(false);
      cbLocatePrint.setChecked(true);
      cbQueuePrint.setChecked(false);

    }


  }

  /**
   * Each checkbox and its surrounding row map to the same handler, so tapping either one selects
   * that mode.
   */
  @OnClick({R.id.cb_network_print, R.id.ll_check_network_print, R.id.ll_check_locate_print,
      R.id.cb_locate_print, R.id.ll_check_queue_print, R.id.cb_queue_print, R.id.ll_printer_select, R.id.ll_blue_printer_select, R.id.title_back_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cb_network_print:
      case R.id.ll_check_network_print:
        checkNetworkPrint();
        break;
      case R.id.cb_locate_print:
      case R.id.ll_check_locate_print:
        checkLocatePrint();
        break;
      case R.id.cb_queue_print:
      case R.id.ll_check_queue_print:
        checkQueuePrint();
        break;
      case R.id.ll_printer_select:
        toSelectPrinter();
        break;
      case R.id.ll_blue_printer_select://蓝牙打印机
        checkBluetooth();
        break;
      case R.id.title_back_layout:
        // Network mode with no printer name blocks leaving; onBackPressed applies the same rule to
        // the system back key.
        if (cbNetworkPrint.isChecked() && TextUtils.isEmpty(tvPrinterName.getText().toString())) {
          ToastUtil.showToast( "请选择打印机！");
        } else {
          finish();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Each of the three check methods turns on exactly one checkbox and saves one of the strings
   * initView compares against. It then posts "print_check_change" on EventBus.
   */
  private void checkQueuePrint() {
    cbNetworkPrint.setChecked(false);
    cbLocatePrint.setChecked(false);
    cbQueuePrint.setChecked(true);
    PreferencesUtils.getInstance().put("print_model", "queue_print");
    EventBus.getDefault().post("print_check_change");
  }

  private void checkNetworkPrint() {
    cbNetworkPrint.setChecked(true);
    cbLocatePrint.setChecked(false);
    cbQueuePrint.setChecked(false);
    PreferencesUtils.getInstance().put("print_model", "network_print");
    EventBus.getDefault().post("print_check_change");
  }

  private void checkLocatePrint() {
    cbNetworkPrint.setChecked(false);
    cbLocatePrint.setChecked(true);
    cbQueuePrint.setChecked(false);
    PreferencesUtils.getInstance().put("print_model", "locate_print");
    EventBus.getDefault().post("print_check_change");
  }


  /**
   * Shows the printer name and template block. Each template id picks one of three text views:
   * "bt" the pick copy, "sj" the merchant copy and "kh" the customer copy. Unknown ids are
   * skipped, and a view with no matching id keeps its previous text.
   */
  private void showPrinterModel() {
    if (currentPageData != null) {
      tvPrinterName.setText(currentPageData.getPrintName());
      llPrintModelContainer.setVisibility(View.VISIBLE);
      List<TempletInfoResultBean.PrintTempletId> list = currentPageData.getPrintTempletIdList();
      for (TempletInfoResultBean.PrintTempletId printTemplet : list) {
        if ("bt".equals(printTemplet.getPrintTempletId())) {
          tvPrintPickModel.setText("拣货联模版：" + printTemplet.getPrintTempleFile());
        } else if ("sj".equals(printTemplet.getPrintTempletId())) {
          tvPrintBusinessModel.setText("商家联模版：" + printTemplet.getPrintTempleFile());
        } else if ("kh".equals(printTemplet.getPrintTempletId())) {
          tvPrintClientModel.setText("顾客联模版：" + printTemplet.getPrintTempleFile());
        }
      }
    }
  }

  /**
   * The empty printer name set here is what the back checks treat as no printer chosen.
   */
  private void showDefault() {
    llPrintModelContainer.setVisibility(View.GONE);
    tvPrinterName.setText("");
  }

  private void toSelectPrinter() {
    // The progress dialog opened here is dismissed in every callback path.
    showProgressDialog("加载中...", null);
    ServiceApi.getInstace().getTempletInfo(new RequestCallback<TempletInfoResultBean.TempletInfo>() {
      @Override
      public void onSuccess(TempletInfoResultBean.TempletInfo data) {
        dismissProgressDialog();
        // A null or empty list is treated as an error, so the select dialog never opens without
        // items.
        if (data != null && data.getPageData() != null && data.getPageData().size() > 0) {
          cacheData = data.getPageData();
          showSelectDialog();
        } else {
          ToastUtil.showToast( "获取数据异常！");
        }
      }

      @Override
      public void onFail(String errorMessage) {
        dismissProgressDialog();
        ToastUtil.showToast( "获取打印机失败：" + errorMessage);
      }

      @Override
      public void onCancel() {
        dismissProgressDialog();
      }

      @Override
      public void finish() {
        dismissProgressDialog();
      }
    });
  }

  private void showSelectDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(PrintSettingActivity.this);
    builder.setTitle("选择打印机");
    // names is built in the same order as cacheData, so the tapped index which picks the matching
    // entry.
    String[] names = new String[cacheData.size()];
    for (int i = 0; i < cacheData.size(); i++) {
      names[i] = cacheData.get(i).getPrintName();
    }
    builder.setItems(names, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        currentPageData = cacheData.get(which);
        // Saves the whole entry as JSON, which initView reads back, and saves its print id on its
        // own.
        PreferencesUtils.getInstance().put("pren_check_print_info", new Gson().toJson(currentPageData));
        PreferencesUtils.getInstance().put("pren_check_print_id", currentPageData.getPrintid());
        showPrinterModel();
      }
    });
    builder.show();

  }

  @Override
  public void onBackPressed() {
    // Same rule as the title back button.
    if (cbNetworkPrint.isChecked() && TextUtils.isEmpty(tvPrinterName.getText().toString())) {
      ToastUtil.showToast( ("请选择打印机！"));
    } else {
      finish();
    }
  }


  @Override
  public void busEvent(String type) {
    // Example: opened with packageCode "P1", a Bluetooth change that leaves a printer name starts
    // a type 0 print for "P1" and closes the screen. Opened with neither code, the screen only
    // refreshes the name and stays open.
    if (PickOrderConstants.EVENT_BLUETOOTH_CHANGE.equals(type)) {
      showBluetoothDevice();
      if (!TextUtils.isEmpty(tvBluePrinterName.getText().toString())) {
        if (!TextUtils.isEmpty(packageCode)) {
          sendBillListPrint();
          finish();
        } else if (!TextUtils.isEmpty(containerCode)) {
          sendBoxLabelPrint();
          finish();
        }
      }


    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(receiver);
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_print_setting;
  }

  private void showBluetoothDevice() {
    // An empty name here means no connected printer to busEvent and blocks the automatic print.
    BluetoothDevice device = PickApplication.getInstance().getBluetoothDevice();//蓝牙设备
    if (device != null) {
      tvBluePrinterName.setText(device.getName());
    } else {
      tvBluePrinterName.setText("");
    }
  }

  private void sendBillListPrint() {
    Intent intent = new Intent(mContext, BlueToothPrintService.class);
    // Type 0 carries packageCode; sendBoxLabelPrint sends type 1 with containerCode under the same
    // id extra.
    intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 0);
    intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, packageCode);
    mContext.startService(intent);
  }

  private void sendBoxLabelPrint() {
    Intent intent = new Intent(mContext, BlueToothPrintService.class);
    intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 1);
    intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, containerCode);
    mContext.startService(intent);
  }
}
