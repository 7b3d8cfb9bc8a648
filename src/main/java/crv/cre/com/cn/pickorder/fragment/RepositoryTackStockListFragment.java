/*
 * Shows a fixed list of StockSearchData that is handed in at creation, with no network loading of
 * its own. newInstance stores the list in the arguments bundle, onCreate reads it back, and
 * onCreateView binds the views and gives that list to a RepositoryTackStockAdapter.
 * Pull-to-refresh is present in the layout, but load-more is switched off and no refresh listener
 * is set.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.RepositoryTackStockAdapter;
import crv.cre.com.cn.pickorder.bean.StockSearchData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepositoryTackStockListFragment extends BaseFragment {
    private View mRootView;
    @BindView(R.id.lv_take_stock)
    ListView lvTakeStock;
    @BindView(R.id.ptrl_refresh_layout)
    PullToRefreshLayout ptrlRefreshLayout;
    /**
     * Stays as this empty list when newInstance received null, because no arguments are set in
     * that case.
     */
    private List<StockSearchData> pageDataList = new ArrayList<>();
    private RepositoryTackStockAdapter mAdapter;

    /**
     * 创建fragment
     *
     * @param data
     * @return
     */
    public static RepositoryTackStockListFragment newInstance(List<StockSearchData> data) {
        RepositoryTackStockListFragment fragment = new RepositoryTackStockListFragment();
        if (null != data) {
            Bundle args = new Bundle();
            // The cast requires the list passed in to be serializable, such as an ArrayList; any
            // other list fails here with a ClassCastException.
            args.putSerializable("data", (Serializable) data);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Replaces the default empty list with the list stored by newInstance; the cast back
            // is unchecked.
            pageDataList = (List<StockSearchData>) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_take_stock_detail, container, false);
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    /**
     * 初始化View
     */
    private void initView() {
        mAdapter = new RepositoryTackStockAdapter(mContext, pageDataList);
        lvTakeStock.setAdapter(mAdapter);
        // Item taps are accepted but do nothing.
        lvTakeStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
        // Load-more is off, and no refresh listener is attached.
        ptrlRefreshLayout.setCanLoadMore(false);
    }
}
