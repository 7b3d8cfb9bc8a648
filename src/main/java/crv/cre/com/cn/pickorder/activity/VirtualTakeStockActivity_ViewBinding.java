/*
 * Connects VirtualTakeStockActivity to its layout: the constructor finds each view by id under a
 * root view and assigns it to the activity's fields. For the seven clickable ids it also installs
 * a listener that forwards to onViewClicked. unbind reverses all of this by nulling the fields and
 * detaching the listeners. A binding can be released only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class VirtualTakeStockActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the binding as already released.
     */
    private VirtualTakeStockActivity target;

    /**
     * Each of these keeps one clickable view so unbind can detach its listener; they are not the
     * activity's fields.
     */
    private View view7f0800b4;
    private View view7f080115;
    private View view7f080263;
    private View view7f080264;
    private View view7f080250;
    private View view7f0800e9;
    private View view7f080024;

    @UiThread
    public VirtualTakeStockActivity_ViewBinding(VirtualTakeStockActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VirtualTakeStockActivity_ViewBinding(final VirtualTakeStockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with the description string in the
        // message. This view is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
        target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
        view7f0800b4 = view;
        // ButterKnife's debouncing listener filters rapid repeated taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step; the views bound here are fields only
        // and get no click handling.
        target.ivCorrectBarCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
        target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
        target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
        target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvPlanCount = Utils.findRequiredViewAsType(source, R.id.tv_plan_count, "field 'tvPlanCount'", TextView.class);
        target.tvReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_count, "field 'tvReceivedCount'", TextView.class);
        target.llGoodsCheckMessage = Utils.findRequiredViewAsType(source, R.id.ll_goods_check_message, "field 'llGoodsCheckMessage'", LinearLayout.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        // The remaining six clickable views are click targets only and are not stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
        view7f080024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_bar_code, "method 'onViewClicked'");
        view7f0800e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_cancel, "method 'onViewClicked'");
        view7f080264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_accept, "method 'onViewClicked'");
        view7f080263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f080250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling this twice throws, because the first call clears target.
     */
    @Override
    @CallSuper
    public void unbind() {
        VirtualTakeStockActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.tvSearchBarCode = null;
        target.ivCorrectBarCode = null;
        target.etGoodsBarCode = null;
        target.tvGoodsCode = null;
        target.tvBarCode = null;
        target.tvGoodsName = null;
        target.tvSpecification = null;
        target.tvPlanCount = null;
        target.tvReceivedCount = null;
        target.llGoodsCheckMessage = null;
        target.etCount = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners, which capture target.
        view7f0800b4.setOnClickListener(null);
        view7f0800b4 = null;
        view7f080024.setOnClickListener(null);
        view7f080024 = null;
        view7f0800e9.setOnClickListener(null);
        view7f0800e9 = null;
        view7f080264.setOnClickListener(null);
        view7f080264 = null;
        view7f080263.setOnClickListener(null);
        view7f080263 = null;
        view7f080250.setOnClickListener(null);
        view7f080250 = null;
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
    }
}
