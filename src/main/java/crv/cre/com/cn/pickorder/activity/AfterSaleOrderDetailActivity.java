/*
 * Shows one after-sale order and fills the screen once the service answers. onCreate binds the
 * views, reads the order number from the "orderNo" intent extra and calls fetchDetailOrder. On
 * success, fetchDetailOrder stores the response in mSaleOrderDetailBean and calls updatePage,
 * which writes the text fields, shows up to three problem photos, builds the audit label and
 * rebuilds the goods rows. The photo click handlers read question_pics from that same stored bean,
 * so they rely on a successful fetch having happened first.
 */
package crv.cre.com.cn.pickorder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AfterSaleGoodsBean;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderDetailBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.ImageLoadUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.PictureDialog;

public class AfterSaleOrderDetailActivity extends BaseActivity {
    /**
     * Starts as empty text so that fetchDetailOrder's isEmpty guard sends no request;
     * getStringExtra returns null when the extra is absent, and isEmpty also treats null as empty.
     */
    private String mOrderNo = "";
    /**
     * Holds the last successful response and stays null until onSuccess runs; updatePage checks
     * for null, but the photo cases in onClick read it directly.
     */
    private AfterSaleOrderDetailBean mSaleOrderDetailBean;
    @BindView(R.id.channelname_tv)
    TextView channelname_tv;
    @BindView(R.id.orderno_tv)
    TextView orderno_tv;
    @BindView(R.id.afterorderno_tv)
    TextView afterorderno_tv;
    @BindView(R.id.applyreason_tv)
    TextView applyreason_tv;
    @BindView(R.id.applytime_tv)
    TextView applytime_tv;
    @BindView(R.id.customername_tv)
    TextView customername_tv;
    @BindView(R.id.customerphone)
    TextView customerphone;
    @BindView(R.id.questiondec_tv)
    TextView questiondec_tv;
    @BindView(R.id.image1_iv)
    ImageView image1_iv;
    @BindView(R.id.image2_iv)
    ImageView image2_iv;
    @BindView(R.id.image3_iv)
    ImageView image3_iv;
    @BindView(R.id.operationtype_tv)
    TextView operationtype_tv;
    @BindView(R.id.refundgoodsmoney_tv)
    TextView refundgoodsmoney_tv;
    @BindView(R.id.refunddelivermoney_tv)
    TextView refunddelivermoney_tv;
    @BindView(R.id.refundpackagemoney_tv)
    TextView refundpackagemoney_tv;
    @BindView(R.id.refundtotalmoney_tv)
    TextView refundtotalmoney_tv;
    /**
     * Despite the _tv suffix this is a LinearLayout container; updatePage appends one inflated row
     * to it for each goods item.
     */
    @BindView(R.id.goodslist_tv)
    LinearLayout goodslist_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before fetchDetailOrder, because the callback path ends in updatePage,
        // which writes to the bound fields.
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("售后订单详情");
        mOrderNo = getIntent().getStringExtra("orderNo");
        fetchDetailOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aftersaleorder_detail;
    }

    /**
     * One handler serves the back button and the three photos. Each photo opens PictureDialog with
     * the entry at the matching index of question_pics: image1_iv uses index 0, image2_iv index 1
     * and image3_iv index 2.
     */
    @OnClick({R.id.title_back_layout, R.id.image1_iv, R.id.image2_iv, R.id.image3_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                mContext.finish();
                break;
            case R.id.image1_iv:
                PictureDialog pictureDialog = new PictureDialog(mContext, mSaleOrderDetailBean.question_pics.get(0));
                pictureDialog.show();
                break;
            case R.id.image2_iv:
                PictureDialog pictureDialog2 = new PictureDialog(mContext, mSaleOrderDetailBean.question_pics.get(1));
                pictureDialog2.show();
                break;
            case R.id.image3_iv:
                PictureDialog pictureDialog3 = new PictureDialog(mContext, mSaleOrderDetailBean.question_pics.get(2));
                pictureDialog3.show();
                break;
            default:
                break;
        }
    }

    /**
     * With no order number, only a toast is shown and no request or progress dialog is started.
     */
    private void fetchDetailOrder() {
        if (TextUtils.isEmpty(mOrderNo)) {
            ToastUtil.showToast("参数异常,请检查");
            return;
        }
        showProgressDialog("请求中...", null);
        // The first argument names the service method and the order number selects the order; the
        // callback is typed to AfterSaleOrderDetailBean. Each of the four callback paths dismisses
        // the progress dialog, so whichever path the request layer ends on, the dialog closes.
        ServiceApi.getInstace().fetchDetailOrder("pickup-other.aftersale.get", mOrderNo, new RequestCallback<AfterSaleOrderDetailBean>() {
            @Override
            public void onSuccess(AfterSaleOrderDetailBean afterSaleOrderDetailBean) {
                dismissProgressDialog();
                mSaleOrderDetailBean = afterSaleOrderDetailBean;
                updatePage();
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                // The "" prefix turns a null message into the text "null" instead of passing null
                // to the toast.
                ToastUtil.showToast("" + msg);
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
     * Redraws every section from mSaleOrderDetailBean and returns without touching the views when
     * no response has been stored yet.
     */
    private void updatePage() {
        if (mSaleOrderDetailBean == null) {
            return;
        }
        // Concatenating with "" converts any field type to text and shows a null field as "null"
        // rather than throwing.
        channelname_tv.setText("" + mSaleOrderDetailBean.channel_name);
        orderno_tv.setText("" + mSaleOrderDetailBean.outer_order_id);
        afterorderno_tv.setText("" + mSaleOrderDetailBean.outer_after_sale_id);
        applyreason_tv.setText("" + mSaleOrderDetailBean.apply_reason);
        applytime_tv.setText("" + mSaleOrderDetailBean.apply_time);
        customername_tv.setText("" + mSaleOrderDetailBean.customer_name);
        customerphone.setText("" + mSaleOrderDetailBean.customer_phone);
        questiondec_tv.setText("" + mSaleOrderDetailBean.question_description);


        // Shows the first three photos when there are three or more, and ignores the extras; for
        // example, with five URLs only indices 0 to 2 are loaded. With two, the third view is
        // hidden; with one, the second and third are hidden. An empty or null list leaves
        // visibility as the layout set it. img_mr_o is the placeholder resource passed to every
        // load.
        if (mSaleOrderDetailBean.question_pics != null) {
            if (mSaleOrderDetailBean.question_pics.size() >= 3) {
                image1_iv.setVisibility(View.VISIBLE);
                image2_iv.setVisibility(View.VISIBLE);
                image3_iv.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(image1_iv, R.drawable.img_mr_o, mSaleOrderDetailBean.question_pics.get(0));
                ImageLoadUtil.loadImage(image2_iv, R.drawable.img_mr_o, mSaleOrderDetailBean.question_pics.get(1));
                ImageLoadUtil.loadImage(image3_iv, R.drawable.img_mr_o, mSaleOrderDetailBean.question_pics.get(2));
            } else if (mSaleOrderDetailBean.question_pics.size() == 2) {
                image1_iv.setVisibility(View.VISIBLE);
                image2_iv.setVisibility(View.VISIBLE);
                image3_iv.setVisibility(View.GONE);
                ImageLoadUtil.loadImage(image1_iv, R.drawable.img_mr_o, mSaleOrderDetailBean.question_pics.get(0));
                ImageLoadUtil.loadImage(image2_iv, R.drawable.img_mr_o, mSaleOrderDetailBean.question_pics.get(1));
            } else if (mSaleOrderDetailBean.question_pics.size() == 1) {
                image1_iv.setVisibility(View.VISIBLE);
                image2_iv.setVisibility(View.GONE);
                image3_iv.setVisibility(View.GONE);
                ImageLoadUtil.loadImage(image1_iv, R.drawable.img_mr_o, mSaleOrderDetailBean.question_pics.get(0));
            }
        }

        // returnType stays empty for any value other than the two codes, so CHECK_PASS with an
        // unknown return_type shows just "同意". An audit_status outside the three codes leaves
        // operationtype_tv unchanged.
        String returnType = "";
        if ("RETURN_GOODS".equals(mSaleOrderDetailBean.return_type)) {
            returnType = "退货";
        } else if ("REFUND".equals(mSaleOrderDetailBean.return_type)) {
            returnType = "退款";
        }
        if ("CHECK_PASS".equals(mSaleOrderDetailBean.audit_status)) {
            operationtype_tv.setText("同意" + returnType);
        } else if ("CHECK_REJECT".equals(mSaleOrderDetailBean.audit_status)) {
            operationtype_tv.setText("驳回" + returnType);
        } else if ("WAITING_CHECK".equals(mSaleOrderDetailBean.audit_status)) {
            operationtype_tv.setText("待审核" + returnType);
        }


        // Amounts are appended after "¥" exactly as stored, with no number formatting; a null
        // amount shows as "¥null".
        refundgoodsmoney_tv.setText("¥" + mSaleOrderDetailBean.goods_amount);
        refunddelivermoney_tv.setText("¥" + mSaleOrderDetailBean.freight);
        refundpackagemoney_tv.setText("¥" + mSaleOrderDetailBean.package_fee);
        refundtotalmoney_tv.setText("¥" + mSaleOrderDetailBean.refund_amount);


        /** 动态添加订单详情列表*/
        goodslist_tv.removeAllViews();
        // The removeAllViews call just above stops a second updatePage from duplicating rows. The
        // loop condition checks after_sale_goods for null on every pass, so a null list yields no
        // rows.
        for (int i = 0; mSaleOrderDetailBean.after_sale_goods != null && i < mSaleOrderDetailBean.after_sale_goods.size(); i++) {
            AfterSaleGoodsBean item = mSaleOrderDetailBean.after_sale_goods.get(i);
            // Each goods item gets a new row of orderdetailgoodlist_layout, filled and then
            // appended, so rows appear in list order.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.orderdetailgoodlist_layout, null);
            TextView goodsname_tv = itemView.findViewById(R.id.goodsname_tv);
            goodsname_tv.setText("" + item.goods_name);
            TextView needcount_tv = itemView.findViewById(R.id.needcount_tv);
            // Row ids and values do not line up by name: needcount_tv shows price, pickcount_tv
            // shows quantity and singalprice_tv shows the item's refund_amount.
            needcount_tv.setText("" + item.price);
            TextView pickcount_tv = itemView.findViewById(R.id.pickcount_tv);
            pickcount_tv.setText("" + item.quantity);
            TextView singalprice_tv = itemView.findViewById(R.id.singalprice_tv);
            singalprice_tv.setText("" + item.refund_amount);

            TextView goodsbarcode_tv = itemView.findViewById(R.id.goodsbarcode_tv);
            goodsbarcode_tv.setText("" + item.barcode);
            goodslist_tv.addView(itemView);
        }
    }

}
