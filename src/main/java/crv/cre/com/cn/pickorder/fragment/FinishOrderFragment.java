/*
 * Shows finished pick orders for one date as a pageable pull-to-refresh list, plus a separate
 * keyword-search result list that replaces it while a search is shown. fetchOrder fills the shared
 * finishOrders list, either replacing it or appending a page, and serachOrder fills sercahOrders;
 * each list feeds its own SearchOrderListAdpter. String EventBus messages reload the date list,
 * change its filter key or change its date, and onReset clears the filter. Every result handler
 * toggles visibility among the two lists and their two empty views. Tapping a row in either list
 * opens FinishOrderDetailActivity with that row's picking list number.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.BaseActivity;
import crv.cre.com.cn.pickorder.activity.FinishOrderDetailActivity;
import crv.cre.com.cn.pickorder.adpter.SearchOrderListAdpter;
import crv.cre.com.cn.pickorder.bean.SearchFinishOrderBean;
import crv.cre.com.cn.pickorder.bean.SearchFinishOrderResultBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishOrderFragment extends BaseFragment {

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.finish_order_list)
    ListView finishlistView;
    @BindView(R.id.finish_order_refresh_layout)
    PullToRefreshLayout finish_order_refresh_layout;
    @BindView(R.id.search_reuslt_lv)
    ListView search_reuslt_lv;
    @BindView(R.id.empty_finish_ll)
    LinearLayout empty_finish_ll;
    @BindView(R.id.empty_search_ll)
    LinearLayout empty_search_ll;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    View mRootView;
    SearchOrderListAdpter finishPickListAdpter;

    SearchOrderListAdpter searchOrderListAdpter;

    /**
     * Backing data for the date list, reused across fetches. Its size decides which page load-more
     * requests next.
     */
    private ArrayList<SearchFinishOrderBean> finishOrders=new ArrayList<>();
    /**
     * Search results. The list is cleared and refilled on each search response.
     */
    private ArrayList<SearchFinishOrderBean> sercahOrders=new ArrayList<>();
    /**
     * Date sent to pickupFinishSearch, in yyyy-MM-dd form. It is set in initView and replaced by
     * switch-date events.
     */
    private String currentDate;
    /**
     * Page size for the date list. A response shorter than this is treated as the last page, while
     * keyword search always asks for 10.
     */
    private int pageSize=15;
    /**
     * Filter key passed with each date fetch. It stays null until a search event or onReset
     * assigns it.
     */
    private String searchKeyValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so onEvent receives messages
        // for the whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if ("refereshData".equals(msg)) {
            finish_order_refresh_layout.showView(1);
            fetchOrder(currentDate,false);
        } else  if (msg.contains(PickOrderConstants.EVENT_PICKED_SEARCH)) {
            try {
                // Text after the first comma becomes the filter key. For example, "<search
                // constant>,123" sets "123", a message with no comma sets "", and any text after a
                // second comma is dropped.
                String[] value=msg.split(",");
                String lastSearchKey=searchKeyValue;
                if (value.length>1){
                    searchKeyValue=value[1];
                }else{
                    searchKeyValue="";
                }

                // Skips the reload only when both the old and the new key are "". A null previous
                // key, before any search event, is not "" and still reloads.
                if (("".equals(lastSearchKey))&&("".equals(searchKeyValue))){
                      return;
                }
                finish_order_refresh_layout.showView(1);
                ((BaseActivity)mContext).showProgressDialog("加载中...",null);
                fetchOrder(currentDate,false);
            }  catch(Exception e) {
                e.printStackTrace();
            }
        }else if (msg.startsWith(PickOrderConstants.EVENT_SWITCH_DATE)){
            // Only the text between the first and second colon becomes currentDate. A message with
            // no colon leaves the date unchanged and fetches nothing.
            String[] value=msg.split(":");
            if (value.length>1){
                currentDate=value[1];
                fetchOrder(currentDate,false);
            }
        }else if (msg.equals(PickOrderConstants.EVENT_RE_LOGIN)){
                finish_order_refresh_layout.showView(1);
                fetchOrder(currentDate,false);
            }
    }

    @Override
    public void onReset() {
        if (!TextUtils.isEmpty(searchKeyValue)){
            empty_finish_ll.setVisibility(View.GONE);
            finish_order_refresh_layout.showView(1);
            searchKeyValue="";
            fetchOrder(currentDate,false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_finish_order, container, false);
        initView();
        return mRootView;
    }

    private void initView() {
        // Today's date at view creation, so the first fetch below uses it.
        currentDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        ButterKnife.bind(this, mRootView);
        // Load-more is switched off again after the listener is set, and fetchOrder turns it back
        // on only when a full page arrives.
        finish_order_refresh_layout.setCanLoadMore(true);
        finish_order_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((BaseActivity)mContext).showProgressDialog("加载中...",null);
                fetchOrder(currentDate,false);
            }

            @Override
            public void loadMore() {
                // Appends the next page instead of replacing the list.
                fetchOrder(currentDate,true);
            }
        });
        finish_order_refresh_layout.setCanLoadMore(false);

        // Starts with no data; fetchOrder supplies finishOrders through addData.
        finishPickListAdpter = new SearchOrderListAdpter(mContext, null);
        finishlistView.setAdapter(finishPickListAdpter);
        finishlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The row's picking list number is passed as EXTRA_TASK_ID to the detail screen.
                 // The search list below does the same.
                 SearchFinishOrderBean searchFinishOrderBean= (SearchFinishOrderBean) finishPickListAdpter.getItem(position);
                startActivity(new Intent(mContext, FinishOrderDetailActivity.class).putExtra(PickOrderConstants.EXTRA_TASK_ID,searchFinishOrderBean.getPicking_list_number()));

            }
        });

        searchOrderListAdpter = new SearchOrderListAdpter(mContext, null);
        search_reuslt_lv.setAdapter(searchOrderListAdpter);
        search_reuslt_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchFinishOrderBean searchFinishOrderBean= (SearchFinishOrderBean) searchOrderListAdpter.getItem(position);
                startActivity(new Intent(mContext, FinishOrderDetailActivity.class).putExtra(PickOrderConstants.EXTRA_TASK_ID,searchFinishOrderBean.getPicking_list_number()));
            }
        });
        finish_order_refresh_layout.showView(1);
        // Initial load for today with the current filter key, still null at this point.
        fetchOrder(currentDate,false);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Ignores key events other than ACTION_DOWN so one key press searches once. A null
                // event, as from the keyboard action button, goes through, and true consumes every
                // case.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                String searchEditText = search_et.getText().toString().trim();
                // Non-blank text runs a search. Blank text just brings the date list back without
                // refetching.
                if (!StringUtils.isNullOrEmpty(searchEditText)) {
                    serachOrder(searchEditText);
                } else {
                    search_reuslt_lv.setVisibility(View.GONE);
                    finishlistView.setVisibility(View.VISIBLE);

                }
                return true;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box restores the date list from the already loaded finishOrders and
                // picks its empty view by size. The clear button is shown only while text is
                // present.
                if (search_et.getText().toString().trim().length() <= 0) {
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
        search_et.addTextChangedListener(textWatcher);
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" fires afterTextChanged above, which switches the views back.
                search_et.setText("");
            }
        });
    }

    /**
     * Page is 1 unless loading more; then it is 1 + loaded / pageSize using integer division. For
     * example, 30 loaded rows with pageSize 15 gives 1 + 2 = page 3.
     */
    public void fetchOrder(String date,boolean isLoadMore) {
        int page=1;
        if (isLoadMore){
            if (finishOrders!=null)
               page=1+finishOrders.size()/pageSize;
        }
        ServiceApi.getInstace().pickupFinishSearch(searchKeyValue,date,page,pageSize, new RequestCallback<SearchFinishOrderResultBean>() {
            @Override
            public void onSuccess(SearchFinishOrderResultBean result) {
                ((BaseActivity)mContext).dismissProgressDialog();
                if (result!=null&&result.result != null) {
                    // Load-more appends the page, while a refresh replaces the whole list with
                    // page 1.
                    if (isLoadMore){
                            finishOrders.addAll(result.result);
                    }else{
                        finishOrders.clear();
                        finishOrders.addAll(result.result);
                    }
                    // A short page means no more data. For example, 9 rows is below 15, so
                    // load-more is disabled; exactly 15 keeps it on.
                    if (result.result.size()<pageSize)
                         finish_order_refresh_layout.setCanLoadMore(false);
                    else
                        finish_order_refresh_layout.setCanLoadMore(true);
                }else{
                    // A null result empties the list on refresh but keeps the loaded rows on
                    // load-more.
                    if (!isLoadMore){
                        finishOrders.clear();
                    }
                }
                // The adapter gets the same finishOrders list, with "" as the highlight text,
                // unlike search.
                finishPickListAdpter.addData(finishOrders,"");
                // Both refresh and load-more indicators are stopped, whichever one started this
                // fetch.
                finish_order_refresh_layout.showView(0);
                finish_order_refresh_layout.finishLoadMore();
                finish_order_refresh_layout.finishRefresh();
                finishPickListAdpter.notifyDataSetChanged();
                // Any date fetch switches back to the date list and hides search views; the empty
                // view shows only when no orders are loaded.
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
            public void onFail(String errorMsg) {
                // Errors while resetting the UI are caught and printed. The list keeps the rows it
                // already had and only the toast reports the failure.
                try {
                    ((BaseActivity)mContext).dismissProgressDialog();
                    if(finish_order_refresh_layout != null){
                        finish_order_refresh_layout.showView(0);
                        finish_order_refresh_layout.finishLoadMore();
                        finish_order_refresh_layout.finishRefresh();
                    }
                    finishPickListAdpter.notifyDataSetChanged();
                    LogUtil.i("请求失败:" + errorMsg);
                    ToastUtil.showToast("请求失败"+errorMsg);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancel() {
                ((BaseActivity)mContext).dismissProgressDialog();
            }

            @Override
            public void finish() {
                ((BaseActivity)mContext).dismissProgressDialog();
            }
        });
    }

    /**
     * Search always requests page 1 with 10 rows; search results have no load-more.
     */
    public void  serachOrder(String searchEditText){
        ((BaseActivity)mContext).showProgressDialog("搜索中...",null);
        String finalSerachText = searchEditText.trim();
        LogUtil.i("要搜索的订单是:" + finalSerachText);
        ServiceApi.getInstace().pickupKeywordSearch(finalSerachText,1,10, new RequestCallback<SearchFinishOrderResultBean>() {
            @Override
            public void onSuccess(SearchFinishOrderResultBean searchFinishOrderResultBean) {
                ((BaseActivity)mContext).dismissProgressDialog();
                ((BaseActivity)mContext).hideSoftInput();
                // Clearing before filling means a null response leaves an empty result list.
                sercahOrders.clear();
                if (searchFinishOrderResultBean!=null&&searchFinishOrderResultBean.result != null) {
                    sercahOrders.addAll(searchFinishOrderResultBean.result);
                }
                searchOrderListAdpter.notifyDataSetChanged();
                LogUtil.i("搜索结果数量是:" + sercahOrders.size());
                // No hits shows only the empty-search view. Hits are handed to the adapter with
                // the trimmed keyword and shown in place of the date list.
                if (sercahOrders == null || sercahOrders.size() == 0) {
                    finishlistView.setVisibility(View.GONE);
                    empty_finish_ll.setVisibility(View.GONE);
                    search_reuslt_lv.setVisibility(View.GONE);
                    empty_search_ll.setVisibility(View.VISIBLE);
                } else {
                    searchOrderListAdpter.addData(sercahOrders,finalSerachText);
                    searchOrderListAdpter.notifyDataSetChanged();
                    finishlistView.setVisibility(View.GONE);
                    empty_finish_ll.setVisibility(View.GONE);
                    search_reuslt_lv.setVisibility(View.VISIBLE);
                    empty_search_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the result list is emptied and all four list and empty views are
                // hidden until the next search or text clear.
                sercahOrders.clear();
                sercahOrders.addAll(sercahOrders);
                finishlistView.setVisibility(View.GONE);
                empty_finish_ll.setVisibility(View.GONE);
                search_reuslt_lv.setVisibility(View.GONE);
                empty_search_ll.setVisibility(View.GONE);
                ((BaseActivity)mContext).hideSoftInput();
                searchOrderListAdpter.notifyDataSetChanged();
                LogUtil.i("搜索失败:" + errorMsg);
                ToastUtil.showToast("请求失败" + errorMsg);
            }

            @Override
            public void onCancel() {
                ((BaseActivity)mContext).dismissProgressDialog();
                ((BaseActivity)mContext).hideSoftInput();
            }

            @Override
            public void finish() {
                ((BaseActivity)mContext).dismissProgressDialog();
                ((BaseActivity)mContext).hideSoftInput();
            }
        });
    }

}
