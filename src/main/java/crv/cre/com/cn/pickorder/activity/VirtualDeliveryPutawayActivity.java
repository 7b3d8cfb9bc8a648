/*
 * Lets the user type or scan a delivery document number and put its goods away in one step. A save
 * click must pass an empty-input check, a fast-click check and a check that blocks the same number
 * within ten seconds. It then calls submit, which queries the shift order. When the query's return
 * info reports success, processShopSaveReview sends the JSON built by getRequestBean for review,
 * shows a success dialog and clears the input. Scan results arrive through onActivityResult and
 * only fill the text field. lastBarCode and lastSubmitTime carry state between clicks so repeats
 * can be throttled.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.CounterGoodsBean;
import crv.cre.com.cn.pickorder.bean.CounterUpdateRequestBean;
import crv.cre.com.cn.pickorder.bean.Returninfo;
import crv.cre.com.cn.pickorder.bean.SaleSaveResultData;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderGoodsDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderSearchData;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderSearchResultBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟配送上架模块
 */


public class VirtualDeliveryPutawayActivity extends BaseInitScanActivity {


    /**
     * Delivery number field; the save click and submit read it, and it is cleared after a
     * successful review.
     */
    @BindView(R.id.et_delivery_code)
    EditText etDeliveryCode;
    /**
     * Request code given to the scanner so onActivityResult can recognise the scan result.
     */
    private static final int SCANNING_DELIVERY_CODE = 0x03ed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which touches etDeliveryCode; without it the field
        // would still be null there.
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();
        setBarTitle("配送上架");
        initView();
    }

    private void initVariables() {

    }

    /**
     * Shows the cursor and gives the field focus so typed or wedge-scanned input lands in it
     * without a tap.
     */
    private void initView() {
        etDeliveryCode.setCursorVisible(true);
        etDeliveryCode.requestFocus();
    }

    @OnClick({R.id.title_back_layout, R.id.iv_scan_delivery_code, R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout://左上角返回
            case R.id.tv_back://"返回"
                finish();
                break;
            case R.id.iv_scan_delivery_code://扫描调出单
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, SCANNING_DELIVERY_CODE);
                break;
            case R.id.tv_save://上架

                // This check uses the untrimmed text, so whitespace-only input passes here even
                // though submit trims it.
                if (TextUtils.isEmpty(etDeliveryCode.getText().toString())) {
                    ToastUtil.showToast("请输入配送单号！");
                    return;
                }
                if (FastClickControler.isFastClick()) {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                    return;
                }
                // Repeat guard: if the same number was saved at 0 s, a second save at 7 s is
                // refused because 7000 < 10 * 1000, and a save at 11 s passes; a different number
                // is not blocked by this check.
                if (!TextUtils.isEmpty(lastBarCode) && lastBarCode.equals(etDeliveryCode.getText().toString())
                        && System.currentTimeMillis() - lastSubmitTime < safetyTime * 1000) {
                    ToastUtil.showToast("您操作太频繁了，请稍后再试！");
                    return;
                }
                // The time and number are recorded before the request runs, so even a failed
                // submission blocks a retry of the same number for ten seconds.
                lastSubmitTime = System.currentTimeMillis();
                lastBarCode = etDeliveryCode.getText().toString();
                submit();
                break;
            default:
                break;
        }
    }

    private String lastBarCode;
    private long lastSubmitTime;
    /**
     * In seconds; multiplied by 1000 before it is compared with the millisecond difference.
     */
    private static final int safetyTime = 10;//操作间隔时间/每次间隔10秒提交一次

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan is ignored silently; an OK result whose code is empty shows a toast
        // instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCANNING_DELIVERY_CODE:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        if (!StringUtils.isNullOrEmpty(code)) {
                            // Only fills the field; the user still has to press save to submit.
                            etDeliveryCode.setText(code);
                        } else {
                            ToastUtil.showToast("扫描失败,请重新扫码");
                        }
                    }
                // The scan case falls through to here, and this case only breaks.
                default:
                    break;
            }

        }
    }

    private void submit() {
        showProgressDialog("查询中...", null);
        String documentNumber = etDeliveryCode.getText().toString().trim();
        // The query uses the trimmed number and the fixed type "3", the same value getRequestBean
        // later sets as the business type.
        ServiceApi.getInstace().shopShiftOrderSearch(documentNumber, "3", new RequestCallback<ShopShiftOrderSearchResultBean>() {
            @Override
            public void onSuccess(ShopShiftOrderSearchResultBean shopShiftResult) {
                dismissProgressDialog();
                // Success is decided by the embedded return info, not only by the callback; code
                // and message are concatenated with "" so null values print as text rather than
                // throw.
                Returninfo returninfo = shopShiftResult.getData().getReturninfo();
                if (returninfo.isSuccess()) {
                    processShopSaveReview(shopShiftResult.getData());
                } else {
                    showSubmitFailed(returninfo.getCode() + "", returninfo.getMessage() + "");
                }
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                // Transport failures use the same dialog, with a fixed label in place of the code.
                showSubmitFailed("失败原因", message);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            // This overrides the callback's finish, not the activity's; each callback path
            // dismisses the progress dialog.
            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });
    }

    private void showSubmitFailed(String code, String failResult) {
            // Shows "code：message"; both listener methods are empty, so either button only closes
            // the dialog.
            showNoAlertDialog("上架失败", (code + "：" + failResult), new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                }

                @Override
                public void onCanleClick() {
                }
            });
    }

    private void showSubmitSucceed(ShopShiftOrderSearchData searchData) {
            // The report string is filled with the document number, SKU count and total quantity
            // from the query result.
            showNoAlertDialog("上架成功", getString(R.string.str_virtual_delivery_search_report,
                    searchData.getBusiNo(), searchData.getSkuNum(), searchData.getSumPQty()), new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                }

                @Override
                public void onCanleClick() {
                }
            });

    }

    private void processShopSaveReview(final ShopShiftOrderSearchData searchData) {
        showProgressDialog("上架审核中...", null);
        // The review request is sent as one JSON string rather than as separate parameters.
        String dataString = new Gson().toJson(getRequestBean(searchData));

        ServiceApi.getInstace().shopSaveReview(dataString, new RequestCallback<SaleSaveResultData>() {
            @Override
            public void onSuccess(SaleSaveResultData result) {
                dismissProgressDialog();
                // The report uses the earlier query data, not the review result.
                showSubmitSucceed(searchData);
                // Guards against the bound field having been cleared before this callback arrives.
                if (etDeliveryCode != null) {
                    etDeliveryCode.setText("");
                }
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                // A review failure shows a toast and keeps the input, but resubmitting the same
                // number is still held off by the ten-second guard.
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
     * Builds one counter item per goods detail; a missing or empty detail list gives a request
     * with no items.
     */
    private CounterUpdateRequestBean getRequestBean(ShopShiftOrderSearchData searchData) {
        List<CounterGoodsBean> counterList = new ArrayList<>();

        if (searchData != null && searchData.getGoodsDetails() != null &&
                searchData.getGoodsDetails().size() > 0) {
            for (ShopShiftOrderGoodsDetail detail : searchData.getGoodsDetails()) {
                CounterGoodsBean goodsBean = new CounterGoodsBean();
                // Both item dates are the current time in "yyyy-MM-dd HH:mm:ss" form.
                goodsBean.setInuredate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                goodsBean.setProductdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                // The inbound quantity is narrowed to int for the item.
                goodsBean.setQty((int) detail.getInqty());
                // Shop id comes from the stored "shop_code" preference, the same value used for
                // the header below.
                goodsBean.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
                goodsBean.setCurd_flag("C");//新增/编辑/删除标识
                goodsBean.setGoodsid(detail.getGoodsid() + "");
                goodsBean.setPalletidin(detail.getPalletidin());
                goodsBean.setPalletidout(detail.getPalletidin());
                goodsBean.setAdjustqty(0L);
                goodsBean.setMoveFlag(detail.getMoveFlag());
                counterList.add(goodsBean);
            }

        }

        CounterUpdateRequestBean inputUpdateOrderBean = new CounterUpdateRequestBean();
        inputUpdateOrderBean.setAdjType("I");
        inputUpdateOrderBean.setDatetime(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        inputUpdateOrderBean.setEditdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        inputUpdateOrderBean.setShopid(PreferencesUtils.getInstance().getString("shop_code"));
        inputUpdateOrderBean.setFlag(0);
        inputUpdateOrderBean.setItems(counterList);
        inputUpdateOrderBean.setBusinessType("3");
        // The reference sheet number ties the review to the queried document.
        inputUpdateOrderBean.setRefsheetno(searchData.getBusiNo());
        inputUpdateOrderBean.setPurgFlag(searchData.getPurgFlag());
        return inputUpdateOrderBean;
    }

    @Override
    public int getLayoutId() {
        // Layout resource that the base activity inflates.
        return R.layout.activity_virtual_delivery_putaway;
    }
}
