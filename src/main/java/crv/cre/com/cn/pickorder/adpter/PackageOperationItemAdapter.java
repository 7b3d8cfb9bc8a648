/*
 * Shows one row per PackageSearchItemBean batch and reports taps through AccessOperationCallBack.
 * The adapter keeps its own list, which the constructor fills and addData replaces before asking
 * the list to redraw. getView reuses each row's holder via the view tag and sets the underlined
 * batch id, a status and action label chosen from the batch status, and a type label from the
 * batch strategy. Taps on the batch id go to showBatchDetail and taps on the action label go to
 * onTakeOut, each with the row position.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.PackageSearchItemBean;

import java.util.ArrayList;
import java.util.List;

public class PackageOperationItemAdapter extends BaseAdapter {


    /**
     * Never null; filled by copying the caller's element references, so later edits to the
     * caller's list show only after addData.
     */
    private List<PackageSearchItemBean> mData = new ArrayList<>();


    private Activity mContext;
    private AccessOperationCallBack mCallBack;

    public PackageOperationItemAdapter(Activity context, List<PackageSearchItemBean> data, AccessOperationCallBack callBack) {

        mContext = context;
        mCallBack = callBack;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }


    /**
     * Clears before adding, so a null argument empties the list.
     */
    public void addData(List<PackageSearchItemBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns the bean as Object, so callers must cast to PackageSearchItemBean.
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The bean is fetched before any view work; a position outside the list throws before a
        // row is inflated.
        final PackageSearchItemBean itemBean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_package_operation, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // setFlags replaces every paint flag with underline, so other flags on this paint are
        // dropped.
        viewHolder.tvBatchNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Listeners are reattached on each bind so recycled rows report the position they now
        // show.
        viewHolder.tvBatchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack!=null){
                    mCallBack.showBatchDetail(position);
                }
            }
        });
        viewHolder.tvBatchNumber.setText("" + itemBean.getBatchOrderId());
        // The same onTakeOut call fires for every status; the receiver has to tell start, continue
        // and view-only apart from the batch status.
        viewHolder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onTakeOut(position);
                }
            }
        });
        // Status 40 gives "开始打包"/"可打包" and 50 gives "继续打包"/"打包中"; any other value, including
        // unknown ones, falls through to "查看详情"/"打包完成".
        if (itemBean.getBatchOrderStatus()==40){
            viewHolder.tvOperation.setText("开始打包");
            viewHolder.tvStatue.setText("可打包");
        }else if (itemBean.getBatchOrderStatus()==50){
            viewHolder.tvOperation.setText("继续打包");
            viewHolder.tvStatue.setText("打包中");
        }else {
            viewHolder.tvOperation.setText("查看详情");
            viewHolder.tvStatue.setText("打包完成");
        }
        // Only strategy 2 gets a type label; the text is cleared otherwise so a recycled row does
        // not keep an old label.
        if (itemBean.getBatchStrategy()==2){
            viewHolder.tvType.setText("波次达");
        }else {
            viewHolder.tvType.setText("");
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_batch_number)
        TextView tvBatchNumber;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_operation)
        TextView tvOperation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Positions passed in index the adapter's list as it was when the row was last bound.
     */
    public interface AccessOperationCallBack {
        void onTakeOut(int position);

        void showBatchDetail(int position);
    }
}
