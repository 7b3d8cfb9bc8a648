/*
 * Collects packages into one turnover box, then seals the box and asks a print service to print
 * for it. A package code can come from the keyboard search action, the search button or a scan
 * result. processCheckPackage looks up each code on the server. It appends the package to mData
 * only if the package matches the first package's temperature layer, station and first time-tag
 * character and is not already in cacheData. refreshList rebuilds the rows from mData after every
 * change. Sealing posts every package code with a container type through updateContainer, and on
 * success it clears the box and starts BlueToothPrintService with the returned container id.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.Activity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里包裹装箱
 */

public class AliBoxActivity extends BaseActivity {

  @BindView(R.id.tv_user_code)
  TextView tvUserCode;
  @BindView(R.id.et_package_num)
  EditText etPackageNum;
  @BindView(R.id.tv_wait_package)
  TextView tvWaitPackage;
  @BindView(R.id.ll_package_container)
  LinearLayout llPackageContainer;
  @BindView(R.id.ll_package_content_container)
  LinearLayout llPackageContentContainer;
  @BindView(R.id.tv_bottom_right)
  TextView tvBottomRight;
  @BindView(R.id.tv_bottom_center)
  TextView tvBottomCenter;

  /**
   * Request code that links the scan activity's result back to onActivityResult.
   */
  private static final int SCANNING_BAR_CODE = 1001;
  /**
   * Packages accepted into the box, in the order they were added; the order gives the row numbers,
   * and the list stays null until the first valid lookup.
   */
  private List<AliSelectPackageGoodsBean> mData;
  /**
   * The same packages keyed by package code and kept in step with mData to reject duplicates; also
   * null until the first valid lookup.
   */
  private Map<String, AliSelectPackageGoodsBean> cacheData;

  @Override
  public int getLayoutId() {
    return R.layout.activity_ali_box;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Binding must come before initView, because initView reads the bound views.
    ButterKnife.bind(this);
    initView();
  }

  /**
   * 初始化组件
   */
  private void initView() {
    initTitleViews();
    setBarTitle("装箱");

    // With mData still null, this call hides the list and greys out both seal buttons.
    refreshList();

    tvUserCode.setText("员工ID：" + PreferencesUtils.getInstance().getString("account"));

    /**
     * 包裹号输入完成之后，查询包裹信息
     */
    etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts either the IME search action or the release of a hardware Enter key; the Enter
        // key-down event also arrives here and is ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || (event != null && event.getAction() == KeyEvent.ACTION_UP
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          // Trimmed on this path, as on the search button in onViewClicked.
          String code = v.getText().toString().trim();
          if (!StringUtils.isNullOrEmpty(code)) {
            processCheckPackage(code);
          } else {
            ToastUtil.showToast("扫描失败,请重新扫码");
          }
        }

