/*
 * Looks up a package by the number typed or scanned into etPackageNum, shows its package code,
 * order id, node code and time tag, and reprints its waybill. processGetOrderInfo queries
 * tmmdPrintInfos and keeps the first returned entry in packagePrintInfoBean. refreshView shows or
 * hides the detail block based on that field, and both the reprint button and the package-code
 * link read it at click time. Reprinting starts BlueToothPrintService with the package code.
 * Tapping the code fetches the package's goods and shows them in AliPackageInfoDialog.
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
import crv.cre.com.cn.pickorder.bean.AliSelectPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.PackagePrintInfoBean;
import crv.cre.com.cn.pickorder.bean.PackagePrintInfoResponse;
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

/**
 *  面单补打
 */
public class AliBillsRePrintActivity extends BaseActivity {

    /**
     * Request code shared by the scan launch and onActivityResult.
     */
    private static final int SCANNING_BAR_CODE = 1001;

    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.tv_box_code)
    TextView tvBoxCode;
    @BindView(R.id.tv_user_code)
    TextView tvUserCode;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_temperature_level)
    TextView tvTemperatureLevel;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.ll_package_content_container)
    LinearLayout llPackageContentContainer;

    /**
     * The package currently shown; it is null until a query returns data, and it keeps the last
     * found package when a later query finds nothing.
     */
    private PackagePrintInfoBean packagePrintInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_bills_re_print;
    }


    private void initView() {

        initTitleViews();
        setBarTitle("面单补打");

        // Runs before any query while the field is still null, so the detail block starts hidden
        // and the reprint button starts greyed.
        refreshView();


        tvUserCode.setText("员工ID：" + PreferencesUtils.getInstance().getString("account"));
        String xInfo = PreferencesUtils.getInstance().getString("login_info");
        // login_info holds the sign-in data as JSON; the shop name is shown only when it parses to
        // an object.
        SignInData s =  new Gson().fromJson(xInfo, SignInData.class);
        if(s!=null){
            tvShop.setText("门店："+s.getShop_Name());
        }


        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard search action, or Enter on its ACTION_UP event; empty input
                // shows a toast instead of querying.
                if( actionId == EditorInfo.IME_ACTION_SEARCH ||
                        ((event != null && event.getAction() == KeyEvent.ACTION_UP)
                                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) { //回车键
                    String s = v.getText().toString().trim();
                    if(!StringUtils.isNullOrEmpty(s)) {
                        processGetOrderInfo(s);
                    }else{
                        // 提示框
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                // Every editor action is consumed, whether it matched or not.
                return true;
            }
        });
    }



    private void processGetOrderInfo(String tempIndex){

        showProgressDialog("查询中...", null);
        ServiceApi.getInstace().tmmdPrintInfos(tempIndex, new RequestCallback<PackagePrintInfoResponse>() {
            @Override
            public void onSuccess(PackagePrintInfoResponse result) {

                dismissProgressDialog();

                // Only the first entry is used; if several packages come back, the rest are
                // ignored.
                if(result!=null && result.getData()!=null && !result.getData().isEmpty()){
                    packagePrintInfoBean = result.getData().get(0);

                    refreshView();
                }else{
                    // The previous package stays on screen, because packagePrintInfoBean is not
                    // cleared here.
                    ToastUtil.showToast("未查询到包裹");
                }
            }

            @Override
            public void onFail(String err) {
                dismissProgressDialog();
                // A failed request shows the same message as an empty result.
                ToastUtil.showToast("未查询到包裹");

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


    @OnClick({R.id.title_back_btn, R.id.tv_search_code, 2131296534
            , R.id.iv_scan_code, R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_back_btn:
            // The bottom-left button closes the screen, as the back button does.
            case R.id.tv_bottom_left:
                finish();
                break;

            case R.id.tv_search_code: //手动搜索
                // Unlike the keyboard path, the text is not trimmed, so only a fully empty field
                // is rejected and spaces are sent as typed.
                String s = etPackageNum.getText().toString();

                if(TextUtils.isEmpty(s)){
                    ToastUtil.showToast("请输入履约单号");
                    return;
                }

                processGetOrderInfo(s);

                break;
            case R.id.iv_scan_code: //打开扫描
                // 跳转扫描
                Intent scanningCode = new Intent(this, CaptureActivity.class);
                startActivityForResult(scanningCode, SCANNING_BAR_CODE);
                break;
            case R.id.tv_bottom_right: //补打

                // Taps that come too soon after the last one, as judged by FastClickControler, are
                // refused with a warning.
                if (FastClickControler.isFastClick()) {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                    return;
                }

                // With no package loaded, the tap does nothing beyond the fast-click check.
                if(packagePrintInfoBean!=null) {
                    sendBillListPrint(packagePrintInfoBean.getPackageCode());
                }

                break;

        }
    }


    private void sendBillListPrint(String packageCode){

        Intent intentPrint = new Intent(mContext, BlueToothPrintService.class);
        // Type 0 with the package code as the id, the same request the sealing screen sends after
        // a seal.
        intentPrint.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 0);
        // 补打用传每个包裹独有的
        intentPrint.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, packageCode);
        mContext.startService(intentPrint);
    }



    private void refreshView(){

        if(packagePrintInfoBean !=null) {

            llPackageContentContainer.setVisibility(View.VISIBLE);


            tvBottomRight.setBackgroundColor(getResources().getColor(R.color.circleWarning));

            // 设置下划线
            tvBoxCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Concatenating with "" shows a null value as the text "null" instead of throwing.
            tvBoxCode.setText("" + packagePrintInfoBean.getPackageCode());
            // The listener reads packagePrintInfoBean when tapped, so after a newer query it opens
            // the newer package; each refresh replaces the listener.
            tvBoxCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processOpenPackage(packagePrintInfoBean.getPackageCode());
                }
            });

            tvOrderId.setText("" + packagePrintInfoBean.getOuterSrcOrderId());

            tvStationName.setText("" + packagePrintInfoBean.getNodeCode());

            tvBatch.setText("" + packagePrintInfoBean.getTimeOrderTag());

            // The temperature level is always shown as 常温, whatever package is loaded.
            tvTemperatureLevel.setText("常温");

        }else{
            llPackageContentContainer.setVisibility(View.GONE);
            // The grey background marks the reprint button as having nothing to print.
            tvBottomRight.setBackgroundColor(getResources().getColor(R.color.c_a));
        }

    }

    private void processOpenPackage(final String packageCode){

        showProgressDialog("请求中...", null);
        // Queries the package's goods in "info" mode; on failure, or when the goods list is null,
        // no dialog opens and no message appears.
        ServiceApi.getInstace().selectPackageGoods(packageCode,"info", new RequestCallback<AliSelectPackageGoodsBean>() {
            @Override
            public void onSuccess(AliSelectPackageGoodsBean result) {

                dismissProgressDialog();
                if(result!=null && result.getOrderPackgeLists()!=null) {

                    AliPackageInfoDialog dialog = new AliPackageInfoDialog();
                    Bundle args = new Bundle();
                    // The whole response goes into the dialog's arguments under "data", so its
                    // class must be Serializable.
                    args.putSerializable("data", result);
                    dialog.setArguments(args);
                    dialog.show(getSupportFragmentManager(), "show");

                }
            }

            @Override
            public void onFail(String err) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case SCANNING_BAR_CODE:
                    if (data != null) {
                        String s = data.getStringExtra("code");
                        if(!StringUtils.isNullOrEmpty(s)) {
                            // The scanned code is written into the field so it stays visible and
                            // can be sent again by a manual search.
                            etPackageNum.setText(s);
                            processGetOrderInfo(s);
                        }else{
                            // 提示框
                            ToastUtil.showToast("扫描失败,请重新扫码");
                        }
                    }
                    break;
            }
        }
    }
}
