/*
 * Shows a pull-to-refresh list of after-sale orders for one queue, chosen by the "orderType"
 * intent extra, and lets the user act on each row. initView sets the title, wires the search box,
 * the adapter's row callbacks and the refresh layout, then loads the first page. Every load goes
 * through fetchOrderList, which builds the request from four inputs: the queue type, a search key,
 * the date-range text and whichever filter chip in the right-hand drawer is selected. The shared
 * orderList is both the adapter's data and the basis for the next page number, so fresh loads
 * clear it and load-more appends to it. Each row action calls a ServiceApi operation and, on
 * success, schedules a reload of page one with an empty search key after 2.5 seconds.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.AfterSaleOrderListAdpter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.OrderPageBean;
import crv.cre.com.cn.pickorder.bean.OrderPageResultBean;
import crv.cre.com.cn.pickorder.callback.AfterSaleOrderListCallBack;
import crv.cre.com.cn.pickorder.callback.DialogOnClickCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;
import crv.cre.com.cn.pickorder.view.InputCodeDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class AfterSaleOrderListActivity extends BaseActivity {
    /**
     * Queue type read from the "orderType" intent extra in initView. It picks both the bar title
     * and the status code sent with every list request. Any value other than the four handled
     * leaves the title unset and sends an empty status.
     */
    String mOrderType = "";
    /**
     * Backing list shared with the adapter. It is cleared or appended in place and only replaced
     * when null, so the adapter keeps seeing the same instance. Its size also decides which page
     * load-more asks for.
     */
    private ArrayList<OrderPageBean> orderList = new ArrayList<>();
    /**
     * Key used by the last fresh (non-load-more) request. loadMore reuses it so that appended
     * pages match the rows already shown, whatever the text box now holds.
     */
    private String mSearchKey = "";
    /**
     * Built in initView over orderList and mOrderType. It must be notified after every change to
     * orderList.
     */
    AfterSaleOrderListAdpter orderListAdpter;
    @BindView(R.id.orderlist_lv)
    ListView orderlist_lv;
    @BindView(R.id.orderlist_refresh_layout)
    PullToRefreshLayout orderlist_refresh_layout;
    //抽屉布局
    @BindView(R.id.query_drawer_layout)
    public DrawerLayout drawerLayout;
    /**
     * Drawer panel holding the search box, the four filter chips and the date range. onClick opens
     * and closes it.
     */
    @BindView(R.id.query_right_drawer_layout)
    LinearLayout query_right_drawer_layout;
    //编辑框
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    //提示消息
    @BindView(R.id.messagetip_ll)
    LinearLayout messagetipLl;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    //右侧抽屉内容
    @BindView(R.id.all_tv)
    TextView all_tv;
    /**
     * The all, refund, return and reject chips form a single-choice group that may also be empty.
     * fetchOrderList reads their selected state to pick afterSaleStatus.
     */
    @BindView(R.id.backmoney_tv)
    TextView backmoney_tv;
    @BindView(R.id.backorder_tv)
    TextView backorder_tv;
    @BindView(R.id.rejectapply_tv)
    TextView rejectapply_tv;
    @BindView(R.id.timetip_ll)
    LinearLayout timetip_ll;
    /**
     * The start and end texts act as both placeholder and value. fetchOrderList treats the exact
     * placeholder strings "开始时间" and "结束时间" as no bound.
     */
    @BindView(R.id.starttime_tv)
    TextView starttime_tv;
    @BindView(R.id.endtime_tv)
    TextView endtime_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView touches the bound views right
        // away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @OnClick({R.id.title_back_layout, R.id.image_iv_1, R.id.refresh_tv, R.id.delete_tv, R.id.reset_tv, R.id.sqlitquery_tv, R.id.query_right_drawer_layout, R.id.all_tv, R.id.backmoney_tv, R.id.backorder_tv, R.id.rejectapply_tv, R.id.starttime_tv, R.id.endtime_tv})
    public void onClick(View view) {
        // One handler serves every id in the @OnClick list. A view not listed there never reaches
        // this switch.
        switch (view.getId()) {
            case R.id.title_back_layout:
                mContext.finish();
                break;
            case R.id.delete_tv:
                search_et.setText("");
                break;
            //刷新
            case R.id.refresh_tv:
                // The manual refresh passes an empty key, so mSearchKey is reset to "". The drawer
                // chips and dates still apply to this request.
                fetchOrderList(false, "");
                break;
            //抽屉布局
            case R.id.image_iv_1:
                LogUtil.i("搜索");
                if (drawerLayout.isDrawerOpen(query_right_drawer_layout)) {
                    drawerLayout.closeDrawer(query_right_drawer_layout);
                } else {
                    drawerLayout.openDrawer(query_right_drawer_layout);
                }
                break;
            //重置查询
            case R.id.reset_tv:
                resetQuery();
                break;
            //确定查询
            case R.id.sqlitquery_tv:
                // Closes the drawer first, then searches with the current text box combined with
                // the current chips and dates.
                drawerLayout.closeDrawer(query_right_drawer_layout);
                //搜索
                serachOrder(search_et.getText().toString().trim());
                break;
            //拦截右侧抽屉点击事件
            case R.id.query_right_drawer_layout:
                // Binding a click here makes the drawer consume taps on its empty area, so they do
                // not reach the list behind it.
                LogUtil.i("拦截右边抽屉点击事件防止误点击");
                break;
            //全部
            case R.id.all_tv:
                // Tapping a chip clears the other three and toggles itself, so tapping an already
                // selected chip leaves none selected. c_ff4181 marks the selected chip and
                // c_00000000 the unselected ones.
                backmoney_tv.setSelected(false);
                backmoney_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                backorder_tv.setSelected(false);
                backorder_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                rejectapply_tv.setSelected(false);
                rejectapply_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                all_tv.setSelected(!all_tv.isSelected());
                if (all_tv.isSelected()) {
                    all_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
                } else {
                    all_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                }
                break;
            //退款
            case R.id.backmoney_tv:
                backorder_tv.setSelected(false);
                backorder_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                rejectapply_tv.setSelected(false);
                rejectapply_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                all_tv.setSelected(false);
                all_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                backmoney_tv.setSelected(!backmoney_tv.isSelected());
                if (backmoney_tv.isSelected()) {
                    backmoney_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
                } else {
                    backmoney_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                }
                break;
            //退货
            case R.id.backorder_tv:
                // Here the chip toggles itself before the others are cleared. The order does not
                // matter, because the other chips are reset independently of this one.
                backorder_tv.setSelected(!backorder_tv.isSelected());
                backmoney_tv.setSelected(false);
                backmoney_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                rejectapply_tv.setSelected(false);
                rejectapply_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                all_tv.setSelected(false);
                all_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                if (backorder_tv.isSelected()) {
                    backorder_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
                } else {
                    backorder_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                }
                break;
            //拒绝申请
            case R.id.rejectapply_tv:
                rejectapply_tv.setSelected(!rejectapply_tv.isSelected());
                backmoney_tv.setSelected(false);
                backmoney_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                backorder_tv.setSelected(false);
                backorder_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                all_tv.setSelected(false);
                all_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                if (rejectapply_tv.isSelected()) {
                    rejectapply_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
                } else {
                    rejectapply_tv.setTextColor(getResources().getColor(R.color.c_00000000));
                }
                break;
            case R.id.starttime_tv:
                // The picked date is written into the tapped view as yyyy-MM-dd. It takes effect
                // only on the next fetch.
                selectDate(starttime_tv);
                break;
            case R.id.endtime_tv:
                selectDate(endtime_tv);
                break;
            default:
                break;
        }
    }

    private void initView() {
        initTitleViews();
        // Shown here as the drawer toggle handled in onClick.
        image_iv_1.setVisibility(View.VISIBLE);
        // This is null when the extra is absent. The literal-first equals calls below handle null
        // without throwing.
        mOrderType = getIntent().getStringExtra("orderType");
        timetip_ll.setVisibility(View.GONE);
        if ("waitcheckorder".equals(mOrderType)) {
            setBarTitle("售后待审核");
        } else if ("waitbackorder".equals(mOrderType)) {
            setBarTitle("售后待退货");
        } else if ("allaftersaleorder".equals(mOrderType)) {
            setBarTitle("全部售后");
        } else if ("waitconfirm".equals(mOrderType)) {
            setBarTitle("售后待确认");
        }
        // Hides the new-order tip when the screen opens. busEvent may show it again later.
        removeMessageTip();
        //检测编辑框输入
        TextWatcher searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // The delete button shows only when the trimmed text is non-empty. INVISIBLE keeps
                // the space it takes in the layout.
                if (search_et.getText().toString().trim().length() > 0) {
                    delete_tv.setVisibility(View.VISIBLE);
                } else {
                    delete_tv.setVisibility(View.INVISIBLE);
                }
            }
        };
        search_et.addTextChangedListener(searchTextWatcher);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView views, int actionID, KeyEvent event) {
                // Blank input starts no search. Returning true consumes the editor action in every
                // case, blank input included.
                String key = search_et.getText().toString().trim();
                if (!StringUtils.isNullOrEmpty(key)) {
                    serachOrder(key);
                }
                return true;
            }
        });
        //售后订单列表及操作回调
        orderListAdpter = new AfterSaleOrderListAdpter(mContext, orderList, mOrderType, new AfterSaleOrderListCallBack() {
            @Override
            public void rebundGoods(final int position) {
                // Checking size >= position + 1 means position is within the list. When a reload
                // has shrunk the list, this shows a toast asking the user to refresh instead.
                if ((orderList != null) && (orderList.size() >= (position + 1))) {
                    final String id = orderList.get(position).id;
                    showAlertDialog("您确定要退货吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            // The id is read when the dialog opens, so the row the user tapped is
                            // used even if the list is reloaded before confirming.
                            refundGoodsOperator(id);
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    });
                } else {
                    ToastUtil.showToast("操作有误,请刷新界面");
                }
            }

            @Override
            public void rebundMoney(final int position) {
                if ((orderList != null) && (orderList.size() >= (position + 1))) {
                    // This callback reads the id only when the user confirms, so it uses whatever
                    // row sits at that position at that moment.
                    showAlertDialog("您确定要退款吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            refundMoneyOperator(orderList.get(position).id);
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    });
                } else {
                    ToastUtil.showToast("操作有误,请刷新界面");
                }
            }

            @Override
            public void rejectApply(final int position) {
                LogUtil.i("拒绝申请" + position);
                if ((orderList != null) && (orderList.size() >= (position + 1))) {
                    // The dialog collects the reason text and hands it to confirmOnClick as key.
                    // It is sent unchanged as the rejection content.
                    InputCodeDialog inputCodeDialog = new InputCodeDialog(mContext, "请输入驳回原因", new DialogOnClickCallBack() {
                        @Override
                        public void confirmOnClick(String key) {
                            rejectApplyOperater(orderList.get(position).id, key);
                        }

                        @Override
                        public void cancleOnClick() {

                        }
                    });
                    inputCodeDialog.show();
                } else {
                    ToastUtil.showToast("操作有误,请刷新界面");
                }
            }

            @Override
            public void confirmStockIn(final int position) {
                LogUtil.i("确认入库" + position);
                // The id is captured before the dialog opens, so the confirm action uses the row
                // that was tapped.
                final String id = orderList.get(position).id;
                showAlertDialog("您确定要入库?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        confirmStockInOperater(id);
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
            }

            @Override
            public void confirm(int position) {
                // Confirming and backing out a sale call the server right away, with no
                // confirmation dialog.
                processConfirm(orderList.get(position).id);
            }

            @Override
            public void backOutSaleOrder(int position) {
                processBackOutSaleOrder(orderList.get(position).id);
            }

            @Override
            public void print(int position) {
                // Printing only shows a not-yet-available toast. No request is made.
                ToastUtil.showToast("暂无此功能，敬请期待~");
            }
        });
        orderlist_lv.setAdapter(orderListAdpter);
        orderlist_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                fetchOrderList(false, "");
            }

            @Override
            public void loadMore() {
                orderlist_refresh_layout.showView(1);
                // Passes the saved mSearchKey rather than the text box, so a page appended to a
                // search uses the same key.
                fetchOrderList(true, mSearchKey);
            }
        });
        // Load-more stays off until a response returns a full page of 10 rows.
        orderlist_refresh_layout.setCanLoadMore(false);
        // First load of page one with no key, using whatever chips and dates are set.
        fetchOrderList(false, "");
    }

    /**
     * 操作 取消售后 订单
     *
     * @param id
     */
    private void processBackOutSaleOrder(String id) {
        // Each of the four callbacks dismisses this progress dialog, whatever the outcome.
        showProgressDialog("请求中...", null);
        ServiceApi.getInstace().backOutSaleOrder(id, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse object) {
                dismissProgressDialog();
                ToastUtil.showToast("操作成功！");
                // After success, page one reloads after 2500 ms with an empty key. This drops any
                // search key the list was showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchOrderList(false, "");
                    }
                }, 2500);
            }

            @Override
            public void onFail(String reason) {
                dismissProgressDialog();
                ToastUtil.showToast("提示：" + reason);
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
     * 点击售后代办确认 售后待办
     *
     * @param id
     */
    private void processConfirm(String id) {
        // Same request pattern as processBackOutSaleOrder, but it calls afterSaleConfirm and shows
        // a different success toast.
        showProgressDialog("请求中...", null);
        ServiceApi.getInstace().afterSaleConfirm(id, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse object) {
                dismissProgressDialog();
                ToastUtil.showToast("确认成功！");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchOrderList(false, "");
                    }
                }, 2500);
            }

            @Override
            public void onFail(String reason) {
                dismissProgressDialog();
                ToastUtil.showToast("提示：" + reason);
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
     * 请求订单
     */
    private void fetchOrderList(final boolean isMore, String key) {
        //移除提示
        removeMessageTip();
        //页码
        int pageindex = 1;
        //计算页码
        if (isMore) {
            // The next page comes from the rows already held, with a page size of 10. For example,
            // 10 rows give page 2 and 20 rows give page 3. Integer division means 25 rows also
            // give page 3.
            pageindex = 1 + orderList.size() / 10;
        }
        //请求状态
        String status = "";
        //请求状态
        if ("waitcheckorder".equals(mOrderType)) {
            status = "WAITING_REVIEW";
        } else if ("waitbackorder".equals(mOrderType)) {
            status = "WAITING_IN_WAREHOUSE";
        } else if ("allaftersaleorder".equals(mOrderType)) {
            status = "ALL";
        } else if ("waitconfirm".equals(mOrderType)) {
            status = "WAITING_CONFIRM";
        }
        //搜索字段
        String keys = "";
        // A null or empty key becomes "", so the request never carries null.
        if (TextUtils.isEmpty(key)) {
            keys = "";
        } else {
            keys = key;
        }
        // Only fresh loads record the key. Load-more keeps the key of the request it extends.
        if (!isMore) {
            mSearchKey = keys;
        }
        showProgressDialog("请求中...", null);
        //传入订单开始时间和结束时间
        String starttime_s = starttime_tv.getText().toString().trim();
        String endtime_s = endtime_tv.getText().toString().trim();
        // A placeholder means no bound. Otherwise the yyyy-MM-dd text is widened to cover the
        // whole day: the start gets 00:00:00 and the end gets 23:59:59, so both end days are
        // included.
        if (starttime_s.equals("开始时间")) {
            starttime_s = "";
        } else {
            starttime_s = starttime_s + " 00:00:00";
        }
        if (endtime_s.equals("结束时间")) {
            endtime_s = "";
        } else {
            endtime_s = endtime_s + " 23:59:59";
        }
        String afterSaleStatus = "";
        // onClick keeps at most one chip selected, so only one branch can match. With no chip
        // selected, afterSaleStatus stays "".
        if (all_tv.isSelected()) {
            afterSaleStatus = "ALL";
        } else if (backmoney_tv.isSelected()) {
            afterSaleStatus = "REFUND";
        } else if (backorder_tv.isSelected()) {
            afterSaleStatus = "RETURN_GOODS";
        } else if (rejectapply_tv.isSelected()) {
            afterSaleStatus = "REJECT";
        }
        // The page size of 10 here must match the 10 used in the page computation above and in the
        // full-page check below.
        ServiceApi.getInstace().fetchAfterSaleOrderList(status, keys, pageindex, 10, starttime_s, endtime_s, afterSaleStatus, new RequestCallback<OrderPageResultBean>() {
            @Override
            public void onSuccess(OrderPageResultBean object) {
                dismissProgressDialog();
                if (orderList == null) {
                    orderList = new ArrayList<OrderPageBean>();
                }
                // A fresh load replaces the rows and load-more appends. The clear runs even when
                // the response has no pageData, so a fresh load with no data empties the list.
                if (!isMore) {
                    orderList.clear();
                }
                if (object != null && object.pageData != null) {
                    //调试信息
                    LogUtil.i("售后订单请求结果是:" + object.toString());
                    orderList.addAll(object.pageData);
                    // A full page of 10 suggests more may follow. A short page turns load-more
                    // off. If the last page is exactly 10 rows, one more request returns nothing
                    // and then turns it off. When pageData is null, the load-more state is left
                    // unchanged.
                    if (object.pageData.size() >= 10) {
                        orderlist_refresh_layout.setCanLoadMore(true);
                    } else {
                        orderlist_refresh_layout.setCanLoadMore(false);
                    }
                }
                orderListAdpter.notifyDataSetChanged();
                // Any exception from the refresh layout calls is swallowed, so it cannot affect
                // the list update already made.
                try {
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.showView(0);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String reason) {
                dismissProgressDialog();
                try {
                    // Ends both refresh and load-more animations on failure, so the layout does
                    // not stay in its loading state.
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.showView(0);
                } catch (Exception e) {

                }
                LogUtil.i("请求失败:" + reason);
                ToastUtil.showToast("请求失败" + reason);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
                orderlist_refresh_layout.showView(0);
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 搜索订单 请求
     *
     * @param key
     */
    private void serachOrder(String key) {
        LogUtil.i("订单搜索中");
        fetchOrderList(false, key);
    }

    //拒绝退款 退货 申请
    private void rejectApplyOperater(String id, String content) {
        // Sends the rejection reason typed by the user. Success shows no toast and only reloads
        // after 2.5 seconds. Failure toasts the reason.
        ServiceApi.getInstace().rejectApply(id, content, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse object) {
                dismissProgressDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchOrderList(false, "");
                    }
                }, 2500);
            }

            @Override
            public void onFail(String reason) {
                dismissProgressDialog();
                ToastUtil.showToast("提示：" + reason);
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

    //确认入库
    private void confirmStockInOperater(String id) {
        // Confirms stock-in for the order id. Success toasts and reloads page one after 2.5
        // seconds with an empty key.
        ServiceApi.getInstace().confirmStockIn(id, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse object) {
                dismissProgressDialog();
                ToastUtil.showToast("入库成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchOrderList(false, "");
                    }
                }, 2500);
            }

            @Override
            public void onFail(String reason) {
                dismissProgressDialog();
                ToastUtil.showToast("" + reason);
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

    //确认退货
    private void refundGoodsOperator(String id) {
        // Same flow as confirmStockInOperater, but it calls refundGoods. It is reached from the
        // return-goods confirmation dialog.
        ServiceApi.getInstace().refundGoods(id, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse object) {
                dismissProgressDialog();
                ToastUtil.showToast("退货成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchOrderList(false, "");
                    }
                }, 2500);
            }

            @Override
            public void onFail(String reason) {
                dismissProgressDialog();
                ToastUtil.showToast("" + reason);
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

    //确认退款
    private void refundMoneyOperator(String id) {
        // Same flow again, but it calls refundMoney. It is reached from the refund confirmation
        // dialog.
        ServiceApi.getInstace().refundMoney(id, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse object) {
                dismissProgressDialog();
                ToastUtil.showToast("退款成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchOrderList(false, "");
                    }
                }, 2500);
            }

            @Override
            public void onFail(String reason) {
                dismissProgressDialog();
                ToastUtil.showToast("" + reason);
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

    //事件处理

    /**
     * 有新售后订单时在待审核列表显示提示
     *
     * @param eventKey
     */
    @Override
    public void busEvent(String eventKey) {
        // A new after-sale event shows the tip only on the waiting-review queue. The next
        // fetchOrderList hides it again.
        if (PickOrderConstants.EVENT_HAS_AFTER_SALE.equals(eventKey)) {
            if ("waitcheckorder".equals(mOrderType)) {
                showMessageTip();
            }
        }
    }

    public void showMessageTip() {
        // The null check skips the tip while the views are not bound.
        if (messagetipLl != null) {
            messagetipLl.setVisibility(View.VISIBLE);
            tvMessageContent.setText(R.string.str_sale_after_tip);
        }
    }

    public void removeMessageTip() {
        if (messagetipLl != null) {
            messagetipLl.setVisibility(View.GONE);
        }
    }

    /**
     * 重置查询
     */
    private void resetQuery() {
        // Clears the chips and puts the date placeholders back, but keeps the search text. The
        // reload then uses that text as its key.
        drawerLayout.closeDrawer(query_right_drawer_layout);
        all_tv.setSelected(false);
        all_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        backmoney_tv.setSelected(false);
        backmoney_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        backorder_tv.setSelected(false);
        backorder_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        rejectapply_tv.setSelected(false);
        rejectapply_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        starttime_tv.setText("开始时间");
        endtime_tv.setText("结束时间");
        //请求数据
        serachOrder(search_et.getText().toString().trim());
    }

    /**
     * 选择日期
     *
     * @param tv
     */
    private void selectDate(final TextView tv) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String month = "";
                // DatePicker months are zero-based, so 1 is added before padding. For example, i1
                // = 2 gives "03" and day 7 gives "07". This yields the yyyy-MM-dd form that
                // fetchOrderList extends with a time.
                int temp = i1 + 1;
                if (temp < 10) {
                    month = "0" + temp;
                } else {
                    month = "" + temp;
                }
                String day = "";
                if (i2 < 10) {
                    day = "0" + i2;
                } else {
                    day = "" + i2;
                }
                tv.setText(i + "-" + month + "-" + day);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
