/*
 * Shows a paged list of staged orders fetched through ServiceApi.suspendArea and lets the user
 * take one out. The search key, channel, status, sort order and staging number are kept in fields.
 * Each search, filter tap, scan result or pull gesture stores its value and calls
 * processSuspendArea, which asks for page one or the next page of ten and hands the whole list to
 * AccessListAdapter. The filter options sit in a right-hand drawer that opens only by button.
 * Taking an order out goes from the adapter's onTakeOut callback to updateSuspendArea and ends in
 * a result dialog.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.AccessListAdapter;
import crv.cre.com.cn.pickorder.adpter.FiltrateOptionAdapter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.SuspendData;
import crv.cre.com.cn.pickorder.bean.SuspendListResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.AccessSortTypeConfigManager;
import crv.cre.com.cn.pickorder.util.AccessStatusConfigManager;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.config.UserConfig;
import crv.cre.com.cn.pickorder.util.config.UserConfigManager;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;
import crv.cre.com.cn.pickorder.view.XCustomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the AccessListAdapter callback, so the adapter can report which row's take-out
 * button was pressed.
 */
public class AccessOperationActivity extends BaseInitScanActivity implements
        AccessListAdapter.AccessOperationCallBack {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_count_sum)
    TextView tvCountSum;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    private AccessListAdapter adapter;
    /**
     * Every row loaded so far. It stays null until the first successful response; later pages are
     * appended to it, and its size decides the next page number.
     */
    private List<SuspendData> mData;
    //抽屉
    @BindView(R.id.main_drawer_layout)
    DrawerLayout mainDrawerLayout;
    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout mainRightDrawerLayout;
    @BindView(R.id.rl_filter_container)
    RelativeLayout rlFilterContainer;
    private List<OptionBean> pickChanelBeans;
    @BindView(R.id.gv_channel)
    GridView gvChannel;
    @BindView(R.id.gv_statue)
    GridView gvStatue;
    @BindView(R.id.gv_sort_type)
    GridView gvSortType;
    @BindView(R.id.et_save_num)
    EditText etSaveNum;
    private FiltrateOptionAdapter channelOptionAdapter, statusAdapter, sortTypeAdapter;
    @BindView(R.id.et_order_id)
    EditText etOrderId;
    @BindView(R.id.line)
    View line;

    /**
     * Search key, sent as the order id or serial filter; an empty edit box resets it to "".
     */
    private String searchKeyValue;
    /**
     * channelId, status, orderBy and suspendareaID are passed to suspendArea on every request;
     * each stays null until its filter is first chosen or reset.
     */
    private String channelId;
    private String status;
    private List<OptionBean> statusOptionBeans;

    private String orderBy;
    private List<OptionBean> orderTypeOptionBeans;
    private String suspendareaID;

    /**
     * Request code for the scanner activity, checked again in onActivityResult.
     */
    private static final int SCANNING_CODE = 1001;

    /**
     * Total record count from the last successful response, shown by countSum; it is set to 0 when
     * the response has no page data.
     */
    private int totalSize = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the init methods, because each of them uses the bound views.
        ButterKnife.bind(this);

        initTitleViews();

        initView();
        initDrawerView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_operation;
    }

    /**
     * Builds the three filter grids and pre-selects options. If the saved user config names a
     * channel, or a delivery value for status and sort, the matching option is marked; otherwise
     * the first entry is. Each option list needs at least one entry for get(0). Only the sel flags
     * are set here, not channelId, status or orderBy, so the first request from initData goes out
     * with those still null.
     */
    private void initDrawerView() {
        UserConfig config = UserConfigManager.getInstance().getConfig();

        pickChanelBeans = PickChanelConfigManager.fetchChanelBeanFromXml(PickApplication.getInstance());
        boolean havePickChannel = false;
        if (config != null) {
            if (!TextUtils.isEmpty(config.getPickChannel())) {
                // Stops at the first event type equal to the saved channel, so at most one option
                // is marked by this loop.
                for (OptionBean pickChanelBean : pickChanelBeans) {
                    if (config.getPickChannel().equals(pickChanelBean.getEventType())) {
                        pickChanelBean.setSel(true);
                        havePickChannel = true;
                        //找到了，直接停止迭代
                        break;
                    }
                }
            }

        }
        if (!havePickChannel) {
            pickChanelBeans.get(0).setSel(true);
        }

        channelOptionAdapter = new FiltrateOptionAdapter(mContext, pickChanelBeans);
        gvChannel.setAdapter(channelOptionAdapter);

        // Callback of this first channel adapter: it saves the chosen channel to the user config
        // and posts EVENT_PICK_FILTRATE_CHANGE on the default EventBus.
        channelOptionAdapter.setOnSelectedCallBack(new FiltrateOptionAdapter.OnSelectedCallBack() {
            @Override
            public void onCallBack(int pos) {
                UserConfigManager.getInstance().setPickChannel(channelOptionAdapter.getItem(pos).getEventType());
                EventBus.getDefault().post(PickOrderConstants.EVENT_PICK_FILTRATE_CHANGE);
            }
        });

        statusOptionBeans = AccessStatusConfigManager.fetchChanelBeanFromXml(PickApplication.getInstance());
        boolean havePickDelivery = false;
        if (config != null) {
            if (!TextUtils.isEmpty(config.getPickDelivery())) {
                for (OptionBean bean : statusOptionBeans) {
                    if (config.getPickDelivery().equals(bean.getEventType())) {
                        bean.setSel(true);
                        havePickDelivery = true;
                        //找到了，直接停止迭代
                        break;
                    }
                }
            }
        }

        if (!havePickDelivery) {
            statusOptionBeans.get(0).setSel(true);
        }

        orderTypeOptionBeans = AccessSortTypeConfigManager.fetchChanelBeanFromXml(PickApplication.getInstance());
        boolean havePickSortType = false;
        if (config != null) {
            // The sort options are matched against the saved pick delivery value, the same value
            // used for the status list.
            if (!TextUtils.isEmpty(config.getPickDelivery())) {
                for (OptionBean bean : orderTypeOptionBeans) {
                    if (config.getPickDelivery().equals(bean.getEventType())) {
                        bean.setSel(true);
                        havePickSortType = true;
                        //找到了，直接停止迭代
                        break;
                    }
                }
            }
        }

        if (!havePickSortType) {
            orderTypeOptionBeans.get(0).setSel(true);
        }

        // The channel grid gets a new adapter on the same option list. From here on, a channel tap
        // only stores the event type in channelId and reloads page one.
        channelOptionAdapter = new FiltrateOptionAdapter(mContext, pickChanelBeans);
        gvChannel.setAdapter(channelOptionAdapter);

        channelOptionAdapter.setOnSelectedCallBack(new FiltrateOptionAdapter.OnSelectedCallBack() {
            @Override
            public void onCallBack(int pos) {
                channelId = pickChanelBeans.get(pos).getEventType();
                processSuspendArea(false);
            }
        });

        statusAdapter = new FiltrateOptionAdapter(mContext, statusOptionBeans);
        gvStatue.setAdapter(statusAdapter);

        statusAdapter.setOnSelectedCallBack(new FiltrateOptionAdapter.OnSelectedCallBack() {
            @Override
            public void onCallBack(int pos) {
                // Each filter tap reloads from page one, so results from earlier pages under the
                // old filter are replaced rather than mixed in.
                status = statusOptionBeans.get(pos).getEventType();
                processSuspendArea(false);
            }
        });

        sortTypeAdapter = new FiltrateOptionAdapter(mContext, orderTypeOptionBeans);
        gvSortType.setAdapter(sortTypeAdapter);

        sortTypeAdapter.setOnSelectedCallBack(new FiltrateOptionAdapter.OnSelectedCallBack() {
            @Override
            public void onCallBack(int pos) {
                orderBy = orderTypeOptionBeans.get(pos).getEventType();
                processSuspendArea(false);
            }
        });
    }


    /**
     * tv_back and title_back_layout both close the screen. Because the drawer is locked shut, the
     * ll_filtrate and tv_confirm toggles are the only ways to open or close it.
     */
    @OnClick({R.id.tv_back, R.id.ll_filtrate, 2131296644, R.id.tv_reset, R.id.tv_search, R.id.tv_confirm, R.id.title_back_layout, R.id.tv_save, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent(this, AccessSaveActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_filtrate:
                if (mainDrawerLayout.isDrawerOpen(mainRightDrawerLayout)) {
                    mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
                } else {
                    mainDrawerLayout.openDrawer(mainRightDrawerLayout);
                }
                break;
            case R.id.tv_reset:
                //处理筛选重置
                filtrateReset();
                break;
            case R.id.tv_confirm:
                //按暂存编号筛选
                String num = etSaveNum.getText().toString();
                // The reload happens only when the typed number differs from the stored one. The
                // field starts as null, so the first confirm reloads even with an empty box,
                // because "".equals(null) is false.
                if (!num.equals(suspendareaID)) {
                    suspendareaID = num;
                    processSuspendArea(false);
                }

                // The drawer is open when confirm is tapped, so this toggle closes it, which also
                // fires onDrawerClosed.
                if (mainDrawerLayout.isDrawerOpen(mainRightDrawerLayout)) {
                    mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
                } else {
                    mainDrawerLayout.openDrawer(mainRightDrawerLayout);
                }
                break;
            case R.id.tv_search:
                //查询 搜索
                String key = etOrderId.getText().toString().trim();
                // An empty field only shows a toast and keeps the previous search key.
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showToast("请输入订单号/序号！");
                } else {
                    searchKeyValue = key;
                    processSuspendArea(false);
                }
                break;
            case R.id.iv_scan:
                //调起扫描录入服务
                Intent scanIntent = new Intent(this, CaptureActivity.class);
                startActivityForResult(scanIntent, SCANNING_CODE);
                break;
        }
    }


    private void initView() {
        setBarTitle("暂存作业");
        // mData is still null here, so the adapter starts with no rows until the first response
        // arrives.
        adapter = new AccessListAdapter(this, mData, this);
        listView.setAdapter(adapter);

        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新数据
                processSuspendArea(false);
            }

            @Override
            public void loadMore() {
                //加载更多
                processSuspendArea(true);
            }
        });

        etOrderId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Reacts to the keyboard search action or to the Enter key being released; Enter
                // key-down events are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getAction() == KeyEvent.ACTION_UP
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String codeVal = textView.getText().toString().trim();
                    if (!TextUtils.isEmpty(codeVal)) {
                        searchKeyValue = codeVal;
                        processSuspendArea(false);
                    }
                }

                // Returns true for every action, so the editor never falls through to the default
                // action handling.
                return true;
            }
        });
        etOrderId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the search key and reloads without it. Setting non-empty
                // text, as a scan does, does not trigger a reload here.
                if (s.toString().trim().length() == 0) {
                    searchKeyValue = "";
                    processSuspendArea(false);
                }
            }
        });

        mainDrawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        //不允许使用手势打开抽屉
        mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Every close of the filter drawer, whether by confirm or by the filtrate button,
                // posts EVENT_FILTRATE_CLOSE on the default EventBus.
                EventBus.getDefault().post(PickOrderConstants.EVENT_FILTRATE_CLOSE);
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });
        // Colors the status bar white over the drawer layout so it matches the light title area.
        StatusBarUtil.setColorForDrawerLayout(this, mainDrawerLayout, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }


    private void initData() {
        // Shows the layout's loading view until the first response calls showView(0).
        refreshLayout.showView(1);
        processSuspendArea(false);
        // Runs before the response arrives, so the count first shows the initial totalSize of 0.
        countSum();
    }

    /**
     * Loads one page of ten staged orders with the current filter fields. With loadMore and an
     * existing list, the page is 1 + size/10: 20 rows held gives page 3, and 25 rows also gives
     * page 3, because of integer division. Otherwise page 1 is asked for and the list is replaced.
     */
    private void processSuspendArea(final boolean loadMore) {
        int pageIndex = 1;
        if (loadMore && mData != null) {
            pageIndex = 1 + mData.size()/10;
        }
        showProgressDialog("获取数据...", null);
        ServiceApi.getInstace().suspendArea(pageIndex, 10, searchKeyValue
                , status, channelId, suspendareaID, orderBy, new RequestCallback<SuspendListResultData>() {
                    @Override
                    public void onSuccess(SuspendListResultData result) {
                        dismissProgressDialog();
                        if (result != null && result.getPageData() != null) {
                            totalSize = result.getTotal();
                            // A load-more with no earlier list is treated as a fresh load, so
                            // appending only ever goes onto a list that already exists.
                            if (!loadMore || mData == null) {
                                mData = result.getPageData();
                            } else {
                                mData.addAll(result.getPageData());
                            }
                            if (adapter != null) {
                                // The adapter always receives the full accumulated list, not just
                                // the new page.
                                adapter.addData(mData);
                            }
                            // A full page of 10 or more suggests there may be more rows, so load
                            // more stays enabled. A short page, for example 7 rows, turns it off.
                            if (result.getPageData().size() >= 10) {
                                refreshLayout.setCanLoadMore(true);
                            } else {
                                refreshLayout.setCanLoadMore(false);
                            }
                        } else {
                            totalSize = 0;
                            refreshLayout.setCanLoadMore(false);
                            adapter.addData(null);
                        }

                        countSum();

                        // Both finish calls run whatever the gesture was, so whichever of refresh
                        // or load-more is active gets stopped. Any exception from the layout is
                        // printed and ignored.
                        try {
                            //刷新和加载更多完成
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            refreshLayout.showView(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        dismissProgressDialog();
                        // On failure the list and the count are left as they were; only a toast
                        // shows the error text.
                        ToastUtil.showToast("获取数据失败：" + error);
                        try {
                            //刷新和加载更多完成
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            refreshLayout.showView(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
     * Puts each of the three filters back on its first option and copies that option's event type
     * into channelId, status and orderBy. It then clears the staging number to "" and reloads page
     * one.
     */
    private void filtrateReset() {
        if (channelOptionAdapter != null) {
            if (pickChanelBeans != null && pickChanelBeans.size() > 0) {
                for (OptionBean bean : pickChanelBeans) {
                    bean.setSel(false);
                }
                pickChanelBeans.get(0).setSel(true);
                channelId = pickChanelBeans.get(0).getEventType();
                // The adapters are given the same list objects again, so the redraw shows the
                // cleared and restored sel flags.
                channelOptionAdapter.setData(pickChanelBeans);
            }
        }

        if (statusAdapter != null) {
            if (statusOptionBeans != null && statusOptionBeans.size() > 0) {
                for (OptionBean bean : statusOptionBeans) {
                    bean.setSel(false);
                }
                statusOptionBeans.get(0).setSel(true);
                status = statusOptionBeans.get(0).getEventType();
                statusAdapter.setData(statusOptionBeans);
            }
        }

        if (sortTypeAdapter != null) {
            if (orderTypeOptionBeans != null && orderTypeOptionBeans.size() > 0) {
                for (OptionBean bean : orderTypeOptionBeans) {
                    bean.setSel(false);
                }
                orderTypeOptionBeans.get(0).setSel(true);
                orderBy = orderTypeOptionBeans.get(0).getEventType();
                sortTypeAdapter.setData(orderTypeOptionBeans);
            }
        }
        //重置暂存编号
        etSaveNum.setText("");
        suspendareaID = "";

        processSuspendArea(false);
    }

    private void countSum() {
        // Fills the total into the count string resource, for example a total of 37 shows as that
        // resource text with 37 in it.
        tvCountSum.setText(getString(R.string.str_access_count_sum, totalSize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan for SCANNING_CODE with a returned intent is handled; a cancelled
        // scan does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCANNING_CODE && data != null) {
                // The scanner returns its text under the "code" extra; a null or empty value only
                // shows a retry toast.
                String qrCodeStr = data.getStringExtra("code");
                if (!StringUtils.isNullOrEmpty(qrCodeStr)) {
                    searchKeyValue = qrCodeStr;
                    // The scanned text is shown in the search box with the cursor at its end, so
                    // the user can edit it. The reload below is explicit, because the text watcher
                    // reloads only on empty text.
                    etOrderId.setText(qrCodeStr);
                    etOrderId.setCursorVisible(true);
                    etOrderId.requestFocus();
                    //把光标设置当前EditText中字符串的最后一位
                    etOrderId.setSelection(qrCodeStr.length());
                    processSuspendArea(false);
                } else {
                    ToastUtil.showToast("扫描失败,请重新扫码");
                }
            }
        }
    }

    /**
     * Called by the adapter with a row position. That row's order is sent to be taken out of
     * staging.
     */
    @Override
    public void onTakeOut(int position) {
        if (adapter != null) {
            processUpdateSuspendArea(adapter.getItem(position));
        }
    }

    /**
     * Asks the server to take the order out by its channel order id. No progress dialog is shown
     * for this call.
     */
    private void processUpdateSuspendArea(final SuspendData item) {
        String channelOrderId = item.getChannelOrderId();
        ServiceApi.getInstace().updateSuspendArea(channelOrderId, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // On success the row's suspend status is set to 1 locally and the list is redrawn,
                // so the change shows without reloading from the server.
                item.setSuspendStatus(1);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                showTakeOutSucceed(item);
            }

            @Override
            public void onFail(String error) {
                // The failure dialog shows the server's error text after the prefix.
                showTakeOutFailed("失败原因：" + error);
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
     * Shows an alert with the message; both button listeners are empty, so the dialog only
     * informs.
     */
    private void showTakeOutFailed(String msg) {
        showNoAlertDialog("取出失败", msg, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {

            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    /**
     * Fills the result layout with the taken-out order's serial id, staging id, order id, SKU
     * count and piece count, and hides the create time. It then shows it in a dialog with a single
     * confirm button.
     */
    private void showTakeOutSucceed(SuspendData data) {
        View contentView = View.inflate(mContext, R.layout.layout_access_operation_result, null);
        TextView tvResultChanelId = contentView.findViewById(R.id.tv_result_chanel_id);
        TextView tvResultSuspendId = contentView.findViewById(R.id.tv_result_suspend_id);
        TextView tvResultOrderId = contentView.findViewById(R.id.tv_result_order_id);
        TextView tvResultSkuNum = contentView.findViewById(R.id.tv_result_sku_num);
        TextView tvResultQtyNum = contentView.findViewById(R.id.tv_result_qty_num);
        TextView tvResultCreateTime = contentView.findViewById(R.id.tv_result_create_time);

        tvResultChanelId.setText(data.getChannelSerialId()+ "");
        tvResultSuspendId.setText("暂存：" + data.getSuspendID());
        tvResultOrderId.setText("订单编号：" + data.getChannelOrderId());
        tvResultSkuNum.setText("SKU数：" + data.getSumSku());
        tvResultQtyNum.setText("件数：" + data.getGooodsQty());
        tvResultCreateTime.setVisibility(View.GONE);

        new XCustomDialog(mContext).title("取出成功")
                .confirm("确定", true).customContent(contentView).show();
    }
}
