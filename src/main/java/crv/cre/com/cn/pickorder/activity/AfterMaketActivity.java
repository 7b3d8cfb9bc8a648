/*
 * Serves as a menu screen whose tiles, grouped into sections for orders, after-sale orders,
 * comments, warehouse work and the virtual store, each open another activity. onCreate binds the
 * views, sets the title, calls moduleManage and then initViews. initViews hides a section
 * container when every checked tile in it is GONE. Each tap goes through the single onClick
 * switch, which starts the matching activity. Several targets are shared list screens, and an
 * "orderType" string extra tells them which list to show.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.util.LogUtil;

public class AfterMaketActivity extends BaseActivity {

    /**
     * The three after-sale tiles; initViews reads them to decide whether llAfterSaleContainer
     * stays visible.
     */
    @BindView(R.id.waitcheckorder_ll)
    LinearLayout waitcheckorderLl;
    @BindView(R.id.waitbackorder_ll)
    LinearLayout waitbackorderLl;
    @BindView(R.id.allsaleorder_ll)
    LinearLayout allsaleorderLl;
    /**
     * The three comment tiles, checked together to decide whether llReportMessageContainer is
     * shown.
     */
    @BindView(R.id.waitanswerorder_ll)
    LinearLayout waitanswerorderLl;
    @BindView(R.id.finishanswerorder_ll)
    LinearLayout finishanswerorderLl;
    @BindView(R.id.allcomment_ll)
    LinearLayout allcommentLl;
    /**
     * The four warehouse tiles that initViews checks before hiding llRepositoryManageContainer.
     */
    @BindView(R.id.onsale_ll)
    LinearLayout onsaleLl;
    @BindView(R.id.downsale_ll)
    LinearLayout downsaleLl;
    @BindView(R.id.counter_change_ll)
    LinearLayout counterChangeLl;
    @BindView(R.id.tack_stock_ll)
    LinearLayout tackStockLl;
    /**
     * Section containers; initViews may set these to GONE but never sets them back to visible.
     */
    @BindView(R.id.ll_after_sale_container)
    LinearLayout llAfterSaleContainer;
    @BindView(R.id.ll_report_message_container)
    LinearLayout llReportMessageContainer;
    @BindView(R.id.ll_repository_manage_container)
    LinearLayout llRepositoryManageContainer;
    @BindView(R.id.ll_virtual_manage_container)
    LinearLayout llVirtualManageContainer;
    /**
     * The four virtual-store tiles, which are both tested in initViews and listed in the onClick
     * bindings.
     */
    @BindView(R.id.virtual_delivery_putaway)
    LinearLayout virtualDeliveryPutaway;
    @BindView(R.id.virtual_check_accept)
    LinearLayout virtualCheckAccept;
    @BindView(R.id.virtual_direct_sending_putaway)
    LinearLayout virtualDirectSendingPutaway;
    @BindView(R.id.virtual_take_stock)
    LinearLayout virtualTakeStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews, which reads these fields; without it they are
        // still null and the visibility checks would throw.
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("订单管理");
        // moduleManage runs before initViews, so the container checks see each tile's visibility
        // as it stands after this call.
        moduleManage();
        initViews();
    }
    private void initViews() {
        // A container is hidden only when every one of its checked tiles is GONE; INVISIBLE counts
        // as shown. For example, waitcheck GONE, waitback INVISIBLE and allsale GONE leaves the
        // after-sale container visible.
        if(waitcheckorderLl.getVisibility() == View.GONE && waitbackorderLl.getVisibility() == View.GONE && allsaleorderLl.getVisibility() == View.GONE){
            llAfterSaleContainer.setVisibility(View.GONE);            //售后集合是否显示
        }
        if(waitanswerorderLl.getVisibility() == View.GONE && finishanswerorderLl.getVisibility() == View.GONE && allcommentLl.getVisibility() == View.GONE){
            llReportMessageContainer.setVisibility(View.GONE);        //评论集合是否显示
        }
        // This check has four conditions, not three; a single visible tile among onsale, downsale,
        // counter change and take stock keeps the warehouse container on screen.
        if(onsaleLl.getVisibility() == View.GONE && downsaleLl.getVisibility() == View.GONE && counterChangeLl.getVisibility() == View.GONE && tackStockLl.getVisibility() == View.GONE){
            llRepositoryManageContainer.setVisibility(View.GONE);        //仓库管理集合是否显示
        }
        // The virtual-store container follows the same all-GONE rule over its four bound tiles.
        if(virtualCheckAccept.getVisibility() == View.GONE && virtualDeliveryPutaway.getVisibility() == View.GONE && virtualDirectSendingPutaway.getVisibility() == View.GONE && virtualTakeStock.getVisibility() == View.GONE){
            llVirtualManageContainer.setVisibility(View.GONE);        //虚拟店管理集合是否显示
        }
    }


    /**
     * The click list has 27 ids, and each one has a case in the switch. Ids with no field, such as
     * pickloading_ll, repository_tack_stock and package_ll, are still wired for clicks.
     */
    @OnClick({R.id.title_back_layout, R.id.reduceorder_ll,R.id.waitleave_ll,R.id.deliverorder_ll,R.id.cancleorder_ll
            ,R.id.verification_ll,R.id.orderback_ll,R.id.receiveorder_ll,R.id.allorder_ll,R.id.waitcheckorder_ll
            ,R.id.reducerecord_ll,R.id.waitbackorder_ll,R.id.allsaleorder_ll,R.id.waitanswerorder_ll,R.id.finishanswerorder_ll
            ,R.id.allcomment_ll,R.id.pickloading_ll,R.id.onsale_ll,R.id.downsale_ll,R.id.counter_change_ll,R.id.tack_stock_ll
            ,R.id.virtual_delivery_putaway,R.id.virtual_check_accept,R.id.virtual_direct_sending_putaway
            ,R.id.virtual_take_stock,R.id.repository_tack_stock,R.id.package_ll})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Each case starts a new activity on top of this one,
        // except the back button, which ends via mContext.
        switch (view.getId()) {
            case R.id.title_back_layout://返回
                mContext.finish();
                break;
            /****************************订单管理*********************************/
            case R.id.reduceorder_ll:
                LogUtil.i("缺货订单");
                startActivity(new Intent(mContext, StockoutOrderListActivity.class));
                break;
            case R.id.waitleave_ll:
                LogUtil.i("待配送");
                // OrderListActivity is reached from six cases. They pass waitdeliveryorder,
                // delliveryorder, waitreview, waitpickup, waitgoodsbackorder or allorder as the
                // "orderType" extra, exactly as spelled here.
                startActivity(new Intent(mContext, OrderListActivity.class).putExtra("orderType", "waitdeliveryorder"));
                break;
            case R.id.deliverorder_ll:
                LogUtil.i("配送中");
                startActivity(new Intent(mContext, OrderListActivity.class).putExtra("orderType", "delliveryorder"));
                break;
            case R.id.cancleorder_ll:
                LogUtil.i("取消申请订单列表");
                startActivity(new Intent(mContext, OrderListActivity.class).putExtra("orderType", "waitreview"));
                break;
            case R.id.verification_ll:
                LogUtil.i("取消申请订单列表");
                startActivity(new Intent(mContext, OrderListActivity.class).putExtra("orderType", "waitpickup"));
                break;
            case R.id.orderback_ll:
                LogUtil.i("待商品退回");
                startActivity(new Intent(mContext, OrderListActivity.class).putExtra("orderType", "waitgoodsbackorder"));
                break;
            case R.id.receiveorder_ll:
                LogUtil.i("已接订单");
                // This is the only order-section entry besides the stockout screens that opens its
                // own activity with no orderType extra.
                startActivity(new Intent(mContext, ReceiverOrderListActivity.class));
                break;
            case R.id.allorder_ll:
                LogUtil.i("全部订单");
                startActivity(new Intent(mContext, OrderListActivity.class).putExtra("orderType", "allorder"));
                break;
            //缺货操作
            case R.id.reducerecord_ll:
                LogUtil.i("缺货商品列表");
                startActivity(new Intent(mContext, StockoutManageActivity.class));
                break;

            /**********************************售后订单管理**********************************************/
            case R.id.waitcheckorder_ll:
                LogUtil.i("等待审核");
                // AfterSaleOrderListActivity receives one of three orderType values from this
                // section: waitcheckorder, waitbackorder or allaftersaleorder.
                startActivity(new Intent(mContext, AfterSaleOrderListActivity.class).putExtra("orderType", "waitcheckorder"));
                break;
            case R.id.waitbackorder_ll:
                LogUtil.i("待退货");
                startActivity(new Intent(mContext, AfterSaleOrderListActivity.class).putExtra("orderType", "waitbackorder"));
                break;
            case R.id.allsaleorder_ll:
                LogUtil.i("全部售后");
                startActivity(new Intent(mContext, AfterSaleOrderListActivity.class).putExtra("orderType", "allaftersaleorder"));
                break;

            /************************************售后评价管理************************************************/
            case R.id.waitanswerorder_ll:
                LogUtil.i("待回复");
                // CommentOrderListActivity likewise receives waitanswerorder, finishanswerorder or
                // allcommentorder as its orderType.
                startActivity(new Intent(mContext, CommentOrderListActivity.class).putExtra("orderType", "waitanswerorder"));
                break;
            case R.id.finishanswerorder_ll:
                LogUtil.i("已回复");
                startActivity(new Intent(mContext, CommentOrderListActivity.class).putExtra("orderType", "finishanswerorder"));
                break;
            case R.id.allcomment_ll:
                LogUtil.i("全部评价");
                startActivity(new Intent(mContext, CommentOrderListActivity.class).putExtra("orderType", "allcommentorder"));
                break;

            /**********************************仓库管理************************************************/
            case R.id.pickloading_ll:
                LogUtil.i("捡货中...");
                // The warehouse entries open dedicated activities and pass no extras.
                startActivity(new Intent(mContext, PickLoadingActivity.class));
                break;
            case R.id.onsale_ll:
                LogUtil.i("前置仓上架..");
                startActivity(new Intent(mContext, GoodsOnSaleActivity.class));
                break;
            case R.id.downsale_ll:
                LogUtil.i("前置仓下架..");
                startActivity(new Intent(mContext, GoodsDownSaleActivity.class));
                break;
            case R.id.counter_change_ll:
                LogUtil.i("前置仓移库..");
                startActivity(new Intent(mContext, GoodsCounterChangeActivity.class));
                break;
            case R.id.tack_stock_ll:
                LogUtil.i("盘点列表..");
                startActivity(new Intent(mContext,TakeStockListActivity.class));
                break;

            /*****************************虚拟店管理****************************************/

            case R.id.virtual_delivery_putaway:
                LogUtil.i("虚拟店上架..");
                startActivity(new Intent(mContext, VirtualDeliveryPutawayActivity.class));
                break;
            case R.id.virtual_check_accept:
                LogUtil.i("虚拟店验收..");
                startActivity(new Intent(mContext, VirtualCheckAcceptActivity.class));
                break;
            // The target here is VirtualTakeStockActivity, and the next case opens
            // VirtualBreakageSoldOutActivity.
            case R.id.virtual_direct_sending_putaway:
                LogUtil.i("虚拟店盘点..");
                startActivity(new Intent(mContext, VirtualTakeStockActivity.class));
                break;
            case R.id.virtual_take_stock:
                LogUtil.i("报损下架..");
                startActivity(new Intent(mContext, VirtualBreakageSoldOutActivity.class));
                break;
            case R.id.repository_tack_stock:
                LogUtil.i("实时盘点..");
                // repository_tack_stock has no bound field, so initViews never considers it when
                // hiding a container.
                startActivity(new Intent(mContext,RepositoryTakeStockActivity.class));
                break;

            // This is the only navigation case that writes no LogUtil entry before starting its
            // activity.
            case R.id.package_ll:
                startActivity(new Intent(mContext, PackageActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every id bound and click-registered above, because ButterKnife.bind
        // fails on a missing required view.
        return R.layout.activity_after_maket;
    }
}
