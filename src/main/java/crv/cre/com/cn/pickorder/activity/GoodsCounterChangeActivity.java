/*
 * Moves a product from the cell it was found in to a target cell the user scans or types. A
 * product search by barcode or goods code fills the form from the first result and stores that
 * record in verifyStockSearchData. A target-cell search followed by an availability check stores
 * the confirmed cell in verifyCounterCode. verifyCode and verifyCounter compare the current field
 * text with these stored values and swap each search button for a check icon. checkSaveButton
 * colours the save button from those icons. Text watchers rerun the checks on every edit, so
 * changing a field after a lookup undoes its verification. Saving checks both again, posts a
 * one-item change request and resets the form on success.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.CounterGoodsBean;
import crv.cre.com.cn.pickorder.bean.CounterUpdateRequestBean;
import crv.cre.com.cn.pickorder.bean.SaleSaveResultData;
import crv.cre.com.cn.pickorder.bean.ShelfCellSearchData;
import crv.cre.com.cn.pickorder.bean.ShelfCellSearchResultData;
import crv.cre.com.cn.pickorder.bean.StockSearchData;
import crv.cre.com.cn.pickorder.bean.StockSearchResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拣货仓-内部货位变更作业
 */
public class GoodsCounterChangeActivity extends BaseInitScanActivity {

