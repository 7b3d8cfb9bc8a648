/*
 * Turns the operation-center screen into a menu. Each tappable row in the
 * fragment_operation_center layout opens a separate activity, and some rows open the same list
 * activity with a different "orderType" string extra. ButterKnife processes the @OnClick
 * annotation on onClick: its companion binding class finds each listed view and forwards that
 * view's clicks here. The IDs in the annotation, the cases in the switch and the layout must
 * therefore stay in step. Apart from navigation, the fragment only reacts to one message: a
 * re-login event makes it call the inherited moduleManage.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.AccessOperationActivity;
import crv.cre.com.cn.pickorder.activity.AfterSaleApplyActivity;
import crv.cre.com.cn.pickorder.activity.AfterSaleOrderListActivity;
import crv.cre.com.cn.pickorder.activity.AliPackageMenuActivity;
import crv.cre.com.cn.pickorder.activity.CommentOrderListActivity;
import crv.cre.com.cn.pickorder.activity.GoodsCounterChangeActivity;
import crv.cre.com.cn.pickorder.activity.GoodsDownSaleActivity;
import crv.cre.com.cn.pickorder.activity.GoodsOnSaleActivity;
import crv.cre.com.cn.pickorder.activity.OrderListActivity;
import crv.cre.com.cn.pickorder.activity.PackageActivity;
import crv.cre.com.cn.pickorder.activity.PickLoadingActivity;
import crv.cre.com.cn.pickorder.activity.ReceiverOrderListActivity;
import crv.cre.com.cn.pickorder.activity.RepositoryTakeStockActivity;
import crv.cre.com.cn.pickorder.activity.StockoutManageActivity;
import crv.cre.com.cn.pickorder.activity.StockoutOrderListActivity;
import crv.cre.com.cn.pickorder.activity.TakeStockListActivity;
import crv.cre.com.cn.pickorder.activity.VirtualBreakageSoldOutActivity;
import crv.cre.com.cn.pickorder.activity.VirtualCheckAcceptActivity;
import crv.cre.com.cn.pickorder.activity.VirtualDeliveryPutawayActivity;
import crv.cre.com.cn.pickorder.activity.VirtualTakeStockActivity;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;

/**
 * Order
 * Describe:订单/商品
 */
