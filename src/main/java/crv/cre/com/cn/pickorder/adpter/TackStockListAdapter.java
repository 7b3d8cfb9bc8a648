/*
 * Feeds a ListView with take-stock sheet rows built from a list of PalletPdData, reusing row views
 * through a ButterKnife-bound ViewHolder stored as each view's tag. getView fills the row's texts
 * from the item and picks the status text by its flag. Only rows whose flag is neither 100 nor 20
 * show the edit and submit controls. Edit opens TakeStockEditActivity with the sheet id as an
 * extra. Submit posts the whole item on the default EventBus, so the hosting screen must subscribe
 * to PalletPdData events for submitting to have any effect.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.activity.TakeStockEditActivity;
import crv.cre.com.cn.pickorder.bean.PalletPdData;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 盘点单 list 的Adapter
 */
public class TackStockListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to format string resources and to start the edit activity.
     */
    private Context mContext;
    private List<PalletPdData> mList;

    public TackStockListAdapter(Context mContext, List<PalletPdData> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Returns the list reference the adapter holds, not a copy; if the adapter was given null,
     * null comes back.
     */
    public List<PalletPdData> setData() {
        return mList;
    }

    private void setData(List<PalletPdData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PalletPdData getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id shifts when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflate and bind only when no recycled view is offered; a recycled row already carries
        // its holder as its tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_take_stock_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position is in range because the ListView asks only for positions below getCount. A
        // recycled holder keeps the old row's visibility and listeners, so every field below is
        // set again for this item.
        final PalletPdData palletPdData = mList.get(i);
        holder.tvTackStockCode.setText(palletPdData.getId() + "");
        // Hidden first, so a recycled row that was editable does not keep its controls when this
        // item's flag is 100 or 20.
        holder.rlTakeStockControlContainer.setVisibility(View.GONE);
        //盘点单状态
        if (palletPdData.getFlag() == 100) {
            holder.tvTackStockStatus.setText("已经审核");
        } else if (palletPdData.getFlag() == 20) {
            holder.tvTackStockStatus.setText("提交");
        } else {
            holder.tvTackStockStatus.setText("编辑");
            //可编辑和提交
            holder.rlTakeStockControlContainer.setVisibility(View.VISIBLE);
        }
        //盘点单编码
        holder.tvCode.setText(mContext.getString(R.string.str_tack_stock_code, "" + palletPdData.getSheetid()));
        //盘点时间
        holder.tvTakeStockDate.setText(mContext.getString(R.string.str_tack_stock_date, "" + palletPdData.getPdDate()));
        //盘点类型
        holder.tvTakeStockType.setText(mContext.getString(R.string.str_tack_stock_type, "" + palletPdData.getMakeType()));
        //盘点描述
        holder.tvTakeStockDescribe.setVisibility(View.GONE);
        //编辑
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bind replaces the listener, so it captures this row's item; the sheet id
                // travels under EXTRA_TAKE_STOCK_SHEET_ID.
                mContext.startActivity(new Intent(mContext, TakeStockEditActivity.class).putExtra(PickOrderConstants.EXTRA_TAKE_STOCK_SHEET_ID, palletPdData.getSheetid()));
            }
        });
        //提交
        holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the item object itself; the subscriber alone decides what submitting does.
                EventBus.getDefault().post(palletPdData);
            }
        });
        return view;
    }

    /**
     * Inner, non-static class whose fields ButterKnife.bind fills through
     * TackStockListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.tv_tack_stock_code)
        TextView tvTackStockCode;
        @BindView(R.id.tv_tack_stock_status)
        TextView tvTackStockStatus;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_take_stock_date)
        TextView tvTakeStockDate;
        @BindView(R.id.tv_take_stock_type)
        TextView tvTakeStockType;
        @BindView(R.id.tv_take_stock_describe)
        TextView tvTakeStockDescribe;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.rl_take_stock_control_container)
        RelativeLayout rlTakeStockControlContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
