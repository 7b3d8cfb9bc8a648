/*
 * Shows a payment breakdown in a bottom dialog at full width and 60% of screen height. Nine amount
 * fields are filled from an after-sale order detail or, only when that is null, from a stock-out
 * order detail. Charges get a ¥ prefix and deductions a -¥ prefix. Each value is appended as its
 * string form, so number formatting comes from the bean fields. If both beans are null, every
 * field keeps the layout's text.
 */
package crv.cre.com.cn.pickorder.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AfterSaleOrderDetailBean;
import crv.cre.com.cn.pickorder.bean.StockoutOrderDetailBean;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

public class PayInfoDialog extends BaseDialog {

    public PayInfoDialog(Activity context, AfterSaleOrderDetailBean afterSaleOrderDetailBean, StockoutOrderDetailBean stockoutOrderDetailBean) {
        super(context, R.style.Dialog);

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_payinfo_dialog, null);
        setContentView(inflate);
        inflate.findViewById(R.id.exit_iv).setOnClickListener(v -> dismiss());

        TextView goodsmoney_tv = inflate.findViewById(R.id.goodsmoney_tv);//商品价格
        TextView delivermoney_tv = inflate.findViewById(R.id.delivermoney_tv);//运费
        TextView packagemoney_tv = inflate.findViewById(R.id.packagemoney_tv);//打包费
        TextView boxmoney_tv = inflate.findViewById(R.id.boxmoney_tv);//包装费

        TextView goodsreduce_tv = inflate.findViewById(R.id.goodsreduce_tv);//商品减免
        TextView deliverreduce_tv = inflate.findViewById(R.id.deliverreduce_tv);//运费减免
        TextView pointmoney_tv = inflate.findViewById(R.id.pointmoney_tv);//积分抵现
        TextView payreduce_tv = inflate.findViewById(R.id.payreduce_tv);//支付减免
        TextView paymoney_tv = inflate.findViewById(R.id.paymoney_tv);//实收金额

        // The after-sale detail takes precedence when both beans are passed.
        if (afterSaleOrderDetailBean != null) {
            // Concatenation appends the field's string form, so a goods amount of 12.5 shows as
            // ¥12.5, not ¥12.50.
            goodsmoney_tv.setText("¥" + afterSaleOrderDetailBean.goods_amount);
            delivermoney_tv.setText("¥" + afterSaleOrderDetailBean.freight_fee);
            packagemoney_tv.setText("¥" + afterSaleOrderDetailBean.package_fee);
            boxmoney_tv.setText("¥" + afterSaleOrderDetailBean.box_fee);

            // The minus sign is part of the prefix, so a stored discount of 3 shows as -¥3; an
            // already negative value would show two signs.
            goodsreduce_tv.setText("-¥" + afterSaleOrderDetailBean.discount_amount);
            deliverreduce_tv.setText("-¥" + afterSaleOrderDetailBean.freight_fee_discount);
            pointmoney_tv.setText("-¥" + afterSaleOrderDetailBean.points);
            payreduce_tv.setText("-¥" + afterSaleOrderDetailBean.platform_fee_amount);
            paymoney_tv.setText("¥" + afterSaleOrderDetailBean.platform_receipted_amount);
        } else if (stockoutOrderDetailBean != null) {
            goodsmoney_tv.setText("¥" + stockoutOrderDetailBean.invoiceValue);
            delivermoney_tv.setText("¥" + stockoutOrderDetailBean.transportCost);
            packagemoney_tv.setText("¥" + stockoutOrderDetailBean.packageCost);
            boxmoney_tv.setText("¥" + stockoutOrderDetailBean.boxFee);

            goodsreduce_tv.setText("-¥" + stockoutOrderDetailBean.saleDiscValue);
            deliverreduce_tv.setText("-¥" + stockoutOrderDetailBean.transportDisc);
            // The stock-out branch sets no values for points or payment reduction, so both show a
            // fixed zero.
            pointmoney_tv.setText("-¥0.00");
            payreduce_tv.setText("-¥0.00");
            // The received amount is read directly from the bean and is not computed from the
            // fields above.
            paymoney_tv.setText("¥" + stockoutOrderDetailBean.payValue);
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
            // With factor 0.6, a 2000 px tall screen gives a 1200 px dialog.
            lp.height = (int) (ScreenUtil.getInstance(mContext).getScreenHeight() * 0.6); //高度
            lp.alpha = 1.0f;//透明度

            dialogWindow.setAttributes(lp);

            setCanceledOnTouchOutside(true);
            setCancelable(true);

        }
    }

}