        // Returning true for every action consumes it, so the keyboard's default handling never
        // runs.
        return true;
      }
    });
  }

  /**
   * 调用接口查询包裹信息
   */
  private void processCheckPackage(String code) {
    ServiceApi.getInstace().selectPackageGoods(code, "", new RequestCallback<AliSelectPackageGoodsBean>() {
      @Override
      public void onSuccess(final AliSelectPackageGoodsBean resultBean) {
        // A null bean or a null or empty package list counts as a wrong package code, and nothing
        // is added.
        if (resultBean == null || resultBean.getOrderPackgeLists() == null
            || resultBean.getOrderPackgeLists().isEmpty()
            || resultBean.getOrderPackgeLists().get(0).getOrderPackages() == null
            || resultBean.getOrderPackgeLists().get(0).getOrderPackages().isEmpty()) {
          ToastUtil.showToast("包裹号输入错误，请输入正确的包裹号！");
          return;
        }

        // Both collections are created on the first valid lookup, which is why the other methods
        // check mData for null.
        if (mData == null) {
          mData = new ArrayList<>();
        }

        if (cacheData == null) {
          cacheData = new HashMap<>();
        }

        // Each later package is compared with the first package in the box, using the first
        // package of each response's first list.
        if (mData.size() > 0) {
          AliSelectPackageGoodsBean itemBean = mData.get(0);
          AliPackagedItemBean packagedItemBean = itemBean.getOrderPackgeLists().get(0);
          AliPackageGoodsBean packageGoodsBean = packagedItemBean.getOrderPackages().get(0);

          AliPackagedItemBean packagedItemBean2 = resultBean.getOrderPackgeLists().get(0);
          AliPackageGoodsBean packageGoodsBean2 = packagedItemBean2.getOrderPackages().get(0);

          // 校验温层、站点、波次
          if (packageGoodsBean.getThermosphere() != packageGoodsBean2.getThermosphere()) {
            ToastUtil.showToast("温层不一致，不能装同一个周转箱！");
          } else if (!packageGoodsBean.getStationName().equals(packageGoodsBean2.getStationName())) {
            ToastUtil.showToast("站点不一致，不能装同一个周转箱！");
          } else if (!packageGoodsBean.getTimeOrderTag().substring(0, 1).
              equals(packageGoodsBean2.getTimeOrderTag().substring(0, 1))) {
            // Reached when the first characters of the two time tags differ; the rest of each tag
            // is not compared.
            ToastUtil.showToast("波次不一致，不能装同一个周转箱！");
          } else {
            // A package already in the box is skipped without a message, but the list is still
            // redrawn below.
            if (!cacheData.containsKey(resultBean.getPackageCode())) {
              mData.add(resultBean);
              cacheData.put(resultBean.getPackageCode(), resultBean);
            }
          }
        } else {
          // The first package sets the temperature layer, station and time-tag character that
          // every later package must match.
          cacheData.put(resultBean.getPackageCode(), resultBean);
          mData.add(resultBean);
        }

        // Runs for every valid response, including those rejected above, which only redraw the
        // unchanged list.
        refreshList();
      }

      @Override
      public void onFail(String msg) {
        // Concatenating with an empty string shows the text "null" when msg is null.
        ToastUtil.showToast("" + msg);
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
   * 点击事件
   */
  @OnClick({R.id.title_back_btn, R.id.tv_bottom_right, R.id.tv_search_code,
      R.id.iv_correct_code, R.id.iv_scan_code, R.id.tv_bottom_left, R.id.tv_bottom_center})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.title_back_btn:
        finish();
        break;
      case R.id.iv_scan_code:
        // 扫描单号
        Intent intent = new Intent(AliBoxActivity.this, CaptureActivity.class);
        // The scan result returns through onActivityResult with this request code.
        startActivityForResult(intent, SCANNING_BAR_CODE);
        break;
      case R.id.tv_search_code:
        String code = etPackageNum.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
          ToastUtil.showToast("请输入包裹号");
        } else {
          processCheckPackage(code);
        }
        break;
      // The right and center buttons seal the box as container type 0 and 1; with an empty box
      // they do nothing.
      case R.id.tv_bottom_right:
        if (mData == null || mData.size() == 0) {
          return;
        } else {
          showBoxConfirmDialog(0);
        }
        break;
      case R.id.tv_bottom_center:
        if (mData == null || mData.size() == 0) {
          return;
        } else {
          showBoxConfirmDialog(1);
        }
        break;
      case R.id.tv_bottom_left:
        finish();
        break;
    }
  }

  /**
   * 刷新列表
   */
  private void refreshList() {
    // Every row is removed and inflated again on each call, so row numbers stay 1-based and
    // contiguous; for example, removing row 2 of 3 renumbers the old row 3 as 2.
    if (mData != null && mData.size() > 0) {
      llPackageContentContainer.setVisibility(View.VISIBLE);
      tvBottomRight.setBackgroundColor(getResources().getColor(R.color.circleWarning));
      tvBottomCenter.setBackgroundColor(getResources().getColor(R.color.circleWarning));
      tvWaitPackage.setVisibility(View.VISIBLE);

      llPackageContainer.removeAllViews();
      for (int i = 0; i < mData.size(); i++) {
        // Declared final so each row's listeners capture their own package rather than the loop
        // index.
        final AliSelectPackageGoodsBean itemBean = mData.get(i);

        View itemView = View.inflate(mContext, R.layout.item_package_list, null);

        TextView tvSerialNumber = (TextView) itemView.findViewById(R.id.tv_serial_number);
        TextView tvPackageOrder = (TextView) itemView.findViewById(R.id.tv_package_order);
        tvPackageOrder.setText(itemBean.getPackageCode());
        tvPackageOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPackageOrder.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showPackagedDetail(itemBean);
          }
        });
        TextView tvRemove = (TextView) itemView.findViewById(R.id.tv_remove);
        tvSerialNumber.setText((i + 1) + "");

        tvRemove.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showRemoveDialog(itemBean);
          }
        });

        llPackageContainer.addView(itemView);
      }
    } else {
      // The grey buttons only show that the box is empty; the empty check in onViewClicked is what
      // actually blocks sealing.
      tvBottomRight.setBackgroundColor(getResources().getColor(R.color.c_a));
      tvBottomCenter.setBackgroundColor(getResources().getColor(R.color.c_a));
      llPackageContentContainer.setVisibility(View.GONE);
      tvWaitPackage.setVisibility(View.GONE);
    }
  }

  /**
   * 移除包裹
   */
  private void showRemoveDialog(final AliSelectPackageGoodsBean itemBean) {
    new XCustomDialog(mContext).title("确认移除此包裹吗？", true).confirm("确定", false)
        .setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
          @Override
          public void OnConfirmClick() {
            // Removes the package from both collections so the two stay in step and the same code
            // can be added again later.
            mData.remove(itemBean);
            cacheData.remove(itemBean.getPackageCode());
            refreshList();
          }

          @Override
          public void onCancelClick() {

          }
        })
        .show();
  }

  /**
   * 显示包裹详情
   */
  private void showPackagedDetail(final AliSelectPackageGoodsBean resultBean) {
    AliPackageInfoDialog dialog = new AliPackageInfoDialog();
    Bundle bundle = new Bundle();
    // The dialog receives the whole package bean through its arguments.
    bundle.putSerializable("data", resultBean);
    dialog.setArguments(bundle);
    dialog.show(getSupportFragmentManager(), "show");
  }

  /**
   * 获取回传数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result with the scan request code and non-null data is handled; a cancelled scan
    // is ignored with no message.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == SCANNING_BAR_CODE && data != null) {
        String code = data.getStringExtra("code");
        if (!StringUtils.isNullOrEmpty(code)) {
          // The scanned code is also placed in the input, so the search button can look it up
          // again.
          etPackageNum.setText(code);
          processCheckPackage(code);
        } else {
          ToastUtil.showToast("扫描失败,请重新扫码");
        }
      }
    }
  }

  /**
   * 显示是否装箱dialog
   * @param boxType 箱类型
   */
  private void showBoxConfirmDialog(final int boxType) {
    // Sealing happens only after the user confirms; cancelling leaves the box unchanged.
    new XCustomDialog(mContext).title("确认并打印箱贴吗？", true).confirm("确定", false)
        .setOnConfirmClickListener(new XCustomDialog.OnConfirmClickListener() {
          @Override
          public void OnConfirmClick() {
            processUpdateContainer(boxType);
          }

          @Override
          public void onCancelClick() {

          }
        })
        .show();
  }

  /**
   * 封箱并打印箱贴
   * @param boxType 箱类型
   */
  private void processUpdateContainer(int boxType) {
    // Builds a body such as
    // {"containerType":0,"orderPackageItem":[{"packageCode":"A"},{"packageCode":"B"}]} for
    // packages A and B.
    JSONObject object = new JSONObject();
    JSONArray array = new JSONArray();
    try {
      for (AliSelectPackageGoodsBean itemBean : mData) {
        JSONObject object1 = new JSONObject();
        object1.put("packageCode", itemBean.getPackageCode());
        array.put(object1);
      }
      //请求的JSON串
      object.put("containerType", boxType);
      object.put("orderPackageItem", array);


    } catch (JSONException e) {
      // A JSON error is only logged, and the request below is still sent with whatever was built.
      e.printStackTrace();
    }

    // Every callback below dismisses this dialog, so any outcome clears it.
    showProgressDialog("加载中...", null);
    ServiceApi.getInstace().updateContainer(object.toString(),
        new RequestCallback<AliUpdateContainerBean>() {
          @Override
          public void onSuccess(AliUpdateContainerBean resultBean) {
            // A null bean closes the dialog but keeps the box contents and shows no message.
            dismissProgressDialog();
            if (resultBean != null) {
              ToastUtil.showToast("封箱成功");
              // Clearing both collections and the input resets the screen for the next box before
              // printing starts.
              mData.clear();
              cacheData.clear();
              etPackageNum.setText("");
              refreshList();

              Intent intent = new Intent(mContext, BlueToothPrintService.class);
              // Print type 1 and the new container id are the extras that tell the print service
              // what to print.
              intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_TYPE, 1);
              intent.putExtra(PickOrderConstants.EXTRA_BLUETOOTH_PRINT_ID, resultBean.getContainerId());
              mContext.startService(intent);
            }
          }

          @Override
          public void onFail(String msg) {
            dismissProgressDialog();
            ToastUtil.showToast(msg);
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
}
