/*
 * Reprints a box label: an operator types or scans a code, and the box lookup fills mData and
 * mContainerCode from the container records it returns. A follow-up package query on the first
 * record's package code then fills the station, batch and temperature text. Each listed package
 * number can be tapped to open a detail dialog built from a separate package query. The
 * bottom-right button starts the Bluetooth print service with the current container code.
 * refreshView is the only place that draws the header labels, the package list and the print
 * button colour, so each state change is followed by a call to it.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AliOrderContainersBean;
import crv.cre.com.cn.pickorder.bean.AliOrderContainersResponse;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;
import crv.cre.com.cn.pickorder.bean.AliSelectPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.SignInData;
import crv.cre.com.cn.pickorder.fragment.dialog.AliPackageInfoDialog;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.BlueToothPrintService;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.List;

/**
 * @desc activity阿里新零售：箱贴补打
 */
public class AliMarkPrintActivity extends BaseActivity {
    @BindView(R.id.tv_user_code)
    TextView tvUserCode;//员工ID
    @BindView(R.id.tv_shop)
    TextView tvShop;//门店信息
    @BindView(R.id.tv_box_code)
    TextView tvBoxCode;//箱码信息
    @BindView(R.id.tv_station_name)
    TextView tvStationName;//站点
    @BindView(R.id.tv_batch)
    TextView tvBatch;//波次
    @BindView(R.id.tv_temperature_level)
    TextView tvTemperatureLevel;//温层
    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.ll_package_content_container)
    LinearLayout llPackageContentContainer;
    @BindView(R.id.ll_package_container)
    LinearLayout llPackageContainer;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;

    /**
     * Request code checked in onActivityResult to pick out results coming back from
     * CaptureActivity.
     */
    private static final int SCANNING_BAR_CODE = 1001;//扫描回调
    /**
     * Header texts filled by processCheckPackage from the first goods entry; they keep their last
     * values between lookups, because a new box lookup does not reset them.
     */
    private String stationName = "";
    private String timeOrderTab = "";
    private String storeCondition = "";
    /**
     * Container records from the last successful box lookup; null or empty means no box is loaded,
     * which hides the package panel and greys the print button.
     */
    private List<AliOrderContainersBean> mData;
    /**
     * Container code of the first record in mData, sent to the print service; set to null when a
     * lookup finds nothing.
     */
    private String mContainerCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView uses the fields bound by ButterKnife.bind, so it must run after it.
        initView();
    }

    private void initView() {
        initTitleViews();
        setBarTitle("箱贴补打");
        // mData is still null at this point, so this hides the package panel and gives the print
        // button its idle colour.
        refreshView();
        tvUserCode.setText("员工ID：" + PreferencesUtils.getInstance().getString("account"));
        String loginJson = PreferencesUtils.getInstance().getString("login_info");
        // A null result from Gson leaves the shop label unset rather than failing.
        SignInData loginInfo = new Gson().fromJson(loginJson, SignInData.class);
        if (loginInfo != null) {
            tvShop.setText("门店：" + loginInfo.getShop_Name());
        }
        //输入完成之后的回调
        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软件盘完成搜索监听
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //搜索结果
                    String processCode = v.getText().toString().trim();//获取条码
                    // Input that is blank after trimming shows the rescan toast instead of calling
                    // the server.
                    if (!StringUtils.isNullOrEmpty(processCode)) {
                        processCheckBox(processCode);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                // Returning true consumes every editor action, including ones that fail the
                // search/enter check, so the keyboard's default handling never runs.
                return true;
            }
        });
    }

    /**
     * 箱码处理
     */
    private void processCheckBox(String code) {
        // The progress dialog opened here is dismissed by whichever callback ends the request; on
        // success the work continues in processCheckPackage, which dismisses it again when its own
        // request ends.
        showProgressDialog("请求中...", null);
        ServiceApi.getInstace().orderContainers(code, new RequestCallback<AliOrderContainersResponse>() {
            @Override
            public void onSuccess(AliOrderContainersResponse bean) {
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    //保存数据
                    mData = bean.getData();
                    // Only the first record's container code and package code are used for the
                    // header and the follow-up query; for example, three records give three list
                    // rows but one package lookup.
                    mContainerCode = mData.get(0).getContainerCode();
                    processCheckPackage(mData.get(0).getPackageCode());//处理包裹号
                } else {
                    mData = null;
                    mContainerCode = null;
                    dismissProgressDialog();
                    ToastUtil.showToast("未找到装箱信息");
                }
                // Runs on both branches. With data, the list is drawn at once and the header still
                // shows earlier station/batch/temperature text until processCheckPackage returns.
                // Without data, the panel is hidden.
                refreshView();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast("请求失败：" + msg);
                dismissProgressDialog();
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

    private void processCheckPackage(String packageNum) {
        // Same "info" query as processOpenPackage, but only the first package list and its first
        // goods entry are read, to fill the header.
        ServiceApi.getInstace().selectPackageGoods(packageNum, "info", new RequestCallback<AliSelectPackageGoodsBean>() {
            @Override
            public void onSuccess(AliSelectPackageGoodsBean bean) {
                dismissProgressDialog();
                if (bean != null && bean.getOrderPackgeLists() != null) {
                    List<AliPackagedItemBean> packagedItem = bean.getOrderPackgeLists();
                    // An empty result returns without redrawing, so the header keeps whatever it
                    // showed before.
                    if (packagedItem.isEmpty()) {
                        return;
                    }
                    AliPackagedItemBean mItem = packagedItem.get(0);
                    List<AliPackageGoodsBean> beanPublic = mItem.getOrderPackages();
                    if (beanPublic == null || beanPublic.isEmpty()) {
                        return;
                    }
                    AliPackageGoodsBean aliPackageGoodsBean = beanPublic.get(0);
                    stationName = aliPackageGoodsBean.getStationName();
                    timeOrderTab = aliPackageGoodsBean.getTimeOrderTag();
                    // Temperature code mapping: 1 gives 常温, 2 gives 冷藏 and 3 gives 冷冻. For
                    // example, 2 is shown as 温层：冷藏. Any other value leaves storeCondition at its
                    // previous text.
                    int conditionInt = aliPackageGoodsBean.getThermosphere();
                    if (conditionInt == 1) {
                        storeCondition = "常温";
                    } else if (conditionInt == 2) {
                        storeCondition = "冷藏";
                    } else if (conditionInt == 3) {
                        storeCondition = "冷冻";
                    }
                    // A second redraw, so the header picks up the newly read station, batch and
                    // temperature values.
                    refreshView();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast("请求失败：" + msg);
                dismissProgressDialog();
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
     * 单品信息
     *
     * @param packageNum
     */
    private void processOpenPackage(String packageNum) {
        // Opens its own progress dialog because this runs from a row tap, outside the box lookup
        // chain.
        showProgressDialog("请求中...", null);
        ServiceApi.getInstace().selectPackageGoods(packageNum, "info", new RequestCallback<AliSelectPackageGoodsBean>() {
            @Override
            public void onSuccess(AliSelectPackageGoodsBean bean) {
                dismissProgressDialog();
                if (bean != null && bean.getOrderPackgeLists() != null) {
                    //显示详情展示
                    AliPackageInfoDialog aliPackageInfoDialog = new AliPackageInfoDialog();
                    Bundle bundle = new Bundle();
                    // The whole response bean is passed as the Serializable "data" argument of the
                    // dialog.
                    bundle.putSerializable("data", bean);
                    aliPackageInfoDialog.setArguments(bundle);
                    aliPackageInfoDialog.show(getSupportFragmentManager(), "show");
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast("请求失败：" + msg);
                dismissProgressDialog();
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

    @OnClick({R.id.title_back_btn, R.id.tv_search_code, R.id.iv_correct_code,
            R.id.iv_scan_code, R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onViewClicked(View view) {
        // Both back views close the screen. Search and scan feed processCheckBox. The bottom-right
        // view starts printing.
        switch (view.getId()) {
            case R.id.title_back_btn://返回
            case R.id.tv_bottom_left://返回
                finish();
                break;
            case R.id.tv_search_code://搜索
                // Empty text shows a prompt. Otherwise the field text goes to the same box lookup
                // as the keyboard path.
                String editInfo = etPackageNum.getText().toString();
                if (TextUtils.isEmpty(editInfo)) {
                    ToastUtil.showToast("请输入履约单号");
                    return;
                }
                processCheckBox(editInfo);
                break;
            case R.id.iv_scan_code://开启扫码
                Intent mIntent = new Intent(this, CaptureActivity.class);
                // The scanned code comes back through onActivityResult under SCANNING_BAR_CODE.
                startActivityForResult(mIntent, SCANNING_BAR_CODE);
                break;
            case R.id.tv_bottom_right://蓝牙连接打印小票
                // Stops a quick double tap from starting the print service twice.
                if (FastClickControler.isFastClick()) {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                    return;
                }
                Intent bluetoothIntent = new Intent(mContext, BlueToothPrintService.class);
                // Print type 1 and the current container code are passed as extras; with no box
                // loaded, that code is null.
                bluetoothIntent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 1);
                bluetoothIntent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, mContainerCode);
                mContext.startService(bluetoothIntent);
                break;
            default:

                break;
        }
    }

    private void refreshView() {
        // A loaded box shows the header and panel and switches the print button to the warning
        // colour. An empty or null mData hides the panel and restores the idle colour.
        if (mData != null && mData.size() > 0) {
            tvBoxCode.setText("箱码：" + mContainerCode);
            tvStationName.setText("站点：" + stationName);
            tvBatch.setText("波次：" + timeOrderTab);
            tvTemperatureLevel.setText("温层：" + storeCondition);
            llPackageContentContainer.setVisibility(View.VISIBLE);
            tvBottomRight.setBackgroundColor(getResources().getColor(R.color.circleWarning));
            // Old rows are removed before one row is inflated per container record, so repeated
            // refreshes do not stack duplicate rows.
            llPackageContainer.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                AliOrderContainersBean item = mData.get(i);
                View view = View.inflate(mContext, R.layout.item_mark_print, null);
                TextView tvPackageNum = (TextView) view.findViewById(R.id.tv_package_num);
                TextView tvOrderId = (TextView) view.findViewById(R.id.tv_order_id);
                tvPackageNum.setText("" + item.getPackageCode());
                tvOrderId.setText("" + item.getOuterSubOrderId());
                // setFlags replaces the paint flags with only the underline flag, which marks the
                // package number as the tappable part of the row.
                tvPackageNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvPackageNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row's listener captures its own item, so a tap opens the package of
                        // that row, not of the last record.
                        processOpenPackage(item.getPackageCode());
                    }
                });
                llPackageContainer.addView(view);
            }
        } else {
            llPackageContentContainer.setVisibility(View.GONE);
            tvBottomRight.setBackgroundColor(getResources().getColor(R.color.c_a));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, missing data and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == SCANNING_BAR_CODE && data != null) {
            String processCode = data.getStringExtra("code");//获取条码
            if (!StringUtils.isNullOrEmpty(processCode)) {
                // The scanned code is shown in the input field before the lookup, so a later
                // search tap repeats the same code.
                etPackageNum.setText(processCode);
                processCheckBox(processCode);
            } else {
                ToastUtil.showToast("扫描失败,请重新扫码");
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view id bound by the fields above.
        return R.layout.activity_ali_mark_print;
    }
}
