/*
 * Feeds an expandable list in which each group is a ConfirmFinishPickOrderBean, shown with its
 * title, its total and an expand arrow, and each child is one ChannelOrderBean from that group's
 * gooChannelOrderBeans. getGroupView and getChildView read the same shared mList. The group's type
 * picks one of two child layouts, and the child view rebuilds one inner row per GoodsBean each
 * time it is bound. The constructor keeps the caller's list object, and addData clears and refills
 * that same object in place. addData does not notify the list, so the caller has to call
 * notifyDataSetChanged afterwards.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.ChannelOrderBean;
import crv.cre.com.cn.pickorder.bean.ConfirmFinishPickOrderBean;
import crv.cre.com.cn.pickorder.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道订单适配器
 */
public class ConfirmFinishPickAdpter extends BaseExpandableListAdapter {

    /**
     * Starts as an empty list so that the count methods return 0 instead of failing when the
     * constructor gets null.
     */
    private List<ConfirmFinishPickOrderBean> mList = new ArrayList<>();
    private Activity mContext;
    /**
     * A group whose type equals this value gets the stock-out child layout. Any other type gets
     * the picked layout.
     */
    private static final int STOCK_TYPE=1;

    public ConfirmFinishPickAdpter(Activity mContext, List<ConfirmFinishPickOrderBean> mList) {
        this.mContext = mContext;
        if (mList != null) {
            this.mList = mList;
        }
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so the list the caller
     * passed to the constructor is emptied and refilled too. A null argument simply leaves the
     * adapter empty.
     */
    public void addData(ArrayList<ConfirmFinishPickOrderBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects every group to have a non-null gooChannelOrderBeans. The same list drives
        // getChild and getChildView.
        return mList.get(groupPosition).gooChannelOrderBeans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).gooChannelOrderBeans
                .get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list view cannot keep
        // track of items across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // Recycled group views are reused, so every field below must be set on every bind or the
        // row would show the previous group's values.
        if(convertView == null){
            convertView =  LayoutInflater.from(mContext).inflate(R.layout.layout_cofirm_finish_pick_group,null);
        }
        View bottomline_view=convertView.findViewById(R.id.bottomline_view);
        ConfirmFinishPickOrderBean bean=mList.get(groupPosition);
        // Only the second group hides its bottom line. It stays hidden while that group is
        // collapsed and also when the group is expanded with no children. Every other group always
        // shows the line.
        if (groupPosition==1){
            if (isExpanded){
                bottomline_view.setVisibility(View.VISIBLE);
            }else {
                bottomline_view.setVisibility(View.INVISIBLE);
            }
            if (bean.gooChannelOrderBeans.size()==0){
                bottomline_view.setVisibility(View.INVISIBLE);
            }
        }else {
            bottomline_view.setVisibility(View.VISIBLE);
        }
        ImageView jiantou_iv = (ImageView) convertView.findViewById(R.id.jiantou_iv);
        // The arrow icon follows the expanded state and is reset on each bind because views are
        // recycled.
        if (isExpanded) {
            jiantou_iv.setImageResource(R.drawable.icon_xs);
        } else {
            jiantou_iv.setImageResource(R.drawable.icon_xx);
        }
        ConfirmFinishPickOrderBean groupBean = mList.get(groupPosition);
        TextView pickorderstate_tv = (TextView) convertView.findViewById(R.id.pickorderstate_tv);
        pickorderstate_tv.getPaint().setFakeBoldText(true);
        pickorderstate_tv.setText(groupBean.title);
        TextView pickordercount_tv = (TextView) convertView.findViewById(R.id.pickordercount_tv);

        // Shows the total with the 件 suffix, e.g. a total of 5 gives "5件".
        pickordercount_tv.setText(groupBean.total+"件");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder caches the child views so findViewById runs only once for each inflated row.
        // Reused rows get it back from the tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_confirm_finish_pick_item, null);
            convertView.setTag(viewHolder);
            viewHolder.channle_ll = (LinearLayout) convertView
                    .findViewById(R.id.channle_ll);
            viewHolder.goodschannel_tv = (TextView) convertView
                    .findViewById(R.id.goodschannel_tv);
            viewHolder.channelnumber_tv = (TextView) convertView
                    .findViewById(R.id.channelnumber_tv);
            viewHolder.bottomline_view = convertView
                    .findViewById(R.id.bottomline_view);
            viewHolder.ll_container = (LinearLayout) convertView.findViewById(R.id.ll_container);
            viewHolder.ll_stockout_contianer = (LinearLayout) convertView.findViewById(R.id.ll_stockout_contianer);
            viewHolder.ll_picked_container = (LinearLayout) convertView.findViewById(R.id.ll_picked_container);
            viewHolder.tv_stockout_goods_name = (TextView) convertView.findViewById(R.id.tv_stockout_goods_name);
            viewHolder.tv_stockout_bar_code = (TextView) convertView.findViewById(R.id.tv_stockout_bar_code);
            viewHolder.ll_stockout_goods_container = (LinearLayout) convertView.findViewById(R.id.ll_stockout_goods_container);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ConfirmFinishPickOrderBean groupBean = mList.get(groupPosition);
        ChannelOrderBean channelOrderBean = groupBean.gooChannelOrderBeans
                .get(childPosition);
        // Stock-out groups show the channel name, a bar code and a small table of quantities.
        // Other groups show the sequence number with the channel name, a total and a list of
        // goods.
        if (groupBean.type == STOCK_TYPE) {
            viewHolder.ll_stockout_contianer.setVisibility(View.VISIBLE);
            viewHolder.ll_picked_container.setVisibility(View.GONE);
            viewHolder.tv_stockout_goods_name.setText("" + channelOrderBean.channelName);
            // The bar code comes from the first goods entry only, so goodsBeans must not be empty
            // here.
            viewHolder.tv_stockout_bar_code.setText("条形码：" + channelOrderBean.goodsBeans.get(0).picking_list_item_goods.bar_code);
            // Clears the rows a recycled view still holds from an earlier bind before new ones are
            // added.
            viewHolder.ll_stockout_goods_container.removeAllViews();

            for (GoodsBean goods : channelOrderBean.goodsBeans) {
                View goodsView = View.inflate(mContext, R.layout.layout_confirm_stockout_order_goods_item, null);
                TextView tv_order_id = goodsView.findViewById(R.id.tv_order_id);
                TextView tv_quantity = goodsView.findViewById(R.id.tv_quantity);
                TextView tv_act_quantity = goodsView.findViewById(R.id.tv_act_quantity);
                TextView tv_stockout_quantity = goodsView.findViewById(R.id.tv_stockout_quantity);
                // Concatenating with "" turns the value into text. An int passed directly to
                // setText would be read as a resource id.
                tv_order_id.setText("" + goods.getChannelOrderId());
                tv_quantity.setText("" + goods.need_pick_quantity);
                tv_act_quantity.setText("" + goods.finish_pick_quantity);
                tv_stockout_quantity.setText("" + goods.stock_out_quantity);
                viewHolder.ll_stockout_goods_container.addView(goodsView);
            }

        } else {
            viewHolder.ll_stockout_contianer.setVisibility(View.GONE);
            viewHolder.ll_picked_container.setVisibility(View.VISIBLE);
            viewHolder.goodschannel_tv.getPaint().setFakeBoldText(true);
            // Prefixes the channel name with the sequence number of the first goods entry, which
            // again requires a non-empty goodsBeans.
            viewHolder.goodschannel_tv.setText(channelOrderBean.goodsBeans.get(0).getSeqNo() + channelOrderBean.channelName);
            viewHolder.channelnumber_tv.getPaint().setFakeBoldText(true);
            viewHolder.channelnumber_tv.setText("X" + channelOrderBean.total);



            viewHolder.ll_container.removeAllViews();
            for (GoodsBean goods : channelOrderBean.goodsBeans) {
                View goodsView = View.inflate(mContext, R.layout.layout_confirm_channel_order_goods_item, null);
                TextView goodsname_tv = (TextView) goodsView.findViewById(R.id.goodsname_tv);
                TextView goodsbarcode_tv = (TextView) goodsView.findViewById(R.id.goodsbarcode_tv);
                TextView pickordernumber_tv = (TextView) goodsView.findViewById(R.id.pickordernumber_tv);
                goodsname_tv.setText(goods.picking_list_item_goods.name);
                goodsbarcode_tv.setText(goods.picking_list_item_goods.bar_code);
                // When the group title is 缺货, the row shows the quantity still missing (need minus
                // finished, e.g. need 5 and finished 3 gives "X2"). Otherwise it shows the
                // finished quantity.
                if("缺货".equals(groupBean.title))
                    pickordernumber_tv.setText("X" + (goods.need_pick_quantity - goods.finish_pick_quantity));
                else
                    pickordernumber_tv.setText("X" + goods.finish_pick_quantity);


                viewHolder.ll_container.addView(goodsView);
            }
        }
        // Only the last child of the first group shows a bottom line. The visibility is set on
        // every bind so a recycled row does not keep a stale line.
        if ( groupPosition==0 && childPosition == groupBean.gooChannelOrderBeans.size() - 1) {
            viewHolder.bottomline_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomline_view.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds the child views looked up once in getChildView.
     */
    class ViewHolder {
        LinearLayout channle_ll;
        TextView goodschannel_tv;// 分包序号和渠道名称
        TextView channelnumber_tv;// 渠道数量
        View bottomline_view;// 底线

        LinearLayout ll_container;
        LinearLayout ll_stockout_contianer;
        LinearLayout ll_picked_container;
        TextView tv_stockout_goods_name;
        TextView tv_stockout_bar_code;
        LinearLayout ll_stockout_goods_container;

    }
}
