/*
 * Shows the pallet stock count items passed in through the intent, split into two tabs, and
 * submits all of them in one JSON save request. onCreate binds the views, then initVariables sorts
 * each item by whether its truncated total quantity equals its truncated prepared quantity and
 * builds matching lists of pages and titles. initView then wires those lists into the ViewPager
 * and a tab indicator. On save, a warning dialog appears first if any item differs; submit then
 * sends the request, and on success it finishes and posts a success event on the default EventBus.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Context;
import android.content.Intent;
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
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoDetail;
import crv.cre.com.cn.pickorder.fragment.VirtualPdListFragment;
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
 * 拆盘盘点确认列表页面
 */

public class VirtualPdConfirmActivity extends BaseInitScanActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    // 要用到的数据
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Parallel lists: title i labels fragment i, so a tab index selects the page at the same
     * index.
     */
    private List<String> mTitleDataList;
    private List<Fragment> fragmentList;

    /**
     * All items from the intent. The save request is built from this list, so items from both tabs
     * are sent, in intent order.
     */
    private List<ShopShiftGoodsInfoDetail> pdList;// 待确认盘点的全部数据
    /**
     * Null when the intent carries no items. Its being non-empty is what triggers the warning
     * before saving.
     */
    private List<ShopShiftGoodsInfoDetail> differencePageDataList; // 存在差异商品集合
    private List<ShopShiftGoodsInfoDetail> finishPageDataList; // 盘点完成商品集合

    private long lastSubmitTime;  // 上一次点击提交的时间
    private static final int safetyTime = 6; // 安全间隔


    /**
     * initVariables must run before initView, because the pager adapter and tab count read the
     * lists it fills; the bind call must come before initView too, since initView uses viewPager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initTitleViews();

        initVariables();
        setBarTitle("盘点-确认");
        initView();
    }

    /**
     * If the extra is missing or empty, both result lists stay null and no pages or tabs are
     * built.
     */
    private void initVariables() {
        Intent intent = getIntent();
        pdList = (List<ShopShiftGoodsInfoDetail>) intent.getSerializableExtra(PickOrderConstants.EXTRA_VIRTUAL_PD_DATA);
        if (pdList != null && pdList.size() > 0) {
            if (differencePageDataList == null) {
                differencePageDataList = new ArrayList<>();
            }
            if (finishPageDataList == null) {
                finishPageDataList = new ArrayList<>();
            }
            // Each quantity string is parsed as a double and cut to int before comparing, e.g. all
            // 12.0 and prepared 12.7 both give 12 and count as matching, while 10 and 8 count as a
            // difference. A null or non-numeric string throws here and stops onCreate.
            for (ShopShiftGoodsInfoDetail item : pdList) {
                // 整箱数量，盘点数量一致时为一致条件
                boolean isSame = (int) Double.parseDouble(item.getAllQty()) - (int) Double.parseDouble(item.getPrepareOutQty()) == 0;
                if (isSame) {
                    finishPageDataList.add(item);
                } else {
                    differencePageDataList.add(item);
                }
            }
        }

        mTitleDataList = new ArrayList<String>();
        fragmentList = new ArrayList<>();

        // The difference tab is added first, so when both groups exist it is page 0. An empty
        // group gets no tab at all.
        if (differencePageDataList != null && differencePageDataList.size() > 0) {
            fragmentList.add(VirtualPdListFragment.newInstance(differencePageDataList));
            mTitleDataList.add("盘点有差异");
        }
        if (finishPageDataList != null && finishPageDataList.size() > 0) {
            fragmentList.add(VirtualPdListFragment.newInstance(finishPageDataList));
            mTitleDataList.add("盘点无差异");
        }
    }

    /**
     * TackStockPageAdapter serves the fragments, and CommonNavigator draws one tab per title with
     * a line under the selected one.
     */
    private void initView() {
        TackStockPageAdapter adapter = new TackStockPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);

        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check lets the navigator ask for a count before any title list exists.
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
                        // Tapping a title moves the pager to that title's index, which depends on
                        // the two lists staying aligned.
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
        // Links pager scrolling to the indicator so the underline and title colours follow the
        // current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_pd_confirm;
    }

    /**
     * Both back controls only close the screen; nothing is saved on the way out.
     */
    @OnClick({R.id.title_back_layout, R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_back_layout:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // Any item whose quantities differ means the user must confirm before sending;
                // otherwise the request goes out at once.
                boolean isNeedAlert = differencePageDataList != null && differencePageDataList.size() > 0;
                if (isNeedAlert) { // 需要提示差异
                    showSubmitWarn();
                } else { // 直接提交
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog is dismissed on every callback path, so it never stays up after the
     * request ends.
     */
    private void submit() {
        showProgressDialog("查询中...", null);
        String pdSaveRequest = getPdSaveRequest();
        ServiceApi.getInstace().palletPdSaveQty(pdSaveRequest, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dismissProgressDialog();
                ToastUtil.showToast("盘点成功！");
                VirtualPdConfirmActivity.this.finish();
                // The event is posted after finishing, so anything listening for it runs once this
                // screen is already closing.
                EventBus.getDefault().post(PickOrderConstants.EVENT_VIRTUAL_PD_SUCCEED);
            }

            @Override
            public void onFail(String failedMsg) {
                dismissProgressDialog();
                showPdFailed("失败原因：" + failedMsg);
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
     * Both handlers are empty, so the dialog only shows the failure; the screen stays open and
     * save can be pressed again.
     */
    private void showPdFailed(String failedMsg) {
        showNoAlertDialog("盘点失败", failedMsg, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
            }

            @Override
            public void onCanleClick() {
            }
        });
    }

    /**
     * Confirming sends the save request; cancelling leaves the user on this screen with nothing
     * sent.
     */
    private void showSubmitWarn() {
        showAlertDialog("发现盘点商品存在差异，是否提交？", "确认", "取消", new CustomDiaglog.OnConfimClickListerner() {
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
     * One request entry is built per item, each with flag 20, make type and business source "0"
     * and curd flag "C".
     */
    private String getPdSaveRequest() {
        PdSaveRequestBean requestBean = new PdSaveRequestBean();
        List<PdSaveRequestData> pdSaveRequestBeanList = new ArrayList<>();
        for (ShopShiftGoodsInfoDetail item : pdList) {
            PdSaveRequestData bean = new PdSaveRequestData();
            bean.setFlag(20);
            try {
                bean.setGoodsID(item.getGoodsid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The effective, count and product dates all use the current time in the same format,
            // each read by its own call to the clock.
            bean.setInureDate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            bean.setMakeType("0");
            bean.setBusinessFrom("0");
            bean.setPdDate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            bean.setProductDate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // The prepared quantity is parsed as a number and truncated to int, the same way
            // initVariables compares it.
            bean.setQty((int) Double.parseDouble(item.getPrepareOutQty()));
            // The shop id comes from the stored "shop_code" preference and is the same for every
            // entry.
            bean.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
            bean.setCurd_flag("C");
            pdSaveRequestBeanList.add(bean);
        }
        requestBean.setPalletPdData0List(pdSaveRequestBeanList);
        Gson gson = new Gson();
        // The list is wrapped in one request bean and serialized to JSON, and that string is the
        // request body.
        return gson.toJson(requestBean);
    }
}
