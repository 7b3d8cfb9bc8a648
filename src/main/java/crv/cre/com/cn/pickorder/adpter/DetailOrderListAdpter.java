/*
 * Backs the order detail expandable list: each group is a CategoryListBean, and each child is one
 * GoodsListBean from its getGoodsList. A child row shows the picture, name, stock, bar code and
 * shelf location, plus one sub-row per OrderGoodsListBean where the picked quantity can be lowered
 * or raised with buttons or typed into a dialog. Every edit is written straight into the
 * OrderGoodsListBean held in the list, so the caller's data carries the picked quantities. Binding
 * also copies location fields from the first OrderGoodsListBean into the GoodsListBean. The button
 * handlers redraw only their own row, while the dialog path calls notifyDataSetChanged to rebuild
 * all rows.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.BaseActivity;
import crv.cre.com.cn.pickorder.bean.CategoryListBean;
import crv.cre.com.cn.pickorder.bean.GoodsListBean;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;
import crv.cre.com.cn.pickorder.util.ImageLoadUtil;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.dialog.EditDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 那取订单种商品
 */
public class DetailOrderListAdpter extends BaseExpandableListAdapter {

    /**
     * Defaults to an empty list so a null constructor argument still gives a usable adapter.
     */
    private List<CategoryListBean> mList = new ArrayList<>();
    private Activity mContext;

    public DetailOrderListAdpter(Activity mContext, List<CategoryListBean> mList) {
        this.mContext = mContext;
        if (mList != null) {
            this.mList = mList;
        }
    }

