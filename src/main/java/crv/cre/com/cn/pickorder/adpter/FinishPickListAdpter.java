/*
 * Displays finished pick lists in an expandable list. Each group is a FinishOrderBean that shows
 * its finish time, and each child is one entry of its picking_list that shows a pick number, a
 * finish time and one row for each order in it. Tapping a child's barcode opens a dialog with an
 * enlarged barcode of the pick number and two print buttons. Printing either hands the order task
 * list to TicketPrintService for network or queue printing, or, on the single supported device
 * model, first fetches print data from ServiceApi and passes that to the same service. Group rows
 * look up their views on every bind; child rows keep a ViewHolder in the view tag.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.FinishOrderBean;
import crv.cre.com.cn.pickorder.bean.FinishOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.FinishOrderDetailListBean;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.bean.PrintData;
import crv.cre.com.cn.pickorder.bean.PrintDataBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.service.TicketPrintService;
import crv.cre.com.cn.pickorder.util.BarcodeUtil;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinishPickListAdpter extends BaseExpandableListAdapter {

    private Activity mContext;
    /**
     * The list starts empty so the counts work before any data arrives; the constructor replaces
     * it with the caller's list when that list is non-null.
     */
    private List<FinishOrderBean> mList = new ArrayList<>();

    public FinishPickListAdpter (Activity context, ArrayList<FinishOrderBean> list) {
        this.mContext = context;
        if (list != null) {
            mList = list;
        }
    }

    /**
     * mList is cleared and refilled in place, so the list given to the constructor, which mList
     * refers to, changes too. Nothing is redrawn here.
     */
    public void addData(List<FinishOrderBean> list){
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    @Override
    public int getGroupCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups, or when the group's picking_list is null.
        return (mList== null || mList.size() == 0) ? 0
                : mList.get(groupPosition).picking_list != null ? mList.get(groupPosition).picking_list.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).picking_list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_finish_order_group,
                            null);
        }
        FinishOrderBean order = mList.get(groupPosition);
        View topLineView =  convertView.findViewById(R.id.topline_view);
        TextView finishTimeTv = (TextView) convertView.findViewById(R.id.date_tv);
        ImageView jiantou = (ImageView) convertView.findViewById(R.id.jiantou_iv);
        // Both branches are needed because a reused row can come from any group; only the first
        // group hides the top separator line.
        if (groupPosition == 0) {
            topLineView.setVisibility(View.GONE);
        }
        else {
            topLineView.setVisibility(View.VISIBLE);
        }
        // A null or empty time writes empty text, so a reused row never keeps the time of another
        // group.
        if(!StringUtils.isNullOrEmpty(order.finish_pick_time)){
            finishTimeTv.setText(order.finish_pick_time);
        }
        else{
            finishTimeTv.setText("");
        }
        // The arrow icon follows the expanded state on every bind.
        if (isExpanded) {
            jiantou.setImageResource(R.drawable.icon_xs);
        }
        else {
            jiantou.setImageResource(R.drawable.icon_xx);
        }
        return convertView;
    }

    class ViewHolder {

        TextView orderno_tv,finishtime_tv;
        ImageView barcode_iv;
        LinearLayout orderlist_ll;

        public ViewHolder(View view) {
            orderno_tv = (TextView) view.findViewById(R.id.orderno_tv);
            finishtime_tv = (TextView) view.findViewById(R.id.finishtime_tv);
            barcode_iv = (ImageView)view.findViewById(R.id.barcode_iv);
            orderlist_ll = (LinearLayout) view.findViewById(R.id.orderlist_ll);
        }

    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView = LayoutInflater.from(
                    mContext).inflate(
                    R.layout.layout_finish_order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final FinishOrderDetailListBean finishOrderDetailListBean = mList.get(groupPosition).picking_list.get(childPosition);
        showContent(finishOrderDetailListBean,holder);
        return convertView;
    }

    /**
     * Fills in the pick number and the finish time through formatted string resources, binds the
     * barcode tap, and then builds one freshly inflated row for each order.
     */
    private void showContent(final FinishOrderDetailListBean finishOrderDetailListBean,ViewHolder holder){
        holder.orderno_tv.setText(mContext.getString(R.string.str_pick_up_num,finishOrderDetailListBean.picking_list_number));
        holder.finishtime_tv.setText(mContext.getString(R.string.str_pick_up_date,finishOrderDetailListBean.picking_list_finish_time));
        holder.barcode_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**打开放大条形码弹框**/
                showBigBarcodeDialog(finishOrderDetailListBean);
            }
        });
        // This removes the order rows left by the child that last used this reused view; without
        // it, rows from earlier binds would pile up.
        holder.orderlist_ll.removeAllViews();
        // A null or empty order list leaves the container empty.
        if(finishOrderDetailListBean.getPicking_list_orders() == null || finishOrderDetailListBean.getPicking_list_orders().size() <= 0) {
            return;
        }
        int orderSize = finishOrderDetailListBean.getPicking_list_orders().size();
        for(int i=0;i<orderSize;i++) {
            FinishOrderDetailBean detailBean = finishOrderDetailListBean.getPicking_list_orders().get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_finish_order_detail_item, null);
            TextView orderChannel = (TextView) view.findViewById(R.id.orderchannel_tv);
            orderChannel.getPaint().setFakeBoldText(true);
            // The string array is fetched from the application resources again on each pass of the
            // loop.
            String[] mIndexs = PickApplication.getInstance().getResources().getStringArray(R.array.en_index);
            // The prefix cycles through the first 25 entries of en_index: the 27th order (i = 26)
            // uses entry 1, the same as the second order.
            orderChannel.setText(mIndexs[i % 25] + detailBean.getChannel_name());
            TextView orderNo = (TextView) view.findViewById(R.id.orderno_tv);
            orderNo.setText(detailBean.getTrade_number());
            TextView orderStatus = (TextView) view.findViewById(R.id.orderstatus_tv);
            // STOCK_OUT gets the warning colour. CANCELED, ON_PICKING and PICK_COMPLETED each get
            // their own label in c_a. Any other status, null included, gets blank text.
            String status = detailBean.status;
            if ("STOCK_OUT".equals(status)) {//缺货
                orderStatus.setText("缺货");
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.circleWarning));
            } else if ("CANCELED".equals(status)) {//已取消
                orderStatus.setText("已取消");
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.c_a));
            } else if ("ON_PICKING".equals(status)) {//拣货中
                orderStatus.setText("拣货中");
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.c_a));
            } else if ("PICK_COMPLETED".equals(status)) {//拣货完成
                orderStatus.setText("可打印");
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.c_a));
            } else {
                orderStatus.setText("");
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.c_a));
            }
            TextView orderSequenceId = view.findViewById(R.id.sequenceId_tv);
            // The sequence row is shown only when the sequence id is non-empty; otherwise it is
            // removed from the layout.
            if(!TextUtils.isEmpty(detailBean.getSequenceId())){
                orderSequenceId.setText("合流编号 " + detailBean.getSequenceId());
                orderSequenceId.setVisibility(View.VISIBLE);
            }else {
                orderSequenceId.setVisibility(View.GONE);
            }
            holder.orderlist_ll.addView(view);
        }
    }

    /**
     * A null or empty pick number only shows a toast, and no dialog opens.
     */
    private void showBigBarcodeDialog(FinishOrderDetailListBean finishOrderDetailListBean) {
        String pickUpNumber = finishOrderDetailListBean.picking_list_number;
        if(TextUtils.isEmpty(pickUpNumber)){
            ToastUtil.showToast("单号为空");
            return;
        }
        Print mPrint;// 打印请求参数实体
        final Dialog dialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_bigbarcode_dialog, null);
        ImageView iv_barcode = (ImageView) dialogView.findViewById(R.id.barcode_iv);
        TextView tvPickUpId = (TextView) dialogView.findViewById(R.id.tv_pick_up_id);
        tvPickUpId.setText(mContext.getString(R.string.str_pick_up_num, pickUpNumber));
        // One Print is built for each order, with its task id, channel id, channel serial and
        // channel order id. Both print buttons capture this same list.
        final List<Print> taskIdList = new ArrayList<>();
        if (finishOrderDetailListBean.getPicking_list_orders() != null) {
            for (FinishOrderDetailBean detailBean : finishOrderDetailListBean.getPicking_list_orders()) {
                mPrint = new Print();
                mPrint.setTaskId(detailBean.getTaskId());
                mPrint.setChannelId(detailBean.getChannelId());
                mPrint.setChannelSerialId(detailBean.getChannelSerial());
                mPrint.setChannelOrderId(detailBean.getChannelOrderId());
                taskIdList.add(mPrint);
            }
        }
        dialogView.findViewById(R.id.tv_ticket_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons first check FastClickControler and, on a fast click, only show a
                // warning. This button sends theme 0 and the shops button sends theme 1.
                if (!FastClickControler.isFastClick()) {
                    getPrintData(taskIdList, 0);
                } else {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                }
            }
        });
        dialogView.findViewById(R.id.tv_ticket_print_shops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickControler.isFastClick()) {
                    getPrintData(taskIdList, 1);
                } else {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                }
            }
        });
        dialog.setContentView(dialogView);
        // The dialog window is stretched to the full screen width.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = ScreenUtil.getInstance(mContext).getScreenWidth();
        dialog.getWindow().setAttributes(wl);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The barcode is drawn after the dialog is shown. Its width is the screen width minus 40dp
        // and its height is 80dp: if dp2px turns 40dp into 120 px, a 1080 px screen gives a bitmap
        // 960 px wide. Any exception shows a toast and leaves the dialog without an image.
        try {
            int width = (int) (ScreenUtil.getInstance(mContext).getScreenWidth() -ScreenUtil.dp2px(mContext,40));
            int height = (int) ScreenUtil.dp2px(mContext,80);
            Bitmap bitmap = BarcodeUtil.createBarcode(pickUpNumber, width, height, false);
            iv_barcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            ToastUtil.showToast("条形码生成异常");
        }
    }

    /**
     * Task ids are collected for the local path, and then the path is chosen from the stored
     * print_model preference.
     */
    private void getPrintData(List<Print> taskIdList,int themeType) {
        List<Long> taskIds = new ArrayList<>();
        for (Print taskIdBean:taskIdList) {
            taskIds.add(taskIdBean.getTaskId());
        }
        String printModel = PreferencesUtils.getInstance().getString("print_model");
        // For network or queue printing, the Print list itself goes to the service together with
        // themeType, and this class makes no server call.
        if ("network_print".equals(printModel) || "queue_print".equals(printModel)) {
            //网络打印
            Intent intentService = new Intent(mContext, TicketPrintService.class);
            intentService.putExtra(PickOrderConstants.EXTRA_PRINTER_IDS, (Serializable) taskIdList);
            //此字段用于区分普通打印和提货单打印模板
            intentService.putExtra(PickOrderConstants.EXTRA_PRINTER_THEME, themeType);
            mContext.startService(intentService);
        } else {
            // Otherwise local printing runs only when Build.MODEL is exactly "i9000S"; any other
            // device gets a toast and nothing prints.
            if (!Build.MODEL.equals("i9000S")) {
                ToastUtil.showToast("此设备不支持本地打印，请切换网络打印！");
                return;
            }
            // The service starts only when the returned print data is non-empty; an empty result
            // or a failure shows a toast instead.
            ServiceApi.getInstace().listPrintInfo(taskIds, new RequestCallback<PrintDataBean>() {
                @Override
                public void onSuccess(PrintDataBean printDataBean) {
                    List<PrintData> printDatas = printDataBean.getData();
                    if (printDatas != null && printDatas.size() > 0) {
                        //本地打印
                        Intent intentService = new Intent(mContext, TicketPrintService.class);
                        intentService.putExtra(PickOrderConstants.EXTRA_PRINTER_DATA, (Serializable) printDatas);
                        //此字段用于区分普通打印和提货单打印模板
                        intentService.putExtra(PickOrderConstants.EXTRA_PRINTER_THEME, themeType);
                        mContext.startService(intentService);
                    } else {
                        ToastUtil.showToast("没有可打印的订单！");
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.showToast("获取数据失败：" + msg);
                }

                @Override
                public void finish() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }

}
