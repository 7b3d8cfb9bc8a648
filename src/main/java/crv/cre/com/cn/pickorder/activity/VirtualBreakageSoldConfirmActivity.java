/*
 * Shows the loss-report items passed in the launching intent as a list, lets the user delete rows
 * or change a row's quantity, and on save runs a two-step server exchange. Save first sends the
 * items to a check call, and only a passing check leads to the review call, which posts a request
 * built from the same list. Deletions and edits change the item list in place and are broadcast on
 * EventBus so that another screen can mirror them. A completed review broadcasts a success string
 * and closes this screen.
 */
package crv.cre.com.cn.pickorder.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.VirtualBreakageConfirmAdapter;
import crv.cre.com.cn.pickorder.bean.CounterGoodsBean;
import crv.cre.com.cn.pickorder.bean.CounterUpdateRequestBean;
import crv.cre.com.cn.pickorder.bean.EventBean;
import crv.cre.com.cn.pickorder.bean.ReportLossGood;
import crv.cre.com.cn.pickorder.bean.ReportLossGoodBean;
import crv.cre.com.cn.pickorder.bean.Returninfo;
import crv.cre.com.cn.pickorder.bean.SaleSaveResultData;
import crv.cre.com.cn.pickorder.bean.ShopShiftGoodsInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftOpinionsInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftReasonInfoDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftReportCheckDetail;
import crv.cre.com.cn.pickorder.bean.ShopShiftReportCheckResultBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.view.CustomDiaglog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 虚拟报损下架-确认
 */
public class VirtualBreakageSoldConfirmActivity extends BaseInitScanActivity implements VirtualBreakageConfirmAdapter.OnSlideClickListener {

    /**
     * Built in initView from data; this activity is its slide-click listener, so swipe actions on
     * a row come back as onDelete and onEdit with the row position.
     */
    private VirtualBreakageConfirmAdapter mAdapter;
    /**
     * Items read from the intent; both request builders iterate this list on save, so it must be
     * set before the save button is used.
     */
    private List<ReportLossGoodBean> data;
    @BindView(R.id.lv_take_stock)
    ListView lvTakeStock;

