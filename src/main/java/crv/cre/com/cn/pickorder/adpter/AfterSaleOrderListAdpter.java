/*
 * Shows after-sale orders in a ListView, one row per OrderPageBean, using a ViewHolder kept in
 * each row's tag. getView sets a status badge from audit_status, status text from view_status, and
 * which action buttons are visible from the tab type fixed in the constructor. The row's two order
 * numbers open detail activities. Every action button passes the row position to
 * AfterSaleOrderListCallBack, which does the actual work. The adapter shares its order list with
 * the caller, so addData changes that same list, and the caller must refresh the view after it.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.AfterSaleOrderDetailActivity;
import crv.cre.com.cn.pickorder.activity.OrderDetailActivity;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.OrderPageBean;
import crv.cre.com.cn.pickorder.callback.AfterSaleOrderListCallBack;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.view.CircleTextView;

import java.util.ArrayList;

public class AfterSaleOrderListAdpter extends BaseAdapter{
    /**
     * The Activity is used both to inflate rows and to start the detail screens when an order
     * number is tapped.
     */
    private Activity mContext;
    /**
     * The constructor replaces this empty list with the caller's own list object, so addData
     * clears and refills the caller's list as well.
     */
    private ArrayList<OrderPageBean> orders = new ArrayList<>();
    private AfterSaleOrderListCallBack mCallBack;

    /**
     * A value other than these four skips every visibility call below, so the action buttons keep
     * whatever visibility the inflated or reused row already had.
     */
    private String mOrderType; //allaftersaleorder全部订单 waitbackorder待入库 waitcheckorder待审核 waitconfirm待确认

    public AfterSaleOrderListAdpter(Activity oActivity, ArrayList<OrderPageBean> odata, String orderType, AfterSaleOrderListCallBack callBack){
        mContext = oActivity;
        mCallBack = callBack;
        orders = odata;
        mOrderType = orderType;

    }
   /**
    * Empties the shared list, then copies data into it; null data leaves it empty. It does not
    * call notifyDataSetChanged, so the caller must do that before the ListView shows the change.
    */
   public void addData(ArrayList<OrderPageBean> data){
        orders.clear();
        if(null != data){
            orders.addAll(data);
        }
   }

    @Override
    public int getCount() {
        return (orders != null)?orders.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the OrderPageBean at that
        // position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and view lookup happen only for a new row. A recycled convertView brings its
        // ViewHolder in the tag and still shows the last order bound to it, so every field must be
        // set again below.
        if(convertView == null){
            // Inflating with a null parent means the layout params of the row's root element are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.aftersaleorder_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderPageBean order = orders.get(position);
        // Only these audit statuses call setTip. Any other status, or CHECK_PASS with a
        // return_type other than RETURN_GOODS or REFUND, leaves the tip from the order a reused
        // row showed before.
        if("CHECK_PASS".equals(order.audit_status)){
            if("RETURN_GOODS".equals(order.return_type)) {
                holder.circle_iv.setTip("同意退货");
            }else if ("REFUND".equals(order.return_type)){
                holder.circle_iv.setTip("同意退款");
            }
        }else if("WAITING_CHECK".equals(order.audit_status)){
            holder.circle_iv.setTip("等待审核");
        }else if("CHECK_REJECT".equals(order.audit_status)){
            holder.circle_iv.setTip("已驳回");
        }
        // An unlisted view_status likewise leaves the previous text on a reused row.
        if("WAITING_REVIEW".equals(order.view_status)){
            holder.ordertype_tv.setText("待审核");
        }else if("COMPLETED".equals(order.view_status)){
            holder.ordertype_tv.setText("已完成");
        }else if("REJECTED".equals(order.view_status)){
            holder.ordertype_tv.setText("已驳回");
        }else if("CANCELED".equals(order.view_status)){
            holder.ordertype_tv.setText("已取消");
        }else if("WAITING_IN_WAREHOUSE".equals(order.view_status)){
            holder.ordertype_tv.setText("待入库");
        }else if("PROCESSING".equals(order.view_status)){
            holder.ordertype_tv.setText("处理中");
        }else if("UNDEFINED".equals(order.view_status)){
            holder.ordertype_tv.setText("未知");
        }else if("WAITING_CONFIRM".equals(order.view_status)){
            holder.ordertype_tv.setText("待确认");
        }
        // Each tab shows only its own actions: print for all orders; confirm stock-in and possibly
        // revoke for waiting stock-in; refund money, refund goods and reject for waiting review;
        // confirm for waiting confirmation.
        if("allaftersaleorder".equals(mOrderType)){
            holder.refundmoney_tv.setVisibility(View.GONE);
            holder.refundgoods_tv.setVisibility(View.GONE);
            holder.rejectapply_tv.setVisibility(View.GONE);
            holder.confirmstockin_tv.setVisibility(View.GONE);
            holder.print_tv.setVisibility(View.VISIBLE);
            holder.confirm_tv.setVisibility(View.GONE);
            holder.revocation_tv.setVisibility(View.GONE);
        }else if("waitbackorder".equals(mOrderType)){
            holder.refundmoney_tv.setVisibility(View.GONE);
            holder.refundgoods_tv.setVisibility(View.GONE);
            holder.rejectapply_tv.setVisibility(View.GONE);
            holder.print_tv.setVisibility(View.GONE);
            holder.confirm_tv.setVisibility(View.GONE);
            // Revoke is offered only when the return was applied for by the merchant
            // (apply_user_type MERCHANT).
            if("MERCHANT".equals(order.apply_user_type)){
                holder.revocation_tv.setVisibility(View.VISIBLE);
            }else {
                holder.revocation_tv.setVisibility(View.GONE);
            }
            holder.confirmstockin_tv.setVisibility(View.VISIBLE);
            // In this tab the status text is always forced to 待入库, replacing whatever the
            // view_status mapping above set.
            holder.ordertype_tv.setText("待入库");
            if(!TextUtils.isEmpty(order.confirm_storage_timeout+"")){
                holder.circle_iv.setTime(StringUtils.caculteTime(order.confirm_storage_timeout,0),"收货");
            }
        }else if("waitcheckorder".equals(mOrderType)){
            holder.refundmoney_tv.setVisibility(View.VISIBLE);
            holder.refundgoods_tv.setVisibility(View.VISIBLE);
            holder.rejectapply_tv.setVisibility(View.VISIBLE);
            holder.confirmstockin_tv.setVisibility(View.GONE);
            holder.print_tv.setVisibility(View.GONE);
            holder.confirm_tv.setVisibility(View.GONE);
            holder.revocation_tv.setVisibility(View.GONE);
        }else if("waitconfirm".equals(mOrderType)){
            holder.refundmoney_tv.setVisibility(View.GONE);
            holder.refundgoods_tv.setVisibility(View.GONE);
            holder.rejectapply_tv.setVisibility(View.GONE);
            holder.confirmstockin_tv.setVisibility(View.GONE);
            holder.print_tv.setVisibility(View.GONE);
            holder.confirm_tv.setVisibility(View.VISIBLE);
            holder.revocation_tv.setVisibility(View.GONE);
        }

        holder.orderno_tv.setText(order.outer_order_id+"");
        // Paint.setFlags replaces the whole flag set with just the underline flag and so clears
        // anti-aliasing, which the next line turns back on.
        holder.orderno_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.orderno_tv.getPaint().setAntiAlias(true);
        // When no channel matches, the name and colour are cleared.
        OptionBean bean = PickChanelConfigManager.findByType(mContext,order.channel_id);
        if(bean != null) {
            holder.channelname_tv.setText(bean.getShortName());
            // Color.parseColor throws IllegalArgumentException unless getColor() is a colour
            // string it accepts, such as #RRGGBB.
            holder.channelname_tv.setBackgroundColor(Color.parseColor(bean.getColor()));
        } else {
            holder.channelname_tv.setText("");
            holder.channelname_tv.setBackgroundColor(Color.TRANSPARENT);
        }
        // Concatenating with an empty string turns a null field into the text "null" rather than
        // failing.
        holder.aftersaleorder_tv.setText(""+order.outer_after_sale_id);
        holder.aftersaleorder_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.aftersaleorder_tv.getPaint().setAntiAlias(true);
        holder.applyreason_tv.setText(""+order.apply_reason);
        holder.applytime_tv.setText(""+order.apply_time);
        // Listeners are created again on every bind so that each one captures this row's current
        // order and position, not those of the order a reused view showed earlier.
        holder.orderno_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("订单详情");
                // The order detail screen gets order_id under the extra key "orderNo".
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderNo",order.order_id));
            }
        });
        holder.aftersaleorder_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("物流订单详情");
                // The same extra key "orderNo" carries the after-sale record's id here, not its
                // order_id.
                mContext.startActivity(new Intent(mContext, AfterSaleOrderDetailActivity.class).putExtra("orderNo",order.id));
            }
        });
        holder.refundgoods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the tap does nothing. The position passed on indexes the
                // list this adapter shares with its caller.
                if(null != mCallBack){
                    mCallBack.rebundGoods(position);
                }
            }
        });
        holder.print_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallBack) {
                    mCallBack.print(position);
                }
            }
        });
        holder.refundmoney_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallBack){
                    mCallBack.rebundMoney(position);
                }
            }
        });
        holder.rejectapply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallBack){
                    mCallBack.rejectApply(position);
                }
            }
        });
        holder.confirmstockin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallBack){
                    mCallBack.confirmStockIn(position);
                }
            }
        });
        holder.confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallBack){
                    mCallBack.confirm(position);
                }
            }
        });
        holder.revocation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallBack){
                    mCallBack.backOutSaleOrder(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the fourteen child views found once when the row is inflated, so rebinding a reused
     * row needs no further findViewById calls.
     */
    class ViewHolder {
        TextView channelname_tv;
        TextView orderno_tv;
        TextView ordertype_tv;
        CircleTextView circle_iv;
        TextView print_tv;
        TextView aftersaleorder_tv;
        TextView applyreason_tv;
        TextView applytime_tv;
        TextView refundmoney_tv;
        TextView refundgoods_tv;
        TextView rejectapply_tv;
        TextView confirmstockin_tv;
        TextView confirm_tv;
        TextView revocation_tv;
        public ViewHolder(View view) {
            channelname_tv = view.findViewById(R.id.channelname_tv);
            orderno_tv = view.findViewById(R.id.orderno_tv);
            ordertype_tv = view.findViewById(R.id.ordertype_tv);
            circle_iv = view.findViewById(R.id.circle_iv);
            print_tv = view.findViewById(R.id.print_tv);
            aftersaleorder_tv = view.findViewById(R.id.aftersaleorder_tv);
            applyreason_tv = view.findViewById(R.id.applyreason_tv);
            applytime_tv = view.findViewById(R.id.applytime_tv);
            refundmoney_tv = view.findViewById(R.id.refundmoney_tv);
            refundgoods_tv = view.findViewById(R.id.refundgoods_tv);
            rejectapply_tv = view.findViewById(R.id.rejectapply_tv);
            confirmstockin_tv = view.findViewById(R.id.confirmstockin_tv);
            confirm_tv = view.findViewById(R.id.confirm_tv);
            revocation_tv = view.findViewById(R.id.revocation_tv);
        }
    }
}
