/*
 * Runs a warehouse stock-count screen: the user types or scans a goods code or barcode, and the
 * item is looked up first in two local maps and otherwise through ServiceApi.stockSearch, then its
 * details are shown for entering a counted quantity. Accepting a quantity adds it to the item's
 * running count and stores the same StockSearchData object in both maps, one keyed by barcode and
 * one by the UI goods code, so a later entry of either code reuses that object and keeps
 * accumulating. The field stockSearchData holds the item on screen, and verifyGoods compares it
 * with the edit text on every change to swap the search button for a check icon. Saving hands all
 * counted items to RepositoryTakeStockConfirmActivity, and the EVENT_VIRTUAL_PD_SUCCEED bus event
 * clears everything.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.StockSearchData;
import crv.cre.com.cn.pickorder.bean.StockSearchResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @FileName: crv.cre.com.cn.pickorder.activity.RepositoryTakeStockActivity.java
 * @Function: 仓库管理 -- 盘点
 */

public class RepositoryTakeStockActivity extends BaseInitScanActivity
{
    /**
     * Shown while the typed code does not match the loaded item; verifyGoods hides it and shows
     * ivCorrectBarCode once the text matches.
     */
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;    //查询按钮
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;  //检验是否准确图标
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;     //商品码
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;        //商品编码
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;          //商品条码
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;        //商品名称
    @BindView(R.id.tv_specification)
    TextView tvSpecification;    //货架库存量
    @BindView(R.id.tv_plan_count)
    TextView tvPlanCount;        //已盘点数量
    @BindView(R.id.tv_received_count)
    TextView tvReceivedCount;    //商品柜号
    @BindView(R.id.ll_goods_check_message)
    LinearLayout llGoodsCheckMessage;   //检查完成的商品信息
    @BindView(R.id.et_count)
    EditText etCount;            //输入数量
    /**
     * Item currently displayed and being counted; null when nothing is loaded and after accept,
     * cancel or the success event, and set either from a map hit or from the first search result.
     */
    private StockSearchData stockSearchData;
    /**
     * Request code passed to CaptureActivity and matched in onActivityResult to route the scanned
     * text into searchProduct.
     */
    private static final int SCANNING_GOODS_BAR_CODE = 1002;// 扫描商品条码标记

