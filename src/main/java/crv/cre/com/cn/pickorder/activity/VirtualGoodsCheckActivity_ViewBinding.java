/*
 * Binds the views of VirtualGoodsCheckActivity's layout into the activity's fields and sends
 * clicks on eight of them to its single onViewClicked method. Construction looks up each view by
 * id, casts it to the field's type and attaches a debouncing click listener where a click handler
 * is wanted. unbind reverses this by clearing the target, nulling each bound field and detaching
 * each listener. It must be built on the UI thread after the layout is set, and unbound at most
 * once.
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

public class VirtualGoodsCheckActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings. unbind sets it to null, which is how a second unbind
     * call is detected and rejected.
     */
    private VirtualGoodsCheckActivity target;

    /**
     * These eight fields keep each clicked view so that unbind can detach its listener later. Six
     * of those views have no field on the activity, so this is the only reference held to them.
     */
    private View view2131297067;
    private View view2131296533;
    private View view2131296883;
    private View view2131296546;
    private View view2131296938;
    private View view2131296936;
    private View view2131296909;
    private View view2131297064;

    /**
     * With no root view given, the window's decor view is used, so ids are searched across the
     * whole window content.
     */
    @UiThread
    public VirtualGoodsCheckActivity_ViewBinding(VirtualGoodsCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups run in a fixed order and the first missing or mistyped view throws, leaving the
     * activity only partly bound.
     */
    @UiThread
    public VirtualGoodsCheckActivity_ViewBinding(final VirtualGoodsCheckActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is absent; the description string
        // names the field and method in that error. The search bar code text and the correct bar
        // code image are both stored as fields and used as click targets.
        view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
        target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
        view2131297067 = view;
        // Every listener forwards to the same onViewClicked, so that method has to tell the eight
        // views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode' and method 'onViewClicked'");
        target.ivCorrectBarCode = Utils.castView(view, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These twelve views are fields only, with no click handling. findRequiredViewAsType both
        // finds and casts, failing if the layout holds a view of another class under that id.
        target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
        target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
        target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_product_date, "field 'tvProductDate'", TextView.class);
        target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
        target.tvPlanCount = Utils.findRequiredViewAsType(source, R.id.tv_plan_count, "field 'tvPlanCount'", TextView.class);
        target.tvReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_count, "field 'tvReceivedCount'", TextView.class);
        target.llGoodsCheckMessage = Utils.findRequiredViewAsType(source, R.id.ll_goods_check_message, "field 'llGoodsCheckMessage'", LinearLayout.class);
        target.etActualCount = Utils.findRequiredViewAsType(source, R.id.et_actual_count, "field 'etActualCount'", EditText.class);
        target.etGoodsCounterCode = Utils.findRequiredViewAsType(source, R.id.et_goods_counter_code, "field 'etGoodsCounterCode'", EditText.class);
        // From here on the views are click targets only and get no activity field, so the local
        // reference goes straight into the matching view field for unbind.
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_bar_code, "method 'onViewClicked'");
        view2131296546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_cancel, "method 'onViewClicked'");
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_accept, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call through, since it clears the activity's fields and the
     * listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        VirtualGoodsCheckActivity target = this.target;
        // Reading and clearing the target first makes a second call throw instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer points at views of a layout that may be
        // going away.
        target.tvSearchBarCode = null;
        target.ivCorrectBarCode = null;
        target.etGoodsBarCode = null;
        target.tvGoodsCode = null;
        target.tvBarCode = null;
        target.tvGoodsName = null;
        target.tvSpecification = null;
        target.tvProductDate = null;
        target.tvExpireDate = null;
        target.tvPlanCount = null;
        target.tvReceivedCount = null;
        target.llGoodsCheckMessage = null;
        target.etActualCount = null;
        target.etGoodsCounterCode = null;

        // Each listener is an anonymous class holding the target activity, so removing it cuts the
        // link from the view back to the activity.
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296546.setOnClickListener(null);
        view2131296546 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
    }
}
