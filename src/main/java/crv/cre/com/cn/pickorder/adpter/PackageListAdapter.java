/*
 * Shows one list row per ConfluenceData package order and reports row taps through
 * PackageOperationCallBack. The adapter keeps its own list; the constructor and addData both
 * replace its contents, and addData also tells the list to redraw. getView reuses each row's
 * ViewHolder through the view tag and fills channel serial, package number, order id, status and
 * customer fields. It then wires the package button to onPackage and the underlined order id to
 * showOrderDetail, both with the row position. The package button shows only for orders with order
 * status 20 whose package status is not 100.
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
import crv.cre.com.cn.pickorder.bean.ConfluenceData;
import crv.cre.com.cn.pickorder.bean.OptionBean;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PickChanelConfigManager;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PackageListAdapter extends BaseAdapter {


    /**
     * Never null; holds copies of the caller's element references, so later changes to the
     * caller's list appear only after another addData.
     */
    private List<ConfluenceData> orders = new ArrayList<>();


    private Activity mContext;
    private PackageOperationCallBack mCallBack;

    public PackageListAdapter(Activity context, List<ConfluenceData> orders, PackageOperationCallBack callBack) {

        mContext = context;
        mCallBack = callBack;
        this.orders.clear();
        if (orders != null) {
            this.orders.addAll(orders);
        }
    }


    /**
     * Replaces rather than appends: the old rows are cleared first, and a null argument leaves an
     * empty list with zero rows.
     */
    public void addData(List<ConfluenceData> orders) {
        this.orders.clear();
        if (orders != null) {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }


    @Override
    public ConfluenceData getItem(int position) {
        // Positions come from the list view, so they stay within getCount; an index outside the
        // list throws IndexOutOfBoundsException.
        return orders.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an order when addData reorders the
        // data.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; the holder is stored as the
        // tag so recycled rows skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_package_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ConfluenceData dataBean = getItem(position);

        String channelId = dataBean.getChannelId();
        // When a channel config matches, the bean's serial id is rebuilt from short name, a space,
        // sort letter and channel serial, e.g. "A", "B" and 12 give "A B12". It is rebuilt from
        // the other fields each time, so repeated binds do not stack prefixes; with no match the
        // bean keeps its earlier value.
        OptionBean optionBean = PickChanelConfigManager.findByType(mContext, channelId);
        if (optionBean != null) {
            dataBean.setChannelSerialId(optionBean.getShortName() + " " + optionBean.getSortLetter() + dataBean.getChannelSerial());
        }
        viewHolder.tvChannelNum.getPaint().setFakeBoldText(true);
        // Concatenating with "" turns a null serial id into the text "null" instead of failing.
        viewHolder.tvChannelNum.setText("" + dataBean.getChannelSerialId());


        viewHolder.tvPackageNum.setText("" + dataBean.getConfluenceID());
        viewHolder.tvOrderId.setText("" + dataBean.getChannelOrderId());
        // setFlags replaces all paint flags with underline only, which is why anti-aliasing is
        // switched back on in the next line.
        viewHolder.tvOrderId.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.tvOrderId.getPaint().setAntiAlias(true);//抗锯齿

        // Order status 20 means picking is done, so the package button appears; any other status
        // hides it.
        if (dataBean.getOrderStatus()==20){
            viewHolder.tvStatue.setText("拣货完成");
            viewHolder.tvPackage.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvStatue.setText("未拣货完成");
            viewHolder.tvPackage.setVisibility(View.GONE);
        }
        // Package status 100 overrides the picking result: e.g. order status 20 with package
        // status 100 shows "打包完成" and hides the button.
        if (dataBean.getPackageStatus()==100){
            viewHolder.tvStatue.setText("打包完成");
            viewHolder.tvPackage.setVisibility(View.GONE);
        }

        viewHolder.tvReceiverName.setText("顾客姓名：" + dataBean.getReceiver_name());
        viewHolder.tvReceiverMobile.setText("联系方式：" + dataBean.getReceiver_mobile());
        viewHolder.tvRemark.setText("备注：" + dataBean.getTaskNote());

        // The listener is set again on every bind so a recycled row reports its current position,
        // not the one it was first built for.
        viewHolder.tvPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Rapid repeat taps are refused with a toast before reaching onPackage; only
                    // the package button has this guard.
                    if (FastClickControler.isFastClick()) {
                        ToastUtil.showToast("您操作太频繁了！");
                        return;
                    }
                    mCallBack.onPackage(position);
                }
            }
        });
        viewHolder.tvOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {

                    mCallBack.showOrderDetail(position);

                }
            }
        });
        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, via the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_package_num)
        TextView tvPackageNum;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_channel_num)
        TextView tvChannelNum;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_receiver_name)
        TextView tvReceiverName;
        @BindView(R.id.tv_receiver_mobile)
        TextView tvReceiverMobile;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_package)
        TextView tvPackage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Both methods receive the adapter position, which the receiver can resolve with getItem.
     */
    public interface PackageOperationCallBack {
        void onPackage(int position);

        void showOrderDetail(int position);
    }
}
