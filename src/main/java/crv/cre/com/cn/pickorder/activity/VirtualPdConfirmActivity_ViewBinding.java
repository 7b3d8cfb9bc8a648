/*
 * Binds VirtualPdConfirmActivity's view_pager into its viewPager field and sends clicks on the
 * title back layout, the back text and the save text to its onViewClicked method. The activity
 * tells the three apart by view id. unbind clears the target, nulls viewPager and detaches the
 * three listeners, and must be called at most once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class VirtualPdConfirmActivity_ViewBinding implements Unbinder {
    private VirtualPdConfirmActivity target;

    /**
     * The three clicked views are kept only here, so unbind can detach their listeners later.
     */
    private View view2131296883;
    private View view2131296909;
    private View view2131297064;

    /**
     * Without a given root, ids are looked up in the window's decor view.
     */
    @UiThread
    public VirtualPdConfirmActivity_ViewBinding(VirtualPdConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VirtualPdConfirmActivity_ViewBinding(final VirtualPdConfirmActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
        view2131296883 = view;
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

    @Override
    @CallSuper
    public void unbind() {
        VirtualPdConfirmActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        // Detaching each listener drops its reference to the activity.
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
    }
}
