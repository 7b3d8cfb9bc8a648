/*
 * Shows the confirmation screen for finishing a pick batch, then submits the batch. The batch data
 * and goods list come from the launching Intent. processShowData turns each goods line's order
 * entries into GoodsBean rows, dropping canceled ones. It then sorts the rows into a "缺货" (short)
 * section grouped by bar code and an "已拣货" (picked) section grouped by channel name, and feeds
 * them to an expandable list. Tapping finish sends the batch as JSON through
 * ServiceApi.pickupComplete, and a non-null reply opens FinishPickOderActivity. initVariables must
 * run before initView, because initView reads the fields it fills.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.ConfirmFinishPickAdpter;
import crv.cre.com.cn.pickorder.bean.ChannelOrderBean;
import crv.cre.com.cn.pickorder.bean.CommitDetailPickBean;
import crv.cre.com.cn.pickorder.bean.CommitPickBean;
import crv.cre.com.cn.pickorder.bean.ConfirmFinishPickOrderBean;
import crv.cre.com.cn.pickorder.bean.DataBean;
import crv.cre.com.cn.pickorder.bean.GoodDetailBean;
import crv.cre.com.cn.pickorder.bean.GoodsBean;
import crv.cre.com.cn.pickorder.bean.GoodsListBean;
import crv.cre.com.cn.pickorder.bean.OrderGoodsListBean;
import crv.cre.com.cn.pickorder.bean.PickRouteBean;
import crv.cre.com.cn.pickorder.bean.PickupCompleteBean;
import crv.cre.com.cn.pickorder.bean.PickupOrderData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.FastClickControler;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmFinishPickActivity extends BaseActivity {

    @BindView(R.id.pickorderno_tv)
    TextView pickorderno_tv;

    @BindView(R.id.goodstotal_tv)
    TextView goodstotal_tv;

    /**
     * Back and continue both only close this screen. Finish is gated by FastClickControler, so a
     * repeated tap inside its window shows a warning instead of submitting the batch a second
     * time.
     */
    @OnClick(value = {R.id.title_back_layout, R.id.continue_pickorder_tv,R.id.finishpickorder_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_layout){
            finish();
        }else if (view.getId() == R.id.continue_pickorder_tv){
            finish();
        }else if (view.getId() == R.id.finishpickorder_tv){
            LogUtil.i("完成捡货并打印");
            if (FastClickControler.isFastClick()) {
                ToastUtil.showToast(R.string.str_fast_click_warn);
                return;
            }
            commitFinishPickOrder();
        }
    }
    @BindView(R.id.continue_pickorder_tv)
    TextView continue_pickorder_tv;

    @BindView(R.id.confirmfinishpick_lv)
    ExpandableListView confirmfinishpick_lv;

    ConfirmFinishPickAdpter confirmFinishPickAdpter;

    private String picking_list_id;
    private String picking_list_number;
    List<ConfirmFinishPickOrderBean> confirmFinishPickOrderBeanList=new ArrayList<>();
    /**
     * Sum of planned quantities of all non-canceled rows. processShowData resets and recomputes
     * it, and initView shows it in goodstotal_tv.
     */
    int totalGoods=0;

    /**
     * Batch object that commitFinishPickOrder serializes and sends. initView calls getBatchNo on
     * it, so the "pickGoodsDetailBean" extra must be present.
     */
    private PickupOrderData pickGoodsDetailBean = null;//总的商品信息
    private List<GoodsListBean> goodsBeanList = null;
    /**
     * Read from the Intent in initView. When true, the continue button is relabelled, the user id
     * is not set before submitting, and the flag is forwarded to the result screen.
     */
    boolean pickAllOrder = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_finish_pick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initVariables();
        initView();
    }

    /**
     * Any extra may be missing. A null goodsBeanList leaves processShowData with no rows, so only
     * an empty picked section is shown.
     */
    private void initVariables(){
        picking_list_id=getIntent().getStringExtra("picking_list_id");
        picking_list_number=getIntent().getStringExtra("picking_list_number");
        pickGoodsDetailBean = (PickupOrderData) getIntent().getSerializableExtra("pickGoodsDetailBean");
        goodsBeanList = (List<GoodsListBean>) getIntent().getSerializableExtra("goodsBeanList");
    }
    private void initView(){
        initTitleViews();

        setBarTitle("确认拣货完成");

        // Must run before the adapter is built, because the adapter receives the list that this
        // call fills.
        processShowData();

        pickAllOrder = getIntent().getBooleanExtra("pickAllOrder", false);

        if(pickAllOrder){
            continue_pickorder_tv.setText("返回拣货中");
        }

        goodstotal_tv.setText(""+totalGoods);
        pickorderno_tv.setText("拣货单"+pickGoodsDetailBean.getBatchNo());
        confirmFinishPickAdpter=new ConfirmFinishPickAdpter(this,confirmFinishPickOrderBeanList);
        confirmfinishpick_lv.setAdapter(confirmFinishPickAdpter);
        // Read once, right after setAdapter while every group is still collapsed, so it equals the
        // number of sections (one or two). Expanding inside the loop does not change the bound.
        int groupCount = confirmfinishpick_lv.getCount();
        for (int i = 0; i < groupCount; i++) {
            confirmfinishpick_lv.expandGroup(i);
        }
    }

    private void processShowData(){
        // Reset so a repeated call does not add onto an earlier total.
        totalGoods = 0;
        // 数据处理
        List<GoodsBean> goodsBeanList1 = new ArrayList<>();
        // 转换
        if (this.goodsBeanList != null){
            for (GoodsListBean goodsListBean: goodsBeanList) {
                List<OrderGoodsListBean> orderGoodsList = goodsListBean.getOrderGoodsList();
                if (orderGoodsList != null){
                    for (OrderGoodsListBean orderGoodsDecompnseListBean: orderGoodsList) {
                        // One GoodsBean per order entry: route and goods fields come from the
                        // parent goods line, while price, quantities, channel order id and channel
                        // name come from the entry.
                        GoodsBean goodsBean = new GoodsBean();
                        PickRouteBean pick_routes = new PickRouteBean();
                        pick_routes.setFloor(goodsListBean.getFloor());
                        pick_routes.setPassageway(goodsListBean.getPassageway());
                        pick_routes.setSequence(goodsListBean.getSequence());
                        pick_routes.setShelves_number(goodsListBean.getShelvesNumber());

                        GoodDetailBean picking_list_item_goods = new GoodDetailBean();
                        picking_list_item_goods.setAvailable_stock(goodsListBean.getAvailableStock());
                        picking_list_item_goods.setBar_code(goodsListBean.getBarCode());
                        picking_list_item_goods.setGoods_id(goodsListBean.getGoodsId());
                        picking_list_item_goods.setName(goodsListBean.getGoodsName());
                        picking_list_item_goods.setImage_url(goodsListBean.getGoodsImageUrl());
                        picking_list_item_goods.setPrice(orderGoodsDecompnseListBean.getPrice()+"");

                        goodsBean.setSeqNo(orderGoodsDecompnseListBean.getSeqNo());
                        goodsBean.setNeed_pick_quantity(orderGoodsDecompnseListBean.getPlanQty());
                        goodsBean.setPick_routes(pick_routes);
                        goodsBean.setChannelOrderId(orderGoodsDecompnseListBean.getChannelOrderId());
                        goodsBean.setPicking_list_item_goods(picking_list_item_goods);
                        goodsBean.setFinish_pick_quantity(orderGoodsDecompnseListBean.getActualQty());
                        // Shortfall is plan minus actual, e.g. plan 5 and actual 3 give 2.
                        goodsBean.setStock_out_quantity(orderGoodsDecompnseListBean.getPlanQty() - orderGoodsDecompnseListBean.getActualQty());
                        goodsBean.setChannelName(orderGoodsDecompnseListBean.getDynamicASign());

                        // Canceled entries are built but dropped here, so they count neither in
                        // totalGoods nor in either section.
                        if (!orderGoodsDecompnseListBean.isCanceled()) {
                            goodsBeanList1.add(goodsBean);
                        }
                    }
                }
            }
        }

        for (GoodsBean goodsBean: goodsBeanList1) {
            totalGoods+=goodsBean.need_pick_quantity;
        }
        //缺货
        ConfirmFinishPickOrderBean confirmFinishPickOrderBean1=new ConfirmFinishPickOrderBean();
        confirmFinishPickOrderBean1.title="缺货";
        confirmFinishPickOrderBean1.gooChannelOrderBeans=new ArrayList<>();
        Map<String,List<GoodsBean>> map1=new HashMap();
        //已拣货
        ConfirmFinishPickOrderBean confirmFinishPickOrderBean2=new ConfirmFinishPickOrderBean();
        confirmFinishPickOrderBean2.title="已拣货";
        confirmFinishPickOrderBean2.gooChannelOrderBeans=new ArrayList<>();
        Map<String,List<GoodsBean>> map2=new HashMap();
        // A row with need greater than finish goes into map1 and adds its shortfall to the short
        // total. If it is also partly picked, it goes into map2 as well and adds its finish
        // quantity to the picked total. Other rows go into map2 only. Example: need 5 and finish 3
        // adds 2 to short and 3 to picked; need 4 and finish 4 adds 4 to picked only.
        for (GoodsBean goodsBean:goodsBeanList1){
            if (goodsBean.need_pick_quantity>goodsBean.finish_pick_quantity){
                List<GoodsBean> goodsBeans1=map1.get(goodsBean.getChannelName());
                if (goodsBeans1==null){
                    goodsBeans1=new ArrayList<>();
                }
                goodsBeans1.add(goodsBean);
                map1.put(goodsBean.getChannelName(),goodsBeans1);
                confirmFinishPickOrderBean1.total=confirmFinishPickOrderBean1.total+(goodsBean.need_pick_quantity-goodsBean.finish_pick_quantity);
                if (goodsBean.finish_pick_quantity>0){
                    List<GoodsBean> goodsBeans2=map2.get(goodsBean.getChannelName());
                    if (goodsBeans2==null){
                        goodsBeans2=new ArrayList<>();
                    }
                    goodsBeans2.add(goodsBean);
                    map2.put(goodsBean.getChannelName(),goodsBeans2);
                    confirmFinishPickOrderBean2.total=confirmFinishPickOrderBean2.total+goodsBean.finish_pick_quantity;
                }
                // Skips the picked-only branch below, so a partly picked row is not added to map2
                // twice.
                continue;
            }
            List<GoodsBean> goodsBeans2=map2.get(goodsBean.getChannelName());
            if (goodsBeans2==null){
                goodsBeans2=new ArrayList<>();
            }
            goodsBeans2.add(goodsBean);
            map2.put(goodsBean.getChannelName(),goodsBeans2);
            confirmFinishPickOrderBean2.total=confirmFinishPickOrderBean2.total+goodsBean.finish_pick_quantity;
        }

        // Regroups the short rows by bar code across all channels, so the short section has one
        // group per bar code. The channel keys of map1 are only used to walk its rows.
        Map<String,List<GoodsBean>> map3=new HashMap<>();
        for (String key:map1.keySet()){
            for (GoodsBean goodsBean:map1.get(key)){
                List<GoodsBean> list=null;
                if (map3.containsKey(goodsBean.picking_list_item_goods.bar_code)){
                    list=map3.get(goodsBean.picking_list_item_goods.bar_code);
                }else {
                    list=new ArrayList<>();
                }
                list.add(goodsBean);
                map3.put(goodsBean.picking_list_item_goods.bar_code,list);
            }
        }
        for (String key:map3.keySet()){
            ChannelOrderBean channelOrderBean=new ChannelOrderBean();
            channelOrderBean.goodsBeans=map3.get(key);
            for (GoodsBean goodsBean:channelOrderBean.goodsBeans){
                // The group label is overwritten for each row, so the last row's goods name is
                // kept. The group total adds each row's need minus finish.
                channelOrderBean.channelName=goodsBean.getPicking_list_item_goods().getName();
                channelOrderBean.total=channelOrderBean.total+(goodsBean.need_pick_quantity-goodsBean.finish_pick_quantity);
            }
            // Set only when at least one short group exists.
            confirmFinishPickOrderBean1.type=1;
            confirmFinishPickOrderBean1.gooChannelOrderBeans.add(channelOrderBean);
        }
        // The picked section keeps one group per channel name, and each group's total is the sum
        // of finish quantities.
        for (String key:map2.keySet()){
            ChannelOrderBean channelOrderBean=new ChannelOrderBean();
            channelOrderBean.channelName=key;
            channelOrderBean.goodsBeans=map2.get(key);
            for (GoodsBean goodsBean:channelOrderBean.goodsBeans){
                channelOrderBean.total=channelOrderBean.total+goodsBean.finish_pick_quantity;
            }
            confirmFinishPickOrderBean2.gooChannelOrderBeans.add(channelOrderBean);
        }
        // Rebuilt from scratch. The short section comes first and is added only if map1 has rows;
        // the picked section is always added, even when empty. commitFinishPickOrder checks index
        // 0 and its title to find the short section.
        confirmFinishPickOrderBeanList.clear();
        if (map1.size()>0){
            confirmFinishPickOrderBeanList.add(confirmFinishPickOrderBean1);
        }
        confirmFinishPickOrderBeanList.add(confirmFinishPickOrderBean2);
    }
    private void commitFinishPickOrder(){
        CommitPickBean commitPickBean=new CommitPickBean();
        commitPickBean.id=picking_list_id;
        commitPickBean.access_token=PreferencesUtils.getInstance().getString("access_token");
        commitPickBean.stock_out_items=new ArrayList<>();
        if (confirmFinishPickOrderBeanList.size()>0){
            ConfirmFinishPickOrderBean confirmFinishPickOrderBean=confirmFinishPickOrderBeanList.get(0);
            if ("缺货".equals(confirmFinishPickOrderBean.title)){
                for (int i = 0; i < confirmFinishPickOrderBean.gooChannelOrderBeans.size(); i++) {
                    ChannelOrderBean channelOrderBean=confirmFinishPickOrderBean.gooChannelOrderBeans.get(i);
                    for (GoodsBean goodsBean:channelOrderBean.goodsBeans){
                        CommitDetailPickBean commitDetailPickBean=new CommitDetailPickBean();
                        commitDetailPickBean.goods_id=goodsBean.picking_list_item_goods.goods_id;
                        commitDetailPickBean.picking_list_item_id=goodsBean.category_item_id;
                        commitDetailPickBean.stock_out_quantity=String.valueOf(goodsBean.need_pick_quantity-goodsBean.finish_pick_quantity);
                        commitPickBean.stock_out_items.add(commitDetailPickBean);
                    }
                }
            }
        }

        // commit上传

        showProgressDialog("提交中...",null);
        // Same object as pickGoodsDetailBean, so setUserId changes the activity's stored batch
        // too.
        PickupOrderData pickupOrderData = pickGoodsDetailBean;
        // Unless all orders are being picked, the stored "account" preference is written as the
        // user id before serializing.
        if (!pickAllOrder){
            String userId = PreferencesUtils.getInstance().getString("account");
            pickupOrderData.setUserId(userId);
        }
        // The whole batch object is turned into JSON and passed to pickupComplete.
        String dataJson = new Gson().toJson(pickupOrderData);
        ServiceApi.getInstace().pickupComplete(dataJson, new RequestCallback<PickupCompleteBean>() {

            @Override
            public void onSuccess(PickupCompleteBean pickupCompleteBean) {
                // Builds one "mark:message" line per data entry, skipping entries with a blank
                // message. The combined text is shown as a single short toast only when at least
                // one line was added.
                List<DataBean> list = pickupCompleteBean != null ? pickupCompleteBean.getData() : null;

                if(list != null && list.size() > 0){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (DataBean dataBean: list) {
                        if(!TextUtils.isEmpty(dataBean.getMessage())){
                            stringBuilder.append(dataBean.getMark() + ":" + dataBean.getMessage() + "\n");
                        }
                    }

                    String errorMsg = stringBuilder.toString();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                // Any non-null response counts as done, even if messages were shown. The response
                // and pickAllOrder go to FinishPickOderActivity and this screen closes. A null
                // response only shows "提交失败" and leaves the user here.
                if (pickupCompleteBean != null){
                    Intent intent=new Intent(ConfirmFinishPickActivity.this, FinishPickOderActivity.class);
                    intent.putExtra("commit_pick_result", pickupCompleteBean);
                    intent.putExtra("pickAllOrder", pickAllOrder);
                    startActivity(intent);

                    ConfirmFinishPickActivity.this.finish();
                }
                else{
                    ToastUtil.showToast("提交失败");
                }
                // Runs after either branch, so the dialog shown before the request is closed on
                // the success path.
                dismissProgressDialog();
            }


            // Logs the error and shows the text passed in. The screen stays open, so the user can
            // tap finish again.
            @Override
            public void onFail(String errMsg) {
                dismissProgressDialog();
                LogUtil.i("捡货完成失败："+errMsg);
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            // This and the other callbacks each dismiss the progress dialog opened before the
            // request.
            @Override
            public void finish() {
                dismissProgressDialog();
            }
        });
    }
}
