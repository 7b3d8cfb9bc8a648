/*
 * Backs a list of pick orders waiting to be picked. Each row shows a countdown, the pick list
 * number, one line per linked order with its channel and delivery label, and a pick button that
 * passes the order to the callback. The adapter keeps its own list of rows, and addData replaces
 * all of them. getView reuses each row through a ViewHolder stored as the view tag, but it
 * rebuilds the linked-order lines on every bind.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.OrderChannelBean;
import crv.cre.com.cn.pickorder.bean.OrderDetailBean;
import crv.cre.com.cn.pickorder.callback.PickOrderCallBack;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.view.CircleTextView;

import java.util.ArrayList;

public class NoPickListAdpter extends BaseAdapter{
    /**
     * Used only as the context for inflating row and line layouts.
     */
    private Activity mContext;
    /**
     * Receives the order whose pick button was tapped.
     */
    private PickOrderCallBack mCallBack;
    /**
     * addAll copies the element references, so later adds or removals on the caller's list do not
     * change the rows shown here.
     */
    private ArrayList<OrderDetailBean> orders = new ArrayList<>();
    public NoPickListAdpter(Activity context, ArrayList<OrderDetailBean> list, PickOrderCallBack mCallBack){
            mContext=context;
            this.mCallBack=mCallBack;
            orders.clear();
            if (list!=null){
                orders.addAll(list);
            }
    }
    /**
     * Clears first, so this replaces every row instead of appending; a null list leaves the
     * adapter empty.
     */
    public void addData( ArrayList<OrderDetailBean> list){
        orders.clear();
        if (list!=null){
            orders.addAll(list);
        }
    }
    @Override
    public int getCount() {
        return orders == null? 0: orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when addData reorders or replaces rows.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final OrderDetailBean orderDetailBean=orders.get(position);
        ViewHolder holder;
        if (view == null) {
            // The row is inflated with no parent, so the root's layout params from XML are not
            // applied against the ListView.
            view = LayoutInflater.from(mContext).inflate(R.layout.no_picklist_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        try {
            // count_down is read as seconds. A missing key gives null, and Integer.valueOf then
            // throws, as it does for non-numeric text. The catch only logs, so a recycled row
            // keeps the previous order's countdown.
            int second =Integer.valueOf(orderDetailBean.picking_time.get("count_down"));
            holder.circle_iv.setTime(second);
        }catch (Exception e){
            LogUtil.i("捡货时间转换异常:"+e.getMessage());
        }
        // Joining with "" turns the value into a String, so setText never treats it as a resource
        // id; a null prints as "null".
        holder.orderno_tv.setText(""+orderDetailBean.picking_list_number);
        // Cleared because a recycled row still holds the lines of the order it showed before.
        holder.relationorder_ll.removeAllViews();
        if (orderDetailBean.picking_list_orders != null && orderDetailBean.picking_list_orders.size()>=0){

            for (int i=0;i<orderDetailBean.picking_list_orders.size();i++){
                // A new line view is inflated for each linked order on every bind, so it never
                // carries stale text.
                View v = LayoutInflater.from(mContext).inflate(R.layout.layout_relation_order_item, null);
                TextView relationorder_tv= (TextView) v.findViewById(R.id.relationorder_tv);
                TextView tv_express= (TextView) v.findViewById(R.id.tv_express);
                OrderChannelBean orderChannelBean=orderDetailBean.picking_list_orders.get(i);
                relationorder_tv.setText("A "+orderChannelBean.channel_name);
                // The self-pickup express value takes priority. Otherwise a batch strategy of 1 or
                // 2 picks the label, and any other value keeps the layout's default text.
                if(!TextUtils.isEmpty(orderChannelBean.getExpress()) && "自提".equals(orderChannelBean.getExpress())) {
                    tv_express.setText("自提");
                }else {
                    if(orderChannelBean.getBatchStrategy() == 1){
                        tv_express.setText("小时达");
                    }else if(orderChannelBean.getBatchStrategy() == 2){
                        tv_express.setText("半日达");
                    }
                }
                holder.relationorder_ll.addView(v);
            }
        }
        // Status 10 shows "continue picking"; every other status shows "pick now".
        if(orderDetailBean.getOrderStatus() == 10){
            holder.pick_tv.setText("继续拣货");
        }else {
            holder.pick_tv.setText("立即拣货");
        }
        // A new listener is set on each bind and captures this row's bean, so a recycled button
        // always reports the order it currently shows.
        holder.pick_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("立刻抢单");
                mCallBack.pickOrder(orderDetailBean);
            }
        });
        // Hides the divider under the last row, e.g. position 4 of 5 rows.
        if (position == orders.size()-1){
            holder.bottom_view.setVisibility(View.GONE);
        }else {
            holder.bottom_view.setVisibility(View.VISIBLE);
        }
        // A grouped order hides its content and divider; other rows keep the last-row rule above.
        if(!TextUtils.isEmpty(orderDetailBean.getGroupOutOrderId()) ){
            // Hiding ll_content collapses the visible body of a grouped row; its divider is hidden
            // even when it is not the last row.
            holder.ll_content.setVisibility(View.GONE);
            holder.bottom_view.setVisibility(View.GONE);
        }else {
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.bottom_view.setVisibility(position == orders.size()-1 ? View.GONE : View.VISIBLE);
        }

        return view;
    }

    /**
     * Caches findViewById results once per inflated row so binding a recycled row skips the
     * lookups.
     */
    class ViewHolder {
        CircleTextView circle_iv;
        LinearLayout user_ll;
        TextView user_tv;
        TextView orderno_tv;
        LinearLayout relationorder_ll;
        TextView pick_tv;
        View bottom_view;
        LinearLayout ll_content;

        public ViewHolder(View v) {
            circle_iv = (CircleTextView) v.findViewById(R.id.circle_iv);
            user_ll = (LinearLayout) v.findViewById(R.id.user_ll);
            user_tv = (TextView) v.findViewById(R.id.user_tv);
            orderno_tv = (TextView) v.findViewById(R.id.orderno_tv);
            relationorder_ll = (LinearLayout) v.findViewById(R.id.relationorder_ll);
            pick_tv = (TextView) v.findViewById(R.id.pick_tv);
            bottom_view = (View) v.findViewById(R.id.bottom_view);
            ll_content = (LinearLayout) v.findViewById(R.id.ll_content);
        }
    }
}
