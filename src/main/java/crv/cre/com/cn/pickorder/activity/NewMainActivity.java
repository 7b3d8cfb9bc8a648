/*
 * Runs the main order screen: a three-page pager of pick fragments switched by three radio
 * buttons, plus a locked right-hand drawer with option grids for channel, delivery point and pick
 * area. onCreate binds the views, builds the pager and the drawer, then starts PickMessageService.
 * Each filter choice is saved through UserConfigManager and announced with a single EventBus
 * string so listening screens can reload. Other screens drive this activity by posting strings
 * that busEvent handles: logout, drawer toggle, date picker and re-login. currentDate holds the
 * day in yyyy-MM-dd form; the date picker reads it, rewrites it and broadcasts the new value.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.FiltrateOptionAdapter;
import crv.cre.com.cn.pickorder.adpter.OrderPageAdapter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.PickAreaData;
import crv.cre.com.cn.pickorder.bean.PickAreaResultData;
import crv.cre.com.cn.pickorder.bean.TicketPrinterResult;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.fragment.OperationCenterFragment;
import crv.cre.com.cn.pickorder.fragment.PersonalCenterFragment;
import crv.cre.com.cn.pickorder.fragment.PickUpFragment;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.PickMessageService;
import crv.cre.com.cn.pickorder.util.DeviceUtils;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.PickDeliveryConfigManager;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.config.UserConfig;
import crv.cre.com.cn.pickorder.util.config.UserConfigManager;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity {
    @BindView(R.id.nopick_rb)
    RadioButton nopick_rb;
    @BindView(R.id.picking_rb)
    RadioButton pickingRb;
    @BindView(R.id.finishpick_rb)
    RadioButton finishpick_rb;
    @BindView(R.id.order_vp)
    ViewPager order_ViewPager;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.order_rg)
    RadioGroup order_rg;

    @BindView(R.id.main_drawer_layout)
    DrawerLayout mainDrawerLayout;
    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout mainRightDrawerLayout;

    /**
     * Pages in tab order; a tab's fragment is added only when its radio button is visible, so
     * pager positions 0, 1 and 2 match the three buttons only when all three are shown.
     */
    private ArrayList<Fragment> fragments;
    private OrderPageAdapter pageAdapter;
    /**
     * Kept in yyyy-MM-dd form because openDateSwitch splits it on "-" and parses the three parts
     * as year, month and day.
     */
    private String currentDate;

    @BindView(R.id.gv_channel)
    GridView gvChannel;
    /**
     * Channel options read from XML; after initDrawerView exactly one entry is marked selected,
     * either the saved channel or index 0.
     */
    private List<OptionBean> pickChanelBeans;
    private FiltrateOptionAdapter channelOptionAdapter;
    @BindView(R.id.gv_delivery)
    GridView gvDelivery;
    @BindView(R.id.gv_pick_area)
    GridView gvPickArea;
    private List<OptionBean> deliveryOptionBeans;
    private FiltrateOptionAdapter deliveryOptionAdapter;
    /**
     * Stays null until a pick-area search returns at least one area; processPickupArea treats null
     * as "not loaded yet".
     */
    private List<OptionBean> areaOptionBeans;
    private FiltrateOptionAdapter areaOptionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the init calls below, because they dereference the bound views
        // and the drawer fields.
        ButterKnife.bind(this);
        initTitleViews();
        moduleManage();
        initView();
        initDrawerView();
        startService(new Intent(this, PickMessageService.class));
    }

    /**
     * Each grid restores its saved choice the same way. If the saved event type matches an option,
     * that option is selected; if the saved value is empty or matches nothing, index 0 is
     * selected. For example, a saved channel equal to the second bean's event type selects that
     * bean only. The XML lists must be non-empty, since get(0) is called unconditionally.
     */
    private void initDrawerView() {
        //配送范围初始化
        UserConfig userConfig = UserConfigManager.getInstance().getConfig();
        pickChanelBeans = PickChanelConfigManager.fetchChanelBeanFromXml(PickApplication.getInstance());
        if (userConfig != null && !TextUtils.isEmpty(userConfig.getPickChannel())) {
            boolean isExists = false;
            for (OptionBean bean : pickChanelBeans) {
                if (userConfig.getPickChannel().equals(bean.getEventType())) {
                    isExists = true;
                    bean.setSel(true);
                    break;
                }
            }
            if (!isExists)
                pickChanelBeans.get(0).setSel(true);
        } else {
            pickChanelBeans.get(0).setSel(true);
        }
        channelOptionAdapter = new FiltrateOptionAdapter(mContext, pickChanelBeans);
        gvChannel.setAdapter(channelOptionAdapter);
        // A tap stores the tapped option's event type as the saved channel, then posts the shared
        // filter-change event so listeners can refilter.
        channelOptionAdapter.setOnSelectedCallBack(new FiltrateOptionAdapter.OnSelectedCallBack() {
            @Override
            public void onCallBack(int position) {
                UserConfigManager.getInstance().setPickChannel(channelOptionAdapter.getItem(position).getEventType());
                EventBus.getDefault().post(PickOrderConstants.EVENT_PICK_FILTRATE_CHANGE);
            }
        });

        //出货口类型初始化
        deliveryOptionBeans = PickDeliveryConfigManager.fetchChanelBeanFromXml(PickApplication.getInstance());
        if (userConfig != null && !TextUtils.isEmpty(userConfig.getPickDelivery())) {
            boolean isExists = false;
            for (OptionBean bean : deliveryOptionBeans) {
                if (userConfig.getPickDelivery().equals(bean.getEventType())) {
                    isExists = true;
                    bean.setSel(true);
                    break;
                }
            }
            if (!isExists)
                deliveryOptionBeans.get(0).setSel(true);
        } else {
            deliveryOptionBeans.get(0).setSel(true);
        }
        deliveryOptionAdapter = new FiltrateOptionAdapter(mContext, deliveryOptionBeans);
        gvDelivery.setAdapter(deliveryOptionAdapter);
        deliveryOptionAdapter.setOnSelectedCallBack(new FiltrateOptionAdapter.OnSelectedCallBack() {
            @Override
            public void onCallBack(int position) {
                UserConfigManager.getInstance().setPickDelivery(deliveryOptionAdapter.getItem(position).getEventType());
                EventBus.getDefault().post(PickOrderConstants.EVENT_PICK_FILTRATE_CHANGE);
            }
        });

        //拣货区域初始化
        areaOptionAdapter = new FiltrateOptionAdapter(mContext, areaOptionBeans);
        gvPickArea.setAdapter(areaOptionAdapter);
        areaOptionAdapter.setOnSelectedCallBack(new FiltrateOptionAdapter.OnSelectedCallBack() {
            @Override
            public void onCallBack(int position) {
                // Stores the tapped area's event type, which for server areas is the pick-area id,
                // then posts the filter-change event.
                UserConfigManager.getInstance().setPickArea(areaOptionAdapter.getItem(position).getEventType());
                EventBus.getDefault().post(PickOrderConstants.EVENT_PICK_FILTRATE_CHANGE);
            }
        });
        processPickupArea();
    }

    private void processPickupArea() {
        // Once the areas are loaded, later calls return without sending another request.
        if (areaOptionBeans != null)
            return;
        ServiceApi.getInstace().pickupAreaSearch(new RequestCallback<PickAreaResultData>() {
            @Override
            public void onSuccess(PickAreaResultData result) {
                // Only a response with a non-empty page replaces the list; an empty page or a
                // failed request leaves areaOptionBeans as it was.
                if (result != null && result.getPageData() != null && result.getPageData().size() > 0) {
                    List<PickAreaData> pickAreaList = result.getPageData();
                    if (areaOptionBeans == null) {
                        areaOptionBeans = new ArrayList<>();
                    }
                    areaOptionBeans.clear();
                    // An "all" entry always sits at index 0, ahead of the server areas. It is the
                    // fallback selection and the entry filtrateReset reselects; two returned areas
                    // give a three-entry list.
                    areaOptionBeans.add(new OptionBean("all", "全部", ""));
                    for (PickAreaData data : pickAreaList) {
                        // The area id serves as the event type that gets saved and compared, and
                        // its string form is passed as the third field.
                        areaOptionBeans.add(new OptionBean(data.getPickupareaid(), data.getPickupareaname(), "" + data.getPickupareaid()));
                    }

                    UserConfig userConfig = UserConfigManager.getInstance().getConfig();
                    // Restores the saved area with the same rule as the XML grids: a match is
                    // selected, otherwise "all" at index 0 is.
                    if (userConfig != null && !TextUtils.isEmpty(userConfig.getPickArea())) {
                        boolean isExists = false;
                        for (OptionBean bean : areaOptionBeans) {
                            if (userConfig.getPickArea().equals(bean.getEventType())) {
                                isExists = true;
                                bean.setSel(true);
                                break;
                            }
                        }
                        if (!isExists)
                            areaOptionBeans.get(0).setSel(true);
                    } else {
                        areaOptionBeans.get(0).setSel(true);
                    }
                    // initDrawerView creates the adapter before calling this method, so the new
                    // list normally reaches the grid here.
                    if (areaOptionAdapter != null) {
                        areaOptionAdapter.setData(areaOptionBeans);
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {

            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. A first press at 10000 shows the hint and records
        // 10000. A press at 11500 gives 1500, which is not over 2000, so the app finishes and the
        // process exits. A press at 12500 instead gives 2500, so the hint shows again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            this.finish();
            // System.exit ends the whole process, including the started message service.
            System.exit(0);
        }
    }

    @OnClick({R.id.title_back_layout, R.id.nopick_rb, R.id.picking_rb, R.id.finishpick_rb, 2131296644, R.id.tv_reset,
            R.id.tv_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_layout) {
            finish();
        } else if (view.getId() == R.id.nopick_rb) {
            if (nopick_rb.isSelected()) {
                return;
            } else {
                nopick_rb.setSelected(true);
                finishpick_rb.setSelected(false);
                pickingRb.setSelected(false);
                order_ViewPager.setCurrentItem(0);
            }
        } else if (view.getId() == R.id.picking_rb) {
            if (pickingRb.isSelected()) {
                return;
            } else {
                finishpick_rb.setSelected(false);
                nopick_rb.setSelected(false);
                pickingRb.setSelected(true);
                order_ViewPager.setCurrentItem(1);
            }
        } else if (view.getId() == R.id.finishpick_rb) {
            if (finishpick_rb.isSelected()) {
                return;
            } else {
                finishpick_rb.setSelected(true);
                nopick_rb.setSelected(false);
                pickingRb.setSelected(false);
                order_ViewPager.setCurrentItem(2);
            }
        } else if (view.getId() == R.id.tv_reset) {
            // Resets all three filter grids to their first entry and posts one filter-change
            // event.
            filtrateReset();
        } else if (view.getId() == R.id.tv_confirm) {
            // The confirm button only toggles the drawer; choices were already saved and broadcast
            // when each option was tapped.
            if (mainDrawerLayout.isDrawerOpen(mainRightDrawerLayout)) {
                mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
            } else {
                mainDrawerLayout.openDrawer(mainRightDrawerLayout);
            }
        }
    }


    private void initView() {
        // Fixes the initial date to today in the yyyy-MM-dd format that openDateSwitch expects to
        // split.
        currentDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        line.setVisibility(View.GONE);

        // Titles the bar with the logged-in store name, falling back to a fixed default title when
        // user info or its store name is null.
        if (PickApplication.getInstance().userInfo != null && PickApplication.getInstance().userInfo.store_name != null) {
            setBarTitle(PickApplication.getInstance().userInfo.store_name);
        } else {
            setBarTitle("万家拣货APP");
        }

        image_iv_1.setVisibility(View.INVISIBLE);
        //门店信息
        if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("shop_code"))) {
            tv_left_title.setText(PreferencesUtils.getInstance().getString("shop_code"));
            tv_left_title.setVisibility(View.VISIBLE);
        }

        title_back_layout.setVisibility(View.INVISIBLE);
        // The first tab starts selected, matching the pager's default position 0.
        nopick_rb.setSelected(true);
        fragments = new ArrayList<>();

        if (nopick_rb.getVisibility() == View.VISIBLE) {
            PickUpFragment orderManagerFragment = new PickUpFragment();
            fragments.add(orderManagerFragment);
        }
        if (pickingRb.getVisibility() == View.VISIBLE) {
            OperationCenterFragment operationCenterFragment = new OperationCenterFragment();
            fragments.add(operationCenterFragment);
        }
        if (finishpick_rb.getVisibility() == View.VISIBLE) {
            PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
            fragments.add(personalCenterFragment);
        }
        // 设置适配器
        pageAdapter = new OrderPageAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps both neighbouring pages alive, so all three fragments stay created
        // while switching tabs.
        order_ViewPager.setOffscreenPageLimit(2);
        order_ViewPager.setAdapter(pageAdapter);
        order_ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                LogUtil.i("x:" + arg0);
                // Keeps the tab flags in sync when the user swipes: position 2 selects the
                // finished tab, 1 the picking tab, and any other position the not-picked tab.
                if (arg0 == 2) {
                    nopick_rb.setSelected(false);
                    finishpick_rb.setSelected(true);
                    pickingRb.setSelected(false);
                } else if (arg0 == 1) {
                    nopick_rb.setSelected(false);
                    finishpick_rb.setSelected(false);
                    pickingRb.setSelected(true);
                } else {
                    nopick_rb.setSelected(true);
                    finishpick_rb.setSelected(false);
                    pickingRb.setSelected(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Looks up the same id that the field is already bound to, so both refer to the same
        // drawer.
        mainDrawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        // Swipe gestures cannot open the drawer; it opens only through the programmatic toggles in
        // onClick and busEvent.
        mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止抽屉滑动
        mainDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Each close posts EVENT_FILTRATE_CLOSE, whether it came from the confirm button
                // or the open_filtrate toggle.
                EventBus.getDefault().post(PickOrderConstants.EVENT_FILTRATE_CLOSE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        StatusBarUtil.setColorForDrawerLayout(this, mainDrawerLayout, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);//将状态栏中的字体改为黑色
    }

    //注销
    private void processLoginOut() {
        // Account and shop code come from preferences saved at login; the device id ties the
        // unbind request to this handset.
        final String account = PreferencesUtils.getInstance().getString("account");
        final String shopCode = PreferencesUtils.getInstance().getString("shop_code");
        final String deviceUuid = DeviceUtils.getDeviceUuid();
        // The unbind request and the light-colour request are sent one after the other without
        // waiting, so their replies can arrive in either order.
        ServiceApi.getInstace().unBindDevice(account, deviceUuid, new RequestCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse result) {
                // Success and failure both log the user out locally. Each stops the service by
                // broadcast, drops the saved token and password, and returns to LoginActivity.
                // Success stores an empty token, while failure removes the key.
                dismissProgressDialog();
                sendBroadcast(new Intent("stopservice"));
                PreferencesUtils.getInstance().put("access_token", "");
                PreferencesUtils.getInstance().remove("pwd");
                startActivity(new Intent(NewMainActivity.this, LoginActivity.class));
                NewMainActivity.this.finish();
            }

            @Override
            public void onFail(String errMsg) {
                dismissProgressDialog();
                sendBroadcast(new Intent("stopservice"));
                PreferencesUtils.getInstance().remove("access_token");
                PreferencesUtils.getInstance().remove("pwd");
                startActivity(new Intent(NewMainActivity.this, LoginActivity.class));
                NewMainActivity.this.finish();
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }
        });

        ServiceApi.getInstace().modifyLightColor(shopCode, account, new RequestCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse result) {
                // The saved light colour is cleared only when the server accepts the change.
                PreferencesUtils.getInstance().put("light_color", "");
            }

            @Override
            public void onFail(String errMsg) {

            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void busEvent(String event) {
        super.busEvent(event);
        if ("login_out" .equals(event)) {
            processLoginOut();
        } else if ("open_filtrate" .equals(event)) {
            if (mainDrawerLayout.isDrawerOpen(mainRightDrawerLayout)) {
                mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
            } else {
                mainDrawerLayout.openDrawer(mainRightDrawerLayout);
            }
        } else if ("open_date_switch".equals(event)) {
            openDateSwitch();
        } else if (PickOrderConstants.EVENT_RE_LOGIN.equals(event)) {
            if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("shop_code"))) {
                tv_left_title.setText(PreferencesUtils.getInstance().getString("shop_code"));
                tv_left_title.setVisibility(View.VISIBLE);
            }
        }
    }

    //切换日期选择
    private void openDateSwitch() {
        // Seeds the picker from currentDate. A month part of "03" parses to 3 and is reduced to 2,
        // because DatePickerDialog counts months from 0.
        String[] dateNu = currentDate.split("-");
        int year = Integer.parseInt(dateNu[0]);
        int month = Integer.parseInt(dateNu[1]) - 1;
        int dayOfMonth = Integer.parseInt(dateNu[2]);
        DatePickerDialog dateDialog = new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Converts back to 1-based and zero-pads month and day. monthOfYear 2 and day 5
                // become "03" and "05", so the stored date keeps the yyyy-MM-dd shape.
                String month = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                currentDate = year + "-" + month + "-" + day;
                // The new date travels as a single string, EVENT_SWITCH_DATE, a colon, then the
                // date, so listeners must split on the colon to read it.
                EventBus.getDefault().post(PickOrderConstants.EVENT_SWITCH_DATE + ":" + currentDate);
            }
        }, year, month, dayOfMonth);
        dateDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }

    /**
     * Returns the fragments field itself rather than a copy, so callers see and can change the
     * activity's own page list.
     */
    public List<Fragment> getPageList() {
        return fragments;
    }

    //筛选重置
    private void filtrateReset() {
        // Each grid is reset only if its adapter and a non-empty list exist, so the area grid is
        // skipped until areas have loaded. Selection returns to index 0 and the saved value
        // becomes empty, which initDrawerView and processPickupArea also read as "use the first
        // entry".
        if (channelOptionAdapter != null && pickChanelBeans != null && pickChanelBeans.size() > 0) {
            for (OptionBean optionBean : pickChanelBeans) {
                optionBean.setSel(false);
            }
            pickChanelBeans.get(0).setSel(true);
            UserConfigManager.getInstance().setPickChannel("");
            channelOptionAdapter.setData(pickChanelBeans);
        }
        if (deliveryOptionAdapter != null && deliveryOptionBeans != null && deliveryOptionBeans.size() > 0) {
            for (OptionBean optionBean : deliveryOptionBeans) {
                optionBean.setSel(false);
            }
            deliveryOptionBeans.get(0).setSel(true);
            UserConfigManager.getInstance().setPickDelivery("");
            deliveryOptionAdapter.setData(deliveryOptionBeans);
        }
        if (areaOptionAdapter != null && areaOptionBeans != null && areaOptionBeans.size() > 0) {
            for (OptionBean optionBean : areaOptionBeans) {
                optionBean.setSel(false);
            }
            areaOptionBeans.get(0).setSel(true);
            UserConfigManager.getInstance().setPickArea("");
            areaOptionAdapter.setData(areaOptionBeans);
        }
        // Posted once after all three grids are reset, rather than once per grid.
        EventBus.getDefault().post(PickOrderConstants.EVENT_PICK_FILTRATE_CHANGE);
    }

    /**
     * 小票打印
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrinterEvent(final TicketPrinterResult printerResult) {
        // Runs on the main thread per the subscription, so the dialog can be shown directly. It
        // displays the print result message, and both buttons only close it.
        if (printerResult != null) {
            showNoAlertDialog("提示", printerResult.getMessage(), new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                }

                @Override
                public void onCanleClick() {
                }
            });
        }
    }

    private void processUpmLogin() {
        // Progress stays on screen until one of the callbacks below dismisses it; success,
        // failure, finish and cancel each dismiss it.
        showProgressDialog("正在权限检查..", null);
        final String account = PreferencesUtils.getInstance().getString("account");
        final String pwd = PreferencesUtils.getInstance().getString("pwd");
        // Sends the account and password saved in preferences. The first and fourth arguments are
        // fixed literals.
        ServiceApi.getInstace().upmLogin("", account, pwd, "0", new RequestCallback<UpmLoginResultData>() {
            @Override
            public void onSuccess(UpmLoginResultData result) {
                dismissProgressDialog();
                // A null result closes the progress dialog but opens nothing. A non-null result
                // saves the company code and the whole result as JSON before opening
                // AfterMaketActivity.
                if (result != null) {
                    PreferencesUtils.getInstance().put("user_company", result.getCompanyCode());
                    PreferencesUtils.getInstance().put("upm_login_data", new Gson().toJson(result));
                    NewMainActivity.this.startActivity(new Intent(mContext, AfterMaketActivity.class));
                }
            }

            @Override
            public void onFail(String errMsg) {
                dismissProgressDialog();
                // Shows the server's error text after a fixed prefix.
                ToastUtil.showToast("获取权限失败：" + errMsg);
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }
        });
    }
}
