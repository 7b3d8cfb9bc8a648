/*
 * Shows completed picking orders either as a full list or as keyword search results, switching
 * which of two lists and two empty-state panels is visible. fetchOrder loads up to 1000 orders,
 * filtered by searchKeyValue, into an expandable list. It runs when the view is built, on
 * pull-to-refresh, on onReset and on EventBus string events. serachOrder runs from the keyboard
 * action and fills a separate flat list. Both lists open FinishOrderDetailActivity with the tapped
 * item's picking list number. initView binds every view before its first fetchOrder call.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.BaseActivity;
import crv.cre.com.cn.pickorder.activity.FinishOrderDetailActivity;
import crv.cre.com.cn.pickorder.adpter.FinishPickListAdpter;
import crv.cre.com.cn.pickorder.adpter.SearchOrderListAdpter;
import crv.cre.com.cn.pickorder.bean.FinishOrderBean;
import crv.cre.com.cn.pickorder.bean.FinishOrderDetailListBean;
import crv.cre.com.cn.pickorder.bean.FinishOrderResultBean;
import crv.cre.com.cn.pickorder.bean.SearchFinishOrderBean;
import crv.cre.com.cn.pickorder.bean.SearchFinishOrderResultBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 历史订单
 */
public class OleFinishOrderFragment extends BaseFragment {


    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.finish_order_list)
    ExpandableListView finishlistView;
    @BindView(R.id.finish_order_refresh_layout)
    PullToRefreshLayout finish_order_refresh_layout;
    @BindView(R.id.search_reuslt_lv)
    ListView search_reuslt_lv;
    @BindView(R.id.empty_finish_ll)
    LinearLayout empty_finish_ll;
    @BindView(R.id.empty_search_ll)
    LinearLayout empty_search_ll;

    /**
     * Holds the completed orders. Each successful fetchOrder clears and refills this same list and
     * hands it to the adapter. The text watcher reads its size to choose the empty panel.
     */
    private ArrayList<FinishOrderBean> finishOrders = new ArrayList<FinishOrderBean>();   // 完成的订单
    /**
     * Holds the search results. Each search response clears and refills it, and it is passed to
     * the search adapter only when non-empty.
     */
    private ArrayList<SearchFinishOrderBean> sercahOrders = new ArrayList<>(); // 搜索结果

    FinishPickListAdpter finishPickListAdpter;
    SearchOrderListAdpter searchOrderListAdpter;
    View mRootView;
    /**
     * The keyword sent with fetchOrder. It starts null, is set from EVENT_PICKED_SEARCH events and
     * is cleared to "" by onReset.
     */
    private String searchKeyValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy cover the fragment's whole life, not
        // just its view's, so onEvent can be delivered whenever the fragment exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes the handler run on the UI thread, where it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Reloads with the current keyword unchanged. showView(1) sets the layout state that
        // fetchOrder's callbacks later reset with showView(0).
        if ("refereshData".equals(event)) {
            finish_order_refresh_layout.showView(1);
            fetchOrder();
        } else if (event.contains(PickOrderConstants.EVENT_PICKED_SEARCH)) {
            try {// 逗号后面的部分是搜索关键字
                // Only element 1 of the comma split is kept. For example, "<event>,abc" gives
                // "abc", and an event with no comma gives "".
                String[] mes = event.split(",");
                String searchKeyValueTemp = searchKeyValue;
                if (mes.length > 1) {
                    searchKeyValue = mes[1];
                } else {
                    searchKeyValue = "";
                }
                // Refetch is skipped only when both the old and new keyword are "". The field
                // starts null, and !"".equals(null) is true, so the first search event always
                // fetches.
                if (!"".equals(searchKeyValueTemp) || !"".equals(searchKeyValue)) {
                    finish_order_refresh_layout.showView(1);
                    ((BaseActivity) mContext).showProgressDialog("加载中...",null);
                    fetchOrder();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onReset() {
        // Does nothing unless a keyword is active. Otherwise it hides the empty panel, clears the
        // keyword and reloads the unfiltered list.
        if (!TextUtils.isEmpty(searchKeyValue)){
            empty_finish_ll.setVisibility(View.GONE);
            finish_order_refresh_layout.showView(1);
            searchKeyValue = "";
            fetchOrder();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery.
        mRootView = inflater.inflate(R.layout.fragment_old_finish_order, container, false);
        initView();
        return mRootView;
    }

    private void initView() {
        // All @BindView fields, including delete_tv declared further down, stay null until this
        // bind runs.
        ButterKnife.bind(this, mRootView);
        finish_order_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((BaseActivity) mContext).showProgressDialog("加载中...", null);
                fetchOrder();

            }

            @Override
            public void loadMore() {

            }
        });

        // Load-more is off, matching the empty loadMore callback and fetchOrder always requesting
        // page 1.
        finish_order_refresh_layout.setCanLoadMore(false);
        // Both adapters start without data. Rows arrive later through addData.
        finishPickListAdpter = new FinishPickListAdpter(mContext, null);
        finishlistView.setAdapter(finishPickListAdpter);
        finishlistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child at the clicked group and child position is cast to
                // FinishOrderDetailListBean to read its picking list number.
                FinishOrderDetailListBean bean = (FinishOrderDetailListBean) finishPickListAdpter.getChild(groupPosition, childPosition);
                startActivity(new Intent(mContext, FinishOrderDetailActivity.class).
                        putExtra(PickOrderConstants.EXTRA_TASK_ID, bean.getPicking_list_number()));
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        // Group 0 is expanded here and again after each successful fetch, so orders show without a
        // tap.
        finishlistView.expandGroup(0);


// 搜索
        searchOrderListAdpter = new SearchOrderListAdpter(mContext, null);
        search_reuslt_lv.setAdapter(searchOrderListAdpter);
        search_reuslt_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchFinishOrderBean searchFinishOrderBean = (SearchFinishOrderBean) searchOrderListAdpter.getItem(position);
                startActivity(new Intent(mContext, FinishOrderDetailActivity.class).
                        putExtra(PickOrderConstants.EXTRA_TASK_ID, searchFinishOrderBean.getPicking_list_number()));
            }
        });

        finish_order_refresh_layout.showView(1);
        fetchOrder();


        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A hardware Enter key sends both down and up events. Only ACTION_DOWN, or a null
                // event from a soft-keyboard action, gets through, so one press runs one search.
                // true consumes the action either way.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                String s = search_et.getText().toString().trim();
                // An empty query makes no request and just switches back to the completed list.
                if (!StringUtils.isNullOrEmpty(s)) {
                    serachOrder(s);
                } else {
                    search_reuslt_lv.setVisibility(View.GONE);
                    finishlistView.setVisibility(View.VISIBLE);
                }

                return true;
            }
        });


        final TextWatcher searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = search_et.getText().toString().trim();
                // Clearing the text, including through delete_tv, restores the completed list
                // without refetching. The empty panel is chosen from the finishOrders already
                // held. INVISIBLE keeps delete_tv's layout space.
                if (s.length() <= 0) {     // 如果文本变成0, 则显示完成订单列表
                    search_reuslt_lv.setVisibility(View.GONE);
                    finishlistView.setVisibility(View.VISIBLE);
                    if (finishOrders == null || finishOrders.size() == 0) {
                        empty_finish_ll.setVisibility(View.VISIBLE);
                    } else {
                        empty_finish_ll.setVisibility(View.GONE);
                    }
                    delete_tv.setVisibility(View.INVISIBLE);
                    empty_search_ll.setVisibility(View.GONE);
                } else {
                    delete_tv.setVisibility(View.VISIBLE);
                }
            }
        };
        search_et.addTextChangedListener(searchTextWatcher);

        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This fires afterTextChanged above, which does the restoring.
                search_et.setText("");
            }
        });
    }


    /**
     * ButterKnife binds this together with the other fields in initView, despite where it is
     * declared.
     */
    @BindView(R.id.delete_tv)
    TextView delete_tv;

    /**
     * 请求数据
     */
    public void fetchOrder() {

        // Page 1 with size 1000 fetches the whole list in one request. searchKeyValue is passed as
        // is, so it is null on the first load.
        ServiceApi.getInstace().pickupFinishSearch(searchKeyValue, 1, 1000, new RequestCallback<FinishOrderResultBean>() {
            @Override
            public void onSuccess(FinishOrderResultBean finishOrderResultBean) {

                ((BaseActivity) mContext).dismissProgressDialog();
                // clear and addAll keep the same list instance that was handed to the adapter.
                finishOrders.clear();
                if (finishOrderResultBean != null && finishOrderResultBean.result != null) {
                    finishOrders.addAll(finishOrderResultBean.result);
                }
                finishPickListAdpter.addData(finishOrders);
                // showView(0) undoes the showView(1) set before the fetch. finishRefresh ends the
                // pull-to-refresh state.
                finish_order_refresh_layout.showView(0);
                finish_order_refresh_layout.finishLoadMore();
                finish_order_refresh_layout.finishRefresh();
                finishPickListAdpter.notifyDataSetChanged();
                finishlistView.expandGroup(0);

                // A successful fetch always returns to completed-list mode and hides any search
                // results that were showing.
                if (finishOrders == null || finishOrders.size() == 0) {
                    empty_finish_ll.setVisibility(View.VISIBLE);
                    finishlistView.setVisibility(View.VISIBLE);
                    search_reuslt_lv.setVisibility(View.GONE);
                    empty_search_ll.setVisibility(View.GONE);
                } else {
                    finishlistView.setVisibility(View.VISIBLE);
                    empty_finish_ll.setVisibility(View.GONE);
                    search_reuslt_lv.setVisibility(View.GONE);
                    empty_search_ll.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String message) {
                ((BaseActivity) mContext).dismissProgressDialog();
                // On failure, finishOrders keeps the previous successful result and the adapter is
                // only redrawn.
                if (finish_order_refresh_layout != null) {
                    finish_order_refresh_layout.showView(0);
                    finish_order_refresh_layout.finishLoadMore();
                    finish_order_refresh_layout.finishRefresh();
                }
                finishPickListAdpter.notifyDataSetChanged();
                LogUtil.i("请求失败:" + message);
                ToastUtil.showToast("请求失败" + message);
            }

            @Override
            public void onCancel() {
                ((BaseActivity) mContext).dismissProgressDialog();
            }

            // The progress dialog is dismissed in every callback that ends the request.
            @Override
            public void finish() {
                ((BaseActivity) mContext).dismissProgressDialog();
            }
        });
    }


    /**
     * Requests page 1 with size 10, so at most 10 results are asked for. The text is trimmed again
     * even though the editor listener already trims it.
     */
    public void serachOrder(String serachText) {
        ((BaseActivity) mContext).showProgressDialog("搜索中...", null);
        final String finalSerachText = serachText.trim();
        LogUtil.i("要搜索的订单是:" + finalSerachText);
        ServiceApi.getInstace().pickupKeywordSearch(finalSerachText, 1, 10, new RequestCallback<SearchFinishOrderResultBean>() {
            @Override
            public void onSuccess(SearchFinishOrderResultBean searchFinishOrderResultBean) {
                ((BaseActivity) mContext).dismissProgressDialog();
                ((BaseActivity) mContext).hideSoftInput();
                sercahOrders.clear();
                if (searchFinishOrderResultBean != null && searchFinishOrderResultBean.result != null) {
                    sercahOrders.addAll(searchFinishOrderResultBean.result);
                }
                // On an empty result the adapter is not handed the new list. Instead the result
                // list is hidden and only the no-result panel is shown.
                searchOrderListAdpter.notifyDataSetChanged();
                LogUtil.i("搜索结果数量是:" + sercahOrders.size());
                if (sercahOrders == null || sercahOrders.size() == 0) { // 如果搜索结果为空,显示无搜索结果界面
                    finishlistView.setVisibility(View.GONE);
                    empty_finish_ll.setVisibility(View.GONE);
                    search_reuslt_lv.setVisibility(View.GONE);
                    empty_search_ll.setVisibility(View.VISIBLE);
                } else {
                    // The keyword goes to the adapter along with the rows.
                    searchOrderListAdpter.addData(sercahOrders, finalSerachText);
                    searchOrderListAdpter.notifyDataSetChanged();
                    finishlistView.setVisibility(View.GONE);
                    empty_finish_ll.setVisibility(View.GONE);
                    search_reuslt_lv.setVisibility(View.VISIBLE);
                    empty_search_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
                sercahOrders.clear();    // 把数据清空
                sercahOrders.addAll(sercahOrders);
                // On failure all four panels are hidden, so neither list nor an empty panel shows
                // until the next search or fetch.
                finishlistView.setVisibility(View.GONE);
                empty_finish_ll.setVisibility(View.GONE);
                search_reuslt_lv.setVisibility(View.GONE);
                empty_search_ll.setVisibility(View.GONE);
                ((BaseActivity) mContext).hideSoftInput();
                searchOrderListAdpter.notifyDataSetChanged();
                LogUtil.i("搜索失败:" + message);
                ToastUtil.showToast("请求失败" + message);
            }

            @Override
            public void onCancel() {
                ((BaseActivity) mContext).dismissProgressDialog();
                ((BaseActivity) mContext).hideSoftInput();
            }

            @Override
            public void finish() {
                ((BaseActivity) mContext).dismissProgressDialog();
                ((BaseActivity) mContext).hideSoftInput();
            }
        });
    }


}
