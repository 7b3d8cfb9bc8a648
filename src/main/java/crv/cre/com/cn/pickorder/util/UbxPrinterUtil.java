/*
 * Lays out Chinese order slips on a UbxPrintManager thermal printer and prints them. Each public
 * printer entry point creates a fresh manager, initialises it with the application context, and
 * reads the printer status. Slips are queued through addText, addBarCode, addQrCode and feedLine
 * only when the status is ERROR_NONE; startPrint then sends them and the manager is closed. Any
 * other status is turned into a message that is posted on the EventBus as a TicketPrinterResult.
 * Any exception closes the manager, logs, and shows a toast. operationStr and getLength
 * right-align amount lines by estimated printed width.
 */
package crv.cre.com.cn.pickorder.util;

import android.text.TextUtils;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.bean.DetailData;
import crv.cre.com.cn.pickorder.bean.PrintData;
import crv.cre.com.cn.pickorder.bean.TicketPrinterResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UbxPrinterUtil {

    /**
     * Prints a single slip as the customer copy, because type 0 takes the non-merchant branch of
     * the two-argument overload.
     */
    public static void printer(PrintData data) {
        printer(data, 0);
    }

    /**
     * Queues every slip in the list on one printer session and prints them with a single
     * startPrint call. type is passed only to the printCrvModel layout; slips for channel "9" take
     * printAliModel, which has no type. A null list throws inside the try and ends in the toast
     * path. An empty list with a ready printer calls startPrint with nothing queued.
     */
    public static void printer(List<PrintData> list, int type) {
        UbxPrintManager ubxPrintManager = null;
        try {
            ubxPrintManager = new UbxPrintManager();
            // Both the constructor and initPrint sit inside the try, so a device without this
            // printer ends in the catch block rather than crashing the caller.
            ubxPrintManager.initPrint(PickApplication.getInstance());

            String message = "";
            // The status is read once before anything is queued, and the whole batch depends on
            // it; nothing in this method re-checks it between slips.
            int stateresult = ubxPrintManager.getStatus();

            if (stateresult == UbxPrintManager.ERROR_NONE) {

                // Each layout method only queues content and feeds paper, so the slips stack up in
                // order and are sent together below.
                for (PrintData data : list) {
                    // channel 9 orders use the Tmall supermarket layout
                    if("9".equals(data.getChannelId())) {
                        printAliModel(ubxPrintManager,data);
                    }
                    else {
                        printCrvModel(ubxPrintManager,data,type);
                    }
                }
                // startPrint must come after the loop, once every slip is queued; close runs here
                // directly, while every failure path goes through closePrinter.
                ubxPrintManager.startPrint();
                ubxPrintManager.close();
            } else if (stateresult == UbxPrintManager.ERROR_PAPERENDED) {
                message = "缺纸,不能打印";
            } else if (stateresult == UbxPrintManager.ERROR_HARDERR) {
                message = "硬件错误";
            } else if (stateresult == UbxPrintManager.ERROR_OVERHEAT) {
                message = "打印机硬件过热";
            } else if (stateresult == UbxPrintManager.ERROR_BUFOVERFLOW) {
                message = "打印机缓冲模式下所操作的位置超出范围";
            } else if (stateresult == UbxPrintManager.ERROR_LOWVOL) {
                message = "打印机低压保护";
            } else if (stateresult == UbxPrintManager.ERROR_MOTORERR) {
                message = "打印机芯故障(过快或者过慢)";
            } else if (stateresult == UbxPrintManager.ERROR_PENOFOUND) {
                message = "打印机自动定位没有找到对齐位置,纸张回到原来位置";
            } else if (stateresult == UbxPrintManager.ERROR_PAPERJAM) {
                message = "打印机卡纸";
            } else if (stateresult == UbxPrintManager.ERROR_NOBM) {
                message = "没有找到黑标";
            } else if (stateresult == UbxPrintManager.ERROR_BUSY) {
                message = "打印机处于忙状态";
            } else if (stateresult == UbxPrintManager.ERROR_BMBLACK) {
                message = "黑标探测器检测到黑色信号";
            } else if (stateresult == UbxPrintManager.ERROR_WORKON) {
                message = "打印机电源处于打开状态";
            } else if (stateresult == UbxPrintManager.ERROR_LIFTHEAD) {
                message = "打印头抬起(自助热敏打印机特有返回值)";
            } else if (stateresult == UbxPrintManager.ERROR_CUTPOSITIONERR) {
                message = "打印机切纸刀不在原位(自助热敏打印机特有返回值)";
            } else if (stateresult == UbxPrintManager.ERROR_CUTPOSITIONERR) {
                message = "打印机切纸刀不在原位(自助热敏打印机特有返回值)";
            } else if (stateresult == UbxPrintManager.ERROR_LOWTEMP) {
                message = "低温保护或AD出错(自助热敏打印机特有返回值)";
            } else {
                message = "打印机异常,打印失败";
            }

            // message stays empty only on the ERROR_NONE path, so this block runs for every other
            // status. Listeners receive both the readable text and the raw status code.
            if (!TextUtils.isEmpty(message)) {
                closePrinter(ubxPrintManager);
                EventBus.getDefault().post(new TicketPrinterResult(message, stateresult));
            }

        } catch (Exception e) {
            // ubxPrintManager can still be null here when the constructor threw, which is why
            // closePrinter checks for null.
            closePrinter(ubxPrintManager);
            LogUtil.i("打印失败:"+e.getMessage());
            ToastUtil.showToast("设备不支持！");
        }

    }

    /**
     * Prints one slip with its own inline layout. The channel is not checked. type 1 produces the
     * merchant copy, which adds the barcode/goods-id line for each item and the signature block.
     * Any other value gives the customer copy. Unlike printCrvModel, both copies show actual
     * quantities, the header shows the shop ID instead of a phone number, and the amount block
     * uses a different set of PrintData amount fields.
     */
    public static void printer(PrintData data, int type) {
        UbxPrintManager ubxPrintManager = null;
        try {
            ubxPrintManager = new UbxPrintManager();
            ubxPrintManager.initPrint(PickApplication.getInstance());

            String message = "";
            int stateresult = ubxPrintManager.getStatus();
            if (stateresult == UbxPrintManager.ERROR_NONE) {
                List<DetailData> list = data.getDetail();
                ubxPrintManager.addText(data.getDynamicASign(), 2, 1);
                // Only the value 1 selects the merchant heading; every other value, including 0
                // from the one-argument overload, prints the customer heading.
                if(type == 1) {
                    ubxPrintManager.addText("商家联", 1, 1);
                }
                else{
                    ubxPrintManager.addText("顾客联", 1, 1);
                }
                // The channel order id becomes a scannable barcode with width 360 and height 100,
                // followed by one blank line.
                ubxPrintManager.addBarCode(data.getChannelOrderId(), 1, 360, 100);
                ubxPrintManager.feedLine(1);

                ubxPrintManager.addText("门店：" + data.getShopname(), 1, 0);
                ubxPrintManager.addText("门店编号：" + data.getShopId(), 1, 0);
                ubxPrintManager.addText("下单时间：" + data.getOrderTime(), 1, 0);
                ubxPrintManager.addText("预计送达时间：" + data.getEstimateTime(), 1, 0);
                ubxPrintManager.addText("=============================", 1, 0);
                ubxPrintManager.addText(data.getReceiverMobile() + "(" + data.getReceiverName() + ")", 1, 0);
                ubxPrintManager.addText(data.getReceiverAddress(), 1, 0);
                ubxPrintManager.addText("=============================", 1, 0);
                ubxPrintManager.addText("商品名            数量       单价", 1, 0);
                ubxPrintManager.feedLine(1);

                // Total piece count shown after the item list. With items of actual quantity 2 and
                // 3 it prints a total of 5.
                int count = 0;
                for (DetailData detailData : list) {
                    ubxPrintManager.addText(detailData.getGoodsName(), 1, 0);
                    ubxPrintManager.addText("   " + detailData.getActualQty() + "     " + detailData.getPrice(), 1, 1);

                    if(type == 1) {
                        ubxPrintManager.addText(detailData.getBarCode() + "/" + detailData.getGoodsId(), 1, 0);
                    }

                    count+=detailData.getActualQty();
                }
                // With count 5 the value is "5件". Title "合计:" measures 4+4+2 = 10 units and the
                // value 2+4 = 6 units, so 36 spaces are inserted to reach 52 units.
                ubxPrintManager.addText(operationStr("合计:", count + "件"), 1, 0);
                ubxPrintManager.addText("=============================", 1, 0);
                ubxPrintManager.addText(operationStr("商品金额", "¥" + data.getGoodsAmount()), 1, 0);
                ubxPrintManager.addText(operationStr("配送费", "¥" + data.getFreightFee()), 1, 0);
                ubxPrintManager.addText(operationStr("包装费", "¥" + data.getPackageFee()), 1, 0);
                ubxPrintManager.addText(operationStr("餐盒费", "￥" + data.getBoxFee()), 1, 0);
                ubxPrintManager.addText(operationStr("商品优惠", "-￥" + data.getDiscountAmount()), 1, 0);
                ubxPrintManager.addText(operationStr("运费优惠", "-￥" + data.getFreightFeeDiscount()), 1, 0);
                ubxPrintManager.addText(operationStr("积分抵扣", "-￥" + data.getPointsAmount()), 1, 0);
                ubxPrintManager.addText(operationStr("支付优惠", "-￥" + data.getPlatformFeeAmount()), 1, 0);
                ubxPrintManager.addText(operationStr("买家实付", "￥" + data.getPlatformReceiptedAmount()), 1, 0);
                ubxPrintManager.addText("=============================", 1, 0);
                ubxPrintManager.addText("备注:" + data.getTaskNote(), 1, 0);
                // The signature block with blank lines between entries is printed on the merchant
                // copy only.
                if(type == 1) {
                    ubxPrintManager.addText("=============================", 1, 0);
                    ubxPrintManager.addText("拣货员签", 1, 0);
                    ubxPrintManager.feedLine(1);
                    ubxPrintManager.addText("送货员签", 1, 0);
                    ubxPrintManager.feedLine(1);
                    ubxPrintManager.addText("发货员签", 1, 0);
                }
                // Three trailing line feeds push the slip past the tear-off edge before startPrint
                // sends it.
                ubxPrintManager.feedLine(3);
                ubxPrintManager.startPrint();
                ubxPrintManager.close();
            } else if (stateresult == UbxPrintManager.ERROR_PAPERENDED) {
                message = "缺纸,不能打印";
            } else if (stateresult == UbxPrintManager.ERROR_HARDERR) {
                message = "硬件错误";
            } else if (stateresult == UbxPrintManager.ERROR_OVERHEAT) {
                message = "打印机硬件过热";
            } else if (stateresult == UbxPrintManager.ERROR_BUFOVERFLOW) {
                message = "打印机缓冲模式下所操作的位置超出范围";
            } else if (stateresult == UbxPrintManager.ERROR_LOWVOL) {
                message = "打印机低压保护";
            } else if (stateresult == UbxPrintManager.ERROR_MOTORERR) {
                message = "打印机芯故障(过快或者过慢)";
            } else if (stateresult == UbxPrintManager.ERROR_PENOFOUND) {
                message = "打印机自动定位没有找到对齐位置,纸张回到原来位置";
            } else if (stateresult == UbxPrintManager.ERROR_PAPERJAM) {
                message = "打印机卡纸";
            } else if (stateresult == UbxPrintManager.ERROR_NOBM) {
                message = "没有找到黑标";
            } else if (stateresult == UbxPrintManager.ERROR_BUSY) {
                message = "打印机处于忙状态";
            } else if (stateresult == UbxPrintManager.ERROR_BMBLACK) {
                message = "黑标探测器检测到黑色信号";
            } else if (stateresult == UbxPrintManager.ERROR_WORKON) {
                message = "打印机电源处于打开状态";
            } else if (stateresult == UbxPrintManager.ERROR_LIFTHEAD) {
                message = "打印头抬起(自助热敏打印机特有返回值)";
            } else if (stateresult == UbxPrintManager.ERROR_CUTPOSITIONERR) {
                message = "打印机切纸刀不在原位(自助热敏打印机特有返回值)";
            } else if (stateresult == UbxPrintManager.ERROR_CUTPOSITIONERR) {
                message = "打印机切纸刀不在原位(自助热敏打印机特有返回值)";
            } else if (stateresult == UbxPrintManager.ERROR_LOWTEMP) {
                message = "低温保护或AD出错(自助热敏打印机特有返回值)";
            } else {
                message = "打印机异常,打印失败";
            }

            if (!TextUtils.isEmpty(message)) {
                closePrinter(ubxPrintManager);
                EventBus.getDefault().post(new TicketPrinterResult(message, stateresult));
            }

        } catch (Exception e) {
            closePrinter(ubxPrintManager);
            LogUtil.i("打印失败:"+e.getMessage());
            ToastUtil.showToast("设备不支持！");
        }

    }

    /**
     * Queues one slip on a manager the caller has already initialised; it neither starts printing
     * nor closes the manager. type 1 prints the merchant copy using planned quantities plus a
     * barcode/goods-id line for each item. Any other type prints the customer copy using actual
     * quantities. The total therefore counts the same quantity column that was printed.
     */
    public static void printCrvModel(UbxPrintManager ubxPrintManager,PrintData data, int type) {
        List<DetailData> list = data.getDetail();
        ubxPrintManager.addText(data.getDynamicASign(), 2, 1);
        if(type == 1) {
            ubxPrintManager.addText("商家联", 1, 1);
        }
        else{
            ubxPrintManager.addText("顾客联", 1, 1);
        }
        ubxPrintManager.addBarCode(data.getChannelOrderId(), 1, 360, 100);
        ubxPrintManager.feedLine(1);
        ubxPrintManager.addText("门店：" + data.getShopname(), 1, 0);
        ubxPrintManager.addText("电话：" + data.getTelephone(), 1, 0);
        ubxPrintManager.addText("下单时间：" + data.getOrderTime(), 1, 0);
        ubxPrintManager.addText("预计送达时间：" + data.getEstimateTime(), 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        ubxPrintManager.addText(data.getReceiverMobile() + "(" + data.getReceiverName() + ")", 1, 0);
        ubxPrintManager.addText(data.getReceiverAddress(), 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        ubxPrintManager.addText("商品名              数量       单价", 1, 0);
        ubxPrintManager.feedLine(1);

        // count sums whichever quantity is printed: planned quantities for type 1, actual
        // quantities otherwise. With planned quantities 2 and 4 it shows 6 pieces.
        int count = 0;
        for (DetailData detailData : list) {
            if(type == 1) {
                ubxPrintManager.addText(detailData.getGoodsName(), 1, 0);
                ubxPrintManager.addText("   " + detailData.getPlanQty() + "     " + detailData.getPrice(), 1, 1);
                ubxPrintManager.addText(detailData.getBarCode() + "/" + detailData.getGoodsId(), 1, 0);
                count+=detailData.getPlanQty();
            }
            else{
                ubxPrintManager.addText(detailData.getGoodsName(), 1, 0);
                ubxPrintManager.addText("   " + detailData.getActualQty() + "     " + detailData.getPrice(), 1, 1);
                count+=detailData.getActualQty();
            }

        }
        ubxPrintManager.addText(operationStr("合计:", count + "件"), 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        // Amounts are taken from the total sale, transport, package and discount fields. A null
        // field prints as the text "null" after the currency sign, because of string
        // concatenation.
        ubxPrintManager.addText(operationStr("商品金额", "¥" + data.getTotalSaleValue()), 1, 0);
        ubxPrintManager.addText(operationStr("配送费", "¥" + data.getTransportCost()), 1, 0);
        ubxPrintManager.addText(operationStr("包装费", "¥" + data.getPackageCost()), 1, 0);
        ubxPrintManager.addText(operationStr("餐盒费", "¥" +data.getBoxFee()), 1, 0);
        ubxPrintManager.addText(operationStr("商品优惠", "-¥" + data.getSaleDiscValue()), 1, 0);
        ubxPrintManager.addText(operationStr("运费优惠", "-¥" + data.getTransportDisc()), 1, 0);
        ubxPrintManager.addText(operationStr("买家实付", "¥" + data.getPayValue()), 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        ubxPrintManager.addText("备注:" + data.getTaskNote(), 1, 0);
        if(type == 1) {
            ubxPrintManager.addText("=============================", 1, 0);
            ubxPrintManager.addText("拣货员签", 1, 0);
            ubxPrintManager.feedLine(1);
            ubxPrintManager.addText("送货员签", 1, 0);
            ubxPrintManager.feedLine(1);
            ubxPrintManager.addText("发货员签", 1, 0);
        }
        // The three-line feed ends each slip, so slips queued one after another in a batch do not
        // run together.
        ubxPrintManager.feedLine(3);

    }

    /**
     * Queues one slip for channel "9" orders on an already initialised manager. It prints QR codes
     * for the token id and the outer sub-order id, each followed by its text. It then prints the
     * consignee details and a barcode/name/actual-quantity list. It ends with the channel note
     * text rather than the three-line feed used by the other layouts.
     */
    public static void printAliModel(UbxPrintManager ubxPrintManager, PrintData data) {
        List<DetailData> list = data.getDetail();
        ubxPrintManager.addText(data.getDynamicASign(), 2, 1);
        ubxPrintManager.addText("天猫超市", 1, 1);
        ubxPrintManager.feedLine(1);
        // Each QR code is followed by the same value as text, so the slip can still be read when
        // the code cannot be scanned.
        ubxPrintManager.addQrCode(data.getTokenId(), 1,100);
        ubxPrintManager.addText("同城令牌："+ data.getTokenId(), 1, 0);

        ubxPrintManager.addQrCode(data.getOuterSubOrderId(), 1,100);
        ubxPrintManager.addText("订单号：" + data.getOuterSubOrderId(), 1, 0);
        ubxPrintManager.feedLine(1);
        ubxPrintManager.addText("路区名称："+ data.getDeliveryAreaName(), 1, 0);
        ubxPrintManager.addText("淘系订单号："+ data.getOuterSrcOrderId(), 1, 0);
        ubxPrintManager.addText("订单日期："+ data.getOrderTime(), 1, 0);
        ubxPrintManager.addText("购买渠道：天猫超市" , 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        ubxPrintManager.addText("收件人："+ data.getConsigneeName(), 1, 0);
        ubxPrintManager.addText("收件电话："+ data.getConsigneeMobile(), 1, 0);
        ubxPrintManager.addText("收件地址："+ data.getConsigneeAddress(), 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        ubxPrintManager.addText("条码               商品名称       数量", 1, 0);
        ubxPrintManager.feedLine(1);

        // Only actual quantities are printed and summed here, whatever copy type the batch was
        // asked for.
        int count = 0;
        for (DetailData detailData : list) {
            ubxPrintManager.addText(detailData.getBarCode(), 1, 0);
            ubxPrintManager.addText("   " + detailData.getGoodsName() + "     " + detailData.getActualQty(), 1, 1);
            count+=detailData.getActualQty();
        }
        ubxPrintManager.addText(operationStr("合计:", count + "件"), 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        ubxPrintManager.addText("备注:" + data.getTaskNote(), 1, 0);
        ubxPrintManager.addText("=============================", 1, 0);
        ubxPrintManager.feedLine(1);
        ubxPrintManager.addText(data.getChannelnote(), 1, 0);
    }

    // pads title and value with spaces so the line fills 52 width units
    private static String operationStr(String title, String value) {
        int length = getLength(title) + getLength(value);
        // When the title and value together measure more than 52 units, fixLength is negative, the
        // loop never runs, and the two are joined with no space between them.
        int fixLength = 52 - length ;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fixLength; i++) {
            builder.append(" ");
        }
        return title + builder.toString() + value;
    }

    /**
     * Closes the manager while containing any failure. Exceptions from close are logged instead of
     * thrown, so they cannot escape the catch blocks or error branches that call this method.
     */
    private static void closePrinter(UbxPrintManager ubxPrintManager) {
        if (ubxPrintManager == null) {
            return;
        }
        try {
            ubxPrintManager.close();
        } catch (Exception e) {
            LogUtil.i("打印失败:" + e.getMessage());
        }
    }

    /**
     * Estimates the printed width of a string, per char index. Code points 0 to 255 count 2 units
     * and all others count 4. For example, "¥12.5" gives 2+2+2+2+2 = 10 and "商品" gives 8. A null s
     * throws a NullPointerException.
     */
    public static int getLength(String s){
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            // codePointAt at a high surrogate returns the full code point, and the next index then
            // yields the low surrogate on its own. A character outside the BMP therefore adds 8
            // units.
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length += 2;
            else
            if(ascii == 46 || ascii == 45)
                length += 1;
            else
                length += 4;
        }
        return length;
    }
}
