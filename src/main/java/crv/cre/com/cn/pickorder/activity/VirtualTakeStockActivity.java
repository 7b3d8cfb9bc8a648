/*
 * Counting screen for goods, where the user types or scans a bar code or goods id. The screen
 * looks the code up first in two in-memory maps of goods already counted, and on a miss asks the
 * server through ServiceApi. It then shows the item's details. Accepting a count adds the entered
 * number to the item's prepare-out quantity and stores the item in both maps, keyed by bar code
 * and by goods id. Saving hands the bar-code map's values to VirtualPdConfirmActivity.
 * goodsInfoDetail holds the item on screen, and verifyGoods gates acceptance on the typed code
 * still matching it.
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
import crv.cre.com.cn.pickorder.bean.Returninfo;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoResultBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:  虚拟盘点
 */

public class VirtualTakeStockActivity extends BaseInitScanActivity {
    /**
     * Request code passed to startActivityForResult for the scanner and checked again in
     * onActivityResult to recognise its result.
     */
    private static final int SCANNING_GOODS_BAR_CODE = 1002;


    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class,
     * and are null before that call and after unbind.
     */
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_plan_count)
    TextView tvPlanCount;
    @BindView(R.id.tv_received_count)
    TextView tvReceivedCount;
    @BindView(R.id.ll_goods_check_message)
    LinearLayout llGoodsCheckMessage;
    @BindView(R.id.et_count)
    EditText etCount;
    /**
     * The item currently displayed; null means nothing is selected, and verifyGoods then returns
     * false, so no count can be accepted.
     */
    private ShopShiftGoodsInfoDetail goodsInfoDetail;//商品信息
    /**
     * Both maps hold the same objects, so a quantity written to an item through one key is seen
     * through the other as well.
     */
    private Map<String,ShopShiftGoodsInfoDetail> barCodeKeyData;//已盘点商品，按条码
    private Map<String,ShopShiftGoodsInfoDetail> goodsIdKeyData;//已盘点商品，按商品编码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView and reset, which touch the bound views.
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();
        setBarTitle("盘点");
        initView();
    }



    /**
     * Created before any listener is attached, so searchProduct and onViewClicked never see null
     * maps.
     */
    private void initVariables(){
        barCodeKeyData  = new HashMap<>();
        goodsIdKeyData  = new HashMap<>();
    }
    private void initView() {
        etGoodsBarCode.setCursorVisible(true);
        etGoodsBarCode.requestFocus();
        // afterTextChanged reruns verifyGoods on each edit, so deleting one character from a
        // matching code hides the tick and shows the search button again.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
                // Fires on the keyboard's search action or on the release of Enter from a hardware
                // key or scanner; the event can be null for soft-keyboard actions, hence the null
                // check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    String barCode = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(barCode)) {
                        searchProduct(barCode);

                    }
                }
                // Returning true consumes every editor action, including ones that trigger no
                // search.
                return true;
            }
        });
        etGoodsBarCode.addTextChangedListener(watcher);
        // Clearing the field fires the watcher, so the screen starts with the search button
        // visible and the tick hidden.
        reset();
    }


    /**
     * Does nothing when no item is selected. Quantities arrive as strings, are parsed as doubles
     * and are truncated for display, so "12.7" shows as 12. The count field is emptied so a number
     * typed for a previous item is not reused.
     */
    private void refreshUi(){
        if(goodsInfoDetail != null){
            llGoodsCheckMessage.setVisibility(View.VISIBLE);
            tvGoodsCode.setText(getString(R.string.str_check_accept_goodcode,goodsInfoDetail.getGoodsid()+""));
            tvBarCode.setText(getString(R.string.str_check_accept_goodbarcode,goodsInfoDetail.getBarCode()+""));
            tvGoodsName.setText(goodsInfoDetail.getGoodsName()+"");
            tvSpecification.setText(getString(R.string.str_shelf_stock_count,(int)Double.parseDouble(goodsInfoDetail.getAllQty())+""));
            tvPlanCount.setText(getString(R.string.str_pd_count,(int)Double.parseDouble(goodsInfoDetail.getPrepareOutQty())+""));
            tvReceivedCount.setText(getString(R.string.str_received_countercode,goodsInfoDetail.getPalletidin()+""));
            etCount.setText("");
        }
    }

    /**
     * Leaves goodsInfoDetail untouched; callers that want the selection gone set it to null first.
     */
    private void reset(){
        etGoodsBarCode.setCursorVisible(true);
        etGoodsBarCode.requestFocus();
        etGoodsBarCode.setText("");
        llGoodsCheckMessage.setVisibility(View.GONE);
        etCount.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_take_stock;
    }

    @Override
    public void busEvent(String action) {
        // Any other action is ignored. After a successful confirm, all counted goods are discarded
        // so a new count starts empty.
        if (action.equals(PickOrderConstants.EVENT_VIRTUAL_PD_SUCCEED)){
            barCodeKeyData.clear();
            goodsIdKeyData.clear();
            goodsInfoDetail = null;
            reset();
        }
    }

    /**
     * 查询商品
     * @param barCodeOrGoodCode
     */

    private void searchProduct(String barCodeOrGoodCode){
        // The bar-code map is checked before the goods-id map, so a code that is one item's bar
        // code and another's id resolves to the bar-code match. A local hit sends no request and
        // shows the quantity including counts already accepted.
        ShopShiftGoodsInfoDetail shopShiftGoodsInfoDetail = null;
        if(barCodeKeyData.containsKey(barCodeOrGoodCode)){
            shopShiftGoodsInfoDetail = barCodeKeyData.get(barCodeOrGoodCode);
        }else if(goodsIdKeyData.containsKey(barCodeOrGoodCode)){
            shopShiftGoodsInfoDetail = goodsIdKeyData.get(barCodeOrGoodCode);
        }
        if(shopShiftGoodsInfoDetail != null){
            goodsInfoDetail = shopShiftGoodsInfoDetail;
            refreshUi();
            verifyGoods();
        }else {
            // The previous item is cleared before the request, so it cannot be accepted while the
            // lookup is pending or after it fails.
            goodsInfoDetail = null;
            llGoodsCheckMessage.setVisibility(View.GONE);
            etCount.setText("");
            searchBreakageInfo(barCodeOrGoodCode);//进行请求
        }
    }





    /**
     * The code matches when it equals the item's bar code or its goods id as a string. For
     * example, goods id 1001 with "1001" typed returns true and shows the tick. An empty field or
     * no selected item returns false.
     */
    private boolean verifyGoods() {
        //校验商品是否一致
        String barCode = etGoodsBarCode.getText().toString().trim();
        if (!TextUtils.isEmpty(barCode) && goodsInfoDetail != null && (barCode.equals(goodsInfoDetail.getBarCode()) || barCode.equals(goodsInfoDetail.getGoodsid()+""))) {
            tvSearchBarCode.setVisibility(View.GONE);
            ivCorrectBarCode.setVisibility(View.VISIBLE);
            return true;
        } else {
            tvSearchBarCode.setVisibility(View.VISIBLE);
            ivCorrectBarCode.setVisibility(View.GONE);
            return false;
        }

    }

    private void searchBreakageInfo(String barCodeOrGoodCode){
        // Each callback below dismisses this dialog.
        showProgressDialog("查询中...", null);

        ServiceApi.getInstace().shopShiftGoodsInfo(barCodeOrGoodCode, new RequestCallback<ShopShiftGoodsInfoResultBean>() {
            @Override
            public void onSuccess(ShopShiftGoodsInfoResultBean data) {
                dismissProgressDialog();
                // Only the first returned detail is used. A server result enters the maps only
                // once a count for it is accepted.
                if(data != null && data.getData() != null && data.getData().getGoodsDetails() != null && data.getData().getGoodsDetails().size() > 0 ){
                    goodsInfoDetail = data.getData().getGoodsDetails().get(0);
                    refreshUi();
                    verifyGoods();
                }else {
                    // Without details, the toast shows the error's message if the result has one,
                    // otherwise the result's own message. With no result info at all, a generic
                    // data-error toast is shown.
                    Returninfo returninfo  = (data != null && data.getData() != null) ? data.getData().getReturninfo() : null;
                    if(returninfo != null){
                        ToastUtil.showToast("查询商品失败："+(returninfo.getError()!= null?returninfo.getError().getMessage():data.getData().getReturninfo().getMessage()));
                    }else {
                        ToastUtil.showToast("数据异常！");
                    }
                }
            }

            @Override
            public void onFail(String error) {
                dismissProgressDialog();
                ToastUtil.showToast("查询商品失败："+error);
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
        // Only a successful scanner result is handled. The code is read from the "code" extra, and
        // setText fires the watcher before the lookup runs.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCANNING_GOODS_BAR_CODE) {
                if(data != null){
                    String barCode = data.getStringExtra("code");
                    if (!StringUtils.isNullOrEmpty(barCode)) {
                        etGoodsBarCode.setText(barCode);
                        searchProduct(barCode);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }

            }
        }


    }
    @OnClick({R.id.tv_search_bar_code, R.id.tv_save, R.id.tv_check_accept, R.id.tv_check_cancel, R.id.title_back_layout, R.id.tv_back,R.id.iv_scan_bar_code})
    public void onViewClicked(View view) {
        // Left untrimmed here; the search branch trims it itself.
        String barCode = etGoodsBarCode.getText().toString();
        switch (view.getId()) {

            case R.id.tv_save:
                // Saving needs at least one accepted item. The confirm screen receives a new list
                // built from the bar-code map's values as a Serializable extra.
                if(barCodeKeyData.size() == 0){
                    ToastUtil.showToast("没有需要盘点的商品！");
                    return;
                }
                List<ShopShiftGoodsInfoDetail> pdGoods = new ArrayList<>();
                pdGoods.addAll(barCodeKeyData.values());
                startActivity(new Intent(this,VirtualPdConfirmActivity.class).putExtra(PickOrderConstants.EXTRA_VIRTUAL_PD_DATA,(Serializable)pdGoods));


                break;

            case R.id.tv_search_bar_code:
                if (!TextUtils.isEmpty(barCode.trim())) {
                    searchProduct(barCode.trim());
                }
                break;

            case R.id.tv_check_accept:
                String countStr = etCount.getText().toString();
                // Checks run in order: code present, code matches the selected item, count
                // present, count parses as an int.
                if (TextUtils.isEmpty(barCode)) {
                    ToastUtil.showToast("请输入正确的条码！");
                    return;
                }
                if(!verifyGoods()){
                    ToastUtil.showToast("请查询校验商品");
                    return;
                }
                if (TextUtils.isEmpty(countStr)) {
                    ToastUtil.showToast("请输入盘点数量！");
                    return;
                }
                // Example: prepare-out "5.0" plus count 3 gives 8. Negative counts parse too, so a
                // count of -9 gives -4, which is raised to 0.
                int sum = (int)Double.parseDouble(goodsInfoDetail.getPrepareOutQty());
                int count = 0;
                try{
                    count = Integer.parseInt(countStr);
                }catch (Exception e){
                    ToastUtil.showToast("请输入正确的盘点数量！");
                    return;
                }
                sum = sum + count;
                if(sum < 0){
                    sum = 0;
                }

                // Writing the total back into the item means a later local lookup displays and
                // adds to the accumulated figure. Putting it under an existing key replaces the
                // earlier entry.
                goodsInfoDetail.setPrepareOutQty(sum+"");
                barCodeKeyData.put(goodsInfoDetail.getBarCode(),goodsInfoDetail);
                goodsIdKeyData.put(goodsInfoDetail.getGoodsid()+"",goodsInfoDetail);
                // Clearing the selection before reset makes the watcher's verifyGoods fail, so the
                // next item must be looked up first.
                goodsInfoDetail = null;
                reset();

                break;
            case R.id.tv_check_cancel:
                goodsInfoDetail = null;
                reset();

                break;

            case R.id.iv_scan_bar_code:
                // The scanned code comes back through onActivityResult.
                startActivityForResult(new Intent(this, CaptureActivity.class), SCANNING_GOODS_BAR_CODE);
                break;

            case R.id.title_back_layout:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
