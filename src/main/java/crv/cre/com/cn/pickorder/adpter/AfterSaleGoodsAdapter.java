/*
 * Shows after-sale goods rows, each with item details and a stepper for choosing how many to
 * submit. The adapter holds the caller's list by reference, so stepper clicks change the submit
 * quantity on the caller's AfterSaleOrderData objects, and getData returns that same list. Each
 * quantity change posts EVENT_AFTER_SALE_SUM_CHANGE on the default EventBus so a subscriber can
 * recompute totals. getView keeps the stepper within 0 and the record's applicable quantity and
 * enables or disables its buttons to match.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderData;
import crv.cre.com.cn.pickorder.callback.PickOrderCallBack;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleGoodsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list itself, not a copy; null is treated as empty by getCount.
     */
    private List<AfterSaleOrderData> mData;
    private PickOrderCallBack mCallBack;

    /**
     * Swaps in a new list by reference and redraws the rows.
     */
    public void setData(List<AfterSaleOrderData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public AfterSaleGoodsAdapter(Context mContext, List<AfterSaleOrderData> data, PickOrderCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public AfterSaleOrderData getItem(int position) {
        // Only called for positions below getCount, which is 0 while the list is null.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<AfterSaleOrderData> getData() {
        // Same list object the adapter displays, including any submit quantities changed by the
        // stepper.
        return mData;
    }

    class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;
        @BindView(R.id.tv_goods_bar_code)
        TextView tvGoodsBarCode;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_order_qty)
        TextView tvGoodsOrderQty;
        @BindView(R.id.tv_goods_available_qty)
        TextView tvGoodsAvailableQty;
        @BindView(R.id.reduce_iv)
        ImageView reduceIv;
        @BindView(R.id.tv_submit_qty)
        TextView tvSubmitQty;
        @BindView(R.id.add_iv)
        ImageView addIv;
        @BindView(R.id.tv_nonsupport)
        TextView tvNonsupport;
        @BindView(R.id.tv_sum_count)
        TextView tvSumCount;
        @BindView(R.id.ll_control_container)
        LinearLayout llControlContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and tags a new row only when nothing is recycled; otherwise reuses the holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AfterSaleGoodsAdapter.ViewHolder) convertView.getTag();
        }
        final AfterSaleOrderData data = mData.get(position);
        // Final copy so the click listeners below can reach this row's views.
        final ViewHolder viewHolder = holder;
        // Prefixing "" turns each value into text; a null value shows as the word "null".
        holder.tvGoodsName.setText("" + data.getName());
        // Each localized format string receives the value as its argument.
        holder.tvGoodsCode.setText(mContext.getString(R.string.str_tack_stock_detail_goodcode, "" + data.getGoods_id()));
        holder.tvGoodsBarCode.setText(mContext.getString(R.string.str_tack_stock_detail_goodbarcode, "" + data.getBarcode()));
        holder.tvGoodsPrice.setText(mContext.getString(R.string.str_unit_price, "" + data.getExcute_price()));
        holder.tvGoodsOrderQty.setText(mContext.getString(R.string.str_order_qty, "" + data.getQuantity()));
        holder.tvGoodsAvailableQty.setText(mContext.getString(R.string.str_available_order_qty, "" + data.getCan_apply_quantity()));
        holder.tvSubmitQty.setText("" + data.getSubmit_quantity());
        // Decreases the submit quantity only while it is above 0, then posts the change event.
        // Example: can_apply 3 and submit 1 becomes submit 0, which disables decrease and enables
        // increase.
        holder.reduceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getSubmit_quantity() > 0) {
                    data.setSubmit_quantity(data.getSubmit_quantity() - 1);
                    viewHolder.tvSubmitQty.setText("" + data.getSubmit_quantity());
                    EventBus.getDefault().post(PickOrderConstants.EVENT_AFTER_SALE_SUM_CHANGE);
                }
                // After either click both buttons are recomputed with the same rules used on bind,
                // so they always match the current quantity.
                if (data.getSubmit_quantity() <= 0) {
                    viewHolder.reduceIv.setEnabled(false);
                } else {
                    viewHolder.reduceIv.setEnabled(true);
                }
                if (data.getSubmit_quantity() >= data.getCan_apply_quantity()) {
                    viewHolder.addIv.setEnabled(false);
                } else {
                    viewHolder.addIv.setEnabled(true);
                }

            }
        });
        // Increases only while below the applicable quantity. Example: can_apply 2 and submit 1
        // becomes 2, which disables increase and enables decrease.
        holder.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("点击增加");
                if (data.getSubmit_quantity() < data.getCan_apply_quantity()) {
                    data.setSubmit_quantity(data.getSubmit_quantity() + 1);
                    viewHolder.tvSubmitQty.setText("" + data.getSubmit_quantity());
                    EventBus.getDefault().post(PickOrderConstants.EVENT_AFTER_SALE_SUM_CHANGE);
                }
                if (data.getSubmit_quantity() <= 0) {
                    viewHolder.reduceIv.setEnabled(false);
                } else {
                    viewHolder.reduceIv.setEnabled(true);
                }
                if (data.getSubmit_quantity() >= data.getCan_apply_quantity()) {
                    viewHolder.addIv.setEnabled(false);
                } else {
                    viewHolder.addIv.setEnabled(true);
                }
            }
        });
        // Sets button states on every bind because a recycled row would otherwise keep the
        // previous record's states.
        if (data.getSubmit_quantity() <= 0)
            holder.reduceIv.setEnabled(false);
        else
            holder.reduceIv.setEnabled(true);
        if (data.getSubmit_quantity() >= data.getCan_apply_quantity())
            holder.addIv.setEnabled(false);
        else
            holder.addIv.setEnabled(true);
        // When nothing can be applied, the stepper and count are hidden and the not-supported text
        // is shown instead.
        if (data.getCan_apply_quantity() > 0) {//可申请数量大于0
            holder.tvNonsupport.setVisibility(View.GONE);
            holder.tvSumCount.setVisibility(View.VISIBLE);
            holder.llControlContainer.setVisibility(View.VISIBLE);
        } else {
            holder.tvNonsupport.setVisibility(View.VISIBLE);
            holder.tvSumCount.setVisibility(View.GONE);
            holder.llControlContainer.setVisibility(View.GONE);
        }
        return convertView;
    }

}
