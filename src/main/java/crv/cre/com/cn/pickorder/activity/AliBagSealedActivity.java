/*
 * Shows the sealed packages of one picking batch and lets the operator filter them by package
 * code, confirm sealing a package and print its waybill. Data comes from the launching Intent when
 * both the list and the batch bean are present; otherwise the packageStart request supplies the
 * batch, which dealData flattens, sorts, numbers and groups into packages per outer order, and
 * calculateCount totals for showBatchInfo. initVariables must run before initView and initData
 * because both read the Intent fields it sets. The adapter is given this activity as its callback;
 * its seal action goes through a confirmation dialog to addOrderPackage and then to a Bluetooth
 * print service.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.AliBagSealedListAdapter;
import crv.cre.com.cn.pickorder.bean.AliAddBatchPackageBean;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackageOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderItemBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchResponse;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.BlueToothPrintService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.XCustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里打包-已打包
 */
public class AliBagSealedActivity extends BaseActivity implements AliBagSealedListAdapter.AccessOperationCallBack {

    /**
     * Request code for the scan screen; onActivityResult only handles results that carry this
     * code.
     */
    private static final int SCANNING_BAR_CODE = 1001;

    @BindView(R.id.tv_batch_code)
    TextView tvBatchCode;
    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Items the adapter shows and the package-code filter searches; taken from the Intent or
     * rebuilt from packagedMap after loading.
     */
    private List<AliPackagedItemBean> mData;

    @BindView(R.id.tv_batch_qty)
    TextView tvBatchQty;
    @BindView(R.id.tv_pick_qty)
    TextView tvPickQty;
    @BindView(R.id.tv_package_qty)
    TextView tvPackageQty;
    @BindView(R.id.tv_unpackage_qty)
    TextView tvUnPackageQty;
    @BindView(R.id.tv_package_count)
    TextView tvPackageCount;
    @BindView(R.id.tv_batch_strategy_name)
    TextView tvBatchStrategyName;
    private AliBagSealedListAdapter mAdapter;
    //批次订单
    private BatchOrderSearchBean mBatchOrderSearchBean;
    /**
     * Every sub order of every batch order, sorted by outer sub order id; rebuilt on each dealData
     * call.
     */
    private List<AliPackageOrderDetailBean> mOrderList;

    @BindView(R.id.ll_content_container)
    View llContentContainer;
    @BindView(R.id.rl_error_container)
    View rlErrorContainer;

