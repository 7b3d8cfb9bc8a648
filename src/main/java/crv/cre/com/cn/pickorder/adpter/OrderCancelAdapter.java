/*
 * Lists cancelled sub-orders. Each row shows a 1-based index, the sub-order id and one nested line
 * per goods item with its name, barcode, and planned, actual and cancelled quantities. The rows
 * are held in the adapter's own list; the constructor copies them in and addData replaces them
 * all. The ViewHolder's fields are filled by ButterKnife from the annotated ids and reused on
 * recycled rows.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.OrderCancelItemBean;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;
import crv.cre.com.cn.pickorder.callback.PickOrderCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelAdapter extends BaseAdapter {
    private Context mContext;
    private PickOrderCallBack mCallBack;
    /**
     * Holds copies of the element references, not the caller's list, so the caller can change its
     * own list without affecting the rows.
     */
    private List<OrderCancelItemBean> orders = new ArrayList<>();

    public OrderCancelAdapter(Context context, List<OrderCancelItemBean> list, PickOrderCallBack mCallBack) {
        mContext = context;
        this.mCallBack = mCallBack;
        orders.clear();
        if (list != null) {
            orders.addAll(list);
        }
    }

    /**
     * Replaces every row rather than appending; null leaves the adapter empty.
     */
    public void addData(List<OrderCancelItemBean> list) {
        orders.clear();
        if (list != null) {
            orders.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public OrderCancelItemBean getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids are not stable across addData.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final OrderCancelItemBean itemBean = orders.get(position);
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the root's layout params from XML are ignored.
            view = LayoutInflater.from(mContext).inflate(R.layout.itme_order_cancel, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Converts the 0-based position to the shown number, e.g. position 0 shows "1" and
        // position 11 shows "12".
        int index = position + 1;
        if (index > 9) {
            holder.tvIndex.setText("" + index);
        } else {
            holder.tvIndex.setText("" + index);
        }
        // The "" join makes a String, so a numeric id is never read as a resource id and a null
        // prints as "null".
        holder.tvOrderId.setText("" + itemBean.getSubOrderId());
        // Cleared because a recycled row still holds the goods lines of its previous sub-order.
        holder.llGoodsContainer.removeAllViews();
        // One goods line is inflated per item on every bind; an empty goods list leaves the
        // container empty.
        for (OrderGoodsListBean goodsBean : itemBean.getOrderGoods()) {
            View goods = View.inflate(mContext, R.layout.itme_order_cancel_goods, null);
            TextView tvGoodsName = goods.findViewById(R.id.tv_goods_name);
            TextView tvGoodsId = goods.findViewById(R.id.tv_goods_id);
            TextView tvQuantity = goods.findViewById(R.id.tv_quantity);
            TextView tvActQuantity = goods.findViewById(R.id.tv_act_quantity);
            TextView tvCancelQuantity = goods.findViewById(R.id.tv_cancel_quantity);
            tvGoodsName.setText("" + goodsBean.getGoodsName());
            tvGoodsId.setText("" + goodsBean.getBarCode());
            tvQuantity.setText("" + goodsBean.getPlanQty());
            tvActQuantity.setText("" + goodsBean.getActualQty());
            tvCancelQuantity.setText("" + goodsBean.getCancelQty());

            holder.llGoodsContainer.addView(goods);
        }

        return view;
    }

    /**
     * Static, so a holder kept in a row's tag holds no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_channel_name)
        TextView tvChannelName;
        @BindView(R.id.ll_goods_container)
        LinearLayout llGoodsContainer;

        ViewHolder(View view) {
            // Looks up each annotated id in the row view and assigns it to the matching field,
            // throwing if a required view is absent.
            ButterKnife.bind(this, view);
        }


    }

}
