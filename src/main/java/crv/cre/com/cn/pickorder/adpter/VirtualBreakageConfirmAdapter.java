/*
 * Shows loss-report goods from ReportLossGoodBean items in a list whose rows slide open to reveal
 * edit and delete buttons. getView reads the goods detail, reason and opinion objects nested in
 * each bean and writes labelled texts into a recycled ViewHolder. A button press first closes the
 * slide menu, then passes the row position to an OnSlideClickListener set by the host. With no
 * listener set, a press only closes the menu. setData swaps the list and redraws; getData hands
 * back the current list.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.ReportLossGoodBean;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftOpinionsInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftReasonInfoDetail;

import java.util.List;

/**
 * 虚拟仓损确认单adapter
 */
public class VirtualBreakageConfirmAdapter extends BaseAdapter {

    private Context mContext;
    //数据集
    private List<ReportLossGoodBean> mList;
    /**
     * Optional; it stays null until setOnSlideClickListener is called, and every button press
     * checks it.
     */
    private OnSlideClickListener mOnSlideClickListener;

    public VirtualBreakageConfirmAdapter(Context mContext, List<ReportLossGoodBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * 设置数据，动态更新列表数据
     */
    public void setData(List<ReportLossGoodBean> list) {
        // Replaces the list reference and asks the ListView to redraw. Passing null empties the
        // view, because getCount then returns 0.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<ReportLossGoodBean> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so getView is never reached for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ReportLossGoodBean getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The ids are positions, the same numbers the listener callbacks report.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_virtual_breakage_confirm, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A final copy lets the click listeners reach this row's own swipe layout.
        final ViewHolder finalHolder = holder;
        // The three nested objects are used without null checks, so each bean must carry goods
        // detail, reason and opinion before it is displayed.
        ReportLossGoodBean bean = mList.get(position);
        ShopShiftGoodsInfoDetail currentGoodsInfoDetail = bean.getCurrentGoodsInfoDetail();
        ShopShiftOpinionsInfoDetail opinionsInfo = bean.getOpinionsInfo();
        ShopShiftReasonInfoDetail reasonInfo = bean.getReasonInfo();
        //商品名称
        holder.tvGoodsName.setText(currentGoodsInfoDetail.getGoodsName());
        //商品条码
        holder.tvGoodsBarCode.setText("条码：" + currentGoodsInfoDetail.getBarCode());
        //编码
        holder.tvGoodsId.setText("编码：" + currentGoodsInfoDetail.getGoodsid());
        //报损数量
        holder.tvBreakageCount.setText("报损数量：" + bean.getQty());
        //货位
        holder.tvGoodsAllocation.setText("货位：" + currentGoodsInfoDetail.getPalletidin());
        //报损原因
        holder.tvReason.setText("报损原因：" + reasonInfo.getLookup());
        //处理意见
        holder.tvOpinion.setText("处理意见：" + opinionsInfo.getLookup());
        //编辑
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes before the callback, so the row is back at rest when the host
                // edits the item or refreshes the list.
                finalHolder.cmlLayout.quickClose();
                if (mOnSlideClickListener != null) {
                    // The position is captured at bind time. Listeners are replaced on every
                    // getView, so a recycled row reports its current position, not an old one.
                    mOnSlideClickListener.onEdit(position);
                }
            }
        });
        //删除
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same close-then-notify order as edit. The adapter removes nothing itself; the
                // host must change the list and call setData.
                finalHolder.cmlLayout.quickClose();
                if (mOnSlideClickListener != null) {
                    mOnSlideClickListener.onDelete(position);
                }
            }
        });
        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; ButterKnife.bind fills its fields by
     * id.
     */
    static class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_bar_code)
        TextView tvGoodsBarCode;
        @BindView(R.id.tv_goods_id)
        TextView tvGoodsId;
        @BindView(R.id.tv_breakage_count)
        TextView tvBreakageCount;
        @BindView(R.id.tv_goods_allocation)
        TextView tvGoodsAllocation;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_opinion)
        TextView tvOpinion;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.cml_layout)
        SwipeMenuLayout cmlLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 接口回调
     */
    public interface OnSlideClickListener {
        //编辑
        void onEdit(int pos);

        //删除
        void onDelete(int pos);
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, while presses still close
     * the menu.
     */
    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        mOnSlideClickListener = onSlideClickListener;
    }
}
