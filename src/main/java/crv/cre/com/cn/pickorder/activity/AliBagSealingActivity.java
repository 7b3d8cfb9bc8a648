/*
 * Drives the scan-and-bag step of packing one batch of split orders. Batch data comes either from
 * the intent or from a packageStart request. dealData then flattens and numbers the sub-orders,
 * groups already sealed goods into bags, and indexes goods rows by barcode and goods id. A scanned
 * or typed code selects the matching rows, and the user adjusts per-row counts with plus and minus
 * buttons. Confirm stores those counts as pending bags in packagingMap, and calculateCount totals
 * picked, bagged and unbagged quantities. Sealing screens report back through an EventBus event,
 * which either reloads the batch or closes the screen.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AliAddBatchPackageBean;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackageOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderItemBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchResponse;
import crv.cre.com.cn.pickorder.fragment.dialog.AliPackageRemarkDialog;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 打包--扫码装袋
 */
public class AliBagSealingActivity extends BaseActivity {

    /**
     * Request code for the CaptureActivity scan; onActivityResult handles only results that carry
     * this code.
     */
    private static final int SCANNING_BAR_CODE = 1001;
    @BindView(R.id.rl_error_container)
    View rlErrorContainer;
    @BindView(R.id.rl_content_container)
    View rlContentContainer;
    @BindView(R.id.tv_order_qty)
    TextView tvOrderQty;
    @BindView(R.id.tv_goods_actQty)
    TextView tvGoodsActQty;
    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;
    @BindView(R.id.tv_batch_code)
    TextView tvBatchCode;
    @BindView(R.id.tv_pick_qty)
    TextView tvPickQty;
    @BindView(R.id.tv_package_qty)
    TextView tvPackageQty;
    @BindView(R.id.tv_unpackage_qty)
    TextView tvUnPackageQty;
    @BindView(R.id.tv_package_count)
    TextView tvPackageCount;
    @BindView(R.id.ll_package_container)
    LinearLayout llPackageContainer;
    @BindView(R.id.ll_package_content_container)
    LinearLayout llPackageContentContainer;
    @BindView(R.id.tv_batch_qty)
    TextView tvBatchQty;
    @BindView(R.id.tv_batch_strategy_name)
    TextView tvBatchStrategyBame;

