/*
 * Shows filter options as clickable text items, at most one of them marked as selected. Each
 * item's text comes from getChanelName and its background from the bean's sel flag. Tapping an
 * unselected option passes its position to the callback, clears every option's flag, marks the
 * tapped one and redraws; tapping the option that is already selected does nothing. The sel flags
 * on the beans are the shared state, and they are changed in place.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.OptionBean;

import java.util.List;

public class FiltrateOptionAdapter extends BaseAdapter {
    private Context mContext;
    private List<OptionBean> mData;
    private OnSelectedCallBack onSelectedCallBack;

    public interface OnSelectedCallBack {
        void onCallBack(int position);
    }

    public void setOnSelectedCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    public FiltrateOptionAdapter(Context context, List<OptionBean> list) {
        mContext = context;
        mData = list;
    }

    /**
     * Unlike the constructor, this redraws at once after swapping the list.
     */
    public void setData(List<OptionBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public OptionBean getItem(int position) {
        // There is no bounds or null check, so this is valid only for positions below getCount.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {

        @BindView(R.id.tv_option)
        TextView tvOption;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_filtrate_option, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OptionBean optionBean = mData.get(position);
        // Adding "" shows the text "null" when the channel name is null.
        holder.tvOption.setText(optionBean.getChanelName() + "");
        if (optionBean.getSel()) {
            holder.tvOption.setBackgroundResource(R.drawable.bg_filtrate_option_sel);
        } else {
            holder.tvOption.setBackgroundResource(R.drawable.bg_filtrate_option_nor);
        }
        holder.tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the selected option returns early, so the callback never fires
                // for it.
                if (mData.get(position).getSel()){
                    return;
                }
                // The callback runs before any flag changes, so during the callback mData still
                // marks the previous choice.
                if (onSelectedCallBack != null)
                    onSelectedCallBack.onCallBack(position);
                // Clearing every flag before setting one leaves a single selected option: with A
                // selected and C tapped, only C is selected afterwards.
                for (OptionBean optionBean : mData){
                    optionBean.setSel(false);
                }
                mData.get(position).setSel(true);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

}
