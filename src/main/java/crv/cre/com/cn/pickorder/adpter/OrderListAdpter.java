/*
 * Builds each row of the order list from an OrderPageBean, in a fixed order. It looks up the
 * channel config for the row's label and colour, then fills the customer, deliverer, time, amount
 * and remark text. Next it resets every button and section, picks the icon, countdown and action
 * buttons from view_status, and finally applies the overrides for the "allorder" list type, which
 * win because they run last. Button taps go to OrderListCallBack with the row position, and
 * tapping the order number opens OrderDetailActivity. addData only swaps the list, so the rows
 * change only after notifyDataSetChanged is called.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.OrderDetailActivity;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.OrderPageBean;
import crv.cre.com.cn.pickorder.callback.OrderListCallBack;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.view.CircleTextView;

import java.util.ArrayList;

/**
 * 文件描述：订单列表
 */
public class OrderListAdpter extends BaseAdapter {
    /**
     * Serves as the inflater context, drawable source and channel-config lookup context, and it
     * also starts the detail screen.
     */
    private Activity mContext;
    /**
     * May be null; every click handler checks it before forwarding, so a null callback makes the
     * buttons do nothing.
     */
    private OrderListCallBack mCallBack;
    /**
     * Starts as an empty list so a null constructor argument still gives a usable adapter; addData
     * can later set it to null, which getCount treats as 0 rows.
     */
    private ArrayList<OrderPageBean> orders = new ArrayList<>();
    /**
     * Compared against "allorder" to apply the display override and against "waitreview" to choose
     * which id the detail screen gets.
     */
    private String mOrderType;

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list appear
     * after the next refresh.
     */
    public OrderListAdpter(Activity context, ArrayList<OrderPageBean> orders, String orderType, OrderListCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        if (orders != null) {
            this.orders = orders;
        }
        mOrderType = orderType;
    }

