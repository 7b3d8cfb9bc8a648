/*
 * Lets a user look up an order by number, set how many of each item to return, pick a reason, have
 * the server compute the refund, and then submit an after-sale application. A successful search
 * fills the shared fields dataList, resultData and reasonList. showContent renders them, and
 * hideContent clears them along with the chosen reason and the computed amount. Submitting needs a
 * nonzero total quantity, a reason, a description and a refund check that succeeded after the last
 * quantity change, which hasCheck tracks. Both server calls send JSON built by
 * getAfterSaleRequest, and touch handling lets the description box scroll inside the outer
 * ScrollView.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.AfterSaleGoodsAdapter;
import crv.cre.com.cn.pickorder.bean.AfterSaleAmountBean;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderData;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderReason;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderResultData;
import crv.cre.com.cn.pickorder.bean.AfterSaleRequestBean;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.RefundItemsBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTouchListener only for the description box, which initView registers.
 */
public class AfterSaleApplyActivity extends BaseInitScanActivity implements View.OnTouchListener{
    @BindView(R.id.search_et) EditText searchEt;
    @BindView(R.id.delete_tv) TextView deleteTv;
    @BindView(R.id.tv_chanel_num) TextView tvChanelNum;
    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_phone_num) TextView tvPhoneNum;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.list_view) MyListView listView;
    @BindView(R.id.tv_more) TextView tvMore;
    @BindView(R.id.iv_indication) ImageView ivIndication;
    @BindView(R.id.tv_after_sale_reason) TextView tvAfterSaleReason;
    @BindView(R.id.et_comment_body) EditText etCommentBody;
    @BindView(R.id.tv_sum) TextView tvSum;
    @BindView(R.id.sl_content) ScrollView slContent;
    @BindView(R.id.ll_bottom_tab_container) LinearLayout llBottomTabContainer;
    @BindView(R.id.rl_after_sale_reason) RelativeLayout rlAfterSaleReason;
    @BindView(R.id.ll_order_info) LinearLayout llOrderInfo;
    @BindView(R.id.ll_more) LinearLayout llMore;
    @BindView(R.id.tv_desc_count) TextView tvDescCount;

    /**
     * Goods lines of the fetched order. checkSubmitQuantity sums their submit quantities and
     * getAfterSaleRequest turns each into a refund item; the field is null before a successful
     * search and after hideContent.
     */
    private List<AfterSaleOrderData> dataList;
    /**
     * Whole fetched order; its outer order id goes into every request, so both server calls rely
     * on a successful search having run first.
     */
    private AfterSaleOrderResultData resultData;
    /**
     * Reason picked from the dialog; its id goes into every request, and while it is null both the
     * refund check and submission are refused.
     */
    private AfterSaleOrderReason currentReason;
    private List<AfterSaleOrderReason> reasonList;
    private AfterSaleGoodsAdapter mAdapter;
    /**
     * Refund figures parsed from the last successful check; submission copies its amounts into the
     * request.
     */
    private AfterSaleAmountBean amountBean;

    /**
     * True only after a successful refund check. A quantity-change event, a failed check and
     * hideContent all reset it, so each edit needs a new check before saving.
     */
    private boolean hasCheck = false;

    /**
     * Binding must happen before initView, which uses the bound views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initView();
    }

    /**
     * Clearing hasCheck on the sum-change event makes the amount held in amountBean unusable for
     * submission until tv_count_sum succeeds again.
     */
    @Override public void onEvent(String str) {
        if (str.equals(PickOrderConstants.EVENT_AFTER_SALE_SUM_CHANGE)) {
            hasCheck = false;

        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_after_sale_apply;
    }

    /**
     * Starts with the order sections hidden and the adapter built over the still-null dataList; a
     * later search supplies rows through setData.
     */
    private void initView() {
        setBarTitle("售后服务申请单");
        hideContent();
        mAdapter = new AfterSaleGoodsAdapter(this, dataList, null);
        listView.setAdapter(mAdapter);
        etCommentBody.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the typed length against 500; for example, 12 characters displays as 12/500.
            @Override public void afterTextChanged(Editable s) {
                int count = s.toString().length();
                tvDescCount.setText(count + "/500");
            }
        });

        // Sends touches on the description box to onTouch so it can scroll inside the ScrollView.
        etCommentBody.setOnTouchListener(this);

    }

    /**
     * Fetches the order by its number. Only a response with at least one goods line fills the
     * shared state and shows the form; a null, empty or failed result hides the form and clears
     * any earlier order's state.
     */
    private void processGetAfterSaleOrder(String orderId) {
        showProgressDialog("查询中...", null);
        ServiceApi.getInstace().getAfterSaleOrder(orderId, new RequestCallback<AfterSaleOrderResultData>() {
            @Override public void onSuccess(AfterSaleOrderResultData data) {
                dismissProgressDialog();
                if (data != null) {
                    if (data.getGoods_items() != null && data.getGoods_items().size() > 0) {
                        resultData = data;
                        dataList = data.getGoods_items();
                        reasonList = data.getAfter_sale_reasons();
                        mAdapter.setData(dataList);
                        showContent();
                        return;
                    }
                }
                hideContent();
            }

            @Override public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("提示：" + msg);
                hideContent();
            }

            @Override public void onCancel() {
                dismissProgressDialog();
            }

            @Override public void finish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fills the order header and sets up the expand/collapse row. The row appears only when there
     * are more than three goods lines, and its label follows how many lines the adapter holds now.
     * The sum is reset to zero because no check has been made for this order yet.
     */
    private void showContent() {
        rlAfterSaleReason.setVisibility(View.VISIBLE);
        llBottomTabContainer.setVisibility(View.VISIBLE);
        llOrderInfo.setVisibility(View.VISIBLE);
        // set data
        if (resultData != null) {
            tvName.setText("" + resultData.getConsignee_name());
            tvPhoneNum.setText("" + resultData.getConsignee_mobile());
            tvAddress.setText("" + resultData.getConsignee_address());
            tvChanelNum.setText("");
            tvOrderId.setText(resultData.getOuter_order_id());
            if (dataList != null && dataList.size() > 3) {
                llMore.setVisibility(View.VISIBLE);
            } else {
                llMore.setVisibility(View.GONE);
            }
            if (mAdapter.getData() != null && mAdapter.getData().size() > 3) {
                tvMore.setText("收起");
                ivIndication.setBackgroundResource(R.drawable.icon_xs);
            } else {
                tvMore.setText("展开更多");
                ivIndication.setBackgroundResource(R.drawable.icon_xx);
            }
            tvSum.setText("¥0.00");
        }
    }

    /**
     * Hides the order sections and drops all per-order state, so a later check or submission
     * cannot reuse the previous order's reason, amount or hasCheck flag.
     */
    private void hideContent() {
        rlAfterSaleReason.setVisibility(View.GONE);
        llBottomTabContainer.setVisibility(View.GONE);
        llOrderInfo.setVisibility(View.GONE);
        dataList=null;
        resultData=null;
        hasCheck=false;
        currentReason=null;
        reasonList=null;
        amountBean=null;
    }

    @OnClick({ R.id.tv_back, R.id.tv_save, R.id.tv_search, R.id.ll_after_sale_reason,
        R.id.tv_count_sum, R.id.ll_more, R.id.title_back_layout }) public void onViewClicked(
        View view) {
        // One handler serves every bound click, and each branch checks the state it needs before
        // calling the server.
        switch (view.getId()) {
            case R.id.title_back_layout:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                String orderNo = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("请输入订单号！");
                    return;
                }
                processGetAfterSaleOrder(orderNo);
                break;
            case R.id.ll_after_sale_reason:
                showAfterSaleReasonsOption();
                break;
            case R.id.tv_count_sum:
                // The refund check needs a positive total quantity and a chosen reason, because
                // getAfterSaleRequest reads currentReason's id.
                if (!checkSubmitQuantity()) {
                    ToastUtil.showToast("申请售后数量不能为0！");
                    return;
                }
                if (currentReason == null) {
                    ToastUtil.showToast("请选择售后原因！");
                    return;
                }
                processCheckAfterSaleMonkey();
                break;
            case R.id.ll_more:
                // Toggles the list. When more than three lines are shown, it cuts them to a
                // subList view of the first three. Otherwise it restores the full dataList if that
                // has more than three. With five lines, one click shows 3 and the next shows 5.
                if (mAdapter.getCount() > 3) {
                    List<AfterSaleOrderData> data = mAdapter.getData();
                    mAdapter.setData(data.subList(0, 3));
                    tvMore.setText("展开更多");
                    ivIndication.setBackgroundResource(R.drawable.icon_xx);
                } else if (dataList.size() > 3) {
                    mAdapter.setData(dataList);
                    tvMore.setText("收起");
                    ivIndication.setBackgroundResource(R.drawable.icon_xs);
                }
                break;
            case R.id.tv_save:
                // A tap that FastClickControler reports as too quick is rejected before any check
                // runs.
                if (FastClickControler.isFastClick()) {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                    return;
                }
                if (!checkSubmitQuantity()) {
                    ToastUtil.showToast("申请售后数量不能为0！");
                    return;
                }
                if (currentReason == null) {
                    ToastUtil.showToast("请选择售后原因！");
                    return;
                }
                if (TextUtils.isEmpty(etCommentBody.getText().toString())) {
                    ToastUtil.showToast("请输入问题描述！");
                    return;
                }
                // Requires a check that succeeded after the last quantity change, so the submitted
                // amount belongs to the current quantities.
                if (amountBean == null || !hasCheck) {
                    ToastUtil.showToast("请计算退款金额！");
                    return;
                }
                processCreateAfterSaleApplication();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request JSON for the current order. The check call passes false and sends only
     * the order id, the reason id and one item per goods line, with the applied and ordered
     * quantities as strings. Submission passes true and also adds the computed amounts, the
     * description and the reason text. Lines with a zero submit quantity are still included.
     */
    private String getAfterSaleRequest(boolean fromSubmit) {
        AfterSaleRequestBean bean = new AfterSaleRequestBean();
        bean.setOuter_order_id(resultData.getOuter_order_id());
        List<RefundItemsBean> list = new ArrayList<>();
        if (fromSubmit) {
            bean.setAmount(amountBean.getRefundAmount());
            bean.setRefund_amount(amountBean.getRefundAmount());
            bean.setQuestion_description(etCommentBody.getText().toString());
            bean.setReason(tvAfterSaleReason.getText().toString());
            bean.setRefund_freight_fee(amountBean.getRefundFreightFee());
            bean.setRefund_package_fee(amountBean.getRefundPackageFee());
        }

        for (AfterSaleOrderData data : dataList) {
            RefundItemsBean item = new RefundItemsBean();
            item.setApply_quantity(data.getSubmit_quantity() + "");
            item.setGoods_id(data.getGoods_id());
            item.setQuantity(data.getQuantity() + "");
            list.add(item);
        }
        bean.setRefund_items(list);
        bean.setReason_id(currentReason.getId());
        return new Gson().toJson(bean);
    }

    /**
     * Returns false when dataList is null or every quantity is zero; for example, quantities 0, 2
     * and 0 sum to 2 and pass.
     */
    private boolean checkSubmitQuantity() {
        int sum = 0;
        if (dataList != null) {
            for (AfterSaleOrderData data : dataList) {
                sum += data.getSubmit_quantity();
            }
        }
        return sum > 0;
    }

    /**
     * Asks the server to compute the refund for the current quantities. If data comes back, it is
     * turned into a string and parsed as AfterSaleAmountBean, then shown, and hasCheck is set.
     * Missing data or a failure shows zero and clears hasCheck.
     */
    private void processCheckAfterSaleMonkey() {
        showProgressDialog("查询中...", null);
        String json = getAfterSaleRequest(false);
        ServiceApi.getInstace().checkAfterSaleMonkey(json, new RequestCallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse response) {
                dismissProgressDialog();
                if (response != null && response.getData() != null) {
                    amountBean = new Gson().fromJson("" + response.getData(),
                        AfterSaleAmountBean.class);
                    tvSum.setText("¥" + amountBean.getRefundAmount());
                    hasCheck = true;
                } else {
                    tvSum.setText("¥0.0");
                    hasCheck = false;
                }
            }

            @Override public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("提示：" + msg);
                tvSum.setText("¥0.0");
                hasCheck = false;
            }

            @Override public void onCancel() {
                dismissProgressDialog();
            }

            @Override public void finish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * On success the form is cleared through hideContent and the search box is emptied. On failure
     * every entry is kept so the user can submit again.
     */
    private void processCreateAfterSaleApplication() {
        showProgressDialog("提交中...", null);
        String json = getAfterSaleRequest(true);
        ServiceApi.getInstace().createAfterSaleApplication(json, new RequestCallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse response) {
                dismissProgressDialog();
                ToastUtil.showToast("提交申请成功！");
                hideContent();
                searchEt.setText("");
            }

            @Override public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("提交申请失败：" + msg);
            }

            @Override public void onCancel() {
                dismissProgressDialog();
            }

            @Override public void finish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Offers the fetched order's reasons in a list dialog and does nothing when there are none. A
     * tap maps the chosen text back to the first reason with equal text, so duplicate texts
     * resolve to the earliest entry.
     */
    private void showAfterSaleReasonsOption() {
        if (reasonList != null && reasonList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
            builder.setTitle("申请售后原因");
            final String[] items = new String[reasonList.size()];
            for (int i = 0; i < reasonList.size(); i++) {
                items[i] = reasonList.get(i).getReason();
            }
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    String reason = items[which];
                    for (AfterSaleOrderReason t : reasonList) {
                        if (reason.equals(t.getReason())) {
                            currentReason = t;
                            tvAfterSaleReason.setText(t.getReason());
                            return;
                        }
                    }
                }
            });

            builder.create().show();
        }
    }

    /**
     * Returning false leaves the EditText's own touch handling in place, and letting the parent
     * intercept again on ACTION_UP returns later gestures to the ScrollView.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
/**
 * 解决scrollview嵌套EditText导致EditText不可滚动*
 */
        if (v.getId() == R.id.et_comment_body && canVerticalScroll(etCommentBody)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     * @param editText 需要判断的EditText
     * @return true：可以滚动  false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent =
            editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fits the visible height has nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // For example, content 50 pixels shorter than the view gives a difference of -50, and
        // scrollY 0 yields false because 0 is not below -51. A difference of 100 with scrollY 0
        // yields true because 0 is below 99.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
