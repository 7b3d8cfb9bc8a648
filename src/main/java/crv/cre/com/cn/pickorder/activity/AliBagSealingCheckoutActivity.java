/*
 * Shows the packing check screen for one batch before it is sealed. It reads the batch passed as
 * the "data" intent extra and totals the goods lines of each sub-order. It then sorts the
 * sub-orders into a list still to be packed and a list picked beyond need, each shown collapsed to
 * two rows until the user expands it. onCreate must run initVariables, then dealtData, then
 * initView, because each step reads what the one before filled in. The right bottom button sends
 * the seal request for the whole batch, and the back and left buttons just close the screen.
 */
package crv.cre.com.cn.pickorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AliAddBatchPackageBean;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackageOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderItemBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AliBagSealingCheckoutActivity extends BaseActivity {

  @BindView(R.id.ll_stockout_order)
  LinearLayout llStockoutOrder;
  @BindView(R.id.ll_multi_pick_order)
  LinearLayout llMultiPickOrder;
  @BindView(R.id.ll_switch)
  LinearLayout llSwitch;
  @BindView(R.id.ll_switch_surplus)
  LinearLayout llSwitchSurplus;
  @BindView(R.id.tv_switch)
  TextView tvSwitch;
  @BindView(R.id.tv_switch_surplus)
  TextView tvSwitchSurplus;
  @BindView(R.id.tv_unpackage_title)
  TextView tvUnpackageTitle;
  @BindView(R.id.tv_exceed_title)
  TextView tvExceedTitle;
  @BindView(R.id.ll_exceed_list)
  LinearLayout llExceedList;
  @BindView(R.id.ll_un_packaged_list)
  LinearLayout llUnPackagedList;

  /**
   * Read once from the intent; a null value leaves both lists empty and makes the seal button do
   * nothing.
   */
  private BatchOrderSearchBean mBatchOrderSearchBean;

  /**
   * Filled only by dealtData. One sub-order bean can appear in both lists as the same object.
   */
  private List<AliPackageOrderDetailBean> unPackagedList = new ArrayList<>();
  private List<AliPackageOrderDetailBean> exceedList = new ArrayList<>();

  /**
   * Expand flags for the two lists, flipped by their toggle views; false shows only the first two
   * rows.
   */
  private boolean showAllPackaged = false;
  private boolean showAllExceed = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);

    initVariables();
    dealtData();
    initView();
  }

  /**
   * Walks batch, then sub-order, then goods line, writes the derived totals back onto each
   * sub-order bean, and then files the sub-order by its unpacked and excess counts. Example: two
   * lines with actQuantity 3 and 2, refundQuantity 1 and 0, quantity 5 and 2, and actualQty 6 and
   * 2 give packaged 5 and picked 8. That makes unpacked 8-5=3 and excess 8-(7-1)=2, so the
   * sub-order lands in both lists.
   */
  private void dealtData() {
    if (mBatchOrderSearchBean != null) {
      List<BatchOrderItemBean> batchOrders = mBatchOrderSearchBean.getBatchOrders();

      for (BatchOrderItemBean batchOrder : batchOrders) {
        List<AliPackageOrderDetailBean> dcSubOrders = batchOrder.getDcSubOrders();
        for (AliPackageOrderDetailBean dcSubOrder : dcSubOrders) {
          //子单维度信息处理
          int subPackged = 0;
          int subRefund = 0;
          int surplus = 0;
          int actualQty = 0;
          List<AliPackageGoodsBean> suborderItems =
                  dcSubOrder.getSuborderItems();
          for (AliPackageGoodsBean suborderItem : suborderItems) {
            //sku维度信息处理
            subPackged += suborderItem.getActQuantity();
            subRefund += suborderItem.getRefundQuantity();
            surplus += suborderItem.getQuantity();
            actualQty += suborderItem.getActualQty();
          }
          // Unpacked is picked minus packed. It can be zero or negative, and only a positive value
          // lists the sub-order below.
          int subUnPackage = actualQty - subPackged;

          dcSubOrder.setPackagedQty(subPackged);
          dcSubOrder.setUnPackagedQty(subUnPackage);
          // Counts goods lines, not distinct goods.
          dcSubOrder.setSkuNum(dcSubOrder.getSuborderItems().size());
          //超拣数=实际拣货数-（实际下单数-实际退货数）
          dcSubOrder.setExceedQty(actualQty - (surplus - subRefund));
          dcSubOrder.setActPickQty(actualQty);

          // Only a strictly positive excess lists the sub-order; an exact or short pick is left
          // out.
          if (dcSubOrder.getExceedQty() > 0) {
            exceedList.add(dcSubOrder);
          }
          // Only a sub-order with goods left to pack is listed here. One sub-order can sit in both
          // lists.
          if (subUnPackage > 0) {
            unPackagedList.add(dcSubOrder);
          }
        }
      }
    }
  }

  private void initVariables() {
    mBatchOrderSearchBean = (BatchOrderSearchBean) getIntent().getSerializableExtra("data");
  }

  private void initView() {
    initTitleViews();
    setBarTitle("打包-打包校验");
    tvUnpackageTitle.getPaint().setFakeBoldText(true);
    tvExceedTitle.getPaint().setFakeBoldText(true);
    showUnPackaged();
    showExceed();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_bag_sealing_checkout;
  }

  /**
   * Back and the left bottom button both close the screen without sending anything; only the right
   * one submits.
   */
  @OnClick({ R.id.title_back_btn, R.id.tv_bottom_left, R.id.tv_bottom_right })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back_btn:
        finish();
        break;
      case R.id.tv_bottom_left:
        finish();
        break;
      case R.id.tv_bottom_right:
        processAddOrderPackage();
        break;
    }
  }

  /**
   * Sends packageType 1 with the batch id. If building the JSON fails, the error is printed and
   * the request is still sent.
   */
  private void processAddOrderPackage() {
    if (mBatchOrderSearchBean == null) {
      return;
    }
    JSONObject params = new JSONObject();
    try {
      params.put("packageType", 1);
      params.put("batchOrderId", mBatchOrderSearchBean.getBatchOrderId());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The dialog opened here is dismissed in every callback path, including cancel and finish.
    showProgressDialog("封袋中...", null);

    // On success with a null body, the dialog closes but the screen stays open and nothing is
    // posted. A non-null result is posted on the default EventBus, which reaches any subscriber
    // for AliAddBatchPackageBean, and then the activity finishes.
    ServiceApi.getInstace().addOrderPackage(params.toString(), new RequestCallback<AliAddBatchPackageBean>() {
      @Override public void onSuccess(AliAddBatchPackageBean data) {
        dismissProgressDialog();
        if (data != null) {
          ToastUtil.showToast(data.getMessage());
          EventBus.getDefault().post(data);
          AliBagSealingCheckoutActivity.this.finish();
        }
      }

      @Override public void onFail(String error) {
        dismissProgressDialog();
        ToastUtil.showToast("封袋失败：" + error);
      }

      @Override public void onCancel() {
        dismissProgressDialog();
      }

      // This finish is the callback's own hook, not the activity's; the activity is closed
      // explicitly through AliBagSealingCheckoutActivity.this above.
      @Override public void finish() {
        dismissProgressDialog();
      }
    });
  }

  /**
   * Rebuilds the unpacked list from scratch on each call. The toggle calls it again, so the
   * container is cleared first to avoid duplicate rows, and the click listener is simply replaced.
   */
  private void showUnPackaged() {
    //显示或隐藏整体
    if (unPackagedList != null && unPackagedList.size() > 0) {
      llUnPackagedList.setVisibility(View.VISIBLE);
    } else {
      llUnPackagedList.setVisibility(View.GONE);
    }

    llStockoutOrder.removeAllViews();

    llSwitch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showAllPackaged = !showAllPackaged;
        showUnPackaged();
      }
    });

    // The toggle appears only with at least three rows, which is exactly when the collapsed view
    // hides some. Its label reads collapse when expanded and see-more otherwise.
    if (unPackagedList.size() < 3) {
      llSwitch.setVisibility(View.GONE);
    } else {
      llSwitch.setVisibility(View.VISIBLE);
      if (showAllPackaged) {
        tvSwitch.setText("收起");
      } else {
        tvSwitch.setText("查看更多");
      }
    }

    for (int i = 0; i < unPackagedList.size(); i++) {
      AliPackageOrderDetailBean orderBean = unPackagedList.get(i);
      View root = View.inflate(mContext, R.layout.item_bag_sealing_checkout_order, null);

      TextView tvBatchQty = (TextView) root.findViewById(R.id.tv_batch_qty);
      TextView tvPickQty = (TextView) root.findViewById(R.id.tv_pick_qty);
      TextView tvPackageQty = (TextView) root.findViewById(R.id.tv_package_qty);
      TextView tvUnPackageQty = (TextView) root.findViewById(R.id.tv_unpackage_qty);
      TextView tvSkuNum = (TextView) root.findViewById(R.id.tv_sku_num);
      TextView tvExceedQty = (TextView) root.findViewById(R.id.tv_exceed_qty);
      TextView tvExceed = (TextView) root.findViewById(R.id.tv_exceed);
      TextView tvOrderSubId = (TextView) root.findViewById(R.id.tv_order_sub_id);

      // The row layout is shared with the excess list, so the excess count and its label are
      // hidden here.
      tvExceedQty.setVisibility(View.GONE);
      tvExceed.setVisibility(View.GONE);
      tvOrderSubId.setText("履约单号：" + orderBean.getOuterSubOrderId());
      tvOrderSubId.getPaint().setFakeBoldText(true);
      tvSkuNum.setText(orderBean.getSkuNum() + "");
      // getQuantity comes straight from the bean, while the other figures were computed in
      // dealtData.
      tvBatchQty.setText(orderBean.getQuantity() + "");
      tvPickQty.setText(orderBean.getActPickQty() + "");
      tvPackageQty.setText(orderBean.getPackagedQty() + "");
      tvUnPackageQty.setText(orderBean.getUnPackagedQty() + "");

      // When collapsed, rows 0 and 1 are added and the loop stops at index 2, so five entries show
      // two rows until expanded.
      if (!showAllPackaged && i > 1) {
        break;
      }

      llStockoutOrder.addView(root);
    }
  }

  /**
   * Same pattern as showUnPackaged, applied to the excess list, except that each row also shows
   * its excess count and keeps that label visible.
   */
  private void showExceed() {
    //显示或隐藏整体
    if (exceedList != null && exceedList.size() > 0) {
      llExceedList.setVisibility(View.VISIBLE);
    } else {
      llExceedList.setVisibility(View.GONE);
    }

    llMultiPickOrder.removeAllViews();

    llSwitchSurplus.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showAllExceed = !showAllExceed;
        showExceed();
      }
    });

    if (exceedList.size() < 3) {
      llSwitchSurplus.setVisibility(View.GONE);
    } else {
      llSwitchSurplus.setVisibility(View.VISIBLE);
      if (showAllExceed) {
        tvSwitchSurplus.setText("收起");
      } else {
        tvSwitchSurplus.setText("查看更多");
      }
    }

    for (int i = 0; i < exceedList.size(); i++) {
      AliPackageOrderDetailBean orderBean = exceedList.get(i);
      View root = View.inflate(mContext, R.layout.item_bag_sealing_checkout_order, null);

      TextView tvBatchQty = (TextView) root.findViewById(R.id.tv_batch_qty);
      TextView tvPickQty = (TextView) root.findViewById(R.id.tv_pick_qty);
      TextView tvPackageQty = (TextView) root.findViewById(R.id.tv_package_qty);
      TextView tvUnPackageQty = (TextView) root.findViewById(R.id.tv_unpackage_qty);
      TextView tvSkuNum = (TextView) root.findViewById(R.id.tv_sku_num);
      TextView tvExceedQty = (TextView) root.findViewById(R.id.tv_exceed_qty);
      TextView tvOrderSubId = (TextView) root.findViewById(R.id.tv_order_sub_id);

      tvOrderSubId.setText("履约单号：" + orderBean.getOuterSubOrderId());
      tvOrderSubId.getPaint().setFakeBoldText(true);

      tvExceedQty.setText(orderBean.getExceedQty() + "");
      tvSkuNum.setText(orderBean.getSkuNum() + "");
      tvBatchQty.setText(orderBean.getQuantity() + "");
      tvPickQty.setText(orderBean.getActPickQty() + "");
      tvPackageQty.setText(orderBean.getPackagedQty() + "");
      tvUnPackageQty.setText(orderBean.getUnPackagedQty() + "");

      // As above, the collapsed view stops at index 2 and shows two rows.
      if (!showAllExceed && i > 1) {
        break;
      }

      llMultiPickOrder.addView(root);
    }
  }
}
