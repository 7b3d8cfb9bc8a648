/*
 * Runs a shelving screen where the operator identifies goods by code or barcode, confirms a target
 * cell, enters a quantity, and queues the item for a batched review. Lookups run through
 * ServiceApi callbacks: goodsGet fills the goods fields and then calls processStockSearch to
 * prefill the cell and stock count, while a typed or scanned cell goes through
 * processShelfcellSearch and then processCheckStockCell. Each successful lookup stores its
 * confirmed value in a verify* field, and the verify methods compare the field text against it to
 * switch between search button and check icon, which checkSaveButton reads to color the save
 * button. Saving puts a CounterGoodsBean into goodsBeanMap, processOnSaleSaveReview submits every
 * queued item in one JSON request, and leaving with queued items asks whether to review first.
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
import crv.cre.com.cn.pickorder.bean.GoodsGetResultData;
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
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 上架作业
 */
public class GoodsOnSaleActivity extends BaseInitScanActivity {

    /**
     * Request code for the scanner launched to read a goods barcode; onActivityResult routes the
     * result by it.
     */
    private static final int SCANNING_GOODS_BAR_CODE = 1002;
    /**
     * Request code for the scanner launched to read a target cell code.
     */
    private static final int SCANNING_COUNTER_CODE = 1001;

