/*
 * Shows a paged, pull-to-refresh list of packing batches, filtered by a status picked from a popup
 * and by a code that is typed, returned from the scan screen, or cleared from the search box.
 * Every trigger ends in processCheckPackage, which reads the shared filter state (currentPosition,
 * searchKey), then replaces or extends mData before handing it to the adapter. Row actions come
 * back through the adapter callback: batches in status 40 or 50 first call packageStart and open
 * the sealing screen with its result, other batches open the sealed screen directly, and the
 * detail action fetches batch data for a dialog. The start-packaging event string, or an
 * add-package event with status 100, reloads the first page.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.PackageOperationItemAdapter;
import crv.cre.com.cn.pickorder.bean.AliAddBatchPackageBean;
import crv.cre.com.cn.pickorder.bean.AliSearchBatchOrderBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchBean;
import crv.cre.com.cn.pickorder.bean.BatchOrderSearchResponse;
import crv.cre.com.cn.pickorder.bean.PackageSearchBean;
import crv.cre.com.cn.pickorder.bean.PackageSearchItemBean;
import crv.cre.com.cn.pickorder.bean.PackageSearchResponse;
import crv.cre.com.cn.pickorder.fragment.dialog.AliBatchDetailDialog;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打包
 */
public class AliPackageActivity extends BaseActivity implements PackageOperationItemAdapter.AccessOperationCallBack {

    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.iv_indicate)
    ImageView ivIndicate;
    @BindView(R.id.ll_filrate)
    LinearLayout llFilrate;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    /**
     * Built once in initView around the initial mData instance; later query results reach it only
     * through addData.
     */
    private PackageOperationItemAdapter mAdapter;
    /**
     * Rows currently shown. A first-page query swaps in the returned list as a new reference, and
     * load-more appends to whichever list is current; either way the result is passed to the
     * adapter afterwards.
     */
    private List<PackageSearchItemBean> mData = new ArrayList<>();
    /**
     * Parallel to statusCode: index i pairs a filter label with the code sent to packageSearch, so
     * both arrays must keep the same length and order.
     */
    private String[] statusDes = {"全部", "可打包", "打包中", "已打包"};
    private int[] statusCode = {0, 40, 50, 60};
    /**
     * Index into statusDes and statusCode for the active filter. Starting at 1 means the first
     * query sends code 40 and the filter shows the second label.
     */
    private int currentPosition = 1;
    /**
     * Rows requested per page, also used to work out the next page number and to decide whether
     * load-more stays enabled.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        processCheckPackage(false);
    }

    private void initView() {
        initTitleViews();
        setBarTitle("打包");
        tvFiltrate.setText(statusDes[currentPosition]);
        // An empty ColorDrawable has no color, so rows show no visible press highlight.
        listView.setSelector(new ColorDrawable());
        listView.setAdapter(mAdapter = new PackageOperationItemAdapter(mContext, mData, this));
        // Pull-down reloads page one with the current filters, and pull-up asks for the next page,
        // appended to the rows already held.
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                processCheckPackage(false);
            }

            @Override
            public void loadMore() {
                processCheckPackage(true);
            }
        });
        etPackageNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires either on the soft keyboard's search action or on an Enter key release, so
                // input ending in Enter also starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String scanningCode = v.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(scanningCode)) {
                        searchKey = scanningCode;
                        processCheckPackage(false);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
                // Returning true consumes every editor action, including ones that did not start a
                // search.
                return true;
            }
        });
        etPackageNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box holds only whitespace, the code filter is dropped and page one
                // reloads by status alone. Non-empty edits do nothing here; searching waits for an
                // explicit action.
                if (s.toString().trim().length() == 0) {
                    searchKey = "";
                    processCheckPackage(false);
                }
            }
        });
    }

    /**
     * 获取条形码返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request code is handled, and a result without data
        // is ignored without a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCANNING_BAR_CODE) {
                if (data != null) {
                    String scanningCode = data.getStringExtra("code");
                    if (!StringUtils.isNullOrEmpty(scanningCode)) {
                        // Putting the code into the box keeps it visible. Because the text is
                        // non-empty, the text watcher does not reload, so the search below runs
                        // once.
                        etPackageNum.setText(scanningCode);
                        searchKey = scanningCode;
                        processCheckPackage(false);
                    } else {
                        ToastUtil.showToast("扫描失败,请重新扫码");
                    }
                }
            }
        }
    }

    /**
     * Request code that ties the scan launch in onViewClicked to the check in onActivityResult.
     */
    private final static int SCANNING_BAR_CODE = 0x3e9;
    /**
     * Code filter sent with every list query. It is null until the first search and empty after
     * the box is cleared.
     */
    private String searchKey;

    @OnClick({R.id.title_back_btn, R.id.ll_filrate, R.id.iv_scan_code, R.id.tv_search_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.iv_scan_code:
                startActivityForResult(new Intent(AliPackageActivity.this, CaptureActivity.class), SCANNING_BAR_CODE);
                break;
            case R.id.ll_filrate:
                showSelectPop();
                break;
            case R.id.tv_search_code:
                // Takes the text as typed, without trimming, so an empty box sends an empty key.
                searchKey = etPackageNum.getText().toString();
                processCheckPackage(false);
                break;
        }
    }

    /**
     * 按状态和搜索关键字分页查询打包列表
     *
     * @param isLoad 是否加载下一页
     */
    private void processCheckPackage(final boolean isLoad) {
        showProgressDialog("查询中...", null);
        // The next page is 1 + rows held / pageSize. With 20 per page and 40 rows loaded, this
        // asks for page 3. A refresh, a new filter or a new code always starts at page 1.
        int currentPage = 1; //第一页
        if (isLoad) {
            if (mData != null) {
                currentPage = 1 + mData.size() / pageSize;
            }
        }
        ServiceApi.getInstace().packageSearch(statusCode[currentPosition], searchKey, currentPage, pageSize, new RequestCallback<PackageSearchResponse>() {
            @Override
            public void onSuccess(PackageSearchResponse data) {
                dismissProgressDialog();
                PackageSearchBean pageData = data.getData();
                List<PackageSearchItemBean> pageList = null;
                // A page is used only when the body, its list and its reported page size are all
                // present and the size is positive; anything else takes the no-data branch.
                if (null != pageData && null != pageData.getPageData() && pageData.getPageSize() > 0) {
                    pageList = pageData.getPageData();
                    if (!isLoad) {
                        // The first page replaces the reference outright, and later pages append
                        // to it.
                        mData = pageList;
                    } else {
                        mData.addAll(pageList);
                    }
                    if (null != mAdapter) {
                        mAdapter.addData(mData);
                    }

                    // A full page suggests more may follow. With pageSize 20, a 20-row page keeps
                    // load-more on and a 7-row page turns it off.
                    if (pageList.size() >= pageSize) {
                        refreshLayout.setCanLoadMore(true);
                    } else {//去掉分页加载
                        refreshLayout.setCanLoadMore(false);
                    }
                } else {
                    // With no data, paging stops. On load-more the rows already shown stay as they
                    // were.
                    refreshLayout.setCanLoadMore(false);
                    if (!isLoad) {//如果不是加载更多则清理列表数据
                        mAdapter.addData(null);
                    }
                }

                // Both end calls run whichever gesture started the request, so the refresh
                // indicator stops either way. Exceptions here are only printed, so they cannot
                // break the callback.
                try {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.showView(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the list keeps its current rows and load-more state; only the
                // indicators close and the message is shown.
                try {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.showView(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
                ToastUtil.showToast("查询失败：" + msg);
            }

            @Override
            public void onCancel() {
                // Every completion path closes the progress dialog, so it is dismissed however the
                // request ends.
                dismissProgressDialog();
            }

            @Override
            public void finish() {
                dismissProgressDialog();

            }
        });
    }

    private PopupWindow popupWindow;

    /**
     * Builds a new popup on each call, with one row per status label and the active one in bold.
     * Picking a row updates the label text and currentPosition, closes the popup and reloads page
     * one.
     */
    private void showSelectPop() {
        popupWindow = new PopupWindow();
        View layout = View.inflate(mContext, R.layout.ppw_chanel_selector, null);
        LinearLayout parent = (LinearLayout) layout;
        int count = statusDes.length;
        for (int i = 0; i < count; i++) {
            final String status = statusDes[i];
            TextView textView = new TextView(mContext);
            textView.setText(status);

            // Rows get 10dp vertical and 15dp horizontal padding, converted to pixels for
            // setPadding.
            int topBarPaddingV = (int) ScreenUtil.dp2px(mContext, 10);
            int orderViewPadding = (int) ScreenUtil.dp2px(mContext, 15);
            textView.setPadding(orderViewPadding, topBarPaddingV, orderViewPadding, topBarPaddingV);

            // Final copy of the loop index, so each row's listener keeps its own position.
            final int position = i;

            if (i == currentPosition) {
                textView.getPaint().setFakeBoldText(true);
            } else {
                textView.getPaint().setFakeBoldText(false);
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvFiltrate.setText(status);
                    currentPosition = position;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    processCheckPackage(false);
                }
            });
            parent.addView(textView);
        }
        popupWindow.setContentView(layout);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable and outside touch enabled, a tap outside the popup closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Every dismissal resets the indicator icon, whether caused by a selection or by an
        // outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivIndicate.setImageResource(R.drawable.icon_xx);
            }
        });
        // Anchored under the filter row with a 20-pixel vertical offset.
        popupWindow.showAsDropDown(llFilrate, 0, 20);
    }

    @Override
    public void onTakeOut(int position) {

        // Status 40 or 50 (the codes paired with the second and third filter labels) goes through
        // packageStart before the sealing screen. Any other status opens the sealed screen with
        // the batch id and the task id as a string.
        if (mData.get(position).getBatchOrderStatus() == 40 || mData.get(position).getBatchOrderStatus() == 50) {
            processPackageStart(mData.get(position));
        } else {
            startActivity(new Intent(this, AliBagSealedActivity.class)
                    .putExtra("batchNo", mData.get(position).getBatchOrderId())
                    .putExtra("taskId", "" + mData.get(position).getTaskId())
            );
        }
    }

    /**
     * 获取批次详情
     *
     * @param position
     */
    @Override
    public void showBatchDetail(int position) {
        // Looks up the batch by its id from the tapped row.
        String batchNo = mData.get(position).getBatchOrderId();
        processSearchBatchOrder(batchNo, "" + mData.get(position).getTaskId());
    }

    /**
     * #Query批次号信息
     *
     * @param batchNo
     */
    private void processSearchBatchOrder(final String batchNo, String taskId) {
        showProgressDialog("加载中...", null);
        ServiceApi.getInstace().searchBatchOrder(batchNo, new RequestCallback<AliSearchBatchOrderBean>() {
            @Override
            public void onSuccess(AliSearchBatchOrderBean data) {
                dismissProgressDialog();
                // Only a response with at least one batch list opens the dialog. The batch id is
                // written onto the response, which goes into the bundle under "data". A null or
                // empty response is shown in a toast as JSON instead.
                if (null != data && null != data.getBatchLists() && data.getBatchLists().size() > 0) {
                    data.setBatchOrderId(batchNo);
                    /**批次详情弹窗*/
                    AliBatchDetailDialog batchDetailDialog = new AliBatchDetailDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    batchDetailDialog.setArguments(bundle);
                    batchDetailDialog.show(getSupportFragmentManager(), "show");
                } else {
                    ToastUtil.showToast("获取批次号信息异常：" + new Gson().toJson(data));
                }

            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg + "");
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


    @Override
    public void busEvent(String event) {
        // Reloads page one only for the start-packaging event string; other strings are ignored.
        if (PickOrderConstants.EVENT_START_PACKAGING.equals(event)) {
            processCheckPackage(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddPackage(AliAddBatchPackageBean bean) {
        // Runs on the main thread, so the reload can touch views. Only a non-null bean with status
        // 100 triggers it.
        if (bean != null && bean.getStatus() == 100) {
            processCheckPackage(false);
        }
    }

    /**
     * Asks the server to start packaging the batch. Only a response with at least one batch order
     * opens the sealing screen, passing the batch id, the task id as a string, the row's status
     * and the returned bean. Any other response is shown as JSON.
     */
    private void processPackageStart(final PackageSearchItemBean packageSearchItemBean) {
        showProgressDialog("加载中...", null);
        ServiceApi.getInstace().packageStart(packageSearchItemBean.getBatchOrderId(), "" + packageSearchItemBean.getTaskId(), new RequestCallback<BatchOrderSearchResponse>() {
            @Override
            public void onSuccess(BatchOrderSearchResponse batchOrderSearchResponse) {
                dismissProgressDialog();
                if (null != batchOrderSearchResponse.getData()
                        && null != batchOrderSearchResponse.getData().getBatchOrders()
                        && batchOrderSearchResponse.getData().getBatchOrders().size() > 0) {
                    BatchOrderSearchBean bean = batchOrderSearchResponse.getData();
                    startActivity(new Intent(AliPackageActivity.this, AliBagSealingActivity.class)
                            .putExtra("batchNo", packageSearchItemBean.getBatchOrderId())
                            .putExtra("taskId", "" + packageSearchItemBean.getTaskId())
                            .putExtra("batchStatus", packageSearchItemBean.getBatchOrderStatus())
                            .putExtra("data", bean));
                } else {
                    ToastUtil.showToast("获取数据异常：" + new Gson().toJson(batchOrderSearchResponse));
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
                dismissProgressDialog();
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
     * Returns this screen's layout, which must contain every view id that the binding class looks
     * up as required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_package;
    }
}
