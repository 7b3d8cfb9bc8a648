/*
 * Shows a paged, filterable list of order comments and lets the user reply to a comment or open
 * the related order's details. onCreate binds the views, and initView sets the title from the
 * "orderType" extra, wires the search box, adapter callbacks and pull-to-refresh, then loads page
 * one. Every load goes through fetchOrderList, which reads the keyword argument and the drawer's
 * channel, star and date choices straight from the views, calls ServiceApi, and on success
 * replaces or extends orderList. The selected state of the channel and star TextViews is the only
 * store of those filter choices, and mKeyWord remembers the keyword of the shown list so load more
 * can continue it.
 */
package crv.cre.com.cn.pickorder.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.CommentOrderListAdpter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.CommentBean;
import crv.cre.com.cn.pickorder.bean.CommentPageDataBean;
import crv.cre.com.cn.pickorder.bean.OrderPageResultBean;
import crv.cre.com.cn.pickorder.callback.CommentOrderListCallBack;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.StringUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CommentOrderListActivity  extends BaseActivity {
    @BindView(R.id.orderlist_refresh_layout)
    PullToRefreshLayout orderlist_refresh_layout;
    @BindView(R.id.orderlist_lv)
    ListView orderlist_lv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.query_drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.query_right_drawer_layout)
    LinearLayout query_right_drawer_layout;

    /**
     * Channel filter group: onClick keeps at most one of these five selected, and fetchOrderList
     * maps the selected one to a channelType code.
     */
    @BindView(R.id.allchannel_tv)
    TextView allchannel_tv;
    @BindView(R.id.jdchannel_tv)
    TextView jdchannel_tv;
    @BindView(R.id.mtchannel_tv)
    TextView mtchannel_tv;
    @BindView(R.id.elmchannel_tv)
    TextView elmchannel_tv;
    @BindView(R.id.wjchannel_tv)
    TextView wjchannel_tv;

    /**
     * Star filter group of six views; as with the channels, at most one is selected at a time and
     * fetchOrderList maps it to starType.
     */
    @BindView(R.id.allcomment_tv)
    TextView allcomment_tv;
    @BindView(R.id.onestar_tv)
    TextView onestar_tv;
    @BindView(R.id.twostar_tv)
    TextView twostar_tv;
    @BindView(R.id.threestar_tv)
    TextView threestar_tv;
    @BindView(R.id.fourstar_tv)
    TextView fourstar_tv;
    @BindView(R.id.fivestar_tv)
    TextView fivestar_tv;


    /**
     * These show either a placeholder or a picked date as yyyy-MM-dd, and fetchOrderList tells
     * them apart by comparing with the placeholder, so the strings set in resetQuery and compared
     * in fetchOrderList must stay identical.
     */
    @BindView(R.id.starttime_tv)
    TextView starttime_tv;
    @BindView(R.id.endtime_tv)
    TextView endtime_tv;
    @BindView(R.id.timetip_ll)
    LinearLayout timetip_ll;

    /**
     * Created in initView with orderList and mOrderType; it reports reply and order-detail taps
     * back through CommentOrderListCallBack.
     */
    CommentOrderListAdpter orderListAdpter;

    String mOrderType="";//allcommentorder（全部评价）  waitanswerorder（待回复订单） finishanswerorder(已回复订单)
    /**
     * Rows currently shown: cleared on a fresh load, appended to on load more. Its size also
     * decides the next page number, so it should hold only rows from pages of 10.
     */
    ArrayList<CommentBean> orderList=new ArrayList();
    /**
     * Set only after a successful fresh load, so a failed search leaves the previous keyword in
     * place for load more.
     */
    String mKeyWord="";//当前列表对应的搜索关键字



    @Override
    public int getLayoutId() {
        return R.layout.activity_commentorder_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which reads the bound views and attaches listeners
        // to them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * One handler for all bound clicks, dispatched on view id. Filter taps only change selection
     * state; nothing is fetched until sqlitquery_tv or reset_tv is tapped, or the list is
     * refreshed or paged.
     */
    @OnClick({R.id.title_back_layout,R.id.delete_tv,R.id.image_iv_1,R.id.reset_tv,R.id.sqlitquery_tv,R.id.query_right_drawer_layout,R.id.starttime_tv,R.id.endtime_tv,R.id.allchannel_tv,R.id.jdchannel_tv,R.id.mtchannel_tv,R.id.elmchannel_tv,R.id.wjchannel_tv,R.id.allcomment_tv,R.id.onestar_tv,R.id.twostar_tv,R.id.threestar_tv,R.id.fourstar_tv,R.id.fivestar_tv})
    public void onClick(View v){
        int i = v.getId();
        if (i == R.id.title_back_layout) {
            mContext.finish();
        } else if (i == R.id.delete_tv) {
            // Clearing the text does not reload; the shown rows and mKeyWord stay until the next
            // search or refresh.
            search_et.setText("");
        } else if (i == R.id.image_iv_1) {
            LogUtil.i("搜索");
            // image_iv_1 toggles the filter drawer open or closed.
            if (drawerLayout.isDrawerOpen(query_right_drawer_layout)) {
                drawerLayout.closeDrawer(query_right_drawer_layout);
            } else {
                drawerLayout.openDrawer(query_right_drawer_layout);
            }

        } else if (i == R.id.reset_tv) {
            resetQuery();

        } else if (i == R.id.sqlitquery_tv) {
            // Applies the drawer's filters together with the search box text, which may be empty
            // here, unlike with the keyboard search action.
            drawerLayout.closeDrawer(query_right_drawer_layout);
            serachOrder(search_et.getText().toString().trim());

        } else if (i == R.id.query_right_drawer_layout) {
            // Clicks on the drawer's own background are caught here and only logged, so they do
            // not reach views beneath it.
            LogUtil.i("拦截右边抽屉点击事件防止误点击");
        } else if (i == R.id.starttime_tv) {
            selectDate(starttime_tv);

        } else if (i == R.id.endtime_tv) {
            selectDate(endtime_tv);

        } else if (i == R.id.allchannel_tv) {
            // Tapping a channel toggles it and deselects the other four, so a second tap on the
            // same channel leaves none selected. A selected view is colored c_ff4181, all others
            // c_00000000.
            allchannel_tv.setSelected(!allchannel_tv.isSelected());
            if(allchannel_tv.isSelected())
                allchannel_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                allchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            jdchannel_tv.setSelected(false);
            jdchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            mtchannel_tv.setSelected(false);
            mtchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            elmchannel_tv.setSelected(false);
            elmchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            wjchannel_tv.setSelected(false);
            wjchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        } else if (i == R.id.jdchannel_tv) {
            jdchannel_tv.setSelected(!jdchannel_tv.isSelected());
            if(jdchannel_tv.isSelected())
                jdchannel_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                jdchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));


            allchannel_tv.setSelected(false);
            allchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            mtchannel_tv.setSelected(false);
            mtchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            elmchannel_tv.setSelected(false);
            elmchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            wjchannel_tv.setSelected(false);
            wjchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        }else if (i == R.id.mtchannel_tv) {
            mtchannel_tv.setSelected(!mtchannel_tv.isSelected());
            if(mtchannel_tv.isSelected())
                mtchannel_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                mtchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));


            jdchannel_tv.setSelected(false);
            jdchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            allchannel_tv.setSelected(false);
            allchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            elmchannel_tv.setSelected(false);
            elmchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            wjchannel_tv.setSelected(false);
            wjchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        }
        else if (i == R.id.elmchannel_tv) {
            elmchannel_tv.setSelected(!elmchannel_tv.isSelected());
            if(elmchannel_tv.isSelected())
                elmchannel_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                elmchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            jdchannel_tv.setSelected(false);
            jdchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            mtchannel_tv.setSelected(false);
            mtchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            allchannel_tv.setSelected(false);
            allchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            wjchannel_tv.setSelected(false);
            wjchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        }else if (i == R.id.wjchannel_tv) {
            wjchannel_tv.setSelected(!wjchannel_tv.isSelected());
            if(wjchannel_tv.isSelected())
                wjchannel_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                wjchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            jdchannel_tv.setSelected(false);
            jdchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            mtchannel_tv.setSelected(false);
            mtchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            elmchannel_tv.setSelected(false);
            elmchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            allchannel_tv.setSelected(false);
            allchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        } else if (i == R.id.allcomment_tv) {
            // Same toggle-and-clear pattern across the six star views: tapping threestar_tv while
            // onestar_tv is selected leaves only threestar_tv selected, and tapping it again
            // leaves none.
            allcomment_tv.setSelected(!allcomment_tv.isSelected());
            if(allcomment_tv.isSelected())
                allcomment_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                allcomment_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            onestar_tv.setSelected(false);
            onestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            twostar_tv.setSelected(false);
            twostar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            threestar_tv.setSelected(false);
            threestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fourstar_tv.setSelected(false);
            fourstar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fivestar_tv.setSelected(false);
            fivestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        } else if (i == R.id.onestar_tv) {
            onestar_tv.setSelected(!onestar_tv.isSelected());
            if(onestar_tv.isSelected())
                onestar_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                onestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            allcomment_tv.setSelected(false);
            allcomment_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            twostar_tv.setSelected(false);
            twostar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            threestar_tv.setSelected(false);
            threestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fourstar_tv.setSelected(false);
            fourstar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fivestar_tv.setSelected(false);
            fivestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        } else if (i == R.id.twostar_tv) {
            twostar_tv.setSelected(!twostar_tv.isSelected());
            if(twostar_tv.isSelected())
                twostar_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                twostar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            onestar_tv.setSelected(false);
            onestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            allcomment_tv.setSelected(false);
            allcomment_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            threestar_tv.setSelected(false);
            threestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fourstar_tv.setSelected(false);
            fourstar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fivestar_tv.setSelected(false);
            fivestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        } else if (i == R.id.threestar_tv) {
            threestar_tv.setSelected(!threestar_tv.isSelected());
            if(threestar_tv.isSelected())
                threestar_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                threestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            onestar_tv.setSelected(false);
            onestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            twostar_tv.setSelected(false);
            twostar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            allcomment_tv.setSelected(false);
            allcomment_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fourstar_tv.setSelected(false);
            fourstar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fivestar_tv.setSelected(false);
            fivestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        } else if (i == R.id.fourstar_tv) {
            fourstar_tv.setSelected(!fourstar_tv.isSelected());
            if(fourstar_tv.isSelected())
                fourstar_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                fourstar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            onestar_tv.setSelected(false);
            onestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            twostar_tv.setSelected(false);
            twostar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            threestar_tv.setSelected(false);
            threestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            allcomment_tv.setSelected(false);
            allcomment_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fivestar_tv.setSelected(false);
            fivestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        } else if (i == R.id.fivestar_tv) {
            fivestar_tv.setSelected(!fivestar_tv.isSelected());
            if(fivestar_tv.isSelected())
                fivestar_tv.setTextColor(getResources().getColor(R.color.c_ff4181));
            else
                fivestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

            onestar_tv.setSelected(false);
            onestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            twostar_tv.setSelected(false);
            twostar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            threestar_tv.setSelected(false);
            threestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            fourstar_tv.setSelected(false);
            fourstar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
            allcomment_tv.setSelected(false);
            allcomment_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        }
    }

    /**
     * Closes the drawer, deselects every channel and star view, restores the date placeholders and
     * reloads page one. The search box text is kept, so the reload still filters by it.
     */
    private void resetQuery() {
        drawerLayout.closeDrawer(query_right_drawer_layout);

        allchannel_tv.setSelected(false);
        allchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        jdchannel_tv.setSelected(false);
        jdchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        mtchannel_tv.setSelected(false);
        mtchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        elmchannel_tv.setSelected(false);
        elmchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        wjchannel_tv.setSelected(false);
        wjchannel_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        allcomment_tv.setSelected(false);
        allcomment_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        onestar_tv.setSelected(false);
        onestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        twostar_tv.setSelected(false);
        twostar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        threestar_tv.setSelected(false);
        threestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        fourstar_tv.setSelected(false);
        fourstar_tv.setTextColor(getResources().getColor(R.color.c_00000000));
        fivestar_tv.setSelected(false);
        fivestar_tv.setTextColor(getResources().getColor(R.color.c_00000000));

        // These placeholder texts are what fetchOrderList checks to send an empty date bound.
        starttime_tv.setText("开始时间");
        endtime_tv.setText("结束时间");
        serachOrder(search_et.getText().toString().trim());

    }

    /**
     * Runs after binding and ends by requesting page one with an empty keyword.
     */
    private void initView() {
        initTitleViews();
        // image_iv_1 is the drawer toggle handled in onClick.
        image_iv_1.setVisibility(View.VISIBLE);
        // getStringExtra returns null when the extra is absent; every comparison below and in
        // fetchOrderList puts the literal first, so null just leaves the title unset and lineType
        // empty.
        mOrderType=getIntent().getStringExtra("orderType");
        timetip_ll.setVisibility(View.GONE);
        if("allcommentorder".equals(mOrderType))
            setBarTitle("全部评价");
        else if("waitanswerorder".equals(mOrderType))
            setBarTitle("待回复订单");
        else if("finishanswerorder".equals(mOrderType))
            setBarTitle("已回复订单");



        //搜索框内输入监听
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // delete_tv is shown only while the trimmed text is non-empty, so whitespace-only
                // input hides it.
                if (search_et.getText().toString().trim().length() > 0)
                    delete_tv.setVisibility(View.VISIBLE);
                else
                    delete_tv.setVisibility(View.INVISIBLE);
            }
        };
        search_et.addTextChangedListener(textWatcher);

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard action searches only for a non-empty trimmed keyword; an empty one
                // does nothing, yet true is returned so the action is consumed either way.
                String keyWord = search_et.getText().toString().trim();
                if (!StringUtils.isNullOrEmpty(keyWord))
                    serachOrder(keyWord);
                return true;
            }
        });


        orderListAdpter = new CommentOrderListAdpter(mContext, orderList, mOrderType, new CommentOrderListCallBack() {
            @Override
            public void answer(int position,String content) {
                LogUtil.i("回复的结果是:" + position+content);
                // Guards against a position past the end of orderList, which shrinks when a fresh
                // load replaces it. An empty reply only shows a toast and sends nothing.
                if (orderList != null && orderList.size() - 1 >= position)
                    if(!TextUtils.isEmpty(content))
                        answerOrderOperator(orderList.get(position).comment_id,orderList.get(position).channel_id,content);
                    else
                        ToastUtil.showToast("请输入回复内容");

            }

            @Override
            public void orderClick(int position) {
                LogUtil.i("查看订单详情");
                // The row's comment_id is what fetchOrderId sends to look up the order.
                if (orderList != null && orderList.size() - 1 >= position)
                    fetchOrderId(orderList.get(position).comment_id);

            }
        });



        // The adapter holds orderList, which fetchOrderList fills before notifying it.
        orderlist_lv.setAdapter(orderListAdpter);

        // Pull-to-refresh always requests with an empty keyword, whatever is in the search box.
        // Load more reuses the keyword of the list currently shown.
        orderlist_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // 加载首页数据
                fetchOrderList(false,"");

            }

            @Override
            public void loadMore() {
                //加载更多数据
                fetchOrderList(true,mKeyWord);

            }
        });

        // Stays disabled until a response returns a full page of 10 rows.
        orderlist_refresh_layout.setCanLoadMore(false);//默认不能加载更多

        fetchOrderList(false,"");

    }

    /**
     * Builds every query parameter from current state and requests one page of 10 rows. Because
     * the filters are read from the views on every call, refresh and load more also apply drawer
     * choices that were never confirmed with sqlitquery_tv.
     */
    private void fetchOrderList(boolean isLoadMore,String keyWord){
        // Page is 1 for a fresh load; for load more it is orderList.size()/10+1, so with 20 rows
        // shown the request is for page 3.
        int nowPage=1;
        if(isLoadMore)
            nowPage=orderList.size()/10+1;

        String lineType="";
        // waitanswerorder sends lineType "1", finishanswerorder sends "3", and allcommentorder or
        // any other value sends an empty string.
        if("allcommentorder".equals(mOrderType))
            lineType="";
        else if("waitanswerorder".equals(mOrderType))
            lineType="1";
        else if("finishanswerorder".equals(mOrderType))
            lineType="3";

        // The date TextViews hold the only copy of the chosen range, read again on every fetch.
        String startTime =starttime_tv.getText().toString().trim();
        String endTime =endtime_tv.getText().toString().trim();

        // A date still at its placeholder sends an empty bound. A picked date is widened to the
        // whole day, start at 00:00:00 and end at 23:59:59, so picking the same day for both
        // covers all of it.
        if (startTime.equals("开始时间")) {
            startTime = "";
        } else {
            startTime += " 00:00:00";
        }
        if (endTime.equals("结束时间")) {
            endTime = "";
        } else {
            endTime += " 23:59:59";
        }

        String channelType="";
        // allchannel_tv and no selection both send an empty channelType; each other channel sends
        // its own code.
        if(allchannel_tv.isSelected())
            channelType="";
        else if(jdchannel_tv.isSelected())
            channelType="1";
        else if(mtchannel_tv.isSelected())
            channelType="2";
        else if(elmchannel_tv.isSelected())
            channelType="4";
        else if(wjchannel_tv.isSelected())
            channelType="8";

        String starType="";
        // allcomment_tv or no selection gives an empty starType, and onestar_tv through
        // fivestar_tv give "1" through "5".
        if(allcomment_tv.isSelected())
            starType="";
        else if(onestar_tv.isSelected())
            starType="1";
        else if(twostar_tv.isSelected())
            starType="2";
        else if(threestar_tv.isSelected())
            starType="3";
        else if(fourstar_tv.isSelected())
            starType="4";
        else if(fivestar_tv.isSelected())
            starType="5";


        // A progress dialog is shown per request, and each callback path below dismisses it.
        showProgressDialog("请求中...",null);
        // isLoadMore and keyWord are read inside the callback, so as captured locals they must
        // stay effectively final.
        ServiceApi.getInstace().fetchCommentOrderList(lineType, keyWord, nowPage, 10,channelType,startTime,endTime,starType, new RequestCallback<CommentPageDataBean>() {
            @Override
            public void onSuccess(CommentPageDataBean commentPageDataBean) {
                dismissProgressDialog();
                // On a fresh load the old rows are dropped and mKeyWord takes the keyword just
                // used, which the next load more will send.
                if(orderList==null) orderList=new ArrayList<>();
                if(!isLoadMore) orderList.clear();
                if(!isLoadMore) mKeyWord=keyWord;
                // A null body or null pageData adds no rows and leaves the load-more flag as it
                // was. A page of 10 or more rows enables load more; a shorter page disables it.
                if(commentPageDataBean!=null&&commentPageDataBean.pageData!=null){
                    LogUtil.i("订单请求结果是:"+commentPageDataBean.toString());
                    orderList.addAll(commentPageDataBean.pageData);
                    if(commentPageDataBean.pageData.size()>=10)
                        orderlist_refresh_layout.setCanLoadMore(true);
                    else
                        orderlist_refresh_layout.setCanLoadMore(false);
                }
                // The adapter receives the whole accumulated list and is then told to redraw.
                orderListAdpter.addData(orderList);
                orderListAdpter.notifyDataSetChanged();

                // Both finish calls run whether this was a refresh or a load more; any exception
                // from the layout here is ignored so the callback still completes.
                try {
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.showView(0);
                }catch (Exception e){}

            }

            @Override
            public void onFail(String msg) {
                // On failure orderList is untouched, so the previous rows stay visible and a toast
                // carries the server message.
                dismissProgressDialog();
                try {
                    orderlist_refresh_layout.finishLoadMore();
                    orderlist_refresh_layout.finishRefresh();
                    orderlist_refresh_layout.showView(0);
                }catch (Exception e){}

                LogUtil.i("请求失败:"+msg);
                ToastUtil.showToast("请求失败"+msg);

            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
                orderlist_refresh_layout.showView(0);
            }

            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });

    }

    //订单搜索
    private void serachOrder(String keyWord) {
        LogUtil.i("订单搜索中");
        // A search is always a fresh load of page one, replacing the list and, on success,
        // updating mKeyWord.
        fetchOrderList(false,keyWord);
    }


    /**
     * 根据订单id获取订单详情
     * @param orderNo
     */
    private void fetchOrderId(String orderNo) {
        showProgressDialog("请求中...",null);
        // Queries the order list with the given id as the second argument, page 1 of 10, and opens
        // OrderDetailActivity for the first match, passing its id as the "orderNo" extra. An empty
        // result opens nothing and shows no message.
        ServiceApi.getInstace().fetchOrderList( "", orderNo, 1, 10, "", new RequestCallback<OrderPageResultBean>() {
            @Override
            public void onSuccess(OrderPageResultBean orderPageResultBean) {
                dismissProgressDialog();
                if(orderPageResultBean.pageData!=null&&orderPageResultBean.pageData.size()>0){
                    mContext.startActivity(new Intent(mContext,OrderDetailActivity.class).putExtra("orderNo",""+orderPageResultBean.pageData.get(0).id));
                }
            }

            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                // A failed lookup shows a generic toast without the server message.
                ToastUtil.showToast("请求失败");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void finish() {

            }
        });
    }

    //回复订单评价
    private void answerOrderOperator(String commentId, String channelId,String content){
        showProgressDialog("回复中...",null);
        // A successful reply reloads page one with an empty keyword, so an active search is
        // dropped while the drawer filters, read from the views, still apply.
        ServiceApi.getInstace().answerOrder(commentId, channelId,content, new RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dismissProgressDialog();
                ToastUtil.showToast("回复成功");
                fetchOrderList(false,"");
            }
            @Override
            public void onFail(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("回复失败:"+msg);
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
     * Opens a date picker starting at today's date and writes the chosen date into the given
     * TextView as yyyy-MM-dd; nothing changes if the dialog is dismissed.
     */
    private void selectDate(final TextView textView) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence month+1; month and day are both
                // zero-padded, so month 2 and day 5 become "-03-05".
                String monthStr=""+(month+1);
                if(month+1<10)
                    monthStr="0"+monthStr;

                String dayStr=""+day;
                if(day<10)
                    dayStr="0"+dayStr;

                textView.setText(year + "-" + monthStr + "-" + dayStr);

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
