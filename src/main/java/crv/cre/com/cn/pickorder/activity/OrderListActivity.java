/*
 * Lists one kind of store order, chosen by the "orderType" intent extra, and lets staff page,
 * search and act on those orders. initView sets the title and listeners and then loads page one
 * through fetchOrderList. fetchOrderList fills orderList, which the adapter shares: a refresh
 * clears it and load-more appends to it. The adapter's row callbacks lead to network actions, and
 * most of them reload page one when they succeed. Pick-up codes are checked either from the page
 * field or from a dialog on a row, and both paths end in showSucceed. Printing goes either through
 * a task lookup and TicketPrintService or, on one device model, straight to the local printer.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.OrderListAdpter;
import crv.cre.com.cn.pickorder.bean.AfterSaleGoodsBean;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.DetailData;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.OrderPageBean;
import crv.cre.com.cn.pickorder.bean.OrderPageResultBean;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.bean.PrintData;
import crv.cre.com.cn.pickorder.bean.TaskSearchData;
import crv.cre.com.cn.pickorder.bean.TaskSearchResultData;
import crv.cre.com.cn.pickorder.bean.VerifyCodeData;
import crv.cre.com.cn.pickorder.bean.VerifyCodeResultData;
import crv.cre.com.cn.pickorder.callback.DialogOnClickCallBack;
import crv.cre.com.cn.pickorder.callback.OrderListCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.TicketPrintService;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.UbxPrinterUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;
import crv.cre.com.cn.pickorder.view.InputCodeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Uses the inherited mContext, progress dialog, title and alert helpers; the bound views must
 * exist before any of the methods below run.
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.orderlist_refresh_layout)
    PullToRefreshLayout orderlist_refresh_layout;
    @BindView(R.id.orderlist_lv)
    ListView orderlist_lv;
    @BindView(R.id.query_drawer_layout)
    DrawerLayout queryDrawerLayout;
    @BindView(R.id.timetip_ll)
    LinearLayout timetip_ll;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    @BindView(R.id.messagetip_ll)
    LinearLayout messagetipLl;
    @BindView(R.id.tv_select_result)
    TextView tvSelectResult;
    @BindView(R.id.iv_indicate)
    ImageView ivIndicate;
    @BindView(R.id.ll_select_result_container)
    RelativeLayout llSelectResultContainer;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.et_pick_code)
    EditText etPickCode;
    /**
     * Channel options shown in the selector popup, read from XML in initVariables with the first
     * entry removed.
     */
    private List<OptionBean> pickChanelBeanList;
    private PopupWindow popupWindow;
    /**
     * Stays null until the user picks a channel in the popup; while it is null, oleVerifyCode
     * sends its default event type.
     */
    private OptionBean currentChanelBean;

    /**
     * This same list instance goes to the adapter and back to it in addData. A refresh clears it,
     * a load-more appends to it, and its size sets the next page number.
     */
    private ArrayList<OrderPageBean> orderList = new ArrayList<>();
    /**
     * Keyword of the last fresh, non-load-more fetch, kept so that load-more asks for the next
     * page of the same search.
     */
    private String mSearchKey = "";
    OrderListAdpter orderListAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because initView reads the bound views at once and starts the
        // first fetch.
        ButterKnife.bind(this);
        initView();
        // Only the channel popup uses the channel list, and it opens after setup, so this can run
        // after initView.
        initVariables();
    }

    private void initVariables() {

        pickChanelBeanList = new ArrayList<>();
        pickChanelBeanList.addAll(PickChanelConfigManager.fetchChanelBeanFromXml(PickApplication.getInstance()));
        // Drops the first channel read from XML; remove(0) throws if the XML gives an empty list.
        pickChanelBeanList.remove(0);
    }

    @OnClick({R.id.refresh_tv, R.id.selecttime_iv, R.id.delete_tv, R.id.title_back_layout, R.id.ll_select_result_container,R.id.tv_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                mContext.finish();
                break;
            case R.id.delete_tv://文字清空
                search_et.setText("");
                // Clearing the box also reloads page one with no filter, which resets mSearchKey
                // to "".
                fetchOrderList(false, "");
                break;
            case R.id.selecttime_iv:
                LogUtil.i("选择时间");
                //时间选择
                selectDate(time_tv);
                break;
            case R.id.refresh_tv:
                // Reloads page one with an empty keyword even if text is still in the search box,
                // so the list shown can disagree with that text.
                fetchOrderList(false, "");
                break;

            case R.id.ll_select_result_container:
                // Switches the arrow icon while the popup is open; the popup's dismiss listener
                // switches it back.
                ivIndicate.setImageResource(R.drawable.icon_xs);
                showSelectPop();
                break;
            case R.id.tv_verification:
                // The code is trimmed, and a blank code is rejected before any request goes out.
                String pickCode = etPickCode.getText().toString().trim();
                if (TextUtils.isEmpty(pickCode)) {
                    ToastUtil.showToast("请输入自提码！");
                    return;
                }
                oleVerifyCode(pickCode);
                break;
        }
    }


    private void initView() {
        initTitleViews();

        //锁住抽屉
        queryDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // mOrderType decides the title, the status sent to the server, the adapter's row behaviour
        // and which actions appear.
        mOrderType = getIntent().getStringExtra("orderType");

        // Hidden by default; only the "waitpickup" branch below shows the pick-code bar.
        rlVerification.setVisibility(View.GONE);
        //显示并设置标题
        if ("allorder".equals(mOrderType)) {
            // Only the all-orders page shows the date bar, set to today's date. fetchOrderList
            // reads this text back and sends it as the time filter.
            timetip_ll.setVisibility(View.VISIBLE);
            setBarTitle("全部订单");
            time_tv.setText("" + StringUtils.fetchCurrentDate());
        } else {
            timetip_ll.setVisibility(View.GONE);
            if ("waitdeliveryorder".equals(mOrderType)) {
                setBarTitle("待配送");
            } else if ("delliveryorder".equals(mOrderType)) {
                setBarTitle("配送中");
            } else if ("cancleorder".equals(mOrderType)) {
                setBarTitle("订单取消");
            } else if ("waitgoodsbackorder".equals(mOrderType)) {
                setBarTitle("待商品退回");
            } else if ("allaftersaleorder".equals(mOrderType)) {
                setBarTitle("售后订单");
            } else if ("waitcheckorder".equals(mOrderType)) {
                setBarTitle("等待审核");
            } else if ("waitgoodsbackorder".equals(mOrderType)) {
                setBarTitle("等待退货");
            } else if ("allaftersaleorder".equals(mOrderType)) {
                setBarTitle("全部售后");
            } else if ("waitreview".equals(mOrderType)) {
                setBarTitle("取消申请");
            } else if ("waitpickup".equals(mOrderType)) {
                // The pick-up list is the only page that gets the pick-code bar and its
                // verification button.
                rlVerification.setVisibility(View.VISIBLE);
                setBarTitle("待自提");
            }
        }

        // Hides any order-cancel tip left over before the first load.
        removeMessageTip();
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button follows the trimmed text. INVISIBLE keeps its space, so the box
                // does not shift when the button shows or hides.
                String query = search_et.getText().toString().trim();
                if (query.length() > 0) {
                    delete_tv.setVisibility(View.VISIBLE);
                } else {
                    delete_tv.setVisibility(View.INVISIBLE);
                }
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Any editor action with a non-blank keyword starts a fresh search from page one. It
            // returns true, so the action is consumed even when the keyword is blank.
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = search_et.getText().toString().trim();
                if (!StringUtils.isNullOrEmpty(keyword)) {
                    serachOrder(keyword);
                }
                return true;
            }
        });

        // Every row callback first checks that the position is below orderList.size(). A row left
        // over from an older list then shows a toast instead of throwing.
        orderListAdpter = new OrderListAdpter(mContext, orderList, mOrderType, new OrderListCallBack() {
            @Override
            public void print(int position) {
                LogUtil.i("订单打印" + position);
                if (orderList == null || orderList.size() < position + 1) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                String orderId;
                OrderPageBean orderPageBean = orderList.get(position);
                // Rows on the review page name their order by order_id and all other pages by id.
                // The network-print path ignores both and uses outer_order_id.
                if (mOrderType.equals("waitreview")) {//待审核订单
                    orderId = orderPageBean.order_id;
                } else {
                    orderId = orderPageBean.id;
                }

                // "network_print" and "queue_print" go through the task lookup. Any other value,
                // including an unset one, means local printing, which only the i9000S model
                // accepts.
                String printModel = PreferencesUtils.getInstance().getString("print_model");
                if ("network_print".equals(printModel) || "queue_print".equals(printModel)) {
                    taskSearch(orderPageBean.outer_order_id);
                } else {
                    if (!"i9000S".equals(Build.MODEL)) {
                        ToastUtil.showToast("此设备不支持本地打印，请切换网络打印！");
                        return;
                    }
                    fetchOrderDetail(orderId);
                }

            }

            @Override
            public void callDeliver(final int position) {
                LogUtil.i("呼叫骑手" + position);
                if (orderList == null || orderList.size() < position + 1) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                // The order id is read from orderList when the user confirms, not when the dialog
                // opens.
                showAlertDialog("您确定要呼叫骑手吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        reCallDelivery(orderList.get(position).id);
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });

            }

            @Override
            public void goodsFinishStock(final int position) {
                LogUtil.i("商品入库" + position);
                if (orderList == null || orderList.size() < position + 1) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                // On confirmation the order is marked as returned to stock, and the list reloads
                // if that succeeds.
                showAlertDialog("您确定商品已经入库吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        confirmReturn(orderList.get(position).id);
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
            }

            @Override
            public void pickUpOrder(int position) {
                if (orderList == null || orderList.size() < position + 1) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                InputCodeDialog dialog = new InputCodeDialog(mContext, "请输入驳回原因", new DialogOnClickCallBack() {
                    @Override
                    public void cancleOnClick() {

                    }

                    @Override
                    public void confirmOnClick(String code) {

                    }
                });
                dialog.show();
            }

            @Override
            public void cancleOrder(final int position) {
                LogUtil.i("审核取消单据" + position);
                if (orderList == null || orderList.size() < position + 1) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                // Approving the cancel request reloads page one if it succeeds.
                showAlertDialog("您确定要审核取消单据吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        refundAgree(orderList.get(position).id);
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
            }

            @Override
            public void rejectCancleOrder(final int position) {
                if (orderList == null || orderList.size() < position + 1) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                // The reason typed in the dialog goes to refundReject as it is; no blank check is
                // made here.
                InputCodeDialog dialog = new InputCodeDialog(mContext, "请输入驳回原因", new DialogOnClickCallBack() {
                    @Override
                    public void cancleOnClick() {

                    }

                    @Override
                    public void confirmOnClick(String code) {
                        refundReject(orderList.get(position).id, code);
                    }
                });
                dialog.show();
            }

            @Override
            public void Verification(int position) {
                if (orderList == null || orderList.size() < position + 1) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                // Opens the per-row dialog, which checks the code against this row's outer order
                // id.
                onEdit(position);
            }
        });
        orderlist_lv.setAdapter(orderListAdpter);

        orderlist_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-to-refresh always reloads page one with no keyword.
                fetchOrderList(false, "");
            }

            @Override
            public void loadMore() {
                // Switches the layout to view 1 while the next page loads; each fetch callback
                // switches it back to view 0.
                orderlist_refresh_layout.showView(1);
                // Pull-to-refresh passes an empty keyword; load-more reuses the keyword of the
                // list shown.
                fetchOrderList(true, mSearchKey);
            }
        });
        // First load, run once the adapter and listeners are in place.
        fetchOrderList(false, "");
    }

    /**
     * Asks the server for the print tasks of one outer order id and turns each task into a Print
     * holding its task and channel ids. The list is handed to TicketPrintService with theme 0. A
     * null or empty result only shows a toast.
     */
    private void taskSearch(String outerOrderId) {
        this.showProgressDialog("请求中...", null);
        ServiceApi.getInstace().taskSearch(outerOrderId, new RequestCallback<TaskSearchResultData>() {
            @Override
            public void onSuccess(TaskSearchResultData bean) {
                dismissProgressDialog();
                final List<TaskSearchData> searchDatas = bean != null ? bean.getPageData() : null;
                if (bean != null && searchDatas != null && searchDatas.size() > 0) {
                    List<Print> printList = new ArrayList<>();
                    for (TaskSearchData data : searchDatas) {
                        Print print = new Print();
                        print.setTaskId(data.getTaskId());
                        print.setChannelOrderId(data.getChannelOrderId());
                        print.setChannelId(data.getChannelId());
                        print.setChannelSerialId(data.getChannelSerial());
                        printList.add(print);
                    }
                    Intent intent = new Intent(mContext, TicketPrintService.class);
                    // putExtra needs the Serializable cast; ArrayList implements it, and the
                    // service reads the list back under the same key.
                    intent.putExtra(PickOrderConstants.EXTRA_PRINTER_IDS, (Serializable) printList);
                    intent.putExtra(PickOrderConstants.EXTRA_PRINTER_THEME, 0);
                    mContext.startService(intent);
                } else {
                    ToastUtil.showToast("打印失败：获取打印信息失败！");
                }

            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("打印失败：" + errorMsg);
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

    //接口校验自提码
    private void oleVerifyCode(String code) {
        this.showProgressDialog("验证中...", null);
        // The event type is "8" unless a channel was chosen in the popup, in which case that
        // channel's event type is sent instead.
        String eventType = "8";
        if (currentChanelBean != null) {
             eventType = currentChanelBean.getEventType();
        }
        ServiceApi.getInstace().oleVerifyCode(code, eventType, new RequestCallback<VerifyCodeResultData>() {
            @Override
            public void onSuccess(VerifyCodeResultData verifyCodeResultData) {
                dismissProgressDialog();
                if (verifyCodeResultData != null) {
                    // Success needs both code "0" and non-null order details. Anything else shows
                    // the server's message, or the default text if that message is empty.
                    if ("0".equals(verifyCodeResultData.getCode())) {
                        if (verifyCodeResultData.getOrder_details() != null) {
                            showSucceed(verifyCodeResultData.getOrder_details());
                            return;
                        }
                    }
                    ToastUtil.showToast(TextUtils.isEmpty(verifyCodeResultData.getMsg()) ? "验证失败！" : verifyCodeResultData.getMsg());
                } else {
                    ToastUtil.showToast("验证失败！");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("验证失败：" + errorMsg);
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

    //接口校验自提码和订单id获取订单详情
    private void oleVerifyOrderCod(String code, String orderId) {
        this.showProgressDialog("验证中...", null);
        ServiceApi.getInstace().oleVerifyOrderCod(code, orderId, new RequestCallback<VerifyCodeResultData>() {
            @Override
            public void onSuccess(VerifyCodeResultData verifyCodeResultData) {
                dismissProgressDialog();
                // Details are checked before the code, so a reply with null details gets the
                // generic text even if the server sent a message.
                if (verifyCodeResultData != null && verifyCodeResultData.getOrder_details() != null) {

                    if ("0".equals(verifyCodeResultData.getCode())) {
                        showSucceed(verifyCodeResultData.getOrder_details());
                        return;
                    } else {
                        ToastUtil.showToast(TextUtils.isEmpty(verifyCodeResultData.getMsg()) ? "验证失败！" : verifyCodeResultData.getMsg());

                    }
                } else {
                    ToastUtil.showToast("验证失败！");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("验证失败：" + errorMsg);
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
     * Stays "" until initView reads the intent extra.
     */
    String mOrderType = "";

    /**
     * Loads one page of 10 orders. A fresh load replaces orderList and a load-more appends to it.
     * The page number, status and optional date all come from the current state.
     */
    private void fetchOrderList(final boolean isLoadMore, String keyword) {

        removeMessageTip();
        int pageNo = 1;
        if (isLoadMore) {
            // With 10 per page and integer division, 20 loaded orders give page 1 + 2 = 3, and 25
            // loaded orders also give page 3.
            pageNo = pageNo + (int) (orderList.size() / 10);
        }
        String userId = "";
        String searchWord = "";
        String time = "";
        // Maps the page type to the status sent as userId. A type with no branch here, such as the
        // after-sale ones, sends "".
        if ("waitdeliveryorder".equals(mOrderType)) {
            //待配送
            userId = "WAIT_DELIVERY";
        } else if ("delliveryorder".equals(mOrderType)) {
            //配送中
            userId = "DELIVERYING";
        } else if ("cancleorder".equals(mOrderType)) {
            //取消订单
            userId = "CANCELLED";
        } else if ("allorder".equals(mOrderType)) {
            //全部订单
            userId = "ALL";
            // Only the all-orders page sends a date, and it is taken from the text of the date
            // bar.
            time = time_tv.getText().toString().trim();

        } else if ("waitgoodsbackorder".equals(mOrderType)) {
            //待退换货
            userId = "WAIT_RETURN_GOODS";
        } else if ("waitreview".equals(mOrderType)) {
            //待审核订单
            userId = "WAITING_REVIEW";

        } else if ("waitpickup".equals(mOrderType)) {
            //待自提订单
            userId = "WAIT_PICKUP";

        }
        // A null or empty keyword is sent as "".
        searchWord = TextUtils.isEmpty(keyword) ? "" : keyword;
        if (!isLoadMore) {
            // Only a fresh load records the keyword, so a load-more keeps asking with the keyword
            // of the list already shown.
            mSearchKey = searchWord;
        }
        showProgressDialog("请求中...", null);
        ServiceApi.getInstace().fetchOrderList(userId, searchWord, pageNo, 10, time, new RequestCallback<OrderPageResultBean>() {

            @Override

            public void onSuccess(OrderPageResultBean orderPageResultBean) {
                dismissProgressDialog();
                if (orderList == null) {
                    orderList = new ArrayList<>();
                }
                if (!isLoadMore) {
                    // A fresh load clears the list before adding the new page; if the result is
                    // null, the list simply ends up empty.
                    orderList.clear();
                }
                if (orderPageResultBean != null && orderPageResultBean.pageData != null) {
                    LogUtil.i("订单请求结果是:" + orderPageResultBean.toString());
                    orderList.addAll(orderPageResultBean.pageData);
                    // A full page of 10 allows another load-more and a shorter page stops it. A
                    // null result leaves the setting as it was.
                    if (orderPageResultBean.pageData.size() >= 10) {
                        orderlist_refresh_layout.setCanLoadMore(true);
                    } else {
                        orderlist_refresh_layout.setCanLoadMore(false);
                    }
                }
                // Hands the shared list back to the adapter and then notifies it, so the rows
                // match orderList.
                orderListAdpter.addData(orderList);
                if (orderlist_refresh_layout != null) {
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderListAdpter.notifyDataSetChanged();
                    orderlist_refresh_layout.showView(0);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                // Stops both indicators and restores view 0; any exception thrown while doing so
                // is swallowed so that the toast still shows.
                try {
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.showView(0);
                } catch (Exception e) {

                }
                LogUtil.i("请求失败:" + errorMsg);
                ToastUtil.showToast("请求失败" + errorMsg);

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

    private void serachOrder(String keyword) {
        fetchOrderList(false, keyword);

    }

    /**
     * 选择时间查询
     *
     * @param time_tv
     */
    private void selectDate(final TextView time_tv) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String monthStr = "";
                // DatePicker months count from zero, so month index 2 becomes 3 and then "03", and
                // day 5 becomes "05". The result is written as year-MM-dd.
                month++;
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = "" + month;
                }
                String dayStr = "";
                if (day < 10) {
                    dayStr = "0" + day;
                } else {
                    dayStr = "" + day;
                }
                time_tv.setText("" + year + "-" + monthStr + "-" + dayStr);
                // A new date reloads page one with no keyword, using the date text just written.
                fetchOrderList(false, "");
            }
        }, year, month, day);
        dpd.show();
    }


    /**
     * Calls a rider for the order. Unlike the return, approve and reject actions, it does not
     * reload the list on success.
     */
    private void reCallDelivery(String orderId) {
        showProgressDialog("呼叫骑手...", null);
        ServiceApi.getInstace().reCallDelivery(orderId, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dismissProgressDialog();
                ToastUtil.showToast("骑手呼叫成功");
            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("" + errorMsg);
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
     * Marks the order as returned to stock, then reloads page one so the list shows its new state.
     */
    private void confirmReturn(String orderId) {
        showProgressDialog("商品确认入库中...", null);
        ServiceApi.getInstace().confirmReturn(orderId, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dismissProgressDialog();
                ToastUtil.showToast("商品入库成功");
                fetchOrderList(false, "");
            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("" + errorMsg);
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


    private void refundAgree(String orderId) {
        showProgressDialog("审核取消中...", null);
        ServiceApi.getInstace().refundAgree(orderId, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dismissProgressDialog();
                ToastUtil.showToast("审核成功");
                fetchOrderList(false, "");
            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("" + errorMsg);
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
     * Rejects the cancel request with the typed reason, then reloads page one if that succeeds.
     */
    private void refundReject(String orderId, String reason) {
        showProgressDialog("驳回中...", null);
        ServiceApi.getInstace().refundReject(orderId, reason, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dismissProgressDialog();
                ToastUtil.showToast("驳回成功");
                fetchOrderList(false, "");
            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("" + errorMsg);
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

    private void fetchOrderDetail(String orderId) {
        // Fetches the order detail through the named method "pickup-order.aftersale.orderGet" and
        // passes the result straight to printerOrder, which reads its fields without a null check.
        ServiceApi.getInstace().fetchDetailOrder("pickup-order.aftersale.orderGet", orderId, new RequestCallback<AfterSaleOrderDetailBean>() {

            @Override
            public void onSuccess(AfterSaleOrderDetailBean orderPageResultBean) {

                dismissProgressDialog();
                printerOrder(orderPageResultBean);

            }

            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.showToast("获取订单详情失败");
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

    private void printerOrder(AfterSaleOrderDetailBean afterSaleOrderDetailBean) {
        // The model is checked again here even though the print callback already checked it.
        if ("i9000S".equals(Build.MODEL)) {
            PrintData printData = new PrintData();
            if (!TextUtils.isEmpty(afterSaleOrderDetailBean.sequence_number)) {
                // A non-empty sequence number loses its first character, so "X123" prints as
                // channel_name + "#123". An empty or null one is appended as it is.
                printData.setDynamicASign(afterSaleOrderDetailBean.channel_name + "#" + afterSaleOrderDetailBean.sequence_number.substring(1));
            } else {
                printData.setDynamicASign(afterSaleOrderDetailBean.channel_name + "#" + afterSaleOrderDetailBean.sequence_number);
            }
            // Prefixing with "" turns a null field into the text "null" rather than throwing.
            printData.setChannelOrderId("" + afterSaleOrderDetailBean.outer_order_id);
            printData.setShopname("" + afterSaleOrderDetailBean.shop_name);
            printData.setTelephone("" + afterSaleOrderDetailBean.shop_name);
            printData.setOrderTime("" + afterSaleOrderDetailBean.order_time);
            printData.setEstimateTime("" + afterSaleOrderDetailBean.pre_start_delivery_time);
            printData.setReceiverMobile("" + afterSaleOrderDetailBean.consignee_mobile);
            printData.setReceiverName("" + afterSaleOrderDetailBean.consignee_name);
            printData.setReceiverAddress("" + afterSaleOrderDetailBean.consignee_address);

            List<DetailData> detailDataList = new ArrayList<>();

            if (afterSaleOrderDetailBean.goods != null) {
                for (AfterSaleGoodsBean goodsBean : afterSaleOrderDetailBean.goods) {
                    DetailData detailData = new DetailData();
                    detailData.setGoodsName("" + goodsBean.name);
                    detailData.setActualQty(goodsBean.picking_quantity);
                    try {
                        // A price that does not parse leaves the row's price at its default; the
                        // row is still added.
                        double price = Double.valueOf(goodsBean.price);
                        detailData.setPrice(price);
                    } catch (Exception e) {

                    }
                    detailDataList.add(detailData);
                }

            }
            printData.setDetail(detailDataList);

            printData.setGoodsAmount(afterSaleOrderDetailBean.goods_amount);
            printData.setFreightFee(afterSaleOrderDetailBean.freight_fee);
            printData.setPackageFee("" + afterSaleOrderDetailBean.package_fee);
            printData.setBoxFee(afterSaleOrderDetailBean.box_fee);
            printData.setDiscountAmount("" + afterSaleOrderDetailBean.discount_amount);
            printData.setFreightFeeDiscount("" + afterSaleOrderDetailBean.freight_fee_discount);
            printData.setPointsAmount("" + afterSaleOrderDetailBean.points);
            printData.setPlatformFeeAmount("" + afterSaleOrderDetailBean.platform_fee_amount);
            printData.setPlatformReceiptedAmount("" + afterSaleOrderDetailBean.platform_receipted_amount);
            printData.setTaskNote("" + afterSaleOrderDetailBean.remark);
            printData.setShopId(afterSaleOrderDetailBean.shop_id + "");

            // Hands the assembled receipt to the local printer helper.
            UbxPrinterUtil.printer(printData);
        } else {
            ToastUtil.showToast("此设备不支持打印");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }


    @Override
    public void busEvent(String event) {
        // Shows the cancel tip only on the review page; the same event on any other page is
        // ignored.
        if (PickOrderConstants.EVENT_HAS_ORDER_CANCEL.equals(event) && "waitreview".equals(mOrderType)) {
            showMessageTip();
        }
    }

    public void showMessageTip() {
        // The null check covers calls that arrive before the views are bound.
        if (messagetipLl != null) {
            messagetipLl.setVisibility(View.VISIBLE);
            tvMessageContent.setText(R.string.str_order_cancel_tip);
        }
    }

    /**
     * Runs at setup and at the start of every fetch, so a shown tip lasts only until the next
     * load.
     */
    public void removeMessageTip() {
        if (messagetipLl != null) {
            messagetipLl.setVisibility(View.GONE);

        }
    }

    /**
     * The popup and its rows are built once, on first open, from pickChanelBeanList; later
     * openings reuse them.
     */
    private void showSelectPop() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View contentView = View.inflate(mContext, R.layout.ppw_chanel_selector, null);
            LinearLayout linearLayout = (LinearLayout) contentView;
            for (final OptionBean chanelBean : pickChanelBeanList) {
                TextView textView = new TextView(mContext);
                textView.setText(chanelBean.getChanelName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice is kept in currentChanelBean for later code checks, and its
                        // name is shown in the selector label.
                        currentChanelBean = chanelBean;
                        tvSelectResult.setText(currentChanelBean.getChanelName());
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }

                    }
                });
                linearLayout.addView(textView);
            }


            popupWindow.setContentView(contentView);

            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // An empty ColorDrawable background, together with outside-touchable and focusable,
            // lets a tap outside close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable());

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivIndicate.setImageResource(R.drawable.icon_xx);
                }
            });

        }
        // Each opening anchors the popup below the selector container, 20 pixels down.
        popupWindow.showAsDropDown(llSelectResultContainer, 0, 20);
    }

    //录入自提码弹窗
    public void onEdit(final int position) {
        final OrderPageBean orderPageBean = orderList.get(position);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.layout_edit, null);
        final EditText editText = view.findViewById(R.id.edit_text);
        TextView tip_tittle = view.findViewById(R.id.tip_tittle);
        tip_tittle.setText("请输入自提码");
        editText.setHint("");
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The view with id "cancle" is the only one wired here and acts as submit. The dialog
        // stays open until a non-blank code is entered.
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, as the pick-code field on the page.
                String code = editText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入自提码！");
                    return;
                }
                oleVerifyOrderCod(code, orderPageBean.outer_order_id);
                // The dialog closes as soon as the request starts; the result appears later as a
                // toast or the success dialog.
                alertDialog.dismiss();
            }
        });
    }

    //校验成功弹窗
    public void showSucceed(VerifyCodeData verifyCodeData) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.layout_delivery_result, null);
        final TextView tvOrderId = view.findViewById(R.id.tv_order_id);
        tvOrderId.setText(verifyCodeData.getSequence_number() + " " + verifyCodeData.getOuter_order_id());

        final TextView tvConsigneeName = view.findViewById(R.id.tv_consignee_name);
        tvConsigneeName.setText("顾客：" + verifyCodeData.getConsignee_name());

        final TextView tvQuantity = view.findViewById(R.id.tv_quantity);
        tvQuantity.setText("件数：" + verifyCodeData.getQuantity());

        final TextView tvPaidAmount = view.findViewById(R.id.tv_paid_amount);
        tvPaidAmount.setText("实付：" + verifyCodeData.getPaid_amount());

        final TextView tvNote = view.findViewById(R.id.tv_note);
        tvNote.setText("备注：" + verifyCodeData.getNote());

        builder.setView(view);
        final AlertDialog alertDialog = builder.create();

        // Tapping tv_chanel only closes the dialog; the reload happens in the dismiss listener.
        view.findViewById(R.id.tv_chanel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Any dismissal, by the button or otherwise, reloads page one with no keyword.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                fetchOrderList(false, "");
            }
        });
        alertDialog.show();
    }


}
