/*
 * Runs a pick-warehouse take-down screen. The user finds a stocked item by goods code or barcode,
 * typed and confirmed with the keyboard search or Enter key, or scanned through CaptureActivity.
 * processProductSearch fills the form from the first stock result and stores that result in
 * verifyStockSearchData, and verifyCode marks the form verified while both code fields still equal
 * it. Saving goes through checks and dialogs; saveToCacheData then stages a CounterGoodsBean in
 * goodsBeanMap and clears the form, so several items can be staged. processDownSaleSaveReview
 * sends every staged item in one JSON request and empties the map on success, and leaving with
 * staged items first offers to submit them.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.CounterGoodsBean;
import crv.cre.com.cn.pickorder.bean.CounterUpdateRequestBean;
import crv.cre.com.cn.pickorder.bean.SaleSaveResultData;
import crv.cre.com.cn.pickorder.bean.StockSearchData;
import crv.cre.com.cn.pickorder.bean.StockSearchResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下架作业
 */
public class GoodsDownSaleActivity extends BaseInitScanActivity {
    /**
     * Request code passed to startActivityForResult for the scanner; onActivityResult acts only on
     * results that carry this code.
     */
    private static final int SCANNING_GOODS_BAR_CODE = 1002;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;
    @BindView(R.id.et_down_scale_count)
    EditText etDownScaleCount;
    @BindView(R.id.rg_type_select)
    RadioGroup rgTypeSelect;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_counter_code)
    EditText etGoodsCounterCode;
    @BindView(R.id.et_goods_count)
    EditText etGoodsCount;
    @BindView(R.id.iv_correct_goods_code)
    ImageView ivCorrectGoodsCode;
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_search_goods_code)
    TextView tvSearchGoodsCode;
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_portion)
    RadioButton rbPortion;
    /**
     * Last stock record returned by a lookup. verifyCode compares the code fields against it and
     * saveToCacheData builds the staged item from it. clearUICache sets it back to null.
     */
    private StockSearchData verifyStockSearchData;
    /**
     * Keyed by goods code, so staging the same goods twice replaces the earlier entry: staging qty
     * 3 and then qty 5 for one code leaves a single item with 5. A non-empty map means unsubmitted
     * work, which both back handlers check.
     */
    private Map<String, CounterGoodsBean> goodsBeanMap;//待下架的商品信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        setBarTitle("拣货仓-下架作业");
        initView();
    }

    private void initVariables() {
        goodsBeanMap = new HashMap<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_down_sale;
    }

    private void initView() {
        // Runs before the listeners below are attached, so clearing the fields here does not
        // trigger verifyCode.
        showDefault();
        etGoodsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this matches the keyboard search action, or a
                // hardware Enter key only on release; an Enter key-down falls through but is still
                // consumed by the true return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getAction() == KeyEvent.ACTION_UP &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String goodsCode = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(goodsCode)) {
                        //查询商品信息
                        processProductSearch(goodsCode, "", "");
                    }
                }
                // Returning true for every action consumes it, so the keyboard's default handling
                // of the action does not run.
                return true;
            }
        });
        // Shared by both code fields. Any edit, including the setText calls made after a lookup,
        // re-runs verifyCode, so the verified markers drop as soon as either field stops matching
        // the last result.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyCode();
            }
        };
        etGoodsCode.addTextChangedListener(textWatcher);
        // Works like the goods-code listener above but searches by barcode only.
        etGoodsBarCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getAction() == KeyEvent.ACTION_UP &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String barCode = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(barCode)) {
                        //查询商品信息
                        processProductSearch("", "", barCode);
                    }
                }
                return true;
            }
        });
        etGoodsBarCode.addTextChangedListener(textWatcher);
    }

    /**
     * 查询商品信息
     */
    private void processProductSearch(String goodsCode, String goodsName, String barCode) {
        // Each caller passes only one of goodsCode or barCode as non-empty, and the goods name
        // argument is always empty in this class.
        showProgressDialog("商品查询中...", null);
        // Every callback path below dismisses the progress dialog, so it closes whichever of them
        // the request layer calls.
        ServiceApi.getInstace().stockSearch(goodsCode, goodsName, barCode, new RequestCallback<StockSearchResultData>() {
            @Override
            public void onSuccess(StockSearchResultData stockSearchResultData) {
                dismissProgressDialog();
                // Only the first entry of the result page is used and further matches are ignored.
                // A null or empty page is reported as an invalid code.
                if (stockSearchResultData != null && stockSearchResultData.getPageData() != null &&
                        stockSearchResultData.getPageData().size() > 0) {//存在
                    StockSearchData stockSearchData = stockSearchResultData.getPageData().get(0);
                    // Stored before the setText calls below, so the text watcher, which fires on
                    // each of them, already compares against the new record.
                    verifyStockSearchData = stockSearchData;
                    etGoodsName.setText("" + verifyStockSearchData.getGoodsName());
                    etGoodsCounterCode.setText("" + verifyStockSearchData.getCellNo());
                    // Overwrites both search fields with the record's values, so a lookup by
                    // barcode also fills in the goods code.
                    etGoodsCode.setText("" + verifyStockSearchData.getUiGoodsCode());
                    etGoodsBarCode.setText("" + verifyStockSearchData.getBarcode());
                    etGoodsCount.setText("" + verifyStockSearchData.getQty());
                    // If this goods is already staged, its staged quantity is shown in the
                    // take-down count field; otherwise that field keeps whatever it held.
                    if (goodsBeanMap != null && goodsBeanMap.containsKey(stockSearchData.getUiGoodsCode())) {
                        etDownScaleCount.setText("" + goodsBeanMap.get(stockSearchData.getUiGoodsCode()).getQty());
                    }
                    // The watcher ran while the goods-code field was updated but the barcode field
                    // still held the old text. This final check settles the verified state once
                    // every field is set.
                    verifyCode();
                } else {
                    ToastUtil.showToast("编码或者条码无效，请确认后再查询！");
                }
            }

            @Override
            public void onFail(String msg) {
                ((BaseActivity) mContext).dismissProgressDialog();
                LogUtil.i("查询失败:" + msg);
                ToastUtil.showToast(msg);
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
     * 下架审核保存
     */
    private void downSaleSaveReview() {
    }

    /**
     * 处理下架和审核
     */
    private void processDownSaleSaveReview(boolean isBack) {
        showProgressDialog("商品下架中...", null);
        // The request carries every staged item in goodsBeanMap, not just the form, so it submits
        // all work since the last successful submit.
        CounterUpdateRequestBean requestBean = getRequestBean();
        String json = new Gson().toJson(requestBean);
        ServiceApi.getInstace().onSaleSaveReview(json, new RequestCallback<SaleSaveResultData>() {
            @Override
            public void onSuccess(SaleSaveResultData saleSaveResultData) {
                dismissProgressDialog();
                ToastUtil.showToast("下架审核成功！");
                // The staged map is emptied only here, on success. On failure it is kept, so the
                // items can be submitted again later, for example from the exit dialog.
                clearCache();
                dismissProgressDialog();
                // isBack is true when called from the exit dialog, so the screen closes after a
                // successful submit; from the save dialog the screen stays open for the next item.
                if (isBack) {
                    GoodsDownSaleActivity.this.finish();
                }
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                LogUtil.i("下架 下架失败：" + msg);
                ToastUtil.showToast("下架失败:" + msg);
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
     * 校验编码和条码
     * verifyStockSearchData
     */
    private boolean verifyCode() {
        // Verified means both trimmed fields exactly equal the stored record's goods code and
        // barcode. For example, after a lookup returns code A1 with barcode B1, editing the
        // barcode to B2 makes this return false until a new lookup.
        String goodsCodeStr = etGoodsCode.getText().toString().trim();
        String barCodeStr = etGoodsBarCode.getText().toString().trim();
        if (verifyStockSearchData != null && goodsCodeStr.equals(verifyStockSearchData.getUiGoodsCode()) &&
                barCodeStr.equals(verifyStockSearchData.getBarcode())) {//说明校验成功
            showVerifyCorrect();
            return true;
        }

        showUnVerifyCorrect();
        return false;
    }

    /**
     * Hides both search buttons. onViewClicked treats hidden search buttons as the verified state,
     * so the visibility set here gates saving; the save button colour change is only visual.
     */
    private void showVerifyCorrect() {
        tvSearchBarCode.setVisibility(View.GONE);
        tvSearchGoodsCode.setVisibility(View.GONE);
        ivCorrectGoodsCode.setVisibility(View.VISIBLE);
        ivCorrectBarCode.setVisibility(View.VISIBLE);
        tvSave.setBackgroundColor(getResources().getColor(R.color.circleWarning));
    }

    /**
     * Reverse of showVerifyCorrect: visible search buttons mean the form is not verified, which
     * blocks saving.
     */
    private void showUnVerifyCorrect() {
        tvSearchBarCode.setVisibility(View.VISIBLE);
        tvSearchGoodsCode.setVisibility(View.VISIBLE);
        ivCorrectGoodsCode.setVisibility(View.GONE);
        ivCorrectBarCode.setVisibility(View.GONE);
        tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));
    }

    /**
     * 默认视图
     */
    private void showDefault() {
        // Resets the form to empty with the cursor in the barcode field. Once the watcher is
        // attached, clearing the fields fires it, which shows the unverified state again.
        etGoodsBarCode.setCursorVisible(true);
        etGoodsBarCode.requestFocus();
        tvSearchBarCode.setVisibility(View.VISIBLE);
        tvSearchGoodsCode.setVisibility(View.VISIBLE);
        ivCorrectGoodsCode.setVisibility(View.GONE);
        ivCorrectBarCode.setVisibility(View.GONE);
        etDownScaleCount.setText("");
        etGoodsBarCode.setText("");
        etGoodsCode.setText("");
        etGoodsCount.setText("");
        etGoodsCounterCode.setText("");
        etGoodsName.setText("");
        tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));
    }

    @OnClick({R.id.iv_scan_bar_code, R.id.tv_back, R.id.tv_search_goods_code,
            R.id.tv_search_bar_code, R.id.tv_save, R.id.title_back_layout})
    public void onViewClicked(View view) {
        // Drops clicks that FastClickControler reports as too quick, on top of the binding's own
        // debouncing.
        if (FastClickControler.isFastClick()) {
            return;
        }
        // The field values are read once here for whichever button was pressed.
        String goodsCode = etGoodsCode.getText().toString().trim();
        String barCode = etGoodsBarCode.getText().toString().trim();
        String downSaleCount = etDownScaleCount.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_scan_bar_code:
                Intent intent = new Intent(GoodsDownSaleActivity.this, CaptureActivity.class);
                // The scanned code comes back in onActivityResult.
                startActivityForResult(intent, SCANNING_GOODS_BAR_CODE);
                break;
            case R.id.tv_search_goods_code:
                if (TextUtils.isEmpty(goodsCode)) {
                    ToastUtil.showToast("请输入商品编码");
                } else {
                    processProductSearch(goodsCode, "", "");
                }
                break;
            case R.id.tv_search_bar_code:
                if (TextUtils.isEmpty(barCode)) {
                    ToastUtil.showToast("请输入商品条码");
                } else {
                    processProductSearch("", "", barCode);
                }
                break;
            case R.id.title_back_layout:
            case R.id.tv_back:
                // Staged but unsubmitted items bring up the submit-or-leave dialog instead of
                // closing; onBackPressed applies the same rule.
                if (goodsBeanMap != null && goodsBeanMap.size() > 0) {
                    showBatchDownSaleDialog();
                } else {
                    finish();
                }
                break;
            // The search buttons act as the verified flag: they are visible while the fields do
            // not match the last lookup and hidden once they do. Saving proceeds only when the
            // goods code is filled and verified. A partial quantity must also be a non-empty int.
            case R.id.tv_save:
                if (TextUtils.isEmpty(goodsCode)) {
                    // With both fields empty, only the goods code is asked for. With only a
                    // barcode entered, a visible bar search button prompts for a lookup; if that
                    // button is hidden the click does nothing.
                    if (TextUtils.isEmpty(barCode)) {
                        ToastUtil.showToast("请输入商品编码");
                    } else {
                        if (tvSearchBarCode.getVisibility() == View.VISIBLE) {
                            ToastUtil.showToast("请确认商品条码并点击查询");
                        }
                    }
                } else {
                    if (tvSearchGoodsCode.getVisibility() == View.VISIBLE) {
                        ToastUtil.showToast("请确认商品编码并点击查询");
                    } else {//通过
                        // The quantity checks apply only to the partial option, because with the
                        // all option the quantity comes from the stock record. Text 3 passes,
                        // while 3.5 or abc fails isIntText.
                        if (rbPortion.isChecked() && TextUtils.isEmpty(downSaleCount)) {
                            ToastUtil.showToast("请输入下架数量");
                        } else if (rbPortion.isChecked() && !isIntText(downSaleCount)) {
                            ToastUtil.showToast("请输入有效的下架数量");
                        } else {
                            // The all option adds a confirmation about unbinding the goods before
                            // the shared take-down dialog.
                            if (rbAll.isChecked()) {
                                showWarnDownSaleAll();
                            } else {
                                showDownSaleDialog();
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 警告全部下架并解除绑定
     */
    private void showWarnDownSaleAll() {
        // Only the confirm button continues to showDownSaleDialog; cancel leaves the form and the
        // staged map untouched.
        showAlertDialog("确认全部下架，且解除货物绑定关系？", "是的", "返回", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                showDownSaleDialog();
            }

            @Override
            public void onCanleClick() {

            }
        });

    }

    /**
     * 展示下架审核弹出框,并且处理逻辑
     */
    private void showDownSaleDialog() {
        // Both buttons stage the current item and reset the form. onCanleClick also submits all
        // staged items and keeps the screen open.
        showAlertDialog("是否确认下架并审核？", "继续下架", "下架并审核", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                //暂存，并清除界面，并且下架审核
                saveToCacheData();
                // saveToCacheData must run before this, because clearUICache sets
                // verifyStockSearchData to null and saveToCacheData reads it.
                clearUICache();
                //下架审核
                processDownSaleSaveReview(false);
            }

            @Override
            public void OnConfimClick() {
                saveToCacheData();
                clearUICache();
            }
        });
    }

    /**
     * 展示批量下架审核弹出框,并且处理逻辑
     */
    private void showBatchDownSaleDialog() {
        // onCanleClick leaves with the staged items unsubmitted. OnConfimClick submits them all
        // and closes the screen only if the submit succeeds.
        showAlertDialog("发现存在未审核下架，是否审核？", "审核并退出", "不审核退出",
                new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void onCanleClick() {
                        finish();
                    }

                    @Override
                    public void OnConfimClick() {
                        //下架审核
                        processDownSaleSaveReview(true);
                    }
                });
    }

    /**
     * 清空所有缓存
     */
    private void clearCache() {
        // Used after a successful submit: empties the staged items, then resets the verification
        // record and the form.
        goodsBeanMap.clear();
        clearUICache();
    }

    private void clearUICache() {
        // Nulling the record first means every watcher call triggered by showDefault reports
        // unverified.
        verifyStockSearchData = null;
        showDefault();
    }

    /**
     * 保存到缓存数据中
     */
    private void saveToCacheData() {
        // Builds one staged item from the verified record and the chosen option. The adjust
        // quantity is always the full stocked quantity, while qty is the stocked quantity for the
        // all option or the typed count for the partial option. The move flag is 2 for the all
        // option and 0 otherwise.
        CounterGoodsBean bean = new CounterGoodsBean();
        bean.setAdjustqty(verifyStockSearchData.getQty());
        bean.setGoodsid(verifyStockSearchData.getUiGoodsCode());
        // inuredate and productdate both get the current time in the same pattern.
        bean.setInuredate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        bean.setMoveFlag(rbAll.isChecked() ? 2 : 0);
        // The cell number fills both the in and the out pallet fields.
        bean.setPalletidin(verifyStockSearchData.getCellNo());
        bean.setPalletidout(verifyStockSearchData.getCellNo());
        bean.setProductdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        if (rbAll.isChecked()) {
            // The cast narrows the record's quantity to int.
            bean.setQty((int) verifyStockSearchData.getQty());
        } else {
            // The save click checks before this that the text is non-empty and parses as an int.
            bean.setQty(Integer.parseInt(etDownScaleCount.getText().toString().trim()));
        }
        // The shop code comes from stored preferences, under the same key that getRequestBean
        // uses.
        bean.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
        bean.setCurd_flag("C");
        // Keyed by goods code, replacing any earlier entry for the same goods.
        goodsBeanMap.put(bean.getGoodsid(), bean);
    }

    /**
     * True when the text parses as a base-10 int. Empty text, decimals and values beyond the int
     * range throw and return false, while a leading minus sign passes, so -2 is accepted.
     */
    private boolean isIntText(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 下架审核接口的请求体
     */
    private CounterUpdateRequestBean getRequestBean() {
        // Wraps all staged items with header fields. The items follow HashMap iteration order, not
        // staging order, and the list is a fresh copy taken when this runs.
        CounterUpdateRequestBean bean = new CounterUpdateRequestBean();
        bean.setAdjType("O");
        // Datetime and edit date are both set to the current time.
        bean.setDatetime(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        bean.setEditdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        bean.setShopid(PreferencesUtils.getInstance().getString("shop_code"));
        bean.setFlag(0);
        bean.setItems(new ArrayList<>(goodsBeanMap.values()));

        return bean;
    }

    /**
     * 返回时提示是否审核未处理的下架
     */
    @Override
    public void onBackPressed() {
        // Same rule as the back buttons: pending staged items lead to the dialog instead of
        // closing.
        if (goodsBeanMap != null && goodsBeanMap.size() > 0) {
            showBatchDownSaleDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 扫码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests and cancelled scans.
        if (resultCode == RESULT_OK && requestCode == SCANNING_GOODS_BAR_CODE) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("code");
            if (!StringUtils.isNullOrEmpty(result)) {
                // Puts the scan in the barcode field, then searches by barcode only; a match also
                // fills in the goods-code field.
                etGoodsBarCode.setText(result);
                processProductSearch("", "", result);
            } else {
                ToastUtil.showToast("扫描失败,请重新扫码");
            }
        }
    }
}
