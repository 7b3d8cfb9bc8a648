/*
 * Lays out a package order slip from a PackagePrintInfoBean in an off-screen view, renders it to a
 * bitmap, scales it to 640 by 400 and saves it under the name styleOne. When print data is
 * requested, it converts the styleOne.jpg image from external storage into printer bytes.
 * printPreview and getPrintData share no fields and are linked only by that image name. The slip
 * grows 15dp taller when the address text is long.
 */
package crv.cre.com.cn.pickorder.util.bluetoothprint.maker;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrinterWriter;
import am.util.printer.PrinterWriter58mm;
import am.util.printer.PrinterWriter80mm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.PackagePrintInfoBean;
import crv.cre.com.cn.pickorder.util.BarcodeUtil;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.bluetoothprint.utils.SimpleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单清单打印构造器
 */
public class OrderListPrintMaker implements PrintDataMaker {
    /**
     * Used only by printPreview, to inflate the layout and convert dp sizes.
     */
    private Context mContext;
    /**
     * width and height go only to the printer writer in getPrintData, height first; the preview
     * uses its own dp sizes.
     */
    private int width;
    private int height;

    public OrderListPrintMaker(Context context, int width, int height) {
        this.mContext = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public List<byte[]> getPrintData(int type) {
        List<byte[]> list = new ArrayList<>();
        try {
            PrinterWriter printer;
            // Only 58 selects the 58mm writer; any other type value falls back to the 80mm writer.
            if (type == 58) {
                printer = new PrinterWriter58mm(height, width);
            } else {
                printer = new PrinterWriter80mm(height, width);
            }

            printer.setAlignCenter();
            // The centre-alignment command is taken out as its own chunk so it is sent before the
            // image bytes that follow.
            list.add(printer.getDataAndReset());

            list.addAll(printer.getImageByte(Environment.getExternalStorageDirectory() +
                    "/1000ttt/styleOne.jpg"));

            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();

            list.add(printer.getDataAndClose());
            return list;
        } catch (Exception e) {
            // Any exception yields an empty list rather than the chunks gathered so far.
            return new ArrayList<>();
        }
    }

    /**
     * Fields filled with "" + value show the text "null" for a null getter result instead of
     * throwing.
     */
    public void printPreview(PackagePrintInfoBean infoBean) {
        View orderView = View.inflate(mContext, R.layout.layout_order_list_print_mode, null);
        TextView tv_batch_strategy_name = orderView.findViewById(R.id.tv_batch_strategy_name);
        // The route area is shown in the view with id tv_index.
        TextView tv_route_area = orderView.findViewById(R.id.tv_index);
        TextView tv_fulfill_date = orderView.findViewById(R.id.tv_fulfill_date);
        TextView tv_wave_time = orderView.findViewById(R.id.tv_wave_time);
        TextView tv_aoi_name = orderView.findViewById(R.id.tv_aoi_name);
        TextView tv_node_code = orderView.findViewById(R.id.tv_node_code);
        TextView tv_time_order_tag = orderView.findViewById(R.id.tv_time_order_tag);
        TextView tv_consignee_name = orderView.findViewById(R.id.tv_consignee_name);
        TextView tv_consignee_address = orderView.findViewById(R.id.tv_consignee_address);
        TextView tv_join_tag = orderView.findViewById(R.id.tv_join_tag);
        TextView tv_store_condition = orderView.findViewById(R.id.tv_store_condition);
        ImageView iv_bar_code = orderView.findViewById(R.id.iv_bar_code);
        TextView tv_package_code = orderView.findViewById(R.id.tv_package_code);
        TextView outer_src_order_id = orderView.findViewById(R.id.outer_src_order_id);
        TextView tv_goods_total = orderView.findViewById(R.id.tv_goods_total);
        TextView tv_operate = orderView.findViewById(R.id.tv_operate);
        TextView tv_operate_time = orderView.findViewById(R.id.tv_operate_time);
        TextView tv_phone_num = orderView.findViewById(R.id.tv_phone_num);
        /*mobile_phone*/
        if (!TextUtils.isEmpty(infoBean.getConsigneeMobile())) {
            // Set only when a mobile number is present; otherwise the view keeps whatever text the
            // layout gives it.
            tv_phone_num.setText("" + infoBean.getConsigneeMobile());
        }

        tv_wave_time.setText("" + infoBean.getWaveTime());

        tv_route_area.setText("" + infoBean.getRouteArea());
        tv_batch_strategy_name.setText("" + infoBean.getBatchStrategyName());

        tv_fulfill_date.setText("" + infoBean.getFulfillDate());
        tv_aoi_name.setText("" + infoBean.getAoiName());
        tv_node_code.setText("" + infoBean.getNodeCode());
        tv_time_order_tag.setText("" + infoBean.getTimeOrderTag());
        tv_consignee_name.setText("收件人：" + infoBean.getConsigneeName());
        tv_consignee_address.setText("地址：" + infoBean.getConsigneeAddress());
        tv_join_tag.setText("" + infoBean.getMergeOrderTag());
        tv_package_code.setText("" + infoBean.getPackageCode());
        outer_src_order_id.setText("履约单：" + infoBean.getOuterSrcOrderId());
        tv_goods_total.setText("" + infoBean.getGoodsTotal());
        tv_operate.setText("打印：" + infoBean.getOperator());
        // The printed time is when the preview is built, not when the data is sent to the printer.
        tv_operate_time.setText(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy.MM.dd HH:mm:ss"));

        if (TextUtils.isEmpty(infoBean.getStoreCondition())) {
            // GONE rather than INVISIBLE, so an empty store condition takes no space on the slip.
            tv_store_condition.setVisibility(View.GONE);
        } else {
            tv_store_condition.setVisibility(View.VISIBLE);
            tv_store_condition.setText(infoBean.getStoreCondition());
        }

        try {
            // The barcode encodes the package code and spans the 375dp slip width less 10dp, at
            // 40dp high; if it throws, the toast is shown and the slip is still saved without a
            // barcode.
            int barcodeWidth = (int) (ScreenUtil.dp2px(mContext, 375) - ScreenUtil.dp2px(mContext, 10));
            int barcodeHeight = (int) ScreenUtil.dp2px(mContext, 40);
            iv_bar_code.setImageBitmap(BarcodeUtil.createBarcode(infoBean.getPackageCode(), barcodeWidth,
                    barcodeHeight, false, true));
        } catch (Exception e) {
            ToastUtil.showToast("条形码生成异常");
        }
        // These locals shadow the fields; the base layout is 375 by 250 dp.
        int width = (int) ScreenUtil.dp2px(mContext, 375);
        int height = (int) ScreenUtil.dp2px(mContext, 250);

        // A long address wraps onto an extra line, so the layout gets taller
        if (SimpleUtils.strLength(tv_consignee_address.getText().toString()) >= 42) {
            // A length of exactly 42 already counts, so the base 250dp becomes 265dp.
            height = height + (int) ScreenUtil.dp2px(mContext, 15);
        }
        SimpleUtils.layoutView(orderView, width, height);

        Bitmap orderBitmap = SimpleUtils.getCacheBitmapFromView(orderView);
        // The target stays 640 by 400 pixels whether the layout height is 250dp or 265dp.
        Bitmap bitmap = SimpleUtils.scaleImage(orderBitmap, 640, 400);
        // The name styleOne matches the styleOne.jpg file that getPrintData reads.
        SimpleUtils.saveBitmapToSdCard(mContext, bitmap, "styleOne");
    }
}