    /**
     * Unlike the constructor, this accepts null. Only the two count methods check for null, and
     * the list view is not notified of the change.
     */
    public void setDataSource(List<CategoryListBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty list, a null category or a null goods list all give 0 children.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        CategoryListBean categoryBean = mList.get(groupPosition);
        if (categoryBean == null) {
            return 0;
        }
        return (categoryBean.getGoodsList() != null) ? categoryBean.getGoodsList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_detail_order_group, null);
        }
        CategoryListBean categoryBean = mList.get(groupPosition);
        TextView typename_tv = (TextView) convertView.findViewById(R.id.typename_tv);
        // Categories without a name are shown as 未分类.
        if (!StringUtils.isNullOrEmpty(categoryBean.getCategoryName())) {
            typename_tv.setText(categoryBean.getCategoryName());
        } else {
            typename_tv.setText("未分类");
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder caches the child views so findViewById runs only once for each inflated row.
        final ViewHolder viewHolder;
        final CategoryListBean categoryBean = mList.get(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_detail_order_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //商品

        final GoodsListBean goodsBean = (GoodsListBean) categoryBean.getGoodsList().get(childPosition);
        List<OrderGoodsListBean> orderGoodsList = goodsBean.getOrderGoodsList();
        if (orderGoodsList != null && orderGoodsList.size() > 0) {
            // Binding writes layer, cell number, line and shelf id from the first
            // OrderGoodsListBean into goodsBean. The floor, sequence and shelf texts set further
            // down read these values back.
            goodsBean.setFloor(orderGoodsList.get(0).getLayer());//层数
            goodsBean.setPassageway(orderGoodsList.get(0).getCellno());//第****道
            goodsBean.setSequence(orderGoodsList.get(0).getLine());//第几个
            goodsBean.setShelvesNumber(orderGoodsList.get(0).getShelfid());//第几排
            viewHolder.goodsprice_tv.setText("¥" + orderGoodsList.get(0).getPrice());//价格
        }

        // Loads the first sub-order's image, with img_mr_t as the placeholder, and falls back to
        // the same drawable when there are no sub-orders.
        if (orderGoodsList != null && orderGoodsList.size() > 0) {
            ImageLoadUtil.loadImage(viewHolder.goods_iv, R.drawable.img_mr_t, orderGoodsList.get(0).getGoodsImg());
        } else {
            viewHolder.goods_iv.setImageResource(R.drawable.img_mr_t);
        }

        // The list is read again at click time, so the dialog shows the image current when the
        // picture is tapped.
        viewHolder.goods_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderGoodsListBean> list = goodsBean.getOrderGoodsList();
                showBigPictureDialog((list != null && list.size() > 0) ? list.get(0).getGoodsImg() : null);
            }
        });
        //商品名称
        viewHolder.goodsname_tv.setText("" + goodsBean.getGoodsName());
        viewHolder.goodsname_tv.getPaint().setFakeBoldText(true);
        //商品库存数量
        viewHolder.goodsstockcount_tv.setText("" + goodsBean.getAvailableStock());
        // Rebuilds the sub-rows for this goods item and wires their quantity controls.
        showGoodsSubpackage(viewHolder, goodsBean, childPosition);
        //截取条形码
        String barCode = goodsBean.getBarCode();
        // Only bar codes longer than four characters are passed to StringUtils.insert with
        // position length minus 4 and "-". For example, a 13-character code gives position 9.
        // Shorter or empty codes are shown unchanged.
        if(!TextUtils.isEmpty(barCode) && (barCode.length() > 4)){
            barCode = StringUtils.insert(barCode.length() - 4, barCode, "-");
        }

        viewHolder.goodscode_tv.setText("" + barCode);
        //商品固定码
        String selfCode = goodsBean.getSelfCode()!=null?goodsBean.getSelfCode().replaceAll("(\r\n|\r|\n|\n\r)",""):"";
        // The self code has all line-break sequences removed, and a null self code shows as empty
        // text.
        viewHolder.goodsroadcount_tv.setText(selfCode);
        //货柜第几排
        viewHolder.goodsduty_tv.setText("" + goodsBean.getShelvesNumber());
        //层数
        viewHolder.floor_tv.setText("第" + goodsBean.getFloor() + "层");
        //第几个商品
        viewHolder.sequence_tv.setText("第" + goodsBean.getSequence() + "个");

        //商品id
        viewHolder.goodsid_tv.setText("" + goodsBean.getGoodsId());
        //最后一个商品隐藏子分割线
        if (childPosition == categoryBean.getGoodsList().size() - 1) {
            // The last child of each category hides its divider. Visibility is reset on every bind
            // because rows are recycled.
            viewHolder.bottomline_view.setVisibility(View.GONE);
        } else {
            viewHolder.bottomline_view.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 分装子视图
     *
     * @param viewHolder
     * @param goodsBean
     * @param childPosition
     */
    private void showGoodsSubpackage(final ViewHolder viewHolder, final GoodsListBean goodsBean, final int childPosition) {
        // Recycled rows still hold the sub-rows of an earlier bind, so they are cleared before new
        // ones are added.
        viewHolder.subpackage_ll.removeAllViews();
        final List<OrderGoodsListBean> orderGoodsList = goodsBean.getOrderGoodsList();
        // A null orderGoodsList adds no sub-rows, because the null check sits in the loop
        // condition.
        for (int i = 0; orderGoodsList != null && i < orderGoodsList.size(); i++) {
            final OrderGoodsListBean orderGoodsListBean = orderGoodsList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_subpackage, null);
            TextView subpackageno_tv = (TextView) view.findViewById(R.id.subpackageno_tv);
            subpackageno_tv.setText(orderGoodsListBean.getSeqNo());
            TextView needpickcount_tv = (TextView) view.findViewById(R.id.needpickcount_tv);
            // Appending "" turns the quantity into text, so setText does not treat it as a
            // resource id.
            needpickcount_tv.setText(orderGoodsListBean.getPlanQty() + "");
            final TextView pickcount_tv = (TextView) view.findViewById(R.id.pickcount_tv);
            pickcount_tv.setText(orderGoodsListBean.getActualQty() + "");
            final ImageView reduce_iv = (ImageView) view.findViewById(R.id.reduce_iv);
            final ImageView add_iv = (ImageView) view.findViewById(R.id.add_iv);

            // Tapping the picked count opens the number dialog for this sub-order.
            pickcount_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActualQtyEdit(orderGoodsListBean);
                }
            });

            // Lowers the actual quantity by one, but only while it is above 0, then recomputes
            // both buttons. For example, with plan 3 and actual 1, one tap gives 0, disables minus
            // and enables plus.
            reduce_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("点击减少");
                    if (orderGoodsListBean.getActualQty() > 0) {
                        orderGoodsListBean.setActualQty(orderGoodsListBean.getActualQty() - 1);
                        pickcount_tv.setText(orderGoodsListBean.getActualQty() + "");
                    }
                    if (orderGoodsListBean.getActualQty() <= 0) {
                        reduce_iv.setEnabled(false);
                    } else {
                        reduce_iv.setEnabled(true);
                    }

                    if (orderGoodsListBean.getActualQty() >= orderGoodsListBean.getPlanQty()) {
                        add_iv.setEnabled(false);
                    } else {
                        add_iv.setEnabled(true);
                    }
                }
            });

            // Raises the actual quantity by one, but only while it is below the plan quantity,
            // then recomputes both buttons. For example, with plan 3 and actual 2, one tap gives 3
            // and disables plus.
            add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("点击增加");
                    if (orderGoodsListBean.getActualQty() < orderGoodsListBean.getPlanQty()) {
                        orderGoodsListBean.setActualQty(orderGoodsListBean.getActualQty() + 1);
                        pickcount_tv.setText(orderGoodsListBean.getActualQty() + "");
                    }

                    if (orderGoodsListBean.getActualQty() <= 0) {
                        reduce_iv.setEnabled(false);
                    } else {
                        reduce_iv.setEnabled(true);
                    }

                    if (orderGoodsListBean.getActualQty() >= orderGoodsListBean.getPlanQty()) {
                        add_iv.setEnabled(false);
                    } else {
                        add_iv.setEnabled(true);
                    }
                }
            });



            // Sets the starting button states with the same rules the click handlers use: minus is
            // disabled at 0 or below, and plus is disabled at or above the plan quantity.
            if (orderGoodsListBean.getActualQty() <= 0) {
                reduce_iv.setEnabled(false);
            }else {
                reduce_iv.setEnabled(true);
            }
            if (orderGoodsListBean.getActualQty() >= orderGoodsListBean.getPlanQty()) {
                add_iv.setEnabled(false);
            }else {
                add_iv.setEnabled(true);
            }

            viewHolder.subpackage_ll.addView(view);
        }
    }

    /**
     * 修改实际拣货数量
     *
     * @param orderGoodsListBean
     */
    private void showActualQtyEdit(final OrderGoodsListBean orderGoodsListBean) {
        // Builds the dialog that edits a sub-order's actual quantity directly.
        EditDialogFragment dialogFragment = new EditDialogFragment();
        dialogFragment.setTitle("修改拣货数量");
        dialogFragment.setHint("输入拣货数量");
        dialogFragment.setNegativeButton("取消");
        dialogFragment.setPositiveButton("确定");
        dialogFragment.setOnCallBack(new EditDialogFragment.OnCallBack() {
            @Override
            public void onPositiveClick(String value) {
                // Empty input is ignored, and non-numeric input is caught and only printed. A
                // value above the plan quantity is lowered to it, e.g. plan 5 and input 8 stores
                // 5.
                if (!TextUtils.isEmpty(value)) {
                    try {
                        int inout = Integer.parseInt(value);
                        if (inout > orderGoodsListBean.getPlanQty()) {
                            inout = orderGoodsListBean.getPlanQty();
                        }
                        orderGoodsListBean.setActualQty(inout);
                        // Refreshes the whole list so the new count and the button states are
                        // redrawn from the bean.
                        notifyDataSetChanged();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNegativeClick(String value) {
            }

            @Override
            public void onDismiss() {
            }
        });
        // mContext must be a BaseActivity here, or the cast throws.
        dialogFragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "actual_qty");
    }

    /**
     * 弹出大图片对话框
     */
    private void showBigPictureDialog(String imgUrl) {
        // Without an image URL, the user only gets the 没有图片 toast and no dialog opens.
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtil.showToast("没有图片");
            return;
        }
        // The dialog closes on back or on a touch outside it.
        Dialog dialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_bigpicture_dialog, null);

        ImageView big_iv = (ImageView) dialogView.findViewById(R.id.big_iv);
        ImageLoadUtil.loadImage(big_iv, R.drawable.img_mr_t, imgUrl);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class ViewHolder {
        //商品图
        ImageView goods_iv;
        //商品名称
        TextView goodsname_tv;
        //商品库存
        TextView goodsstockcount_tv;
        //商品价格
        TextView goodsprice_tv;

        LinearLayout subpackage_ll;

        TextView goodscode_tv;
        TextView goodsroadcount_tv;
        TextView goodsduty_tv;
        TextView floor_tv;
        TextView sequence_tv;
        //分割线
        View bottomline_view;
        //商品id
        TextView goodsid_tv;

        /**
         * Looks up every child view once, when the row is first inflated.
         */
        public ViewHolder(View convertView) {
            goods_iv = (ImageView) convertView.findViewById(R.id.goods_iv);
            goodsname_tv = (TextView) convertView.findViewById(R.id.goodsname_tv);
            goodsstockcount_tv = (TextView) convertView.findViewById(R.id.goodsstockcount_tv);
            goodsprice_tv = (TextView) convertView.findViewById(R.id.goodsprice_tv);
            subpackage_ll = (LinearLayout) convertView.findViewById(R.id.subpackage_ll);
            goodscode_tv = (TextView) convertView.findViewById(R.id.goodscode_tv);
            goodsroadcount_tv = (TextView) convertView.findViewById(R.id.goodsroadcount_tv);
            goodsduty_tv = (TextView) convertView.findViewById(R.id.goodsduty_tv);
            floor_tv = (TextView) convertView.findViewById(R.id.floor_tv);
            sequence_tv = (TextView) convertView.findViewById(R.id.sequence_tv);
            bottomline_view = convertView.findViewById(R.id.bottomline_view);
            goodsid_tv = (TextView) convertView.findViewById(R.id.goodsid_tv);
        }
    }
}
