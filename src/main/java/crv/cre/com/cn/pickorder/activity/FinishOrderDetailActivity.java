/*
 * Loads a pick order's detail for the id passed in the intent and shows its goods in an expandable
 * list, split into an out-of-stock group and a picked group, each divided by channel. onCreate
 * binds the views and reads the id. It then builds the list once from the still-empty goods list
 * so the adapter exists, and starts the request. On success the response's categories are
 * flattened into goodsBeanList, processShowData rebuilds the shared group list in place, and the
 * adapter is notified and the groups expanded. The header shows the order id and the sum of
 * planned quantities.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.ConfirmFinishPickAdpter;
import crv.cre.com.cn.pickorder.bean.CategoryListBean;
import crv.cre.com.cn.pickorder.bean.ChannelOrderBean;
import crv.cre.com.cn.pickorder.bean.ConfirmFinishPickOrderBean;
import crv.cre.com.cn.pickorder.bean.GoodDetailBean;
import crv.cre.com.cn.pickorder.bean.GoodsBean;
import crv.cre.com.cn.pickorder.bean.GoodsListBean;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;
import crv.cre.com.cn.pickorder.bean.PickRouteBean;
import crv.cre.com.cn.pickorder.bean.PickupOrderBean;
import crv.cre.com.cn.pickorder.bean.PickupOrderData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @describe 拣货完成确认
 */

public class FinishOrderDetailActivity extends BaseActivity{

    @BindView(R.id.pickorderno_tv)
    TextView pickorderno_tv;
    @BindView(R.id.goodstotal_tv)
    TextView goodstotal_tv;
    @BindView(R.id.confirmfinishpick_lv)
    ExpandableListView confirmfinishpick_lv;

    /**
     * Built once in initView over confirmFinishPickOrderBeanList; it sees later data only because
     * that list is refilled in place and never reassigned.
     */
    private ConfirmFinishPickAdpter confirmFinishPickAdpter;
    private List<ConfirmFinishPickOrderBean> confirmFinishPickOrderBeanList = new ArrayList<ConfirmFinishPickOrderBean>();
    /**
     * Sum of planned quantities over all order lines, recomputed from zero by processShowData.
     */
    private int totalGoods = 0;

    private String orderId;


    private PickupOrderData pickGoodsDetailBean = null;
    /**
     * Goods of every category from the last successful response, flattened; the input to
     * processShowData.
     */
    private List<GoodsListBean> goodsBeanList = new ArrayList<>();