    /**
     * Replaces the whole list rather than appending to it, and it does not notify the view.
     */
    public void addData(ArrayList<OrderPageBean> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as an Integer, not the OrderPageBean; code that needs the
        // order must read it from the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row reuses its ViewHolder from the tag, so findViewById runs only when a row
        // is first inflated.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.orderlist_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The position indexes the current list directly, so the list must still hold at least
        // getCount() items when the row is bound.
        final OrderPageBean orderPageBean = orders.get(position);
        OptionBean channelOption = PickChanelConfigManager.findByType(mContext, orderPageBean.channel_id);
        // Without a channel config the channel label and colour are cleared.
        if (channelOption != null) {
            viewHolder.channelname_tv.setText(channelOption.getShortName());
            // getColor must be a string Color.parseColor accepts, such as "#FF0000", otherwise
            // binding throws IllegalArgumentException.
            viewHolder.channelname_tv.setBackgroundColor(Color.parseColor(channelOption.getColor()));
        } else {
            viewHolder.channelname_tv.setText("");
            viewHolder.channelname_tv.setBackgroundColor(Color.TRANSPARENT);
        }
        // String concatenation turns a null name or mobile into the text "null", for example "null
        // 138...".
        viewHolder.custominfo_tv.setText(orderPageBean.member_name + " " + orderPageBean.member_mobile);
        viewHolder.delivername_tv.setText(orderPageBean.distributor_name + " " + orderPageBean.distributor_mobile);
        viewHolder.recevietime_tv.setText("" + orderPageBean.pre_start_delivery_time);
        viewHolder.paymoney_tv.setText("¥ " + orderPageBean.paid_amount);
        viewHolder.remark_tv.setText("客户备注：" + orderPageBean.remark);

        //默认不显示按钮
        viewHolder.calldeliver_tv.setVisibility(View.GONE);
        viewHolder.deletionstock_tv.setVisibility(View.GONE);
        viewHolder.pickorder_tv.setVisibility(View.GONE);
        viewHolder.cancelorder_tv.setVisibility(View.GONE);
        viewHolder.print_tv.setVisibility(View.GONE);
        viewHolder.rejectcancel_tv.setVisibility(View.GONE);
        //默认隐藏退单原因
        viewHolder.refundmoney_ll.setVisibility(View.GONE);
        viewHolder.refunreason_ll.setVisibility(View.GONE);
        // These two rows are restored here because the WAITING_REVIEW branch hides them, and a
        // recycled row would otherwise keep them hidden for other statuses.
        viewHolder.receivetime_ll.setVisibility(View.VISIBLE);
        viewHolder.deliver_ll.setVisibility(View.VISIBLE);
        //默认不显示按钮
        viewHolder.verification_tv.setVisibility(View.GONE);
        // Statuses without an icon of their own leave the state icon empty.
        viewHolder.state_iv.setImageDrawable(null);

        // The default countdown uses create_time with the argument 15. The WAIT_DELIVERY,
        // DELIVERYING and WAIT_PICKUP branches, and WAITING_REVIEW when it has an audit_timeout,
        // replace it with another timestamp and 0. Every other status keeps this value.
        viewHolder.circle_iv.setTime(StringUtils.caculteTime(orderPageBean.create_time, 15));
        // A status that matches none of these branches keeps the defaults set above: all action
        // buttons hidden and the create_time countdown.
        if ("WAIT_DELIVERY".equals(orderPageBean.view_status)) {
            // 待配送
            viewHolder.circle_iv.setTime(StringUtils.caculteTime(orderPageBean.pre_start_delivery_time, 0));
            viewHolder.circle_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setVisibility(View.GONE);
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            // 打印
            viewHolder.print_tv.setVisibility(View.VISIBLE);
            viewHolder.verification_tv.setVisibility(View.GONE);
            // The icon is set while state_iv is hidden, so it only shows when the allorder
            // override below makes state_iv visible.
            viewHolder.state_iv.setImageDrawable(mContext.getDrawable(R.drawable.img_dps_n));
        } else if ("DELIVERYING".equals(orderPageBean.view_status)) {
            // 配送中
            viewHolder.circle_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setVisibility(View.GONE);
            viewHolder.circle_iv.setTime(StringUtils.caculteTime(orderPageBean.pre_end_delivery_time, 0));
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            // 打印
            viewHolder.print_tv.setVisibility(View.VISIBLE);
            viewHolder.verification_tv.setVisibility(View.GONE);
        } else if ("WAIT_RETURN_GOODS".equals(orderPageBean.view_status)) {
            // 待回货
            viewHolder.circle_iv.setVisibility(View.GONE);
            viewHolder.state_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setImageDrawable(mContext.getDrawable(R.drawable.img_dth_n));
            // Only orders whose channel_id is "8" get the call-deliverer button; every other
            // channel sees just the stock button.
            if ("8".equals(orderPageBean.channel_id)) {
                viewHolder.calldeliver_tv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.calldeliver_tv.setVisibility(View.GONE);
            }
            viewHolder.deletionstock_tv.setVisibility(View.VISIBLE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            viewHolder.print_tv.setVisibility(View.GONE);
            viewHolder.verification_tv.setVisibility(View.GONE);
        } else if ("WAIT_ACCEPT".equals(orderPageBean.view_status)) {
            // 待接单
            viewHolder.circle_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setVisibility(View.GONE);
            viewHolder.state_iv.setImageDrawable(mContext.getDrawable(R.drawable.img_djd_n));
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            viewHolder.print_tv.setVisibility(View.VISIBLE);
            viewHolder.verification_tv.setVisibility(View.GONE);

        } else if ("CANCELLED".equals(orderPageBean.view_status)) {
            // 已取消
            viewHolder.circle_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setVisibility(View.GONE);
            viewHolder.state_iv.setImageDrawable(mContext.getDrawable(R.drawable.img_yqx_n));
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            viewHolder.print_tv.setVisibility(View.VISIBLE);
            viewHolder.verification_tv.setVisibility(View.GONE);

        } else if ("WAIT_PICK".equals(orderPageBean.view_status)) {
            // 待拣货
            viewHolder.circle_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setVisibility(View.GONE);
            viewHolder.state_iv.setImageDrawable(mContext.getDrawable(R.drawable.img_djh_n));
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            viewHolder.print_tv.setVisibility(View.VISIBLE);
            viewHolder.verification_tv.setVisibility(View.GONE);

        } else if ("COMPLETED".equals(orderPageBean.view_status)) {
            // 已完成
            viewHolder.circle_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setVisibility(View.GONE);
            viewHolder.state_iv.setImageDrawable(mContext.getDrawable(R.drawable.img_ywc_n));
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            viewHolder.print_tv.setVisibility(View.VISIBLE);
            viewHolder.verification_tv.setVisibility(View.GONE);
        } else if ("WAITING_REVIEW".equals(orderPageBean.view_status)) {
            // 待审核
            if (TextUtils.isEmpty(orderPageBean.audit_timeout)) {
                viewHolder.state_iv.setImageDrawable(mContext.getDrawable(R.drawable.img_dsh_n));
                viewHolder.state_iv.setVisibility(View.VISIBLE);
                viewHolder.circle_iv.setVisibility(View.GONE);
            } else {
                viewHolder.circle_iv.setVisibility(View.VISIBLE);
                viewHolder.state_iv.setVisibility(View.GONE);
                viewHolder.circle_iv.setTime(StringUtils.caculteTime(orderPageBean.audit_timeout, 0), "审核");
            }
            viewHolder.refundmoney_ll.setVisibility(View.VISIBLE);
            viewHolder.refunreason_ll.setVisibility(View.VISIBLE);
            viewHolder.refundreason_tv.setText("" + orderPageBean.cancel_reason);
            viewHolder.refundmoney_tv.setText("￥"+orderPageBean.refund_amount);
            viewHolder.deliver_ll.setVisibility(View.GONE);
            viewHolder.receivetime_ll.setVisibility(View.GONE);
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            // This is the only branch that shows both the cancel and reject-cancel buttons, and
            // the allorder override hides both again.
            viewHolder.cancelorder_tv.setVisibility(View.VISIBLE);
            viewHolder.rejectcancel_tv.setVisibility(View.VISIBLE);
            viewHolder.print_tv.setVisibility(View.GONE);
            viewHolder.verification_tv.setVisibility(View.GONE);

        } else if ("WAIT_PICKUP".equals(orderPageBean.view_status)) {
            // 待取货
            viewHolder.circle_iv.setVisibility(View.VISIBLE);
            viewHolder.state_iv.setVisibility(View.GONE);
            viewHolder.circle_iv.setTime(StringUtils.caculteTime(orderPageBean.pre_end_delivery_time, 0));
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            viewHolder.print_tv.setVisibility(View.GONE);
            // WAIT_PICKUP is the only status that shows the verification button. The allorder
            // override does not hide it.
            viewHolder.verification_tv.setVisibility(View.VISIBLE);
        }
        // The channelid_tv view shows the order's sequence number, not its channel id.
        viewHolder.channelid_tv.setText("" + orderPageBean.sequence_number);
        viewHolder.orderno_tv.setText("" + orderPageBean.outer_order_id);
        // Cleared on every bind, while the customer remark appears in remark_tv instead.
        viewHolder.customernote_tv.setText("");
        // Only the codes "LJD" and "DSD" have a label; any other delivery_type, including null,
        // leaves the type blank.
        if ("LJD".equals(orderPageBean.delivery_type)) {
            viewHolder.ordertype_tv.setText("立即达");
        } else if ("DSD".equals(orderPageBean.delivery_type)) {
            viewHolder.ordertype_tv.setText("定时达");
        } else {
            viewHolder.ordertype_tv.setText("");
        }

        // Runs after the status branches, so in the all-orders list every row shows its status
        // icon and only the print button among those listed here. verification_tv, the refund rows
        // and deliver_ll keep what the branch set.
        if ("allorder".equals(mOrderType)) {
            viewHolder.state_iv.setVisibility(View.VISIBLE);
            viewHolder.circle_iv.setVisibility(View.GONE);
            viewHolder.receivetime_ll.setVisibility(View.GONE);
            viewHolder.calldeliver_tv.setVisibility(View.GONE);
            viewHolder.deletionstock_tv.setVisibility(View.GONE);
            viewHolder.pickorder_tv.setVisibility(View.GONE);
            viewHolder.cancelorder_tv.setVisibility(View.GONE);
            viewHolder.rejectcancel_tv.setVisibility(View.GONE);
            viewHolder.print_tv.setVisibility(View.VISIBLE);
        }

        // setFlags replaces all paint flags with the underline flag, which clears anti-aliasing,
        // so the next line turns it back on.
        viewHolder.orderno_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.orderno_tv.getPaint().setAntiAlias(true);//抗锯齿
        // Every listener is reassigned on each bind so that a recycled row captures its current
        // bean and position instead of the previous one's.
        viewHolder.orderno_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("订单详情");
                // The review list sends order_id and the others send id, both under the same
                // "orderNo" extra.
                if (mOrderType.equals("waitreview")) {
                    mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                            .putExtra("orderNo", orderPageBean.order_id));
                } else {
                    mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                            .putExtra("orderNo", orderPageBean.id));
                }
            }
        });


        viewHolder.print_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    // Only the position is passed, so the callback reads the order from its own
                    // copy of the list, which must match this adapter's order.
                    mCallBack.print(position);
                }
            }
        });

        viewHolder.calldeliver_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.callDeliver(position);
                }
            }
        });

        viewHolder.deletionstock_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.goodsFinishStock(position);
                }
            }
        });

        viewHolder.pickorder_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.pickUpOrder(position);
                }
            }
        });
        viewHolder.cancelorder_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.cancleOrder(position);
                }
            }
        });
        viewHolder.rejectcancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.rejectCancleOrder(position);
                }
            }
        });
        viewHolder.verification_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.Verification(position);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById calls.
     */
    class ViewHolder {
        TextView channelname_tv, channelid_tv, orderno_tv, ordertype_tv, cancelorder_tv, customernote_tv, custominfo_tv,
                pickname_tv, delivername_tv, recevietime_tv, paymoney_tv, print_tv, calldeliver_tv, deletionstock_tv, pickorder_tv, rejectcancel_tv,verification_tv;
        TextView remark_tv; //备注
        ImageView state_iv;
        //圆形的背景的textview
        CircleTextView circle_iv;
        LinearLayout pick_ll,deliver_ll;
        LinearLayout receivetime_ll;
        LinearLayout refundmoney_ll,refunreason_ll;
        TextView refundreason_tv,refundmoney_tv;

        /**
         * Every id must exist in orderlist_layout with a matching view type, or the field stays
         * null or the cast fails.
         */
        public ViewHolder(View view) {
            deliver_ll = view.findViewById(R.id.deliver_ll);
            rejectcancel_tv = view.findViewById(R.id.rejectcancel_tv);
            receivetime_ll = view.findViewById(R.id.receivetime_ll);
            channelname_tv = view.findViewById(R.id.channelname_tv);
            channelid_tv = view.findViewById(R.id.channelid_tv);
            orderno_tv = view.findViewById(R.id.orderno_tv);
            ordertype_tv = view.findViewById(R.id.ordertype_tv);
            cancelorder_tv = view.findViewById(R.id.cancelorder_tv);
            customernote_tv = view.findViewById(R.id.customernote_tv);
            pick_ll = view.findViewById(R.id.pick_ll);
            circle_iv = view.findViewById(R.id.circle_iv);
            state_iv = view.findViewById(R.id.state_iv);
            custominfo_tv = view.findViewById(R.id.custominfo_tv);
            pickname_tv = view.findViewById(R.id.pickname_tv);
            delivername_tv = view.findViewById(R.id.delivername_tv);
            recevietime_tv = view.findViewById(R.id.recevietime_tv);
            paymoney_tv = view.findViewById(R.id.paymoney_tv);
            print_tv = view.findViewById(R.id.print_tv);
            calldeliver_tv = view.findViewById(R.id.calldeliver_tv);
            deletionstock_tv = view.findViewById(R.id.deletionstock_tv);
            pickorder_tv = view.findViewById(R.id.pickorder_tv);
            refundmoney_ll =  view.findViewById(R.id.refundmoney_ll);
            refunreason_ll = view.findViewById(R.id.refunreason_ll);
            refundreason_tv = view.findViewById(R.id.refundreason_tv);
            refundmoney_tv = view.findViewById(R.id.refundmoney_tv);
            verification_tv = view.findViewById(R.id.verification_tv);
            remark_tv = view.findViewById(R.id.remark_tv);
        }
    }
}
