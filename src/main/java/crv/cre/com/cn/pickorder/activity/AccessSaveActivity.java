/*
 * Stores one looked-up order into temporary storage per pass. An order number can be typed, sent
 * by the keyboard's action key, or returned by the scanner; it goes to searchOrder, which calls
 * ServiceApi.taskSearch and keeps the first match in currentTask via showOrder. saveOrder needs
 * that task and a non-empty storage number. It builds an AccessSaveRequestBean from the task plus
 * the saved shop code and user name, then sends it with saveSuspendArea. A successful save puts
 * the returned record at the top of savedList and resets the form for the next order.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.AccessOrderListAdapter;
import crv.cre.com.cn.pickorder.bean.AccessSaveRequestBean;
import crv.cre.com.cn.pickorder.bean.DepositResultData;
import crv.cre.com.cn.pickorder.bean.TaskSearchData;
import crv.cre.com.cn.pickorder.bean.TaskSearchResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单暂存(存入): find an order by its number (typed or scanned), enter the storage number and
 * save it into temporary storage. The orders stored on this screen are listed below.
 */
public class AccessSaveActivity extends BaseActivity {

    /**
     * Request code used to recognise the scan result in onActivityResult.
     */
    private static final int SCANNING_CODE = 1001;

    private EditText et_order_id;
    private EditText et_save_num;
    private TextView tv_order_info;
    /**
     * Shows savedList; it is built once in initView around the same list object that saveOrder
     * later inserts into.
     */
    private AccessOrderListAdapter adapter;

    /**
     * The order found by the last search; null until one is found, and again after it is saved.
     */
    private TaskSearchData currentTask;

