/*
 * Shows the lines of one stock-take sheet, chosen by the sheet id in the intent, in two tabs and a
 * search list. initVariables must run before initView: it creates the tab titles, the two
 * TakeStockDetailFragment instances and the search list that initView wires into the pager, the
 * indicator and the list adapter. initView ends by requesting the sheet data. refreshData then
 * splits it into all lines and lines with quantity zero or below, feeds each fragment, rewrites
 * the tab titles with counts and indexes the lines by goods id. Typing in the search box filters
 * that index by substring into the list shown in search mode.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.TackStackDetailAdapter;
import crv.cre.com.cn.pickorder.adpter.TackStockPageAdapter;
import crv.cre.com.cn.pickorder.bean.PalletPdSearchData;
import crv.cre.com.cn.pickorder.bean.PalletPdSearchResultData;
import crv.cre.com.cn.pickorder.fragment.TakeStockDetailFragment;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 盘点单详情
 */
public class TakeStockDetailActivity extends BaseActivity {

    /**
     * Read from the intent extra; used for the header text, both fragments and the data request.
     */
    private String sheetId;

    @BindView(R.id.tv_take_stock_code)
    TextView tvTakeStockCode;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.rl_indicator_container)
    RelativeLayout rlIndicatorContainer;
    @BindView(R.id.rl_search_container)
    RelativeLayout rlSearchContainer;
    @BindView(R.id.lv_search_result)
    ListView lvSearchResult;


    /**
     * Created on the first refreshData call and reused afterwards, with each call clearing them
     * first.
     */
    private List<PalletPdSearchData> allPageDataList;
    private List<PalletPdSearchData> zeroPageDataList;

    /**
     * Titles for the two tabs. navigatorAdapter reads this same list object, so changing its
     * contents and calling notifyDataSetChanged updates the tab labels.
     */
    private List<String> mTitleDataList;
    private List<Fragment> fragmentList;
    private TakeStockDetailFragment allFragment;
    private TakeStockDetailFragment zeroFragment;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Goods id as text mapped to its line, used only as the search source. A later line with the
     * same goods id replaces the earlier one here, while both stay in allPageDataList.
     */
    private Map<String, PalletPdSearchData> keyworkMap;
    /**
     * Backing list of stackDetailAdapter. It is cleared and refilled in place, so the adapter sees
     * each change after a notify.
     */
    private List<PalletPdSearchData> searchPageDataList;
    private TackStackDetailAdapter stackDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initVariables writes to tvTakeStockCode.
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();
        setBarTitle("盘点单-详情");
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_stock_detail;
    }

    private void initVariables() {
        sheetId = getIntent().getStringExtra(PickOrderConstants.EXTRA_TAKE_STOCK_SHEET_ID);
        tvTakeStockCode.setText(getString(R.string.str_tack_stock_id, sheetId));
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("全部");
        mTitleDataList.add("盘点量");
        fragmentList = new ArrayList<>();
        // The order of fragmentList sets the page index: 0 holds all lines (true), 1 holds the
        // zero-quantity lines (false), matching the order of the titles.
        allFragment = TakeStockDetailFragment.newInstance(sheetId, true);
        fragmentList.add(allFragment);
        zeroFragment = TakeStockDetailFragment.newInstance(sheetId, false);
        fragmentList.add(zeroFragment);

        searchPageDataList = new ArrayList<>();
    }

    private void initView() {
        // Starts in tab mode with the search box and the result list hidden.
        showContent();
        stackDetailAdapter = new TackStackDetailAdapter(mContext, searchPageDataList);
        lvSearchResult.setAdapter(stackDetailAdapter);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the results from the whole index, then asks the adapter to
                // redraw. Before the first data load the index is null, so the list stays empty.
                keySearchData(s.toString());
                stackDetailAdapter.notifyDataSetChanged();
            }
        };
        etGoodsCode.addTextChangedListener(watcher);
        //初始化tab页
        PagerAdapter pagerAdapter = new TackStockPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);

        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Follows the title list, so the tab count matches the two fragments.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.c_ec3341));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.c_ec3341));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);


        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Runs after the adapters are set up, because refreshData notifies navigatorAdapter.
        processPalletPdDataSearch();
    }

    //后台请求网络数据
    private void processPalletPdDataSearch() {
        // No progress dialog is shown, and onCancel and finish do nothing.
        ServiceApi.getInstace().palletPdDataSearch(sheetId, new RequestCallback<PalletPdSearchResultData>() {
            @Override
            public void onSuccess(PalletPdSearchResultData bean) {
                // An empty or missing page list is reported as an error and leaves the data
                // already shown untouched.
                if ((bean != null) && (bean.getPageData() != null) && (bean.getPageData().size() > 0)) {
                    List<PalletPdSearchData> pageData = bean.getPageData();
                    refreshData(pageData);
                } else {
                    ToastUtil.showToast("返回数据异常，请稍后再试！");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast("获取数据失败：" + message);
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
     * For example, three lines with quantities 5, 0 and -1 give 3 entries in the all list and 2 in
     * the zero list, with titles "全部（3个）" and "盘点量为0（2个）".
     */
    public void refreshData(List<PalletPdSearchData> datas) {
        //add data to all pageData list
        if (allPageDataList == null)
            allPageDataList = new ArrayList<>();
        if (zeroPageDataList == null)
            zeroPageDataList = new ArrayList<>();
        if (keyworkMap == null)
            keyworkMap = new HashMap<>();

        // Clearing first makes each call replace the previous data instead of appending to it.
        allPageDataList.clear();
        zeroPageDataList.clear();
        keyworkMap.clear();
        //unique data
        for (PalletPdSearchData tempData : datas) {
            keyworkMap.put("" + tempData.getGoodsID(), tempData);
            allPageDataList.add(tempData);
            //add data to zero page
            if (tempData.getQty() <= 0) {
                zeroPageDataList.add(tempData);
            }
        }
        allFragment.refreshData(allPageDataList);
        zeroFragment.refreshData(zeroPageDataList);
        // Replaces the two fixed titles set in initVariables with ones that carry counts, in the
        // same tab order.
        mTitleDataList.clear();
        mTitleDataList.add("全部（" + allPageDataList.size() + "个）");
        mTitleDataList.add("盘点量为0（" + zeroPageDataList.size() + "个）");
        // Rebuilds the title views so the new counts appear.
        navigatorAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.title_back_layout, R.id.iv_search_button, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.iv_search_button:
                showSearch();
                break;
            case R.id.tv_search:
                showContent();
                break;
        }
    }

    /**
     * Swaps the tabs and pager for the search box and the result list; showContent does the
     * reverse.
     */
    private void showSearch() {
        rlIndicatorContainer.setVisibility(View.GONE);
        rlSearchContainer.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        lvSearchResult.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        rlIndicatorContainer.setVisibility(View.VISIBLE);
        rlSearchContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        lvSearchResult.setVisibility(View.GONE);
    }

    /**
     * Substring match over the goods id keys: "12" matches ids 123 and 512. An empty string
     * matches every key, since any string contains it. Results follow HashMap iteration order, not
     * the sheet's order.
     */
    private void keySearchData(String keyworld) {
        searchPageDataList.clear();
        if (keyworkMap != null) {
            Set<String> keys = keyworkMap.keySet();
            for (String key : keys) {
                if (key.contains(keyworld)) {
                    searchPageDataList.add(keyworkMap.get(key));
                }
            }
        }
    }
}
