/*
 * Shows the outcome of a committed pick: a barcode of the batch number, one row per channel order
 * with its status and merge number, and buttons to leave or print. The result bean comes from the
 * intent, and every part of the screen reads its data list. Leaving posts a refresh event, then
 * starts either the picking-in-progress list or the main screen, depending on the pickAllOrder
 * extra. Printing collects the orders with status 20 and either hands them to TicketPrintService
 * or, on one device model, fetches print data first. On that model printing also starts as soon as
 * the screen opens.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.DataBean;
import crv.cre.com.cn.pickorder.bean.PickupCompleteBean;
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
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 完成拣货,并选择是否打印
 */

public class FinishPickOderActivity extends BaseActivity {

    @BindView(R.id.barcode_iv)
    ImageView barcode_iv;
    @BindView(R.id.backnopick_tv)
    TextView backnopick_tv;
    @BindView(R.id.orderlist_ll)
    LinearLayout orderlist_ll;

    /**
     * The result passed from the previous screen under commit_pick_result; when it is null the
     * screen shows a data error toast and no rows.
     */
    PickupCompleteBean commitPickResultBean = null;
    /**
     * Read from the pickAllOrder extra; chooses both the return button's text and which screen
     * leaving goes to.
     */
    boolean pickAllOrder = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_pick_oder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initVariables();
        initView();
        // On this device model printing starts at once, through the same path as the print button.
        if("i9000S".equals(android.os.Build.MODEL)){
            getPrintData();
        }
    }
    /**
     * super is not called, so Back does not close this screen by itself; like the return button,
     * it posts the refresh event and starts the next screen.
     */
    @Override
    public void onBackPressed() {
        //通知刷新拣货单
        EventBus.getDefault().post("refereshData");
        if (pickAllOrder){
            //全部拣货,返回拣货中列表
            startActivity(new Intent(this,PickLoadingActivity.class));
        }else{
            startActivity(new Intent(this,NewMainActivity.class));
        }
    }

    private void initVariables(){
        Intent intent = this.getIntent();
        commitPickResultBean = (PickupCompleteBean)intent.getSerializableExtra("commit_pick_result");
    }

    private void initView(){
        initTitleViews();
        pickAllOrder = getIntent().getBooleanExtra("pickAllOrder",false);
        if (pickAllOrder){
            backnopick_tv.setText("返回拣货中列表");
        }
        // The title back button is hidden, so the screen is left only by the return button or the
        // device Back key, and both post the refresh event.
        title_back_layout.setVisibility(View.INVISIBLE);
        if(commitPickResultBean != null){
            // The batch number is read from the first entry, so data must hold at least one entry.
            setBarTitle("拣货单"+commitPickResultBean.getData().get(0).getBatchNo());
            try{
                // The barcode is as wide as the screen less dp2px(40) and dp2px(80) high; a
                // failure only shows a toast, and the order rows are still drawn.
                int width = (int) (ScreenUtil.getInstance(this).getScreenWidth()- ScreenUtil.dp2px(this,40));
                int height = (int) ScreenUtil.dp2px(this,80);
                Bitmap mBitmap = BarcodeUtil.createBarcode(commitPickResultBean.getData().get(0).getBatchNo()+"",width,height,false);
                barcode_iv.setImageBitmap(mBitmap);
            }catch(Exception e){
                ToastUtil.showToast("条形码生成异常");
            }
            showRelaitonData();
        }else{
            ToastUtil.showToast("数据异常");
        }
    }

    private void showRelaitonData(){
        // Existing rows are removed first so that calling this again does not duplicate them.
        orderlist_ll.removeAllViews();
        List<DataBean> relations = commitPickResultBean.getData();
        for(int i= 0 ;i<relations.size();i++){
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Inflated with a null parent and then added to orderlist_ll, one row per entry, in
            // data order.
            View view = layoutInflater.inflate(R.layout.layout_confirm_finish_order_item, null);
            // The order number is prefixed with entry i%25 of the en_index array, so prefixes
            // repeat every 25 rows: the 26th row (i = 25) reuses the first.
            DataBean relation = relations.get(i);
            ((TextView)view.findViewById(R.id.orderchannel_tv)).setText(relation.getMark()+"");
            ((TextView)view.findViewById(R.id.orderno_tv)).setText(PickApplication.getInstance().getResources().getStringArray(R.array.en_index)[i%25]+relation.getChannelOrderId());
            TextView order_status_tv = ((TextView)view.findViewById(R.id.orderstatus_tv));
            // Status codes map to labels: 10 picking and 20 printable, both in black; 99 cancelled
            // in c_a; -20 out of stock in the warning color. Any other code leaves the label
            // blank.
            switch (relation.getStatus()){
            case 10:
                order_status_tv.setText("拣货中");
                order_status_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case 20:
                order_status_tv.setText("可打印");
                order_status_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case 99:
                order_status_tv.setText("已取消");
                order_status_tv.setTextColor(mContext.getResources().getColor(R.color.c_a));
                break;
            case -20:
                order_status_tv.setText("缺货");
                order_status_tv.setTextColor(mContext.getResources().getColor(R.color.circleWarning));
                break;
            default:
                order_status_tv.setText("");
                order_status_tv.setTextColor(mContext.getResources().getColor(R.color.circleWarning));
                break;
            }
            TextView sequenceId_tv = ((TextView)view.findViewById(R.id.sequenceId_tv));
            // The merge number is shown only when a sequence id is present; otherwise it is GONE,
            // so it takes no space.
            if(!TextUtils.isEmpty(relation.getSequenceId())){
                sequenceId_tv.setText("合流编号 "+relation.getSequenceId());
                sequenceId_tv.setVisibility(View.VISIBLE);
            }else{
                sequenceId_tv.setVisibility(View.GONE);
            }
            orderlist_ll.addView(view);
        }
    }


    @OnClick({R.id.backnopick_tv,R.id.finishpickorder_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.backnopick_tv:
            //通知刷新拣货单
            EventBus.getDefault().post("refereshData");
            if (pickAllOrder){
                //全部拣货,返回拣货中列表
                startActivity(new Intent(this,PickLoadingActivity.class));
            }else{
                startActivity(new Intent(this,NewMainActivity.class));
            }
            break;
        case R.id.finishpickorder_tv:
            // A click that FastClickControler counts as too quick shows a warning instead of
            // sending the print again.
            if(!FastClickControler.isFastClick()){
                getPrintData();
            }else{
                ToastUtil.showToast(R.string.str_fast_click_warn);
            }
            break;
        }
    }

    //拣货完成后上传打印任务
    private void getPrintData(){
        // prints holds task ids for the local-print request and newPrints holds Print objects for
        // the service; both collect only the entries with status 20, the printable ones.
        List<Long> prints = new ArrayList<>();
        List<Print> newPrints = new ArrayList<>();
        Print print;
        for(DataBean channelBean:commitPickResultBean.getData()){
            if(channelBean.getStatus() == 20){
                prints.add(channelBean.getTaskId());
                print = new Print();
                print.setTaskId(channelBean.getTaskId());
                print.setChannelOrderId(channelBean.getChannelOrderId());
                print.setChannelSerial(channelBean.getChannelSerial());
                print.setChannelId(channelBean.getChannelId());
                print.setSubOrderId(channelBean.getSubOrderId());
                newPrints.add(print);
            }
        }
        //通过网络打印的方式
        String printMode = PreferencesUtils.getInstance().getString("print_model");
        // Network or queue mode sends the Print list straight to TicketPrintService, even when no
        // entry was printable.
        if("network_print".equals(printMode) ||
                "queue_print".equals(printMode)){
            Intent i = new Intent(mContext,TicketPrintService.class);
            i.putExtra(PickOrderConstants.EXTRA_PRINTER_IDS,(Serializable)newPrints);
            mContext.startService(i);
        }else if("i9000S".equals(android.os.Build.MODEL)){
            //i9000S设备本地打印
            ServiceApi.getInstace().listPrintInfo(prints, new RequestCallback<PrintDataBean>() {
                @Override
                public void onSuccess(PrintDataBean printDataBean) {
                    // For local printing the server is first asked for print data by task id; the
                    // service starts only with a non-empty result, otherwise a toast says there is
                    // nothing to print.
                    List<PrintData> printDataList = printDataBean.getData();
                    if(printDataList != null && printDataList.size()>0 ){
                        Intent i = new Intent(mContext,TicketPrintService.class);
                        i.putExtra(PickOrderConstants.EXTRA_PRINTER_DATA,(Serializable)printDataList);
                        mContext.startService(i);
                    }else{
                        ToastUtil.showToast("没有可打印的订单！");
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.showToast("获取数据失败："+message);
                }

                // No progress dialog is shown for this request, so cancel and finish have nothing
                // to undo.
                @Override
                public void onCancel() {}

                @Override
                public void finish() {}
            });
        }else{
            // Without network or queue mode, any other device model cannot print and only gets
            // this notice.
            ToastUtil.showToast("此设备不支持本地打印，请切换网络打印！");
        }
    }
}