    /**
     * Orders stored on this screen, newest first.
     */
    private List<DepositResultData> savedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        setBarTitle("订单暂存");
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_save;
    }

    private void initView() {
        et_order_id = (EditText) findViewById(R.id.et_order_id);
        et_save_num = (EditText) findViewById(R.id.et_save_num);
        tv_order_info = (TextView) findViewById(R.id.tv_order_info);
        ListView listView = (ListView) findViewById(R.id.list_view);
        adapter = new AccessOrderListAdapter(this, savedList);
        listView.setAdapter(adapter);

        // One listener serves all four buttons and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.title_back_layout:
                        finish();
                        break;
                    case R.id.tv_search:
                        // The typed number is trimmed, so surrounding spaces do not count and a
                        // blank entry is refused by searchOrder.
                        searchOrder(et_order_id.getText().toString().trim());
                        break;
                    case R.id.iv_scan:
                        //调起扫描录入服务
                        startActivityForResult(new Intent(mContext, CaptureActivity.class), SCANNING_CODE);
                        break;
                    case R.id.tv_save:
                        saveOrder();
                        break;
                }
            }
        };
        title_back_layout.setOnClickListener(onClickListener);
        findViewById(R.id.tv_search).setOnClickListener(onClickListener);
        findViewById(R.id.iv_scan).setOnClickListener(onClickListener);
        findViewById(R.id.tv_save).setOnClickListener(onClickListener);

        et_order_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers soft keyboards sending a search or done action and hardware or scanner
                // keyboards sending Enter. Only the key-down Enter is acted on, so one press
                // searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchOrder(et_order_id.getText().toString().trim());
                    return true;
                }
                // Other actions are not consumed and fall through to the default editor handling.
                return false;
            }
        });
        // Starts with the order panel hidden and no current task.
        showOrder(null);
    }

    /**
     * 查询订单
     */
    private void searchOrder(String orderId) {
        if (StringUtils.isNullOrEmpty(orderId)) {
            ToastUtil.showToast("请输入订单号！");
            return;
        }
        // The dialog is closed on every outcome, since onSuccess, onFail, onCancel and finish each
        // dismiss it.
        showProgressDialog("查询中...", null);
        ServiceApi.getInstace().taskSearch(orderId, new RequestCallback<TaskSearchResultData>() {
            @Override
            public void onSuccess(TaskSearchResultData result) {
                dismissProgressDialog();
                // A null result or an empty page is treated the same as no match.
                List<TaskSearchData> tasks = result != null ? result.getPageData() : null;
                if (tasks != null && tasks.size() > 0) {
                    // One order is stored at a time: the first task found for the number.
                    showOrder(tasks.get(0));
                    et_save_num.requestFocus();
                } else {
                    showOrder(null);
                    ToastUtil.showToast("未查询到该订单");
                }
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                // A failed search also clears any earlier order, so a save cannot go out for an
                // order the screen no longer shows.
                showOrder(null);
                ToastUtil.showToast("查询失败：" + message);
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

    /**
     * currentTask is set only here, together with the panel, so the shown text and the order
     * saveOrder would store match; null hides the panel.
     */
    private void showOrder(TaskSearchData task) {
        currentTask = task;
        if (task == null) {
            tv_order_info.setVisibility(View.GONE);
            return;
        }
        tv_order_info.setVisibility(View.VISIBLE);
        // Example: order A1 with 3 SKUs and 5 items gives three lines, 订单编号：A1, then SKU数：3
        // 件数：5, then 顾客 followed by name and mobile.
        tv_order_info.setText("订单编号：" + task.getChannelOrderId()
                + "\nSKU数：" + task.getSkuNum() + "    件数：" + task.getQtyNum()
                + "\n顾客：" + task.getReceiverName() + "  " + task.getReceiverMobile());
    }

    /**
     * 暂存存入
     */
    private void saveOrder() {
        // Checks run in order, first that an order is present and then that the storage number is
        // not empty; either failure stops before any request is sent.
        if (currentTask == null) {
            ToastUtil.showToast("请先查询订单！");
            return;
        }
        String suspendId = et_save_num.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(suspendId)) {
            ToastUtil.showToast("请输入暂存编号！");
            return;
        }
        AccessSaveRequestBean request = new AccessSaveRequestBean();
        request.channelOrderId = currentTask.getChannelOrderId();
        request.taskId = currentTask.getTaskId();
        request.channelId = currentTask.getChannelId();
        request.qtyNum = currentTask.getQtyNum();
        request.skuNum = currentTask.getSkuNum();
        // 0 = 存入 (the suspendStatus of an order in storage)
        request.status = 0;
        // Falls back to the shop_code preference when the order's shop id is null or empty.
        request.shopId = TextUtils.isEmpty(currentTask.getShopId())
                ? PreferencesUtils.getInstance().getString("shop_code") : currentTask.getShopId();
        request.channelSerial = currentTask.getChannelSerial();
        // The depositor is the user_name stored in preferences, not a value taken from the order.
        request.depositname = PreferencesUtils.getInstance().getString("user_name");
        request.suspendID = suspendId;
        request.receiverName = currentTask.getReceiverName();
        request.receiverMobile = currentTask.getReceiverMobile();

        showProgressDialog("保存中...", null);
        ServiceApi.getInstace().saveSuspendArea(request, new RequestCallback<DepositResultData>() {
            @Override
            public void onSuccess(DepositResultData result) {
                dismissProgressDialog();
                ToastUtil.showToast("暂存成功");
                // A null result still counts as success; only the list update is skipped.
                if (result != null) {
                    // Inserting at index 0 keeps the newest stored order first.
                    savedList.add(0, result);
                    adapter.addData(savedList);
                    adapter.notifyDataSetChanged();
                }
                // Ready for the next order.
                et_order_id.setText("");
                et_save_num.setText("");
                showOrder(null);
                et_order_id.requestFocus();
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                // On failure the current order and the typed storage number stay in place, so the
                // user can retry with the same values.
                ToastUtil.showToast("暂存失败：" + message);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text comes back in the "code" extra.
        if (resultCode == RESULT_OK && requestCode == SCANNING_CODE && data != null) {
            String code = data.getStringExtra("code");
            if (!StringUtils.isNullOrEmpty(code)) {
                et_order_id.setText(code);
                // Moves the cursor after the scanned text, then searches it at once without a
                // button press.
                et_order_id.setSelection(code.length());
                searchOrder(code);
            } else {
                ToastUtil.showToast("扫描失败,请重新扫码");
            }
        }
    }
}
