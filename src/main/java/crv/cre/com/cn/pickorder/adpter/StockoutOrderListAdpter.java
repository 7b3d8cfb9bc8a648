/*
 * Shows stock-out orders as list rows, each with order header fields, a countdown circle, a
 * channel label, three action links and a section of goods lines with plus and minus counters.
 * getView binds one order onto a new or recycled row and hands the goods lines to showGoodsList. A
 * click on the order number opens OrderDetailActivity. Clicks on the wait-cancel, complete and
 * delete links go to the OrderListPickOrderCallBack with the row position. The counters edit the
 * StockOutBean objects held in the orders list in place, so whoever acts on a position through the
 * callback sees the edited quantities.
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
import crv.cre.com.cn.pickorder.bean.StockOutBean;
import crv.cre.com.cn.pickorder.bean.StockOutResultBean;
import crv.cre.com.cn.pickorder.callback.OrderListPickOrderCallBack;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.view.CircleTextView;

import java.util.ArrayList;
import java.util.List;

public class StockoutOrderListAdpter extends BaseAdapter {
    private ArrayList<StockOutResultBean> orders = new ArrayList<>();
    private Activity mContext;
    /**
     * May be null; each of the three click handlers checks it before calling.
     */
    private OrderListPickOrderCallBack mCallBack;//点击回调


    public StockoutOrderListAdpter(Activity context, ArrayList<StockOutResultBean> orders, OrderListPickOrderCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        // A null list is ignored here, so the field keeps its empty list. addData stores whatever
        // it gets, null included, and getCount treats null as zero rows.
        if (orders != null)
            this.orders = orders;
    }

    public void addData(ArrayList<StockOutResultBean> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.stockoutorderlist_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StockOutResultBean stockOutResultBean = orders.get(position);
        holder.pickuporder_tv.setText(stockOutResultBean.taskid + "");//盘点单号
        // The note is cleared before the task check so a recycled row never keeps the previous
        // order's note. It is refilled only when the task has a non-empty note.
        holder.customernote_tv.setText("");//顾客备注

        if (stockOutResultBean.task != null) {
            // The value StringUtils.caculteTime derives from the task's creation time and 15 is
            // passed straight to the circle view as its time.
            int surplusMin = StringUtils.caculteTime(stockOutResultBean.task.taskCreateTime, 15);
            holder.circle_iv.setTime(surplusMin);
        }
        if (stockOutResultBean.task != null) {
            // Name, letter and color come from the channel config matched by channelId. When
            // nothing matches, they are cleared.
            OptionBean option = PickChanelConfigManager.findByType(mContext, stockOutResultBean.task.channelId);
            if (option != null) {
                holder.channelname_tv.setText(option.getShortName());
                // The channel id text is the option's sort letter followed by the channel serial,
                // e.g. letter "M" and serial 12 give "M12".
                holder.channelid_tv.setText(option.getSortLetter() + stockOutResultBean.task.channelSerial);
                // Color.parseColor throws IllegalArgumentException if the configured color string
                // is not a color format it recognises.
                holder.channelname_tv.setBackgroundColor(Color.parseColor(option.getColor()));
            } else {
                holder.channelname_tv.setText("");
                holder.channelid_tv.setText("");
                holder.channelname_tv.setBackgroundColor(Color.TRANSPARENT);
            }
            if (!TextUtils.isEmpty(stockOutResultBean.task.taskNote))
                holder.customernote_tv.setText(stockOutResultBean.task.taskNote + "");//顾客备注
            holder.orderno_tv.setText(stockOutResultBean.task.channelOrderId + "");//订单号
            holder.ordertype_tv.setText(stockOutResultBean.task.express + "");//订单配送类型
            holder.custominfo_tv.setText(stockOutResultBean.task.receiverName + " " + stockOutResultBean.task.receiverMobile);//客户信息
            holder.pickname_tv.setText(stockOutResultBean.markloginid + "");//拣货员
            holder.recevietime_tv.setText(stockOutResultBean.task.estimateTime + "");//预计收货时间
            // Appends the unit 件 to the quantity, e.g. 5 shows as "5件".
            holder.totalnum_tv.setText(stockOutResultBean.oosQtyNum + "件");//总件数
        } else {
            // Without a task every header field is blanked, so a recycled row shows nothing of the
            // order it held before.
            holder.channelname_tv.setText("");//订单来源
            holder.orderno_tv.setText("");//订单号
            holder.channelid_tv.setText("");//渠道单号
            holder.ordertype_tv.setText("");//订单状态
            holder.custominfo_tv.setText("");//客户信息
            holder.pickname_tv.setText("");//拣货员
            holder.recevietime_tv.setText("");//收货时间
            holder.totalnum_tv.setText("");//应该盘点
        }

        // setFlags replaces the paint's whole flag set with the underline flag and so drops
        // antialiasing, which the next line turns back on.
        holder.orderno_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.orderno_tv.getPaint().setAntiAlias(true);//抗锯齿


        // Listeners are set again on every bind. A recycled row thus drops its old listeners, and
        // the position and stockOutResultBean captured here belong to the order now shown.
        holder.orderno_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情
                LogUtil.i("订单详情");
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The detail screen receives the task id as "orderNo" and the fixed value
                // "stockout" as "orderType".
                intent.putExtra("orderNo", stockOutResultBean.taskid);
                intent.putExtra("orderType", "stockout");
                mContext.startActivity(intent);
            }
        });

        //等待取消tv
        holder.waitcancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.waitCancle(position);
                }
            }
        });
        //完成出库tv
        holder.completestock_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.completeStock(position);
                }
            }
        });
        //删除出库tv
        holder.deletionstock_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.deletionStock(position);
                }
            }
        });

        // Goods lines are drawn only when the order has items and its first item carries a
        // taskdetail. In every other case the section is hidden, so a recycled row does not keep
        // another order's goods.
        if(stockOutResultBean.items != null && stockOutResultBean.items.size() > 0) {
            if(stockOutResultBean.items.get(0).taskdetail != null) {
                showGoodsList(holder, stockOutResultBean.items, position);
                holder.ll_task_detail.setVisibility(View.VISIBLE);
            }else {
                holder.ll_task_detail.setVisibility(View.GONE);
            }
        }else {
            holder.ll_task_detail.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Rebuilds the goods section from scratch. The row may be recycled, so old children are
     * removed first; then one goodsdetaillist_layout row is inflated and appended per
     * StockOutBean.
     */
    private void showGoodsList(ViewHolder holder, List<StockOutBean> orderDetailBeans, int position) {
        holder.goodsdetaillist_ll.removeAllViews();
        if (orderDetailBeans == null || orderDetailBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < orderDetailBeans.size(); i++) {
            // Final so the click listeners can capture it; they change this same object inside the
            // adapter's list.
            final StockOutBean orderDetailBean = orderDetailBeans.get(i);
            View goodsView = LayoutInflater.from(mContext).inflate(R.layout.goodsdetaillist_layout, null);
            TextView goodsname_tv = (TextView) goodsView.findViewById(R.id.goodsname_tv);//商品名称
            TextView goodsbarcode_tv = (TextView) goodsView.findViewById(R.id.goodsbarcode_tv);//商品条码
            TextView pickneednum_tv = (TextView) goodsView.findViewById(R.id.neednum_tv);//商品数量
            final TextView pickcount_tv = (TextView) goodsView.findViewById(R.id.pickcount_tv);//已拣量
            final ImageView reduce_iv = (ImageView) goodsView.findViewById(R.id.reduce_iv);//减号
            final ImageView add_iv = (ImageView) goodsView.findViewById(R.id.add_iv);//加号
            goodsname_tv.setText(orderDetailBean.taskdetail.goodsName + "");
            goodsbarcode_tv.setText(orderDetailBean.taskdetail.barCode + "");
            pickneednum_tv.setText(orderDetailBean.taskdetail.planQty + "");
            pickcount_tv.setText(orderDetailBean.taskdetail.actualQty + "");
            // Minus lowers both the taskdetail actualQty and the bean's actualqty by one, never
            // below zero, then recomputes both buttons. E.g. planQty 3 and actualQty 1 become 0,
            // minus is disabled and plus enabled.
            reduce_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("点击减少");
                    if (orderDetailBean.taskdetail != null) {
                        if (orderDetailBean.taskdetail.actualQty > 0) {
                            orderDetailBean.taskdetail.actualQty --;
                            orderDetailBean.actualqty --;
                            pickcount_tv.setText(orderDetailBean.taskdetail.actualQty + "");
                        }
                        if (orderDetailBean.taskdetail.actualQty <= 0) {
                            reduce_iv.setEnabled(false);
                        } else {
                            reduce_iv.setEnabled(true);
                        }
                        if (orderDetailBean.taskdetail.actualQty >= orderDetailBean.taskdetail.planQty) {
                            add_iv.setEnabled(false);
                        } else {
                            add_iv.setEnabled(true);
                        }
                    }
                }
            });
            // Plus raises both counts by one, up to planQty. E.g. planQty 3 and actualQty 2 become
            // 3, plus is disabled since 3 >= 3, and minus is enabled.
            add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("点击增加");
                    if (orderDetailBean.taskdetail != null) {
                        if (orderDetailBean.taskdetail.actualQty < orderDetailBean.taskdetail.planQty) {
                            orderDetailBean.taskdetail.actualQty ++;
                            orderDetailBean.actualqty ++;
                            pickcount_tv.setText(orderDetailBean.taskdetail.actualQty + "");
                        }
                        if (orderDetailBean.taskdetail.actualQty <= 0) {
                            reduce_iv.setEnabled(false);
                        } else {
                            reduce_iv.setEnabled(true);
                        }
                        if (orderDetailBean.taskdetail.actualQty >= orderDetailBean.taskdetail.planQty) {
                            add_iv.setEnabled(false);
                        } else {
                            add_iv.setEnabled(true);
                        }
                    }

                }
            });

            // Rows are appended in list order, so the goods appear in the same order as the
            // order's items.
            holder.goodsdetaillist_ll.addView(goodsView);

        }
    }

    class ViewHolder {
        TextView waitcancle_tv;//等待取消tv
        TextView channelname_tv;//订单来源tv
        TextView pickuporder_tv;//盘点单号
        TextView channelid_tv;//渠道单号
        TextView orderno_tv;//订单号
        TextView ordertype_tv;//订单状态
        TextView customernote_tv;//客户备注
        CircleTextView circle_iv;//时间图
        TextView custominfo_tv;//客户信息
        TextView pickname_tv;//拣货员
        TextView recevietime_tv;//收货时间
        TextView totalnum_tv;//应该盘点
        LinearLayout goodsdetaillist_ll;//商品详情列表
        TextView completestock_tv;//完成出库
        TextView deletionstock_tv;//删除出库
        LinearLayout ll_task_detail;

        /**
         * Each id is looked up in stockoutorderlist_layout. An id absent from it leaves its field
         * null, and the first use in getView then throws NullPointerException.
         */
        public ViewHolder(View itemView) {
            waitcancle_tv = (TextView) itemView.findViewById(R.id.waitcancle_tv);
            channelname_tv = (TextView) itemView.findViewById(R.id.channelname_tv);
            pickuporder_tv = (TextView) itemView.findViewById(R.id.pickuporder_tv);
            channelid_tv = (TextView) itemView.findViewById(R.id.channelid_tv);
            orderno_tv = (TextView) itemView.findViewById(R.id.orderno_tv);
            ordertype_tv = (TextView) itemView.findViewById(R.id.ordertype_tv);
            customernote_tv = (TextView) itemView.findViewById(R.id.customernote_tv);
            circle_iv = (CircleTextView) itemView.findViewById(R.id.circle_iv);
            custominfo_tv = (TextView) itemView.findViewById(R.id.custominfo_tv);
            pickname_tv = (TextView) itemView.findViewById(R.id.pickname_tv);
            recevietime_tv = (TextView) itemView.findViewById(R.id.recevietime_tv);
            totalnum_tv = (TextView) itemView.findViewById(R.id.totalnum_tv);
            goodsdetaillist_ll = (LinearLayout) itemView.findViewById(R.id.goodsdetaillist_ll);
            completestock_tv = (TextView) itemView.findViewById(R.id.completestock_tv);
            deletionstock_tv = (TextView) itemView.findViewById(R.id.deletionstock_tv);
            ll_task_detail = (LinearLayout) itemView.findViewById(R.id.ll_task_detail);
        }
    }
}
