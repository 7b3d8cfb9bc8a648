/*
 * Shows a paged list of stocktaking sheets, optionally filtered by one date, and submits a sheet
 * when one arrives as an event. onCreate binds views, creates the backing list and sets the title.
 * It then calls initView, which hooks up the adapter, item clicks and pull-to-refresh before
 * loading page one. fetchOrderList is the one loading path: refresh, load-more, the date picker
 * and the all button each call it, and its callback rewrites palletPdDataList. Submission turns
 * the sheet into a JSON body in getPdSaveRequest and posts it in palletPdSave; on success it marks
 * the in-memory sheet with flag 20.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.TackStockListAdapter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.PalletPdData;
import crv.cre.com.cn.pickorder.bean.PalletPdResultData;
import crv.cre.com.cn.pickorder.bean.PdSaveRequestBean;
import crv.cre.com.cn.pickorder.bean.PdSaveRequestData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 前置仓盘点-盘点单列表界面
 */
public class TakeStockListActivity extends BaseActivity {

    @BindView(R.id.lv_take_stock)
    ListView lvTakeStock;
    @BindView(R.id.ptrl_refresh_layout)
    PullToRefreshLayout ptrlRefreshLayout;
    @BindView(R.id.et_date)
    EditText etDate;

    /**
     * Built in initView from palletPdDataList; every change to that list here is followed by
     * notifyDataSetChanged.
     */
    private TackStockListAdapter mTackStockListAdapter;

