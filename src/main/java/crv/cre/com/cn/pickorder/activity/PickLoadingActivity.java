/*
 * Lists the orders that are currently being picked, ten per page, with pull-to-refresh and
 * load-more. The pickOrders list is shared with the NoPickListAdpter. fetchOrder either replaces
 * that list (refresh) or appends to it (load more), then tells the adapter to redraw. A
 * "refereshData" bus event, a pull gesture or the first start all go through fetchOrder. Tapping a
 * row opens PickOrderDetailActivity with that order.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.NoPickListAdpter;
import crv.cre.com.cn.pickorder.bean.OrderDetailBean;
import crv.cre.com.cn.pickorder.bean.PickOrderListBean;
import crv.cre.com.cn.pickorder.callback.PickOrderCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;

public class PickLoadingActivity extends BaseActivity {
    @BindView(R.id.orderlist_lv)
    ListView listView;
    @BindView(R.id.orderlist_refresh_layout)
    PullToRefreshLayout order_refresh_layout;
    NoPickListAdpter listadpter;
    /**
     * This list is passed to the adapter at construction and again through addData after each
     * successful fetch, so changes made here are what the list shows.
     */
    ArrayList<OrderDetailBean> pickOrders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("拣货中");
        initView();
    }

    @OnClick(R.id.title_back_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                mContext.finish();
                break;
        }
    }

    @Override
    public void busEvent(String eventKey) {
        // The key must match the sender's string exactly, including its spelling.
        if ("refereshData".equals(eventKey)) {
            fetchOrder(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_loading;
    }

    private void initView() {
        order_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                fetchOrder(false);
            }

            @Override
            public void loadMore() {
                fetchOrder(true);
            }
        });

        listadpter = new NoPickListAdpter(mContext, pickOrders, new PickOrderCallBack() {
            @Override
            public void pickOrder(OrderDetailBean orderDetailBean) {
                startPickOrder(orderDetailBean);
            }
        });
        listView.setAdapter(listadpter);
        // The layout is put in state 1 before the first load and back to state 0 when any response
        // arrives.
        order_refresh_layout.showView(1);
        fetchOrder(false);

    }

    public void fetchOrder(boolean isloadmore) {
        // The page number comes from how many rows are already loaded. For example, 20 rows gives
        // 20 / 10 + 1 = page 3, and an empty list gives page 1. A refresh always asks for page 1.
        int pagerCount = 1;
        if (isloadmore && pickOrders != null) {
            pagerCount = pickOrders.size() / 10 + 1;
        }
        showProgressDialog("加载中...", null);
        // The page size 10 here must stay in step with the divisor in the page formula above and
        // with the less-than-10 check below.
        ServiceApi.getInstace().pickingSearch("", 10, true, pagerCount, 10, new RequestCallback<PickOrderListBean>() {
            @Override
            public void onSuccess(PickOrderListBean pagerData) {
                ((BaseActivity) mContext).dismissProgressDialog();

                if (pagerData != null && pagerData.data != null) {
                    if (pagerData.data.result != null) {
                        // A page with fewer than 10 rows is treated as the last one, so load-more
                        // is turned off. A full page turns it back on.
                        if (pagerData.data.result.size() < 10) {
                            order_refresh_layout.setCanLoadMore(false);
                        } else {
                            order_refresh_layout.setCanLoadMore(true);
                        }
                        if (isloadmore)
                            pickOrders.addAll(pagerData.data.result);
                        else {
                            pickOrders.clear();
                            pickOrders.addAll(pagerData.data.result);
                        }

                    } else if (!isloadmore) {
                        pickOrders.clear();
                    }
                }
                listadpter.addData(pickOrders);
                listadpter.notifyDataSetChanged();
                order_refresh_layout.showView(0);
                // Both finish calls are made whichever gesture started the fetch, so neither
                // spinner is left running.
                order_refresh_layout.finishRefresh();
                order_refresh_layout.finishLoadMore();
            }

            @Override
            public void onFail(String msg) {
                ((BaseActivity) mContext).dismissProgressDialog();
                ToastUtil.showToast("请求失败:" + msg);
                listadpter.notifyDataSetChanged();
                // Any exception from the layout calls is caught and ignored, so the failure path
                // still ends normally.
                try {
                    order_refresh_layout.finishRefresh();
                    order_refresh_layout.finishLoadMore();
                    order_refresh_layout.showView(0);
                } catch (Exception e) {

                }
            }

            // The dialog is also dismissed on cancel and finish, so no path leaves it open.
            @Override
            public void onCancel() {
                ((BaseActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void finish() {
                ((BaseActivity) mContext).dismissProgressDialog();
            }
        });
    }


    private void startPickOrder(OrderDetailBean orderDetailBean) {
        // The order is passed as the "orderDetailBean" extra, which needs OrderDetailBean to be
        // Serializable or Parcelable for putExtra. pickAllOrder is always true from this screen.
        startActivity(new Intent(mContext, PickOrderDetailActivity.class).putExtra("orderDetailBean", orderDetailBean).putExtra("pickAllOrder", true));

    }
}