    /**
     * Order matters: views are bound before initView uses lvTakeStock, and initVariables runs
     * before initView because the adapter is built from data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initVariables();

        setBarTitle("报损下架-确认");
        initView();
    }

    private void initVariables() {
        // Unchecked cast: the extra must hold a serializable List of ReportLossGoodBean;
        // getSerializableExtra returns null when the extra is absent.
        data = (List<ReportLossGoodBean>)getIntent().getSerializableExtra(PickOrderConstants.EXTRA_VIRTUAL_BREAKAGE_DATA);
    }

    private void initView() {
        mAdapter = new VirtualBreakageConfirmAdapter(mContext, data);
        mAdapter.setOnSlideClickListener(this);
        lvTakeStock.setAdapter(mAdapter);
        lvTakeStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Check step of a save: shows a progress dialog that every callback path dismisses, then sends
     * the converted items to the check call and proceeds to review only when the returned info
     * reports success.
     */
    private void submit() {
        showProgressDialog("校验中...", null);

        ServiceApi.getInstace().shopShiftReportCheck(getReportLossGoods(), new RequestCallback<ShopShiftReportCheckResultBean>() {
            @Override
            public void onSuccess(ShopShiftReportCheckResultBean shopShiftReportCheckResultBean) {
                dismissProgressDialog();
                Returninfo returninfo = shopShiftReportCheckResultBean.getData().getReturninfo();
                // A response without return info is treated as malformed and only produces a
                // toast.
                if (returninfo != null) {
                    if (returninfo.isSuccess()) {
                        processShopSaveReview();
                    } else {
                        List<ShopShiftReportCheckDetail> goodsDetails = shopShiftReportCheckResultBean.getData().getGoodsDetails();
                        // Per-goods errors are preferred: each detail with a non-empty message
                        // adds a line "goodsId:message", so details (101, "no stock") and (102,
                        // "") produce "101:no stock\n"; if every message is empty the dialog shows
                        // an empty message.
                        if (goodsDetails != null && goodsDetails.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < goodsDetails.size(); i++) {
                                ShopShiftReportCheckDetail shopShiftReportCheckDetail = goodsDetails.get(i);
                                if (!TextUtils.isEmpty(shopShiftReportCheckDetail.getErrMessage())) {
                                    builder.append(shopShiftReportCheckDetail.getGoodsId() + ":" + shopShiftReportCheckDetail.getErrMessage() + "\n");
                                }
                            }

                            String s = builder.toString();
                            showSubmitFailed("" + s);
                        } else {
                            // Without any per-goods details, the dialog falls back to the overall
                            // code and message, e.g. "E01:failed".
                            showSubmitFailed(returninfo.getCode() + ":" + returninfo.getMessage());
                        }
                    }
                } else {
                    ToastUtil.showToast("校验数据异常！");
                }
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("校验失败：" + msg);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Maps each bean to one ReportLossGood in list order for the check call; a missing goods
     * detail, reason or opinion leaves that field unset rather than failing, and the quantity is
     * sent as a string.
     */
    private List<ReportLossGood> getReportLossGoods() {
        List<ReportLossGood> result = new ArrayList<>();
        for(ReportLossGoodBean item:data) {
            ShopShiftGoodsInfoDetail currentGoodsInfoDetail = item.getCurrentGoodsInfoDetail();
            ShopShiftReasonInfoDetail reasonInfo = item.getReasonInfo();
            ShopShiftOpinionsInfoDetail opinionsInfo = item.getOpinionsInfo();

            ReportLossGood reportLossGood = new ReportLossGood();
            if (currentGoodsInfoDetail != null) {
                // Appending "" turns the goods id into a string whatever its numeric type.
                reportLossGood.setGoodId(currentGoodsInfoDetail.getGoodsid() + "");
            }
            if (reasonInfo != null) {
                reportLossGood.setReasonCode(reasonInfo.getFieldvalue());
            }

            if (opinionsInfo != null) {
                reportLossGood.setAdviseCode(opinionsInfo.getFieldvalue());
            }

            reportLossGood.setUpqty(item.getQty() + "");

            result.add(reportLossGood);
        }

        return result;
    }

    /**
     * Review step, reached only from a passing check: the request bean is serialized with Gson and
     * sent as a JSON string.
     */
    private void processShopSaveReview() {
        showProgressDialog("下架审核中...", null);
        String json = new Gson().toJson(getRequestBean());
        ServiceApi.getInstace().shopSaveReview(json, new RequestCallback<SaleSaveResultData>() {
            @Override
            public void onSuccess(SaleSaveResultData o) {
                dismissProgressDialog();
                ToastUtil.showToast("报损下架成功！");
                // Qualified because the callback declares its own finish(), so an unqualified call
                // here would resolve to the callback method instead of closing the activity.
                VirtualBreakageSoldConfirmActivity.this.finish();
                EventBus.getDefault().post("event_breakage_sold_out_succeed");
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("下架审核失败:" + msg);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the review request with one CounterGoodsBean per item, stamped with the current time
     * and the shop code from preferences; unlike getReportLossGoods, each item must carry its
     * current goods detail here.
     */
    private CounterUpdateRequestBean getRequestBean() {
        List<CounterGoodsBean> items = new ArrayList<>();

        for (ReportLossGoodBean item:data) {
            ShopShiftGoodsInfoDetail currentGoodsInfoDetail = item.getCurrentGoodsInfoDetail();
            item.getOpinionsInfo();
            ShopShiftReasonInfoDetail reasonInfo = item.getReasonInfo();

            CounterGoodsBean counterGoodsBean = new CounterGoodsBean();
            // Each timestamp reads the clock separately, so fields formatted as "yyyy-MM-dd
            // HH:mm:ss" can differ if a second boundary passes between calls.
            counterGoodsBean.setInuredate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            counterGoodsBean.setProductdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            counterGoodsBean.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
            counterGoodsBean.setCurd_flag("C");
            counterGoodsBean.setGoodsid("" + currentGoodsInfoDetail.getGoodsid());
            counterGoodsBean.setPalletidin(currentGoodsInfoDetail.getPalletidin());
            counterGoodsBean.setPalletidout(currentGoodsInfoDetail.getPalletidin());
            // allQty is parsed as a double and truncated, so "12.7" gives 12; a value that does
            // not parse falls back to 0 instead of aborting the request.
            try {
                counterGoodsBean.setAdjustqty((int)Double.parseDouble(currentGoodsInfoDetail.getAllQty()));
            } catch (Exception e) {
                counterGoodsBean.setAdjustqty(0L);
                e.printStackTrace();
            }

            counterGoodsBean.setMoveFlag(item.isRbAll() ? 2 : 0); // 移动标志 0: 不全移 2:全移
            counterGoodsBean.setPrice(currentGoodsInfoDetail.getPrice());
            counterGoodsBean.setIsfresh(currentGoodsInfoDetail.getIsfresh());
            counterGoodsBean.setPlaceId(currentGoodsInfoDetail.getPlaceId());

           // The reason type stays unset when the item has no reason.
           if (reasonInfo != null) {
               counterGoodsBean.setReasonTypeId(reasonInfo.getFieldvalue());
           }

            // qty is the user-editable amount from onEdit, while the adjust quantity comes from
            // the goods detail's allQty.
            counterGoodsBean.setQty(item.getQty());
            items.add(counterGoodsBean);
        }

        // The header repeats the shop code and current time around the item list.
        CounterUpdateRequestBean requestBean = new CounterUpdateRequestBean();
        requestBean.setAdjType("O");
        requestBean.setDatetime(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        requestBean.setEditdate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        requestBean.setShopid(PreferencesUtils.getInstance().getString("shop_code"));
        requestBean.setFlag(0);
        requestBean.setItems(items);
        requestBean.setBusinessType("4");
        return requestBean;
    }

    /**
     * Shows check errors in a dialog whose buttons run no extra code.
     */
    private void showSubmitFailed(String message) {
        showNoAlertDialog("报损失败", message, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {

            }

            @Override
            public void OnConfimClick() {

            }
        });
    }

    private void showSubmitSucceed() {
        showNoAlertDialog("报损成功", "", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {

            }

            @Override
            public void OnConfimClick() {

            }
        });
    }

    /**
     * Both back controls close the screen without saving; save starts the check step.
     */
    @OnClick({R.id.title_back_layout, R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_breakage_sold_confirm;
    }

    /**
     * Removes the row from the adapter's list, refreshes the list, and broadcasts
     * "breakage_remove" with the goods id as a string so a listener can drop the same goods.
     */
    @Override
    public void onDelete(int position) {
        ReportLossGoodBean item = mAdapter.getItem(position);
        mAdapter.getData().remove(item);
        mAdapter.notifyDataSetChanged();

        EventBus.getDefault().post(new EventBean("breakage_remove", item.getCurrentGoodsInfoDetail().getGoodsid() + ""));
    }

    /**
     * Opens a quantity dialog; the view with id cancle acts as its confirm button, and the dialog
     * stays open until a whole number is entered.
     */
    @Override
    public void onEdit(int position) {
        final ReportLossGoodBean item = mAdapter.getItem(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = View.inflate(this, R.layout.layout_edit, null);
        TextView tipTittle = (TextView)layout.findViewById(R.id.tip_tittle);
        tipTittle.setText("修改数量");
        final EditText editText = (EditText)layout.findViewById(R.id.edit_text);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        layout.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // "5" sets 5, while "5.5" or an empty field throws NumberFormatException,
                    // shows a toast and leaves both the item and the dialog unchanged.
                    item.setQty(Integer.parseInt(editText.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入整数数量");
                    return;
                }
                mAdapter.notifyDataSetChanged();

                // Broadcasts "breakage_edit" with the edited item itself, so listeners receive the
                // new quantity.
                EventBus.getDefault().post(new EventBean("breakage_edit", item));
                alertDialog.dismiss();
            }
        });
    }
}
