/*
 * Attaches a debouncing click listener to each of the seven menu entries of
 * AliPackageMenuActivity, the back button included, and forwards every click to onViewClicked. No
 * view fields are assigned, since the menu only reacts to clicks. unbind detaches each listener
 * and clears the stored views, and throws if called a second time.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AliPackageMenuActivity_ViewBinding implements Unbinder {
    private AliPackageMenuActivity target;
    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view2131296882;
    private View view2131296606;
    private View view2131296576;
    private View view2131296632;
    private View view2131296577;
    private View view2131296578;
    private View view2131296572;

    @UiThread
    public AliPackageMenuActivity_ViewBinding(AliPackageMenuActivity target) {
        // Searches from the window's decor view, so every entry in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AliPackageMenuActivity_ViewBinding(final AliPackageMenuActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id throws with the method name in the message instead
        // of silently leaving an entry without a handler.
        view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
        view2131296882 = view;
        // Debouncing ignores rapid repeat taps, so one quick double tap opens the target screen
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_package, "method 'onViewClicked'");
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_box, "method 'onViewClicked'");
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ticket_print, "method 'onViewClicked'");
        view2131296632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_box_change, "method 'onViewClicked'");
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_box_mark_print, "method 'onViewClicked'");
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bills, "method 'onViewClicked'");
        view2131296572 = view;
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
        // Clearing target marks the binding as used, so a repeated unbind throws instead of acting
        // on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the reference to the activity captured by its anonymous
        // class.
        view2131296882.setOnClickListener(null);
        view2131296882 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
    }
}