    @BindView(R.id.et_goods_counter_code)
    EditText etGoodsCounterCode;
    @BindView(R.id.tv_search_counter_code)
    TextView tvSearchCounterCode;
    @BindView(R.id.iv_correct_counter_code)
    ImageView ivCorrectCounterCode;
    /**
     * Filled from the looked-up record's cell number and sent as the source cell, palletidout, on
     * save.
     */
    @BindView(R.id.et_old_counter_code)
    EditText etOldCounterCode;
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.tv_search_goods_code)
    TextView tvSearchGoodsCode;
    @BindView(R.id.iv_correct_goods_code)
    ImageView ivCorrectGoodsCode;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    /**
     * Shows the looked-up quantity only; the saved adjust quantity is read from
     * verifyStockSearchData, not from this field.
     */
    @BindView(R.id.et_goods_count)
    EditText etGoodsCount;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Request codes for the scanner activity; onActivityResult uses them to decide whether a scan
     * fills the target cell or the barcode.
     */
    private static final int SCANNING_COUNTER_CODE = 1001;
    private static final int SCANNING_GOODS_BAR_CODE = 1002;
    /**
     * Last record returned by a product search. It is null until the first successful search and
     * is set back to null after a successful save, which keeps verifyCode false until a new
     * search.
     */
    private StockSearchData verifyStockSearchData;
    /**
     * Target cell that checkStockCell accepted. showDefault does not reset it, so after a save,
     * entering the same cell again shows as verified without a new query.
     */
    private String verifyCounterCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_counter_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initTitleViews and initView, because both use the bound
        // views.
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("拣货仓-内部货位变更作业");
        initView();
    }

    private void initView() {
        // Runs before any watcher is attached, so clearing the fields here triggers no
        // verification.
        showDefault();
        etGoodsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or an Enter key-up, such as a scanner that
                // ends its input with Enter. Returning true consumes every editor action on this
                // field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String goodsCodeData = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(goodsCodeData)) {
                        // A goods-code search sends an empty barcode; the barcode search below
                        // does the reverse. The middle argument is always empty here.
                        processProductSearch(goodsCodeData, "", "");
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
        // Shared by the goods-code and barcode fields. Any edit after a lookup reruns verifyCode,
        // so adding one character to a matching barcode hides both check icons and greys the save
        // button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyCode();
                checkSaveButton();
            }
        };
        etGoodsCode.addTextChangedListener(textWatcher);
        etGoodsBarCode.addTextChangedListener(textWatcher);

        etGoodsBarCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String barCodeData = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(barCodeData)) {
                        processProductSearch("", "", barCodeData);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
        etGoodsCounterCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String counterCodeData = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(counterCodeData)) {
                        // The field is not passed in; processShelfcellSearch reads and trims it
                        // itself.
                        processShelfcellSearch();
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
        // Any edit of the target cell reruns verifyCounter, so the check icon shows only while the
        // text still equals the confirmed cell.
        TextWatcher textWatcherSearchCounter = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyCounter();
                checkSaveButton();
            }
        };
        etGoodsCounterCode.addTextChangedListener(textWatcherSearchCounter);
    }


    /**
     * Empties every field, shows all search buttons, hides all check icons and greys save. Focus
     * goes to the barcode field, ready for the next scan.
     */
    private void showDefault() {
        etGoodsBarCode.setCursorVisible(true);
        etGoodsBarCode.requestFocus();
        tvSearchBarCode.setVisibility(View.VISIBLE);
        tvSearchGoodsCode.setVisibility(View.VISIBLE);
        tvSearchCounterCode.setVisibility(View.VISIBLE);
        ivCorrectGoodsCode.setVisibility(View.GONE);
        ivCorrectBarCode.setVisibility(View.GONE);
        ivCorrectCounterCode.setVisibility(View.GONE);
        etGoodsCounterCode.setText("");
        etGoodsCount.setText("");
        etGoodsBarCode.setText("");
        etGoodsCode.setText("");
        etGoodsName.setText("");
        etOldCounterCode.setText("");
        // The grey colour only signals that save is not ready; the save click still runs its own
        // checks.
        tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));
    }


    /**
     * 商品查询
     */
    private void processProductSearch(String goodsCodeData, String inOrderNo, String barcodeData) {
        // Every callback below dismisses this dialog, so it closes whether the call succeeds,
        // fails or is cancelled.
        showProgressDialog("商品查询中...", null);
        ServiceApi.getInstace().stockSearch(goodsCodeData, inOrderNo, barcodeData, new RequestCallback<StockSearchResultData>() {
            @Override
            public void onSuccess(StockSearchResultData response) {
                dismissProgressDialog();
                // A null response, missing page data or an empty list all give the invalid-code
                // toast, and the stored record stays as it was.
                if (response != null && response.getPageData() != null && response.getPageData().size() > 0) {
                    /**
                     * 根据接口获取到对应商品的属性值设为页面初始显示内容
                     */
                    verifyStockSearchData = response.getPageData().get(0);
                    // Appending "" turns each value into text; a null value shows as the text
                    // "null".
                    etGoodsName.setText(verifyStockSearchData.getGoodsName() + "");
                    etGoodsBarCode.setText(verifyStockSearchData.getBarcode() + "");
                    etGoodsCode.setText(verifyStockSearchData.getUiGoodsCode() + "");
                    etOldCounterCode.setText(verifyStockSearchData.getCellNo() + "");
                    etGoodsCount.setText(verifyStockSearchData.getQty() + "");
                    verifyCode();
                    checkSaveButton();
                } else {
                    ToastUtil.showToast("无效编码，请确认后再查询！");
                }
            }

            @Override
            public void onFail(String msg) {
                ((BaseActivity) mContext).dismissProgressDialog();
                ToastUtil.showToast("商品查询失败：" + msg);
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
     * 校验货位是否可用，可用时记为已校验的目标货位
     */
    private void processCheckStockCell(final String cellno) {
        // Shows no progress dialog; it starts after the cell search has already closed its own.
        ServiceApi.getInstace().checkStockCell(cellno, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only a data value whose text is exactly "true" confirms the cell. Any other
                // value is shown in the toast as the reason.
                if ("true".equals(response.getData().toString())) {
                    // Stores the cell number returned by the cell search, not the typed text;
                    // verifyCounter needs the trimmed field to equal it exactly.
                    verifyCounterCode = cellno;
                    verifyCounter();
                    checkSaveButton();
                } else {
                    ToastUtil.showToast("货位不可用：" + response.getData().toString());
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast("货位校验失败：" + msg);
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
     * 货位查询
     */
    private void processShelfcellSearch() {
        showProgressDialog("货位查询中...", null);
        // Trimmed, so leading or trailing spaces from a scanner do not change the query.
        String counterCodeData = etGoodsCounterCode.getText().toString().trim();
        ServiceApi.getInstace().shelfcellSearch(counterCodeData, new RequestCallback<ShelfCellSearchResultData>() {
            @Override
            public void onSuccess(ShelfCellSearchResultData response) {
                dismissProgressDialog();
                if (response != null && response.getPageData() != null && response.getPageData().size() > 0) {
                    ShelfCellSearchData searchData = response.getPageData().get(0);
                    // Only the first matching cell is checked; later matches are ignored.
                    processCheckStockCell(searchData.getCellno());
                } else {
                    // An empty result shows the whole response as JSON in the toast.
                    ToastUtil.showToast("货位不存在：" + new Gson().toJson(response));
                }
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("货位查询失败：" + msg);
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
     * 保存
     */
    private void processCounterChangeSaveReview() {
        showProgressDialog("货位变更中...", null);
        CounterUpdateRequestBean requestBean = getRequestBean();
        // The request is sent to the save call as a JSON string, not as an object.
        String loginResultJson = new Gson().toJson(requestBean);
        ServiceApi.getInstace().onSaleSaveReview(loginResultJson, new RequestCallback<SaleSaveResultData>() {
            @Override
            public void onSuccess(SaleSaveResultData response) {
                dismissProgressDialog();
                // Cleared before showDefault so the watchers fired by clearing the fields cannot
                // match the old record.
                verifyStockSearchData = null;
                showDefault();
                ToastUtil.showToast("货位变更成功！");
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("货位变更失败:" + msg);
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
     * Builds a request with exactly one item. Every date field is the current time formatted as
     * "yyyy-MM-dd HH:mm:ss", and both shop ids come from the "shop_code" preference.
     */
    private CounterUpdateRequestBean getRequestBean() {
        CounterUpdateRequestBean requestBean = new CounterUpdateRequestBean();
        requestBean.setAdjType("A");
        requestBean.setDatetime(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        requestBean.setEditdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        requestBean.setShopid(PreferencesUtils.getInstance().getString("shop_code"));
        requestBean.setFlag(0);
        CounterGoodsBean counterGoodsBean = new CounterGoodsBean();
        counterGoodsBean.setInuredate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        counterGoodsBean.setProductdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        counterGoodsBean.setQty(0);
        counterGoodsBean.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
        counterGoodsBean.setCurd_flag("C");
        // With no stored record, the item goes out without goods or cell fields. The save click
        // only gets here after verifyCode returned true, which needs a record.
        if (verifyStockSearchData != null) {
            // The adjust quantity is the looked-up quantity, so the whole stock found in the
            // source cell is moved.
            counterGoodsBean.setAdjustqty(verifyStockSearchData.getQty());
            counterGoodsBean.setGoodsid(etGoodsCode.getText().toString());
            // The target cell is the field text as typed, not trimmed; the source cell is the one
            // filled from the lookup.
            counterGoodsBean.setPalletidin(etGoodsCounterCode.getText().toString());
            counterGoodsBean.setPalletidout(etOldCounterCode.getText().toString());
            counterGoodsBean.setMoveFlag(3);
        }
        List<CounterGoodsBean> counterGoodsBeanList = new ArrayList<>();
        counterGoodsBeanList.add(counterGoodsBean);
        requestBean.setItems(counterGoodsBeanList);
        return requestBean;
    }

    /**
     * Returns true only when the trimmed target text is non-empty and equals verifyCounterCode,
     * and shows the check icon or the search button to match.
     */
    private boolean verifyCounter() {
        String counterCode = etGoodsCounterCode.getText().toString().trim();

        if (!TextUtils.isEmpty(counterCode) && !TextUtils.isEmpty(verifyCounterCode) && counterCode.equals(verifyCounterCode)) {
            tvSearchCounterCode.setVisibility(View.GONE);
            ivCorrectCounterCode.setVisibility(View.VISIBLE);
            return true;
        } else {
            tvSearchCounterCode.setVisibility(View.VISIBLE);
            ivCorrectCounterCode.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Both fields must match the stored record after trimming. Example: the record has goods code
     * "A1" and barcode "123"; fields "A1" and "123 " pass, but "A2" with "123" fails and shows
     * both search buttons again.
     */
    private boolean verifyCode() {
        String goodsCode = etGoodsCode.getText().toString().trim();
        String barCode = etGoodsBarCode.getText().toString().trim();
        if (verifyStockSearchData != null && goodsCode.equals(verifyStockSearchData.getUiGoodsCode()) && barCode.equals(verifyStockSearchData.getBarcode())) {
            tvSearchBarCode.setVisibility(View.GONE);
            tvSearchGoodsCode.setVisibility(View.GONE);
            ivCorrectGoodsCode.setVisibility(View.VISIBLE);
            ivCorrectBarCode.setVisibility(View.VISIBLE);
            return true;
        } else {
            tvSearchBarCode.setVisibility(View.VISIBLE);
            tvSearchGoodsCode.setVisibility(View.VISIBLE);
            ivCorrectGoodsCode.setVisibility(View.GONE);
            ivCorrectBarCode.setVisibility(View.GONE);
            return false;
        }
    }


    /**
     * Reads icon visibility instead of recomputing, so it must run after verifyCode or
     * verifyCounter has updated the icons.
     */
    private void checkSaveButton() {
        if (ivCorrectCounterCode.getVisibility() == View.VISIBLE
                && ivCorrectGoodsCode.getVisibility() == View.VISIBLE
                && ivCorrectBarCode.getVisibility() == View.VISIBLE
                ) {
            tvSave.setBackgroundColor(getResources().getColor(R.color.circleWarning));
        } else {
            tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));
        }

    }

    @OnClick({R.id.title_back_layout, R.id.iv_scan_counter_code, R.id.tv_search_counter_code,
            R.id.iv_scan_bar_code, R.id.tv_search_bar_code, R.id.tv_search_goods_code, R.id.tv_save, R.id.tv_back})
    public void onViewClicked(View view) {
        // Clicks that come too soon after the previous one are dropped for every button here.
        if (FastClickControler.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_back_layout://返回
                finish();
                break;
            case R.id.iv_scan_counter_code://扫描目标货位
                // The scan result comes back in onActivityResult under SCANNING_COUNTER_CODE.
                Intent scanningCounter = new Intent(this, CaptureActivity.class);
                startActivityForResult(scanningCounter, SCANNING_COUNTER_CODE);
                break;
            case R.id.tv_search_counter_code://查询货位
                // Unlike the editor action, this check does not trim, so text of only spaces still
                // starts a search.
                String counterNumberData = etGoodsCounterCode.getText().toString();
                if (!TextUtils.isEmpty(counterNumberData)) {
                    processShelfcellSearch();
                } else {
                    ToastUtil.showToast("请输入目标货位");
                }
                break;
            case R.id.iv_scan_bar_code://扫描商品条码
                Intent scanningGoodsBarCode = new Intent(this, CaptureActivity.class);
                startActivityForResult(scanningGoodsBarCode, SCANNING_GOODS_BAR_CODE);
                break;
            case R.id.tv_search_bar_code://商品查询条码
                String goodsBarCodeData = etGoodsBarCode.getText().toString();
                if (!TextUtils.isEmpty(goodsBarCodeData)) {
                    processProductSearch("", "", goodsBarCodeData);
                } else {
                    ToastUtil.showToast("请输入商品条码");
                }
                break;
            case R.id.tv_search_goods_code://商品查询编码
                String goodsCodeData = etGoodsCode.getText().toString();
                if (!TextUtils.isEmpty(goodsCodeData)) {
                    processProductSearch(goodsCodeData, "", "");
                } else {
                    ToastUtil.showToast("请输入商品编码");
                }
                break;
            case R.id.tv_save://保存
                // Checks again instead of trusting the button colour. The target cell is checked
                // first, so its message wins when both checks fail.
                if (!verifyCounter()) {
                    ToastUtil.showToast("请输入目标货位并查询");
                    break;
                }
                if (!verifyCode()) {
                    ToastUtil.showToast("请输入商品编码并查询");
                    break;
                }
                processCounterChangeSaveReview();
                break;
            case R.id.tv_back://退出
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other result code is ignored without a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCANNING_COUNTER_CODE && data != null) {
                String counterCodeData = data.getStringExtra("code");
                if (!StringUtils.isNullOrEmpty(counterCodeData)) {
                    // Setting the text fires the target-cell watcher before the search starts, so
                    // a previously confirmed cell stays verified only if the scan matches it.
                    etGoodsCounterCode.setText(counterCodeData);
                    processShelfcellSearch();//扫货位查询
                } else {
                    ToastUtil.showToast("扫描失败,请重新扫码");
                }
            }
            if (requestCode == SCANNING_GOODS_BAR_CODE && data != null) {
                String barCodeData = data.getStringExtra("code");
                if (!StringUtils.isNullOrEmpty(barCodeData)) {
                    etGoodsBarCode.setText(barCodeData);
                    // The scanned barcode goes through the same search as a typed barcode.
                    processProductSearch("", "", barCodeData);//扫商品条码查询
                } else {
                    ToastUtil.showToast("扫描失败,请重新扫码");
                }
            }
        }
    }
}
