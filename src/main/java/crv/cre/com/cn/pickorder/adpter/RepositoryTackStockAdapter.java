/*
 * Displays stock-take rows, one per StockSearchData, with the goods name, goods code, barcode,
 * cell number, original stock, counted quantity and their difference. The adapter holds the
 * caller's list by reference, and setData swaps that reference and refreshes the list view. Rows
 * are recycled through a ButterKnife-bound ViewHolder kept in the view tag.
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
import crv.cre.com.cn.pickorder.bean.StockSearchData;

import java.util.List;

public class RepositoryTackStockAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This list is shared with the caller, not copied, so changes the caller makes appear on the
     * next redraw. A null list means zero rows.
     */
    private List<StockSearchData> mList;

    public RepositoryTackStockAdapter(Context context, List<StockSearchData> list) {
        super();
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the visible rows refresh
     * immediately.
     */
    public void setData(List<StockSearchData> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public StockSearchData getItem(int i) {
        // Returns null only when no list is set. With a list set, an index out of range throws.
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        if (view == null) {
            view = View.inflate(mContext, R.layout.item_pd_confirm, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // getCount returns 0 while mList is null, so getView is only reached once a list is set.
        StockSearchData data = mList.get(i);

        viewHolder.tvGoodsName.setText(data.getGoodsName());
        // The goods code is concatenated with an empty string, so the format argument is always a
        // string.
        viewHolder.tvTackStockCount.setText(mContext.getString(R.string.str_check_accept_goodcode, "" + data.getUiGoodsCode()));
        viewHolder.tvGoodsBarCode.setText(mContext.getString(R.string.str_check_accept_goodbarcode, data.getBarcode()));
        viewHolder.tvPlanCount.setText("原有库存：" + data.getQty());
        viewHolder.tvReceivedCount.setText("盘点数：" + data.getPdCount());
        // The difference is counted minus original. A count of 8 against a stock of 10 gives -2,
        // and a surplus gives a positive number.
        viewHolder.tvDifferenceCount.setText(mContext.getString(R.string.str_check_accept_difference_number, data.getPdCount() - data.getQty()));
        viewHolder.tvGoodsCode.setText(mContext.getString(R.string.str_check_accept_countercode, data.getCellNo()));


        return view;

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
