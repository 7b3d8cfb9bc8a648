/*
 * Shows stock-out goods records as rows of a list view. getCount sizes the list from the held
 * records. getView inflates a row layout once, keeps its five text views in a ViewHolder stored as
 * the view's tag, and fills them from the record at that position. addData only swaps the list
 * reference, so the list shows the new records only after notifyDataSetChanged is called on this
 * adapter.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsDataBean;

import java.util.ArrayList;

public class StockOutGoodsListAdpter extends BaseAdapter {
    /**
     * Starts as an empty list, but the constructor and addData may set it to null, in which case
     * getCount reports zero rows.
     */
    private ArrayList<StockOutGoodsDataBean> orders = new ArrayList<>();
    private Activity mContext;


    public StockOutGoodsListAdpter(Activity context, ArrayList<StockOutGoodsDataBean> orders) {
        this.mContext = context;
        this.orders = orders;
    }

    public void addData(ArrayList<StockOutGoodsDataBean> orders) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null convertView means there is no recycled row to reuse, so a new one is inflated
            // and its holder attached as the tag. Reused rows get their holder back from the tag
            // with no further findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.stockoutgoodslist_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StockOutGoodsDataBean stockOutGoodsBean = orders.get(position);
        // Appending "" turns each field into text whatever its type; a null field shows as the
        // text "null".
        holder.goodsname_tv.setText(stockOutGoodsBean.goodsName + "");//商品名称
        holder.barcode_tv.setText(stockOutGoodsBean.goodsId + "");//商品码
        holder.stockoutnum_tv.setText(stockOutGoodsBean.stockQty + "");//出库量
        holder.operator_tv.setText(stockOutGoodsBean.loginId + "");//操作人
        holder.createtime_tv.setText(stockOutGoodsBean.createTime + "");//创建时间

        return convertView;
    }


    /**
     * Holds the row's views once they are found, so rebinding a recycled row only sets text.
     */
    class ViewHolder {
        TextView goodsname_tv;//商品名称tv
        TextView barcode_tv;//商品码
        TextView stockoutnum_tv;//出库量
        TextView operator_tv;//操作人
        TextView createtime_tv;//创建时间
        public ViewHolder(View itemView) {
            goodsname_tv= (TextView) itemView.findViewById(R.id.goodsname_tv);
            barcode_tv= (TextView) itemView.findViewById(R.id.barcode_tv);
            stockoutnum_tv= (TextView) itemView.findViewById(R.id.stockoutnum_tv);
            operator_tv= (TextView) itemView.findViewById(R.id.operator_tv);
            createtime_tv= (TextView) itemView.findViewById(R.id.createtime_tv);
        }
    }

}
