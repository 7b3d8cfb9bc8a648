/*
 * Shows the paged list of orders not yet picked and lets the user claim one. Orders come from
 * ServiceApi.pickupSearch, filtered by the current search keyword and by the event type of the
 * selected channel. They land in the shared pickOrders list that the adapter displays.
 * Pull-to-refresh, the refresh button, channel choice and string events from EventBus all end in
 * fetchOrder, where false reloads page one and true appends the next page. A claim from the
 * adapter goes through pickOrderCallBack, which checks pickingCount, then startPickOrder, which
 * calls pickupStart and opens PickOrderDetailActivity when the server marks the order as
 * processed.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.OrderDetailBean;
import crv.cre.com.cn.pickorder.bean.PickOrderListBean;
import crv.cre.com.cn.pickorder.bean.PickupStartBean;
import crv.cre.com.cn.pickorder.bean.PickupStartData;
import crv.cre.com.cn.pickorder.callback.PickOrderCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.RegexUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoPickOrderFragment extends BaseFragment {

    @BindView(R.id.messagetip_ll)
    LinearLayout messagetip_ll;
    @BindView(R.id.refresh_tv)
    TextView refresh_tv;
    @BindView(R.id.order_list)
    ListView listView;
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;

    @BindView(R.id.order_refresh_layout)
    PullToRefreshLayout order_refresh_layout;

    @BindView(R.id.tv_select_result)
    TextView tvSelectResult;
    @BindView(R.id.iv_indicate)
    ImageView ivIndicate;
    @BindView(R.id.ll_select_result_container)
    RelativeLayout llSelectResultContainer;


    NoPickListAdpter listadpter;
    /**
     * The adapter holds this same list object, so fetchOrder fills it in place. Its size also sets
     * which page loadMore asks for.
     */
    ArrayList<OrderDetailBean> pickOrders = new ArrayList<>();

    boolean isHidden = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so string events reach onEvent on the
        // main thread for the whole life of the fragment.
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
        isHidden = hidden;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        LogUtil.i("收到的广播事件是:" + event);
        // Events that carry a value use contains and then split on ",", taking the value from
        // index 1. For example, the search constant followed by ",abc" sets searchKeyValue to
        // "abc". A value that itself holds a comma is cut at that comma.
        if ("refereshData".equals(event)) {
            order_refresh_layout.showView(1);
            fetchOrder(false);
        } else if (event.equals(PickOrderConstants.EVENT_PICK_FILTRATE_CHANGE)) {
            order_refresh_layout.showView(1);
            ((BaseActivity) mContext).showProgressDialog("加载中...",null);
            fetchOrder(false);
        } else if (event.contains(PickOrderConstants.EVENT_NO_PICK_SEARCH)) {

            try {

                String[] spl = event.split(",");
                // The old keyword is kept so a clear that arrives while nothing is searched does
                // not trigger a reload.
                String oldQueryValue = searchKeyValue;

                if (spl.length > 1) {
                    searchKeyValue = spl[1];
                } else {
                    searchKeyValue = "";
                }
                // Only the empty-to-empty case is skipped. Any other pair, including the same
                // non-empty keyword sent again, reloads page one.
                if ("".equals(oldQueryValue) && "".equals(searchKeyValue)) {

                } else {
                    order_refresh_layout.showView(1);
                    ((BaseActivity) mContext).showProgressDialog("加载中...",null);
                    fetchOrder(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (event.equals(PickOrderConstants.EVENT_PICK_MESSAGE)) {
            showMessageTip();
        }else if(event.equals(PickOrderConstants.EVENT_RE_LOGIN)){
            order_refresh_layout.showView(1);
            fetchOrder(false);
        }else if(event.contains(PickOrderConstants.EVENT_PICKING_ORDER_NUMBER)){
            try {
                String[] spl = event.split(",");

                if (spl.length > 1) {
                    // A value that is not a number throws here, and the catch leaves pickingCount
                    // unchanged.
                    pickingCount=Integer.parseInt(spl[1]);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReset() {
        // Reloads only if a keyword is active. It clears the keyword first, so the fetch returns
        // the unfiltered list.
        if (!TextUtils.isEmpty(searchKeyValue)) {
            empty_ll.setVisibility(View.GONE);
            order_refresh_layout.showView(1);
            searchKeyValue = "";
            fetchOrder(false);
        }
    }

    View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_order, container, false);
        // Must run after inflation, because initView binds the view fields from mRootView and
        // every later view access depends on that binding.
        initView();
        return mRootView;
    }

    private void initView() {
        ButterKnife.bind(this, mRootView);

        refresh_tv.setOnClickListener(click);
        order_refresh_layout.setRefreshListener(refreshListener);

        llSelectResultContainer.setOnClickListener(click);

        // Gets the shared pickOrders list and pickOrderCallBack, through which the adapter reports
        // a claim on a row.
        listadpter = new NoPickListAdpter(mContext, pickOrders, pickOrderCallBack);
        listView.setAdapter(listadpter);

        order_refresh_layout.showView(1);//首次加载数据，展示loading

        // The channel list is read from configuration, and its first entry becomes the default
        // filter. If the list is null or empty, currentChanelBean stays null and fetchOrder sends
        // an empty event type.
        pickChanelBeanList = PickChanelConfigManager.fetchChanelBeanFromXml(PickApplication.getInstance());
        if (pickChanelBeanList != null && pickChanelBeanList.size() > 0) {
            currentChanelBean = pickChanelBeanList.get(0);
        }
        fetchOrder(false);

    }


    /**
     * Count of orders the user is still picking, updated only by the picking-number event.
     * pickOrderCallBack refuses a claim once it reaches 5.
     */
    private int pickingCount=0;


    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.refresh_tv:
                    ((BaseActivity) mContext).showProgressDialog("加载中...",null);
                    fetchOrder(false);
                    break;
                //筛选当前渠道
                case R.id.ll_select_result_container:

                    // Switches the indicator icon while the popup is open. The dismiss listener
                    // below switches it back.
                    ivIndicate.setImageResource(R.drawable.icon_xs);
                    showSelectPop();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * popupWindow 渠道选择
     */
    private PopupWindow popupWindow;
    /**
     * 当前渠道
     */
    private OptionBean currentChanelBean;

    private List<OptionBean> pickChanelBeanList;

    private void showSelectPop() {

        // Built once, on first open, from the channel list as it is at that moment. Later opens
        // reuse the same window and its text views.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.ppw_chanel_selector, null);
            for (final OptionBean chanelBean : pickChanelBeanList) {
                TextView tv = new TextView(mContext);
                tv.setText(chanelBean.getChanelName());

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a channel updates the label and reloads page one with that
                        // channel's event type before the popup closes.
                        currentChanelBean = chanelBean;
                        showSelectResult();
                        fetchOrder(false);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                view.addView(tv);
            }
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background plus outside-touchable lets a touch outside the popup dismiss it.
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


        // Drops the popup 20 pixels below the filter row.
        popupWindow.showAsDropDown(llSelectResultContainer, 0, 20);

    }

    private void showSelectResult() {
        if (currentChanelBean != null) {
            if (tvSelectResult != null) {
                tvSelectResult.setText(currentChanelBean.getChanelName());
            }

        }
    }


    /**
     * Keyword sent to pickupSearch. An empty string means no keyword filter. It is changed by the
     * search event and by onReset.
     */
    private String searchKeyValue = "";

    /***
     * 刷新事件
     */
    BaseRefreshListener refreshListener = new BaseRefreshListener() {
        @Override
        public void refresh() {
            ((BaseActivity) mContext).showProgressDialog("加载中...",null);
            fetchOrder(false);
        }

        @Override
        public void loadMore() {
            ((BaseActivity) mContext).showProgressDialog("加载中...",null);
            fetchOrder(true);
        }
    };


    public void showMessageTip() {
        try {
            if (messagetip_ll != null) {
                // The view and the application flag are set together. fetchOrder(false) hides the
                // view and clears the flag again.
                messagetip_ll.setVisibility(View.VISIBLE);
                PickApplication.getInstance().isShowPickupRemind = true;
            }
        } catch (Exception e) {
            LogUtil.i("显示异常" + e.getMessage());
        }

    }


    public void fetchOrder(final boolean moreData) {

        int page = 1;

        if (moreData) {
            if (pickOrders != null) {
                // The page size is fixed at 10, so the next page is one past the number of full
                // pages held. With 20 rows held this gives page 3, and with 25 rows it also gives
                // page 3 because the division is on integers.
                page = 1 + pickOrders.size() / 10;
            }
        } else {
            // Only a full reload dismisses the pickup reminder. Loading more keeps it showing.
            messagetip_ll.setVisibility(View.GONE);
            PickApplication.getInstance().isShowPickupRemind = false;
        }

        String eventType = "";
        if (currentChanelBean != null) {
            eventType = currentChanelBean.getEventType();
        }

        // Sends the keyword, the fixed 0, the channel event type, the page number and a page size
        // of 10.
        ServiceApi.getInstace().pickupSearch(searchKeyValue, 0, eventType, page, 10, new RequestCallback<PickOrderListBean>() {
            @Override
            public void onSuccess(PickOrderListBean data) {

                ((BaseActivity) mContext).dismissProgressDialog();
                if (data != null) {
                    if (data.data != null) {
                        if (data.data.result != null) {

                            // A short page, fewer than 10 rows, is taken as the last one, so
                            // load-more is turned off until a full page arrives again.
                            if (data.data.result.size() < 10) {
                                order_refresh_layout.setCanLoadMore(false);
                            } else {
                                order_refresh_layout.setCanLoadMore(true);
                            }

                            // When appending, rows are added after those already held. Otherwise
                            // the list is emptied first, so a reload or a channel change never
                            // mixes in old rows.
                            if (moreData) {
                                for (OrderDetailBean od : data.data.result) {
                                    pickOrders.add(od);
                                }
                            } else {
                                pickOrders.clear();
                                for (OrderDetailBean od : data.data.result) {
                                    pickOrders.add(od);
                                }
                            }
                        } else {
                            // A missing result empties the list on a reload but keeps the rows on
                            // a load-more.
                            if (!moreData) {
                                pickOrders.clear();
                            }
                        }
                    }
                }

                // The adapter receives the same list it already holds, then the empty view is
                // chosen from its size.
                listadpter.addData(pickOrders);
                if (pickOrders == null || pickOrders.size() == 0) {
                    empty_ll.setVisibility(View.VISIBLE);

                } else {
                    empty_ll.setVisibility(View.GONE);
                }
                listadpter.notifyDataSetChanged();
                if (order_refresh_layout != null) {
                    // showView(0) ends the loading state that callers start with showView(1). The
                    // finish calls stop whichever pull gesture is running.
                    order_refresh_layout.showView(0);
                    order_refresh_layout.finishRefresh();
                    order_refresh_layout.finishLoadMore();
                }

            }

            @Override
            public void onFail(String errorMsg) {
                ((BaseActivity) mContext).dismissProgressDialog();

                // A failed request leaves the list untouched, so the empty view reflects whatever
                // rows were held before.
                if (pickOrders == null || pickOrders.size() == 0) {
                    empty_ll.setVisibility(View.VISIBLE);

                } else {
                    empty_ll.setVisibility(View.GONE);
                }


                ToastUtil.showToast("请求失败:" + errorMsg);
                listadpter.notifyDataSetChanged();
                // The layout calls are wrapped so that an exception from them does not escape the
                // failure callback.
                try {
                    order_refresh_layout.finishRefresh();
                    order_refresh_layout.finishLoadMore();
                    order_refresh_layout.showView(0);
                } catch (Exception e) {

                }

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

    PickOrderCallBack pickOrderCallBack = new PickOrderCallBack() {

        @Override
        public void pickOrder(OrderDetailBean bean) {

            // Claims are refused once 5 or more orders are in progress. With pickingCount 5 the
            // toast shows and nothing is sent, while with 4 the claim goes ahead.
            if(pickingCount>4){
                ToastUtil.showToast("您还有5单任务未完成，不允许抢单！");
                return;
            }
            startPickOrder(bean);
        }
    };


    private void startPickOrder(final OrderDetailBean orderDetailBean) {
        ((BaseActivity) mContext).showProgressDialog("正在抢单...",null);

        // An order counts as a group order when it has a non-empty group out-order id, and this
        // flag is passed to pickupStart.
        boolean isGroupOrder = !TextUtils.isEmpty(orderDetailBean.getGroupOutOrderId());

        String account = PreferencesUtils.getInstance().getString("account");
        String userCompany = PreferencesUtils.getInstance().getString("user_company");
        String userAccount = PreferencesUtils.getInstance().getString("user_account");
        // A mobile-number account with no stored company is treated as an expired login. It posts
        // "login_out" and returns before any request is sent.
        if(RegexUtils.checkMobile(account)&& TextUtils.isEmpty(userCompany)){
            EventBus.getDefault().post("login_out");
            ToastUtil.showToast("登录信息过期，请重新登录!");
            return;
        }

        // The claim is keyed by the order's picking_list_id and made on behalf of the stored
        // company and account.
        ServiceApi.getInstace().pickupStart(orderDetailBean.picking_list_id, userCompany, userAccount, isGroupOrder, new RequestCallback<PickupStartBean>() {
            @Override
            public void onSuccess(PickupStartBean data) {
                ((BaseActivity) mContext).dismissProgressDialog();
                List<PickupStartData> returnList = data.getData();
                if (returnList != null&&returnList.size()>0) {
                    StringBuilder sb = new StringBuilder();
                    boolean isProcess=false;
                    // Every entry with a message adds a "mark:message" line to the toast text. Any
                    // single entry marked as processed is enough to open the detail screen. For
                    // two entries, ("A", "ok", processed) and ("B", empty, not processed), the
                    // toast is "A:ok" and the detail screen opens.
                    for (PickupStartData bean : returnList) {
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            sb.append(bean.getMark() + ":" + bean.getMessage() + "\n");
                        }
                        if(bean.isProcess()){
                            isProcess=true;
                        }
                    }

                    String returnMsg=sb.toString();


                    if(!TextUtils.isEmpty(returnMsg)){
                        Toast.makeText(mContext,returnMsg,Toast.LENGTH_SHORT).show();
                    }


                    if (isProcess) {
                        // The detail screen gets the claimed order and the print-self flag set to
                        // true.
                        startActivity(new Intent(mContext, PickOrderDetailActivity.class).putExtra("orderDetailBean", orderDetailBean).putExtra(PickOrderConstants.EXTRA_IS_PRINT_SELF, true));
                    }
                } else {
                    // A null or empty data list is reported as abnormal data and does not navigate
                    // anywhere.
                    ToastUtil.showToast("返回数据异常！");
                }

            }

            @Override
            public void onFail(String errorMsg) {
                ((BaseActivity) mContext).dismissProgressDialog();
                ToastUtil.showToast(errorMsg);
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
