/*
 * Shows stock-out goods rows in a list view, each with goods name, barcode, goods id, item code, a
 * check icon and a status label. The adapter reads from a list it holds by reference, and addData
 * swaps in a new list without redrawing, so the caller must trigger the refresh. Row views are
 * reused through a ViewHolder kept in the view tag. The check icon's listener flips the bean's
 * isCheck flag and then redraws every row.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsDataBean;

import java.util.ArrayList;

public class EditStockOutGoodsListAdpter extends BaseAdapter {
    private Activity mContext;
    private ArrayList<StockOutGoodsDataBean> orders = new ArrayList<>();

    public EditStockOutGoodsListAdpter(Activity context, ArrayList<StockOutGoodsDataBean> list) {
        this.mContext = context;
        orders = list;
    }
    /**
     * Only the reference changes here; the list view is not redrawn until notifyDataSetChanged
     * runs.
     */
    public void addData(ArrayList<StockOutGoodsDataBean> list) {
        orders = list;
    }
    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public StockOutGoodsDataBean getItem(int position) {
        // Past the end this returns null instead of throwing: with 3 items, position 3 fails the
        // test 3 >= 4.
        if(orders.size() >= position+1){
            return orders.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private TextView tvGoodsName, tvGoodsId, tvBarCode, tvItemCode,tvStockOutStatue;
        private  ImageView ivCheck;

        public ViewHolder(View view) {
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvBarCode = (TextView)view.findViewById(R.id.tv_barcode);
            tvGoodsId = (TextView)view.findViewById(R.id.tv_goods_id);
            tvItemCode = (TextView)view.findViewById(R.id.tv_item_code);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
            tvStockOutStatue = (TextView) view.findViewById(R.id.tv_stock_out_statue);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.edit_stockoutgoodslist_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is read with no bounds check, so position must come from the range that
        // getCount reports.
        final StockOutGoodsDataBean stockOutGoodsDataBean = orders.get(position);
        // Joining with "" shows the text "null" for a null field instead of failing.
        holder.tvGoodsName.setText("" + stockOutGoodsDataBean.goodsName);
        holder.tvBarCode.setText("" + stockOutGoodsDataBean.barCode);
        holder.tvGoodsId.setText("" + stockOutGoodsDataBean.goodsId);
        holder.tvItemCode.setText("" + stockOutGoodsDataBean.itemCode);
        // The icon stays hidden, but its image is still set to match isCheck.
        holder.ivCheck.setVisibility(View.GONE);
        if (stockOutGoodsDataBean.isCheck) {
            holder.ivCheck.setImageResource(R.drawable.icon_yxz_s);
        } else {
            holder.ivCheck.setImageResource(R.drawable.icon_wxz_n);
        }
        // Only the exact string "100" selects the first label; any other flag, null included,
        // shows the second label.
        if ("100".equals(stockOutGoodsDataBean.flag)) {
            holder.tvStockOutStatue.setText("缺货登记");
        } else{
            holder.tvStockOutStatue.setText("取消缺货");
        }
        // The listener is bound again on every call, so a reused row view acts on the bean now at
        // this position and not on the bean it showed before.
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stockOutGoodsDataBean.isCheck) {
                    stockOutGoodsDataBean.isCheck = false;
                } else {
                    stockOutGoodsDataBean.isCheck = true;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
