/*
 * Lets a user change which packages sit in a box and then resubmit it. A code typed, scanned or
 * sent from the keyboard goes to orderContainers, and the returned list fills mData. The first
 * package is then queried with selectPackageGoods to fill the station, batch and temperature
 * header. refreshView redraws everything from mData and the header fields after each change, and
 * each row can open a goods dialog or drop its package locally. The bottom-right button acts only
 * when mContainerCode is non-empty; after confirmation it sends the box code and all remaining
 * package codes to updateContainer, then starts the label print service.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AliOrderContainersBean;
import crv.cre.com.cn.pickorder.bean.AliOrderContainersResponse;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;
import crv.cre.com.cn.pickorder.bean.AliSelectPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliUpdateContainerBean;
import crv.cre.com.cn.pickorder.fragment.dialog.AliPackageInfoDialog;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *
 * @describe 装箱修改
 * <p>
 */
public class AliBoxChangeActivity extends BaseActivity {
    /**
     * Request code passed to CaptureActivity and matched in onActivityResult to pick out scan
     * results.
     */
    private static final int SCANNING_BAR_CODE = 1001;
    @BindView(R.id.tv_user_code)
    TextView tvUserCode;
    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.tv_wait_package)
    TextView tvWaitPackage;
    @BindView(R.id.tv_box_code)
    TextView tvBoxCode;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    /**
     * 批次
     */
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.tv_temperature_level)
    TextView tvTemperatureLevel;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.ll_package_container)
    LinearLayout llPackageContainer;
    @BindView(R.id.ll_package_content_container)
    LinearLayout llPackageContentContainer;

    /**
     * Packages currently shown for the box, replaced by each lookup and shortened by row removal;
     * its size picks the branch refreshView draws, and its entries become the update payload.
     */
    private List<AliOrderContainersBean> mData = new ArrayList<>();
    /**
     * Box code from the first looked-up entry; it must be non-empty before the confirm dialog
     * opens, and it is sent both as containerId and as the print id.
     */
    private String mContainerCode;
    /**
     * Header details copied from the first package's goods query; they start empty and are reset
     * to empty only when that query fails.
     */
    private String stationName = "";
    private String timeOrderTab = "";
    private String storeCondition = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_box_change;
    }

    private void initView() {
        initTitleViews();
        setBarTitle("装箱修改");
        refreshView();
        // The employee id shown is the account saved in preferences, read once when the screen
        // opens.
        tvUserCode.setText("员工ID：" + PreferencesUtils.getInstance().getString("account"));

        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and a hardware Enter key-up; event is
                // null for plain IME actions, hence the null check, and returning true consumes
                // the event in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getAction() == KeyEvent.ACTION_UP &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    String packageCode = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(packageCode)) {
                        processCheckBox(packageCode);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                return true;
            }
        });
    }

    private void processCheckBox(String packageCode) {
        showProgressDialog("加载中...", null);
        // The progress dialog shown above stays open on success until processCheckPackage's
        // callback dismisses it.
        ServiceApi.getInstace().orderContainers(packageCode, new RequestCallback<AliOrderContainersResponse>() {
            @Override
            public void onSuccess(AliOrderContainersResponse response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    mData = response.getData();
                    // The container code and the station, batch and temperature details all come
                    // from the first entry only. The container code is kept until a submit has
                    // started the label print.
                    mContainerCode = mData.get(0).getContainerCode();
                    // Only the first package's goods drive the header; that lookup refreshes the
                    // view again when it returns.
                    processCheckPackage(mData.get(0).getPackageCode());
                } else {
                    // A missing or empty result clears the list, so the screen falls back to its
                    // empty state and the submit button turns grey.
                    mData.clear();
                    refreshView();
                    dismissProgressDialog();
                    ToastUtil.showToast("输入的箱码不存在，请重新输入");
                }
                // Runs on every success, so the package list is drawn at once, while the header
                // still holds the last goods lookup's values until processCheckPackage replaces
                // them.
                refreshView();
            }

            @Override
            public void onFail(String errorMessage) {
                mData.clear();
                refreshView();
                ToastUtil.showToast(errorMessage);
                dismissProgressDialog();
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            // Left empty; on this path the progress dialog is dismissed by the other callbacks or
            // by processCheckPackage.
            @Override
            public void finish() {

            }
        });
    }

    /**
     * Back and bottom-left both close the screen; search, scan and submit each start their own
     * flow.
     */
    @OnClick({R.id.title_back_btn, R.id.tv_search_code, R.id.iv_correct_code, R.id.iv_scan_code, R.id.tv_bottom_right, R.id.tv_bottom_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
            case R.id.tv_bottom_left:
                finish();
                break;
            case R.id.tv_search_code:
                // Trimmed, as on the editor path.
                String packageNum = etPackageNum.getText().toString().trim();
                if (TextUtils.isEmpty(packageNum)) {
                    ToastUtil.showToast("请输入包裹号");
                    return;
                }
                processCheckBox(packageNum);
                break;
            case R.id.iv_correct_code:

                break;
            case R.id.iv_scan_code:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, SCANNING_BAR_CODE);
                break;
            case R.id.tv_bottom_right:
                // With no looked-up box there is nothing to submit, so the click is ignored.
                if (StringUtils.isNullOrEmpty(mContainerCode)) {
                    break;
                }
                showBoxConfirmDialog();
                break;

        }
    }

    /**
     * Rebuilds the screen from mData: null or empty hides the list and the waiting label and greys
     * the submit button; otherwise it rewrites the header and inflates one row per package.
     */
    private void refreshView() {
        if (mData == null || mData.size() <= 0) {
            tvBottomRight.setBackgroundColor(getResources().getColor(R.color.c_a));
            llPackageContentContainer.setVisibility(View.GONE);
            tvWaitPackage.setVisibility(View.GONE);
        } else {
            tvBoxCode.setText("箱码：" + mContainerCode);
            tvStationName.setText("站点：" + stationName);
            tvBatch.setText("波次：" + timeOrderTab);
            tvTemperatureLevel.setText("温层：" + storeCondition);
            tvBottomRight.setBackgroundColor(getResources().getColor(R.color.circleWarning));
            llPackageContentContainer.setVisibility(View.VISIBLE);
            tvWaitPackage.setVisibility(View.VISIBLE);
            // Old rows are removed first so repeated refreshes do not stack duplicate rows.
            llPackageContainer.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                // Each row's listeners capture this bean, so a later tap acts on that package even
                // after the list has been redrawn.
                final AliOrderContainersBean aliOrderContainersBean = mData.get(i);
                View inflate = View.inflate(mContext, R.layout.item_package_list, null);
                TextView tvSerialNumber = (TextView) inflate.findViewById(R.id.tv_serial_number);
                // Concatenating with an empty string turns the int into text; passing an int to
                // setText would be read as a string resource id. Rows are numbered from 1.
                tvSerialNumber.setText("" + (i + 1));
                TextView tvPackageOrder = (TextView) inflate.findViewById(R.id.tv_package_order);
                tvPackageOrder.setText("" + aliOrderContainersBean.getPackageCode());
                // The underlined package code opens that package's goods detail when tapped.
                tvPackageOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvPackageOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        processSelectPackageGoods(aliOrderContainersBean.getPackageCode());
                    }
                });
                TextView tvRemove = (TextView) inflate.findViewById(R.id.tv_remove);
                tvRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRemoveDialog(aliOrderContainersBean);

                    }
                });
                llPackageContainer.addView(inflate);
            }
        }
    }

    /**
     * Fetches goods for the first package to fill the header, and also closes the progress dialog
     * opened by processCheckBox.
     */
    private void processCheckPackage(String packageCode) {
        ServiceApi.getInstace().selectPackageGoods(packageCode, "info", new RequestCallback<AliSelectPackageGoodsBean>() {
            @Override
            public void onSuccess(AliSelectPackageGoodsBean response) {
                dismissProgressDialog();
                // Requires at least one list containing at least one package; otherwise the header
                // fields keep their previous values and no refresh happens here.
                if (response != null && response.getOrderPackgeLists() != null && response.getOrderPackgeLists().size() > 0
                        && response.getOrderPackgeLists().get(0).getOrderPackages() != null
                        && response.getOrderPackgeLists().get(0).getOrderPackages().size() > 0) {
                    AliPackagedItemBean aliPackagedItemBean = response.getOrderPackgeLists().get(0);
                    AliPackageGoodsBean aliPackageGoodsBean = aliPackagedItemBean.getOrderPackages().get(0);
                    stationName = aliPackageGoodsBean.getStationName();
                    timeOrderTab = aliPackageGoodsBean.getTimeOrderTag();
                    int thermosphere = aliPackageGoodsBean.getThermosphere();
                    // Maps thermosphere 1, 2 and 3 to the room-temperature, chilled and frozen
                    // labels; for example 2 gives the chilled label, and any other value leaves
                    // storeCondition as it was.
                    if (thermosphere == 1) {
                        //常温
                        storeCondition = "常温";
                    } else if (thermosphere == 2) {
                        //冷藏
                        storeCondition = "冷藏";
                    } else if (thermosphere == 3) {
                        //冷冻
                        storeCondition = "冷冻";
                    }
                    refreshView();
                }
            }

            @Override
            public void onFail(String errorMessage) {
                dismissProgressDialog();
                ToastUtil.showToast(errorMessage);
                // On failure the header values are emptied, so the redraw shows blank station,
                // batch and temperature.
                stationName = "";
                timeOrderTab = "";
                storeCondition = "";
                refreshView();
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
     * Shows one package's goods in a dialog when its row is tapped; unlike processCheckPackage it
     * only needs a non-null list, so an empty list still opens the dialog.
     */
    private void processSelectPackageGoods(String packageCode) {
        showProgressDialog("请求中...", null);
        ServiceApi.getInstace().selectPackageGoods(packageCode, "info", new RequestCallback<AliSelectPackageGoodsBean>() {
            @Override
            public void onSuccess(AliSelectPackageGoodsBean response) {
                dismissProgressDialog();
                if (response != null && response.getOrderPackgeLists() != null) {
                    showPackagedDetail(response);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                ToastUtil.showToast(errorMessage);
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

    private void showPackagedDetail(AliSelectPackageGoodsBean response) {
        AliPackageInfoDialog dialog = new AliPackageInfoDialog();
        Bundle bundle = new Bundle();
        // The whole response is passed as a serializable argument under the key data.
        bundle.putSerializable("data", response);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a missing result intent does nothing; only RESULT_OK with data
        // carries a code.
        if (resultCode == RESULT_OK && requestCode == SCANNING_BAR_CODE && data != null) {
            String packageCode = data.getStringExtra("code");
            if (!StringUtils.isNullOrEmpty(packageCode)) {
                // The scanned code is put in the input box so the user can see it, then looked up
                // exactly as a search would be.
                etPackageNum.setText(packageCode);
                processCheckBox(packageCode);
            } else {
                ToastUtil.showToast("扫描失败,请重新扫码");
            }
        }
    }

    /**
     * Asks before submitting; only the confirm button triggers the update, and cancel does
     * nothing.
     */
    private void showBoxConfirmDialog() {
        XCustomDialog xCustomDialog = new XCustomDialog(mContext);
        xCustomDialog.title("确认并重新打印箱贴吗？", true)
                .confirm("确定", false)
                .setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
                    @Override
                    public void OnConfirmClick() {
                        processUpdateContainer();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .show();
    }

    /**
     * Builds the update body from the current mData; for box B with packages P1 and P2 it sends
     * {"containerId":"B","orderPackageItem":[{"packageCode":"P1"},{"packageCode":"P2"}]}. Removed
     * rows are left out, and if every row was removed the array is empty.
     */
    private void processUpdateContainer() {
        JSONObject mainObject = new JSONObject();
        JSONArray dataJSONArry = new JSONArray();
        try {
            for (AliOrderContainersBean aliOrderContainersBean : mData) {
                JSONObject obj = new JSONObject();
                obj.put("packageCode", aliOrderContainersBean.getPackageCode());
                dataJSONArry.put(obj);
            }
            mainObject.put("containerId", mContainerCode);
            mainObject.put("orderPackageItem", dataJSONArry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog("加载中...", null);
        ServiceApi.getInstace().updateContainer(mainObject.toString(), new RequestCallback<AliUpdateContainerBean>() {
            @Override
            public void onSuccess(AliUpdateContainerBean response) {
                dismissProgressDialog();
                if (response != null) {
                    ToastUtil.showToast("封箱成功");
                    // A non-null response clears the list and the input box, returning the screen
                    // to its empty state.
                    mData.clear();
                    etPackageNum.setText("");
                    refreshView();
                    // The print id is read from mContainerCode here, before it is cleared a few
                    // lines below, so this order must be kept.
                    Intent intent = new Intent(mContext, BlueToothPrintService.class);
                    intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 1);
                    intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, mContainerCode);
                    mContext.startService(intent);
                    // With the box code cleared, the submit button does nothing until another
                    // lookup succeeds.
                    mContainerCode = null;
                }
            }

            @Override
            public void onFail(String errorMessage) {
                dismissProgressDialog();
                ToastUtil.showToast(errorMessage);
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
     * Removal only changes the local list and redraws it; the server sees the change only when the
     * box is submitted.
     */
    private void showRemoveDialog(final AliOrderContainersBean aliOrderContainersBean) {
        XCustomDialog xCustomDialog = new XCustomDialog(mContext);
        xCustomDialog.title("确认移除此包裹吗？", true)
                .confirm("确定", false)
                .setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
                    @Override
                    public void OnConfirmClick() {
                        mData.remove(aliOrderContainersBean);
                        refreshView();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .show();
    }

}
