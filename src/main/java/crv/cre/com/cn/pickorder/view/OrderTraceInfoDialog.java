/*
 * Shows an order's trace entries in a bottom dialog, one row per OrderTraceBean. The constructor
 * logs the entry count and inflates the layout. It then adds rows from the last list element to
 * the first and sizes the window through updateWindow: bottom gravity, full width, 70% of screen
 * height. A null or empty list leaves the dialog with no rows.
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
import crv.cre.com.cn.pickorder.bean.OrderTraceBean;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

import java.util.List;

public class OrderTraceInfoDialog extends BaseDialog {
    LinearLayout orderdetailinfo_ll;

    public OrderTraceInfoDialog(Activity context, List<OrderTraceBean> orderTraceBeans) {
        super(context, R.style.Dialog);
        // A null list is logged as a count of 0 rather than dereferenced.
        LogUtil.i("足迹是:" + (orderTraceBeans == null ? 0 : orderTraceBeans.size()));
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_ordertraceinfo_dialog, null);
        setContentView(inflate);
        inflate.findViewById(R.id.exit_iv).setOnClickListener(v -> dismiss());
        orderdetailinfo_ll = inflate.findViewById(R.id.orderdetailinfo_ll);
        orderdetailinfo_ll.removeAllViews();

        if (orderTraceBeans != null && orderTraceBeans.size() > 0) {
            // The reverse walk adds the last element's row first, so [A, B] yields rows B then A.
            for (int i = orderTraceBeans.size() - 1; i >= 0; i--) {
                OrderTraceBean orderTraceBean = orderTraceBeans.get(i);
                View detailview = LayoutInflater.from(context).inflate(R.layout.layout_orderinfodetail, null);
                TextView orderstatus_tv = detailview.findViewById(R.id.orderstatus_tv);
                View progresscircle_v = detailview.findViewById(R.id.progresscircle_v);
                // Prefixing "" turns the content into text; a null content shows as null.
                orderstatus_tv.setText("" + orderTraceBean.content);
                // Every trace row gets the red circle; there is no per-entry highlight here.
                progresscircle_v.setBackground(context.getResources().getDrawable(R.drawable.redcircle_shape));

                TextView orderpersoninfo_tv = detailview.findViewById(R.id.orderpersoninfo_tv);
                // The operator line is filled only when an operator is present.
                if (!TextUtils.isEmpty(orderTraceBean.operator)) {
                    orderpersoninfo_tv.setText("操作人:" + orderTraceBean.operator);
                }

                TextView ordertimeinfo_tv = detailview.findViewById(R.id.ordertimeinfo_tv);
                // The creation time is shown as it is, with no label in front.
                ordertimeinfo_tv.setText("" + orderTraceBean.create_time);
                orderdetailinfo_ll.addView(detailview);
            }
        }
        updateWindow();
    }


    @Override
    protected void updateWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ScreenUtil.getInstance(mContext).getScreenWidth(); //宽度
            // Truncated to an int: 2000 px of screen height gives 1400 px.
            lp.height = (int) (ScreenUtil.getInstance(mContext).getScreenHeight() * 0.7); //高度
            lp.alpha = 1.0f;//透明度
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
            setCancelable(true);

        }
    }

}
