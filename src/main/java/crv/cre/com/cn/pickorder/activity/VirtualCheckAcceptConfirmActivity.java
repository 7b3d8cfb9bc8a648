/*
 * Shows a shipment's goods for direct-delivery acceptance and submits the acceptance in two
 * network steps. Goods from the intent extra are split into a difference list and a no-difference
 * list, and each nonempty list becomes a tab page with a title strip bound to the pager. Saving
 * asks for confirmation first if any difference remains, then calls palletadjustVerify. Only a
 * successful verify leads on to shopSaveReview, whose request is built from the received amounts.
 * On success, and on verify code 1005, an event is posted on EventBus and the screen closes; a
 * six-second window between attempts refuses repeated saves.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.TackStockPageAdapter;
import crv.cre.com.cn.pickorder.bean.CounterGoodsBean;
import crv.cre.com.cn.pickorder.bean.CounterUpdateRequestBean;
import crv.cre.com.cn.pickorder.bean.PalletadjustVerifyResult;
import crv.cre.com.cn.pickorder.bean.PalletadjustVerifyResultBean;
import crv.cre.com.cn.pickorder.bean.Returninfo;
import crv.cre.com.cn.pickorder.bean.SaleSaveResultData;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderGoodsDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderSearchData;
import crv.cre.com.cn.pickorder.fragment.VirtualCheckAcceptListFragment;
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

/**
 * The fields bound by ButterKnife are only set by the bind call in onCreate, so nothing may touch
 * them before that call.
 */
