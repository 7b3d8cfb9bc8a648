/*
 * Builds a bottom dialog listing an order's progress history, one inflated row per entry. Rows
 * come from the after-sale progress records or, only when those are null, from the stock-out task
 * logs. The constructor clears the container and adds the rows. It then calls updateWindow to pin
 * the window to the bottom at full screen width and 70% of screen height. When both lists are null
 * the dialog opens with an empty list.
 */
package crv.cre.com.cn.pickorder.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AfterSaleProgressBean;
import crv.cre.com.cn.pickorder.bean.StockoutTaskLogBean;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

import java.util.List;

public class OrderInfoDialog extends BaseDialog {
    /**
     * Holds the row views; it is cleared and refilled once, inside the constructor.
     */
    LinearLayout orderdetailinfo_ll;

    public OrderInfoDialog(Activity context, List<AfterSaleProgressBean> afterSale, List<StockoutTaskLogBean> stockoutTaskLogs) {
        super(context, R.style.Dialog);

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_orderinfo_dialog, null);
        setContentView(inflate);
        inflate.findViewById(R.id.exit_iv).setOnClickListener(v -> dismiss());

        orderdetailinfo_ll = inflate.findViewById(R.id.orderdetailinfo_ll);
        // Drops any children the layout declares, so only the rows added below appear.
        orderdetailinfo_ll.removeAllViews();
        // After-sale data wins when both lists are given, and an empty but non-null after-sale
        // list shows no rows even if task logs exist. Both loops walk from the last index to the
        // first, so a list [A, B, C] adds its rows in the order C, B, A.
        if (afterSale != null) {
            //意味着是售后数据源
            for (int i = afterSale.size() - 1; i >= 0; i--) {
                AfterSaleProgressBean progressBean = afterSale.get(i);
                View detailview = LayoutInflater.from(context).inflate(R.layout.layout_orderinfodetail, null);
                TextView orderstatus_tv = detailview.findViewById(R.id.orderstatus_tv);
                View progresscircle_v = detailview.findViewById(R.id.progresscircle_v);

                // Each known status string maps to a fixed label. Any other value, including null,
                // leaves the layout's default text, and calling equals on the constant keeps a
                // null status from throwing.
                if ("ACCEPT_ORDER".equals(progressBean.progress_status)) {
                    orderstatus_tv.setText("接单");
                } else if ("START_PICKING".equals(progressBean.progress_status)) {
                    orderstatus_tv.setText("开始拣货");
                } else if ("PICKED".equals(progressBean.progress_status)) {
                    orderstatus_tv.setText("拣货完成");
                } else if ("RIDER_ACCEPT".equals(progressBean.progress_status)) {
                    orderstatus_tv.setText("骑手接单");
                } else if ("RIDER_PICKED".equals(progressBean.progress_status)) {
                    orderstatus_tv.setText("骑手取货");
                } else if ("FINISH".equals(progressBean.progress_status)) {
                    orderstatus_tv.setText("完成");
                }

                // The highlight flag alone picks the red or the gray circle drawable for this row.
                if (progressBean.highlight) {
                    progresscircle_v.setBackground(context.getResources().getDrawable(R.drawable.redcircle_shape));
                } else {
                    progresscircle_v.setBackground(context.getResources().getDrawable(R.drawable.graycircle_shape));
                }

                TextView orderpersoninfo_tv = detailview.findViewById(R.id.orderpersoninfo_tv);
                // The operator is joined by string concatenation, so a null operator shows as the
                // text null.
                orderpersoninfo_tv.setText("签收人: " + progressBean.operator);

                TextView ordertimeinfo_tv = detailview.findViewById(R.id.ordertimeinfo_tv);
                // The time line is filled only when there is a time; otherwise the layout's own
                // text stays.
                if (!TextUtils.isEmpty(progressBean.update_time)) {
                    ordertimeinfo_tv.setText("签收完成时间: " + progressBean.update_time);
                }
                orderdetailinfo_ll.addView(detailview);
            }
        } else if (stockoutTaskLogs != null) {
            for (int i = stockoutTaskLogs.size() - 1; i >= 0; i--) {
                StockoutTaskLogBean taskLogBean = stockoutTaskLogs.get(i);
                View detailview = LayoutInflater.from(context).inflate(R.layout.layout_orderinfodetail, null);
                // Task-log rows never set the progress circle, so it keeps the layout's default
                // background.
                TextView orderstatus_tv = detailview.findViewById(R.id.orderstatus_tv);
                // Only codes 0 and -20 get a label; any other code leaves the default text.
                if (taskLogBean.taskstatus == 0) {
                    orderstatus_tv.setText("接单");
                } else if (taskLogBean.taskstatus == -20) {
                    orderstatus_tv.setText("缺货");
                }

                TextView orderpersoninfo_tv = detailview.findViewById(R.id.orderpersoninfo_tv);
                orderpersoninfo_tv.setText("操作人: " + taskLogBean.operator);
                TextView ordertimeinfo_tv = detailview.findViewById(R.id.ordertimeinfo_tv);
                if (!TextUtils.isEmpty(taskLogBean.recordtime)) {
                    ordertimeinfo_tv.setText("操作时间: " + taskLogBean.recordtime);
                }
                orderdetailinfo_ll.addView(detailview);
            }
        }
        // Runs after the rows are added; it only changes window attributes and does not depend on
        // the content.
        updateWindow();
    }


    @Override
    protected void updateWindow() {
        Window dialogWindow = getWindow();
        // getWindow can return null, in which case the dialog keeps its default size and cancel
        // behaviour.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.gravity = Gravity.BOTTOM;

            lp.width = ScreenUtil.getInstance(mContext).getScreenWidth(); //宽度
            // The int cast truncates: a 2000 px tall screen gives (int)(2000 * 0.7) = 1400 px.
            lp.height = (int) (ScreenUtil.getInstance(mContext).getScreenHeight() * 0.7); //高度
            lp.alpha = 1.0f;//透明度

            dialogWindow.setAttributes(lp);

            // Tapping outside the window or pressing back closes the dialog.
            setCanceledOnTouchOutside(true);
            setCancelable(true);

        }
    }

}
