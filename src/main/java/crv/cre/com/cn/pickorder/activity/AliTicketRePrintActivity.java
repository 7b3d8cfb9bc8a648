/*
 * Looks up a fulfilment order by typed, keyboard-submitted or scanned number, shows its first
 * record and reprints its ticket. The editor action, the search button and the scanner result in
 * onActivityResult all end in processGetPrintInfo, whose success callback stores the response in
 * mData and then calls refreshList. The print button does nothing but warn until mData is set.
 * print turns each PrintData into a Print and either hands the list to TicketPrintService or
 * prints locally with UbxPrinterUtil, depending on the "print_model" preference and the device
 * model.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.bean.PrintData;
import crv.cre.com.cn.pickorder.bean.PrintDataBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.TicketPrintService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.UbxPrinterUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AliTicketRePrintActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult when opening CaptureActivity, and matched
     * again in onActivityResult to pick out the scan result.
     */
    private static final int SCANNING_BAR_CODE = 1001;

    @BindView(R.id.tv_user_code)
    TextView tvUserCode;
    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.ll_package_content_container)
    LinearLayout llPackageContentContainer;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    private String mOrderId;
    /**
     * Response of the last successful lookup. It is null until the first onSuccess and is replaced
     * by each later one, so printing always uses the most recent successful query.
     */
    private PrintDataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitleViews();

        setBarTitle("小票补打");
        // The employee ID label comes from the "account" preference, read once when the view is
        // set up.
        tvUserCode.setText("员工ID：" + PreferencesUtils.getInstance().getString("account"));
        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or an Enter key-up. An Enter key-down does
                // not trigger a lookup, but it is still consumed, because the listener returns
                // true in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String tvorderID = v.getText().toString().trim();
                    // Input that is empty after trimming shows the scan-failed toast instead of
                    // sending a query.
                    if (!StringUtils.isNullOrEmpty(tvorderID)) {
                        processGetPrintInfo(tvorderID);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });

    }

    /**
     * Wraps the single order number in a list, as aliListPrintInfo expects. On failure only a
     * toast is shown and mData keeps its previous value, so a later print uses the earlier order's
     * data.
     */
    private void processGetPrintInfo(String orderNo) {
        List<String> orderNos = new ArrayList<>();
        orderNos.add(orderNo);
        ServiceApi.getInstace().aliListPrintInfo(orderNos, new RequestCallback<PrintDataBean>() {
            @Override
            public void onSuccess(PrintDataBean alitDataBean) {
                mData = alitDataBean;
                refreshList();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(String failMsg) {
                ToastUtil.showToast("履约单输入错误，请输入正确的履约单！");
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Builds one Print per PrintData in mData.getData(), in the same order, copying the task,
     * channel, serial and channel order ids and using the record's id as the sub-order id. The
     * caller has already checked that mData is non-null.
     */
    private void print() {
        List<Print> allPrintOrders = new ArrayList<>();
        for (PrintData printData : mData.getData()) {
            Print print = new Print();
            print.setTaskId(printData.getTaskId());
            print.setChannelId(printData.getChannelId());
            print.setChannelSerialId(printData.getChannelSerial());
            print.setChannelOrderId(printData.getChannelOrderId());
            print.setChannelId(printData.getChannelId());
            print.setSubOrderId(printData.getId());
            allPrintOrders.add(print);
        }
        // With mode "network_print" or "queue_print", the whole list goes to TicketPrintService as
        // a Serializable intent extra. Any other value falls through to local printing.
        String printModel = PreferencesUtils.getInstance().getString("print_model");
        if ("network_print".equals(printModel)
                || "queue_print".equals(printModel)) {
            Intent intent = new Intent(mContext, TicketPrintService.class);
            intent.putExtra(PickOrderConstants.EXTRA_PRINTER_IDS, (Serializable) allPrintOrders);
            mContext.startService(intent);
        } else {
            // Local printing takes the raw PrintData list rather than the Print objects. It runs
            // only when the model string is exactly "i9000S", compared case-sensitively here,
            // unlike the uppercase check in BaseInitScanActivity.
            if ("i9000S".equals(Build.MODEL)) {
                UbxPrinterUtil.printer(mData.getData(), 0);
            } else {
                ToastUtil.showToast("此设备不支持本地打印，请切换网络打印！");
                return;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_ticket_re_print;
    }


    @OnClick({R.id.title_back_btn, R.id.tv_search_code, R.id.iv_correct_code, R.id.iv_scan_code, R.id.tv_bottom_right, R.id.tv_bottom_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.tv_search_code:
                // Unlike the editor listener, this path does not trim, and TextUtils.isEmpty
                // rejects only a zero-length string.
                String packageNum = etPackageNum.getText().toString();
                if (TextUtils.isEmpty(packageNum)) {
                    ToastUtil.showToast("请输入履约单号");
                    return;
                }
                mOrderId = packageNum;
                processGetPrintInfo(packageNum);
                break;
            case R.id.iv_correct_code:
                break;
            case R.id.iv_scan_code:
                Intent intent = new Intent(AliTicketRePrintActivity.this, CaptureActivity.class);
                startActivityForResult(intent, SCANNING_BAR_CODE);
                break;
            // Printing is allowed only after a lookup has succeeded; otherwise the user is asked
            // to enter and query an order first.
            case R.id.tv_bottom_right:
                if (mData != null) {
                    print();
                } else {
                    ToastUtil.showToast("请输入履约单并查询！");
                }
                break;
            case R.id.tv_bottom_left:
                finish();
                break;
        }
    }

    /**
     * Reveals the result panel and shows only the first record's consignee name and outer
     * sub-order id. get(0) needs the response to hold at least one record.
     */
    private void refreshList() {
        llPackageContentContainer.setVisibility(View.VISIBLE);
        PrintData printData = mData.getData().get(0);
        // Concatenating with "" turns a null consignee name into the text "null" rather than
        // throwing.
        tvName.setText("" + printData.getConsigneeName());
        tvOrderId.setText("履约单号：" + printData.getOuterSubOrderId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK, such as leaving the scanner with back, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SCANNING_BAR_CODE:
                    if (intent != null) {
                        // The scanned value arrives in the "code" extra. It is written into the
                        // field, so the search button can repeat the query, and is then queried
                        // directly.
                        String tvorderID = intent.getStringExtra("code");
                        if (!StringUtils.isNullOrEmpty(tvorderID)) {
                            etPackageNum.setText(tvorderID);
                            processGetPrintInfo(tvorderID);
                        } else {
                            ToastUtil.showToast("扫描失败,请重新扫码");
                        }
                    }
                    break;
            }
        }
    }
}
