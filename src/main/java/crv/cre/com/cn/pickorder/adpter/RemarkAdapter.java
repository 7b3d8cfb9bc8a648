/*
 * Shows a list of OrdeBean orders as rows of remark details: the note, order and sub-order
 * numbers, the receiver, the sequence number and the merge id. The adapter keeps its own copy of
 * the list, filled by the constructor or by addData. getView reuses row views through a ViewHolder
 * stored in each view's tag, and ButterKnife binds that holder's fields from the row layout.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.OrdeBean;
import crv.cre.com.cn.pickorder.bean.TaskGoodsDetailBean;
import crv.cre.com.cn.pickorder.callback.PickOrderCallBack;

import java.util.ArrayList;
import java.util.List;

public class RemarkAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This list is owned by the adapter. The constructor and addData both clear it and copy
     * elements in, so later changes to the caller's list do not show.
     */
    private List<OrdeBean> orders = new ArrayList<>();
    private PickOrderCallBack mCallBack;

    public RemarkAdapter(Context mContext, List<OrdeBean> list, PickOrderCallBack mCallBack) {
        super();
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        orders.clear();
        if (list != null)
            this.orders.addAll(list);
    }

    /**
     * Replaces the rows with a copy of list, and a null list leaves the adapter empty. It does not
     * notify the list view, so the caller has to call notifyDataSetChanged afterwards to redraw.
     */
    public void addData(List<OrdeBean> list) {
        orders.clear();
        if (list != null) {
            orders.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }
    @Override
    public OrdeBean getItem(int i) {
        // Throws IndexOutOfBoundsException for positions outside 0..getCount()-1.
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means there is no recycled row, so a row is inflated and its holder attached
        // as the tag. Otherwise the holder stored at that earlier inflation is reused.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.itme_remark,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        OrdeBean ordeBean = getItem(i);
        viewHolder.tvTaskNote.setText("备注："+ordeBean.getTaskNote());
        viewHolder.tvChanelOrderId.setText("订单编号："+ordeBean.getChannelOrderId());
        viewHolder.tvChanelSign.setText(""+ordeBean.getDynamicASign());
        viewHolder.tvSeqNo.setText(""+ordeBean.getSeqNo());
        // The merge label is shown only when a confluence id is present. A null or empty id sets
        // empty text, so a recycled row does not keep an older value.
        viewHolder.tvConfluenceId.setText(TextUtils.isEmpty(ordeBean.getConfluenceID())?"":"合："+ordeBean.getConfluenceID());
        viewHolder.tvReceiverName.setText("顾客姓名："+ordeBean.getReceiverName());
        viewHolder.tvReceiverNumber.setText("联系方式："+ordeBean.getReceiverMobile());
        // Only orders whose channel id is the string "9" show the sub-order line. That line is
        // read from the first task detail, so such orders need at least one detail. Other rows
        // hide the line with GONE.
        if ("9".equals(ordeBean.getChannelId())){
            viewHolder.tvSubOrderId.setVisibility(View.VISIBLE);
            viewHolder.tvSubOrderId.setText("履约单号："+((TaskGoodsDetailBean) ordeBean.getTaskdetails().get(0)).getOuterSubOrderId());
        }else{
            viewHolder.tvSubOrderId.setVisibility(View.GONE);
        }

        // The task index is always set to empty text, so recycled rows never carry earlier text in
        // this field.
        viewHolder.tvTaskIndex.setText("");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_seq_no)
        TextView tvSeqNo;
        @BindView(R.id.tv_chanel_sign)
        TextView tvChanelSign;
        @BindView(R.id.tv_task_index)
        TextView tvTaskIndex;
        @BindView(R.id.tv_confluence_id)
        TextView tvConfluenceId;
        @BindView(R.id.tv_chanel_order_id)
        TextView tvChanelOrderId;
        @BindView(R.id.tv_receiver_name)
        TextView tvReceiverName;
        @BindView(R.id.tv_receiver_number)
        TextView tvReceiverNumber;
        @BindView(R.id.tv_task_note)
        TextView tvTaskNote;
        @BindView(R.id.tv_sub_order_id)
        TextView tvSubOrderId;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
