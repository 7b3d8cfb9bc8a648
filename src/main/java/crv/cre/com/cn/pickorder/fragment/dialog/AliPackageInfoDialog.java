/*
 * Shows the contents of one package in a dialog: header fields for the package code, order id,
 * station, time order tag and temperature zone, then one row per goods item and the total
 * quantity. onAttach reads the AliSelectPackageGoodsBean from the data argument. onCreateView
 * binds the views and fills them, onActivityCreated sizes the window to most of the screen, and
 * onDestroyView releases the bindings. Every header detail after the order id, and every row,
 * comes from the first order package list.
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

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.AliPackageGoodsBean;
import crv.cre.com.cn.pickorder.bean.AliPackagedItemBean;
import crv.cre.com.cn.pickorder.bean.AliSelectPackageGoodsBean;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

import java.util.List;

public class AliPackageInfoDialog extends DialogFragment {
    @BindView(R.id.ll_content_container)
    LinearLayout llContentContainer;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_package_code)
    TextView tvPackageCode;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.tv_thermosphere)
    TextView tvThermosphere;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    private AliSelectPackageGoodsBean packageGoodsBean;


    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initVariables();
    }

    private void initVariables() {
        // Expects the arguments to hold the bean under the key data; onAttach runs this before
        // onCreateView needs it.
        packageGoodsBean = (AliSelectPackageGoodsBean) getArguments().get("data");


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
    }

    private void initWindow() {
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // Uses 80% of screen height and 95% of screen width, truncated to int; for 1920 by 1080
        // that gives 1536 by 1026.
        p.height = (int) (ScreenUtil.getInstance(getContext()).getScreenHeight() * 0.8);
        p.width = (int) (ScreenUtil.getInstance(getContext()).getScreenWidth() * 0.95);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ali_package_info, container);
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

        int totalCount = 0;

        if(packageGoodsBean != null){
            tvPackageCode.setText("" + packageGoodsBean.getPackageCode());
            tvOrderId.setText("履约单号："+packageGoodsBean.getOuterOrderId());
            // This local shadows the field and names the first goods entry of the first package
            // list, which supplies the station, the tag and the temperature code.
            AliPackageGoodsBean packageGoodsBean = this.packageGoodsBean.getOrderPackgeLists().get(0).getOrderPackages().get(0);
            tvStation.setText("站点："+packageGoodsBean.getStationName());
            tvBatch.setText("波次："+packageGoodsBean.getTimeOrderTag());

            String shipModel = "";
            // Codes 1, 2 and 3 map to three fixed temperature labels; any other code leaves the
            // label blank after its prefix.
            int shipModeId = packageGoodsBean.getThermosphere();
            if (shipModeId == 1) {
                shipModel = "常温";
            } else if (shipModeId == 2) {
                shipModel = "冷藏";
            } else if (shipModeId == 3) {
                shipModel = "冷冻";
            }
            tvThermosphere.setText("温层："+shipModel);
        }

        llContentContainer.removeAllViews();
        // Rows come from the field bean again, not the shadowing local, and cover every goods
        // entry of the first package list.
        List<AliPackageGoodsBean> list = this.packageGoodsBean.getOrderPackgeLists().get(0).getOrderPackages();
        for(int i = 0 ; i < list.size(); i ++){
            AliPackageGoodsBean bean = list.get(i);
            // Sums the actual quantities across rows, so entries with 2 and 3 give a total of 5.
            totalCount = totalCount + bean.getActQuantity();
            View view = View.inflate(getContext(), R.layout.item_package_sku_list,null);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
            TextView tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            TextView tvGoodsId = (TextView) view.findViewById(R.id.tv_goods_id);
            TextView tvGoodsSum = (TextView) view.findViewById(R.id.tv_goods_sum);
            // Row numbers are 1-based. Adding the empty string makes a String, since setText with
            // a bare int would look it up as a resource id.
            tvNumber.setText((i + 1)+"");
            tvGoodsName.setText(""+bean.getGoodsName());
            tvGoodsId.setText(""+bean.getBarcode());
            tvGoodsSum.setText(""+bean.getActQuantity());
            llContentContainer.addView(view);
        }

        // Appending the empty string keeps the int total from being taken as a resource id.
        tvTotalCount.setText(totalCount + "");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
