/*
 * Shows the orders waiting to be picked, loaded page by page from ServiceApi.pickingSearch into
 * the pickOrders list that backs a NoPickListAdpter. Loads start from view creation,
 * pull-to-refresh, load-more, the reminder banner's refresh text, and EventBus string events for
 * refresh, search and re-login. Every one of these goes through fetchOrder, which replaces or
 * extends pickOrders, toggles the empty view and posts the new item count back onto EventBus.
 * EventBus registration runs from onCreate to onDestroy, which is wider than the lifetime of the
 * bound views. Tapping an order opens PickOrderDetailActivity with that order as the
 * "orderDetailBean" extra.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.BaseActivity;
import crv.cre.com.cn.pickorder.activity.PickOrderDetailActivity;
import crv.cre.com.cn.pickorder.adpter.NoPickListAdpter;
import crv.cre.com.cn.pickorder.bean.OrderDetailBean;
import crv.cre.com.cn.pickorder.bean.PickOrderListBean;
import crv.cre.com.cn.pickorder.bean.PickupStartBean;
import crv.cre.com.cn.pickorder.bean.PickupStartData;
import crv.cre.com.cn.pickorder.callback.PickOrderCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：待拣货订单Frangment
 */
public class PickingOrderFragment extends BaseFragment {


    private View mRootView;

    /**
     * Reminder banner: shown by showMessageTip and hidden again when the user refreshes from the
     * banner text or by pulling down.
     */
    @BindView(R.id.messagetip_ll)
    LinearLayout messagetip_ll;
    //提醒刷新
    @BindView(R.id.refresh_tv)
    TextView refresh_tv;
    //列表
    @BindView(R.id.order_list)
    ListView listView;
    /**
     * Empty-state layout, made visible by the fetchOrder callbacks whenever pickOrders has no
     * items after a load.
     */
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;
    //刷新
    @BindView(R.id.order_refresh_layout)
    PullToRefreshLayout order_refresh_layout;
    /**
     * Hidden in initView, so this list shows no channel selector.
     */
    @BindView(R.id.rl_chanel_select)
    RelativeLayout rlChanelSelect;

