/*
 * A bottom popup that lists an order's goods grouped by sub-order before a cancellation. The
 * constructor first groups the goods into mData, then binds that list to the adapter and wires the
 * buttons. The close and left buttons only dismiss. The right button dismisses and then notifies
 * the callback set through setCallBack. Showing and dismissing slide the content vertically over
 * 200 ms.
 */
package crv.cre.com.cn.pickorder.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.OrderCancelAdapter;
import crv.cre.com.cn.pickorder.bean.OrderCancelItemBean;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单取消弹窗
 */
public class OrderCancelPopupView extends BasePopupWindow {

    /**
     * Null until setCallBack is chained after construction; while null, the right button only
     * dismisses.
     */
    private OrderCancelCallBack mCallBack;

    /**
     * One entry per distinct sub-order id, built by dealtData before the adapter is created.
     */
    private List<OrderCancelItemBean> mData;

    public OrderCancelPopupView(Context context, List<OrderGoodsListBean> mOrderGoodsList) {
        super(context);

        // Must run before the adapter is built, because the adapter receives mData.
        dealtData(mOrderGoodsList);

        ListView listView = findViewById(R.id.list_view);
        OrderCancelAdapter adapter = new OrderCancelAdapter(context, mData, null);
        listView.setAdapter(adapter);


        TextView textView = findViewById(R.id.tv_title);
        // Fake-bold paint thickens the title text without needing a bold typeface.
        textView.getPaint().setFakeBoldText(true);


        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_bottom_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_bottom_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback fires, so the callback runs with the
                // popup already closing.
                dismiss();

                if (mCallBack != null) {
                    mCallBack.onConfrim();
                }

            }
        });
    }

    private void dealtData(List<OrderGoodsListBean> mOrderGoodsList) {

        // Because a HashMap is used, the order of groups in mData need not follow input order. For
        // example, goods with ids A, B, A give groups A:[1st, 3rd] and B:[2nd], in either order.
        Map<String, List<OrderGoodsListBean>> map = new HashMap<>();

        for (OrderGoodsListBean o : mOrderGoodsList) {
            List<OrderGoodsListBean> beans;
            // HashMap accepts a null key, so goods without a sub-order id fall into one shared
            // group.
            if (map.containsKey(o.getSubOrderId())) {
                beans = map.get(o.getSubOrderId());
            } else {
                beans = new ArrayList<>();
            }
            beans.add(o);
            map.put(o.getSubOrderId(), beans);
        }

        mData = new ArrayList<>();

        for (List<OrderGoodsListBean> beans : map.values()) {

            OrderCancelItemBean orderCancelItemBean = new OrderCancelItemBean();
            // Every list in the map holds at least one item, so get(0) is safe and supplies the
            // group's shared id. Empty input leaves mData empty.
            orderCancelItemBean.setSubOrderId(beans.get(0).getSubOrderId());
            orderCancelItemBean.setOrderGoods(beans);

            mData.add(orderCancelItemBean);
        }

    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public OrderCancelPopupView setCallBack(OrderCancelCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The Y delta goes from 1 to 0 of the view's own height, so the content slides up from
        // just below into place.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF,
                0.0F);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The reverse of the show animation: Y goes from 0 to 1 of its height, sliding the content
        // down out of view.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                1F);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout through the library's createPopupById helper, and the constructor's
        // findViewById lookups search it.
        return createPopupById(R.layout.ppw_order_cancel);
    }


    /**
     * Invoked only from the right button, after the popup has been dismissed.
     */
    public interface OrderCancelCallBack {
        void onConfrim();
    }
}
