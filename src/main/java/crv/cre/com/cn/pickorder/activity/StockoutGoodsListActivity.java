/*
 * Shows a pull-to-refresh list of out-of-stock goods, fetched from ServiceApi ten rows per page.
 * onCreate binds the views, sets the title and calls initView. initView builds the adapter over
 * the shared list and loads page one. Pull-down and load-more both go through fetchOrderList,
 * whose callback clears or extends that same list, hands it to the adapter, redraws and ends the
 * refresh layout's spinners.
 */
package crv.cre.com.cn.pickorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.StockOutGoodsListAdpter;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsDataBean;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsPageBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;

/**
 * 缺货商品列表
 */
public class StockoutGoodsListActivity extends BaseActivity {

    @BindView(R.id.orderlist_refresh_layout)
    PullToRefreshLayout orderlist_refresh_layout;
    @BindView(R.id.orderlist_lv)
    ListView orderlist_lv;
    /**
     * Created once in initView over the same list object; later changes reach the screen through
     * addData and notifyDataSetChanged.
     */
    StockOutGoodsListAdpter stockOutListAdpter;
    //保存缺货商品列表数据
    ArrayList<StockOutGoodsDataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stockoutgoods_list;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which reads orderlist_lv and
        // orderlist_refresh_layout.
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("缺货商品列表");
        initView();
    }

    @OnClick({R.id.title_back_layout})
    public void onClick(View view) {
        // Only the back area is bound to this handler; it closes the screen, and any other id
        // falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.title_back_layout:
                mContext.finish();
                break;
            default:
                break;
        }
    }


    private void initView() {
        //初始化并设置Adpter
        stockOutListAdpter = new StockOutGoodsListAdpter(mContext, list);
        orderlist_lv.setAdapter(stockOutListAdpter);
        orderlist_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                fetchOrderList(false);
            }

            @Override
            public void loadMore() {
                fetchOrderList(true);
            }
        });
        // Loads page one right away, so the list fills without a pull gesture.
        fetchOrderList(false);
    }

    // 获取缺货商品列表信息 ,isLoadMore 就是判断是否需要加载更多数据
    private void fetchOrderList(boolean isLoadMore) {
        int pageIndex = 1;
        if (isLoadMore) {
            // The page number follows from the rows already held: with 20 rows, 20 / 10 + 1 = 3,
            // so the third page of ten is requested next.
            pageIndex = list.size() / 10 + pageIndex;
        }
        // The page size of 10 must agree with the division above and with the >= 10 check in
        // onSuccess.
        ServiceApi.getInstace().fetchStockOutGoodsList(pageIndex, 10, new RequestCallback<StockOutGoodsPageBean>() {

            @Override
            public void onCancel() {
                dismissProgressDialog();
                orderlist_refresh_layout.showView(0);

            }

            @Override
            public void onFail(String message) {
                ((BaseActivity) mContext).dismissProgressDialog();
                try {
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.showView(0);
                } catch (Exception e) {
                    //忽略刷新控件的异常
                }
                LogUtil.i("请求失败:" + message);
                ToastUtil.showToast("请求失败" + message);
            }

            @Override
            public void onSuccess(StockOutGoodsPageBean bean) {
                dismissProgressDialog();
                //为空的时候初始化一下
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (!isLoadMore) { //下拉刷新的时候先直接把这个清空掉
                    list.clear();
                }
                //后台返回结果为空的时候不添加数据，避免空指针
                if (bean != null && bean.pageData != null) {
                    LogUtil.i("缺货商品列表结果是:" + bean.toString());
                    list.addAll(bean.pageData);
                    //本页满10条时才可能还有更多数据
                    if (bean.pageData.size() >= 10) {
                        //可以加载更多
                        orderlist_refresh_layout.setCanLoadMore(true);
                    } else {
                        //不足一页，没有更多数据了
                        orderlist_refresh_layout.setCanLoadMore(false);
                    }

                }
                // The adapter gets the whole accumulated list, not just the new page, after any
                // clearing and appending above.
                stockOutListAdpter.addData(list);
                stockOutListAdpter.notifyDataSetChanged();
                // Both spinners are ended whatever isLoadMore was, and exceptions from the layout
                // are swallowed.
                try {
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.showView(0);
                } catch (Exception e) {
                    //忽略刷新控件的异常
                }
            }

            @Override
            public void finish() {
                // These calls repeat those in onCancel, so running both leaves the screen in the
                // same state.
                dismissProgressDialog();
                orderlist_refresh_layout.showView(0);

            }
        });
    }


}