    private List<OrderGoodsListBean> orderGoodsListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Order matters: initVariables sets orderId before initView prints it and before initData
        // sends it in the request.
        initVariables();
        initView();
        initData();
    }

    private void initVariables(){
        Intent intent = this.getIntent();
        orderId = intent.getStringExtra(PickOrderConstants.EXTRA_TASK_ID);
    }

    private void initView(){
        initTitleViews();
        setBarTitle("确认拣货完成");
        // No data has arrived yet, so goodsBeanList is empty: the list gets only the picked group
        // with total 0, and the count shows 0 until the request succeeds.
        processShowData();
        goodstotal_tv.setText(totalGoods+"");
        pickorderno_tv.setText("拣货单"+orderId);
        confirmFinishPickAdpter = new ConfirmFinishPickAdpter(this,confirmFinishPickOrderBeanList);
        confirmfinishpick_lv.setAdapter(confirmFinishPickAdpter);
    }

    /**
     * 处理展示数据
     */
    private void processShowData(){
        // Reset first because this runs from initView and again after a successful load; without
        // it the counts would add up across calls.
        totalGoods = 0;
        List<GoodsBean> goodsListBeans = new ArrayList<GoodsBean>();
        if (goodsBeanList != null) {
            for (GoodsListBean goodListItem : goodsBeanList) {
                List<OrderGoodsListBean> orderGoodList = goodListItem.getOrderGoodsList();
                if(orderGoodList != null){
                    // Each order line under a goods entry becomes its own GoodsBean. Shelf
                    // location and product fields come from the parent goods entry; quantities,
                    // price and channel come from the line.
                    for(OrderGoodsListBean orderItem:orderGoodList){
                        GoodsBean goods = new GoodsBean();
                        PickRouteBean routeBean = new PickRouteBean();
                        routeBean.setFloor(goodListItem.getFloor());
                        routeBean.setPassageway(goodListItem.getPassageway());
                        routeBean.setSequence(goodListItem.getSequence());
                        routeBean.setShelves_number(goodListItem.getShelvesNumber());
                        GoodDetailBean goodDetail = new GoodDetailBean();
                        goodDetail.setAvailable_stock(goodListItem.getAvailableStock());
                        goodDetail.setBar_code(goodListItem.getBarCode());
                        goodDetail.setGoods_id(goodListItem.getGoodsId());
                        goodDetail.setName(goodListItem.getGoodsName());

                        goodDetail.setImage_url(goodListItem.getGoodsImageUrl());
                        goodDetail.setPrice(""+orderItem.getPrice());
                        goods.setNeed_pick_quantity(orderItem.getPlanQty());
                        goods.setPick_routes(routeBean);
                        goods.setPicking_list_item_goods(goodDetail);
                        goods.setFinish_pick_quantity(orderItem.getActualQty());
                        // Shortfall is plan minus actual, e.g. plan 5 and actual 3 give 2.
                        goods.setStock_out_quantity(orderItem.getPlanQty()-orderItem.getActualQty());
                        goods.setChannelName(orderItem.getDynamicASign());
                        goods.setSeqNo(orderItem.getSeqNo());
                        goodsListBeans.add(goods);
                    }
                }
            }
        }
        for (GoodsBean goods : goodsListBeans) {
            totalGoods += goods.need_pick_quantity;
        }
        ConfirmFinishPickOrderBean notFinishOrderBean = new ConfirmFinishPickOrderBean();
        notFinishOrderBean.title = "缺货";
        notFinishOrderBean.gooChannelOrderBeans = new ArrayList<>();
        Map<String, List<GoodsBean>> channelsNotFinishMap = new HashMap<String, List<GoodsBean>>();
        ConfirmFinishPickOrderBean finishOrderBean = new ConfirmFinishPickOrderBean();
        finishOrderBean.title = "已拣货";
        finishOrderBean.gooChannelOrderBeans = new ArrayList<>();
        Map<String, List<GoodsBean>> channelsFinishMap = new HashMap<String, List<GoodsBean>>();
        // Example: plan 5, actual 3 on channel A goes into the out-of-stock map for A and adds 2
        // there; since 3 > 0 it also goes into the picked map for A and adds 3. Plan 2, actual 2
        // goes only into the picked map and adds 2. A line with actual at or above plan takes the
        // else branch.
        for (GoodsBean goods : goodsListBeans) {
            if(goods.need_pick_quantity>goods.finish_pick_quantity){
                // Channel name is the grouping key; lines with the same name, including a null
                // name, share one list, since HashMap accepts a null key.
                List<GoodsBean> goodsBeans = channelsNotFinishMap.get(goods.getChannelName());
                if(goodsBeans == null){
                    goodsBeans = new ArrayList<>();
                }
                goodsBeans.add(goods);
                channelsNotFinishMap.put(goods.getChannelName(),goodsBeans);
                notFinishOrderBean.total += goods.need_pick_quantity;
                notFinishOrderBean.total -= goods.finish_pick_quantity;
                if(goods.finish_pick_quantity>0){
                    List<GoodsBean> goodsBeansFinish = channelsFinishMap.get(goods.getChannelName());
                    if(goodsBeansFinish == null){
                        goodsBeansFinish = new ArrayList<>();
                    }
                    goodsBeansFinish.add(goods);
                    channelsFinishMap.put(goods.getChannelName(),goodsBeansFinish);
                    finishOrderBean.total += goods.finish_pick_quantity;
                }
            }else{
                List<GoodsBean> goodsBeans = channelsFinishMap.get(goods.getChannelName());
                if(goodsBeans == null){
                    goodsBeans = new ArrayList<>();
                }
                goodsBeans.add(goods);
                channelsFinishMap.put(goods.getChannelName(),goodsBeans);
                finishOrderBean.total += goods.finish_pick_quantity;
            }
        }
        // Turns each out-of-stock channel bucket into a ChannelOrderBean whose total is its summed
        // shortfall; HashMap key order means the channel order in the list is not fixed.
        Iterator<String> notFinishIterator = channelsNotFinishMap.keySet().iterator();
        while (notFinishIterator.hasNext()) {
            ChannelOrderBean sourceOrder = new ChannelOrderBean();
            String key = notFinishIterator.next();
            sourceOrder.channelName = key;
            sourceOrder.goodsBeans = channelsNotFinishMap.get(key);
            for (GoodsBean goods : sourceOrder.goodsBeans) {
                sourceOrder.total += goods.need_pick_quantity;
                sourceOrder.total -= goods.finish_pick_quantity;
            }
            notFinishOrderBean.gooChannelOrderBeans.add(sourceOrder);
        }

        Iterator<String> finishIterator = channelsFinishMap.keySet().iterator();
        while (finishIterator.hasNext()) {
            ChannelOrderBean sourceOrder = new ChannelOrderBean();
            String key = finishIterator.next();
            sourceOrder.channelName = key;
            sourceOrder.goodsBeans = channelsFinishMap.get(key);
            // Picked channel totals count only actual quantities, so a partly picked line adds its
            // picked part here and its shortfall to the out-of-stock group.
            for (GoodsBean goods : sourceOrder.goodsBeans) {
                sourceOrder.total += goods.finish_pick_quantity;
            }
            finishOrderBean.gooChannelOrderBeans.add(sourceOrder);
        }

        // Cleared and refilled rather than replaced, so the adapter keeps pointing at the same
        // list.
        confirmFinishPickOrderBeanList.clear();
        // The out-of-stock group is added only when some line is short, and then always before the
        // picked group; the picked group is always present, even when empty.
        if(channelsNotFinishMap.size()>0){
            confirmFinishPickOrderBeanList.add(notFinishOrderBean);
        }
        confirmFinishPickOrderBeanList.add(finishOrderBean);
    }

    /**
     * 获取拣货任务详情
     */
    public void initData(){
        // The dialog is dismissed in every callback, so any outcome clears it.
        showProgressDialog("加载中...",null);
        ServiceApi.getInstace().pickupOrderDetail(orderId,new RequestCallback<PickupOrderBean>(){
            @Override
            public void onSuccess(final PickupOrderBean mBaseBean) {
                dismissProgressDialog();
                pickGoodsDetailBean = mBaseBean.getData();
                // Missing data or an empty category list counts as a failure: the toast shows the
                // response object, and the list built earlier stays as it was.
                if(pickGoodsDetailBean == null || pickGoodsDetailBean.getCategoryList()==null ||pickGoodsDetailBean.getCategoryList().size()<=0){
                    ToastUtil.showToast("获取订单详情失败:"+mBaseBean);
                    return;
                }
                // Cleared before refilling so a repeated load does not duplicate goods; the loop
                // conditions skip categories or goods entries whose list is null.
                goodsBeanList.clear();
                List<CategoryListBean> categoryListBeans = pickGoodsDetailBean.getCategoryList();
                for(int j = 0 ; j<categoryListBeans.size() ;j ++){
                    CategoryListBean categoryListBean = categoryListBeans.get(j);
                    for(int k = 0 ; categoryListBean.getGoodsList() != null && k <categoryListBean.getGoodsList().size();k ++){
                        GoodsListBean goodsListBean = categoryListBean.getGoodsList().get(k);
                        goodsBeanList.add(goodsListBean);
                        for(int i=0;goodsListBean.getOrderGoodsList() != null && i<goodsListBean.getOrderGoodsList().size();i++){
                            OrderGoodsListBean orderGood = goodsListBean.getOrderGoodsList().get(i);
                            orderGoodsListBeans.add(orderGood);
                        }
                    }
                }
                // The rebuild runs only after goodsBeanList is complete; the adapter is then told
                // its backing list changed.
                processShowData();
                if(confirmFinishPickAdpter != null){
                    confirmFinishPickAdpter.notifyDataSetChanged();
                }
                //展开所有分组
                for(int i=0,count = confirmfinishpick_lv.getCount();i<count;i++)
                {
                    // Called for each index below getCount() so the channel rows show without the
                    // user tapping each group header.
                    confirmfinishpick_lv.expandGroup(i);
                }
                // Refreshed here because initView set the count from the empty first build.
                goodstotal_tv.setText(totalGoods+"");
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                ToastUtil.showToast("获取订单详情失败:"+message);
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
     * Back and continue both just close this screen and return to the activity below it in the
     * task.
     */
    @OnClick({R.id.title_back_layout,  R.id.continue_pickorder_tv,R.id.finishpickorder_tv})
    public void onClick(View view){
        if(view.getId() == R.id.title_back_layout){
            finish();
        }else if(view.getId() == R.id.continue_pickorder_tv) {
            finish();
        }
    }

}
