/*
 * Connects the confirm activity's fields and click handlers to its views, and later releases them.
 * The constructor looks up the pager and the send-code text by id. It then attaches a debouncing
 * listener to each of three clickable views, and all three forward to onViewClicked. unbind clears
 * the fields and the listeners and may run only once; a second call throws IllegalStateException.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class VirtualCheckAcceptConfirmActivity_ViewBinding implements Unbinder {
  private VirtualCheckAcceptConfirmActivity target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View view2131296883;

  private View view2131296909;

  private View view2131297064;

  @UiThread
  public VirtualCheckAcceptConfirmActivity_ViewBinding(VirtualCheckAcceptConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCheckAcceptConfirmActivity_ViewBinding(final VirtualCheckAcceptConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // A required lookup fails when the id is absent, so the layout must contain all three
    // clickable ids.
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
    VirtualCheckAcceptConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.viewPager = null;
    target.tvSendCode = null;

    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
