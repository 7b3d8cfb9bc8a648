/*
 * Lets a user enter counted quantities for one stock-take sheet, whose id arrives in the launching
 * intent. On start it loads the sheet's rows from the server into cacheMap, keyed by goods id as a
 * string. A goods code or barcode is then verified either against that map or through a product
 * search, which also records barcode-to-code pairs for later scans. verifyGoods and then
 * checkSaveButton run after each lookup and each goods-code edit, and the save button changes
 * colour only when both check icons show. Saving writes the count into the cached row, or adds a
 * new row after confirmation, then sends the whole map as JSON and reloads the sheet.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.PalletPdSearchData;
import crv.cre.com.cn.pickorder.bean.PalletPdSearchResultData;
import crv.cre.com.cn.pickorder.bean.PdSaveRequestBean;
import crv.cre.com.cn.pickorder.bean.PdSaveRequestData;
import crv.cre.com.cn.pickorder.bean.StockSearchData;
import crv.cre.com.cn.pickorder.bean.StockSearchResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeStockEditActivity extends BaseActivity {

    @BindView(R.id.tv_take_stock_code)
    TextView tvTakeStockCode;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.tv_search_goods_code)
    TextView tvSearchGoodsCode;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_counter_code)
    EditText etGoodsCounterCode;
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.iv_correct_goods_code)
    ImageView ivCorrectGoodsCode;
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Read from the intent; it is used for the sheet load, the heading and the sheetid of any row
     * added locally.
     */
    private String sheetId;
    /**
     * Stays null until a sheet load returns rows or saveToCache creates it; a row whose id is null
     * is one added on this screen.
     */
    private Map<String, PalletPdSearchData> cacheMap;
    /**
     * Holds the latest product-search hit until saveToCache turns it into a sheet row or
     * clearCache drops it.
     */
    private StockSearchData verifyStockSearchData;
    /**
     * The goods-code field must equal this string for verification to pass.
     */
    private String verifyGoodsCode;
    /**
     * Filled only from product-search results and read by onActivityResult.
     */
    private Map<String,String> barcodeMap;//key：条码；value：商品编码

    /**
     * Request code for the scanner activity, matched again in onActivityResult.
     */
    private final static int SCANNING_GOODS_BAR_CODE = 1002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because every later step touches the bound views.
        ButterKnife.bind(this);
        initTitleViews();
        // Runs before initView because the heading text is formatted with sheetId.
        initVariables();
        setBarTitle("盘点单-录入");
        initView();
    }

    private void initVariables() {
        sheetId = getIntent().getStringExtra(PickOrderConstants.EXTRA_TAKE_STOCK_SHEET_ID);
        // An empty goods id means the callback only fills cacheMap, or shows a failure toast when
        // the sheet has no rows.
        processPalletPdDataSearch("");
        barcodeMap = new HashMap<>();
    }

    private void initView() {
        // Runs before the text watchers are attached, so clearing the fields here does not trigger
        // verification.
        showDefault();
        tvTakeStockCode.setText(getString(R.string.str_tack_stock_id,sheetId));
        // Returning true consumes the keyboard action, so pressing enter or done in this field
        // does nothing further.
        etGoodsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            // Every edit re-runs verification: after "1001" was verified, typing "10012" hides the
            // check icons until the text equals verifyGoodsCode again.
            verifyGoods();
            checkSaveButton();
            }
        };
        etGoodsCode.addTextChangedListener(textWatcher);

        etCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });

        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites an empty count as "0" so the later integer parsing has text to read;
                // the nested setText re-enters this method once, with "0", and stops there.
                if (TextUtils.isEmpty(s)) {
                    etCount.setText("0");
                }
            }
        };
        etCount.addTextChangedListener(textWatcher2);
    }

    /**
     * A non-empty goodsId asks for a lookup once the sheet is loaded, falling back to a product
     * search if the id is not on the sheet or the load fails.
     */
    private void processPalletPdDataSearch(final String goodsId) {
        ServiceApi.getInstace().palletPdDataSearch(sheetId, new RequestCallback<PalletPdSearchResultData>() {
            @Override
            public void onSuccess(PalletPdSearchResultData data) {
                // Null or empty page data leaves cacheMap as it was (null on the first load) and
                // shows a toast, or searches the goods id directly when one was given.
                if (data != null && data.getPageData() != null && data.getPageData().size() > 0) {
                    List<PalletPdSearchData> list = data.getPageData();
                    // A fresh map replaces the old one, so the map holds exactly the rows the
                    // server returned.
                    cacheMap = new HashMap<>();
                    for (PalletPdSearchData bean : list) {
                        // Keys are goods ids as text, for example 1001 becomes "1001", matching
                        // the trimmed text of the goods-code field.
                        cacheMap.put(bean.getGoodsID()+"", bean);
                    }
                    try {
                        if (!TextUtils.isEmpty(goodsId)) {
                            if (cacheMap.containsKey(goodsId)) {
                                PalletPdSearchData palletPdSearchData = cacheMap.get(goodsId);
                                // The goods id equals the code the user typed, so verifyGoods
                                // below finds the field equal to verifyGoodsCode and passes.
                                verifyGoodsCode = palletPdSearchData.getGoodsID()+"";
                                etGoodsName.setText(palletPdSearchData.getGoodsname());
                                etGoodsCounterCode.setText(palletPdSearchData.getCellNo());
                                verifyGoods();
                                checkSaveButton();
                            } else {
                                processProductSearch(goodsId,"","");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (!TextUtils.isEmpty(goodsId)) {
                    processProductSearch(goodsId,"","");
                } else {
                    ToastUtil.showToast("获取盘点单明细失败，请稍后再试！");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast("获取盘点单明细失败：" + message);
                if (!TextUtils.isEmpty(goodsId)) {
                    processProductSearch(goodsId,"","");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }
        });
    }

    private void processProductSearch(String goodsCode, String goodsName, String barCode) {
        // Every callback below dismisses this dialog.
        showProgressDialog("查询中...",null);
        ServiceApi.getInstace().stockSearch(goodsCode, goodsName, barCode, new RequestCallback<StockSearchResultData>() {
            @Override
            public void onSuccess(StockSearchResultData data) {
                dismissProgressDialog();
                if (data != null && data.getPageData() != null && data.getPageData().size() > 0) {
                    List<StockSearchData> list = data.getPageData();
                    // Only the first result is used.
                    verifyStockSearchData = list.get(0);//持有当前数据
                    // Verification compares against getGoodsId while the field is given
                    // getUiGoodsCode below, so the check passes only when these two strings are
                    // equal; setting this first lets the field's text watcher see it.
                    verifyGoodsCode = verifyStockSearchData.getGoodsId();//持有当前验证的商品编码
                    etGoodsName.setText(verifyStockSearchData.getGoodsName()+"");
                    etGoodsCounterCode.setText(verifyStockSearchData.getCellNo()+"");
                    etGoodsCode.setText(verifyStockSearchData.getUiGoodsCode()+"");
                    etGoodsBarCode.setText(verifyStockSearchData.getBarcode()+"");
                    // A newly found product starts counting from zero.
                    etCount.setText("0");

                    // Remembering the pair lets later scans of the same barcode skip the search in
                    // onActivityResult.
                    barcodeMap.put(verifyStockSearchData.getBarcode(),verifyStockSearchData.getUiGoodsCode());

                    // Repeated after all fields are filled so the icons and save colour reflect
                    // the final state.
                    verifyGoods();

                    checkSaveButton();
                } else {
                    ToastUtil.showToast("无效编码，请确认后再查询！");
                }
            }

            @Override
            public void onFail(String message) {
                ((BaseActivity) mContext).dismissProgressDialog();
                LogUtil.i("请求失败:"+message);
                ToastUtil.showToast(message);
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

    private void palletPdSave() {
        // Built before posting, so the JSON carries cacheMap as it is now, including a quantity
        // just written by the save click.
        String request = getPdSaveRequest();
        ServiceApi.getInstace().palletPdSave(request, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Reloads the sheet so new rows carry their server ids on the next save.
                processPalletPdDataSearch("");
                // The dialog is shown as soon as the reload is started, without waiting for it to
                // finish.
                showPalletPdDialog();
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast("提交失败："+message);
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
     * 把本地暂存的数据序列化成服务器接口需要的格式
     */
    private String getPdSaveRequest() {
        // Callers reach this only after cacheMap holds the code or saveToCache has created the
        // map.
        PdSaveRequestBean bean = new PdSaveRequestBean();
        List<PdSaveRequestData> palletPdData0List = new ArrayList<>();
        for (PalletPdSearchData data : cacheMap.values()) {
            PdSaveRequestData requestData = new PdSaveRequestData();
            requestData.setCellNo(data.getCellNo());
            requestData.setQty(data.getQty());
            requestData.setGoodsID(data.getGoodsID());
            // All three dates are set to the moment the request is built, not taken from the
            // cached row.
            requestData.setInureDate(DateFormatUtils.longToDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            requestData.setPdDate(DateFormatUtils.longToDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            requestData.setProductDate(DateFormatUtils.longToDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            requestData.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
            requestData.setSheetid(data.getSheetid());
            requestData.setCurrentQty(data.getCurrentQty());
            requestData.setMakeType(data.getMakeType());
            requestData.setId(data.getId());
            requestData.setFlag(0);
            // A row added by saveToCache has a null id and is sent with "C"; a row loaded from the
            // server has an id and is sent with "U". Every row in the map is sent on each save.
            if (data.getId() == null) {
                requestData.setCurd_flag("C");
            } else {
                requestData.setCurd_flag("U");
            }

            palletPdData0List.add(requestData);
        }
        bean.setPalletPdData0List(palletPdData0List);
        String json = new Gson().toJson(bean);
        return json;
    }

    private void saveToCache() {
        // When no product search is pending, for example after goods were verified from cacheMap,
        // nothing is added.
        if (verifyStockSearchData != null) {
            PalletPdSearchData data = new PalletPdSearchData();
            data.setCellNo(verifyStockSearchData.getCellNo());
            // The quantity comes from the count field and the goods id is parsed as an integer
            // from the displayed code.
            data.setQty(Integer.parseInt(etCount.getText().toString()));
            data.setGoodsID(Integer.parseInt(verifyStockSearchData.getUiGoodsCode()));
            data.setInureDate(DateFormatUtils.longToDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            data.setPdDate(DateFormatUtils.longToDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            data.setProductDate(DateFormatUtils.longToDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            data.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
            data.setGoodsname(verifyStockSearchData.getGoodsName());
            data.setFlag(0);
            // The cast drops any fraction, so 12.7 becomes 12.
            data.setCurrentQty((int) verifyStockSearchData.getQty());
            data.setMakeType("2");//设置为二维码录入方式
            data.setSheetid(sheetId);
            // A null id makes getPdSaveRequest send this row with the create flag.
            data.setId(null);

            if (cacheMap == null) {
                cacheMap = new HashMap<>();
            }
            // Keyed by getGoodsId, the same string verifyGoodsCode holds, so a later save with
            // that code finds the row.
            cacheMap.put(verifyStockSearchData.getGoodsId(), data);
            // Cleared so that a second confirmation cannot add the same row again.
            verifyStockSearchData = null;
        }
    }

    /**
     * 来判断etGoodsCode和etGoodsBarCode状态
     * @return 校验是否通过，true：通过
     */
    private boolean verifyGoods() {
        // Trimmed the same way as in onViewClicked so both compare the same text.
        String goodsCode = etGoodsCode.getText().toString().trim();
        // Both icons follow the goods-code check alone; the barcode field is not compared.
        if (!TextUtils.isEmpty(verifyGoodsCode) && verifyGoodsCode.equals(goodsCode)) {
            tvSearchGoodsCode.setVisibility(View.GONE);
            tvSearchBarCode.setVisibility(View.GONE);
            ivCorrectGoodsCode.setVisibility(View.VISIBLE);
            ivCorrectBarCode.setVisibility(View.VISIBLE);
            return true;
        } else {
            tvSearchGoodsCode.setVisibility(View.VISIBLE);
            tvSearchBarCode.setVisibility(View.VISIBLE);
            ivCorrectBarCode.setVisibility(View.GONE);
            ivCorrectGoodsCode.setVisibility(View.GONE);
            return false;
        }
    }

    private void checkSaveButton() {
        // Reads the icons that verifyGoods sets, so verifyGoods must run first.
        if (ivCorrectGoodsCode.getVisibility() == View.VISIBLE && ivCorrectBarCode.getVisibility() == View.VISIBLE) {
            tvSave.setBackgroundColor(getResources().getColor(R.color.circleWarning));
        } else {
            tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_stock_edit;
    }

    /**
     * Resets the form to its empty state: search links shown, check icons hidden, count zero, save
     * button grey.
     */
    private void showDefault() {
        tvSearchBarCode.setVisibility(View.VISIBLE);
        tvSearchGoodsCode.setVisibility(View.VISIBLE);
        ivCorrectGoodsCode.setVisibility(View.GONE);
        ivCorrectBarCode.setVisibility(View.GONE);
        etGoodsCounterCode.setText("");
        etGoodsBarCode.setText("");
        etGoodsCode.setText("");
        etGoodsName.setText("");
        etCount.setText("0");
        tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));
    }

    /**
     * The ids listed here are the ones whose clicks reach this method.
     */
    @OnClick({R.id.title_back_layout, R.id.tv_search_bar_code, R.id.tv_save, R.id.tv_back,R.id.iv_scan_bar_code,R.id.iv_add_count,R.id.iv_sub_count,R.id.tv_search_goods_code})
    public void onViewClicked(View view) {
        //防止连续点击
        if(FastClickControler.isFastClick()) return;

        // Read once here and shared by the cases below.
        String code = etGoodsCode.getText().toString().trim();
        String barCode = etGoodsBarCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search_goods_code:
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入商品编码");
                    return;
                }
                // A null map means no sheet rows have been loaded yet, so the sheet is reloaded
                // and the callback does the lookup for this code.
                if (cacheMap == null) {
                    processPalletPdDataSearch(code);
                    //重新初始化cacheMap
                } else if (cacheMap != null && cacheMap.containsKey(code)){
                    PalletPdSearchData palletPdSearchData = cacheMap.get(code);
                    verifyGoodsCode = palletPdSearchData.getGoodsID()+"";
                    etGoodsName.setText(palletPdSearchData.getGoodsname());
                    etGoodsCounterCode.setText(palletPdSearchData.getCellNo());
                    verifyGoods();
                    checkSaveButton();
                } else {
                    processProductSearch(code,"","");
                }
                break;
            case R.id.tv_search_bar_code:
                if (TextUtils.isEmpty(barCode)) {
                    ToastUtil.showToast("请输入商品条码");
                    return;
                }
                // A barcode search always goes to the server and does not consult barcodeMap.
                processProductSearch("", "", barCode);
                break;
            case R.id.tv_save:
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入商品编码并查询");
                    return;
                } else if (!verifyGoods()) {
                    ToastUtil.showToast("请查询校验商品");
                    return;
                } else if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ToastUtil.showToast("请设置商品数量");
                    return;
                }
                // Goods already on the sheet get the typed count written into their cached row
                // before the save.
                if (cacheMap != null && cacheMap.containsKey(code)) {
                    PalletPdSearchData palletPdSearchData = cacheMap.get(code);
                    palletPdSearchData.setQty(Integer.parseInt(etCount.getText().toString()));
                    palletPdSave();
                } else {
                    // Verified goods missing from the sheet need confirmation before they are
                    // added.
                    showWarnDialog();
                }
                break;
            case R.id.iv_scan_bar_code:
                toCaptureActivity();
                break;
            case R.id.iv_add_count:
                updateEtCountAdd();
                break;
            case R.id.iv_sub_count:
                updateEtCountSub();
                break;
        }
    }

    private void showWarnDialog() {
        showAlertDialog("计划盘点单上无此商品，是否要增加？", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                // saveToCache must run first so the new row is in the map when the request is
                // built.
                saveToCache();
                palletPdSave();
            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    private void showPalletPdDialog() {
        showAlertDialog("保存成功", "继续上架", "退出录入", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {//继续上架
                // Resets the form and verification state while keeping cacheMap for the next
                // entry.
                clearCache();
            }

            @Override
            public void onCanleClick() {//退出录入
                finish();
            }
        });
    }

    private void clearCache() {
        // Clearing the code makes verification fail until the next lookup succeeds.
        verifyStockSearchData = null;
        verifyGoodsCode = null;
        showDefault();
    }

    private void updateEtCountAdd() {
        // Relies on the count field holding integer text; the empty case is already rewritten to
        // "0".
        int count = Integer.parseInt(etCount.getText().toString());
        count++;
        etCount.setText(count+"");
    }

    private void updateEtCountSub() {
        int count = Integer.parseInt(etCount.getText().toString());
        // Keeps the count from going negative: 1 becomes 0, and 0 stays 0.
        if (count >= 1) {
            count--;
            etCount.setText(count + "");
        } else {
            return;
        }
    }

    private void toCaptureActivity() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // The scanned code comes back through onActivityResult with this request code.
        startActivityForResult(intent, SCANNING_GOODS_BAR_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCANNING_GOODS_BAR_CODE) {
                if (data != null) {
                    // The scanner returns its text under the "code" extra.
                    String barcode = data.getStringExtra("code");
                    if (!StringUtils.isNullOrEmpty(barcode)) {
                        // A barcode seen in an earlier product search adds one unit directly: a
                        // cached quantity of 3 becomes 4 and the count field shows 4. If that
                        // goods id is not in cacheMap, nothing happens.
                        if (barcodeMap.containsKey(barcode)) {
                            String goodsId = barcodeMap.get(barcode);
                            if (cacheMap != null && cacheMap.containsKey(goodsId)) {

                                PalletPdSearchData palletPdSearchData = cacheMap.get(goodsId);
                                int oldCount = palletPdSearchData.getQty();
                                // Pre-increment, so the stored value is the new count.
                                palletPdSearchData.setQty(++oldCount);

                                // Set before the goods-code field changes so the text watcher run
                                // by that setText already passes.
                                verifyGoodsCode = palletPdSearchData.getGoodsID()+"";
                                etGoodsName.setText(palletPdSearchData.getGoodsname()+"");
                                etGoodsCounterCode.setText(palletPdSearchData.getCellNo()+"");
                                etGoodsCode.setText(palletPdSearchData.getGoodsID()+"");
                                etGoodsBarCode.setText(barcode+"");
                                etCount.setText(palletPdSearchData.getQty()+"");

                                verifyGoods();
                                checkSaveButton();
                            }
                        } else {
                            // The first scan of an unknown barcode searches by barcode and records
                            // the pair, so the next scan of it takes the increment path; the
                            // search resets the count to 0.
                            processProductSearch("","",barcode);
                        }
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
            }
        }

    }
}
