/*
 * Shows goods categories as a single-selection list, where a row shows a red marker and a selected
 * state when its bean's isSelect is true. Tapping an unselected row clears isSelect on every bean,
 * marks its own, highlights itself and reports the position through clickOrderType. Tapping a row
 * that is already selected does nothing. Selection lives in the beans, so the other rows drop
 * their highlight only when the list is redrawn.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.CategoryListBean;
import crv.cre.com.cn.pickorder.callback.PickOrderDetailCallBack;
import crv.cre.com.cn.pickorder.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类adapter
 */
public class OrderTypeListAdpter extends BaseAdapter {

    private Activity mContext;
    /**
     * Empty until setDataSource supplies the categories.
     */
    private List<CategoryListBean> goodsCategoryBeans = new ArrayList<>();
    PickOrderDetailCallBack mCallBack;

    public OrderTypeListAdpter(Activity mContext, ArrayList arrayList, PickOrderDetailCallBack callBack) {
        this.mContext = mContext;
        mCallBack = callBack;
    }

    /**
     * Keeps the given list by reference and does not refresh the view.
     */
    public void setDataSource(List<CategoryListBean> goodsCategoryBean) {
        this.goodsCategoryBeans = goodsCategoryBean;
    }

    @Override
    public int getCount() {
        return goodsCategoryBeans == null ? 0 : goodsCategoryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsCategoryBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Fetched before the holder and declared final so the click listener can capture this
        // row's bean.
        final CategoryListBean goodsCategoryBean = goodsCategoryBeans.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_type_item, null);
            convertView.setTag(viewHolder);
            viewHolder.red_view = convertView.findViewById(R.id.red_view);
            viewHolder.type_tv = convertView.findViewById(R.id.type_tv);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, so a recycled row selects the category it now shows.
        viewHolder.type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!goodsCategoryBean.isSelect()) {
                    // Only this row's views change right away; the previously selected row still
                    // looks selected until the list rebinds from the updated beans.
                    viewHolder.type_tv.setSelected(true);
                    viewHolder.red_view.setVisibility(View.VISIBLE);
                    for (CategoryListBean gatherBean: goodsCategoryBeans
                         ) {
                        gatherBean.setSelect(false);
                    }
                    goodsCategoryBean.setSelect(true);
                    if (mCallBack != null){
                        mCallBack.clickOrderType(position);
                    }
                }
            }
        });

        // The highlight is rebuilt from the bean on each bind, which overwrites whatever state a
        // recycled view carried.
        if (goodsCategoryBean.isSelect()){
            viewHolder.red_view.setVisibility(View.VISIBLE);
            viewHolder.type_tv.setSelected(true);
        }else {
            viewHolder.red_view.setVisibility(View.INVISIBLE);
            viewHolder.type_tv.setSelected(false);
        }

        String name = goodsCategoryBean.getCategoryName();
        // A null or empty name leaves the text the row already had.
        if (!StringUtils.isNullOrEmpty(name)){
            viewHolder.type_tv.setText(name);
        }

        return convertView;
    }

    class ViewHolder {
        View red_view;
        TextView type_tv;
    }
}
