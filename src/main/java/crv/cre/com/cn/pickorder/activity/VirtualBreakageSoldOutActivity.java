/*
 * Lets a user look up a product by scanned or typed barcode, review its stock and sales figures,
 * and queue it for breakage removal with a reason, a handling opinion and a quantity. A successful
 * lookup stores the first returned goods record in currentGoodsInfoDetail and shows the detail
 * panel. Editing the barcode afterwards hides the panel again, so accepting needs a fresh lookup.
 * Reasons and opinions are fetched from the server each time their row is tapped and are picked
 * from a list dialog. Accepted entries collect in cacheData, keyed by goods id, until Save hands
 * them all to the confirm screen; EventBus messages from there remove, edit or clear entries.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.EventBean;
import crv.cre.com.cn.pickorder.bean.ReportLossGoodBean;
import crv.cre.com.cn.pickorder.bean.Returninfo;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoResultBean;
import crv.cre.com.cn.pickorder.bean.ShopShiftOpinionsInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftOpinionsInfoResultBean;
import crv.cre.com.cn.pickorder.bean.ShopShiftReasonInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftReasonInfoResultBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the scanning base activity for the title bar, the progress dialog and the busEvent
 * hook used below.
 */
public class VirtualBreakageSoldOutActivity extends BaseInitScanActivity {