    /**
     * The one list that holds every loaded page: fetchOrder clears it for a fresh load and appends
     * to it for load-more. The adapter is handed this same list object.
     */
    private ArrayList<OrderDetailBean> pickOrders = new ArrayList<>();
    private NoPickListAdpter listadpter;
    /**
     * Search key sent with each pickingSearch call. It starts as null, is set by search events and
     * is reset to empty by onReset.
     */
    private String searchKeyValue;
    /**
     * Mirrors the hidden state from onHiddenChanged so that showMessageTip can skip showing the
     * banner while the fragment is hidden.
     */
    private boolean isHidden = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that onEvent receives string events posted anywhere in the app until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Read by showMessageTip before it touches the banner.
        this.isHidden = hidden;
    }

    //处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String phaseOrder) {
        LogUtil.i("收到的广播事件是:" + phaseOrder);
        // Sent after a pick completes, so the list reloads from page 1 with the current search
        // key.
        if ("refereshData".equals(phaseOrder)) {
            //拣货之后刷新.重新请求数据
            order_refresh_layout.showView(1);
            fetchOrder(false);
        } else if (phaseOrder.contains(PickOrderConstants.EVENT_PICKING_SEARCH)) {
            // The search event carries the key after the first comma; for example, the event text
            // followed by ",123" sets the key to 123. split drops trailing empty parts, so text
            // that ends in a bare comma gives one element and an empty key. Any text after a
            // second comma is ignored.
            String[] split = phaseOrder.split(",");
            try {
                String originSearchKeyValue = searchKeyValue;
                if (split.length > 1) {
                    searchKeyValue = split[1];
                } else {
                    searchKeyValue = "";
                }
                // Reloads unless both the previous key and the new key are the empty string, so
                // repeating an empty search does nothing. A previous key that is still null counts
                // as different, so the first search event always reloads.
                if (!"".equals(searchKeyValue) || !"".equals(originSearchKeyValue)) {
                    order_refresh_layout.showView(1);
                    ((BaseActivity) mContext).showProgressDialog("加载中...", null);
                    fetchOrder(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (phaseOrder.equals(PickOrderConstants.EVENT_RE_LOGIN)) {
            //重新登录之后，刷新数据
            order_refresh_layout.showView(1);
            fetchOrder(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_order, container, false);
        initView();
        return mRootView;
    }

    /**
     * Call only after onCreateView, because listadpter is created in initView.
     */
    public int getDataCount() {
        return listadpter.getCount();
    }

    private void initView() {
        // Binding must come first, because every step below uses the bound view fields.
        ButterKnife.bind(this, mRootView);
        rlChanelSelect.setVisibility(View.GONE);
        refresh_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) mContext).showProgressDialog("加载中...", null);
                fetchOrder(false);
                messagetip_ll.setVisibility(View.GONE);
                // Clears the shared reminder flag together with hiding the banner, so that the
                // flag matches what is on screen.
                PickApplication.getInstance().isShowPickupRemind = false;
            }
        });
        order_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((BaseActivity) mContext).showProgressDialog("加载中...", null);
                messagetip_ll.setVisibility(View.GONE);
                fetchOrder(false);
                PickApplication.getInstance().isShowPickupRemind = false;
            }

            @Override
            public void loadMore() {
                ((BaseActivity) mContext).showProgressDialog("加载中...", null);
                // Load-more asks for the page after the items already held instead of restarting
                // from page 1.
                fetchOrder(true);
            }
        });
        // The item callback opens the detail screen directly with the tapped order.
        listadpter = new NoPickListAdpter(mContext, pickOrders, new PickOrderCallBack() {
            @Override
            public void pickOrder(OrderDetailBean bean) {
                startActivity(new Intent(mContext, PickOrderDetailActivity.class).putExtra("orderDetailBean",bean));
            }
        });
        listView.setAdapter(listadpter);
        // The first load happens here, as soon as the views exist.
        order_refresh_layout.showView(1);
        fetchOrder(false);
    }

    /**
     * 显示拣货系统刷新信息
     */
    public void showMessageTip() {
        //当前界面销毁后仍获取广播，容易空指针
        if (isHidden) {
            // When hidden, the banner and the shared flag stay as they are.
            return;
        }
        try {
            // messagetip_ll is null until onCreateView has bound the views, because showMessageTip
            // can be called from outside this fragment.
            if (null != messagetip_ll) {
                messagetip_ll.setVisibility(View.VISIBLE);
                PickApplication.getInstance().isShowPickupRemind = true;
            }
        } catch (Exception e) {
            LogUtil.i("显示异常" + e.getMessage());
        }
    }

    public void fetchOrder(boolean isLoadMore) {
        // Page numbers start at 1, and a refresh always asks for page 1.
        int currentPageNum = 1;
        if (isLoadMore && null != pickOrders) {
            // Advances in steps of 10 items. For example, 20 items held gives 20 / 10 + 1 = 3.
            currentPageNum = (pickOrders.size() / 10) + 1;
        }
        // The callback runs on later UI work only, so mContext must still be a BaseActivity when
        // the request finishes.
        ServiceApi.getInstace().pickingSearch(searchKeyValue, 10, false, currentPageNum, 10, new RequestCallback<PickOrderListBean>() {
            @Override
            public void onSuccess(PickOrderListBean data) {
                ((BaseActivity) mContext).dismissProgressDialog();
                if (data != null && data.data != null) {
                    if (data.data.result != null) {
                        // A page with fewer than 10 results is treated as the last one, so
                        // load-more is turned off until a full page arrives again.
                        if (data.data.result.size() < 10) {
                            order_refresh_layout.setCanLoadMore(false);
                        } else {
                            order_refresh_layout.setCanLoadMore(true);
                        }
                        // Load-more appends the page; a refresh replaces the whole list with it.
                        if (isLoadMore) {
                            pickOrders.addAll(data.data.result);
                        } else {
                            pickOrders.clear();
                            pickOrders.addAll(data.data.result);
                        }
                    } else if (!isLoadMore) {
                        pickOrders.clear();
                    }
                }
                // Passes the fragment's own list back to the adapter before the empty view is
                // toggled from its size.
                listadpter.addData(pickOrders);
                if (pickOrders != null && pickOrders.size() != 0) {
                    //有数据可展示列表的布局
                    empty_ll.setVisibility(View.GONE);
                } else {
                    //无数据可展示提醒布局
                    empty_ll.setVisibility(View.VISIBLE);
                }
                listadpter.notifyDataSetChanged();
                order_refresh_layout.showView(0);
                //记得设置这两行代码，因为不能保证你的网络请求是否完成
                order_refresh_layout.finishRefresh();
                order_refresh_layout.finishLoadMore();
                //拣货增加红点
                if (pickOrders != null) {
                    // Posts the total loaded count, not the size of the last page. For example,
                    // after two full pages the event ends with ",20".
                    EventBus.getDefault().post(PickOrderConstants.EVENT_PICKING_ORDER_NUMBER + "," + pickOrders.size());
                }
            }

            @Override
            public void onFail(String error) {
                ((BaseActivity) mContext).dismissProgressDialog();
                // A failed request keeps whatever was already loaded and only updates the empty
                // view from it.
                if (pickOrders != null && pickOrders.size() != 0) {
                    //有数据可展示列表的布局
                    if (empty_ll != null) {
                        empty_ll.setVisibility(View.GONE);
                    }
                } else {
                    //无数据可展示提醒布局
                    if (empty_ll != null) {
                        empty_ll.setVisibility(View.VISIBLE);
                    }
                }
                ToastUtil.showToast("请求失败:" + error);
                listadpter.notifyDataSetChanged();
                try {
                    // Guarded, because the view may be unbound by the time the failure arrives.
                    if (null != order_refresh_layout) {
                        order_refresh_layout.showView(0);
                        order_refresh_layout.finishRefresh();
                        //记得设置这两行代码，因为不能保证你的网络请求是否完成
                        order_refresh_layout.finishLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                ((BaseActivity) mContext).dismissProgressDialog();
            }

            // Both the cancel and finish paths close the progress dialog that was opened before
            // the request.
            @Override
            public void finish() {
                ((BaseActivity) mContext).dismissProgressDialog();
            }
        });
    }

    @Override
    public void onReset() {
        // Only reloads when a search key is set. The key is cleared first so that fetchOrder asks
        // for the unfiltered list.
        if (!TextUtils.isEmpty(searchKeyValue)) {
            empty_ll.setVisibility(View.GONE);
            order_refresh_layout.showView(1);
            searchKeyValue = "";
            fetchOrder(false);
        }
    }

    /**
     * 开始拣货
     *
     * @param orderDetailBean
     */
    private void startPickOrder(final OrderDetailBean orderDetailBean) {
        ((BaseActivity) mContext).showProgressDialog("正在抢单...", null);
        //判断出库单是否是集团出库（归属范围不为空即是集团出库）
        boolean isGroupOut = false;
        // The order counts as group outbound whenever it has a non-empty group outbound order id.
        if (!TextUtils.isEmpty(orderDetailBean.getGroupOutOrderId())) {
            isGroupOut = true;
        }

        // Company and account come from the saved login preferences and are sent with the
        // pick-start request.
        String company = PreferencesUtils.getInstance().getString("user_company");
        String account = PreferencesUtils.getInstance().getString("user_account");

        ServiceApi.getInstace().pickupStart(orderDetailBean.picking_list_id, company, account, isGroupOut, new RequestCallback<PickupStartBean>() {
            @Override
            public void onSuccess(PickupStartBean pickStartResult) {
                ((BaseActivity) mContext).dismissProgressDialog();
                List<PickupStartData> data = pickStartResult.getData();
                // Joins the non-empty messages as "mark:message" lines. For example, two entries
                // A/x and B/y give "A:x\nB:y".
                if (data != null && data.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        PickupStartData pickupStartData = data.get(i);
                        if (!TextUtils.isEmpty(pickupStartData.getMessage())) {
                            if (i == data.size() - 1) {
                                sb.append(pickupStartData.getMark() + ":" + pickupStartData.getMessage());
                            } else {
                                sb.append(pickupStartData.getMark() + ":" + pickupStartData.getMessage() + "\n");
                            }
                        }
                    }
                    String hint = sb.toString();
                    if (!TextUtils.isEmpty(hint)) {
                        Toast.makeText(mContext, hint, Toast.LENGTH_SHORT).show();
                    }
                }
                // The detail screen opens after any successful start, whether or not there were
                // messages to show.
                startActivity(new Intent(mContext, PickOrderDetailActivity.class).putExtra("orderDetailBean", orderDetailBean));
            }

            @Override
            public void onFail(String error) {
                ((BaseActivity) mContext).dismissProgressDialog();
                // On failure the server's error text is shown as is, and no screen is opened.
                ToastUtil.showToast(error);
            }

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
}
