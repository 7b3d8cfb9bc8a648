/*
 * Adapts a list of DepositResultData records to rows showing a prefixed channel serial, the
 * channel order id, SKU count and item count. The adapter copies the given records into its own
 * list, in the constructor and in addData. getView reuses rows through a ViewHolder held in the
 * view tag, and computes and stores each record's channel serial id before displaying it.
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
import crv.cre.com.cn.pickorder.bean.DepositResultData;

import java.util.ArrayList;
import java.util.List;

public class AccessOrderListAdapter extends BaseAdapter {
    /**
     * The adapter's own list; callers' lists are copied in with addAll, not kept.
     */
    private List<DepositResultData> orders = new ArrayList<>();
    private Activity mContext;


    public AccessOrderListAdapter(Activity context, List<DepositResultData> orders) {
        this.mContext = context;
        this.orders.clear();
        if (orders != null)
            this.orders.addAll(orders);
    }

    /**
     * Replaces all rows, with null leaving the adapter empty. It does not call
     * notifyDataSetChanged, so the list on screen only shows the new rows once the caller notifies
     * or the view otherwise refreshes.
     */
    public void addData(List<DepositResultData> depositResultDataList) {
        this.orders.clear();
        if (depositResultDataList != null)
            this.orders.addAll(depositResultDataList);
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public DepositResultData getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids change meaning when the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and tags a new row only when there is none to recycle; otherwise the stored
        // holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_access_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DepositResultData orderBean = getItem(position);
        // A null channelId fails every literal comparison and gets the default "W". Example:
        // channelId "4" with serial 12 gives "E12"; channelId "8" also gives "W12".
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
        holder.tvChanel.getPaint().setFakeBoldText(true);
        // Displays the id set just above, so the prefix chain must run before this.
        holder.tvChanel.setText(orderBean.getChannelSerialId());
        holder.tvOrderId.setText("订单编号：" + orderBean.getChannelOrderId());
        holder.tvSkuNum.setText("SKU数：" + orderBean.getSkuNum());
        holder.tvQtyNum.setText("件数：" + orderBean.getQtyNum());
        return convertView;
    }

    /**
     * Its fields are filled by AccessOrderListAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs.
     */
    static class ViewHolder {
        @BindView(R.id.tv_chanel)
        TextView tvChanel;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_sku_num)
        TextView tvSkuNum;
        @BindView(R.id.tv_qty_num)
        TextView tvQtyNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
