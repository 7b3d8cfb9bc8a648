/*
 * Shows a list of ShopShiftGoodsInfoDetail rows in a ListView inside a pull-to-refresh layout with
 * load-more turned off. newInstance puts the list in the arguments as a serializable value, and
 * onCreate reads it back. onCreateView inflates the shared take-stock layout, binds the views and
 * gives the list to a VirtualPdAdapter. The list stays fixed once the view is built, because no
 * method here replaces it.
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
import crv.cre.com.cn.pickorder.adpter.VirtualPdAdapter;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirtualPdListFragment extends BaseFragment {

    @BindView(R.id.lv_take_stock)
    ListView lvTakeStock;

    @BindView(R.id.ptrl_refresh_layout)
    PullToRefreshLayout ptrlRefreshLayout;

    /**
     * Empty default, used when newInstance got null and so set no arguments.
     */
    private List<ShopShiftGoodsInfoDetail> pageDataList = new ArrayList<>();
    private View mRootView;
    private VirtualPdAdapter mAdapter;



    public static VirtualPdListFragment newInstance(List<ShopShiftGoodsInfoDetail> pageDataList) {
        VirtualPdListFragment fragment = new VirtualPdListFragment();
        if(pageDataList != null){
            Bundle bundle = new Bundle();
            // The cast throws unless the passed list is Serializable, as an ArrayList is.
            bundle.putSerializable("data",(Serializable) pageDataList);
            fragment.setArguments(bundle);
        }
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            pageDataList = (List<ShopShiftGoodsInfoDetail>) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_take_stock_detail, container, false);
        // Must come before initView, which uses the bound list view and refresh layout.
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        mAdapter = new VirtualPdAdapter(mContext,pageDataList);
        lvTakeStock.setAdapter(mAdapter);
        lvTakeStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        // Switches off load-more on the refresh layout.
        ptrlRefreshLayout.setCanLoadMore(false);
    }



}
