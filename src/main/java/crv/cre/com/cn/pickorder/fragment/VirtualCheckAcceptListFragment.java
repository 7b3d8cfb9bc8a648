/*
 * Shows a list of ShopShiftOrderGoodsDetail rows in a ListView inside a pull-to-refresh layout
 * with load-more turned off. newInstance stores the list as a serializable argument and onCreate
 * reads it back. onCreateView inflates the layout, binds the views and hands the list to a
 * VirtualCheckAcceptAdapter. refreshData later swaps in a new list through that same adapter.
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
import crv.cre.com.cn.pickorder.adpter.VirtualCheckAcceptAdapter;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderGoodsDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirtualCheckAcceptListFragment  extends BaseFragment {


    @BindView(R.id.lv_take_stock)
    ListView lvTakeStock;

    @BindView(R.id.ptrl_refresh_layout)
    PullToRefreshLayout ptrlRefreshLayout;



    private View mRootView;
    /**
     * Starts empty so the adapter still gets a non-null list when newInstance set no arguments.
     */
    private List<ShopShiftOrderGoodsDetail> pageDataList = new ArrayList<>();
    private VirtualCheckAcceptAdapter mAdapter;


    /**
     * A null list sets no arguments, which leaves the empty default in place. A non-null list must
     * really be Serializable, as an ArrayList is, or the cast throws.
     */
    public static VirtualCheckAcceptListFragment newInstance(List<ShopShiftOrderGoodsDetail> pageDataList) {
        VirtualCheckAcceptListFragment fragment = new VirtualCheckAcceptListFragment();
        if(pageDataList != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",(Serializable) pageDataList);
            fragment.setArguments(bundle);
        }
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            pageDataList = (List<ShopShiftOrderGoodsDetail>) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_take_stock_detail, container, false);
        // Binding must come before initView, which reads lvTakeStock and ptrlRefreshLayout.
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        mAdapter = new VirtualCheckAcceptAdapter(mContext,pageDataList);
        lvTakeStock.setAdapter(mAdapter);
        lvTakeStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        // Switches off load-more on the refresh layout.
        ptrlRefreshLayout.setCanLoadMore(false);
    }

    /**
     * Needs onCreateView to have run first, because mAdapter is only created in initView and is
     * null before that.
     */
    public void refreshData(List<ShopShiftOrderGoodsDetail> pageDataList){
        this.pageDataList = pageDataList;
        mAdapter.setData(this.pageDataList);
    }


}