    @BindView(R.id.et_goods_counter_code)
    EditText etGoodsCounterCode;
    @BindView(R.id.tv_search_counter_code)
    TextView tvSearchCounterCode;
    @BindView(R.id.iv_correct_counter_code)
    ImageView ivCorrectCounterCode;
    @BindView(R.id.et_goods_count)
    EditText etGoodsCount;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.tv_search_goods_code)
    TextView tvSearchGoodsCode;
    @BindView(R.id.iv_correct_goods_code)
    ImageView ivCorrectGoodsCode;
    @BindView(R.id.et_on_scale_count)
    EditText etOnScaleCount;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Cell code confirmed by the server, either from the stock search or from
     * processCheckStockCell; while it is null, verifyCounter fails and save is refused.
     */
    private String verifyCounterCode;
    /**
     * Goods code returned by the last successful goodsGet; verifyGoods compares the goods code
     * field against it.
     */
    private String verifyGoodsCode;
    /**
     * Barcode returned by the last successful goodsGet; verifyGoodsBar compares the barcode field
     * against it.
     */
    private String verifyGoodsBarCode;
    /**
     * Items saved but not yet reviewed, keyed by goods id, so saving the same goods code twice
     * replaces the earlier entry instead of adding a second one.
     */
    private Map<String, CounterGoodsBean> goodsBeanMap;
    /**
     * First stock row found for the current goods; saveToCacheData sets moveFlag 0 when it is
     * present and 1 when it is null.
     */
    private StockSearchData verifyStockSearchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, because showDefault and the listener setup use
        // every bound field.
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        setBarTitle("拣货仓-上架作业");
        initView();
    }

    private void initVariables() {
        goodsBeanMap = new HashMap<>();
    }

    private void initView() {
        // Runs before any text watcher is attached, so its setText resets do not trigger the
        // verify methods on this first pass.
        showDefault();
        //商品编码输入
        etGoodsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard search action or an Enter key release; event is checked for
                // null because editor actions from the soft keyboard can arrive without one.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String goodsCode = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(goodsCode)) {
                        goodsGet(goodsCode, "");
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                // Returning true consumes every editor action on this field, including the Enter
                // key press that precedes the release.
                return true;
            }
        });
        TextWatcher goodsCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-runs the comparison, so changing the text after a lookup hides the
                // check icon until the text matches the confirmed code again.
                verifyGoods();
                checkSaveButton();
            }
        };
        etGoodsCode.addTextChangedListener(goodsCodeWatcher);
        //商品条码输入
        etGoodsBarCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String barCode = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(barCode)) {
                        goodsGet("", barCode);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
        TextWatcher goodsBarWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the barcode: any edit re-checks it against verifyGoodsBarCode and
                // recolors the save button.
                verifyGoodsBar();
                checkSaveButton();
            }
        };
        etGoodsBarCode.addTextChangedListener(goodsBarWatcher);
        //目标货位
        etGoodsCounterCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String counterCode = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(counterCode)) {
                        // processShelfcellSearch reads the field text itself, so the trimmed local
                        // value here is only used for the emptiness test.
                        processShelfcellSearch();
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
        TextWatcher counterCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in the cell field drops the confirmed state unless the text still equals
                // verifyCounterCode.
                verifyCounter();
                checkSaveButton();
            }
        };
        etGoodsCounterCode.addTextChangedListener(counterCodeWatcher);
    }

    /**
     * 获取商品信息
     */
    private void goodsGet(String uiGoodsCode, String barCode) {
        // Callers pass exactly one non-empty argument: a goods code from the code field, or a
        // barcode from the barcode field or the scanner.
        showProgressDialog("商品查询中...", null);
        ServiceApi.getInstace().goodsGet(uiGoodsCode, barCode, new RequestCallback<GoodsGetResultData>() {
            @Override
            public void onSuccess(GoodsGetResultData data) {
                dismissProgressDialog();
                if (data != null) {
                    // The confirmed values are stored before the fields are set, so the watchers
                    // fired by setText already compare against the new values.
                    verifyGoodsCode = data.getUiGoodsCode();
                    verifyGoodsBarCode = data.getBarcode();
                    etGoodsName.setText(data.getGoodsName() + "");
                    etGoodsCode.setText(data.getUiGoodsCode() + "");
                    etGoodsBarCode.setText(data.getBarcode() + "");
                    // When this goods was already queued, its queued quantity is shown again so
                    // the operator sees what is pending for it.
                    if (goodsBeanMap != null && goodsBeanMap.containsKey(data.getUiGoodsCode())) {
                        etOnScaleCount.setText(goodsBeanMap.get(data.getUiGoodsCode()).getQty() + "");
                    }

                    // Re-checked explicitly because during the setText calls above the barcode
                    // field was still stale when the goods code watcher ran.
                    verifyGoods();
                    verifyGoodsBar();
                    checkSaveButton();
                    // Chains a stock lookup by goods code alone, with empty barcode and site, to
                    // find where this goods is already stored.
                    processStockSearch(data.getUiGoodsCode(), "", "");
                } else {
                    ToastUtil.showToast("未查询到该商品信息，请确认后再查询！");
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
     * 根据商品编码查询库存
     */
    private void processStockSearch(String goodsCode, String barCode, final String site) {
        showProgressDialog("查询中...", null);
        ServiceApi.getInstace().stockSearch(goodsCode, barCode, site, new RequestCallback<StockSearchResultData>() {
            @Override
            public void onSuccess(StockSearchResultData data) {
                dismissProgressDialog();
                // Only the first row of the page is used; any further stock locations for the
                // goods are ignored.
                if (data != null && data.getPageData() != null && data.getPageData().size() > 0) {
                    verifyStockSearchData = data.getPageData().get(0);
                    verifyCounterCode = verifyStockSearchData.getCellNo();
                    // verifyCounterCode is set just before this setText, so the cell watcher sees
                    // a match and shows the check icon.
                    etGoodsCounterCode.setText(verifyStockSearchData.getCellNo() + "");
                    etGoodsCount.setText(verifyStockSearchData.getQty() + "");
                    verifyCounter();
                    checkSaveButton();
                } else {
                    // With no stock row the goods has no existing cell: the cell must be entered
                    // and checked by hand, and the stock count reads 0, which saveToCacheData
                    // later parses as the adjust quantity.
                    verifyStockSearchData = null;
                    verifyCounterCode = null;
                    etGoodsCounterCode.setText("");
                    etGoodsCount.setText("0");
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed stock lookup resets the cell state the same way as an empty result.
                verifyStockSearchData = null;
                verifyCounterCode = null;
                etGoodsCounterCode.setText("");
                etGoodsCount.setText("0");
                dismissProgressDialog();
                ToastUtil.showToast("查询商品编码失败：" + msg);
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
     * 上架审核
     */
    private void processOnSaleSaveReview(final boolean isBack) {
        // Sends the whole queue, not just the item on screen; isBack is true from the exit dialog
        // and makes a successful review close the screen.
        showProgressDialog("上架审核中...", null);
        String data = new Gson().toJson(getRequestBean());
        ServiceApi.getInstace().onSaleSaveReview(data, new RequestCallback<SaleSaveResultData>() {
            @Override
            public void onSuccess(SaleSaveResultData data) {
                ToastUtil.showToast("上架审核成功！");
                // The queue is cleared only on success; on failure every queued item stays in
                // goodsBeanMap for a later attempt.
                clearCache();
                dismissProgressDialog();
                if (isBack)
                    GoodsOnSaleActivity.this.finish();
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("上审核失败:" + msg);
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
     * 校验库存货位查询
     *
     * @param cellno 货位编码
     */
    private void processCheckStockCell(final String cellno) {
        // Shows no progress dialog of its own; the shelf search has already dismissed its dialog
        // before calling this.
        ServiceApi.getInstace().checkStockCell(cellno, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The response data is compared as text, so only the exact string true confirms
                // the cell; any other value is shown to the operator as the reason.
                if ("true".equals(data.getData().toString())) {
                    // The cell number from the search result becomes the confirmed code, so the
                    // check icon appears only if the typed text equals it exactly; typing A1 when
                    // the first result is A1-01 leaves the search button shown.
                    verifyCounterCode = cellno;
                    verifyCounter();
                    checkSaveButton();
                } else {
                    ToastUtil.showToast("货位不可用：" + data.getData().toString());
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
        // The field text is used as a search keyword, and only the first matching cell is passed
        // on to the stock cell check.
        String keyword = etGoodsCounterCode.getText().toString().trim();
        ServiceApi.getInstace().shelfcellSearch(keyword, new RequestCallback<ShelfCellSearchResultData>() {
            @Override
            public void onSuccess(ShelfCellSearchResultData data) {
                dismissProgressDialog();
                if (data != null && data.getPageData() != null && data.getPageData().size() > 0) {
                    ShelfCellSearchData shelfCell = data.getPageData().get(0);
                    processCheckStockCell(shelfCell.getCellno());
                } else {
                    // An empty result shows the whole serialized response in the toast.
                    ToastUtil.showToast("货位不存在：" + new Gson().toJson(data));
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
     * 将当前上架商品存入缓存
     */
    private void saveToCacheData() {
        // Builds one queued item from the current field values; the caller must run this before
        // clearUICache, which resets those fields and verifyStockSearchData.
        CounterGoodsBean goods = new CounterGoodsBean();
        // Both the entry date and the production date are set to the current time in the same
        // pattern.
        goods.setInuredate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        goods.setProductdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // The save handler refuses an empty quantity before this runs, but the text is still
        // parsed as an int, so a non-numeric entry would throw here.
        goods.setQty(Integer.parseInt(etOnScaleCount.getText().toString().trim()));
        goods.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
        goods.setCurd_flag("C");
        goods.setGoodsid(etGoodsCode.getText().toString());
        // The same cell text is used for both the inbound and outbound pallet id.
        goods.setPalletidin(etGoodsCounterCode.getText().toString());
        goods.setPalletidout(etGoodsCounterCode.getText().toString());
        goods.setAdjustqty(Long.parseLong(etGoodsCount.getText().toString()));
        if (verifyStockSearchData != null) {
            goods.setMoveFlag(0);
        } else {
            goods.setMoveFlag(1);
        }
        // Keyed by goods id, so a second save of the same goods overwrites the first rather than
        // summing quantities.
        goodsBeanMap.put(goods.getGoodsid(), goods);
    }

    /**
     * 获取上架请求参数
     */
    private CounterUpdateRequestBean getRequestBean() {
        CounterUpdateRequestBean data = new CounterUpdateRequestBean();
        data.setAdjType("I");
        data.setDatetime(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        data.setEditdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        data.setShopid(PreferencesUtils.getInstance().getString("shop_code"));
        data.setFlag(0);
        // The items list is a new ArrayList copied from the map values, so its order follows
        // HashMap iteration, not the order of saving.
        data.setItems(new ArrayList<>(goodsBeanMap.values()));
        return data;
    }

    @OnClick({R.id.iv_scan_counter_code, R.id.title_back_layout,
            R.id.tv_save, R.id.tv_search_goods_code, R.id.iv_scan_bar_code, R.id.tv_search_bar_code, R.id.tv_back,
            R.id.tv_search_counter_code})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any field is read.
        if (FastClickControler.isFastClick()) {
            return;
        }
        // Only the goods code is trimmed here; the cell and barcode texts are used as entered for
        // the emptiness checks below.
        String counterCode = etGoodsCounterCode.getText().toString();
        String goodsCode = etGoodsCode.getText().toString().trim();
        String barCode = etGoodsBarCode.getText().toString();
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.title_back_layout:
                /*判断缓存中是否有待提交数据*/
                if (goodsBeanMap != null && goodsBeanMap.size() > 0) {
                    // Back from the toolbar or the on-screen button asks to review queued items
                    // instead of discarding them silently.
                    showBatchDownSaleDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_save:
                // Save requires a non-empty goods code whose search button is hidden; with an
                // empty goods code this branch returns in every case, showing a toast only when
                // the barcode is empty or not yet confirmed.
                if (TextUtils.isEmpty(goodsCode)) {
                    if (TextUtils.isEmpty(barCode)) {
                        ToastUtil.showToast("请输入商品编码");
                        return;
                    } else if (tvSearchBarCode.getVisibility() == View.VISIBLE) {
                        ToastUtil.showToast("请确认商品条码并点击查询");
                        return;
                    }
                    return;
                } else if (tvSearchGoodsCode.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast("请确认商品编码并点击查询");
                    return;
                }
                // verifyCounter also refreshes the cell icons as a side effect; note the barcode
                // check icon is not required here, although checkSaveButton needs it to color the
                // button.
                if (!verifyCounter()) {
                    ToastUtil.showToast("请输入目标货位并查询");
                    return;
                }
                if (TextUtils.isEmpty(etOnScaleCount.getText().toString().trim())) {
                    ToastUtil.showToast("请输入上架数量");
                    return;
                }
                // The dialog then decides whether the item is only queued or queued and submitted.
                showDownSaleDialog();
                break;
            case R.id.tv_search_counter_code:
                if (TextUtils.isEmpty(counterCode)) {
                    ToastUtil.showToast("请输入目标货位");
                    return;
                }
                processShelfcellSearch();

                break;
            case R.id.iv_scan_counter_code:
                // The scanned cell comes back through onActivityResult with SCANNING_COUNTER_CODE.
                startActivityForResult(new Intent(this, CaptureActivity.class), SCANNING_COUNTER_CODE);
                break;
            case R.id.tv_search_goods_code:
                if (TextUtils.isEmpty(goodsCode)) {
                    ToastUtil.showToast("请输入商品编码");
                    return;
                }
                goodsGet(goodsCode, "");
                break;
            case R.id.tv_search_bar_code:
                if (TextUtils.isEmpty(barCode)) {
                    ToastUtil.showToast("请输入商品条码");
                    return;
                }
                goodsGet("", barCode);
                break;
            case R.id.iv_scan_bar_code:
                startActivityForResult(new Intent(this, CaptureActivity.class), SCANNING_GOODS_BAR_CODE);
                break;

        }
    }

    /**
     * 校验商品编码
     */
    private boolean verifyGoods() {
        // Confirmed only when a code was stored by goodsGet and the trimmed field text equals it;
        // an empty stored code always fails.
        String goodsCode = etGoodsCode.getText().toString().trim();
        if (!TextUtils.isEmpty(verifyGoodsCode) && verifyGoodsCode.equals(goodsCode)) {
            tvSearchGoodsCode.setVisibility(View.GONE);
            ivCorrectGoodsCode.setVisibility(View.VISIBLE);
            return true;
        } else {
            tvSearchGoodsCode.setVisibility(View.VISIBLE);
            ivCorrectGoodsCode.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 校验商品条码
     */
    private boolean verifyGoodsBar() {
        // Same rule as verifyGoods, applied to the barcode field and verifyGoodsBarCode.
        String barCode = etGoodsBarCode.getText().toString().trim();
        if (!TextUtils.isEmpty(verifyGoodsBarCode) && verifyGoodsBarCode.equals(barCode)) {
            tvSearchBarCode.setVisibility(View.GONE);
            ivCorrectBarCode.setVisibility(View.VISIBLE);
            return true;
        } else {
            tvSearchBarCode.setVisibility(View.VISIBLE);
            ivCorrectBarCode.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 校验货位
     */
    private boolean verifyCounter() {
        String counterCode = etGoodsCounterCode.getText().toString().trim();
        // Empty text fails even if a cell was confirmed, so clearing the field revokes the
        // confirmation shown.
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

    private void checkSaveButton() {
        // Reads the three check icons set by the verify methods, so those must run first; it only
        // changes the color and does not enable or disable the button.
        if (ivCorrectCounterCode.getVisibility() == View.VISIBLE &&
                ivCorrectGoodsCode.getVisibility() == View.VISIBLE &&
                ivCorrectBarCode.getVisibility() == View.VISIBLE) {
            tvSave.setBackgroundColor(getResources().getColor(R.color.circleWarning));
        } else {
            tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));
        }
    }

    private void clearCache() {
        // The queue is emptied before the screen reset; used after a successful review.
        goodsBeanMap.clear();
        clearUICache();
    }

    private void clearUICache() {
        // The confirmed values are cleared before showDefault so that the watchers fired by its
        // setText calls compare against null and show the search buttons again.
        verifyStockSearchData = null;
        verifyCounterCode = null;
        verifyGoodsCode = null;
        verifyGoodsBarCode = null;
        showDefault();
    }

    private void showDefault() {
        // Focus is put back on the barcode field, which is where the next scan is expected to
        // land.
        etGoodsBarCode.setCursorVisible(true);
        etGoodsBarCode.requestFocus();

        tvSearchBarCode.setVisibility(View.VISIBLE);
        tvSearchGoodsCode.setVisibility(View.VISIBLE);
        ivCorrectGoodsCode.setVisibility(View.GONE);
        ivCorrectBarCode.setVisibility(View.GONE);
        // Cell icons are not set directly here; once the watchers are attached, clearing this
        // field makes verifyCounter show the search button.
        etGoodsCounterCode.setText("");
        etGoodsCount.setText("");
        etOnScaleCount.setText("");
        etGoodsBarCode.setText("");
        etGoodsCode.setText("");
        etGoodsName.setText("");
        tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));

    }

    /*系统物理键返回事件*/
    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rule as the on-screen back buttons.
        if (goodsBeanMap != null && goodsBeanMap.size() > 0) {
            showBatchDownSaleDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 弹出对话框
     */
    private void showBatchDownSaleDialog() {
        // Cancelling closes the screen and discards the queue; confirming submits it and closes
        // only if the review succeeds.
        showAlertDialog("发现存在未审核上架，是否审核？", "审核并退出", "不审核退出", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                finish();
            }

            @Override
            public void OnConfimClick() {
                processOnSaleSaveReview(true);
            }
        });
    }

    /**
     * 弹出对话框
     */
    private void showDownSaleDialog() {
        // Both choices queue the current item and reset the screen; the cancel callback also
        // submits the whole queue at once, while the confirm callback leaves it queued for more
        // items.
        showAlertDialog("是否确认上架并审核？", "继续上架", "上架并审核", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                // Order matters: saveToCacheData reads the fields and verifyStockSearchData, which
                // clearUICache then resets.
                saveToCacheData();
                clearUICache();
                processOnSaleSaveReview(false);
            }

            @Override
            public void OnConfimClick() {
                saveToCacheData();
                clearUICache();
            }
        });
    }

    /*Activity回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the scanner returns RESULT_OK; both scanners deliver their
        // text in the code extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCANNING_COUNTER_CODE && data != null) {
                String r = data.getStringExtra("code");
                if (!StringUtils.isNullOrEmpty(r)) {
                    // Setting the text fires the cell watcher first, then the shelf search
                    // confirms the cell.
                    etGoodsCounterCode.setText(r);
                    processShelfcellSearch();
                } else {
                    ToastUtil.showToast("扫描失败,请重新扫码");
                }
            }
            if (requestCode == SCANNING_GOODS_BAR_CODE && data != null) {
                String r = data.getStringExtra("code");
                if (!StringUtils.isNullOrEmpty(r)) {
                    // A scanned barcode is looked up right away by barcode alone, the same as
                    // pressing the barcode search button.
                    etGoodsBarCode.setText(r);
                    goodsGet("", r);
                } else {
                    ToastUtil.showToast("扫描失败,请重新扫码");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_on_sale;
    }
}
