/*
 * Feeds a list widget with one row per ShopShiftGoodsInfoDetail, showing the name, ids, barcode,
 * original stock, counted quantity and their difference. setData swaps in a new list and triggers
 * a redraw. getView reuses recycled rows through a ViewHolder kept in the row's tag, whose fields
 * ButterKnife fills.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoDetail;

import java.util.List;

public class VirtualPdAdapter extends BaseAdapter {

    private Context                     mContext;
    private List<ShopShiftGoodsInfoDetail> mList;

    public VirtualPdAdapter(Context mContext, List<ShopShiftGoodsInfoDetail> goods) {
        this.mContext = mContext;
        // Keeps the caller's list reference, so later edits to that list show only after
        // notifyDataSetChanged runs.
        mList = goods;
    }

    public void setData(List<ShopShiftGoodsInfoDetail> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row of it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ShopShiftGoodsInfoDetail getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever setData reorders or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and bound; a recycled row already carries its holder in the
        // tag set below.
        if(convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_pd_confirm, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopShiftGoodsInfoDetail bean = mList.get(position);

        holder.tvGoodsName.setText(bean.getGoodsName());
        holder.tvTackStockCount.setText(mContext.getString(R.string.str_check_accept_goodcode, bean.getGoodsid() + ""));
        holder.tvGoodsBarCode.setText(mContext.getString(R.string.str_check_accept_goodbarcode, bean.getBarCode()));
        // Quantities arrive as strings and are truncated to int, so "12.8" shows as 12; a null or
        // non-numeric string makes parseDouble throw.
        holder.tvPlanCount.setText("原有库存：" + (int)Double.parseDouble(bean.getAllQty()));
        holder.tvReceivedCount.setText("盘点数：" + (int)Double.parseDouble(bean.getPrepareOutQty()));
        // The difference is the count minus the original stock, each truncated first: stock "10.7"
        // and count "8.2" give 8 - 10 = -2.
        holder.tvDifferenceCount.setText(mContext.getString(R.string.str_check_accept_difference_number,
                Integer.valueOf((int) Double.parseDouble(bean.getPrepareOutQty()) - (int)Double.parseDouble(bean.getAllQty()))));
        holder.tvGoodsCode.setText(mContext.getString(R.string.str_check_accept_countercode, bean.getPalletidin()));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_bar_code)
        TextView tvGoodsBarCode;
        @BindView(R.id.tv_tack_stock_count)
        TextView tvTackStockCount;
        @BindView(R.id.tv_plan_count)
        TextView tvPlanCount;
        @BindView(R.id.tv_received_count)
        TextView tvReceivedCount;
        @BindView(R.id.tv_difference_count)
        TextView tvDifferenceCount;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