public class OperationCenterFragment extends NewBaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_center;
    }

    /**
     * Adding a row means adding its ID both to this list and as a case in the switch. An ID listed
     * here without a case is still bound, but a tap on it does nothing, since the switch has no
     * default branch.
     */
    @OnClick({R.id.reduceorder_ll, R.id.waitleave_ll, R.id.deliverorder_ll, R.id.cancleorder_ll, R.id.orderback_ll,
            R.id.receiveorder_ll, R.id.allorder_ll, R.id.reducerecord_ll, R.id.waitcheckorder_ll, R.id.waitbackorder_ll,
            R.id.allsaleorder_ll, R.id.waitanswerorder_ll, R.id.finishanswerorder_ll, R.id.allcomment_ll,
            R.id.pickloading_ll, R.id.onsale_ll, R.id.downsale_ll, R.id.counter_change_ll,
            R.id.tack_stock_ll, R.id.virtual_check_accept, R.id.virtual_delivery_putaway, R.id.virtual_direct_sending_putaway,
            R.id.virtual_take_stock, R.id.verification_ll, R.id.repository_tack_stock, R.id.package_ll, R.id.access_ll,
            R.id.after_sale_apply_ll, R.id.after_sale_waiting_confirm_ll, R.id.ali_package_ll})
    public void onClick(View view) {
        // Dispatch is by view ID only. mContext, inherited from the base fragment, is the context
        // for every Intent, and each branch starts exactly one activity.
        switch (view.getId()) {
            case R.id.reduceorder_ll://缺货订单
                LogUtil.i("缺货订单");
                startActivity(new Intent(mContext, StockoutOrderListActivity.class));
                break;
            case R.id.waitleave_ll://待配送
                LogUtil.i("待配送");
                // Several rows share OrderListActivity and differ only in the "orderType" extra.
                // For example, this row sends "waitdeliveryorder", while the in-delivery row below
                // sends "delliveryorder"; the key string is the same in every branch.
                startActivity(new Intent(mContext, OrderListActivity.class)
                        .putExtra("orderType", "waitdeliveryorder")
                );
                break;
            case R.id.deliverorder_ll://配送中
                LogUtil.i("配送中");
                startActivity(new Intent(mContext, OrderListActivity.class)
                        .putExtra("orderType", "delliveryorder")
                );
                break;
            case R.id.cancleorder_ll://取消申请订单列表
                LogUtil.i("取消申请订单列表");
                startActivity(new Intent(mContext, OrderListActivity.class)
                        .putExtra("orderType", "waitreview")
                );
                break;
            case R.id.verification_ll://核销
                LogUtil.i("取消申请订单列表");
                // The verification row reuses OrderListActivity rather than a dedicated screen,
                // and selects its list with "waitpickup".
                startActivity(new Intent(mContext, OrderListActivity.class)
                        .putExtra("orderType", "waitpickup")
                );
                break;
            case R.id.orderback_ll://待商品退回
                LogUtil.i("待商品退回");
                startActivity(new Intent(mContext, OrderListActivity.class)
                        .putExtra("orderType", "waitgoodsbackorder")
                );
                break;
            case R.id.receiveorder_ll://已接订单
                LogUtil.i("已接订单");
                // Accepted orders have their own activity and pass no extra, unlike the order
                // lists above.
                startActivity(new Intent(mContext, ReceiverOrderListActivity.class));
                break;
            case R.id.allorder_ll://全部订单
                LogUtil.i("全部订单");
                startActivity(new Intent(mContext, OrderListActivity.class)
                        .putExtra("orderType", "allorder")
                );
                break;
            case R.id.reducerecord_ll://缺货记录
                LogUtil.i("缺货商品列表");
                startActivity(new Intent(mContext, StockoutManageActivity.class));
                break;
            case R.id.waitcheckorder_ll://等待审核 orderType（waitcheckorder）
                LogUtil.i("等待审核");
                // After-sale rows all open AfterSaleOrderListActivity and are told apart by
                // orderType: "waitcheckorder", "waitconfirm", "waitbackorder" or
                // "allaftersaleorder".
                startActivity(new Intent(mContext, AfterSaleOrderListActivity.class)
                        .putExtra("orderType", "waitcheckorder")
                );
                break;
            case R.id.after_sale_waiting_confirm_ll://等待确认
                startActivity(new Intent(mContext, AfterSaleOrderListActivity.class)
                        .putExtra("orderType", "waitconfirm")
                );
                break;
            case R.id.waitbackorder_ll://待退货 orderType（waitbackorder）
                LogUtil.i("待退货");
                startActivity(new Intent(mContext, AfterSaleOrderListActivity.class)
                        .putExtra("orderType", "waitbackorder")
                );
                break;
            case R.id.allsaleorder_ll://全部售后
                LogUtil.i("全部售后");
                startActivity(new Intent(mContext, AfterSaleOrderListActivity.class)
                        .putExtra("orderType", "allaftersaleorder")
                );
                break;
            case R.id.waitanswerorder_ll://待回复 orderType（waitanswerorder）
                LogUtil.i("待回复");
                // Comment rows share CommentOrderListActivity in the same way, using
                // "waitanswerorder", "finishanswerorder" and "allcommentorder".
                startActivity(new Intent(mContext, CommentOrderListActivity.class)
                        .putExtra("orderType", "waitanswerorder")
                );
                break;
            case R.id.finishanswerorder_ll://已回复 orderType（finishanswerorder）
                LogUtil.i("已回复");
                startActivity(new Intent(mContext, CommentOrderListActivity.class)
                        .putExtra("orderType", "finishanswerorder")
                );
                break;
            case R.id.allcomment_ll://全部评价 orderType（allcommentorder）
                LogUtil.i("全部评价");
                startActivity(new Intent(mContext, CommentOrderListActivity.class)
                        .putExtra("orderType", "allcommentorder")
                );
                break;
            case R.id.pickloading_ll://捡货中...
                LogUtil.i("捡货中...");
                // From here to the end of the switch, each row opens its own activity with no
                // extras.
                startActivity(new Intent(mContext, PickLoadingActivity.class));
                break;
            case R.id.onsale_ll://前置仓上架..
                LogUtil.i("前置仓上架..");
                startActivity(new Intent(mContext, GoodsOnSaleActivity.class));
                break;
            case R.id.downsale_ll://前置仓下架..
                LogUtil.i("前置仓下架..");
                startActivity(new Intent(mContext, GoodsDownSaleActivity.class));
                break;
            case R.id.counter_change_ll://前置仓移库..
                LogUtil.i("前置仓移库..");
                startActivity(new Intent(mContext, GoodsCounterChangeActivity.class));
                break;
            case R.id.tack_stock_ll://盘点列表..
                LogUtil.i("盘点列表..");
                startActivity(new Intent(mContext, TakeStockListActivity.class));
                break;
            case R.id.virtual_delivery_putaway://虚拟店上架..
                LogUtil.i("虚拟店上架..");
                startActivity(new Intent(mContext, VirtualDeliveryPutawayActivity.class));
                break;
            case R.id.virtual_check_accept://虚拟店验收..
                LogUtil.i("虚拟店验收..");
                startActivity(new Intent(mContext, VirtualCheckAcceptActivity.class));
                break;
            case R.id.virtual_direct_sending_putaway://虚拟店盘点..
                LogUtil.i("虚拟店盘点..");
                // This ID opens VirtualTakeStockActivity, and the virtual_take_stock ID below
                // opens VirtualBreakageSoldOutActivity. The screen each row opens is fixed by the
                // class in its case, not by the ID name.
                startActivity(new Intent(mContext, VirtualTakeStockActivity.class));
                break;
            case R.id.virtual_take_stock://报损下架..
                LogUtil.i("报损下架..");
                startActivity(new Intent(mContext, VirtualBreakageSoldOutActivity.class));
                break;
            case R.id.repository_tack_stock://实时盘点..
                LogUtil.i("实时盘点..");
                startActivity(new Intent(mContext, RepositoryTakeStockActivity.class));
                break;
            case R.id.package_ll:
                startActivity(new Intent(mContext, PackageActivity.class));
                break;
            case R.id.access_ll:
                startActivity(new Intent(mContext, AccessOperationActivity.class));
                break;
            case R.id.after_sale_apply_ll:
                startActivity(new Intent(mContext, AfterSaleApplyActivity.class));
                break;
            case R.id.ali_package_ll:
                startActivity(new Intent(mContext, AliPackageMenuActivity.class));
                break;
        }
    }

    @Override
    public void initView() {
    }

    /**
     * Handles string event messages. Only a message equal to PickOrderConstants.EVENT_UPM_RE_LOGIN
     * triggers work, and all others are ignored. msg must not be null, because equals is called on
     * it rather than on the constant.
     */
    @Override
    public void busEvent(String msg) {
        if (msg.equals(PickOrderConstants.EVENT_UPM_RE_LOGIN)) {
            // On re-login the inherited moduleManage is called; nothing else in this fragment
            // changes.
            moduleManage();
        }
    }

}
