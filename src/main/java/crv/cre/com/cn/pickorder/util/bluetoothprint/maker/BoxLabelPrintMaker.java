/*
 * Lays out a carton label from a BoxLabelPrintInfoBean in an off-screen view, renders it to a
 * bitmap, scales it to 640 by 400 and saves it under the name styleTwo. When print data is
 * requested, it converts the styleTwo.jpg image from external storage into printer bytes.
 * printPreview and getPrintData share no fields and are linked only by that image name.
 */
package crv.cre.com.cn.pickorder.util.bluetoothprint.maker;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrinterWriter;
import am.util.printer.PrinterWriter58mm;
import am.util.printer.PrinterWriter80mm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.BoxLabelPrintInfoBean;
import crv.cre.com.cn.pickorder.util.BarcodeUtil;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.bluetoothprint.utils.SimpleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 纸箱标签打印构造器
 */
public class BoxLabelPrintMaker implements PrintDataMaker {
    /**
     * Used only by printPreview, to inflate the layout and convert dp sizes.
     */
    private Context mContext;
    /**
     * width and height go only to the printer writer in getPrintData, height first; the preview
     * uses its own dp sizes.
     */
    private int height;
    private int width;

    public BoxLabelPrintMaker(Context context, int width, int height) {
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
                    "/1000ttt/styleTwo.jpg"));

            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();

            list.add(printer.getDataAndClose());
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    public void printPreview(BoxLabelPrintInfoBean bean) {
        View orderView = View.inflate(mContext, R.layout.layout_box_label_print_mode, null);
        TextView time_order_tag_TV = (TextView) orderView.findViewById(R.id.tv_time_order_tag);
        TextView node_code_TV = (TextView) orderView.findViewById(R.id.tv_node_code);
        TextView wave_time_TV = (TextView) orderView.findViewById(R.id.tv_wave_time);
        ImageView iv_QR_code = (ImageView) orderView.findViewById(R.id.iv_QR_code);
        TextView shop_name_TV = (TextView) orderView.findViewById(R.id.tv_shop_name);
        TextView tv_package_total_TV = (TextView) orderView.findViewById(R.id.tv_package_total);
        TextView tv_operator_TV = (TextView) orderView.findViewById(R.id.tv_operator);
        TextView container_code_TV = (TextView) orderView.findViewById(R.id.tv_container_code);
        TextView operate_time_TV = (TextView) orderView.findViewById(R.id.tv_operate_time);


        // Concatenating with "" means a null getter result shows as the text "null" instead of
        // throwing.
        time_order_tag_TV.setText("" + bean.getTimeOrderTag());
        node_code_TV.setText("" + bean.getNodeCode());
        wave_time_TV.setText("履约日期：" + bean.getWaveTime());
        shop_name_TV.setText("" + bean.getShopName());
        tv_package_total_TV.setText("包裹：" + bean.getPackageTotal());
        tv_operator_TV.setText("打印：" + bean.getOperator());
        container_code_TV.setText("" + bean.getContainerCode());
        // The printed time is when the preview is built, not when the data is sent to the printer.
        operate_time_TV.setText(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy.MM.dd HH:mm:ss"));

        ImageView iv_bar_code = (ImageView) orderView.findViewById(R.id.iv_bar_code);
        try {
            // Both the QR code and the barcode encode the container code; if either throws, the
            // toast is shown and the label is still laid out and saved, with the image that was
            // not set left empty.
            iv_QR_code.setImageBitmap(BarcodeUtil.createQRCode(bean.getContainerCode(), (int) ScreenUtil.dp2px(mContext, 100), (int) ScreenUtil.dp2px(mContext, 100), null));
            // The barcode spans the 375dp label width less 10dp, at 40dp high.
            int barcodeWidth = (int) (ScreenUtil.dp2px(mContext, 375) - ScreenUtil.dp2px(mContext, 10));
            int barcodeHeight = (int) ScreenUtil.dp2px(mContext, 40);
            iv_bar_code.setImageBitmap(BarcodeUtil.createBarcode(bean.getContainerCode(), barcodeWidth, barcodeHeight, false, true));
        } catch (Exception e) {
            ToastUtil.showToast("条形码生成异常");
        }
        // These locals shadow the fields; the view is laid out at 375 by 250 dp, a 1.5 ratio, and
        // then scaled to 640 by 400 pixels, a 1.6 ratio.
        int width = (int) ScreenUtil.dp2px(mContext, 375);
        int height = (int) ScreenUtil.dp2px(mContext, 250);
        SimpleUtils.layoutView(orderView, width, height);
        Bitmap orderBitmap = SimpleUtils.getCacheBitmapFromView(orderView);
        Bitmap OrderBitmap_scaled = SimpleUtils.scaleImage(orderBitmap, 640, 400);
        // The name styleTwo matches the styleTwo.jpg file that getPrintData reads.
        SimpleUtils.saveBitmapToSdCard(mContext, OrderBitmap_scaled, "styleTwo");

    }
}
