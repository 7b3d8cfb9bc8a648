/*
 * Lists packaged orders, one row per order, with that order's goods lines and their summed
 * quantity, and hands an order to a callback when its bag-sealing control is tapped. Callers
 * replace the whole list through either addData overload, and each one notifies the list to
 * refresh. getView reuses row views through the ViewHolder kept in the view's tag, but it rebuilds
 * the goods lines on every call.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;

import java.util.ArrayList;
import java.util.List;

public class AliBagSealingListAdapter extends BaseAdapter {


    private Activity mContext;

    /**
     * Never reassigned, so it is always non-null; its contents are replaced in place, never
     * merged.
     */
    private List<AliPackagedItemBean> mData=new ArrayList<>();

    /**
     * callBack may be null, in which case taps on the sealing control do nothing. The items are
     * copied into mData, so later adds or removes on the caller's list do not show up here.
     */
    public AliBagSealingListAdapter(Activity context, List<AliPackagedItemBean> data,AccessOperationCallBack callBack) {
        mContext = context;
        mCallBack=callBack;
        mData.clear();
        if(data!=null){
            mData.addAll(data);
        }

    }

    /**
     * Clears and replaces the list rather than appending to it; null leaves the list empty.
     */
    public void addData(List<AliPackagedItemBean> data) {
        mData.clear();
        if(data!=null){
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * Shows only this one item; null empties the list.
     */
    public void addData(AliPackagedItemBean data) {
        mData.clear();
        if(data!=null){
            mData.add(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AliPackagedItemBean itemBean = mData.get(position);
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bag_sealing_operation, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTempId.setText("订单代号："+itemBean.getTempIndex());
        viewHolder.tvOrderId.setText("履约单号："+itemBean.getOuterSubOrderId());
        // A recycled row still holds the previous order's goods views, so they are removed before
        // new ones are added.
        viewHolder.llGoodsList.removeAllViews();
        int productQty=0;
        for(AliPackageGoodsBean goodsBean:itemBean.getOrderPackages()){
            // The total sums each goods line's acting quantity; lines of 2 and 3 show 5.
            productQty+=goodsBean.getActingQuantity();
            View goodsView= View.inflate(mContext, R.layout.item_bag_selling_list_goods, null);
            TextView tvGoodsName=(TextView)goodsView.findViewById(R.id.tv_goods_name);
            TextView tvGoodsId=(TextView)goodsView.findViewById(R.id.tv_goods_id);
            ImageView ivSubCount=(ImageView)goodsView.findViewById(R.id.iv_sub_count);
            ImageView ivAddCount=(ImageView)goodsView.findViewById(R.id.iv_add_count);
            EditText etCount=(EditText)goodsView.findViewById(R.id.et_count);
            tvGoodsName.setText(""+goodsBean.getGoodsName());
            tvGoodsId.setText(""+goodsBean.getBarcode());
            // The total is built from bean values, not from what this count field later holds.
            etCount.setText(""+goodsBean.getActingQuantity());

            viewHolder.llGoodsList.addView(goodsView);
        }
        viewHolder.tvTotalCount.setText(""+productQty);


        // The listener is replaced on each bind so that a recycled row reports the item now at its
        // position.
        viewHolder.tvBagSealingOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack!=null){
                    mCallBack.showBagSealingOperation(itemBean);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_temp_id)
        TextView tvTempId;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.ll_goods_list)
        LinearLayout llGoodsList;
        @BindView(R.id.tv_total_count)
        TextView tvTotalCount;
        @BindView(R.id.tv_bag_sealing_operation)
        TextView tvBagSealingOperation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set once in the constructor; null turns off click reporting.
     */
    private  AccessOperationCallBack mCallBack;

    /**
     * Implemented by the host screen to start sealing for the order of the tapped row.
     */
    public interface  AccessOperationCallBack{
        void showBagSealingOperation(AliPackagedItemBean itemBean);
    }
}