    /**
     * Totals rebuilt from zero by each calculateCount call and displayed by showBatchInfo; pickQty
     * minus packageQty gives unPackageQty.
     */
    private int batchQty;
    private int pickQty;
    private int packageQty;
    private int unPackageQty;
    /**
     * Number of sealed bags, counted as the entries across all packagedMap lists, not as goods
     * quantity.
     */
    private int packageUmb;
    /**
     * Must be non-null before dealData, calculateCount or showBatchInfo run; it comes from the
     * intent extra or from the packageStart response, and calculateCount writes the totals back
     * into it.
     */
    private BatchOrderSearchBean mBatchOrderSearchBean;
    private String taskId;
    private String batchNo;
    /**
     * A value of 40 makes the first display post EVENT_START_PACKAGING.
     */
    private int batchStatus;
    /**
     * Rows currently listed for the scanned code: one bean per sub-order line of that goods. They
     * are the same objects stored in cacheData, so the plus and minus buttons change the cached
     * beans directly.
     */
    private List<AliPackageGoodsBean> mData;
    /**
     * Sub-orders of every batch order flattened into one list and sorted by outer sub-order id;
     * the list order decides the display indexes.
     */
    private List<AliPackageOrderDetailBean> mOrderList;
    /**
     * 缓存生成的装袋数据结构
     */
    private Map<String, List<AliPackagedItemBean>> packagedMap;
    /**
     * 用于缓存 装袋开始后 输入的 打包数据
     */
    private Map<String, AliPackagedItemBean> packagingMap;
    /**
     * Both the barcode and the goods id map to the same list, so either code finds identical rows.
     */
    private Map<String, List<AliPackageGoodsBean>> cacheData;
    /**
     * Outer sub-order id to display index such as "01"; it is rebuilt by every dealData call.
     */
    private Map<String, String> keyMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initVariables();
        initView();
        // The processing order matters: dealData creates packagedMap and keyMap, which
        // calculateCount and the row views read. Without intent data, initData(true) runs the same
        // steps once the request succeeds.
        if (mBatchOrderSearchBean == null) {
            initData(true);
        } else {
            //结构化处理
            dealData();
            //数量统计
            calculateCount();
            //默认展示
            showBatchInfo();
            // Same status check as the first-load branch of initData.
            if (batchStatus == 40) {
                //装袋开始
                EventBus.getDefault().post(PickOrderConstants.EVENT_START_PACKAGING);
            }
            showRemark();
            showContent();
        }
    }

    private void initVariables() {
        // The extras come from the screen that opened this one; batchNo and taskId are needed only
        // when initData has to request the batch.
        batchNo = getIntent().getStringExtra("batchNo");
        taskId = getIntent().getStringExtra("taskId");
        batchStatus = getIntent().getIntExtra("batchStatus", 0);
        //mBatchOrderSearchBean  跳转过来时 无需调用接口
        mBatchOrderSearchBean = (BatchOrderSearchBean) getIntent().getSerializableExtra("data");
    }

    /**
     * 接收点击扫描tab 响应的响应
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results for other request codes are ignored. A returned code is put
        // in the input box and looked up the same way as a typed code.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCANNING_BAR_CODE && data != null) {
                String code = data.getStringExtra("code");
                if (!StringUtils.isNullOrEmpty(code)) {
                    etPackageNum.setText(code);
                    goodsCheck(code);
                } else {
                    ToastUtil.showToast("扫描失败,请重新扫码");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bag_sealing;
    }

    private void initView() {
        initTitleViews();
        setBarTitle("打包-扫码装袋");
        showDefault();
        //初始化列表
        refreshList();
        // Shows the account stored in preferences under "account".
        tvBatchCode.setText("员工ID：" + PreferencesUtils.getInstance().getString("account"));
        // The lookup runs on the keyboard search action or on an Enter key release. Returning true
        // consumes every editor action, including Enter key presses that trigger nothing.
        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String packageNumber = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(packageNumber)) {
                        goodsCheck(packageNumber);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
    }

    @OnClick({R.id.tv_search_code, R.id.tv_checkout, R.id.tv_cancel, R.id.tv_confirm, R.id.iv_scan_code,
            R.id.tv_bag_sealing, R.id.tv_packaged_bag, R.id.tv_order_mark, R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_code://扫码
                Intent cameraIntent = new Intent(this, CaptureActivity.class);
                startActivityForResult(cameraIntent, SCANNING_BAR_CODE);
                break;
            case R.id.tv_search_code://搜索货品编码
                // Trimmed, as on the keyboard action.
                String packageNum = etPackageNum.getText().toString().trim();
                if (TextUtils.isEmpty(packageNum)) {
                    ToastUtil.showToast("请输入商品条码");
                    return;
                }
                goodsCheck(packageNum);
                break;
            case R.id.tv_checkout://托收
                goAliSealAliBagSealingCheckout();
                break;
            // confirmPackaging reads mData, so it must run before mData is cleared. Clearing mData
            // and calling refreshList then hides the row list.
            case R.id.tv_confirm://确认
                //确认装袋 放入集合
                confirmPackaging();
                //清空搜索框
                etPackageNum.setText("");
                //清空列表
                mData = null;
                //刷新列表
                refreshList();
                break;
            // Puts the listed rows back to their last confirmed counts before the list is hidden.
            case R.id.tv_cancel://取消
                //取消装袋 清空本次装袋 对应条目下的实装数
                cancelPackaging();
                //清空搜索框
                etPackageNum.setText("");
                //清空列表
                mData = null;
                //刷新列表
                refreshList();
                break;
            case R.id.tv_bag_sealing://封袋
                //封袋列表
                goAliSealingList();
                break;
            case R.id.tv_packaged_bag://封装好的袋子
                //跳转到阿里拆单 已装袋列表
                goAliBagSealed();
                break;
            case R.id.tv_order_mark://订单标记 重新弹框
                showRemark();
                break;
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    /**
     * 取消打包
     */
    private void cancelPackaging() {
        // Restores each listed row's acting quantity from packagingMap, matched by outer order id
        // and goods id, or sets it to 0 if that goods was never confirmed for that order. For
        // example, a row confirmed at 2 and then raised to 4 with the plus button goes back to 2.
        if (mData != null && mData.size() > 0) {
            for (AliPackageGoodsBean goodsBean : mData) {
                boolean isRemove = true;
                if (packagingMap != null && packagingMap.containsKey(goodsBean.getOuterOrderId())) {
                    List<AliPackageGoodsBean> mGoodsList = packagingMap.get(goodsBean.getOuterOrderId()).getOrderPackages();
                    if (mGoodsList != null) {
                        for (AliPackageGoodsBean item : mGoodsList) {
                            if (item.getGoodsId().equals(goodsBean.getGoodsId())) {
                                isRemove = false;
                                goodsBean.setActingQuantity(item.getActingQuantity());
                                break;
                            }
                        }
                    }
                }
                if (isRemove) {
                    goodsBean.setActingQuantity(0);
                }
            }
        }
    }

    /**
     * 确认打包
     */
    private void confirmPackaging() {
        // Merges the listed rows into packagingMap, which keeps one pending bag per outer order
        // id. When a goods id already exists in a pending bag, its quantity is overwritten;
        // otherwise a clone of the row is added. A new bag takes its header fields from the first
        // row confirmed for that order.
        if (mData != null && mData.size() > 0) {
            //如果packagingMap 对象为空，实例化相应对象
            if (packagingMap == null) {
                packagingMap = new HashMap<>();
            }
            for (AliPackageGoodsBean goodsBean : mData) {
                AliPackagedItemBean item;
                if (packagingMap.containsKey(goodsBean.getOuterOrderId())) {
                    item = packagingMap.get(goodsBean.getOuterOrderId());
                } else {
                    item = new AliPackagedItemBean();
                    item.setUpdateTime(goodsBean.getUpdateTime());
                    item.setOrderPackage(goodsBean.getPackageCode());
                    item.setOperator(goodsBean.getOperator());
                    item.setCreateTime(goodsBean.getCreateTime());
                    item.setOuterOrderId(goodsBean.getOuterOrderId());
                    item.setOuterSubOrderId(goodsBean.getOuterSubOrderId());
                    item.setOuterSrcOrderId(goodsBean.getOuterSrcOrderId());
                    item.setTempIndex(keyMap.get(goodsBean.getOuterSubOrderId()));
                }
                List<AliPackageGoodsBean> mGoodsList = item.getOrderPackages();
                if (mGoodsList == null) {
                    mGoodsList = new ArrayList<>();
                }
                boolean isAdd = false;
                for (AliPackageGoodsBean item1 : mGoodsList) {
                    if (item1.getGoodsId().equals(goodsBean.getGoodsId())) {
                        item1.setActingQuantity(goodsBean.getActingQuantity());
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    mGoodsList.add(goodsBean.clone());
                }
                item.setOrderPackages(mGoodsList);
                packagingMap.put(goodsBean.getOuterOrderId(), item);

                // If every goods in this pending bag now has an acting quantity of 0, the order is
                // dropped from packagingMap. Setting all counts to zero and confirming therefore
                // removes the pending bag.
                boolean isRemove = true;
                for (AliPackageGoodsBean item1 : mGoodsList) {
                    if (item1.getActingQuantity() > 0) {
                        isRemove = false;
                        break;
                    }
                }
                if (isRemove) {
                    packagingMap.remove(goodsBean.getOuterOrderId());
                }
            }
            // Pending quantities count toward packageQty, so the totals are rebuilt after each
            // confirm.
            calculateCount();
            showBatchInfo();
        }
    }

    /**
     * isFirst separates the first load from a reload after a seal. The first load posts the start
     * event when status is 40 and shows the remark dialog. A reload instead posts the refreshed
     * batch bean through EventBus.
     */
    private void initData(final boolean isFirst) {
        showProgressDialog("加载中...", null);
        ServiceApi.getInstace().packageStart(batchNo, taskId, new RequestCallback<BatchOrderSearchResponse>() {
            @Override
            public void onSuccess(BatchOrderSearchResponse response) {
                dismissProgressDialog();
                // A response with no batch orders is treated as an error: the error view is shown
                // and the whole response is toasted as JSON.
                if (response.getData() != null && response.getData().getBatchOrders() != null && response.getData().getBatchOrders().size() > 0) {
                    mBatchOrderSearchBean = response.getData();
                    //结构化处理
                    dealData();
                    //数量统计
                    calculateCount();
                    //展示默认信息
                    showBatchInfo();
                    // dealData replaces every cached bean, so the open list is fetched again by
                    // the first row's goods id. The rows then point at the new beans with their
                    // updated counts.
                    if (mData != null && mData.size() > 0) {
                        mData = cacheData.get(mData.get(0).getGoodsId());
                        refreshList();
                    }
                    if (isFirst) {
                        if (batchStatus == 40) {
                            //装袋开始
                            EventBus.getDefault().post(PickOrderConstants.EVENT_START_PACKAGING);
                        }
                        showRemark();
                    } else {
                        //通知阿里订单打包分发器 打包数据发生改变
                        EventBus.getDefault().post(mBatchOrderSearchBean);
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

    /**
     * Rebuilds three structures from mBatchOrderSearchBean in order: the numbered sub-order list,
     * the sealed bags in packagedMap, and the barcode and goods-id lookup in cacheData. Step three
     * depends on steps one and two.
     */
    private void dealData() {
        //1. 数据结构化处理 订单数据处理
        if (mOrderList == null) {
            mOrderList = new ArrayList<>();
        }
        mOrderList.clear();
        for (BatchOrderItemBean item : mBatchOrderSearchBean.getBatchOrders()) {
            mOrderList.addAll(item.getDcSubOrders());
        }
        //排序
        Collections.sort(mOrderList, new Comparator<AliPackageOrderDetailBean>() {
            @Override
            public int compare(AliPackageOrderDetailBean t1, AliPackageOrderDetailBean t2) {
                return t1.getOuterSubOrderId().compareTo(t2.getOuterSubOrderId());
            }
        });

        keyMap = new HashMap<>();
        //生成 01 02 03 ……编号
        for (int i = 0; i < mOrderList.size(); i++) {
            AliPackageOrderDetailBean packageOrderDetail = mOrderList.get(i);
            // Indexes are padded to two digits up to nine: i = 0 gives "01", i = 8 gives "09", and
            // i = 9 gives "10". From the hundredth sub-order on, indexes have three digits.
            if (i < 9) {
                keyMap.put(packageOrderDetail.getOuterSubOrderId(), "0" + (i + 1));
            } else {
                keyMap.put(packageOrderDetail.getOuterSubOrderId(), "" + (i + 1));
            }
            packageOrderDetail.setTempIndex(keyMap.get(packageOrderDetail.getOuterSubOrderId()));
        }

        //2. 已装袋数据数组处理
        if (packagedMap == null) {
            packagedMap = new HashMap<>();
        }
        packagedMap.clear();
        for (AliPackageOrderDetailBean item : mOrderList) {
            List<AliPackagedItemBean> packagedItems;
            // Sub-orders that share an outer order id reuse one list, so all of that order's bags
            // sit under a single key.
            if (packagedMap.containsKey(item.getOuterOrderId())) {
                //包含同一个渠道订单号
                packagedItems = packagedMap.get(item.getOuterOrderId());
            } else {
                packagedItems = new ArrayList<>();
            }
            for (AliPackageGoodsBean goodsBean : item.getOrderPackage()) {
                boolean isAdd = false;
                for (AliPackagedItemBean packagedItem : packagedItems) {
                    //以袋子号相同为 同一个袋子
                    if (goodsBean.getPackageCode().equals(packagedItem.getOrderPackage())) {
                        packagedItem.getOrderPackages().add(goodsBean);
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    //不是同一个袋子，创建相关袋子对象
                    List<AliPackageGoodsBean> mGoodsList = new ArrayList<>();
                    AliPackagedItemBean packagedItem = new AliPackagedItemBean();
                    packagedItem.setCreateTime(goodsBean.getCreateTime());
                    packagedItem.setOperator(goodsBean.getOperator());
                    packagedItem.setOuterOrderId(goodsBean.getOuterOrderId());
                    packagedItem.setOrderPackage(goodsBean.getPackageCode());
                    packagedItem.setUpdateTime(goodsBean.getUpdateTime());
                    packagedItem.setOuterSubOrderId(goodsBean.getOuterSubOrderId());
                    packagedItem.setOuterSrcOrderId(goodsBean.getOuterSrcOrderId());
                    packagedItem.setTempIndex(keyMap.get(goodsBean.getOuterSubOrderId()));
                    mGoodsList.add(goodsBean);
                    packagedItem.setOrderPackages(mGoodsList);
                    packagedItems.add(packagedItem);
                }
            }
            packagedMap.put(item.getOuterOrderId(), packagedItems);
        }

        //3.通过商品条形码或着商品编码进行缓存
        if (cacheData == null) {
            cacheData = new HashMap<>();
        }
        cacheData.clear();

        for (AliPackageOrderDetailBean item : mOrderList) {
            for (AliPackageGoodsBean goodsBean : item.getSuborderItems()) {
                List<AliPackageGoodsBean> mGoodsList;
                if (cacheData.containsKey(goodsBean.getGoodsId())) {
                    mGoodsList = cacheData.get(goodsBean.getGoodsId());
                } else {
                    mGoodsList = new ArrayList<>();
                }
                // Each goods row gets the sealed quantity of every bag of its outer order with the
                // same goods id, added on top of its current actQuantity.
                if (packagedMap != null && packagedMap.containsKey(goodsBean.getOuterOrderId())) {
                    for (AliPackagedItemBean mItem : packagedMap.get(goodsBean.getOuterOrderId())) {
                        for (AliPackageGoodsBean mGoods : mItem.getOrderPackages()) {
                            if (goodsBean.getGoodsId().equals(mGoods.getGoodsId())) {
                                goodsBean.setActQuantity(goodsBean.getActQuantity() + mGoods.getActQuantity());
                            }
                        }
                    }
                }
                // Pending counts in packagingMap survive a rebuild by being copied onto the fresh
                // beans.
                if (packagingMap != null && packagingMap.containsKey(goodsBean.getOuterOrderId())) {
                    List<AliPackageGoodsBean> items = packagingMap.get(goodsBean.getOuterOrderId()).getOrderPackages();
                    for (AliPackageGoodsBean packagingItem : items) {
                        if (goodsBean.getGoodsId().equals(packagingItem.getGoodsId())) {
                            goodsBean.setActingQuantity(packagingItem.getActingQuantity());
                        }
                    }
                }
                mGoodsList.add(goodsBean);
                // Rows without a barcode can only be found by goods id. For example, goods G with
                // barcode B in sub-orders 01 and 02 leaves both B and G pointing to the list [row
                // 01, row 02].
                if (!TextUtils.isEmpty(goodsBean.getBarcode())) {
                    cacheData.put(goodsBean.getBarcode(), mGoodsList);
                }
                cacheData.put(goodsBean.getGoodsId(), mGoodsList);
            }
        }
    }

    /**
     * 各项数据统计处理
     */
    private void calculateCount() {
        batchQty = 0;
        pickQty = 0;
        packageQty = 0;
        unPackageQty = 0;
        packageUmb = 0;
        //总下单数
        for (BatchOrderItemBean item : mBatchOrderSearchBean.getBatchOrders()) {
            batchQty += item.getBatchQtyNum();
        }
        //实拣数
        for (BatchOrderItemBean item1 : mBatchOrderSearchBean.getBatchOrders()) {
            // pickQty sums the picked quantity of every task detail. Each value is also copied
            // onto the first sub-order item with the same goods id, because the plus button uses
            // that value as its limit.
            for (AliPackageOrderDetailBean item2 : item1.getDcSubOrders()) {
                for (AliPackageGoodsBean item3 : item2.getTaskdetails()) {
                    pickQty += item3.getActualQty();
                    for (AliPackageGoodsBean item4 : item2.getSuborderItems()) {
                        if (item4.getGoodsId().equals(item3.getGoodsId())) {
                            item4.setActualQty(item3.getActualQty());
                            break;
                        }
                    }
                }
            }
        }
        //已装袋数
        for (List<AliPackagedItemBean> packagedItems : packagedMap.values()) {
            packageUmb += packagedItems.size();
            if (packagedItems != null && packagedItems.size() > 0) {
                for (AliPackagedItemBean item2 : packagedItems) {
                    for (AliPackageGoodsBean item3 : item2.getOrderPackages()) {
                        packageQty += item3.getActQuantity();
                    }
                }
            }
        }
        //已装袋未封包数量
        if (packagingMap != null && packagingMap.size() > 0) {
            for (AliPackagedItemBean item2 : packagingMap.values()) {
                for (AliPackageGoodsBean item3 : item2.getOrderPackages()) {
                    packageQty += item3.getActingQuantity();
                }
            }
        }
        unPackageQty = pickQty - packageQty;

        // Stored back into the bean so the screens it is passed to see the same totals.
        mBatchOrderSearchBean.setBatchQty(batchQty);
        mBatchOrderSearchBean.setPickQty(pickQty);
        mBatchOrderSearchBean.setPackageQty(packageQty);
        mBatchOrderSearchBean.setUnPackageQty(unPackageQty);
        mBatchOrderSearchBean.setPackageUmb(packageUmb);
    }

    /**
     * 商品检索
     *
     * @param code
     */
    private void goodsCheck(String code) {
        // The lookup needs an exact key, either a barcode or a goods id. An unknown code leaves
        // mData null, and refreshList then hides the list without a message.
        mData = cacheData.get(code);
        //刷新列表
        refreshList();
    }

    /**
     * 初始展示信息
     */
    private void showBatchInfo() {
        tvBatchQty.setText("" + batchQty);
        tvPickQty.setText("" + pickQty);
        tvPackageQty.setText("" + packageQty);
        tvUnPackageQty.setText("" + unPackageQty);
        tvPackageCount.setText("" + packageUmb);
        // Batch strategy 2 is labelled 波次达; any other strategy clears the label.
        if (mBatchOrderSearchBean.getBatchStrategy() == 2) {
            //波次达策略
            tvBatchStrategyBame.setText("波次达");
        } else {
            tvBatchStrategyBame.setText("");
        }
    }

    /**
     * 列表刷新
     */
    private void refreshList() {
        // Rebuilds every row view from mData; the goods header and the order and picked totals
        // come from these rows.
        if (mData != null && mData.size() > 0) {
            llPackageContentContainer.setVisibility(View.VISIBLE);
            llPackageContainer.removeAllViews();
            tvGoodsId.setText("商品编号：" + mData.get(0).getGoodsId());
            tvGoodsName.setText("商品名称：" + mData.get(0).getGoodsName());
            //下单数
            int orderCount = 0;
            //实拣数
            int goodsCount = 0;
            //列表
            for (int i = 0; i < mData.size(); i++) {
                final AliPackageGoodsBean mGoodsBean = mData.get(i);
                orderCount = orderCount + mGoodsBean.getQuantity();
                goodsCount = goodsCount + mGoodsBean.getActualQty();

                View view = View.inflate(mContext, R.layout.item_package_temp_order, null);
                TextView tvTempIndex = view.findViewById(R.id.tv_order_alias_id);
                TextView tvQuantity = view.findViewById(R.id.tv_quantity);
                TextView tvActQuantity = view.findViewById(R.id.tv_act_quantity);
                final EditText etCount = view.findViewById(R.id.et_count);
                ImageView ivSubCount = view.findViewById(R.id.iv_sub_count);
                ImageView ivAddCount = view.findViewById(R.id.iv_add_count);
                tvTempIndex.setText("" + keyMap.get(mGoodsBean.getOuterSubOrderId()));
                tvQuantity.setText("" + mGoodsBean.getQuantity());//已下单数
                tvActQuantity.setText("" + mGoodsBean.getActQuantity());//已打包数
                etCount.setText("" + mGoodsBean.getActingQuantity());//待打包数
                // Decrements stop at zero.
                ivSubCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int actingQuantity = mGoodsBean.getActingQuantity();
                        if (actingQuantity > 0) {
                            actingQuantity--;
                            mGoodsBean.setActingQuantity(actingQuantity);
                            etCount.setText("" + mGoodsBean.getActingQuantity());
                        }
                    }
                });
                ivAddCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int actingQuantity = mGoodsBean.getActingQuantity();
                        int actQuantity = mGoodsBean.getActQuantity();
                        // Remaining units equal picked minus pending minus sealed. For example, 5
                        // picked, 2 sealed and 2 pending leaves 1, so the count rises to 3; the
                        // next press finds 0 and shows the toast. Changes stay on the bean until
                        // confirm or cancel.
                        int actualQty = mGoodsBean.getActualQty() - actingQuantity - actQuantity;
                        if (actualQty > 0) {
                            actingQuantity++;
                            mGoodsBean.setActingQuantity(actingQuantity);
                            etCount.setText("" + mGoodsBean.getActingQuantity());
                        } else {
                            ToastUtil.showToast("打包数不能大于实拣数-已装袋数");
                        }
                    }
                });
                llPackageContainer.addView(view);
            }
            tvOrderQty.setText("下单数：" + orderCount);
            tvGoodsActQty.setText("实拣数：" + goodsCount);
        } else {
            llPackageContentContainer.setVisibility(View.GONE);
        }
    }

    private void showRemark() {
        AliPackageRemarkDialog addPackageDialogFragment = new AliPackageRemarkDialog();
        Bundle args = new Bundle();
        // The sorted sub-order list goes to the dialog as a Serializable argument.
        args.putSerializable("data", (Serializable) mOrderList);
        addPackageDialogFragment.setArguments(args);
        addPackageDialogFragment.show(getSupportFragmentManager(), "show");
    }

    /**
     * 跳转 阿里拆单 已装袋页面
     */
    private void goAliBagSealed() {
        // Flattens the sealed bags of every outer order into one list for the sealed-bags screen.
        ArrayList<AliPackagedItemBean> mDataList = new ArrayList<>();
        if (packagedMap != null) {
            for (List<AliPackagedItemBean> items : packagedMap.values()) {
                mDataList.addAll(items);
            }
        }
        startActivity(new Intent(AliBagSealingActivity.this, AliBagSealedActivity.class)
                .putExtra("data", mDataList) //装好袋子列表
                .putExtra("batch_order_search_bean", mBatchOrderSearchBean));
    }

    /**
     * 跳转 阿里拆单 封包列表
     */
    private void goAliSealingList() {
        // Only pending, confirmed bags can be sealed, so an empty packagingMap shows a toast
        // instead of opening the list.
        if (packagingMap != null && packagingMap.size() > 0) {
            //已经装好袋子列表
            ArrayList<AliPackagedItemBean> mDataList = new ArrayList<>();
            mDataList.addAll(packagingMap.values());
            startActivity(new Intent(AliBagSealingActivity.this, AliBagSealingListActivity.class)
                    .putExtra("data", mDataList)
                    .putExtra("un_package_qty", unPackageQty)
                    .putExtra("batchStrategy", mBatchOrderSearchBean.getBatchStrategy()));
        } else {
            ToastUtil.showToast("没有可封袋的包裹！");
        }
    }

    /**
     * 跳转拆单托收页面
     */
    private void goAliSealAliBagSealingCheckout() {
        // Passes the batch bean that calculateCount last updated.
        startActivity(new Intent(AliBagSealingActivity.this, AliBagSealingCheckoutActivity.class).putExtra("data", mBatchOrderSearchBean));
    }

    /**
     * Hides both the content and the error views while the first load is running.
     */
    private void showDefault() {
        rlContentContainer.setVisibility(View.GONE);
        rlErrorContainer.setVisibility(View.GONE);
    }

    private void showError() {
        rlContentContainer.setVisibility(View.GONE);
        rlErrorContainer.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        rlContentContainer.setVisibility(View.VISIBLE);
        rlErrorContainer.setVisibility(View.GONE);
    }

    /**
     * 接收封袋处理信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddPackage(AliAddBatchPackageBean event) {
        // Status 0 means a bag was sealed. The pending bag under that channel order id is dropped,
        // and initData(false) reloads the batch, so the new bag returns from the server in
        // packagedMap. Status 100 closes the screen; other statuses are ignored.
        if (event != null) {
            if (event.getStatus() == 0) {
                //已封袋 直接刷新
                if (packagingMap != null && packagingMap.containsKey(event.getChannelOrderId())) {
                    packagingMap.remove(event.getChannelOrderId());
                }
                initData(false);

            } else if (event.getStatus() == 100) {
                //封袋成功 返回主页面
                finish();
            }
        }
    }
}
