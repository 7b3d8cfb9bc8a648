/*
 * Lists packed orders waiting to be sealed into a bag. Each row shows the order's code, fulfilment
 * number and package number, with one nested line per goods item. The item's minus and plus
 * buttons change that goods bean's actual quantity in place. Type 1 makes the list read-only by
 * disabling those buttons and hiding the seal action. The seal action hands the whole item,
 * including any edited quantities, to AccessOperationCallBack.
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

public class AliBagSealedListAdapter extends BaseAdapter {

    /**
     * Holds the adapter's own copy of the list, but the item beans in it are the caller's objects,
     * so quantity edits are seen by anyone holding them.
     */
    private List<AliPackagedItemBean> mData = new ArrayList<>();
    private Activity mContext;
    /**
     * Only the two-argument addData changes this, so the other addData calls keep the type set
     * last.
     */
    private int mType = 0;//1时只读：禁用数量修改并隐藏封袋操作
    private AccessOperationCallBack mCallBack;


    public AliBagSealedListAdapter(Activity context, List<AliPackagedItemBean> data, AccessOperationCallBack mCallBack) {
        this.mContext = context;
        this.mCallBack = mCallBack;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * All three addData overloads replace the contents rather than append, and each calls
     * notifyDataSetChanged itself.
     */
    public void addData(List<AliPackagedItemBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<AliPackagedItemBean> data, int type) {
        this.mType = type;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows just this one item; a null bean leaves the list empty.
     */
    public void addData(AliPackagedItemBean bean) {
        mData.clear();
        if (bean != null) {
            mData.add(bean);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return null == mData ? 0 : mData.size();
    }

    @Override
    public AliPackagedItemBean getItem(int i) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final AliPackagedItemBean itemBean = mData.get(i);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bag_sealed, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTempId.setText("订单代号：" + itemBean.getTempIndex());
        holder.tvOrderId.setText("履约单号：" + itemBean.getOuterSubOrderId());
        holder.tvBagId.setText("包裹号：" + itemBean.getOrderPackage());
        holder.tvUserTime.setVisibility(View.GONE);
        //商品明细
        holder.llGoodsList.removeAllViews();
        // The goods container was emptied just above because a reused row still holds the goods
        // views of the order it showed before; without that, goods lines would pile up.
        int totalCount = 0;
        for (int k = 0; k < itemBean.getOrderPackages().size(); k++) {
            // Each element of getOrderPackages is cast to AliPackageGoodsBean, so an element of
            // any other type throws ClassCastException here.
            final AliPackageGoodsBean goodsBean = (AliPackageGoodsBean) itemBean.getOrderPackages().get(k);
            totalCount += goodsBean.getActQuantity();
            View goodsItemView = View.inflate(mContext, R.layout.item_bag_selling_list_goods, null);
            TextView tvGoodsName = goodsItemView.findViewById(R.id.tv_goods_name);
            TextView tvGoodsId = goodsItemView.findViewById(R.id.tv_goods_id);
            // Typing in this field never writes back to the bean; only the minus and plus buttons
            // change actQuantity.
            final EditText etCount = goodsItemView.findViewById(R.id.et_count);
            ImageView ivSubCount = goodsItemView.findViewById(R.id.iv_sub_count);
            ImageView ivAddCount = goodsItemView.findViewById(R.id.iv_add_count);
            tvGoodsName.setText("" + goodsBean.getGoodsName());
            tvGoodsId.setText("" + goodsBean.getBarcode());
            etCount.setText("" + goodsBean.getActQuantity());
            // A disabled view does not run its click listener, so in read-only mode the listeners
            // set below never fire.
            if (mType == 1) {
                ivSubCount.setEnabled(false);
                ivAddCount.setEnabled(false);
            } else {
                ivSubCount.setEnabled(true);
                ivAddCount.setEnabled(true);
            }

            ivSubCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count stops at zero. For example, 1 becomes 0, and a further tap leaves
                    // it at 0.
                    int count = goodsBean.getActQuantity();
                    if (count > 0) {
                        count--;
                        goodsBean.setActQuantity(count);
                        etCount.setText("" + goodsBean.getActQuantity());
                    }
                }
            });


            ivAddCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adds one to actQuantity; no upper limit is applied here.
                    int count = goodsBean.getActQuantity();
                    goodsBean.getQuantity();
                    goodsBean.setActQuantity(count + 1);
                    etCount.setText("" + goodsBean.getActQuantity());
                }
            });
            holder.llGoodsList.addView(goodsItemView);
        }
        // The total is taken only at bind time. With goods at 2 and 3 it shows 5, and tapping plus
        // on the first shows 3 on that line while the total stays 5 until the row is bound again.
        holder.tvTotalCount.setText(totalCount + "");
        if (mType == 1) {
            holder.tvBagSealingOperation.setVisibility(View.GONE);
        } else {
            holder.tvBagSealingOperation.setVisibility(View.VISIBLE);
        }
        // The listener is set in both modes, but in read-only mode the button is hidden and so
        // cannot be tapped.
        holder.tvBagSealingOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallBack) {
                    mCallBack.showBagSealingOperation(itemBean);
                }
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view once, when the row is first
     * inflated.
     */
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
        @BindView(R.id.tv_bag_id)
        TextView tvBagId;
        @BindView(R.id.tv_user_time)
        TextView tvUserTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host screen, which gets the item to seal with the quantities as the user
     * last edited them.
     */
    public interface AccessOperationCallBack {
        void showBagSealingOperation(AliPackagedItemBean itemBean);
    }


}