    /**
     * Holds the same objects as goodsIdKeyData, so a pdCount change made through one map is seen
     * through the other; only this map's values are submitted on save, one entry per distinct
     * barcode accepted.
     */
    private Map<String, StockSearchData> barCodeKeyData; //盘点的数据集合,条码作键
    /**
     * Keys are getUiGoodsCode() turned into a string, the same form verifyGoods compares the typed
     * text against.
     */
    private Map<String, StockSearchData> goodsIdKeyData; //用于快速查找已盘点的商品,商品码作为键

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        // Runs before initView so both maps exist before any listener installed there can reach
        // searchProduct.
        initVariables();
        setBarTitle("盘点");
        initView();
    }

    private void initVariables() {
        barCodeKeyData = new HashMap<>();
        goodsIdKeyData = new HashMap<>();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        etGoodsBarCode.setCursorVisible(true);// 显示光标
        etGoodsBarCode.requestFocus();// 获取焦点

        // Every edit, including the clears done by reset, re-runs verifyGoods so the search button
        // and check icon follow the text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyGoods();
            }
        };

        etGoodsBarCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME search action or to the key-up of an Enter key; the method
                // returns true in every case, so the editor never handles the action itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String goodsCodeOrBarCode = v.getText().toString().trim();// 商品码或者条码
                    if (!TextUtils.isEmpty(goodsCodeOrBarCode)) {
                        searchProduct(goodsCodeOrBarCode);
                    }
                }
                return true;
            }
        });
        etGoodsBarCode.addTextChangedListener(textWatcher);

        reset();
    }

    /**
     * Fills views only when an item is loaded; with null the panel keeps its current visibility.
     * The quantity box is cleared so an old entry is never applied to a new item.
     */
    private void refreshUi(){
        if(stockSearchData != null){
            llGoodsCheckMessage.setVisibility(View.VISIBLE);
            //设置界面数据
            tvGoodsCode.setText(getString(R.string.str_check_accept_goodcode, stockSearchData.getGoodsId() + ""));// 商品编码
            tvBarCode.setText(getString(R.string.str_check_accept_goodbarcode, stockSearchData.getBarcode() + ""));// 商品条码
            tvGoodsName.setText(stockSearchData.getGoodsName() + "");// 商品名称

            tvSpecification.setText(getString(R.string.str_shelf_stock_count, stockSearchData.getQty()+ ""));// 货架库存量
            tvPlanCount.setText(getString(R.string.str_pd_count, stockSearchData.getPdCount() + ""));// 已盘点数量
            tvReceivedCount.setText(getString(R.string.str_received_countercode, stockSearchData.getCellNo() + ""));// 商品柜号
            etCount.setText("");
        }
    }

    /**
     * Clears input and hides the detail panel but leaves stockSearchData alone; callers that
     * abandon the current item set it to null themselves.
     */
    private void reset() {
        etGoodsBarCode.setCursorVisible(true);// 显示光标
        etGoodsBarCode.requestFocus();// 获取焦点
        etGoodsBarCode.setText("");
        llGoodsCheckMessage.setVisibility(View.GONE);
        etCount.setText("");
    }

    @Override
    public void busEvent(String state) {
        // Both maps and the current item are cleared so the next count starts from an empty list.
        if (state.equals(PickOrderConstants.EVENT_VIRTUAL_PD_SUCCEED)) {
            barCodeKeyData.clear();
            goodsIdKeyData.clear();
            stockSearchData = null;
            reset();
        }
    }

    /**
     * 根据条码或商品码查询信息，若不存在则请求服务器,已存在则直接显示
     */
    private void searchProduct(String goodsCodeOrBarCode) {
        // This local shadows the field. The barcode map is checked first, so a string that is one
        // item's barcode and another item's goods code resolves to the barcode match.
        StockSearchData stockSearchData = null;
        if(barCodeKeyData.containsKey(goodsCodeOrBarCode)){//直接查询是否存在集合中,存在直接使用
            stockSearchData = barCodeKeyData.get(goodsCodeOrBarCode);
        }else if(goodsIdKeyData.containsKey(goodsCodeOrBarCode)){
            stockSearchData = goodsIdKeyData.get(goodsCodeOrBarCode);
        }
        if(stockSearchData != null){
            this.stockSearchData = stockSearchData;
            refreshUi();
            verifyGoods();
        }else {//不存在请求服务器
            // The field is cleared before the request so a failed or empty lookup leaves no
            // earlier item that verifyGoods could accept.
            this.stockSearchData = null;
            llGoodsCheckMessage.setVisibility(View.GONE);
            etCount.setText("");
            searchInfo(goodsCodeOrBarCode);
        }
    }

    /**
     * 校验商品
     */
    private boolean verifyGoods() {
        // Passes only when an item is loaded and the trimmed text equals its barcode or its UI
        // goods code; with barcode 690123 and goods code 42, typing 42 or 690123 passes while 4
        // fails.
        String barCodeEdit = etGoodsBarCode.getText().toString().trim();

        if (TextUtils.isEmpty(barCodeEdit) || stockSearchData == null
                || (!barCodeEdit.equals(stockSearchData.getBarcode())
                && !barCodeEdit.equals(stockSearchData.getUiGoodsCode() + ""))) {
            tvSearchBarCode.setVisibility(View.VISIBLE);
            ivCorrectBarCode.setVisibility(View.GONE);
            return false;
        } else {
            tvSearchBarCode.setVisibility(View.GONE);
            ivCorrectBarCode.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * 查询商品信息
     */
    private void searchInfo(final String goodsCodeOrBarCode) {
        // Two empty strings are passed as the first stockSearch arguments; only the first entry of
        // the returned page data is used.
        showProgressDialog("商品查询中...", null);
        ServiceApi.getInstace().stockSearch("", "", goodsCodeOrBarCode,
                new RequestCallback<StockSearchResultData>() {
            @Override
            public void onSuccess(StockSearchResultData stockSearchResultData) {
                dismissProgressDialog();
                // A null result, null page data or an empty list counts as an unknown code; the
                // panel stays hidden because searchProduct already cleared stockSearchData.
                if (stockSearchResultData == null
                        || stockSearchResultData.getPageData() == null
                        || stockSearchResultData.getPageData().size() <= 0) {
                    ToastUtil.showToast("条码无效，请确认后再查询！");
                    return;
                } else {
                    // Assigns the activity's field, which the following refreshUi and verifyGoods
                    // read.
                    stockSearchData = stockSearchResultData.getPageData().get(0);
                }
                refreshUi();
                verifyGoods();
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
            // finish also dismisses the dialog, so it closes whichever of the callbacks the
            // request delivers.
            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled scan is ignored without a message.
        if (resultCode == -1) {
            // 扫描商品条码
            if (requestCode == SCANNING_GOODS_BAR_CODE && data != null) {
                String goodsCodeOrBarCode = data.getStringExtra("code");
                if (!StringUtils.isNullOrEmpty(goodsCodeOrBarCode)) {
                    // The code goes into the box first because verifyGoods compares against the
                    // box text; searchProduct then loads the item and verifies again.
                    etGoodsBarCode.setText(goodsCodeOrBarCode);
                    searchProduct(goodsCodeOrBarCode);
                }
                else ToastUtil.showToast("扫描失败,请重新扫码");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repostory_take_stock;
    }


    @OnClick({R.id.title_back_layout, R.id.iv_scan_bar_code, R.id.tv_check_cancel,  R.id.tv_check_accept,R.id.tv_search_bar_code, R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        // Read once for all buttons; only the search and accept branches use it.
        String goodsCodeOrBarCode = etGoodsBarCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_back_layout:   //标题栏返回
            case R.id.tv_back:                   //返回
                finish();
                break;
            case R.id.iv_scan_bar_code:    //扫描条码
                startActivityForResult(new Intent(this, CaptureActivity.class), SCANNING_GOODS_BAR_CODE);
                break;
            case R.id.tv_search_bar_code:  //查询信息
                if (!TextUtils.isEmpty(goodsCodeOrBarCode)) {
                    searchProduct(goodsCodeOrBarCode);
                }
                break;
            case R.id.tv_check_cancel:  //取消当前商品
                // Drops the current item without touching the maps, so counts already accepted are
                // kept.
                this.stockSearchData = null;
                reset();
                break;
            case R.id.tv_check_accept:     //确认盘点数量
                String count = etCount.getText().toString();
                if(TextUtils.isEmpty(goodsCodeOrBarCode)){
                    ToastUtil.showToast("请输入正确的条码！");
                    return;
                }
                if(!verifyGoods()){
                    ToastUtil.showToast("请查询校验商品");
                    return;
                }
                if(TextUtils.isEmpty(count)){
                    ToastUtil.showToast("请输入盘点数量！");
                    return;
                }
                // verifyGoods returned true, so stockSearchData is non-null here. The entry is
                // added to the existing count, a negative entry subtracts, and a total below zero
                // is stored as 0: with pdCount 3, entering -5 gives -2, stored as 0; entering 4
                // gives 7.
                int pdCount = this.stockSearchData.getPdCount();
                int countValueTemp;
                try {
                    // Non-numeric text or a value outside int range makes parseInt throw, which is
                    // reported and leaves the count unchanged.
                    countValueTemp  = Integer.parseInt(count);
                }catch (Exception e){
                    ToastUtil.showToast("请输入正确的盘点数量！");
                    return;
                }
                pdCount += countValueTemp;
                stockSearchData.setPdCount(pdCount<0?0:pdCount);
                //统计本地数据
                barCodeKeyData.put(this.stockSearchData.getBarcode(), this.stockSearchData);
                goodsIdKeyData.put(this.stockSearchData.getUiGoodsCode() + "", this.stockSearchData);
                this.stockSearchData = null;
                reset();
                break;
            case R.id.tv_save:             //确定提交信息
                // Only barCodeKeyData is checked and sent; each accepted item sits in it once
                // under its barcode.
                if(this.barCodeKeyData.size() == 0){
                    ToastUtil.showToast("没有需要盘点的商品！");
                    return;
                }
                List<StockSearchData> stockSearchDataList = new ArrayList<>();
                stockSearchDataList.addAll(this.barCodeKeyData.values());
                // ArrayList implements Serializable, which the cast relies on; the maps are not
                // cleared here, so returning from the confirm screen keeps the counted items until
                // EVENT_VIRTUAL_PD_SUCCEED arrives.
                startActivity(new Intent(this, RepositoryTakeStockConfirmActivity.class)
                        .putExtra(PickOrderConstants.EXTRA_REPOSITORY_PD_DATA, (Serializable) stockSearchDataList));
                break;
            default:
                break;
        }

    }
}
