/*
 * Lets the user search out-of-stock goods with two keyword boxes, page through the results, and
 * flip an item's flag from a dialog. initView wires the boxes, the adapter, item taps and the
 * refresh listener, then loads page one. Every load goes through the three-argument
 * fetchOrderList, which fills stockOutGoodsDataBeans, the list the adapter was built on. A row tap
 * stores the row in currentStockOutGoodsDataBean and opens showEditDialog. Tapping the dialog
 * calls deleteStockOutGoods, which flips the flag, posts the bean as JSON, and restores the old
 * flag if the request fails or is cancelled.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.EditStockOutGoodsListAdpter;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsDataBean;
import crv.cre.com.cn.pickorder.bean.StockOutGoodsPageBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;

/**
 * 缺货商品管理界面
 */
public class StockoutManageActivity extends BaseActivity {
    /**
     * Shared with editStockOutListAdapter from initView onward; a fresh search clears it and
     * load-more appends to it.
     */
    private ArrayList<StockOutGoodsDataBean> stockOutGoodsDataBeans = new ArrayList<>();

    @BindView(R.id.search_et_wanjia)
    EditText searchEtWanjia;
    @BindView(R.id.delete_tv_wanjia)
    TextView deleteTvWanjia;
    @BindView(R.id.search_et_suguo)
    EditText searchEtSuguo;
    @BindView(R.id.delete_tv_suguo)
    TextView deleteTvSuguo;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.lv_stock_out_goods)
    ListView lvStockOutGoods;
    @BindView(R.id.ptrl_refresh_layout)
    PullToRefreshLayout ptrlRefreshLayout;

    private EditStockOutGoodsListAdpter editStockOutListAdapter;
    private AlertDialog mAlertDialog;
    /**
     * The row last tapped in the list. showEditDialog and deleteStockOutGoods both read it, so it
     * must be set before either runs.
     */
    private StockOutGoodsDataBean currentStockOutGoodsDataBean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("缺货商品管理");
        initView();
    }

    private void initView() {
        //条码输入框
        searchEtWanjia.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every keyboard action on this box, so it triggers no
                // default behaviour and starts no search; the select buttons start searches.
                return true;
            }
        });
        TextWatcher mTextWatcherWanjia = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only for non-blank text. INVISIBLE rather than GONE keeps
                // its space in the layout.
                if (searchEtWanjia.getText().toString().trim().length() > 0) {
                    deleteTvWanjia.setVisibility(View.VISIBLE);
                } else {
                    deleteTvWanjia.setVisibility(View.INVISIBLE);
                }
            }
        };
        searchEtWanjia.addTextChangedListener(mTextWatcherWanjia);


        //清空条码输入
        deleteTvWanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button again.
                searchEtWanjia.setText("");
            }
        });

        //条码输入框
        searchEtSuguo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
        TextWatcher mTextWatcherSuguo = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the first box: the clear button is visible only for non-blank text.
                if (searchEtSuguo.getText().toString().trim().length() > 0) {
                    deleteTvSuguo.setVisibility(View.VISIBLE);
                } else {
                    deleteTvSuguo.setVisibility(View.INVISIBLE);
                }
            }
        };
        searchEtSuguo.addTextChangedListener(mTextWatcherSuguo);

        //清空条码输入
        deleteTvSuguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEtSuguo.setText("");
            }
        });


        //多选按钮
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });

        //ListView的适配器
        editStockOutListAdapter = new EditStockOutGoodsListAdpter(mContext, stockOutGoodsDataBeans);
        // The adapter holds this same list object, so later edits followed by notifyDataSetChanged
        // reach the view.
        lvStockOutGoods.setAdapter(editStockOutListAdapter);

        //listview的点击事件
        lvStockOutGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                // The instanceof check guards the cast; a tap is ignored if any other adapter is
                // set.
                if (adapter instanceof EditStockOutGoodsListAdpter) {
                    EditStockOutGoodsListAdpter adpter = (EditStockOutGoodsListAdpter) adapter;
                    // Records the tapped row first, because the dialog reads its flag to choose
                    // the label.
                    currentStockOutGoodsDataBean = adpter.getItem(position);
                    showEditDialog();
                }
            }
        });


        //下拉刷新
        ptrlRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((BaseActivity) mContext).showProgressDialog("加载中...", null);
                // Only pull-down shows the progress dialog; loadMore below shows none, and each
                // callback dismisses it anyway.
                fetchOrderList(false);
            }

            @Override
            public void loadMore() {
                fetchOrderList(true);
            }
        });
        // Puts the refresh layout into state 1 before the first request; each callback below
        // returns it to state 0.
        ptrlRefreshLayout.showView(1);
        fetchOrderList(false);
    }


    // 获取缺货商品列表信息 ,isLoadMore 就是判断是否需要加载更多数据
    private void fetchOrderList(boolean isLoadMore) {
        // Pull-to-refresh and load-more send the keywords currently typed in the search boxes.
        String wanjiaKeyword = searchEtWanjia.getText().toString().trim();
        String suguoKeyword = searchEtSuguo.getText().toString().trim();
        // Trimming means a box holding only spaces sends an empty keyword.
        fetchOrderList(isLoadMore, wanjiaKeyword, suguoKeyword);
    }


    // 获取缺货商品列表信息 ,isLoadMore 就是判断是否需要加载更多数据
    private void fetchOrderList(boolean isLoadMore, String wanjiaKeyword, String suguoKeyword) {
        int pageIndex = 1;
        if (isLoadMore) {
            // With 30 rows held, 30 / 10 + 1 = 4 is requested next; a fresh load always asks for
            // page 1.
            pageIndex = stockOutGoodsDataBeans.size() / 10 + pageIndex;
        }
        // The page size of 10 must agree with the division above and with the >= 10 check in
        // onSuccess.
        ServiceApi.getInstace().fetchStockOutGoodsList(wanjiaKeyword, suguoKeyword, pageIndex, 10, new RequestCallback<StockOutGoodsPageBean>() {

            @Override
            public void onCancel() {
                dismissProgressDialog();
                ptrlRefreshLayout.showView(0);

            }

            @Override
            public void onFail(String message) {
                ((BaseActivity) mContext).dismissProgressDialog();
                try {
                    ptrlRefreshLayout.finishRefresh();
                    ptrlRefreshLayout.finishLoadMore();
                    ptrlRefreshLayout.showView(0);
                } catch (Exception e) {
                    //忽略刷新控件的异常
                }
                LogUtil.i("请求失败:" + message);
                ToastUtil.showToast("请求失败" + message);
            }

            @Override
            public void onSuccess(StockOutGoodsPageBean bean) {
                dismissProgressDialog();
                //为空的时候初始化一下
                if (stockOutGoodsDataBeans == null) {
                    stockOutGoodsDataBeans = new ArrayList<>();
                }
                if (!isLoadMore) { //下拉刷新的时候先直接把这个清空掉
                    stockOutGoodsDataBeans.clear();
                }
                //后台返回结果为空的时候不添加数据，避免空指针
                if (bean != null && bean.pageData != null) {
                    LogUtil.i("缺货商品列表结果是:" + bean.toString());
                    stockOutGoodsDataBeans.addAll(bean.pageData);
                    //本页满10条时才可能还有更多数据
                    if (bean.pageData.size() >= 10) {
                        //可以加载更多
                        ptrlRefreshLayout.setCanLoadMore(true);
                    } else {
                        //不足一页，没有更多数据了
                        ptrlRefreshLayout.setCanLoadMore(false);
                    }

                }
                // Hands the full accumulated list to the adapter after any clearing or appending,
                // then redraws.
                editStockOutListAdapter.addData(stockOutGoodsDataBeans);
                editStockOutListAdapter.notifyDataSetChanged();
                // Both spinners are ended whatever isLoadMore was; exceptions from the layout are
                // ignored.
                try {
                    ptrlRefreshLayout.finishLoadMore();
                    ptrlRefreshLayout.finishRefresh();
                    ptrlRefreshLayout.showView(0);
                } catch (Exception e) {
                    //忽略刷新控件的异常
                }
            }

            @Override
            public void finish() {
                dismissProgressDialog();
                // Repeats the state-0 reset done in onCancel, so running both leaves the same
                // screen.
                ptrlRefreshLayout.showView(0);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stockout_manage;
    }

    @OnClick({R.id.tv_select_wanjia, R.id.tv_select_suguo,
            R.id.tv_stockout_cancel, R.id.tv_stockout_register, R.id.title_back_layout})
    public void onViewClicked(View view) {
        // Both keywords are read before the switch, even for the buttons that do not use them.
        String suguoKeyword = searchEtSuguo.getText().toString().trim();
        String wanjiaKeyword = searchEtWanjia.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.tv_select_wanjia:
                // Either select button runs a fresh page-1 search that sends both keywords
                // together, so the two boxes filter at once.
                fetchOrderList(false, wanjiaKeyword, suguoKeyword);
                break;
            case R.id.tv_select_suguo:
                fetchOrderList(false, wanjiaKeyword, suguoKeyword);
                break;
            case R.id.tv_stockout_cancel:
                // Cancel acts like back and only closes the screen.
                finish();
                break;
            case R.id.tv_stockout_register:
                // Opens the register screen with no extras.
                Intent intent = new Intent(this, StockoutRegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void deleteStockOutGoods() {
        // The bean and its old flag are captured, so the failure callbacks restore the right row
        // even if another tap changes currentStockOutGoodsDataBean before the reply arrives.
        final StockOutGoodsDataBean toggledBean = currentStockOutGoodsDataBean;
        final String previousFlag = toggledBean.flag;
        // The flag toggles between "99" and "100", and any other value, null included, becomes
        // "99". Example: a row with "99" is sent as "100", and it goes back to "99" if the call
        // fails.
        if ("99".equals(currentStockOutGoodsDataBean.flag)) {
            currentStockOutGoodsDataBean.flag = "100";
        } else {
            currentStockOutGoodsDataBean.flag = "99";
        }
        Gson gson = new Gson();
        // The whole bean is serialized after the flip, so the request carries the new flag.
        String json = gson.toJson(currentStockOutGoodsDataBean);
        ServiceApi.getInstace().cancelStockOut(json, new RequestCallback<Object>() {
            @Override
            public void onCancel() {
                dismissProgressDialog();
                // Undoes the local flip and redraws, so the row shows its old state again.
                toggledBean.flag = previousFlag;
                editStockOutListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                toggledBean.flag = previousFlag;
                editStockOutListAdapter.notifyDataSetChanged();
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                // On success the flipped flag stays, and the row is redrawn with it.
                editStockOutListAdapter.notifyDataSetChanged();
                ToastUtil.showToast("取消缺货成功");
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });

    }

    private void showEditDialog() {
        // The dialog is built again on every call with its content inflated again, so the label
        // matches the current item (a shown dialog keeps the view it was first created with).
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        // The back key and outside taps close the dialog without changing the item.
        mAlertDialog.setCancelable(true);
        mAlertDialog.setCanceledOnTouchOutside(true);
        LinearLayout ll = (LinearLayout) View.inflate(mContext, R.layout.dialog_oos_poduct_edit, null);
        TextView tvEdit = (TextView) ll.findViewById(R.id.tv_edit);
        // The label follows the current flag: "99" shows 添加 (add), and any other value shows 移除
        // (remove).
        if ("99".equals(currentStockOutGoodsDataBean.flag)) {
            tvEdit.setText("添加");
        } else {
            tvEdit.setText("移除");
        }
        // The listener sits on the whole inflated layout, so a tap anywhere in the content toggles
        // the item and then closes the dialog.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteStockOutGoods();
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.setView(ll);
        mAlertDialog.show();

    }
}
