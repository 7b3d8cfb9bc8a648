/*
 * Shows one picking list as goods grouped by category, counts picked units as barcodes are
 * scanned, and hands the counted list to a confirmation screen. Intent extras are read first, and
 * the two lists are built: a category index beside an expandable goods list. The list detail is
 * then fetched from the server, flattened into goodsBeanList and orderGoodsListBeans, and followed
 * by a minute countdown and a remark popup. Each scan source (the ScanManager broadcast, the
 * scanner-service broadcast, multi-character key events and the camera capture result) feeds
 * dealScanResult, which falls back to a stock search when the barcode is not in the list.
 * Finishing can first query order cancellations when the first order's channel id is "9".
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.DetailOrderListAdpter;
import crv.cre.com.cn.pickorder.adpter.OrderTypeListAdpter;
import crv.cre.com.cn.pickorder.bean.CancelGoodsBean;
import crv.cre.com.cn.pickorder.bean.CancelOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.CancelOrdersBean;
import crv.cre.com.cn.pickorder.bean.CategoryListBean;
import crv.cre.com.cn.pickorder.bean.GoodsListBean;
import crv.cre.com.cn.pickorder.bean.LightColorResultData;
import crv.cre.com.cn.pickorder.bean.OrdeBean;
import crv.cre.com.cn.pickorder.bean.OrderDetailBean;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;
import crv.cre.com.cn.pickorder.bean.PickupOrderBean;
import crv.cre.com.cn.pickorder.bean.PickupOrderData;
import crv.cre.com.cn.pickorder.bean.PrintData;
import crv.cre.com.cn.pickorder.bean.PrintDataBean;
import crv.cre.com.cn.pickorder.bean.StockSearchResultData;
import crv.cre.com.cn.pickorder.callback.PickOrderDetailCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.TicketPrintService;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.OrderCancelPopupView;
import crv.cre.com.cn.pickorder.view.RemarkPopupView;
import crv.cre.com.cn.pickorder.view.XCustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PickOrderDetailActivity extends BaseActivity implements OrderCancelPopupView.OrderCancelCallBack {

    /**
     * Request code that pairs the capture activity started from image_iv_1 with its result in
     * onActivityResult.
     */
    private static final int SCANNING_CODE = 1;
    /**
     * Extra key holding the decoded text in the capture activity's result intent.
     */
    private static final String DECODED_CONTENT_KEY = "code";
    @BindView(R.id.detailorder_lv)
    ExpandableListView detailorder_lv;
    @BindView(R.id.ordertype_lv)
    ListView ordertype_lv;

    private OrderTypeListAdpter orderTypeListAdpter;
    private DetailOrderListAdpter detailOrderListAdpter;
    @BindView(R.id.minute_tv)
    TextView minute_tv;
    @BindView(R.id.second_tv)
    TextView second_tv;
    @BindView(R.id.finishpickorder_tv)
    TextView finishpickorder_tv;
    @BindView(R.id.continue_pickorder_tv)
    TextView continue_pickorder_tv;
    @BindView(R.id.tv_down_count)
    TextView tv_down_count;
    /**
     * Timer tick counter, raised by one every 10 seconds in startTimer; six ticks make one elapsed
     * minute.
     */
    int time = 0;
    Timer timer;
    @BindView(R.id.timetip_tv)
    TextView timetip_tv;
    @BindView(R.id.timetip_ll)
    LinearLayout timetip_ll;

    /**
     * Passed in through the "orderDetailBean" extra; it supplies the list id and number for
     * fetching and the "count_down" minutes for the timer. When it is null, no detail is fetched.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Server detail of the picking list, set by fetchOrderDetail; it stays null until a load
     * succeeds, and the later steps guard on that.
     */
    private PickupOrderData pickGoodsDetailBean = null;
    /**
     * Flat list of every goods entry across all categories, rebuilt by processData. Scan matching
     * and finishPickOrder work on these same objects, so quantities counted here are the ones
     * forwarded.
     */
    private List<GoodsListBean> goodsBeanList = new ArrayList<>();

    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;

    @BindView(R.id.ll_bottom_tab_container)
    LinearLayout llBottomTabContainer;
    @BindView(R.id.ll_content_container)
    LinearLayout llContentContainer;
    @BindView(R.id.rl_error_container)
    LinearLayout rlErrorContainer;

    /**
     * True on the two device models checked in init; it enables the ScanManager receiver and the
     * hardware scan key 120.
     */
    boolean isUbx = false;
    /**
     * Every order line of every goods entry; processData appends to it without clearing it, and
     * getPrintData reduces it to distinct task ids through a set.
     */
    private List<OrderGoodsListBean> orderGoodsListBeans = new ArrayList<>();
    /**
     * Remind minutes converted to seconds in startTimer, for example 15 minutes gives 900.
     */
    long countDown = 0;

    /**
     * True after a failed or empty detail load. onBackPressed only lets the user leave while this
     * is true.
     */
    private boolean isError = false;
    /**
     * Read from EXTRA_IS_PRINT_SELF; when set, leaving posts "refereshData" on EventBus and a
     * successful load starts printing automatically.
     */
    private boolean isFromNoPick = false;
    /**
     * Read from the "pickAllOrder" extra; it relabels the continue button, skips the owner check
     * after loading and is forwarded to the confirmation screen.
     */
    private boolean pickAllOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which touches them; isUbx is only read later in
        // onResume and dispatchKeyEvent, so init can run last.
        ButterKnife.bind(this);
        initVariables();
        initView();
        init();
    }

    /**
     * Created lazily in onResume, and only on the devices flagged by isUbx.
     */
    private ScanManager mScanManager;
    /**
     * Receives decode broadcasts from the ScanManager. Decoding is stopped first, and the barcode
     * string is built from the first "length" bytes of the "barcode" byte array using the platform
     * default charset.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            mScanManager.stopDecode();
            byte[] barcode = intent.getByteArrayExtra("barcode");
            int barcodeLen = intent.getIntExtra("length", 0);
            String barcodeStr = new String(barcode, 0, barcodeLen);
            dealScanResult(barcodeStr);
        }

    };

    /**
     * scanReceiver is registered in every onResume and unregistered here, so each resume and pause
     * cycle registers it exactly once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
    }

    /**
     * Created once on the first registerBroadCast and reused on every later resume.
     */
    private ScanBroadcastReceiver scanReceiver;

    /**
     * Handles scanner-service broadcasts that carry the scanned text in the "scannerdata" extra;
     * an empty value shows a retry toast instead of being scanned.
     */
    private class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {//扫描结果
                String scanResult_1 = intent.getStringExtra("scannerdata");//扫描的条码
                if (!StringUtils.isNullOrEmpty(scanResult_1)) {
                    dealScanResult(scanResult_1);
                } else {
                    ToastUtil.showToast("扫描失败,请重新扫码");
                }
            }
        }
    }

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.server.scannerservice.broadcast");
        // The highest priority places this receiver first among ordered-broadcast receivers for
        // the same action.
        filter.setPriority(Integer.MAX_VALUE);
        if (scanReceiver == null) {
            scanReceiver = new ScanBroadcastReceiver();
        }
        registerReceiver(scanReceiver, filter);
    }

    @Override
    public void onConfrim() {
        new XCustomDialog(mContext).title("确定拣货完成吗？", true)
                .confirm("确定", false).setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
            @Override
            public void OnConfirmClick() {
                finishPickOrder();
            }

            @Override
            public void onCancelClick() {
            }
        }).show();
    }

    private void initVariables() {
        isFromNoPick = getIntent().getBooleanExtra(PickOrderConstants.EXTRA_IS_PRINT_SELF, false);
    }

    /**
     * While a list is loaded, back is refused with a toast. Only the error state lets the user
     * leave, and a refresh event is posted first when the screen was opened through the self-print
     * path.
     */
    @Override
    public void onBackPressed() {
        if (!isError) {
            ToastUtil.showToast("拣货中不能退出");
        } else {
            if (isFromNoPick) {
                //发送消息通知列表刷新
                EventBus.getDefault().post("refereshData");
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNING_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String coed = data.getStringExtra(DECODED_CONTENT_KEY);
                    if (!StringUtils.isNullOrEmpty(coed)) {
                        LogUtil.i("扫码的条码是:" + coed);
                        dealScanResult(coed);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
            }
        }

    }

    @Override
    public boolean  dispatchKeyEvent(KeyEvent event) {
        if (isUbx) {
            // 扫描键
            if (event.getKeyCode() == 120) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    mScanManager.startDecode();
                }
            }
        }
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) {
            String scanResultStr = event.getCharacters();
            dealScanResult(scanResultStr);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadCast();
        // The scanner is opened and its receiver registered only once, on the first resume,
        // because mScanManager stays non-null afterwards.
        if (isUbx && mScanManager == null) {
            initScan();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so its thread stops posting countdown updates; scanReceiver was
        // already unregistered in onPause, so here only its reference is dropped.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (isUbx) {
            if (mScanManager != null) {
                mScanManager.stopDecode();
            }
            unregisterReceiver(mReceiver);
        }

        if (scanReceiver != null) {
            scanReceiver = null;
        }

    }


    @OnClick({R.id.title_back_layout, R.id.continue_pickorder_tv, R.id.finishpickorder_tv, R.id.image_iv_1, R.id.rl_error_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                showRemarkDialog();
                break;
            case R.id.finishpickorder_tv:
                // Only the first order's channel id decides whether the cancellation check runs
                // before finishing.
                if ("9".equals(pickGoodsDetailBean.getOrderList().get(0).getChannelId())) {
                    processCheckCancelOrder();
                } else {
                    finishPickOrder();
                }
                break;
            case R.id.image_iv_1://扫描
                startActivityForResult(new Intent(PickOrderDetailActivity.this, CaptureActivity.class), SCANNING_CODE);
                break;
            case R.id.continue_pickorder_tv:
                if (isFromNoPick) {
                    //发送消息通知列表刷新
                    EventBus.getDefault().post("refereshData");
                }
                finish();
                break;

            case R.id.rl_error_container://获取订单详情失败布局点击
                if (orderDetailBean != null) {
                    setBarTitle("拣货单" + orderDetailBean.picking_list_number);
                    String pickupOrderId = orderDetailBean.picking_list_id;
                    if (!StringUtils.isNullOrEmpty(pickupOrderId)) {
                        fetchOrderDetail(pickupOrderId);
                    } else {
                        ToastUtil.showToast("订单号有误，获取拣货单详情失败");
                    }
                }
                break;

        }
    }

    /**
     * 校验订单是否可以取消
     */
    private void processCheckCancelOrder() {
        showProgressDialog("请求中...", null);
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", pickGoodsDetailBean.getOrderList().get(0).getOrderId());
            json.put("batchStrategy", pickGoodsDetailBean.getOrderList().get(0).getBatchStrategy());
            json.put("subOrderNumber", pickGoodsDetailBean.getOrderList().get(0).getTaskdetails().get(0).getSubOrderNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ServiceApi.getInstace().checkCancelOrder(json.toString(), new RequestCallback<CancelOrdersBean>() {

            @Override
            public void onSuccess(CancelOrdersBean bean) {
                dismissProgressDialog();
                // Stays false unless the first response item lists goods. In that case dealtData
                // takes over, showing the popup or finishing itself.
                boolean canCancel = false;
                if (bean != null) {
                    if (bean.isSuccess()) {
                        if (bean.getMessageDataItems() != null && bean.getMessageDataItems().size() > 0) {
                            CancelOrderDetailBean cancelOrderDetailBean = bean.getMessageDataItems().get(0);
                            if (cancelOrderDetailBean != null && cancelOrderDetailBean.getGoodsList() != null && cancelOrderDetailBean.getGoodsList().size() > 0) {
                                canCancel = true;
                                dealtData(bean.getMessageDataItems());
                            }
                        }
                    } else {
                        ToastUtil.showToast("获取取消数据失败：" + bean.getMsg());
                    }
                } else {
                    ToastUtil.showToast("获取取消数据失败!");
                }
                // An unsuccessful or empty response still proceeds to finishing after its toast;
                // only onFail keeps the user on this screen.
                if (!canCancel) {
                    finishPickOrder();
                }
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.showToast("获取取消数据失败：" + message);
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
     * Marks the local order lines that the server reports as cancelled. A line matches when its
     * goods entry has the cancelled barcode and the line's sub-order id equals the response
     * item's. For example, cancelled barcode B on sub-order S marks S's line under goods B as
     * cancelled, with the cancelled quantity, barcode and name copied on. One line can be added
     * once per matching cancelled goods.
     */
    private void dealtData(List<CancelOrderDetailBean> beans) {
        List<OrderGoodsListBean> cancleGoods = new ArrayList<>();
        for (CancelOrderDetailBean bean : beans) {
            List<CancelGoodsBean> goodsList = bean.getGoodsList();
            for (CancelGoodsBean cg : goodsList) {
                for (CategoryListBean cb : pickGoodsDetailBean.getCategoryList()) {
                    List<GoodsListBean> goodsList1 = cb.getGoodsList();
                    for (GoodsListBean gb :
                            goodsList1) {
                        List<OrderGoodsListBean> orderGoodsList = gb.getOrderGoodsList();
                        for (OrderGoodsListBean og :
                                orderGoodsList) {
                            if (gb.getBarCode().equals(cg.getBarCode()) && og.getSubOrderId().equals(bean.getSubOrderId())) {
                                og.setBarCode(gb.getBarCode());
                                og.setCanceled(true);
                                og.setGoodsName(gb.getGoodsName());
                                og.setCancelQty(cg.getQty());
                                cancleGoods.add(og);
                            }
                        }
                    }
                }
            }
        }
        // With no matching line, no dialog is shown and finishing goes ahead directly.
        if (cancleGoods.size() > 0) {
            showCancelDialog(cancleGoods);
        } else {
            finishPickOrder();
        }

    }

    /**
     * Shows the cancelled lines in a bottom popup whose confirm comes back through onConfrim on
     * this activity.
     */
    private void showCancelDialog(List<OrderGoodsListBean> cancelGoodsList) {
        OrderCancelPopupView orderCancelPopupView = new OrderCancelPopupView(mContext, cancelGoodsList);
        orderCancelPopupView.setCallBack(this)
                .setPopupGravity(Gravity.BOTTOM)
                .showPopupWindow();
    }


    private void initView() {
        initTitleViews();
        // Read before the list is built so the continue button already carries the "back to
        // previous page" label.
        pickAllOrder = getIntent().getBooleanExtra("pickAllOrder", false);
        if (pickAllOrder) {
            continue_pickorder_tv.setText("返回上一页");
        }

        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
        title_back_layout.setVisibility(View.VISIBLE);
        image_iv_1.setVisibility(View.VISIBLE);


        // Tapping a category redraws the index and moves the expandable list to that group.
        orderTypeListAdpter = new OrderTypeListAdpter(this, null, new PickOrderDetailCallBack() {
            @Override
            public void clickOrderType(int position) {
                orderTypeListAdpter.notifyDataSetChanged();
                detailorder_lv.setSelectedGroup(position);
                LogUtil.i("点击了：" + position);
            }
        });
        ordertype_lv.setAdapter(orderTypeListAdpter);

        detailOrderListAdpter = new DetailOrderListAdpter(this, null);
        detailorder_lv.setAdapter(detailOrderListAdpter);
        // Returning true consumes group clicks, so the always-expanded goods groups can never be
        // collapsed.
        detailorder_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //详情不让关闭
                return true;
            }
        });

        // Each scroll re-syncs the highlighted category with the visible rows through
        // oderTypeChangePosition.
        detailorder_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtil.i("要滚动了");
                oderTypeChangePosition(firstVisibleItem, visibleItemCount);
            }
        });

        // Without an orderDetailBean extra nothing is loaded, and the screen keeps its initial
        // layout.
        if (orderDetailBean != null) {
            setBarTitle("拣货单" + orderDetailBean.picking_list_number);
            String pickupOrderId = orderDetailBean.picking_list_id;
            if (!StringUtils.isNullOrEmpty(pickupOrderId)) {
                fetchOrderDetail(pickupOrderId);
            } else {
                ToastUtil.showToast("订单号有误，获取拣货单详情失败");
            }
        }

        // 亮灯颜色设置
        String light_color = PreferencesUtils.getInstance().getString("light_color");
        // A colour already cached in preferences is shown directly; otherwise it is requested and
        // cached once it arrives.
        if (!TextUtils.isEmpty(light_color)) {
            initLight();
        } else {
            processGetLight();
        }
    }


    /**
     * Requests the light colour for the stored store code and account, caches it under
     * "light_color" and displays it. Failure, cancel and finish callbacks do nothing, so the
     * indicator keeps its state from the layout. The null check on the views covers a response
     * arriving when they are no longer bound.
     */
    private void processGetLight() {
        String userCode = PreferencesUtils.getInstance().getString("account");
        String storeCode = PreferencesUtils.getInstance().getString("shop_code");
        ServiceApi.getInstace().allowcationLightColor(storeCode, userCode, new RequestCallback<LightColorResultData>() {
            @Override
            public void onSuccess(LightColorResultData lightColorResultData) {
                if (lightColorResultData != null) {
                    PreferencesUtils.getInstance().put("light_color", lightColorResultData.getLightColor());
                    if (ivLight != null && tvLight != null) {
                        initLight();
                    }

                }
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Maps the cached colour name to a circle drawable, a text colour and a label, and hides both
     * views when nothing is cached. A name outside the seven cases leaves both views visible with
     * whatever image and text they already had.
     */
    private void initLight() {
        String light_color = PreferencesUtils.getInstance().getString("light_color");
        if (!TextUtils.isEmpty(light_color)) {
            ivLight.setVisibility(View.VISIBLE);
            tvLight.setVisibility(View.VISIBLE);

            switch (light_color) {
                case "blue":
                    ivLight.setImageResource(R.drawable.bg_circle_blue);
                    tvLight.setTextColor(getResources().getColor(R.color.blue));
                    tvLight.setText("蓝色");
                    break;
                case "red":
                    ivLight.setImageResource(R.drawable.bg_circle_red);
                    tvLight.setTextColor(getResources().getColor(R.color.red));
                    tvLight.setText("红色");
                    break;
                case "violet":
                    ivLight.setImageResource(R.drawable.bg_circle_violet);
                    tvLight.setTextColor(getResources().getColor(R.color.violet));
                    tvLight.setText("紫色");
                    break;
                case "green":
                    ivLight.setImageResource(R.drawable.bg_circle_green);
                    tvLight.setTextColor(getResources().getColor(R.color.green));
                    tvLight.setText("绿色");
                    break;
                case "indigo":
                    ivLight.setImageResource(R.drawable.bg_circle_cyan);
                    tvLight.setTextColor(getResources().getColor(R.color.cyan));
                    tvLight.setText("青色");
                    break;
                case "yellow":
                    ivLight.setImageResource(R.drawable.bg_circle_yellow);
                    tvLight.setTextColor(getResources().getColor(R.color.yellow));
                    tvLight.setText("黄色");
                    break;
                case "white":
                    ivLight.setImageResource(R.drawable.bg_circle_white);
                    tvLight.setTextColor(getResources().getColor(R.color.white));
                    tvLight.setText("白色");
                    break;
            }
        } else {
            ivLight.setVisibility(View.GONE);
            tvLight.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_order_detail;
    }

    /**
     * Upper-casing the model makes the comparison case-insensitive, so both "i9000S" and "I9000S"
     * set isUbx.
     */
    private void init() {

        String myJpgFlag = Build.MODEL;
        if (myJpgFlag.toUpperCase().equals("I6200S") ||
                myJpgFlag.toUpperCase().equals("I9000S")) {
            isUbx = true;
        } else {
            isUbx = false;
        }
    }

    /**
     * 初始化扫码
     */
    private void initScan() {
        mScanManager = new ScanManager();
        mScanManager.openScanner();
        mScanManager.switchOutputMode(0);
        IntentFilter filter = new IntentFilter();
        int[] idbuf = new int[]{200000, 200002};
        String[] value_buf = mScanManager.getParameterString(idbuf);
        if (value_buf != null && value_buf[0] != null && !value_buf[0].equals("")) {
            filter.addAction(value_buf[0]);
        } else {
            filter.addAction("android.intent.ACTION_DECODE_DATA");    // default action
        }
        registerReceiver(mReceiver, filter);
    }


    /**
     * Schedules a tick immediately and then every 10000 ms on the Timer thread; each tick is moved
     * to the UI thread before touching views. Remaining minutes equal "count_down" minus time / 6.
     * For example, with count_down 30 and 13 ticks, 13 / 6 = 2, so 28 minutes remain. The first
     * tick gives 30 - 0 = 30.
     */
    private void startTimer() {
        try {
            // Any exception while reading the remind minutes is swallowed and leaves countDown at
            // its previous value; the timer is still started.
            countDown = pickGoodsDetailBean.getRemindMinutes() * 60L;
        } catch (Exception e) {

        }
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() { // UI thread
                    @Override
                    public void run() {
                        time++;
                        int minute_send = Math.abs(time) / 6;
                        int mRemindTime = Integer.valueOf(orderDetailBean.picking_time.get("count_down"));
                        int sheng = mRemindTime - minute_send;
                        setTime(sheng);
                    }
                });
            }
        }, 0, 10000);
    }


    /**
     * 处理扫条码信息
     */
    private void dealScanResult(String barcodeId) {
        if (StringUtils.isNullOrEmpty(barcodeId)) {
            return;
        }
        LogUtil.i("扫码结果是:" + barcodeId);

        boolean isExist = false;
        for (GoodsListBean gobean : goodsBeanList) {
            if (barcodeId.equals(gobean.getBarCode())) {
                isExist = true;
                List<OrderGoodsListBean> listBeans = gobean.getOrderGoodsList();
                for (int i = 0; i < listBeans.size(); i++) {
                    OrderGoodsListBean orderGoodsListBean = listBeans.get(i);
                    if (orderGoodsListBean.getActualQty() < orderGoodsListBean.getPlanQty()) {
                        orderGoodsListBean.setActualQty(orderGoodsListBean.getActualQty() + 1);
                        showSuccessTipDialog("商品扫描成功");
                        // The success tip is followed by dismissProgressDialog after 1 second; the
                        // "already picked" tip waits 3 seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 1000);
                        detailOrderListAdpter.notifyDataSetChanged();
                        break;
                    } else if (i == listBeans.size() - 1) {
                        showFailTipDialog("商品拣货完成");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 3000);
                    }
                }
            }
        }

        // A barcode not in this list may still be a known product, so it is looked up through
        // stock search by barcode.
        if (!isExist) {
            dismissProgressDialog();
            processCheckBarcode(barcodeId);
        }
    }

    /**
     * 处理扫码结果
     */
    private void dealProcessCheckResult(String goodsCode) {
        if (StringUtils.isNullOrEmpty(goodsCode)) {
            return;
        }

        boolean isExist = false;
        for (GoodsListBean gobean : goodsBeanList) {

            if (goodsCode.equals(gobean.getGoodsId())) {
                isExist = true;
                List<OrderGoodsListBean> listBeans = gobean.getOrderGoodsList();

                for (int i = 0; i < listBeans.size(); i++) {
                    OrderGoodsListBean orderGoodsListBean = listBeans.get(i);
                    if (orderGoodsListBean.getActualQty() < orderGoodsListBean.getPlanQty()) {
                        orderGoodsListBean.setActualQty(orderGoodsListBean.getActualQty() + 1);
                        showSuccessTipDialog("商品扫描成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 1000);
                        detailOrderListAdpter.notifyDataSetChanged();
                        break;
                    } else if (i == listBeans.size() - 1) {
                        showFailTipDialog("商品拣货完成");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 3000);
                    }
                }
            }
        }

        if (!isExist) {
            showFailTipDialog("商品扫描失败");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                }
            }, 2000);
        }
    }


    /*
     * 调用库存查询接口 获取商品基本信息
     *
     */
    private void processCheckBarcode(String barCode) {
        showProgressDialog("商品查找中...", null);
        ServiceApi.getInstace().stockSearch("", "", barCode, new RequestCallback<StockSearchResultData>() {
            @Override
            public void onSuccess(StockSearchResultData stockSearchBean) {
                dismissProgressDialog();
                if (stockSearchBean != null && stockSearchBean.getPageData() != null && stockSearchBean.getPageData().size() > 0) {
                    String goodsCode = stockSearchBean.getPageData().get(0).getUiGoodsCode();
                    dealProcessCheckResult(goodsCode);
                } else {
                    showFailTipDialog("商品扫描失败");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                showFailTipDialog("商品扫描失败");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                }, 2000);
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
     * Pads single-digit minutes and seconds with a leading zero, for example 7 becomes "07".
     * Styling follows the tick counter time, not the arguments: a non-negative count gives an
     * unselected container with black text, a negative one a selected container with white text.
     */
    public void setTime(String timeTipStr, int minute, int second) {
        if (minute < 10) {
            minute_tv.setText("0" + minute);
        } else {
            minute_tv.setText("" + minute);
        }

        if (second < 10) {
            second_tv.setText("0" + second);
        } else {
            second_tv.setText("" + second);
        }
        timetip_tv.setText(timeTipStr);
        if (time >= 0) {
            timetip_ll.setSelected(false);
            timetip_tv.setTextColor(getResources().getColor(R.color.black));
        } else {
            timetip_ll.setSelected(true);
            timetip_tv.setTextColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * Colours the countdown label by remaining minutes: 5 or more is green, 0 to 4 uses the
     * primary colour, and a negative value shows overtime. For example, -3 becomes "超时3分钟".
     */
    public void setTime(int remindTime) {
        if (remindTime >= 5) {
            tv_down_count.setText("剩余" + remindTime + "分钟");
            tv_down_count.setTextColor(getResources().getColor(R.color.circleGreen));
        } else if (remindTime < 5 && remindTime >= 0) {
            tv_down_count.setText("剩余" + remindTime + "分钟");
            tv_down_count.setTextColor(getResources().getColor(R.color.circlePrimary));

        } else if (remindTime < 0) {
            int timeout = remindTime;
            tv_down_count.setText("超时" + Math.abs(timeout) + "分钟");
            tv_down_count.setTextColor(getResources().getColor(R.color.circleWarning));
        }
    }

    /**
     * Refuses when the list was never loaded or flattened. Otherwise it opens
     * ConfirmFinishPickActivity with the list id and number, the counted goods, the full detail
     * and the pickAllOrder flag. This activity stays open beneath it.
     */
    private void finishPickOrder() {
        if (goodsBeanList == null || goodsBeanList.size() == 0 || pickGoodsDetailBean == null) {
            ToastUtil.showToast("数据错误，请返回拣货列表，重新拣货！");
            return;
        }
        //完成捡货
        Intent intent = new Intent(PickOrderDetailActivity.this, ConfirmFinishPickActivity.class);
        intent.putExtra("picking_list_id", orderDetailBean.picking_list_id);
        intent.putExtra("picking_list_number", orderDetailBean.picking_list_number);
        // goodsBeanList is an ArrayList, so the cast to Serializable lets the whole counted list
        // travel as one extra.
        intent.putExtra("goodsBeanList", (Serializable) goodsBeanList);
        intent.putExtra("pickGoodsDetailBean", pickGoodsDetailBean);
        intent.putExtra("pickAllOrder", pickAllOrder);

        startActivity(intent);
        LogUtil.i("完成捡货");
    }

    /**
     * Loads the picking list detail and, on success, drives the rest of the setup in order: error
     * check, owner check, category tags, adapters, group expansion, flattening, timer, remarks and
     * optional printing. onFail switches to the error layout, whose click retries this same call.
     */
    public void fetchOrderDetail(String pickupOrderId) {
        showProgressDialog("加载中...", null);
        ServiceApi.getInstace().pickupOrderDetail(pickupOrderId, new RequestCallback<PickupOrderBean>() {
            @Override
            public void onSuccess(PickupOrderBean pickupOrderBean) {
                showContent();
                dismissProgressDialog();
                pickGoodsDetailBean = pickupOrderBean.getData();

                // 订单详情
                List<CategoryListBean> lists = pickGoodsDetailBean != null ? pickGoodsDetailBean.getCategoryList() : null;
                // A missing detail or an empty category list counts as a failure, which also
                // re-enables the back button through isError.
                if (pickGoodsDetailBean == null || lists == null || lists.size() <= 0) {
                    ToastUtil.showToast("获取订单详情失败:" + pickupOrderBean);
                    isError = true;
                    showError();
                    return;
                } else {
                    isError = false;
                }
                // Unless the whole list is being picked, a list whose user id differs from the
                // stored account closes this screen.
                if (!pickAllOrder && !pickGoodsDetailBean.getUserId().equals(PreferencesUtils.getInstance().getString("account"))) {
                    finish();
                    ToastUtil.showToast("订单已被其他人抢了！");
                    return;
                }

                // Each category's tag is the flat position of its header row once all groups are
                // expanded: one header plus its goods rows. For example, categories of 3 and 2
                // goods get tags 0 and 4. oderTypeChangePosition compares these tags with scroll
                // positions.
                int position = 0;
                for (int i = 0; i < lists.size(); i++) {
                    CategoryListBean bean1 = lists.get(i);
                    if (i == 0) {
                        bean1.setSelect(true);
                    } else {
                        bean1.setSelect(false);
                    }
                    bean1.setTag(position);
                    position += (bean1.getGoodsList().size() + 1);
                }
                orderTypeListAdpter.setDataSource(lists);
                detailOrderListAdpter.setDataSource(lists);
                orderTypeListAdpter.notifyDataSetChanged();
                detailOrderListAdpter.notifyDataSetChanged();
                //展开列表
                int groupCount = detailorder_lv.getCount();
                for (int i = 0; i < groupCount; i++) {
                    detailorder_lv.expandGroup(i);
                }
                timetip_ll.setVisibility(View.GONE);
                llBottomTabContainer.setVisibility(View.VISIBLE);
                //处理数据
                processData();
                //开始倒计时
                startTimer();
                // 显示订单备注
                showRemarkDialog();
                //是否自动打印 如是 直接打印拣货单
                if (isFromNoPick) {
                    getPrintData(1);
                }
            }

            @Override
            public void onFail(String message) {
                isError = true;
                showError();
                dismissProgressDialog();
                ToastUtil.showToast("获取订单详情失败:" + message);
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
     * Keeps the category index in step with scrolling. At the top, the first category is
     * highlighted. Otherwise a category is highlighted when its header tag equals the first
     * visible row or first + visible - 2. For example, with tags 0, 4 and 7, first visible 4
     * highlights the second category. Finding an already highlighted match returns early, avoiding
     * redraws on every scroll event.
     */
    public void oderTypeChangePosition(int firstVisibleItem, int visibleItemCount) {
        if (pickGoodsDetailBean == null) {
            return;
        }
        List<CategoryListBean> lists = pickGoodsDetailBean.getCategoryList();
        if (firstVisibleItem == 0) {
            if (lists.get(0).isSelect()) {
                return;
            }
            for (int i = 0; i < lists.size(); i++) {
                CategoryListBean bean1 = lists.get(i);
                if (i == 0) {
                    bean1.setSelect(true);
                } else {
                    bean1.setSelect(false);
                }
            }
            orderTypeListAdpter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < lists.size(); i++) {
                CategoryListBean bean1 = lists.get(i);
                if (bean1.getTag() == firstVisibleItem || bean1.getTag() == firstVisibleItem + visibleItemCount - 2) {
                    if (bean1.isSelect()) {
                        return;
                    }
                    for (CategoryListBean bean2 : lists) {
                        bean2.setSelect(false);
                    }
                    bean1.setSelect(true);
                    orderTypeListAdpter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Flattens categories into goodsBeanList and collects every order line into
     * orderGoodsListBeans. Each line copies the channel order id of the order whose task id
     * compares equal to its own; if none compares equal, the line keeps its current value.
     */
    private void processData() {
        if (pickGoodsDetailBean == null) {
            return;
        }
        goodsBeanList.clear();
        // 订单详情
        List<CategoryListBean> lists = pickGoodsDetailBean.getCategoryList();
        // 订单信息列表
        List<OrdeBean> ordeBeanList = pickGoodsDetailBean.getOrderList();
        CategoryListBean oBean = null;

        for (int i = 0; i < lists.size(); i++) {
            oBean = lists.get(i);
            for (int j = 0; j < oBean.getGoodsList().size(); j++) {
                GoodsListBean bean = oBean.getGoodsList().get(j);
                goodsBeanList.add(bean);
                for (int k = 0; k < bean.getOrderGoodsList().size(); k++) {
                    OrderGoodsListBean goodsBean = bean.getOrderGoodsList().get(k);
                    for (OrdeBean ob : ordeBeanList) {
                        if (ob.getTaskId() == goodsBean.getTaskId()) {
                            goodsBean.setChannelOrderId(ob.getChannelOrderId());
                        }
                    }
                    orderGoodsListBeans.add(goodsBean);
                }
            }
        }
    }


    /**
     * Skips when the activity is finishing or destroyed, or before the detail is loaded, since the
     * popup lists the loaded orders' remarks.
     */
    private void showRemarkDialog() {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || pickGoodsDetailBean == null) {
            return;
        }
        RemarkPopupView remarkPopupView = new RemarkPopupView(mContext, pickGoodsDetailBean.getOrderList());
        remarkPopupView.setPopupGravity(Gravity.BOTTOM)
                .showPopupWindow();
    }

    /**
     * 显示页面
     */
    private void showContent() {
        llContentContainer.setVisibility(View.VISIBLE);
        rlErrorContainer.setVisibility(View.GONE);
        image_iv_1.setVisibility(View.VISIBLE);
        title_back_layout.setVisibility(View.VISIBLE);
    }


    /**
     * 显示页面加载页面
     */
    private void showError() {
        llContentContainer.setVisibility(View.GONE);
        rlErrorContainer.setVisibility(View.VISIBLE);
        image_iv_1.setVisibility(View.INVISIBLE);
        title_back_layout.setVisibility(View.INVISIBLE);
    }


    /**
     * 获取打印数据
     */
    private void getPrintData(final int themeType) {
        Set<Long> taskIdSet = new HashSet<>();
        List<Long> taskIdList = new ArrayList<>();
        List<String> taskIdStringList = new ArrayList<>();
        for (OrderGoodsListBean ordeBean : orderGoodsListBeans) {
            taskIdSet.add(ordeBean.getTaskId());
        }
        for (Long id : taskIdSet) {
            taskIdList.add(id);
            taskIdStringList.add(Long.toString(id));
        }
        String printModel = PreferencesUtils.getInstance().getString("print_model");
        // 网络打印与队列打印不在此处理
        if (!"network_print".equals(printModel) && !"queue_print".equals(printModel)) {
            String model = Build.MODEL;
            if (!"i9000S".equals(model)) {
                return;
            }
            //打印数据集合
            ServiceApi.getInstace().listPrintInfo(taskIdList, new RequestCallback<PrintDataBean>() {
                @Override
                public void onSuccess(PrintDataBean bean) {
                    List<PrintData> printDataList = bean.getData();
                    if (printDataList != null && printDataList.size() > 0) {
                        Intent intent = new Intent(mContext, TicketPrintService.class);
                        intent.putExtra(PickOrderConstants.EXTRA_PRINTER_DATA, (Serializable) printDataList);
                        intent.putExtra(PickOrderConstants.EXTRA_PRINTER_THEME, themeType);
                        mContext.startService(intent);
                    } else {
                        ToastUtil.showToast("没有可打印的订单！");
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.showToast("获取数据失败：" + message);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void finish() {

                }
            });
        }


    }
}
