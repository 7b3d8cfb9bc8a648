/*
 * Binds a MainActivity's widget fields to the views in its layout and routes clicks on twelve
 * views to the activity's single onClick method. The constructor looks up each view by id under a
 * source view, casts it where a typed field needs it, and stores it in the activity. Each
 * clickable view is also kept in a private field of this binding. unbind reverses all of this: it
 * clears the activity's fields, detaches every click listener and drops the kept views, and it may
 * succeed only once per binding.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks a binding that has
     * already been released.
     */
    private MainActivity target;
    /**
     * Each view field holds a view that received a click listener, so unbind can detach it later;
     * views that get no listener, such as order_rg, are not kept here.
     */
    private View view2131296644;
    private View view2131296664;
    private View view2131296469;
    private View view2131296708;
    private View view2131296883;
    private View view2131296519;
    private View view2131296885;
    private View view2131296351;
    private View view2131297147;
    private View view2131296638;
    private View view2131296263;
    private View view2131296720;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the whole window from its decor view, so the layout must already be set on the
        // window, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, and the quoted description
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout' and method 'onClick'");
        // castView throws if the found view is not a LinearLayout, so a layout change of widget
        // type fails here at binding time, not later at use.
        target.main_right_drawer_layout = Utils.castView(view, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", LinearLayout.class);
        view2131296644 = view;
        // The anonymous listener captures the final target, so the view holds a reference to the
        // activity until unbind removes the listener. DebouncingOnClickListener drops further
        // clicks until the pending one has been handled, which turns a quick double tap into one
        // onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Finds and type-checks the view in one step; it gets no listener and is not kept in this
        // binding.
        target.order_rg = Utils.findRequiredViewAsType(source, R.id.order_rg, "field 'order_rg'", RadioGroup.class
        );
        // Assigning view inside the argument lets the same lookup fill the typed field and supply
        // the view kept for the listener below.
        target.nopick_rb = Utils.castView(view = Utils.findRequiredView(source, R.id.nopick_rb, "field 'nopick_rb' and method 'onClick'")
                , R.id.nopick_rb, "field 'nopick_rb'", RadioButton.class);
        view2131296664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.finishpick_rb = Utils.castView(view = Utils.findRequiredView(source, R.id.finishpick_rb, "field 'finishpick_rb' and method 'onClick'"),
                R.id.finishpick_rb, "field 'finishpick_rb'", RadioButton.class);
        view2131296469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name differs from its id, order_vp, so searches must use both names.
        target.order_ViewPager = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'order_ViewPager'", ViewPager.class);
        target.cache_tv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cache_tv'", TextView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.department_tv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'department_tv'", TextView.class);
        target.pickingRb = Utils.castView(view = Utils.findRequiredView(source, R.id.picking_rb, "field 'pickingRb' and method 'onClick'"),
                R.id.picking_rb, "field 'pickingRb'", RadioButton.class);
        view2131296708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.printTv = Utils.findRequiredViewAsType(source, R.id.print_tv, "field 'printTv'", TextView.class);
        // Views from here on are bound only for clicks, with no field in the activity. Every
        // listener passes the clicked view to the same onClick.
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_iv_1, "method 'onClick'");
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_iv_2, "method 'onClick'");
        view2131296885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearcache_ll, "method 'onClick'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_ll, "method 'onClick'");
        view2131297147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onClick'");
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abouut_ll, "method 'onClick'");
        view2131296263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.print_ll, "method 'onClick'");
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the method null the field first while still reaching the activity; a
        // second call finds null and throws.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the ten widget fields this binding filled, so the activity stops referencing the
        // views after release.
        target.main_right_drawer_layout = null;
        target.order_rg = null;
        target.nopick_rb = null;
        target.finishpick_rb = null;
        target.order_ViewPager = null;
        target.cache_tv = null;
        target.name_tv = null;
        target.department_tv = null;
        target.pickingRb = null;
        target.printTv = null;

        // Removing each listener breaks the link from the view back to the captured activity. Each
        // kept field is then nulled, so no view stays reachable from this binding.
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296885.setOnClickListener(null);
        view2131296885 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297147.setOnClickListener(null);
        view2131297147 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296263.setOnClickListener(null);
        view2131296263 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
    }
}
