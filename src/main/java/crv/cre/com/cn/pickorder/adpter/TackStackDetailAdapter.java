/*
 * Lists pallet stock-take lines. Each PalletPdSearchData becomes a row showing goods name, an
 * empty barcode label, goods code, cell number and quantity, the last four formatted through
 * string resources. ViewHolder fills its fields through ButterKnife.bind, which uses the
 * ViewHolder_ViewBinding class. getView creates the holder once per new row and reuses it from the
 * view tag. setData replaces the list and notifies the list view so it redraws.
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
import crv.cre.com.cn.pickorder.bean.PalletPdSearchData;

import java.util.List;

public class TackStackDetailAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * May be null; getCount then returns 0 and getItem returns null. getView is only asked for
     * positions below getCount, so it reads the list without a null check.
     */
    private List<PalletPdSearchData> mList;

    public TackStackDetailAdapter(Context mContext, List<PalletPdSearchData> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public void setData(List<PalletPdSearchData> list) {
        this.mList = list;
        // Without this call the list would keep drawing rows from the old data.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PalletPdSearchData getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated only when none is recycled; its holder is then kept as the tag
            // for reuse.
            convertView = View.inflate(mContext, R.layout.item_take_stock_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PalletPdSearchData data = mList.get(position);

        holder.tvGoodsName.setText(data.getGoodsname());
        // The sheet's lines carry no barcode: the label is filled with an empty value (the after-sale
        // goods list fills the same resource with its barcode).
        holder.tvGoodsBarCode.setText(mContext.getString(R.string.str_tack_stock_detail_goodbarcode, ""));
        // Numbers become text by appending "" and are passed as the single format argument, e.g.
        // goods id 1024 fills str_tack_stock_detail_goodcode with "1024".
        holder.tvGoodsCode.setText(mContext.getString(R.string.str_tack_stock_detail_goodcode, data.getGoodsID()+""));
        holder.tvGoodsCounterCode.setText(mContext.getString(R.string.str_tack_stock_countercode, data.getCellNo()+""));
        holder.tvTackStockCount.setText(mContext.getString(R.string.str_tack_stock_count, data.getQty()+""));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_bar_code)
        TextView tvGoodsBarCode;
        @BindView(R.id.tv_tack_stock_count)
        TextView tvTackStockCount;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;
        @BindView(R.id.tv_goods_counter_code)
        TextView tvGoodsCounterCode;

        ViewHolder(View view) {
            // Binding happens in the constructor, so every field is set before getView touches it.
            ButterKnife.bind(this, view);
        }
    }
}
