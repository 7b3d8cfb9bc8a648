/*
 * Shows one row per ReceiverPageDataBean order in a receiving list. Unlike the other adapters it
 * keeps the caller's list itself rather than a copy, so edits to that list show on the next
 * redraw, and addData swaps the reference without asking the list to redraw. getView fills
 * channel, order, logistics, time and customer fields from the order's ztOrderHead when it exists.
 * The pick-up label calls pickUpOrder with the row position, and tapping the order number opens
 * OrderDetailActivity with the order's sheetno as the "orderNo" extra.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.OrderDetailActivity;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.bean.ReceiverPageDataBean;
import crv.cre.com.cn.pickorder.callback.OrderListPickOrderCallBack;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.view.CircleTextView;

import java.util.ArrayList;

public class ReceiverOrderListAdpter extends BaseAdapter {

   /**
    * Starts as an empty list so getCount works when the constructor receives null; a non-null
    * argument replaces it by reference.
    */
   private ArrayList<ReceiverPageDataBean> orders = new ArrayList<ReceiverPageDataBean>();
    private Activity mContext;
    private OrderListPickOrderCallBack mCallBack;

    public ReceiverOrderListAdpter(Activity context,ArrayList<ReceiverPageDataBean> orders,OrderListPickOrderCallBack callBack) {

        mContext=context;
        mCallBack=callBack;
        if (orders!=null){
            this.orders=orders;
        }
    }

    /**
     * Accepts null, which makes getCount return 0.
     */
    public void addData( ArrayList<ReceiverPageDataBean> orders){
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers that need the order must index the
        // list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Rows are inflated only when none can be recycled; the holder is kept in the tag so
            // the nine id lookups happen once per row view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.receiverorderlist_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ReceiverPageDataBean receiverPageDataBean = orders.get(position);
        // Header fields are written only when ztOrderHead exists; the two listeners below are
        // attached either way.
        if (receiverPageDataBean.ztOrderHead != null) {

            OptionBean optionBean = PickChanelConfigManager.findByType(mContext,receiverPageDataBean.ztOrderHead.channelCode);
            // If no channel config matches, the channel name, id and background are cleared.
            if (optionBean != null) {
                viewHolder.channelname_tv.setText(optionBean.getShortName());
                // The id combines the config's sort letter with the order's serial number, e.g.
                // "B" and 7 give "B7".
                viewHolder.channelid_tv.setText(optionBean.getSortLetter() + receiverPageDataBean.ztOrderHead.serialNumber);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every channel config color must be a valid color string.
                viewHolder.channelname_tv.setBackgroundColor(Color.parseColor(optionBean.getColor()));
            } else {
                viewHolder.channelname_tv.setText("");
                viewHolder.channelid_tv.setText("");
                viewHolder.channelname_tv.setBackgroundColor(Color.TRANSPARENT);
            }
            viewHolder.orderno_tv.setText("" + receiverPageDataBean.ztOrderHead.channelSheetno);
            // setFlags wipes the other paint flags, so anti-aliasing is turned back on just after.
            viewHolder.orderno_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            viewHolder.orderno_tv.getPaint().setAntiAlias(true);//抗锯齿

            viewHolder.ordertype_tv.setText("" + receiverPageDataBean.ztOrderHead.logisticsModeName);

            viewHolder.circle_iv.setTime(StringUtils.caculteTime(receiverPageDataBean.ztOrderHead.estimateServiceTimeStart,0));
            // Receiver name and mobile share one view, separated by two spaces; null values show
            // as "null".
            viewHolder.custominfo_tv.setText(receiverPageDataBean.ztOrderHead.receiverName + "  " + receiverPageDataBean.ztOrderHead.receiverMobile);
            // The "" prefix makes a null memo or start time show as "null" rather than throw.
            viewHolder.customernote_tv.setText("" + receiverPageDataBean.ztOrderHead.receiverMemo);
            viewHolder.recevietime_tv.setText("" + receiverPageDataBean.ztOrderHead.estimateServiceTimeStart);
        }
        viewHolder.pickup_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.pickUpOrder(position);
                }
            }
        });

        viewHolder.orderno_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens details directly rather than through the callback, keyed by the bean's
                // sheetno, not the channelSheetno shown in the row.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderNo",receiverPageDataBean.sheetno));
            }
        });
        return convertView;
    }

    /**
     * Caches the row's nine child views after one findViewById each; a view whose type differs
     * from its field causes a ClassCastException here.
     */
    class ViewHolder {
        TextView channelname_tv;
        TextView channelid_tv;
        TextView orderno_tv;
        TextView ordertype_tv;
        TextView customernote_tv;
        CircleTextView circle_iv;
        TextView custominfo_tv;
        TextView recevietime_tv;
        TextView pickup_tv;

        public ViewHolder(View convertView) {
            channelname_tv = (TextView) convertView.findViewById(R.id.channelname_tv);
            channelid_tv = (TextView) convertView.findViewById(R.id.channelid_tv);
            orderno_tv = (TextView) convertView.findViewById(R.id.orderno_tv);
            ordertype_tv = (TextView) convertView.findViewById(R.id.ordertype_tv);
            customernote_tv = (TextView) convertView.findViewById(R.id.customernote_tv);
            circle_iv = (CircleTextView) convertView.findViewById(R.id.circle_iv);
            custominfo_tv = (TextView) convertView.findViewById(R.id.custominfo_tv);
            recevietime_tv = (TextView) convertView.findViewById(R.id.recevietime_tv);
            pickup_tv = (TextView) convertView.findViewById(R.id.pickup_tv);
        }
    }

}
