/*
 * Shows the accepted-order list, loads it page by page from ServiceApi, and starts picking an
 * order after a confirm dialog. initView finds the views, wires the search box, the clear button,
 * the adapter callbacks and pull-to-refresh, then makes the first request. Every load goes through
 * fetchOrderList, which reads the shared orderList and keyWord. A search, a clear, a pull-down and
 * a successful pickup each reload page 1 and replace the list, while load more appends the next
 * page. The adapter's pick callback indexes into orderList, so the list and the rows shown must
 * stay in step.
 */
package crv.cre.com.cn.pickorder.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.ReceiverOrderListAdpter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.ReceiverPageBean;
import crv.cre.com.cn.pickorder.bean.ReceiverPageDataBean;
import crv.cre.com.cn.pickorder.callback.OrderListPickOrderCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;

/**
 * 已接订单: the orders the shop has accepted, 10 per page, searchable by order number. Tapping
 * the order number opens its detail (in the adapter); the pick button starts picking the order.
 */
public class ReceiverOrderListActivity extends BaseActivity {

    /**
     * Looked up in initView and null until it runs.
     */
    EditText search_et;
    TextView delete_tv;
    PullToRefreshLayout orderlist_refresh_layout;
    ListView orderlist_lv;

    ReceiverOrderListAdpter orderListAdpter;

    /**
     * The adapter works on this same list.
     */
    private ArrayList<ReceiverPageDataBean> orderList = new ArrayList<ReceiverPageDataBean>();

    /**
     * The keyword of the list shown; refresh and load more keep it.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        // The layout whose ids initView looks up with findViewById.
        return R.layout.activity_receiver_order_list;
    }

    private void initView() {
        initTitleViews();
        setBarTitle("已接订单");
        // The back area finishes the activity directly, without any confirmation.
        title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_et = (EditText) findViewById(R.id.search_et);
        delete_tv = (TextView) findViewById(R.id.delete_tv);
        orderlist_refresh_layout = (PullToRefreshLayout) findViewById(R.id.orderlist_refresh_layout);
        orderlist_lv = (ListView) findViewById(R.id.orderlist_lv);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed length, so a box holding only spaces hides the clear button;
                // INVISIBLE keeps the button's space in the row.
                delete_tv.setVisibility(s.toString().trim().length() <= 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Any editor action starts a search, whatever its actionId, and returning true consumes
        // it.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = search_et.getText().toString().trim();
                // An empty or blank key does nothing and leaves the previous keyWord in force, so
                // only delete_tv resets it.
                if (!TextUtils.isEmpty(key)) {
                    keyWord = key;
                    showProgressDialog("查询中...", null);
                    fetchOrderList(false);
                }
                return true;
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search shows all orders again.
                search_et.setText("");
                // The field must be reset as well as the box, because fetchOrderList reads keyWord
                // and not the box text.
                keyWord = "";
                showProgressDialog("请求中...", null);
                fetchOrderList(false);
            }
        });

        orderListAdpter = new ReceiverOrderListAdpter(mContext, orderList, new OrderListPickOrderCallBack() {
            @Override
            public void pickUpOrder(int position) {
                // A position past the end can come from a row tapped after a reload shrank the
                // list. For example, if the list is cut from 12 rows to 3 and row 5 is tapped, the
                // toast shows and nothing is picked.
                if (position >= orderList.size()) {
                    ToastUtil.showToast("操作有误,请刷新界面");
                    return;
                }
                // The order is taken now, so the dialog confirms the order that was tapped even if
                // a reload replaces the contents of orderList meanwhile.
                final ReceiverPageDataBean order = orderList.get(position);
                showAlertDialog("确定开始拣货吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        processPickup(order);
                    }

                    @Override
                    public void onCanleClick() {
                    }
                });
            }

            // The other three adapter actions do nothing on this screen.
            @Override
            public void waitCancle(int position) {
            }

            @Override
            public void completeStock(int position) {
            }

            @Override
            public void deletionStock(int position) {
            }
        });
        orderlist_lv.setAdapter(orderListAdpter);

        orderlist_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-down reloads page 1 with the current keyWord, and load more appends the
                // next page.
                fetchOrderList(false);
            }

            @Override
            public void loadMore() {
                fetchOrderList(true);
            }
        });

        // The first load runs with an empty keyWord.
        showProgressDialog("请求中...", null);
        fetchOrderList(false);
    }

    /**
     * Refresh and search load page 1 and replace the list; load more asks for the page after the
     * rows held (10 rows per page).
     */
    private void fetchOrderList(final boolean loadMore) {
        // Integer division of the rows held by the page size; for example, 20 rows held gives 1 +
        // 20 / 10 = page 3.
        int pageIndex = 1;
        if (loadMore) {
            pageIndex += orderList.size() / 10;
        }
        // Sends keyWord, the page and a page size of 10, which must match the 10 used for the page
        // count and the load-more check.
        ServiceApi.getInstace().fetchReceiverOrderList(keyWord, pageIndex, 10, new RequestCallback<ReceiverPageBean>() {
            @Override
            public void onSuccess(ReceiverPageBean response) {
                dismissProgressDialog();
                // Refresh and search replace the list; load more keeps it and appends.
                if (!loadMore) {
                    orderList.clear();
                }
                // With no response or no pageData, a refresh leaves the list empty and further
                // loading is turned off.
                if (response != null && response.pageData != null) {
                    orderList.addAll(response.pageData);
                    // A full page may have more behind it; a shorter one is the last.
                    orderlist_refresh_layout.setCanLoadMore(response.pageData.size() >= 10);
                } else {
                    orderlist_refresh_layout.setCanLoadMore(false);
                }
                // The adapter was built on orderList itself and is handed the same list here
                // before the redraw.
                orderListAdpter.addData(orderList);
                orderListAdpter.notifyDataSetChanged();
                orderlist_refresh_layout.showView(0);
                // Both finish calls run whichever gesture started the request, so either spinner
                // stops.
                orderlist_refresh_layout.finishRefresh();
                orderlist_refresh_layout.finishLoadMore();
            }

            @Override
            public void onFail(String message) {
                // On failure the list and the load-more setting stay as they were.
                dismissProgressDialog();
                orderlist_refresh_layout.finishRefresh();
                orderlist_refresh_layout.finishLoadMore();
                LogUtil.i("已接订单请求失败:" + message);
                ToastUtil.showToast("请求失败" + message);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
                orderlist_refresh_layout.showView(0);
            }

            @Override
            public void finish() {
                // The progress dialog is dismissed on every callback path, and the pickup request
                // below does the same.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 开始拣货; the list is reloaded afterwards, so the order leaves it.
     */
    private void processPickup(ReceiverPageDataBean order) {
        // Only the order's sheetno is sent.
        showProgressDialog("处理中...", null);
        ServiceApi.getInstace().receiverOrderPickup(order.sheetno, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissProgressDialog();
                ToastUtil.showToast("操作成功");
                // After a successful pickup, page 1 is reloaded with the current keyWord so the
                // list shows the server's state.
                showProgressDialog("重新拉取数据...", null);
                fetchOrderList(false);
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                // On failure the list is not reloaded.
                ToastUtil.showToast("操作失败：" + message);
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
