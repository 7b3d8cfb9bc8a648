/*
 * Connects NewMainActivity's view fields to views found under a root view, and sends clicks from
 * seven views to target.onClick; unbind undoes both. The constructor looks up each required view
 * by id and casts it where the field needs a specific type. Each clickable view is kept in a
 * view-prefixed field and gets a DebouncingOnClickListener. unbind clears the target reference
 * first, so a second call throws. It then nulls every bound field and detaches each stored
 * listener. Both constructors and unbind are marked to run on the UI thread, and unbind can
 * succeed only once per instance.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class NewMainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value is how unbind recognises that the bindings were already
     * cleared.
     */
    private NewMainActivity target;

    /**
     * The seven view-prefixed fields keep the clickable views so unbind can remove exactly the
     * listeners the constructor attached.
     */
    private View view2131296664;
    private View view2131296469;
    private View view2131296708;
    private View view2131296644;
    private View view2131296883;
    private View view2131297057;
    private View view2131296943;

    @UiThread
    public NewMainActivity_ViewBinding(NewMainActivity target) {
        // Searches the whole window decor view, so the activity's layout must already be set or
        // the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
        this.target = target;

        View view;
        target.order_rg = Utils.findRequiredViewAsType(source, R.id.order_rg, "field 'order_rg'", RadioGroup.class);
        // The description names both the field and the method, so a lookup failure reports every
        // member that needed this view.
        view = Utils.findRequiredView(source, R.id.nopick_rb, "field 'nopick_rb' and method 'onClick'");
        // castView checks that the found view really is a RadioButton, so a layout with a
        // different widget under this id fails here rather than at first use.
        target.nopick_rb = Utils.castView(view, R.id.nopick_rb, "field 'nopick_rb'", RadioButton.class);
        view2131296664 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click
        // is still being dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onClick, so the activity has to tell the
                // sources apart by the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finishpick_rb, "field 'finishpick_rb' and method 'onClick'");
        target.finishpick_rb = Utils.castView(view, R.id.finishpick_rb, "field 'finishpick_rb'", RadioButton.class);
        view2131296469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.order_ViewPager = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'order_ViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.picking_rb, "field 'pickingRb' and method 'onClick'");
        target.pickingRb = Utils.castView(view, R.id.picking_rb, "field 'pickingRb'", RadioButton.class);
        view2131296708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type is accepted under this id.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.main_right_drawer_layout, "field 'mainRightDrawerLayout' and method 'onClick'");
        target.mainRightDrawerLayout = Utils.castView(view, R.id.main_right_drawer_layout, "field 'mainRightDrawerLayout'", RelativeLayout.class);
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mainDrawerLayout'", DrawerLayout.class);
        target.gvChannel = Utils.findRequiredViewAsType(source, R.id.gv_channel, "field 'gvChannel'", GridView.class);
        target.gvDelivery = Utils.findRequiredViewAsType(source, R.id.gv_delivery, "field 'gvDelivery'", GridView.class);
        target.gvPickArea = Utils.findRequiredViewAsType(source, R.id.gv_pick_area, "field 'gvPickArea'", GridView.class);
        // title_back_layout, tv_reset and tv_confirm only get a listener: the target has no field
        // for them, and only the view-prefixed field keeps them reachable.
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view2131297057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMainActivity target = this.target;
        // A second unbind, or an unbind after a failed clear, lands here instead of touching views
        // that are already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so even a later failure in this method leaves the
        // binder marked as cleared.
        this.target = null;

        target.order_rg = null;
        target.nopick_rb = null;
        target.finishpick_rb = null;
        target.order_ViewPager = null;
        target.pickingRb = null;
        target.line = null;
        target.mainRightDrawerLayout = null;
        target.mainDrawerLayout = null;
        target.gvChannel = null;
        target.gvDelivery = null;
        target.gvPickArea = null;

        // Removing each listener drops the anonymous listener's reference to the activity, which
        // would otherwise stay alive as long as the view does.
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
    }
}
