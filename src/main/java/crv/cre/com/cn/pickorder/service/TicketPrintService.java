/*
 * Handles print requests on the IntentService worker thread, picking one of three paths from the
 * saved "print_model" preference. "network_print" and "queue_print" both turn the intent's list of
 * Print entries into one JSON request and send it to the server, through pushTaskQueue and
 * pushPrintQueue respectively. Any other value passes the intent's PrintData list to
 * UbxPrinterUtil for local printing. getPrintRequest is shared by both server paths and stamps
 * every Print with the selected printer id, a template list and, if missing, a channel serial.
 * Results reach the user only as toasts.
 */
package crv.cre.com.cn.pickorder.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.Print;
import crv.cre.com.cn.pickorder.bean.PrintData;
import crv.cre.com.cn.pickorder.bean.PrintRequestBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.UbxPrinterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印的服务
 */
public class TicketPrintService extends IntentService{
    /**
     * Also passed to super() so the worker thread carries the class name.
     */
    private static final String TAG=TicketPrintService.class.getSimpleName();
    public TicketPrintService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent!=null){
            // A missing or unknown print_model value falls through to the local printing branch.
            String printType = PreferencesUtils.getInstance().getString("print_model");
            // Defaults to 0 when the extra is absent; getPrintRequest only treats 1 as "sj", so 0
            // selects the "kh" template.
            int theme=intent.getIntExtra(PickOrderConstants.EXTRA_PRINTER_THEME,0);
            if("network_print".equals(printType)||"queue_print".equals(printType)){
                // Only the network branch checks this id; the queue branch sends even when it is
                // empty, and getPrintRequest reads the preference again anyway.
                String printerCheckId=PreferencesUtils.getInstance().getString("pren_check_print_id");

                // Unchecked cast; the sender must put a List of Print under EXTRA_PRINTER_IDS.
                List<Print> printerids = (List<Print>) intent.getSerializableExtra(PickOrderConstants.EXTRA_PRINTER_IDS);

                if("network_print".equals(printType)){//网络打印
                    if(TextUtils.isEmpty(printerCheckId)){
                        ToastUtil.showToast("您没有选择打印机，请到打印设置中选择打印机！");
                    }else{
                        processPrint(theme,printerids);
                    }
                }else{//队列打印
                    pushPrintQueue(theme,printerids);
                }

            }else{//本地打印
                // Local printing reads a different extra, EXTRA_PRINTER_DATA, as a list of
                // PrintData.
                UbxPrinterUtil.printer((List<PrintData>) intent.getSerializableExtra(PickOrderConstants.EXTRA_PRINTER_DATA),theme);
            }
        }
    }

    /**
     * 队列打印
     * @param theme 单据样式
     * @param printerids 打印数据
     */
    private void pushPrintQueue(int theme, List<Print> printerids) {
        String request = getPrintRequest(theme, printerids);
        // Same request body as processPrint but sent to the print-queue endpoint; finish and
        // onCancel do nothing.
        ServiceApi.getInstace().pushPrintQueue(request, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                ToastUtil.showToast("添加打印成功！");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast("网络打印失败："+msg);
            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 网络打印
     */
    private void processPrint(int theme,List<Print> printerids) {
        String request = getPrintRequest(theme, printerids);
        LogUtil.i("打印入参："+request);
        // Sent to the task-queue endpoint; the request is logged first so the JSON can be checked.
        ServiceApi.getInstace().pushTaskQueue(request,new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse s) {
                ToastUtil.showToast("添加打印成功！");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast("网络打印失败："+msg);
            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 获取打印参数
     */
    private String getPrintRequest(int theme, List<Print> printerids) {
        // Re-read here so every Print carries the printer selected at send time.
        String printerCheckId=PreferencesUtils.getInstance().getString("pren_check_print_id");
        PrintRequestBean requestBean=new PrintRequestBean();
        requestBean.setShopid(PreferencesUtils.getInstance().getString("shop_code"));
        requestBean.setOperationTime(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        requestBean.setSource("JH");
        requestBean.setOperator(PreferencesUtils.getInstance().getString("account"));
        List<String> templetIds=new ArrayList<>();
        // The template is chosen once from the first entry and shared by all: first channelId "9"
        // gives "tmxp", otherwise theme 1 gives "sj" and anything else "kh". With an empty list
        // the size check skips straight to the theme choice.
        if(printerids.size()>0 && "9".equals(printerids.get(0).getChannelId())) {
            templetIds.add("tmxp");
        }else{
            if(theme==1)
                templetIds.add("sj");
            else
                templetIds.add("kh");
        }
        // Modifies the caller's Print objects in place before serializing them.
        for (Print print : printerids) {
            // An existing channel serial is kept; only empty ones are built.
            if(TextUtils.isEmpty(print.getChannelSerial())){
                // Prefix by channelId: 1 J, 2 M, 4 E, 5 S, 6 O, 9 T, anything else W. For example
                // channelId "2" with serial id 1001 becomes "M1001".
                String flag="W";
                if("1".equals(print.getChannelId()))
                    flag="J";
                else if("2".equals(print.getChannelId()))
                    flag="M";
                else if("4".equals(print.getChannelId()))
                    flag="E";
                else if("6".equals(print.getChannelId()))
                    flag="O";
                else if("5".equals(print.getChannelId()))
                    flag="S";
                else if("9".equals(print.getChannelId()))
                    flag="T";
                print.setChannelSerial(flag+print.getChannelSerialId());
            }
            print.setPrintId(printerCheckId);
            // Every entry gets the same templetIds list instance.
            print.setPrintTempletIdList(templetIds);
        }
        requestBean.setPrintList(printerids);
        // Gson serializes the whole bean, including the print list, as the request body.
        String request = new Gson().toJson(requestBean);
        return request;
    }

}
