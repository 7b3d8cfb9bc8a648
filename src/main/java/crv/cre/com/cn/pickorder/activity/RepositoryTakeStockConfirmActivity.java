/*
 * Shows the count list passed in through the launching Intent as up to two tabs, one for items
 * whose qty and pdCount differ and one for items where they match, and submits the whole count to
 * the server. onCreate binds views and then calls initVariables before initView, because
 * initVariables splits pdList and builds one fragment and one title per non-empty group, which
 * initView then hands to the ViewPager and the tab indicator. The save button warns first when any
 * difference exists. submit then serialises every item in pdList through getPdSaveRequest and
 * posts it; on success the screen closes and a completion event goes out on EventBus.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.TackStockPageAdapter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.PdSaveRequestBean;
import crv.cre.com.cn.pickorder.bean.PdSaveRequestData;
import crv.cre.com.cn.pickorder.bean.StockSearchData;
import crv.cre.com.cn.pickorder.fragment.RepositoryTackStockListFragment;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class RepositoryTakeStockConfirmActivity extends BaseInitScanActivity {

    /**
     * Bound in onCreate; it gets one page per non-empty group built in initVariables.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles, kept in step with fragmentList index for index because both are appended
     * together in initVariables and the navigator looks titles up by page index.
     */
    private List<String> mTitleDataList;
    private List<Fragment> fragmentList;
    /**
     * The full list from the Intent; submit sends every entry in it, both differing and matching,
     * not just the ones on one tab.
     */
    private List<StockSearchData> pdList;
    /**
     * Both group lists are created only when pdList is non-empty, so they can stay null; every
     * reader null-checks them.
     */
    private List<StockSearchData> differencePageDataList;//有差异的
    private List<StockSearchData> finishPageDataList;//无差异的
    private CommonNavigatorAdapter navigatorAdapter;
    private long lastSubmitTime;
    private static final int safetyTime = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        // Must run before initView, which reads fragmentList and mTitleDataList.
        initVariables();
        setBarTitle("盘点-确认");
        initView();
    }

    private void initVariables() {
        // The extra is cast unchecked to a List of StockSearchData; a missing extra gives null,
        // and then no groups and no tabs are built.
        pdList = (List<StockSearchData>) getIntent().getSerializableExtra(PickOrderConstants.EXTRA_REPOSITORY_PD_DATA);

        if(null!=pdList&& pdList.size()>0){
            if(differencePageDataList ==null){
                differencePageDataList = new ArrayList<>();
            }
            if(finishPageDataList ==null){
                finishPageDataList = new ArrayList<>();
            }
            for(StockSearchData data : pdList){
                // An item counts as matching only when qty minus pdCount is exactly zero: qty 10
                // with pdCount 8 leaves 2 and goes to the difference list, while qty 5 with
                // pdCount 5 goes to the finish list.
                if((data.getQty()-data.getPdCount()==0)){
                    finishPageDataList.add(data);
                } else{
                    differencePageDataList.add(data);
                }
            }
        }

        mTitleDataList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // The difference tab is appended first, so when both groups exist it is page 0 and the
        // pager opens on it; an empty group gets no tab, so a count with only matches shows a
        // single page.
        if (null != differencePageDataList && differencePageDataList.size() > 0) {
            fragmentList.add(RepositoryTackStockListFragment.newInstance(differencePageDataList));
            mTitleDataList.add("盘点有差异");
        }
        if (null != finishPageDataList && finishPageDataList.size() > 0) {
            fragmentList.add(RepositoryTackStockListFragment.newInstance(finishPageDataList));
            mTitleDataList.add("盘点无差异");
        }

    }

    private void initView() {
        // Pages come straight from fragmentList, so their order matches the titles appended in the
        // same order.
        viewPager.setAdapter(new TackStockPageAdapter(getSupportFragmentManager(), fragmentList));
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the title list, which has exactly one entry per fragment.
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
                // Draws a 2dp accent-colored underline whose width follows the title text rather
                // than the full tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.c_ec3341));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection changes to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_pd_confirm;
    }

    /**
     * Both back controls close the screen without sending anything; save asks for confirmation
     * only when at least one item differs and otherwise submits at once.
     */
    @OnClick({R.id.tv_back, R.id.tv_save, R.id.title_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.title_back_layout:
                this.finish();
                break;
            case R.id.tv_save:
                if (null != differencePageDataList && differencePageDataList.size() > 0) {
                    showSubmitWarn();
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The progress dialog opens before the JSON is built, so the early return for an invalid
        // goods code must dismiss it too.
        showProgressDialog("查询中...", null);

        String palletPdSaveDataJson = getPdSaveRequest();
        // null means some item's goods code did not parse; nothing is sent and the failure dialog
        // reports an invalid code.
        if (palletPdSaveDataJson == null) {
            dismissProgressDialog();
            showPdFailed("失败原因：商品编码无效");
            return;
        }
        // Every callback dismisses the progress dialog, so it closes whichever way the request
        // ends.
        ServiceApi.getInstace().palletPdSaveReview(palletPdSaveDataJson, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                dismissProgressDialog();
                ToastUtil.showToast("盘点成功！");
                // The screen finishes and then the success event is posted, so any reaction to the
                // finished count is left to subscribers of that event.
                RepositoryTakeStockConfirmActivity.this.finish();
                EventBus.getDefault().post(PickOrderConstants.EVENT_VIRTUAL_PD_SUCCEED);
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                showPdFailed("失败原因：" + message);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Both dialog handlers are empty, so dismissing the dialog leaves the user on this screen,
     * where save can be pressed again.
     */
    private void showPdFailed(String message) {
        showNoAlertDialog("盘点失败", message, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {

            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    /**
     * Only the confirm button calls submit; cancel closes the dialog and changes nothing.
     */
    private void showSubmitWarn() {
        showAlertDialog("发现盘点商品存在差异，是否提交？",
                "确认", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        submit();
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
    }

    /**
     * Builds one request row per item in pdList and wraps the rows in a PdSaveRequestBean
     * serialised with Gson. The first goods code that fails to parse makes it return null and
     * drops any rows already built.
     */
    private String getPdSaveRequest() {
        PdSaveRequestBean pdSaveRequestBean = new PdSaveRequestBean();
        List<PdSaveRequestData> pdSaveRequestDataList = new ArrayList<>();
        for (StockSearchData stockSearchData : pdList) {
            PdSaveRequestData pdSaveRequestData = new PdSaveRequestData();
            pdSaveRequestData.setFlag(20);
            // If the goods code is not a plain integer, no request is built and null is returned.
            try {
              int  goodId= Integer.parseInt(stockSearchData.getUiGoodsCode());
                pdSaveRequestData.setGoodsID(goodId);
            } catch (Exception e){
                e.printStackTrace();
                return null;
            }

            // The effective, count and product dates each read the device clock separately,
            // formatted to the second, so they can differ by a second if a boundary falls between
            // the calls.
            pdSaveRequestData.setInureDate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            pdSaveRequestData.setMakeType("0");
            pdSaveRequestData.setBusinessFrom("1");
            pdSaveRequestData.setPdDate(DateFormatUtils
                    .longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            pdSaveRequestData.setProductDate(DateFormatUtils
                    .longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // The submitted quantity is the counted pdCount, not qty.
            pdSaveRequestData.setQty(stockSearchData.getPdCount());
            pdSaveRequestData.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
            pdSaveRequestData.setCurd_flag("C");
            pdSaveRequestData.setSplitCode(stockSearchData.getSplitCode());
            pdSaveRequestDataList.add(pdSaveRequestData);
        }
        pdSaveRequestBean.setPalletPdData0List(pdSaveRequestDataList);

        // A new Gson instance is made on each call, and the JSON field names follow
        // PdSaveRequestBean and PdSaveRequestData.
        return new Gson().toJson(pdSaveRequestBean);
    }

}