public class VirtualCheckAcceptConfirmActivity extends BaseInitScanActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * 导航指示器适配器
     */
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * 标题数据源
     */
    private List<String> mTitleDataList;
    /**
     * 碎片数据源
     */
    private List<Fragment> fragmentList;
    /**
     * Shipment read from the intent. When the extra is missing it stays null, both goods lists
     * stay null and no pages are built.
     */
    private ShopShiftOrderSearchData orderSearchData;
    /**
     * Wall-clock time in ms of the last submit that passed the throttle. It starts at 0, so the
     * first save always passes.
     */
    private long lastSubmitTime;
    /**
     * Goods whose received amount differs from the truncated expected quantity. If this list is
     * nonempty, saving asks for confirmation first.
     */
    private List<ShopShiftOrderGoodsDetail> differencePageDataList;
    /**
     * Goods whose received amount matches the truncated expected quantity.
     */
    private List<ShopShiftOrderGoodsDetail> finishPageDataList;
    /**
     * Length of the throttle window in seconds. submit multiplies it by 1000, so the window is
     * 6000 ms.
     */
    private static final int safetyTime = 6;//安全执行时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initView writes to viewPager and tvSendCode.
        // initVariables must run before initView, which hands fragmentList to the pager adapter
        // and sizes the title strip from mTitleDataList.
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();
        setBarTitle("直达验收-确认");
        initView();
    }

    /**
     * Splits the shipment's goods by whether the full count arrived, then adds one page and one
     * title for each nonempty group, with the difference group first.
     */
    private void initVariables() {
        orderSearchData = (ShopShiftOrderSearchData) getIntent().getSerializableExtra(PickOrderConstants.EXTRA_VIRTUAL_SHOP_SHIFT_DATA);
        if (orderSearchData != null && orderSearchData.getGoodsDetails() != null && orderSearchData.getGoodsDetails().size() > 0) {
            List<ShopShiftOrderGoodsDetail> goodsDetails = orderSearchData.getGoodsDetails();
            if (differencePageDataList == null) {
                differencePageDataList = new ArrayList<>();
            }
            if (finishPageDataList == null) {
                finishPageDataList = new ArrayList<>();
            }
            for (ShopShiftOrderGoodsDetail goodsBean : goodsDetails) {
                // Inqty is truncated to int before subtracting. For example, an inqty of 10 with 7
                // received stores a difference of 3; receiving more than expected gives a negative
                // value.
                goodsBean.setDifferenceAmount((int)goodsBean.getInqty() - goodsBean.getReceivedAmount());
                // Compares the truncated inqty with the received amount as text. Equal text puts
                // the goods on the no-difference list; anything else, including over-receipt, puts
                // them on the difference list.
                if (((int) goodsBean.getInqty() + "").equals(goodsBean.getReceivedAmount() + "")) {
                    finishPageDataList.add(goodsBean);
                } else {
                    differencePageDataList.add(goodsBean);
                }
            }
        }
        // Pages and titles are always added in pairs, so page index i always matches title index
        // i.
        mTitleDataList = new ArrayList<String>();
        fragmentList = new ArrayList<>();
        // When there are no goods, neither page is added and both the pager and the strip stay
        // empty.
        if (differencePageDataList != null && differencePageDataList.size() > 0) {
            fragmentList.add(VirtualCheckAcceptListFragment.newInstance(differencePageDataList));
            mTitleDataList.add("验收有差异");
        }
        if (finishPageDataList != null && finishPageDataList.size() > 0) {
            fragmentList.add(VirtualCheckAcceptListFragment.newInstance(finishPageDataList));
            mTitleDataList.add("验收无差异");
        }
    }

    /**
     * Shows the business number and gives the pages to the pager. It builds a title strip whose
     * tabs jump to their page, and ViewPagerHelper keeps the strip in step with the pager when
     * swiping.
     */
    private void initView() {
        if (orderSearchData != null) {
            tvSendCode.setText(orderSearchData.getBusiNo());
        }
        viewPager.setAdapter(new TackStockPageAdapter(getSupportFragmentManager(), fragmentList));
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts the titles, which equals the page count because both lists grow together.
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
                        // index is final, so each tab's listener keeps its own page number.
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_check_accept_confirm;
    }

    /**
     * Both back controls close the screen without saving. Save goes through a confirmation dialog
     * when any goods differ; otherwise it submits directly.
     */
    @OnClick({R.id.title_back_layout, R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                if (differencePageDataList != null && differencePageDataList.size() > 0) {
                    showSubmitWarn();
                } else {
                    submit(orderSearchData);
                }
                break;
        }
    }

    /**
     * Fills the string resource with the business number, the number of goods lines and the
     * received count. Either dialog button posts the same success string on EventBus and closes
     * the screen.
     */
    private void showSubmitSucceed(final ShopShiftOrderSearchData searchData) {
        String message = getString(R.string.str_virtual_delivery_search_report,
                searchData.getBusiNo(), searchData.getGoodsDetails().size() + "", searchData.getReceiveNum() + "");
        showNoAlertDialog("上架成功", message, false, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                EventBus.getDefault().post("check_accept_confirm_succeed");
                finish();
            }

            @Override
            public void OnConfimClick() {
                EventBus.getDefault().post("check_accept_confirm_succeed");
                finish();
            }
        });
    }

    /**
     * First step of saving: verifies stock with the server and chains into processShopSaveReview
     * only when the return info reports success.
     */
    private void submit(final ShopShiftOrderSearchData searchData) {
        // Throttle check. For example, a second tap 4000 ms after the last accepted one gives 4000
        // < 6000, so it is refused with a toast.
        if ((System.currentTimeMillis() - lastSubmitTime) < (safetyTime * 1000)) {
            ToastUtil.showToast(R.string.str_fast_click_warn);
            return;
        }
        // The time is stamped before the request is sent. The window therefore counts from the
        // attempt, and a failed attempt also blocks retries for six seconds.
        lastSubmitTime = System.currentTimeMillis();
        showProgressDialog("查询中...", null);
        //验收确认。-----第一步，先校验库存接口。
        ServiceApi.getInstace().palletadjustVerify(searchData.getBusiNo(), "1", searchData.getGoodsDetails(),
                new RequestCallback<PalletadjustVerifyResultBean>() {
                    @Override
                    public void onSuccess(PalletadjustVerifyResultBean resultBean) {
                        // Every callback dismisses the progress dialog, so whichever one fires
                        // closes it.
                        dismissProgressDialog();
                        Returninfo returninfo = resultBean.getData().getReturninfo();
                        if (returninfo.isSuccess()) {
                            processShopSaveReview(searchData);
                        } else {
                            // Code 1005 is handled on its own: the goods the server returns are
                            // listed for re-acceptance instead of showing the generic error
                            // dialog.
                            if (returninfo.getCode() == 1005) {
                                showInqtyChange(resultBean.getData());
                            } else {
                                String errorCode = returninfo.getCode() + "";
                                showSubmitFailed(errorCode, returninfo.getMessage() + "");
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        dismissProgressDialog();
                        showSubmitFailed("失败原因", message);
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
     * Lists each returned barcode on its own line, or nothing when the list is null. Either button
     * closes the screen and posts the verify result on EventBus.
     */
    private void showInqtyChange(final PalletadjustVerifyResult searchData) {
        String barCodess = "";
        List<ShopShiftOrderGoodsDetail> goodsDetails = searchData.getGoodsDetails();
        if (goodsDetails != null) {
            for (ShopShiftOrderGoodsDetail goodsDetail : goodsDetails) {
                barCodess += goodsDetail.getBarCode() + "\n";
            }
        }
        showNoAlertDialog("上架失败", "以下商品应收数量低于实收数:\n" + barCodess + "请重新验收！", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                finish();
                EventBus.getDefault().post(searchData);
            }

            @Override
            public void OnConfimClick() {
                finish();
                EventBus.getDefault().post(searchData);
            }
        });
    }

    /**
     * Only shows the code and the message. Both button handlers are empty, so the screen stays
     * open and the user can save again once the throttle window has passed.
     */
    private void showSubmitFailed(String errorCode, String message) {
        showNoAlertDialog("上架失败", errorCode + "：" + message, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {

            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    /**
     * Confirming calls submit, which still applies the throttle; cancelling does nothing.
     */
    private void showSubmitWarn() {
        showAlertDialog("发现上架商品存在差异，是否上架？", "确认", "取消", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                submit(orderSearchData);
            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    /**
     * Second step of saving: serializes the request bean with Gson and sends it. Success shows the
     * summary dialog, while failure only shows a toast and keeps the screen open.
     */
    private void processShopSaveReview(final ShopShiftOrderSearchData searchData) {
        showProgressDialog("上架审核中...", null);
        String requestJson = new Gson().toJson(getRequestBean(searchData));
        ServiceApi.getInstace().shopSaveReview(requestJson, new RequestCallback<SaleSaveResultData>() {
            @Override
            public void onSuccess(SaleSaveResultData result) {
                dismissProgressDialog();
                showSubmitSucceed(searchData);
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.showToast("上架审核失败:" + message);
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
     * Builds one item per goods line. Each item takes the received amount as quantity, the shop
     * code from preferences and the current time for its dates; with no goods the item list is
     * empty.
     */
    private CounterUpdateRequestBean getRequestBean(ShopShiftOrderSearchData searchData) {
        List<CounterGoodsBean> items = new ArrayList<>();
        if (searchData != null && searchData.getGoodsDetails() != null && searchData.getGoodsDetails().size() > 0) {
            for (ShopShiftOrderGoodsDetail goodsDetail : searchData.getGoodsDetails()) {
                CounterGoodsBean goodsBean = new CounterGoodsBean();
                goodsBean.setInuredate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));///GK有效日期 (格式YYYY-MM-DD HH24:MI:ss)
                goodsBean.setProductdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));///生产时间 （格式YYYY-MM-DD HH24:MI:ss）
                goodsBean.setQty(goodsDetail.getReceivedAmount());///总调整数量
                goodsBean.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
                goodsBean.setCurd_flag("C");
                goodsBean.setGoodsid(goodsDetail.getGoodsid() + "");
                goodsBean.setPalletidin(goodsDetail.getPalletidin());
                goodsBean.setPalletidout(goodsDetail.getPalletidin());
                // The adjust quantity is always zero; the full received amount goes into qty
                // above.
                goodsBean.setAdjustqty(0);
                goodsBean.setMoveFlag(goodsDetail.getMoveFlag());
                items.add(goodsBean);
            }
        }
        CounterUpdateRequestBean requestBean = new CounterUpdateRequestBean();
        requestBean.setAdjType("I");//出入库流水类型，I-直达出库上架，D-出库撤销
        requestBean.setDatetime(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        requestBean.setEditdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        requestBean.setShopid(PreferencesUtils.getInstance().getString("shop_code"));
        requestBean.setFlag(0);
        requestBean.setItems(items);
        requestBean.setRefsheetno(searchData.getBusiNo());
        requestBean.setBusinessType("1");
        requestBean.setPurgFlag(searchData.getPurgFlag());
        return requestBean;
    }

}
