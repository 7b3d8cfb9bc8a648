/*
 * Lists finished picking lists from a search. Each row shows the list number, its finish time and
 * one sub-row per contained order, and the part of the number matching the search text is
 * highlighted. addData stores the results together with that search text. Tapping a row's barcode
 * image opens a dialog with a large barcode of the number and two print buttons. Both buttons go
 * through getPrintData: for network or queue printing it hands the orders to TicketPrintService,
 * and for local printing it first fetches print data from the server. The two buttons pass type 0
 * or 1 as the print theme.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.FinishOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.bean.PrintData;
import crv.cre.com.cn.pickorder.bean.PrintDataBean;
import crv.cre.com.cn.pickorder.bean.SearchFinishOrderBean;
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

public class SearchOrderListAdpter extends BaseAdapter {
    private Activity mContext;
    /**
     * This list is owned by the adapter. The constructor and addData clear it and copy the search
     * results into it.
     */
    private ArrayList<SearchFinishOrderBean> orders = new ArrayList();
    /**
     * This is the text to highlight, and null or empty turns highlighting off. Only addData sets
     * it, so rows built from constructor data get no highlight.
     */
    private String searchText;

    public SearchOrderListAdpter(Activity ctx, ArrayList listData) {
        super();
        this.mContext = ctx;
        orders.clear();
        if (listData != null)
            this.orders.addAll(listData);
    }

    /**
     * Replaces both the rows and the search text. Like the constructor, it does not notify the
     * list view, so callers must refresh it afterwards.
     */
    public void addData(ArrayList<SearchFinishOrderBean> listData, String searchText) {
        orders.clear();
        this.searchText = searchText;
        if (listData != null)
            this.orders.addAll(listData);
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder h;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.layout_finish_order_item, null);
            h = new ViewHolder(view);
            view.setTag(h);
        } else {
            h = (ViewHolder) view.getTag();
        }
        final SearchFinishOrderBean searchFinishOrderBean = orders.get(i);
        // showContent rebuilds the whole row, including the order sub-rows, so nothing from a
        // recycled row survives.
        showContent(searchFinishOrderBean, h);
        return view;
    }

    /**
     * The holder looks each view up by id once per inflated row. An id missing from the layout
     * leaves its field null.
     */
    class ViewHolder {
        TextView orderno_tv;
        TextView finishtime_tv;
        ImageView barcode_iv;
        LinearLayout orderlist_ll;

        public ViewHolder(View view) {
            orderno_tv = (TextView) view.findViewById(R.id.orderno_tv);
            finishtime_tv = (TextView) view.findViewById(R.id.finishtime_tv);
            barcode_iv = (ImageView) view.findViewById(R.id.barcode_iv);
            orderlist_ll = (LinearLayout) view.findViewById(R.id.orderlist_ll);
        }
    }

    /**
     * Colors the first case-insensitive match of searchText in the view's current text. Example:
     * for text "No. AB123" and search text "b12", the match starts at index 5, so characters 5 to
     * 7 turn red. When nothing matches, the text stays unchanged. It reads the text back from the
     * view, so it must run after the text is set.
     */
    private void handleRichText(TextView textView) {
        if (!StringUtils.isNullOrEmpty(searchText)) {
            String text = textView.getText().toString();
            String searchTxt = searchText;
            int start = text.toLowerCase().indexOf(searchTxt.toLowerCase());
            if (start != -1) {
                SpannableString sp = new SpannableString(text);
                // The span runs searchTxt.length() characters from the match start.
                // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the match would also
                // take the color.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2b30")), start, start + searchTxt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(sp);
            }
        }
    }

    private void showContent(final SearchFinishOrderBean searchFinishOrderBean, ViewHolder h) {
        h.orderno_tv.setText(mContext.getString(R.string.str_pick_up_num, searchFinishOrderBean.picking_list_number));
        // This runs right after the number is formatted into the view, so the highlight applies to
        // the final text.
        handleRichText(h.orderno_tv);
        h.finishtime_tv.setText(mContext.getString(R.string.str_pick_up_date, searchFinishOrderBean.picking_list_finish_time));
        // The listener is replaced on every bind, so a recycled row opens the dialog for the
        // picking list it now shows.
        h.barcode_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigBarcodeDialog(searchFinishOrderBean);
            }
        });
        // Old sub-rows are removed before new ones are added. Without this, a recycled row would
        // pile up the orders of earlier lists.
        h.orderlist_ll.removeAllViews();
        int size;
        // size is assigned inside the condition only when the order list is not null. A null or
        // empty list yields no sub-rows.
        if (searchFinishOrderBean.picking_list_orders != null && (size = searchFinishOrderBean.picking_list_orders.size()) > 0) {
            for (int j = 0; j < size; j++) {
                FinishOrderDetailBean finishOrderDetailBean = searchFinishOrderBean.picking_list_orders.get(j);
                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                View detailView = layoutInflater.inflate(R.layout.layout_finish_order_detail_item, null);
                TextView orderchannel_tv = (TextView) detailView.findViewById(R.id.orderchannel_tv);
                orderchannel_tv.getPaint().setFakeBoldText(true);
                String[] rs = PickApplication.getInstance().getResources().getStringArray(R.array.en_index);
                // The prefix index wraps with j % 25, so the order at j = 25 gets rs[0] again. The
                // en_index array must hold at least 25 entries.
                orderchannel_tv.setText(rs[j % 25] + finishOrderDetailBean.getChannel_name());
                TextView orderno_tv = (TextView) detailView.findViewById(R.id.orderno_tv);
                orderno_tv.setText(finishOrderDetailBean.getTrade_number());
                TextView orderstatus_tv = (TextView) detailView.findViewById(R.id.orderstatus_tv);

                String statusStr = finishOrderDetailBean.status;


                // STOCK_OUT gets the out-of-stock label in the warning color, and CANCELED gets
                // the cancelled label. Any other status, including null, gets empty text. Every
                // branch sets both the text and the color.
                if ("STOCK_OUT".equals(statusStr)) {
                    orderstatus_tv.setText("缺货");
                    orderstatus_tv.setTextColor(mContext.getResources().getColor(R.color.circleWarning));
                } else if("CANCELED".equals(statusStr)) {
                    orderstatus_tv.setText("已取消");
                    orderstatus_tv.setTextColor(mContext.getResources().getColor(R.color.c_a));
                }else{
                    orderstatus_tv.setText("");
                    orderstatus_tv.setTextColor(mContext.getResources().getColor(R.color.c_a));
                }
                TextView sequenceId_tv = (TextView) detailView.findViewById(R.id.sequenceId_tv);
                // The merge number line is shown only when the sequence id is non-empty, and is
                // hidden with GONE otherwise.
                if (!TextUtils.isEmpty(finishOrderDetailBean.getSequenceId())) {
                    sequenceId_tv.setText("合流编号 " + finishOrderDetailBean.getSequenceId());
                    sequenceId_tv.setVisibility(View.VISIBLE);
                } else {
                    sequenceId_tv.setVisibility(View.GONE);
                }
                h.orderlist_ll.addView(detailView);
            }
        }
    }

    /**
     * An empty or null picking-list number stops here with a toast, before any dialog is created.
     */
    private void showBigBarcodeDialog(final SearchFinishOrderBean searchFinishOrderBean) {
        final String num = searchFinishOrderBean.picking_list_number;
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showToast("单号为空");
            return;
        }
        Dialog d = new Dialog(mContext);
        View dv = LayoutInflater.from(mContext).inflate(R.layout.layout_bigbarcode_dialog, null);
        ImageView barcode_iv = (ImageView) dv.findViewById(R.id.barcode_iv);
        TextView pick_up_id_txt = (TextView) dv.findViewById(R.id.tv_pick_up_id);

        pick_up_id_txt.setText(mContext.getString(R.string.str_pick_up_num, num));

        // Holds one Print per order, carrying the task, channel order, channel, channel serial and
        // sub-order ids. A null order list gives an empty list. Both button listeners capture this
        // same list.
        final List<Print> printerIds = new ArrayList<>();
        for (FinishOrderDetailBean od : searchFinishOrderBean.getPicking_list_orders() != null ? searchFinishOrderBean.getPicking_list_orders() : new ArrayList<FinishOrderDetailBean>()) {
            Print print = new Print();
            print.setTaskId(od.getTaskId());
            print.setChannelOrderId(od.getChannelOrderId());
            print.setChannelId(od.getChannelId());
            print.setChannelSerialId(od.getChannelSerial());
            print.setSubOrderId(od.getSubOrderId());
            printerIds.add(print);
        }

        dv.findViewById(R.id.tv_ticket_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both print buttons skip printing and show a warning when FastClickControler
                // reports the tap as too quick.
                if (!FastClickControler.isFastClick()) {
                    getPrintData(printerIds, 0);
                } else {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                }
            }
        });
        dv.findViewById(R.id.tv_ticket_print_shops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickControler.isFastClick()) {
                    getPrintData(printerIds, 1);
                } else {
                    ToastUtil.showToast(R.string.str_fast_click_warn);
                }
            }
        });
        d.setContentView(dv);
        // The dialog window is widened to the full screen width before it is shown.
        WindowManager.LayoutParams ws = d.getWindow().getAttributes();
        ws.width = ScreenUtil.getInstance(mContext).getScreenWidth();
        d.getWindow().setAttributes(ws);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        d.show();
        // The barcode is drawn after show, 40dp narrower than the screen and 80dp high. If
        // creating it throws, the dialog stays open without an image and a toast reports the
        // failure.
        try {
            Bitmap bitmap = BarcodeUtil.createBarcode(num, (int) (ScreenUtil.getInstance(mContext).getScreenWidth() - ScreenUtil.dp2px(mContext, 40)), (int) ScreenUtil.dp2px(mContext, 80), false);
            barcode_iv.setImageBitmap(bitmap);
        } catch (Exception e) {
            ToastUtil.showToast("条形码生成异常");
        }
    }

    /**
     * Chooses the print path from the "print_model" preference. printerIdsTem keeps only the task
     * ids, which the local path sends to the server.
     */
    private void getPrintData(List<Print> printerIds, final int type) {
        final List<Long> printerIdsTem = new ArrayList<>();
        for (Print print : printerIds) {
            printerIdsTem.add(print.getTaskId());
        }
        //网络打印方式
        String printMode = PreferencesUtils.getInstance().getString("print_model");
        // For network or queue printing, the full Print list and the theme go straight to
        // TicketPrintService, and no request is made here.
        if ("network_print".equals(printMode) || "queue_print".equals(printMode)) {
            Intent intent = new Intent(mContext, TicketPrintService.class);
            intent.putExtra(PickOrderConstants.EXTRA_PRINTER_IDS, (Serializable) printerIds);
            intent.putExtra(PickOrderConstants.EXTRA_PRINTER_THEME, type);
            mContext.startService(intent);
        }
        //本地打印
        else {
            // Local printing is attempted only on the device model "i9000S". Other models get a
            // toast asking to switch to network printing.
            if ("i9000S".equals(Build.MODEL)) {
                // The request runs asynchronously with the task ids. The service starts only when
                // the response holds at least one PrintData; otherwise a toast says there is
                // nothing to print.
                ServiceApi.getInstace().listPrintInfo(printerIdsTem, new RequestCallback<PrintDataBean>() {
                    @Override
                    public void onSuccess(PrintDataBean printDataBeen) {
                        List<PrintData> printerData = printDataBeen.getData();
                        if (printerData != null && printerData.size() > 0) {
                            Intent intent = new Intent(mContext, TicketPrintService.class);
                            intent.putExtra(PickOrderConstants.EXTRA_PRINTER_DATA, (Serializable) printerData);
                            intent.putExtra(PickOrderConstants.EXTRA_PRINTER_THEME, type);
                            mContext.startService(intent);
                        } else {
                            ToastUtil.showToast("没有可打印的订单！");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure shows the message returned by the request in a toast.
                        ToastUtil.showToast("获取数据失败：" + msg);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void finish() {

                    }
                });
            } else {
                ToastUtil.showToast("此设备不支持本地打印，请切换网络打印！");
            }
        }
    }
}
