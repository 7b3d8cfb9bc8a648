/*
 * Shows a dialog that lists one row per order bean passed in its arguments under the key "data".
 * onAttach reads that list into mOrderList, onCreateView inflates the layout, binds the views and
 * builds the rows from the list, and onActivityCreated then sizes the dialog window from the
 * screen size. Because onAttach runs before onCreateView, the list is in place by the time the
 * rows are built. The close icon dismisses the dialog, and onDestroyView releases the bindings.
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
import crv.cre.com.cn.pickorder.bean.AliPackageOrderDetailBean;
import crv.cre.com.cn.pickorder.util.ScreenUtil;

import java.util.List;

/**
 * @desc ali 单件备注框
 */

public class AliPackageRemarkDialog extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_content_container)
    LinearLayout llContentContainer;
    Unbinder unbinder;
    /**
     * Order beans to display; set once from the arguments and only read afterwards.
     */
    private List<AliPackageOrderDetailBean> mOrderList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initVariables();
    }

    private void initVariables() {
        // Requires arguments holding a List under "data". A missing bundle throws here, and a null
        // list makes the loop in initView throw NullPointerException.
        mOrderList = (List<AliPackageOrderDetailBean>) getArguments().get("data");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
    }

    private void initWindow() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int height = ScreenUtil.getInstance(getContext()).getScreenHeight();
        int weight = ScreenUtil.getInstance(getContext()).getScreenWidth();
        // The window takes 80% of screen height and 95% of screen width, truncated to int; for
        // example, a 1920 by 1080 screen gives 1536 by 1026.
        params.height = (int) (height * 0.8);
        params.width = (int) (weight * 0.95);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ali_package_remark, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        // Emptying the container first means the rows added below are its only children.
        llContentContainer.removeAllViews();
        for (AliPackageOrderDetailBean bean : mOrderList) {
            View view = View.inflate(getContext(), R.layout.item_remark, null);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
            TextView tvOrderId = (TextView) view.findViewById(R.id.tv_order_id);
            TextView tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            tvNumber.setText("订单代号：" + bean.getTempIndex());
            tvOrderId.setText("履约单号：" + bean.getOuterSubOrderId());
            // The remark row shows the bean's consignee address.
            tvRemark.setText("备注：" + bean.getConsigneeAddress());
            llContentContainer.addView(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
