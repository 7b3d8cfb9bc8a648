/*
 * Lists the goods lines of a receiving check, one recycled row per ShopShiftOrderGoodsDetail.
 * getView formats each value through a string resource with a placeholder. It shows code, bar
 * code, planned, received and difference amounts, and the goods location. Rows are display only:
 * no listeners are set. setData swaps the list and redraws.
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
import crv.cre.com.cn.pickorder.bean.ShopShiftOrderGoodsDetail;

import java.util.List;

/**
 * 验收货单  适配器
 */
public class VirtualCheckAcceptAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopShiftOrderGoodsDetail> mList;

    public VirtualCheckAcceptAdapter(Context mContext, List<ShopShiftOrderGoodsDetail> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(List<ShopShiftOrderGoodsDetail> list) {
        // Takes the new list reference and redraws; a null list shows nothing.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ShopShiftOrderGoodsDetail getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids move when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_check_accept_message, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The index is in range because the ListView requests only positions below getCount.
        ShopShiftOrderGoodsDetail shopShiftOrderGoodsDetail = mList.get(i);
        //商品名
        holder.tvGoodsName.setText(shopShiftOrderGoodsDetail.getGoodsName());
        //商品编码
        holder.tvTackStockCount.setText(mContext.getString(R.string.str_check_accept_goodcode, shopShiftOrderGoodsDetail.getGoodsid() + ""));
        //商品条码
        holder.tvGoodsBarCode.setText(mContext.getString(R.string.str_check_accept_goodbarcode, shopShiftOrderGoodsDetail.getBarCode()));
        //计划数量
        holder.tvPlanCount.setText(mContext.getString(R.string.str_check_accept_plan_number, (int) shopShiftOrderGoodsDetail.getInqty() + ""));
        //真实数量
        holder.tvReceivedCount.setText(mContext.getString(R.string.str_check_accept_real_number, shopShiftOrderGoodsDetail.getReceivedAmount()));
        //差异数量
        holder.tvDifferenceCount.setText(mContext.getString(R.string.str_check_accept_difference_number, shopShiftOrderGoodsDetail.getDifferenceAmount()));
        //货位
        holder.tvGoodsCode.setText(mContext.getString(R.string.str_check_accept_countercode, shopShiftOrderGoodsDetail.getPalletidin()));
        return view;
    }

    /**
     * A static holder filled by ButterKnife.bind. Its field order differs from the binding class,
     * but each field is matched by its own id.
     */
    static class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_tack_stock_count)
        TextView tvTackStockCount;
        @BindView(R.id.tv_goods_bar_code)
        TextView tvGoodsBarCode;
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
