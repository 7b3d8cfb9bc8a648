/*
 * Lets the user count received goods of a direct-delivery document in memory before confirmation.
 * The order passed in the intent is indexed in keySearchMap by both barcode and goods id. Each
 * change to the barcode field looks up a match, and refreshUi shows or hides its details. The
 * accept button adds the entered count to that item's received amount and adjusts the order total;
 * the finish button hands the updated order to the confirmation screen. Event-bus messages update
 * planned quantities or close this screen after confirmation succeeds.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.PalletadjustVerifyResult;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderGoodsDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderSearchData;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//直送-验收-商品验收
public class VirtualGoodsCheckActivity extends BaseInitScanActivity {
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;//商品条码
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;//扫描条码
    @BindView(R.id.et_goods_counter_code)
    EditText etGoodsCounterCode;//商品柜位
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;//条码搜索
    @BindView(R.id.ll_goods_check_message)
    LinearLayout llGoodsCheckMessage;//商品信息布局
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;//商品编码
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;//商品条码
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;//商品名称
    @BindView(R.id.tv_specification)
    TextView tvSpecification;//规格
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;//有效日期
    @BindView(R.id.tv_product_date)
    TextView tvProductDate;//生产日期
    @BindView(R.id.tv_plan_count)
    TextView tvPlanCount;//预计数量
    @BindView(R.id.tv_received_count)
    TextView tvReceivedCount;//已验收数量
    @BindView(R.id.et_actual_count)
    EditText etActualCount;//实际验收数量
    /**
     * Order read from the intent; accept clicks change it in place before it is passed on.
     */
    private ShopShiftOrderSearchData orderSearchData;
    private List<ShopShiftOrderGoodsDetail> checkGoodsList;
    /**
     * Both keys point to the same detail object, so a change through either key affects one item;
     * if one item's barcode equals another's goods id, the later put wins.
     */
    private Map<String, ShopShiftOrderGoodsDetail> keySearchMap;//以条码/商品编码为key的map
    private static final int SCANNING_GOODS_CODE = 0x03ef;
    /**
     * Item that matches the current barcode text, or null when none does; it drives refreshUi and
     * the accept checks.
     */
    private ShopShiftOrderGoodsDetail currentGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();
        setBarTitle("直送验收-商品点收");
        initView();
    }

    private void initVariables() {
        // If the extra is missing the map stays empty, so no barcode will ever match.
        orderSearchData = (ShopShiftOrderSearchData) getIntent()
                .getSerializableExtra(PickOrderConstants
                        .EXTRA_VIRTUAL_SHOP_SHIFT_DATA);
        keySearchMap = new HashMap<>();
        if (orderSearchData != null && orderSearchData.getGoodsDetails() != null && orderSearchData.getGoodsDetails().size() > 0) {
            for (ShopShiftOrderGoodsDetail detail : orderSearchData.getGoodsDetails()) {
                keySearchMap.put(detail.getBarCode(), detail);
                keySearchMap.put(detail.getGoodsid() + "", detail);
            }
        }
    }

    @Override
    public void busEvent(String message) {
        // Closes the screen when any string message contains the confirm-success marker.
        if (message.contains("check_accept_confirm_succeed")) {
            //验收确认成功,关闭界面
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChangeEvent(PalletadjustVerifyResult event) {
        // Only barcode keys are checked; matching items get the event's planned quantity, and
        // unknown barcodes are skipped.
        if (keySearchMap != null && event != null && event.getGoodsDetails() != null) {
            for (ShopShiftOrderGoodsDetail detail : event.getGoodsDetails()) {
                if (keySearchMap.containsKey(detail.getBarCode())) {
                    keySearchMap.get(detail.getBarCode()).setInqty(detail.getInqty());
                }
            }
        }
    }

    private void initView() {
        etGoodsBarCode.setCursorVisible(true);
        etGoodsBarCode.requestFocus();
        TextWatcher mScoreWatcher = new TextWatcher() {//商品条码
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The lookup runs on every edit, including setText from a scan or reset, so a code
                // typed character by character matches once the full key is present.
                String barCode = etGoodsBarCode.getText().toString().trim();
                searchGoodsMessage(barCode);    //通过条码或者商品编码查找商品 在本地查找

            }
        };
        etGoodsBarCode.addTextChangedListener(mScoreWatcher);
        llGoodsCheckMessage.setVisibility(View.GONE);
    }

    private void searchGoodsMessage(String barCode) {
        if (!TextUtils.isEmpty(barCode) && keySearchMap.containsKey(barCode)) {
            currentGoods = keySearchMap.get(barCode);
        } else {
            currentGoods = null;
        }
        refreshUi();
    }

    private void refreshUi() {
        // With no match, the count and counter fields are cleared so a previous item's values are
        // not reused.
        if (currentGoods == null) {
            llGoodsCheckMessage.setVisibility(View.GONE);
            etActualCount.setText("");
            etGoodsCounterCode.setText("");
        } else {
            llGoodsCheckMessage.setVisibility(View.VISIBLE);
            etGoodsCounterCode.setText(currentGoods.getPalletidin());
            tvGoodsCode.setText(getString(R.string.str_check_accept_goodcode, currentGoods.getGoodsid() + ""));
            tvBarCode.setText(getString(R.string.str_check_accept_goodbarcode, currentGoods.getBarCode()));
            tvGoodsName.setText(currentGoods.getGoodsName());
            tvSpecification.setText(getString(R.string.str_check_accept_specification, currentGoods.getSpecifications()));
            tvProductDate.setText(getString(R.string.str_product_date, currentGoods.getProductdate()));
            tvExpireDate.setText(getString(R.string.str_inuredate_date, currentGoods.getInuredate()));
            // The planned count shows inqty cast to int.
            tvPlanCount.setText(getString(R.string.str_check_accept_plan_number, (int) currentGoods.getInqty() + ""));
            tvReceivedCount.setText(getString(R.string.str_check_accept_real_number, currentGoods.getReceivedAmount()));
        }
    }

    private void reset() {
        // Clearing the barcode fires the watcher, which sets currentGoods to null and hides the
        // panel.
        etGoodsBarCode.setText("");
    }

    @OnClick({R.id.title_back_layout, R.id.iv_scan_bar_code, R.id.tv_check_cancel, R.id.iv_correct_bar_code, R.id.tv_check_accept, R.id.tv_back, R.id.tv_save, R.id.tv_search_bar_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout://左上角返回
            case R.id.tv_back://"返回"
                finish();
                break;
            case R.id.iv_scan_bar_code://扫描商品条码
            case R.id.iv_correct_bar_code://扫描验证条码
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, SCANNING_GOODS_CODE);
                break;
            case R.id.tv_check_cancel://取消验收
                reset();
                break;
            case R.id.tv_save://完成(确认验收)
                // Resets the entry first, then opens confirmation with the counts gathered so far.
                reset();
                goToCheckConfirm();
                break;
            case R.id.tv_check_accept://确认验收
                String actualCount = etActualCount.getText().toString();
                if (TextUtils.isEmpty(actualCount)) {
                    ToastUtil.showToast("请输入验收数量！");
                    return;
                }
                if (currentGoods == null) {
                    ToastUtil.showToast("请输入正确的条码！");
                    return;
                }
                // Example: received 5 and entered 3 gives 8, raising the order total by 3; entered
                // -7 gives max(-2, 0) = 0, lowering the total by 5.
                int alreadyReceived = currentGoods.getReceivedAmount();
                try {
                    int received = Integer.parseInt(actualCount);
                    alreadyReceived = Math.max(alreadyReceived + received, 0);
                    // The total changes by the floored difference, so it stays equal to the change
                    // in the item's received amount.
                    orderSearchData.setReceiveNum(orderSearchData.getReceiveNum() + alreadyReceived - currentGoods.getReceivedAmount());
                } catch (Exception e) {
                    ToastUtil.showToast("请输入正确的验收数量！");
                    return;
                }
                currentGoods.setReceivedAmount(alreadyReceived >= 0 ? alreadyReceived : 0);
                // Clears the barcode, which hides the panel, ready for the next item.
                reset();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan is ignored silently; an empty code shows a toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCANNING_GOODS_CODE:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        if (!StringUtils.isNullOrEmpty(code)) {
                            // Filling the field triggers the watcher, which looks up and shows the
                            // scanned item.
                            etGoodsBarCode.setText(code);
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

    private void goToCheckConfirm() {
        // Carries the order and its received amounts to the confirmation screen; a bus message
        // with the confirm-success marker later closes this screen.
        startActivity(new Intent(this, VirtualCheckAcceptConfirmActivity.class)
                .putExtra(PickOrderConstants.EXTRA_VIRTUAL_SHOP_SHIFT_DATA, orderSearchData));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_goods_check;
    }
}