    /**
     * Accumulates loaded pages in order; its size drives the next page number in fetchOrderList.
     */
    private List<PalletPdData> palletPdDataList;
    /**
     * Date filter sent with each list request, in yyyy-MM-dd form once a date is picked; it starts
     * null and the all button sets it to an empty string.
     */
    private String mPdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses lvTakeStock and ptrlRefreshLayout.
        ButterKnife.bind(this);
        // Creates the list before initView hands it to the adapter.
        initVariables();
        initTitleViews();
        setBarTitle("前置仓-盘点单列表");
        initView();
    }

    /**
     * Delivered on the main thread; a null event only produces the toast and submits nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmit(PalletPdData palletPdData) {
        ToastUtil.showToast("接收到事件");
        if (palletPdData != null) {
            //正式提交
            palletPdSave(palletPdData);
        }
    }

    private void initVariables() {
        palletPdDataList = new ArrayList<>();
    }

    private void initView() {
        mTackStockListAdapter = new TackStockListAdapter(mContext, palletPdDataList);
        lvTakeStock.setAdapter(mTackStockListAdapter);
        lvTakeStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the sheet from the adapter rather than from palletPdDataList and opens the
                // detail screen with its sheet id.
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof TackStockListAdapter) {
                    PalletPdData palletPdData = ((TackStockListAdapter) adapter).getItem(position);
                    startActivity(new Intent(mContext, TakeStockDetailActivity.class).putExtra(PickOrderConstants.EXTRA_TAKE_STOCK_SHEET_ID, palletPdData.getSheetid()));
                }
            }
        });

        ptrlRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((BaseActivity)mContext).showProgressDialog("加载中...", null);
                fetchOrderList(false);
            }

            @Override
            public void loadMore() {
                fetchOrderList(true);
            }
        });

        // The first load runs without a pull gesture; the layout is put in view state 1 until a
        // callback switches it back to 0.
        ptrlRefreshLayout.showView(1);
        fetchOrderList(false);
    }

    /**
     * 请求盘点单列表
     * @param isLoadMore
     */
    private void fetchOrderList(boolean isLoadMore) {
        // Page number is derived from the loaded rows at 10 per page: with 20 rows loaded,
        // load-more asks for page 20 / 10 + 1 = 3, while a refresh always asks for page 1.
        int currentPageNo = isLoadMore ? palletPdDataList.size() / 10 + 1 : 1;
        int showCount = 10;
        ServiceApi.getInstace().palletPdDataGroupSearch(mPdate,currentPageNo,showCount, new RequestCallback<PalletPdResultData>() {
            @Override
            public void onSuccess(PalletPdResultData palletPdResultData) {
                dismissProgressDialog();
                if (palletPdDataList == null) {
                    palletPdDataList = new ArrayList<>();
                }

                // A refresh replaces the list and a load-more appends to it; the clear happens
                // even when the response has no page data, which leaves the list empty.
                if (!isLoadMore) {
                    palletPdDataList.clear();
                }

                if (palletPdResultData != null && palletPdResultData.getPageData() != null) {
                    palletPdDataList.addAll(palletPdResultData.getPageData());
                    List<PalletPdData> tempList = palletPdResultData.getPageData();
                    // A full page of 10 or more rows keeps load-more enabled, and a short page,
                    // for example 4 rows, turns it off; with no page data the setting is left as
                    // it was.
                    if (tempList.size() >= showCount) {
                        ptrlRefreshLayout.setCanLoadMore(true);
                    } else {
                        ptrlRefreshLayout.setCanLoadMore(false);
                    }
                }
                mTackStockListAdapter.notifyDataSetChanged();
                // Exceptions from ending the refresh or load-more animation are swallowed so they
                // cannot escape the callback.
                try{
                    ptrlRefreshLayout.finishLoadMore();
                    ptrlRefreshLayout.finishRefresh();
                    ptrlRefreshLayout.showView(0);
                }catch (Exception mE){

                }
            }

            @Override
            public void onFail(String s) {
                ((BaseActivity) mContext).dismissProgressDialog();
                try{
                    ptrlRefreshLayout.finishRefresh();
                    ptrlRefreshLayout.finishLoadMore();
                    ptrlRefreshLayout.showView(0);
                }catch (Exception mE){

                }
                LogUtil.i("请求失败:" + s);
                ToastUtil.showToast("请求失败" + s);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
                ptrlRefreshLayout.showView(0);
            }

            @Override
            public void finish() {
                dismissProgressDialog();
                ptrlRefreshLayout.showView(0);
            }
        });
    }


    /**
     * 选择日期，按所选日期搜索盘点单
     *
     * @param textView
     */
    private void selectDate(final TextView textView) {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String monthString = "";
                // monthOfYear is zero-based, hence the +1; month and day are zero-padded, so month
                // index 2 with day 7 gives -03-07.
                if ((monthOfYear + 1) < 10) {
                    monthString = "0" + (monthOfYear + 1);
                } else {
                    monthString = "" + (monthOfYear + 1);
                }

                String dayOfMonthString = "";
                if (dayOfMonth < 10) {
                    dayOfMonthString = "0" + dayOfMonth;
                } else {
                    dayOfMonthString = "" + dayOfMonth;
                }
                textView.setText(year + "-" + monthString + "-" + dayOfMonthString);
                // The same string becomes the filter, and page one is reloaded at once.
                mPdate = year + "-" + monthString + "-" + dayOfMonthString;

                fetchOrderList(false);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * 盘点单正式提交
     *
     * @param palletPdData
     */
    private void palletPdSave(final PalletPdData palletPdData) {
        String result = getPdSaveRequest(palletPdData);
        ServiceApi.getInstace().palletPdSave(result, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showToast("提交成功！");
                // Only the local object is set to flag 20, matching the flag sent in the request;
                // the list is not reloaded from the server.
                if (palletPdData != null) {
                    //提交成功后，状态设置为20
                    palletPdData.setFlag(20);
                    mTackStockListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String s) {
                // On failure the sheet keeps its previous flag.
                ToastUtil.showToast("提交失败：" + s);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Wraps one PdSaveRequestData built from the sheet in a one-element list inside
     * PdSaveRequestBean and serialises it with Gson. Quantities, ids, cell and make type are
     * copied from the sheet. The three date fields all take the current time as yyyy-MM-dd
     * HH:mm:ss, the curd flag is "U", the flag is 20 and the shop id comes from the shop_code
     * preference.
     */
    private String getPdSaveRequest(PalletPdData palletPdData) {
        PdSaveRequestBean pdSaveRequestBean = new PdSaveRequestBean();
        List<PdSaveRequestData> pdSaveRequestDataList = new ArrayList<>();
        PdSaveRequestData mPdSaveRequestData = new PdSaveRequestData();
        mPdSaveRequestData.setCellNo(palletPdData.getCellNo());
        mPdSaveRequestData.setCurd_flag("U");
        mPdSaveRequestData.setCurrentQty(palletPdData.getCurrentQty());
        mPdSaveRequestData.setFlag(20);
        mPdSaveRequestData.setGoodsID(palletPdData.getGoodsID());
        mPdSaveRequestData.setInureDate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPdSaveRequestData.setMakeType(palletPdData.getMakeType());
        mPdSaveRequestData.setPdDate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPdSaveRequestData.setProductDate(DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPdSaveRequestData.setSheetid(palletPdData.getSheetid());
        mPdSaveRequestData.setShopId(PreferencesUtils.getInstance().getString("shop_code"));
        mPdSaveRequestData.setQty(palletPdData.getQty());
        mPdSaveRequestData.setId(palletPdData.getId());
        pdSaveRequestDataList.add(mPdSaveRequestData);
        pdSaveRequestBean.setPalletPdData0List(pdSaveRequestDataList);

        return new Gson().toJson(pdSaveRequestBean);
    }


    /**
     * The same three ids are also wired in TakeStockListActivity_ViewBinding, so every click on
     * them reaches this method.
     */
    @OnClick({R.id.title_back_layout, R.id.tv_check_all, R.id.ll_date_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.ll_date_container:
                selectDate(etDate);
                break;
            case R.id.tv_check_all:
                // Sets the date filter to an empty string and shows the all label before reloading
                // page one.
                mPdate = "";
                etDate.setText(getString(R.string.str_all));
                fetchOrderList(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_stock_list;
    }
}
