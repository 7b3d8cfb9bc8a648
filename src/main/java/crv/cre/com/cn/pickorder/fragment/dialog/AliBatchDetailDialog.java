/*
 * Shows one batch order in a dialog: a heading with the batch order id and, under it, one inflated
 * row per batch listing its pick number and the numbers of its orders. onAttach reads the
 * AliSearchBatchOrderBean from the data argument. onCreateView binds the views and builds the rows
 * from it, onActivityCreated sizes the window, and onDestroyView releases the bindings. The rows
 * depend on mData being set in onAttach, which the fragment lifecycle runs before onCreateView.
 */
package crv.cre.com.cn.pickorder.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AliBatchListsBean;
import crv.cre.com.cn.pickorder.bean.AliOrderListsBean;
import crv.cre.com.cn.pickorder.bean.AliSearchBatchOrderBean;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

import java.util.List;

public class AliBatchDetailDialog extends DialogFragment {
    @BindView(R.id.ll_content_container)
    LinearLayout llContentContainer;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_batch_number)
    TextView tvBatchNumber;

    private AliSearchBatchOrderBean mData;


    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initVariables();
    }

    /**
     * Requires the caller to have set arguments holding the bean under the key data.
     */
    private void initVariables() {
        mData = (AliSearchBatchOrderBean) getArguments().get("data");


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
    }

    private void initWindow() {
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // Sizes the window to 80% of screen height and 95% of screen width, truncated to int; on a
        // 1920 by 1080 screen that is 1536 by 1026.
        p.height = (int) (ScreenUtil.getInstance(getContext()).getScreenHeight() * 0.8);
        p.width = (int) (ScreenUtil.getInstance(getContext()).getScreenWidth() * 0.95);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ali_batch_detail, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        tvBatchNumber.setText(mData.getBatchOrderId());

        // Clears any existing children before adding one row per batch.
        llContentContainer.removeAllViews();
        List<AliBatchListsBean> lists = mData.getBatchLists();
        for(int i = 0; i < lists.size(); i ++){
            AliBatchListsBean listsBean = lists.get(i);
            // Picks the batch's label from the en_index2 array by position modulo 25, so the 26th
            // batch (i = 25) reuses the first label.
            String index = PickApplication.getInstance().getResources().getStringArray(R.array.en_index2)[i%25];
            View view = View.inflate(getContext(), R.layout.item_batch_list,null);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
            TextView tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
            tvNumber.setText("拣货单"+index+"："+listsBean.getBatchNo());

            String outerText = "";
            List<AliOrderListsBean> orderListsBeans = listsBean.getOrderLists();
            // A null or empty order list leaves the order text empty.
            if(orderListsBeans != null && orderListsBeans.size() > 0){
                for(int co = 0; co < orderListsBeans.size(); co ++){
                    AliOrderListsBean listsBean1 = listsBean.getOrderLists().get(co);
                    // The first order line has no leading newline, and each later line is joined
                    // with one. Each line carries the batch label followed by the 1-based order
                    // position, so the second order of a batch labelled X shows X2.
                    if(co == 0){
                        outerText = "履约单号" + index +(co+1)+ "：" + listsBean1.getOuterSubOrderId();
                    }else {
                        outerText = outerText + "\n" + "履约单号" + index +(co+1)+ "：" + listsBean1.getOuterSubOrderId();
                    }
                }
            }

            tvOrderNo.setText(outerText);

            llContentContainer.addView(view);

        }



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
