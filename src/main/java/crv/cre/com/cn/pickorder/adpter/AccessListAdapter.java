/*
 * Adapts a list of SuspendData records to rows, each with a prefixed channel serial, order
 * details, counts, time and a take-out button. The adapter keeps its own list, filled from the
 * constructor argument and replaced wholesale by addData, which also triggers a redraw. getView
 * reuses rows through a ViewHolder kept in the view tag, derives and stores a channel serial id on
 * each record before showing it, and passes take-out clicks to the AccessOperationCallBack as a
 * row position.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.SuspendData;

import java.util.ArrayList;
import java.util.List;

public class AccessListAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * The adapter's own list: the constructor and addData copy the given elements into it, so the
     * caller's list object is not held here.
     */
    private List<SuspendData> orders = new ArrayList<>();
    /**
     * May be null, in which case take-out clicks do nothing.
     */
    private AccessOperationCallBack mCallBack;

    public AccessListAdapter(Activity context, List<SuspendData> orders, AccessOperationCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.orders.clear();
        if (orders != null)
            this.orders.addAll(orders);
    }

    /**
     * Replaces every row with the given records; a null list leaves the adapter empty.
     * notifyDataSetChanged makes the attached list redraw with the new contents.
     */
    public void addData(List<SuspendData> accessPackageList) {
        this.orders.clear();
        if (accessPackageList != null)
            this.orders.addAll(accessPackageList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public SuspendData getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from the list.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it identifies a different record after addData replaces
        // the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row to recycle, so one is inflated and its holder stored in
        // the tag; a recycled row gives back its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_access_operation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SuspendData orderBean = getItem(position);
        // channelId may be null; comparing from the string literal avoids a NullPointerException
        // and sends null to the default branch. Example: channelId "2" and serial 37 give "M37";
        // channelId "3" gives "W37".
        String channelId = orderBean.getChannelId();
        // prefix the channel serial with a letter chosen by channel id, "W" by default
        if ("1".equals(channelId)) {
            orderBean.setChannelSerialId("J" + orderBean.getChannelSerial());
        } else if ("2".equals(channelId)) {
            orderBean.setChannelSerialId("M" + orderBean.getChannelSerial());
        } else if ("4".equals(channelId)) {
            orderBean.setChannelSerialId("E" + orderBean.getChannelSerial());
        } else if ("8".equals(channelId)) {
            orderBean.setChannelSerialId("W" + orderBean.getChannelSerial());
        } else if ("6".equals(channelId)) {
            orderBean.setChannelSerialId("O" + orderBean.getChannelSerial());
        } else if ("5".equals(channelId)) {
            orderBean.setChannelSerialId("S" + orderBean.getChannelSerial());
        } else {
            orderBean.setChannelSerialId("W" + orderBean.getChannelSerial());
        }
        holder.tvPackageNum.getPaint().setFakeBoldText(true);
        // Shows the id just stored by the chain above, so the chain has to run first.
        holder.tvPackageNum.setText(orderBean.getChannelSerialId());
        holder.tvSuspendId.setText("暂存：" + orderBean.getSuspendID());
        holder.tvOrderId.setText("订单编号：" + orderBean.getChannelOrderId());
        holder.tvSkuNum.setText("SKU数：" + orderBean.getSumSku());
        holder.tvQtyNum.setText("件数：" + orderBean.getGooodsQty());
        holder.tvCreateTime.setText("存入时间：" + orderBean.getCreatetime());
        // A suspend status of 0 enables the take-out button in red; any other value disables it
        // and shows it grey.
        if (orderBean.getSuspendStatus() == 0) {
            holder.tvTakeOut.setEnabled(true);
            holder.tvTakeOut.setTextColor(mContext.getResources().getColor(R.color.c_ec3341));
            holder.tvTakeOut.setBackgroundResource(R.drawable.redline_shape);
        } else {
            holder.tvTakeOut.setEnabled(false);
            holder.tvTakeOut.setTextColor(mContext.getResources().getColor(R.color.d_d5d5d5));
            holder.tvTakeOut.setBackgroundResource(R.drawable.unenable_shape);
        }

        // A new listener is set on every bind and captures this call's position, so a recycled row
        // reports the record it now shows, not the one it was first made for.
        holder.tvTakeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null)
                    mCallBack.onTakeOut(position);
            }
        });
        return convertView;
    }

    /**
     * Its fields are filled by the generated AccessListAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.tv_package_num)
        TextView tvPackageNum;
        @BindView(R.id.tv_suspend_id)
        TextView tvSuspendId;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_sku_num)
        TextView tvSkuNum;
        @BindView(R.id.tv_qty_num)
        TextView tvQtyNum;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_take_out)
        TextView tvTakeOut;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position of the row whose take-out button was clicked.
     */
    public interface AccessOperationCallBack {
        void onTakeOut(int mPosition);
    }
}
