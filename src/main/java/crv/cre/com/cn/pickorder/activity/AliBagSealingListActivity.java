/*
 * Shows the orders of a packing batch handed in through the intent, lets the worker narrow them by
 * typing or scanning part of a temp index, and seals one order's bag on request. Filtering runs
 * through processCheckPackage, which pushes the matching rows to the adapter. The adapter calls
 * showBagSealingOperation back, which asks for confirmation and then posts the order and its goods
 * to addOrderPackage. On success the sealed order is dropped from mData, or the screen closes when
 * the server reports the order complete. In both cases BlueToothPrintService is started to print
 * the waybill for the returned package code. mData is the one list that both the filter and the
 * removal work on.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.AliBagSealingListAdapter;
import crv.cre.com.cn.pickorder.bean.AliAddBatchPackageBean;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.BlueToothPrintService;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.XCustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拣货封袋列表
 */
public class AliBagSealingListActivity extends BaseActivity implements AliBagSealingListAdapter.AccessOperationCallBack {

    /**
     * Request code for CaptureActivity; onActivityResult acts only on a RESULT_OK reply carrying
     * this code.
     */
    private static final int SCANNING_BAR_CODE = 1001;
    @BindView(R.id.tv_batch_code)
    TextView tvBatchCode;
    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_batch_strategy_name)
    TextView tvBatchStrategyName;

    private AliBagSealingListAdapter mAdapter;
    /**
     * Full order list from the intent; the adapter is given matching sub-lists of it while
     * filtering and the whole list again after a seal.
     */
    private List<AliPackagedItemBean> mData;
    // 订单未打包商品数
    private int unPackageQty;

    /**
     * Read from the intent extra "batchStrategy"; the value 2 shows the 波次达 label, and any other
     * value leaves the label blank.
     */
    private int batchStrategy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers; it has to come before initView, which
        // uses tvBatchCode, listView and etPackageNum.
        ButterKnife.bind(this);
        initVariables();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bag_sealing_list;
    }

    private void initVariables() {
        // Unchecked cast; the "data" extra must hold a serialized list of AliPackagedItemBean.
        mData = (List<AliPackagedItemBean>) getIntent().getSerializableExtra("data");
        // Count of the order's goods still unpacked, defaulting to 0; showPrintDialog compares it
        // against the goods in the bag being sealed.
        unPackageQty = getIntent().getIntExtra("un_package_qty", 0);
        // Passing the field as the default keeps its initial 0 when the extra is missing.
        batchStrategy = getIntent().getIntExtra("batchStrategy", batchStrategy);
    }

    private void initView() {

        initTitleViews();
        setBarTitle("打包-封袋");
        tvBatchCode.setText("员工ID：" + PreferencesUtils.getInstance().getString("account"));
        // The activity passes itself as the callback, so a row's seal action reaches
        // showBagSealingOperation.
        mAdapter = new AliBagSealingListAdapter(mContext, mData, this);
        listView.setAdapter(mAdapter);

        if (batchStrategy == 2) {
            tvBatchStrategyName.setText("波次达");
        } else {
            tvBatchStrategyName.setText( "");
        }

        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Takes the keyboard search action, or Enter only on its ACTION_UP event; Enter's
                // key-down does not match.
                if( actionId == EditorInfo.IME_ACTION_SEARCH ||
                        ((event != null && event.getAction() == KeyEvent.ACTION_UP)
                                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) { //回车键
                    String s = v.getText().toString().trim();
                    if(!StringUtils.isNullOrEmpty(s)) {
                        processCheckPackage(s);
                    }else{
                        // 提示框
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                // Returns true for every editor action, matched or not, so none falls through to
                // default handling.
                return true;
            }
        });

        etPackageNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field resets the filter: an empty string is contained in every temp
                // index, so processCheckPackage("") re-adds all rows.
                if( s.toString().trim().length() == 0 ){
                    processCheckPackage("");
                }

            }
        });
    }


    /**
     * 查询订单商品
     * @param packageNum
     */
    private void processCheckPackage(String packageNum){
        // This is a substring match, not a prefix match: with packageNum "12", a temp index "A123"
        // matches and "B21" does not. When nothing matches, the adapter is left unchanged, so the
        // list keeps showing the previous result rather than an empty one.
        List<AliPackagedItemBean> arr = new ArrayList<AliPackagedItemBean>();
        // A null or empty mData yields no matches and so changes nothing.
        if(mData != null && mData.size() > 0){
            for(AliPackagedItemBean bean:mData){
                if(bean.getTempIndex().contains(packageNum)){
                    arr.add(bean);
                }
            }
        }

        if(arr.size()>0) {
            mAdapter.addData(arr);
        }
    }


    @OnClick({ R.id.title_back_btn, R.id.tv_search_code, R.id.iv_scan_code })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn: // 返回
                finish();
                break;

            case R.id.tv_search_code: //手动搜索
                // Trimmed, as on the keyboard path. An empty field shows every order.
                processCheckPackage(etPackageNum.getText().toString().trim());
                break;

            case R.id.iv_scan_code: //打开扫描
                Intent scanningCode = new Intent(this, CaptureActivity.class);
                // The scanner's reply comes back in onActivityResult under the same request code.
                startActivityForResult(scanningCode, SCANNING_BAR_CODE);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, meaning any result other than RESULT_OK, is ignored without a message.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case SCANNING_BAR_CODE:
                    if (data != null) {
                        String s = data.getStringExtra("code");
                        if(!StringUtils.isNullOrEmpty(s)) {
                            // Writing a non-empty code into the field does not trigger the
                            // clear-to-reset watcher, so the filter below is the only one that
                            // runs.
                            etPackageNum.setText(s);
                            processCheckPackage(s);
                        }else{
                            // 提示框
                            ToastUtil.showToast("扫描失败,请重新扫码");
                        }
                    }
                    break;
            }
        }
    }




    @Override
    public void showBagSealingOperation(AliPackagedItemBean data) {
        // Adapter callback for a row's seal action; sealing starts only once the dialog is
        // confirmed.
        showPrintDialog(data);
    }


    private void processAddOrderPackage(final AliPackagedItemBean data){

        // Request body: the order ids, package code and operator, plus one goodsInfos entry per
        // goods line in the bag, with its acting quantity sent as actualQty.
        JSONObject json = new JSONObject();
        try {

            json.put("outerOrderId", data.getOuterOrderId());
            json.put("outerSubOrderId", data.getOuterSubOrderId());
            json.put("outerSrcOrderId", data.getOuterSrcOrderId());
            json.put("packageCode", data.getOrderPackage());
            json.put("operator", PreferencesUtils.getInstance().getString("account"));

            JSONArray goodsInfos = new JSONArray();

            for(AliPackageGoodsBean aliPackageGoodsBean : data.getOrderPackages()){

                JSONObject goods = new JSONObject();
                goods.put("goodsId", aliPackageGoodsBean.getGoodsId());
                goods.put("goodsName", aliPackageGoodsBean.getGoodsName());
                goods.put("actualQty", aliPackageGoodsBean.getActingQuantity());
                goods.put("barcode", aliPackageGoodsBean.getBarcode());
                goods.put("thermosphere", aliPackageGoodsBean.getThermosphere());
                goodsInfos.put(goods);
            }

            json.put("goodsInfos", goodsInfos);

        } catch (JSONException e) {
            // A JSONException is only logged; the request below is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }

        // Each callback path below dismisses this progress dialog.
        showProgressDialog("封袋中...", null);
        ServiceApi.getInstace().addOrderPackage(json.toString(), new RequestCallback<AliAddBatchPackageBean>() {
            @Override
            public void onSuccess(AliAddBatchPackageBean result) {

                dismissProgressDialog();

                if(result!=null) {

                    ToastUtil.showToast(result.getMessage());

                    // Any non-null result is posted on EventBus before its status is checked, so
                    // subscribers receive failures as well as successes.
                    EventBus.getDefault().post(result);

                    // On 0 the sealed order leaves the list and the screen stays open; on 100 the
                    // screen closes. Both print the waybill for result.getPackageCode(). Any other
                    // status prints nothing and shows the whole result as JSON.
                    if(result.getStatus()==0){  //0:成功（剩余商品不为0）-100：封袋成功，订单完成
                        dataRemove(result);
                        sendBillListPrint(result.getPackageCode());
                    }else if(result.getStatus()==100){

                        // Qualified with the activity because, inside this callback, a bare
                        // finish() would call the RequestCallback's own finish override.
                        AliBagSealingListActivity.this.finish();
                        sendBillListPrint(result.getPackageCode());
                    }else {
                        ToastUtil.showToast("封袋失败:" + new Gson().toJson(result));
                    }
                }else{
                    ToastUtil.showToast("封袋失败！");
                }
            }

            @Override
            public void onFail(String err) {
                dismissProgressDialog();
                ToastUtil.showToast("封袋失败：" + err);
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


    private void sendBillListPrint(String packageCode){

        // Print type 0 with the package code as the id; the service does the printing, and this
        // screen only starts it.
        Intent intentPrint = new Intent(mContext, BlueToothPrintService.class);
        intentPrint.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 0);
        // 传包裹编号
        intentPrint.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, packageCode);
        mContext.startService(intentPrint);
    }

    private void dataRemove(AliAddBatchPackageBean result){
        AliPackagedItemBean target = null;
        // Takes the first row whose outerOrderId equals the result's channelOrderId; any later
        // rows with the same id stay in the list.
        for(AliPackagedItemBean aliPackagedItemBean:mData){

            if(aliPackagedItemBean.getOuterOrderId().equals(result.getChannelOrderId())){
                target = aliPackagedItemBean;
                break;
            }
        }

        if(target!=null){
            mData.remove(target);
        }

        // The full remaining list is pushed back, so a filter typed earlier no longer applies
        // after a seal.
        mAdapter.addData(mData);
    }

    private void showPrintDialog(final AliPackagedItemBean data) {

        // 包裹商品总数
        int countPack = 0;
        // countPack sums the acting quantities over the goods in this bag; for example, lines of 2
        // and 1 give 3.
        for (AliPackageGoodsBean orderPackage : data.getOrderPackages()) {
            countPack += orderPackage.getActingQuantity();
        }

        String msg;
        //判断当前商品总数是否大于包裹数量
        if (unPackageQty > countPack) {
            msg = "该订单还有" + (unPackageQty - countPack) + "个商品未打包，确认封袋并打印面单吗？";
        } else {
            msg = "确认打包并打印面单吗？";
        }

        XCustomDialog dialog = new XCustomDialog(mContext);
        dialog.title(msg, true)
                .confirm("确定", false)
                .cancel("取消", false)
                .setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
                    @Override
                    public void OnConfirmClick() {
                        // Sealing runs only on confirm; cancel does nothing.
                        processAddOrderPackage(data);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .show();
    }

}
