/*
 * Lets the user type or scan a number, looks it up on the server and then moves to the goods check
 * screen. ButterKnife.bind in onCreate fills etSendCode and routes four clickable ids to
 * onViewClicked. The scan button opens CaptureActivity for a result, and onActivityResult copies
 * the returned code into the field. The save button passes a fast-click guard and an empty check,
 * then submit calls ServiceApi.shopShiftOrderSearch. On success the field is cleared and
 * VirtualGoodsCheckActivity starts with the returned data; otherwise a failure dialog is shown.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.Returninfo;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderSearchData;
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderSearchResultBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

public class VirtualCheckAcceptActivity extends BaseInitScanActivity{
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.et_send_code)
    EditText etSendCode;
    /**
     * Request code that pairs the CaptureActivity launch with its result in onActivityResult.
     */
    private final static int SCANNING_SEND_CODE=1006;
    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_check_accept;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences etSendCode. bind throws if
        // R.id.et_send_code is not among the window's views at this point.
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();
        setBarTitle("直送验收");
        initView();
    }

    private void initView() {
        // Showing the cursor and taking focus sends typed or scanner-fed text straight into the
        // number field.
        etSendCode.setCursorVisible(true);
        etSendCode.requestFocus();
    }
    @OnClick({R.id.title_back_layout, R.id.iv_scan_send_code, R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.tv_save:
                // A click rejected by isFastClick only shows a toast and sends nothing.
                if (FastClickControler.isFastClick()) {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                    return;
                }
                // An empty field stops here with a toast, so submit never runs with nothing typed.
                if (TextUtils.isEmpty(etSendCode.getText().toString())){
                    ToastUtil.showToast("请输入订货通知单号！");
                    return;
                }
                submit();
                break;
            case R.id.iv_scan_send_code:
                Intent intent2 = new Intent(VirtualCheckAcceptActivity.this, CaptureActivity.class);
                startActivityForResult(intent2, SCANNING_SEND_CODE);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and a null Intent are ignored silently. Only an OK
        // result for the scan request reaches the "code" extra.
        if (resultCode== Activity.RESULT_OK && requestCode==SCANNING_SEND_CODE && data!=null){
            String scanCode = data.getStringExtra("code");
            // A missing or empty "code" extra leaves the field unchanged and shows a retry toast.
            if (!StringUtils.isNullOrEmpty(scanCode)){
                etSendCode.setText(scanCode);
            } else {
                ToastUtil.showToast("扫描失败,请重新扫码");
            }
        }

    }
    private void submit(){
        // Each of the four callback paths below dismisses this dialog.
        showProgressDialog("查询中...", null);
        String SimpleBillNo=etSendCode.getText().toString().trim();
        // The callback runs later, so code after this call cannot rely on the search result.
        ServiceApi.getInstace().shopShiftOrderSearch(SimpleBillNo, "1", new RequestCallback<ShopShiftOrderSearchResultBean>() {
            @Override
            public void onSuccess(final ShopShiftOrderSearchResultBean bean) {
                dismissProgressDialog();
                // onSuccess alone does not decide success; the returninfo flag inside the response
                // does. A false flag is shown as a failure with its code and message.
                Returninfo returninfo = bean.getData().getReturninfo();
                if (returninfo.isSuccess()) {
                    // Clearing the field before navigating leaves it empty when the user comes
                    // back to enter the next number.
                    etSendCode.setText("");
                    goToCheck(bean.getData());
                } else {
                    showSubmitFailed(""+returninfo.getCode(),""+returninfo.getMessage());
                }
            }
            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                showSubmitFailed("失败原因",msg);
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

    private void goToCheck(ShopShiftOrderSearchData bean) {
        // Passes the whole search data object to the next screen under
        // EXTRA_VIRTUAL_SHOP_SHIFT_DATA.
        startActivity(new Intent(this, VirtualGoodsCheckActivity.class)
                .putExtra(PickOrderConstants.EXTRA_VIRTUAL_SHOP_SHIFT_DATA, bean));
    }

    private void showSubmitFailed(String title, String msg) {
        // The dialog title is fixed, and the passed title becomes a prefix of the message; for
        // example, title "12" and message "busy" give "12：busy". Both listener methods are empty,
        // so neither button triggers any further step.
        showNoAlertDialog( "上架失败", title+"："+msg ,new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {

            }
            @Override
            public void OnConfimClick() {

            }
        });

    }

    private void initVariables() {

    }
}
