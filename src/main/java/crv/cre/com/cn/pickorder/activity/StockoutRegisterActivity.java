/*
 * Lets the user look up a product by either of two codes, check that both codes match the record
 * found, and submit a stock-out entry with a stock count. A successful lookup in productSearch
 * stores the first result in goodsDetail and writes its codes back into both fields. Every edit to
 * either field reruns verifyCode, which switches the screen between the default and the verified
 * state. Saving goes through only while verifyCode passes, so oosGoodsAdd can read goodsDetail
 * without its own null check, and it posts the entry as JSON through ServiceApi.addStockOut.
 */
package crv.cre.com.cn.pickorder.activity;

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
import crv.cre.com.cn.pickorder.bean.GoodsDetailResultBean;
import crv.cre.com.cn.pickorder.bean.GoodsDetailResultData;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsRequestBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

/**
 * 包名:       crv.cre.com.cn.pickorder.activity
 * 类的描述:   缺货登记页面
 */
public class StockoutRegisterActivity extends BaseActivity {
    /**
     * Compared with goodsDetail.getUiGoodsCode() in verifyCode, and must also be non-empty for a
     * save to be sent.
     */
    @BindView(R.id.et_search_wanjia)
    EditText etSearchWanjia;
    /**
     * Compared with goodsDetail.getBarcode() in verifyCode.
     */
    @BindView(R.id.et_search_suguo)
    EditText etSearchSuguo;
    /**
     * Stock count typed by the user; oosGoodsAdd parses it as an int for the request's stock
     * quantity.
     */
    @BindView(R.id.et_goods_count)
    EditText etGoodsCount;
    @BindView(R.id.et_goods_name)
    TextView etGoodsName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_select_wanjia)
    TextView tvSelectWanjia;
    @BindView(R.id.iv_correct_wanjia)
    ImageView ivCorrectWanjia;
    @BindView(R.id.tv_select_suguo)
    TextView tvSelectSuguo;
    @BindView(R.id.iv_correct_suguo)
    ImageView ivCorrectSuguo;
    /**
     * Latest lookup result. It stays null until a search returns data, and a later search that
     * returns nothing or fails keeps the previous value, so verifyCode goes on comparing against
     * the earlier product.
     */
    private GoodsDetailResultData goodsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView and showDefault use the bound views,
        // which are null until this call.
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("缺货登记");
        initView();
    }

    private void initView() {
        // Starts in the unverified state, so the save button is greyed before any lookup.
        showDefault();
        // Both code fields share one watcher. Any edit to either field reruns verification and
        // drops the verified state as soon as a field stops matching, and so do the setText calls
        // made after a lookup.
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
        etSearchWanjia.addTextChangedListener(textWatcher);
        // The keyboard action key searches with the trimmed text. Returning true consumes the
        // action even when the text is empty and no search runs.
        etSearchWanjia.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = v.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    productSearch(keyword);
                }
                return true;
            }
        });
        etSearchSuguo.addTextChangedListener(textWatcher);
        // Same action handling as the wanjia field, but reading this field's own text.
        etSearchSuguo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = v.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    productSearch(keyword);
                }
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stockout_register;
    }

    @OnClick({R.id.title_back_layout, R.id.tv_select_suguo, R.id.tv_select_wanjia, R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        // Both codes are read before the switch; the select cases and the save case use them.
        String wanjiaCode = etSearchWanjia.getText().toString().trim();
        String suguoCode = etSearchSuguo.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_back_layout:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_select_wanjia:
                if (!TextUtils.isEmpty(wanjiaCode)) {
                    productSearch(wanjiaCode);
                } else {
                    ToastUtil.showToast("请输入万家编码");
                }
                break;
            case R.id.tv_select_suguo:
                if (!TextUtils.isEmpty(suguoCode)) {
                    productSearch(suguoCode);
                } else {
                    ToastUtil.showToast("请输入苏果编码");
                }
                break;
            case R.id.tv_save:
                // The save checks run in order: a count must be present, then both codes must
                // still match the looked-up product, then the wanjia code must be non-empty. The
                // first check that fails shows its toast, and nothing is sent.
                if (TextUtils.isEmpty(etGoodsCount.getText().toString().trim())) {
                    ToastUtil.showToast("请输入库存");
                } else if (!verifyCode()) {
                    ToastUtil.showToast("请点击查询校验");
                } else {
                    if (!TextUtils.isEmpty(wanjiaCode)) {
                        oosGoodsAdd();
                    } else {
                        ToastUtil.showToast("请输入万家编码");
                    }
                }
                break;
        }

    }

    /**
     * Builds the stock-out request from goodsDetail and the count field. It relies on the caller
     * having passed verifyCode, which can only return true when goodsDetail is non-null.
     */
    private void oosGoodsAdd() {
        StockOutGoodsRequestBean bean = new StockOutGoodsRequestBean();
        bean.setGoodsId(goodsDetail.getUiGoodsCode());
        bean.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
        // These fixed values go out with every request, whatever the product.
        bean.setBarCode("0");
        bean.setFlag(100);

        bean.setGoodsName(goodsDetail.getGoodsName());
        bean.setOosQty(0);
        // The save path has already checked that the count is non-empty, so from there the zero
        // fallback below is not reached.
        String countStr = etGoodsCount.getText().toString().trim();
        if (!TextUtils.isEmpty(countStr)) {
            bean.setStockQty(Integer.parseInt(countStr));
        } else {
            bean.setStockQty(0);
        }
        String json = new Gson().toJson(bean);

        showProgressDialog("保存中...", null);

        // Each callback dismisses the progress dialog, so it closes whichever way the request
        // ends. The form is left unchanged after a success.
        ServiceApi.getInstace().addStockOut(json, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                StockoutRegisterActivity.this.dismissProgressDialog();
                ToastUtil.showToast("添加缺货成功");

            }

            @Override
            public void onFail(String message) {
                StockoutRegisterActivity.this.dismissProgressDialog();
                ToastUtil.showToast(message);
            }

            @Override
            public void onCancel() {
                StockoutRegisterActivity.this.dismissProgressDialog();
            }

            @Override
            public void finish() {
                StockoutRegisterActivity.this.dismissProgressDialog();
            }
        });
    }

    /**
     * 商品信息查询
     */
    private void productSearch(String keyword) {
        // The dialog opens before the request and each callback below closes it.
        showProgressDialog("查询中...", null);
        ServiceApi.getInstace().getGoodsDetails(keyword, new RequestCallback<GoodsDetailResultBean>() {
            @Override
            public void onSuccess(GoodsDetailResultBean bean) {
                StockoutRegisterActivity.this.dismissProgressDialog();
                // Only the first entry of the result list is used. Missing or empty data counts as
                // an invalid code and leaves goodsDetail unchanged.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    LogUtil.i("商品查询结果是:" + bean.toString());
                    goodsDetail = bean.getData().get(0);
                    // Concatenating with an empty string turns each value into text. Each setText
                    // fires the shared watcher. After the wanjia field is set, the suguo field
                    // still holds the old text and verification fails; it passes once the suguo
                    // field is set too.
                    etGoodsName.setText("" + goodsDetail.getGoodsName());
                    etSearchWanjia.setText("" + goodsDetail.getUiGoodsCode());
                    etSearchSuguo.setText("" + goodsDetail.getBarcode());
                    // Applies the outcome once more, now that both fields hold the new values.
                    verifyCode();
                } else {
                    ToastUtil.showToast("无效编码，请确认后再查询！");
                }
            }

            @Override
            public void onFail(String message) {
                ((BaseActivity) mContext).dismissProgressDialog();
                LogUtil.i("请求失败:" + message);
                ToastUtil.showToast(message);
            }

            @Override
            public void onCancel() {
                StockoutRegisterActivity.this.dismissProgressDialog();
            }

            @Override
            public void finish() {
                StockoutRegisterActivity.this.dismissProgressDialog();
            }
        });
    }


    /**
     * 检验输入的编码是否正确
     */
    private boolean verifyCode() {
        String wanjiaCode = etSearchWanjia.getText().toString().trim();
        String suguoCode = etSearchSuguo.getText().toString().trim();
        // Both trimmed field texts must equal the stored codes exactly. For example, with code
        // 1001 and barcode 6900 stored, the inputs "1001" and " 6900 " pass after trimming, while
        // "1001" with an empty second field fails.
        if ((goodsDetail != null) && wanjiaCode.equals(goodsDetail.getUiGoodsCode())
                && suguoCode.equals(goodsDetail.getBarcode())) {
            showVerifyCorrect();
            return true;
        } else {
            showDefault();
            return false;
        }
    }

    /**
     * Verified state: hides both search buttons, shows both check marks and colours the save
     * button.
     */
    private void showVerifyCorrect() {
        tvSelectSuguo.setVisibility(View.GONE);
        tvSelectWanjia.setVisibility(View.GONE);
        ivCorrectSuguo.setVisibility(View.VISIBLE);
        ivCorrectWanjia.setVisibility(View.VISIBLE);
        tvSave.setBackgroundColor(getResources().getColor(R.color.circleWarning));
    }

    /**
     * Unverified state, the reverse of showVerifyCorrect: shows the search buttons, hides the
     * check marks and greys the save button.
     */
    private void showDefault() {
        tvSelectSuguo.setVisibility(View.VISIBLE);
        tvSelectWanjia.setVisibility(View.VISIBLE);
        ivCorrectSuguo.setVisibility(View.GONE);
        ivCorrectWanjia.setVisibility(View.GONE);
        tvSave.setBackgroundColor(getResources().getColor(R.color.c_999999));

    }
}
