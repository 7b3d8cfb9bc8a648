/*
 * Shows the out-of-stock orders screen: it loads orders page by page through ServiceApi and
 * supports keyword search, pull-to-refresh and load more. Row buttons in the adapter report a row
 * index. Each callback stamps a sheettype and note on that order and asks for confirmation.
 * orderStockOutOperater then checks the item quantities, posts the order and reloads the first
 * page. orderList is the shared state: fetchOrderList fills it, and the callbacks read it by
 * index. currentKeyword keeps load more inside the last search.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.StockoutOrderListAdpter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.StockOutBean;
import crv.cre.com.cn.pickorder.bean.StockOutPageBean;
import crv.cre.com.cn.pickorder.bean.StockOutResultBean;
import crv.cre.com.cn.pickorder.callback.OrderListPickOrderCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;

/**
 * 缺货出库
 */

public class StockoutOrderListActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.delete_tv)
    TextView delete_tv;

    @BindView(R.id.orderlist_refresh_layout)
    PullToRefreshLayout orderlist_refresh_layout;

    @BindView(R.id.orderlist_lv)
    ListView orderlist_lv;

    /**
     * Built over orderList in initView, so row positions it reports are indexes into that same
     * list.
     */
    StockoutOrderListAdpter orderListAdpter;

    /**
     * Replaced on refresh or search and appended to on load more; its size also sets the next page
     * number.
     */
    private ArrayList<StockOutResultBean> orderList = new ArrayList<StockOutResultBean>();

    /**
     * Keyword of the last refresh or search, reused when loading more.
     */
    private String currentKeyword = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which immediately uses search_et, delete_tv, the list
        // and the refresh layout.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stockoutorder_list;
    }

    @OnClick({R.id.delete_tv,R.id.title_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_layout:
                mContext.finish();
                break;
            case R.id.delete_tv:
                // Emptying the field makes the text watcher hide delete_tv. Fetching with an empty
                // keyword also resets currentKeyword, so later load more pages through all orders.
                search_et.setText("");
                // clearing the search shows all orders again
                showProgressDialog("请求中...", null);
                fetchOrderList(false, "");
                break;
        }
    }

    private void initView() {
        initTitleViews();
        setBarTitle("缺货订单");


        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a field holding only spaces keeps the clear button hidden.
                if (search_et.getText().toString().trim().length() <= 0) {
                    delete_tv.setVisibility(View.INVISIBLE);
                } else {
                    delete_tv.setVisibility(View.VISIBLE);
                }
            }
        };
        search_et.addTextChangedListener(textWatcher);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWord = search_et.getText().toString().trim();
                // An empty or blank keyword starts no search. The action is still consumed by
                // returning true.
                if (!StringUtils.isNullOrEmpty(keyWord)) {
                    serachOrder(keyWord);
                }
                return true;
            }
        });


        orderListAdpter = new StockoutOrderListAdpter(mContext, orderList, new OrderListPickOrderCallBack() {
            @Override
            public void completeStock(int index) {//货齐出库

                LogUtil.i("货齐出库");
                // The fields are written on the list element itself, so orderStockOutOperater sees
                // the chosen sheettype and sends this same object to the server.
                final StockOutResultBean info = orderList.get(index);
                info.sheettype = "4";
                info.oosnote = "货齐出库";

                showAlertDialog("先确认下是否货物准备齐全?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        orderStockOutOperater(info);
                    }
                    @Override
                    public void onCanleClick() {
                    }
                });
            }

            @Override
            public void deletionStock(int index) {//缺货出库

                LogUtil.i("缺货出库");
                final StockOutResultBean info = orderList.get(index);
                // Type "2" makes orderStockOutOperater require at least one item whose actual
                // quantity differs from its planned one.
                info.sheettype = "2";
                info.oosnote = "缺货出库";

                showAlertDialog("您确定要缺货出库吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        orderStockOutOperater(info);
                    }

                    @Override
                    public void onCanleClick() {

                    }

                });
            }

            @Override
            public void waitCancle(int index) {//等待取消

                LogUtil.i("等待取消");
                final StockOutResultBean info = orderList.get(index);
                // Type "3" skips both quantity checks and is sent as soon as the user confirms.
                info.sheettype = "3";
                info.oosnote = "等待取消";
                showAlertDialog("您确定要等待取消吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        orderStockOutOperater(info);
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
            }

            @Override
            public void pickUpOrder(int index) {

            }
        });
        orderlist_lv.setAdapter(orderListAdpter);

        orderlist_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                showProgressDialog("请求中...", null);
                // Pull-to-refresh always fetches with an empty keyword, so it drops any active
                // search and shows all orders again.
                fetchOrderList(false, "");
            }

            @Override
            public void loadMore() {
                showProgressDialog("请求中...", null);
                orderlist_refresh_layout.showView(1);
                // Reuses the keyword of the last refresh or search so the next page matches the
                // rows already shown.
                fetchOrderList(true, currentKeyword);
            }
        });

        fetchOrderList(false, "");

    }

    private void fetchOrderList(boolean loadMore, String searchString) {

        // pages hold 10 orders; load more requests the next page
        int pageIndex = 1;
        if (loadMore) {
            // Integer division of the loaded count picks the page, for example 20 orders gives
            // page 1 + 2 = 3. A short last page such as 25 orders also gives page 3.
            pageIndex += orderList.size() / 10;
        }

        if (TextUtils.isEmpty(searchString)) {
            searchString = "";
        }
        if (!loadMore) {
            // Only a first-page fetch records the keyword; load more keeps the one already stored.
            currentKeyword = searchString;
        }
        ServiceApi.getInstace().fetchStockOutOrderList(searchString, pageIndex, 10, new RequestCallback<StockOutPageBean>() {
            @Override
            public void onSuccess(StockOutPageBean response) {
                LogUtil.i("回调了:" + response);

                dismissProgressDialog();
                if (orderList == null){

                    orderList = new ArrayList<>();
                }
                if (!loadMore){
                    // A first-page fetch replaces the list, while load more appends the new page
                    // after the existing rows.
                    orderList.clear();
                }

                if (response!= null && response.pageData != null){
                    LogUtil.i("缺货订单请求结果是:" + response.toString());
                    orderList.addAll(response.pageData);
                    // A full page of 10 means another page may exist, so load more stays enabled.
                    // A shorter page turns it off. If the response or its pageData is null, the
                    // flag is left as it was.
                    if (response.pageData.size() >= 10){
                        orderlist_refresh_layout.setCanLoadMore(true);
                    }
                    else {
                        orderlist_refresh_layout.setCanLoadMore(false);
                    }

                }

                orderListAdpter.addData(orderList);
                if (orderlist_refresh_layout != null){
                    orderlist_refresh_layout.showView(0);
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                }
                orderListAdpter.notifyDataSetChanged();


            }

            @Override
            public void onFail(String message) {
                ((BaseActivity) mContext).dismissProgressDialog();
                try {
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.showView(0);
                } catch (Exception e) {
                }
                LogUtil.i("请求失败:" + message);
                ToastUtil.showToast("请求失败" + message );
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

    private void serachOrder(String keyWord) {
        showProgressDialog("查询中...", null);
        fetchOrderList(false, keyWord);
    }


    private void orderStockOutOperater(StockOutResultBean stockOutResultBean) {
        if (stockOutResultBean != null) {

            // For example, one item planned at 5 with 4 picked blocks "goods complete" and shows a
            // toast; nothing is sent.
            if ("4".equals(stockOutResultBean.sheettype)) {//货齐出库
                // goods are incomplete when any actual quantity differs from the planned one
                boolean showAlert = false;

                for (StockOutBean item : stockOutResultBean.items) {
                    if (item.actualqty != item.planqty) {
                        showAlert = true;
                    }
                }
                if (showAlert) {
                    ToastUtil.showToast("货物没有准备齐全，不能货齐出库");
                    return;
                }

            } else if ("2".equals(stockOutResultBean.sheettype)) {//缺货出库
                // a stockout needs at least one item whose actual quantity differs from the planned one
                boolean showAlert = false;


                for (StockOutBean item : stockOutResultBean.items) {
                    if (item.actualqty != item.planqty) {
                        showAlert = true;

                    }
                }
                // This is the reverse of the type "4" check: if every item's actual quantity
                // equals its planned one, a stockout is refused.
                if (!showAlert) {
                    ToastUtil.showToast("货物已经准备齐全，不能缺货出库");
                    return;
                }
            }
            LogUtil.i("出库数据" + stockOutResultBean.toString());

            showProgressDialog("出库中...", null);

            // Runs only after the quantity checks pass, or right away for type "3".
            ServiceApi.getInstace().orderStockOutOperater(stockOutResultBean, new RequestCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {

                    dismissProgressDialog();
                    ToastUtil.showToast("处理成功");

                    showProgressDialog("重新拉取数据...", null);

                    // After a successful post the first page is reloaded without a keyword, so an
                    // active search is cleared.
                    fetchOrderList(false, "");


                }

                @Override
                public void onFail(String message) {
                    dismissProgressDialog();
                    ToastUtil.showToast("缺货处理失败");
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

    private void showDeletionStockWarn(){
        showNoAlertDialog("抱歉，此订单为京东商城订单，因平台规则无法进行订单缺货处理，如遇缺货，请您：线下联系顾客重新下单或者取消订单处理。", "", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {

            }

            @Override
            public void onCanleClick() {

            }
        });

    }
}