    /**
     * Header totals rebuilt by calculateCount, where unPackageQty is pickQty minus packageQty and
     * packageUmb counts package items.
     */
    private int batchQty, pickQty, packageQty, unPackageQty, packageUmb;
    private String batchNo, taskId;
    /**
     * Outer order id to its package items, each item grouping the goods that share one package
     * code.
     */
    private Map<String, List<AliPackagedItemBean>> packagedMap;
    /**
     * Goods lists keyed by goods id and, when the barcode is non-empty, also by barcode; both keys
     * point to the same list object.
     */
    private Map<String, List<AliPackageGoodsBean>> cacheData;//前端编码，包含商品编码
    /**
     * Outer sub order id to its two-digit display index, also stored on orders and package items
     * as tempIndex.
     */
    private Map<String, String> keyMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bag_sealed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initVariables();//has to be first
        initView();
        initData();
    }

    private void initVariables() {
        //noinspection unchecked
        mData = (List<AliPackagedItemBean>) getIntent().getSerializableExtra("data");
        mBatchOrderSearchBean = (BatchOrderSearchBean) getIntent().getSerializableExtra("batch_order_search_bean");
        batchNo = getIntent().getStringExtra("batchNo");
        taskId = getIntent().getStringExtra("taskId");
    }

    private void initData() {
        // With both extras present no request is made and the content shows at once.
        if (mBatchOrderSearchBean != null && mData != null) {
            showContent();
        } else {
            // Hides both content and error views while the request runs.
            showDefault();
            showProgressDialog("加载中...", null);
            ServiceApi.getInstace().packageStart(batchNo, taskId, new RequestCallback<BatchOrderSearchResponse>() {
                @Override
                public void onSuccess(BatchOrderSearchResponse response) {
                    dismissProgressDialog();
                    // A response with no batch orders counts as an error and the whole response is
                    // shown as JSON.
                    if (response.getData() != null &&
                            response.getData().getBatchOrders() != null &&
                            response.getData().getBatchOrders().size() > 0) {
                        mBatchOrderSearchBean = response.getData();
                        // Order matters: dealData builds packagedMap, which calculateCount reads,
                        // and calculateCount writes the totals into the bean that showBatchInfo
                        // displays.
                        dealData();
                        calculateCount();
                        showBatchInfo();
                        // Flattens the package items of every outer order into one list for the
                        // adapter, whose initial list from initView may have been null.
                        List<AliPackagedItemBean> mPackageList = new ArrayList<>();
                        if (packagedMap != null) {
                            for (List<AliPackagedItemBean> packageItemList : packagedMap.values()) {
                                mPackageList.addAll(packageItemList);
                                mData = mPackageList;
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.addData(mData, 1);
                        }
                        showContent();
                    } else {
                        showError();
                        ToastUtil.showToast("获取数据异常：" + new Gson().toJson(response));
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.showToast(msg);
                    dismissProgressDialog();
                    showError();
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
    }

    /**
     * 处理数据
     */
    private void dealData() {
        if (mOrderList == null) {
            mOrderList = new ArrayList<>();
        }
        mOrderList.clear();
        // Merges the sub orders of all batch orders into one list before sorting.
        for (BatchOrderItemBean batchOrderBean : mBatchOrderSearchBean.getBatchOrders()) {
            mOrderList.addAll(batchOrderBean.getDcSubOrders());
        }
        // Sorting first makes the display indices below follow outer sub order id order.
        Collections.sort(mOrderList, new Comparator<AliPackageOrderDetailBean>() {
            @Override
            public int compare(AliPackageOrderDetailBean t1, AliPackageOrderDetailBean t2) {
                return t1.getOuterSubOrderId().compareTo(t2.getOuterSubOrderId());
            }
        });
        keyMap = new HashMap<>();
        // Index i gives display number i + 1, padded to two digits below ten: i = 0 gives "01", i
        // = 8 gives "09", i = 9 gives "10".
        for (int i = 0; i < mOrderList.size(); i++) {
            AliPackageOrderDetailBean order = mOrderList.get(i);
            // two-digit index: 01..09, then 10, 11, ...
            if (i < 9) {
                keyMap.put(order.getOuterSubOrderId(), "0" + (i + 1));
            } else {
                keyMap.put(order.getOuterSubOrderId(), "" + (i + 1));
            }
            order.setTempIndex(keyMap.get(order.getOuterSubOrderId()));
        }

        if (packagedMap == null) {
            packagedMap = new HashMap<>();
        }
        // Cleared so a repeated load does not add package items twice.
        packagedMap.clear();
        //订单下的包裹信息
        for (AliPackageOrderDetailBean order : mOrderList) {
            List<AliPackagedItemBean> packageItemList;
            // Several sub orders can share an outer order id, so their packages collect in one
            // list.
            if (packagedMap.containsKey(order.getOuterOrderId())) {
                packageItemList = packagedMap.get(order.getOuterOrderId());
            } else {
                packageItemList = new ArrayList<>();
            }

            for (AliPackageGoodsBean packagedGoods : order.getOrderPackage()) {
                boolean isExist = false;
                // Goods whose package code matches an existing item join it; two goods both coded
                // P1 end up in one item holding two goods.
                for (AliPackagedItemBean packedItem : packageItemList) {
                    if (packagedGoods.getPackageCode().equals(packedItem.getOrderPackage())) {
                        packedItem.getOrderPackages().add(packagedGoods);
                        isExist = true;
                    }
                }
                if (!isExist) {
                    List<AliPackageGoodsBean> packagedGoodsList = new ArrayList<>();
                    AliPackagedItemBean packedItem = new AliPackagedItemBean();
                    packedItem.setCreateTime(packagedGoods.getCreateTime());
                    packedItem.setOperator(packagedGoods.getOperator());
                    packedItem.setOuterOrderId(packagedGoods.getOuterOrderId());
                    packedItem.setOrderPackage(packagedGoods.getPackageCode());
                    packedItem.setUpdateTime(packagedGoods.getUpdateTime());
                    packedItem.setOuterSubOrderId(packagedGoods.getOuterSubOrderId());
                    packedItem.setOuterSrcOrderId(packagedGoods.getOuterSrcOrderId());
                    // Uses the goods' sub order id so each package row shows the same number as
                    // its sub order.
                    packedItem.setTempIndex(keyMap.get(packagedGoods.getOuterSubOrderId()));
                    packagedGoodsList.add(packagedGoods);
                    packedItem.setOrderPackages(packagedGoodsList);
                    packageItemList.add(packedItem);
                }
            }
            packagedMap.put(order.getOuterOrderId(), packageItemList);
        }

        if (cacheData == null) {
            cacheData = new HashMap<>();
        }
        cacheData.clear();
        for (AliPackageOrderDetailBean order : mOrderList) {
            // Each sub order item takes actQuantity from the package goods with the same goods id;
            // with several matches the last one wins.
            for (AliPackageGoodsBean goods : order.getSuborderItems()) {
                List<AliPackageGoodsBean> goodsList;
                if (cacheData.containsKey(goods.getGoodsId())) {
                    goodsList = cacheData.get(goods.getGoodsId());
                } else {
                    goodsList = new ArrayList<>();
                }
                for (AliPackageGoodsBean packedItem : order.getOrderPackage()) {
                    if (goods.getGoodsId().equals(packedItem.getGoodsId())) {
                        goods.setActQuantity(packedItem.getActQuantity());
                    }
                }
                // Goods with the same id across sub orders accumulate in one shared list.
                goodsList.add(goods);
                if (!TextUtils.isEmpty(goods.getBarcode())) {
                    cacheData.put(goods.getBarcode(), goodsList);
                }
                cacheData.put(goods.getGoodsId(), goodsList);
            }
        }
    }

    /**
     * 统计数据
     */
    private void calculateCount() {
        // Resets every total so repeated calls do not add onto earlier results.
        batchQty = 0;
        pickQty = 0;
        packageQty = 0;
        unPackageQty = 0;
        packageUmb = 0;
        //批次总数
        for (BatchOrderItemBean batchOrderBean : mBatchOrderSearchBean.getBatchOrders()) {
            batchQty += batchOrderBean.getBatchQtyNum();
        }
        //捡货总数
        for (BatchOrderItemBean batchOrderBean : mBatchOrderSearchBean.getBatchOrders()) {
            for (AliPackageOrderDetailBean subOrder : batchOrderBean.getDcSubOrders()) {
                for (AliPackageGoodsBean goods : subOrder.getTaskdetails()) {
                    // Picked quantity sums actualQty over the task details of every sub order.
                    pickQty += goods.getActualQty();
                }
            }
        }
        //包裹数、打包商品数
        for (List<AliPackagedItemBean> packageItems : packagedMap.values()) {
            // Each package item adds one to the package count, and the actQuantity of its goods to
            // the packed quantity.
            packageUmb += packageItems.size();
            if (packageItems != null && packageItems.size() > 0) {
                for (AliPackagedItemBean packageItem : packageItems) {
                    for (AliPackageGoodsBean goods : packageItem.getOrderPackages()) {
                        packageQty += goods.getActQuantity();
                    }
                }
            }
        }
        // For example 10 picked and 7 packed leaves 3 unpacked.
        unPackageQty = pickQty - packageQty;
        // Totals are stored in the bean because showBatchInfo reads from it, as it also does for
        // beans received by event.
        mBatchOrderSearchBean.setBatchQty(batchQty);
        mBatchOrderSearchBean.setPickQty(pickQty);
        mBatchOrderSearchBean.setPackageQty(packageQty);
        mBatchOrderSearchBean.setUnPackageQty(unPackageQty);
        mBatchOrderSearchBean.setPackageUmb(packageUmb);
    }

    private void initView() {
        initTitleViews();
        setBarTitle("打包-已打包裹");
        showBatchInfo();
        // On the loading path mData is still null here; the loaded list reaches the adapter later
        // through addData.
        mAdapter = new AliBagSealedListAdapter(mContext, mData, this);
        listView.setAdapter(mAdapter);
        //点击软键盘上的"搜索"或回车
        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires on the keyboard search action or on Enter key-up; returning true consumes
                // every editor action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((keyEvent != null) && (keyEvent.getAction() == KeyEvent.ACTION_UP)
                        && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    String searchContent = textView.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(searchContent)) {
                        processCheckPackage(searchContent);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
        etPackageNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field filters with "", which every package code contains, so all
                // items go back to the adapter.
                if (editable.toString().trim().length() == 0) {
                    processCheckPackage("");
                }
            }
        });
    }

    /**
     * 展示批次信息
     */
    private void showBatchInfo() {
        if (mBatchOrderSearchBean != null) {
            tvBatchCode.setText("批次号：" + mBatchOrderSearchBean.getBatchOrderId());
            tvBatchQty.setText(mBatchOrderSearchBean.getBatchQty() + "");
            tvPickQty.setText(mBatchOrderSearchBean.getPickQty() + "");
            tvPackageQty.setText(mBatchOrderSearchBean.getPackageQty() + "");
            tvUnPackageQty.setText(mBatchOrderSearchBean.getUnPackageQty() + "");
            tvPackageCount.setText(mBatchOrderSearchBean.getPackageUmb() + "");
            // Only strategy 2 has a label; any other value clears it.
            if (mBatchOrderSearchBean.getBatchStrategy() == 2) {
                tvBatchStrategyName.setText("波次达");
            } else {
                tvBatchStrategyName.setText("");
            }
        }
    }

    /**
     * 处理包裹号是否匹配
     *
     * @param packageCode
     */
    private void processCheckPackage(String packageCode) {
        List<AliPackagedItemBean> searchList = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (AliPackagedItemBean packageItem : mData) {
                // Substring match, so "12" also matches package code "P1234".
                if (packageItem.getOrderPackage().contains(packageCode)) {
                    searchList.add(packageItem);
                }
            }
        }
        // With no match the adapter is left unchanged and the previous list stays visible.
        if (searchList.size() > 0) {
            mAdapter.addData(searchList);
        }
    }

    @OnClick({R.id.title_back_btn, R.id.tv_search_code, R.id.iv_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.tv_search_code:
                // Trimmed, as on the keyboard path.
                processCheckPackage(etPackageNum.getText().toString().trim());
                break;
            case R.id.iv_scan_code:
                Intent scanIntent = new Intent(this, CaptureActivity.class);
                // The scanned code comes back through onActivityResult.
                startActivityForResult(scanIntent, SCANNING_BAR_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //扫一扫进入
                case SCANNING_BAR_CODE:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        if (!StringUtils.isNullOrEmpty(code)) {
                            // Puts the code in the field so it stays visible, then filters by it
                            // directly.
                            etPackageNum.setText(code);
                            processCheckPackage(code);
                        } else {
                            ToastUtil.showToast("扫描失败,请重新扫码");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 打包封袋接口
     */
    @Override
    public void showBagSealingOperation(AliPackagedItemBean pagedItem) {
        // Called by the adapter when the seal action of a row is tapped.
        showPrintDialog(pagedItem);
    }

    /**
     * 打印面单
     */
    private void showPrintDialog(final AliPackagedItemBean bagedItem) {
        new XCustomDialog(mContext).title("确认打包并打印面单吗？", true)
                .confirm("确定", false)
                .cancel("取消", false)
                .setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
                    @Override
                    public void OnConfirmClick() {
                        // Only confirming sends the request; cancelling does nothing.
                        processAddOrderPackage(bagedItem);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }).show();
    }

    /**
     * 打包接口
     */
    private void processAddOrderPackage(final AliPackagedItemBean bagedItem) {
        // Builds the request body from the package item, with the operator read from the saved
        // account.
        JSONObject params = new JSONObject();
        try {
            params.put("outerOrderId", bagedItem.getOuterOrderId());
            params.put("outerSubOrderId", bagedItem.getOuterSubOrderId());
            params.put("outerSrcOrderId", bagedItem.getOuterSrcOrderId());
            params.put("packageCode", bagedItem.getOrderPackage());//包裹号
            params.put("operator", PreferencesUtils.getInstance().getString("account"));//操作者
            JSONArray goodsArray = new JSONArray();
            for (AliPackageGoodsBean subGoods : bagedItem.getOrderPackages()) {
                JSONObject goodsObject = new JSONObject();
                goodsObject.put("goodsId", subGoods.getGoodsId());
                goodsObject.put("goodsName", subGoods.getGoodsName());
                goodsObject.put("actualQty", subGoods.getActQuantity());
                goodsObject.put("thermosphere", subGoods.getThermosphere());
                // Goods with zero or negative quantity are left out of goodsInfos.
                if (subGoods.getActQuantity() > 0) {
                    goodsArray.put(goodsObject);
                }
            }
            params.put("goodsInfos", goodsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgressDialog("封袋中...", null);
        ServiceApi.getInstace().addOrderPackage(params.toString(), new RequestCallback<AliAddBatchPackageBean>() {
            @Override
            public void onSuccess(AliAddBatchPackageBean response) {
                dismissProgressDialog();
                if (response != null) {
                    ToastUtil.showToast(response.getMessage());

                    // Every non-null response is posted before its status is checked, so
                    // subscribers see failures too.
                    EventBus.getDefault().post(response);

                    // Status 0 updates the local list and prints; status 100 closes this screen
                    // and still prints; any other status shows the response.
                    if (response.getStatus() == 0) {
                        dataDealt(response);
                        sendBillListPrint(response.getPackageCode());
                    } else if (response.getStatus() == 100) {
                        // Qualified because RequestCallback has its own finish(), which an
                        // unqualified call would reach instead of the activity's.
                        AliBagSealedActivity.this.finish();
                        sendBillListPrint(response.getPackageCode());
                    } else {
                        ToastUtil.showToast("封袋失败:" + new Gson().toJson(response));
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("封袋失败：" + msg);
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
     * 启动service发送打印面单请求
     */
    private void sendBillListPrint(String packageCode) {
        Intent intent = new Intent(mContext, BlueToothPrintService.class);
        // Print type 0 with the package code as the id to print.
        intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 0);
        intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, packageCode);
        mContext.startService(intent);
    }

    /**
     * 数据处理
     */
    private void dataDealt(AliAddBatchPackageBean response) {
        // Only the first item whose outer order id equals the response's channel order id gets the
        // new package code.
        for (AliPackagedItemBean pagedItem : mData) {
            if (pagedItem.getOuterOrderId().equals(response.getChannelOrderId())) {
                pagedItem.setOrderPackage(response.getPackageCode());//包裹号
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddPackage(BatchOrderSearchBean searchBean) {
        if (searchBean != null) {
            this.mBatchOrderSearchBean = searchBean;
            showBatchInfo();
        }
    }

    /**
     * Hides both containers, used while the first load is running.
     */
    private void showDefault() {
        llContentContainer.setVisibility(View.GONE);
        rlErrorContainer.setVisibility(View.GONE);
    }

    private void showError() {
        llContentContainer.setVisibility(View.GONE);
        rlErrorContainer.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        llContentContainer.setVisibility(View.VISIBLE);
        rlErrorContainer.setVisibility(View.GONE);
    }

}
