/*
 * Shows the detail of one order, which is either an after-sale order or a stockout task, depending
 * on intent extras. onCreate reads orderNo and orderType and closes the screen if orderNo is
 * empty. Otherwise initView starts the requests. With no orderType it fetches the after-sale
 * detail and the delivery trace; with "stockout" it fetches the stockout detail. Each successful
 * response is stored in a field and then drives an update method that fills the bound views and
 * rebuilds the goods rows. onClick later reads the same fields to open the settlement,
 * progress-log and trace dialogs.
 */
package crv.cre.com.cn.pickorder.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AfterSaleGoodsBean;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.OrderTraceResultDataBean;
import crv.cre.com.cn.pickorder.bean.StockoutOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.StockoutTaskDetailBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.OrderInfoDialog;
import crv.cre.com.cn.pickorder.view.OrderTraceInfoDialog;
import crv.cre.com.cn.pickorder.view.PayInfoDialog;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.channelname_tv)
    TextView channelname_tv;
    @BindView(R.id.channelid_tv)
    TextView channelid_tv;
    @BindView(R.id.orderno_tv)
    TextView orderno_tv;
    @BindView(R.id.ordertype_tv)
    TextView ordertype_tv;
    @BindView(R.id.createtime_tv)
    TextView createtime_tv;
    @BindView(R.id.customname_tv)
    TextView customname_tv;
    @BindView(R.id.customphone_tv)
    TextView customphone_tv;
    @BindView(R.id.endtime_tv)
    TextView endtime_tv;
    @BindView(R.id.customeraddress_tv)
    TextView customeraddress_tv;
    @BindView(R.id.customernote_tv)
    TextView customernote_tv;
    @BindView(R.id.orderstatus_tv)
    TextView orderstatus_tv;
    @BindView(R.id.goodslist_tv)
    LinearLayout goodslist_tv;
    @BindView(R.id.totalprice_tv)
    TextView totalprice_tv;
    @BindView(R.id.trace_tv)
    TextView trace_tv;
    @BindView(R.id.express_company_name_tv)
    TextView express_company_name_tv;
    @BindView(R.id.express_no_tv)
    TextView express_no_tv;

    /**
     * Replaced in onCreate by the intent extra, which can be null; onCreate stops before any
     * request when it is empty.
     */
    private String mOrderNo = "";
    private String mOrderType = "";//售后不传此参数,出库传stockout
    /**
     * Set only when the after-sale detail request succeeds; it stays null on the stockout path and
     * before the response arrives.
     */
    private AfterSaleOrderDetailBean mSaleOrderDetailBean;
    /**
     * Set only when the stockout request succeeds; it stays null on the after-sale path.
     */
    private StockoutOrderDetailBean mStockoutOrderDetailBean;

    /**
     * Fetched only on the after-sale path; the trace_tv click needs it and its traces list to be
     * non-null.
     */
    private OrderTraceResultDataBean mOrderTraceResultDataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads the @BindView fields; initView and both update methods
        // write to them.
        ButterKnife.bind(OrderDetailActivity.this);

        initTitleViews();
        setBarTitle("订单详情");

        // getStringExtra returns null for an absent extra and TextUtils.isEmpty treats null as
        // empty, so a missing orderType selects the after-sale path.
        mOrderNo = getIntent().getStringExtra("orderNo");
        mOrderType = getIntent().getStringExtra("orderType");
        if (TextUtils.isEmpty(mOrderNo)) {
            ToastUtil.showToast("参数有误,请检查");
            // The return keeps initView from sending requests with no order number.
            mContext.finish();
            return;
        }

        LogUtil.i("订单号是:" + mOrderNo);

        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick({R.id.title_back_layout, R.id.trace_tv, R.id.payinfo_tv, R.id.orderrecord_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                mContext.finish();
                break;
            case R.id.payinfo_tv:
                LogUtil.i("订单结算信息");
                // Both beans are passed as they stand: on a given page at most one is non-null,
                // and both are null until the detail request returns.
                PayInfoDialog payInfoDialog = new PayInfoDialog(mContext, mSaleOrderDetailBean, mStockoutOrderDetailBean);
                payInfoDialog.show();
                break;
            case R.id.orderrecord_tv:
                LogUtil.i("订单脚印信息");
                // The two checks are independent, but each path loads only one bean, so at most
                // one dialog opens, and none opens before the data arrives.
                if (mSaleOrderDetailBean != null && mSaleOrderDetailBean.progresses != null) {
                    OrderInfoDialog orderInfoDialog = new OrderInfoDialog(mContext, mSaleOrderDetailBean.progresses, null);
                    orderInfoDialog.show();
                }
                if (mStockoutOrderDetailBean != null && mStockoutOrderDetailBean.taskloglist != null) {
                    OrderInfoDialog orderInfoDialog = new OrderInfoDialog(mContext, null, mStockoutOrderDetailBean.taskloglist);
                    orderInfoDialog.show();
                }
                break;
            case R.id.trace_tv:
                LogUtil.i("配送信息");
                // trace_tv is visible only on the after-sale path, which is also the only path
                // that fills mOrderTraceResultDataBean.
                if (mOrderTraceResultDataBean != null && mOrderTraceResultDataBean.traces != null) {
                    OrderTraceInfoDialog orderTraceInfoDialog = new OrderTraceInfoDialog(mContext, mOrderTraceResultDataBean.traces);
                    orderTraceInfoDialog.show();
                }
                break;

        }
    }


    /**
     * 初始化页面数据
     */
    private void initView() {
        // One progress dialog covers the requests started below; the detail request's callbacks
        // dismiss it in each outcome.
        showProgressDialog("请求中...", null);
        // An empty orderType means an after-sale order; the existing field comment on mOrderType
        // ties "stockout" to the other case.
        if (TextUtils.isEmpty(mOrderType)) {
            trace_tv.setVisibility(View.VISIBLE);
            // The string names the server operation for after-sale detail; the same order number
            // keys both this request and the trace request.
            ServiceApi.getInstace().fetchDetailOrder("pickup-order.aftersale.orderGet", mOrderNo, new RequestCallback<AfterSaleOrderDetailBean>() {
                @Override
                public void onSuccess(AfterSaleOrderDetailBean afterSaleOrderDetailBean) {
                    dismissProgressDialog();
                    mSaleOrderDetailBean = afterSaleOrderDetailBean;
                    // The field is assigned before the update because updatePageByAfterSale reads
                    // the field rather than taking a parameter.
                    updatePageByAfterSale();
                }

                @Override
                public void onFail(String message) {
                    dismissProgressDialog();
                    ToastUtil.showToast("" + message);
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

            // Sent right after the detail request without waiting for it. It writes only to the
            // express views and the trace field, so the two responses can arrive in either order.
            ServiceApi.getInstace().fetchOrderTrances(mOrderNo, new RequestCallback<OrderTraceResultDataBean>() {
                @Override
                public void onSuccess(OrderTraceResultDataBean orderTraceResultDataBeans) {
                    mOrderTraceResultDataBean = orderTraceResultDataBeans;
                    // Appending "" turns any value into a String; a null field becomes the text
                    // "null" instead of failing in setText.
                    express_company_name_tv.setText(orderTraceResultDataBeans.express_company_name + "");
                    express_no_tv.setText(orderTraceResultDataBeans.express_no + "");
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
        } else {
            // No trace request is made on this path, so the trace dialog can never open here.
            trace_tv.setVisibility(View.GONE);//隐藏配送信息
            // Only "stockout" issues a request; the progress dialog above was already shown for
            // whichever branch runs.
            if ("stockout".equals(mOrderType)) {
                ServiceApi.getInstace().fetchStockOutDetailOrder(mOrderNo, new RequestCallback<StockoutOrderDetailBean>() {
                    @Override
                    public void onSuccess(StockoutOrderDetailBean stockoutOrderDetailBean) {
                        dismissProgressDialog();
                        mStockoutOrderDetailBean = stockoutOrderDetailBean;
                        updatePageByStockOut();
                    }

                    @Override
                    public void onFail(String message) {
                        dismissProgressDialog();
                        ToastUtil.showToast("" + message);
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


    }

    private void updatePageByAfterSale() {
        // Guards against a success callback that delivers no body.
        if (mSaleOrderDetailBean == null) {
            return;
        }

        // The after-sale sequence number fills the channel id slot directly, unlike the stockout
        // path, which builds it from the channel option.
        channelid_tv.setText(mSaleOrderDetailBean.sequence_number + "");
        orderno_tv.setText(mSaleOrderDetailBean.outer_order_id + "");
        // Delivery types other than LJD and DSD leave ordertype_tv showing whatever it already
        // had.
        if ("LJD".equals(mSaleOrderDetailBean.delivery_type)) {//立即达
            ordertype_tv.setText("立即达");
        } else if ("DSD".equals(mSaleOrderDetailBean.delivery_type)) {//定时达
            ordertype_tv.setText("定时达");
        }
        createtime_tv.setText(mSaleOrderDetailBean.order_time + "");
        customname_tv.setText(mSaleOrderDetailBean.consignee_name + "");
        customphone_tv.setText(mSaleOrderDetailBean.consignee_mobile + "");
        endtime_tv.setText(mSaleOrderDetailBean.pre_start_delivery_time + "");
        customeraddress_tv.setText(mSaleOrderDetailBean.consignee_address + "");
        // An empty remark leaves the note view at its layout default rather than showing an empty
        // string.
        if (!TextUtils.isEmpty(mSaleOrderDetailBean.remark)) {
            customernote_tv.setText(mSaleOrderDetailBean.remark + "");
        }
        // Each known view_status maps to a fixed label; an unknown status leaves orderstatus_tv
        // unchanged.
        if ("COMPLETED".equals(mSaleOrderDetailBean.view_status)) {
            orderstatus_tv.setText("已完成");
        } else if ("WAIT_PICK".equals(mSaleOrderDetailBean.view_status)) {
            orderstatus_tv.setText("待拣货");
        } else if ("WAIT_ACCEPT".equals(mSaleOrderDetailBean.view_status)) {
            orderstatus_tv.setText("待接单");
        } else if ("CANCELLED".equals(mSaleOrderDetailBean.view_status)) {
            orderstatus_tv.setText("已取消");
        } else if ("WAIT_RETURN_GOODS".equals(mSaleOrderDetailBean.view_status)) {
            orderstatus_tv.setText("待退回");
        } else if ("WAIT_DELIVERY".equals(mSaleOrderDetailBean.view_status)) {
            orderstatus_tv.setText("拣货完成");
        }


        // Clearing first means a repeated update replaces the rows instead of appending
        // duplicates.
        goodslist_tv.removeAllViews();
        if (mSaleOrderDetailBean.goods != null) {
            for (int i = 0; i < mSaleOrderDetailBean.goods.size(); i++) {
                AfterSaleGoodsBean afterSaleGoodBean = mSaleOrderDetailBean.goods.get(i);
                // One row is inflated per good from the same row layout the stockout path uses;
                // for example, quantity 3 and picking_quantity 2 show "3" as needed and "2" as
                // picked.
                View orderdetailview = LayoutInflater.from(mContext).inflate(R.layout.orderdetailgoodlist_layout, null);
                TextView goodsname_tv = (TextView) orderdetailview.findViewById(R.id.goodsname_tv);
                TextView needcount_tv = (TextView) orderdetailview.findViewById(R.id.needcount_tv);
                TextView pickcount_tv = (TextView) orderdetailview.findViewById(R.id.pickcount_tv);
                TextView singalprice_tv = (TextView) orderdetailview.findViewById(R.id.singalprice_tv);
                TextView goodsbarcode_tv = (TextView) orderdetailview.findViewById(R.id.goodsbarcode_tv);

                goodsname_tv.setText(afterSaleGoodBean.name + "");
                needcount_tv.setText(afterSaleGoodBean.quantity + "");
                pickcount_tv.setText(afterSaleGoodBean.picking_quantity + "");
                singalprice_tv.setText(afterSaleGoodBean.price + "");
                goodsbarcode_tv.setText(afterSaleGoodBean.barcode + "");

                goodslist_tv.addView(orderdetailview);
            }

            // The total is set only when a goods list exists, so a null list leaves the previous
            // total in place.
            totalprice_tv.setText(mSaleOrderDetailBean.goods_amount + "");
        }
        // The channel option supplies the short name and colour; if none matches channel_id, both
        // views keep their defaults. Color.parseColor throws IllegalArgumentException on a colour
        // string it cannot parse.
        OptionBean optionBean = PickChanelConfigManager.findByType(mContext, mSaleOrderDetailBean.channel_id);
        if (optionBean != null) {
            channelname_tv.setText(optionBean.getShortName());
            channelname_tv.setBackgroundColor(Color.parseColor(optionBean.getColor()));
        }
    }

    //stockout 页面 update
    private void updatePageByStockOut() {
        // Same guard as the after-sale update, for a success callback with no body.
        if (mStockoutOrderDetailBean == null) {
            return;
        }

        // Here channelid_tv is set only when a channel option is found, and its text is built from
        // the option's sort letter and channelSerial.
        OptionBean optionBean = PickChanelConfigManager.findByType(mContext, mStockoutOrderDetailBean.channelId);
        if (optionBean != null) {
            channelname_tv.setText(optionBean.getShortName());
            channelid_tv.setText(optionBean.getSortLetter() + mStockoutOrderDetailBean.channelSerial);
            channelname_tv.setBackgroundColor(Color.parseColor(optionBean.getColor()));
        }

        orderno_tv.setText(mStockoutOrderDetailBean.channelOrderId + "");
        // The express field fills the order type slot, since stockout tasks carry no LJD/DSD
        // delivery type.
        ordertype_tv.setText(mStockoutOrderDetailBean.express + "");
        customname_tv.setText(mStockoutOrderDetailBean.receiverName + "");
        customphone_tv.setText(mStockoutOrderDetailBean.receiverMobile + "");
        endtime_tv.setText(mStockoutOrderDetailBean.estimateTime + "");
        customeraddress_tv.setText(mStockoutOrderDetailBean.receiverAddress + "");
        if (!TextUtils.isEmpty(mStockoutOrderDetailBean.taskNote)) {
            customernote_tv.setText(mStockoutOrderDetailBean.taskNote + "");
        }
        // Every stockout detail shows the same fixed status label; nothing in the bean is mapped
        // to a status.
        orderstatus_tv.setText("缺货");

        createtime_tv.setText(mStockoutOrderDetailBean.taskCreateTime + "");
        goodslist_tv.removeAllViews();

        // The rows reuse the after-sale layout: planQty is shown as needed, actualQty as picked,
        // normalPrice as unit price, and goodsId in the barcode slot.
        if (mStockoutOrderDetailBean.taskdetails != null) {
            for (int i = 0; i < mStockoutOrderDetailBean.taskdetails.size(); i++) {
                StockoutTaskDetailBean taskDetailBean = mStockoutOrderDetailBean.taskdetails.get(i);
                View orderdetailview = LayoutInflater.from(mContext).inflate(R.layout.orderdetailgoodlist_layout, null);
                TextView goodsname_tv = (TextView) orderdetailview.findViewById(R.id.goodsname_tv);
                TextView needcount_tv = (TextView) orderdetailview.findViewById(R.id.needcount_tv);
                TextView pickcount_tv = (TextView) orderdetailview.findViewById(R.id.pickcount_tv);
                TextView singalprice_tv = (TextView) orderdetailview.findViewById(R.id.singalprice_tv);
                TextView goodsbarcode_tv = (TextView) orderdetailview.findViewById(R.id.goodsbarcode_tv);

                goodsname_tv.setText(taskDetailBean.goodsName + "");
                needcount_tv.setText(taskDetailBean.planQty + "");
                pickcount_tv.setText(taskDetailBean.actualQty + "");
                singalprice_tv.setText(taskDetailBean.normalPrice + "");
                goodsbarcode_tv.setText(taskDetailBean.goodsId + "");
                goodslist_tv.addView(orderdetailview);
            }

            // invoiceValue is shown as the total, and only when taskdetails is present.
            totalprice_tv.setText(mStockoutOrderDetailBean.invoiceValue + "");
        }
    }
}
