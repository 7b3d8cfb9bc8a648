/*
 * Shows the pallet stock-count rows of one sheet id in a pull-to-refresh list. newInstance puts
 * the sheet id and a flag into the arguments, onCreate reads them back, and onCreateView binds the
 * views and attaches a TackStackDetailAdapter over pageDataList. A pull-down calls
 * palletPdDataSearch. Non-empty results are passed to the hosting TakeStockDetailActivity's
 * refreshData, not straight into this list. The rows change only when refreshData on this fragment
 * is called with data, and empty or failed loads end the refresh and switch the layout's view
 * state.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.TakeStockDetailActivity;
import crv.cre.com.cn.pickorder.adpter.TackStackDetailAdapter;
import crv.cre.com.cn.pickorder.adpter.TackStockListAdapter;
import crv.cre.com.cn.pickorder.bean.PalletPdData;
import crv.cre.com.cn.pickorder.bean.PalletPdSearchData;
import crv.cre.com.cn.pickorder.bean.PalletPdSearchResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;

import java.util.ArrayList;
import java.util.List;

public class TakeStockDetailFragment extends BaseFragment {
    private View mRootView;
    @BindView(R.id.lv_take_stock)
    ListView lvTakeStock;
    @BindView(R.id.ptrl_refresh_layout)
    PullToRefreshLayout ptrlRefreshLayout;
    /**
     * Starts empty and is replaced as a whole by refreshData; the adapter is given the new list
     * each time.
     */
    private List<PalletPdSearchData> pageDataList = new ArrayList<>();
    private TackStackDetailAdapter mAdapter;
    /**
     * Sheet id sent with each palletPdDataSearch request, read from the arguments in onCreate.
     */
    private String mSheetId;
    /**
     * Read from the "type" argument, with false as the default when the key is absent.
     */
    private boolean isAll;

    /**
     * 创建fragment
     *
     * @param sheetId
     * @return
     */
    public static TakeStockDetailFragment newInstance(String sheetId, boolean isAll) {
        TakeStockDetailFragment fragment = new TakeStockDetailFragment();
        Bundle args = new Bundle();
        args.putString("sheetId", sheetId);
        // The flag is stored under "type", which is the key onCreate reads it back from.
        args.putBoolean("type", isAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSheetId = getArguments().getString("sheetId");
            isAll = getArguments().getBoolean("type", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_take_stock_detail, container, false);
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    /**
     * 初始化View
     */
    private void initView() {
        mAdapter = new TackStackDetailAdapter(mContext, pageDataList);
        lvTakeStock.setAdapter(mAdapter);
        // Opens TakeStockDetailActivity only when the list's adapter is a TackStockListAdapter,
        // passing the tapped item's sheet id as the extra.
        lvTakeStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Adapter adapter = adapterView.getAdapter();
                if (adapter instanceof TackStockListAdapter) {
                    PalletPdData item = ((TackStockListAdapter) adapter).getItem(position);
                    startActivity(new Intent(mContext, TakeStockDetailActivity.class)
                            .putExtra(PickOrderConstants.EXTRA_TAKE_STOCK_SHEET_ID, item.getSheetid())
                    );
                }
            }
        });
        ptrlRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Each pull-down requests the whole sheet again, because this list does not page.
                processPalletPdDataSearch();
            }

            @Override
            public void loadMore() {

            }
        });
        // Load-more is off, so the empty loadMore handler above is not reached through the layout.
        ptrlRefreshLayout.setCanLoadMore(false);
    }

    /**
     * 获取网络数据
     */
    private void processPalletPdDataSearch() {
        ServiceApi.getInstace().palletPdDataSearch(mSheetId, new RequestCallback<PalletPdSearchResultData>() {
            @Override
            public void onSuccess(PalletPdSearchResultData palletPdSearchResultData) {
                // Only a non-null result with at least one row counts as data; anything else takes
                // the empty branch.
                if (palletPdSearchResultData != null && palletPdSearchResultData.getPageData() != null && palletPdSearchResultData.getPageData().size() > 0) {
                    List<PalletPdSearchData> pageData = palletPdSearchResultData.getPageData();
                    // getActivity is null once the fragment is detached, and the rows are
                    // delivered only when the host is a TakeStockDetailActivity.
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof TakeStockDetailActivity) {
                        ((TakeStockDetailActivity) activity).refreshData(pageData);
                    }
                } else {
                    // Empty results stop the spinner and switch the layout to view state 3, the
                    // same as a failure.
                    if (null != ptrlRefreshLayout) {
                        ptrlRefreshLayout.finishRefresh();
                        ptrlRefreshLayout.showView(3);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // Guarded, because the views may already be unbound when the failure arrives.
                if (null != ptrlRefreshLayout) {
                    ptrlRefreshLayout.finishRefresh();
                    ptrlRefreshLayout.showView(3);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void refreshData(List<PalletPdSearchData> data) {
        // Empty or null data with a bound layout keeps the current rows and switches to view state
        // 2. If the layout is null, even empty data falls to the else branch and is handed to the
        // adapter.
        if ((data == null || data.size() == 0) && ptrlRefreshLayout != null) {
            ptrlRefreshLayout.finishRefresh();
            ptrlRefreshLayout.showView(2);
        } else {
            this.pageDataList = data;
            // The adapter receives the new list itself, so pageDataList and the adapter stay in
            // step.
            mAdapter.setData(this.pageDataList);
            if (ptrlRefreshLayout != null) {
                ptrlRefreshLayout.finishRefresh();
                ptrlRefreshLayout.showView(0);
            }
        }

    }

    /**
     * Has no body, so nothing loads when the view is created; rows appear only after a pull-down
     * or a refreshData call.
     */
    private void initData() {

    }
}