    /**
     * Barcode input; every text change re-runs verifyCode against the loaded record.
     */
    @BindView(R.id.et_goods_bar_code)
    EditText etGoodsBarCode;
    @BindView(R.id.tv_search_bar_code)
    TextView tvSearchBarCode;
    /**
     * Its visibility doubles as the verified flag: the accept handler refuses while it is
     * INVISIBLE.
     */
    @BindView(R.id.iv_correct_bar_code)
    ImageView ivCorrectBarCode;
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_production_place)
    TextView tvProductionPlace;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.tv_dms)
    TextView tvDms;
    @BindView(R.id.tv_stock_count)
    TextView tvStockCount;
    @BindView(R.id.tv_out_stock_count)
    TextView tvOutStockCount;
    @BindView(R.id.tv_in_stock_count)
    TextView tvInStockCount;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_three_day_count)
    TextView tvThreeDayCount;
    @BindView(R.id.tv_week_count)
    TextView tvWeekCount;
    @BindView(R.id.tv_month_count)
    TextView tvMonthCount;
    @BindView(R.id.tv_goods_allocation)
    TextView tvGoodsAllocation;
    /**
     * When checked, the queued quantity comes from the record's total stock and etActualCount is
     * not read.
     */
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_portion)
    RadioButton rbPortion;
    /**
     * reset always selects the portion option, so a whole-stock removal has to be chosen again for
     * each goods.
     */
    @BindView(R.id.rg_type_select)
    RadioGroup rgTypeSelect;
    @BindView(R.id.et_actual_count)
    EditText etActualCount;
    @BindView(R.id.et_breakage_reason)
    TextView etBreakageReason;
    @BindView(R.id.et_dispose_suggest)
    TextView etDisposeSuggest;
    /**
     * Holds the goods detail and the input form; shown only while the typed barcode matches the
     * loaded record.
     */
    @BindView(R.id.ll_goods_check_message)
    LinearLayout llGoodsCheckMessage;
    /**
     * Record from the latest successful lookup; null before any lookup and after reset, which
     * makes verifyCode fail.
     */
    private ShopShiftGoodsInfoDetail currentGoodsInfoDetail;
    /**
     * Queued entries keyed by the goods id turned into a string, e.g. id 1024 becomes "1024";
     * accepting the same goods twice replaces the earlier entry.
     */
    private Map<String,ReportLossGoodBean> cacheData;
    /**
     * Current dialog choices; reset clears both and saveToCache copies them into the queued entry.
     */
    private ShopShiftOpinionsInfoDetail opinionsInfo;
    private ShopShiftReasonInfoDetail reasonInfo;


    /**
     * Request code sent with the CaptureActivity launch and matched in onActivityResult.
     */
    private static final int SCANNING_SEND_CODE = 1006; //扫描

    /**
     * ButterKnife.bind must run before initView, because initView and reset touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();
        setBarTitle("报损下架");
        initView();
    }

    /**
     * Fired after the confirm screen submits successfully: the queue is emptied and the form is
     * cleared so a new batch starts.
     */
    @Override
    public void busEvent(String event) {
        if("event_breakage_sold_out_succeed".equals(event)){
            cacheData.clear();
            reset();
        }
    }

    /**
     * Events from the confirm screen keep the local queue in step with the edits made there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {

        String event = eventBean.getEvent();
        if ("breakage_remove".equals(event)) {
            // The payload is expected to be the same string key used in cacheData.
            String goodsId = (String) eventBean.getObj();
            cacheData.remove(goodsId);
        } else if ("breakage_edit".equals(event)) {
            ReportLossGoodBean bean = (ReportLossGoodBean) eventBean.getObj();
            // Looks up with the same goodsid+"" key that saveToCache uses; an edit for goods no
            // longer queued is ignored.
            if(cacheData.containsKey(bean.getCurrentGoodsInfoDetail().getGoodsid()+"")){
                ReportLossGoodBean tempBean = cacheData.get(bean.getCurrentGoodsInfoDetail().getGoodsid() + "");
                // Only the quantity is copied; the reason, opinion and whole-stock flag of the
                // queued entry stay as they were.
                tempBean.setQty(bean.getQty());
            }

        }
    }

    private void initVariables() {
        cacheData = new HashMap<>();
    }
    private void initView() {
        etGoodsBarCode.setCursorVisible(true);
        etGoodsBarCode.requestFocus();

        // Re-verifying on every edit means any change to the barcode after a lookup hides the
        // detail panel until it matches again.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyCode();
            }
        };
        etGoodsBarCode.addTextChangedListener(textWatcher);

        // Handles both the soft keyboard search action and a hardware Enter key release, as sent
        // by scanners that type the code and then Enter.
        etGoodsBarCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A blank field shows a scan-failed toast instead of sending an empty query.
                    if (!StringUtils.isNullOrEmpty(v.getText().toString().trim())) {
                        searchBreakageInfo();
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                        return true;
                    }
                }
                // Always consumes the action, so the keyboard's default handling does not run.
                return true;
            }
        });
        // Starts from the blank form: no record, panel hidden, portion selected.
        reset();
    }
    /**
     * Returns true only when a record is loaded and the trimmed input equals its barcode; e.g. "
     * 690123 " matches "690123", while any text with a null record fails.
     */
    private boolean verifyCode() {
        String code = etGoodsBarCode.getText().toString().trim();
        if (currentGoodsInfoDetail != null && code.equals(currentGoodsInfoDetail.getBarCode())) {
            showVerifyCorrect();
            return true;
        } else {
            showUnVerifyCorrect();
            return false;
        }
    }

    /**
     * Shows the tick icon and the detail panel in place of the search button; the accept check
     * reads the tick's visibility.
     */
    private void showVerifyCorrect() {
        tvSearchBarCode.setVisibility(View.INVISIBLE);
        ivCorrectBarCode.setVisibility(View.VISIBLE);
        llGoodsCheckMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE for the tick, which is the exact state the accept handler
     * tests for.
     */
    private void showUnVerifyCorrect() {
        tvSearchBarCode.setVisibility(View.VISIBLE);
        ivCorrectBarCode.setVisibility(View.INVISIBLE);
        llGoodsCheckMessage.setVisibility(View.GONE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed scans are ignored without a message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCANNING_SEND_CODE:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        if (!StringUtils.isNullOrEmpty(code)) {
                            // Setting the text fires the watcher first, so the old panel is hidden
                            // before the new lookup result arrives.
                            etGoodsBarCode.setText(code);
                            searchBreakageInfo();
                        } else {
                            ToastUtil.showToast("扫描失败,请重新扫码");
                        }
                    }
            }
        }
    }

    /**
     * Routes every button on the screen; the back button and the title back area both close the
     * screen and discard the unsaved queue.
     */
    @OnClick({R.id.iv_scan_bar_code, R.id.tv_search_bar_code, R.id.tv_check_accept,
            R.id.tv_check_cancel, R.id.tv_back,R.id.tv_save,R.id.ll_dispose_suggest,R.id.ll_breakage_reason,R.id.title_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_scan_bar_code:
                //打开扫码
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, SCANNING_SEND_CODE);
                break;
            case R.id.tv_search_bar_code:
                //查询商品调用接口获取到数据
                if (TextUtils.isEmpty(etGoodsBarCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入商品条码！");
                } else {
                    searchBreakageInfo();
                }
                break;
            case R.id.tv_check_accept:
                // Repeated taps within the FastClickControler interval are rejected, so the same
                // goods is not queued twice from one tap burst.
                if(FastClickControler.isFastClick()){
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                } else {
                    // Checks run in order: quantity for a portion removal, then the verified
                    // barcode, then reason, then opinion; the first failure shows its toast and
                    // stops.
                    if (!rbAll.isChecked() && TextUtils.isEmpty(etActualCount.getText().toString().trim())) {
                        ToastUtil.showToast("请输入报损失数量！");
                        return;
                    } else if (ivCorrectBarCode.getVisibility() == View.INVISIBLE) {
                        ToastUtil.showToast("请输入正确的商品条码并点击查询！");
                        return;
                    } else if(TextUtils.isEmpty(etBreakageReason.getText().toString())){
                        ToastUtil.showToast("请选择报损原因！");
                        return;
                    } else if(TextUtils.isEmpty(etDisposeSuggest.getText().toString())){
                        ToastUtil.showToast("请选择报损意见！");
                        return;
                    }
                    // Rejects input such as "3.5" or "abc" here, so saveToCache's Integer.parseInt
                    // never sees it.
                    if (!rbAll.isChecked()) {
                        try {
                            Integer.parseInt(etActualCount.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("请输入正确的报损数量！");
                            return;
                        }
                    }
                    //保存本地缓存
                    saveToCache();
                    // Clears the form after queueing so the next goods can be scanned; the queue
                    // itself is kept.
                    reset();
                }
                break;
            case R.id.tv_check_cancel:
                //清空上面已经填写的数据
                reset();
                break;
            case R.id.tv_save:
                // Save does nothing but warn when no entry was accepted.
                if (cacheData.size() == 0) {
                    ToastUtil.showToast("没有需要下架的商品！");
                    return;
                }
                // Copied into an ArrayList so the extra is Serializable; HashMap does not keep
                // entries in insertion order, so the list order is not the accept order.
                List<ReportLossGoodBean> data = new ArrayList<>();
                data.addAll(cacheData.values());

                Intent intent1 = new Intent(this, VirtualBreakageSoldConfirmActivity.class);
                intent1.putExtra(PickOrderConstants.EXTRA_VIRTUAL_BREAKAGE_DATA, (Serializable)data);
                startActivity(intent1);
                break;
            case R.id.ll_breakage_reason:
                goBreakageReasonCheck();
                break;
            case R.id.ll_dispose_suggest:
                goDisposeSuggestCheck();
                break;
        }
    }
    /**
     * Fills the panel from currentGoodsInfoDetail and does nothing when it is null.
     */
    private void refreshDetail() {
        if (currentGoodsInfoDetail != null) {
            llGoodsCheckMessage.setVisibility(View.VISIBLE);
            tvSearchBarCode.setVisibility(View.INVISIBLE);
            ivCorrectBarCode.setVisibility(View.VISIBLE);
            // The goods id is turned into a string for the format argument, the same way the cache
            // key is built.
            tvGoodsCode.setText(getString(R.string.str_check_accept_goodcode, currentGoodsInfoDetail.getGoodsid()+""));
            tvBarCode.setText(getString(R.string.str_check_accept_goodbarcode, currentGoodsInfoDetail.getBarCode()));
            tvGoodsName.setText(currentGoodsInfoDetail.getGoodsName());
            tvProductionPlace.setText(currentGoodsInfoDetail.getProdArea());
            tvSpecification.setText(getString(R.string.str_check_accept_specification, currentGoodsInfoDetail.getPkNumber()));
            tvGoodsStatus.setText(getString(R.string.str_goods_status, currentGoodsInfoDetail.getCellNo()));
            tvDms.setText(getString(R.string.str_goods_dms, currentGoodsInfoDetail.getDms()));
            tvStockCount.setText(getString(R.string.str_stock_count, currentGoodsInfoDetail.getAllQty()));
            tvOutStockCount.setText(getString(R.string.str_out_stock_count, currentGoodsInfoDetail.getPrepareOutQty()));
            tvInStockCount.setText(getString(R.string.str_in_stock_count, currentGoodsInfoDetail.getPrepareInQty()));
            tvDayCount.setText(getString(R.string.str_day_count, currentGoodsInfoDetail.getToDaySaleQty()));
            tvThreeDayCount.setText(getString(R.string.str_three_day_count, currentGoodsInfoDetail.getThreeSaleQty()));
            tvWeekCount.setText(getString(R.string.str_week_count, currentGoodsInfoDetail.getOneWeekQty()));
            tvMonthCount.setText(getString(R.string.str_month_count, currentGoodsInfoDetail.getFourWeekQty()));
            tvGoodsAllocation.setText(getString(R.string.str_tack_stock_countercode, currentGoodsInfoDetail.getPalletidin()));
            // Clears the inputs left from a previous goods so they are not carried over to the new
            // one.
            etActualCount.setText("");
            etBreakageReason.setText("");
            etDisposeSuggest.setText("");
        }
    }

    /**
     * Returns the screen to its starting state without touching cacheData.
     */
    private void reset() {
        currentGoodsInfoDetail = null;
        tvSearchBarCode.setVisibility(View.VISIBLE);
        ivCorrectBarCode.setVisibility(View.INVISIBLE);
        reasonInfo = null;
        opinionsInfo = null;
        llGoodsCheckMessage.setVisibility(View.GONE);
        // Clearing the barcode fires the watcher; currentGoodsInfoDetail is already null at that
        // point, so verifyCode hides the panel.
        etGoodsBarCode.setText("");
        etActualCount.setText("");
        etBreakageReason.setText("");
        etDisposeSuggest.setText("");
        rgTypeSelect.check(R.id.rb_portion);//默认部分
    }
    /**
     * Fetches the opinion list from the server on each tap and shows it in a picker; a failure
     * only dismisses the progress dialog.
     */
    private void goDisposeSuggestCheck() {
        showProgressDialog("加载中...", null);
        ServiceApi.getInstace().shopShiftOpinionsInfo(new RequestCallback<ShopShiftOpinionsInfoResultBean>() {
            @Override
            public void onSuccess(ShopShiftOpinionsInfoResultBean result) {
                dismissProgressDialog();
                // A response with no data or no list shows no picker and no message.
                if (result != null && result.getData() != null && result.getData().getOpinionsInfo() != null) {
                    showOpinionsCheck(result.getData().getOpinionsInfo());
                }
            }

            @Override
            public void onFail(String message) {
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

    /**
     * Same flow as the opinion picker, but a failure also shows the server message in a toast.
     */
    private void goBreakageReasonCheck() {
        showProgressDialog("加载中...", null);

        ServiceApi.getInstace().shopShiftReasonInfo(new RequestCallback<ShopShiftReasonInfoResultBean>() {
            @Override
            public void onSuccess(ShopShiftReasonInfoResultBean result) {
                dismissProgressDialog();
                if(result!=null && result.getData()!=null && result.getData().getReasonInfo()!=null){
                    showReasonCheck(result.getData().getReasonInfo());
                }
            }
            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.showToast("获取原因失败："+message);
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
     * Builds the dialog labels from getLookup in list order, so the tapped index "which" picks the
     * matching detail object from the same list.
     */
    private void showReasonCheck(final List<ShopShiftReasonInfoDetail> reasonInfoList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("报损原因");
        // An empty list produces a dialog with a title and no items.
        String[] items = new String[reasonInfoList.size()];
        for (int i = 0; i < reasonInfoList.size(); i++) {
            items[i] = reasonInfoList.get(i).getLookup();
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                reasonInfo = reasonInfoList.get(which);
                etBreakageReason.setText(reasonInfo.getLookup());
            }
        });
        builder.show();
    }
    private void showOpinionsCheck(final List<ShopShiftOpinionsInfoDetail> opinionsInfoList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("处理意见");
        String[] items = new String[opinionsInfoList.size()];
        for (int i = 0; i < opinionsInfoList.size(); i++) {
            items[i] = opinionsInfoList.get(i).getLookup();
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                opinionsInfo = opinionsInfoList.get(which);
                etDisposeSuggest.setText(opinionsInfo.getLookup());
            }
        });
        builder.show();
    }

    /**
     * Queries the goods for the typed barcode; on success the record is stored and the panel is
     * filled, otherwise a toast explains the failure.
     */
    private void searchBreakageInfo() {
        showProgressDialog("查询中...", null);
        // Trimmed, as verifyCode compares it.
        String barCode = etGoodsBarCode.getText().toString().trim();

        ServiceApi.getInstace().shopShiftGoodsInfo(barCode, new RequestCallback<ShopShiftGoodsInfoResultBean>() {
            @Override
            public void onSuccess(ShopShiftGoodsInfoResultBean result) {
                dismissProgressDialog();
                // When several records come back, only the first one is used.
                if (result != null && result.getData() != null && result.getData().getGoodsDetails() != null && result.getData().getGoodsDetails().size() > 0) {
                    currentGoodsInfoDetail = result.getData().getGoodsDetails().get(0);
                    refreshDetail();
                    showVerifyCorrect();
                } else {
                    //如果无法获取商品
                    Returninfo returninfo = (result != null && result.getData() != null) ? result.getData().getReturninfo() : null;
                    if(returninfo!=null){
                        // Prefers the nested error's message and falls back to the return info's
                        // own message.
                        ToastUtil.showToast("查询商品失败："+(returninfo.getError()!=null?returninfo.getError().getMessage():result.getData().getReturninfo().getMessage()));
                    } else {
                        ToastUtil.showToast("数据异常！");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.showToast("查询商品失败："+message);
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
     * Builds one queued entry from the current record and choices and stores it under the goods
     * id; with no record loaded it does nothing.
     */
    private void saveToCache() {
        //获取数据
        if(currentGoodsInfoDetail != null){
            ReportLossGoodBean reportLossGoodBean = new ReportLossGoodBean();
            reportLossGoodBean.setCurrentGoodsInfoDetail(currentGoodsInfoDetail);
            reportLossGoodBean.setReasonInfo(reasonInfo);
            reportLossGoodBean.setOpinionsInfo(opinionsInfo);
            // The whole-stock flag is kept in the entry alongside the quantity.
            reportLossGoodBean.setRbAll(rbAll.isChecked());
            if(rbAll.isChecked()){
                try{
                    // The total stock is parsed as a decimal and truncated, e.g. "12.8" becomes
                    // 12; text that cannot be parsed queues 0.
                    reportLossGoodBean.setQty((int)Double.parseDouble(currentGoodsInfoDetail.getAllQty()));
                } catch (Exception e){
                    reportLossGoodBean.setQty(0);
                    e.printStackTrace();
                }
            } else {
                // Input reaching here through the accept button was already parsed by the same
                // call, so this does not throw on that path.
                reportLossGoodBean.setQty(Integer.parseInt(etActualCount.getText().toString().trim()));
            }

            // Putting under an existing key overwrites that goods' earlier entry.
            cacheData.put(currentGoodsInfoDetail.getGoodsid()+"", reportLossGoodBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakage_sold_out;
    }
}
